/*
 * Holds one table of text entries, each a two-element row of lookup key then display string, and
 * merges it with the parent class's table into a single two-column array. getContents builds that
 * merged array on its first call and keeps it in the static field contents. Every later call on
 * any instance returns the same cached array. The parent's rows come first and this class's rows
 * follow in table order, so the result's length is the sum of both table lengths. Many display
 * strings contain markup such as html tags, "(~X)"-style markers, or numbered placeholders like
 * {0} and {1}; none of these are processed here.
 */
package com.ibm.jsdt.main;

/**
 * All default text included in the MainManager code.
 */
public class MainManagerNLS_zh extends MainManagerMessagesNLS_zh {
    /**
     * A private compile-time constant that none of the shown methods read. The trailing
     * //$NON-NLS-1$ marker follows the same convention as every table row: it tags the first
     * string literal on the line as one that is not to be translated.
     */
    static private final String copyright = "(C) Copyright IBM Corporation 1999, 2005. "; //$NON-NLS-1$
    /**
     * The marker number counts string literals from the left on its own line. In the table, a row
     * written on one line carries both //$NON-NLS-1$ and //$NON-NLS-2$ for its key and value. A
     * row split over two lines carries //$NON-NLS-1$ on each line, because each line then holds
     * only one literal. A new entry should follow the same pattern so that externalization tooling
     * treats it like its neighbours.
     */
    static private final String copyright1 = "5724-J10"; //$NON-NLS-1$

