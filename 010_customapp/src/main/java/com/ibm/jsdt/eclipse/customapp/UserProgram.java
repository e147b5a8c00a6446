package com.ibm.jsdt.eclipse.customapp;

import com.ibm.jsdt.eclipse.main.ConstantStrings;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a single user program in a Custom Application
 */
public class UserProgram {

    public static final String copyright = "(C) Copyright Example Vendor 2007, 2009."; //$NON-NLS-1$

    /** The default installation time. */
    public static final int DEFAULT_INSTALLATION_TIME = 15;

    /** The default timeout. */
    public static final int DEFAULT_TIMEOUT = 30;

    /**
     * This has no default. isMain, isEntry and isExit call equals on it, so it must be set before
     * they are used.
     */
    private String executionType;

    private String programType;

    private String programName;

    private List<String> programArguments;

    // The arguments text used for display.
    private String programArgumentsForDisplay;

    private List<String> javaClasspathEntries;

    /**
     * The XML builder writes "searchMessageId" and "escapeMessage" as "logString". "escapeMessage"
     * also makes it emit a fixed error log message.
     */
    private String successType = "returnCode"; // return code is the default //$NON-NLS-1$

    private List<String> successStrings;

    private List<String> errorStrings;

    private List<AntInstallTarget> antInstallTargets;

    private int installationTime = DEFAULT_INSTALLATION_TIME;

    private int timeout = DEFAULT_TIMEOUT;

    // default is true - used only by iim installs
    private boolean iimAdminInstall = true;

    /**
     * @return the executionType
     */
    public String getExecutionType() {
        return executionType;
    }

    /**
     * @param executionType the executionType to set
     */
    public void setExecutionType(String executionType) {
        this.executionType = executionType;
    }

    /**
     * @return true if this program is the main install
     */
    public boolean isMain() {
        return (getExecutionType().equals("mainProgram")); //$NON-NLS-1$
    }

    /**
     * @return true if this program is the entry program
     */
    public boolean isEntry() {
        return (getExecutionType().equals("entryProgram")); //$NON-NLS-1$
    }

    /**
     * @return true if this program is the exit program
     */
    public boolean isExit() {
        return (getExecutionType().equals("exitProgram")); //$NON-NLS-1$
    }
  
    /**
     * @return the programName
     */
    public String getProgramName() {
        // A null name reads as "". Each call stores the converted value back into the field, so
        // the getter changes state.
        if (programName == null) {
            programName = ""; //$NON-NLS-1$
        }
        programName = ConstantStrings.convertWideFormToAscii(programName);
        return programName;
    }

    /**
     * @param programName the programName to set
     */
    public void setProgramName(String programName) {
        this.programName = programName;
    }

    /**
     * @return the programArguments
     */
    public List<String> getProgramArguments() {
        // The list is created on first access and returned live, so callers add to it directly. A
        // null set here is replaced by an empty list on the next read.
        if (programArguments == null) {
            programArguments = new ArrayList<String>();
        }
        return programArguments;
    }

    /**
     * @param programArguments the programArguments to set
     */
    public void setProgramArguments(List<String> programArguments) {
        this.programArguments = programArguments;
    }

    
    /**
     * @return programArgumentsForDisplay.
     */
    public String getProgramArgumentsForDisplay() {
        // A null display text reads as "", separately from the argument list.
        return (programArgumentsForDisplay == null ? "" : programArgumentsForDisplay); //$NON-NLS-1$
    }

    /**
     * @param programArgumentsForDisplay
     */
    public void setProgramArgumentsForDisplay(String programArgumentsForDisplay) {
        this.programArgumentsForDisplay = programArgumentsForDisplay;
    }

    /**
     * @return the javaClasspathEntries
     */
    public List<String> getJavaClasspathEntries() {
        if (javaClasspathEntries == null) {
            javaClasspathEntries = new ArrayList<String>();
        }
        return javaClasspathEntries;
    }

    /**
     * @param javaClasspathEntries the javaClasspathEntries to set
     */
    public void setJavaClasspathEntries(List<String> javaClasspathEntries) {
        this.javaClasspathEntries = javaClasspathEntries;
    }

    /**
     * @return the successType
     */
    public String getSuccessType() {
        return successType;
    }

