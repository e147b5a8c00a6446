package com.ibm.jsdt.common;

import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.main.MainManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

public abstract class InvocationOptionsHandler extends Base {

    private static final String copyright = "(C) Copyright IBM Corporation 2001, 2005. ";

    private String invocationDescription = new String();
    private String logFileName = null;
    private HashMap optionsMap;
    private HashMap promptOptionsDataMap = null;
    private HashMap additionalOptionsDataMap = null;
    private HashMap binaryWrapperIdOptionsDataMap = null;
    private HashMap processMap = null;
    private static BufferedReader stdinReader = null;
    /**
     * The prompt text is resolved once, when the instance is created.
     */
    private InvocationOptionData additionalOptionData = new InvocationOptionData("", -1, false, getResourceString("additional options prompt"));
    /**
     * This option data is static, so all instances share it.
     */
    private static InvocationOptionData promptOptionData = new InvocationOptionData("none",0,false,false);
    private Object optionsObject;

    public static final String splash = "splash_on";
    protected static final String prompt = "prompt";
    public static final String configurationFileOption = "configurationFileName";
    public static final String silentOption = "silent";
    public static final String SOLUTION_FILE_OPTION = "solutionFileName";
    public static final String ADDITIONAL_OPTIONS = "additionalOptions";
    protected Vector optionsDescriptions;
    protected static final String questionMark = "?";

    private static final String version = "version";

    private final static int IGNORE_NUMBER_OF_ARGUMENTS = -1;

    protected static final String binaryWrapperPathOption = "binaryWrapperPath";
    public static final String ISIT_HOME_OPTION = "solutionEnablerHome";
    public static final String LOGFILE_OPTION = "logFileName";

    private boolean displayUsageOptionEnabled = false;
    private boolean displayUsagePermitted = true;

    private boolean areAdditionalOptionsProcessed = false;

    protected static final String BINARY_WRAPPER_ID_OPTION = "binaryWrapperId";
    
    protected static final String ENABLE_SUPPORT_TRACE = "enableSupportFrameworkTrace";
    protected static final String ENABLE_SE_TRACE = "enableSolutionDeployerTrace";
    protected static final String SUPPORT_TRACE_FILE = "supportFrameworkTraceFile";
    protected static final String SE_TRACE_FILE = "solutionDeployerTraceFile";
    protected static final String SUPPORT_TRACE_FILE_SIZE = "maxSupportFrameworkTraceFileSize";
    protected static final String SE_TRACE_FILE_SIZE = "maxSolutionDeployerTraceFileSize";
    
    private TraceLogger traceLogger = TraceLogger.getInstance();

    public static final String SOLUTION_LAUNCHER_OPTION = "solutionLauncher";


    //Constructor
    public InvocationOptionsHandler(Object optionsObject) {
        this();
        setOptionsObject(optionsObject);
    }

    //Constructor
    public InvocationOptionsHandler() {
    }

    /**
    *  Prints the usage information; the passed arguments are ignored.
    */
    public void outputCorrectUsageMsg(String[] args) {
        outputCorrectUsageMsg();
    }

    private void outputCorrectUsageMsg() {
        System.out.println(getInvocationDescription());
        Vector optionsDescriptions = getOptionsDescriptions();
        for(int index = 0; index < optionsDescriptions.size(); index++)
            System.out.println(optionsDescriptions.elementAt(index));
        // The usage output ends with logMessage1, which has its exit flag set.
        JSDTMessage message = MessageManager.getPopulatedJMO((MessageAbstraction.RB_NAMES[0]), "logMessage1", "InvocationOptionsHandler", 1);
        message.setExitFlag(true);
        MessageDisplayer.displayMessage(message);
    }

    protected void outputErrorMessage(int messageNumber){
        outputErrorMessage(messageNumber, null);
    }

    protected void outputErrorMessage(int messageNumber, String details) {
        String messagePrefix = "logMessage";
        if(details == null)
            System.out.println(ResourceStringManager.getResourceString(messagePrefix + messageNumber, ResourceStringManager.mainManagerNLS()));
        else
            System.out.println(ResourceStringManager.getResourceString(messagePrefix + messageNumber, ResourceStringManager.mainManagerNLS(),details));

        // When pausing is on, the method waits for one byte of input (the Enter key). A read
        // failure is ignored.
        if (MainManager.getMainManager().getPause()){
            System.out.println(ResourceStringManager.getResourceString("press enter to continue",ResourceStringManager.mainManagerNLS()));
            try {
                System.in.read();
            } catch (IOException e) {
            }
        }
    }

