package com.ibm.jsdt.common;

import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.productdef.Suite;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Class responsible for writing various marker sections to a user's log files.  Use JSDT Logging to write out this information.
 *
 */
public class LogMarkerFactory extends Base {

    /**
     * The copyright string
     */
    //CHECKSTYLE:OFF
    public static final String copyright = "(C) Copyright IBM Corporation 2009, 2010."; //$NON-NLS-1$

    /**
     * Line of asterisks to surround a block of text meant to be highlighted in marker blocks
     */
    public static final String ASTERISK_LINE = "/**********************************************************************************************************************/"; //$NON-NLS-1$

    /**
     * A single space character
     */
    public static final String SPACE = " "; //$NON-NLS-1$
    //CHECKSTYLE:ON

    /**
     * The build id, looked up on first use.
     */
    private String buildId;

    /**
     * Get the build id for this version of the Installation Tool
     *
     * @return the build id
     */
    public String getBuildId() {
        // The value is cached after the first non-null lookup. A null result is looked up again on
        // the next call.
        if (buildId == null) {
            buildId = new BuildPropertiesAccessor().getBuildId();
        }

        return buildId;
    }

    /**
     * Print the startup message based on the arguments passed in.
     *
     * @param args the arguments passed into the instance
     * @return String the formatted startup message
     */
    public String getStartupMessage(String[] args) {
        String operation = null;
        // Starts empty so the first argument is never treated as the value of a flag.
        String prevArg = ""; //$NON-NLS-1$
        boolean stopAgent = false;
        for (String arg : args) {
            // The argument right after "-task" (any case) is taken as the operation, and a later
            // "-task" overrides an earlier one. If "-task" is the last argument, operation stays
            // null.
            if (prevArg.equalsIgnoreCase("-task")) { //$NON-NLS-1$
                operation = arg;
            } else if (prevArg.equalsIgnoreCase("installationAgent") && arg.equalsIgnoreCase("-stop")) { //$NON-NLS-1$//$NON-NLS-2$
                stopAgent = true;
            }
            prevArg = arg;
        }

        List<String> lines = new ArrayList<String>();
        boolean isAgent = operation != null && operation.equalsIgnoreCase("installationAgent"); //$NON-NLS-1$

        if (isAgent) { // display agent-specific startup message

            // Stopping the agent adds no lines, so the returned message is an empty string.
            if (!stopAgent) {
                SatInstanceData sat = new SatInstanceData(true);

                lines.add(getResourceString("ibm deployment agent")); //$NON-NLS-1$

                //user consumable build id

                lines.add(getResourceString("isat_build", new String[] {getBuildId() })); //$NON-NLS-1$

                //computer alias
                String tmp = getResourceString("computer_alias_entry", new String[] { "" }); //$NON-NLS-1$//$NON-NLS-2$
                // Aligns continuation lines of the alias list under the value: the width is the
                // label text before the first colon plus 2, so a 14-character label gives 16
                // spaces. The localized entry must contain a colon, or substring(0, -1) throws.
                int pad = tmp.substring(0, tmp.indexOf(":")).length() + 2; //$NON-NLS-1$
                StringBuilder padSb = new StringBuilder();
                for (int i = 0; i < pad; i++) {
                    padSb.append(SPACE);
                }
                lines.add(getResourceString("computer_alias_entry", new String[] { sat.getComputerAliases(padSb.toString()) })); //$NON-NLS-1$

                //operating system info
                lines.add(getResourceString("operating_system_entry", new String[] { System.getProperty("os.name") })); //$NON-NLS-1$ //$NON-NLS-2$

                //invocation
                lines.add(getResourceString("startup_command", new String[] { MainManager.getMainManager().getInvocation(args) })); //$NON-NLS-1$

                //java info string
                lines.add(getResourceString("java_version_entry", new String[] { sat.getJavaVersioningInfo() })); //$NON-NLS-1$
            }
        } else {

            lines.add(getResourceString("starting_", getResourceString("isat_name"))); //$NON-NLS-1$ //$NON-NLS-2$

            if (operation != null && !operation.equalsIgnoreCase("installationAgent")) { //$NON-NLS-1$
                lines.add(getResourceString("isat_operation", new String[] {operation })); //$NON-NLS-1$
            }

            //user consumable build id
            lines.add(getResourceString("isat_build", new String[] {getBuildId() })); //$NON-NLS-1$

            //invocation
            lines.add(getResourceString("startup_command", new String[] { MainManager.getMainManager().getInvocation(args) })); //$NON-NLS-1$

            //java info string
            lines.add(getResourceString("java_version_entry", new String[] { new SatInstanceData().getJavaVersioningInfo() })); //$NON-NLS-1$
        }

        // Agent output is plain trimmed lines. Everything else is framed with asterisk lines above
        // and below.
        return isAgent ? getMarkerBlock(lines) : getAsteriskMarkerBlock(lines, true, true);
    }

