/*
 * Supplies the English text of a deployment program as pairs of a lookup key and a value, covering
 * dialog titles, wizard and menu labels, status and error messages, accessible names, command-line
 * usage lines and a few sample values and image paths. The pairs sit in one static two-column
 * table. getContents joins them after the pairs that the parent class returns from its own
 * getContents. The joined array is built on the first call, stored in a shared static field, and
 * handed back as that same array on every later call. Nothing here reads a key back. Lookup,
 * substitution of the numbered {n} markers and the use of the values all happen in whatever code
 * consumes the returned array.
 */
package com.ibm.jsdt.main;

/**
 * Adds this class's key/value table to the pairs of MainManagerMessagesNLS. It reaches the
 * parent's pairs only through super.getContents(), and keeps none of the parent's state. Any
 * change to the parent's list shows up here only when the cached merge is first built. Once the
 * static cache is filled, later changes in the parent are not picked up.
 */
public class MainManagerNLS extends MainManagerMessagesNLS {

    private static final String copyright =
        "(C) Copyright IBM Corporation 1999, 2005. ";
    private static final String copyright1 = "5724-J10";

    /**
     * Every row is a two-element array. Element 0 is the string key, and element 1 is the value
     * stored for it. getContents copies exactly those two slots from each row, so every row must
     * have at least two elements, and anything past the second is dropped. The value column is
     * typed Object, but all values shown are strings. Some are plain text, and some begin with
     * html markup. Some carry numbered {n} markers, where the number in the marker, not its place
     * in the text, names the argument. For example, "Path Prompt Panel Part Layout Msg" lists {0},
     * {3}, {1}, {2} in that order. A few values are a file path or sample data rather than prose.
     * The comment lines inside only group rows by topic and have no effect at run time. The field
     * is final, so the reference cannot change, but the rows themselves can still be written.
     */
    static final Object[][] resources = {
        // TARGET SETTINGS, TARGET LOGIN, STARTUP CHECKPOINT, AGENT DISPOSAL AND FACADE
        { "Target settings com port", "Communication port" },
        { "Target settings com port description", "The port that the installation agent on the target computer listens on for the deployment wizard." },
        { "Target settings rmi port", "RMI port" },
        { "Target settings rmi port description", "The port of the RMI registry that the installation agent on the target computer uses." },
        { "RMI Port Prompt", "RMI Port Number" },
        { "Target settings leaveFiles", "Setup files" },
        { "Target settings leaveFiles description", "Keep the files that the deployment copied to the target computer after it ends." },
        { "Target settings leaveFiles checkbox", "Leave the setup files on the target computer" },
        { "Target settings setupFiles", "Setup files location" },
        { "Target settings setupFiles description", "The directory on the target computer that holds the setup files during the deployment." },
        { "Target settings system setupFiles radiobutton", "Use the directory that the system specifies" },
        { "Target settings setupFiles textbox", "Use this directory:" },
        { "Target settings check disk space button", "Check Disk Space" },
        { "Target settings skip target check checkbox label", "Target check" },
        { "Target settings skip target check checkbox description", "Do not check whether the target computer can be reached before the deployment." },
        { "Target settings skip target check checkbox", "Skip the target check" },
        { "Target settings traceLevel fine radiobutton", "Fine" },
        { "Target settings traceLevel finer radiobutton", "Finer" },
        { "Target settings traceLevel finest radiobutton", "Finest" },
        { "Trace Level", "Trace level" },
        { "Setup files location", "Setup files location" },
        { "Credentials dialog title", "Target Computer Login" },
        { "Credentials dialog description", "Enter the operating system of the target computer and the user ID and password of an administrator on it." },
        { "Credentials dialog user id", "User ID: " },
        { "Credentials dialog password", "Password: " },
        { "Credentials dialog login save", "Save the user ID and password" },
        { "test login button text", "Test Login" },
        { "Startup Checkpoint Abort Launch Title", "Solution Launch Stopped" },
        { "Startup Checkpoint Abort Launch Message", "The startup checkpoint of the solution stopped the launch of the deployment wizard." },
        { "Startup Checkpoint Prompt User Title", "Solution Launch" },
        { "Startup Checkpoint Prompt User Message", "The startup checkpoint of the solution found a condition that needs your attention. Do you want to continue?" },
        { "Startup Checkpoint Progress Dialog Title", "Startup Checkpoint" },
        { "Startup Checkpoint Progress Dialog Message", "The startup checkpoint of the solution is running." },
        { "Startup Checkpoint Cancel Launch Title", "Cancel Solution Launch" },
        { "Startup Checkpoint Cancel Launch Message", "Do you want to cancel the launch of the solution?" },
        { "Startup Checkpoint Timeout Title", "Solution Launch Stopped" },
        { "Startup Checkpoint Timeout Message", "The startup checkpoint of the solution did not finish in time, so the launch of the deployment wizard stopped." },
        { "Startup Checkpoint Without Localhost", "The startup checkpoint needs the local computer as a target." },
        { "Startup Checkpoint Invalid Dialog Message", "The startup checkpoint gave no dialog message, so {0} is used." },
        { "Startup Checkpoint Invalid Dialog Title", "The startup checkpoint gave no dialog title, so {0} is used." },
        { "Startup Checkpoint Invalid Progress Mode", "The startup checkpoint gave a progress mode that is not valid, so {0} is used." },
        { "Startup Checkpoint Return Code", "The startup checkpoint ended with return code {0}." },
        { "Startup Checkpoint Timed Out", "The startup checkpoint did not finish in time." },
        { "Startup Checkpoint Canceled", "The startup checkpoint was canceled." },
        { "Startup Checkpoint Start Log", "The startup checkpoint {0} started." },
        { "Startup Checkpoint End  Log", "The startup checkpoint {0} ended." },
        { "Startup Checkpoint Invalid Return Code", "The startup checkpoint ended with return code {0}, which is not valid." },
        { "dispose active agent title", "Stopping Installation Agents" },
        { "dispose pending agent title", "Stopping Installation Agent Setup" },
        { "agent shutdown description", "The installation agents that the deployment wizard started on the target computers are being stopped and removed." },
        { "minimize button text", "Minimize" },
        { "stop agent setup accessbile name", "Stopping the setup of the installation agents" },
        { "Deployer Not Running", "The deployment wizard is not running." },
        { "Application not found", "The application {0} is not in the solution." },
        { "Task not found", "The task {0} is not in the solution." },
        { "Task group not found", "The task group {0} is not in the solution." },
        { "Variable not found", "The variable {0} of application {1} in task {2} is not in the solution." },
        { "Shared variable not found", "The shared variable {0} is not in the solution." },
        { "Variable format invalid", "{0} is not of the form taskID.applicationID.variableName." },
        { "Variable value invalid", "The value {0} of variable {1} is not valid." },
        { "Invalid task option", "Only one task of task group {0} can be selected." },
        { "Invalid task group option", "Only one task group can be selected." },
        { "Deselecting required task", "The task {0} is required and cannot be deselected." },
        { "Deselecting required task group", "The task group {0} is required and cannot be deselected." },
        { "Can not update task selection", "The selection of task {0} was kept as the solution was saved." },
        { "Can not update task group selection", "The selection of task group {0} was kept as the solution was saved." },
        { "Can not update all tasks selection", "The selection of the tasks was kept as the solution was saved." },
        { "Can not update variable value", "The value of variable {0} was kept as it was entered." },
        { "hostname credential invalid", "The credentials of target computer {0} were not stored." },
        // TITLE BAR
        { "Title", "Deployment Wizard" },
        { "URL not valid", "{0} is not a valid URL." },
        { "General Settings", "Preferences" },
        { "Suite Installation", "Solution Deployment" },
        { "IIASubTitle", "IBM Installation Agent" },
        { "Work title", "Work with Custom Software" },
        { "KeyMakerTitle", "Password Management" },
        { "InvalidFileNameTitleBar", "Invalid File Name" },
        { "SaveAsTitleBar", "Save As" }, { "SaveTitleBar", "Save" },
        { "Create a Group", "Add a Group" },
        { "Create a Group with a group name", "Add a Group - {0}" },
        { "installation in progress", "Deployment in Progress" },
        { "Stop Title", "Stop Current Deployment" },
        { "ActionHandler", "ActionHandler" },
        { "Client Limitation Exceeded", "Client Limitation Exceeded" },
        { "Error in Configuration", "Problem in Configuration" },
        { "Loading", "Loading" }, { "Delete Machines", "Delete Computers" },
        { "Delete Groups", "Delete Groups" },
        { "FILE_NOT_FOUND", "File Not Found" },
        { "Invalid Deployment Package Path Title",
            "Invalid Deployment Package Path" },
        { "invale serfile", "Invalid .SER file" },
        { "Machine Details", "Computer Configuration - {0}" },
        { "Machine Software Config Title", "Deployment Wizard - {0}" },
        { "Machine Details without hostname", "Computer Configuration" },
        { "Group_Title", "Group Configuration - {0}" },
        { "Group_Title_No_Name", "Group Configuration" },
        { "Brazilian_Portuguese", "Brazilian Portuguese" },
        { "Simplified_Chinese", "Simplified Chinese" },
        { "Traditional_Chinese", "Traditional Chinese" },
        { "Error", "Error" }, { "Success", "Success" },
        { "Error in host name", "Host Name" },
        { "License Agreement", "{0} License Agreement" },
        { "Error Performing Action", "Error Performing Action" },
        { "Add Computers to a Group", "Add Computers to a Group - {0}" },
        { "Add Software to a Group", "Add Software to a Group - {0}" },
        { "no software title", "No Software for Group" },
        { "Add Application", "Add Custom Software" },
        { "Add Application with name", "Add Custom Software - {0}" },
        { "Missing Add App Resources", "Missing Custom Software Resources" },

        // DEPLOYER PANEL
        { "Deployer Title", "Deployment Wizard" },

        { "Deployer Main Instruction Label",
            "<html>The deployment wizard will step you through the "
                + "configuration of each Task and then deploy your solution.<BR><BR>"
                + "Notes:<ul><li>To configure an individual Task, double-click on "
                + "that Task row in the table.</li>"
                + "<li>To deploy an individual Task, highlight that row in the "
                + "table, right-click on the Task row and select \"Deploy Task\".</li>" },
        { "Deployer Main Instruction Label Deploy Column",
            "<li>If the Deploy column is selected the task is set for deployment"
                + ", if unchecked the task will not deploy</li></html>" },
        { "Deployer Preferences Menu", "~Preferences..." },
        { "Deployer Copy Menu", "~Copy" },
        { "Deployer Copy All Menu", "Copy ~All" },
        { "Deployer Configure Task Menu", "Configure ~task" },
        { "Deployer Deploy Menu", "~Deploy" },
        { "Deployer Deployment Wizard Menu", "~Deployment wizard" },
        { "Deployer Deploy Solution Menu", "~Start deployment" },
        { "Deployer Stop Deployment Menu", "Sto~p deployment" },
        { "Deployer Deploy Task Menu", "Deploy ~task" },
        { "Deployer Task Tool Tip", "Right-click on a task for more options" },
        { "Deployer Deploy From Selected Task Menu",
            "Start deployment from se~lected task" },
        { "Deployer File Recent Menu", "~Reopen" },
        { "Deployer File Recent Clear", "~Clear List" },
        { "Deployer File Open", "~Open..." },
        { "Deployer Perform Task", "Perform task {0}" },
        { "Deployer View Task", "View task {0}" },
        { "Deployer View Task Menu Item", "View ~task" },
        { "Deployer Perform Task Menu Item", "Perform ~task" },
        { "View Menu", "~View" },
        { "Messages Menu Item", "~Messages" },
        { "Deployer Deploy Master Log Menu", "M~aster log..." },
        { "System Display Button", "Use accessible display settings" },

        { "Diagnostic Trace Title", "Diagnostic Trace Options" },
        { "Enable Support Trace", "Enable the support framework trace" },
        { "Enable SE Trace", "Enable the deployment wizard trace" },
        { "File Size", "File Size" }, { "Max File Size", "Maximum File Size:" },
        { "MB", "MB" },
        { "Trace Description",
            "Enabling a diagnostic trace might slow system performance "
                + "significantly.  Request a trace only if necessary for "
                + "troubleshooting.<br><br>Note:  A trace is enabled only for "
                + "this deployment wizard session." },
        { "File Name", "Log File Name:" },
        { "Enable Trace Confirmation",
            "System performance will be significantly slower while the "
                + "diagnostic trace is running." },
        { "Enable Trace Confirmation Title", "Enable Trace Confirmation" },
        { "Continue", "Continue" },
        { "Thread Name = ", "Thread Name = " },
        { "Return Value = ", "Return Value = " },
        { "Support Trace File", "Support Framework trace file" },
        { "Deployment wizard trace", "deployment wizard" },
        { "Solution Enabler Trace File", "Deployment wizard trace file" },
        { "Enable Se Trace Desc", "-{0} : Enables the deployment wizard trace" },
        {
            "Enable Support Trace Desc",
            "-{0} : Enables the Support Framework trace" },
        {
            "Support Trace File Desc",
            "-{0} : Sets the Support Framework trace file" },
        {
            "Se Trace File Desc",
            "-{0} : Sets the deployment wizard trace file" },
        {
            "Max Se Trace Size Desc",
            "-{0} : Sets the maximum size of the deployment wizard trace file" },
        {
            "Max Support Trace Size Desc",
            "-{0} : Sets the maximum size of the Support Framework trace file" },
        { "Diagnostic Trace Desc",
            "Click Diagnostic Trace to specify which level of trace you want "
                + "and other trace options." },
        { "Diagnostic Trace", "Diagnostic Trace" },
        { "Troubleshooting", "Troubleshooting" },
        { "Display Settings", "Display Settings" },
        { "Click system settings",
            "Click System Display Settings to toggle between the "
                + " default deployment wizard settings and the display settings of your computer." },
        {"Arguments","Arguments:"},
        {"Build ID","Build ID:"},
		{"JVM","JVM:"},
        {"Solution ID","Solution ID:"},
        { "Save", "Save" }, { "Show Messages", "Messages >>" },
        { "Hide Messages", "Messages <<" },
        { "Deployer Path Description",
            "The deployment package path is the location where all the "
                + "deployment package files are stored." },
        { "Deployer Packagae Path", "Deployment Package Path" },
        { "Deployer Preferences", "Deployment Preferences" },
        { "Deployer Path", "Path" },
        { "Deployer Com Ports", "Communication Ports" },
        { "Deployer Browse", "Browse..." },
        { "Deployer Status", "{0} Status" },
        { "Deployer Messages", "{0} Messages" },
        { "Deployer Status Description",
            "To view the details of a message press the \"View Details\" button or double-click the message." },
        { "Target Computer", "Target" },
        { "View Details", "View details" }, { "Close", "Close" },
        { "Summary", "{0} Summary" },
        { "Configuration", "Task {0} Configuration" },
        { "Deployer Configure Instruction Label",
            "<html>The following summary provides the status for each of the "
                + "configuration items listed in the left window frame."
                + "<ul><li>To update or change a configuration item click on that item in the left window frame.</li></ul></html>" },
        { "Deployer Buttons Instruction Label",
            "<html>Click <b>OK</b> to apply the changes and close this "
                + "window. Click <b>Apply</b> to apply the changes without closing this window.</html>" },
        { "Deployer Parameters", "Deployment Parameters" },
        { "Deployer Parameters Instruction Label",
            "<html>This section contains the deployment parameters for each "
                + "software or application contained in the current task.<br>"
                + "<ul><li>To customize the deployment parameters for a specific "
                + "software or application click on that item in the left frame.</li>"
                + "</ul></html>" },
        { "Deployer Package", "Deployment Package" },
        { "Deployer Package Instruction Label",
            "<html>A deployment package is required for each software or application "
                + "contained in the current task.<ul><li>To create a deployment package for a specific"
                + " software or application "
                + "click on that item in the left frame.</li></ul></html>" },
        { "Deployer Hostname Not Set", "Target host name(s) need to be set" },
        { "Deployer Parameters Not Configured",
            "Deployment parameters not configured for" },
        { "Deployer Packages Not Created",
            "Deployment packages not created for:" },
        { "Hostname", "Host name" }, { "Ready", "Ready" },
        { "Computer Target", "Computer target:" },
        { "not ready", "Not ready" },
        { "deployment packages", "Deployment Packages" },
        { "Deployer No Variables",
            "There are no deployment parameters to configure for this application." },
        { "Deployer Package Build Panel", "{0} Deployment Package Panel" },
        { "Deployer Variable Configuration Panel", "{0} Variable Configuration Panel" },
        { "Deployer Task Config Tree", "Task Configuration Tree" },
        { "Deployer All Software Configured",
            "All software for this task is configured." },
        { "Deployer Config Summary Panel", "Configuration Summary Panel" },
        { "Deployer Hostname Panel", "Host names Panel" },
        { "Task # - Task Description, Set Hostname for Targets",
            "<html><p align= center><font size = 3><b>Task {0} - {1}<BR>Set Host names "
                + "for Targets</b></font></p><html>" },
        { "Task # - Task Description",
            "<html><p align= center><font size = 3><b>Task {0} - {1}</b></font></p><html>" },
        { "Target Hostnames", "Selected target computers:" },
        { "Target Hostname", "Target Host name:" },
        { "New Target Hostnames", "New Target Host name" },
        { "Deployer Hostname Panel OS Textfield", "Operating System Textfield" },
        { "Deployer Hostname Panel OS Label",
            "NOTE: This task can only be deployed on the following operating system" },
        { "Deployer Hostname Instruction",
            "Enter a new target host name and press <b>Add</b>."
                + "<ul><li>You can also choose a target host name "
                + "from a list of previously defined target host names by pressing <b>Add from list</b>.</li></ul></html>" },
        { "Deployer Single Hostname Instruction",
            "<html><b>Enter the target host name for this task.</b></html>" },
        { "Deployer Hostname Label", "New Host name:" },
        { "Deployer Add From List", "Add from list..." },
        { "Deployer Hostname Title", "Invalid target computer name" },
        { "Invalid directory path title", "Invalid Directory Path" },
        { "No disk space title", "No Disk Space" },
        { "Missing targets", "Missing Target Computers" },
        { "Port settings conflict title", "Port Settings Conflict" },
        { "os assign error title", "Operating System Not Supported" },
        { "change os", "Change Operating System" },
        { "invalid char title", "Invalid Character" },
        { "Deployer Hostname List", "Host name list" },
        { "Deployer Possible Hostname List", "Possible host name list" },
        { "Deployer Hostname Textfield", "Host name textfield" },
        { "Deployer Available Hostname List", "Available Host name List" },
        { "Deployer Add From List Title", "Add from list" },
        { "localhost this computer", "{0} (this computer)" },
        { "Deployer Create Package", "Create Package" },
        { "Deployer Application Built",
            "This deployment package is already created." },
        { "Deployer Create Package Instruction",
            "Press \"Create Package\" to generate package." },
        { "Deployer Package Title",
            "<html><p align= center><font size = 3><b>Task {0} - {1} Deployment Package</b></font></p><html>" },
        { "Deployer Task Application Combination", "Task {0} - {1}" },
        {
            "Task # - Task Description, Configure application",
            "<html><p align= center><font size = 3><b>Task {0} - {1}<BR>Configure "
                + "{2}</b></font></p><html>" },
        { "Deployer Deployment Wizard", "Deployment Wizard" },
        { "Deployer Deploy Solution", "Start Deployment" },
        { "Deployer Stop Deployment", "Stop Deployment" },
        { "Deployer Deployable Task Table", "Deployable Task Table" },
        { "Deployer Task Message Details", "Task Message Details" },
        { "Deployer Completed Task", "Completed this task" },
        { "Deployer deploy manual task title", "Perform Manual Task" },
        { "Deployer configure manual task title", "View Manual Task Details" },
        { "Manual task instructions", "Manual Task Instructions:" },
        { "Manual task complete", "Manual Task Complete?" },
        { "Deployer Task Column", "Task" },
        { "Deployer Select Install Column", "Deploy" },
        { "Deployer Ready Column", "Ready to Deploy" },
        { "Deployer Target Column", "Target" },
        { "Deployer Description Column", "Description" },
        { "Deployer Status Column", "Status" },
        { "Deployer Completed Column", "Completed" },
        { "Deployer Start From Task", "Start deployment from task {0}" },
        { "Deployer Configure Task", "Configure task {0}" },
        { "Deployer Deploy Task", "Deploy task {0}" },
        { "Deployer Wizard Title", "Deployment Wizard" },
        { "Default Deployer Wizard Welcome Text Unspecified",
            "<html>The deployment wizard helps you provide information that is required "
                + "to deploy {0}.  The deployment wizard helps you do the following tasks: <ul>"
                + "<li>Select tasks to deploy</li>"
                + "<li>Specify target computers</li>"
                + "<li>Configure deployment parameters for tasks</li>"
                + "<li>Review summary information for tasks</li>"
                + "<ul>To begin the deployment wizard, click <b>Next</b>.</html>" },
                { "Default Deployer Wizard Welcome Text Unspecified LocalHost Only",
                    "<html>The deployment wizard helps you provide information that is required "
                        + "to deploy {0}.  The deployment wizard helps you do the following tasks: <ul>"
                        + "<li>Select tasks to deploy</li>"
                        + "<li>Configure deployment parameters for tasks</li>"
                        + "<li>Review summary information for tasks</li>"
                        + "<ul>To begin the deployment wizard, click <b>Next</b>.</html>" },
        { "Deployer Ready to Deploy", "Ready to Deploy" },
        { "Deployer Ready to Deploy Text",
            "<html>You are now ready to deploy the solution.  <ul>"
                + "<li>Click <b>Deploy</b> to save all changes and deploy the solution now. </li>"
                + "<li> Click <b>Apply</b> to save all changes.</li>"
                + "<li>Click <b>Cancel</b> to exit the deployment wizard without deploying "
                + "the solution.</li>"
                + "</ul>" },
        { "Deployer Almost Ready to Deploy", "Save Changes" },
        { "Deployer Almost Ready to Deploy Text",
            "You are almost ready to deploy.  Click Next to save your changes and go on to the final step" },
        { "Deployer Not Ready", "Not Ready for Deployment" },
        { "Exit Without Save", "Exit deployment wizard" },
        { "Uninstall deployment wizard", "Uninstall deployment wizard" },
        { "Exit Without Save Text",
            "Changes may have been made since the last save.  Do you want to exit the deployment wizard without saving?" },
        { "Tasks Selected By Deployment Wizard Title", "Tasks selected" },
        { "Default Deployer Wizard Welcome Title",
            "Deployment wizard: Welcome to the deployment wizard" },
        { "Default Deployer Wizard Welcome Text",
            "<HTML>The deployment wizard helps you provide information that is required to "
                + "deploy a solution.<br>The deployment wizard helps you do the following tasks:"
                + "<ul><li>Select tasks to deploy</li><li>Specify target computers</li>"
                + "<li>Configure deployment parameters for tasks</li>"
                + "<li>Review summary information for tasks</li></ul>"
                + "To continue with the deployment wizard, click <b>File > Open</b>, and select a solution to "
                + "deploy. When you have selected a solution, click <b>Next</b>.</HTML>" },
        { "Deployer Configuration", "{0} Configuration" },
        { "install task no targets", "No targets defined" },
        { "deployabe not started", "Not started" },
        { "deployable successful", "Deployment successful" },
        { "deployable failed", "Deployment failed" },
        { "deployable in progress", "Deployment in progress" },
        { "targets defined", "{0} targets defined" },
        { "deployable queued", "Queued" },
        { "manual task", "Manual Task" },

        /* Strings for wizard tasks */

        { "button1", "Add a group" }, { "button2", "Add computers to a group" },
        { "button3", "Add software to a group" },
        { "button4", "Start deployment for a group" },
        { "button5", "Stop deployment for a group" },
        { "button6", "Start deployment for a computer" },
        { "tipButton1", "Select to add a new group" },
        { "tipButton2",
            "Select to associate computers with the selected group" },
        { "tipButton3",
            "Select to choose, create deployment package, "
                + "and edit deployment parameters for software products" },
        { "tipButton4",
            "Select to begin deploying to ALL computers in the group" },
        { "tipButton5",
            "Select to begin deploying to one or more selected computers" },
        { "tipButton6", "Select to abnormally end the deployment" },
        { "tipButton23Disabled", "Select a group to enable task" },
        { "tipButton4Disabled",
            "Select a group ready for deployment to enable task" },
        { "click to view contents", "Right-click to open a pop-up menu." },
        {
            "Task One",
            "<html><b>Task 1: Select 'Add a group' on the toolbar to get started.</b></html>" },
        {
            "Task Two",
            "<html><b>Task 2: Select 'Add computers to a group' on the toolbar "
                + " to get started.</b></html>" },
        {
            "Task Three",
            "<html><b>Task 3: Select 'Add software to a group' on the toolbar "
                + "to get started.</b></html>" },
        // Labels
        { "< Back", "< Back" }, { "Next >", "Next >" }, { "Help", "Help" },
        { "Finish", "Finish" }, { "Exit", "Exit" }, { "Confirm", "Confirm" },
        { "Cancel", "Cancel" }, { "Ok", "OK" }, { "Apply", "Apply" },
        { "Yes", "Yes" }, { "No", "No" }, { "Browse", "Browse" },
        { "AGREE", "Agree" }, { "DISAGREE", "Disagree" },
        { "PrintButton", "Print" }, { "Created", "Created" },
        { "Not Created", "Not Created" },
        { "Not Configured", "Not Configured" }, { "Add", "Add" },
        { "Remove Application", "Remove" }, { "Edit Application", "Edit" },
        { "List Machines", "Computers associated with this group" },
        { "List Software", "Software added to this group" },
        { "List Machine Software", "Edit deployment parameters" },
        { "List Messages", "Deployment messages for this group" },
        { "Machine Information", "Properties" },
        { "Messages from Computer", "Only those for this computer" },
        { "Exit Configuration", "Message prompts when exiting" },
        { "Start Install", "Start Deployment" },
        { "Stop Install", "Stop Deployment" }, { "Properties", "Properties" },
        { "Duplicate", "Duplicate" }, { "Delete", "Delete" },
        { "Select All", "~Select All" }, { "Clear All", "C~lear" },
        { "Untitled", "Untitled" },

        { "FileMenu", "~File" }, { "SaveMenu", "~Save" },
        { "SaveAsMenu", "Save ~As..." },
        { "SettingsMenu", "~Preferences" },
        { "KeyManagerMenu", "Password ~Manager..." }, { "ExitMenu", "E~xit" },
        { "CreateMenu", "~Add" }, { "Add Group Menu", "Add ~Group" },
        { "Add Computer to Group Menu", "Add Com~puter" },
        { "Add Computer", "Add Computer" },
        { "Add Application to Group Menu", "Add Soft~ware" },
        { "GroupMenu", "~Group" }, { "ComputerMenu", "Com~puter" },
        { "Install Menu", "Start Deploy~ment" },
        { "Stop Install Menu", "Stop Deployme~nt" },
        { "Properties Menu", "~Properties" },
        { "Duplicate Menu", "~Duplicate" },
        { "Add Software", "Add Software" },
        { "Add Group", "Add Group" },
        { "Delete Menu", "De~lete" },
        { "Select All Menu", "Select ~All" },
        { "Populate Message Table Menu", "Populate Message Table" },
        { "SoftwareMenu", "~Software" },
        { "Build All Packages Menu",
            "Create All Deployment ~Packages for Group" },
        { "Build Package for Selected Software Menu",
            "Create Deployment Package for Selected Software" },
        {
            "Remove all built packages for this group Menu",
            "Delete All Deployment Packages for ~Group" },
        { "Remove built package for selected software Menu",
            "Delete Deployment Package for Selected Software" },
        { "Delete all software Menu", "~Delete All Software for Group" },
        { "AddAppCategoryMenu", "~Custom Software" },
        { "Add Menu", "~Add" },
        { "Remove Application Menu", "~Remove" },
        { "Edit Application Menu", "~Edit" },
        { "Variable Configuration Help", "Variable Configuration Help" },
        { "Build All Packages", "Create All Deployment Packages for Group" },
        { "Build Package for Selected Software",
            "Create Deployment Package for Selected Software" },
        {
            "Remove all built packages for this group",
            "Delete All Deployment Packages for Group" },
        { "Remove built package for selected software",
            "Delete Deployment Package for Selected Software" },
        { "Delete all software", "Delete All Software for Group" },
        { "Delete selected software", "Delete Selected Software" },
        { "Remove built package", "Delete Deployment package" },
        { "HelpMenu", "~Help" },
        { "User's Guide Menu", "Help ~Topics..." },
        { "About Menu", "~About..." }, { "Network Builder", "Groups" },
        { "Machines", "Computers" }, { "Computer", "Computer" },
        { "Software", "Software" }, { "Configured", "Configured" },
        { "Parameters", "Parameters" },
        { "Built", "Deployment Package" }, { "Messages", "Messages" },
        { "Time/Date", "Date/Time" }, { "Time", "Time" },
        { "Message", "Message" }, { "Details", "Details" },
        { "Remove", "Remove" },
        { "Clear", "Remove all messages" }, { "Clear File", "Clear File" },
        { "No Software", "No software" },
        { "Group Count", "{0} Group" }, { "Groups Count", "{0} Groups" },
        { "Machine Count", "{0} Computer" },
        { "Machines Count", "{0} Computers" }, { "Build", "Create" },
        { "Configure", "Configure" },
        { "Unbuild", "Delete Deployment Package" },
        { "Save and add another", "Save and Add Another" },
        { "Seek and add another", "Locate Computers" },

        { "DriveButton", "Drive:" },
        { "DirectoryButton", "Selected directory:" },
        { "VerifyPassword", "Verify password:" },
        { "Progress bar for Group", "Progress for Group: {0}" },
        { "Progress bar for Machine", "Progress for Computer: {0}" },
        {
            "MP_Messages for Computer",
            "<html>Messages for computer <b>{0}</b></html>" },
        {
            "Messages for Computer",
            "<html> Messages for computer {0}.</html>" },
        {
            "Machine Host Name : ",
            "<html>Host Name: <b>*</b></html>" },
        { "Machine ID : ", "<html>Icon Label:</html>" },
        { "Label1", "<html>Operating System: <b>*</b></html>" },
        { "Label2", "<html>Language: <b>*</b></html>" },
        { "Label3", "<html>Group Name: <b>*</b></html>" },
        { "Label5", "<html>Description: </html>" },
        { "Linux 2.0+", "Linux" },
        { "SunOS 2.5+", "Solaris 2.5+" }, { "Windows 2000 5.0+", "Windows 2000" },
        { "Windows 95 4.0+", "Windows 95" },
        { "Windows 98 4.0+", "Windows 98" }, { "AIX 4.0+", "AIX 4.0+" },
        { "Windows NT 4.0+", "Windows NT" },
        { "Windows XP 5.1+", "Windows XP" }, { "OS/2 4.52+", "OS/2" }, { "OS/400 5.1+", "OS/400" },
        { "HP-UX 11.0+", "HP-UX" }, { "Power Linux 2.0+", "Linux on POWER" },
        { "Windows", "Windows" }, { "Linux", "Linux" },
        { "SunOS", "SunOS" }, { "AIX", "AIX" }, { "OS/400", "OS/400 (i5/OS)" }, { "HP-UX", "HP-UX" },
        { "LinuxOnPOWER", "Linux on POWER" },

        { "Step 1 of 1", "Step 1 of 1" }, { "Step 1 of 2", "Step 1 of 2" },
        { "Step 2 of 2", "Step 2 of 2" }, { "Step 1 of 3", "Step 1 of 3" },
        { "Step 2 of 3", "Step 2 of 3" }, { "Step 3 of 3", "Step 3 of 3" },
        { "Step 1 of 5", "Step 1 of 5" }, { "Step 2 of 5", "Step 2 of 5" },
        { "Step 3 of 5", "Step 3 of 5" }, { "Step 4 of 5", "Step 4 of 5" },
        { "Step 5 of 5", "Step 5 of 5" },
        { "FindInstruction",
            "Select any of the following computers to add to this group by selecting the check box next "
                + "to the computer's name. After you make your selections, click <b>Finish</b> to contiune." },
        { "TopNode", "Computers detected by Auto Discovery" },
        { "Copyright warning",
            "<html>You must read and agree to the terms of this copyright before continuing with the deployment.</html>" },
        {"Default Prompt", "Specify the software image path for this product (for example, the CD-ROM drive or mount point)."},
        { "TradeMark",
            "(c)Copyright, IBM Corporation, 1999,2001.  All rights reserved. "
                + "AIX and IBM are registered trademarks of IBM Corporation in the United States. "
                + "Linux is a registered trademark of Linus Torvalds. "
                + "Microsoft, Windows, Windows NT, and Active Desktop are trademarks or registered trademarks of Microsoft Corporation. "
                + "Java and Solaris are trademarks of Sun Microsystems, Incorporated. "
                + "Other company, product, and service names may be trademarks, or service marks of others." },
        { "Continue and Add Computers to the Group",
            "Continue and add computers to this group" },
        { "Continue and Add Applications to the Group",
            "Continue and add software to this group" },
        { "Install Software Now", "Deploy software now" },
        { "Group Continue Tip",
            "<html>You can also add groups by selecting a group, clicking the right mouse button, "
                + "and selecting <b>Duplicate</b> from the pop-up menu. Duplicate groups have the "
                + "same computers as the group that was duplicated.</html>" },
        { "Machine Continue Tip",
            "<html>You can also add computers by selecting a computer, clicking the "
                + "right mouse button, and selecting <b>Duplicate</b> from the pop-up menu.</html>" },
        { "Finish msg 1",
            "<html>You are ready to deploy. Do you want to deploy the software you selected "
                + "to this group now?</html>" },
        { "Finish msg 2",
            "<html>You can deploy the software you selected to a subset of the computers in the group.</html>" },
        { "Finish msg 2a",
            "<html>Select the desired computers from the <b>Computers</b> tab in the lower pane, "
                + "then select Task 4 <b>Start deployment for a computer</b>.</html>" },
        { "Finish msg 3",
            "<html>You are not yet ready to deploy software. You need to do one or both of the following:<BR><BR>"
                + "1. Click <b>Back</b> to complete adding, creating deployment packages, or editing "
                + "deployment parameters for all software for this group.<BR><BR>"
                + "2. Click <b>Finish</b> and then add one or more computers to this group." },
        { "Finish msg 4",
            "<html>You can also complete the software tasks later from the <b>Software</b> "
                + "tab in the lower pane of the main window.</html>" },
        { "Enter Machine Details Wizard",
            "<html>To add a computer, enter the computer network name or IP address below, "
                + "then click <b>Save and add another</b> or click <b>Next</b> to add the last computer.</html>" },
        { "Enter Machine Details NonWizard",
            "<html>To add a computer, enter the computer network name or IP address below, "
                + "then click <b>Save and add another</b> or click <b>Finish</b> to add the last computer.</html>" },
        { "Edit Machine Properties",
            "<html>Edit the properties of the computer. </html>" },
        { "Fill in Group Information",
            "<html>To add a group, enter the following information, then click <b>Next</b>.</html>" },
        { "Edit Group Properties",
            "<html>Edit the properties of a group. You cannot change the operating system and language once the group is created.</html>" },
        {
            "Exit Summary",
            "<html>Select the message prompts you want to display when exiting the deployment wizard.</html></br>" },
        { "Normal Exit", "Prompt if vital data will be lost" },
        { "Install Exit", "Prompt if a deployment is in progress" },
        {
            "Audio Summary",
            "<html>You can turn off the sounds made by the deployment wizard.</html>" },
        { "Audio Info", "Play sounds" },
        { "Audio", "Sound" },
        { "Network Settings Description",
            "<html>Configure the following network preferences: </html>" },
        { "Network", "Network" }, { "Max Targets Value", "25" },
        { "Max Connections Value", "5" },
        {
            "Max Targets Description",
            "<html>Select the maximum number of target computers that can be active simultaneously.</html>" },
        {
            "Max Connections Description",
            "<html>Select the maximum number of staging server remote "
                + "connections that can be active simultaneously.</html>" },
        { "Webserver", "Deployment Package Path" },
        { "Webserver Settings Description",
            "<html>The deployment package path is the location where a deployment package is created.</html>" },
        { "Directory Label", "Directory Name" },
        {
            "Drive Label",
            "Drives" },
        {
            "Port Configuration Description",
            "Select the data and communication ports you want the deployment wizard to use.  "
                + "If you select port 0 for either the communication port or the data port, an open port will automatically be selected for you." },
        { "Port Configuration Prompt", "Data Port Number" },
        { "Port Configuration", "Ports" }, { "Port", "Data Port" },
        { "Com Port", "Communication Port" },
        { "Communication Port Prompt", "Communication Port Number" },
        { "Maximum Data Connections", "Maximum Data Connections" },
        {
            "Maximum Communication Connections",
            "Maximum Communication Connections" },
        { "Autosave Tab Label", "Save Deployment Configuration Options" },
        { "Autosave Field Label", "AutoSave Frequency (in minutes)" },
        {
            "Autosave Description",
            "<html>The AutoSave Frequency specifies how often to back up the deployment configuration file.</html>" },
        { "Sound", "Heard after deployments and creating deployment packages" },
        { "Build Images Path", "Location of deployment packages" },
        { "Data Port", "Data and Communication port configurations" },
        { "Autosave Tooltip", "Autosave Configuration" },
        {
            "Software Properties",
            "Software Properties" }, { "Information", "Information" },
        { "Field Help", "Field Help" }, { "License", "License" },
        { "Name", "<html>Name:</html>" },
        { "Vendor", "<html>Provider Name:</html>" },
        {
            "Operating System",
            "<html>Operating System:</html>" },
        {
            "InstalledSize",
            "<html>Installed Size:</html>" },
        { "Help2", "<html>Help:</html>" }, { "Kilobytes", "KB" },
        { "Megabytes", "{0} MB" },

        {
            "Software Selection Tree",
            "<html>Select the software you want to deploy on this group of computers, and click <b>Next</b> "
                + "to proceed.  Use the <b>Work with Custom Software</b> section to add software to the list of software. </html>" },
        { "Software Selection TreeTK",
            "<html>Select the software you want to deploy on this group of "
                + "computers, and click <b>Next</b> to proceed.</html>" },
        { "Software Table Title",
            "<html>You must edit deployment parameters and create deployment "
                + "packages before you can deploy software. Select software and click <b>Create</b> or <b>Configure</b>. "
                + "Click <b>Next</b> to proceed.</html>" },
        { "Software Customize Title",
            "<html>You can edit the deployment parameters for this particular "
                + "computer. Select software below, then click <b>Configure</b>. This will override the group deployment "
                + "parameters for this computer only.</html>" },
        { "AddAppCategory", "Custom Software" },
        { "Remove Applications", "Remove Software" },
        { "Edit Applications", "Edit Software" }, { "Application", "Software" },
        { "Delete Applications", "Delete software" },
        { "Remove Description",
            "<html>Select the software you want to remove.</html>" },
        { "Edit Description", "<html>Select the software you want to edit." },
        {
            "Edit Description2",
            "<br><b>Note:</b> Editing software will cause it to be deselected in all groups.</html>" },
        {
            "AddAppStep1",
            "<html>To add software to the list of software, complete the following "
                + "fields and click <b>Next</b> to proceed. Click <b>Help</b> for details on each field.</html>" },
        { "AddAppStep2",
            "<html>Enter the following optional information and click <b>Next</b> to proceed." },
        { "AddAppStep3",
            "<html>Enter the following information and click <b>Next</b> to proceed." },
        { "AddAppStep4",
            "<html>Enter the following information and click <b>Next</b> to proceed." },
        {
            "AddAppStep4b",
            "<html>  Click <b>Help</b> for details on the unique notation "
                + "required in the Command Parameters field.</html>" },
        {
            "AddAppStep5",
            "<html>Specify how this software will notify the install program "
                + "whether installation was successful or not, then click <b>Finish</b>." },
        { "Remove App",
            "<html>Are you sure you want to remove the selected software?</html>" },
        {
            "Application Name",
            "<html>Software Name: <b>*</b></html>" },
        {
            "Application OS",
            "<html>Operating System: </html>" },
        {
            "Application Language",
            "<html>Language: </html>" },
        {
            "Application Description",
            "<html>Description: </html>" },
        {
            "Application Vendor",
            "<html>Provider Name: </html>" },
        {
            "Application Version",
            "<html>Version Number: </html>" },
        {
            "Application InstallSize",
            "<html>Installed Size (KB): </html>" },
        { "Application Categories", "Categories: " },
        {
            "Application Root",
            "<html>Root Directory: <b>*</b></html>" },
        {
            "Application Jar",
            "<html>Deployment Package File Name: <b>*</b></html>" },
        {
            "Application Prompt",
            "<html>Deployment Package Prompt String: <b>*</b></html>" },
        {
            "Application Command",
            "<html>Command Name: <b>*</b></html>" },
        {
            "Application Arguments",
            "<html>Command Parameters: <b>*</b></html>" },
        { "Application ResponseFile", "<html>Response File: </html>" },
        {
            "Response Method",
            "<html>Response Method: <b>*</b></html>" },
        { "Application LogFile", "<html>Log File Name: </html>" },
        { "Application LogSuccess", "Success Key: " },
        { "Application LogFailure", "Failure Key: " },
        { "Application LogFile_RA", "<html>Log File Name: <b>*</b></html>" },
        { "Application LogSuccess_RA", "<html>Success Key: <b>*</b></html>" },
        { "Application LogFailure_RA", "<html>Failure Key: <b>*</b></html>" },
        { "Command Checkbox", "Command Name found in PATH" },
        { "Target", "Target computer: " },
        { "OS", "Operating system: " },
        { "Test Connections", "Test connections" },
        { "Deployer Message Table Deployment Message",
            "Deployment messages: " },
        { "Deployer Message Table Detailed Message", "Detailed messages" },
        { "Deployer Message Table Master Log", "Master log" },
        { "Deployer Message Table Success", "Successfully Deployed:" },
        {
            "Deployer Message Table Warning",
            "Deployment complete with warnings: {0}" },
        { "incompatibleAgentForTask",
                "A {0} version or later of the IBM Installation Agent is required to install {1}." },
        { "Deployer Message Table Success", "Successfully deployed: {0}" },
        { "Deployer Message Table Fail", "Failed to deploy: {0}" },
        { "Deployer Message Table Wait", "Waiting to deploy: {0}" },
        { "Deployer Message Table Deploying", "Deploying: {0}" },
        {
            "Deployer Message Table Deployment not started",
            "Deployment not started: {0}" },
        {
            "Deployment Package Build Cancelled",
            "Deployment process cancelled: {0}" },
        {
            "Deployer Message Table Manual task not started",
            "Task not started: {0}" },
        { "Deployer Message Table In Progress", "in progress" },
        { "Summary", "Summary" },
        { "Status", "Status" },
        { "Select Tasks", "Select Tasks" },
        { "Welcome", "Welcome" },
        { "Specify Target Computer", "Specify Targets" },
        {
            "Configure Parameters",
            "Configure Parameters" },
        { "Wizard Title Bar", "{0} - {1}" },
        { "Deployment Status", "Deployment Status" },
        {
            "Deployment Status Description",
            "The deployment status for all the tasks you selected to deploy "
                + "appears in the deployment messages table." },
        { "Deployment Total Time Remaining", "Estimated total time remaining: " },
        {
            "Deploy All",
            "Deploy all" },
        {
            "Summary Panel",
            "Summary Panel" },
        { "Summary Description",
            "A list of all the tasks that you selected appears in the summary." },
        { "Estimated time", "Estimated time to deploy all tasks:" },
        { "Deployment Summary Instructions",
            "<html>To deploy all of the tasks that appear in the summary, "
                + "click <b>Deploy all</b>. To deploy a specific task, click <b>Deploy task</b>.</html>" },
        { "Deployment Summary Instructions With Disabled Individual Deployment",
            "<html>To deploy all of the tasks that appear in the summary, "
                + "click <b>Deploy all</b>.</html>" },
        { "No user programs title", "User programs missing" },
        {
            "No user programs text",
            "Deployment cannot continue.<br>The user programs for {0} cannot be "
                + "found at {1}. <br>Please click help for additional information." },
        { "No hostnames entered", "- No previous targets -" },
        { "Add >", "Add >" }, { "< Delete", "< Remove" },
        { "Delete target", "Delete target" },
        { "Enter hostnames", "Specify Target Computers - {0}" },
        { "Enter hostames description",
            "Provide the host name or IP address for each target computer where "
                + "you want to deploy {0}."  },
        { "Enter single hostnames description",
            "Provide the host name or IP address for the target computer where "
                + "you want to deploy {0}."  },
        { "Enter hostnames instructions",
             "<html><FONT FACE=\"Arial Narrow\" SIZE=\"3\">All selected target computers must be running the"
                 + " <b>{0}</b> operating system.<BR><BR>  The IBM Installation Agent must be running on all "
                 + "selected target computers, with the exception of localhost.<BR><BR>  You can click Test "
                 + "connections to view whether or not the target computers you specified meet the conditions "
                 + "necessary for deployment.</font></html>" },
        { "Typical", "Typical" },
        { "Advanced", "Advanced" },
        { "Configure Parameters Title", "Configure Parameters - {0}" },
        { "Configure Parameters Description",
            "Provide configuration information for {0}. Required parameters are "
                + "marked with an asterisk." },
        { "Select Tasks Title", "Select Tasks" },
        { "taskGroupSelectionPrompt",
            "Select the task groups and tasks that you want to deploy." },

        { "WCF Task: ", "Task: " }, { "WCF Manual Task: ", "Manual Task: " },
        { "WCF Description: ", "Description: " },
        { "WCF Hostnames: ", "Host names: " },
        { "WCF Previous: ", "Previous Deployment: " },
        { "WCF Previous Unattempted", "Unattempted" },
        { "WCF Previous Success", "Successful" },
        {
            "WCF Previous Failed",
            "Failed" },
        {
            "WCF Deploy Task",
            "Deploy task" },
        { "WCF Estimated Time",
            "Estimated time to deploy task" },
        { "WCF Perform Task", "Perform Task" },

        { "no tasks selected summary panel",
            "No tasks were selected." },
        { "Invalid Parameter Title",
            "Invalid Parameters" },
        { "Advanced Options Tooltip",
            "These are advanced options.  They are not needed for most deployments" },
        { "TaskName:AppName", "Task Name" },
        { "Valid Information Link",
            "Click here to display the validation rules for this variable." },
        { "Valid Information Title",
            "Validation rules for {0}" },
        { "Valid Information Required",
            "The variable must contain a value." },
        { "Valid Information Min Value",
            "The variable must contain at least {0} characters." },
        { "Valid Information Max Value",
            "The variable cannot contain more than {0} characters." },
        { "Valid Information Passwords must match",
            "Both password fields must match." },
        { "Valid Information Valid Prefixes",
            "The variable must begin with one of the following prefixes: {0}." },
        { "Valid Information Invalid Prefixes",
            "The variable must not begin with any of the following prefixes: {0}." },
        { "Valid Information Required Prefix",
            "The prefix {0} is required." },
        { "Valid Information Valid Suffixes",
            "The variable must end with one of the following suffixes: {0}." },
        { "Valid Information Invalid Suffixes",
            "The variable must not end with any of the following suffixes: {0}." },
        { "Valid Information Required Suffix",
            "The suffix {0} is required." },
        { "Valid Information Valid Substrings",
            "The variable must contain one of the following substrings: {0}." },
        { "Valid Information Invalid Substrings",
            "The variable must not contain any of the following substrings: {0}." },
        { "Valid Information Required Substring",
            "The substring {0} is required." },
        { "Valid Information Invalid Characters",
            "The variable must not contain any of the following characters: {0}" },
        { "Valid Information Valid Characters",
            "The variable can contain only characters from the following list: {0}" },
        { "Valid Information Range of values",
            "The valid range for this variable is from {0} to {1}." },
        { "Valid Information Valid Values",
            "The valid values for this variable are {0}." },
        { "Valid Information Invalid Values",
            "The invalid values for this variable are {0}." },

        //For KeyMaker
        { "KeyMakerHeader",
            "<html><p>A password secures and authenticates all deployment requests.<br><br>Enter a security password "
                + "to secure the communication between the deployment wizard and the IBM Installation Agent "
                + "on the target computer.</p></html>" },
        { "KeyMakerLabel1",
            "<html><b>*</b>Enter password: </html>" },
        { "KeyMakerLabel2",
            "<html><b>*</b>Verify password: </html>" },
        {
            "KeyMakerHelp",
            "For more information on deployment security and authentication, "
                + "refer to your product documentation." },

        // Command line builder options
        { "baseBuilder options",
            "-logFileName : name of the log file for output" },
        { "beanBuilder options",
            "-softwareImagePath directory : specify the location of the software image path" },

        // Software Log File Viewer
        { "Log File", "Log File" },
        { "Return Code", "Return Code" },

        { "NoResource", "The resources have not been loaded." },

        { "NoneString", "(none)" },
        { "No Messages", "No messages." },
        { "No Software Configured", "No software added." },

        { "Check and never ask",
            "Do not show this window in the future." },

        { "Load", "Loading solution information..." },

        { "Delete Machines Question",
            "Are you sure you want to delete the selected computers?" },
        { "Delete Groups Question",
            "Are you sure you want to delete the selected groups?" },

        { "Delete Selected",
            "Are you sure you want to delete the selected software?" },
        {
            "UnBuild All",
            "Are you sure you want to delete the deployment packages "
                + "for all software?" },
        { "Delete All",
            "Are you sure you want to delete all software?" },

        { "Remove message",
            "Are you sure you want to remove this message?" },
        { "Clear messages",
            "Are you sure you want to remove all the messages?" },
        { "Confirm Clear",
            "Are you sure you want to clear the contents of the log file? This operation cannot be undone." },
        { "UnBuild Selected",
            "Are you sure you want to delete the deployment package for the selected software?" },
        { "Generate package msg",
            "<html>Generating package. Click <b>Cancel</b> to stop creating this deployment package.</html>" },

        { "No log file associated with this message",
            "There is no log file associated with this message." },

        { "suite_hard_capability_prompt",
            "<html>The program you selected requires one of the following to be deployed on the target computers.  "
                + "Select one item from the list and click <b>OK</b> to continue.</html>" },
        { "suite_soft_capability_prompt",
            "<html>The program you selected requires one of the following to be deployed on the target computers.  "
                + "If one of these is already installed and you do not want to deploy another, click "
                + "<b>OK</b> to continue without selecting from the list.  Otherwise, select one from the list "
                + "and click <b>OK</b> to continue.</html>" },
        { "suite_hard_prerequisite_prompt",
            "The following products will also be selected for deployment; they are required by the product you "
                + "selected to deploy:" },
        { "suite_soft_prerequisite_prompt",
            "The following products are required by the product you selected to deploy.  "
                + "Select those that are not currently installed on the target computers, and "
                + "click <b>OK</b> to continue." },
        { "suite_selection_conflict_prompt",
            "The following products conflict with the product you selected, and will not be selected for deployment:" },
        { "suite_missing_prerequisite_prompt",
            "The following prerequisite software will also be selected for deployment:" },
        { "suite_deselect_dependents_prompt",
            "The following software requires the deselected software; the software will also be deselected:" },
        { "suite_requires_capability_prompt",
            "The selected software requires one of the following software:" },
        { "suite_remove_dependents_prompt",
            "The following software requires the software you selected to remove; the software will also be removed:" },
        { "DefaultProductDescription",
            "Provide the following information.  Click Information for additional details about the fields." },

        // Handicap text strings
        { "acc1", "Default Wizard Graphic" }, { "acc2", "Default Arrow" },
        { "acc3", "Creating Deployment Package Animation" },
        { "acc4", "Creating a deployment package from disk" },
        { "acc5", "Software Table" },
        { "acc6", "Software Table Container" },
        { "acc7", "Deployment Package Creation Status Bar" },
        { "acc8", "Step 3 Add software to a group" },
        { "acc9", "Software icon" }, { "acc10", "Step 1 Add a group" },
        { "acc11", "Step 2 Add computers to a group" }, { "acc12", "Tip Icon" },
        { "acc13", "Tip" }, { "acc14", "Success" }, { "acc15", "Fail" },
        { "acc34", "Information" }, { "acc35", "Warning" },
        { "acc16", "Message Table" },
        { "acc17", "Message Table Container" },
        { "acc32", "Upper pane contains groups" },
        { "acc33", "Lower pane computers tab" },
        { "acc18", "Product Information Graphic" },
        { "acc19", "{0} Product Information Graphic" },
        { "acc20", "Group {0}" }, { "acc21", "Group {0} is selected" },
        { "acc22", "Deployment is in progress for group {0}" },
        {
            "acc23",
            "Deployment is in progress for selected group {0}" },
        { "acc24", "Deployment failed for group {0}" },
        { "acc25", "Deployment failed for selected group {0}" },
        { "acc26", "Computer {0}" },
        { "acc27", "Computer {0} is selected" },
        { "acc28", "Deployment is in progress for computer {0}" },
        {
            "acc29",
            "Deployment is in progress for selected computer {0}"
        },
        { "acc30", "Deployment failed for computer {0}" },
        { "acc31", "Deployment failed for selected computer {0}" },

        // Launcher
        { "GettingStartedTitle", "Getting Started" },
        { "SuiteOverviewTitle", "Suite Overview" },
        { "OverviewTitle", "Overview" },
        { "ReleaseNotesTitle", "Release Notes" },
        { "WelcomeTitle", "Welcome" },
        { "CreatingSolutionsTitle", "Creating Solutions" },
        { "Loading document", "Loading Document...." },
        { "LicenseTitle", "License Agreement" },
        { "LogTitle", "IBM Installation Agent Log" },
        { "Select", "~Select" },

        // Deployment package preparation and location prompts
        {
            "Deployment Package Build Progress Title",
            "Preparing Files for Deployment" },
        { "Deployment Package Build Progress Msg",
            "Preparing files for deployment. Step {0} of {1} ..." },

        { "Deployment Packages", "Deployment Packages" },
        {
            "Deployment Packages Msg",
            "More information is needed before deployment can begin.  You will be prompted to "
                + "provide the location of necessary resources and alerted when all have been specified." },
        { "Path Prompt Panel Title For Solution Launcher Mode", "Change Location" },
        { "Path Prompt Panel Title For OEM Mode", "Specify Location" },
        { "Path Prompt Panel Msg",
            "Browse to the location of {0}. The file {0} is a required file for the {1} task. "
                + "Click Help for more information." },
        {
            "Path Prompt Panel Part Msg",
            "Specify the directory for part {0} of {1} for the {2} deployment package file." },
        { "Deployment Packages Complete",
            "You have provided all necessary information.  Click OK to begin deployment." },
        { "Cancel Build", "Exiting this dialog will cancel deployment.  Do you want to cancel deployment?" },
        { "Path Prompt Panel Layout Msg", "Browse to the location of Disk {0}.  Click OK." },
        {
            "Insert Disk",
            "Insert Disk" },
        { "Path Prompt Insert Disk",
            "Insert Disk {0} into Drive {1} and click OK, or click Change Location to browse for Disk {0}." },
        { "Missing Resource", "One or more required resources cannot be located.<br>{0}" },
        { "Path Prompt Message for Custom Prompt",
            "{0}<br>Browse to the correct location and click <strong>OK</strong>." },
        { "Jar not found title", "Missing Files" },
        { "Path Prompt Panel Part Layout Msg",
            "Specify the location of disk {0} - {3}, "
                + "which contains part {1} of {2}." },
        { "Location Error Title", "Invalid Location" },
        {
            "DP Location Error",
            "{0} cannot be found at {1}.  Provide a valid location for {0}." },
        {
            "File Location Error",
            "{0} cannot be found at {1}.  Provide a valid location for {0}." },
        {
            "Disk Location Error",
            "Disk {0} cannot be found in {1}." },

        // Deployment progress
        { "Deployment Progress", "Deployment Progress" },
        { "Deployment Time Remaining", "Estimated time remaining:" },
        { "Hours", "hours" }, { "Minutes", "minutes" },

        // Software dependency log messages
        { "logMessage32", "Adding {0}:" }, { "logMessage33", "..{0}" },
        { "logMessage34", "....{0}" }, { "logMessage35", "......{0}" },
        { "logMessage130", "..{0} conflicts with..." },
        { "logMessage131", "..{0} requires:" },
        { "logMessage132", "..{0} provided by:" },
        { "logMessage133", "..{0} required by:" },
        { "logMessage134", "....adding software:" },

        // Command line usage, options and prompts
        { "solutionFileName option",
            "-{0} filename : The name of the solution file" },
        { "softwareFileName option",
            "-{0} filename : The name of the software file" },
        { "configurationFileName option",
            "-{0} filename : The name of the deployment configuration file" },
        { "ISI invocation desc", "Usage: {0} filename" },
        { "beanBuilder invocation desc",
            "Usage: {0} filename [options]" },
        { "suiteBuilder invocation desc",
            "Usage: {0} filename [options]" },
        { "SuiteRMIServer invocation desc", "Usage: {0} [options]" },
        { "option description", "where options include:" },
        { "builder logFile option",
            "-{0} filename : name of the log file for output" },
        { "bean builder buildRoot option",
            "-{0} directory : specify the location of the product image" },
        { "bean builder userRoot option",
            "-{0} directory : specify the location of the user programs" },
        { "SuiteRMIServer splash option",
            "-{0} : display the Installation Agent splash screen" },
        { "SuiteRMIServer stop option",
            "-{0} : stops the Installation Agent if it is currently running" },
        {
            "SuiteRMIServer leave option",
            "-{0} : leaves the files used during the deployment on the machine" },
            { "SuiteRMIServer port option",
                "-{0} number : port number for the Installation Agent to use. The default port number is 1099"},
                { "InstallationAgent communicationPort option",
                "-{0} : The communication port number for the Installation Agent."},
                {
                    "Suite ser file prompt",
                    "Enter the fully qualified file name for the serialized solution:\n>-{0} "},
                    {
                        "Deployment Package Path Prompt",
                        "Enter the fully qualified deployment package path"},
        { "XML file prompt",
            "Enter the fully qualified file name for the required XML file:\n>-{0} "},
        {
            "display command help option",
            "-{0} : displays help" },
        {
            "display CreateKeyTask option",
            "-{0} : displays the graphical user interface" },
        { "version option", "-{0} : displays the version" },
        {
            "binaryWrapperPath option",
            "-{0} directory : The output path of the solution file" },
        { "binaryWrapperid invocation description",
            "-{0} string : The string used to derive the binary wrapper filename" },
        {
            "isithome option",
            "-{0} variable : name of the environment variable for the deployment wizard home" },
        { "prompt option",
            "-{0} : prompts for input of required options" },
        { "press enter to continue",
            "Press Enter to continue." },
        { "task description",
            "where <task> is one of:" },
        { "build task",
            "{0} : Creates a deployment package" },
        { "display task",
            "{0} : Runs the installer with the graphical user interface" },
        { "install task",
            "{0} : Begins a deployment" },
        {
            "key task",
            "{0} : Creates security key from the command line." },
        { "key display task",
            "{0} : Creates security key using the product panels." },
        { "config builder task",
            "{0} : Creates a deployment configuration file" },
        {
            "application builder task",
            "{0} : Creates a binary software file" },
        { "solution builder task",
            "{0} : Creates a binary solution file" },
        { "taskfile task",
            "{0} : Processes a taskfile" },
        { "agent task",
            "{0} : Runs the installation agent" },
        { "deployer task",
            "{0} : Runs the deployment wizard" },
        { "deployer builder task",
            "{0} : Prepares a deployment configuration file for the deployer" },
        { "task invocation",
            "Usage : {0} -task {1} [options]" },
        { "isi task invocation description",
            "Usage: {0}" },
        { "group InstallTask option",
            "-{0} taskNumber : The task number for this deployment." },
        { "machine InstallTask option",
            "-{0} computerName : The computer name for this deployment." },
        { "phrase CreateKeyTask option",
            "-{0} keyPhrase : The phrase used to create a security key." },
        { "path CreateKeyTask option",
            "-{0} directory : The output path of the security keys." },
        { "installLocale BuildTask option",
            "-{0} locale: The language of the deployment package being created." },
        { "applicationId BuildTask option",
            "-{0} applicationId : The application ID of the software being built." },
        { "operatingSystem BuildTask option",
            "-{0} os : The operating system of the software being built." },
        { "deploymentPackagePath BuildTask option",
            "-{0} path : The output path for deployment packages."},
        { "buildRoot BuildTask option",
            "-{0} path : The software image root for the software being built." },
        { "userProgramsRoot BuildTask option",
            "-{0} path : The user programs root for the software being built." },
        { "replace BuildTask option",
            "-{0} : replace software if it has already been built." },
        { "silent option",
            "-{0} : Silences any output normally sent to the screen" },
        { "xml option",
            "-{0} filename : The name of the task file"},
        { "save solution option",
            "-{0} : Saves the configuration in the task file to the solution"},
        {
            "phrase prompt",
            "Enter the phrase to use for key creation:\n>-{0} "},
        {
            "group prompt",
            "Enter the group to deploy:\n>-{0} " },
        { "machine prompt",
            "Enter the computer to deploy:\n>-{0} " },
        { "appid prompt",
            "Enter the application Id:\n>-{0} " },
        {
            "build root prompt",
            "Enter the software image root:\n>-{0} " },
        { "os prompt",
            "Enter the operating system:\n>-{0} " },
        { "locale prompt",
            "Enter the language:\n>-{0} " },
        { "configuration file prompt",
            "Enter the fully qualified file name for the required deployment configuration file:\n>-{0} "},
        {
            "task prompt",
            "Enter the task to run:\n>-{0} " },
        { "additional options prompt",
            "Enter additional options.\nIf additional options are not needed,"
                + " press the enter key:\n>" },
        { "logMessage126",
            "Creating deployment package: {0} at {1}." },
        { "Building Deployment Package",
            "Creating deployment package"},

        // Process execution messages
        { "args", "args {0} = {1}" },
        { "debug rc equals", "Debug RC = {0} Output = {1}" },
        {
            "inner nulldata process rc",
            "In inner nulldata process RC = {0}" },
        {
            "outer nulldata process rc",
            "In outer nulldata process RC = {0}" },
        { "datastring", "Process Returned RC {0}" },
        { "error executing", "Error executing {0}" },
        { "class path", "Class path: {0}" }, { "waiting", " Waiting..." },
        { "Unknown", "unknown" },

        // For Target Connections dialog
        { "Details header", "Details" },
        { "Target Computer Data", "Target Computer Data" },
        { "acc36", "Target computer data table" },
        {
            "OS mismatch",
            "The target computer is running {0}.  The target computer "
                + "should run {1} for this task." },
        {
            "IIA not running",
            "The IBM Installation Agent is not running on the target computer." },
        {
            "Target not found",
            "The deployment wizard cannot find the target computer name." },
        {
            "OS unknown",
            "The deployment wizard cannot determine the operating system of "
                + "the target computer." },
        {
            "Target is Ready",
            "The deployment wizard can connect to the IBM Installation Agent "
                + "that is running on the target computer." },
        {
            "Collecting data",
            "Collecting data..." },
        {
            "Target in use",
            "The IBM Installation Agent is in use by another instance of the deployment wizard." },
        {
            "Target has alias",
            "The specified target computer {0} is included in the Selected "
                + "target computers list as {1}. Remove one instance of this target computer and test "
                + "the connections again." },

        { "translation test string",
            "insert language specific characters" },
            // Images
            { "BuildAnimation", "images/BuildAnimation.gif" },
            { "suite_icon", "images/jsdt16.gif" },
            { "fileName", "fileName.ext" },
            { "computerName", "MyComputer" },
            { "groupName", "MyGroup" },
            { "resourceBundleName", "ResourceBundleName" },
            { "resourceBundleKey", "KeyName" },
            { "variableValue", "VariableValue" },
            { "variableLabel", "VariableLabel" },
            { "locale", "English" },
            { "userId", "Administrator" },
            { "Secofr", "SECOFR" },
            { "applicationName", "SoftwareName" },
            { "applicationNameAndVersion", "SoftwareName Version 2.1" },
            { "path", "C:\\PATH" },
            { "variableValidationValue", "VariableValidationValue" },
            { "methodName", "MethodName" },
            { "className", "ClassName" },
            { "exception", "ExceptionDetails" },
            { "solutionName", "SolutionName" },
            { "commandName", "CommandName" },
            { "file_row_column", "fileName.ext : 10 : 3" },
            { "programName", "ProgramName" },
            { "programType", "ProgramType" },
            { "invocationOption", "InvocationOption" },
            { "argumentName", "ArgumentName" },
            { "fileSetName", "FileSetName" },
            { "operatingSystem", "Windows 2000" },
            { "XMLTag", "XMLTagName" },
            { "Data", "DataValue" },
            { "ElementName", "ElementName" },
            { "JarFile", "file.jar" },
            { "TranslatedValue", "TranslatedValue" },
            { "VariableName", "VariableName" },
            { "AttributeName", "AttributeName" },
            { "character", "~" },

            // The deployment package builder
            { "DPB Assembling Jar Task", "Building the deployment package {0}" },
            { "DPB Assembling Jar Task Failed", "The deployment package {0} could not be built." },
            { "DPB Searching Jar Task", "Looking for the deployment package {0}" },
            { "DPB Searching Launcher Disk Task", "Looking for solution launcher disk {0}" },
            { "DPB Source Build Task", "Building the deployment package {0} from its source files" },
            { "DPB Source Search Task", "Looking for the source files" },
            { "DPB Copying Jar Task", "Copying the deployment package {0}" },
            { "DPB Copying Jar Task Failed", "The deployment package {0} could not be copied." },
            { "DPB Copying Jar Part", "Copying part {0} of {1}" },
            { "DPB Copying File Failed", "The file {0} could not be copied to {1}." },
            { "DPB Generic Failure", "The deployment package could not be built." },
            { "DPB Distribution Does Not Exist", "The distribution {0} does not exist." },
            { "DPB Distribution Invalid", "The distribution {0} is not valid." },
            { "DPB Distribution Multiple Failure", "More than one distribution matches the source files; select one." },
            { "DPB Locate Title", "Locate the Source Files" },
            { "DPB Locate Package", "Specify the folder that holds the deployment package {0}." },
            { "DPB Locate Package Part", "Specify the folder that holds the part {0} of the deployment package." },
            { "DPB Locate Package or Disk", "Specify the folder that holds the deployment package {0}, or the folder of this disk:" },
            { "DPB Locate Package or Disks", "Specify the folder that holds the deployment package {0}, or the folder of one of these disks:" },
            { "DPB Locate Disk", "Specify the folder of this disk:" },
            { "DPB Locate Disks", "Specify the folder of one of these disks:" },
            { "DPB Location Does Not Exist", "The location does not exist." },
            { "DPB Location Not Directory", "The location is not a folder." },
            { "DPB Search In String", "Looking in {0}" },
            { "DPB Select Disk Title", "Select a Disk" },
            { "DPB Select Disk Message", "The source files match more than one disk. Select the disk they belong to." },
            { "DPB Select Disk Error", "Select a disk." },
            { "DPB Cancel Title", "Cancel" },
            { "DPB Cancel Message", "Do you want to stop building the deployment packages?" },
            { "DPB Cancel Error", "Building the deployment packages was cancelled." },
            { "DPB Cancel Button", "Cancel" },
            { "DPB Canceling Button", "Cancelling..." },
            { "DPB Cancel Deployment Title", "Cancel Deployment" },
            { "DPB Cancel Deployment Message", "Without the deployment packages the deployment cannot continue. Do you want to cancel it?" },
            { "DPB No Dpp Error", "No deployment package folder is set." },
            { "DPB No TDP Error", "No folder for temporary deployment packages is set." },
            { "DPB No Upp Error", "No folder for user programs deployment packages is set." },
            { "DPB No Upr Error", "No user programs folder is set." },
            { "DPB Invalid Upr Error", "The user programs folder does not exist." },
            { "DPB No Ant Error", "No ant folder is set." },
            { "DPB Invalid Ant Error", "The ant folder does not exist." },
            { "DPB Jar File Exists Error", "The deployment package {0} exists already." },
            { "DPB Jar File Replace Error", "The deployment package {0} could not be replaced." },
            { "DPB File Read Error", "The file {0} could not be read." },
            { "DPB File Write Error", "The file {0} could not be written." },
            { "DPB Output Stream Create Error", "The deployment package could not be created." },
            { "DPB Output Stream Close Error", "The deployment package could not be closed." },
            { "DPB Target Directory Creation Error", "The folder {0} could not be created." },
            { "DPB Target Directory Not Directory", "{0} is not a folder." },
            { "DPB Target File Not File", "{0} is not a file." },
            { "DPB Temp File Creation Error", "The temporary file {0} could not be created." },
            { "DPB Temp File Delete Error", "The temporary file {0} could not be deleted." },
            { "DPB Temp File Rename Error", "The temporary file {0} could not be renamed to {1}." },
            { "DPB Exception Checksum Match", "The size of {0} is {2} MB where {1} MB were expected." },
            { "DPB Exception Checksum Missing", "The file {0} is missing." },
            { "DPB Exception Directory IO", "The folder {0} could not be read." },
            { "DPB Exception File Count", "{1} files were found where {0} were expected." },
            { "DPB Exception File Size", "{1} bytes were found where {0} were expected." },
            { "DPB Exception No Source", "No source folder was given." },
            { "DPB Exception Source Directory Not Found", "The source folder {0} does not exist." },
            { "DPB Exception Source Match", "The files in {0} match the expected files to {1} only." },
            { "DPB Exception Source Not Directory", "The source {0} is not a folder." },
            { "DBP Location Disk Error", "The disk {0} was not found in {1}." },
            { "DBP Location Jar Error", "The deployment package {0} was not found." },
            { "DBP Location Jar Part Error", "The part {0} of the deployment package was not found." },
            { "DBP Location Source Error", "The source files of the deployment package {0} were not found." },
            { "DBP Location Jar And Source Error", "Neither the deployment package {0} nor its source files were found." },
            { "DBP Browse Launcher Disk Title", "Solution Launcher Disk {0}" },
            { "DBP Browse Launcher Disk CD Msg", "Insert solution launcher disk {0} in {1}, or specify the folder that holds it." },
            { "DBP Browse Launcher Disk NO CD Msg", "Specify the folder that holds solution launcher disk {0}." },

            // Browsing the file system of a target computer
            { "buttonCreate", "New Folder" },
            { "buttonSelect", "Select" },
            { "AnOptionMustBeSelected", "Select a folder first." },
            { "targetLocationSelectionMessage", "Select a folder, not a file, to create the new folder in." },
            { "newDirectory", "Name of the new folder:" },
            { "createDirectory", "Create Folder" },
            { "makeDirectory", "The folder {0} does not exist. Do you want to create it?" },

            // Numeric and file path variables
            { "Invalid_number", "{0} must be a whole number." },
            { "Invalid_port_range", "{0} must be a port number, 0 or greater." },
            { "Variable must be an integer", "The value must be a whole number." },
            { "Port must be greater than 0", "The value is a port number, 0 or greater." },
            { "File Path Not Absolute", "{0} must be an absolute path." },
            { "File Path Must Be Absolute", "The path must be absolute, for example {0}." },

            // operating systems, remote access and agent set-up
            { "Linux_x86_32", "Linux (x86, 32 bit)" },
            { "Linux_x86_64", "Linux (x86, 64 bit)" },
            { "z_linux_32", "Linux on System z (31 bit)" },
            { "z_linux_64", "Linux on System z (64 bit)" },
            { "sunos_x86_32", "Solaris (x86, 32 bit)" },
            { "sunos_x86_64", "Solaris (x86, 64 bit)" },
            { "sunos_sparc_32", "Solaris (SPARC, 32 bit)" },
            { "sunos_sparc_64", "Solaris (SPARC, 64 bit)" },
            { "hpux_risc", "HP-UX (PA-RISC)" },
            { "hpux_itanium", "HP-UX (Itanium)" },
            { "OS/2", "OS/2" },
            { "Cannot connect to IIA Display Message", "The target computer {0} could not be reached through remote access." },
            { "Target login error", "The user ID or password is not valid on the target computer {0}." },
            { "Target admin required", "The user {0} does not have administrator authority on the target computer." },
            { "OsMismatch Display Message", "The operating system of the target computer does not match the operating system of the task." },
            { "Rxa other iia in use", "The IBM Installation Agent on the target computer {0} is in use by another deployment and is stopped." },
            { "run_agent_setup_program", "Target computer {0}: running the agent setup program {1}" },
            { "run_agent_cleanup_program", "Target computer {0}: running the agent cleanup program {1}" },
            { "rmi_client_url", "Installation agent URL: {0}" },
            { "SATTitle", "support framework" },
            { "IncorrectSatVersion", "The deployment package {1} does not fit the version of the installed {0}." },
            { "PackageInstallSuccess", "The deployment package {0} was extracted." },
            { "hostname CredentialsTask option", "  -hostname <host name of the target computer>" },
            { "userid CredentialsTask option", "  -userId <user ID on the target computer>" },
            { "password CredentialsTask option", "  -password <password of that user>" },
            { "replace prompt", "Replace an existing deployment package" },
            { "user programs root prompt", "Directory of the user programs" },
            { "Startup Checkpoint Abort Launch Title", "Startup check failed" },
            { "Startup Checkpoint Prompt User Title", "Startup check" },
            { "Startup Checkpoint Progress Dialog Title", "Startup checks" },
            { "Startup Checkpoint Progress Dialog Message", "Running the startup checks..." } };