    /**
     *  This method processes the options and their values provided on the
     *  command line, validating each option and storing it in the process map.
     */
    public void processCommandlineOptions(String[] args){
        int startIndex = 0;
        // The log file name is applied before the loop, ahead of any validation message.
        if(getLogFileName() != null)
            JSDTMessageLogger.setLogFileName(getLogFileName());
        while(startIndex < args.length)
        {
            if(!args[startIndex].startsWith("-"))
            {
                outputErrorMessage(66);
                outputCorrectUsageMsg();
            }
            // The leading "-" is dropped and the name is lowercased, so the match against the
            // option map is case-insensitive; every key in that map is stored in lowercase.
            String option = args[startIndex].substring(1).toLowerCase();
            int index = startIndex + 1;
            // An option's values are all the following arguments up to the next one that starts
            // with "-". For {"-supportFrameworkTraceFile", "t.log",
            // "-enableSupportFrameworkTrace"} the option is "supportframeworktracefile", its
            // values are {"t.log"}, and startIndex moves to 2.
            while(index < args.length && !args[index].startsWith("-"))
                index++;
            // The value count is index - startIndex - 1, which is zero for a flag that has no
            // values.
            String[] values = new String[index - startIndex - 1];
            //Creating a string array of values for the passed option
            for(int valueCounter = 1; valueCounter < (index - startIndex); valueCounter++)
                values[valueCounter - 1] = args[startIndex + valueCounter];
            startIndex = index;
            validateOption(option, values);
            // If an option is repeated, the later occurrence replaces the earlier values in the
            // map.
            getProcessMap().put(option,values);
        }
    }

    /**
     * Prompts the user for the values of an option, or for additional options
     * which are then processed like command line options.
     */
    public void processUserPromptedOptions(InvocationOptionData optionData, String key, boolean areAdditionalOptionsSpecified){
        try {
            System.out.print(optionData.getPromptString());
            if (stdinReader == null)
                stdinReader = new BufferedReader(new InputStreamReader(System.in));
            BufferedReader commandLineBufferReader = stdinReader;
        //Users may enter multiple values for a single option,
        //separated by blank spaces on the same line
            String commandLine = commandLineBufferReader.readLine();
            if (commandLine == null)
                commandLine = "";
            // The default delimiters split on whitespace, so several values can go on one line. An
            // empty line yields an empty array.
            StringTokenizer CLTokens = new StringTokenizer(commandLine);
            String[] allParams = new String[CLTokens.countTokens()];
            int index = 0;
            while(CLTokens.hasMoreTokens())
            {
                allParams[index] = CLTokens.nextToken();
                index++;
            }
            if(!areAdditionalOptionsSpecified){
                validateOption(key, allParams);
                getProcessMap().put(key,allParams);
            } else {  //If the user has specified additional options then pass it to the processCommandLineOptions
                // Entered additional options are parsed exactly like command-line arguments, so
                // each option must begin with "-".
                processCommandlineOptions(allParams);
            }
        } catch(IOException io) {
            JSDTMessageLogger.logMessage("",io);
            io.printStackTrace();
        }

        // This is set from the argument even when reading failed, and it is overwritten on every
        // call.
        areAdditionalOptionsProcessed = areAdditionalOptionsSpecified;
    }

