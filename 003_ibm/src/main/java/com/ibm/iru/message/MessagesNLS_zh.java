/*
 * Holds localized message texts as one static table of string keys and text values;
 * ResourceBundle.getBundle picks this class for the zh locale through its class-name suffix.
 * getContents passes the table to ListResourceBundle, which builds a key map from the rows on the
 * first lookup of an instance, so a later row with a duplicate key replaces the earlier one.
 * getMessages returns the same array to callers that skip the bundle machinery. Numeric keys are
 * grouped in series by their leading digits, and each numeric text opens with IRU plus its key, so
 * key 11004 yields a text starting IRU11004:. Indexed placeholders such as {0} and {1} are left
 * for the caller to fill.
 */
package com.ibm.iru.message;

import java.util.ListResourceBundle;

/**
 * Message properties for Installation and Configuration utility.
 */
public class MessagesNLS_zh extends ListResourceBundle {

    /**
     * These notice strings are private fields and are not rows of the messages table. getContents
     * never returns them, so no key can resolve to them through this bundle.
     */
    private static final String copyright0 = "Licensed Materials - Property of IBM";
	/**
	 * Like the field above, these three are private constants, so only code in this class can read
	 * them. Neither getContents nor getMessages returns or reads them, so they never reach a
	 * bundle lookup or a caller of getMessages.
	 */
	private static final String copyright1 = "5724-J10";
	private static final String copyright2 = "(C) Copyright IBM Corp. 2004, 2005 All Rights Reserved.";
	private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    /**
     * Each row is a {key, value} pair that ListResourceBundle reads on the first lookup of a
     * bundle instance. The key in column 0 must be a String, because the lookup casts it to
     * String. An Integer key fails with ClassCastException, and a null key or value fails with
     * NullPointerException, at that first lookup and not when the class loads.
     */
    final static Object[][] messages = {
                                          // 10000 series are for framework/util messages
                                          {"10000", "IRU10000: \u53d1\u51fa\u4ee5\u4e0b\u547d\u4ee4\uff1a\n {0}"},
                                          {"10001", "IRU10001: \u53d1\u5e03\u547d\u4ee4\u65f6\u51fa\u73b0\u5f02\u5e38\u3002\n \u5f02\u5e38\uff1a{0}"},
                                          {"10002", "IRU10002: \u65e0\u6cd5\u83b7\u53d6\u5c5e\u6027"},
                                          {"10003", "IRU10003: \u6210\u529f\u5c06\u6587\u4ef6 {0} \u590d\u5236\u5230 {1}"},
                                          {"10004", "IRU10004: \u65e0\u6cd5\u5c06\u6587\u4ef6 {0} \u590d\u5236\u5230 {1}"},
                                          {"10005", "IRU10005: \u6b63\u5728\u89e3\u538b\u7f29\u6587\u4ef6 {0}"},
                                          {"10006", "IRU10006: \u6587\u4ef6 {0} \u89e3\u538b\u7f29\u6210\u529f\u3002"},
                                          {"10007", "IRU10007: \u89e3\u538b\u7f29\u6587\u4ef6 {0} \u5931\u8d25\u3002"},
                                          {"10010", "IRU10010: \u547d\u4ee4\u5931\u8d25\uff0c\u8fd4\u56de\u7801\u4e3a {0}\u3002"},
                                          {"10011", "IRU10011: \u547d\u4ee4\u6210\u529f\u3002"},
                                          {"10015", "IRU10015: IBM HTTP Server \u662f\u5fc5\u5907\u4ea7\u54c1\u3002"},
                                          {"10021", "IRU10021: \u66f4\u65b0\u54cd\u5e94\u6587\u4ef6\u65f6\u51fa\u9519\u3002"},
                                          {"10023", "IRU10023: \u7aef\u53e3 {0} \u5df2\u88ab\u5360\u7528\u3002"},
                                          {"10024", "IRU10024: \u8bfb\u53d6\u6587\u4ef6 {0} \u65f6\u51fa\u9519\n {1}"},
                                          {"10025", "IRU10025: \u7528\u6237\u7a0b\u5e8f {0} \u671f\u671b {1} \u4e2a\u53c2\u6570\uff0c\u4f46\u53ea\u6536\u5230 {2} \u4e2a\u3002"},
                                          {"10026", "IRU10026: \u7528\u6237\u7a0b\u5e8f\u53c2\u6570\u6570\u76ee {0} \u4f7f\u7528\u4e86\u7f3a\u7701\u503c {1}\u3002"},
                                          {"10027", "IRU10027: \u8fd9\u53f0\u8ba1\u7b97\u673a\u4e0a\u5df2\u7ecf\u5b89\u88c5\u4e86\u6b64\u5e94\u7528\u7a0b\u5e8f\u7684\u540c\u4e00\u7248\u672c\uff0c\u4f46\u9009\u62e9\u4e86\u201c\u4e3a\u5f53\u524d\u5df2\u5b89\u88c5\u7248\u672c\u589e\u52a0\u65b0\u529f\u80fd\u201d\u7684\u9009\u9879\u3002\u90e8\u7f72\u5c06\u7ee7\u7eed\u3002"},
                                          {"10028", "IRU10028: \u670d\u52a1\u7528\u6237\u6807\u8bc6\u548c\uff0f\u6216\u5bc6\u7801\u7f3a\u5c11\u5fc5\u9700\u503c\u3002"},
                                          {"10029", "IRU10029: \u76ee\u6807\u8ba1\u7b97\u673a\u4e0a\u4e0d\u5b58\u5728\u6307\u5b9a\u7684\u7528\u6237\u6807\u8bc6 {0}\u3002"},
                                          {"10030", "IRU10030: \u7531\u4e8e\u4e0e\u5b89\u88c5\u5728\u76ee\u6807\u8ba1\u7b97\u673a\u4e0a\u7684 {1} \u5b58\u5728\u51b2\u7a81\uff0c\u56e0\u6b64\u65e0\u6cd5\u7ee7\u7eed\u5b89\u88c5 {0}\u3002"},
                                          {"10031", "IRU10031: \u5b89\u88c5\u8fc7\u7a0b\u4e2d\u6536\u5230\u8b66\u544a\u6d88\u606f\uff0c\u8bf7\u53c2\u9605\u65e5\u5fd7\u6587\u4ef6\u83b7\u53d6\u8fdb\u4e00\u6b65\u4fe1\u606f\u3002"},
                                          {"10032", "IRU10032: \u672a\u627e\u5230\u65e5\u5fd7\u6587\u4ef6 {0}"},
                                          {"10033", "IRU10033: \u66f4\u65b0\u6587\u4ef6 {0} \u65f6\u51fa\u9519\n {1} "},
                                          {"10034", "IRU10034: \u672c\u4ea7\u54c1\u4e0d\u652f\u6301\u8be5\u64cd\u4f5c\u7cfb\u7edf\u3002"},
                                          {"10035", "IRU10035: \u65e0\u6cd5\u5229\u7528 {1} \u5ef6\u8fdf\u548c\u9009\u9879 {2} \u505c\u6b62\u5b50\u7cfb\u7edf {0}\u3002"},
                                          {"10036", "IRU10036: \u672a\u627e\u5230\u6587\u4ef6 {0}"},
                                          {"10037", "IRU10037: \u672a\u627e\u5230\u76ee\u5f55 {0}"},
                                          {"10038", "IRU10038: \u65e0\u6cd5\u521b\u5efa {0} \u7ec4"},
                                          {"10039", "IRU10039: \u65e0\u6cd5\u521b\u5efa {0} \u7528\u6237"},
                                          {"10040", "IRU10040: \u65e0\u6cd5\u5c06 {0} \u7528\u6237\u6dfb\u52a0\u5230 {1} \u7ec4"},
                                          {"10041", "IRU10041: \u5148\u51b3\u6761\u4ef6\u5305 {0} \u6216\u8005\u4e0a\u8ff0\u8f6f\u4ef6\u6ca1\u6709\u5b89\u88c5\u5728\u76ee\u6807\u8ba1\u7b97\u673a\u4e0a\u3002"},
                                          // 11000 series are for WebSphere Application Server Express
                                          {"11001", "IRU11001: WebSphere Application Server - Express \u5b89\u88c5\u6210\u529f\u3002"},
                                          {"11002", "IRU11002: WebSphere Application Server - Express \u5b89\u88c5\u5931\u8d25\u3002"},
                                          {"11004", "IRU11004: \u7aef\u53e3\u5206\u914d {0} = {1}\u3002"},
                                          {"11009", "IRU11009: \u6b63\u5728\u542f\u52a8 WebSphere Application Server - Express\u3002"},
                                          {"11010", "IRU11010: \u6b63\u5728\u505c\u6b62 WebSphere Application Server - Express\u3002"},
                                          {"11014", "IRU11014: \u5df2\u542f\u52a8 WebSphere Application Server - Express\u3002"},
                                          {"11015", "IRU11015: \u5df2\u505c\u6b62 WebSphere Application Server - Express\u3002"},
                                          {"11016", "IRU11016: WebSphere Application Server - Express \u542f\u52a8\u5931\u8d25\u3002"},
                                          {"11017", "IRU11017: WebSphere Application Server - Express \u505c\u6b62\u5931\u8d25\u3002"},
                                          {"11018", "IRU11018: WebSphere Application Server - Express {0} \u521b\u5efa\u6210\u529f\u3002"},
                                          {"11019", "IRU11019: WebSphere Application Server - Express {0} \u521b\u5efa\u5931\u8d25\u3002"},
                                          {"11020", "IRU11020: \u5728\u76ee\u6807\u8ba1\u7b97\u673a\u4e0a\u5df2\u7ecf\u5b58\u5728\u540d\u4e3a {0} \u7684 WebSphere Application Server - Express\u3002\u8bf7\u6307\u5b9a\u4e00\u4e2a\u4e0d\u5b58\u5728\u7684\u670d\u52a1\u5668\u540d\u79f0\u3002"},
                                          {"11023", "IRU11023: WebSphere Application Server \u7aef\u53e3\u8303\u56f4 {0} \u4e0e HTTP \u670d\u52a1\u5668\u7aef\u53e3 {1} \u91cd\u53e0\u3002"},
                                          {"11025", "IRU11025: WebSphere Application Server - Express \u914d\u7f6e\u5931\u8d25\u3002WebSphere Application Server - Express \u4ea7\u54c1 {0} \u672a\u5b89\u88c5\u5728\u76ee\u6807\u8ba1\u7b97\u673a\u4e0a\u3002"},
                                          {"11026", "IRU11026: WebSphere Application Server - Express \u914d\u7f6e\u5931\u8d25\u3002\u53d1\u884c\u7248\u5fc5\u987b\u662f\u7ea7\u522b {0} \u6216\u66f4\u9ad8\u3002"},
                                          {"11031", "IRU11031: WebSphere Application Server - Express \u5b89\u88c5\u6210\u529f\u3002\u4f46\u9a8c\u8bc1\u6d4b\u8bd5\u5931\u8d25\u3002\u8bf7\u53c2\u9605\u65e5\u5fd7\u4ee5\u4e86\u89e3\u66f4\u591a\u8be6\u7ec6\u4fe1\u606f\u3002"},
                                          {"11032", "IRU11032: \u6307\u793a\u60a8\u5ffd\u7565\u7aef\u53e3\u51b2\u7a81\u3002"},
                                          {"11037", "IRU11037: WebSphere Application Server - Express \u5b89\u88c5\u76ee\u5f55 {0} \u5df2\u7ecf\u5b58\u5728\u3002"},
                                          {"11039", "IRU11039: \u76ee\u6807\u76ee\u5f55\u4e2d\u5df2\u7ecf\u5b89\u88c5\u4e86\u53e6\u4e00\u4e2a\u7248\u672c\u7684 WebSphere Application Server - Express\u3002\u627e\u5230\u7684\u7248\u672c\u4e3a {0}\uff0c\u8981\u5b89\u88c5\u7684\u7248\u672c\u4e3a {1}\u3002"},
                                          {"11040", "IRU11040: \u7531\u4e8e\u4ea7\u54c1 {0} \u9009\u9879 {1} \u5c1a\u672a\u5b89\u88c5\u800c\u5bfc\u81f4\u90e8\u7f72\u5931\u8d25\u3002"},
                                          {"11044", "IRU11044: \u5c06 WebSphere Application Server - Express \u4ece\u7248\u672c {0} \u5347\u7ea7\u5230\u7248\u672c {1}\u3002"},
                                          {"11045", "IRU11045: \u5f53\u5907\u4efd WebSphere Application Server \u6982\u8981\u6587\u4ef6 {0} \u65f6\u53d1\u751f\u9519\u8bef\u3002\u8bf7\u53c2\u9605\u65e5\u5fd7\u4ee5\u4e86\u89e3\u66f4\u591a\u8be6\u7ec6\u4fe1\u606f\u3002"},
                                          {"11046", "IRU11046: \u5f53\u5c1d\u8bd5\u5b89\u88c5\u7248\u672c {0} \u65f6\uff0c\u5728\u8be5\u8ba1\u7b97\u673a\u4e0a\u53d1\u73b0\u4e86 WebSphere Application Server - Express \u7684\u4e00\u4e2a\u672a\u77e5\u7248\u672c\u3002\u8bf7\u53c2\u9605\u65e5\u5fd7\u4ee5\u4e86\u89e3\u66f4\u591a\u8be6\u7ec6\u4fe1\u606f\u3002"},
                                          {"11047", "IRU11047: \u5728\u8be5\u8ba1\u7b97\u673a\u4e0a\u68c0\u6d4b\u5230\u53e6\u4e00\u4e2a WebSphere Application Server \u4ea7\u54c1\u3002"},
                                          // 111xx are for DB2 UDB Express
                                          {"11100", "IRU11100: \u5c06 DB2 UDB \u6613\u6377\u7248\u4ece\u7248\u672c {0} \u5347\u7ea7\u5230\u7248\u672c {1}\u3002"}, // db2
                                          {"11101", "IRU11101: \u5fc5\u987b\u5c06 DB2 UDB \u6613\u6377\u7248\u7248\u672c\u6307\u5b9a\u4e3a V.R.M\uff0c\u63d0\u4f9b\u7684\u503c\u4e3a {1}\u3002"}, // db2
                                          {"11102", "IRU11102: \u672a\u63d0\u4f9b\u536b\u661f\u6807\u8bc6\u3002\u60a8\u5fc5\u987b\u63d0\u4f9b\u536b\u661f\u6807\u8bc6\u6216\u53d6\u6d88\u9009\u4e2d\u201c\u536b\u661f\u540c\u6b65\u201d\u3002"}, // db2
                                          {"11103", "IRU11103: \u7f3a\u5c11\u7528\u4e8e DB2 \u7ba1\u7406\u7528\u6237\u6807\u8bc6\u548c\uff0f\u6216 DB2 \u7ba1\u7406\u5458\u5bc6\u7801\u7684\u5fc5\u9700\u503c\u3002\u5982\u679c DB2 \u7ba1\u7406\u7528\u6237\u6807\u8bc6\u3001DB2 \u7ba1\u7406\u5458\u5bc6\u7801\u548c DB2 \u7ba1\u7406\u7528\u6237\u57df\u4e2d\u4efb\u4f55\u4e00\u4e2a\u5b57\u6bb5\u6709\u503c\uff0c\u5219\u4e0a\u8ff0\u503c\u662f\u5fc5\u9700\u7684:"}, // db2
                                          {"11104", "IRU11104: DB2 \u5143\u6570\u636e\u6570\u636e\u5e93\u7528\u6237\u540d\u6216 DB2 \u5143\u6570\u636e\u6570\u636e\u5e93\u7528\u6237\u5bc6\u7801\u5b57\u6bb5\u4e2d\u7f3a\u5c11\u5fc5\u9700\u503c\u3002\u5fc5\u987b\u4e3a\u8fd9\u4e24\u4e2a\u5b57\u6bb5\u63d0\u4f9b\u503c\uff0c\u6216\u5c06\u8fd9\u4e24\u4e2a\u5b57\u6bb5\u90fd\u7f6e\u7a7a\u3002"}, // db2
                                          {"11105", "IRU11105: \u7ba1\u7406\u8054\u7cfb\u4eba\u59d3\u540d\u6216\u7ba1\u7406\u8054\u7cfb\u4eba\u7535\u5b50\u90ae\u4ef6\u5b57\u6bb5\u4e2d\u7f3a\u5c11\u5fc5\u9700\u503c\u3002\u5fc5\u987b\u4e3a\u8fd9\u4e24\u4e2a\u5b57\u6bb5\u63d0\u4f9b\u503c\uff0c\u6216\u5c06\u8fd9\u4e24\u4e2a\u5b57\u6bb5\u90fd\u7f6e\u7a7a\u3002"}, // db2
                                          {"11106", "IRU11106: DB2 \u53d7\u4fdd\u62a4\u7528\u6237\u540d\u3001DB2 \u53d7\u4fdd\u62a4\u7528\u6237\u7684\u5bc6\u7801\u3001DB2 \u53d7\u4fdd\u62a4\u7ec4\u540d\u6216 DB2 \u53d7\u4fdd\u62a4\u4e3b\u76ee\u5f55\u5b57\u6bb5\u4e2d\u7f3a\u5c11\u4e00\u4e2a\u6216\u591a\u4e2a\u5fc5\u9700\u503c\u3002\u5fc5\u987b\u4e3a\u6240\u6709\u5b57\u6bb5\u63d0\u4f9b\u503c\uff0c\u6216\u8005\u5c06\u5b83\u4eec\u5168\u90e8\u7f6e\u7a7a\u3002"}, // db2
                                          {"11107", "IRU11107: DB2 \u5de5\u5177\u76ee\u5f55\u6570\u636e\u5e93\u540d\u79f0\u3001DB2 \u5de5\u5177\u76ee\u5f55\u6a21\u5f0f\u540d\u79f0\u6216 DB2 \u5de5\u5177\u76ee\u5f55\u5b9e\u4f8b\u540d\u79f0\u5b57\u6bb5\u4e2d\u7f3a\u5c11\u4e00\u4e2a\u6216\u591a\u4e2a\u5fc5\u9700\u503c\u3002\u5fc5\u987b\u4e3a\u6240\u6709\u5b57\u6bb5\u63d0\u4f9b\u503c\uff0c\u6216\u8005\u5c06\u5b83\u4eec\u5168\u90e8\u7f6e\u7a7a\u3002"}, // db2
                                          {"11108", "IRU11108: DB2 Informix \u6570\u636e\u5e93\u670d\u52a1\u5668\u540d\u79f0\u6216 DB2 Informix \u6570\u636e\u5e93\u5ba2\u6237\u673a\u5b89\u88c5\u76ee\u5f55\u5b57\u6bb5\u4e2d\u7f3a\u5c11\u4e00\u4e2a\u6216\u591a\u4e2a\u5fc5\u9700\u503c\u3002\u5fc5\u987b\u4e3a\u6240\u6709\u5b57\u6bb5\u63d0\u4f9b\u503c\uff0c\u6216\u8005\u5c06\u5b83\u4eec\u5168\u90e8\u7f6e\u7a7a\u3002"}, // db2
                                          {"11109", "IRU11109: \u5df2\u7ecf\u68c0\u6d4b\u5230\u4e00\u4e2a\u8f83\u65b0\u7684 DB2 \u901a\u7528\u6570\u636e\u5e93\u7248\u672c\u3002\u8ba1\u7b97\u673a\u4e0a\u68c0\u6d4b\u5230\u7684\u7248\u672c\u4e3a {0}\u3002"}, // db2
                                          {"11110", "IRU11110: \u6b63\u5c06 DB2 UDB \u6613\u6377\u7248\u4ece\u672a\u77e5\u7248\u672c\u5347\u7ea7\u5230 {0}\u3002"}, // db2
                                          {"11111", "IRU11111: DB2 UDB \u6613\u6377\u7248\u5b89\u88c5\u9488\u5bf9 Linux \u5185\u6838\u7ea7\u522b {0}\u3002\u68c0\u6d4b\u5230\u7684 Linux \u5185\u6838\u7ea7\u522b\u4e3a {1}\u3002\u90e8\u7f72\u5df2\u53d6\u6d88\u3002"}, // db2
                                          {"11112","IRU11112: \u5c06\u6267\u884c DB2 UDB \u6613\u6377\u7248\u5347\u7ea7\u5b89\u88c5\u3002\u8981\u83b7\u53d6\u8fc1\u79fb\u4fe1\u606f\uff0c\u8bf7\u53c2\u9605 DB2 \u4fe1\u606f\u4e2d\u5fc3\u3002"}, // db2
                                          // 112 = IBM HTTP Server
                                          {"11200", "IRU11200: \u672a\u5b89\u88c5 IBM HTTP Server for OS/400 \u53d1\u884c\u7248\u7ea7\u522b {0}\u3002\u76ee\u6807\u8ba1\u7b97\u673a\u7684 OS/400 \u53d1\u884c\u7248\u7ea7\u522b\u662f {1}\u3002"},
                                          {"11201", "IRU11201: OS/400 \u53d1\u884c\u7248\u7ea7\u522b\u81f3\u5c11\u5fc5\u987b\u662f {0}\u3002"},
                                          {"11202", "IRU11202: \u914d\u7f6e OS/400 IBM HTTP Server \u5931\u8d25\u3002\u672a\u5728\u76ee\u6807\u8ba1\u7b97\u673a\u4e0a\u5b89\u88c5 IBM HTTP Server \u4ea7\u54c1 {0}\u3002"},
                                          {"11203", "IRU11203: \u76ee\u6807\u8ba1\u7b97\u673a\u4e0a\u5df2\u7ecf\u5b9a\u4e49\u4e86\u540d\u4e3a {0} \u7684 IBM HTTP Server\u3002\u8bf7\u6307\u5b9a\u4e00\u4e2a\u4e0d\u5b58\u5728\u7684\u670d\u52a1\u5668\u540d\u79f0\u3002"},
                                          {"11204", "IRU11204: IBM HTTP Server \u6839\u76ee\u5f55 {0} \u5df2\u5b58\u5728\u3002\u5c06\u8be5\u76ee\u5f55\u91cd\u547d\u540d\u4e3a {1}\uff0c\u5e76\u521b\u5efa\u65b0\u7684\u6839\u76ee\u5f55\u3002"},
                                          {"11205", "IRU11205: OS/400 IBM HTTP Server {0} \u914d\u7f6e\u6210\u529f\u3002"},
                                          {"11206", "IRU11206: OS/400 IBM HTTP Server {0} \u914d\u7f6e\u5931\u8d25\u3002"},
                                          {"11207", "IRU11207: OS/400 IBM HTTP Server \u914d\u7f6e\u6587\u4ef6 {0} \u914d\u7f6e\u6210\u529f\u3002"},
                                          {"11208", "IRU11208: OS/400 IBM HTTP Server \u914d\u7f6e\u6587\u4ef6 {0} \u914d\u7f6e\u5931\u8d25\u3002"},
                                          {"11209", "IRU11209: \u76ee\u5f55 {0} \u521b\u5efa\u6210\u529f\u3002"},
                                          {"11210", "IRU11210: \u76ee\u5f55 {0} \u521b\u5efa\u5931\u8d25\u3002"},
                                          {"11211", "IRU11211: OS/400 IBM HTTP Server \u5b9e\u4f8b\u6587\u4ef6 {0} \u914d\u7f6e\u6210\u529f\u3002"},
                                          {"11212", "IRU11212: OS/400 IBM HTTP Server \u5b9e\u4f8b\u6587\u4ef6 {0} \u914d\u7f6e\u5931\u8d25\u3002"},
                                          {"11213", "IRU11213: OS/400 IBM HTTP Server \u914d\u7f6e\u5931\u8d25\u3002\u5728\u76ee\u6807\u8ba1\u7b97\u673a\u4e2d\u4e0d\u5b58\u5728\u540d\u4e3a {0} \u7684 WebSphere Application Server\u3002"},
                                          {"11216", "IRU11216: \u5c06 IBM HTTP Server \u4ece\u7248\u672c {0} \u5347\u7ea7\u5230\u7248\u672c {1}\u3002"},
                                          {"11217", "IRU11217: IBM HTTP Server \u5b89\u88c5\u6210\u529f\u3002"},
                                          {"11218", "IRU11218: IBM HTTP Server \u5b89\u88c5\u5931\u8d25\u3002\u8bf7\u67e5\u770b\u4ee5\u524d\u7684\u6d88\u606f\u6216\u8ba1\u7b97\u673a\u65e5\u5fd7\uff0c\u4ee5\u83b7\u53d6\u66f4\u591a\u8be6\u7ec6\u4fe1\u606f\u3002"},
                                          {"11219", "IRU11219: \u8be5\u7248\u672c\u7684 IBM HTTP Server \u5df2\u7ecf\u5b89\u88c5\u5728 {0}\u3002"},
                                          {"11220", "IRU11220: \u5df2\u7ecf\u68c0\u6d4b\u5230\u7248\u672c\u66f4\u65b0\u7684 IBM HTTP Server\u3002\u8ba1\u7b97\u673a\u4e0a\u68c0\u6d4b\u5230\u7684\u7248\u672c\u4e3a {0}\u3002"},
                                          {"11221", "IRU11221: \u5df2\u7ecf\u5b89\u88c5\u4e86\u672a\u77e5\u7248\u672c\u7684 IBM HTTP Server\u3002"},
                                          {"11222", "IRU11222: \u6b63\u5728\u5c06 IBM HTTP Server \u4ece\u672a\u77e5\u7248\u672c\u5347\u7ea7\u5230 {0}\u3002"},
                                          {"11223", "IRU11223: \u4e0d\u652f\u6301 IBM HTTP Server \u4ece\u53d1\u884c\u7248 {0} \u5347\u7ea7\u5230 {1}\u3002"},
                                          {"11224", "IRU11224: \u5982\u679c\u6ca1\u6709\u5c06\u670d\u52a1\u7528\u6237\u6807\u8bc6\u6307\u5b9a\u4e3a\u4f5c\u4e3a\u672c\u5730\u7cfb\u7edf\u8fd0\u884c\uff0c\u5219\u9700\u8981\u670d\u52a1\u7528\u6237\u5bc6\u7801\u3002"},
                                          {"11225", "IRU11225: IBM HTTP Server \u542f\u52a8\u5931\u8d25\u3002"},
                                          {"11226", "IRU11226: IBM HTTP Server \u505c\u6b62\u5931\u8d25\u3002"},
                                          {"11227", "IRU11227: IBM HTTP Administration Server \u542f\u52a8\u5931\u8d25\u3002"},
                                          {"11228", "IRU11228: IBM HTTP Administration Server \u505c\u6b62\u5931\u8d25\u3002"},
                                          // 113xx are messages for Web Server Plugin for WebSphere Application Server
                                          {"11301", "IRU11301: \u5728\u8ba1\u7b97\u673a {0} \u4e0a\u53d1\u73b0 IBM WebSphere Application Server - Express Web \u670d\u52a1\u5668\u63d2\u4ef6\u7684\u8f83\u65b0\u7248\u672c\u3002"},
                                          {"11302", "IRU11302: \u5fc5\u987b\u8f93\u5165 IBM WebSphere Application Server \u4e3b\u673a\u540d\u6216\u5b89\u88c5\u4f4d\u7f6e\u3002"},
                                          {"11303", "IRU11303: \u53d1\u73b0\u5df2\u5b58\u5728\u7684 plugin-cfg.xml \u6587\u4ef6\u3002\u5728\u5b89\u88c5\u540e\u5fc5\u987b\u5b8c\u6210\u624b\u5de5\u914d\u7f6e\u6b65\u9aa4\u3002"},
                                          {"11304", "IRU11304: \u5728 {0} \u672a\u627e\u5230 IBM WebSphere Application Server - Express \u7b7e\u540d\u6587\u4ef6\u3002"},
                                          {"11306", "IRU11306: \u5728 {0} \u4e0a\u672a\u627e\u5230 IBM HTTP Server httpd.conf \u6587\u4ef6\u3002"},
                                          {"11307", "IRU11307: \u5df2\u5b89\u88c5\u7684 IBM HTTP Server V{0} \u5bf9\u4e8e\u8be5\u7248\u672c\u7684 IBM WebSphere Application Server Web \u670d\u52a1\u5668\u63d2\u4ef6\u65e0\u6548\u3002"},
                                          {"11308", "IRU11308: \u5728\u8ba1\u7b97\u673a {0} \u4e0a\u672a\u627e\u5230 IBM HTTP Server \u7684\u8f83\u65b0\u7248\u672c\u3002"},
                                          {"11309", "IRU11309: \u5b89\u88c5\u5728\u672c\u8ba1\u7b97\u673a\u4e2d\u7684 IBM WebSphere Express Application Server - Express V{0} \u5bf9\u4e8e\u8be5\u7248\u672c\u7684 IBM WebSphere Application Server Web \u670d\u52a1\u5668\u63d2\u4ef6\u65e0\u6548\u3002"},
                                          {"11310", "IRU11310: \u5728\u8ba1\u7b97\u673a {0} \u4e0a\u627e\u5230\u4e86 IBM WebSphere Application Server \u7684\u8f83\u65b0\u7248\u672c\u3002"},
                                          {"11311", "IRU11311: \u5728\u76ee\u6807\u76ee\u5f55\u4e2d\u627e\u5230\u65e7\u7248\u672c\u7684 IBM WebSphere Application Server {0} Web \u670d\u52a1\u5668\u63d2\u4ef6\u3002\u5c06\u6267\u884c\u5347\u7ea7\u3002"},
                                          {"11312", "IRU11312: \u68c0\u67e5\u5728\u8fd9\u53f0\u8ba1\u7b97\u673a\u4e0a\u5b89\u88c5\u7684 IBM HTTP Server \u7248\u672c\u65f6\u53d1\u751f\u9519\u8bef\u3002\u7248\u672c {0} \u7684\u683c\u5f0f\u65e0\u6cd5\u8bc6\u522b\u3002\u7248\u672c\u5fc5\u9700\u4e3a {1}\u3002"},
                                          {"11313", "IRU11313: \u68c0\u67e5\u5b89\u88c5\u5728\u8be5\u8ba1\u7b97\u673a\u4e0a\u7684 IBM WebSphere Application Server - Express \u7248\u672c\u65f6\u53d1\u751f\u9519\u8bef\u3002\u7248\u672c {0} \u7684\u683c\u5f0f\u65e0\u6cd5\u8bc6\u522b\u3002\u7248\u672c\u5fc5\u9700\u4e3a {1}\u3002"},
                                          {"11314", "IRU11314: \u68c0\u67e5\u5b89\u88c5\u5728\u8be5\u8ba1\u7b97\u673a\u4e0a\u7684 IBM WebSphere Application Server Web \u670d\u52a1\u5668\u63d2\u4ef6\u65f6\u53d1\u751f\u9519\u8bef\u3002\u7248\u672c {0} \u7684\u683c\u5f0f\u65e0\u6cd5\u8bc6\u522b\u3002"},
                                          {"11315", "IRU11315: \u672a\u627e\u5230\u6709\u6548\u7684 IBM WebSphere Application Server - Express \u5b89\u88c5\u3002"},
                                          {"11316", "IRU11316: \u627e\u5230\u591a\u4e2a IBM WebSphere Application Server - Express \u5b89\u88c5\uff0c\u914d\u7f6e\u53c2\u6570\u672a\u6307\u5b9a\u4f7f\u7528\u54ea\u4e2a\u5b89\u88c5\u3002"},
                                          {"11317", "IRU11317: \u627e\u5230\u591a\u4e2a IBM WebSphere Application Server - Express \u5b89\u88c5\uff0c\u4f46\u672a\u627e\u5230\u6307\u5b9a\u7684\u5b89\u88c5 {0}\u3002"},
                                          {"11318", "IRU11318: \u68c0\u6d4b\u5230 IBM WebSphere Application Server - Express \u5b89\u88c5\u76ee\u5f55 {0}\uff0c\u5e76\u5c06\u7528\u5b83\u66ff\u4ee3\u6307\u5b9a\u7684\u76ee\u5f55 {1}\u3002"},
                                          {"11320", "IRU11320: \u5df2\u7ecf\u90e8\u5206\u5b8c\u6210 IBM WebSphere Application Server {0} Web \u670d\u52a1\u5668\u63d2\u4ef6\u7684\u5b89\u88c5\u3002\u8bf7\u67e5\u770b\u65e5\u5fd7\u6587\u4ef6\uff0c\u4ee5\u83b7\u53d6\u5173\u4e8e\u5b89\u88c5\u7684\u8be6\u7ec6\u4fe1\u606f\u3002"},
                                          {"11321", "IRU11321: IBM WebSphere Application Server Web \u670d\u52a1\u5668\u63d2\u4ef6\u5b89\u88c5\u9700\u8981\u624b\u5de5\u914d\u7f6e\u6b65\u9aa4\u3002\u8bf7\u67e5\u770b\u65e5\u5fd7\u6587\u4ef6\uff0c\u4ee5\u83b7\u53d6\u5173\u4e8e\u5b89\u88c5\u7684\u8be6\u7ec6\u4fe1\u606f\u3002"},
                                          {"11322", "IRU11322: IBM WebSphere Application Server {0} Web \u670d\u52a1\u5668\u63d2\u4ef6\u5b89\u88c5\u6210\u529f\u3002"},
                                          {"11323", "IRU11323: IBM WebSphere Application Server {0} Web \u670d\u52a1\u5668\u63d2\u4ef6\u7684\u66f4\u65b0\u5b89\u88c5\u7a0b\u5e8f\u5b89\u88c5\u5931\u8d25\u3002\u8bf7\u67e5\u770b\u65e5\u5fd7\u6587\u4ef6\uff0c\u4ee5\u83b7\u53d6\u5173\u4e8e\u5b89\u88c5\u7684\u8be6\u7ec6\u4fe1\u606f\u3002"},
                                          {"11324", "IRU11324: IBM WebSphere Application Server {0} Web \u670d\u52a1\u5668\u63d2\u4ef6\u7684\u66f4\u65b0\u5b89\u88c5\u7a0b\u5e8f\u5b89\u88c5\u6210\u529f\u3002"},
                                          {"11325", "IRU11325: IBM WebSphere Application Server {0} Web \u670d\u52a1\u5668\u63d2\u4ef6\u5b89\u88c5\u5931\u8d25\u3002\u8bf7\u67e5\u770b\u65e5\u5fd7\u6587\u4ef6\uff0c\u4ee5\u83b7\u53d6\u5173\u4e8e\u5b89\u88c5\u7684\u8be6\u7ec6\u4fe1\u606f\u3002"},
                                          {"11326", "IRU11326: \u5728\u5907\u4efd\u73b0\u6709 IBM WebSphere Application Server - Express Web \u670d\u52a1\u5668\u63d2\u4ef6\u66f4\u65b0\u5b89\u88c5\u7a0b\u5e8f\u65f6\u53d1\u751f\u9519\u8bef\u3002"},
                                          {"11327", "IRU11327: IBM HTTP Server \u505c\u6b62\u5931\u8d25\u3002\u5728\u5c1d\u8bd5\u5bf9 IBM WebSphere Application Server - Express Web \u670d\u52a1\u5668\u63d2\u4ef6\u8fdb\u884c\u5347\u7ea7\u524d\uff0c\u9700\u8981\u505c\u6b62 IBM HTTP Server\u3002"},
                                          // 114xx are for Agent Controller
                                          {"11400", "IRU11400: \u5982\u679c\u9009\u62e9\u201c\u5b89\u5168\u6027\u201d\uff0c\u8bf7\u5728\u201c\u7528\u6237\u201d\u4e0b\u8f93\u5165\u53ef\u4ee5\u8fde\u63a5\u5230 IBM Rational Agent Controller \u7684\u7528\u6237\u5217\u8868\uff0c\u7528\u6237\u4e4b\u95f4\u4ee5\u9017\u53f7\u5206\u9694\u3002"},
                                          {"11401", "IRU11401: \u5982\u679c\u5c06\u201c\u4e3b\u673a\u8bbf\u95ee\u201d\u6307\u5b9a\u4e3a\u201c\u5b9a\u5236\u201d\uff0c\u5219\u5fc5\u987b\u4e3a\u4e3b\u673a\u5217\u8868\u6307\u5b9a\u80fd\u591f\u8fde\u63a5\u5230 IBM Rational Agent Controller \u7684\u8ba1\u7b97\u673a\u5217\u8868\uff0c\u8ba1\u7b97\u673a\u4e4b\u95f4\u4ee5\u9017\u53f7\u5206\u9694\u3002"},
                                          {"11402", "IRU11402: Java \u8fd0\u884c\u65f6\u73af\u5883\uff08JRE\uff09\u53ef\u6267\u884c\u7a0b\u5e8f {0} \u4e0d\u5b58\u5728\u3002"},
                                          {"11403", "IRU11403: IBM Rational Web Developer \u5b89\u88c5\u6210\u529f\u3002"},
                                          {"11404", "IRU11404: IBM Rational Web Developer \u5b89\u88c5\u5931\u8d25\u3002"},
                                          {"11405", "IRU11405: IBM Rational Agent Controller \u5b89\u88c5\u6210\u529f\u3002"},
                                          {"11406", "IRU11406: IBM Rational Agent Controller \u5b89\u88c5\u5931\u8d25\u3002"},
                                          {"11407", "IRU11407: \u5982\u679c\u9009\u62e9 IBM Rational Agent Controller\uff0c\u90a3\u4e48\u5fc5\u987b\u6307\u5b9a\u4e00\u4e2a Java \u8fd0\u884c\u65f6\u73af\u5883\uff08JRE\uff09\u3002"},
                                          {"11408", "IRU11408: \u5df2\u5b89\u88c5\u4e86 IBM Rational Web Developer\u3002"},
                                          {"11409", "IRU11409: \u5df2\u5b89\u88c5\u53ef IBM Rational Agent Controller\u3002"},
                                          {"11410", "IRU11410: \u5fc5\u987b\u9009\u62e9\u5b89\u88c5 IBM Rational Web Developer \u548c\uff0f\u6216 IBM Rational Agent Controller\u3002"},
                                          {"11411", "IRU11411: \u5f53\u5c1d\u8bd5\u5b89\u88c5\u7248\u672c {0} \u65f6\uff0c\u68c0\u6d4b\u5230 IBM Rational Web Developer \u7684\u53e6\u4e00\u4e2a\u7248\u672c\u3002\u5df2\u5728\u8ba1\u7b97\u673a\u4e0a\u5b89\u88c5\u4e86\u7248\u672c {1}\u3002"},
                                          {"11412", "IRU11412: \u5f53\u5c1d\u8bd5\u5b89\u88c5\u7248\u672c {0} \u65f6\uff0c\u53d1\u73b0 IBM Rational Agent Controller \u7684\u53e6\u4e00\u4e2a\u7248\u672c\u3002\u5df2\u5728\u8ba1\u7b97\u673a\u4e0a\u5b89\u88c5\u4e86\u7248\u672c {1}\u3002"},
                                          // product display names
                                          {"RADNAME", "IBM Rational Application Developer"},
                                          {"RSANAME", "IBM Rational Software Architect"},
                                          // 115xx are for Informix
                                          {"11500", "IRU11500: \u5728\u76ee\u6807\u8ba1\u7b97\u673a\u4e0a\u68c0\u6d4b\u5230 Informix Dynamic Server V{0}\u3002\u73b0\u6709\u7248\u672c\u4e0d\u652f\u6301\u5347\u7ea7\u3002\u8bf7\u6307\u5b9a\u5176\u4ed6\u5b89\u88c5\u76ee\u5f55\u3002"}, // informix
                                          {"11501", "IRU11501: \u5df2\u7ecf\u68c0\u6d4b\u5230 Informix Dynamic Server \u7684\u8f83\u65b0\u7248\u672c\u3002\u8ba1\u7b97\u673a\u4e0a\u68c0\u6d4b\u5230\u7684\u7248\u672c\u4e3a {0}\u3002"}, // informix
                                          {"11502", "IRU11502: \u5df2\u7ecf\u63d0\u4ea4\u91cd\u65b0\u5b89\u88c5\u8bf7\u6c42\uff0c\u4f46\u662f\u6307\u5b9a\u7684\u670d\u52a1\u5668\u540d\u79f0\u4e0e\u73b0\u6709\u7684\u670d\u52a1\u5668\u540d\u79f0\u4e0d\u540c\u3002\u5b89\u88c5\u5c06\u4f7f\u7528\u73b0\u6709\u7684\u670d\u52a1\u5668\u540d\u79f0\u3002"}, // informix
                                          {"11503", "IRU11503: \u8981\u4f7f\u7528\u6307\u5b9a\u7684\u670d\u52a1\u5668\u540d\u79f0\uff0c\u8bf7\u4f7f\u7528\u5176\u4ed6\u5b89\u88c5\u76ee\u5f55\u3002"}, // informix
                                          {"11504", "IRU11504: \u8ba1\u7b97\u673a\u4e0a\u5df2\u7ecf\u5b58\u5728\u6307\u5b9a\u7684\u670d\u52a1\u5668\u540d\u79f0 {0}\u3002\u8bf7\u6307\u5b9a\u552f\u4e00\u7684\u670d\u52a1\u5668\u540d\u79f0\u3002"}, // informix
                                          {"11505", "IRU11505: \u5df2\u7ecf\u63d0\u4ea4\u91cd\u65b0\u5b89\u88c5\u8bf7\u6c42\uff0c\u4f46\u662f Informix Dynamic Server V{0} \u65e0\u6cd5\u5728\u7248\u672c {1} \u4e0a\u91cd\u88c5\u3002"}, // informix
                                          {"11506", "IRU11506: \u5df2\u7ecf\u5728\u76ee\u6807\u8ba1\u7b97\u673a\u4e0a\u68c0\u6d4b\u5230 Informix Dynamic Server \u7684\u6700\u5927\u6570\u91cf\uff08256\uff09\u3002\u65e0\u6cd5\u5b89\u88c5\u5176\u4ed6\u5b9e\u4f8b\u3002"}, // informix
                                          {"11507", "IRU11507: \u6307\u5b9a\u7684\u7aef\u53e3\u53f7\u4e0d\u552f\u4e00\u3002\u6307\u5b9a\u7684\u670d\u52a1\u5668\u4f7f\u7528\u7684\u7aef\u53e3\u53f7\u662f {0}\u3002"}, // informix
                                          {"11508", "IRU11508: \u65e0\u6cd5\u8bc6\u522b\u5b89\u88c5\u5728\u6307\u5b9a\u76ee\u5f55\u4e2d\u7684 Informix Dynamic Server \u7248\u672c\u3002\u8bf7\u6307\u5b9a\u5176\u4ed6\u5b89\u88c5\u76ee\u5f55\u3002"}, // informix
                                          {"11509", "IRU11509: \u5c06 Informix Dynamic Server \u4ece\u7248\u672c {0} \u5347\u7ea7\u5230\u7248\u672c {1}\u3002"}, // informix
                                          {"11510", "IRU11510: \u5df2\u7ecf\u5728\u6307\u5b9a\u76ee\u5f55\u4e2d\u627e\u5230 Informix Dynamic Server \u7684\u591a\u4e2a\u5b9e\u4f8b\u3002\u65e0\u6cd5\u6267\u884c\u91cd\u65b0\u5b89\u88c5\u6216\u5347\u7ea7\u3002"}, // informix
                                          {"11511", "IRU11511: Informix Dynamic Server \u5728\u6307\u5b9a\u76ee\u5f55\u4e2d\u90e8\u5206\u5378\u8f7d\u3002\u60a8\u65e0\u6cd5\u5c06 Informix Dynamic Server \u5b89\u88c5\u5728\u90e8\u5206\u5378\u8f7d\u7684\u76ee\u5f55\u4e2d\u3002\u8bf7\u6307\u5b9a\u5176\u4ed6\u5b89\u88c5\u76ee\u5f55\u3002"}, // informix
                                          {"11512", "IRU11512: \u8981\u4e86\u89e3\u5bf9 Informix Dynamic Server \u8fdb\u884c\u624b\u5de5\u5347\u7ea7\u7684\u6b65\u9aa4\uff0c\u8bf7\u53c2\u9605 Informix Dynamic Server \u8fc1\u79fb\u6307\u5357\u3002"}, // informix
                                          {"11513", "IRU11513: \u6307\u5b9a\u7684\u5b89\u88c5\u9a71\u52a8\u5668 {0} \u672a\u683c\u5f0f\u5316\u4e3a NTFS\u3002Informix Dynamic Server \u8981\u6c42\u5b89\u88c5\u9a71\u52a8\u5668\u4e3a NTFS \u6587\u4ef6\u7cfb\u7edf\u3002"}, // informix
                                          {"11514","IRU11514: \u201c\u56fd\u9645\u8bed\u8a00\u8865\u5145\u201d\u5b89\u88c5\u6210\u529f\u3002"},
                                          {"11515","IRU11515: \u201c\u56fd\u9645\u8bed\u8a00\u8865\u5145\u201d\u5b89\u88c5\u5931\u8d25\u3002"},
                                          // 150xx messages are for Integrated Solutions Console
                                          {"15000", "IRU15000: \u672a\u5728\u8be5\u8ba1\u7b97\u673a\u4e0a\u5b89\u88c5 Integrated Solutions Console\u3002"},
                                          {"15001", "IRU15001: \u5728\u8be5\u8ba1\u7b97\u673a\u4e0a\u5b89\u88c5\u4e86\u6700\u65b0\u7248\u672c\u7684 Integrated Solutions Console\u3002"},
                                          {"15002", "IRU15002: \u5728\u8be5\u8ba1\u7b97\u673a\u4e0a\u5b89\u88c5\u4e86\u8f83\u65e9\u7248\u672c\u7684 Integrated Solutions Console\u3002"},
                                          {"15003", "IRU15003: \u5728\u8be5\u8ba1\u7b97\u673a\u4e0a\u5b89\u88c5\u4e86\u8f83\u65b0\u7248\u672c\u7684 Integrated Solutions Console\u3002"},
                                          {"15004", "IRU15004: DB2 UDB \u6613\u6377\u7248 {0} \u548c {1} \u4e4b\u95f4\u7684\u4e00\u4e2a\u7248\u672c\u9700\u8981\u4f5c\u4e3a\u5fc5\u5907\u8f6f\u4ef6\u3002"},
                                          {"15006", "IRU15006: \u5728\u76ee\u6807\u8ba1\u7b97\u673a\u4e0a\u4e0d\u5b58\u5728\u4e3a\u5b89\u88c5\u63a7\u5236\u53f0\u670d\u52a1\u800c\u6307\u5b9a\u7684\u7528\u6237\u6807\u8bc6 {0}\u3002"},
                                          {"15007", "IRU15007: \u4e3a {0} \u6307\u5b9a\u7684\u7528\u6237\u6807\u8bc6\u548c\u5bc6\u7801\u4e0d\u5339\u914d\u3002"},
                                          {"15008", "IRU15008: {0} \u7684\u63a7\u5236\u53f0\u7ba1\u7406\u6269\u5c55\u5b89\u88c5\u6210\u529f\u3002"},
                                          {"15009", "IRU15009: {0} \u7684\u63a7\u5236\u53f0\u7ba1\u7406\u6269\u5c55\u5b89\u88c5\u5931\u8d25\u3002\u8bf7\u67e5\u770b\u5148\u524d\u7684\u6d88\u606f\u6216\u8ba1\u7b97\u673a\u65e5\u5fd7\uff0c\u4ee5\u83b7\u53d6\u66f4\u591a\u8be6\u7ec6\u4fe1\u606f\u3002"},
                                          {"15010", "IRU15010: \u672a\u5728\u8981\u6c42\u7684\u4f4d\u7f6e {1} \u4e2d\u53d1\u73b0 WebSphere Application Server - Express \u7248\u672c {0}\u3002"},
                                          {"15011", "IRU15011: \u5728\u76ee\u6807\u8ba1\u7b97\u673a\u4e0a\u4e0d\u5b58\u5728\u4e3a\u7ba1\u7406 WebSphere Application Server \u800c\u6307\u5b9a\u7684\u7528\u6237\u6807\u8bc6 {0}\u3002"},
                                          {"15014", "IRU15014: \u5728\u8be5\u8ba1\u7b97\u673a\u4e0a\u5b89\u88c5\u4e86 WebSphere Application Server - Express \u7684\u63a7\u5236\u53f0\u7ba1\u7406\u6269\u5c55\u7684\u8f83\u65e9\u7248\u672c {0}\u3002"},
                                          {"15015", "IRU15015: \u5728\u8be5\u8ba1\u7b97\u673a\u4e0a\u5b89\u88c5\u4e86 WebSphere Application Server - Express \u7684\u63a7\u5236\u53f0\u7ba1\u7406\u6269\u5c55\u7684\u8f83\u65b0\u7248\u672c {0}\u3002"},
                                          {"15016", "IRU15016: \u5728\u8be5\u8ba1\u7b97\u673a\u4e0a\u5b89\u88c5\u4e86 WebSphere Application Server - Express \u7684\u63a7\u5236\u53f0\u7ba1\u7406\u6269\u5c55\u7684\u672a\u77e5\u7248\u672c {0}\u3002"},
                                          {"15019", "IRU15019: \u5728\u8be5\u8ba1\u7b97\u673a\u4e0a\u5b89\u88c5\u4e86 DB2 UDB Express \u63a7\u5236\u53f0\u7ba1\u7406\u6269\u5c55\u7684\u8f83\u65e9\u7248\u672c {0}\u3002"},
                                          {"15020", "IRU15020: \u5728\u8be5\u8ba1\u7b97\u673a\u4e0a\u5b89\u88c5\u4e86 DB2 UDB Express \u63a7\u5236\u53f0\u7ba1\u7406\u6269\u5c55\u7684\u8f83\u65b0\u7248\u672c {0}\u3002"},
                                          {"15021", "IRU15021: \u5728\u8be5\u8ba1\u7b97\u673a\u4e0a\u5b89\u88c5\u4e86 DB2 UDB Express \u63a7\u5236\u53f0\u7ba1\u7406\u6269\u5c55\u7684\u672a\u77e5\u7248\u672c {0}\u3002"},
                                          {"15024", "IRU15024: \u5728\u8be5\u8ba1\u7b97\u673a\u4e0a\u5b89\u88c5\u4e86 IBM HTTP Server \u63a7\u5236\u53f0\u7ba1\u7406\u6269\u5c55\u7684\u8f83\u65e9\u7248\u672c {0}\u3002"},
                                          {"15025", "IRU15025: \u5728\u8be5\u8ba1\u7b97\u673a\u4e0a\u5b89\u88c5\u4e86 IBM HTTP Server \u63a7\u5236\u53f0\u7ba1\u7406\u6269\u5c55\u7684\u8f83\u65b0\u7248\u672c {0}\u3002"},
                                          {"15026", "IRU15026: \u5728\u8be5\u8ba1\u7b97\u673a\u4e0a\u5b89\u88c5\u4e86 IBM HTTP Server \u63a7\u5236\u53f0\u7ba1\u7406\u6269\u5c55\u7684\u672a\u77e5\u7248\u672c {0}\u3002"},
                                          {"15027", "IRU15027: \u672a\u5728\u6240\u9700\u4f4d\u7f6e {1} \u627e\u5230 IBM HTTP Server V{0}.."},
                                          {"15028", "IRU15028: \u5728\u8be5\u8ba1\u7b97\u673a\u4e2d\u5b89\u88c5\u7684 DB2 UDB \u6613\u6377\u7248 R{0} \u4e0e\u8be5\u7248\u672c\u7684\u63a7\u5236\u53f0\u7ba1\u7406\u6269\u5c55\u4e0d\u517c\u5bb9\u3002\u8981\u6c42\u7684\u53d1\u884c\u7248\u662f\uff1a{1}\u3002"},
                                          {"15029", "IRU15029: \u5728\u8be5\u8ba1\u7b97\u673a\u4e0a\u5b89\u88c5\u4e86 Express Runtime \u63a7\u5236\u53f0\u8f83\u65e9\u7248\u672c {0}\u3002\u8bf7\u5347\u7ea7\u5230 V{1}\u3002"},
                                          {"15030", "IRU15030: \u5f53\u5c1d\u8bd5\u5b89\u88c5 V{0} \u65f6\uff0c\u5728\u8be5\u8ba1\u7b97\u673a\u4e0a\u5b89\u88c5\u4e86\u8f83\u65b0\u7248\u672c\u7684 Express Runtime \u63a7\u5236\u53f0\u3002\u627e\u5230\u7684\u7248\u672c\u4e3a {1}"},
                                          {"15031", "IRU15031: \u5df2\u7ecf\u5728\u76ee\u6807\u8ba1\u7b97\u673a\u4e0a\u7684 {0} \u4e2d\u68c0\u6d4b\u5230\u63a7\u5236\u53f0\u7ba1\u7406\u6269\u5c55\u3002\u8be5\u5b89\u88c5\u5c06\u4f7f\u7528 {0}\u3002"},
                                          {"15032", "IRU15032: Express Runtime \u63a7\u5236\u53f0\u5df2\u5b89\u88c5\uff0c\u800c Integrated Solution \u63a7\u5236\u53f0\u8fd8\u672a\u5b89\u88c5\u3002\u8bf7\u5378\u8f7d Express Runtime \u63a7\u5236\u53f0\u3002"},
                                          {"15033", "IRU15033: Express Runtime \u63a7\u5236\u53f0\u7ba1\u7406\u5458\u6807\u8bc6 {0} \u548c\u5bc6\u7801\u4e0e\u73b0\u6709\u63a7\u5236\u53f0\u6807\u8bc6\u548c\u5bc6\u7801\u4e0d\u5339\u914d\u3002"},
                                          {"15034", "IRU15034: \u4f7f\u7528\u8be5\u89e3\u51b3\u65b9\u6848\u7684\u914d\u7f6e\u8bbe\u7f6e\u66f4\u65b0\u4e86 Express Runtime \u63a7\u5236\u53f0\u7684\u53d1\u73b0\u4e3b\u673a\u5217\u8868\u3002"},
                                          {"15035", "IRU15035: \u5728\u66f4\u65b0 Express Runtime \u63a7\u5236\u53f0\u7684\u53d1\u73b0\u4e3b\u673a\u5217\u8868\u65f6\u53d1\u751f\u9519\u8bef\u3002"},
                                          {"15036", "IRU15036: \u65e0\u9700\u4f7f\u7528\u8be5\u89e3\u51b3\u65b9\u6848\u7684\u914d\u7f6e\u8bbe\u7f6e\u66f4\u65b0 Express Runtime \u63a7\u5236\u53f0\u7684\u53d1\u73b0\u4e3b\u673a\u5217\u8868\u3002"},
                                          {"15037", "IRU15037: \u5f53\u5c1d\u8bd5\u5b89\u88c5 V{0} \u65f6\uff0c\u5728\u8be5\u8ba1\u7b97\u673a\u4e0a\u5b89\u88c5\u4e86\u672a\u77e5\u7248\u672c\u7684 Express Runtime \u63a7\u5236\u53f0\u3002\u627e\u5230\u7684\u7248\u672c\u4e3a {1}"},
                                          {"15038", "IRU15038: IBM WebSphere Application Server - Express \u7684\u63a7\u5236\u53f0\u7ba1\u7406\u6269\u5c55\u5b89\u88c5\u5931\u8d25\u3002\u8bf7\u67e5\u770b\u5148\u524d\u7684\u6d88\u606f\u6216\u8ba1\u7b97\u673a\u65e5\u5fd7\uff0c\u4ee5\u83b7\u53d6\u66f4\u591a\u8be6\u7ec6\u4fe1\u606f\u3002"},
                                          {"15039", "IRU15039: IBM WebSphere Application Server - Express \u7684\u63a7\u5236\u53f0\u7ba1\u7406\u6269\u5c55\u5b89\u88c5\u6210\u529f\u3002"},
                                          // Informix Dynamic Server console extension messages
                                          {"15040", "IRU15040: \u5728\u8be5\u8ba1\u7b97\u673a\u4e0a\u5b89\u88c5\u4e86 Informix Dynamic Server \u63a7\u5236\u53f0\u7ba1\u7406\u6269\u5c55\u7684\u8f83\u65e9\u7248\u672c {0}\u3002"},
                                          {"15041", "IRU15041: \u5728\u8be5\u8ba1\u7b97\u673a\u4e0a\u5b89\u88c5\u4e86 Informix Dynamic Server \u63a7\u5236\u53f0\u7ba1\u7406\u6269\u5c55\u7684\u8f83\u65b0\u7248\u672c {0}\u3002"},
                                          {"15042", "IRU15042: \u5728\u8be5\u8ba1\u7b97\u673a\u4e0a\u5b89\u88c5\u4e86 Informix Dynamic Server \u63a7\u5236\u53f0\u7ba1\u7406\u6269\u5c55\u7684\u672a\u77e5\u7248\u672c {0}\u3002"},
                                          {"15043", "IRU15043: \u5728\u6307\u5b9a\u7684\u76ee\u5f55\u4e2d\u672a\u5b89\u88c5 Informix Dynamic Server"},
                                          {"15044", "IRU15044: \u6307\u5b9a\u7684 Informix Dynamic Server \u540d\u79f0\u4e0d\u6b63\u786e"},
                                          {"15045", "IRU15045: \u4e0d\u652f\u6301\u5df2\u5b89\u88c5\u7684 Informix Dynamic Server V{0}\u3002"},
                                          {"15046", "IRU15046: \u5f53\u5c1d\u8bd5\u5b89\u88c5 V{0} \u65f6\uff0c\u5728\u8be5\u8ba1\u7b97\u673a\u4e0a\u53d1\u73b0\u4e86\u63a7\u5236\u53f0\u7ba1\u7406\u6269\u5c55\u7684\u8f83\u65e9\u7248\u672c\u3002\u5df2\u5b89\u88c5\u7684\u7248\u672c\u4e3a {1}\u3002"},
                                          {"15047", "IRU15047: \u5f53\u5c1d\u8bd5\u5b89\u88c5 V{0} \u65f6\uff0c\u5728\u8be5\u8ba1\u7b97\u673a\u4e0a\u53d1\u73b0\u4e86\u63a7\u5236\u53f0\u7ba1\u7406\u6269\u5c55\u7684\u8f83\u65b0\u7248\u672c\u3002\u5df2\u5b89\u88c5\u7684\u7248\u672c\u4e3a {1}\u3002"},
                                          {"15048", "IRU15048: \u5f53\u5c1d\u8bd5\u5b89\u88c5 V{0} \u65f6\uff0c\u5728\u8be5\u8ba1\u7b97\u673a\u4e0a\u53d1\u73b0\u4e86\u63a7\u5236\u53f0\u7ba1\u7406\u6269\u5c55\u7684\u672a\u77e5\u7248\u672c\u3002\u5df2\u5b89\u88c5\u7684\u7248\u672c\u4e3a {1}\u3002"},
                                          {"15049", "IRU15049: \u5728\u8be5\u8ba1\u7b97\u673a\u4e0a\u627e\u5230\u7684 DB2 UDB Express \u7684\u7248\u672c {0} \u4e0e\u8be5\u7248\u672c\u7684\u63a7\u5236\u53f0\u7ba1\u7406\u6269\u5c55\u4e0d\u517c\u5bb9\u3002\u6240\u9700\u7248\u672c\u4ecb\u4e8e {1} \u548c {2} \u8303\u56f4\u4e4b\u95f4\u3002"},
                                          {"15050", "IRU15050: \u5728\u8be5\u8ba1\u7b97\u673a\u4e0a\u627e\u5230\u7684 Rational Agent Controller V{0} \u4e0d\u53d7\u8be5\u7248\u672c\u7684\u63a7\u5236\u53f0\u7ba1\u7406\u6269\u5c55\u652f\u6301\u3002\u6240\u652f\u6301\u7684\u7248\u672c\u4ecb\u4e8e {1} \u548c {2} \u4e4b\u95f4\u3002"}

                                      };


    /**
     * Returns the message key/value pairs.
     */
    public Object[][] getContents() {
        // ListResourceBundle calls this once per bundle instance and copies the rows into its own
        // lookup map. Changes to the array made after that first lookup are not seen by that
        // instance.
        return getMessages();
    }

    /**
     * Static so the table can be read without going through ResourceBundle.getBundle or creating
     * an instance, for example to list every key and text.
     */
    public static Object[][] getMessages() {
        // The same array object is returned on every call and is not copied. Every caller shares
        // it, and a change to a row through one reference is visible through all the others.
        return messages;
    }
}
