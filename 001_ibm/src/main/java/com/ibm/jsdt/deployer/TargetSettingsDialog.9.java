package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSpinButton;
import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.rxa.RxaHelper;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Collections;
import java.util.Vector;

import javax.accessibility.AccessibleContext;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextField;

public class TargetSettingsDialog extends JDialog {

    private String hostId;

    // combo box
    private JComboBox targetComboBox;

    // check boxes
    private JCheckBox leaveFilesCheckBox;
    private JCheckBox skipTargetCheckBox;

    // text fields
    private JTextField setupFilesTextField;
    private JTextField diskSpaceAvailableTextField;

    // port spin buttons
    private JSpinButton communicationPortSpinButton;
    private JSpinButton rmiPortSpinButton;

    private String solutionEnablerTraceLevel;

    private String supportFrameworkTraceLevel;

    /**
     * Gets the HostId. Defaults to the first host in the target combo box.
     * 
     * @return the HostId.
     */
    public String getHostId() {
        // The default host is the first combo item, which is the alphabetically first host because
        // the combo's list is sorted. With an empty list, getItemAt(0) returns null.
        if ( hostId == null ) {
            final String host = (String) getTargetComboBox().getItemAt(0);

            // If the host is the local machine, show the local host display
            // text instead and disable the port controls.
            if ( LocalHostChecker.isLocalMachine(host) ) {
                // hostId must be assigned before the port getters below run, because they call
                // getHostId() back. If hostId were still null, that call would re-enter this
                // branch.
                hostId = LocalHostChecker.getLocalhostDisplayText();

                // A local target keeps its port controls visible but disabled.
                getCommunicationPortSpinButton().setEnabled(false);
                getCommunicationPortLabel().setEnabled(false);
                getRmiPortSpinButton().setEnabled(false);
                getRmiPortLabel().setEnabled(false);
            } else {
                hostId = host;
            }
        }

        return hostId;
    }

    /**
     * Sets the HostId.
     * 
     * @param _hostId The HostId to set.
     */
    public void setHostId( final String _hostId ) {

        // If the host is the local machine, store the local host display
        // text instead.
        if ( LocalHostChecker.isLocalMachine(_hostId) ) {
            hostId = LocalHostChecker.getLocalhostDisplayText();
        } else {
            hostId = _hostId;
        }
    }

    /**
     * Gets the TargetComboBox.
     * Selecting an item triggers processHostIdChange().
     * 
     * @return the TargetComboBox.
     */
    public JComboBox getTargetComboBox() {

        if ( targetComboBox == null ) {
            // The host ids are copied into a Vector and sorted, so index 0 is the default used by
            // getHostId(). Sorting requires the ids to be mutually comparable.
            final Vector hosts = new Vector();

            hosts.addAll(getTargetSettingsModel().getHostIds());
            Collections.sort(hosts);

            targetComboBox = new JComboBox(hosts);
            targetComboBox.setEditable(false);

            final AccessibleContext boxContext = targetComboBox.getAccessibleContext();
            boxContext.setAccessibleName(getMainManager().getResourceString("Target"));
            boxContext.getAccessibleRelationSet().add(new javax.accessibility.AccessibleRelation(javax.accessibility.AccessibleRelation.LABEL_FOR, getTargetComputerLabel()));

            targetComboBox.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);

            // The preferred size is taken from a text field this many columns wide, so the combo
            // is wider on Windows.
            int width = 14;
            if ( BeanUtils.isWindows() ) {
                width = 22;
            }
            final JTextField templateTextField = new JTextField(width);
            targetComboBox.setPreferredSize(templateTextField.getPreferredSize());

            targetComboBox.addItemListener(new ItemListener() {
                public void itemStateChanged( final java.awt.event.ItemEvent e ) {
                    // Changing the selection fires a DESELECTED event for the old item and a
                    // SELECTED event for the new one. Filtering on SELECTED makes
                    // processHostIdChange() run once per change.
                    if ( e.getStateChange() == ItemEvent.SELECTED ) {
                        processHostIdChange();
                    }
                }
            });
        }