    /**
     * Resources
     */
    static final Object[][] resources = {
    { "Title", "\u90E8\u7F72\u5411\u5BFC" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "General Settings", "\u9996\u9009\u9879" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "Suite Installation", "\u89E3\u51B3\u65B9\u6848\u90E8\u7F72" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "IIASubTitle", "IBM Installation Agent" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Work title", "\u4F7F\u7528\u5B9A\u5236\u8F6F\u4EF6" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "KeyMakerTitle", "\u5BC6\u7801\u7BA1\u7406" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "InvalidFileNameTitleBar", "\u65E0\u6548\u6587\u4EF6\u540D" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "SaveAsTitleBar", "\u53E6\u5B58\u4E3A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "SaveTitleBar", "\u4FDD\u5B58" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Create a Group", "\u6DFB\u52A0\u7EC4" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Create a Group with a group name", "\u6DFB\u52A0\u7EC4 \uFF0D {0}" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "installation in progress", "\u6B63\u5728\u8FDB\u884C\u90E8\u7F72" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Stop Title", "\u505C\u6B62\u5F53\u524D\u90E8\u7F72" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "ActionHandler", "ActionHandler" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Client Limitation Exceeded", "\u8D85\u8FC7\u4E86\u5BA2\u6237\u673A\u9650\u5236" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Error in Configuration", "\u914D\u7F6E\u4E2D\u7684\u95EE\u9898" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Loading", "\u6B63\u5728\u88C5\u5165" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Delete Machines", "\u5220\u9664\u8BA1\u7B97\u673A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Delete Groups", "\u5220\u9664\u7EC4" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "FILE_NOT_FOUND", "\u672A\u627E\u5230\u6587\u4EF6" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Invalid Deployment Package Path Title", "\u65E0\u6548\u7684\u90E8\u7F72\u5305\u8DEF\u5F84" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "invale serfile", "\u65E0\u6548\u7684 .SER \u6587\u4EF6" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Machine Details", "\u8BA1\u7B97\u673A\u914D\u7F6E \uFF0D {0}" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Machine Software Config Title", "\u90E8\u7F72\u5411\u5BFC \uFF0D {0}" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Machine Details without hostname", "\u8BA1\u7B97\u673A\u914D\u7F6E" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Group_Title", "\u7EC4\u914D\u7F6E \uFF0D {0}" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Group_Title_No_Name", "\u7EC4\u914D\u7F6E" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Brazilian_Portuguese", "\u5DF4\u897F\u8461\u8404\u7259\u8BED" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Simplified_Chinese", "\u7B80\u4F53\u4E2D\u6587" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Traditional_Chinese", "\u7E41\u4F53\u4E2D\u6587" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Error", "\u9519\u8BEF" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Success", "\u6210\u529F" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Error in host name", "\u4E3B\u673A\u540D" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "License Agreement", "{0} \u8BB8\u53EF\u8BC1\u534F\u8BAE" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Error Performing Action", "\u6267\u884C\u64CD\u4F5C\u65F6\u51FA\u9519" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Add Computers to a Group", "\u6DFB\u52A0\u8BA1\u7B97\u673A\u5230\u7EC4 \uFF0D {0}" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Add Software to a Group", "\u6DFB\u52A0\u8F6F\u4EF6\u5230\u7EC4 \uFF0D {0}" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "no software title", "\u6CA1\u6709\u7528\u4E8E\u7EC4\u7684\u8F6F\u4EF6" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Add Application", "\u6DFB\u52A0\u5B9A\u5236\u8F6F\u4EF6" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Add Application with name", "\u6DFB\u52A0\u5B9A\u5236\u8F6F\u4EF6 \uFF0D {0}" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Missing Add App Resources", "\u7F3A\u5C11\u5B9A\u5236\u8F6F\u4EF6\u8D44\u6E90" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Title", "\u90E8\u7F72\u5411\u5BFC" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Main Instruction Label", //$NON-NLS-1$
    "<html>\u90E8\u7F72\u5411\u5BFC\u5C06\u5F15\u5BFC\u60A8\u914D\u7F6E\u6BCF\u4E2A\u201C\u4EFB\u52A1\u201D\uFF0C\u7136\u540E\u90E8\u7F72\u60A8\u7684\u89E3\u51B3\u65B9\u6848\u3002<BR><BR>\u6CE8\uFF1A<ul><li>\u8981\u914D\u7F6E\u5355\u4E2A\u4EFB\u52A1\uFF0C\u53CC\u51FB\u8868\u4E2D\u7684\u201C\u4EFB\u52A1\u201D\u884C\u3002</li><li>\u8981\u90E8\u7F72\u5355\u4E2A\u4EFB\u52A1\uFF0C\u7A81\u51FA\u663E\u793A\u8868\u4E2D\u7684\u884C\uFF0C\u5728\u201C\u4EFB\u52A1\u201D\u884C\u4E0A\u5355\u51FB\u9F20\u6807\u53F3\u952E\uFF0C\u7136\u540E\u9009\u62E9\u201C\u90E8\u7F72\u4EFB\u52A1\u201D\u3002</li>" //$NON-NLS-1$
    }, { "Deployer Main Instruction Label Deploy Column", //$NON-NLS-1$
    "<li>\u5982\u679C\u5DF2\u9009\u201C\u90E8\u7F72\u201D\u5217\uFF0C\u5219\u4EFB\u52A1\u88AB\u8BBE\u7F6E\u4E3A\u7528\u4E8E\u90E8\u7F72\uFF0C\u5982\u679C\u672A\u9009\u4E2D\uFF0C\u5219\u4EFB\u52A1\u4E0D\u4F1A\u90E8\u7F72</li></html>" //$NON-NLS-1$
    }, {
    "Deployer Preferences Menu", "\u9996\u9009\u9879(~P)..." //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Copy Menu", "\u590D\u5236(~C)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Copy All Menu", "\u5168\u90E8\u590D\u5236(~A)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Configure Task Menu", "\u914D\u7F6E\u4EFB\u52A1(~T)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Deploy Menu", "\u90E8\u7F72(~D)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Deployment Wizard Menu", "\u90E8\u7F72\u5411\u5BFC(~D)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Deploy Solution Menu", "\u5F00\u59CB\u90E8\u7F72(~S)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Stop Deployment Menu", "\u505C\u6B62\u90E8\u7F72(~P)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Deploy Task Menu", "\u90E8\u7F72\u4EFB\u52A1(~T)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Task Tool Tip", //$NON-NLS-1$
    "\u5728\u4EFB\u52A1\u4E0A\u5355\u51FB\u9F20\u6807\u53F3\u952E\u4EE5\u83B7\u5F97\u66F4\u591A\u9009\u9879" //$NON-NLS-1$
    }, {
    "Deployer Deploy From Selected Task Menu", "\u4ECE\u6240\u9009\u4EFB\u52A1\u5F00\u59CB\u90E8\u7F72(~L)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer File Recent Menu", "\u91CD\u65B0\u6253\u5F00(~R)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer File Recent Clear", "\u6E05\u9664\u5217\u8868(~C)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer File Open", "\u6253\u5F00(~O)..." //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Perform Task", "\u6267\u884C\u4EFB\u52A1 {0}" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer View Task", "\u67E5\u770B\u4EFB\u52A1 {0}" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer View Task Menu Item", "\u67E5\u770B\u4EFB\u52A1(~T)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Perform Task Menu Item", "\u6267\u884C\u4EFB\u52A1(~T)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "View Menu", "\u67E5\u770B(~V)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Messages Menu Item", "\u6d88\u606F(~M)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Deploy Master Log Menu", "\u4E3B\u65E5\u5FD7\uFF08~A\uFF09..." //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "System Display Button", "\u8BF7\u4F7F\u7528\u53EF\u8BBF\u95EE\u7684\u663E\u793A\u8BBE\u7F6E" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Diagnostic Trace Title", "\u8BCA\u65AD\u8DDF\u8E2A\u9009\u9879" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Enable Support Trace", "\u542F\u7528\u652F\u6301\u6846\u67B6\u8DDF\u8E2A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Enable SE Trace", "\u542F\u7528\u90E8\u7F72\u5411\u5BFC\u8DDF\u8E2A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "File Size", "\u6587\u4EF6\u5927\u5C0F" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Max File Size", "\u6700\u5927\u6587\u4EF6\u5927\u5C0F\uFF1A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "MB", "MB" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Trace Description", //$NON-NLS-1$
    "\u542F\u7528\u8BCA\u65AD\u8DDF\u8E2A\u53EF\u80FD\u4F1A\u5927\u5927\u964D\u4F4E\u7CFB\u7EDF\u7684\u6027\u80FD\u3002\u4EC5\u5F53\u9700\u8981\u6545\u969C\u8BCA\u65AD\u65F6\u624D\u8BF7\u6C42\u8DDF\u8E2A\u3002<br><br>\u6CE8\uFF1A\u4EC5\u4E3A\u8BE5\u90E8\u7F72\u5411\u5BFC\u4F1A\u8BDD\u542F\u7528\u8DDF\u8E2A\u3002" //$NON-NLS-1$
    }, {
    "File Name", "\u65E5\u5FD7\u6587\u4EF6\u540D\uFF1A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Enable Trace Confirmation", //$NON-NLS-1$
    "\u8BCA\u65AD\u8DDF\u8E2A\u8FD0\u884C\u65F6\uFF0C\u7CFB\u7EDF\u6027\u80FD\u5C06\u5927\u5927\u964D\u4F4E\u3002" //$NON-NLS-1$
    }, {
    "Enable Trace Confirmation Title", "\u542F\u7528\u8DDF\u8E2A\u786E\u8BA4" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Continue", "\u7EE7\u7EED" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Thread Name = ", "\u7EBF\u7A0B\u540D = " //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Return Value = ", "\u8FD4\u56DE\u503C = " //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Support Trace File", "\u652F\u6301\u6846\u67B6\u8DDF\u8E2A\u6587\u4EF6" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployment wizard trace", "\u90E8\u7F72\u5411\u5BFC" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Solution Enabler Trace File", "\u90E8\u7F72\u5411\u5BFC\u8DDF\u8E2A\u6587\u4EF6" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Enable Se Trace Desc", "\uFF0D {0}\uFF1A\u542F\u7528\u90E8\u7F72\u5411\u5BFC\u8DDF\u8E2A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Enable Support Trace Desc", "\uFF0D{0}\uFF1A\u542F\u7528\u652F\u6301\u6846\u67B6\u8DDF\u8E2A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Support Trace File Desc", "\uFF0D {0}\uFF1A\u8BBE\u7F6E\u652F\u6301\u6846\u67B6\u8DDF\u8E2A\u6587\u4EF6" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Se Trace File Desc", "\uFF0D {0}\uFF1A\u8BBE\u7F6E\u90E8\u7F72\u5411\u5BFC\u8DDF\u8E2A\u6587\u4EF6" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Max Se Trace Size Desc", "\uFF0D {0}\uFF1A\u8BBE\u7F6E\u90E8\u7F72\u5411\u5BFC\u8DDF\u8E2A\u6587\u4EF6\u7684\u6700\u5927\u5927\u5C0F" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Max Support Trace Size Desc", "\uFF0D {0}\uFF1A\u8BBE\u7F6E\u652F\u6301\u6846\u67B6\u8DDF\u8E2A\u6587\u4EF6\u7684\u6700\u5927\u5927\u5C0F" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Diagnostic Trace Desc", //$NON-NLS-1$
    "\u5355\u51FB\u201C\u8BCA\u65AD\u8DDF\u8E2A\u201D\u4EE5\u6307\u5B9A\u9700\u8981\u8DDF\u8E2A\u7684\u7B49\u7EA7\u548C\u5176\u4ED6\u8DDF\u8E2A\u9009\u9879\u3002" //$NON-NLS-1$
    }, { "Diagnostic Trace", "\u8BCA\u65AD\u8DDF\u8E2A" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "Troubleshooting", "\u6545\u969C\u8BCA\u65AD" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "Display Settings", "\u663E\u793A\u8BBE\u7F6E" //$NON-NLS-1$
        //$NON-NLS-2$
    }, { "Click system settings", //$NON-NLS-1$
    "\u5355\u51FB\u201C\u7CFB\u7EDF\u663E\u793A\u8BBE\u7F6E\u201D\u4EE5\u5728\u8BA1\u7B97\u673A\u7684\u7F3A\u7701\u90E8\u7F72\u5411\u5BFC\u8BBE\u7F6E\u548C\u663E\u793A\u8BBE\u7F6E\u95F4\u5207\u6362\u3002" //$NON-NLS-1$
    }, { "Arguments", "\u53C2\u6570\uFF1A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Build ID", "\u6784\u5EFA\u6807\u8BC6\uFF1A" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "JVM", "JVM\uFF1A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Solution ID", "\u89E3\u51B3\u65B9\u6848\u6807\u8BC6\uFF1A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Save", "\u4FDD\u5B58" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "Show Messages", "\u6D88\u606F >>" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "Hide Messages", "\u6D88\u606F <<" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "Deployer Path Description", //$NON-NLS-1$
    "\u90E8\u7F72\u5305\u8DEF\u5F84\u662F\u5B58\u50A8\u6240\u6709\u90E8\u7F72\u5305\u6587\u4EF6\u7684\u4F4D\u7F6E\u3002" //$NON-NLS-1$
    }, { "Deployer Packagae Path", "\u90E8\u7F72\u5305\u8DEF\u5F84" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "Deployer Preferences", "\u90E8\u7F72\u9996\u9009\u9879" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Path", "\u8DEF\u5F84" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Com Ports", "\u901A\u4FE1\u7AEF\u53E3" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Browse", "\u6D4F\u89C8..." //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Status", "{0} \u72B6\u6001" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Messages", "{0} \u6D88\u606F" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "Deployer Status Description", //$NON-NLS-1$
    "\u8981\u67E5\u770B\u6D88\u606F\u7684\u8BE6\u7EC6\u4FE1\u606F\uFF0C\u8BF7\u6309\u201C\u67E5\u770B\u8BE6\u7EC6\u4FE1\u606F\u201D\u6309\u94AE\u6216\u53CC\u51FB\u8BE5\u6D88\u606F\u3002" //$NON-NLS-1$
    }, {
    "Target Computer", "\u76EE\u6807" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "View Details", "\u67E5\u770B\u8BE6\u7EC6\u4FE1\u606F" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Close", "\u5173\u95ED" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Summary", "{0} \u6458\u8981" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Configuration", "\u4EFB\u52A1 {0} \u914D\u7F6E" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "Deployer Configure Instruction Label", //$NON-NLS-1$
    "<html>\u4E0B\u5217\u6458\u8981\u63D0\u4F9B\u5DE6\u7A97\u53E3\u6846\u67B6\u4E2D\u5217\u51FA\u7684\u6BCF\u4E2A\u914D\u7F6E\u9879\u7684\u72B6\u6001\u3002<ul><li>\u8981\u66F4\u65B0\u6216\u66F4\u6539\u914D\u7F6E\u9879\uFF0C\u8BF7\u5728\u5DE6\u4FA7\u7A97\u53E3\u6846\u67B6\u4E2D\u5355\u51FB\u8BE5\u9879\u3002</li></ul></html>" //$NON-NLS-1$
    }, { "Deployer Buttons Instruction Label", //$NON-NLS-1$
    "<html>\u5355\u51FB<b>\u786E\u5B9A</b>\u4EE5\u5E94\u7528\u66F4\u6539\u5E76\u5173\u95ED\u6B64\u7A97\u53E3\u3002\u5355\u51FB<b>\u5E94\u7528</b>\u4EE5\u5E94\u7528\u66F4\u6539\u800C\u4E0D\u5173\u95ED\u6B64\u7A97\u53E3\u3002</html>" //$NON-NLS-1$
    }, {
    "Deployer Parameters", "\u90E8\u7F72\u53C2\u6570" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "Deployer Parameters Instruction Label", //$NON-NLS-1$
    "<html>\u6B64\u90E8\u5206\u5305\u542B\u5F53\u524D\u4EFB\u52A1\u4E2D\u5305\u542B\u7684\u6BCF\u4E2A\u8F6F\u4EF6\u6216\u5E94\u7528\u7A0B\u5E8F\u7684\u90E8\u7F72\u53C2\u6570\u3002<br><ul><li>\u8981\u5B9A\u5236\u7279\u5B9A\u8F6F\u4EF6\u6216\u5E94\u7528\u7A0B\u5E8F\u7684\u90E8\u7F72\u53C2\u6570\uFF0C\u8BF7\u5728\u5DE6\u6846\u67B6\u4E2D\u5355\u51FB\u8BE5\u9879\u3002</li></ul></html>" //$NON-NLS-1$
    }, {
    "Deployer Package", "\u90E8\u7F72\u5305" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "Deployer Package Instruction Label", //$NON-NLS-1$
    "<html>\u5BF9\u4E8E\u5305\u542B\u5728\u5F53\u524D\u4EFB\u52A1\u4E2D\u7684\u6BCF\u4E2A\u8F6F\u4EF6\u6216\u5E94\u7528\u7A0B\u5E8F\uFF0C\u90E8\u7F72\u5305\u662F\u5FC5\u9700\u7684\u3002<ul><li>\u8981\u521B\u5EFA\u7279\u5B9A\u8F6F\u4EF6\u6216\u5E94\u7528\u7A0B\u5E8F\u7684\u90E8\u7F72\u5305\uFF0C\u8BF7\u5728\u5DE6\u6846\u67B6\u4E2D\u5355\u51FB\u8BE5\u9879\u3002</li></ul></html>" //$NON-NLS-1$
    }, {
    "Deployer Hostname Not Set", "\u9700\u8981\u8BBE\u7F6E\u76EE\u6807\u4E3B\u673A\u540D" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Parameters Not Configured", "\u6CA1\u6709\u4E3A\u5176\u914D\u7F6E\u90E8\u7F72\u53C2\u6570" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Packages Not Created", "\u6CA1\u6709\u4E3A\u4EE5\u4E0B\u5404\u9879\u521B\u5EFA\u90E8\u7F72\u5305\uFF1A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Hostname", "\u4E3B\u673A\u540D" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Ready", "\u5C31\u7EEA" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Computer Target", "\u8BA1\u7B97\u673A\u76EE\u6807\uFF1A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "not ready", "\u672A\u5C31\u7EEA" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "deployment packages", "\u90E8\u7F72\u5305" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer No Variables", //$NON-NLS-1$
    "\u6CA1\u6709\u7528\u6765\u914D\u7F6E\u8BE5\u5E94\u7528\u7A0B\u5E8F\u7684\u90E8\u7F72\u53C2\u6570\u3002" //$NON-NLS-1$
    }, {
    "Deployer Package Build Panel", "{0} \u90E8\u7F72\u5305\u9762\u677F" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Variable Configuration Panel", "{0} \u53D8\u91CF\u914D\u7F6E\u9762\u677F" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Task Config Tree", "\u4EFB\u52A1\u914D\u7F6E\u6811" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer All Software Configured", //$NON-NLS-1$
    "\u4E3A\u6B64\u4EFB\u52A1\u914D\u7F6E\u4E86\u6240\u6709\u8F6F\u4EF6\u3002" //$NON-NLS-1$
    },
    { "Deployer Config Summary Panel", "\u914D\u7F6E\u6458\u8981\u9762\u677F" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Hostname Panel", "\u4E3B\u673A\u540D\u9762\u677F" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Task # - Task Description, Set Hostname for Targets", //$NON-NLS-1$
    "<html><p align= center><font size = 3><b>\u4EFB\u52A1 {0} \uFF0D {1}<BR>\u8BBE\u7F6E\u76EE\u6807\u4E3B\u673A\u540D</b></font></p><html>" //$NON-NLS-1$
    }, {
    "Task # - Task Description", //$NON-NLS-1$
    "<html><p align= center><font size = 3><b>\u4EFB\u52A1 {0} \uFF0D {1}</b></font></p><html>" //$NON-NLS-1$
    }, {
    "Target Hostnames", "\u9009\u5B9A\u7684\u76EE\u6807\u8BA1\u7B97\u673A\uFF1A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Target Hostname", "\u76EE\u6807\u4E3B\u673A\u540D\uFF1A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "New Target Hostnames", "\u65B0\u5EFA\u76EE\u6807\u4E3B\u673A\u540D" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Hostname Panel OS Textfield", "\u64CD\u4F5C\u7CFB\u7EDF\u6587\u672C\u5B57\u6BB5" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Hostname Panel OS Label", //$NON-NLS-1$
    "\u6CE8\uFF1A\u6B64\u4EFB\u52A1\u4EC5\u53EF\u90E8\u7F72\u5728\u4EE5\u4E0B\u64CD\u4F5C\u7CFB\u7EDF\u4E0A" //$NON-NLS-1$
    }, {
    "Deployer Hostname Instruction", //$NON-NLS-1$
    "\u8F93\u5165\u65B0\u7684\u76EE\u6807\u4E3B\u673A\u540D\u5E76\u6309<b>\u6DFB\u52A0</b>\u3002<ul><li>\u60A8\u8FD8\u53EF\u901A\u8FC7\u6309<b>\u4ECE\u5217\u8868\u6DFB\u52A0</b>\uFF0C\u4EE5\u4ECE\u5148\u524D\u5B9A\u4E49\u7684\u76EE\u6807\u4E3B\u673A\u540D\u5217\u8868\u4E2D\u9009\u62E9\u76EE\u6807\u4E3B\u673A\u540D\u3002</li></ul></html>" //$NON-NLS-1$
    }, {
    "Deployer Single Hostname Instruction", //$NON-NLS-1$
    "<html><b>\u8F93\u5165\u6B64\u4EFB\u52A1\u7684\u76EE\u6807\u4E3B\u673A\u540D\u3002</b></html>" //$NON-NLS-1$
    }, {
    "Deployer Hostname Label", "\u65B0\u5EFA\u4E3B\u673A\u540D\uFF1A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Add From List", "\u4ECE\u5217\u8868\u6DFB\u52A0..." //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Hostname Title", "\u65E0\u6548\u7684\u76EE\u6807\u4E3B\u673A\u540D" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Hostname List", "\u4E3B\u673A\u540D\u5217\u8868" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Possible Hostname List", "\u53EF\u80FD\u7684\u4E3B\u673A\u540D\u5217\u8868" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Hostname Textfield", "\u4E3B\u673A\u540D\u6587\u672C\u5B57\u6BB5" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Available Hostname List", "\u53EF\u7528\u7684\u4E3B\u673A\u540D\u5217\u8868" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Add From List Title", "\u4ECE\u5217\u8868\u6DFB\u52A0" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "localhost this computer", "{0}\uFF08\u8BE5\u8BA1\u7B97\u673A\uFF09" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Create Package", "\u521B\u5EFA\u5305" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Application Built", "\u6B64\u90E8\u7F72\u5305\u5DF2\u521B\u5EFA\u3002" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Create Package Instruction", "\u6309\u201C\u521B\u5EFA\u5305\u201D\u4EE5\u751F\u6210\u5305\u3002" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Package Title", "<html><p align= center><font size = 3><b>\u4EFB\u52A1 {0} \uFF0D {1} \u90E8\u7F72\u5305</b></font></p><html>" //$NON-NLS-1$
    }, {
    "Deployer Task Application Combination", //$NON-NLS-1$
    "\u4EFB\u52A1 {0} \uFF0D {1}" //$NON-NLS-1$
    }, { "Task # - Task Description, Configure application", //$NON-NLS-1$
    "<html><p align= center><font size = 3><b>\u4EFB\u52A1 {0} \uFF0D {1}<BR>\u914D\u7F6E {2}</b></font></p><html>" //$NON-NLS-1$
    }, {
    "Deployer Deployment Wizard", "\u90E8\u7F72\u5411\u5BFC" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Deploy Solution", "\u5F00\u59CB\u90E8\u7F72" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Stop Deployment", "\u505C\u6B62\u90E8\u7F72" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Deployable Task Table", "\u53EF\u90E8\u7F72\u7684\u4EFB\u52A1\u8868" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Task Message Details", "\u4EFB\u52A1\u6D88\u606F\u8BE6\u7EC6\u4FE1\u606F" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Completed Task", "\u6B64\u4EFB\u52A1\u5DF2\u5B8C\u6210" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer deploy manual task title", "\u6267\u884C\u624B\u5DE5\u4EFB\u52A1" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer configure manual task title", "\u67E5\u770B\u624B\u5DE5\u4EFB\u52A1\u8BE6\u7EC6\u4FE1\u606F" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Manual task instructions", "\u624B\u5DE5\u4EFB\u52A1\u6307\u793A\u4FE1\u606F\uFF1A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Manual task complete", "\u624B\u5DE5\u4EFB\u52A1\u5B8C\u6210\u4E86\u5417\uFF1F" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Task Column", "\u4EFB\u52A1" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Select Install Column", "\u90E8\u7F72" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Ready Column", "\u51C6\u5907\u90E8\u7F72" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Target Column", "\u76EE\u6807" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Description Column", "\u63CF\u8FF0" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Status Column", "\u72B6\u6001" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Completed Column", "\u5DF2\u5B8C\u6210" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Start From Task", "\u4ECE\u4EFB\u52A1 {0} \u5F00\u59CB\u90E8\u7F72" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Configure Task", "\u914D\u7F6E\u4EFB\u52A1 {0}" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Deploy Task", "\u90E8\u7F72\u4EFB\u52A1 {0}" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Wizard Title", "\u90E8\u7F72\u5411\u5BFC" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Default Deployer Wizard Welcome Text Unspecified", //$NON-NLS-1$
    "<html>\u90E8\u7F72\u5411\u5BFC\u5E2E\u52A9\u60A8\u63D0\u4F9B\u90E8\u7F72 {0} \u6240\u9700\u7684\u4FE1\u606F\u3002\u90E8\u7F72\u5411\u5BFC\u5E2E\u52A9\u60A8\u6267\u884C\u4E0B\u5217\u4EFB\u52A1\uFF1A<ul><li>\u9009\u62E9\u8981\u90E8\u7F72\u7684\u4EFB\u52A1</li><li>\u6307\u5B9A\u76EE\u6807\u8BA1\u7B97\u673A</li><li>\u914D\u7F6E\u4EFB\u52A1\u7684\u90E8\u7F72\u53C2\u6570</li><li>\u67E5\u770B\u4EFB\u52A1\u7684\u6458\u8981\u4FE1\u606F</li><ul>\u8981\u542F\u52A8\u90E8\u7F72\u5411\u5BFC\uFF0C\u8BF7\u5355\u51FB<b>\u4E0B\u4E00\u6B65</b>\u3002</html>" //$NON-NLS-1$
    }, {
    "Default Deployer Wizard Welcome Text Unspecified LocalHost Only", //$NON-NLS-1$
    "<html>\u90E8\u7F72\u5411\u5BFC\u5E2E\u52A9\u60A8\u63D0\u4F9B\u90E8\u7F72 {0} \u6240\u9700\u7684\u4FE1\u606F\u3002\u90E8\u7F72\u5411\u5BFC\u5E2E\u52A9\u60A8\u6267\u884C\u4E0B\u5217\u4EFB\u52A1\uFF1A<ul><li>\u9009\u62E9\u8981\u90E8\u7F72\u7684\u4EFB\u52A1</li><li>\u914D\u7F6E\u4EFB\u52A1\u7684\u90E8\u7F72\u53C2\u6570</li><li>\u67E5\u770B\u4EFB\u52A1\u7684\u6458\u8981\u4FE1\u606F</li><ul>\u8981\u542F\u52A8\u90E8\u7F72\u5411\u5BFC\uFF0C\u8BF7\u5355\u51FB<b>\u4E0B\u4E00\u6B65</b>\u3002</html>" //$NON-NLS-1$
    }, {
    "Deployer Ready to Deploy", "\u51C6\u5907\u90E8\u7F72" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Ready to Deploy Text", //$NON-NLS-1$
    "<html>\u73B0\u5728\uFF0C\u60A8\u53EF\u4EE5\u90E8\u7F72\u89E3\u51B3\u65B9\u6848\u4E86\u3002<ul><li>\u5355\u51FB<b>\u90E8\u7F72</b>\u4EE5\u4FDD\u5B58\u6240\u6709\u66F4\u6539\u5E76\u90E8\u7F72\u89E3\u51B3\u65B9\u6848\u3002</li><li>\u5355\u51FB<b>\u5E94\u7528</b>\u4EE5\u4FDD\u5B58\u6240\u6709\u66F4\u6539\u3002</li><li>\u5355\u51FB<b>\u53D6\u6D88</b>\u4EE5\u9000\u51FA\u90E8\u7F72\u5411\u5BFC\u800C\u4E0D\u90E8\u7F72\u89E3\u51B3\u65B9\u6848\u3002</li></ul>" //$NON-NLS-1$
    }, {
    "Deployer Almost Ready to Deploy", "\u4FDD\u5B58\u66F4\u6539" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Almost Ready to Deploy Text", //$NON-NLS-1$
    "\u60A8\u5DEE\u4E0D\u591A\u53EF\u4EE5\u8FDB\u884C\u90E8\u7F72\u4E86\u3002\u5355\u51FB\u201C\u4E0B\u4E00\u6B65\u201D\u4FDD\u5B58\u60A8\u7684\u66F4\u6539\u5E76\u7EE7\u7EED\u81F3\u6700\u540E\u4E00\u6B65"
    }, {
    "Deployer Not Ready", "\u6CA1\u6709\u51C6\u5907\u597D\u90E8\u7F72" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "Exit Without Save", "\u9000\u51FA\u90E8\u7F72\u5411\u5BFC" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "Uninstall deployment wizard", "\u5378\u8F7D\u90E8\u7F72\u5411\u5BFC" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Exit Without Save Text", //$NON-NLS-1$
    "\u81EA\u4E0A\u6B21\u4FDD\u5B58\u4EE5\u6765\u53EF\u80FD\u53D1\u751F\u8FC7\u66F4\u6539\u3002\u60A8\u8981\u4E0D\u4FDD\u5B58\u5C31\u9000\u51FA\u90E8\u7F72\u5411\u5BFC\u5417\uFF1F" //$NON-NLS-1$
    }, {
    "Tasks Selected By Deployment Wizard Title", "\u9009\u5B9A\u7684\u4EFB\u52A1" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Default Deployer Wizard Welcome Title", "\u90E8\u7F72\u5411\u5BFC\uFF1A\u6B22\u8FCE\u4F7F\u7528\u90E8\u7F72\u5411\u5BFC" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Default Deployer Wizard Welcome Text", //$NON-NLS-1$
    "<HTML>\u90E8\u7F72\u5411\u5BFC\u5E2E\u52A9\u60A8\u63D0\u4F9B\u90E8\u7F72\u89E3\u51B3\u65B9\u6848\u6240\u9700\u7684\u4FE1\u606F\u3002<br>\u90E8\u7F72\u5411\u5BFC\u5E2E\u52A9\u60A8\u6267\u884C\u4E0B\u5217\u4EFB\u52A1\uFF1A<ul><li>\u9009\u62E9\u8981\u90E8\u7F72\u7684\u4EFB\u52A1</li><li>\u6307\u5B9A\u76EE\u6807\u8BA1\u7B97\u673A</li><li>\u914D\u7F6E\u4EFB\u52A1\u7684\u90E8\u7F72\u53C2\u6570</li><li>\u67E5\u770B\u4EFB\u52A1\u7684\u6458\u8981\u4FE1\u606F</li></ul>\u8981\u7EE7\u7EED\u4F7F\u7528\u90E8\u7F72\u5411\u5BFC\uFF0C\u8BF7\u5355\u51FB<b>\u6587\u4EF6 > \u6253\u5F00</b>\uFF0C\u7136\u540E\u9009\u62E9\u8981\u90E8\u7F72\u7684\u89E3\u51B3\u65B9\u6848\u3002\u9009\u62E9\u89E3\u51B3\u65B9\u6848\u4E4B\u540E\uFF0C\u5355\u51FB<b>\u4E0B\u4E00\u6B65</b>\u3002</HTML>" //$NON-NLS-1$
    }, {
    "Deployer Configuration", "{0} \u914D\u7F6E" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "install task no targets", "\u672A\u5B9A\u4E49\u76EE\u6807" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "deployabe not started", "\u672A\u5F00\u59CB" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "deployable successful", "\u90E8\u7F72\u6210\u529F" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "deployable failed", "\u90E8\u7F72\u5931\u8D25" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "deployable in progress", "\u6B63\u5728\u8FDB\u884C\u90E8\u7F72" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "targets defined", "\u5B9A\u4E49\u4E86 {0} \u76EE\u6807" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "deployable queued", "\u5DF2\u6392\u961F" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "manual task", "\u624B\u5DE5\u4EFB\u52A1" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "button1", "\u6DFB\u52A0\u7EC4" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "button2", "\u6DFB\u52A0\u8BA1\u7B97\u673A\u5230\u7EC4" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "button3", "\u6DFB\u52A0\u8F6F\u4EF6\u5230\u7EC4" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "button4", "\u5F00\u59CB\u90E8\u7F72\u7EC4" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "button5", "\u505C\u6B62\u90E8\u7F72\u7EC4" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "button6", "\u5F00\u59CB\u90E8\u7F72\u8BA1\u7B97\u673A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "tipButton1", "\u9009\u62E9\u4EE5\u6DFB\u52A0\u65B0\u7EC4" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "tipButton2", "\u9009\u62E9\u4EE5\u5C06\u8BA1\u7B97\u673A\u4E0E\u6240\u9009\u7684\u7EC4\u76F8\u5173\u8054" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "tipButton3", "\u9009\u4E2D\u67D0\u9879\u4EE5\u9009\u62E9\u3001\u521B\u5EFA\u90E8\u7F72\u5305\u548C\u7F16\u8F91\u8F6F\u4EF6\u4EA7\u54C1\u7684\u90E8\u7F72\u53C2\u6570" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "tipButton4", "\u9009\u62E9\u4EE5\u5F00\u59CB\u90E8\u7F72\u5230\u7EC4\u4E2D\u7684\u6240\u6709\u8BA1\u7B97\u673A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "tipButton5", "\u9009\u62E9\u4EE5\u5F00\u59CB\u90E8\u7F72\u5230\u4E00\u53F0\u6216\u591A\u53F0\u6240\u9009\u8BA1\u7B97\u673A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "tipButton6", "\u9009\u62E9\u4EE5\u5F02\u5E38\u7ED3\u675F\u90E8\u7F72" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "tipButton23Disabled", "\u9009\u62E9\u7EC4\u4EE5\u542F\u7528\u4EFB\u52A1" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "tipButton4Disabled", "\u9009\u62E9\u53EF\u4EE5\u8FDB\u884C\u90E8\u7F72\u7684\u7EC4\u6765\u542F\u7528\u4EFB\u52A1" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "click to view contents", "\u5355\u51FB\u9F20\u6807\u53F3\u952E\u4EE5\u6253\u5F00\u5F39\u51FA\u83DC\u5355\u3002" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "Task One", //$NON-NLS-1$
    "<html><b>\u4EFB\u52A1 1\uFF1A\u9009\u62E9\u5DE5\u5177\u680F\u4E0A\u7684\u201C\u6DFB\u52A0\u7EC4\u201D\u4EE5\u5F00\u59CB\u3002</b></html>" //$NON-NLS-1$
    }, {
    "Task Two", //$NON-NLS-1$
    "<html><b>\u4EFB\u52A1 2\uFF1A\u9009\u62E9\u5DE5\u5177\u680F\u4E0A\u7684\u201C\u6DFB\u52A0\u8BA1\u7B97\u673A\u5230\u7EC4\u201D\u4EE5\u5F00\u59CB\u3002</b></html>" //$NON-NLS-1$
    }, {
    "Task Three", //$NON-NLS-1$
    "<html><b>\u4EFB\u52A1 3\uFF1A\u9009\u62E9\u5DE5\u5177\u680F\u4E0A\u7684\u201C\u6DFB\u52A0\u8F6F\u4EF6\u5230\u7EC4\u201D\u4EE5\u5F00\u59CB\u3002</b></html>" //$NON-NLS-1$
    }, {
    "< Back", "< \u4E0A\u4E00\u6B65" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Next >", "\u4E0B\u4E00\u6B65 >" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Help", "\u5E2E\u52A9" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "Finish", "\u5B8C\u6210" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Exit", "\u9000\u51FA" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "Confirm", "\u786E\u8BA4" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "Cancel", "\u53D6\u6D88" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "Ok", "\u786E\u5B9A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Apply", "\u5E94\u7528" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Yes", "\u662F" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "No", "\u5426" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Browse", "\u6D4F\u89C8" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "AGREE", "\u540C\u610F" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "DISAGREE", "\u4E0D\u540C\u610F" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "PrintButton", "\u6253\u5370" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Created", "\u5DF2\u521B\u5EFA" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Not Created", "\u672A\u521B\u5EFA" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Not Configured", "\u672A\u914D\u7F6E" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Add", "\u6DFB\u52A0" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "Remove Application", "\u5220\u9664" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Edit Application", "\u7F16\u8F91" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "List Machines", "\u4E0E\u6B64\u7EC4\u5173\u8054\u7684\u8BA1\u7B97\u673A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "List Software", "\u5DF2\u6DFB\u52A0\u5230\u6B64\u7EC4\u7684\u8F6F\u4EF6" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "List Machine Software", "\u7F16\u8F91\u90E8\u7F72\u53C2\u6570" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "List Messages", "\u6B64\u7EC4\u7684\u90E8\u7F72\u6D88\u606F" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Machine Information", "\u5C5E\u6027" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Messages from Computer", "\u4EC5\u7528\u4E8E\u8BE5\u8BA1\u7B97\u673A\u7684\u6D88\u606F" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Exit Configuration", "\u9000\u51FA\u65F6\u7684\u6D88\u606F\u63D0\u793A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Start Install", "\u5F00\u59CB\u90E8\u7F72" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Stop Install", "\u505C\u6B62\u90E8\u7F72" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Properties", "\u5C5E\u6027" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Duplicate", "\u590D\u5236" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Delete", "\u5220\u9664" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Select All", "\u5168\u9009(~S)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Clear All", "\u6E05\u9664(~L)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Untitled", "\u672A\u6807\u9898" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "FileMenu", "\u6587\u4EF6(~F)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "SaveMenu", "\u4FDD\u5B58(~S)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "SaveAsMenu", "\u53E6\u5B58\u4E3A(~A)..." //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "SettingsMenu", "\u9996\u9009\u9879(~P)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "KeyManagerMenu", "\u5BC6\u7801\u7BA1\u7406\u5668(~M)..." //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "ExitMenu", "\u9000\u51FA(~X)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "CreateMenu", "\u6DFB\u52A0(~A)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Add Group Menu", "\u6DFB\u52A0\u7EC4(~G)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Add Computer to Group Menu", "\u6DFB\u52A0\u8BA1\u7B97\u673A(~P)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Add Computer", "\u6DFB\u52A0\u8BA1\u7B97\u673A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Add Application to Group Menu", "\u6DFB\u52A0\u8F6F\u4EF6(~W)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "GroupMenu", "\u7EC4(~G)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "ComputerMenu", "\u8BA1\u7B97\u673A(~P)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Install Menu", "\u5F00\u59CB\u90E8\u7F72(~M)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Stop Install Menu", "\u505C\u6B62\u90E8\u7F72(~N)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Properties Menu", "\u5C5E\u6027(~P)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Duplicate Menu", "\u590D\u5236(~D)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Add Software", "\u6DFB\u52A0\u8F6F\u4EF6" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Add Group", "\u6DFB\u52A0\u7EC4" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Delete Menu", "\u5220\u9664(~L)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Select All Menu", "\u5168\u9009(~A)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Populate Message Table Menu", "\u586B\u5145\u6D88\u606F\u8868" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "SoftwareMenu", "\u8F6F\u4EF6(~S)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Build All Packages Menu", "\u521B\u5EFA\u7EC4\u7684\u6240\u6709\u90E8\u7F72\u5305(~P)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Build Package for Selected Software Menu", "\u521B\u5EFA\u6240\u9009\u8F6F\u4EF6\u7684\u90E8\u7F72\u5305" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Remove all built packages for this group Menu", "\u5220\u9664\u7EC4\u7684\u6240\u6709\u90E8\u7F72\u5305(~G)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Remove built package for selected software Menu", "\u5220\u9664\u6240\u9009\u8F6F\u4EF6\u7684\u90E8\u7F72\u5305" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Delete all software Menu", "\u5220\u9664\u7EC4\u7684\u6240\u6709\u8F6F\u4EF6(~D)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "AddAppCategoryMenu", "\u5B9A\u5236\u8F6F\u4EF6(~C)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Add Menu", "\u6DFB\u52A0(~A)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Remove Application Menu", "\u5220\u9664(~R)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Edit Application Menu", "\u7F16\u8F91(~E)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Variable Configuration Help", "\u53D8\u91CF\u914D\u7F6E\u5E2E\u52A9" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Build All Packages", "\u521B\u5EFA\u7EC4\u7684\u6240\u6709\u90E8\u7F72\u5305" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Build Package for Selected Software", "\u521B\u5EFA\u6240\u9009\u8F6F\u4EF6\u7684\u90E8\u7F72\u5305" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Remove all built packages for this group", "\u5220\u9664\u7EC4\u7684\u6240\u6709\u90E8\u7F72\u5305" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Remove built package for selected software", "\u5220\u9664\u6240\u9009\u8F6F\u4EF6\u7684\u90E8\u7F72\u5305" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Delete all software", "\u5220\u9664\u7EC4\u7684\u6240\u6709\u8F6F\u4EF6" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Delete selected software", "\u5220\u9664\u6240\u9009\u8F6F\u4EF6" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Remove built package", "\u5220\u9664\u90E8\u7F72\u5305" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "HelpMenu", "\u5E2E\u52A9(~H)" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "User's Guide Menu", "\u5E2E\u52A9\u4E3B\u9898(~T)..." //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "About Menu", "\u5173\u4E8E(~A)..." //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Network Builder", "\u7EC4" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Machines", "\u8BA1\u7B97\u673A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Computer", "\u8BA1\u7B97\u673A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Software", "\u8F6F\u4EF6" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Configured", "\u5DF2\u914D\u7F6E" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Parameters", "\u53C2\u6570" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Built", "\u90E8\u7F72\u5305" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Messages", "\u6D88\u606F" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Time/Date", "\u65E5\u671F\uFF0F\u65F6\u95F4" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Time", "\u65F6\u95F4" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Message", "\u6D88\u606F" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Details", "\u8BE6\u7EC6\u4FE1\u606F" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Remove", "\u5220\u9664" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Clear", "\u5220\u9664\u6240\u6709\u6D88\u606F" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Clear File", "\u6E05\u9664\u6587\u4EF6" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "No Software", "\u6CA1\u6709\u8F6F\u4EF6" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Group Count", "{0} \u4E2A\u7EC4" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Groups Count", "{0} \u4E2A\u7EC4" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Machine Count", "{0} \u53F0\u8BA1\u7B97\u673A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Machines Count", "{0} \u53F0\u8BA1\u7B97\u673A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Build", "\u521B\u5EFA" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Configure", "\u914D\u7F6E" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Unbuild", "\u5220\u9664\u90E8\u7F72\u5305" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Save and add another", "\u4FDD\u5B58\u5E76\u6DFB\u52A0\u53E6\u4E00\u53F0" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Seek and add another", "\u5B9A\u4F4D\u8BA1\u7B97\u673A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "DriveButton", "\u9A71\u52A8\u5668\uFF1A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "DirectoryButton", "\u6240\u9009\u76EE\u5F55\uFF1A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "VerifyPassword", "\u9A8C\u8BC1\u5BC6\u7801\uFF1A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Progress bar for Group", "\u7EC4 {0} \u7684\u8FDB\u5EA6" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Progress bar for Machine", "\u8BA1\u7B97\u673A {0} \u7684\u8FDB\u5EA6" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "MP_Messages for Computer", "<html>\u8BA1\u7B97\u673A <b>{0}</b> \u7684\u6D88\u606F</html>" //$NON-NLS-1$
    }, {
    "Messages for Computer", "<html>\u8BA1\u7B97\u673A {0} \u7684\u6D88\u606F\u3002</html>" //$NON-NLS-1$
    }, {
    "Machine Host Name : ", "<html>\u4E3B\u673A\u540D\uFF1A<b>*</b></html>" //$NON-NLS-1$
    }, {
    "Machine ID : ", "<html>\u56FE\u6807\u6807\u7B7E\uFF1A</html>" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Label1", "<html>\u64CD\u4F5C\u7CFB\u7EDF\uFF1A<b>*</b></html>" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Label2", "<html>\u8BED\u8A00\uFF1A<b>*</b></html>" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Label3", "<html>\u7EC4\u540D\uFF1A<b>*</b></html>" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Label5", "<html>\u63CF\u8FF0\uFF1A</html>" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Linux 2.0+", "Linux" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "SunOS 2.5+", "Solaris 2.5+" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Windows 2000 5.0+", "Windows 2000" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Windows 95 4.0+", "Windows 95" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Windows 98 4.0+", "Windows 98" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "AIX 4.0+", "AIX 4.0+" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Windows NT 4.0+", "Windows NT" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Windows XP 5.1+", "Windows XP" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "OS/2 4.52+", "OS/2" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "OS/400 5.1+", "OS/400" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "HP-UX 11.0+", "HP-UX" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Power Linux 2.0+", "Linux on POWER" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Windows", "Windows" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Linux", "Linux" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "SunOS", "SunOS" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "AIX", "AIX" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "OS/400", "OS/400\uFF08i5/OS\uFF09" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "HP-UX", "HP-UX" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "LinuxOnPOWER", "Linux on POWER" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Step 1 of 1", "\u6B65\u9aa4 1\uFF08\u5171 1 \u6B65\uFF09" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Step 1 of 2", "\u6B65\u9aa4 1\uFF08\u5171 2 \u6B65\uFF09" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Step 2 of 2", "\u6B65\u9aa4 2\uFF08\u5171 2 \u6B65\uFF09" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Step 1 of 3", "\u6B65\u9aa4 1\uFF08\u5171 3 \u6B65\uFF09" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Step 2 of 3", "\u6B65\u9aa4 2\uFF08\u5171 3 \u6B65\uFF09" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Step 3 of 3", "\u6B65\u9aa4 3\uFF08\u5171 3 \u6B65\uFF09" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Step 1 of 5", "\u6B65\u9aa4 1\uFF08\u5171 5 \u6B65\uFF09" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Step 2 of 5", "\u6B65\u9aa4 2\uFF08\u5171 5 \u6B65\uFF09" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Step 3 of 5", "\u6B65\u9aa4 3\uFF08\u5171 5 \u6B65\uFF09" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Step 4 of 5", "\u6B65\u9aa4 4\uFF08\u5171 5 \u6B65\uFF09" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Step 5 of 5", "\u6B65\u9aa4 5\uFF08\u5171 5 \u6B65\uFF09" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "FindInstruction", //$NON-NLS-1$
    "\u901A\u8FC7\u9009\u62E9\u8BA1\u7B97\u673A\u540D\u79F0\u65C1\u8FB9\u7684\u590D\u9009\u6846\uFF0C\u9009\u62E9\u4E0B\u5217\u4EFB\u4F55\u4E00\u53F0\u8BA1\u7B97\u673A\uFF0C\u4EE5\u6DFB\u52A0\u5230\u8BE5\u7EC4\u3002\u9009\u62E9\u4E4B\u540E\uFF0C\u5355\u51FB<b>\u5B8C\u6210</b>\u4EE5\u7EE7\u7EED\u3002"
    }, {
    "TopNode", "\u901A\u8FC7\u81EA\u52A8\u53D1\u73B0\u68C0\u6D4B\u5230\u7684\u8BA1\u7B97\u673A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Copyright warning", //$NON-NLS-1$
    "<html>\u5728\u7EE7\u7EED\u90E8\u7F72\u4E4B\u524D\uFF0C\u60A8\u5FC5\u987B\u5148\u9605\u8BFB\u5E76\u540C\u610F\u6B64\u7248\u6743\u7684\u6761\u6B3E\u3002</html>" //$NON-NLS-1$
    }, {
    "Default Prompt", //$NON-NLS-1$
    "\u6307\u5B9A\u6B64\u4EA7\u54C1\u7684\u8F6F\u4EF6\u6620\u50CF\u8DEF\u5F84\uFF08\u4F8B\u5982\uFF0CCD-ROM \u9A71\u52A8\u5668\u6216\u5B89\u88C5\u70B9\uFF09\u3002" //$NON-NLS-1$
    }, {
    "TradeMark", //$NON-NLS-1$
    "(c)Copyright, IBM Corporation, 1999,2001.  All rights reserved. AIX \u548C IBM \u662F IBM Corporation \u5728\u7F8E\u56FD\u7684\u6CE8\u518C\u5546\u6807\u3002Linux \u662F Linus Torvalds \u7684\u6CE8\u518C\u5546\u6807\u3002Microsoft\u3001Windows\u3001Windows NT \u548C Active Desktop \u662F Microsoft Corporation \u7684\u5546\u6807\u6216\u6CE8\u518C\u5546\u6807\u3002Java \u548C Solaris \u662F Sun Microsystems Incorporated \u7684\u5546\u6807\u3002\u5176\u4ED6\u516C\u53F8\u3001\u4EA7\u54C1\u548C\u670D\u52A1\u540D\u662F\u5176\u4ED6\u516C\u53F8\u7684\u5546\u6807\u6216\u670D\u52A1\u6807\u8BB0\u3002" //$NON-NLS-1$
    }, { "Continue and Add Computers to the Group", //$NON-NLS-1$
    "\u7EE7\u7EED\u5E76\u5C06\u8BA1\u7B97\u673A\u6DFB\u52A0\u5230\u8BE5\u7EC4" //$NON-NLS-1$
    }, { "Continue and Add Applications to the Group", //$NON-NLS-1$
    "\u7EE7\u7EED\u5E76\u5C06\u8F6F\u4EF6\u6DFB\u52A0\u5230\u8BE5\u7EC4" //$NON-NLS-1$
    },
    { "Install Software Now", "\u73B0\u5728\u90E8\u7F72\u8F6F\u4EF6" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "Group Continue Tip", //$NON-NLS-1$
    "<html>\u60A8\u4E5F\u53EF\u4EE5\u901A\u8FC7\u9009\u62E9\u7EC4\u5E76\u5355\u51FB\u9F20\u6807\u53F3\u952E\uFF0C\u7136\u540E\u4ECE\u5F39\u51FA\u83DC\u5355\u4E2D\u9009\u62E9<b>\u590D\u5236</b>\u6765\u6DFB\u52A0\u7EC4\u3002\u590D\u5236\u7EC4\u5177\u6709\u4E0E\u88AB\u590D\u5236\u7EC4\u76F8\u540C\u7684\u8BA1\u7B97\u673A\u3002</html>" //$NON-NLS-1$
    }, { "Machine Continue Tip", //$NON-NLS-1$
    "<html>\u60A8\u4E5F\u53EF\u4EE5\u901A\u8FC7\u9009\u62E9\u8BA1\u7B97\u673A\u5E76\u5355\u51FB\u9F20\u6807\u53F3\u952E\uFF0C\u7136\u540E\u4ECE\u5F39\u51FA\u83DC\u5355\u4E2D\u9009\u62E9<b>\u590D\u5236</b>\u6765\u6DFB\u52A0\u8BA1\u7B97\u673A\u3002</html>" //$NON-NLS-1$
    }, {
    "Finish msg 1", //$NON-NLS-1$
    "<html>\u60A8\u53EF\u4EE5\u8FDB\u884C\u90E8\u7F72\u4E86\u3002\u73B0\u5728\u60A8\u8981\u628A\u6240\u9009\u8F6F\u4EF6\u90E8\u7F72\u5230\u6B64\u7EC4\u5417\uFF1F</html>" //$NON-NLS-1$
    }, {
    "Finish msg 2", //$NON-NLS-1$
    "<html>\u60A8\u53EF\u4EE5\u5C06\u6240\u9009\u8F6F\u4EF6\u90E8\u7F72\u5230\u7EC4\u4E2D\u7684\u8BA1\u7B97\u673A\u5B50\u96C6\u3002</html>" //$NON-NLS-1$
    }, {
    "Finish msg 2a", //$NON-NLS-1$
    "<html>\u4ECE\u5E95\u90E8\u7A97\u683C\u4E2D\u7684<b>\u8BA1\u7B97\u673A</b>\u9009\u9879\u5361\u4E2D\u9009\u62E9\u671F\u671B\u7684\u8BA1\u7B97\u673A\uFF0C\u7136\u540E\u9009\u62E9\u201C\u4EFB\u52A1 4 <b>\u5F00\u59CB\u90E8\u7F72\u8BA1\u7B97\u673A</b>\u201D\u3002</html>" //$NON-NLS-1$
    }, {
    "Finish msg 3", //$NON-NLS-1$
    "<html>\u60A8\u8FD8\u672A\u51C6\u5907\u597D\u90E8\u7F72\u8F6F\u4EF6\u3002\u60A8\u9700\u8981\u6267\u884C\u4E0B\u5217\u4E00\u4E2A\u6216\u4E24\u4E2A\u64CD\u4F5C\uFF1A<BR><BR>1. \u5355\u51FB<b>\u4E0A\u4E00\u6B65</b>\u5B8C\u6210\u6DFB\u52A0\u3001\u521B\u5EFA\u90E8\u7F72\u5305\u6216\u7F16\u8F91\u6B64\u7EC4\u7684\u6240\u6709\u8F6F\u4EF6\u7684\u90E8\u7F72\u53C2\u6570\u3002<BR><BR>2. \u5355\u51FB<b>\u5B8C\u6210</b>\uFF0C\u7136\u540E\u628A\u4E00\u4E2A\u6216\u591A\u4E2A\u8BA1\u7B97\u673A\u6DFB\u52A0\u5230\u8BE5\u7EC4\u3002" //$NON-NLS-1$
    }, {
    "Finish msg 4", //$NON-NLS-1$
    "<html>\u60A8\u4E5F\u53EF\u4EE5\u7A0D\u540E\u901A\u8FC7\u4E3B\u7A97\u53E3\u4E0B\u7A97\u683C\u4E2D\u7684<b>\u8F6F\u4EF6</b>\u9009\u9879\u5361\u6765\u5B8C\u6210\u8F6F\u4EF6\u4EFB\u52A1\u3002</html>" //$NON-NLS-1$
    }, {
    "Enter Machine Details Wizard", //$NON-NLS-1$
    "<html>\u8981\u6DFB\u52A0\u8BA1\u7B97\u673A\uFF0C\u8BF7\u5728\u4E0B\u9762\u8F93\u5165\u8BA1\u7B97\u673A\u7F51\u7EDC\u540D\u6216 IP \u5730\u5740\uFF0C\u7136\u540E\u5355\u51FB<b>\u4FDD\u5B58\u5E76\u6DFB\u52A0\u53E6\u4E00\u53F0</b>\uFF0C\u6216\u5355\u51FB<b>\u4E0B\u4E00\u6B65</b>\u4EE5\u6DFB\u52A0\u6700\u540E\u4E00\u53F0\u8BA1\u7B97\u673A\u3002</html>" //$NON-NLS-1$
    }, {
    "Enter Machine Details NonWizard", //$NON-NLS-1$
    "<html>\u8981\u6DFB\u52A0\u8BA1\u7B97\u673A\uFF0C\u8BF7\u5728\u4E0B\u9762\u8F93\u5165\u8BA1\u7B97\u673A\u7F51\u7EDC\u540D\u6216 IP \u5730\u5740\uFF0C\u7136\u540E\u5355\u51FB<b>\u4FDD\u5B58\u5E76\u6DFB\u52A0\u53E6\u4E00\u53F0</b>\uFF0C\u6216\u5355\u51FB<b>\u5B8C\u6210</b>\u4EE5\u6DFB\u52A0\u6700\u540E\u4E00\u53F0\u8BA1\u7B97\u673A\u3002</html>" //$NON-NLS-1$
    }, {
    "Edit Machine Properties", "<html>\u7F16\u8F91\u8BA1\u7B97\u673A\u7684\u5C5E\u6027\u3002</html>" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Fill in Group Information", //$NON-NLS-1$
    "<html>\u8981\u6DFB\u52A0\u7EC4\uFF0C\u8BF7\u8F93\u5165\u4E0B\u5217\u4FE1\u606F\uFF0C\u7136\u540E\u5355\u51FB<b>\u4E0B\u4E00\u6B65</b>\u3002</html>" //$NON-NLS-1$
    }, {
    "Edit Group Properties", //$NON-NLS-1$
    "<html>\u7F16\u8F91\u7EC4\u7684\u5C5E\u6027\u3002\u4E00\u65E6\u521B\u5EFA\u7EC4\u540E\uFF0C\u5C31\u65E0\u6CD5\u66F4\u6539\u64CD\u4F5C\u7CFB\u7EDF\u548C\u8BED\u8A00\u3002</html>" //$NON-NLS-1$
    }, {
    "Exit Summary", //$NON-NLS-1$
    "<html>\u9009\u62E9\u9000\u51FA\u90E8\u7F72\u5411\u5BFC\u65F6\u8981\u663E\u793A\u7684\u6D88\u606F\u63D0\u793A\u3002</html></br>" //$NON-NLS-1$
    }, {
    "Normal Exit", //$NON-NLS-1$
    "\u5982\u679C\u5C06\u4E22\u5931\u91CD\u8981\u6570\u636E\uFF0C\u5219\u4F1A\u5F39\u51FA\u63D0\u793A" //$NON-NLS-1$
    }, {
    "Install Exit", //$NON-NLS-1$
    "\u5982\u679C\u6B63\u5728\u8FDB\u884C\u90E8\u7F72\uFF0C\u5219\u4F1A\u5F39\u51FA\u63D0\u793A" //$NON-NLS-1$
    }, {
    "Audio Summary", //$NON-NLS-1$
    "<html>\u60A8\u53EF\u4EE5\u5173\u95ED\u7531\u90E8\u7F72\u5411\u5BFC\u53D1\u51FA\u7684\u58F0\u97F3\u3002</html>" //$NON-NLS-1$
    }, {
    "Audio Info", "\u64AD\u653E\u58F0\u97F3" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Audio", "\u58F0\u97F3" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "Network Settings Description", //$NON-NLS-1$
    "<html>\u914D\u7F6E\u4E0B\u5217\u7F51\u7EDC\u9996\u9009\u9879\uFF1A</html>" //$NON-NLS-1$
    }, {
    "Network", "\u7F51\u7EDC" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Max Targets Value", "25" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Max Connections Value", "5" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "Max Targets Description", //$NON-NLS-1$
    "<html>\u9009\u62E9\u53EF\u4EE5\u540C\u65F6\u6D3B\u52A8\u7684\u6700\u5927\u76EE\u6807\u8BA1\u7B97\u673A\u6570\u3002</html>" //$NON-NLS-1$
    }, {
    "Max Connections Description", //$NON-NLS-1$
    "<html>\u9009\u62E9\u53EF\u4EE5\u540C\u65F6\u6D3B\u52A8\u7684\u6700\u5927\u767B\u53F0\u670D\u52A1\u5668\u8FDC\u7A0B\u8FDE\u63A5\u6570\u3002</html>" //$NON-NLS-1$
    }, {
    "Webserver", "\u90E8\u7F72\u5305\u8DEF\u5F84" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "Webserver Settings Description", //$NON-NLS-1$
    "<html>\u90E8\u7F72\u5305\u8DEF\u5F84\u662F\u521B\u5EFA\u90E8\u7F72\u5305\u7684\u4F4D\u7F6E\u3002</html>" //$NON-NLS-1$
    }, {
    "Directory Label", "\u76EE\u5F55\u540D" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Drive Label", "\u9A71\u52A8\u5668" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "Port Configuration Description", //$NON-NLS-1$
    "\u9009\u62E9\u90E8\u7F72\u5411\u5BFC\u4F7F\u7528\u7684\u6570\u636E\u548C\u901A\u4FE1\u7AEF\u53E3\u3002\u5982\u679C\u4E3A\u901A\u4FE1\u7AEF\u53E3\u6216\u6570\u636E\u7AEF\u53E3\u9009\u62E9\u7AEF\u53E3 0\uFF0C\u5C06\u4F1A\u81EA\u52A8\u5730\u4E3A\u60A8\u9009\u62E9\u4E00\u4E2A\u6253\u5F00\u7684\u7AEF\u53E3\u3002" //$NON-NLS-1$
    }, {
    "Port Configuration Prompt", "\u6570\u636E\u7AEF\u53E3\u53F7" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Port Configuration", "\u7AEF\u53E3" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Port", "\u6570\u636E\u7AEF\u53E3" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Com Port", "\u901A\u4FE1\u7AEF\u53E3" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Communication Port Prompt", "\u901A\u4FE1\u7AEF\u53E3\u53F7" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Maximum Data Connections", "\u6700\u5927\u6570\u636E\u8FDE\u63A5\u6570" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Maximum Communication Connections", "\u6700\u5927\u901A\u4FE1\u8FDE\u63A5\u6570" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Autosave Tab Label", "\u4FDD\u5B58\u90E8\u7F72\u914D\u7F6E\u9009\u9879" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Autosave Field Label", "\u81EA\u52A8\u4FDD\u5B58\u9891\u7387\uFF08\u4EE5\u5206\u949F\u8BA1\uFF09" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "Autosave Description", //$NON-NLS-1$
    "<html>\u81EA\u52A8\u4FDD\u5B58\u9891\u7387\u6307\u5B9A\u5907\u4EFD\u90E8\u7F72\u914D\u7F6E\u6587\u4EF6\u7684\u9891\u7387\u3002</html>" //$NON-NLS-1$
    }, {
    "Sound", "\u5728\u90E8\u7F72\u548C\u521B\u5EFA\u90E8\u7F72\u5305\u540E\u542C\u5230" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Build Images Path", "\u90E8\u7F72\u5305\u7684\u4F4D\u7F6E" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Data Port", "\u6570\u636E\u548C\u901A\u4FE1\u7AEF\u53E3\u914D\u7F6E" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Autosave Tooltip", "\u81EA\u52A8\u4FDD\u5B58\u914D\u7F6E" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Software Properties", "\u8F6F\u4EF6\u5C5E\u6027" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Information", "\u4FE1\u606F" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Field Help", "\u5B57\u6BB5\u5E2E\u52A9" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "License", "\u8BB8\u53EF\u8BC1" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Name", "<html>\u540D\u79F0\uFF1A</html>" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Vendor", "<html>\u4F9B\u5E94\u5546\u540D\uFF1A</html>" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Operating System", "<html>\u64CD\u4F5C\u7CFB\u7EDF\uFF1A</html>" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "InstalledSize", "<html>\u5B89\u88C5\u5927\u5C0F\uFF1A</html>" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Help2", "<html>\u5E2E\u52A9\uFF1A</html>" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Kilobytes", "KB" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Megabytes", "{0} MB" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "Software Selection Tree", //$NON-NLS-1$
    "<html>\u8BF7\u9009\u62E9\u60A8\u8981\u90E8\u7F72\u5728\u6B64\u7EC4\u8BA1\u7B97\u673A\u4E0A\u7684\u8F6F\u4EF6\uFF0C\u5E76\u5355\u51FB<b>\u4E0B\u4E00\u6B65</b>\u4EE5\u7EE7\u7EED\u3002\u4F7F\u7528<b>\u4F7F\u7528\u5B9A\u5236\u8F6F\u4EF6</b>\u90E8\u5206\uFF0C\u628A\u8F6F\u4EF6\u6DFB\u52A0\u5230\u8F6F\u4EF6\u5217\u8868\u3002</html>" //$NON-NLS-1$
    }, { "Software Selection TreeTK", //$NON-NLS-1$
    "<html>\u8BF7\u9009\u62E9\u60A8\u8981\u90E8\u7F72\u5728\u6B64\u7EC4\u8BA1\u7B97\u673A\u4E0A\u7684\u8F6F\u4EF6\uFF0C\u5E76\u5355\u51FB<b>\u4E0B\u4E00\u6B65</b>\u4EE5\u7EE7\u7EED\u3002</html>" //$NON-NLS-1$
    }, { "Software Table Title", //$NON-NLS-1$
    "<html>\u5728\u60A8\u53EF\u4EE5\u90E8\u7F72\u8F6F\u4EF6\u4E4B\u524D\uFF0C\u5FC5\u987B\u5148\u7F16\u8F91\u90E8\u7F72\u53C2\u6570\u548C\u521B\u5EFA\u90E8\u7F72\u5305\u3002\u9009\u62E9\u8F6F\u4EF6\u5E76\u5355\u51FB<b>\u521B\u5EFA</b>\u6216<b>\u914D\u7F6E</b>\u3002\u5355\u51FB<b>\u4E0B\u4E00\u6B65</b>\u4EE5\u7EE7\u7EED\u3002</html>" //$NON-NLS-1$
    }, { "Software Customize Title", //$NON-NLS-1$
    "<html>\u60A8\u53EF\u4EE5\u4E3A\u6B64\u7279\u5B9A\u8BA1\u7B97\u673A\u7F16\u8F91\u90E8\u7F72\u53C2\u6570\u3002\u8BF7\u5728\u4E0B\u9762\u9009\u62E9\u8F6F\u4EF6\uFF0C\u7136\u540E\u5355\u51FB<b>\u914D\u7F6E</b>\u3002\u8FD9\u5C06\u4EC5\u8986\u76D6\u6B64\u8BA1\u7B97\u673A\u7684\u7EC4\u90E8\u7F72\u53C2\u6570\u3002</html>" //$NON-NLS-1$
    }, {
    "AddAppCategory", "\u5B9A\u5236\u8F6F\u4EF6" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Remove Applications", "\u5220\u9664\u8F6F\u4EF6" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Edit Applications", "\u7F16\u8F91\u8F6F\u4EF6" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Application", "\u8F6F\u4EF6" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Delete Applications", "\u5220\u9664\u8F6F\u4EF6" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Remove Description", "<html>\u9009\u62E9\u60A8\u8981\u5220\u9664\u7684\u8F6F\u4EF6\u3002</html>" //$NON-NLS-1$
    }, {
    "Edit Description", "<html>\u9009\u62E9\u60A8\u8981\u7F16\u8F91\u7684\u8F6F\u4EF6\u3002" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Edit Description2", //$NON-NLS-1$
    "<br><b>\u6CE8\uFF1A</b>\u7F16\u8F91\u8F6F\u4EF6\u5C06\u5BFC\u81F4\u5B83\u5728\u6240\u6709\u7EC4\u4E2D\u88AB\u53D6\u6D88\u9009\u62E9\u3002</html>" //$NON-NLS-1$
    }, { "AddAppStep1", //$NON-NLS-1$
    "<html>\u8981\u628A\u8F6F\u4EF6\u6DFB\u52A0\u5230\u8F6F\u4EF6\u5217\u8868\u4E2D\uFF0C\u8BF7\u5B8C\u6210\u4E0B\u5217\u5B57\u6BB5\u5E76\u5355\u51FB<b>\u4E0B\u4E00\u6B65</b>\u4EE5\u7EE7\u7EED\u3002\u5355\u51FB<b>\u5E2E\u52A9</b>\u4EE5\u83B7\u53D6\u6709\u5173\u6BCF\u4E2A\u5B57\u6BB5\u7684\u8BE6\u7EC6\u4FE1\u606F\u3002</html>" //$NON-NLS-1$
    }, {
    "AddAppStep2", "<html>\u8F93\u5165\u4E0B\u5217\u53EF\u9009\u4FE1\u606F\uFF0C\u5E76\u5355\u51FB<b>\u4E0B\u4E00\u6B65</b>\u4EE5\u7EE7\u7EED\u3002" //$NON-NLS-1$
    }, {
    "AddAppStep3", "<html>\u8F93\u5165\u4E0B\u5217\u4FE1\u606F\uFF0C\u5E76\u5355\u51FB<b>\u4E0B\u4E00\u6B65</b>\u4EE5\u7EE7\u7EED\u3002" //$NON-NLS-1$
    }, {
    "AddAppStep4", "<html>\u8F93\u5165\u4E0B\u5217\u4FE1\u606F\uFF0C\u5E76\u5355\u51FB<b>\u4E0B\u4E00\u6B65</b>\u4EE5\u7EE7\u7EED\u3002" //$NON-NLS-1$
    }, {
    "AddAppStep4b", "<html>\u5355\u51FB<b>\u5E2E\u52A9</b>\uFF0C\u4EE5\u83B7\u53D6\u6709\u5173\u201C\u547D\u4EE4\u53C2\u6570\u201D\u5B57\u6BB5\u4E2D\u6240\u9700\u7684\u552F\u4E00\u8868\u793A\u6CD5\u7684\u8BE6\u7EC6\u4FE1\u606F\u3002</html>" //$NON-NLS-1$
    }, { "AddAppStep5", //$NON-NLS-1$
    "<html>\u6307\u5B9A\u6B64\u8F6F\u4EF6\u5C06\u5982\u4F55\u901A\u77E5\u5B89\u88C5\u7A0B\u5E8F\u5B89\u88C5\u662F\u5426\u6210\u529F\uFF0C\u7136\u540E\u5355\u51FB<b>\u5B8C\u6210</b>\u3002" //$NON-NLS-1$
    }, {
    "Remove App", "<html>\u60A8\u786E\u5B9A\u8981\u5220\u9664\u6240\u9009\u8F6F\u4EF6\u5417\uFF1F</html>" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Application Name", "<html>\u8F6F\u4EF6\u540D\u79F0\uFF1A<b>*</b></html>" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Application OS", "<html>\u64CD\u4F5C\u7CFB\u7EDF\uFF1A</html>" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Application Language", "<html>\u8BED\u8A00\uFF1A</html>" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Application Description", "<html>\u63CF\u8FF0\uFF1A</html>" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Application Vendor", "<html>\u4F9B\u5E94\u5546\u540D\uFF1A</html>" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Application Version", "<html>\u7248\u672C\u53F7\uFF1A</html>" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Application InstallSize", "<html>\u5DF2\u5B89\u88C5\u7684\u5927\u5C0F\uFF08KB\uFF09\uFF1A</html>" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Application Categories", "\u7C7B\u522B\uFF1A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Application Root", "<html>\u6839\u76EE\u5F55\uFF1A<b>*</b></html>" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Application Jar", "<html>\u90E8\u7F72\u5305\u6587\u4EF6\u540D\uFF1A<b>*</b></html>" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Application Prompt", "<html>\u90E8\u7F72\u5305\u63D0\u793A\u5B57\u7B26\u4E32\uFF1A<b>*</b></html>" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Application Command", "<html>\u547D\u4EE4\u540D\uFF1A<b>*</b></html>" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Application Arguments", "<html>\u547D\u4EE4\u53C2\u6570\uFF1A<b>*</b></html>" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Application ResponseFile", "<html>\u54CD\u5E94\u6587\u4EF6\uFF1A</html>" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Response Method", "<html>\u54CD\u5E94\u65B9\u6CD5\uFF1A<b>*</b></html>" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Application LogFile", "<html>\u65E5\u5FD7\u6587\u4EF6\u540D\uFF1A</html>" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Application LogSuccess", "\u6210\u529F\u952E\uFF1A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Application LogFailure", "\u5931\u8D25\u952E\uFF1A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Application LogFile_RA", "<html>\u65E5\u5FD7\u6587\u4EF6\u540D\uFF1A<b>*</b></html>" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Application LogSuccess_RA", "<html>\u6210\u529F\u952E\uFF1A<b>*</b></html>" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Application LogFailure_RA", "<html>\u5931\u8D25\u952E\uFF1A<b>*</b></html>" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Command Checkbox", "\u5728 PATH \u4E2D\u627E\u5230\u547D\u4EE4\u540D" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Target", "\u76EE\u6807\u8BA1\u7B97\u673A\uFF1A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "OS", "\u64CD\u4F5C\u7CFB\u7EDF\uFF1A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Test Connections", "\u6D4B\u8BD5\u8FDE\u63A5" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Message Table Deployment Message", "\u90E8\u7F72\u6D88\u606F\uFF1A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Message Table Detailed Message", "\u8BE6\u7EC6\u6D88\u606F" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Message Table Master Log", "\u4E3B\u65E5\u5FD7" //$NON-NLS-1$ //$NON-NLS-2$
    },
    { "Deployer Message Table Success", "\u90E8\u7F72\u6210\u529F\uFF1A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Message Table Warning", "\u90E8\u7F72\u5B8C\u6210\uFF0C\u4F46\u6709\u8B66\u544A\uFF1A{0}" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "incompatibleAgentForTask", //$NON-NLS-1$
    "\u8981\u5B89\u88C5 {1}\uFF0C\u9700\u8981 IBM Installation Agent V{0} \u6216\u66F4\u9AD8\u7248\u672C\u3002" //$NON-NLS-1$
    }, {
    "Deployer Message Table Success", "\u90E8\u7F72\u6210\u529F\uFF1A{0}" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Message Table Fail", "\u90E8\u7F72\u5931\u8D25\uFF1A{0}" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Message Table Wait", "\u6B63\u5728\u7B49\u5F85\u90E8\u7F72\uFF1A{0}" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Message Table Deploying", "\u6B63\u5728\u90E8\u7F72\uFF1A{0}" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Message Table Deployment not started", "\u672A\u542F\u52A8\u90E8\u7F72\uFF1A{0}" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployment Package Build Cancelled", "\u5DF2\u53D6\u6D88\u90E8\u7F72\u8FC7\u7A0B\uFF1A{0}" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Message Table Manual task not started", "\u672A\u542F\u52A8\u4EFB\u52A1\uFF1A{0}" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployer Message Table In Progress", "\u6B63\u5728\u8FDB\u884C" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Summary", "\u6458\u8981" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Status", "\u72B6\u6001" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Select Tasks", "\u9009\u62E9\u4EFB\u52A1" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Welcome", "\u6B22\u8FCE" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Specify Target Computer", "\u6307\u5B9A\u76EE\u6807" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Configure Parameters", "\u914D\u7F6E\u53C2\u6570" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "Wizard Title Bar", //$NON-NLS-1$
    "{0} \uFF0D {1}" //$NON-NLS-1$
    }, {
    "Deployment Status", "\u90E8\u7F72\u72B6\u6001" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployment Status Description", //$NON-NLS-1$
    "\u9009\u62E9\u90E8\u7F72\u7684\u6240\u6709\u4EFB\u52A1\u7684\u90E8\u7F72\u72B6\u6001\u51FA\u73B0\u5728\u90E8\u7F72\u6D88\u606F\u8868\u4E2D\u3002" //$NON-NLS-1$
    }, {
    "Deployment Total Time Remaining", "\u4F30\u8BA1\u7684\u603B\u5269\u4F59\u65F6\u95F4\uFF1A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deploy All", "\u5168\u90E8\u90E8\u7F72" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Summary Panel", "\u6458\u8981\u9762\u677F" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Summary Description", "\u60A8\u6240\u9009\u7684\u6240\u6709\u4EFB\u52A1\u7684\u5217\u8868\u51FA\u73B0\u5728\u6458\u8981\u4E2D\u3002" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Estimated time", "\u4F30\u8BA1\u90E8\u7F72\u5168\u90E8\u4EFB\u52A1\u7684\u65F6\u95F4\uFF1A" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "Deployment Summary Instructions", //$NON-NLS-1$
    "<html>\u8981\u90E8\u7F72\u51FA\u73B0\u5728\u6458\u8981\u4E2D\u7684\u6240\u6709\u4EFB\u52A1\uFF0C\u8BF7\u5355\u51FB<b>\u90E8\u7F72\u5168\u90E8</b>\u3002\u8981\u90E8\u7F72\u67D0\u4E2A\u7279\u5B9A\u4EFB\u52A1\uFF0C\u8BF7\u5355\u51FB<b>\u90E8\u7F72\u4EFB\u52A1</b>\u3002</html>" //$NON-NLS-1$
    }, { "Deployment Summary Instructions With Disabled Individual Deployment", //$NON-NLS-1$
    "<html>\u8981\u90E8\u7F72\u51FA\u73B0\u5728\u6458\u8981\u4E2D\u7684\u6240\u6709\u4EFB\u52A1\uFF0C\u8BF7\u5355\u51FB<b>\u90E8\u7F72\u5168\u90E8</b>\u3002</html>" //$NON-NLS-1$
    }, { "No user programs title", //$NON-NLS-1$
    "\u7F3A\u5C11\u7528\u6237\u7A0B\u5E8F" //$NON-NLS-1$
    }, { "No user programs text", //$NON-NLS-1$
    "\u90E8\u7F72\u65E0\u6CD5\u7EE7\u7EED\u3002<br>\u65E0\u6CD5\u5728 {1} \u627E\u5230 {0} \u7684\u7528\u6237\u7A0B\u5E8F\u3002<br>\u8BF7\u5355\u51FB\u5E2E\u52A9\u4EE5\u83B7\u53D6\u5176\u4ED6\u4FE1\u606F\u3002" //$NON-NLS-1$
    }, {
    "No hostnames entered", "- \u65E0\u5148\u524D\u76EE\u6807 -" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Add >", "\u6DFB\u52A0 >" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "< Delete", "< \u5220\u9664" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Delete target", "\u5220\u9664\u76EE\u6807" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Enter hostnames", "\u6307\u5B9A\u76EE\u6807\u8BA1\u7B97\u673A \uFF0D {0}" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Enter hostames description", //$NON-NLS-1$
    "\u63D0\u4F9B\u8981\u90E8\u7F72 {0}\u7684\u6BCF\u53F0\u76EE\u6807\u8BA1\u7B97\u673A\u7684\u4E3B\u673A\u540D\u6216 IP \u5730\u5740\u3002" //$NON-NLS-1$
    }, {
    "Enter single hostnames description", //$NON-NLS-1$
    "\u63D0\u4F9B\u8981\u90E8\u7F72 {0}\u7684\u76EE\u6807\u8BA1\u7B97\u673A\u7684\u4E3B\u673A\u540D\u6216 IP \u5730\u5740\u3002" //$NON-NLS-1$
    }, { "Enter hostnames instructions", //$NON-NLS-1$
    "<html><FONT FACE=\"Arial Narrow\" SIZE=\"3\">\u6240\u6709\u9009\u5B9A\u7684\u76EE\u6807\u8BA1\u7B97\u673A\u5FC5\u987B\u8FD0\u884C <b>{0}</b> \u64CD\u4F5C\u7CFB\u7EDF\u3002<BR><BR>\u5FC5\u987B\u5728\u9664\u672C\u5730\u4E3B\u673A\u4EE5\u5916\u7684\u6240\u6709\u9009\u5B9A\u7684\u76EE\u6807\u8BA1\u7B97\u673A\u4E0A\u8FD0\u884C IBM Installation Agent\u3002<BR><BR>\u53EF\u4EE5\u5355\u51FB\u201C\u6D4B\u8BD5\u8FDE\u63A5\u201D\uFF0C\u4EE5\u67E5\u770B\u60A8\u6307\u5B9A\u7684\u76EE\u6807\u8BA1\u7B97\u673A\u662F\u5426\u6EE1\u8DB3\u90E8\u7F72\u6240\u9700\u7684\u6761\u4EF6\u3002</font></html>" //$NON-NLS-1$
    }, {
    "Typical", "\u5178\u578B" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Advanced", "\u9AD8\u7EA7" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Configure Parameters Title", "\u914D\u7F6E\u53C2\u6570 \uFF0D {0}" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "Configure Parameters Description", //$NON-NLS-1$
    "\u63D0\u4F9B {0} \u7684\u914D\u7F6E\u4FE1\u606F\u3002\u5FC5\u9700\u53C2\u6570\u4F7F\u7528\u661F\u53F7\u6807\u8BB0\u3002" //$NON-NLS-1$
    }, {
    "Select Tasks Title", "\u9009\u62E9\u4EFB\u52A1" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "taskGroupSelectionPrompt", //$NON-NLS-1$
    "\u9009\u62E9\u60F3\u8981\u90E8\u7F72\u7684\u4EFB\u52A1\u7EC4\u548C\u4EFB\u52A1\u3002" //$NON-NLS-1$
    }, {
    "WCF Task: ", "\u4EFB\u52A1\uFF1A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "WCF Manual Task: ", "\u624B\u5DE5\u4EFB\u52A1\uFF1A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "WCF Description: ", "\u63CF\u8FF0\uFF1A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "WCF Hostnames: ", "\u4E3B\u673A\u540D\uFF1A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "WCF Previous: ", "\u5148\u524D\u90E8\u7F72\uFF1A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "WCF Previous Unattempted", "\u672A\u7ECF\u5C1D\u8BD5" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "WCF Previous Success", "\u6210\u529F" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "WCF Previous Failed", "\u5931\u8D25" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "WCF Deploy Task", "\u90E8\u7F72\u4EFB\u52A1" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "WCF Estimated Time", "\u4F30\u8BA1\u90E8\u7F72\u4EFB\u52A1\u7684\u65F6\u95F4" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "WCF Perform Task", "\u6267\u884C\u4EFB\u52A1" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "no tasks selected summary panel", "\u672A\u9009\u62E9\u4EFB\u52A1\u3002" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Invalid Parameter Title", "\u65E0\u6548\u53C2\u6570" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Advanced Options Tooltip", //$NON-NLS-1$
    "\u8FD9\u4E9B\u662F\u9AD8\u7EA7\u9009\u9879\u3002\u5927\u591A\u6570\u90E8\u7F72\u5E76\u4E0D\u9700\u8981\u5B83\u4EEC" //$NON-NLS-1$
    }, {
    "TaskName:AppName", "\u4EFB\u52A1\u540D" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Valid Information Link", "\u5355\u51FB\u6B64\u5904\u4EE5\u663E\u793A\u8BE5\u53D8\u91CF\u7684\u9A8C\u8BC1\u89C4\u5219\u3002" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Valid Information Title", "{0}\u7684\u9A8C\u8BC1\u89C4\u5219" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Valid Information Required", "\u53D8\u91CF\u5FC5\u987B\u5305\u542B\u4E00\u4E2A\u503C\u3002" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Valid Information Min Value", "\u53D8\u91CF\u5FC5\u987B\u81F3\u5C11\u5305\u542B {0} \u4E2A\u5B57\u7B26\u3002" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Valid Information Max Value", "\u53D8\u91CF\u5305\u542B\u7684\u5B57\u7B26\u6570\u4E0D\u80FD\u8D85\u8FC7 {0} \u4E2A\u3002" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Valid Information Passwords must match", "\u4E24\u4E2A\u5BC6\u7801\u5B57\u6BB5\u5FC5\u987B\u5339\u914D\u3002" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "Valid Information Valid Prefixes", //$NON-NLS-1$
    "\u53D8\u91CF\u5FC5\u987B\u91C7\u7528\u4E0B\u5217\u5B57\u7B26\u4E32\u4E4B\u4E00\u4F5C\u4E3A\u524D\u7F00\uFF1A{0}\u3002" //$NON-NLS-1$
    }, { "Valid Information Invalid Prefixes", //$NON-NLS-1$
    "\u53D8\u91CF\u4E0D\u80FD\u4EE5\u4E0B\u5217\u5B57\u7B26\u4E32\u4E4B\u4E00\u4F5C\u4E3A\u524D\u7F00\uFF1A{0}\u3002" //$NON-NLS-1$
    }, { "Valid Information Required Prefix", //$NON-NLS-1$
    "\u524D\u7F00 {0} \u662F\u5FC5\u9700\u7684\u3002" //$NON-NLS-1$
    }, { "Valid Information Valid Suffixes", //$NON-NLS-1$
    "\u53D8\u91CF\u5FC5\u987B\u4EE5\u4E0B\u5217\u5B57\u7B26\u4E32\u4E4B\u4E00\u4E2A\u4F5C\u4E3A\u540E\u7F00\uFF1A{0}\u3002" //$NON-NLS-1$
    },
    { "Valid Information Invalid Suffixes", //$NON-NLS-1$
    "\u53D8\u91CF\u4E0D\u80FD\u4EE5\u4E0B\u5217\u5B57\u7B26\u4E32\u4E4B\u4E00\u4F5C\u4E3A\u540E\u7F00\uFF1A{0}\u3002" //$NON-NLS-1$
    }, {
    "Valid Information Required Suffix", //$NON-NLS-1$
    "\u540E\u7F00 {0} \u662F\u5FC5\u9700\u7684\u3002" //$NON-NLS-1$
    }, {
    "Valid Information Valid Substrings", //$NON-NLS-1$
    "\u53D8\u91CF\u5FC5\u987B\u5305\u542B\u4E0B\u5217\u5B50\u4E32\u4E4B\u4E00\uFF1A{0}\u3002" //$NON-NLS-1$
    }, {
    "Valid Information Invalid Substrings", //$NON-NLS-1$
    "\u53D8\u91CF\u4E0D\u80FD\u5305\u542B\u4E0B\u5217\u4EFB\u4F55\u4E00\u4E2A\u5B50\u4E32\uFF1A{0}\u3002" //$NON-NLS-1$
    }, {
    "Valid Information Required Substring", //$NON-NLS-1$
    "\u5B50\u4E32 {0} \u662F\u5FC5\u987B\u7684\u3002" //$NON-NLS-1$
    }, {
    "Valid Information Invalid Characters", //$NON-NLS-1$
    "\u53D8\u91CF\u4E0D\u80FD\u5305\u542B\u4E0B\u5217\u4EFB\u4F55\u4E00\u4E2A\u5B57\u7B26\uFF1A{0}\u3002" //$NON-NLS-1$
    }, {
    "Valid Information Valid Characters", //$NON-NLS-1$
    "\u53D8\u91CF\u53EA\u80FD\u5305\u542B\u4EE5\u4E0B\u5217\u8868\u4E2D\u7684\u5B57\u7B26\uFF1A{0}" //$NON-NLS-1$
    }, {
    "Valid Information Range of values", //$NON-NLS-1$
    "\u8BE5\u53D8\u91CF\u7684\u6709\u6548\u8303\u56F4\u4E3A {0} \u5230 {1}\u3002" //$NON-NLS-1$
    }, {
    "Valid Information Valid Values", //$NON-NLS-1$
    "\u8BE5\u53D8\u91CF\u7684\u6709\u6548\u503C\u4E3A {0}\u3002" //$NON-NLS-1$
    }, {
    "Valid Information Invalid Values", //$NON-NLS-1$
    "\u8BE5\u53D8\u91CF\u7684\u65E0\u6548\u503C\u4E3A {0}\u3002" //$NON-NLS-1$
    }, {
    "KeyMakerHeader", //$NON-NLS-1$
    "<html><p>\u5BC6\u7801\u4FDD\u62A4\u548C\u8BA4\u8BC1\u6240\u6709\u90E8\u7F72\u8BF7\u6C42\u3002<br><br>\u8F93\u5165\u5B89\u5168\u6027\u5BC6\u7801\u4EE5\u4FDD\u62A4\u90E8\u7F72\u5411\u5BFC\u548C\u76EE\u6807\u8BA1\u7B97\u673A\u4E0A IBM Installation Agent \u4E4B\u95F4\u7684\u901A\u4FE1\u3002</p></html>" //$NON-NLS-1$
    }, { "KeyMakerLabel1", //$NON-NLS-1$
    "<html><b>*</b>\u8F93\u5165\u5BC6\u7801\uFF1A</html>" //$NON-NLS-1$
    }, { "KeyMakerLabel2", //$NON-NLS-1$
    "<html><b>*</b>\u9A8C\u8BC1\u5BC6\u7801\uFF1A</html>" //$NON-NLS-1$
    }, {
    "KeyMakerHelp", //$NON-NLS-1$
    "\u8981\u83B7\u53D6\u66F4\u591A\u5173\u4E8E\u90E8\u7F72\u5B89\u5168\u6027\u548C\u8BA4\u8BC1\u7684\u4FE1\u606F\uFF0C\u8BF7\u53C2\u9605\u60A8\u7684\u4EA7\u54C1\u6587\u6863\u3002" //$NON-NLS-1$
    }, {
    "baseBuilder options", //$NON-NLS-1$
    "-logFileName\uFF1A\u8F93\u51FA\u7684\u65E5\u5FD7\u6587\u4EF6\u540D\u79F0" //$NON-NLS-1$
    },
    {
    "beanBuilder options", //$NON-NLS-1$
    "-softwareImagePath \u76EE\u5F55\uFF1A\u6307\u5B9A\u8F6F\u4EF6\u6620\u50CF\u8DEF\u5F84\u7684\u4F4D\u7F6E" //$NON-NLS-1$
    }, {
    "Log File", "\u65E5\u5FD7\u6587\u4EF6" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Return Code", "\u8FD4\u56DE\u7801" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "NoResource", "\u5C1A\u672A\u88C5\u5165\u8D44\u6E90\u3002" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "NoneString", "\uFF08\u65E0\uFF09" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "No Messages", "\u65E0\u6D88\u606F\u3002" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "No Software Configured", "\u672A\u6DFB\u52A0\u8F6F\u4EF6\u3002" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Check and never ask", "\u4EE5\u540E\u4E0D\u663E\u793A\u8BE5\u7A97\u53E3\u3002" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Load", "\u6B63\u5728\u88C5\u5165\u89E3\u51B3\u65B9\u6848\u4FE1\u606F..." //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Delete Machines Question", "\u60A8\u786E\u5B9A\u8981\u5220\u9664\u6240\u9009\u8BA1\u7B97\u673A\u5417\uFF1F" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Delete Groups Question", "\u60A8\u786E\u5B9A\u8981\u5220\u9664\u6240\u9009\u7EC4\u5417\uFF1F" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Delete Selected", "\u60A8\u786E\u5B9A\u8981\u5220\u9664\u6240\u9009\u8F6F\u4EF6\u5417\uFF1F" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "UnBuild All", "\u60A8\u786E\u5B9A\u8981\u5220\u9664\u6240\u6709\u8F6F\u4EF6\u7684\u90E8\u7F72\u5305\u5417\uFF1F" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Delete All", "\u60A8\u786E\u5B9A\u8981\u5220\u9664\u6240\u6709\u8F6F\u4EF6\u5417\uFF1F" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Remove message", "\u60A8\u786E\u5B9A\u8981\u5220\u9664\u6B64\u6D88\u606F\u5417\uFF1F" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Clear messages", "\u60A8\u786E\u5B9A\u8981\u5220\u9664\u6240\u6709\u6D88\u606F\u5417\uFF1F" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Confirm Clear", "\u60A8\u786E\u5B9A\u8981\u6E05\u9664\u65E5\u5FD7\u6587\u4EF6\u7684\u5185\u5BB9\u5417\uFF1F\u6B64\u64CD\u4F5C\u4E0D\u80FD\u64A4\u9500\u3002" //$NON-NLS-1$
    }, {
    "UnBuild Selected", "\u60A8\u786E\u5B9A\u8981\u5220\u9664\u6240\u9009\u8F6F\u4EF6\u7684\u90E8\u7F72\u5305\u5417\uFF1F" //$NON-NLS-1$
    }, { "Generate package msg", //$NON-NLS-1$
    "<html>\u6B63\u5728\u751F\u6210\u5305\u3002\u5355\u51FB<b>\u53D6\u6D88</b>\u4EE5\u505C\u6B62\u521B\u5EFA\u6B64\u90E8\u7F72\u5305\u3002</html>" //$NON-NLS-1$
    }, { "No log file associated with this message", //$NON-NLS-1$
    "\u6CA1\u6709\u4E0E\u6B64\u6D88\u606F\u76F8\u5173\u8054\u7684\u65E5\u5FD7\u6587\u4EF6\u3002" //$NON-NLS-1$
    }, { "suite_hard_capability_prompt", //$NON-NLS-1$
    "<html>\u60A8\u9009\u62E9\u7684\u7A0B\u5E8F\u8981\u6C42\u5728\u76EE\u6807\u8BA1\u7B97\u673A\u4E0A\u90E8\u7F72\u4E0B\u5217\u9879\u4E4B\u4E00\u3002\u4ECE\u5217\u8868\u4E2D\u9009\u62E9\u4E00\u9879\uFF0C\u5E76\u5355\u51FB<b>\u786E\u5B9A</b>\u4EE5\u7EE7\u7EED\u3002</html>" //$NON-NLS-1$
    }, { "suite_soft_capability_prompt", //$NON-NLS-1$
    "<html>\u60A8\u9009\u62E9\u7684\u7A0B\u5E8F\u8981\u6C42\u5728\u76EE\u6807\u8BA1\u7B97\u673A\u4E0A\u90E8\u7F72\u4E0B\u5217\u9879\u4E4B\u4E00\u3002\u5982\u679C\u5DF2\u5B89\u88C5\u4E86\u8FD9\u4E9B\u9879\u4E2D\u7684\u4E00\u9879\uFF0C\u5E76\u4E14\u60A8\u4E0D\u60F3\u90E8\u7F72\u5176\u4ED6\u9879\uFF0C\u5219\u5355\u51FB<b>\u786E\u5B9A</b>\u4EE5\u7EE7\u7EED\u800C\u4E0D\u4ECE\u5217\u8868\u4E2D\u9009\u62E9\u3002\u5426\u5219\uFF0C\u4ECE\u5217\u8868\u4E2D\u9009\u62E9\u4E00\u9879\u5E76\u5355\u51FB<b>\u786E\u5B9A</b>\u4EE5\u7EE7\u7EED\u3002</html>" //$NON-NLS-1$
    }, { "suite_hard_prerequisite_prompt", //$NON-NLS-1$
    "\u8FD8\u5C06\u9009\u62E9\u4E0B\u5217\u4EA7\u54C1\u8FDB\u884C\u90E8\u7F72\uFF1B\u60A8\u9009\u62E9\u90E8\u7F72\u7684\u4EA7\u54C1\u9700\u8981\u5B83\u4EEC\uFF1A" //$NON-NLS-1$
    }, { "suite_soft_prerequisite_prompt", //$NON-NLS-1$
    "\u60A8\u9009\u62E9\u90E8\u7F72\u7684\u4EA7\u54C1\u9700\u8981\u4E0B\u5217\u4EA7\u54C1\u3002\u9009\u62E9\u5F53\u524D\u672A\u5B89\u88C5\u5728\u76EE\u6807\u8BA1\u7B97\u673A\u4E0A\u7684\u90A3\u4E9B\u4EA7\u54C1\uFF0C\u7136\u540E\u5355\u51FB<b>\u786E\u5B9A</b>\u4EE5\u7EE7\u7EED\u3002" //$NON-NLS-1$
    },
    { "suite_selection_conflict_prompt", //$NON-NLS-1$
    "\u4E0B\u5217\u4EA7\u54C1\u4E0E\u60A8\u6240\u9009\u7684\u4EA7\u54C1\u53D1\u751F\u51B2\u7A81\uFF0C\u56E0\u6B64\u5C06\u4E0D\u9009\u62E9\u90E8\u7F72\u5B83\u4EEC\uFF1A" //$NON-NLS-1$
    }, { "suite_missing_prerequisite_prompt", //$NON-NLS-1$
    "\u8FD8\u5C06\u4E3A\u90E8\u7F72\u9009\u62E9\u4E0B\u5217\u5FC5\u5907\u8F6F\u4EF6\uFF1A" //$NON-NLS-1$
    }, { "suite_deselect_dependents_prompt", //$NON-NLS-1$
    "\u4EE5\u4E0B\u8F6F\u4EF6\u9700\u8981\u5DF2\u53D6\u6D88\u9009\u62E9\u7684\u8F6F\u4EF6\uFF1B\u4E5F\u5C06\u53D6\u6D88\u9009\u62E9\u6B64\u8F6F\u4EF6\uFF1A" //$NON-NLS-1$
    }, { "suite_requires_capability_prompt", //$NON-NLS-1$
    "\u6240\u9009\u8F6F\u4EF6\u9700\u8981\u4E0B\u5217\u8F6F\u4EF6\u4E4B\u4E00\uFF1A" //$NON-NLS-1$
    }, { "suite_remove_dependents_prompt", //$NON-NLS-1$
    "\u4EE5\u4E0B\u8F6F\u4EF6\u9700\u8981\u60A8\u9009\u62E9\u5220\u9664\u7684\u8F6F\u4EF6\uFF1B\u4E5F\u5C06\u5220\u9664\u8BE5\u8F6F\u4EF6\uFF1A" //$NON-NLS-1$
    }, { "DefaultProductDescription", //$NON-NLS-1$
    "\u63D0\u4F9B\u4E0B\u5217\u4FE1\u606F\u3002\u5355\u51FB\u201C\u4FE1\u606F\u201D\u4EE5\u83B7\u53D6\u5173\u4E8E\u8FD9\u4E9B\u5B57\u6BB5\u7684\u66F4\u591A\u8BE6\u7EC6\u4FE1\u606F\u3002" //$NON-NLS-1$
    }, { "acc1", //$NON-NLS-1$
    "\u7F3A\u7701\u5411\u5BFC\u56FE" //$NON-NLS-1$
    }, {
    "acc2", "\u7F3A\u7701\u7BAD\u5934" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "acc3", "\u6B63\u5728\u521B\u5EFA\u90E8\u7F72\u5305\u52A8\u753B" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "acc4", "\u6B63\u5728\u4ECE\u78C1\u76D8\u521B\u5EFA\u90E8\u7F72\u5305" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "acc5", "\u8F6F\u4EF6\u8868" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "acc6", "\u8F6F\u4EF6\u8868\u5BB9\u5668" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "acc7", "\u90E8\u7F72\u5305\u521B\u5EFA\u72B6\u6001\u680F" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "acc8", "\u6B65\u9AA4 3 \u6DFB\u52A0\u8F6F\u4EF6\u5230\u7EC4" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "acc9", //$NON-NLS-1$
    "\u8F6F\u4EF6\u56FE\u6807" //$NON-NLS-1$
    }, {
    "acc10", "\u6B65\u9AA4 1 \u6DFB\u52A0\u7EC4" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "acc11", "\u6B65\u9AA4 2 \u6DFB\u52A0\u8BA1\u7B97\u673A\u5230\u7EC4" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "acc12", "\u201C\u63D0\u793A\u201D\u56FE\u6807" //$NON-NLS-1$ //$NON-NLS-2$
    },
    {
    "acc13", "\u63D0\u793A" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "acc14", "\u6210\u529F" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "acc15", "\u5931\u8D25" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "acc34", "\u4FE1\u606F" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "acc35", "\u8B66\u544A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "acc16", "\u6D88\u606F\u8868" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "acc17", "\u6D88\u606F\u8868\u5BB9\u5668" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "acc32", //$NON-NLS-1$
    "\u4E0A\u7A97\u683C\u5305\u542B\u7EC4" //$NON-NLS-1$
    }, { "acc33", //$NON-NLS-1$
    "\u4E0B\u7A97\u683C\u8BA1\u7B97\u673A\u9009\u9879\u5361" //$NON-NLS-1$
    }, { "acc18", //$NON-NLS-1$
    "\u4EA7\u54C1\u4FE1\u606F\u56FE" //$NON-NLS-1$
    }, { "acc19", //$NON-NLS-1$
    "{0} \u4EA7\u54C1\u4FE1\u606F\u56FE" //$NON-NLS-1$
    }, { "acc20", //$NON-NLS-1$
    "\u7EC4 {0}" //$NON-NLS-1$
    }, { "acc21", //$NON-NLS-1$
    "\u9009\u62E9\u7EC4 {0}" //$NON-NLS-1$
    }, { "acc22", //$NON-NLS-1$
    "\u7EC4 {0} \u7684\u90E8\u7F72\u6B63\u5728\u8FDB\u884C" //$NON-NLS-1$
    }, { "acc23", //$NON-NLS-1$
    "\u6240\u9009\u7EC4 {0} \u7684\u90E8\u7F72\u6B63\u5728\u8FDB\u884C" //$NON-NLS-1$
    }, { "acc24", //$NON-NLS-1$
    "\u90E8\u7F72\u7EC4 {0} \u5931\u8D25" //$NON-NLS-1$
    }, { "acc25", //$NON-NLS-1$
    "\u90E8\u7F72\u6240\u9009\u7EC4 {0} \u5931\u8D25" //$NON-NLS-1$
    }, { "acc26", //$NON-NLS-1$
    "\u8BA1\u7B97\u673A {0}" //$NON-NLS-1$
    }, { "acc27", //$NON-NLS-1$
    "\u9009\u62E9\u8BA1\u7B97\u673A {0}" //$NON-NLS-1$
    }, { "acc28", //$NON-NLS-1$
    "\u8BA1\u7B97\u673A {0} \u7684\u90E8\u7F72\u6B63\u5728\u8FDB\u884C" //$NON-NLS-1$
    }, { "acc29", //$NON-NLS-1$
    "\u6240\u9009\u8BA1\u7B97\u673A {0} \u7684\u90E8\u7F72\u6B63\u5728\u8FDB\u884C" //$NON-NLS-1$
    }, { "acc30", //$NON-NLS-1$
    "\u90E8\u7F72\u8BA1\u7B97\u673A {0} \u5931\u8D25" //$NON-NLS-1$
    }, { "acc31", //$NON-NLS-1$
    "\u90E8\u7F72\u6240\u9009\u8BA1\u7B97\u673A {0} \u5931\u8D25" //$NON-NLS-1$
    }, {
    "GettingStartedTitle", "\u5165\u95E8" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "SuiteOverviewTitle", "\u5957\u4EF6\u6982\u8FF0" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "OverviewTitle", "\u6982\u8FF0" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "ReleaseNotesTitle", "\u53D1\u884C\u8BF4\u660E" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "WelcomeTitle", "\u6B22\u8FCE" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "CreatingSolutionsTitle", "\u6B63\u5728\u521B\u5EFA\u89E3\u51B3\u65B9\u6848" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Loading document", "\u6B63\u5728\u88C5\u5165\u6587\u6863...." //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "LicenseTitle", "\u8BB8\u53EF\u8BC1\u534F\u8BAE" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "LogTitle", "IBM Installation Agent \u65E5\u5FD7" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Select", "\u9009\u62E9(~S)" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "Deployment Package Build Progress Title", //$NON-NLS-1$
    "\u6B63\u5728\u51C6\u5907\u90E8\u7F72\u6587\u4EF6" //$NON-NLS-1$
    }, {
    "Deployment Package Build Progress Msg", //$NON-NLS-1$
    "\u6B63\u5728\u51C6\u5907\u90E8\u7F72\u6587\u4EF6\u3002\u7B2C {0} \u6B65\uFF08\u5171 {1} \u6B65\uFF09..." //$NON-NLS-1$
    }, {
    "Deployment Packages", "\u90E8\u7F72\u5305" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "Deployment Packages Msg", //$NON-NLS-1$
    "\u5728\u5F00\u59CB\u90E8\u7F72\u524D\u9700\u8981\u66F4\u591A\u7684\u4FE1\u606F\u3002\u5C06\u63D0\u793A\u60A8\u6307\u5B9A\u5FC5\u9700\u8D44\u6E90\u7684\u4F4D\u7F6E\uFF0C\u5728\u60A8\u6307\u5B9A\u4E86\u6240\u6709\u4F4D\u7F6E\u540E\u4F1A\u63D0\u9192\u60A8\u3002" //$NON-NLS-1$
    }, {
    "Path Prompt Panel Title For Solution Launcher Mode", "\u66F4\u6539\u4F4D\u7F6E" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Path Prompt Panel Title For OEM Mode", "\u6307\u5B9A\u4F4D\u7F6E" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "Path Prompt Panel Msg", //$NON-NLS-1$
    "\u6D4F\u89C8\u81F3 {0} \u7684\u4F4D\u7F6E\u3002\u6587\u4EF6 {0} \u662F {1}\u4EFB\u52A1\u6240\u5FC5\u9700\u7684\u6587\u4EF6\u3002\u5355\u51FB\u201C\u5E2E\u52A9\u201D\u4EE5\u83B7\u53D6\u66F4\u591A\u4FE1\u606F\u3002" //$NON-NLS-1$
    }, { "Path Prompt Panel Part Msg", //$NON-NLS-1$
    "\u4E3A {2} \u90E8\u7F72\u5305\u6587\u4EF6\u6307\u5B9A\u7B2C {0} \u90E8\u5206\uff08\u5171 {1} \u90E8\u5206\uff09\u7684\u76EE\u5F55\u3002" //$NON-NLS-1$
    }, { "Deployment Packages Complete", //$NON-NLS-1$
    "\u60A8\u5DF2\u7ECF\u63D0\u4F9B\u4E86\u6240\u6709\u5FC5\u9700\u7684\u4FE1\u606F\u3002\u5355\u51FB\u201C\u786E\u5B9A\u201D\u4EE5\u5F00\u59CB\u90E8\u7F72\u3002" //$NON-NLS-1$
    }, { "Cancel Build", //$NON-NLS-1$
    "\u9000\u51FA\u8BE5\u5BF9\u8BDD\u5C06\u53D6\u6D88\u90E8\u7F72\u3002\u60A8\u60F3\u53D6\u6D88\u90E8\u7F72\u5417\uFF1F" //$NON-NLS-1$
    }, { "Path Prompt Panel Layout Msg", //$NON-NLS-1$
    "\u6D4F\u89C8\u81F3\u78C1\u76D8 {0} \u7684\u4F4D\u7F6E\u3002\u5355\u51FB\u201C\u786E\u5B9A\u201D\u3002" //$NON-NLS-1$
    }, {
    "Insert Disk", "\u63D2\u5165\u78C1\u76D8" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Path Prompt Insert Disk", //$NON-NLS-1$
    "\u5C06\u78C1\u76D8 {0} \u63D2\u5165\u9A71\u52A8\u5668 {1} \u5E76\u5355\u51FB\u201C\u786E\u5B9A\u201D\uFF0C\u6216\u5355\u51FB\u201C\u66F4\u6539\u4F4D\u7F6E\u201D\u4EE5\u6D4F\u89C8\u81F3\u78C1\u76D8 {0}\u3002" //$NON-NLS-1$
    }, {
    "Missing Resource", //$NON-NLS-1$
    "\u65E0\u6CD5\u627E\u5230\u4E00\u4E2A\u6216\u591A\u4E2A\u5FC5\u9700\u7684\u8D44\u6E90\u3002<br>{0}" //$NON-NLS-1$
    }, { "Path Prompt Message for Custom Prompt", //$NON-NLS-1$
    "{0}<br>\u6D4F\u89C8\u81F3\u6B63\u786E\u7684\u4F4D\u7F6E\uFF0C\u7136\u540E\u5355\u51FB<strong>\u786E\u5B9A</strong>\u3002" //$NON-NLS-1$
    }, {
    "Jar not found title", "\u7F3A\u5C11\u6587\u4EF6" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Path Prompt Panel Part Layout Msg", //$NON-NLS-1$
    "\u6307\u5B9A\u78C1\u76D8 {0} \uFF0D {3} \u7684\u4F4D\u7F6E\uFF0C\u5B83\u5305\u542B {2} \u7684 {1} \u90E8\u5206\u3002" //$NON-NLS-1$
    }, {
    "Location Error Title", "\u65E0\u6548\u4F4D\u7F6E" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "DP Location Error", //$NON-NLS-1$
    "\u672A\u80FD\u5728 {1} \u4E2D\u627E\u5230 {0}\u3002\u8BF7\u4E3A {0} \u63D0\u4F9B\u4E00\u4E2A\u6709\u6548\u7684\u4F4D\u7F6E\u3002" //$NON-NLS-1$
    }, { "File Location Error", //$NON-NLS-1$
    "\u672A\u80FD\u5728 {1} \u4E2D\u627E\u5230 {0}\u3002\u8BF7\u4E3A {0} \u63D0\u4F9B\u4E00\u4E2A\u6709\u6548\u7684\u4F4D\u7F6E\u3002" //$NON-NLS-1$
    }, { "Disk Location Error", //$NON-NLS-1$
    "\u672A\u80FD\u5728 {1} \u4E2D\u627E\u5230\u78C1\u76D8 {0}\u3002" //$NON-NLS-1$
    }, {
    "Deployment Progress", "\u90E8\u7F72\u8FDB\u5EA6" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Deployment Time Remaining", "\u4F30\u8BA1\u7684\u5269\u4F59\u65F6\u95F4\uFF1A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Hours", "\u5C0F\u65F6" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "Minutes", "\u5206\u949F" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "logMessage32", "\u6B63\u5728\u6DFB\u52A0 {0}\uFF1A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "logMessage33", "..{0}" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "logMessage34", "....{0}" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "logMessage35", "......{0}" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "logMessage130", "..{0} \u51B2\u7A81..." //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "logMessage131", "..{0} \u9700\u8981\uFF1A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "logMessage132", "..{0} \u7684\u63D0\u4F9B\u8005\uFF1A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "logMessage133", "..{0} \u7684\u9700\u6C42\u8005\uFF1A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "logMessage134", "....\u6B63\u5728\u6DFB\u52A0\u8F6F\u4EF6\uFF1A" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "solutionFileName option", //$NON-NLS-1$
    "\uFF0D {0} \u6587\u4EF6\u540D\uFF1A\u89E3\u51B3\u65B9\u6848\u6587\u4EF6\u7684\u540D\u79F0" //$NON-NLS-1$
    },
    {
    "softwareFileName option", //$NON-NLS-1$
    "\uFF0D {0} \u6587\u4EF6\u540D\uFF1A\u8F6F\u4EF6\u6587\u4EF6\u7684\u540D\u79F0" //$NON-NLS-1$
    },
    {
    "configurationFileName option", //$NON-NLS-1$
    "\uFF0D {0} \u6587\u4EF6\u540D\uFF1A\u90E8\u7F72\u914D\u7F6E\u6587\u4EF6\u7684\u540D\u79F0" //$NON-NLS-1$
    }, {
    "ISI invocation desc", //$NON-NLS-1$
    "\u7528\u6CD5\uFF1A{0} filename" //$NON-NLS-1$
    }, {
    "beanBuilder invocation desc", //$NON-NLS-1$
    "\u7528\u6CD5\uFF1A{0} filename [options]" //$NON-NLS-1$
    }, {
    "suiteBuilder invocation desc", //$NON-NLS-1$
    "\u7528\u6CD5\uFF1A{0} filename [options]" //$NON-NLS-1$
    }, {
    "SuiteRMIServer invocation desc", //$NON-NLS-1$
    "\u7528\u6CD5\uFF1A{0} [options]" //$NON-NLS-1$
    }, {
    "option description", //$NON-NLS-1$
    "\u5176\u4E2D options \u5305\u542B\uFF1A" //$NON-NLS-1$
    }, {
    "builder logFile option", //$NON-NLS-1$
    "\uFF0D {0} \u6587\u4EF6\u540D\uFF1A\u8F93\u51FA\u7684\u65E5\u5FD7\u6587\u4EF6\u540D\u79F0" //$NON-NLS-1$
    }, {
    "bean builder buildRoot option", //$NON-NLS-1$
    "\uFF0D {0} \u76EE\u5F55\uFF1A\u6307\u5B9A\u4EA7\u54C1\u6620\u50CF\u7684\u4F4D\u7F6E" //$NON-NLS-1$
    }, {
    "bean builder userRoot option", //$NON-NLS-1$
    "\uFF0D {0} \u76EE\u5F55\uFF1A\u6307\u5B9A\u7528\u6237\u7A0B\u5E8F\u7684\u4F4D\u7F6E" //$NON-NLS-1$
    }, {
    "SuiteRMIServer splash option", //$NON-NLS-1$
    "\uFF0D {0}\uFF1A\u663E\u793A Installation Agent \u7684\u95EA\u5C4F" //$NON-NLS-1$
    }, {
    "SuiteRMIServer stop option", //$NON-NLS-1$
    "\uFF0D {0}\uFF1A\u5982\u679C\u5F53\u524D\u6B63\u5728\u8FD0\u884C Installation Agent\uFF0C\u5219\u505C\u6B62\u5B83" //$NON-NLS-1$
    }, {
    "SuiteRMIServer leave option", //$NON-NLS-1$
    "\uFF0D {0}\uFF1A\u4FDD\u7559\u5728\u673A\u5668\u4E0A\u90E8\u7F72\u671F\u95F4\u4F7F\u7528\u7684\u6587\u4EF6" //$NON-NLS-1$
    }, {
    "SuiteRMIServer port option", //$NON-NLS-1$
    "\uFF0D {0} \u53F7\uFF1AInstallation Agent \u8981\u4F7F\u7528\u7684\u7AEF\u53E3\u53F7\u3002\u7F3A\u7701\u7AEF\u53E3\u53F7\u4E3A 1099" //$NON-NLS-1$
    }, {
    "InstallationAgent communicationPort option", //$NON-NLS-1$
    "\uFF0D {0}\uFF1AInstallation Agent \u7684\u901A\u4FE1\u7AEF\u53E3\u53F7\u3002" //$NON-NLS-1$
    }, {
    "Suite ser file prompt", //$NON-NLS-1$
    "\u8F93\u5165\u5E8F\u5217\u5316\u89E3\u51B3\u65B9\u6848\u7684\u6807\u51C6\u6587\u4EF6\u540D\uFF1A\n>-{0} " //$NON-NLS-1$
    }, {
    "Deployment Package Path Prompt", //$NON-NLS-1$
    "\u8F93\u5165\u90E8\u7F72\u5305\u6807\u51C6\u8DEF\u5F84" //$NON-NLS-1$
    }, {
    "XML file prompt", //$NON-NLS-1$
    "\u8F93\u5165\u5FC5\u9700\u7684 XML \u6587\u4EF6\u7684\u6807\u51C6\u6587\u4EF6\u540D\uFF1A\n>-{0} " //$NON-NLS-1$
    }, {
    "display command help option", //$NON-NLS-1$
    "\uFF0D {0}\uFF1A\u663E\u793A\u5E2E\u52A9" //$NON-NLS-1$
    }, {
    "display CreateKeyTask option", //$NON-NLS-1$
    "\uFF0D {0}\uFF1A\u663E\u793A\u56FE\u5F62\u7528\u6237\u754C\u9762" //$NON-NLS-1$
    }, {
    "version option", //$NON-NLS-1$
    "\uFF0D {0}\uFF1A\u663E\u793A\u7248\u672C" //$NON-NLS-1$
    }, {
    "binaryWrapperPath option", //$NON-NLS-1$
    "\uFF0D {0} \u76EE\u5F55\uFF1A\u89E3\u51B3\u65B9\u6848\u6587\u4EF6\u7684\u8F93\u51FA\u8DEF\u5F84" //$NON-NLS-1$
    }, {
    "binaryWrapperid invocation description", //$NON-NLS-1$
    "\uFF0D {0} \u5B57\u7B26\u4E32\uFF1A\u7528\u4E8E\u6D3E\u751F\u4E8C\u8FDB\u5236\u5305\u6587\u4EF6\u540D\u7684\u5B57\u7B26\u4E32" //$NON-NLS-1$
    }, {
    "isithome option", //$NON-NLS-1$
    "\uFF0D {0} \u53D8\u91CF\uFF1A\u90E8\u7F72\u5411\u5BFC\u4E3B\u76EE\u5F55\u7684\u73AF\u5883\u53D8\u91CF\u7684\u540D\u79F0" //$NON-NLS-1$
    }, {
    "prompt option", //$NON-NLS-1$
    "\uFF0D {0}\uFF1A\u5FC5\u9700\u9009\u9879\u7684\u8F93\u5165\u63D0\u793A" //$NON-NLS-1$
    }, {
    "press enter to continue", //$NON-NLS-1$
    "\u6309 Enter \u952E\u4EE5\u7EE7\u7EED\u3002" //$NON-NLS-1$
    }, {
    "task description", //$NON-NLS-1$
    "\u5176\u4E2D <task> \u662F\u4EE5\u4E0B\u9879\u4E4B\u4E00\uFF1A" //$NON-NLS-1$
    }, {
    "build task", //$NON-NLS-1$
    "{0}\uFF1A\u521B\u5EFA\u90E8\u7F72\u5305" //$NON-NLS-1$
    }, {
    "display task", //$NON-NLS-1$
    "{0}\uFF1A\u4F7F\u7528\u56FE\u5F62\u7528\u6237\u754C\u9762\u8FD0\u884C\u5B89\u88C5\u7A0B\u5E8F" //$NON-NLS-1$
    }, {
    "install task", //$NON-NLS-1$
    "{0}\uFF1A\u5F00\u59CB\u90E8\u7F72" //$NON-NLS-1$
    }, {
    "key task", //$NON-NLS-1$
    "{0}\uFF1A\u4ECE\u547D\u4EE4\u884C\u521B\u5EFA\u5B89\u5168\u6027\u5BC6\u94A5\u3002" //$NON-NLS-1$
    }, {
    "key display task", //$NON-NLS-1$
    "{0}\uFF1A\u4F7F\u7528\u4EA7\u54C1\u9762\u677F\u521B\u5EFA\u5B89\u5168\u6027\u5BC6\u94A5\u3002" //$NON-NLS-1$
    }, {
    "config builder task", //$NON-NLS-1$
    "{0}\uFF1A\u521B\u5EFA\u90E8\u7F72\u914D\u7F6E\u6587\u4EF6" //$NON-NLS-1$
    }, {
    "application builder task", //$NON-NLS-1$
    "{0}\uFF1A\u521B\u5EFA\u4E8C\u8FDB\u5236\u8F6F\u4EF6\u6587\u4EF6" //$NON-NLS-1$
    }, {
    "solution builder task", //$NON-NLS-1$
    "{0}\uFF1A\u521B\u5EFA\u4E8C\u8FDB\u5236\u89E3\u51B3\u65B9\u6848\u6587\u4EF6" //$NON-NLS-1$
    }, {
    "taskfile task", //$NON-NLS-1$
    "{0}\uFF1A\u5904\u7406\u4EFB\u52A1\u6587\u4EF6" //$NON-NLS-1$
    }, {
    "agent task", //$NON-NLS-1$
    "{0}\uFF1A\u8FD0\u884C Installation Agent" //$NON-NLS-1$
    }, {
    "deployer task", //$NON-NLS-1$
    "{0}\uFF1A\u8FD0\u884C\u90E8\u7F72\u5411\u5BFC" //$NON-NLS-1$
    }, {
    "deployer builder task", //$NON-NLS-1$
    "{0}\uFF1A\u51C6\u5907\u90E8\u7F72\u7A0B\u5E8F\u7684\u90E8\u7F72\u914D\u7F6E\u6587\u4EF6" //$NON-NLS-1$
    }, {
    "task invocation", //$NON-NLS-1$
    "\u7528\u6CD5\uFF1A{0} -task {1} [options]" //$NON-NLS-1$
    }, {
    "isi task invocation description", //$NON-NLS-1$
    "\u7528\u6CD5\uFF1A{0}" //$NON-NLS-1$
    }, {
    "group InstallTask option", //$NON-NLS-1$
    "\uFF0D {0} taskNumber\uFF1A\u6B64\u90E8\u7F72\u7684\u4EFB\u52A1\u53F7\u3002" //$NON-NLS-1$
    }, {
    "machine InstallTask option", //$NON-NLS-1$
    "\uFF0D {0} computerName\uFF1A\u6B64\u90E8\u7F72\u7684\u8BA1\u7B97\u673A\u540D\u3002" //$NON-NLS-1$
    }, {
    "phrase CreateKeyTask option", //$NON-NLS-1$
    "\uFF0D {0} keyPhrase\uFF1A\u7528\u4E8E\u521B\u5EFA\u5B89\u5168\u6027\u5BC6\u94A5\u7684\u77ED\u8BED\u3002" //$NON-NLS-1$
    }, {
    "path CreateKeyTask option", //$NON-NLS-1$
    "\uFF0D {0} \u76EE\u5F55\uFF1A\u5B89\u5168\u6027\u5BC6\u94A5\u7684\u8F93\u51FA\u8DEF\u5F84\u3002" //$NON-NLS-1$
    }, {
    "installLocale BuildTask option", //$NON-NLS-1$
    "\uFF0D {0} \u8BED\u8A00\u73AF\u5883\uFF1A\u6B63\u5728\u521B\u5EFA\u7684\u90E8\u7F72\u5305\u7684\u8BED\u8A00\u3002" //$NON-NLS-1$
    }, {
    "applicationId BuildTask option", //$NON-NLS-1$
    "\uFF0D {0} applicationId\uFF1A\u6B63\u5728\u6784\u5EFA\u7684\u8F6F\u4EF6\u7684\u5E94\u7528\u7A0B\u5E8F\u6807\u8BC6\u3002" //$NON-NLS-1$
    },
    {
    "operatingSystem BuildTask option", //$NON-NLS-1$
    "\uFF0D {0}\u64CD\u4F5C\u7CFB\u7EDF\uFF1A\u6B63\u5728\u6784\u5EFA\u7684\u8F6F\u4EF6\u7684\u64CD\u4F5C\u7CFB\u7EDF\u3002" //$NON-NLS-1$
    }, {
    "deploymentPackagePath BuildTask option", //$NON-NLS-1$
    "\uFF0D {0}\u8DEF\u5F84\uFF1A\u90E8\u7F72\u5305\u7684\u8F93\u51FA\u8DEF\u5F84\u3002" //$NON-NLS-1$
    }, {
    "buildRoot BuildTask option", //$NON-NLS-1$
    "\uFF0D {0}\u8DEF\u5F84\uFF1A\u6B63\u5728\u6784\u5EFA\u7684\u8F6F\u4EF6\u7684\u8F6F\u4EF6\u6620\u50CF\u6839\u3002" //$NON-NLS-1$
    }, {
    "userProgramsRoot BuildTask option", //$NON-NLS-1$
    "\uFF0D {0}\u8DEF\u5F84\uFF1A\u6B63\u5728\u6784\u5EFA\u7684\u8F6F\u4EF6\u7684\u7528\u6237\u7A0B\u5E8F\u6839\u3002" //$NON-NLS-1$
    }, {
    "replace BuildTask option", //$NON-NLS-1$
    "\uFF0D {0}\uFF1A\u5982\u679C\u8F6F\u4EF6\u5DF2\u88AB\u6784\u5EFA\uFF0C\u5219\u66FF\u6362\u5B83\u3002" //$NON-NLS-1$
    }, {
    "silent option", //$NON-NLS-1$
    "\uFF0D {0}\uFF1A\u505C\u6B62\u5728\u6B63\u5E38\u60C5\u51B5\u4E0B\u53D1\u9001\u5230\u5C4F\u5E55\u7684\u4EFB\u4F55\u8F93\u51FA" //$NON-NLS-1$
    }, {
    "xml option", //$NON-NLS-1$
    "\uFF0D {0} \u6587\u4EF6\u540D\uFF1A\u4EFB\u52A1\u6587\u4EF6\u7684\u540D\u79F0" //$NON-NLS-1$
    }, {
    "save solution option", //$NON-NLS-1$
    "\uFF0D {0}\uFF1A\u5C06\u4EFB\u52A1\u6587\u4EF6\u4E2D\u7684\u914D\u7F6E\u4FDD\u5B58\u5230\u89E3\u51B3\u65B9\u6848" //$NON-NLS-1$
    }, {
    "phrase prompt", //$NON-NLS-1$
    "\u8F93\u5165\u7528\u4E8E\u5BC6\u94A5\u521B\u5EFA\u7684\u77ED\u8BED\uFF1A\n>-{0} " //$NON-NLS-1$
    }, {
    "group prompt", //$NON-NLS-1$
    "\u8F93\u5165\u8981\u90E8\u7F72\u7684\u7EC4\uFF1A\n>-{0} " //$NON-NLS-1$
    }, {
    "machine prompt", //$NON-NLS-1$
    "\u8F93\u5165\u8981\u90E8\u7F72\u7684\u8BA1\u7B97\u673A\uFF1A\n>-{0} " //$NON-NLS-1$
    }, {
    "appid prompt", //$NON-NLS-1$
    "\u8F93\u5165\u5E94\u7528\u7A0B\u5E8F\u6807\u8BC6\uFF1A\n>-{0} " //$NON-NLS-1$
    }, {
    "build root prompt", //$NON-NLS-1$
    "\u8F93\u5165\u8F6F\u4EF6\u6620\u50CF\u6839\uFF1A\n>-{0} " //$NON-NLS-1$
    }, {
    "os prompt", //$NON-NLS-1$
    "\u8F93\u5165\u64CD\u4F5C\u7CFB\u7EDF\uFF1A\n>-{0} " //$NON-NLS-1$
    }, {
    "locale prompt", //$NON-NLS-1$
    "\u8F93\u5165\u8BED\u8A00\uFF1A\n>-{0} " //$NON-NLS-1$
    }, {
    "configuration file prompt", //$NON-NLS-1$
    "\u8F93\u5165\u5FC5\u9700\u7684\u90E8\u7F72\u914D\u7F6E\u6587\u4EF6\u7684\u6807\u51C6\u6587\u4EF6\u540D\uFF1A\n>-{0} " //$NON-NLS-1$
    }, {
    "task prompt", //$NON-NLS-1$
    "\u8F93\u5165\u8981\u8FD0\u884C\u7684\u4EFB\u52A1\uFF1A\n>-{0} " //$NON-NLS-1$
    }, {
    "additional options prompt", //$NON-NLS-1$
    "\u8F93\u5165\u9644\u52A0\u9009\u9879\u3002\n\u5982\u679C\u4E0D\u9700\u8981\u9644\u52A0\u9009\u9879\uFF0C\u5219\u6309 Enter \u952E\uFF1A\n>" //$NON-NLS-1$
    }, {
    "logMessage126", //$NON-NLS-1$
    "\u6B63\u5728\u521B\u5EFA\u90E8\u7F72\u5305\uFF1A{0} \u5DF2\u5B8C\u6210 {1}\u3002" //$NON-NLS-1$
    }, {
    "Building Deployment Package", //$NON-NLS-1$
    "\u6B63\u5728\u521B\u5EFA\u90E8\u7F72\u5305" //$NON-NLS-1$
    }, {
    "args", //$NON-NLS-1$
    "\u53C2\u6570 {0} = {1}" //$NON-NLS-1$
    }, {
    "debug rc equals", //$NON-NLS-1$
    "\u8C03\u8BD5 RC = {0} \u8F93\u51FA = {1}" //$NON-NLS-1$
    }, {
    "inner nulldata process rc", //$NON-NLS-1$
    "\u5185\u90E8\u7A7A\u6570\u636E\u5904\u7406 RC = {0}" //$NON-NLS-1$
    }, {
    "outer nulldata process rc", //$NON-NLS-1$
    "\u5916\u90E8\u7A7A\u6570\u636E\u5904\u7406 RC = {0}" //$NON-NLS-1$
    }, {
    "datastring", //$NON-NLS-1$
    "\u5904\u7406\u8FD4\u56DE RC {0}" //$NON-NLS-1$
    }, {
    "error executing", //$NON-NLS-1$
    "\u6267\u884C {0} \u65F6\u51FA\u9519"
    }, {
    "class path", //$NON-NLS-1$
    "\u7C7B\u8DEF\u5F84\uFF1A{0}" //$NON-NLS-1$
    }, {
    "waiting", //$NON-NLS-1$
    "\u7B49\u5F85..." //$NON-NLS-1$
    }, {
    "Unknown", //$NON-NLS-1$
    "\u672A\u77E5"
    }, {
    "Details header", //$NON-NLS-1$
    "\u8BE6\u7EC6\u4FE1\u606F"
    }, {
    "Target Computer Data", "\u76EE\u6807\u8BA1\u7B97\u673A\u6570\u636E"
    }, {
    "acc36", "\u76EE\u6807\u8BA1\u7B97\u673A\u6570\u636E\u8868"
    }, {
    "OS mismatch", "\u76EE\u6807\u8BA1\u7B97\u673A\u6B63\u5728\u8FD0\u884C {0}\u3002\u76EE\u6807\u8BA1\u7B97\u673A\u5E94\u8BE5\u4E3A\u6B64\u4EFB\u52A1\u8FD0\u884C {1}\u3002"
    }, {
    "IIA not running", "\u672A\u5728\u76EE\u6807\u8BA1\u7B97\u673A\u4E0A\u8FD0\u884C IBM Installation Agent\u3002"
    }, {
    "Target not found", "\u90E8\u7F72\u5411\u5BFC\u627E\u4E0D\u5230\u76EE\u6807\u8BA1\u7B97\u673A\u540D\u3002"
    },
    {
    "OS unknown", "\u90E8\u7F72\u5411\u5BFC\u65E0\u6CD5\u786E\u5B9A\u76EE\u6807\u8BA1\u7B97\u673A\u7684\u64CD\u4F5C\u7CFB\u7EDF\u3002"
    }, {
    "Target is Ready", "\u90E8\u7F72\u5411\u5BFC\u53EF\u4EE5\u8FDE\u63A5\u5230\u8FD0\u884C\u5728\u76EE\u6807\u8BA1\u7B97\u673A\u4E0A\u7684 IBM Installation Agent\u3002"
    }, {
    "Collecting data", "\u6B63\u5728\u6536\u96C6\u6570\u636E..."
    }, {
    "Target in use", "IBM Installation Agent \u6B63\u88AB\u53E6\u4E00\u4E2A\u90E8\u7F72\u5411\u5BFC\u5B9E\u4F8B\u4F7F\u7528\u3002"
    }, { "Target has alias", //$NON-NLS-1$
    "\u6307\u5B9A\u7684\u76EE\u6807\u8BA1\u7B97\u673A {0} \u4F5C\u4E3A {1} \u5305\u542B\u5728\u9009\u5B9A\u7684\u76EE\u6807\u8BA1\u7B97\u673A\u5217\u8868\u4E2D\u3002\u5220\u9664\u8BE5\u76EE\u6807\u8BA1\u7B97\u673A\u7684\u4E00\u4E2A\u5B9E\u4F8B\uFF0C\u7136\u540E\u91CD\u65B0\u6D4B\u8BD5\u8FDE\u63A5\u3002" //$NON-NLS-1$
    }, { "translation test string", //$NON-NLS-1$
    "\u63D2\u5165\u7279\u5B9A\u4E8E\u8BED\u8A00\u7684\u5B57\u7B26"
    },
    { "BuildAnimation", "images/BuildAnimation.gif" //$NON-NLS-1$ //$NON-NLS-2$
    }, {
    "suite_icon", "images/jsdt16.gif" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "fileName", "fileName.ext" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "computerName", "MyComputer" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "groupName", "MyGroup" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "resourceBundleName", "ResourceBundleName" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "resourceBundleKey", "KeyName" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "variableValue", "VariableValue" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "variableLabel", "VariableLabel" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "locale", "English" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "userId", "Administrator" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "Secofr", "SECOFR" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "applicationName", "SoftwareName" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "applicationNameAndVersion", "SoftwareName V2.1" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "path", "C:\\PATH" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "variableValidationValue", "VariableValidationValue" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "methodName", "MethodName" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "className", "ClassName" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "exception", "ExceptionDetails" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "solutionName", "SolutionName" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "commandName", "CommandName" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "file_row_column", "fileName.ext : 10 : 3" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "programName", "ProgramName" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "programType", "ProgramType" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "invocationOption", "InvocationOption" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "argumentName", "ArgumentName" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "fileSetName", "FileSetName" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "operatingSystem", "Windows 2000" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "XMLTag", "XMLTagName" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "Data", "DataValue" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "ElementName", "ElementName" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "JarFile", "file.jar" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "TranslatedValue", "TranslatedValue" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "VariableName", "VariableName" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "AttributeName", "AttributeName" //$NON-NLS-1$ //$NON-NLS-2$
    }, { "character", "~" //$NON-NLS-1$ //$NON-NLS-2$
    } };

