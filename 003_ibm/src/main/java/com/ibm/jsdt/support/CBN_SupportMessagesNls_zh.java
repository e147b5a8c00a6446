/*
 * Supplies the Chinese-locale table of setup and deployment support messages as a
 * ListResourceBundle, which ResourceBundle.getBundle chooses for a zh locale from the "_zh" suffix
 * on the base name. Each entry pairs a lookup key with a template that starts with a message ID,
 * either IRU or CBN, and may carry positional placeholders such as {0} and {1}. The same static
 * array backs both the instance method that the bundle machinery calls and a static accessor that
 * skips the bundle. Keys must match exactly, including spaces and case, as in "Need Service Pack"
 * beside "Need_Service_Pack_2k". The two LOG_FILE_APPEND entries frame their text in newline and
 * asterisk banner lines.
 */
package com.ibm.jsdt.support;

import java.util.ListResourceBundle;

/**
 * Add locale specific messages to the locale specific Setup Support resource bundle
 */

public class CBN_SupportMessagesNls_zh extends ListResourceBundle {
    /**
     * Private static constant that holds a fixed notice string in the class. It has no part in
     * message lookup and does not change any key or value the bundle returns.
     */
    private static final String copyright = "(C) Copyright IBM Corporation 2002, 2007. ";
    
    /**
     * Does no work, because all content comes from the static table. ListResourceBundle builds its
     * key-to-value map lazily: the first lookup calls getContents once and caches the result.
     * Creating an instance therefore costs nothing until a key is requested. A key not found here
     * goes to the parent bundle if getBundle linked one; otherwise it raises
     * MissingResourceException.
     */
    @TraceThisJP
    public CBN_SupportMessagesNls_zh(){
        /* Intentionally left blank. */
    }


