/*
 * Holds a large table of text pairs, each a lookup key followed by the text shown for it, and
 * serves that table merged with the pairs the superclass supplies. The first call to getContents
 * allocates one array sized for both tables. It copies the superclass rows first and this class's
 * rows after them, then stores the result in a static field that every instance shares. Later
 * calls skip the work and return that same array. The private getResources accessor is the route
 * the merge uses to reach the local table, which other code in the package can also read directly
 * as a field.
 */
package com.ibm.jsdt.main;

/**
 * Extends the messages class with the same locale suffix, so the superclass's getContents supplies
 * the first block of the merged table. The merge calls super.getContents rather than reading a
 * field. Whatever the superclass returns at the moment of the first call is what gets copied.
 * Because the result is then cached in a static field, anything the superclass would return
 * differently on a later call never reaches callers of this class.
 */
public class MainManagerNLS_ko extends MainManagerMessagesNLS_ko {
    /**
     * Private constant text kept in the class file. It is not a row of the key/value table, so
     * getContents never copies it into the merged array and no key lookup against that array can
     * reach it.
     */
    private static final String copyright = "(C) Copyright IBM Corporation 1999, 2005. "; //$NON-NLS-1$

    /**
     * A second private constant of the same kind. Like the one above, it stays outside resources
     * and outside the merged table that getContents builds.
     */
    private static final String copyright1 = "5724-J10"; //$NON-NLS-1$

