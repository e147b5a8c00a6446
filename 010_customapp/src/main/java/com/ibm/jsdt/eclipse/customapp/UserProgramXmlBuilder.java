package com.ibm.jsdt.eclipse.customapp;

import com.ibm.jsdt.productdef.IbmIToolboxCommandCall;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class creates an xml string representing a program.
 * 
 */
public class UserProgramXmlBuilder {

    public static final String copyright = "(C) Copyright Example Vendor 2007, 2010."; //$NON-NLS-1$

    /**
     * Indentation for child elements inside the responseFiles, logMessages and targets blocks.
     */
    private static final String EIGHT_SPACES = "        "; //$NON-NLS-1$

    private CustomAppInfo customAppInfo;

    private LinkedHashMap<String, String> attributeLineMap;

    private HashMap<String, String> programMap;

    private String programElement;

    private UserProgram userProgram;

    
    /**
     * Constructs a new instance based on the supplied data
     * 
     * @param cai the CustomAppInfo
     * @param prog the UserProgram
     * @param element the name of the element in the XML doc for this program
     */
    public UserProgramXmlBuilder(CustomAppInfo cai, UserProgram prog, String element) {
        setCustomAppInfo(cai);
        setUserProgram(prog);
        setProgramElement(element);
    }

    
    /**
     * Returns the XML of this program as an InputStream
     * 
     * @return the stream
     */
    public InputStream getUserProgramAsStream() {
        try {
            // "UTF8" is a standard Java charset name. The fallback uses the platform default
            // charset.
            return new ByteArrayInputStream(getXmlString().getBytes("UTF8")); //$NON-NLS-1$
        } catch (Exception e) {
            return new ByteArrayInputStream(getXmlString().getBytes());
        }
    }

    
    /**
     * Returns this program's XML as a string
     * 
     * @return this program's XML as a string
     */
    private String getXmlString() {
        StringBuilder xmlSb = new StringBuilder();
        // The start tag stays open so that each attribute can go on its own line as key="value"
        // before the closing ">".
        xmlSb.append("<").append(getProgramElement()).append(CustomAppUtils.NEW_LINE); //$NON-NLS-1$
        String tmpKey = null;
        String tmpValue = null;
        // The map keeps insertion order, so attributes appear in the order they were added. The
        // first key carries the four-space indent.
        for (Map.Entry<String, String> tmpEntry : getAttributeLineMap().entrySet()) {
            tmpKey = tmpEntry.getKey();
            tmpValue = tmpEntry.getValue();
            xmlSb.append(tmpKey).append("=").append(tmpValue).append(CustomAppUtils.NEW_LINE); //$NON-NLS-1$
        }
        xmlSb.append(">").append(CustomAppUtils.NEW_LINE); //$NON-NLS-1$
        // Each block is followed by a newline even when empty, so empty blocks leave blank lines.
        xmlSb.append(getArgumentBlockString()).append(CustomAppUtils.NEW_LINE);
        xmlSb.append(getResponseFileBlockString()).append(CustomAppUtils.NEW_LINE);
        xmlSb.append(getLogMessageXmlString()).append(CustomAppUtils.NEW_LINE);
        xmlSb.append(getAntTargetXmlString()).append(CustomAppUtils.NEW_LINE);
        xmlSb.append("</").append(getProgramElement()).append(">"); //$NON-NLS-1$ //$NON-NLS-2$
        return xmlSb.toString();
    }