    /**
     * This method invokes the command line validation, if a known command line option and
     * its value is given then, this method calls the methods associated with these options
     * and passes it the value. It also prompts the user for required options if the '-prompt'
     * is specified.
     */
    public void processOptions(String[] args){
        processCommandlineOptions(args);
        HashMap processMap = getProcessMap();
        Set keySet;
        Iterator keyIter;
        Map.Entry entry;
        boolean areAdditionalOptions = false;
        keySet = getInvocationOptionsHandlerMethodMap().entrySet();
        keyIter = keySet.iterator();
        // Prompting happens only when "-prompt" was given.
        boolean promptUser = processMap.get(InvocationOptionsHandler.prompt) != null;
        while(keyIter.hasNext()){
            entry =  (Map.Entry)keyIter.next();
            // Once any registered key equals additionalOptions (ignoring case), the flag stays
            // true for the rest of the loop.
            areAdditionalOptions = areAdditionalOptions ? areAdditionalOptions : entry.getKey().toString().equalsIgnoreCase(InvocationOptionsHandler.ADDITIONAL_OPTIONS);
            InvocationOptionData optionData = (InvocationOptionData)entry.getValue();
            if(optionData.getRequired()){
                String optionKey = entry.getKey().toString();
                String[] allParams = (String[]) processMap.get(optionKey);
                if(allParams == null)
                    if(promptUser)
                        processUserPromptedOptions(optionData, optionKey,false);
                    else {
                        // A missing required option is not reported when "-?" or "-version" was
                        // given, so help and version work without the required options.
                        if(processMap.get(questionMark) == null && processMap.get(version) == null)
                        {
                            outputErrorMessage(67, optionKey);
                            outputCorrectUsageMsg();
                        }
                    }
            }
        }
        // Additional options are prompted for only if an earlier call with additional options has
        // not already run. The flag reflects only the most recent processUserPromptedOptions call.
        if(!areAdditionalOptionsProcessed)
            if(promptUser && areAdditionalOptions)
                processUserPromptedOptions(additionalOptionData,InvocationOptionsHandler.ADDITIONAL_OPTIONS,true);

        //This loop only calls the option methods associated with the passed
        //command line option.
        keySet = processMap.entrySet();
        keyIter = keySet.iterator();

        while(keyIter.hasNext()){
            entry = (Map.Entry)keyIter.next();
            String[] value = (String[])entry.getValue();
            String key = entry.getKey().toString();
            InvocationOptionData id = (InvocationOptionData)getInvocationOptionsHandlerMethodMap().get(key);
            //If the option requires processing
            if(id.getProcessOption())
                processOption(key, value, id);
        }

        // Usage is printed after all handlers have run. The "?" handler only sets the flag, and
        // setDisplayUsagePermitted(false) suppresses the output.
        if(isDisplayUsageOptionEnabled())
            outputCorrectUsageMsg();

    }

    private void processOption(String methodName, String[] value, InvocationOptionData id){
        Class optionsObjectClass = getOptionsObject().getClass();

        Object methodObject = null;

        try {
            // The handler is looked up by name with a single String[] parameter. Wrapping the
            // value in Object[] passes the whole array as one argument.
            Method method = optionsObjectClass.getMethod(id.getArgumentMethod(),value.getClass());
            method.invoke(getOptionsObject(), new Object[] {value});
        } catch(NoSuchMethodException nsme) {
            // Fall back to a handler method on this class
            Class thisClass = getClass();
            try {
                Method method = thisClass.getMethod(id.getArgumentMethod(), value.getClass());
                method.invoke(this, new Object[] {value});
            }
            catch (Exception e1) {
                JSDTMessageLogger.logMessage(5, true, true, e1,id.getArgumentMethod() + "," + thisClass);
            }
        } catch(Exception e) {
            JSDTMessageLogger.logMessage(5, true, true, e, id.getArgumentMethod() + "," + optionsObjectClass);
        }
    }

    /**
     *  This method verifies the validity of the passed options by checking if its
     *  supported and also verifies if appropriate number of argumnets, if given, has
     *  been specified.
     */
    protected void validateOption(String currentOption, String[] values){
        InvocationOptionData id = (InvocationOptionData)getInvocationOptionsHandlerMethodMap().get(currentOption);

        if(id == null)
        {
            // An empty option name comes from a bare "-" argument.
            if(currentOption.length() != 0)
                outputErrorMessage(64, currentOption);
            else
                outputErrorMessage(68);
            outputCorrectUsageMsg();
        }
        // The count is checked only for options that are processed. IGNORE_NUMBER_OF_ARGUMENTS
        // (-1) accepts any count. For example, "-supportFrameworkTraceFile" with no value expects
        // 1, gets 0, and reports message 65 with "supportframeworktracefile,1,0".
        if(id.getProcessOption() && id.getNumberOfArguments() != values.length && id.getNumberOfArguments() != IGNORE_NUMBER_OF_ARGUMENTS)
        {
            // A single value where a different count is expected, for example one value given to a
            // zero-argument flag, uses message 69 instead.
            if(values.length == 1)
                outputErrorMessage(69, currentOption + "," + id.getNumberOfArguments());
            else
                outputErrorMessage(65, currentOption + "," + id.getNumberOfArguments() + "," + values.length);
            outputCorrectUsageMsg();
        }
    }