    /**
     * Key/value rows local to this class. Each inner array pairs a lookup key in column 0 with its
     * text in column 1, and getContents copies only those two columns. Most values are Unicode
     * escapes and some are plain ASCII. Several carry numbered placeholders such as {0} and {1},
     * which are left untouched here for the caller to fill. The array reference is final, but its
     * rows are not, and the field is package-visible, so code in this package can read or
     * overwrite entries directly. Keys are not checked for uniqueness: Summary and Deployer
     * Message Table Success each appear twice, and both copies are carried into the merged table.
     */
    static final Object[][] resources = { { "Title", "\uC804\uAC1C \uB9C8\uBC95\uC0AC" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "General Settings", "\uD658\uACBD \uC124\uC815" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Suite Installation", "\uC194\uB8E8\uC158 \uC804\uAC1C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "IIASubTitle", "IBM Installation Agent" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Work title", "\uC0AC\uC6A9\uC790 \uC815\uC758 \uC18C\uD504\uD2B8\uC6E8\uC5B4\uC5D0 \uB300\uD55C \uD0DC\uC2A4\uD06C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "KeyMakerTitle", "\uC554\uD638 \uAD00\uB9AC" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "InvalidFileNameTitleBar", "\uC62C\uBC14\uB974\uC9C0 \uC54A\uC740 \uD30C\uC77C \uC774\uB984" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SaveAsTitleBar", "\uB2E4\uB978 \uC774\uB984\uC73C\uB85C \uC800\uC7A5" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SaveTitleBar", "\uC800\uC7A5" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Create a Group", "\uADF8\uB8F9 \uCD94\uAC00" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Create a Group with a group name", "\uADF8\uB8F9 \uCD94\uAC00 - {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "installation in progress", "\uC804\uAC1C \uC9C4\uD589 \uC911" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Stop Title", "\uD604\uC7AC \uC804\uAC1C \uC911\uC9C0" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "ActionHandler", "\uC870\uCE58 \uCC98\uB9AC\uAE30" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Client Limitation Exceeded", "\uD074\uB77C\uC774\uC5B8\uD2B8 \uD55C\uB3C4 \uCD08\uACFC" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Error in Configuration", "\uAD6C\uC131 \uBB38\uC81C\uC810" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Loading", "\uB85C\uB4DC \uC911" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Delete Machines", "\uC2DC\uC2A4\uD15C \uC0AD\uC81C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Delete Groups", "\uADF8\uB8F9 \uC0AD\uC81C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "FILE_NOT_FOUND", "\uD30C\uC77C\uC744 \uCC3E\uC744 \uC218 \uC5C6\uC74C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Invalid Deployment Package Path Title", "\uC62C\uBC14\uB974\uC9C0 \uC54A\uC740 \uC804\uAC1C \uD328\uD0A4\uC9C0 \uACBD\uB85C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "invale serfile", "\uC62C\uBC14\uB974\uC9C0 \uC54A\uC740 .SER \uD30C\uC77C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Machine Details", "\uC2DC\uC2A4\uD15C \uAD6C\uC131 - {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Machine Software Config Title", "\uC804\uAC1C \uB9C8\uBC95\uC0AC - {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Machine Details without hostname", "\uC2DC\uC2A4\uD15C \uAD6C\uC131" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Group_Title", "\uADF8\uB8F9 \uAD6C\uC131 - {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Group_Title_No_Name", "\uADF8\uB8F9 \uAD6C\uC131" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Brazilian_Portuguese", "\uBE0C\uB77C\uC9C8 \uD3EC\uB974\uD22C\uAC08\uC5B4" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Simplified_Chinese", "\uC911\uAD6D\uC5B4" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Traditional_Chinese", "\uB300\uB9CC\uC5B4" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Error", "\uC624\uB958" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Success", "\uC131\uACF5" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Error in host name", "\uD638\uC2A4\uD2B8 \uC774\uB984" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "License Agreement", "{0} \uB77C\uC774\uC13C\uC2A4 \uACC4\uC57D" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Error Performing Action", "\uC624\uB958 \uC218\uD589 \uC870\uCE58" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "Add Computers to a Group", "\uADF8\uB8F9 {0}\uC5D0 \uC2DC\uC2A4\uD15C \uCD94\uAC00" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Add Software to a Group", "\uADF8\uB8F9 {0}\uC5D0 \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uCD94\uAC00" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "no software title", "\uADF8\uB8F9\uC6A9 \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uC5C6\uC74C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Add Application", "\uC0AC\uC6A9\uC790 \uC815\uC758 \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uCD94\uAC00" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Add Application with name", "\uC0AC\uC6A9\uC790 \uC815\uC758 \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uCD94\uAC00 - {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Missing Add App Resources", "\uC0AC\uC6A9\uC790 \uC815\uC758 \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uC790\uC6D0 \uB204\uB77D" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "Deployer Title", "\uC804\uAC1C \uB9C8\uBC95\uC0AC" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Main Instruction Label", "<html>\uC804\uAC1C \uB9C8\uBC95\uC0AC\uAC00 \uAC01 \uD0DC\uC2A4\uD06C \uAD6C\uC131\uC744 \uB2E8\uACC4\uBCC4\uB85C \uC548\uB0B4\uD55C \uB2E4\uC74C \uC194\uB8E8\uC158\uC744 \uC804\uAC1C\uD569\uB2C8\uB2E4.<BR><BR>\uC8FC:<ul><li>\uAC1C\uAC1C\uC758 \uD0DC\uC2A4\uD06C\uB97C \uAD6C\uC131\uD558\uB824\uBA74 \uD14C\uC774\uBE14\uC758 \uD0DC\uC2A4\uD06C \uD589\uC744 \uB450 \uBC88 \uB204\uB974\uC2ED\uC2DC\uC624.</li><li>\uAC1C\uAC1C\uC758 \uD0DC\uC2A4\uD06C\uB97C \uC804\uAC1C\uD558\uB824\uBA74 \uD14C\uC774\uBE14\uC5D0\uC11C \uD574\uB2F9 \uC5F4\uC744 \uAC15\uC870\uD45C\uC2DC\uD55C \uB2E4\uC74C \uD0DC\uC2A4\uD06C \uD589\uC744 \uB9C8\uC6B0\uC2A4 \uC624\uB978\uCABD \uB2E8\uCD94\uB85C \uB20C\uB7EC \"\uD0DC\uC2A4\uD06C \uC804\uAC1C\"\uB97C \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624.</li>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Main Instruction Label Deploy Column", "<li>\uC804\uAC1C \uC5F4\uC774 \uC120\uD0DD\uB418\uBA74 \uC804\uAC1C\uC5D0 \uD0DC\uC2A4\uD06C\uAC00 \uC124\uC815\uB418\uACE0, \uC120\uD0DD\uC744 \uCDE8\uC18C\uD558\uBA74 \uD0DC\uC2A4\uD06C\uAC00 \uC804\uAC1C\uB418\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4.</li></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Preferences Menu", "\uD658\uACBD \uC124\uC815(~P)..." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Copy Menu", "\uBCF5\uC0AC(~C)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Copy All Menu", "\uC804\uCCB4 \uBCF5\uC0AC(~A)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Configure Task Menu", "\uD0DC\uC2A4\uD06C \uAD6C\uC131(~T)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Deploy Menu", "\uC804\uAC1C(~D)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Deployment Wizard Menu", "\uC804\uAC1C \uB9C8\uBC95\uC0AC(~D)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Deploy Solution Menu", "\uC804\uAC1C \uC2DC\uC791(~S)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Stop Deployment Menu", "\uC804\uAC1C \uC911\uC9C0(~P)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Deploy Task Menu", "\uD0DC\uC2A4\uD06C \uC804\uAC1C(~T)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Task Tool Tip", "\uCD94\uAC00 \uC635\uC158\uC744 \uBCF4\uB824\uBA74 \uD0DC\uC2A4\uD06C\uC5D0\uC11C \uB9C8\uC6B0\uC2A4 \uC624\uB978\uCABD \uB2E8\uCD94\uB97C \uB204\uB974\uC2ED\uC2DC\uC624" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Deploy From Selected Task Menu", "\uC120\uD0DD\uD55C \uD0DC\uC2A4\uD06C\uC5D0\uC11C \uC804\uAC1C \uC2DC\uC791(~L)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer File Recent Menu", "\uB2E4\uC2DC \uC5F4\uAE30(~R)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer File Recent Clear", "\uBAA9\uB85D \uC9C0\uC6B0\uAE30(~C)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer File Open", "\uC5F4\uAE30(~O)..." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Perform Task", "{0} \uD0DC\uC2A4\uD06C \uC218\uD589" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer View Task", "{0} \uD0DC\uC2A4\uD06C \uBCF4\uAE30" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer View Task Menu Item", "\uD0DC\uC2A4\uD06C \uBCF4\uAE30(~T)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Perform Task Menu Item", "\uD0DC\uC2A4\uD06C \uC218\uD589(~T)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "View Menu", "\uBCF4\uAE30(~V)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Messages Menu Item", "\uBA54\uC2DC\uC9C0(~M)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Deploy Master Log Menu", "\uB9C8\uC2A4\uD130 \uB85C\uADF8(~A)..." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "System Display Button", "\uC561\uC138\uC2A4 \uAC00\uB2A5\uD55C \uD45C\uC2DC \uC124\uC815 \uC0AC\uC6A9" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Diagnostic Trace Title", "\uC9C4\uB2E8 \uCD94\uC801 \uC635\uC158" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Enable Support Trace", "\uC9C0\uC6D0 \uD504\uB808\uC784\uC6CC\uD06C \uCD94\uC801 \uC0AC\uC6A9 \uAC00\uB2A5" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Enable SE Trace", "\uC804\uAC1C \uB9C8\uBC95\uC0AC \uCD94\uC801 \uC0AC\uC6A9 \uAC00\uB2A5" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "File Size", "\uD30C\uC77C \uD06C\uAE30" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Max File Size", "\uCD5C\uB300 \uD30C\uC77C \uD06C\uAE30:" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "MB", "MB" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Trace Description", "\uC9C4\uB2E8 \uCD94\uC801\uC744 \uC0AC\uC6A9 \uAC00\uB2A5\uD558\uAC8C \uD558\uBA74 \uC2DC\uC2A4\uD15C \uC131\uB2A5\uC774 \uC0C1\uB2F9\uD788 \uB290\uB824\uC9C8 \uC218 \uC788\uC2B5\uB2C8\uB2E4. \uBB38\uC81C\uC810 \uD574\uACB0\uC5D0 \uD544\uC694\uD55C \uACBD\uC6B0\uC5D0\uB9CC \uCD94\uC801\uC744 \uC694\uCCAD\uD558\uC2ED\uC2DC\uC624.<br><br>\uC8FC: \uCD94\uC801\uC740 \uD574\uB2F9 \uC804\uAC1C \uB9C8\uBC95\uC0AC \uC138\uC158\uC5D0 \uB300\uD574\uC11C\uB9CC \uC0AC\uC6A9 \uAC00\uB2A5\uD569\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "File Name", "\uB85C\uADF8 \uD30C\uC77C \uC774\uB984:" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Enable Trace Confirmation", "\uC9C4\uB2E8 \uCD94\uC801\uC744 \uC2E4\uD589\uD558\uB294 \uB3D9\uC548 \uC2DC\uC2A4\uD15C \uC131\uB2A5\uC774 \uC0C1\uB2F9\uD788 \uB290\uB824\uC9D1\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Enable Trace Confirmation Title", "\uCD94\uC801 \uC0AC\uC6A9 \uAC00\uB2A5 \uD655\uC778" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Continue", "\uACC4\uC18D" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Thread Name = ", "\uC2A4\uB808\uB4DC \uC774\uB984 = " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Return Value = ", "\uB9AC\uD134\uAC12 = " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Support Trace File", "\uC9C0\uC6D0 \uD504\uB808\uC784\uC6CC\uD06C \uCD94\uC801 \uD30C\uC77C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployment wizard trace", "\uC804\uAC1C \uB9C8\uBC95\uC0AC" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Solution Enabler Trace File", "\uC804\uAC1C \uB9C8\uBC95\uC0AC \uCD94\uC801 \uD30C\uC77C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Enable Se Trace Desc", "-{0} : \uC804\uAC1C \uB9C8\uBC95\uC0AC \uCD94\uC801 \uC0AC\uC6A9 \uAC00\uB2A5" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Enable Support Trace Desc", "-{0} : \uC9C0\uC6D0 \uD504\uB808\uC784\uC6CC\uD06C \uCD94\uC801 \uC0AC\uC6A9 \uAC00\uB2A5" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Support Trace File Desc", "-{0} : \uC9C0\uC6D0 \uD504\uB808\uC784\uC6CC\uD06C \uCD94\uC801 \uD30C\uC77C \uC124\uC815" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Se Trace File Desc", "-{0} : \uC804\uAC1C \uB9C8\uBC95\uC0AC \uCD94\uC801 \uD30C\uC77C \uC124\uC815" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Max Se Trace Size Desc", "-{0} : \uC804\uAC1C \uB9C8\uBC95\uC0AC \uCD94\uC801 \uD30C\uC77C \uCD5C\uB300 \uD06C\uAE30 \uC124\uC815" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Max Support Trace Size Desc", "-{0} : \uC9C0\uC6D0 \uD504\uB808\uC784\uC6CC\uD06C \uCD94\uC801 \uD30C\uC77C \uCD5C\uB300 \uD06C\uAE30 \uC124\uC815" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Diagnostic Trace Desc", "\uC6D0\uD558\uB294 \uCD94\uC801 \uB808\uBCA8 \uBC0F \uAE30\uD0C0 \uCD94\uC801 \uC635\uC158\uC744 \uC9C0\uC815\uD558\uB824\uBA74 \uC9C4\uB2E8 \uCD94\uC801\uC744 \uB204\uB974\uC2ED\uC2DC\uC624." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Diagnostic Trace", "\uC9C4\uB2E8 \uCD94\uC801" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Troubleshooting", "\uBB38\uC81C\uC810 \uD574\uACB0" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Display Settings", "\uD45C\uC2DC \uC124\uC815" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Click system settings", "\uC0AC\uC6A9\uC790 \uCEF4\uD4E8\uD130\uC758 \uD45C\uC2DC \uC124\uC815\uACFC \uAE30\uBCF8 \uC804\uAC1C \uB9C8\uBC95\uC0AC \uC124\uC815 \uC0AC\uC774\uB97C \uC804\uD658\uD558\uB824\uBA74 \uC2DC\uC2A4\uD15C \uD45C\uC2DC \uC124\uC815\uC744 \uB204\uB974\uC2ED\uC2DC\uC624." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Arguments", "\uC778\uC218:" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Build ID", "\uBE4C\uB4DC ID:" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "JVM", "JVM:" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Solution ID", "\uC194\uB8E8\uC158 ID:" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Save", "\uC800\uC7A5" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Show Messages", "\uBA54\uC2DC\uC9C0 >>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Hide Messages", "\uBA54\uC2DC\uC9C0 <<" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Path Description", "\uC804\uAC1C \uD328\uD0A4\uC9C0 \uACBD\uB85C\uB294 \uBAA8\uB4E0 \uC804\uAC1C \uD328\uD0A4\uC9C0 \uD30C\uC77C\uC774 \uC800\uC7A5\uB41C \uC704\uCE58\uC785\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Packagae Path", "\uC804\uAC1C \uD328\uD0A4\uC9C0 \uACBD\uB85C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Preferences", "\uC804\uAC1C \uD658\uACBD \uC124\uC815" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Path", "\uACBD\uB85C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Com Ports", "\uD1B5\uC2E0 \uD3EC\uD2B8" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Browse", "\uCC3E\uC544\uBCF4\uAE30..." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Status", "{0} \uC0C1\uD0DC" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Messages", "{0} \uBA54\uC2DC\uC9C0" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Status Description", "\uBA54\uC2DC\uC9C0 \uC138\uBD80\uC0AC\uD56D\uC744 \uBCF4\uB824\uBA74, \"\uC138\uBD80\uC0AC\uD56D \uBCF4\uAE30\" \uB2E8\uCD94\uB97C \uB204\uB974\uAC70\uB098 \uBA54\uC2DC\uC9C0\uB97C \uB450 \uBC88 \uB204\uB974\uC2ED\uC2DC\uC624." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Target Computer", "\uB300\uC0C1" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "View Details", "\uC138\uBD80\uC0AC\uD56D \uBCF4\uAE30" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Close", "\uB2EB\uAE30" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Summary", "{0} \uC694\uC57D" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Configuration", "\uD0DC\uC2A4\uD06C {0} \uAD6C\uC131" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Configure Instruction Label", "<html>\uB2E4\uC74C \uC694\uC57D\uC740 \uC67C\uCABD \uCC3D \uD504\uB808\uC784\uC5D0 \uB098\uC5F4\uB41C \uAC01 \uAD6C\uC131 \uD56D\uBAA9\uC758 \uC0C1\uD0DC\uB97C \uC81C\uACF5\uD569\uB2C8\uB2E4.<ul><li>\uAD6C\uC131 \uD56D\uBAA9\uC744 \uAC31\uC2E0\uD558\uAC70\uB098 \uBCC0\uACBD\uD558\uB824\uBA74 \uC67C\uCABD \uCC3D \uD504\uB808\uC784\uC758 \uD56D\uBAA9\uC744 \uB204\uB974\uC2ED\uC2DC\uC624.</li></ul></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Buttons Instruction Label", "<html><b>\uD655\uC778</b>\uC744 \uB20C\uB7EC \uBCC0\uACBD\uC0AC\uD56D\uC744 \uC801\uC6A9\uD558\uACE0 \uCC3D\uC744 \uB2EB\uC73C\uC2ED\uC2DC\uC624. \uCC3D\uC744 \uB2EB\uC9C0 \uC54A\uACE0 \uBCC0\uACBD\uC0AC\uD56D\uC744 \uC801\uC6A9\uD558\uB824\uBA74 <b>\uC801\uC6A9</b>\uC744 \uB204\uB974\uC2ED\uC2DC\uC624.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Parameters", "   \uC804\uAC1C \uB9E4\uAC1C\uBCC0\uC218" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Parameters Instruction Label", "<html>\uC774 \uC139\uC158\uC5D0\uB294 \uD604\uC7AC \uD0DC\uC2A4\uD06C\uC5D0 \uD3EC\uD568\uB418\uB294 \uAC01 \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uB610\uB294 \uC751\uC6A9\uD504\uB85C\uADF8\uB7A8\uC758 \uC804\uAC1C \uB9E4\uAC1C\uBCC0\uC218\uAC00 \uB4E4\uC5B4 \uC788\uC2B5\uB2C8\uB2E4.<br><ul><li>\uD2B9\uC815 \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uBC0F \uC751\uC6A9\uD504\uB85C\uADF8\uB7A8\uC758 \uC804\uAC1C \uB9E4\uAC1C\uBCC0\uC218\uB97C \uC0AC\uC6A9\uC790 \uC815\uC758\uD558\uB824\uBA74 \uC67C\uCABD \uD504\uB808\uC784\uC758 \uD574\uB2F9 \uD56D\uBAA9\uC744 \uB204\uB974\uC2ED\uC2DC\uC624.</li></ul></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Package", "\uC804\uAC1C \uD328\uD0A4\uC9C0" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Package Instruction Label", "<html>\uC804\uAC1C \uD328\uD0A4\uC9C0\uB294 \uD604\uC7AC \uD0DC\uC2A4\uD06C\uC5D0 \uB4E4\uC5B4\uC788\uB294 \uAC01 \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uB610\uB294 \uC751\uC6A9\uD504\uB85C\uADF8\uB7A8\uC5D0\uB300\uD574 \uD544\uC218\uC785\uB2C8\uB2E4.<ul><li>\uD2B9\uC815 \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uB610\uB294 \uC751\uC6A9\uD504\uB85C\uADF8\uB7A8\uC5D0 \uB300\uD55C \uC804\uAC1C \uD328\uD0A4\uC9C0\uB97C \uC791\uC131\uD558\uB824\uBA74 \uC67C\uCABD \uD504\uB808\uC784\uC5D0\uC11C \uD574\uB2F9 \uD56D\uBAA9\uC744 \uB204\uB974\uC2ED\uC2DC\uC624.</li></ul></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Hostname Not Set", "\uC124\uC815\uD574\uC57C \uD560 \uB300\uC0C1 \uD638\uC2A4\uD2B8 \uC774\uB984" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Parameters Not Configured", "\uAD6C\uC131\uB418\uC9C0 \uC54A\uC740 \uC804\uAC1C \uC774\uB984" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Packages Not Created", "\uC791\uC131\uB418\uC9C0 \uC54A\uC740 \uC804\uAC1C \uD328\uD0A4\uC9C0:" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Hostname", "\uD638\uC2A4\uD2B8 \uC774\uB984" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Ready", "\uC900\uBE44 \uC644\uB8CC" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Computer Target", "\uC2DC\uC2A4\uD15C \uB300\uC0C1:" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "not ready", "\uC900\uBE44\uB418\uC9C0 \uC54A\uC74C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "deployment packages", "\uC804\uAC1C \uD328\uD0A4\uC9C0" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer No Variables", "\uC774 \uC751\uC6A9\uD504\uB85C\uADF8\uB7A8\uC744 \uC704\uD574 \uAD6C\uC131\uD560 \uC804\uAC1C \uB9E4\uAC1C\uBCC0\uC218\uAC00 \uC5C6\uC2B5\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Package Build Panel", "{0} \uC804\uAC1C \uD328\uD0A4\uC9C0 \uD328\uB110" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Variable Configuration Panel", "{0} \uBCC0\uC218 \uAD6C\uC131 \uD328\uB110" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Task Config Tree", "\uD0DC\uC2A4\uD06C \uAD6C\uC131 \uD2B8\uB9AC" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer All Software Configured", "\uC774 \uD0DC\uC2A4\uD06C\uC5D0 \uB300\uD55C \uC804\uCCB4 \uC18C\uD504\uD2B8\uC6E8\uC5B4\uAC00 \uAD6C\uC131\uB429\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Config Summary Panel", "\uAD6C\uC131 \uC694\uC57D \uD328\uB110" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Hostname Panel", "\uD638\uC2A4\uD2B8 \uC774\uB984 \uD328\uB110" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Task # - Task Description, Set Hostname for Targets", "<html><p align= center><font size = 3><b>{0} \uD0DC\uC2A4\uD06C - {1}<BR>\uB300\uC0C1\uC758 \uD638\uC2A4\uD2B8 \uC774\uB984 \uC124\uC815</b></font></p><html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Task # - Task Description", "<html><p align= center><font size = 3><b>\uD0DC\uC2A4\uD06C {0} - {1}</b></font></p><html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Target Hostnames", "\uC120\uD0DD\uB41C \uB300\uC0C1 \uC2DC\uC2A4\uD15C:" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Target Hostname", "\uB300\uC0C1 \uD638\uC2A4\uD2B8 \uC774\uB984" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "New Target Hostnames", "\uC0C8 \uB300\uC0C1 \uD638\uC2A4\uD2B8 \uC774\uB984" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Hostname Panel OS Textfield", "\uC6B4\uC601 \uCCB4\uC81C \uD14D\uC2A4\uD2B8 \uD544\uB4DC" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Hostname Panel OS Label", "\uC8FC: \uC774 \uD0DC\uC2A4\uD06C\uB294 \uB2E4\uC74C \uC6B4\uC601 \uCCB4\uC81C\uC5D0\uC11C\uB9CC \uC804\uAC1C\uB420 \uC218 \uC788\uC74C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Hostname Instruction", "\uC0C8 \uB300\uC0C1 \uD638\uC2A4\uD2B8 \uC774\uB984\uC744 \uC785\uB825\uD55C \uD6C4 <b>\uCD94\uAC00</b>\uB97C \uB204\uB974\uC2ED\uC2DC\uC624. <ul><li>\uB610\uD55C <b>\uBAA9\uB85D\uC5D0\uC11C \uCD94\uAC00</b>\uB97C \uB20C\uB7EC \uC774\uC804\uC5D0 \uC815\uC758\uD55C \uB300\uC0C1 \uD638\uC2A4\uD2B8 \uC774\uB984 \uBAA9\uB85D\uC5D0\uC11C \uB300\uC0C1 \uD638\uC2A4\uD2B8 \uC774\uB984\uC744 \uC120\uD0DD\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4. </li></ul></html>" }, //$NON-NLS-1$ //$NON-NLS-2$ 
    { "Deployer Single Hostname Instruction", "<html><b>\uC774 \uD0DC\uC2A4\uD06C\uC758 \uB300\uC0C1 \uD638\uC2A4\uD2B8 \uC774\uB984\uC744 \uC785\uB825\uD558\uC2ED\uC2DC\uC624. </b></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Hostname Label", "\uC0C8 \uD638\uC2A4\uD2B8 \uC774\uB984" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Add From List", "\uBAA9\uB85D\uC5D0\uC11C \uCD94\uAC00..." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Hostname Title", "\uC62C\uBC14\uB974\uC9C0 \uC54A\uC740 \uB300\uC0C1 \uC2DC\uC2A4\uD15C \uC774\uB984" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Hostname List", "\uD638\uC2A4\uD2B8 \uC774\uB984 \uBAA9\uB85D" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Possible Hostname List", "\uAC00\uB2A5\uD55C \uD638\uC2A4\uD2B8 \uC774\uB984 \uBAA9\uB85D" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Hostname Textfield", "\uD638\uC2A4\uD2B8 \uC774\uB984 \uD14D\uC2A4\uD2B8 \uD544\uB4DC" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Available Hostname List", "\uC0AC\uC6A9 \uAC00\uB2A5\uD55C \uD638\uC2A4\uD2B8 \uC774\uB984 \uBAA9\uB85D" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Add From List Title", "\uBAA9\uB85D\uC5D0\uC11C \uCD94\uAC00" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "localhost this computer", "{0} (\uC774 \uC2DC\uC2A4\uD15C)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Create Package", "\uD328\uD0A4\uC9C0 \uC791\uC131" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Application Built", "\uC774 \uC804\uAC1C \uD328\uD0A4\uC9C0\uB294 \uC774\uBBF8 \uC791\uC131\uB418\uC5B4 \uC788\uC2B5\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Create Package Instruction", "\uD328\uD0A4\uC9C0\uB97C \uC0DD\uC131\uD558\uB824\uBA74 \"\uD328\uD0A4\uC9C0 \uC791\uC131\"\uC744 \uB204\uB974\uC2ED\uC2DC\uC624." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Package Title", "<html><p align= center><font size = 3><b>\uD0DC\uC2A4\uD06C {0} - {1} \uC804\uAC1C \uD328\uD0A4\uC9C0</b></font></p><html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Task Application Combination", "\uD0DC\uC2A4\uD06C {0} - {1}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Task # - Task Description, Configure application", "<html><p align= center><font size = 3><b>\uD0DC\uC2A4\uD06C {0} - {1}<BR>\uAD6C\uC131 {2}</b></font></p><html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Deployment Wizard", "\uC804\uAC1C \uB9C8\uBC95\uC0AC" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Deploy Solution", "\uC804\uAC1C \uC2DC\uC791" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Stop Deployment", "\uC804\uAC1C \uC911\uC9C0" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Deployable Task Table", "\uC804\uAC1C \uAC00\uB2A5 \uD0DC\uC2A4\uD06C \uD14C\uC774\uBE14" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Task Message Details", "\uD0DC\uC2A4\uD06C \uBA54\uC2DC\uC9C0 \uC138\uBD80\uC0AC\uD56D" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Completed Task", "\uD0DC\uC2A4\uD06C \uC644\uB8CC" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer deploy manual task title", "\uC218\uB3D9 \uD0DC\uC2A4\uD06C \uC218\uD589" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer configure manual task title", "\uC218\uB3D9 \uD0DC\uC2A4\uD06C \uC138\uBD80\uC0AC\uD56D \uBCF4\uAE30" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Manual task instructions", "\uC218\uB3D9 \uD0DC\uC2A4\uD06C \uC9C0\uC2DC\uC0AC\uD56D:" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Manual task complete", "\uC218\uB3D9 \uD0DC\uC2A4\uD06C\uAC00 \uC644\uB8CC\uB418\uC5C8\uC2B5\uB2C8\uAE4C?" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Task Column", "\uD0DC\uC2A4\uD06C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Select Install Column", "\uC804\uAC1C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Ready Column", "\uC804\uAC1C \uC900\uBE44 \uC644\uB8CC" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Target Column", "\uB300\uC0C1" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Description Column", "\uC124\uBA85" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Status Column", "\uC0C1\uD0DC" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Completed Column", "\uC644\uB8CC\uB428" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Start From Task", "\uD0DC\uC2A4\uD06C {0}(\uC73C)\uB85C\uBD80\uD130 \uC804\uAC1C \uC2DC\uC791" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Configure Task", "\uD0DC\uC2A4\uD06C {0} \uAD6C\uC131" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Deploy Task", "\uD0DC\uC2A4\uD06C {0} \uC804\uAC1C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Wizard Title", "\uC804\uAC1C \uB9C8\uBC95\uC0AC" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Default Deployer Wizard Welcome Text Unspecified", "<html>\uC804\uAC1C \uB9C8\uBC95\uC0AC\uB294 {0} \uC804\uAC1C\uC5D0 \uD544\uC694\uD55C \uC815\uBCF4\uB97C \uC81C\uACF5\uD558\uB294 \uB370 \uB3C4\uC6C0\uC744 \uC90D\uB2C8\uB2E4. \uC804\uAC1C \uB9C8\uBC95\uC0AC\uB97C \uD1B5\uD574 \uB2E4\uC74C \uD0DC\uC2A4\uD06C\uB97C \uC218\uD589\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4. <ul><li>\uC804\uAC1C\uD560 \uD0DC\uC2A4\uD06C \uC120\uD0DD</li><li>\uB300\uC0C1 \uC2DC\uC2A4\uD15C \uC9C0\uC815</li><li>\uD0DC\uC2A4\uD06C\uC5D0 \uB300\uD55C \uC804\uAC1C \uB9E4\uAC1C\uBCC0\uC218 \uAD6C\uC131</li><li>\uD0DC\uC2A4\uD06C\uC5D0 \uB300\uD55C \uC694\uC57D \uC815\uBCF4 \uAC80\uD1A0</li><ul>\uC804\uAC1C \uB9C8\uBC95\uC0AC\uB97C \uC2DC\uC791\uD558\uB824\uBA74 <b>\uB2E4\uC74C</b>\uC744 \uB204\uB974\uC2ED\uC2DC\uC624.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Default Deployer Wizard Welcome Text Unspecified LocalHost Only", "<html>\uC804\uAC1C \uB9C8\uBC95\uC0AC\uB294 {0} \uC804\uAC1C\uC5D0 \uD544\uC694\uD55C \uC815\uBCF4\uB97C \uC81C\uACF5\uD558\uB294 \uB370 \uB3C4\uC6C0\uC744 \uC90D\uB2C8\uB2E4. \uC804\uAC1C \uB9C8\uBC95\uC0AC\uB97C \uD1B5\uD574 \uB2E4\uC74C \uD0DC\uC2A4\uD06C\uB97C \uC218\uD589\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4. <ul><li>\uC804\uAC1C\uD560 \uD0DC\uC2A4\uD06C \uC120\uD0DD</li><li>\uD0DC\uC2A4\uD06C\uC758 \uC804\uAC1C \uB9E4\uAC1C\uBCC0\uC218 \uAD6C\uC131</li><li>\uD0DC\uC2A4\uD06C\uC758 \uC694\uC57D \uC815\uBCF4 \uAC80\uD1A0</li><ul>\uC804\uAC1C \uB9C8\uBC95\uC0AC\uB97C \uC2DC\uC791\uD558\uB824\uBA74 <b>\uB2E4\uC74C</b>\uC744 \uB204\uB974\uC2ED\uC2DC\uC624. </html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Ready to Deploy", "\uC804\uAC1C \uC900\uBE44 \uC644\uB8CC" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Ready to Deploy Text",
                    "<html>\uC194\uB8E8\uC158\uC744 \uC804\uAC1C\uD560 \uC900\uBE44\uAC00 \uB418\uC5C8\uC2B5\uB2C8\uB2E4. <ul><li><b>\uC804\uAC1C</b>\uB97C \uB20C\uB7EC \uBAA8\uB4E0 \uBCC0\uACBD\uC0AC\uD56D\uC744 \uC800\uC7A5\uD558\uACE0 \uC194\uB8E8\uC158\uC744 \uC9C0\uAE08 \uC804\uAC1C\uD558\uC2ED\uC2DC\uC624. </li><li><b>\uC801\uC6A9</b>\uC744 \uB20C\uB7EC \uBAA8\uB4E0 \uBCC0\uACBD\uC0AC\uD56D\uC744 \uC800\uC7A5\uD558\uC2ED\uC2DC\uC624.</li><li>\uC194\uB8E8\uC158\uC744 \uC804\uAC1C\uD558\uC9C0 \uC54A\uACE0 \uC804\uAC1C \uB9C8\uBC95\uC0AC\uB97C \uC885\uB8CC\uD558\uB824\uBA74 <b>\uCDE8\uC18C</b>\uB97C \uB204\uB974\uC2ED\uC2DC\uC624.</li></ul>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Almost Ready to Deploy", "\uBCC0\uACBD\uC0AC\uD56D \uC800\uC7A5" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Almost Ready to Deploy Text", "\uC804\uAC1C\uD560 \uC900\uBE44\uAC00 \uAC70\uC758 \uC644\uB8CC\uB418\uC5C8\uC2B5\uB2C8\uB2E4. \uB2E4\uC74C\uC744 \uB20C\uB7EC \uBCC0\uACBD\uC0AC\uD56D\uC744 \uC800\uC7A5\uD558\uACE0 \uCD5C\uC885 \uB2E8\uACC4\uB85C \uC774\uB3D9\uD558\uC2ED\uC2DC\uC624." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Not Ready", "\uC804\uAC1C\uAC00 \uC900\uBE44\uB418\uC9C0 \uC54A\uC74C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Exit Without Save", "\uC804\uAC1C \uB9C8\uBC95\uC0AC \uC885\uB8CC" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Uninstall deployment wizard", "\uC804\uAC1C \uB9C8\uBC95\uC0AC \uC124\uCE58 \uC81C\uAC70" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Exit Without Save Text", "\uB9C8\uC9C0\uB9C9\uC73C\uB85C \uC800\uC7A5\uD55C \uC774\uD6C4 \uBCC0\uACBD\uB41C \uC0AC\uD56D\uC774 \uC788\uC744 \uC218 \uC788\uC2B5\uB2C8\uB2E4. \uC800\uC7A5\uD558\uC9C0 \uC54A\uACE0 \uC804\uAC1C \uB9C8\uBC95\uC0AC\uB97C \uC885\uB8CC\uD558\uC2DC\uACA0\uC2B5\uB2C8\uAE4C?" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Tasks Selected By Deployment Wizard Title", "\uC120\uD0DD\uD55C \uD0DC\uC2A4\uD06C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Default Deployer Wizard Welcome Title", "\uC804\uAC1C \uB9C8\uBC95\uC0AC: \uC804\uAC1C \uB9C8\uBC95\uC0AC\uB97C \uC2DC\uC791\uD569\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Default Deployer Wizard Welcome Text", "<HTML>\uC804\uAC1C \uB9C8\uBC95\uC0AC\uB294 \uC194\uB8E8\uC158 \uC804\uAC1C\uC5D0 \uD544\uC694\uD55C \uC815\uBCF4\uB97C \uC81C\uACF5\uD558\uB294 \uB370 \uB3C4\uC6C0\uC744 \uC90D\uB2C8\uB2E4.<br>\uC804\uAC1C \uB9C8\uBC95\uC0AC\uB97C \uD1B5\uD574 \uB2E4\uC74C \uD0DC\uC2A4\uD06C\uB97C \uC218\uD589\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4.<ul><li>\uC804\uAC1C\uD560 \uD0DC\uC2A4\uD06C \uC120\uD0DD</li><li>\uB300\uC0C1 \uC2DC\uC2A4\uD15C \uC9C0\uC815</li><li>\uD0DC\uC2A4\uD06C\uC5D0 \uB300\uD55C \uC804\uAC1C \uB9E4\uAC1C\uBCC0\uC218 \uAD6C\uC131</li><li>\uD0DC\uC2A4\uD06C\uC5D0 \uB300\uD55C \uC694\uC57D \uC815\uBCF4 \uAC80\uD1A0</li></ul>\uC804\uAC1C \uB9C8\uBC95\uC0AC\uB97C \uACC4\uC18D\uD558\uB824\uBA74 \uD30C\uC77C > \uC5F4\uAE30\uB97C \uB204\uB978 \uB2E4\uC74C \uC804\uAC1C\uD560 \uC194\uB8E8\uC158\uC744 \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624. \uC194\uB8E8\uC158\uC744 \uC120\uD0DD\uD588\uC73C\uBA74 \uB2E4\uC74C\uC744 \uB204\uB974\uC2ED\uC2DC\uC624.</HTML>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Configuration", "{0} \uAD6C\uC131" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "install task no targets", "\uB300\uC0C1\uC774 \uC815\uC758\uB418\uC9C0 \uC54A\uC74C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "deployabe not started", "\uC2DC\uC791\uB418\uC9C0 \uC54A\uC74C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "deployable successful", "\uC804\uAC1C \uC644\uB8CC" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "deployable failed", "\uC804\uAC1C \uC2E4\uD328" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "deployable in progress", "\uC804\uAC1C \uC9C4\uD589 \uC911" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "targets defined", "{0}\uAC1C \uB300\uC0C1\uC774 \uC815\uC758\uB428" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "deployable queued", "\uB300\uAE30\uC5F4\uC5D0 \uB193\uC784" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "manual task", "\uC218\uB3D9 \uD0DC\uC2A4\uD06C" }, //$NON-NLS-1$ //$NON-NLS-2$

    // toolbar buttons and their tips
    { "button1", "\uADF8\uB8F9 \uCD94\uAC00" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "button2", "\uADF8\uB8F9\uC5D0 \uC2DC\uC2A4\uD15C \uCD94\uAC00" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "button3", "\uADF8\uB8F9\uC5D0 \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uCD94\uAC00" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "button4", "\uADF8\uB8F9\uC5D0 \uB300\uD55C \uC804\uAC1C \uC2DC\uC791" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "button5", "\uADF8\uB8F9\uC5D0 \uB300\uD55C \uC804\uAC1C \uC911\uC9C0" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "button6", "\uCEF4\uD4E8\uD130\uC5D0 \uB300\uD55C \uC804\uAC1C \uC2DC\uC791" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "tipButton1", "\uC0C8 \uADF8\uB8F9\uC744 \uCD94\uAC00\uD558\uB824\uBA74 \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "tipButton2", "\uCEF4\uD4E8\uD130\uC640 \uC120\uD0DD\uD55C \uADF8\uB8F9\uC744 \uC5F0\uAD00\uC2DC\uD0A4\uB824\uBA74 \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "tipButton3", "\uC804\uAC1C \uD328\uD0A4\uC9C0\uB97C \uC120\uD0DD \uBC0F \uC791\uC131\uD558\uACE0 \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uC81C\uD488\uC758 \uC804\uAC1C \uB9E4\uAC1C\uBCC0\uC218\uB97C \uD3B8\uC9D1\uD558\uB824\uBA74 \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "tipButton4", "\uADF8\uB8F9\uC758 \uC804\uCCB4 \uCEF4\uD4E8\uD130\uC5D0 \uC804\uAC1C\uB97C \uC2DC\uC791\uD558\uB824\uBA74 \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "tipButton5", "\uD558\uB098 \uC774\uC0C1\uC758 \uC120\uD0DD\uB41C \uCEF4\uD4E8\uD130\uC5D0 \uC804\uAC1C\uB97C \uC2DC\uC791\uD558\uB824\uBA74 \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "tipButton6", "\uC804\uAC1C\uB97C \uBE44\uC815\uC0C1\uC801\uC73C\uB85C \uC885\uB8CC\uD558\uB824\uBA74 \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "tipButton23Disabled", "\uD0DC\uC2A4\uD06C\uB97C \uC0AC\uC6A9\uD560 \uADF8\uB8F9\uC744 \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "tipButton4Disabled", "\uD0DC\uC2A4\uD06C\uB97C \uC0AC\uC6A9\uD558\uAE30 \uC704\uD574 \uC804\uAC1C \uC900\uBE44\uAC00 \uC644\uB8CC\uB41C \uADF8\uB8F9\uC744 \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "click to view contents", "\uD31D\uC5C5 \uBA54\uB274\uB97C \uC5F4\uB824\uBA74 \uB9C8\uC6B0\uC2A4\uC758 \uC624\uB978\uCABD \uB2E8\uCD94\uB97C \uB204\uB974\uC2ED\uC2DC\uC624." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Task One", "<html><b>\uD0DC\uC2A4\uD06C 1: \uB3C4\uAD6C \uBAA8\uC74C\uC758 '\uADF8\uB8F9 \uCD94\uAC00'\uB97C \uC120\uD0DD\uD558\uC5EC \uC2DC\uC791\uD558\uC2ED\uC2DC\uC624.</b></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Task Two", "<html><b>\uD0DC\uC2A4\uD06C 2: \uB3C4\uAD6C \uBAA8\uC74C\uC758 '\uADF8\uB8F9\uC5D0 \uC2DC\uC2A4\uD15C \uCD94\uAC00'\uB97C \uC120\uD0DD\uD558\uC5EC \uC2DC\uC791\uD558\uC2ED\uC2DC\uC624.</b></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Task Three", "<html><b>\uD0DC\uC2A4\uD06C 3: \uB3C4\uAD6C \uBAA8\uC74C\uC758 '\uADF8\uB8F9\uC5D0 \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uCD94\uAC00'\uB97C \uC120\uD0DD\uD558\uC5EC \uC2DC\uC791\uD558\uC2ED\uC2DC\uC624.</b></html>" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "< Back", "< \uC774\uC804" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Next >", "\uB2E4\uC74C >" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Help", "\uB3C4\uC6C0\uB9D0" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Finish", "\uC644\uB8CC" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Exit", "\uC885\uB8CC" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "Confirm", "\uD655\uC778" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Cancel", "\uCDE8\uC18C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Ok", "\uD655\uC778" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Apply", "\uC801\uC6A9" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Yes", "\uC608" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "No", "\uC544\uB2C8\uC624" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Browse", "\uCC3E\uC544\uBCF4\uAE30" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "AGREE", "\uB3D9\uC758\uD568" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "DISAGREE", "\uB3D9\uC758\uD558\uC9C0 \uC54A\uC74C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "PrintButton", "\uC778\uC1C4" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Created", "\uC791\uC131\uB428" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Not Created", "\uC791\uC131\uB418\uC9C0 \uC54A\uC74C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Not Configured", "\uAD6C\uC131\uB418\uC9C0 \uC54A\uC74C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Add", "\uCD94\uAC00" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Remove Application", "\uC81C\uAC70" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Edit Application", "\uD3B8\uC9D1" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "List Machines", "\uC774 \uADF8\uB8F9\uACFC \uC5F0\uAD00\uB41C \uC2DC\uC2A4\uD15C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "List Software", "\uC774 \uADF8\uB8F9\uC5D0 \uCD94\uAC00\uB41C \uC18C\uD504\uD2B8\uC6E8\uC5B4" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "List Machine Software", "\uC804\uAC1C \uB9E4\uAC1C\uBCC0\uC218 \uD3B8\uC9D1" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "List Messages", "\uC774 \uADF8\uB8F9\uC758 \uC804\uAC1C \uBA54\uC2DC\uC9C0" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Machine Information", "\uB4F1\uB85D \uC815\uBCF4" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Messages from Computer", "\uC774 \uCEF4\uD4E8\uD130\uC5D0 \uB300\uD574\uC11C\uB9CC \uC801\uC6A9\uB429\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Exit Configuration", "\uC885\uB8CC \uC2DC \uBA54\uC2DC\uC9C0\uB97C \uD504\uB86C\uD504\uD2B8\uD569\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$

    { "Start Install", "\uC804\uAC1C \uC2DC\uC791" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Stop Install", "\uC804\uAC1C \uC911\uC9C0" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Properties", "\uB4F1\uB85D \uC815\uBCF4" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Duplicate", "\uBCF5\uC81C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Delete", "\uC0AD\uC81C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Select All", "\uC804\uCCB4 \uC120\uD0DD(~S)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Clear All", "\uC9C0\uC6B0\uAE30(~L)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Untitled", "\uC81C\uBAA9 \uC5C6\uC74C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "FileMenu", "\uD30C\uC77C(~F)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SaveMenu", "\uC800\uC7A5(~S)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SaveAsMenu", "\uB2E4\uB978 \uC774\uB984\uC73C\uB85C \uC800\uC7A5(~A)..." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SettingsMenu", "\uD658\uACBD \uC124\uC815(~P)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "KeyManagerMenu", "\uC554\uD638 \uAD00\uB9AC\uC790(~M)..." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "ExitMenu", "\uC885\uB8CC(~X)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "CreateMenu", "\uCD94\uAC00(~A)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Add Group Menu", "\uADF8\uB8F9 \uCD94\uAC00(~G)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Add Computer to Group Menu", "\uC2DC\uC2A4\uD15C \uCD94\uAC00(~P)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Add Computer", "\uC2DC\uC2A4\uD15C \uCD94\uAC00" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Add Application to Group Menu", "\uC18C\uD504\uD2B8\uC6E8\uC5B4 \uCD94\uAC00(~W)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "GroupMenu", "\uADF8\uB8F9(~G)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "ComputerMenu", "\uC2DC\uC2A4\uD15C(~P)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Install Menu", "\uC804\uAC1C \uC2DC\uC791(~M)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Stop Install Menu", "\uC804\uAC1C \uC911\uC9C0(~N)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Properties Menu", "\uB4F1\uB85D \uC815\uBCF4(~P)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Duplicate Menu", "\uBCF5\uC81C(~D)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Add Software", "\uC18C\uD504\uD2B8\uC6E8\uC5B4 \uCD94\uAC00" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Add Group", "\uADF8\uB8F9 \uCD94\uAC00" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Delete Menu", "\uC0AD\uC81C(~L)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Select All Menu", "\uC804\uCCB4 \uC120\uD0DD(~A)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Populate Message Table Menu", "\uBA54\uC2DC\uC9C0 \uD14C\uC774\uBE14 \uC774\uC8FC" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SoftwareMenu", "\uC18C\uD504\uD2B8\uC6E8\uC5B4(~S)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Build All Packages Menu", "\uADF8\uB8F9\uC5D0 \uB300\uD55C \uC804\uCCB4 \uC804\uAC1C \uD328\uD0A4\uC9C0 \uC791\uC131(~P)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Build Package for Selected Software Menu", "\uC120\uD0DD\uD55C \uC18C\uD504\uD2B8\uC6E8\uC5B4\uC5D0 \uB300\uD55C \uC804\uAC1C \uD328\uD0A4\uC9C0 \uC791\uC131" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Remove all built packages for this group Menu", "\uADF8\uB8F9\uC5D0 \uB300\uD55C \uC804\uCCB4 \uC804\uAC1C \uD328\uD0A4\uC9C0 \uC0AD\uC81C(~G)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Remove built package for selected software Menu", "\uC120\uD0DD\uD55C \uC18C\uD504\uD2B8\uC6E8\uC5B4\uC5D0 \uB300\uD55C \uC804\uAC1C \uD328\uD0A4\uC9C0 \uC0AD\uC81C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Delete all software Menu", "\uADF8\uB8F9\uC5D0 \uB300\uD55C \uC804\uCCB4 \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uC0AD\uC81C(~D)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "AddAppCategoryMenu", "\uC0AC\uC6A9\uC790 \uC815\uC758 \uC18C\uD504\uD2B8\uC6E8\uC5B4(~C)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Add Menu", "\uCD94\uAC00(~A)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Remove Application Menu", "\uC81C\uAC70(~R)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Edit Application Menu", "\uD3B8\uC9D1(~E)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Variable Configuration Help", "\uB9E4\uAC1C\uBCC0\uC218 \uAD6C\uC131 \uB3C4\uC6C0\uB9D0" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Build All Packages", "\uADF8\uB8F9\uC5D0 \uB300\uD55C \uC804\uCCB4 \uC804\uAC1C \uD328\uD0A4\uC9C0 \uC791\uC131" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Build Package for Selected Software", "\uC120\uD0DD\uD55C \uC18C\uD504\uD2B8\uC6E8\uC5B4\uC5D0 \uB300\uD55C \uC804\uAC1C \uD328\uD0A4\uC9C0 \uC791\uC131" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Remove all built packages for this group", "\uADF8\uB8F9\uC5D0 \uB300\uD55C \uC804\uCCB4 \uC804\uAC1C \uD328\uD0A4\uC9C0 \uC0AD\uC81C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Remove built package for selected software", "\uC120\uD0DD\uD55C \uC18C\uD504\uD2B8\uC6E8\uC5B4\uC5D0 \uB300\uD55C \uC804\uAC1C \uD328\uD0A4\uC9C0 \uC0AD\uC81C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Delete all software", "\uADF8\uB8F9\uC5D0 \uB300\uD55C \uC804\uCCB4 \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uC0AD\uC81C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Delete selected software", "\uC120\uD0DD\uD55C \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uC0AD\uC81C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Remove built package", "\uC804\uAC1C \uD328\uD0A4\uC9C0 \uC0AD\uC81C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "HelpMenu", "\uB3C4\uC6C0\uB9D0(~H)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "User's Guide Menu", "\uB3C4\uC6C0\uB9D0 \uC8FC\uC81C(~T)..." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "About Menu", "\uC81C\uD488 \uC815\uBCF4(~A)..." }, //$NON-NLS-1$ //$NON-NLS-2$

    { "Network Builder", "\uADF8\uB8F9" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Machines", "\uC2DC\uC2A4\uD15C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Computer", "\uC2DC\uC2A4\uD15C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Software", "\uC18C\uD504\uD2B8\uC6E8\uC5B4" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Configured", "\uAD6C\uC131\uB428" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Parameters", "\uB9E4\uAC1C\uBCC0\uC218" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Built", "\uC804\uAC1C \uD328\uD0A4\uC9C0" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Messages", "\uBA54\uC2DC\uC9C0" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Time/Date", "\uB0A0\uC9DC/\uC2DC\uAC04" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Time", "\uC2DC\uAC04" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Message", "\uBA54\uC2DC\uC9C0" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Details", "\uC138\uBD80\uC0AC\uD56D" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Remove", "\uC81C\uAC70" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Clear", "\uC804\uCCB4 \uBA54\uC2DC\uC9C0 \uC81C\uAC70" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Clear File", "\uD30C\uC77C \uC9C0\uC6B0\uAE30" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "No Software", "\uC18C\uD504\uD2B8\uC6E8\uC5B4 \uC5C6\uC74C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Group Count", "{0}\uAC1C \uADF8\uB8F9" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Groups Count", "{0}\uAC1C \uADF8\uB8F9" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Machine Count", "{0}\uB300 \uC2DC\uC2A4\uD15C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Machines Count", "{0}\uB300 \uC2DC\uC2A4\uD15C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Build", "\uC791\uC131" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Configure", "\uAD6C\uC131" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Unbuild", "\uC804\uAC1C \uD328\uD0A4\uC9C0 \uC0AD\uC81C" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "Save and add another", "\uC800\uC7A5 \uBC0F \uCD94\uAC00" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Seek and add another", "\uC2DC\uC2A4\uD15C \uCC3E\uAE30" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "DriveButton", "\uB4DC\uB77C\uC774\uBE0C:" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "DirectoryButton", "\uC120\uD0DD\uB41C \uB514\uB809\uD1A0\uB9AC:" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "VerifyPassword", "\uC554\uD638 \uD655\uC778:" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Progress bar for Group", "\uADF8\uB8F9\uC758 \uC9C4\uD589 \uC0C1\uD0DC: {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Progress bar for Machine", "\uCEF4\uD4E8\uD130\uC758 \uC9C4\uD589 \uC0C1\uD0DC: {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "MP_Messages for Computer", "<html>\uCEF4\uD4E8\uD130 <b>{0}</b>\uC5D0 \uB300\uD55C \uBA54\uC2DC\uC9C0</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Messages for Computer", "<html>\uCEF4\uD4E8\uD130 {0}\uC5D0 \uB300\uD55C \uBA54\uC2DC\uC9C0</html>" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "Machine Host Name : ", "<html>\uD638\uC2A4\uD2B8 \uC774\uB984: <b>*</b></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Machine ID : ", "<html>\uC544\uC774\uCF58 \uB808\uC774\uBE14:</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Label1", "<html>\uC6B4\uC601 \uCCB4\uC81C: <b>*</b></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Label2", "<html>\uC5B8\uC5B4: <b>*</b></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Label3", "<html>\uADF8\uB8F9 \uC774\uB984: <b>*</b></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Label5", "<html>\uC124\uBA85: </html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Linux 2.0+", "Linux" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SunOS 2.5+", "Solaris 2.5+" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Windows 2000 5.0+", "Windows 2000" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Windows 95 4.0+", "Windows 95" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Windows 98 4.0+", "Windows 98" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "AIX 4.0+", "AIX 4.0+" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Windows NT 4.0+", "Windows NT" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Windows XP 5.1+", "Windows XP" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "OS/2 4.52+", "OS/2" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "OS/400 5.1+", "OS/400" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "HP-UX 11.0+", "HP-UX" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Power Linux 2.0+", "POWER \uC0C1\uC758 Linux" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "Windows", "Windows" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Linux", "Linux" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SunOS", "SunOS" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "AIX", "AIX" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "OS/400", "OS/400(i5/OS)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "HP-UX", "HP-UX" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "LinuxOnPOWER", "POWER \uC0C1\uC758 Linux" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "Step 1 of 1", "\uB2E8\uACC4 1/1" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Step 1 of 2", "\uB2E8\uACC4 1/2" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Step 2 of 2", "\uB2E8\uACC4 2/2" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Step 1 of 3", "\uB2E8\uACC4 1/3" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Step 2 of 3", "\uB2E8\uACC4 2/3" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Step 3 of 3", "\uB2E8\uACC4 3/3" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Step 1 of 5", "\uB2E8\uACC4 1/5" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Step 2 of 5", "\uB2E8\uACC4 2/5" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Step 3 of 5", "\uB2E8\uACC4 3/5" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Step 4 of 5", "\uB2E8\uACC4 4/5" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Step 5 of 5", "\uB2E8\uACC4 5/5" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "FindInstruction", "\uC2DC\uC2A4\uD15C \uC774\uB984 \uC606\uC758 \uD655\uC778\uB780\uC744 \uC120\uD0DD\uD558\uC5EC \uB2E4\uC74C \uC2DC\uC2A4\uD15C \uC911 \uC774 \uADF8\uB8F9\uC5D0 \uCD94\uAC00\uD560 \uD56D\uBAA9\uC744 \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624. \uC120\uD0DD\uC0AC\uD56D\uC744 \uC791\uC131\uD55C \uD6C4, <b>\uC644\uB8CC</b>\uB97C \uB20C\uB7EC \uACC4\uC18D\uD558\uC2ED\uC2DC\uC624." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "TopNode", "\uC790\uB3D9 \uBC1C\uACAC\uC5D0 \uC758\uD574 \uD0D0\uC0C9\uB41C \uC2DC\uC2A4\uD15C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Copyright warning", "<html>\uC804\uAC1C\uB97C \uACC4\uC18D\uD558\uAE30 \uC804\uC5D0 \uC774 \uC800\uC791\uAD8C\uC758 \uC870\uD56D\uC744 \uC77D\uACE0 \uB3D9\uC758\uD574\uC57C \uD569\uB2C8\uB2E4.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Default Prompt", "\uC774 \uC81C\uD488\uC5D0 \uB300\uD55C \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uC774\uBBF8\uC9C0 \uACBD\uB85C(\uC608: CD-ROM \uB4DC\uB77C\uC774\uBE0C \uB610\uB294 \uB9C8\uC6B4\uD2B8 \uC9C0\uC810)\uB97C \uC9C0\uC815\uD558\uC2ED\uC2DC\uC624." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "TradeMark",
                    "(c)Copyright, IBM Corporation, 1999,2001.  All rights reserved. AIX \uBC0F IBM\uC740 \uBBF8\uAD6D\uC5D0\uC11C \uC0AC\uC6A9\uB418\uB294 IBM Corporation\uC758 \uB4F1\uB85D\uC0C1\uD45C\uC785\uB2C8\uB2E4. Linux\uB294 Linus Torvalds\uC758 \uB4F1\uB85D\uC0C1\uD45C\uC785\uB2C8\uB2E4. Microsoft, Windows, Windows NT \uBC0F Active Desktop\uC740 Microsoft Corporation\uC758 \uC0C1\uD45C \uB610\uB294 \uB4F1\uB85D\uC0C1\uD45C\uC785\uB2C8\uB2E4. Java \uBC0F Solaris\uB294 Sun Microsystems, Inc.\uC758 \uC0C1\uD45C\uC785\uB2C8\uB2E4. \uAE30\uD0C0 \uD68C\uC0AC, \uC81C\uD488 \uBC0F \uC11C\uBE44\uC2A4 \uC774\uB984\uC740 \uD574\uB2F9 \uD68C\uC0AC\uC758 \uC0C1\uD45C \uB610\uB294 \uC11C\uBE44\uC2A4\uD45C\uC785\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Continue and Add Computers to the Group", "\uACC4\uC18D \uC9C4\uD589\uD558\uACE0 \uC774 \uADF8\uB8F9\uC5D0 \uCEF4\uD4E8\uD130\uB97C \uCD94\uAC00\uD569\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Continue and Add Applications to the Group", "\uACC4\uC18D \uC9C4\uD589\uD558\uACE0 \uC774 \uADF8\uB8F9\uC5D0 \uC18C\uD504\uD2B8\uC6E8\uC5B4\uB97C \uCD94\uAC00\uD569\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Install Software Now", "\uC18C\uD504\uD2B8\uC6E8\uC5B4\uB97C \uC9C0\uAE08 \uC804\uAC1C\uD569\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Group Continue Tip", "<html>\uADF8\uB8F9\uC744 \uC120\uD0DD\uD558\uACE0 \uB9C8\uC6B0\uC2A4\uC758 \uC624\uB978\uCABD \uB2E8\uCD94\uB97C \uB204\uB974\uACE0 \uB098\uC11C \uD31D\uC5C5 \uBA54\uB274\uC5D0\uC11C <b>\uBCF5\uC81C</b>\uB97C \uC120\uD0DD\uD558\uC5EC \uADF8\uB8F9\uC744 \uCD94\uAC00\uD560 \uC218\uB3C4 \uC788\uC2B5\uB2C8\uB2E4. \uBCF5\uC81C \uADF8\uB8F9\uC740 \uBCF5\uC81C\uB41C \uADF8\uB8F9\uACFC \uB3D9\uC77C\uD55C \uCEF4\uD4E8\uD130\uB97C \uAC16\uC2B5\uB2C8\uB2E4.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Machine Continue Tip", "<html>\uCEF4\uD4E8\uD130\uB97C \uC120\uD0DD\uD558\uACE0 \uB9C8\uC6B0\uC2A4\uC758 \uC624\uB978\uCABD \uB2E8\uCD94\uB97C \uB204\uB974\uACE0 \uB098\uC11C \uD31D\uC5C5 \uBA54\uB274\uC5D0\uC11C <b>\uBCF5\uC81C</b>\uB97C \uC120\uD0DD\uD558\uC5EC \uADF8\uB8F9\uC744 \uCD94\uAC00\uD560 \uC218\uB3C4 \uC788\uC2B5\uB2C8\uB2E4.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Finish msg 1", "<html>\uC804\uAC1C\uD560 \uC900\uBE44\uAC00 \uC644\uB8CC\uB418\uC5C8\uC2B5\uB2C8\uB2E4. \uC120\uD0DD\uD55C \uC18C\uD504\uD2B8\uC6E8\uC5B4\uB97C \uC774 \uADF8\uB8F9\uC5D0 \uC9C0\uAE08 \uC804\uAC1C\uD558\uC2DC\uACA0\uC2B5\uB2C8\uAE4C?</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Finish msg 2", "<html>\uC120\uD0DD\uD55C \uC18C\uD504\uD2B8\uC6E8\uC5B4\uB97C \uADF8\uB8F9\uC5D0 \uC788\uB294 \uCEF4\uD4E8\uD130\uC758 \uC11C\uBE0C\uC138\uD2B8\uC5D0 \uC804\uAC1C\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Finish msg 2a", "<html>\uD558\uB2E8 \uBD84\uD560\uCC3D\uC758 <b>\uCEF4\uD4E8\uD130</b> \uD0ED\uC5D0\uC11C \uC6D0\uD558\uB294 \uCEF4\uD4E8\uD130\uB97C \uC120\uD0DD\uD55C \uD6C4, \uD0DC\uC2A4\uD06C 4 - <b>\uCEF4\uD4E8\uD130\uC5D0 \uB300\uD55C \uC804\uAC1C \uC2DC\uC791</b>\uC744 \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Finish msg 3", "<html>\uC544\uC9C1 \uC18C\uD504\uD2B8\uC6E8\uC5B4\uB97C \uC804\uAC1C\uD560 \uC900\uBE44\uAC00 \uC644\uB8CC\uB418\uC9C0 \uC54A\uC558\uC2B5\uB2C8\uB2E4. \uB2E4\uC74C \uC911 \uD558\uB098 \uB610\uB294 \uBAA8\uB450\uB97C \uC218\uD589\uD574\uC57C \uD569\uB2C8\uB2E4. <BR><BR>1. <b>\uB4A4\uB85C</b>\uB97C \uB20C\uB7EC \uC804\uAC1C \uD328\uD0A4\uC9C0\uC758 \uCD94\uAC00, \uC791\uC131\uC744 \uC644\uB8CC\uD558\uAC70\uB098 \uC774 \uADF8\uB8F9\uC5D0 \uB300\uD55C \uC804\uCCB4 \uC18C\uD504\uD2B8\uC6E8\uC5B4\uC758 \uC804\uAC1C \uB9E4\uAC1C\uBCC0\uC218 \uD3B8\uC9D1\uC744 \uC644\uB8CC\uD558\uC2ED\uC2DC\uC624.<BR><BR>2. <b>\uC644\uB8CC</b>\uB97C \uB204\uB978 \uD6C4, \uD558\uB098 \uC774\uC0C1\uC758 \uCEF4\uD4E8\uD130\uB97C \uC774 \uADF8\uB8F9\uC5D0 \uCD94\uAC00\uD558\uC2ED\uC2DC\uC624." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Finish msg 4", "<html>\uAE30\uBCF8 \uCC3D\uC758 \uD558\uB2E8 \uBD84\uD560\uCC3D\uC5D0 \uC788\uB294 <b>\uC18C\uD504\uD2B8\uC6E8\uC5B4</b> \uD0ED\uC5D0\uC11C \uC774 \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uD0DC\uC2A4\uD06C\uB97C \uB098\uC911\uC5D0 \uC644\uB8CC\uD560 \uC218\uB3C4 \uC788\uC2B5\uB2C8\uB2E4.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "Enter Machine Details Wizard", "<html>\uCEF4\uD4E8\uD130\uB97C \uCD94\uAC00\uD558\uB824\uBA74, \uC544\uB798\uC758 \uC2DC\uC2A4\uD15C \uB124\uD2B8\uC6CC\uD06C \uC774\uB984\uC774\uB098 IP \uC8FC\uC18C\uB97C \uC785\uB825\uD55C \uD6C4, <b>\uC800\uC7A5 \uBC0F \uCD94\uAC00</b>\uB97C \uB204\uB974\uAC70\uB098 <b>\uB2E4\uC74C</b>\uC744 \uB20C\uB7EC \uB9C8\uC9C0\uB9C9 \uCEF4\uD4E8\uD130\uB97C \uCD94\uAC00\uD558\uC2ED\uC2DC\uC624.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Enter Machine Details NonWizard", "<html>\uCEF4\uD4E8\uD130\uB97C \uCD94\uAC00\uD558\uB824\uBA74, \uC544\uB798\uC758 \uC2DC\uC2A4\uD15C \uB124\uD2B8\uC6CC\uD06C \uC774\uB984\uC774\uB098 IP \uC8FC\uC18C\uB97C \uC785\uB825\uD55C \uD6C4, <b>\uC800\uC7A5 \uBC0F \uCD94\uAC00</b>\uB97C \uB204\uB974\uAC70\uB098 <b>\uC644\uB8CC</b>\uB97C \uB20C\uB7EC \uB9C8\uC9C0\uB9C9 \uCEF4\uD4E8\uD130\uB97C \uCD94\uAC00\uD558\uC2ED\uC2DC\uC624.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "Edit Machine Properties", "<html>\uCEF4\uD4E8\uD130\uC758 \uB4F1\uB85D \uC815\uBCF4\uB97C \uD3B8\uC9D1\uD558\uC2ED\uC2DC\uC624. </html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Fill in Group Information", "<html>\uADF8\uB8F9\uC744 \uCD94\uAC00\uD558\uB824\uBA74 \uC544\uB798\uC758 \uC815\uBCF4\uB97C \uC785\uB825\uD558\uACE0 <b>\uB2E4\uC74C</b>\uC744 \uB204\uB974\uC2ED\uC2DC\uC624.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Edit Group Properties", "<html>\uADF8\uB8F9\uC758 \uB4F1\uB85D \uC815\uBCF4\uB97C \uD3B8\uC9D1\uD558\uC2ED\uC2DC\uC624. \uADF8\uB8F9\uC774 \uC791\uC131\uB418\uBA74 \uC6B4\uC601 \uCCB4\uC81C \uBC0F \uC5B8\uC5B4\uB97C \uBCC0\uACBD\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$

    // exit panel messages
    { "Exit Summary", "<html>\uC804\uAC1C \uB9C8\uBC95\uC0AC\uB97C \uC885\uB8CC\uD560 \uB54C \uD45C\uC2DC\uD558\uB824\uB294 \uBA54\uC2DC\uC9C0 \uD504\uB86C\uD504\uD2B8\uB97C \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624.</html></br>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Normal Exit", "\uC911\uC694\uD55C \uB370\uC774\uD130\uAC00 \uC190\uC2E4\uB420 \uACBD\uC6B0 \uD504\uB86C\uD504\uD2B8 \uD45C\uC2DC" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Install Exit", "\uC804\uAC1C\uAC00 \uC9C4\uD589 \uC911\uC778 \uACBD\uC6B0 \uD504\uB86C\uD504\uD2B8 \uD45C\uC2DC" }, //$NON-NLS-1$ //$NON-NLS-2$

    // audio panel messages
    { "Audio Summary", "<html>\uC804\uAC1C \uB9C8\uBC95\uC0AC\uC758 \uC18C\uB9AC\uB97C \uB04C \uC218 \uC788\uC2B5\uB2C8\uB2E4.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Audio Info", "\uC18C\uB9AC \uC7AC\uC0DD" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Audio", "\uC18C\uB9AC" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "Network Settings Description", "<html>\uB2E4\uC74C\uC758 \uB124\uD2B8\uC6CC\uD06C \uD658\uACBD \uC124\uC815\uC744 \uAD6C\uC131\uD558\uC2ED\uC2DC\uC624.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Network", "\uB124\uD2B8\uC6CC\uD06C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Max Targets Value", "25" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Max Connections Value", "5" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Max Targets Description", "<html>\uB3D9\uC2DC\uC5D0 \uD65C\uC131\uD654\uB420 \uC218 \uC788\uB294 \uB300\uC0C1 \uCEF4\uD4E8\uD130\uC758 \uCD5C\uB300 \uC218\uB97C \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Max Connections Description", "<html>\uB3D9\uC2DC\uC5D0 \uD65C\uC131\uD654\uB420 \uC218 \uC788\uB294 \uC2A4\uD14C\uC774\uC9D5 \uC11C\uBC84 \uC6D0\uACA9 \uC5F0\uACB0\uC758 \uCD5C\uB300 \uC218\uB97C \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "Webserver", "\uC804\uAC1C \uD328\uD0A4\uC9C0 \uACBD\uB85C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Webserver Settings Description", "<html>\uC804\uAC1C \uD328\uD0A4\uC9C0 \uACBD\uB85C\uB294 \uC804\uAC1C \uD328\uD0A4\uC9C0\uAC00 \uC791\uC131\uB41C \uC704\uCE58\uC785\uB2C8\uB2E4.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Directory Label", "\uB514\uB809\uD1A0\uB9AC \uC774\uB984" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Drive Label", "\uB4DC\uB77C\uC774\uBE0C" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "Port Configuration Description",
                    "\uC804\uAC1C \uB9C8\uBC95\uC0AC\uAC00 \uC0AC\uC6A9\uD560 \uB370\uC774\uD130 \uBC0F \uD1B5\uC2E0 \uD3EC\uD2B8\uB97C \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624. \uD1B5\uC2E0 \uD3EC\uD2B8 \uB610\uB294 \uB370\uC774\uD130 \uD3EC\uD2B8\uC5D0 \uB300\uD574 \uD3EC\uD2B8 0\uC744 \uC120\uD0DD\uD55C \uACBD\uC6B0, \uC5F4\uB824 \uC788\uB294 \uD3EC\uD2B8\uAC00 \uC790\uB3D9\uC73C\uB85C \uC120\uD0DD\uB429\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Port Configuration Prompt", "\uB370\uC774\uD130 \uD3EC\uD2B8 \uBC88\uD638" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Port Configuration", "\uD3EC\uD2B8" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Port", "\uB370\uC774\uD130 \uD3EC\uD2B8" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Com Port", "\uD1B5\uC2E0 \uD3EC\uD2B8" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Communication Port Prompt", "\uD1B5\uC2E0 \uD3EC\uD2B8 \uBC88\uD638" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Maximum Data Connections", "\uB370\uC774\uD130 \uC5F0\uACB0 \uCD5C\uB300\uAC12" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Maximum Communication Connections", "\uD1B5\uC2E0 \uC5F0\uACB0 \uCD5C\uB300\uAC12" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "Autosave Tab Label", "\uC804\uAC1C \uAD6C\uC131 \uC800\uC7A5 \uc635\uC158" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Autosave Field Label", "\uC790\uB3D9 \uC800\uC7A5 \uC8FC\uAE30(\uBD84)" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Autosave Description", "<html>\uC790\uB3D9 \uC800\uC7A5 \uC8FC\uAE30\uB294 \uC804\uAC1C \uAD6C\uC131 \uD30C\uC77C\uC758 \uBC31\uC5C5 \uC8FC\uAE30\uB97C \uC9C0\uC815\uD569\uB2C8\uB2E4.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Sound", "\uC804\uAC1C \uD328\uD0A4\uC9C0 \uC804\uAC1C \uBC0F \uC791\uC131 \uD6C4\uC5D0 \uC18C\uB9AC \uC7AC\uC0DD" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Build Images Path", "\uC804\uAC1C \uD328\uD0A4\uC9C0\uC758 \uC704\uCE58" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Data Port", "\uB370\uC774\uD130 \uBC0F \uD1B5\uC2E0 \uD3EC\uD2B8 \uAD6C\uC131" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Autosave Tooltip", "\uC790\uB3D9 \uC800\uC7A5 \uAD6C\uC131" }, //$NON-NLS-1$ //$NON-NLS-2$

    // software panel items
    { "Software Properties", "\uC18C\uD504\uD2B8\uC6E8\uC5B4 \uB4F1\uB85D \uC815\uBCF4" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Information", "\uC815\uBCF4" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Field Help", "\uD544\uB4DC \uB3C4\uC6C0\uB9D0" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "License", "\uB77C\uC774\uC13C\uC2A4" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Name", "<html>\uC774\uB984:</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Vendor", "<html>\uC81C\uACF5\uC5C5\uCCB4 \uC774\uB984:</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Operating System", "<html>\uC6B4\uC601 \uCCB4\uC81C:</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "InstalledSize", "<html>\uC124\uCE58\uB41C \uD06C\uAE30:</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Help2", "<html>\uB3C4\uC6C0\uB9D0:</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Kilobytes", "KB" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Megabytes", "{0} MB" }, //$NON-NLS-1$ //$NON-NLS-2$

    // software selection tree
    {
                    "Software Selection Tree",
                    "<html>\uC774 \uCEF4\uD4E8\uD130\uC758 \uADF8\uB8F9\uC5D0 \uC804\uAC1C\uD560 \uC18C\uD504\uD2B8\uC6E8\uC5B4\uB97C \uC120\uD0DD\uD558\uACE0 <b>\uB2E4\uC74C</b>\uC744 \uB20C\uB7EC\uC11C \uACC4\uC18D \uC9C4\uD589\uD558\uC2ED\uC2DC\uC624.<b>\uC0AC\uC6A9\uC790 \uC815\uC758 \uC18C\uD504\uD2B8\uC6E8\uC5B4\uC5D0 \uB300\uD55C \uD0DC\uC2A4\uD06C</b> \uC139\uC158\uC744 \uC0AC\uC6A9\uD558\uC5EC \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uBAA9\uB85D\uC5D0 \uC18C\uD504\uD2B8\uC6E8\uC5B4\uB97C \uCD94\uAC00\uD558\uC2ED\uC2DC\uC624. </html>" }, //$NON-NLS-1$ //$NON-NLS-2$
                    { "Software Selection TreeTK", "<html>\uC774 \uCEF4\uD4E8\uD130\uC758 \uADF8\uB8F9\uC5D0 \uC804\uAC1C\uD560 \uC18C\uD504\uD2B8\uC6E8\uC5B4\uB97C \uC120\uD0DD\uD558\uACE0 <b>\uB2E4\uC74C</b>\uC744 \uB20C\uB7EC\uC11C \uACC4\uC18D \uC9C4\uD589\uD558\uC2ED\uC2DC\uC624.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$

    // software table
    { "Software Table Title",
                    "<html>\uC18C\uD504\uD2B8\uC6E8\uC5B4\uB97C \uC804\uAC1C\uD558\uAE30 \uC804\uC5D0 \uC804\uAC1C \uB9E4\uAC1C\uBCC0\uC218\uB97C \uD3B8\uC9D1\uD558\uACE0 \uC804\uAC1C \uD328\uD0A4\uC9C0\uB97C \uC791\uC131\uD574\uC57C \uD569\uB2C8\uB2E4. \uC18C\uD504\uD2B8\uC6E8\uC5B4\uB97C \uC120\uD0DD\uD558\uACE0 <b>\uC791\uC131</b> \uB610\uB294 <b>\uAD6C\uC131</b>\uC744 \uB204\uB974\uC2ED\uC2DC\uC624. \uACC4\uC18D\uD558\uB824\uBA74 <b>\uB2E4\uC74C</b>\uC744 \uB204\uB974\uC2ED\uC2DC\uC624.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Software Customize Title", "<html>\uD2B9\uC815 \uCEF4\uD4E8\uD130\uC5D0 \uB300\uD55C \uC804\uAC1C \uB9E4\uAC1C\uBCC0\uC218\uB97C \uD3B8\uC9D1\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4. \uC544\uB798\uC5D0\uC11C \uC18C\uD504\uD2B8\uC6E8\uC5B4\uB97C \uC120\uD0DD\uD558\uACE0 <b>\uAD6C\uC131</b>\uC744 \uB204\uB974\uC2ED\uC2DC\uC624. \uC774 \uCEF4\uD4E8\uD130\uC5D0 \uB300\uD574\uC11C\uB9CC \uADF8\uB8F9 \uC804\uAC1C \uB9E4\uAC1C\uBCC0\uC218\uB97C \uB300\uCCB4\uD569\uB2C8\uB2E4.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "AddAppCategory", "\uC0AC\uC6A9\uC790 \uC815\uC758 \uC18C\uD504\uD2B8\uC6E8\uC5B4" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Remove Applications", "\uC18C\uD504\uD2B8\uC6E8\uC5B4 \uC81C\uAC70" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Edit Applications", "\uC18C\uD504\uD2B8\uC6E8\uC5B4 \uD3B8\uC9D1" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application", "\uC18C\uD504\uD2B8\uC6E8\uC5B4" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Delete Applications", "\uC18C\uD504\uD2B8\uC6E8\uC5B4 \uC0AD\uC81C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Remove Description", "<html>\uC0AD\uC81C\uD560 \uC18C\uD504\uD2B8\uC6E8\uC5B4\uB97C \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Edit Description", "<html>\uD3B8\uC9D1\uD560 \uC18C\uD504\uD2B8\uC6E8\uC5B4\uB97C \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Edit Description2", "<br><b>\uC8FC:</b> \uC18C\uD504\uD2B8\uC6E8\uC5B4\uB97C \uD3B8\uC9D1\uD558\uBA74 \uC804\uCCB4 \uADF8\uB8F9\uC5D0\uC11C \uC120\uD0DD \uD574\uC81C\uB429\uB2C8\uB2E4.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    {
                    "AddAppStep1",
                    "<html>\uC18C\uD504\uD2B8\uC6E8\uC5B4 \uBAA9\uB85D\uC5D0 \uC18C\uD504\uD2B8\uC6E8\uC5B4\uB97C \uCD94\uAC00\uD558\uB824\uBA74, \uB2E4\uC74C\uC758 \uD544\uB4DC \uC785\uB825\uC744 \uC644\uB8CC\uD558\uACE0 <b>\uB2E4\uC74C</b>\uC744 \uB20C\uB7EC\uC11C \uACC4\uC18D\uD558\uC2ED\uC2DC\uC624. \uAC01 \uD544\uB4DC\uC5D0 \uB300\uD55C \uC790\uC138\uD55C \uB0B4\uC6A9\uC744 \uBCF4\uB824\uBA74 <b>\uB3C4\uC6C0\uB9D0</b>\uC744 \uB204\uB974\uC2ED\uC2DC\uC624.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "AddAppStep2", "<html>\uC544\uB798\uC758 \uC120\uD0DD\uC801 \uC815\uBCF4\uB97C \uC785\uB825\uD558\uACE0 <b>\uB2E4\uC74C</b>\uC744 \uB20C\uB7EC\uC11C \uACC4\uC18D \uC9C4\uD589\uD558\uC2ED\uC2DC\uC624." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "AddAppStep3", "<html>\uC544\uB798\uC758 \uC815\uBCF4\uB97C \uC785\uB825\uD558\uACE0 <b>\uB2E4\uC74C</b>\uC744 \uB20C\uB7EC\uC11C \uACC4\uC18D \uC9C4\uD589\uD558\uC2ED\uC2DC\uC624." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "AddAppStep4", "<html>\uC544\uB798\uC758 \uC815\uBCF4\uB97C \uC785\uB825\uD558\uACE0 <b>\uB2E4\uC74C</b>\uC744 \uB20C\uB7EC\uC11C \uACC4\uC18D \uC9C4\uD589\uD558\uC2ED\uC2DC\uC624." }, //$NON-NLS-1$ //$NON-NLS-2$
    {
                    "AddAppStep4b", //$NON-NLS-1$
                    "<html>\uBA85\uB839 \uB9E4\uAC1C\uBCC0\uC218 \uD544\uB4DC\uC5D0\uC11C \uD544\uC218\uC801\uC778 \uACE0\uC720 \uD45C\uC2DC\uBC95\uC758 \uC790\uC138\uD55C \uB0B4\uC6A9\uC5D0 \uB300\uD574\uC11C\uB294 <b>\uB3C4\uC6C0\uB9D0</b>\uC744 \uCC38\uC870\uD558\uC2ED\uC2DC\uC624.</html>" }, //$NON-NLS-1$
    { "AddAppStep5", "<html>\uC774 \uC18C\uD504\uD2B8\uC6E8\uC5B4\uAC00 \uC124\uCE58 \uD504\uB85C\uADF8\uB7A8\uC5D0 \uC124\uCE58\uAC00 \uC131\uACF5\uD588\uB294\uC9C0\uC758 \uC5EC\uBD80\uB97C \uD1B5\uBCF4\uD560 \uBC29\uBC95\uC744 \uC9C0\uC815\uD55C \uD6C4, <b>\uC644\uB8CC</b>\uB97C \uB204\uB974\uC2ED\uC2DC\uC624." }, //$NON-NLS-1$ //$NON-NLS-2$

    { "Remove App", "<html>\uC120\uD0DD\uD55C \uC18C\uD504\uD2B8\uC6E8\uC5B4\uB97C \uC81C\uAC70\uD558\uC2DC\uACA0\uC2B5\uB2C8\uAE4C?</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application Name", "<html>\uC18C\uD504\uD2B8\uC6E8\uC5B4 \uC774\uB984: <b>*</b></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application OS", "<html>\uC6B4\uC601 \uCCB4\uC81C:</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application Language", "<html>\uC5B8\uC5B4: </html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application Description", "<html>\uC124\uBA85: </html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application Vendor", "<html>\uC81C\uACF5\uC5C5\uCCB4 \uC774\uB984: </html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application Version", "<html>\uBC84\uC804 \uBC88\uD638: </html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application InstallSize", "<html>\uC124\uCE58\uB41C \uD06C\uAE30(KB): </html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application Categories", "\uAD6C\uBD84: " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application Root", "<html>\uB8E8\uD2B8 \uB514\uB809\uD1A0\uB9AC: <b>*</b></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application Jar", "<html>\uC804\uAC1C \uD328\uD0A4\uC9C0 \uD30C\uC77C \uC774\uB984: <b>*</b></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application Prompt", "<html>\uC804\uAC1C \uD328\uD0A4\uC9C0 \uD504\uB86C\uD504\uD2B8 \uBB38\uC790\uC5F4: <b>*</b></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application Command", "<html>\uBA85\uB839\uC5B4: <b>*</b></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application Arguments", "<html>\uBA85\uB839 \uB9E4\uAC1C\uBCC0\uC218: <b>*</b></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application ResponseFile", "<html>\uC751\uB2F5 \uD30C\uC77C: </html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Response Method", "<html>\uC751\uB2F5 \uBC29\uBC95: <b>*</b></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application LogFile", "<html>\uB85C\uADF8 \uD30C\uC77C \uC774\uB984: </html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application LogSuccess", "\uC131\uACF5 \uD0A4: " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application LogFailure", "\uC2E4\uD328 \uD0A4: " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application LogFile_RA", "<html>\uB85C\uADF8 \uD30C\uC77C \uC774\uB984: <b>*</b></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application LogSuccess_RA", "<html>\uC131\uACF5 \uD0A4: <b>*</b></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Application LogFailure_RA", "<html>\uC2E4\uD328 \uD0A4: <b>*</b></html>" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "Command Checkbox", "PATH\uC5D0 \uC788\uB294 \uBA85\uB839\uC5B4" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Target", "\uB300\uC0C1 \uC2DC\uC2A4\uD15C: " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "OS", "\uC6B4\uC601 \uCCB4\uC81C: " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Test Connections", "\uC5F0\uACB0 \uD14C\uC2A4\uD2B8" }, //$NON-NLS-1$ //$NON-NLS-2$

    //the Message Table Message Window
    { "Deployer Message Table Deployment Message", "\uC804\uAC1C \uBA54\uC2DC\uC9C0: " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Message Table Detailed Message", "\uBA54\uC2DC\uC9C0 \uC138\uBD80\uC0AC\uD56D" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Message Table Master Log", "\uB9C8\uC2A4\uD130 \uB85C\uADF8" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Message Table Success", "\uC804\uAC1C \uC131\uACF5:" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Message Table Warning", "\uACBD\uACE0\uB85C \uC804\uAC1C \uC644\uB8CC: {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "incompatibleAgentForTask", "{1}\uC744(\uB97C) \uC124\uCE58\uD558\uB824\uBA74 IBM Installation Agent\uC758 {0} \uC774\uC0C1 \uBC84\uC804\uC774 \uD544\uC694\uD569\uB2C8\uB2E4. " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Message Table Success", "\uC804\uAC1C \uC131\uACF5: {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Message Table Fail", "\uC804\uAC1C \uC2E4\uD328: {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Message Table Wait", "\uC804\uAC1C \uB300\uAE30: {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Message Table Deploying", "\uC804\uAC1C \uC911: {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Message Table Deployment not started", "\uC804\uAC1C\uAC00 \uC2DC\uC791\uB418\uC9C0 \uC54A\uC74C: {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployment Package Build Cancelled", "\uC804\uAC1C \uD504\uB85C\uC138\uC2A4\uAC00 \uCDE8\uC18C\uB428: {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Message Table Manual task not started", "\uD0DC\uC2A4\uD06C\uAC00 \uC2DC\uC791\uB418\uC9C0 \uC54A\uC74C: {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployer Message Table In Progress", "\uC9C4\uD589 \uC911" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "Summary", "\uC694\uC57D" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Status", "\uC0C1\uD0DC" }, //$NON-NLS-1$ //$NON-NLS-2$

    // deployment wizard elements for side bar of the wizard
    { "Select Tasks", "\uD0DC\uC2A4\uD06C \uC120\uD0DD" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Welcome", "\uD658\uC601" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Specify Target Computer", "\uB300\uC0C1 \uC9C0\uC815" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Configure Parameters", "\uB9E4\uAC1C\uBCC0\uC218 \uAD6C\uC131" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Wizard Title Bar", "{0} - {1}" }, //$NON-NLS-1$ //$NON-NLS-2$

    // deployment wizard progress panel side bar portion
    { "Deployment Status", "\uC804\uAC1C \uC0C1\uD0DC" }, //$NON-NLS-1$ //$NON-NLS-2$
    {
                    "Deployment Status Description", //$NON-NLS-1$
                    "\uC804\uAC1C\uD558\uAE30 \uC704\uD574 \uC120\uD0DD\uD55C \uBAA8\uB4E0 \uD0DC\uC2A4\uD06C\uC758 \uC804\uAC1C \uC0C1\uD0DC\uAC00 \uC804\uAC1C \uBA54\uC2DC\uC9C0 \uD14C\uC774\uBE14\uC5D0 \uD45C\uC2DC\uB429\uB2C8\uB2E4." }, //$NON-NLS-1$
    { "Deployment Total Time Remaining", "\uC608\uC0C1 \uCD1D \uC794\uC5EC \uC2DC\uAC04: " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deploy All", "\uBAA8\uB450 \uC804\uAC1C" }, //$NON-NLS-1$ //$NON-NLS-2$

    // summary panel strings in the wizard
    { "Summary Panel", "\uC694\uC57D \uD328\uB110" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Summary Description", "\uC120\uD0DD\uD55C \uBAA8\uB4E0 \uD0DC\uC2A4\uD06C \uBAA9\uB85D\uC774 \uC694\uC57D\uC5D0 \uD45C\uC2DC\uB429\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Estimated time", "\uC804\uCCB4 \uD0DC\uC2A4\uD06C \uC804\uAC1C \uC608\uC0C1 \uC2DC\uAC04:" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployment Summary Instructions",
                    "<html>\uC694\uC57D\uC5D0 \uD45C\uC2DC\uB418\uB294 \uBAA8\uB4E0 \uD0DC\uC2A4\uD06C\uB97C \uC804\uAC1C\uD558\uB824\uBA74, <b>\uBAA8\uB450 \uC804\uAC1C</b>\uB97C \uB204\uB974\uC2ED\uC2DC\uC624. \uD2B9\uC815 \uD0DC\uC2A4\uD06C\uB97C \uC804\uAC1C\uD558\uB824\uBA74, <b>\uD0DC\uC2A4\uD06C \uC804\uAC1C</b>\uB97C \uB204\uB974\uC2ED\uC2DC\uC624.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployment Summary Instructions With Disabled Individual Deployment", //$NON-NLS-1$
                    "<html>\uC694\uC57D\uC5D0 \uD45C\uC2DC\uB418\uB294 \uBAA8\uB4E0 \uD0DC\uC2A4\uD06C\uB97C \uC804\uAC1C\uD558\uB824\uBA74 <b>\uBAA8\uB450 \uC804\uAC1C</b>\uB97C \uB204\uB974\uC2ED\uC2DC\uC624. </html>" }, //$NON-NLS-1$

    { "No user programs title", "\uB204\uB77D\uB41C \uC0AC\uC6A9\uC790 \uD504\uB85C\uADF8\uB7A8" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "No user programs text", "\uC804\uAC1C\uB97C \uACC4\uC18D\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. <br>{0}\uC758 \uC0AC\uC6A9\uC790 \uD504\uB85C\uADF8\uB7A8\uC744 {1}\uC5D0\uC11C \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. <br>\uCD94\uAC00 \uC815\uBCF4\uB97C \uBCF4\uB824\uBA74 \uB3C4\uC6C0\uB9D0\uC744 \uB204\uB974\uC2ED\uC2DC\uC624. " }, //$NON-NLS-1$ //$NON-NLS-2$

    { "No hostnames entered", "- \uC774\uC804 \uB300\uC0C1 \uC5C6\uC74C -" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Add >", "\uCD94\uAC00 >" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "< Delete", "< \uC81C\uAC70" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Delete target", "\uB300\uC0C1 \uC0AD\uC81C" }, //$NON-NLS-1$ //$NON-NLS-2$
    // target computer list side panel
    { "Enter hostnames", "\uB300\uC0C1 \uC2DC\uC2A4\uD15C \uC9C0\uC815 - {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Enter hostames description", "{0}\uC744(\uB97C) \uC804\uAC1C\uD560 \uAC01 \uB300\uC0C1 \uCEF4\uD4E8\uD130\uC758 \uD638\uC2A4\uD2B8 \uC774\uB984 \uB610\uB294 IP \uC8FC\uC18C\uB97C \uC81C\uACF5\uD558\uC2ED\uC2DC\uC624. " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Enter single hostnames description", "{0}\uC744(\uB97C) \uC804\uAC1C\uD560 \uB300\uC0C1 \uCEF4\uD4E8\uD130\uC758 \uD638\uC2A4\uD2B8 \uC774\uB984 \uB610\uB294 IP \uC8FC\uC18C\uB97C \uC81C\uACF5\uD558\uC2ED\uC2DC\uC624. " }, //$NON-NLS-1$ //$NON-NLS-2$
    {
                    "Enter hostnames instructions", //$NON-NLS-1$
                    "<html><FONT FACE=\"Arial Narrow\" SIZE=\"3\">\uC120\uD0DD\uB41C \uBAA8\uB4E0 \uB300\uC0C1 \uCEF4\uD4E8\uD130\uB294 <b>{0}</b> \uC6B4\uC601 \uCCB4\uC81C\uB97C \uC2E4\uD589 \uC911\uC774\uC5B4\uC57C \uD569\uB2C8\uB2E4.<BR><BR>IBM Installation Agent\uAC00 \uB85C\uCEEC \uD638\uC2A4\uD2B8\uB97C \uC81C\uC678\uD55C \uC120\uD0DD\uB41C \uBAA8\uB4E0 \uB300\uC0C1 \uCEF4\uD4E8\uD130\uC5D0\uC11C \uC2E4\uD589 \uC911\uC774\uC5B4\uC57C \uD569\uB2C8\uB2E4.<BR><BR>\uC5F0\uACB0 \uD14C\uC2A4\uD2B8\uB97C \uB20C\uB7EC \uC9C0\uC815\uD55C \uB300\uC0C1 \uCEF4\uD4E8\uD130\uAC00 \uC804\uAC1C\uC5D0 \uB300\uD55C \uD544\uC694 \uC870\uAC74\uC744 \uCDA9\uC871\uD558\uB294\uC9C0 \uBCFC \uC218 \uC788\uC2B5\uB2C8\uB2E4. </font></html>" }, //$NON-NLS-1$

    // table side panel for deployment parameters
    { "Typical", "\uC77C\uBC18" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Advanced", "\uACE0\uAE09" }, //$NON-NLS-1$ //$NON-NLS-2$

    // tree side panel for deployment parameters
    { "Configure Parameters Title", "\uB9E4\uAC1C\uBCC0\uC218 \uAD6C\uC131 - {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Configure Parameters Description", "{0}\uC5D0 \uB300\uD55C \uAD6C\uC131 \uB9E4\uAC1C\uBCC0\uC218\uB97C \uC81C\uACF5\uD558\uC2ED\uC2DC\uC624. \uD544\uC218 \uB9E4\uAC1C\uBCC0\uC218\uB294 \uBCC4\uD45C\uB85C \uD45C\uC2DC\uB429\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$

    // select task side panel
    { "Select Tasks Title", "\uD0DC\uC2A4\uD06C \uC120\uD0DD" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "taskGroupSelectionPrompt", "\uC804\uAC1C\uD558\uB824\uB294 \uD0DC\uC2A4\uD06C \uADF8\uB8F9 \uBC0F \uD0DC\uC2A4\uD06C\uB97C \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624." }, //$NON-NLS-1$ //$NON-NLS-2$

    // summary panel strings
    { "WCF Task: ", "\uD0DC\uC2A4\uD06C: " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "WCF Manual Task: ", "\uC218\uB3D9 \uD0DC\uC2A4\uD06C: " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "WCF Description: ", "\uC124\uBA85: " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "WCF Hostnames: ", "\uD638\uC2A4\uD2B8 \uC774\uB984: " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "WCF Previous: ", "\uC774\uC804 \uC804\uAC1C: " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "WCF Previous Unattempted", "\uC2DC\uB3C4\uD558\uC9C0 \uC54A\uC74C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "WCF Previous Success", "\uC131\uACF5" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "WCF Previous Failed", "\uC2E4\uD328" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "WCF Deploy Task", "\uD0DC\uC2A4\uD06C \uC804\uAC1C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "WCF Estimated Time", "\uD0DC\uC2A4\uD06C \uC804\uAC1C \uC608\uC0C1 \uC2DC\uAC04" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "WCF Perform Task", "\uD0DC\uC2A4\uD06C \uC218\uD589" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "no tasks selected summary panel", "\uD0DC\uC2A4\uD06C\uB97C \uC120\uD0DD\uD558\uC9C0 \uC54A\uC558\uC2B5\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$

    // validation error messages
    { "Invalid Parameter Title", "\uC62C\uBC14\uB974\uC9C0 \uC54A\uC740 \uB9E4\uAC1C\uBCC0\uC218" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "Advanced Options Tooltip", "\uB2E4\uC74C\uC740 \uace0\uae09 \uC635\uC158\uC785\uB2C8\uB2E4. \uB300\uBD80\uBD84\uC758 \uC804\uAC1C\uC5D0\uB294 \uD544\uC694\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$

    { "TaskName:AppName", "\uD0DC\uC2A4\uD06C \uC774\uB984" }, //$NON-NLS-1$ //$NON-NLS-2$

    // the title panel that holds the Valid Information links
    { "Valid Information Link",
                    "\uC774 \uBCC0\uC218\uC758 \uC720\uD6A8\uC131 \uAC80\uC99D \uADDC\uCE59\uC744 \uD45C\uC2DC\uD558\uB824\uBA74 \uC5EC\uAE30\uB97C \uB204\uB974\uC2ED\uC2DC\uC624. " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Valid Information Title", "{0}\uC758 \uC720\uD6A8\uC131 \uAC80\uC99D \uADDC\uCE59" }, //$NON-NLS-1$ //$NON-NLS-2$
    // the validation rules
    { "Valid Information Required", "\uBCC0\uC218\uC5D0 \uAC12\uC774 \uC788\uC5B4\uC57C \uD569\uB2C8\uB2E4. " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Valid Information Min Value", "\uBCC0\uC218\uC5D0 {0}\uC790 \uC774\uC0C1\uC774 \uC788\uC5B4\uC57C \uD569\uB2C8\uB2E4. " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Valid Information Max Value", "\uBCC0\uC218\uB294 {0}\uC790\uB97C \uCD08\uACFC\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Valid Information Passwords must match", "\uB450 \uC554\uD638 \uD544\uB4DC\uAC00 \uC77C\uCE58\uD574\uC57C \uD569\uB2C8\uB2E4. " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Valid Information Valid Prefixes", "\uBCC0\uC218\uB294 \uB2E4\uC74C \uC811\uB450\uC5B4 \uC911 \uD558\uB098\uB85C \uC2DC\uC791\uD574\uC57C \uD569\uB2C8\uB2E4: {0}. " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Valid Information Invalid Prefixes", "\uBCC0\uC218\uB294 \uB2E4\uC74C \uC811\uB450\uC5B4\uB85C \uC2DC\uC791\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4: {0}. " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Valid Information Required Prefix", "{0} \uC811\uB450\uC5B4\uB294 \uD544\uC218\uC785\uB2C8\uB2E4. " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Valid Information Valid Suffixes", "\uBCC0\uC218\uB294 \uB2E4\uC74C \uC811\uBBF8\uC5B4 \uC911 \uD558\uB098\uB85C \uC885\uB8CC\uD574\uC57C \uD569\uB2C8\uB2E4: {0}. " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Valid Information Invalid Suffixes", "\uBCC0\uC218\uB294 \uB2E4\uC74C \uC811\uBBF8\uC5B4\uB85C \uC885\uB8CC\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4: {0}. " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Valid Information Required Suffix", "{0} \uC811\uBBF8\uC5B4\uB294 \uD544\uC218\uC785\uB2C8\uB2E4. " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Valid Information Valid Substrings", "\uBCC0\uC218\uB294 \uB2E4\uC74C \uBD80\uC18D \uBB38\uC790\uC5F4 \uC911 \uD558\uB098\uB97C \uD3EC\uD568\uD574\uC57C \uD569\uB2C8\uB2E4: {0}. " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Valid Information Invalid Substrings", "\uBCC0\uC218\uB294 \uB2E4\uC74C \uBD80\uC18D \uBB38\uC790\uC5F4\uC744 \uD3EC\uD568\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4: {0}. " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Valid Information Required Substring", "{0} \uBD80\uC18D \uBB38\uC790\uC5F4\uC740 \uD544\uC218\uC785\uB2C8\uB2E4. " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Valid Information Invalid Characters", "\uBCC0\uC218\uB294 \uB2E4\uC74C \uBB38\uC790\uB97C \uD3EC\uD568\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4: {0}. " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Valid Information Valid Characters", "\uBCC0\uC218\uB294 \uB2E4\uC74C \uBAA9\uB85D\uC758 \uBB38\uC790\uB9CC \uD3EC\uD568\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4: {0}. " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Valid Information Range of values", "\uC774 \uBCC0\uC218\uC758 \uC62C\uBC14\uB978 \uBC94\uC704\uB294 {0} - {1}\uC785\uB2C8\uB2E4. " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Valid Information Valid Values", "\uC774 \uBCC0\uC218\uC758 \uC62C\uBC14\uB978 \uAC12\uC740 {0}\uC785\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Valid Information Invalid Values", "\uC774 \uBCC0\uC218\uC758 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC740 \uAC12\uC740 {0}\uC785\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$

    { "KeyMakerHeader", "<html><p>\uC554\uD638\uB294 \uBAA8\uB4E0 \uC804\uAC1C \uC694\uCCAD\uC744 \uBCF4\uD638 \uBC0F \uC778\uC99D\uD569\uB2C8\uB2E4. <br><br>\uBCF4\uC548 \uC554\uD638\uB97C \uC785\uB825\uD558\uC5EC \uB300\uC0C1 \uCEF4\uD4E8\uD130\uC5D0\uC11C IBM Installation Agent \uBC0F \uC804\uAC1C \uB9C8\uBC95\uC0AC \uC0AC\uC774\uC758 \uD1B5\uC2E0\uC744 \uBCF4\uD638\uD558\uC2ED\uC2DC\uC624. </p></html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "KeyMakerLabel1", "<html><b>*</b>\uC554\uD638 \uC785\uB825: </html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "KeyMakerLabel2", "<html><b>*</b>\uC554\uD638 \uD655\uC778: </html>" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "KeyMakerHelp", "\uC804\uAC1C \uBCF4\uC548 \uBC0F \uC778\uC99D\uC5D0 \uB300\uD55C \uC790\uC138\uD55C \uC815\uBCF4\uB294 \uC81C\uD488 \uBB38\uC11C\uB97C \uCC38\uC870\uD558\uC2ED\uC2DC\uC624." }, //$NON-NLS-1$ //$NON-NLS-2$

    // the command line options
    { "baseBuilder options", "-logFileName: \uCD9C\uB825\uC6A9 \uB85C\uADF8 \uD30C\uC77C\uC758 \uC774\uB984" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "beanBuilder options", "-softwareImagePath \uB514\uB809\uD1A0\uB9AC: \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uC774\uBBF8\uC9C0 \uACBD\uB85C\uC758 \uC704\uCE58\uB97C \uC9C0\uC815\uD569\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$

    // the errors page
    { "Log File", "\uB85C\uADF8 \uD30C\uC77C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Return Code", "\uB9AC\uD134 \uCF54\uB4DC" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "NoResource", "\uC790\uC6D0\uC774 \uB85C\uB4DC\uB418\uC9C0 \uC54A\uC558\uC2B5\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "NoneString", "(\uC5C6\uC74C)" }, //$NON-NLS-1$ //$NON-NLS-2$
    // the messages in the Deployer , if absent
    { "No Messages", "\uBA54\uC2DC\uC9C0\uAC00 \uC5C6\uC2B5\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    // if no software is configured
    { "No Software Configured", "\uC18C\uD504\uD2B8\uC6E8\uC5B4\uAC00 \uCD94\uAC00\uB418\uC9C0 \uC54A\uC558\uC2B5\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Check and never ask", "\uB2E4\uC74C\uBD80\uD130 \uC774 \uCC3D\uC744 \uD45C\uC2DC\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Load", "\uC194\uB8E8\uC158 \uC815\uBCF4\uB97C \uB85C\uB4DC\uD558\uB294 \uC911..." }, //$NON-NLS-1$ //$NON-NLS-2$

    // confirmation dialogs
    { "Delete Machines Question", "\uC120\uD0DD\uD55C \uCEF4\uD4E8\uD130\uB97C \uC0AD\uC81C\uD558\uC2DC\uACA0\uC2B5\uB2C8\uAE4C?" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Delete Groups Question", "\uC120\uD0DD\uD55C \uADF8\uB8F9\uC744 \uC0AD\uC81C\uD558\uC2DC\uACA0\uC2B5\uB2C8\uAE4C?" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Delete Selected", "\uC120\uD0DD\uD55C \uC18C\uD504\uD2B8\uC6E8\uC5B4\uB97C \uC0AD\uC81C\uD558\uC2DC\uACA0\uC2B5\uB2C8\uAE4C?" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "UnBuild All", "\uC804\uCCB4 \uC18C\uD504\uD2B8\uC6E8\uC5B4\uC5D0 \uB300\uD55C \uC804\uAC1C \uD328\uD0A4\uC9C0\uB97C \uC0AD\uC81C\uD558\uC2DC\uACA0\uC2B5\uB2C8\uAE4C?" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Delete All", "\uC804\uCCB4 \uC18C\uD504\uD2B8\uC6E8\uC5B4\uB97C \uC0AD\uC81C\uD558\uC2DC\uACA0\uC2B5\uB2C8\uAE4C?" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Remove message", "\uC774 \uBA54\uC2DC\uC9C0\uB97C \uC81C\uAC70\uD558\uC2DC\uACA0\uC2B5\uB2C8\uAE4C?" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Clear messages", "\uC804\uCCB4 \uBA54\uC2DC\uC9C0\uB97C \uC81C\uAC70\uD558\uC2DC\uACA0\uC2B5\uB2C8\uAE4C?" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Confirm Clear", "\uB85C\uADF8 \uD30C\uC77C\uC758 \uCEE8\uD150\uCE20\uB97C \uC9C0\uC6B0\uC2DC\uACA0\uC2B5\uB2C8\uAE4C? \uC774 \uC870\uC791\uC740 \uC644\uB8CC\uB418\uC5B4\uC57C \uD569\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "UnBuild Selected", "\uC120\uD0DD\uD55C \uC18C\uD504\uD2B8\uC6E8\uC5B4\uC5D0 \uB300\uD55C \uC804\uAC1C \uD328\uD0A4\uC9C0\uB97C \uC0AD\uC81C\uD558\uC2DC\uACA0\uC2B5\uB2C8\uAE4C?" }, //$NON-NLS-1$ //$NON-NLS-2$

    //Cancellation dialog message
    { "Generate package msg", "<html>\uD328\uD0A4\uC9C0\uB97C \uC791\uC131\uD558\uB294 \uC911\uC785\uB2C8\uB2E4. \uC774 \uC804\uAC1C \uD328\uD0A4\uC9C0\uC758 \uC791\uC131\uC744 \uC911\uC9C0\uC2DC\uD0A4\uB824\uBA74 <b>\uCDE8\uC18C</b>\uB97C \uB204\uB974\uC2ED\uC2DC\uC624.</html>" }, //$NON-NLS-1$ //$NON-NLS-2$

    // error messages
    { "No log file associated with this message", "\uC774 \uBA54\uC2DC\uC9C0\uC640 \uAD00\uB828\uB41C \uB85C\uADF8 \uD30C\uC77C\uC774 \uC5C6\uC2B5\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$

    // requisite prompts
    {
                    "suite_hard_capability_prompt", //$NON-NLS-1$
                    "<html>\uC120\uD0DD\uD55C \uD504\uB85C\uADF8\uB7A8\uC5D0\uC11C\uB294 \uB2E4\uC74C \uC911 \uD558\uB098\uB97C \uB300\uC0C1 \uCEF4\uD4E8\uD130\uC5D0 \uC804\uAC1C\uD574\uC57C \uD569\uB2C8\uB2E4. \uBAA9\uB85D\uC5D0\uC11C \uD558\uB098\uC758 \uD56D\uBAA9\uC744 \uC120\uD0DD\uD55C \uD6C4, \uD655\uC778\uC744 \uB20C\uB7EC \uACC4\uC18D\uD558\uC2ED\uC2DC\uC624.</html>" }, //$NON-NLS-1$
    {
                    "suite_soft_capability_prompt", //$NON-NLS-1$
                    "<html>\uC120\uD0DD\uD55C \uD504\uB85C\uADF8\uB7A8\uC5D0\uC11C\uB294 \uB2E4\uC74C \uC911 \uD558\uB098\uB97C \uB300\uC0C1 \uCEF4\uD4E8\uD130\uC5D0 \uC804\uAC1C\uD574\uC57C \uD569\uB2C8\uB2E4. \uC774\uB4E4 \uC911 \uD558\uB098\uAC00 \uC774\uBBF8 \uC124\uCE58\uB418\uC5B4 \uC788\uACE0 \uB2E4\uB978 \uAC83\uC744 \uC804\uAC1C\uD558\uC9C0 \uC54A\uC73C\uB824\uBA74, \uBAA9\uB85D\uC5D0\uC11C \uC120\uD0DD\uD558\uC9C0 \uC54A\uACE0 <b>\uD655\uC778</b>\uC744 \uB20C\uB7EC \uACC4\uC18D\uD558\uC2ED\uC2DC\uC624. \uADF8\uB807\uC9C0 \uC54A\uC73C\uBA74, \uBAA9\uB85D\uC5D0\uC11C \uD558\uB098\uC758 \uD56D\uBAA9\uC744 \uC120\uD0DD\uD55C \uD6C4, <b>\uD655\uC778</b>\uC744 \uB20C\uB7EC \uACC4\uC18D\uD558\uC2ED\uC2DC\uC624.</html>" }, //$NON-NLS-1$
    { "suite_hard_prerequisite_prompt", "\uB2E4\uC74C \uC81C\uD488\uC774 \uC804\uAC1C\uB97C \uC704\uD574 \uC120\uD0DD\uB429\uB2C8\uB2E4. \uC774 \uC81C\uD488\uC740 \uC0AC\uC6A9\uC790\uAC00 \uC804\uAC1C\uD558\uAE30\uB85C \uC120\uD0DD\uD55C \uC81C\uD488\uC5D0 \uD544\uC694\uD569\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "suite_soft_prerequisite_prompt", "\uB2E4\uC74C \uC81C\uD488\uC740 \uC0AC\uC6A9\uC790\uAC00 \uC804\uAC1C\uD558\uAE30\uB85C \uC120\uD0DD\uD55C \uC81C\uD488\uC5D0 \uD544\uC694\uD569\uB2C8\uB2E4. \uD604\uC7AC \uB300\uC0C1 \uCEF4\uD4E8\uD130\uC5D0 \uC124\uCE58\uB418\uC9C0 \uC54A\uC740 \uD56D\uBAA9\uC744 \uC120\uD0DD\uD55C \uD6C4 <b>\uD655\uC778</b>\uC744 \uB20C\uB7EC \uACC4\uC18D\uD558\uC2ED\uC2DC\uC624. " }, //$NON-NLS-1$ //$NON-NLS-2$
    {
                    "suite_selection_conflict_prompt", //$NON-NLS-1$
                    "\uB2E4\uC74C \uC81C\uD488\uC740 \uC0AC\uC6A9\uC790\uAC00 \uC120\uD0DD\uD55C \uC81C\uD488\uACFC \uCDA9\uB3CC\uD558\uBBC0\uB85C, \uC804\uAC1C\uB97C \uC704\uD574 \uC120\uD0DD\uB418\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4." }, //$NON-NLS-1$
    { "suite_missing_prerequisite_prompt", "\uB2E4\uC74C \uD544\uC218 \uC18C\uD504\uD2B8\uC6E8\uC5B4\uAC00 \uC804\uAC1C\uB97C \uC704\uD574 \uC120\uD0DD\uB429\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "suite_deselect_dependents_prompt",
                    "\uB2E4\uC74C \uC18C\uD504\uD2B8\uC6E8\uC5B4\uB294 \uC120\uD0DD \uCDE8\uC18C\uB41C \uC18C\uD504\uD2B8\uC6E8\uC5B4\uAC00 \uD544\uC694\uD558\uBBC0\uB85C, \uD574\uB2F9 \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uB610\uD55C \uC120\uD0DD \uCDE8\uC18C\uB429\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "suite_requires_capability_prompt", "\uC120\uD0DD\uD55C \uC18C\uD504\uD2B8\uC6E8\uC5B4\uB294 \uB2E4\uC74C \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uC911 \uD558\uB098\uAC00 \uD544\uC694\uD569\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "suite_remove_dependents_prompt",
                    "\uB2E4\uC74C \uC18C\uD504\uD2B8\uC6E8\uC5B4\uB294 \uC81C\uAC70\uD558\uB824\uACE0 \uC120\uD0DD\uD55C \uC18C\uD504\uD2B8\uC6E8\uC5B4\uAC00 \uD544\uC694\uD558\uBBC0\uB85C, \uD574\uB2F9 \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uB610\uD55C \uC81C\uAC70\uB429\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$

    {
                    "DefaultProductDescription", //$NON-NLS-1$
                    "\uB2E4\uC74C \uC815\uBCF4\uB97C \uC785\uB825\uD558\uC2ED\uC2DC\uC624. \uD544\uB4DC\uC5D0 \uB300\uD55C \uC790\uC138\uD55C \uB0B4\uC6A9\uC740 \uC815\uBCF4\uB97C \uB204\uB974\uC2ED\uC2DC\uC624." }, //$NON-NLS-1$

    // Accessibility strings
    { "acc1", "\uB9C8\uBC95\uC0AC \uADF8\uB798\uD53D \uAE30\uBCF8\uAC12" }, //$NON-NLS-1$ //$NON-NLS-2$ // Wizard Graphic Default
    { "acc2", "\uD654\uC0B4\uD45C \uAE30\uBCF8\uAC12" }, //$NON-NLS-1$ //$NON-NLS-2$ // Pointer Default
    { "acc3", "\uC804\uAC1C \uD328\uD0A4\uC9C0 \uC560\uB2C8\uBA54\uC774\uC158 \uC791\uC131" }, //$NON-NLS-1$ //$NON-NLS-2$ // Package Building Animation
    { "acc4", "\uB514\uC2A4\uD06C\uC5D0\uC11C \uC804\uAC1C \uD328\uD0A4\uC9C0 \uC791\uC131" }, //$NON-NLS-1$ //$NON-NLS-2$ // Deployment Packages On Disk
    { "acc5", "\uC18C\uD504\uD2B8\uC6E8\uC5B4 \uD14C\uC774\uBE14" }, //$NON-NLS-1$ //$NON-NLS-2$ // Software Table
    { "acc6", "\uC18C\uD504\uD2B8\uC6E8\uC5B4 \uD14C\uC774\uBE14 \uCEE8\uD14C\uC774\uB108" }, //$NON-NLS-1$ //$NON-NLS-2$ // Software Table Container
    { "acc7", "\uC804\uAC1C \uD328\uD0A4\uC9C0 \uC791\uC131 \uC0C1\uD0DC \uD45C\uC2DC\uC904" }, //$NON-NLS-1$ //$NON-NLS-2$ // Deployment Packages Build Status Bar
    { "acc8", "\uB2E8\uACC4 3 \uADF8\uB8F9\uC5D0 \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uCD94\uAC00" }, //$NON-NLS-1$ //$NON-NLS-2$ // Add Software to the Group Step 3
    { "acc9", "\uC18C\uD504\uD2B8\uC6E8\uC5B4 \uC544\uC774\uCF58" }, //$NON-NLS-1$ //$NON-NLS-2$ // Software Icon
    { "acc10", "\uB2E8\uACC4 1 \uADF8\uB8F9 \uCD94\uAC00" }, //$NON-NLS-1$ //$NON-NLS-2$ // Add Group Step 1
    { "acc11", "\uB2E8\uACC4 2 \uADF8\uB8F9\uC5D0 \uC2DC\uC2A4\uD15C \uCD94\uAC00" }, //$NON-NLS-1$ //$NON-NLS-2$ // Add Computers to Group Step 2
    { "acc12", "\uD301 \uC544\uC774\uCF58" }, //$NON-NLS-1$ //$NON-NLS-2$ // Tip Icon
    { "acc13", "\uD301" }, //$NON-NLS-1$ //$NON-NLS-2$ // Tip
    { "acc14", "\uC131\uACF5" }, //$NON-NLS-1$ //$NON-NLS-2$ // Success
    { "acc15", "\uC2E4\uD328" }, //$NON-NLS-1$ //$NON-NLS-2$ // Fail
    { "acc34", "\uC815\uBCF4" }, //$NON-NLS-1$ //$NON-NLS-2$ // Information
    { "acc35", "\uACBD\uACE0" }, //$NON-NLS-1$ //$NON-NLS-2$ // Warning

    { "acc16", "\uBA54\uC2DC\uC9C0 \uD14C\uC774\uBE14" }, //$NON-NLS-1$ //$NON-NLS-2$ // Message Table
    { "acc17", "\uBA54\uC2DC\uC9C0 \uD14C\uC774\uBE14 \uCEE8\uD14C\uC774\uB108" }, //$NON-NLS-1$ //$NON-NLS-2$ //Message Table Container
    { "acc32", "\uC0C1\uB2E8 \uBD84\uD560\uCC3D \uADF8\uB8F9 \uD3EC\uD568" }, //$NON-NLS-1$ //$NON-NLS-2$ // Upper Split Pane Holding Groups
    { "acc33", "\uD558\uB2E8 \uBD84\uD560\uCC3D \uC2DC\uC2A4\uD15C \uD0ED" }, //$NON-NLS-1$ //$NON-NLS-2$ // Lower Split Pane Holding Machine Tabs

    { "acc18", "\uC81C\uD488 \uC815\uBCF4 \uADF8\uB798\uD53D" }, //$NON-NLS-1$ //$NON-NLS-2$ // Product Information Graphic
    // the following messages are hot spots.  Use {0} for the product name.
    { "acc19", "{0} \uC81C\uD488 \uC815\uBCF4 \uADF8\uB798\uD53D" }, //$NON-NLS-1$ //$NON-NLS-2$ // {0} Product Information Graphic

    // the following messages are hot spots.  Use {0} for the group or computer name.
    { "acc20", "\uADF8\uB8F9 {0}" }, //$NON-NLS-1$ //$NON-NLS-2$ // Group {0}
    { "acc21", "\uADF8\uB8F9 {0}\uC774(\uAC00) \uC120\uD0DD\uB418\uC5C8\uC2B5\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$ // Group {0} is selected.
    { "acc22", "\uADF8\uB8F9 {0}\uC5D0 \uB300\uD55C \uC804\uAC1C\uAC00 \uC9C4\uD589 \uC911\uC785\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$ // Group {0} Installation is in progress.
    { "acc23", "\uC120\uD0DD\uD55C \uADF8\uB8F9 {0}\uC5D0 \uB300\uD55C \uC804\uAC1C\uAC00 \uC9C4\uD589 \uC911\uC785\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$ // Selected Group {0} Installation is in progress.
    { "acc24", "\uADF8\uB8F9 {0}\uC5D0 \uB300\uD55C \uC804\uAC1C\uC5D0 \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$ // Group {0} Installation has failed.
    { "acc25", "\uC120\uD0DD\uD55C \uADF8\uB8F9 {0}\uC5D0 \uB300\uD55C \uC804\uAC1C\uC5D0 \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$ // Selected Group {0} Installation has failed.
    { "acc26", "\uC2DC\uC2A4\uD15C {0}" }, //$NON-NLS-1$ //$NON-NLS-2$ // Computer {0}
    { "acc27", "\uC2DC\uC2A4\uD15C {0}\uC774(\uAC00) \uC120\uD0DD\uB418\uC5C8\uC2B5\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$ //  Computer {0} is selected.
    { "acc28", "\uC2DC\uC2A4\uD15C {0}\uC5D0 \uB300\uD55C \uC804\uAC1C\uAC00 \uC9C4\uD589 \uC911\uC785\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$ // Computer {0} Installation is in progress.
    { "acc29", "\uC120\uD0DD\uD55C \uC2DC\uC2A4\uD15C {0}\uC5D0 \uB300\uD55C \uC804\uAC1C\uAC00 \uC9C4\uD589 \uC911\uC785\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$ // Selected Computer {0} Installation is in progress.
    { "acc30", "\uC2DC\uC2A4\uD15C {0}\uC5D0 \uB300\uD55C \uC804\uAC1C\uC5D0 \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$ // Computer {0} Installation has failed.
    { "acc31", "\uC120\uD0DD\uD55C \uC2DC\uC2A4\uD15C {0}\uC5D0 \uB300\uD55C \uC804\uAC1C\uC5D0 \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$ // Selected Computer {0} Installation has failed.

    //All of these are the tabs in the network builder interface
    { "GettingStartedTitle", "\uC2DC\uC791\uD558\uAE30" }, //$NON-NLS-1$ //$NON-NLS-2$ // Getting Started Tab
    { "SuiteOverviewTitle", "Suite \uAC1C\uC694" }, //$NON-NLS-1$ //$NON-NLS-2$ // Suite Overview Tab
    { "OverviewTitle", "\uAC1C\uC694" }, //$NON-NLS-1$ //$NON-NLS-2$ // Product Overview Tab
    { "ReleaseNotesTitle", "\uB9B4\uB9AC\uC2A4 \uC815\uBCF4" }, //$NON-NLS-1$ //$NON-NLS-2$ // Release Notes Tab
    { "WelcomeTitle", "\uD658\uC601" }, //$NON-NLS-1$ //$NON-NLS-2$ // Welcome Tab
    { "CreatingSolutionsTitle", "\uC194\uB8E8\uC158 \uC791\uC131" }, //$NON-NLS-1$ //$NON-NLS-2$ // Creating Solutions Tab
    { "Loading document", "\uBB38\uC11C \uB85C\uB4DC \uC911...." }, //$NON-NLS-1$ //$NON-NLS-2$ // Loading document...

    // LICENSE AGREEMENT PANEL
    { "LicenseTitle", "\uB77C\uC774\uC13C\uC2A4 \uACC4\uC57D" }, //$NON-NLS-1$ //$NON-NLS-2$

    // the Log Panel
    { "LogTitle", "IBM Installation Agent \uB85C\uADF8" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Select", "\uC120\uD0DD" }, //$NON-NLS-1$ //$NON-NLS-2$

    // deployment package build progress
    { "Deployment Package Build Progress Title", "\uC804\uAC1C\uD560 \uD30C\uC77C \uC900\uBE44" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployment Package Build Progress Msg", "\uC804\uAC1C\uD560 \uD30C\uC77C\uC744 \uC900\uBE44\uD569\uB2C8\uB2E4. {0}/{1}\uB2E8\uACC4..." }, //$NON-NLS-1$ //$NON-NLS-2$

    // prompts for the location of required resources
    { "Deployment Packages", "\uC804\uAC1C \uD328\uD0A4\uC9C0" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployment Packages Msg", "\uC804\uAC1C\uB97C \uC2DC\uC791\uD558\uAE30 \uC804\uC5D0 \uC790\uC138\uD55C \uC815\uBCF4\uAC00 \uD544\uC694\uD569\uB2C8\uB2E4. \uD544\uC694\uD55C \uC790\uC6D0 \uC704\uCE58\uB97C \uC81C\uACF5\uD558\uAE30 \uC704\uD574 \uD504\uB86C\uD504\uD2B8\uAC00 \uD45C\uC2DC\uB418\uACE0 \uBAA8\uB450 \uC9C0\uC815\uD558\uBA74 \uACBD\uBCF4\uAC00 \uD45C\uC2DC\uB429\uB2C8\uB2E4. " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Path Prompt Panel Title For Solution Launcher Mode", "\uC704\uCE58 \uBCC0\uACBD" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Path Prompt Panel Title For OEM Mode", "\uC704\uCE58 \uC9C0\uC815" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Path Prompt Panel Msg", "{0}\uC758 \uC704\uCE58\uB97C \uCC3E\uC544\uBCF4\uC2ED\uC2DC\uC624. {0} \uD30C\uC77C\uC740 {1} \uD0DC\uC2A4\uD06C\uC758 \uD544\uC218 \uD30C\uC77C\uC785\uB2C8\uB2E4. \uC790\uC138\uD55C \uC815\uBCF4\uB97C \uBCF4\uB824\uBA74 \uB3C4\uC6C0\uB9D0\uC744 \uB204\uB974\uC2ED\uC2DC\uC624. " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Path Prompt Panel Part Msg", "{2} \uC804\uAC1C \uD328\uD0A4\uC9C0 \uD30C\uC77C\uC758 {0}/{1} \uD30C\uD2B8\uC5D0 \uB300\uD55C \uB514\uB809\uD1A0\uB9AC\uB97C \uC9C0\uC815\uD558\uC2ED\uC2DC\uC624." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployment Packages Complete", "\uD544\uC694\uD55C \uC815\uBCF4 \uC804\uCCB4\uB97C \uC81C\uACF5\uD558\uC600\uC2B5\uB2C8\uB2E4. \uD655\uC778\uC744 \uB20C\uB7EC \uC804\uAC1C\uB97C \uC2DC\uC791\uD558\uC2ED\uC2DC\uC624. " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Cancel Build", "\uB300\uD654 \uC0C1\uC790\uC5D0\uC11C \uB098\uAC00\uBA74 \uC804\uAC1C\uAC00 \uCDE8\uC18C\uB429\uB2C8\uB2E4. \uC804\uAC1C\uB97C \uCDE8\uC18C\uD558\uC2DC\uACA0\uC2B5\uB2C8\uAE4C ? " }, //$NON-NLS-1$ //$NON-NLS-2$

    { "Path Prompt Panel Layout Msg", "{0} \uB514\uC2A4\uD06C \uC704\uCE58\uB97C \uCC3E\uC544\uBCF4\uC2ED\uC2DC\uC624. \uD655\uC778\uC744 \uB204\uB974\uC2ED\uC2DC\uC624. " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Insert Disk", "\uB514\uC2A4\uD06C \uC0BD\uC785" }, //$NON-NLS-1$ //$NON-NLS-2$
    {
                    "Path Prompt Insert Disk", //$NON-NLS-1$
                    "{0} \uB514\uC2A4\uD06C\uB97C {1} \uB4DC\uB77C\uC774\uBE0C\uC5D0 \uC0BD\uC785\uD558\uACE0 \uD655\uC778\uC744 \uB204\uB974\uAC70\uB098 \uC704\uCE58 \uBCC0\uACBD\uC744 \uB20C\uB7EC {0} \uB514\uC2A4\uD06C\uB97C \uCC3E\uC544\uBCF4\uC2ED\uC2DC\uC624. " }, //$NON-NLS-1$
    { "Missing Resource", "\uD558\uB098 \uC774\uC0C1\uC758 \uD544\uC218 \uC790\uC6D0\uC744 \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. <br>{0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    {
                    "Path Prompt Message for Custom Prompt", //$NON-NLS-1$
                    "{0}<br>\uC62C\uBC14\uB978 \uC704\uCE58\uB97C \uCC3E\uC544\uBCF4\uACE0 <strong>\uD655\uC778</strong>\uC744 \uB204\uB974\uC2ED\uC2DC\uC624." }, //$NON-NLS-1$
    { "Jar not found title", "\uB204\uB77D\uB41C \uD30C\uC77C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Path Prompt Panel Part Layout Msg", "{1}/{2} \uD30C\uD2B8\uAC00 \uB4E4\uC5B4 \uC788\uB294 \uB514\uC2A4\uD06C {0} - {3}\uC758 \uC704\uCE58\uB97C \uC9C0\uC815\uD558\uC2ED\uC2DC\uC624." }, //$NON-NLS-1$ //$NON-NLS-2$

    { "Location Error Title", "\uC62C\uBC14\uB974\uC9C0 \uC54A\uC740 \uC704\uCE58" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "DP Location Error", "{0}\uC744(\uB97C) {1}\uC5D0\uC11C \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. {0}\uC758 \uC62C\uBC14\uB978 \uC704\uCE58\uB97C \uC81C\uACF5\uD558\uC2ED\uC2DC\uC624. " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "File Location Error", "{0}\uC744(\uB97C) {1}\uC5D0\uC11C \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. {0}\uC758 \uC62C\uBC14\uB978 \uC704\uCE58\uB97C \uC81C\uACF5\uD558\uC2ED\uC2DC\uC624. " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Disk Location Error", "{0} \uB514\uC2A4\uD06C\uB97C {1}\uC5D0\uC11C \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. " }, //$NON-NLS-1$ //$NON-NLS-2$

    // Deployer progress display
    { "Deployment Progress", "\uC804\uAC1C \uC9C4\uD589 \uC0C1\uD0DC" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "Deployment Time Remaining", "\uC608\uC0C1 \uC794\uC5EC \uC2DC\uAC04:" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Hours", "\uC2DC\uAC04" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Minutes", "\uBD84" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "logMessage32", "{0} \uCD94\uAC00:" }, //$NON-NLS-1$ //$NON-NLS-2$ // {0} Software:
    { "logMessage33", "..{0}" }, //$NON-NLS-1$ //$NON-NLS-2$ // ..{0}
    { "logMessage34", "....{0}" }, //$NON-NLS-1$ //$NON-NLS-2$ // ....{0}
    { "logMessage35", "......{0}" }, //$NON-NLS-1$ //$NON-NLS-2$ // ......{0}
    { "logMessage130", "..{0}\uC740(\uB294) \uB2E4\uC74C\uACFC \uCDA9\uB3CC\uD569\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$ // ..{0} Conflicts With
    { "logMessage131", "..{0}\uC740(\uB294) \uB2E4\uC74C\uC774 \uD544\uC694\uD569\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$ // ..{0} Requires
    { "logMessage132", "..{0}\uC740(\uB294) \uB2E4\uC74C\uC5D0\uC11C \uC81C\uACF5\uB429\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$ // ..{0} Provides
    { "logMessage133", "..{0}\uC740(\uB294) \uB2E4\uC74C\uC5D0\uC11C \uD544\uC218\uC785\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$ // ..{0} Required By
    { "logMessage134", "....\uC18C\uD504\uD2B8\uC6E8\uC5B4 \uCD94\uAC00 \uC911:" }, //$NON-NLS-1$ //$NON-NLS-2$ //....Adding software:

    // command line banner message
    { "solutionFileName option", "-{0} filename: \uC194\uB8E8\uC158 \uD30C\uC77C\uC758 \uC774\uB984" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "softwareFileName option", "-{0} filename: \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uD30C\uC77C \uC774\uB984" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "configurationFileName option", "-{0} filename: \uC804\uAC1C \uAD6C\uC131 \uD30C\uC77C\uC758 \uC774\uB984" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "ISI invocation desc", "\uC0AC\uC6A9\uBC95: {0} filename" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "beanBuilder invocation desc", "\uC0AC\uC6A9\uBC95: {0} filename [options]" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "suiteBuilder invocation desc", "\uC0AC\uC6A9\uBC95: {0} filename [options]" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SuiteRMIServer invocation desc", "\uC0AC\uC6A9\uBC95: {0} [options]" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "option description", "\uC5EC\uAE30\uC11C \uC635\uC158\uC740 \uB2E4\uC74C\uACFC \uAC19\uC2B5\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "builder logFile option", "-{0} filename: \uCD9C\uB825\uC6A9 \uB85C\uADF8 \uD30C\uC77C\uC758 \uC774\uB984" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "bean builder buildRoot option", "-{0} directory: \uC81C\uD488 \uC774\uBBF8\uC9C0\uC758 \uC704\uCE58\uB97C \uC9C0\uC815\uD569\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "bean builder userRoot option", "-{0} directory: \uC0AC\uC6A9\uC790 \uD504\uB85C\uADF8\uB7A8\uC758 \uC704\uCE58\uB97C \uC9C0\uC815\uD569\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SuiteRMIServer splash option", "-{0}: Installation Agent \uC2A4\uD50C\uB798\uC2DC \uD654\uBA74\uC744 \uD45C\uC2DC\uD569\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SuiteRMIServer stop option", "-{0}: Installation Agent\uAC00 \uC2E4\uD589 \uC911\uC778 \uACBD\uC6B0 \uC911\uC9C0\uD569\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SuiteRMIServer leave option", "-{0}: \uC2DC\uC2A4\uD15C\uC5D0 \uC804\uAC1C\uD558\uB294 \uC911\uC5D0 \uC0AC\uC6A9\uB41C \uD30C\uC77C\uC744 \uBCF4\uAD00\uD569\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SuiteRMIServer port option", "-{0} number: Installation Agent\uAC00 \uC0AC\uC6A9\uD558\uB294 \uD3EC\uD2B8 \uBC88\uD638. \uAE30\uBCF8\uAC12\uC740 1099\uC785\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "InstallationAgent communicationPort option", "-{0}: Installation Agent\uC758 \uD1B5\uC2E0 \uD3EC\uD2B8 \uBC88\uD638." }, //$NON-NLS-1$ //$NON-NLS-2$

    { "Suite ser file prompt", "\uC5F0\uC18D\uD654\uB41C \uC194\uB8E8\uC158\uC5D0 \uB300\uD55C \uC644\uC804\uD55C \uD30C\uC77C \uC774\uB984\uC744 \uC785\uB825\uD558\uC2ED\uC2DC\uC624.\n>-{0} " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Deployment Package Path Prompt", "\uC644\uC804\uD55C \uC804\uAC1C \uD328\uD0A4\uC9C0 \uACBD\uB85C\uB97C \uC785\uB825\uD558\uC2ED\uC2DC\uC624." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "XML file prompt", "\uD544\uC218 XML \uD30C\uC77C\uC5D0 \uB300\uD55C \uC644\uC804\uD55C \uD30C\uC77C \uC774\uB984\uC744 \uC785\uB825\uD558\uC2ED\uC2DC\uC624.\n>-{0} " }, //$NON-NLS-1$ //$NON-NLS-2$

    // summary options
    { "display command help option", "-{0}: \uB3C4\uC6C0\uB9D0\uC744 \uD45C\uC2DC\uD569\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "display CreateKeyTask option", "-{0}: \uADF8\uB798\uD53D \uC0AC\uC6A9\uC790 \uC778\uD130\uD398\uC774\uC2A4\uB97C \uD45C\uC2DC\uD569\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "version option", "-{0}: \uBC84\uC804\uC744 \uD45C\uC2DC\uD569\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$

    // job options
    { "binaryWrapperPath option", "-{0} directory: \uC194\uB8E8\uC158 \uD30C\uC77C\uC758 \uCD9C\uB825 \uACBD\uB85C" }, //$NON-NLS-1$ //$NON-NLS-2$
    {
                    "binaryWrapperid invocation description", //$NON-NLS-1$
                    "-{0} string: 2\uC9C4 \uB7A9\uD37C \uD30C\uC77C \uC774\uB984\uC744 \uB04C\uC5B4\uB0B4\uB294\uB370 \uC0AC\uC6A9\uB418\uB294 \uBB38\uC790\uC5F4" }, //$NON-NLS-1$
    { "isithome option", "-{0} variable: \uC804\uAC1C \uB9C8\uBC95\uC0AC\uC5D0 \uB300\uD55C \uD658\uACBD \uBCC0\uC218 \uC774\uB984" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "prompt option", "-{0}: \uD544\uC218 \uC635\uC158 \uC785\uB825\uC5D0 \uB300\uD574 \uD504\uB86C\uD504\uD2B8\uD569\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "press enter to continue", "\uACC4\uC18D\uD558\uB824\uBA74 Enter\uB97C \uB204\uB974\uC2ED\uC2DC\uC624." }, //$NON-NLS-1$ //$NON-NLS-2$

    // task descriptions
    { "task description", "\uC5EC\uAE30\uC11C, <task>\uB294 \uB2E4\uC74C \uC911 \uD558\uB098\uC785\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "build task", "{0}: \uC804\uAC1C \uD328\uD0A4\uC9C0\uB97C \uC791\uC131\uD569\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "display task", "{0}: \uC124\uCE58 \uD504\uB85C\uADF8\uB7A8\uC744 \uADF8\uB798\uD53D \uC0AC\uC6A9\uC790 \uC778\uD130\uD398\uC774\uC2A4\uC640 \uD568\uAED8 \uC2E4\uD589\uD569\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "install task", "{0}: \uC804\uAC1C\uB97C \uC2DC\uC791\uD569\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "key task", "{0}: \uBA85\uB839\uD589\uC5D0\uC11C \uBCF4\uC548 \uD0A4\uB97C \uC791\uC131\uD569\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "key display task", "{0}: \uC81C\uD488 \uD328\uB110\uC744 \uC0AC\uC6A9\uD558\uC5EC \uBCF4\uC548 \uD0A4\uB97C \uC791\uC131\uD569\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "config builder task", "{0}: \uC804\uAC1C \uAD6C\uC131 \uD30C\uC77C\uC744 \uC791\uC131\uD569\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "application builder task", "{0}: 2\uC9C4 \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uD30C\uC77C\uC744 \uC791\uC131\uD569\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "solution builder task", "{0}: 2\uC9C4 \uC194\uB8E8\uC158 \uD30C\uC77C\uC744 \uC791\uC131\uD569\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "taskfile task", "{0}: \uD0DC\uC2A4\uD06C \uD30C\uC77C\uC744 \uCC98\uB9AC\uD569\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "agent task", "{0}: Installation Agent\uB97C \uC2E4\uD589\uD569\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "deployer task", "{0}: \uC804\uAC1C \uB9C8\uBC95\uC0AC\uB97C \uC2E4\uD589\uD569\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "deployer builder task", "{0}: Deployer\uC5D0 \uB300\uD55C \uC804\uAC1C \uAD6C\uC131 \uD30C\uC77C\uC744 \uC900\uBE44\uD569\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$

    // usage
    { "task invocation", "\uC0AC\uC6A9\uBC95: {0} -task {1} [options]" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "isi task invocation description", "\uC0AC\uC6A9\uBC95: {0}" }, //$NON-NLS-1$ //$NON-NLS-2$

    // actual options
    { "group InstallTask option", "-{0} taskNumber: \uC774 \uC804\uAC1C\uC758 \uD0DC\uC2A4\uD06C \uBC88\uD638." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "machine InstallTask option", "-{0} computerName: \uC774 \uC804\uAC1C\uC5D0 \uB300\uD55C \uC2DC\uC2A4\uD15C \uC774\uB984" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "phrase CreateKeyTask option", "-{0} keyPhrase: \uBCF4\uC548 \uD0A4 \uC791\uC131\uC5D0 \uC0AC\uC6A9\uB418\uB294 \uAD6C\uBB38" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "path CreateKeyTask option", "-{0} directory: \uBCF4\uC548 \uD0A4\uC758 \uCD9C\uB825 \uACBD\uB85C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "installLocale BuildTask option", "-{0} locale: \uC791\uC131 \uC911\uC778 \uC804\uAC1C \uD328\uD0A4\uC9C0\uC758 \uC5B8\uC5B4" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "applicationId BuildTask option", "-{0} applicationId: \uBE4C\uB4DC \uC911\uC778 \uC18C\uD504\uD2B8\uC6E8\uC5B4\uC758 \uC751\uC6A9\uD504\uB85C\uADF8\uB7A8 ID" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "operatingSystem BuildTask option", "-{0} os: \uBE4C\uB4DC \uC911\uC778 \uC18C\uD504\uD2B8\uC6E8\uC5B4\uC758 \uC6B4\uC601 \uCCB4\uC81C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "deploymentPackagePath BuildTask option", "-{0} path: \uC804\uAC1C \uD328\uD0A4\uC9C0\uC758 \uCD9C\uB825 \uACBD\uB85C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "buildRoot BuildTask option", "-{0} path: \uBE4C\uB4DC \uC911\uC778 \uC18C\uD504\uD2B8\uC6E8\uC5B4\uC758 \uC18C\uD504\uD2B8\uC6E8\uC5B4 \uC774\uBBF8\uC9C0 \uB8E8\uD2B8" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "userProgramsRoot BuildTask option", "-{0} path : \uBE4C\uB4DC \uC911\uC778 \uC18C\uD504\uD2B8\uC6E8\uC5B4\uC758 \uC0AC\uC6A9\uC790 \uD504\uB85C\uADF8\uB7A8 \uB8E8\uD2B8" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "replace BuildTask option", "-{0} : \uC774\uBBF8 \uBE4C\uB4DC\uB418\uC5B4 \uC788\uC73C\uBA74 \uC18C\uD504\uD2B8\uC6E8\uC5B4\uB97C \uBC14\uAFB8\uC2ED\uC2DC\uC624." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "silent option", "-{0}: \uC815\uC0C1\uC801\uC73C\uB85C \uD654\uBA74\uC5D0 \uC804\uC1A1\uB41C \uCD9C\uB825\uC758 \uACBD\uC6B0 \uC751\uB2F5\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "xml option", "-{0} filename: \uD0DC\uC2A4\uD06C \uD30C\uC77C\uC758 \uC774\uB984" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "save solution option", "-{0}: \uD0DC\uC2A4\uD06C \uD30C\uC77C\uC758 \uAD6C\uC131\uC744 \uC194\uB8E8\uC158\uC5D0 \uC800\uC7A5\uD569\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$

    // prompts
    { "phrase prompt", "\uD0A4 \uC791\uC131\uC5D0 \uC0AC\uC6A9\uD560 \uAD6C\uBB38\uC744 \uC785\uB825\uD558\uC2ED\uC2DC\uC624.\n>-{0} " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "group prompt", "\uC804\uAC1C\uD560 \uADF8\uB8F9\uC744 \uC785\uB825\uD558\uC2ED\uC2DC\uC624.\n>-{0} " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "machine prompt", "\uC804\uAC1C\uD560 \uCEF4\uD4E8\uD130\uB97C \uC785\uB825\uD558\uC2ED\uC2DC\uC624.\n>-{0} " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "appid prompt", "\uC751\uC6A9\uD504\uB85C\uADF8\uB7A8 ID\uB97C \uC785\uB825\uD558\uC2ED\uC2DC\uC624.\n>-{0} " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "build root prompt", "\uC18C\uD504\uD2B8\uC6E8\uC5B4 \uC774\uBBF8\uC9C0 \uB8E8\uD2B8\uB97C \uC785\uB825\uD558\uC2ED\uC2DC\uC624.\n>-{0} " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "os prompt", "\uC6B4\uC601 \uCCB4\uC81C\uB97C \uC785\uB825\uD558\uC2ED\uC2DC\uC624.\n>-{0} " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "locale prompt", "\uC5B8\uC5B4\uB97C \uC785\uB825\uD558\uC2ED\uC2DC\uC624.\n>-{0} " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "configuration file prompt", "\uD544\uC218 \uC804\uAC1C \uAD6C\uC131 \uD30C\uC77C\uC5D0 \uB300\uD55C \uC644\uC804\uD55C \uD30C\uC77C \uC774\uB984\uC744 \uC785\uB825\uD558\uC2ED\uC2DC\uC624.\n>-{0} " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "task prompt", "\uC2E4\uD589\uD560 \uD0DC\uC2A4\uD06C\uB97C \uC785\uB825\uD558\uC2ED\uC2DC\uC624.\n>-{0} " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "additional options prompt", "\uCD94\uAC00 \uC635\uC158\uC744 \uC785\uB825\uD558\uC2ED\uC2DC\uC624.\n\uCD94\uAC00 \uC635\uC158\uC774 \uD544\uC694\uCE58 \uC54A\uC73C\uBA74 Enter \uD0A4\uB97C \uB204\uB974\uC2ED\uC2DC\uC624.\n>" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "logMessage126", "{1}\uC5D0\uC11C \uC804\uAC1C \uD328\uD0A4\uC9C0 {0} \uC791\uC131 \uC911" }, //$NON-NLS-1$ //$NON-NLS-2$ // Progress bar message for package building
    { "Building Deployment Package", "\uC804\uAC1C \uD328\uD0A4\uC9C0 \uC791\uC131 \uC911" }, //$NON-NLS-1$ //$NON-NLS-2$

    // diagnostic messages
    { "args", "\uC778\uC218 {0} = {1}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "debug rc equals", "\uB514\uBC84\uADF8 RC = {0} \uCD9C\uB825 = {1}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "inner nulldata process rc", "\uB0B4\uBD80 \uB110 \uB370\uC774\uD130 \uCC98\uB9AC RC = {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "outer nulldata process rc", "\uC678\uBD80 \uB110 \uB370\uC774\uD130 \uCC98\uB9AC RC = {0}" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "datastring", "\uCC98\uB9AC \uB9AC\uD134 RC {0}" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "error executing", "{0} \uC2E4\uD589 \uC911 \uC624\uB958" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "class path", "\uD074\uB798\uC2A4 \uACBD\uB85C: {0}" }, //$NON-NLS-1$ //$NON-NLS-2$

    { "waiting", " \uB300\uAE30 \uC911..." }, /* ends with 3 periods */ //$NON-NLS-1$ //$NON-NLS-2$
    // target computer connection test
    { "Unknown", "\uC54C \uC218 \uC5C6\uC74C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Details header", "\uC138\uBD80\uC0AC\uD56D" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Target Computer Data", "\uB300\uC0C1 \uC2DC\uC2A4\uD15C \uB370\uC774\uD130" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "acc36", "\uB300\uC0C1 \uC2DC\uC2A4\uD15C \uB370\uC774\uD130 \uD14C\uC774\uBE14" }, //$NON-NLS-1$ //$NON-NLS-2$ // Target Computer Data Table
    { "OS mismatch", "\uB300\uC0C1 \uCEF4\uD4E8\uD130\uAC00 {0}\uC744(\uB97C) \uC2E4\uD589 \uC911\uC785\uB2C8\uB2E4. \uB300\uC0C1 \uCEF4\uD4E8\uD130\uB294 \uD574\uB2F9 \uD0DC\uC2A4\uD06C\uC5D0 \uB300\uD558\uC5EC {1}\uC744(\uB97C) \uC2E4\uD589\uD574\uC57C \uD569\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "IIA not running", "IBM Installation Agent\uAC00 \uB300\uC0C1 \uCEF4\uD4E8\uD130\uC5D0\uC11C \uC2E4\uD589 \uC911\uC774 \uC544\uB2D9\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Target not found", "\uC804\uAC1C \uB9C8\uBC95\uC0AC\uAC00 \uB300\uC0C1 \uC2DC\uC2A4\uD15C \uC774\uB984\uC744 \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "OS unknown", "\uC804\uAC1C \uB9C8\uBC95\uC0AC\uAC00 \uB300\uC0C1 \uCEF4\uD4E8\uD130\uC758 \uC6B4\uC601 \uCCB4\uC81C\uB97C \uD310\uBCC4\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Target is Ready", "\uB300\uC0C1 \uCEF4\uD4E8\uD130\uC5D0\uC11C \uC2E4\uD589\uD558\uB294 IBM Installation Agent\uC5D0 \uC804\uAC1C \uB9C8\uBC95\uC0AC\uB97C \uC5F0\uACB0\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4. " }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Collecting data", "\uB370\uC774\uD130 \uC218\uC9D1 \uC911..." }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Target in use", "IBM Installation Agent\uAC00 \uC804\uAC1C \uB9C8\uBC95\uC0AC\uC758 \uB610\uB2E4\uB978 \uC778\uC2A4\uD134\uC2A4\uC5D0 \uC758\uD574 \uC0AC\uC6A9 \uC911\uC785\uB2C8\uB2E4." }, //$NON-NLS-1$ //$NON-NLS-2$

    // Alias Test
    { "Target has alias", "\uC9C0\uC815\uB41C \uB300\uC0C1 \uC2DC\uC2A4\uD15C {0}\uC740(\uB294) \uC120\uD0DD\uD55C \uB300\uC0C1 \uC2DC\uC2A4\uD15C \uBAA9\uB85D\uC5D0 {1}(\uC73C)\uB85C \uD3EC\uD568\uB429\uB2C8\uB2E4. \uC774 \uB300\uC0C1 \uCEF4\uD4E8\uD130\uC758 \uC778\uC2A4\uD134\uC2A4 \uD558\uB098\uB97C \uC81C\uAC70\uD55C \uD6C4 \uB2E4\uC2DC \uC5F0\uACB0\uC744 \uD14C\uC2A4\uD2B8\uD558\uC2ED\uC2DC\uC624. " }, //$NON-NLS-1$ //$NON-NLS-2$

    // international font support test string
    { "translation test string", "\uD3F0\uD2B8 \uC9C0\uC6D0 \uD14C\uC2A4\uD2B8\uC6A9" }, //$NON-NLS-1$ //$NON-NLS-2$

    // resource paths
    { "BuildAnimation", "images/BuildAnimation.gif" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "suite_icon", "images/jsdt16.gif" }, //$NON-NLS-1$ //$NON-NLS-2$

    // sample values
    { "fileName", "fileName.ext" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "computerName", "MyComputer" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "groupName", "MyGroup" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "resourceBundleName", "ResourceBundleName" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "resourceBundleKey", "KeyName" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "variableValue", "VariableValue" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "variableLabel", "VariableLabel" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "locale", "\uC601\uC5B4" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "userId", "Administrator" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Secofr", "SECOFR" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "applicationName", "SoftwareName" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "applicationNameAndVersion", "SoftwareName \uBC84\uC804 2.1" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "path", "C:\\PATH" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "variableValidationValue", "VariableValidationValue" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "methodName", "MethodName" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "className", "ClassName" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "exception", "ExceptionDetails" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "solutionName", "SolutionName" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "commandName", "CommandName" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "file_row_column", "fileName.ext : 10 : 3" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "programName", "ProgramName" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "programType", "ProgramType" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "invocationOption", "InvocationOption" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "argumentName", "ArgumentName" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "fileSetName", "FileSetName" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "operatingSystem", "Windows 2000" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "XMLTag", "XMLTagName" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "Data", "DataValue" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "ElementName", "ElementName" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "JarFile", "file.jar" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "TranslatedValue", "TranslatedValue" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "VariableName", "VariableName" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "AttributeName", "AttributeName" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "character", "~" }, /* mnemonic argument string */ //$NON-NLS-1$ //$NON-NLS-2$
    };

    /**
     * Merged table shared by every instance because it is static; null means it has not been built
     * yet. The first getContents call that completes without an exception sets it, and nothing
     * here ever resets it to null. From then on, a change to the rows of resources or to what the
     * superclass returns is not reflected in the array callers receive, for the rest of the
     * class's life in this loader.
     */
    static Object[][] contents = null;

    /**
     * Returns the superclass rows followed by this class's rows in one array. For example, if
     * super.getContents returns 4 rows and resources holds 10, the result has 14 rows. Rows 0 to 3
     * are copied from the superclass and rows 4 to 13 from resources, each block in its original
     * order. This overrides the superclass method, so any caller asking this object for its
     * contents gets the merged table rather than the superclass table alone.
     */
    public Object[][] getContents() {

        // Lazy build: only a call that finds contents still null does the allocation and copying,
        // and every later call falls straight through to the return. After the first build the
        // same array object goes to every caller on every instance. A caller that writes into a
        // row therefore changes what all later callers see.
        if (contents == null) {
            // Allocates one two-slot row per source row, sized as the sum of both lengths, so the
            // two copy loops fill it exactly with no gap and no spare row. With the 4 and 10 rows
            // of the earlier example, this is new Object[14][2]. If super.getContents returned
            // null, this line would throw a NullPointerException before contents is assigned. In
            // that case contents stays null and the next call tries the build again.
            contents = new Object[super.getContents().length + getResources().length][2];

            // First block: copies the superclass rows into indices 0 through its length minus one.
            // super.getContents is called again on each pass, in both the loop test and the body.
            // The loop therefore relies on it returning an array of the same length every time,
            // matching the length used to size contents on the line above. Otherwise the indices
            // would overrun or leave rows unfilled.
            for (int i = 0; i < super.getContents().length; i++) {
                // Copies the key reference, not a new object. For String keys this is the same
                // string instance the superclass row holds.
                contents[i][0] = super.getContents()[i][0];
                // Copies the value into column 1. Only columns 0 and 1 are read, so a superclass
                // row with extra columns loses them here, and a row with fewer than two elements
                // would raise ArrayIndexOutOfBoundsException part way through the build.
                contents[i][1] = super.getContents()[i][1];
            }

            // Second block: appends this class's rows directly after the superclass block. The
            // offset super.getContents().length shifts local row i to row i plus that length. With
            // 4 inherited rows, local row 0 lands at index 4 and local row 9 at index 13, the last
            // slot of the 14-row array.
            for (int i = 0; i < getResources().length; i++) {
                // Key of local row i, written at its shifted index. The offset expression is
                // re-evaluated on every access and has to equal the superclass length used when
                // sizing, or the write falls outside the array.
                contents[i + super.getContents().length][0] = getResources()[i][0];
                // Value of local row i, written at the same shifted index as its key, so each pair
                // stays together in one row exactly as it was in resources.
                contents[i + super.getContents().length][1] = getResources()[i][1];
            }

        }

        // Returns the cached array itself, not a copy. On the first call this is the freshly built
        // table; on later calls it is the one built then.
        return contents;
    }

    /**
     * Returns the local resources array by reference. getContents uses it both to size the merged
     * table and to copy each row. Being private and static, it cannot be overridden by a subclass,
     * so the local block of the merged table always comes from this class's own field.
     */
    private static Object[][] getResources() {
        // No copy is made, so each call made by the merge loops reads the live field and sees the
        // current rows.
        return resources;
    }
}
