/*
 * Supplies Japanese text for installer and deployment status messages as a ListResourceBundle
 * whose static messages table pairs a String key with a message pattern. The class name's _ja
 * suffix is the naming ResourceBundle.getBundle uses to select it for a Japanese locale. Lookups
 * then reach the table through getContents, while getMessages hands the same table to code that
 * wants the raw pairs without going through ResourceBundle. Values begin with an IRU or CBN
 * message ID and may carry {0} and {1} placeholders, which the caller fills, for example with
 * MessageFormat; the bundle returns the patterns unformatted.
 */
package com.ibm.jsdt.support;

import java.util.ListResourceBundle;

/**
 * Japanese-language ListResourceBundle holding the messages
 * for the CBN component.
 */
public class CBN_SupportMessagesNls_ja extends ListResourceBundle
{
    /** copyright statement */
    private static final String copyright = "(C) Copyright IBM Corporation 2002, 2007. ";

    /**
     * This is the LA-specific messages array
     */
    static final Object[][] messages =
    {
             {"Install_Succeeded", "IRU03031: {0} \u306e\u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8\u304c\u6b63\u5e38\u7d42\u4e86\u3057\u307e\u3057\u305f\u3002"},   //$NON-NLS-1$
             {"Install_InProgress", "IRU03032: {0} \u306e\u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8\u304c\u9032\u884c\u4e2d\u3067\u3059\u3002"},       //$NON-NLS-1$
             {"Install_Failed", "IRU03033: \u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8\u304c {0} \u3067\u5931\u6557\u3057\u307e\u3057\u305f\u3002"},                      //$NON-NLS-1$
             {"Already_Installed", "IRU03034: {0} \u306f\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30b3\u30f3\u30d4\u30e5\u30fc\u30bf\u30fc\u306b\u65e2\u306b\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u3055\u308c\u3066\u3044\u307e\u3059\u3002"},   //$NON-NLS-1$
             {"Missing_Prerequisite", "IRU03035: \u524d\u63d0\u6761\u4ef6 {0} \u306f\u3001\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30b3\u30f3\u30d4\u30e5\u30fc\u30bf\u30fc\u306b\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002"}, //$NON-NLS-1$
             {"Port_Unavailable", "IRU03036: \u5fc5\u8981\u306a\u30dd\u30fc\u30c8 {0} \u306f\u4f7f\u7528\u3067\u304d\u307e\u305b\u3093\u3002"},         //$NON-NLS-1$
             {"File_Read_Failed", "IRU03037: Deployer \u306f\u30d5\u30a1\u30a4\u30eb {0} \u3092\u8aad\u307f\u53d6\u308c\u307e\u305b\u3093\u3067\u3057\u305f\u3002"},           //$NON-NLS-1$
             {"File_Update_Failed", "IRU03038: Deployer \u306f\u30d5\u30a1\u30a4\u30eb {0} \u3092\u66f4\u65b0\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002"}, //$NON-NLS-1$
             {"Group_User_Create_Failed", "IRU03039: Deployer \u306f\u3001\u30e6\u30fc\u30b6\u30fc\u307e\u305f\u306f\u30b0\u30eb\u30fc\u30d7\u3092\u4f5c\u6210\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002"}, //$NON-NLS-1$
             {"Not_Enough_Space", "IRU03040: \u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u306b\u4f7f\u7528\u53ef\u80fd\u306a\u5341\u5206\u306a\u30d5\u30ea\u30fc\u30fb\u30c7\u30a3\u30b9\u30af\u30fb\u30b9\u30da\u30fc\u30b9\u304c {0} \u306b\u3042\u308a\u307e\u305b\u3093\u3002"}, //$NON-NLS-1$
             {"Invalid_Path", "IRU03041: Deployer \u306f\u3001\u30d1\u30b9 {0} \u306b\u66f8\u304d\u8fbc\u3081\u307e\u305b\u3093\u3002"},                  //$NON-NLS-1$
             {"Install_Conflict", "IRU03042: {1} \u304c\u65e2\u306b\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u3055\u308c\u3066\u3044\u308b\u305f\u3081\u3001{0} \u3092\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002"}, //$NON-NLS-1$
             {"Need Service Pack", "IRU03043: {0} \u306b\u306f\u3001Windows NT Service Pack {1} \u4ee5\u964d\u304c\u5fc5\u8981\u3067\u3059\u3002"},//$NON-NLS-1$
             {"Svc_Pack_Number", "IRU03044: Windows NT Service Pack \u306f {0} \u3067\u3059\u3002"},            //$NON-NLS-1$
             {"Cant_Get_SvcPk", "IRU03045: \u30a4\u30f3\u30b9\u30c8\u30fc\u30e9\u30fc\u306f\u3001Windows NT Service Pack \u756a\u53f7\u3092\u53d6\u5f97\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002"},            //$NON-NLS-1$
             {"Not_Installed", "IRU03046: {0} \u304c\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002"},                      //$NON-NLS-1$
             {"Svc_Pack_Number_2k", "IRU03047: Windows 2000 Service Pack \u306f {0} \u3067\u3059\u3002"},          //$NON-NLS-1$
             {"Need_Service_Pack_2k", "IRU03048: {0} \u306b\u306f\u3001Windows 2000 Service Pack {1} \u4ee5\u964d\u304c\u5fc5\u8981\u3067\u3059\u3002"}, //$NON-NLS-1$
             {"Cant_Get_SvcPk_2k", "IRU03049: \u30a4\u30f3\u30b9\u30c8\u30fc\u30e9\u30fc\u306f\u3001Windows 2000 Service Pack \u756a\u53f7\u3092\u53d6\u5f97\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002"},           //$NON-NLS-1$
             {"File_Update_Success", "IRU03050: \u30d5\u30a1\u30a4\u30eb {0} \u306f\u6b63\u5e38\u306b\u66f4\u65b0\u3055\u308c\u307e\u3057\u305f\u3002"},   //$NON-NLS-1$
             {"UserID_Password_Success", "IRU03051: \u6307\u5b9a\u3055\u308c\u305f\u30e6\u30fc\u30b6\u30fc ID {0} \u304a\u3088\u3073\u30d1\u30b9\u30ef\u30fc\u30c9\u304c\u3001\u6b63\u5e38\u306b\u4f5c\u6210\u3055\u308c\u307e\u3057\u305f\u3002"},      //$NON-NLS-1$
             {"UserID_Password_exist", "IRU03052: \u6307\u5b9a\u3055\u308c\u305f\u30e6\u30fc\u30b6\u30fc ID {0} \u304a\u3088\u3073\u30d1\u30b9\u30ef\u30fc\u30c9\u306f\u3001\u65e2\u306b\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30b3\u30f3\u30d4\u30e5\u30fc\u30bf\u30fc\u306b\u5b58\u5728\u3057\u3066\u3044\u307e\u3059\u3002"}, //$NON-NLS-1$
             {"File_Copy_Success", "IRU03053: \u30d5\u30a1\u30a4\u30eb {0} \u306f\u3001\u5834\u6240 {1} \u306b\u6b63\u5e38\u306b\u30b3\u30d4\u30fc\u3055\u308c\u307e\u3057\u305f\u3002"}, //$NON-NLS-1$
             {"File_Copy_Failed", "IRU03054: \u30d5\u30a1\u30a4\u30eb {0} \u3092\u5834\u6240 {1} \u306b\u30b3\u30d4\u30fc\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002"}, //$NON-NLS-1$
             {"Incorrect Invocation", "IRU03055: \u547c\u3073\u51fa\u3057\u304c\u6b63\u3057\u304f\u3042\u308a\u307e\u305b\u3093\u3002"},   //$NON-NLS-1$
             {"Invalid User Password", "IRU03056: \u30e6\u30fc\u30b6\u30fc {0} \u306e\u30d1\u30b9\u30ef\u30fc\u30c9\u304c\u7121\u52b9\u3067\u3059\u3002"},   //$NON-NLS-1$
             {"IE6 not installed", "IRU03058: Internet Explorer 6.0 \u304c\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002"},            //$NON-NLS-1$
             {"REQUIRED_VERSION_PRODUCT", "IRU03059: \u6700\u4f4e\u3067\u3082 {0} \u306e\u30d0\u30fc\u30b8\u30e7\u30f3 {1} \u304c\u5fc5\u8981\u3067\u3059\u3002"},             //$NON-NLS-1$
             {"BACK_LEVEL_JSDT", "IRU03800: \u30e1\u30bd\u30c3\u30c9 {0} \u306f Specification \u30d0\u30fc\u30b8\u30e7\u30f3 {1} \u3068\u306f\u4f7f\u7528\u3067\u304d\u307e\u305b\u3093\u3002"},             //$NON-NLS-1$
             {"BACK_LEVEL_DEPLOYER", "IRU03801: \u30e1\u30bd\u30c3\u30c9 {0} \u306f\u73fe\u5728\u306e\u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8\u30fb\u30a6\u30a3\u30b6\u30fc\u30c9\u306e Specification \u30d0\u30fc\u30b8\u30e7\u30f3\u3068\u306f\u4f7f\u7528\u3067\u304d\u307e\u305b\u3093\u3002 \u6b63\u5e38\u306b\u5b9f\u884c\u3059\u308b\u306b\u306f\u3001\u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8\u30fb\u30a6\u30a3\u30b6\u30fc\u30c9\u3092 Specification \u30d0\u30fc\u30b8\u30e7\u30f3 {1} \u4ee5\u964d\u3067\u4f7f\u7528\u3057\u3066\u304f\u3060\u3055\u3044\u3002"}, //$NON-NLS-1$
             {"LOG_FILE_APPEND_BEGIN", "\n******************************************************************************************************\n*** IRU03802: \u30ed\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u306e\u958b\u59cb {0}\n******************************************************************************************************\n"}, //$NON-NLS-1$     
             {"LOG_FILE_APPEND_END", "\n******************************************************************************************************\n*** IRU03803: \u30ed\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u306e\u7d42\u308f\u308a {0}\n******************************************************************************************************"}, //$NON-NLS-1$
             {"Instance_Exists", "CBN01000: \u8981\u6c42\u3055\u308c\u305f DB2 \u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u540d {0} \u306f\u65e2\u306b\u5b58\u5728\u3057\u3066\u3044\u307e\u3059\u3002"}, //$NON-NLS-1$
             {"New_Inst_Name", "CBN01001: DB2 \u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u306e\u65b0\u898f\u30e6\u30fc\u30b6\u30fc\u540d\u3092\u6307\u5b9a\u3057\u3066\u3001\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u3092\u518d\u8a66\u884c\u3057\u3066\u304f\u3060\u3055\u3044\u3002"}, //$NON-NLS-1$
             {"WebSphere failure", "CBN01100: IBM WebSphere Application Server \u306f\u6b63\u5e38\u306b\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u3055\u308c\u307e\u305b\u3093\u3067\u3057\u305f\u3002"}, //$NON-NLS-1$
             {"WAS Fixpack complete", "CBN01101: WebSphere \u30d5\u30a3\u30c3\u30af\u30b9\u30d1\u30c3\u30af 4 \u306e\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u304c\u5b8c\u4e86\u3057\u307e\u3057\u305f\u3002"}, //$NON-NLS-1$
             {"Upgrading WAS", "CBN01102: WebSphere Application Server \u306e\u30a2\u30c3\u30d7\u30b0\u30ec\u30fc\u30c9\u4e2d..."}, //$NON-NLS-1$     
             {"Copying JDK files", "CBN01103: \u30a2\u30c3\u30d7\u30b0\u30ec\u30fc\u30c9\u5834\u6240\u306b JDK \u30d5\u30a1\u30a4\u30eb\u3092\u30b3\u30d4\u30fc\u4e2d..."}, //$NON-NLS-1$
             {"Upgrading JDK", "CBN01104: JDK \u306e\u30a2\u30c3\u30d7\u30b0\u30ec\u30fc\u30c9\u4e2d..."}, //$NON-NLS-1$
             {"Copying upgraded JDK Files", "CBN01105: \u30a2\u30c3\u30d7\u30b0\u30ec\u30fc\u30c9\u3057\u305f JDK \u30d5\u30a1\u30a4\u30eb\u306e\u30b3\u30d4\u30fc\u4e2d..."}, //$NON-NLS-1$
             {"Cleaning up JDK", "CBN01106: JDK \u30a2\u30c3\u30d7\u30b0\u30ec\u30fc\u30c9\u30fb\u30d5\u30a1\u30a4\u30eb\u306e\u30af\u30ea\u30fc\u30f3\u30a2\u30c3\u30d7\u4e2d..."}, //$NON-NLS-1$
             {"IHS_not_installed", "CBN01107: IBM HTTP Server 1.3.12 \u304c\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002"}, //$NON-NLS-1$
             {"Installing servlet files", "CBN01108: \u30b5\u30fc\u30d6\u30ec\u30c3\u30c8\u30fb\u30d5\u30a1\u30a4\u30eb\u3092 {0} \u306b\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u4e2d\u3002"}, //$NON-NLS-1$
             {"Upgrading_JDBC_driver", "CBN01200: DB2 JDBC \u30c9\u30e9\u30a4\u30d0\u30fc\u306e\u30a2\u30c3\u30d7\u30b0\u30ec\u30fc\u30c9\u4e2d..."}, //$NON-NLS-1$
             {"Installing_WAS_fixpack", "CBN01201: WebSphere Application Server \u30a2\u30c9\u30d0\u30f3\u30b9\u30c8\u7248 4.0 \u30d5\u30a3\u30c3\u30af\u30b9\u30d1\u30c3\u30af 2 \u3092\u9069\u7528\u4e2d..."}, //$NON-NLS-1$
             {"WAS_fixpack_failure", "CBN01202: WebSphere Application Server \u30a2\u30c9\u30d0\u30f3\u30b9\u30c8\u7248 4.0 \u30d5\u30a3\u30c3\u30af\u30b9\u30d1\u30c3\u30af 2 \u306f\u3001\u6b63\u5e38\u306b\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u3055\u308c\u307e\u305b\u3093\u3067\u3057\u305f\u3002"}, //$NON-NLS-1$
             {"Upgrading_IHS", "CBN01203: IHS \u306e\u30a2\u30c3\u30d7\u30b0\u30ec\u30fc\u30c9\u4e2d..."}, //$NON-NLS-1$
             {"Installing_GSKIT", "CBN01204: GSKIT \u306e\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u4e2d..."}, //$NON-NLS-1$
             {"Installing_Connector_Arch", "CBN01205: WAS 4.0.2 \u7528\u30b3\u30cd\u30af\u30bf\u30fc\u30fb\u30a2\u30fc\u30ad\u30c6\u30af\u30c1\u30e3\u30fc\u306e\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u4e2d..."}, //$NON-NLS-1$
             {"WAS_402_Fixpack_complete", "CBN01206: WebSphere \u30d5\u30a3\u30c3\u30af\u30b9\u30d1\u30c3\u30af 4 \u306e\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u304c\u5b8c\u4e86\u3057\u307e\u3057\u305f\u3002"}, //$NON-NLS-1$
             {"Starting App Server", "CBN01300: {0} \u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b5\u30fc\u30d0\u30fc\u3092\u958b\u59cb\u4e2d\u3002"}, //$NON-NLS-1$
             {"Starting Enterprise App", "CBN01301: {0} \u30a8\u30f3\u30bf\u30fc\u30d7\u30e9\u30a4\u30ba\u30fb\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u3092\u958b\u59cb\u4e2d\u3002"}, //$NON-NLS-1$
             {"INSTALL_TPWS_END_POINT",         "CBN01400: Install Touch Point Web Service \u306e\u30a8\u30f3\u30c9\u30dd\u30a4\u30f3\u30c8\u3092 {0} \u306b\u5909\u66f4\u4e2d\u3002 "}, //$NON-NLS-1$
             {"INVOKING_PROXY",                 "CBN01401: Install Touch Point Web Service \u30d7\u30ed\u30ad\u30b7\u30fc\u3092\u958b\u59cb\u4e2d\u3067\u3059\u3002"}, //$NON-NLS-1$
             {"STATUS_RETURNED",                "CBN01402: Install Touch Point Web Service \u304b\u3089\u3001\u72b6\u6cc1\u300c{0}\u300d\u304c\u623b\u3055\u308c\u307e\u3057\u305f\u3002" }, //$NON-NLS-1$
             {"INSTALL_TPWS_SUCCESSFUL",        "CBN01403: Install Touch Point Web Service \u304c\u6b63\u5e38\u306b\u7d42\u4e86\u3057\u307e\u3057\u305f\u3002"}, //$NON-NLS-1$
             {"INSTALL_TPWS_FAILED",            "CBN01404: Install Touch Point Web Service \u304c\u3001\u4f8b\u5916\u300c{0}\u300d\u306b\u3088\u308a\u5931\u6557\u3057\u307e\u3057\u305f \u3002"}, //$NON-NLS-1$
             {"JARNAME_NOT_SPECIFIED",          "CBN01405: JAR \u30d5\u30a1\u30a4\u30eb\u540d\u304c\u3001\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8\u30fb\u30a2\u30af\u30bb\u30e9\u30ec\u30fc\u30bf\u30fc\u3067\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002"}, //$NON-NLS-1$
             {"COMMAND_INVOKED",              "IRU10000: \u4ee5\u4e0b\u306e\u30b3\u30de\u30f3\u30c9\u304c\u5b9f\u884c\u3055\u308c\u307e\u3057\u305f\u3002{0}"},          // $NON-NLS-1$
             {"LOG_FILE_NOT_FOUND",           "IRU10032: \u30ed\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb {0} \u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093"},       // $NON-NLS-1$
             {"FILE_NOT_FOUND",          "IRU10036: \u30d5\u30a1\u30a4\u30eb {0} \u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093"},       // $NON-NLS-1$
             {"DIRECTORY_NOT_FOUND",          "IRU10037: \u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u30fc {0} \u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093"},             // $NON-NLS-1$
             {"EXCEPTION",             "IRU03805: \u4f8b\u5916\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002\n \u4f8b\u5916: {0}"},                  // $NON-NLS-1$
             {"COMMAND_BUILT",                "IRU03806: \u3053\u306e\u30b3\u30de\u30f3\u30c9\u306f {0} \u7528\u306b\u4f5c\u6210\u3055\u308c\u3066\u3044\u307e\u3059"},           // $NON-NLS-1$
             {"COMMAND_OUTPUT",               "IRU03807: \u30b3\u30de\u30f3\u30c9\u306b\u3088\u308a\u6b21\u306e\u51fa\u529b\u304c\u751f\u6210\u3055\u308c\u307e\u3057\u305f: {0}"},           // $NON-NLS-1$
             {"COMMAND_RETURN_CODE",          "IRU03808: \u30d7\u30ed\u30bb\u30b9\u306f\u6b21\u306e\u623b\u308a\u30b3\u30fc\u30c9\u3092\u623b\u3057\u307e\u3057\u305f: {0}"},           // $NON-NLS-1$
             {"WAS_NON_EXPRESS_VERSION",      "IRU03809: \u5225\u306e WebSphere Application Server \u88fd\u54c1\u304c\u30b3\u30f3\u30d4\u30e5\u30fc\u30bf\u30fc\u4e0a\u3067\u691c\u51fa\u3055\u308c\u307e\u3057\u305f\u3002"},           // $NON-NLS-1$
             {"READ_FILE_ERROR",              "IRU03810: \u6b21\u306e\u30d5\u30a1\u30a4\u30eb\u306e\u8aad\u307f\u53d6\u308a\u30a8\u30e9\u30fc\u3067\u3059: {0} \n {1}\u3002"},       // $NON-NLS-1$
             {"WAS_PARTIAL_INSTALLATION",     "IRU03811: WebSphere Application Server - Express {0} \u306e\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u304c\u4e00\u90e8\u3057\u304b\u6210\u529f\u3057\u3066\u3044\u307e\u305b\u3093\u3002\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u306f\u5b8c\u4e86\u3057\u307e\u3057\u305f\u304c\u3001\u3059\u3079\u3066\u306e\u30d5\u30a1\u30a4\u30eb\u304c\u6b63\u3057\u304f\u69cb\u6210\u3055\u308c\u3066\u3044\u308b\u308f\u3051\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002 \u8a73\u7d30\u3092\u30ed\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u3067\u78ba\u8a8d\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},            // $NON-NLS-1$
         {"RETURN_VALUE",              "IRU03812: \u623b\u308a\u5024 = "},         // $NON-NLS-1$
    };
    /**
     * Returns the list of key/resource value pairs contained in LA-specific resource bundle
     *
     * @return      Object[][]  the list of messages
     */
    public Object[][] getContents()
    {
        // ListResourceBundle calls this on the first lookup and copies each key/value row into its
        // own lookup map, so later getString calls on this bundle do not read the array again.
        // Each row must hold exactly a String key followed by a non-null value, since the base
        // class rejects a null key or value with a NullPointerException. If the same key appears
        // twice, the row later in the table is the one stored. Keys containing spaces, such as
        // "Need Service Pack", are ordinary String keys and must be passed with exactly that
        // spelling.
        return messages;
    }

    /**
     * Returns the list of key/resource value pairs contained in LA-specific resource bundle
     *
     * @return      Object[][]  the list of messages
     */
    public static Object[][] getMessages()
    {
        // Returns the very array that getContents returns, not a copy, so both routes see the same
        // rows and any change made through one is visible through the other. Callers get
        // unformatted patterns: a value such as the EXCEPTION entry still holds its literal {0}
        // and embedded newline, and RETURN_VALUE ends after its equals sign, so the caller appends
        // the value itself.
        return messages;
    }
}