    /**
     * This method sets whether the usage is permitted to be displayed to the user.
     */
    public void setDisplayUsagePermitted(boolean displayUsagePermitted){
        this.displayUsagePermitted = displayUsagePermitted;

    }

    /**
     * This method returns whether the usage is permitted to be displayed to the user.
     */
    private boolean isDisplayUsagePermitted(){
        return displayUsagePermitted;

    }

    /**
     * This method enables the usage being displayed to the user.
     */
    public void enableDisplayUsage(String[] commandLine){
        setDisplayUsageOptionEnabled(true);
    }
    /**
     * This method sets whether the help option was used to request the usage information.
     */
    public void setDisplayUsageOptionEnabled(boolean  displayUsage){
        displayUsageOptionEnabled = displayUsage;
    }

    /**
     * This method returns whether the usage information should be displayed.
     */
    private boolean isDisplayUsageOptionEnabled(){
        return displayUsageOptionEnabled && isDisplayUsagePermitted();
    }

    // This method returns the Prompt Option Hashmap containing the prompt option.
   protected HashMap getPromptOptionDataMap() {
        if (promptOptionsDataMap == null) {
            promptOptionsDataMap = new HashMap();
            // Keys are lowercased so they match the lowercased names coming from the command line.
            promptOptionsDataMap.put((prompt).toLowerCase(), promptOptionData);
        }
        return promptOptionsDataMap;
    }

    // This method returns the Configuration File Option map.
    protected HashMap getConfigurationFileMap() {
        // A new map is built on each call, unlike the prompt, additional-option and
        // binary-wrapper-id maps, which are cached.
        HashMap map = new HashMap();
        map.put(configurationFileOption.toLowerCase(),new InvocationOptionData("setINIFileName",1));
        return map;
    }


    protected HashMap getAdditionalOptionDataMap() {
        if (additionalOptionsDataMap == null) {
            additionalOptionsDataMap = new HashMap();
            additionalOptionsDataMap.put((ADDITIONAL_OPTIONS).toLowerCase(), additionalOptionData);
        }
        return additionalOptionsDataMap;
    }
    // This method returns the Solution File Option map.
    protected HashMap getSuiteFileMap() {
        HashMap map = new HashMap();
        map.put(SOLUTION_FILE_OPTION.toLowerCase(),new InvocationOptionData("setSolutionFileName",1));
        return map;
    }
    // This method returns the Silent Option map.
    protected HashMap getSilentOptionMap() {
        HashMap map = new HashMap();
        map.put(silentOption.toLowerCase(),new InvocationOptionData("",0,false, false));
        return map;
    }
    // This method returns the Binary Wrapper Path Option map.
    protected HashMap getBinaryWrapperPathOptionMap() {
        HashMap map = new HashMap();
        map.put(binaryWrapperPathOption.toLowerCase(), new InvocationOptionData("setBinaryWrapperPath",1));
        return map;
}

    // This method returns the Binary Wrapper Id Options.
    protected HashMap getBinaryWrapperIdOptionMap() {
        if (binaryWrapperIdOptionsDataMap == null) {
            binaryWrapperIdOptionsDataMap = new HashMap();
            binaryWrapperIdOptionsDataMap.put(BINARY_WRAPPER_ID_OPTION.toLowerCase(),new InvocationOptionData("setBinaryWrapperId",1));
        }
        return binaryWrapperIdOptionsDataMap;
    }

