package com.ibm.jsdt.factory.commandline;

import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.factory.base.FactoryHandler;
import com.ibm.jsdt.factory.bean.BeanFactoryWorker;
import com.ibm.jsdt.productdef.CommandLineModel;
import com.ibm.jsdt.productdef.InstallTPWSCommandLine;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This class is responsible for preparing the CommandLine
 * objects which are set on the Factory.
 */
public class CommandLineWorker extends BeanFactoryWorker {
    
    /**
     * Copyright string.
     */
    private static final String copyright = "(C) Copyright Sample Vendor 2001, 2005. ";
    
    // Information passed by the handlers which will be used to build
    // or configure the CommandLine
    private CommandLineModel clm = null;
    private InstallTPWSCommandLine installTpwsClm = null;
    private Map methodMap = null;
    /**
     * Defaults below are what getCommandLine applies when no setter has been called: wait true,
     * timeout -1, empty classpath, prepend true.
     */
    private boolean waitFor = true;
    private Class commandClass;
    private String rspFileName;
    /** All response files, in the order given */
    private ArrayList<String> rspFileNames = new ArrayList<String>();
    /**
     * Held in seconds; stays -1 until setTimeout is called.
     */
    private int timeout = -1;
    private boolean serializationFlag = true;
    private String classpath = "";
    private boolean prependUnpacked = true;
    private boolean doesReboot;
    private boolean executeReboot;
    private ArrayList programArgumentVariableNames;
    private boolean includeAnt;
    private boolean addJavaHomeToEnvironment;
    
    private int successType;
    private String stage;

    /**
     * InstallTPWS attributes; any left unset are passed on as null by storeInstallTPWSAttributes.
     */
    private String muIDName = null;
    private String muTypeName = null;
    private String muTypeNamespace = null;
    private String muIDRoot = null;
    private String artifactType = null;
    private String artifactAddress = null;

    /**
     * The standard constructor.
     * 
     * @param factoryHandler
     */
    public CommandLineWorker( FactoryHandler factoryHandler ) {
        super( factoryHandler );
    }
    
    /**
     * Find the commands to set on the Factory object
     * 
     * @param none
     * @return none
     */
    public void doWork() {
	    // Runs the Factory setter chosen for the current stage, then checks argument variable
	    // names and passes the Ant settings to the Factory. An unknown or unset stage returns
	    // before either check.
	    TraceLogger.getInstance().trace();
        // setStage lowercases the stage before this lookup. A null stage also gets null from
        // HashMap.get and returns early.
        String stageName = (String) getMethodMap().get( getStage() );
        if( stageName == null ) {return;}
        Class thisClass = this.getClass();
        Method stageMethod = null;
        try {
            Object[] nullArgs = new Object[0];
            // A null parameter list finds only a public method with no parameters, so each stage
            // method must stay public and parameterless. Exceptions it throws arrive wrapped and
            // are reported with the exit flag set.
            stageMethod = thisClass.getMethod( stageName, (Class[]) null );
            stageMethod.invoke( this, nullArgs );
        } catch ( Exception e ) {
            JSDTMessage msg = MessageManager.getPopulatedJMO("logMessage2", "CommandLineWorker", 1);
            msg.setDetails( e );
            msg.setExitFlag(true);
            MessageDisplayer.displayMessage(msg);
        }
        
        // Reached even when the stage method failed, because the catch does not return.
        verifyProgramArgumentVariableNames();

        getFactory().setIncludeAnt(shouldIncludeAnt(), shouldAddJavaHomeToEnvironment());
    }
    
    /**
     * Define what Factory method will be called for each stage.
     * 
     * @param none
     * @return Map
     */
    public Map getMethodMap() {
        // Keys must equal the lowercased stage names the handlers set. Values must name public
        // no-argument methods of this class, and the compiler cannot check them.
        if( methodMap == null ) {
            methodMap = new HashMap();
            methodMap.put( "predeployment_checker", "setVersionChecker" );
            methodMap.put( "entry", "setEntry" );
            methodMap.put( "main", "setMain" );
            methodMap.put( "exit", "setExit" );
        }
        return methodMap;
    }
    
    /** Methods used to call proper Factory method using reflection */
    public void setVersionChecker() {
        // Each stage setter hands the Factory the same cached command line.
        getFactory().setVersionCheckerProgram( getCommandLine() );
    }
    public void setEntry() {
        getFactory().setInstallEntryProgram( getCommandLine() );
    }
    public void setMain() {
        getFactory().setInstallMainProgram( getCommandLine() );
    }
    public void setExit() {
        getFactory().setInstallExitProgram( getCommandLine() );
    }
    
