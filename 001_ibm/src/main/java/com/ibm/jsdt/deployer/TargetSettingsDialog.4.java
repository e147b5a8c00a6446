package com.ibm.jsdt.deployer;
import com.ibm.jsdt.common.FlowDownLayout;
import com.ibm.jsdt.common.JSDTPositiveIntField;
import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.common.TraceLogger;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRelation;
import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

public class TargetSettingsDialog extends JDialog {
    private JPanel solutionEnablerPanel = null;
    private JPanel supportFrameworkPanel = null;
    private JPanel solutionEnablerSubPanel = null;
    private JSDTPositiveIntField solutionEnablerFileSizeTextField;
    private JCheckBox supportFrameworkCheckBox = null;
    private JTextField supportFrameworkFileNameTextField = null;
    private JLabel supportFrameworkFileSizeLabel = null;
    private JLabel supportFrameworkFileNameLabel = null;
    private JSDTPositiveIntField supportFrameworkFileSizeTextField = null;
    private JPanel supportFrameworkSubPanel = null;
    private TargetSettingsController controller;

    
    /**
     * This method initializes supportFrameworkPanel.
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getSupportFrameworkPanel() {
        if (supportFrameworkPanel == null) {
            supportFrameworkPanel = new JPanel(new GridBagLayout());
            supportFrameworkPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

            GridBagConstraints gbc_int = getDefaultConstraints();

            JPanel int1 = new JPanel(new FlowDownLayout(0, 15, 2));
            // The check box is built before the sub panel, so enableSupportTrace has already
            // applied the model's value for this host. That happens before the sub panel reads
            // isSupportTraceEnabled().
            int1.add(getSupportFrameworkCheckBox());
            int1.add(getSupportFrameworkSubPanel());
            int1.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

            supportFrameworkPanel.add(int1, gbc_int);
        }

        return supportFrameworkPanel;
    }

    public JPanel getSupportFrameworkSubPanel() {
        String hostName = getHostId();

        // The file name and size are loaded from the model only when the panel is first built.
        // Later calls keep whatever the user has typed.
        if (supportFrameworkSubPanel == null) {
            supportFrameworkSubPanel = createSubPanel(getSupportFrameworkFileNameLabel(), getSupportFrameworkFileNameTextField(), getSupportFrameworkFileSizeLabel(), getSupportFrameworkFileSizeTextField(), getSupportFrameworkTraceLevelLabel(),
                    getSupportFrameworkTraceLevelPanel());
            
            TargetSettingsModel tsm = getTargetSettingsModel();
            getSupportFrameworkFileNameTextField().setText(tsm.getSupportFrameworkTraceFile(hostName));
            getSupportFrameworkFileSizeTextField().setValue(tsm.getMaxSupportFrameworkTraceFileSize(hostName));
        }
        
        // This check runs on every call, not only when the panel is first built. Each call
        // therefore reads the trace logger's state again. hostName is dereferenced here, so
        // getHostId() must not return null.
        if (isSupportTraceEnabled() && hostName.equals(LocalHostChecker.getLocalhostDisplayText())) {
            enableSupportFrameworkSubPanelForLocalTarget();
        }
        
        return supportFrameworkSubPanel;
    }
    
    /**
     * This method may be called if the local target's support trace should be
     * enabled.  It will enable the panel except for items which were already
     * initialized in the trace logger.
     */
    public void enableSupportFrameworkSubPanelForLocalTarget() {
        // Only enable the items if the trace has not been initialized.
        boolean enableItems = !TraceLogger.getInstance().isSupportTraceLoggerInitialized();

        getSupportFrameworkFileNameLabel().setEnabled(enableItems);
        getSupportFrameworkFileNameTextField().setEnabled(enableItems);
        getSupportFrameworkFileSizeLabel().setEnabled(enableItems);
        getSupportFrameworkFileSizeTextField().setEnabled(enableItems);
    }