    /**
     * Holds the merged table once getContents has built it, and stays null until then. The field
     * is static, so every instance of this class shares one cached array. The field has package
     * access, so code in the same package can read it, or set it back to null to force a rebuild
     * on the next call. It is volatile so that a thread reading a non-null value also sees the
     * rows that were filled in before the reference was stored.
     */
    static volatile Object[][] contents = null;

    /**
     * Combines the super class with the local keysets
     */

    @Override
    public Object[][] getContents() {
        // The merge runs only while the cache is empty. No lock guards this check. Two threads
        // that arrive together while it is null may each build their own array, each assign it,
        // and the last assignment stays. Because both arrays are built from the same sources,
        // either result holds the same pairs. If any step below throws, for example because
        // super.getContents() returns null, the field stays null and the next call tries the whole
        // merge again.
        if (contents == null) {
            // Sizes the result to hold every parent pair plus every local pair, and gives each row
            // two slots. Example: a parent returning 3 pairs and a local table of 2 rows gives new
            // Object[5][2]. If both sources are empty, the result is a zero-length array. That
            // array is still non-null, so it is cached and the merge is not repeated.
            Object[][] merged = new Object[super.getContents().length + getResources().length][2];
            // The first loop fills rows 0 through parent length minus 1 with the parent's pairs,
            // in the parent's order. super.getContents() is called again on each pass, both for
            // the bound and for each element read. The copy therefore assumes the parent returns
            // an array of the same length and content on every call during the merge.
            for (int i = 0; i < super.getContents().length; i++) {
                // Copies the parent's key into column 0. Only the reference is copied, so the
                // merged row is a new two-slot array that points at the same key object.
                merged[i][0] = super.getContents()[i][0];
                // Copies the parent's value into column 1, again by reference. Writing to a merged
                // row later does not touch the parent's row arrays, but the objects in them are
                // shared.
                merged[i][1] = super.getContents()[i][1];
            }
            // The second loop appends the local table after the parent pairs and keeps its order
            // from top to bottom. The merge never checks for repeated keys. A key that appears in
            // both sources, or twice in the local table, becomes two separate rows. Which of those
            // rows a lookup ends up using depends on the code that reads the array.
            for (int i = 0; i < getResources().length; i++) {
                // Each local row is shifted down by the parent's length, so it starts right after
                // the last parent row. Continuing the example with 3 parent pairs, local row 0
                // lands at index 3, and local row 1 lands at index 4, the last slot of the
                // five-row array.
                merged[i + super.getContents().length][0] = getResources()[i][0];
                // Copies the local value by reference. The html, {n}-marked and plain strings all
                // pass through unchanged, with no parsing or formatting here.
                merged[i + super.getContents().length][1] = getResources()[i][1];
            }
            // The array is stored in the field only after every row has been filled. The write is
            // volatile, so a thread that later sees a non-null contents also sees complete rows.
            // Another thread can never see a partly filled array through this field.
            contents = merged;
        }
        // Returns the cached array itself, not a copy. A caller that writes into a row or replaces
        // a row changes what every later call and every other instance sees, because the cache is
        // static.
        return contents;
    }

    /**
     * Returns the array with the local keysets
     */
    private static Object[][] getResources() {
        // Hands back the static resources table directly. getContents uses this accessor for both
        // the length and every element of the local pairs. The returned array is the live table,
        // so changes made through it would alter the local rows that the merge copies, but only
        // until the cache has been built.
        return resources;
    }

}
