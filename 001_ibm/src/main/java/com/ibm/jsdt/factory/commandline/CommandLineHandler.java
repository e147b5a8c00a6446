package com.ibm.jsdt.factory.commandline;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.BundleMaker;
import com.ibm.jsdt.factory.base.Factory;
import com.ibm.jsdt.factory.bean.BeanFactoryHandler;
import com.ibm.jsdt.productdef.AixCommandLine;
import com.ibm.jsdt.productdef.AntCommandLine;
import com.ibm.jsdt.productdef.ConfigCommandLine;
import com.ibm.jsdt.productdef.CustomCommandLine;
import com.ibm.jsdt.productdef.IbmICommandCommandLine;
import com.ibm.jsdt.productdef.IimCommandLine;
import com.ibm.jsdt.productdef.InstallTPWSCommandLine;
import com.ibm.jsdt.productdef.IssCommandLine;
import com.ibm.jsdt.productdef.JavaCommandLine;
import com.ibm.jsdt.productdef.PkgCommandLine;
import com.ibm.jsdt.productdef.RpmCommandLine;
import com.ibm.jsdt.productdef.TarCommandLine;

import java.util.HashMap;
import java.util.Map;

/**
 * The base XML SAX handler for command line based elements. All command
 * line handlers shall extend this class.
 */
public abstract class CommandLineHandler extends BeanFactoryHandler {
    private static final String copyright = "(C) Copyright Example Corporation 2001, 2005. ";

    private boolean waitFor = true;

    /** The CLW class to use */
    private String commandType;

    /** The CLW success type to use */
    private int successType = 0;

    /** The map of CLW class names */
    private Map commandMap;

    /** The map of CLW method names */
    protected Map attributeMethodMap;

    /** Debug mode */
    private boolean debug = false;

    /** The current stage we're working on */
    private String stage = "main";

    /** Index of the current argument */
    private int currentArgNum = -1;

    /** Counter for environment variable numbers */
    private int envNum = 0;

    /** Determines if the unpacked directory is prepended to the command */
    private boolean prependUnpacked = true;

    /** The available types of success checking */
    private String[] successTypes = { "returncode", "logstring", "registry", "tagfile", "ignore" };

    /** Set if we succeeded */
    private static boolean setSuccess = false;

    /** Set if we're failing */
    private static boolean setError = false;

    private boolean programNameSpecified = false;
    /** Index of the next ant target */
    private int antTargetCount = 0;

    /**
     * This holds the data of the current argument while it is being joined
     * with the following one.
     */
    private String previousData = "";

    /**
     * Custom constructor
     * 
     * @param buildController
     * @param factory
     */
    public CommandLineHandler(BuildController buildController, Factory factory) {
        super(buildController, factory);
    }

    /**
     * Handle method does a little extra work before calling the super handler.
     */
    public void handle(boolean isStartTag, String elementName) {
        TraceLogger.getInstance().trace(new Object[] { new Boolean(isStartTag), elementName });

        // Exactly one of success and error being set is reported and ends the build.
        if (getSuccess() ^ getError()) {
            JSDTMessage msg = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
                    "logMessage63",
                    "CommandLineHandler",
                    1,
                    new String[] { getSuccess() ? new String("Error") : new String("Success") });
            msg.setExitFlag(true);
            MessageDisplayer.displayMessage(msg);
        }