    /**
     * The merged parent-plus-resources array, shared by every instance because it is static. It
     * stays null until the first getContents call fills it. No shown code sets it back to null, so
     * it is built at most once per loading of this class. Because it is not private, other code in
     * the same package can read or replace it directly. That would change what getContents returns
     * without going through the merge.
     */
    static Object[][] contents = null;

    /**
     * The merge is built once: parent rows occupy indices 0 to n-1, and this class's rows follow
     * from index n. With an empty parent table, both n and the offset are 0, so the result holds
     * only this class's rows in their original order. Every call after the first skips the build
     * and returns the same array object. Callers therefore share it: writing into a row changes
     * what every later caller sees.
     */
    public Object[][] getContents() {
        // Only the first call, or a call after contents has been set to null from outside, takes
        // this branch. Each other call returns the cached array at once and does not consult the
        // parent's table again. A change the parent makes to its own table after the first call is
        // not reflected here.
        if (contents == null) {
            // Each row is allocated with exactly two slots, so only a row's key and value survive
            // the copy. The total length is read from super.getContents() and getResources() at
            // this moment. The copy loops below reread both sources with the same calls and assume
            // both lengths are unchanged. For example, 300 parent rows and 700 of this class's
            // rows give an array of 1000 two-slot rows, each starting with both slots null.
            contents = new Object[super.getContents().length + getResources().length][2];

            // super.getContents() is called once for the bound check and twice per iteration
            // inside the body, rather than held in a local variable. The loop therefore relies on
            // the parent returning the same rows, in the same order, each time. A parent row with
            // fewer than two elements would throw ArrayIndexOutOfBoundsException at the value
            // copy. Any elements beyond the second are dropped.
            for (int i = 0; i < super.getContents().length; i++) {
                // Copies the key reference, the row's first element, into the same index of the
                // merged array. The key string is shared between both arrays, not duplicated.
                contents[i][0] = super.getContents()[i][0];
                // Copies the display string, the row's second element, beside its key. Parent row
                // i is thus exactly merged row i.
                contents[i][1] = super.getContents()[i][1];
            }

            // Walks this class's table from its first row to its last, so the merged order matches
            // the source order after the parent's block. getResources() is read afresh on each
            // pass. Because it is a private static method, the call always binds to this class's
            // table, even when the runtime object is a subclass instance.
            for (int i = 0; i < getResources().length; i++) {
                // Rows from resources go after the parent's block, offset by the parent's length.
                // With 300 parent rows, resources[0] lands at index 300 and resources[699] at
                // index 999. This offset must match the length used when allocating the array, or
                // rows would overwrite parent entries or run past the end. No key is checked or
                // removed. A key present in both tables, or twice in one table, appears more than
                // once in the result, and the parent's row always comes first. resources itself
                // repeats some keys with different values: "Summary" and "Deployer Message Table
                // Success" each appear twice. Which of two rows with the same key a
                // lookup returns is decided by whatever consumes this array, not by this method.
                contents[i + super.getContents().length][0] = getResources()[i][0];
                // Stores the display string beside its key. Placeholders such as {0} in values
                // like "Machine Count", and html markup in values like "Deployer Main Instruction
                // Label", are copied unchanged. Any formatting or rendering happens in whatever
                // code reads the merged array.
                contents[i + super.getContents().length][1] = getResources()[i][1];
            }
        }

        // Returns the cached array itself rather than a copy. On the first call this is the
        // freshly filled array; afterwards it is the same reference every time.
        return contents;
    }

    /**
     * Gives getContents access to the static table. Because the method is private and static, it
     * cannot be overridden, so the merge always uses this class's own rows. The field is declared
     * final, but that fixes only which array the field refers to; its rows remain writable arrays.
     */
    private static Object[][] getResources() {
        // Returns the field's array reference directly, with no copy made. Changes made through
        // this reference change the same rows that the field refers to.
        return resources;
    }

}