        return targetComboBox;
    }

    /**
     * Gets the LeaveFilesCheckBox.
     * 
     * @return the LeaveFilesCheckBox.
     */
    protected JCheckBox getLeaveFilesCheckBox() {
        if ( leaveFilesCheckBox == null ) {
            final String leaveFilesPrompt = getMainManager().getResourceString("Target settings leaveFiles checkbox") ;
            leaveFilesCheckBox = new JCheckBox(leaveFilesPrompt);

            final AccessibleContext checkBoxContext = leaveFilesCheckBox.getAccessibleContext();
            checkBoxContext.setAccessibleName(leaveFilesPrompt);

            leaveFilesCheckBox.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            leaveFilesCheckBox.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

            // The initial state is read from the model for whatever getHostId() returns when the
            // box is first built.
            leaveFilesCheckBox.setSelected(getTargetSettingsModel().shouldLeaveFiles(getHostId()));
        }

        return leaveFilesCheckBox;
    }

    /**
     * Gets the SkipTargetCheckBox.
     * 
     * @return the SkipTargetCheckBox.
     */
    protected JCheckBox getSkipTargetCheckBox() {
        if ( skipTargetCheckBox == null ) {
            final String skipTargetCheckPrompt = getMainManager().getResourceString("Target settings skip target check checkbox") ;
            skipTargetCheckBox = new JCheckBox(skipTargetCheckPrompt);

            final AccessibleContext checkBoxContext = skipTargetCheckBox.getAccessibleContext();
            checkBoxContext.setAccessibleName(skipTargetCheckPrompt);

            skipTargetCheckBox.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            skipTargetCheckBox.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

            skipTargetCheckBox.setSelected(getTargetSettingsModel().shouldSkipTargetCheck(getHostId()));
        }

        return skipTargetCheckBox;
    }

    /**
     * Gets the SetupFilesTextField.
     * 
     * @return the SetupFilesTextField.
     */
    protected JTextField getSetupFilesTextField() {
        if ( setupFilesTextField == null ) {
            setupFilesTextField = new JTextField(20);
            setupFilesTextField.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

            // Read the iia.properties
            String setupFilesLocation = RxaHelper.getInstance().getIiaProperty(getHostId() + "." + "setupFilesLocation");

            // No location set for this host
            if ( setupFilesLocation == null ) {
                // A missing property shows as an empty field rather than the text "null".
                setupFilesLocation = ""; // default value
            }

            setupFilesTextField.setText(setupFilesLocation);
        }

        return setupFilesTextField;
    }

    /**
     * Gets the DiskSpaceAvailableTextField.
     * Note: Grayed out for display only.
     * 
     * @return the DiskSpaceAvailableTextField.
     */
    protected JTextField getDiskSpaceAvailableTextField() {
        if ( diskSpaceAvailableTextField == null ) {
            diskSpaceAvailableTextField = new JTextField(10);
            diskSpaceAvailableTextField.setText("");
            // The field is disabled so it only displays a value. It starts empty.
            diskSpaceAvailableTextField.setEnabled(false);
            diskSpaceAvailableTextField.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        }

        return diskSpaceAvailableTextField;
    }

    /**
     * Get the operating system.
     * 
     * @param hostId the target host.
     * @return the operating system.
     */
    protected String getOperatingSystem( final String hostId ) {
        return getMainManager().getConfigurationManager().getOperatingSystem(hostId);
    }

    /**
     * Gets the CommunicationPortSpinButton.
     * 
     * @return the CommunicationPortSpinButton.
     */
    protected JSpinButton getCommunicationPortSpinButton() {
        if ( communicationPortSpinButton == null ) {
            // The range 0 to 65535 covers every TCP port number. The starting value is the model's
            // port for the current host.
            communicationPortSpinButton = new JSpinButton(0, 65535, getTargetSettingsModel().getCommunicationPort(getHostId()), 0, getMainManager().getFrame());

            final AccessibleContext portContext = communicationPortSpinButton.getAccessibleContext();
            portContext.setAccessibleName(getMainManager().getResourceString("Communication Port Prompt"));
            portContext.getAccessibleRelationSet().add(new javax.accessibility.AccessibleRelation(javax.accessibility.AccessibleRelation.LABEL_FOR, getCommunicationPortLabel()));
        }

        return communicationPortSpinButton;
    }

    /**
     * Gets the RmiPortSpinButton.
     * 
     * @return the RmiPortSpinButton.
     */
    protected JSpinButton getRmiPortSpinButton() {
        if ( rmiPortSpinButton == null ) {
            rmiPortSpinButton = new JSpinButton(0, 65535, getTargetSettingsModel().getRmiPreferredPort(getHostId()), 0, getMainManager().getFrame());

            final AccessibleContext portContext = rmiPortSpinButton.getAccessibleContext();
            portContext.setAccessibleName(getMainManager().getResourceString("RMI Port Prompt"));
            portContext.getAccessibleRelationSet().add(new javax.accessibility.AccessibleRelation(javax.accessibility.AccessibleRelation.LABEL_FOR, getRmiPortLabel()));
        }

        return rmiPortSpinButton;
    }

    //
    // SUPPORT FRAMEWORK TRACE
    //

    /**
     * Determines if the support framework trace is enabled.
     * 
     * @return true if the support framework trace is enabled, false otherwise.
     */
    public boolean isSupportTraceEnabled() {
        return getSupportFrameworkCheckBox().isSelected();
    }

    /**
     * Enables/disables the support framework trace.
     * 
     * @param enabled true to enable the support framework trace, false otherwise.
     */
    public void enableSupportTrace( final boolean enabled ) {
        getSupportFrameworkCheckBox().setSelected(enabled);
        // The sub-panel is enabled or disabled together with its checkbox.
        enablePanelAndComponents(getSupportFrameworkSubPanel(), getSupportFrameworkCheckBox().isSelected());
    }

    /**
     * Sets the support framework trace level.
     * 
     * @param traceLevel Support framework trace level.
     */
    public void enableSupportFrameworkTraceLevel( String traceLevel ) {
        // Matching ignores case. A null or unrecognized level falls through to FINE.
        if ( TraceLogger.TRACELEVEL_FINE.equalsIgnoreCase(traceLevel) ) {
            getSupportFrameworkTraceLevelFineButton().setSelected(true);
        } else if ( TraceLogger.TRACELEVEL_FINER.equalsIgnoreCase(traceLevel) ) {
            getSupportFrameworkTraceLevelFinerButton().setSelected(true);
        } else if ( TraceLogger.TRACELEVEL_FINEST.equalsIgnoreCase(traceLevel) ) {
            getSupportFrameworkTraceLevelFinestButton().setSelected(true);
        } else {
            // The stored level is the FINE constant itself, so the field always holds a value that
            // one of the buttons shows. A matched level is stored exactly as passed, for example
            // "finer".
            traceLevel = TraceLogger.TRACELEVEL_FINE;
            getSupportFrameworkTraceLevelFineButton().setSelected(true);
        }

        supportFrameworkTraceLevel = traceLevel; // save which
    }

    //
    // SOLUTION ENABLER TRACE
    //

    /**
     * Determines if the solution enabler trace is enabled.
     * 
     * @return true if the solution enabler trace is enabled, false otherwise.
     */
    public boolean isSolutionEnablerTraceEnabled() {
        return getSolutionEnablerCheckBox().isSelected();
    }

    /**
     * Enables/disables the solution enabler trace.
     * 
     * @param enabled true to enable the solution enabler trace, false otherwise.
     */
    public void enableSolutionEnablerTrace( final boolean enabled ) {
        getSolutionEnablerCheckBox().setSelected(enabled);
        // The sub-panel is enabled or disabled together with its checkbox.
        enablePanelAndComponents(getSolutionEnablerSubPanel(), getSolutionEnablerCheckBox().isSelected());
    }

    /**
     * Sets the solution enabler trace level.
     * 
     * @param traceLevel Solution enabler trace level.
     */
    public void enableSolutionEnablerTraceLevel( String traceLevel ) {
        // Matching ignores case. A null or unrecognized level falls through to FINE.
        if ( TraceLogger.TRACELEVEL_FINE.equalsIgnoreCase(traceLevel) ) {
            getSolutionEnablerTraceLevelFineButton().setSelected(true);
        } else if ( TraceLogger.TRACELEVEL_FINER.equalsIgnoreCase(traceLevel) ) {
            getSolutionEnablerTraceLevelFinerButton().setSelected(true);
        } else if ( TraceLogger.TRACELEVEL_FINEST.equalsIgnoreCase(traceLevel) ) {
            getSolutionEnablerTraceLevelFinestButton().setSelected(true);
        } else {
            // The stored level is the FINE constant itself. A matched level keeps the caller's
            // spelling.
            traceLevel = TraceLogger.TRACELEVEL_FINE;
            getSolutionEnablerTraceLevelFineButton().setSelected(true);
        }

        solutionEnablerTraceLevel = traceLevel; // save which
    }

    //
    // OTHER
    //

    /**
     * Selects the system specified setup location when true; otherwise selects
     * the user specified setup location and enables its path controls.
     * 
     * @param yes true to use the system specified setup location
     */
    public void enableSetupLocationRadioButton(boolean yes) {
       	// The two buttons are always set to opposite states. The browse button and text field are
       	// editable only when the user-specified location is chosen.
       	getSystemSpecifiedSetupLocationButton().setSelected( yes );
    	getUserSpecifiedSetupLocationButton().setSelected( !yes );
    	getFilePathWidget().getBrowseButton().setEnabled( !yes );
    	getSetupFilesTextField().setEnabled( !yes );
    }

}