        super.handle(isStartTag, elementName);
    }

    /**
     * Handles special <code>iss</code> and <code>installshield</code> tags' default tags
     */
    private void handleIssDefaults() {
        // When programName is absent, InstallShield elements run setup.exe. They check success by
        // log string (index 1) unless successType is given.
        if (!isProgramNameSpecified())
            setExecutable("setup.exe");

        if (getAttributeValue(getCurrentElement(), "successType") == null) {
            setSuccessType(getSuccessTypes()[1]);
        }
    }

    /**
     * This will process the command type.
     * <p>
     * This method is an attribute handling method though it is not called from handleAttributes.
     * 
     * @param elementName
     */
    public void processCommandType(String elementName) {

        // Set the name of the command
        getWorker().setCommandClass((Class) getCommandMap().get(getCommandType()));
        // iss, installshield and rpm may omit programName. Every other type must set it, or an
        // exit message is shown. A programName on rpm is rejected separately in
        // evaluateAttributes.
        if (!(getCommandType().equals("iss"))
                && !(getCommandType().equals("installshield"))
                && !getCommandType().equals("rpm")) {
            if (!isProgramNameSpecified()) {
                JSDTMessage msg = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
                        "logMessage70",
                        "CommandLineHandler",
                        1,
                        new String[] { "programName", getCommandType() });
                msg.setExitFlag(true);
                MessageDisplayer.displayMessage(msg);
            }
        } else if (getCommandType().equals("iss") ||
                getCommandType().equals("installshield")) {
            handleIssDefaults();
        }

    }

    /**
     * Return the commandType value, read in lower case from the <code>type</code>
     * attribute of the current element on first use.
     * 
     * @return the <code>commandType</code>
     */
    protected String getCommandType() {
        // The type attribute must be present. Its lowercased value is cached for the life of the
        // handler, so it is read only once.
        if (commandType == null)
            commandType = getAttributeValue(getCurrentElement(), "type").toLowerCase();

        return commandType;
    }

    /**
     * This will simply add the name of the executable file/command.
     * 
     * @param cmdName
     */
    public void setExecutable(String cmdName) {
        // java and deploytpws commands use four argument indices in addJavaClass. The command
        // name then drops everything from ".class" on, so "Main.class" becomes "Main". tar,
        // package and ant name the file their tool is run on, and their command lines pass it
        // themselves. Other non-InstallShield types also write the "<cmd>" placeholder as an
        // argument, which uses one index.
        if (getCommandType().equals("java") ||
                getCommandType().equals("deploytpws")) {
            addJavaClass(cmdName);
            int classPos = cmdName.indexOf(".class");
            addCommandName((classPos == -1) ? cmdName : cmdName.substring(0, classPos));
        } else if (getCommandType().equals("iss")
                || getCommandType().equals("installshield")
                || getCommandType().equals("tar")
                || getCommandType().equals("package")
                || getCommandType().equals("ant")) {
            addCommandName(cmdName);
        } else {
            addCommandName(cmdName);
            addArgument("<cmd>", false);
        }
    }

    /**
     * This maps XML attribute names to methods of this class that take the attribute value. It is
     * built once, and the field is protected so subclasses can add entries.
     */
    public Map getAttributesMethodMap() {

        if (attributeMethodMap == null) {
            attributeMethodMap = new HashMap();

            attributeMethodMap.put("wait", "setWait");
            attributeMethodMap.put("externalCommand", "setExternalCommand");
            attributeMethodMap.put("successType", "setSuccessType");
            attributeMethodMap.put("debug", "setDebug");
            attributeMethodMap.put("programName", "setExecutable");
            attributeMethodMap.put("logFile", "addLogFileName");
            attributeMethodMap.put("responseFile", "addRspFileName");
            attributeMethodMap.put("timeout", "setTimeout");
            attributeMethodMap.put("classpath", "setClassPath");
            attributeMethodMap.put("muIDName", "setMuIDName");
            attributeMethodMap.put("muTypeName", "setMuTypeName");
            attributeMethodMap.put("muTypeNamespace", "setMuTypeNamespace");
            attributeMethodMap.put("muIDRoot", "setMuIDRoot");
            attributeMethodMap.put("artifactType", "setArtifactType");
            attributeMethodMap.put("artifactAddress", "setArtifactAddress");
            attributeMethodMap.put("doesReboot", "setDoesReboot");
            attributeMethodMap.put("executeReboot", "setExecuteReboot");
            attributeMethodMap.put("type", "processCommandType");
            attributeMethodMap.put("includeAnt", "setIncludeAnt");
            attributeMethodMap.put("adminInstall", "setAdminInstall");
            attributeMethodMap.put("saveFile", "setSaveFile");
        }

        return attributeMethodMap;
    }

    /**
     * This will actually read the attributes that have been set when a custom named element is read.
     * 
     * <p>
     * This method is called once the attributes from the xml [have|should] be set into the properties list.
     * 
     * @param currentElementName
     */
    public void evaluateAttributes(String currentElementName) {
        // an rpm command must not specify a program name
        if (getCommandType().equals("rpm") && isProgramNameSpecified()) {
            JSDTMessage msg = MessageManager.getPopulatedJMO("logMessage87",
                    "CommandLineHandler",
                    1);
            msg.setExitFlag(true);
            MessageDisplayer.displayMessage(msg);
        }

        // The reboot check runs after the rpm check, once the attributes are set.
        checkForReboot();
    }

    /**
     * This will check for the <code>doesReboot</code> attribute and validate it against the success type.
     * <p>
     * If <code>doesReboot</code> is true, then the <code>successType</code> must be set to ignore.
     */
    private void checkForReboot() {
        // A rebooting command cannot be checked for success. When successType is absent,
        // doesReboot forces it to ignore. Any other explicit value is an exit error, and
        // doesReboot is never allowed on preDeploymentChecker.
        boolean doesReboot = attributeIsTrue(getAttributeValue(getCurrentElement(), "doesReboot"));
        String successType = getAttributeValue(getCurrentElement(),
                "successType");

        if (doesReboot) {
            if (getCurrentElement().equals("preDeploymentChecker")) {
                JSDTMessage msg = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
                        "cantBeTrue",
                        "CommandLineHandler",
                        1,
                        new String[] { "doesReboot", "preDeploymentChecker" });
                msg.setExitFlag(true);
                MessageDisplayer.displayMessage(msg);
            } else if (successType == null) {
                this.setSuccessType("ignore");
            } else if (!successType.equals("ignore")) {
                JSDTMessage msg = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
                        "requiredForReboot",
                        "CommandLineHandler",
                        1,
                        new String[] { "successType", "ignore" });
                msg.setExitFlag(true);
                MessageDisplayer.displayMessage(msg);
            }
        }
    }

    /**
     * A new empty map is returned on each call, so there are no element start methods.
     */
    public Map getElementStartMethodMap() {
        return new HashMap();
    }

    /**
     * The ant targets of the program are the data of its target elements, the rpm files of an rpm
     * program those of its rpmPackage elements.
     */
    public Map getElementDataMethodMap() {
        Map elementDataMethodMap = new HashMap();
        elementDataMethodMap.put("target", "addAntTarget");
        elementDataMethodMap.put("rpmPackage", "addRpmPackage");
        return elementDataMethodMap;
    }

    /**
     * Adds an rpm file of the program's files to install; only an rpm program has rpmPackages.
     * 
     * @param rpmPackage the name of the rpm file
     */
    public void addRpmPackage(String rpmPackage) {
        // For rpm the arguments are written as install_main_rpm0, install_main_rpm1, ...
        if (!getCommandType().equals("rpm")) {
            JSDTMessage msg = MessageManager.getPopulatedJMO("logMessage93", "CommandLineHandler", 1);
            msg.setExitFlag(true);
            MessageDisplayer.displayMessage(msg);
        }
        addArgument(rpmPackage, false);
    }

    /**
     * Adds an ant target to run, when its isChecked attribute is true.
     * 
     * @param target the name of the target
     */
    public void addAntTarget(String target) {
        // With stage main the targets are written as install_main_ant_target0, ..._ant_target1, ...
        if (attributeIsTrue(getAttributeValue("target", "isChecked"))) {
            writeProperty("install_" + getStage() + "_ant_target" + antTargetCount++, target);
        }
    }

    /**
     * Sets whether an IBM Installation Manager program installs as administrator.
     * 
     * @param adminInstall true or false
     */
    public void setAdminInstall(String adminInstall) {
        writeProperty("install_" + getStage() + "_admin_install", adminInstall);
    }

    /**
     * Sets the save file an IBM i command restores from.
     * 
     * @param saveFile the name of the save file
     */
    public void setSaveFile(String saveFile) {
        writeProperty("install_" + getStage() + "_save_file", saveFile);
    }

    /**
     * This will set the class name of the command to execute.
     * <p>
     * If the command type is not found, the custom task will be used.
     * 
     * @param commandTypeName
     */
    public void setCommandClassName(String commandTypeName) {

        // A null or unknown type falls back to custom. The lookup is lowercased, so "RPM" selects
        // RpmCommandLine.
        if (commandTypeName == null || !getCommandMap().containsKey(commandTypeName.toLowerCase()))
            commandTypeName = "custom";

        // Set the name of the command
        getWorker().setCommandClass((Class) getCommandMap().get(commandTypeName.toLowerCase()));
    }

    /**
     * Sets whether the worker waits for the command; anything other than
     * <code>false</code> means wait.
     * 
     * @param wait should we be waiting?
     */
    public void setWait(String wait) {
        // determine wait property
        if ((wait != null) && wait.equalsIgnoreCase("false"))
            getWorker().setWait(false);
        else
            getWorker().setWait(true);
    }

    /**
     * This is used to set the success mechanism for the command.
     * <p>
     * The worker's success type is set to the index of the matching entry in the
     * <code>successTypes</code> list; an unknown value leaves it unchanged.
     * 
     * @param value The value of the item in the XML file.
     */
    public void setSuccessType(String value) {
        int claSuccessType;

        // Default to return code
        if (value == null) {
            value = "returncode";
        }

        // The worker receives the position in successTypes, not the name: returncode 0, logstring
        // 1, registry 2, tagfile 3, ignore 4. Reordering that array changes the codes. Matching
        // ignores case, and a value with no match leaves the worker's type as it was.
        for (int loopCnt = 0; loopCnt < getSuccessTypes().length; loopCnt++) {
            if (getSuccessTypes()[loopCnt].equalsIgnoreCase(value)) {
                claSuccessType = loopCnt;
                getWorker().setSuccessType(claSuccessType);
                break;
            }
        }
    }

    /**
     * Returns the successTypes value.
     * 
     * @return the <code>successTypes</code>
     */
    protected String[] getSuccessTypes() {
        return successTypes;
    }

    /**
     * Returns a worker for the current element being processed.
     * 
     * @return worker in use
     */
    protected CommandLineWorker getWorker() {
        // The stage is copied only when the worker is created. A setStage after that does not
        // reach the worker.
        if (worker == null) {
            worker = getNewWorker();
            ((CommandLineWorker) worker).setStage(getStage());
        }

        return (CommandLineWorker) worker;
    }

    /**
     * Writes the property if both key and value are given.
     * 
     * @param prop The property key to write
     * @param value The property value
     */
    protected void writeProperty(String prop, String value) {
        // A null key or value writes nothing, so an absent attribute leaves no property behind.
        if ((prop != null) && (value != null)) {
            setProperty(prop, value);
        }
    }

    /**
     * This will set the debug flag depending on the <code>debug</code> flag.
     * 
     * @param debug value set in the XML file
     */
    public void setDebug(String debug) {
        // Anything other than "false", null included, turns debug on.
        if ((debug != null) && debug.equalsIgnoreCase("false"))
            this.debug = false;
        else
            this.debug = true;
    }

    /**
     * Set the amount of time in which the command must execute.
     * 
     * @param timeout amount of time before command times
     */
    public void setTimeout(String timeout) {
        getWorker().setTimeout(timeout);
    }

    /**
     * Set the class path the execute under.
     * 
     * @param classpath The class path to execute against
     */
    public void setClassPath(String classpath) {
        getWorker().setClassPath(classpath);
    }

    /**
     * Returns the debug value.
     * 
     * @return the <code>debug</code>
     */
    protected boolean isDebug() {
        return debug;
    }

    /**
     * Sets the stage.
     * 
     * @param stage The stage to set
     */
    protected void setStage(String stage) {
        // The stage is lowercased so property keys such as "install_main_arguments0" stay
        // consistent. A null stage throws.
        this.stage = stage.toLowerCase();
    }

    /**
     * Returns the stage.
     * 
     * @return The stage
     */
    protected String getStage() {
        return stage;
    }

    /**
     * This will populate the map of command names against their class names.
     * <p>
     * Based on these mapping, we get a handle to the respective worker.
     * 
     * @return command map
     */
    protected Map getCommandMap() {
        // Keys are lowercase to match getCommandType. "iss" and "installshield" share
        // IssCommandLine.
        if (commandMap == null) {
            commandMap = new HashMap();

            commandMap.put("aix", AixCommandLine.class);
            commandMap.put("config", ConfigCommandLine.class);
            commandMap.put("custom", CustomCommandLine.class);
            commandMap.put("installshield",
                    IssCommandLine.class);
            commandMap.put("deploytpws",
                    InstallTPWSCommandLine.class);
            commandMap.put("java", JavaCommandLine.class);
            commandMap.put("package", PkgCommandLine.class);
            commandMap.put("rpm", RpmCommandLine.class);
            commandMap.put("tar", TarCommandLine.class);
            commandMap.put("iss", IssCommandLine.class);
            commandMap.put("ant", AntCommandLine.class);
            commandMap.put("ibminstallationmanager", IimCommandLine.class);
            commandMap.put("ibmicommand", IbmICommandCommandLine.class);
            commandMap.put("ibmiprogram", IbmICommandCommandLine.class);
        }

        return commandMap;
    }

    /**
     * This will add the log file name to the command.
     * 
     * @param logFileName the name of the log file
     */
    public void addLogFileName(String logFileName) {
        // With the default stage this writes "install_main_logfile_name".
        String claLogFile = "install_" +
                this.getStage() +
                "_";
        writeProperty(claLogFile + "logfile_name", logFileName);
    }

    /**
     * Not surprisingly, this increases the current args number by one.
     */
    protected void updateCurrentArgNum() {
        // currentArgNum starts at -1, so the first argument written gets index 0.
        currentArgNum++;
    }

    /**
     * Returns the current arguments number
     * 
     * @return the current argument number
     */
    protected int getArgNum() {
        return currentArgNum;
    }

    /**
     * Returns the current env number, then increases it.
     * 
     * @return the environment number
     */
    protected int getEnvNum() {
        // This is a post-increment, so the first call returns 0.
        return envNum++;
    }

    /**
     * Builds the property key of the current argument; rpm commands use a different key.
     * 
     * @return argKey property key name
     */
    protected String getArgKey() {
        String instSt = "install_" + this.getStage() +
                "_";
        String retString;

        // rpm arguments use a different key stem. With stage main and index 2 this gives
        // "install_main_rpm2" instead of "install_main_arguments2".
        if (getCommandType().equals("rpm"))
            retString = instSt + "rpm";
        else
            retString = instSt + "arguments";

        retString += getArgNum();
        return retString;
    }

    /**
     * Will get the next key name, but because of the update it actually gets
     * the next key+1 name.
     * <p>
     * This number represents all the arguments including the command itself.
     * 
     * @return next argument param
     */
    protected String getNextArgKey() {
        // The index is incremented before the key is built, so the key names the new slot.
        updateCurrentArgNum();
        return getArgKey();
    }

    /**
     * This will actually put the new argument key in a properties value.
     * 
     * @param key The key to add
     */
    public void addArgumentKey(String key) {
        TraceLogger.getInstance().trace(new Object[] { key });
        // This uses getArgNum()+1 without incrementing, so the key is numbered for the argument
        // written next. It must therefore be called before the addArgument it pairs with. For
        // example, after arguments0, key1 pairs with arguments1.
        String keyStr = "install_" + this.getStage() + "_key" + (getArgNum() + 1);
        writeProperty(keyStr, key);
    }

    /**
     * This will put an argument into the argument file. At the time, I don't
     * know of a good way to check the argument for the presence of a key.
     * 
     * @param arg the argument that we want to be added
     * @param prependWithPrev should it be held and joined with the following argument
     */
    protected void addArgument(String arg, boolean prependWithPrev) {
        TraceLogger.getInstance().trace(new Object[] { arg, new Boolean(prependWithPrev) });
        // Text passed with prependWithPrev is held and uses no index. The next call with false
        // writes the joined text under a single new index and clears it. For example, "-D" held
        // and then "x=1" gives one property "-Dx=1". Held text is written only when a later call
        // passes false.
        if (prependWithPrev) {
            previousData += arg;
        } else if (previousData != "") {
            updateCurrentArgNum();
            writeProperty(getArgKey(), previousData + arg);
            previousData = "";
        } else {
            updateCurrentArgNum();
            writeProperty(getArgKey(), arg);
        }
    }

    /**
     * This will add a <code>java</code> command to the factory using the
     * <code>&lt;cp+&gt;</code> classpath and the given <code>className</code> name as the class to execute.
     * 
     * @param className The class to run
     */
    protected void addJavaClass(String className) {
        String pathSep = BundleMaker.SLASH;

        // strip off the .class if it's there.
        int classPos = className.indexOf(".class");
        className = (classPos == -1) ? className : className.substring(0, classPos);

        // Array initializers run left to right, so the four getNextArgKey calls take consecutive
        // indices and the array alternates key and value. From the starting index of -1 this gives
        // arguments0=<java>, arguments1=-classpath, arguments2=<cp+> and arguments3 holding the
        // class name.
        String[] ret = { getNextArgKey(), "<java>", getNextArgKey(), "-classpath", getNextArgKey(), "<cp+>",
                getNextArgKey(), className
        };

        TraceLogger.getInstance().trace(ret, true);

        getFactory().addJavaCommand(ret);
    }

    /**
     * This will add a command name property.
     * <p>
     * This name is taken from the <code>programName</code> attribute.
     * 
     * @param commandName
     */
    protected void addCommandName(String commandName) {
        TraceLogger.getInstance().trace(new Object[] { commandName });
        String claName = "install_" + this.getStage() +
                "_";
        writeProperty(claName + "command_name", commandName);
    }

    /**
     * This will set the response file name.
     * 
     * @param rspName the name of the response file
     */
    public void addRspFileName(String rspName) {
        TraceLogger.getInstance().trace(new Object[] { rspName });
        this.getWorker().setResponseFileName(rspName);
    }

    /**
     * This will set whether the command is an external command or not. An external
     * command is not prefixed with the unpacked directory.
     * 
     * @param external Should the command be executed as an external command
     */
    public void setExternalCommand(String external) {
        TraceLogger.getInstance().trace(new Object[] { external });
        // Only "true", in any case, marks the command external and stops the unpacked directory
        // being prepended. A null value throws.
        if (external.equalsIgnoreCase("true"))
            prependUnpacked = false;
        else
            prependUnpacked = true;

        getWorker().setUnpackedDirectoryPrepend(prependUnpacked);
    }

    /**
     * Not surprisingly, it returns whether we have a system command.
     * 
     * @return boolean
     */
    private boolean isSystemCommand() {
        return !prependUnpacked;
    }

    /**
     * Sets the state of success.
     * <p>
     * If one of the mechanisms to verify success returns properly, this should be set.
     * 
     * @param s success state
     */
    public void setSuccess(boolean s) {
        // setSuccess and setError are static, so every handler instance shares them. A value set
        // by one handler is seen by all others until it is set again.
        setSuccess = s;
    }

    /**
     * Returns whether we successfully completed.
     * 
     * @return true if we succeeded
     */
    public boolean getSuccess() {
        return setSuccess;
    }

    /**
     * Sets the state of the error.
     * <p>
     * If one of the mechanism for determining failure returns an error, this should be set
     * 
     * @param e
     */
    public void setError(boolean e) {
        setError = e;
    }

    /**
     * Returns the state of error
     * 
     * @return true if we are failing
     */
    public boolean getError() {
        return setError;
    }

    /**
     * This will return whether the <code>programName</code> attribute is set on the current element.
     * 
     * @return true if the program name has been specified
     */
    public boolean isProgramNameSpecified()
    {
        // This checks the raw attribute, not what setExecutable wrote, so the setup.exe default
        // does not make it true.
        return getAttributeValue(getCurrentElement(), "programName") != null;
    }

    /**
     * This will set the micro-install system id to uniquely identify the machine that the component was deployed to
     * 
     * @param idName - value to set as the id name
     */
    public void setMuIDName(String idName) {
        getWorker().setMuIDName(idName);

        // Set this particular log file!
        JSDTMessageLogger.setLogFileName("TPWS.log");
    }

    /**
     * This will set the name of the micro-install system id that uniquely identifies the machine that the component
     * was deployed to
     * 
     * @param typeName -- name of id
     */
    public void setMuTypeName(String typeName) {
        getWorker().setMuTypeName(typeName);
    }

    /**
     * This will set the namespace for the micro-install type
     * 
     * @param typeNameSpace the namespace
     */
    public void setMuTypeNamespace(String typeNameSpace) {
        getWorker().setMuTypeNamespace(typeNameSpace);
    }

    /**
     * This will set the micro-install system id name's root
     * 
     * @param idRoot the id root
     */
    public void setMuIDRoot(String idRoot) {
        getWorker().setMuIDRoot(idRoot);
    }

    public void setArtifactType(String artifactType) {
        getWorker().setArtifactType(artifactType);
    }

    public void setArtifactAddress(String address) {
        getWorker().setArtifactAddress(address);
    }

    public void setDoesReboot(String doesReboot) {
        TraceLogger.getInstance().trace(new Object[] { doesReboot });

        // setDoesReboot and setExecuteReboot each check the flag the other set on the worker. The
        // conflict is reported whichever attribute is processed second.
        if (getWorker().shouldExecuteReboot() && attributeIsTrue(doesReboot)) {
            JSDTMessage msg = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
                    "logMessage148",
                    "CommandLineHandler",
                    1,
                    new String[] { "executeReboot", "doesReboot", getCurrentElement() });
            msg.setExitFlag(true);
            MessageDisplayer.displayMessage(msg);
        } else {
            getWorker().setDoesReboot(attributeIsTrue(doesReboot));
        }
    }

    public void setExecuteReboot(String executeReboot) {
        TraceLogger.getInstance().trace(new Object[] { executeReboot });

        if (getWorker().doesReboot() && attributeIsTrue(executeReboot)) {
            JSDTMessage msg = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
                    "logMessage148",
                    "CommandLineHandler",
                    1,
                    new String[] { "executeReboot", "doesReboot", getCurrentElement() });
            msg.setExitFlag(true);
            MessageDisplayer.displayMessage(msg);
        } else {
            getWorker().setExecuteReboot(attributeIsTrue(executeReboot));
        }
    }

    public void setIncludeAnt(String includeAnt) {
        // The same flag controls both including Ant and adding the Java home to the environment.
        getWorker().setIncludeAnt(attributeIsTrue(includeAnt));
        getWorker().setAddJavaHomeToEnvironment(attributeIsTrue(includeAnt));

        //If includeAnt is set to true and the ant we are about to run
        //is for IRU, we do not want to use the user's .antrc file, so we set
        //the no config flag
        if (attributeIsTrue(includeAnt) && isProgramNameSpecified() && getAttributeValue("programName").equals("iru_ant/bin/ant")) {
            this.addArgument("--noconfig", false);
        }
    }
}