    /**
     * This method initializes supportFrameworkFileSizeTextField
     * 
     * @return javax.swing.JTextField
     */
    protected JSDTPositiveIntField getSupportFrameworkFileSizeTextField() {
        if (supportFrameworkFileSizeTextField == null) {
            JLabel label = getSupportFrameworkFileSizeLabel();
            // The label getter is called before this field is assigned, so the label exists and is
            // stored before the LABELED_BY relation below needs it. The bounds are 1 and
            // Integer.MAX_VALUE, so the size must be at least 1.
            supportFrameworkFileSizeTextField = new JSDTPositiveIntField(1, Integer.MAX_VALUE);
            supportFrameworkFileSizeTextField.setColumns(10);
            AccessibleContext accessibleContext = supportFrameworkFileSizeTextField.getAccessibleContext();
            accessibleContext.setAccessibleName(label.getText());
            accessibleContext.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label));
            supportFrameworkFileSizeTextField.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        }

        return supportFrameworkFileSizeTextField;
    }

    /**
     * This method initializes supportFrameworkFileSizeLabel
     * 
     * @return javax.swing.JLabel
     */
    private JLabel getSupportFrameworkFileSizeLabel() {
        if (supportFrameworkFileSizeLabel == null) {
            String labelText = getMainManager().getResourceString("Max File Size");
            // The label must be stored in its field before the text field getter runs on the
            // LABEL_FOR line. That getter calls back into this method, and only the non-null field
            // stops the two methods from recursing without end.
            supportFrameworkFileSizeLabel = new JLabel(labelText);
            AccessibleContext accessibleContext = supportFrameworkFileSizeLabel.getAccessibleContext();
            accessibleContext.setAccessibleName(labelText);
            accessibleContext.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABEL_FOR, getSupportFrameworkFileSizeTextField()));
            supportFrameworkFileSizeLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        }

        return supportFrameworkFileSizeLabel;
    }

    /**
     * This method initializes supportFrameworkFileNameTextField
     * 
     * @return javax.swing.JTextField
     */
    public JTextField getSupportFrameworkFileNameTextField() {
        if (supportFrameworkFileNameTextField == null) {
            // The label is fetched first so its text can serve as this field's accessible name.
            JLabel label = getSupportFrameworkFileNameLabel();
            supportFrameworkFileNameTextField = new JTextField(20);
            AccessibleContext accessibleContext = supportFrameworkFileNameTextField.getAccessibleContext();
            accessibleContext.setAccessibleName(label.getText());
            accessibleContext.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label));
            supportFrameworkFileNameTextField.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        }

        return supportFrameworkFileNameTextField;
    }

    /**
     * This method initializes supportFrameworkFileNameLabel
     * 
     * @return javax.swing.JLabel
     */
    private JLabel getSupportFrameworkFileNameLabel() {
        if (supportFrameworkFileNameLabel == null) {
            String labelText = getMainManager().getResourceString("File Name");
            // As with the size label, assign the field before the LABEL_FOR line. The text field
            // getter calls this method again and must get this label back rather than start a new
            // one.
            supportFrameworkFileNameLabel = new JLabel(labelText);
            AccessibleContext accessibleContext = supportFrameworkFileNameLabel.getAccessibleContext();
            accessibleContext.setAccessibleName(labelText);
            accessibleContext.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABEL_FOR, getSupportFrameworkFileNameTextField()));
            supportFrameworkFileNameLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        }

        return supportFrameworkFileNameLabel;
    }

    /**
     * This method initializes supportFrameworkCheckBox
     * 
     * @return javax.swing.JCheckBox
     */
    public JCheckBox getSupportFrameworkCheckBox() {
        if (supportFrameworkCheckBox == null) {
            String labelText = getMainManager().getResourceString("Enable Support Trace");
            supportFrameworkCheckBox = new JCheckBox(labelText);
            supportFrameworkCheckBox.getAccessibleContext().setAccessibleName(labelText);
            // The controller receives this box's item events, so it must be assigned before the
            // first call. Otherwise no listener sees the changes.
            supportFrameworkCheckBox.addItemListener(controller);
            supportFrameworkCheckBox.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            supportFrameworkCheckBox.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
            // The initial checked state comes from the model for the current host. It is applied
            // after the listener is attached.
            enableSupportTrace(getTargetSettingsModel().shouldEnableSupportFrameworkTrace(getHostId()));
        }

        return supportFrameworkCheckBox;
    }

    /**
     * This method initializes solutionEnablerPanel.
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getSolutionEnablerPanel() {
        if (solutionEnablerPanel == null) {
            solutionEnablerPanel = new JPanel(new GridBagLayout());
            solutionEnablerPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

            GridBagConstraints gbc_int = getDefaultConstraints();

            JPanel int1 = new JPanel(new FlowDownLayout(0, 15, 2));
            // The check box is built first so its state is set before the sub panel tests
            // isSolutionEnablerTraceEnabled().
            int1.add(getSolutionEnablerCheckBox());
            int1.add(getSolutionEnablerSubPanel());
            int1.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

            solutionEnablerPanel.add(int1, gbc_int);
        }

        return solutionEnablerPanel;
    }

    public JPanel getSolutionEnablerSubPanel() {
        String hostName = getHostId();

        // The fields are filled from the model's solution deployer settings for this host, and
        // only on first build.
        if (solutionEnablerSubPanel == null) {
            solutionEnablerSubPanel = createSubPanel(getSolutionEnablerFileNameLabel(), getSolutionEnablerFileNameTextField(), getSolutionEnablerFileSizeLabel(), getSolutionEnablerFileSizeTextField(), getSolutionEnablerTraceLevelLabel(),
                    getSolutionEnablerTraceLevelPanel());
            
            TargetSettingsModel tsm = getTargetSettingsModel();
            getSolutionEnablerFileNameTextField().setText(tsm.getSolutionDeployerTraceFile(hostName));
            getSolutionEnablerFileSizeTextField().setValue(tsm.getMaxSolutionDeployerTraceFileSize(hostName));
        }
        
        // Runs on every call, as in the support framework sub panel. It only applies when trace is
        // enabled and the host is the local one. hostName must not be null.
        if (isSolutionEnablerTraceEnabled() && hostName.equals(LocalHostChecker.getLocalhostDisplayText())) {
            enableSolutionEnablerSubPanelForLocalTarget();
        }

        return solutionEnablerSubPanel;
    }
    
    /**
     * This method may be called if the local target's solution enabler trace
     * should be enabled.  It will enable the panel except for items which were
     * already initialized in the trace logger.
     */
    public void enableSolutionEnablerSubPanelForLocalTarget() {
        // Only enable the items if the trace has not been initialized.
        boolean enableItems = !TraceLogger.getInstance().isSolutionEnablerTraceLoggerInitialized();

        getSolutionEnablerFileNameLabel().setEnabled(enableItems);
        getSolutionEnablerFileNameTextField().setEnabled(enableItems);
        getSolutionEnablerFileSizeLabel().setEnabled(enableItems);
        getSolutionEnablerFileSizeTextField().setEnabled(enableItems);
    }

    /**
     * Create a sub panel with the specified labels and components for the given
     * tracing component (ex: support framework or solution enabler trace).
     * 
     * @param fileNameLabel Label on the text field for the file name.
     * @param fileNameTextField Component for entering a file name.
     * @param fileSizeLabel Label for the file size field.
     * @param fileSizeTextField Component for entering a file size.
     * @param traceLevelLabel Label for the trace level field.
     * @param traceLevelPanel Components for selecting the trace level for the
     *        given tracing component.
     * 
     * @return JPanel Sub panel with all the components
     */
    private JPanel createSubPanel(JLabel fileNameLabel, JTextField fileNameTextField, JLabel fileSizeLabel, JTextField fileSizeTextField, JLabel traceLevelLabel, JPanel traceLevelPanel) {
        // The layout is a three-row grid. Row 0 has the file name label and a field spanning 2
        // columns. Row 1 has the size label and a 1-column field. Row 2 has the trace level label
        // and a panel spanning 3 columns.
        JPanel subPanel = new JPanel(new GridBagLayout());
        subPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        subPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        // The preferred size is fixed at 475 by 100, so the panel does not grow with its contents.
        subPanel.setPreferredSize(new Dimension(475, 100));

        GridBagConstraints gbc = getDefaultConstraints();
        // These 5-pixel insets replace whatever insets the default constraints carry, for every
        // cell in this panel.
        gbc.insets = new Insets(5, 5, 5, 5);

        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.NONE;
        subPanel.add(fileNameLabel, gbc);

        gbc.gridx = 1;
        gbc.gridwidth = 2;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        subPanel.add(fileNameTextField, gbc);

        gbc.gridx = 0;
        gbc.gridy++;
        // gridwidth is reset to 1 here, and it stays 1 for the size field placed next.
        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.NONE;
        subPanel.add(fileSizeLabel, gbc);

        gbc.gridx = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        subPanel.add(fileSizeTextField, gbc);

        gbc.gridx = 0;
        gbc.gridy++;
        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.NONE;
        subPanel.add(traceLevelLabel, gbc);

        gbc.gridx = 1;
        gbc.gridwidth = 3;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        subPanel.add(traceLevelPanel, gbc);

        return subPanel;
    }

    /**
     * This method initializes solutionEnablerFileSizeTextField
     * 
     * @return javax.swing.JTextField
     */
    protected JSDTPositiveIntField getSolutionEnablerFileSizeTextField() {
        if (solutionEnablerFileSizeTextField == null) {
            JLabel label = getSolutionEnablerFileSizeLabel();
            // As with the support framework field, this accepts 1 through Integer.MAX_VALUE, and
            // the label is created before this field is assigned.
            solutionEnablerFileSizeTextField = new JSDTPositiveIntField(1, Integer.MAX_VALUE);
            solutionEnablerFileSizeTextField.setColumns(10);
            AccessibleContext accessibleContext = solutionEnablerFileSizeTextField.getAccessibleContext();
            accessibleContext.setAccessibleName(label.getText());
            accessibleContext.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label));
            solutionEnablerFileSizeTextField.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        }

        return solutionEnablerFileSizeTextField;
    }

}