    /**
     * Obtain the current CommandLine which is being prepared by
     * the Handlers.  If this CommandLine is an InstallTPWSCommandLine,
     * pass this to <code>storeInstallTPWSAttributes<code>.
     * 
     * @param none
     * @return CommandLineModel
     */
    protected CommandLineModel getCommandLine() {
        // Built once from commandClass through its single String constructor, which gets the
        // bundle name. If construction fails, clm stays null and construction is tried again on
        // the next call.
        if( clm == null ) {
            Class commandLineQualifiedClass = getCommandClass();
            CommandLineModel commandLine = null;
            try {
                Constructor constructor = commandLineQualifiedClass.getConstructor( new Class[] {"".getClass()} );
                String[] arguments = new String[] {getBundleName()};
                commandLine = (CommandLineModel) constructor.newInstance( arguments );
            } catch ( Exception e ) {
                JSDTMessage msg = MessageManager.getPopulatedJMO("logMessage2", "CommandLineWorker",1);
                msg.setDetails( e );
                msg.setExitFlag(true);
                MessageDisplayer.displayMessage(msg);
            }
            clm = commandLine;
        }
        // Settings are applied on every call, so setter values changed after the first call still
        // reach the cached object.
        clm.setWaitBoolean( shouldWait() );
        clm.setSuccessType( getSuccessType() );
        clm.setResponseFileName( getResponseFileName() );
        clm.setResponseFileNames( rspFileNames );
        clm.setTimeoutSeconds( getTimeout() );
        clm.extendClassPath( getClassPath() );
        clm.setUnpackedDirectoryPrepending( shouldPrependUnpackedDirectory() );
        clm.setDoesReboot( doesReboot() );
        clm.setExecuteReboot( shouldExecuteReboot() );
        clm.setAddJavaHomeToEnvironment(shouldAddJavaHomeToEnvironment());
        // clm is replaced by the instance cached in installTpwsClm. From then on both fields refer
        // to the same object, and later calls configure it directly.
        if( clm instanceof InstallTPWSCommandLine ) {
            if( installTpwsClm == null ) { installTpwsClm = (InstallTPWSCommandLine) clm; }
            clm = storeInstallTPWSAttributes( getInstallTPWSCommandLine() );
        }
        return clm;
    }

    /**
     * Obtain the current CommandLine as an InstallTPWSCommandLine so that
     * we can insert the InstallTPWS-specific attributes defined by the
     * handler.
     * 
     * @param none
     * @return InstallTPWSCommandLine
     */
    protected InstallTPWSCommandLine getInstallTPWSCommandLine() {
        // Creates its own instance the same way getCommandLine does. A commandClass that is not an
        // InstallTPWSCommandLine fails the cast and is reported like any other construction error.
        if( installTpwsClm == null ) {
            InstallTPWSCommandLine commandLine = null;
            Class commandLineQualifiedClass = getCommandClass();
            try {
                Constructor constructor = commandLineQualifiedClass.getConstructor( new Class[] {"".getClass()} );
                String[] arguments = new String[] {getBundleName()};
                commandLine = (InstallTPWSCommandLine) constructor.newInstance( arguments );
            } catch ( Exception e ) {
                JSDTMessage msg = MessageManager.getPopulatedJMO("logMessage2", "CommandLineWorker", 1);
                msg.setDetails( e );
                msg.setExitFlag(true);
                MessageDisplayer.displayMessage(msg);
            }
            installTpwsClm = commandLine;
        }
        return installTpwsClm;
    }
    
    public CommandLineModel storeInstallTPWSAttributes( InstallTPWSCommandLine command ) {
        // All six attributes are copied whether set or not; unset ones are passed as null.
        command.setMuIDName( getMuIDName() );
        command.setMuTypeName( getMuTypeName() );
        command.setMuTypeNamespace( getMuTypeNamespace() );
        command.setMuIDRoot( getMuIDRoot() );
        command.setArtifactType( getArtifactType() );
        command.setArtifactAddress( getArtifactAddress() );
        return command;
    }
    
    /** Methods used to set/query attributes of the CommandLine */
    public void setWait( boolean wait ) {
        waitFor = wait;
    }
    private boolean shouldWait() {
        return waitFor;
    }

    public void setSuccessType(int _successType){
    	successType = _successType;
    }

    private int getSuccessType(){
    	return successType;
    }

    public void setStage(String _stage){
    	// Lowercased so the lookup in getMethodMap ignores case. A null stage throws
    	// NullPointerException here.
    	stage = _stage.toLowerCase();
    }

    private String getStage(){
		return stage;
	}

    /**
     * Set the class which will be used to create the CommandLine.
     * 
     * @param clazz
     */
    public void setCommandClass( Class clazz ) {
        commandClass = clazz;
    }
    private Class getCommandClass() {
        return commandClass;
    }
    
    /**
     * Sets the name of the response file used by the CommandLineModel.
     */
    public void setResponseFileName( String name ) {
        rspFileName = name;
        rspFileNames.add(name);
    }
    protected String getResponseFileName() {
        return rspFileName;
    }
    