    /**
    *
    * List of options and their method mapping
    */
    protected HashMap getInvocationOptionsHandlerMethodMap() {
        // The map is built once and then reused. Subclasses extend it by adding their own entries.
        if (optionsMap == null) {
            optionsMap = new HashMap();

            optionsMap.put ((InvocationOptionsHandler.questionMark), new InvocationOptionData("enableDisplayUsage"));
            optionsMap.put ((InvocationOptionsHandler.version), new InvocationOptionData("showBuildProperties"));
  
            optionsMap.put(ENABLE_SUPPORT_TRACE.toLowerCase(),new InvocationOptionData("enableSupportTrace",0, false, true));
            optionsMap.put(ENABLE_SE_TRACE.toLowerCase(),new InvocationOptionData("enableSolutionEnablerTrace",0, false, true));
            optionsMap.put(SUPPORT_TRACE_FILE.toLowerCase(),new InvocationOptionData("setSupportTraceFile", 1, false, true));
            optionsMap.put(SE_TRACE_FILE.toLowerCase(),new InvocationOptionData("setSolutionEnablerTraceFile", 1, false, true));
            optionsMap.put(SUPPORT_TRACE_FILE_SIZE.toLowerCase(),new InvocationOptionData("setSupportFrameworkTraceFileSize", 1, false, true));
            optionsMap.put(SE_TRACE_FILE_SIZE.toLowerCase(),new InvocationOptionData("setSolutionEnablerTraceFileSize", 1, false, true));

            optionsMap.put(SOLUTION_LAUNCHER_OPTION.toLowerCase(),new InvocationOptionData("setOneClick",0,false,true));
        }
        return optionsMap;
    }


    // This method returns a Vector throughout the Object that will hold all option descriptions.
    protected Vector getOptionsDescriptions(){
        if(optionsDescriptions == null) {
            optionsDescriptions = new Vector();
            optionsDescriptions.add(getResourceString("option description"));
            optionsDescriptions.add(getResourceString("display command help option", questionMark));
            optionsDescriptions.add(getResourceString("Enable Se Trace Desc", ENABLE_SE_TRACE));
            optionsDescriptions.add(getResourceString("Enable Support Trace Desc", ENABLE_SUPPORT_TRACE));
            optionsDescriptions.add(getResourceString("Se Trace File Desc", SE_TRACE_FILE));
            optionsDescriptions.add(getResourceString("Support Trace File Desc", SUPPORT_TRACE_FILE));
            optionsDescriptions.add(getResourceString("Max Se Trace Size Desc", SE_TRACE_FILE_SIZE));
            optionsDescriptions.add(getResourceString("Max Support Trace Size Desc", SUPPORT_TRACE_FILE_SIZE));
        }

        return optionsDescriptions;
    }

    public void setOptionsDescriptions(Vector optionsFromPD) {
        // Entries are appended after those built by getOptionsDescriptions.
        getOptionsDescriptions().addAll(optionsFromPD);
    }
    

    // This method returns the invocationDescription field.
    protected String getInvocationDescription(){
        return invocationDescription;
    }

    /**
     * The invocation description is the first line or set of lines that will be printed to the user on the screen
     * together with the usage information, followed by the possible options.
     */
    public void setInvocationDescription(String invocationDescription) {
        this.invocationDescription = invocationDescription;
    }

    public void setLogFileName(String fileName)
    {
        logFileName = fileName;
    }

    // This method returns the logFileName field.
    protected String getLogFileName()
    {
        return logFileName;
    }

    // This method returns the optionsObject field.
    protected Object getOptionsObject() {
        return optionsObject;
    }

    /**
     * This method is used to set the object that will actually do the work for the specified option selected by the user.
     */
    protected void setOptionsObject(Object optionsObject) {
        this.optionsObject = optionsObject;
    }

    // This process map is where the command line options are stored.
    protected HashMap getProcessMap()
    {
        if(processMap == null)
            processMap = new HashMap();
        return processMap;
    }
    
    /**Method to enable the support trace from the command line
     * @param commandLine not used
     */
    public void enableSupportTrace(String[] commandLine)
    {
        traceLogger.setSupportTraceEnabled(true);
        traceLogger.setSupportTraceEnabledOnCmdLine(true);
    }
    
    /**Method to enable the solution enabler trace from the command line
     * @param commandLine not used
     */
    public void enableSolutionEnablerTrace(String[] commandLine)
    {
        traceLogger.setSolutionEnablerTraceEnabled(true);
        traceLogger.setSolutionEnablerTraceEnabledOnCmdLine(true);
    }