    /**
     * Creates the map that represents this program's element and all of the associated attributes
     * 
     * @return the map of element line to attributes
     */
    private LinkedHashMap<String, String> getAttributeLineMap() {
        // The map is built once per builder, so later changes to the UserProgram are not
        // reflected.
        if (attributeLineMap == null) {
            attributeLineMap = new LinkedHashMap<String, String>();
            // Backslashes become forward slashes, so "C:\setup\run.exe" gives "C:/setup/run.exe".
            // Pattern.quote and quoteReplacement keep replaceAll from reading them as regex
            // syntax.
            attributeLineMap.put("    programName", quote(getUserProgram().getProgramName().trim().replaceAll(Pattern.quote("\\"), Matcher.quoteReplacement("/")))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            attributeLineMap.put("installTime", quote(String.valueOf(getUserProgram().getInstallationTime()))); //$NON-NLS-1$
            String successType = getUserProgram().getSuccessType();
            // Both of these success types are written to the XML as "logString".
            if (successType.equals("searchMessageId") || successType.equals("escapeMessage")) { //$NON-NLS-1$ //$NON-NLS-2$
                successType = "logString"; //$NON-NLS-1$
            }
            attributeLineMap.put("successType", quote(successType)); //$NON-NLS-1$
            attributeLineMap.put("timeout", quote(String.valueOf(getUserProgram().getTimeout()))); //$NON-NLS-1$
            attributeLineMap.put("type", quote(getXmlProgramType())); //$NON-NLS-1$
            // Set externalCommand if a system command program is selected
            if (getUserProgram().getProgramType().equals("customapp_system_command_program_type")) { //$NON-NLS-1$
                attributeLineMap.put("externalCommand", quote("true")); //$NON-NLS-1$ //$NON-NLS-2$
            }
            String cp = getJavaClassPath();
            // A classpath attribute appears only for Java programs with at least one entry.
            if (cp.length() > 0) {
                attributeLineMap.put("classpath", quote(cp)); //$NON-NLS-1$
            }
            // There is only an admin install if the type is IIM
            if (getXmlProgramType().equals("ibminstallationmanager")) { //$NON-NLS-1$
                attributeLineMap.put("adminInstall", (getUserProgram().isIimAdminInstall() ? quote("true") : quote("false"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            }
            if (getXmlProgramType().equals("ant")) { //$NON-NLS-1$
                attributeLineMap.put("includeAnt", quote("true")); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
        return attributeLineMap;
    }

    
    /**
     * Adds quotes to the supplied string
     * 
     * @param str the string
     * @return the string with quotes added
     */
    private String quote(String str) {
        return new StringBuilder("\"").append(escapeXml(str)).append("\"").toString(); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Replaces XML special characters in the supplied string with entity references
     * 
     * @param str the string
     * @return the string with special characters replaced
     */
    private String escapeXml(String str) {
        return str.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
    }

    
    /**
     * @return the customAppInfo
     */
    private CustomAppInfo getCustomAppInfo() {
        return customAppInfo;
    }

    
    /**
     * @param customAppInfo the customAppInfo to set
     */
    private void setCustomAppInfo(CustomAppInfo customAppInfo) {
        this.customAppInfo = customAppInfo;
    }

    
    /**
     * Returns the type of this program, as XML
     * 
     * @return the type of this program, as XML
     */
    private String getXmlProgramType() {
        if (programMap == null) {
            programMap = new HashMap<String, String>();
            programMap.put("customapp_java_program_type", "java"); //$NON-NLS-1$ //$NON-NLS-2$
            programMap.put("customapp_ismp_program_type", "installshield"); //$NON-NLS-1$ //$NON-NLS-2$
            programMap.put("customapp_iim_program_type", "ibminstallationmanager"); //$NON-NLS-1$ //$NON-NLS-2$
            programMap.put("customapp_ant_program_type", "ant"); //$NON-NLS-1$ //$NON-NLS-2$
            programMap.put("customapp_other_program_type", "custom"); //$NON-NLS-1$ //$NON-NLS-2$
            programMap.put("customapp_system_command_program_type", "custom"); //$NON-NLS-1$ //$NON-NLS-2$
            programMap.put("customapp_ibmi_command_program_type", "ibmicommand"); //$NON-NLS-1$ //$NON-NLS-2$
            programMap.put("customapp_ibmi_program_program_type", "ibmiprogram"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        // This returns null for any type not in the map, including the "" default. The program
        // type must therefore be one of these keys.
        return programMap.get(getUserProgram().getProgramType());
    }

    /**
     * Returns the block of argument XML as a string
     * 
     * @return the arguments block XML as a string
     */
    private String getArgumentBlockString() {
        StringBuilder argSb = new StringBuilder();
        List<String> args = getUserProgram().getProgramArguments();
        // The arguments are joined with no separator or escaping between them.
        if (args != null && !args.isEmpty()) {
            argSb.append("<arguments>"); //$NON-NLS-1$
            for (String arg : args) {
                argSb.append(arg);
            }
            argSb.append("</arguments>"); //$NON-NLS-1$
        }
        return argSb.toString();
    }

    
    /**
     * Returns the block of response file XML as a string
     * 
     * @return the response file block XML as a string
     */
    private String getResponseFileBlockString() {
        StringBuilder rspSb = new StringBuilder();
        CustomAppInfo cai = getCustomAppInfo();
        if (cai.getHasResponseFile()) {
            rspSb.append("<responseFiles>").append(CustomAppUtils.NEW_LINE); //$NON-NLS-1$
            // Only the file name is written. For example, "/tmp/app/setup.rsp" gives "setup.rsp".
            rspSb.append(EIGHT_SPACES).append("<responseFile>").append(escapeXml(new File(cai.getResponseFilePath()).getName())).append("</responseFile>"); //$NON-NLS-1$ //$NON-NLS-2$
            rspSb.append(CustomAppUtils.NEW_LINE);
            rspSb.append("</responseFiles>"); //$NON-NLS-1$
        }
        return rspSb.toString();
    }

    
    /**
     * Returns the block of log message XML as a string
     * 
     * @return the log message block XML as a string
     */
    private String getLogMessageXmlString() {
        StringBuilder sb = new StringBuilder();
        // The block is written when any success or error strings exist, or always when the success
        // type is "escapeMessage".
        if (!(getUserProgram().getSuccessStrings().isEmpty() && getUserProgram().getErrorStrings().isEmpty()) || (getUserProgram().getSuccessType().equals("escapeMessage"))) { //$NON-NLS-1$
            sb.append("    <logMessages>").append(CustomAppUtils.NEW_LINE); //$NON-NLS-1$
            // Under "escapeMessage" the configured strings are skipped. Only the toolbox escape
            // message constant is written, as an error.
            if (!getUserProgram().getSuccessType().equals("escapeMessage")) { //$NON-NLS-1$
                for (String str : getUserProgram().getSuccessStrings()) {
                    sb.append(EIGHT_SPACES).append("<logMessage type=\"success\">").append(escapeXml(str)).append("</logMessage>").append(CustomAppUtils.NEW_LINE); //$NON-NLS-1$ //$NON-NLS-2$
                }
                for (String str : getUserProgram().getErrorStrings()) {
                    sb.append(EIGHT_SPACES).append("<logMessage type=\"error\">").append(escapeXml(str)).append("</logMessage>").append(CustomAppUtils.NEW_LINE); //$NON-NLS-1$ //$NON-NLS-2$
                }
            } else {
                sb.append(EIGHT_SPACES).append("<logMessage type=\"error\">").append(IbmIToolboxCommandCall.ESCAPE_MSG).append("</logMessage>").append(CustomAppUtils.NEW_LINE); //$NON-NLS-1$ //$NON-NLS-2$
            }
            sb.append("    </logMessages>").append(CustomAppUtils.NEW_LINE); //$NON-NLS-1$
        }
        return sb.toString();
    }

    
    /**
     * Returns the ant install target XML block as a string
     * 
     * @return the ant install target XML block as a string
     */
    private String getAntTargetXmlString() {
        StringBuilder sb = new StringBuilder();
        // Targets are written only for ant programs that have at least one target. Unchecked
        // targets are still listed, with isChecked "false".
        if (getXmlProgramType().equals("ant") && !getUserProgram().getAntInstallTargets().isEmpty()) { //$NON-NLS-1$
            sb.append("    <targets>").append(CustomAppUtils.NEW_LINE); //$NON-NLS-1$
            AntInstallTarget tmpAit = null;
            for (Iterator<AntInstallTarget> it = getUserProgram().getAntInstallTargets().iterator(); it.hasNext();) {
                tmpAit = it.next();
                sb.append(EIGHT_SPACES).append(tmpAit.isChecked() ? "<target isChecked=\"true\">" : "<target isChecked=\"false\">").append(escapeXml(tmpAit.getName())).append("</target>").append(CustomAppUtils.NEW_LINE); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            }
            sb.append("    </targets>").append(CustomAppUtils.NEW_LINE); //$NON-NLS-1$
        }
        return sb.toString();
    }

    
    /**
     * Returns a string representing the full class path
     * 
     * @return the classpath
     */
    private String getJavaClassPath() {
        StringBuilder sb = new StringBuilder();
        if (getXmlProgramType().equals("java") && !getUserProgram().getJavaClasspathEntries().isEmpty()) { //$NON-NLS-1$
            for (Iterator<String> it = getUserProgram().getJavaClasspathEntries().iterator(); it.hasNext();) {
                sb.append(it.next());
                // The separator goes only between entries and follows the local platform. For
                // example, "a.jar" and "b.jar" give "a.jar:b.jar" where the separator is ":".
                sb.append(it.hasNext() ? File.pathSeparator : ""); //$NON-NLS-1$
            }
        }
        return sb.toString();
    }

    
    /**
     * @return the programElement
     */
    private String getProgramElement() {
        return programElement;
    }

    
    /**
     * @param programElement the programElement to set
     */
    private void setProgramElement(String programElement) {
        this.programElement = programElement;
    }

    
    /**
     * @return the userProgram
     */
    private UserProgram getUserProgram() {
        return userProgram;
    }

    
    /**
     * @param userProgram the userProgram to set
     */
    private void setUserProgram(UserProgram userProgram) {
        this.userProgram = userProgram;
    }
    
}  // end class UserProgramXmlBuilder