    /** The contents of our bundle */
    static final Object[][] messages =
    {
        {"Install_Succeeded", "IRU03031: {0} \u90E8\u7F72\u6210\u529F\u3002"},
        {"Install_InProgress", "IRU03032: {0} \u7684\u90E8\u7F72\u64CD\u4F5C\u6B63\u5728\u8FDB\u884C\u3002"},
        {"Install_Failed", "IRU03033: {0} \u90E8\u7F72\u5931\u8D25\u3002"},
        {"Already_Installed", "IRU03034: {0} \u5DF2\u5B89\u88C5\u5728\u76EE\u6807\u8BA1\u7B97\u673A\u4E0A\u3002"},
        {"Missing_Prerequisite", "IRU03035: \u672A\u5728\u76EE\u6807\u8BA1\u7B97\u673A\u4E0A\u5B89\u88C5\u5FC5\u5907\u8F6F\u4EF6 {0}\u3002"},
        {"Port_Unavailable", "IRU03036: \u5FC5\u9700\u7AEF\u53E3 {0} \u4E0D\u53EF\u7528\u3002"},
        {"File_Read_Failed", "IRU03037: \u90E8\u7F72\u7A0B\u5E8F\u65E0\u6CD5\u8BFB\u53D6\u6587\u4EF6 {0}\u3002"},
        {"File_Update_Failed", "IRU03038: \u90E8\u7F72\u7A0B\u5E8F\u65E0\u6CD5\u66F4\u65B0\u6587\u4EF6 {0}\u3002"},
        {"Group_User_Create_Failed", "IRU03039: \u90E8\u7F72\u7A0B\u5E8F\u65E0\u6CD5\u521B\u5EFA\u7528\u6237\u6216\u7EC4\u3002"},
        {"Not_Enough_Space", "IRU03040: {0} \u4E0A\u6CA1\u6709\u8DB3\u591F\u7684\u53EF\u7528\u78C1\u76D8\u7A7A\u95F4\u7528\u4E8E\u5B89\u88C5\u3002"},
        {"Invalid_Path", "IRU03041: \u90E8\u7F72\u7A0B\u5E8F\u65E0\u6CD5\u5199\u5165\u8DEF\u5F84 {0}\u3002"},
        {"Install_Conflict", "IRU03042: \u65E0\u6CD5\u5B89\u88C5 {0}\uFF0C\u56E0\u4E3A\u5DF2\u5B89\u88C5\u4E86 {1}\u3002"},
        {"Need Service Pack", "IRU03043: {0} \u9700\u8981 Windows NT Service Pack {1} \u6216\u66F4\u9AD8\u7248\u672C\u3002"},
        {"Svc_Pack_Number", "IRU03044: Windows NT Service Pack \u4E3A {0}\u3002"},        
        {"Cant_Get_SvcPk","IRU03045: \u5B89\u88C5\u7A0B\u5E8F\u65E0\u6CD5\u83B7\u53D6 Windows NT Service Pack \u53F7\u3002"},
        {"Not_Installed", "IRU03046: {0} \u672A\u5B89\u88C5\u3002"},
        {"Svc_Pack_Number_2k", "IRU03047: Windows 2000 Service Pack \u4E3A {0}\u3002"},
        {"Need_Service_Pack_2k","IRU03048: {0} \u9700\u8981 Windows 2000 Service Pack {1} \u6216\u66F4\u9AD8\u7248\u672C\u3002"},
        {"Cant_Get_SvcPk_2k","IRU03049: \u5B89\u88C5\u7A0B\u5E8F\u65E0\u6CD5\u83B7\u53D6 Windows 2000 Service Pack \u53F7\u3002"},
        {"File_Update_Success", "IRU03050: \u5DF2\u6210\u529F\u66F4\u65B0\u6587\u4EF6 {0}\u3002"},
        {"UserID_Password_Success", "IRU03051: \u5DF2\u6210\u529F\u521B\u5EFA\u6307\u5B9A\u7684\u7528\u6237\u6807\u8BC6 {0} \u548C\u5BC6\u7801\u3002"},
        {"UserID_Password_exist", "IRU03052: \u76EE\u6807\u8BA1\u7B97\u673A\u4E0A\u5DF2\u5B58\u5728\u7528\u6237\u6807\u8BC6 {0} \u548C\u5BC6\u7801\u3002"},
        {"File_Copy_Success", "IRU03053: \u5DF2\u6210\u529F\u5C06\u6587\u4EF6 {0} \u590D\u5236\u5230\u4F4D\u7F6E {1}\u3002"},
        {"File_Copy_Failed", "IRU03054: \u65E0\u6CD5\u5C06\u6587\u4EF6 {0} \u590D\u5236\u5230\u4F4D\u7F6E {1}\u3002"},
        {"Incorrect Invocation", "IRU03055: \u9519\u8BEF\u7684\u8C03\u7528\u3002"},
        {"Invalid User Password", "IRU03056: \u7528\u6237 {0} \u7684\u5BC6\u7801\u65E0\u6548\u3002"},
        {"IE6 not installed", "IRU03058: \u672A\u5B89\u88C5 Internet Explorer 6.0\u3002"},
        {"REQUIRED_VERSION_PRODUCT", "IRU03059: \u81F3\u5C11\u9700\u8981 {0} V{1}\u3002"},
    
        {"BACK_LEVEL_JSDT", "IRU03800: \u65B9\u6CD5 {0} \u5728\u89C4\u8303 V{1} \u4E2D\u4E0D\u53EF\u7528\u3002"},
        {"BACK_LEVEL_DEPLOYER", "IRU03801: \u65B9\u6CD5 {0} \u5728\u5F53\u524D\u90E8\u7F72\u5411\u5BFC\u89C4\u8303\u7248\u672C\u4E2D\u4E0D\u53EF\u7528\u3002\u4E3A\u786E\u4FDD\u6210\u529F\uFF0C\u8BF7\u4F7F\u7528\u5177\u6709\u89C4\u8303 V{1} \u6216\u66F4\u9AD8\u7248\u672C\u7684\u90E8\u7F72\u5411\u5BFC\u3002"},
        {"LOG_FILE_APPEND_BEGIN", "\n******************************************************************************************************\n*** IRU03802: \u65E5\u5FD7\u6587\u4EF6 {0} \u7684\u5F00\u59CB\n******************************************************************************************************\n"},
        {"LOG_FILE_APPEND_END", "\n******************************************************************************************************\n*** IRU03803: \u65E5\u5FD7\u6587\u4EF6 {0} \u7ED3\u675F\n******************************************************************************************************"},
        {"Instance_Exists", "CBN01000: \u8BF7\u6C42\u7684 DB2 \u5B9E\u4F8B\u540D\u79F0 {0} \u5DF2\u5B58\u5728\u3002"},
        {"New_Inst_Name", "CBN01001: \u8BF7\u4E3A DB2 \u5B9E\u4F8B\u6307\u5B9A\u65B0\u7684\u7528\u6237\u540D\uFF0C\u7136\u540E\u91CD\u8BD5\u5B89\u88C5\u3002"},
        {"WebSphere failure", "CBN01100: IBM WebSphere Application Server \u5B89\u88C5\u5931\u8D25\u3002"},
        {"WAS Fixpack complete", "CBN01101: WebSphere \u4FEE\u8BA2\u5305 4 \u5B89\u88C5\u5B8C\u6210\u3002"},
        {"Upgrading WAS", "CBN01102: \u6B63\u5728\u66F4\u65B0 WebSphere Application Server..."},
        {"Copying JDK files", "CBN01103: \u6B63\u5728\u5C06 JDK \u6587\u4EF6\u590D\u5236\u5230\u5347\u7EA7\u4F4D\u7F6E..."},
        {"Upgrading JDK", "CBN01104: \u6B63\u5728\u5347\u7EA7 JDK..."},
        {"Copying upgraded JDK Files", "CBN01105: \u6B63\u5728\u590D\u5236\u5347\u7EA7\u7684 JDK \u6587\u4EF6..."},
        {"Cleaning up JDK", "CBN01106: \u6B63\u5728\u6E05\u9664 JDK \u5347\u7EA7\u6587\u4EF6..."},
        {"IHS_not_installed", "CBN01107: IBM HTTP Server 1.3.12 \u672A\u5B89\u88C5\u3002"},
        {"Installing servlet files", "CBN01108: \u6B63\u5728\u5C06 servlet \u6587\u4EF6\u5B89\u88C5\u5230 {0}\u3002"},
        
        
        {"Upgrading_JDBC_driver", "CBN01200: \u6B63\u5728\u5347\u7EA7 DB2 JDBC \u9A71\u52A8\u7A0B\u5E8F..."},
        {"Installing_WAS_fixpack", "CBN01201: \u6B63\u5728\u5E94\u7528 WebSphere Application Server Advanced Edition 4.0 \u4FEE\u8BA2\u5305 2..."},
        {"WAS_fixpack_failure", "CBN01202: WebSphere Application Server Advanced Edition 4.0 \u4FEE\u8BA2\u5305 2 \u5B89\u88C5\u5931\u8D25\u3002"},
        {"Upgrading_IHS", "CBN01203: \u6B63\u5728\u5347\u7EA7 IHS..."},
        {"Installing_GSKIT", "CBN01204: \u6B63\u5728\u5B89\u88C5 GSKIT..."},
        {"Installing_Connector_Arch", "CBN01205: \u6B63\u5728\u5B89\u88C5 Connector Architecture for WAS 4.0.2..."},
        {"WAS_402_Fixpack_complete", "CBN01206: WebSphere \u4FEE\u8BA2\u5305 4 \u5B89\u88C5\u5B8C\u6210\u3002"},
        
        {"Starting App Server", "CBN01300: \u6B63\u5728\u542F\u52A8 {0} Application Server\u3002"},
        {"Starting Enterprise App", "CBN01301: \u6B63\u5728\u542F\u52A8 {0} Enterprise Application\u3002"},
        
        {"INSTALL_TPWS_END_POINT", "CBN01400: \u6B63\u5728\u5C06 Install Touch Point Web Service \u7ED3\u675F\u70B9\u66F4\u6539\u4E3A {0}\u3002"},
        {"INVOKING_PROXY", "CBN01401: Install Touch Point Web Service \u4EE3\u7406\u6B63\u5728\u542F\u52A8\u3002"},
        {"STATUS_RETURNED", "CBN01402: Install Touch Point Web Service \u8FD4\u56DE\u4EE5\u4E0B\u72B6\u6001\uFF1A{0}\u3002"},
        {"INSTALL_TPWS_SUCCESSFUL", "CBN01403: Install Touch Point Web Service \u5DF2\u6210\u529F\u3002"},
        {"INSTALL_TPWS_FAILED", "CBN01404: Install Touch Point Web Service \u5931\u8D25\uFF0C\u53D1\u751F\u4EE5\u4E0B\u5F02\u5E38\uFF1A{0}\u3002"},
        {"JARNAME_NOT_SPECIFIED", "CBN01405: \u5728\u5E94\u7528\u7A0B\u5E8F\u90E8\u7F72\u52A0\u901F\u5668\u4E2D\u672A\u6307\u5B9A JAR \u6587\u4EF6\u540D\u3002"},

        {"COMMAND_INVOKED", "IRU10000: \u53D1\u51FA\u4E86\u4EE5\u4E0B\u547D\u4EE4\uff1a{0}"},
        {"LOG_FILE_NOT_FOUND", "IRU10032: \u672A\u627E\u5230\u65E5\u5FD7\u6587\u4EF6 {0}"},
        {"FILE_NOT_FOUND", "IRU10036: \u672A\u627E\u5230\u6587\u4EF6 {0}"},
        {"DIRECTORY_NOT_FOUND", "IRU10037: \u672A\u627E\u5230\u76EE\u5F55 {0}"},
        {"EXCEPTION", "IRU03805: \u53D1\u751F\u5F02\u5E38\u3002\n \u5F02\u5E38\uFF1A{0}"},
        {"COMMAND_BUILT", "IRU03806: \u4E3A {0} \u6784\u5EFA\u4E86\u547D\u4EE4"},
        {"COMMAND_OUTPUT", "IRU03807: \u547D\u4EE4\u751F\u6210\u4E86\u4EE5\u4E0B\u8F93\u51FA\uFF1A{0}"},        
        {"COMMAND_RETURN_CODE", "IRU03808: \u8FDB\u7A0B\u8FD4\u56DE\u4EE5\u4E0B RC\uFF1A{0}"},
        {"WAS_NON_EXPRESS_VERSION", "IRU03809: \u5728\u8BA1\u7B97\u673A\u4E0A\u68C0\u6D4B\u5230\u53E6\u4E00\u4E2A WebSphere Application Server \u4EA7\u54C1\u3002"},
        {"READ_FILE_ERROR", "IRU03810: \u8BFB\u53D6\u6587\u4EF6 {0} \u65F6\u51FA\u9519 \n {1}\u3002"},
        {"WAS_PARTIAL_INSTALLATION", "IRU03811: WebSphere Application Server - Express {0} \u5B89\u88C5\u90E8\u5206\u6210\u529F\uFF1A\u5B89\u88C5\u5DF2\u5B8C\u6210\uFF0C\u4F46\u5E76\u975E\u6240\u6709\u6587\u4EF6\u90FD\u6B63\u786E\u914D\u7F6E\u3002\u8BF7\u67E5\u770B\u65E5\u5FD7\u6587\u4EF6\u4EE5\u83B7\u53D6\u66F4\u591A\u7684\u8BE6\u7EC6\u4FE1\u606F\u3002"},
        {"RETURN_VALUE", "IRU03812: \u8FD4\u56DE\u503C = "},
    };
    
    /**
     * Called by ListResourceBundle when it first loads its lookup map. Each row must be a
     * two-element pair of a String key and a non-null value, because a null key or value makes
     * loading fail with a NullPointerException. If a key appeared twice, the later row would
     * overwrite the earlier one in the map. For example, a lookup of "Install_Failed" yields the
     * IRU03033 template, with {0} left for the caller.
     */
    @TraceThisJP
    public Object[][] getContents() {
        // Returns the shared array itself rather than a copy. Once the bundle has built its cached
        // map, later changes to the array do not reach lookups on that bundle instance, but they
        // would reach any instance that loads after them.
        return messages;
    }

    /**
     * Gives static access to the same key and template pairs without ResourceBundle.getBundle or
     * any locale resolution. A caller that uses it always gets this Chinese table, whatever the
     * default locale is. It suits callers that iterate over every entry or merge the table with
     * other tables.
     */
    @TraceThisJP
    public static Object[][] getMessages() {
        // Hands back the same mutable array that getContents uses. The final modifier fixes only
        // the field's reference, so a caller that writes into a row changes what later readers of
        // the field and future bundle loads will see.
        return messages;
    }
}