    /**
     * @param successType the successType to set
     */
    public void setSuccessType(String successType) {
        this.successType = successType;
    }

    /**
     * @return the successStrings
     */
    public List<String> getSuccessStrings() {
        if (successStrings == null) {
            successStrings = new ArrayList<String>();
        }
        return successStrings;
    }

    /**
     * @param successStrings the successStrings to set
     */
    public void setSuccessStrings(List<String> successStrings) {
        this.successStrings = successStrings;
    }

    /**
     * @return the errorStrings
     */
    public List<String> getErrorStrings() {
        if (errorStrings == null) {
            errorStrings = new ArrayList<String>();
        }
        return errorStrings;
    }

    /**
     * @param errorStrings the errorStrings to set
     */
    public void setErrorStrings(List<String> errorStrings) {
        this.errorStrings = errorStrings;
    }

    /**
     * @return the antInstallTargets
     */
    public List<AntInstallTarget> getAntInstallTargets() {
        if (antInstallTargets == null) {
            antInstallTargets = new ArrayList<AntInstallTarget>();
        }
        return antInstallTargets;
    }

    /**
     * @param antTargets the antInstallTargets to set
     */
    public void setAntInstallTargets(List<AntInstallTarget> antTargets) {
        this.antInstallTargets = antTargets;
    }

    /**
     * @return the installationTime
     */
    public int getInstallationTime() {
        return installationTime;
    }

    /**
     * @param installationTime the installationTime to set
     */
    public void setInstallationTime(int installationTime) {
        this.installationTime = installationTime;
    }

    /**
     * @return the programType
     */
    public String getProgramType() {
        // A null type reads as "", so none of the is...Program checks match and no XML type is
        // found for it.
        return (programType == null ? "" : programType); //$NON-NLS-1$
    }

    /**
     * @param programType the programType to set
     */
    public void setProgramType(String programType) {
        this.programType = programType;
    }

    /**
     * @return the iimAdminInstall
     */
    public boolean isIimAdminInstall() {
        return iimAdminInstall;
    }

    /**
     * @param iimAdminInstall the iimAdminInstall to set
     */
    public void setIimAdminInstall(boolean iimAdminInstall) {
        this.iimAdminInstall = iimAdminInstall;
    }

    /**
     * @return true if this is an IBM i program
     */
    public boolean isIbmiProgram() {
        // These type keys must match the keys in UserProgramXmlBuilder's type map, which turns
        // them into XML type names.
        return getProgramType().equals("customapp_ibmi_program_program_type"); //$NON-NLS-1$
    }

    /**
     * @return true if this is an IBM i command program
     */
    public boolean isIbmiCommandProgram() {
        return getProgramType().equals("customapp_ibmi_command_program_type"); //$NON-NLS-1$
    }
    
    /**
     * @return true if this is a java program
     */
    public boolean isJavaProgram() {
        return getProgramType().equals("customapp_java_program_type"); //$NON-NLS-1$
    }

    /**
     * @return true if this is an ant program
     */
    public boolean isAntProgram() {
        return getProgramType().equals("customapp_ant_program_type"); //$NON-NLS-1$
    }

    /**
     * @return true if this is an ismp program
     */
    public boolean isIsmpProgram() {
        return getProgramType().equals("customapp_ismp_program_type"); //$NON-NLS-1$
    }

    /**
     * @return true if this is an iim program
     */
    public boolean isIimProgram() {
        return getProgramType().equals("customapp_iim_program_type"); //$NON-NLS-1$
    }

    /**
     * @return true if this is an system command program
     */
    public boolean isSystemCommandProgram() {
        // A system command program maps to the same XML type as the other type. Only the
        // externalCommand attribute tells them apart.
        return getProgramType().equals("customapp_system_command_program_type"); //$NON-NLS-1$
    }

    /**
     * @return true if this is an other program
     */
    public boolean isOtherProgram() {
        return getProgramType().equals("customapp_other_program_type"); //$NON-NLS-1$
    }

    
    /**
     * @return the timeout
     */
    public int getTimeout() {
        return timeout;
    }

    /**
     * @param timeout the timeout to set
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
    
}  // end class UserProgram