    /** Timeout is specified in minutes; convert to seconds */
    protected int getTimeout() {
        return timeout;
    }
    public void setTimeout( String text ) {
        // Minutes become seconds, e.g. "5" gives 300. Non-numeric text throws
        // NumberFormatException. The value is kept even when not positive. Zero, negative input,
        // or a product past the int range is reported with the exit flag set; for example,
        // 35791395 minutes wraps negative.
        timeout = Integer.parseInt(text) * 60;
        if(timeout <= 0) {
            String keyValue = "";
            // The stage must already be set here, or this throws NullPointerException.
            if (getStage().equals("entry")) {
                keyValue = "logMessage52";
            } else if (getStage().equals("main")) {
                keyValue = "logMessage53";
            } else if (getStage().equals("exit")) {
                keyValue = "logMessage54";
            }
            JSDTMessage msg = MessageManager.getPopulatedJMO(keyValue, "CommandLineWorker", 1);
            msg.setExitFlag(true);
            MessageDisplayer.displayMessage(msg);
        }
    }
    
    /**
     * Sets the classpath that will be used to launch the program.
     */
    public void setClassPath( String path ) {
        classpath = path;
    }
    protected String getClassPath() {
        return classpath;
    }
    
    /**
     * Sets the boolean which will be used to determine whether the
     * unpacked directory will be prepended to the program classpath.
     */
    public void setUnpackedDirectoryPrepend( boolean toPrepend ) {
        prependUnpacked = toPrepend;
    }
    protected boolean shouldPrependUnpackedDirectory() {
        return prependUnpacked;
    }

    /**
     * The next series of methods set the attributes needed
     * for the InstallTPWS command line
     */
    public void setMuIDName( String name ) {
        muIDName = name;
    }
    protected String getMuIDName() {
        return muIDName;
    }

    public void setMuTypeName( String name ) {
        muTypeName = name;
    }
    protected String getMuTypeName() {
        return muTypeName;
    }

    public void setMuTypeNamespace( String name ) {
        muTypeNamespace = name;
    }
    protected String getMuTypeNamespace() {
        return muTypeNamespace;
    }

    public void setMuIDRoot( String name ) {
        muIDRoot = name;
    }
    protected String getMuIDRoot() {
        return muIDRoot;
    }

    public void setArtifactType( String type ) {
        artifactType = type;
    }
    protected String getArtifactType() {
        return artifactType;
    }

    public void setArtifactAddress( String address ) {
        artifactAddress = address;
    }
    protected String getArtifactAddress() {
        return artifactAddress;
    }
    
    /**
     * Sets whether the executable program will result in a system reboot.
     */
    public void setDoesReboot( boolean rebootBoolean ) {
        doesReboot = rebootBoolean;
    }
    protected boolean doesReboot() {
        return doesReboot;
    }
    
    /**
     * Sets whether the reboot, if one is called for by this program,
     * should take place.
     */
    public void setExecuteReboot( boolean reboot ) {
        executeReboot = reboot;
    }
    protected boolean shouldExecuteReboot() {
        return executeReboot;
    }
    
    /**
     * This list is used to verify that any substitutions requested
     * at command-line substrings in this program exist in the set
     * of all variable names.
     */
    protected ArrayList getProgramArgumentVariableNames() {
        // Created on first use. Duplicates are kept, and each one is checked.
        if( programArgumentVariableNames == null ) {
            programArgumentVariableNames = new ArrayList();
        }
        return programArgumentVariableNames;
    }
    protected void addProgramArgumentVariableName( String varName ) {
        getProgramArgumentVariableNames().add( varName );
    }
    protected void verifyProgramArgumentVariableNames() {
    	TraceLogger.getInstance().trace();
        // Every collected name must appear among the application's variable names. Each missing
        // one produces its own message with the exit flag set, and an empty list checks nothing.
        ArrayList allNames = getFactory().getApplicationVariableNames();
        ArrayList programVariableNames = getProgramArgumentVariableNames();
        for( Iterator it = programVariableNames.iterator(); it.hasNext(); ) {
            String programVarName = (String) it.next();
            if( !allNames.contains( programVarName ) ) {
                JSDTMessage msg = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "logMessage171", "CommandLineWorker", 1, new String[]{programVarName});
                msg.setExitFlag(true);
                MessageDisplayer.displayMessage(msg);
            }
        }
    }
    
    public boolean shouldAddJavaHomeToEnvironment() {
        return this.addJavaHomeToEnvironment;
    }
    
    public void setAddJavaHomeToEnvironment( boolean add ) {
        this.addJavaHomeToEnvironment = add;
    }
    
    public boolean shouldIncludeAnt() {
        return this.includeAnt;
    }
    
    public void setIncludeAnt(boolean b) {
        this.includeAnt = b;
    }

    /** 
     * Returns the {@link Class} object associated with the specified class name.
     * 
     * @param clazz (String) Name of the class.
     * @return (Class) The actual {@link Class}.
     */
    static Class classForName(String clazz) {
        // Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so
        // callers need no throws clause.
        try {
            return Class.forName(clazz);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
