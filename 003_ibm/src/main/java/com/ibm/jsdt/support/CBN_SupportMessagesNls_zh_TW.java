package com.ibm.jsdt.support;

import java.util.ListResourceBundle;

/**
 * Traditional Chinese (Taiwan) table for the support messages. ResourceBundle chooses it for the
 * zh_TW locale because of the _zh_TW suffix on the class name. The class must keep that suffix,
 * and stay in the same package as the base bundle it translates, to be found.
 */
public class CBN_SupportMessagesNls_zh_TW extends ListResourceBundle {

    private static final String copyright = "(C) Copyright IBM Corporation 2002, 2007. ";

    /**
     * 
     * Constructor for CBN_SupportMessagesNls_zh_TW.
     * 
     */
    public CBN_SupportMessagesNls_zh_TW() {
        super();
    }

    /**
     * Hands ListResourceBundle the shared static table itself, not a copy. The bundle reads it
     * into its own lookup map on the first key access. Every key and every text must be non-null,
     * or that load throws NullPointerException.
     */
    public Object[][] getContents() {
        return messages;
    }

    /**
     * Each row is {key, localized text}. Callers look entries up by the key, so keys must match
     * the base bundle's keys exactly, including case and embedded spaces as in "Need Service
     * Pack". Only the second element is translated. The ID at the start of each text (IRU… or
     * CBN…) is kept as is. {0} and {1} are positional arguments filled in by the caller, so a
     * translation may move them but must keep their numbers. Rows such as Install_Conflict and
     * File_Copy_Success need two arguments. LOG_FILE_APPEND_BEGIN and LOG_FILE_APPEND_END stay in
     * English and carry their own newlines and asterisk banner. END has no trailing newline, so
     * the next log output continues on the banner's last line unless the writer adds one.
     * EXCEPTION is two literals joined with +. That is a compile-time constant, so the table still
     * holds one string, with a newline before the second part. RETURN_VALUE has no placeholder, so
     * any value shown after it must be appended by the caller.
     */
    static final Object[][] messages = { { "Install_Succeeded", "IRU03031: {0} \u7684\u90E8\u7F72\u9806\u5229\u5B8C\u6210\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "Install_InProgress", "IRU03032: {0} \u7684\u90E8\u7F72\u6B63\u5728\u9032\u884C\u4E2D\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "Install_Failed", "IRU03033: {0} \u7684\u90E8\u7F72\u5931\u6557\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "Already_Installed", "IRU03034: {0} \u5DF2\u7D93\u5B89\u88DD\u5728\u76EE\u6A19\u96FB\u8166\u4E0A\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "Missing_Prerequisite", "IRU03035: \u76EE\u6A19\u96FB\u8166\u672A\u5B89\u88DD\u5FC5\u5099\u9805\u76EE {0}\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "Port_Unavailable", "IRU03036: \u7121\u6CD5\u4F7F\u7528\u5FC5\u8981\u57E0 {0}\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "File_Read_Failed", "IRU03037: \u300C\u90E8\u7F72\u7A0B\u5F0F\u300D\u7121\u6CD5\u8B80\u53D6\u6A94\u6848 {0}\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "File_Update_Failed", "IRU03038: \u300C\u90E8\u7F72\u7A0B\u5F0F\u300D\u7121\u6CD5\u66F4\u65B0\u6A94\u6848 {0}\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "Group_User_Create_Failed", "IRU03039: \u300C\u90E8\u7F72\u7A0B\u5F0F\u300D\u7121\u6CD5\u5EFA\u7ACB\u4F7F\u7528\u8005\u6216\u7FA4\u7D44\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "Not_Enough_Space", "IRU03040: {0} \u6C92\u6709\u8DB3\u5920\u7684\u53EF\u7528\u78C1\u789F\u7A7A\u9593\u53EF\u4F9B\u5B89\u88DD\u4F5C\u696D\u4F7F\u7528\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "Invalid_Path", "IRU03041: \u300C\u90E8\u7F72\u7A0B\u5F0F\u300D\u7121\u6CD5\u5BEB\u5165\u8DEF\u5F91 {0}\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "Install_Conflict", "IRU03042: \u7121\u6CD5\u5B89\u88DD {0}\uFF0C\u56E0\u70BA\u5DF2\u7D93\u5B89\u88DD {1}\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "Need Service Pack", "IRU03043: {0} \u9700\u8981 Windows NT Service Pack {1} \u6216\u66F4\u9AD8\u7248\u672C\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "Svc_Pack_Number", "IRU03044: Windows NT Service Pack \u662F {0}\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "Cant_Get_SvcPk", "IRU03045: \u5B89\u88DD\u7A0B\u5F0F\u7121\u6CD5\u53D6\u5F97 Windows NT Service Pack \u865F\u78BC\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "Not_Installed", "IRU03046: \u672A\u5B89\u88DD {0}\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "Svc_Pack_Number_2k", "IRU03047: Windows 2000 Service Pack \u662F {0}\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "Need_Service_Pack_2k", "IRU03048: {0} \u9700\u8981 Windows 2000 Service Pack {1} \u6216\u66F4\u9AD8\u7248\u672C\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "Cant_Get_SvcPk_2k", "IRU03049: \u5B89\u88DD\u7A0B\u5F0F\u7121\u6CD5\u53D6\u5F97 Windows 2000 Service Pack \u865F\u78BC\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "File_Update_Success", "IRU03050: \u5DF2\u9806\u5229\u66F4\u65B0\u6A94\u6848 {0}\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "UserID_Password_Success", "IRU03051: \u5DF2\u9806\u5229\u5EFA\u7ACB\u6307\u5B9A\u7684\u4F7F\u7528\u8005 ID {0} \u53CA\u5BC6\u78BC\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "UserID_Password_exist", "IRU03052: \u6307\u5B9A\u7684\u4F7F\u7528\u8005 ID {0} \u53CA\u5BC6\u78BC\u5DF2\u7D93\u5B58\u5728\u65BC\u76EE\u6A19\u96FB\u8166\u4E0A\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "File_Copy_Success", "IRU03053: {0} \u6A94\u6848\u5DF2\u9806\u5229\u8907\u88FD\u5230 {1} \u4F4D\u7F6E\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "File_Copy_Failed", "IRU03054: {0} \u6A94\u6848\u7121\u6CD5\u8907\u88FD\u5230 {1} \u4F4D\u7F6E\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "Incorrect Invocation", "IRU03055: \u547C\u53EB\u4E0D\u6B63\u78BA\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "Invalid User Password", "IRU03056: \u4F7F\u7528\u8005 {0} \u7684\u5BC6\u78BC\u7121\u6548\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.

    { "IE6 not installed", "IRU03058: \u672A\u5B89\u88DD Internet Explorer 6.0\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.

    { "REQUIRED_VERSION_PRODUCT", "IRU03059: \u6700\u5C11\u9700\u8981 {0} {1} \u7248\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "BACK_LEVEL_JSDT", "IRU03800: \u65B9\u6CD5 {0} \u7121\u6CD5\u8207\u300C\u898F\u683C-\u7248\u672C\u300D{1} \u642D\u914D\u4F7F\u7528\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "BACK_LEVEL_DEPLOYER", "IRU03801: \u65B9\u6CD5 {0} \u7121\u6CD5\u8207\u73FE\u884C\u300C\u90E8\u7F72\u300D\u7CBE\u9748\u300C\u898F\u683C-\u7248\u672C\u300D\u642D\u914D\u4F7F\u7528\u3002\u78BA\u4FDD\u80FD\u9806\u5229\u4F7F\u7528\u300C\u898F\u683C-\u7248\u672C\u300D{1} \u6216\u66F4\u65B0\u7248\u672C\u7684\u300C\u90E8\u7F72\u300D\u7CBE\u9748\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "LOG_FILE_APPEND_BEGIN", "\n******************************************************************************************************\n*** IRU03802: Start of log file {0}\n******************************************************************************************************\n" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "LOG_FILE_APPEND_END", "\n******************************************************************************************************\n*** IRU03803: End of log file {0}\n******************************************************************************************************" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "Instance_Exists", "CBN01000: \u6240\u8981\u6C42\u7684 DB2 \u5BE6\u4F8B\u540D\u7A31 {0} \u5DF2\u7D93\u5B58\u5728\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "New_Inst_Name", "CBN01001: \u6307\u5B9A DB2 \u5BE6\u4F8B\u7684\u65B0\u4F7F\u7528\u8005\u540D\u7A31\uFF0C\u7136\u5F8C\u91CD\u8A66\u5B89\u88DD\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "WebSphere failure", "CBN01100: IBM WebSphere Application Server \u5B89\u88DD\u4E0D\u6210\u529F\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "WAS Fixpack complete", "CBN01101: WebSphere Fixpack 4 \u5B89\u88DD\u5B8C\u6210\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "Upgrading WAS", "CBN01102: \u6B63\u5728\u5347\u7D1A WebSphere Application Server..." }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "Copying JDK files", "CBN01103: \u6B63\u5C07 JDK \u6A94\u6848\u8907\u88FD\u5230\u5347\u7D1A\u4F4D\u7F6E..." }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "Upgrading JDK", "CBN01104: \u6B63\u5728\u5347\u7D1A JDK..." }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "Copying upgraded JDK Files", "CBN01105: \u6B63\u5728\u8907\u88FD\u5DF2\u5347\u7D1A\u7684 JDK \u6A94\u6848..." }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "Cleaning up JDK", "CBN01106: \u6B63\u5728\u6E05\u9664 JDK \u5347\u7D1A\u6A94\u6848..." }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "IHS_not_installed", "CBN01107: \u672A\u5B89\u88DD IBM HTTP Server 1.3.12\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "Installing servlet files", "CBN01108: \u6B63\u5728\u5C07 servlet \u6A94\u6848\u5B89\u88DD\u5230 {0}\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "Upgrading_JDBC_driver", "CBN01200: \u6B63\u5728\u5347\u7D1A DB2 JDBC \u9A45\u52D5\u7A0B\u5F0F..." }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "Installing_WAS_fixpack", "CBN01201: \u6B63\u5728\u5957\u7528 WebSphere Application Server Advanced Edition 4.0 Fixpack 2..." }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "WAS_fixpack_failure", "CBN01202: WebSphere Application Server Advanced Edition 4.0 Fixpack 2 \u5B89\u88DD\u4E0D\u6210\u529F\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "Upgrading_IHS", "CBN01203: \u6B63\u5728\u5347\u7D1A IHS..." }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "Installing_GSKIT", "CBN01204: \u6B63\u5728\u5B89\u88DD GSKIT..." }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "Installing_Connector_Arch", "CBN01205: \u6B63\u5728\u5B89\u88DD Connector Architecture for WAS 4.0.2 ..." }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "WAS_402_Fixpack_complete", "CBN01206: WebSphere Fixpack 4 \u5B89\u88DD\u5B8C\u6210\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "Starting App Server", "CBN01300: \u6B63\u5728\u555F\u52D5 {0} Application Server\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "Starting Enterprise App", "CBN01301: \u6B63\u5728\u555F\u52D5 {0} Enterprise Application\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "INSTALL_TPWS_END_POINT", "CBN01400: \u6B63\u5728\u5C07\u300C\u5B89\u88DD\u89F8\u63A7\u9EDE Web \u670D\u52D9\u300D\u7AEF\u9EDE\u8B8A\u66F4\u70BA {0}\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "INVOKING_PROXY", "CBN01401: \u6B63\u5728\u555F\u52D5\u300C\u5B89\u88DD\u89F8\u63A7\u9EDE Web \u670D\u52D9 Proxy\u300D\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "STATUS_RETURNED", "CBN01402: \u300C\u5B89\u88DD\u89F8\u63A7\u9EDE Web \u670D\u52D9\u300D\u50B3\u56DE\u4E0B\u5217\u72C0\u614B\uFF1A{0}\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "INSTALL_TPWS_SUCCESSFUL", "CBN01403: \u300C\u5B89\u88DD\u89F8\u63A7\u9EDE Web \u670D\u52D9\u300D\u9806\u5229\u5B8C\u6210\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "INSTALL_TPWS_FAILED", "CBN01404: \u300C\u5B89\u88DD\u89F8\u63A7\u9EDE Web \u670D\u52D9\u300D\u5931\u6557\uFF0C\u767C\u751F\u4E0B\u5217\u7570\u5E38\uFF1A{0}\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "JARNAME_NOT_SPECIFIED", "CBN01405: \u672A\u5728\u61C9\u7528\u7A0B\u5F0F\u90E8\u7F72\u52A0\u901F\u5668\u4E2D\u6307\u5B9A jar \u6A94\u540D\u7A31\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "COMMAND_INVOKED", "IRU10000: \u5DF2\u767C\u51FA\u4E0B\u5217\u6307\u4EE4\uFF1A{0}" }, // NON-NLS
    { "LOG_FILE_NOT_FOUND", "IRU10032: \u627E\u4E0D\u5230\u65E5\u8A8C\u6A94 {0}" }, // NON-NLS: This is a message ID.
    { "FILE_NOT_FOUND", "IRU10036: \u627E\u4E0D\u5230\u6A94\u6848 {0}" }, // NON-NLS: This is a message ID.
    { "DIRECTORY_NOT_FOUND", "IRU10037: \u627E\u4E0D\u5230\u76EE\u9304 {0}" }, // NON-NLS: This is a message ID.
    { "EXCEPTION", "IRU03805: \u767C\u751F\u7570\u5e38\u3002\n" + " \u7570\u5e38\u72c0\u6cc1\u70ba\uFF1A{0}" }, // NON-NLS: This is a message ID.
    { "COMMAND_BUILT", "IRU03806: \u5DF2\u5EFA\u7F6E {0} \u7684\u6307\u4EE4" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "COMMAND_OUTPUT", "IRU03807: \u6307\u4EE4\u7522\u751F\u4E0B\u5217\u8F38\u51FA\uFF1A{0}" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "COMMAND_RETURN_CODE", "IRU03808: \u7A0B\u5E8F\u50B3\u56DE RC\uFF1A{0}" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "WAS_NON_EXPRESS_VERSION", "IRU03809: \u5728\u96FB\u8166\u4E0A\u5075\u6E2C\u5230\u53E6\u4E00\u500B WebSphere Application Server \u7522\u54C1\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "READ_FILE_ERROR", "IRU03810: \u8B80\u53D6\u6A94\u6848 {0} \u6642\u767C\u751F\u932F\u8AA4 \n {1}\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "WAS_PARTIAL_INSTALLATION", "IRU03811: WebSphere Application Server - Express {0} \u5B89\u88DD\u53EA\u9806\u5229\u5B8C\u6210\u4E00\u90E8\u5206\uFF1A\u5B89\u88DD\u5DF2\u5B8C\u6210\uFF0C\u4F46\u672A\u6B63\u78BA\u914D\u7F6E\u6240\u6709\u6A94\u6848\u3002\u8ACB\u6AA2\u67E5\u65E5\u8A8C\u6A94\uFF0C\u4EE5\u53D6\u5F97\u8A73\u7D30\u8CC7\u6599\u3002" }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    { "RETURN_VALUE", "IRU03812: \u56DE\u8986\u503C = " }, //$NON-NLS-1$ //$NON-NLS-2$ // NON-NLS: This is a message ID.
    };

    /**
     * Static access to the same table without creating a bundle. It returns the live array, not a
     * copy. A change made through it is seen only by bundles that have not yet loaded their lookup
     * map.
     */
    public static Object[][] getMessages() {
        return messages;
    }
}