    /**Method used to set the support trace file from the command line. Does a validation check to make sure the file name 
     * is valid
     * @param dataString the option values; the first one is the file name
     */
    public void setSupportTraceFile(String[] dataString)
    {
        TraceSettingsInputValidator validator = new TraceSettingsInputValidator();
        JSDTMessage supportFile;
        char illegalCharFound = 0;
        int i = 0;
        // validateFileName returns the char 0 for a valid name; otherwise it returns the offending
        // character, which is shown in the message.
        if((illegalCharFound = validator.validateFileName(dataString[i])) == 0)
        { 
            traceLogger.setSupportTraceFile(dataString[i]);
            traceLogger.setSupportFileSetOnCmdLine(true);
        } else {
            supportFile = MessageManager.getPopulatedJMO((MessageAbstraction.RB_NAMES[0]), "Invalid File Name Character", "JsdtTask", 1,new String[]{ResourceStringManager.getResourceString("Support Trace File", ResourceStringManager.mainManagerNLS()),illegalCharFound + ""}); 
            supportFile.setExitFlag(true);
            MessageDisplayer.displayMessage(supportFile);

        }
    }
    
    /**Method used to set the solution enabler trace file from the command line. Does a validation check to make sure the file name 
     * is valid
     * @param dataString the option values; the first one is the file name
     */
    public void setSolutionEnablerTraceFile(String[] dataString)
    {
        TraceSettingsInputValidator validator = new TraceSettingsInputValidator();
        JSDTMessage supportFile;
        char illegalCharFound = 0;
        int i = 0;
        if((illegalCharFound = validator.validateFileName(dataString[i])) == 0)
        {
            traceLogger.setSolutionEnablerTraceFile(dataString[i]);
            traceLogger.setSolutionEnablerFileSetOnCmdLine(true);
        } else {
            supportFile = MessageManager.getPopulatedJMO((MessageAbstraction.RB_NAMES[0]), "Invalid File Name Character", "JsdtTask", 1,new String[]{ResourceStringManager.getResourceString("Solution Enabler Trace File", ResourceStringManager.mainManagerNLS()),illegalCharFound + ""}); 
            supportFile.setExitFlag(true);
            MessageDisplayer.displayMessage(supportFile);
        }
    }
    
    /**Method used to set the support framework trace file size from the command line. Does a validation check to make sure the file size value given
     * is valid
     * @param dataString the option values; the first one is the file size
     */
    public void setSupportFrameworkTraceFileSize(String[] dataString)
    {
        TraceSettingsInputValidator validator = new TraceSettingsInputValidator();
        JSDTMessage supportFileSize;
        if(validator.validateFileSize(dataString[0]))
        {
            // parseInt runs only after validateFileSize has accepted the text.
            traceLogger.setMaxSupportTraceFileSize(Integer.parseInt(dataString[0]));
            traceLogger.setSupportFileSizeSetOnCmdLine(true);
        } else {
            supportFileSize = MessageManager.getPopulatedJMO((MessageAbstraction.RB_NAMES[0]), "Invalid File Size", "JsdtTask", 1,new String[]{dataString[0],MainManager.getMainManager().getResourceString("Support Trace File")});
            supportFileSize.setExitFlag(true);
            MessageDisplayer.displayMessage(supportFileSize);
        }
    }
    
    /**Method used to set the solution enabler trace file size from the command line. Does a validation check to make sure the file size value given
     * is valid
     * @param dataString the option values; the first one is the file size
     */
    public void setSolutionEnablerTraceFileSize(String[] dataString)
    {
        TraceSettingsInputValidator validator = new TraceSettingsInputValidator();
        JSDTMessage solutionEnablerFileSize;
        if(validator.validateFileSize(dataString[0]))
        {
            traceLogger.setMaxSolutionEnablerTraceFileSize(Integer.parseInt(dataString[0]));
            traceLogger.setSolutionEnablerFileSizeSetOnCmdLine(true);
        } else {
            solutionEnablerFileSize = MessageManager.getPopulatedJMO((MessageAbstraction.RB_NAMES[0]), "Invalid File Size", "JsdtTask", 1,new String[]{dataString[0],MainManager.getMainManager().getResourceString("Solution Enabler Trace File")});
            solutionEnablerFileSize.setExitFlag(true);
            MessageDisplayer.displayMessage(solutionEnablerFileSize);
        }
    }

    public void setOneClick(String[] commandLineOptions) { 
        MainManager.getMainManager().setOneClick(true); 
    }
}