    /**
     * The fully formatted section (with surrounding asterisks, if applicable) are included with each message to highlight areas of interest to support. This is used in various
     * places in the jsdt (e.g. user invokes the jsdt, user program begins, user program ends, etc).
     *
     * @param lines   - the list of text lines to display between the markers
     * @param begin   - if true, this is the first content of a new block, so write out the ASTERISK_LINE first
     * @param end   - if true, this is the last of a block
     * @return the string of the block, including all content lines and identifying markers.
     */
    private String getAsteriskMarkerBlock(final List<String> lines, final boolean begin, final boolean end) {

        StringBuilder sb = new StringBuilder();
        // An empty list yields an empty string, with no asterisk lines even when begin or end is
        // set.
        if (!lines.isEmpty()) {
            if (begin) {
                sb.append(CommonConstants.NEW_LINE);
                sb.append(ASTERISK_LINE);
                sb.append(CommonConstants.NEW_LINE);
            }

            for (Iterator<String> it = lines.iterator(); it.hasNext();) {
                String s = it.next();
                // Each content line is indented by one space inside the frame.
                sb.append(SPACE);
                sb.append(s);

                // Line breaks go only between lines. A begin-only block ends right after its text,
                // and an end-only block starts with its text, so output logged in between sits
                // inside one frame.
                if (it.hasNext()) {
                    sb.append(CommonConstants.NEW_LINE);
                }
            }

            if (end) {
                sb.append(CommonConstants.NEW_LINE);
                sb.append(ASTERISK_LINE);
                sb.append(CommonConstants.NEW_LINE);
            }
        }

        return sb.toString();
    }

    /**
     * The fully formatted section are included with each message to highlight areas of interest to support. This is used in various places in the jsdt to surround solution text.
     *
     * @param lines   - the list of text lines to display between the markers
     * @return the string of the block, including all content lines and identifying markers.
     */
    private String getMarkerBlock(final List<String> lines) {
        return getMarkerBlock(lines, true);
    }

    /**
     * The fully formatted section are included with each message to highlight areas of interest to support. This is used in various places in the jsdt to surround solution text.
     *
     * @param lines   - the list of text lines to display between the markers
     * @param trim   - if true, trim the string before returning.
     * @return the string of the block, including all content lines and identifying markers.
     */
    private String getMarkerBlock(final List<String> lines, final boolean trim) {

        StringBuilder sb = new StringBuilder();
        if (!lines.isEmpty()) {
            for (String s : lines) {
                sb.append(s);
                sb.append(CommonConstants.NEW_LINE);
            }
        }

        // Trimming drops the trailing line break and any leading or trailing whitespace of the
        // first and last lines. Untrimmed output keeps a line break after every line.
        return trim ? sb.toString().trim() : sb.toString();
    }

    /**
     * Get an asterisk marker block with the correct formatting to signal the start of user program logging to a text log
     *
     * @param productId the id of the product
     * @param targetComputer the target computer the user program is running on
     * @return the fully formatted user program logging marker text block
     */
    public String getBeginUserProgramMarker(final String productId, final String targetComputer) {

        List<String> lines = new ArrayList<String>();
        lines.add(getResourceString("begin user prog logging", new String[] {productId, targetComputer })); //$NON-NLS-1$
        return getAsteriskMarkerBlock(lines, true, false);
    }

    /**
     * Get an asterisk marker block with the correct formatting to signal the end of user program logging to a text log
     *
     * @param productId the id of the product
     * @param targetComputer the target computer the user program is running on
     * @return the fully formatted user program logging marker text block
     */
    public String getEndUserProgramMarker(final String productId, final String targetComputer) {

        List<String> lines = new ArrayList<String>();
        lines.add(getResourceString("end user prog logging", new String[] {productId, targetComputer })); //$NON-NLS-1$
        return getAsteriskMarkerBlock(lines, false, true);
    }

    /**
     * Get an asterisk marker block with the correct formatting to signal the start of deployment agent logging to a text log
     *
     * @param agentComputer the computer the deployment agent is running on
     * @return the fully formatted deployment agent logging marker text block
     */
    public String getBeginDeploymentAgentMarker(final String agentComputer) {

        List<String> lines = new ArrayList<String>();
        lines.add(getResourceString("begin dep agent logging", new String[] {agentComputer })); //$NON-NLS-1$
        return getAsteriskMarkerBlock(lines, true, false);
    }

    /**
     * Get an asterisk marker block with the correct formatting to signal the end of deployment agent logging to a text log
     *
     * @param agentComputer the computer the deployment agent is running on
     * @return the fully formatted deployment agent logging marker text block
     */
    public String getEndDeploymentAgentMarker(final String agentComputer) {

        List<String> lines = new ArrayList<String>();
        lines.add(getResourceString("end dep agent logging", new String[] {agentComputer })); //$NON-NLS-1$
        return getAsteriskMarkerBlock(lines, false, true);
    }

    /**
     * Get a marker block describing the opened solution across several lines of the log.  Contents: id, company, last modified date, file path.  For INFO-level logging
     *
     * @param soln the solution.
     * @return the fully formatted solution marker text block
     */
    public String getSolutionOpenMarker(final Suite soln) {

        // The path comes from the main manager, not from the suite passed in. A relative name
        // resolves against the working directory.
        File solnFile = new File(MainManager.getMainManager().getSolutionFileName());

        List<String> lines = new ArrayList<String>();
        lines.add(getResourceString("solution_id_entry", new String[] {soln.getSuiteID() })); //$NON-NLS-1$
        // The company line is added only when the stamp has a non-null value.
        if (soln.getStamp().getIBM() != null) {
            lines.add(getResourceString("solution_company_entry", new String[] {soln.getStamp().getIBM() })); //$NON-NLS-1$
        }
        // Date and path lines appear only when the file exists at that path. The date is the
        // file's modification time in ISO format.
        if (solnFile.exists()) {
            lines.add(getResourceString("solution_last_modified_entry", new String[] {BeanUtils.getIsoDateFormat().format(new Date(solnFile.lastModified())) })); //$NON-NLS-1$
            lines.add(getResourceString("solution_file_path_entry", new String[] {solnFile.toString() })); //$NON-NLS-1$
        }

        // Left untrimmed so the block ends with a line break.
        return getMarkerBlock(lines, false);
    }
}
