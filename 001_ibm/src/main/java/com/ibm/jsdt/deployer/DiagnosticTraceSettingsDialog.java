/*
 * Modal Swing dialog for switching two diagnostic traces, support and solution-enabler, on or off
 * and setting a file name and a maximum file size for each. Each widget is built lazily by its
 * getter on first use, and show() assembles them into a scrollable stack above a Help/OK/Cancel
 * button row. The controller given to the constructor receives item events from both checkboxes,
 * action events from all three buttons, and F1 presses. It reads and writes the settings through
 * the public enable/is/get/set accessors. Enabling a trace selects its checkbox and recursively
 * enables or disables the matching sub panel of file fields.
 */
package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.FlowDownLayout;
import com.ibm.jsdt.common.JSDTPositiveIntField;
import com.ibm.jsdt.common.MultiLineLabel;
import com.ibm.jsdt.main.MainManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeListener;

import javax.accessibility.AccessibleRelation;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.EtchedBorder;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * Every widget field starts null and is filled by its getter, so always reach widgets through the
 * getters rather than the fields.
 */
public class DiagnosticTraceSettingsDialog extends JDialog {
    private static final String copyright = "(C) Copyright Sample Vendor 2005. "; //$NON-NLS-1$

    /**
     * Cached by getMainManager() from the static MainManager.getMainManager() and used for every
     * localized string.
     */
    private MainManager mainManager = null;

    /**
     * Set once in the constructor and added as the item listener of both checkboxes and the action
     * listener of all three buttons, so its type must implement both ItemListener and
     * ActionListener.
     */
    private DiagnosticTraceSettingsController controller = null;

    private JButton okButton = null;
    
    private JButton cancelButton = null;
    
    private JButton helpButton = null;
    
    private MultiLineLabel descriptionLabel = null;

    private JPanel supportFrameworkPanel = null;
    
    private JPanel solutionEnablerPanel = null;

    private JPanel supportFrameworkSubPanel = null;
    
    private JPanel solutionEnablerSubPanel = null;

    private JPanel buttonPanel = null;
    
    private JCheckBox supportFrameworkCheckBox = null;
    
    private JCheckBox solutionEnablerCheckBox = null;
    
    private JLabel supportFrameworkFileNameLabel = null;
    
    private JLabel solutionEnablerFileNameLabel = null;

    private JLabel supportFrameworkFileSizeLabel = null;
    
    private JLabel solutionEnablerFileSizeLabel = null;
    
    private JLabel supportFrameworkMbLabel = null;
    
    private JLabel solutionEnablerMbLabel = null;

    private JTextField supportFrameworkFileNameTextField = null;
    
    private JTextField solutionEnablerFileNameTextField = null;
    
    private JSDTPositiveIntField supportFrameworkFileSizeTextField = null;
    
    private JSDTPositiveIntField solutionEnablerFileSizeTextField = null;
    
    /**
     * Minimum dialog width applied in ancestorMoved. getButtonPanel also uses it, less 10, as the
     * button row's preferred width (430 - 10 = 420).
     */
    private final int DEFAULT_WIDTH = 430;
    
    /**
     * Base dialog height; the laid-out height of the description label is added to it in
     * ancestorMoved.
     */
    private final int DEFAULT_HEIGHT = 275;
    
    private final int DEFAULT_SUBPANEL_HEIGHT = 60;
    
    /**
     * Preferred width shared by the wrapping description label and both sub panels, so the three
     * line up in the stacked panel.
     */
    private final int DESCRIPTION_SIZE = 380;
    
    /**
     * The same key is put in the scroll pane's input map and action map; the F1 binding only works
     * while both entries use this identical string.
     */
    private static final String DISPLAY_CONTEXT_HELP_KEY = "DISPLAY_CONTEXT_HELP_TRACE_SETTINGS_KEY";//$NON-NLS-1$
    
    /**
     * Only stores the controller; no widgets exist yet. Any getter or accessor the controller
     * calls before show() builds its widgets then, and show() reuses them.
     */
    public DiagnosticTraceSettingsDialog(JDialog parentDialog, DiagnosticTraceSettingsController controllerParam) {
        //make the dialog modal and set the text for the title to empty.  This will get set in show by calling getResourceString
        super(parentDialog, "", true);//$NON-NLS-1$

        controller = controllerParam;
    }
        
    /**
     * Overrides the deprecated JDialog.show(), so every widget is assembled here before
     * super.show() at the end. Because the dialog is modal, that final call blocks until the
     * dialog is hidden.
     */
    public void show() {
        //set title
        this.setTitle(this.getMainManager().getResourceString("Diagnostic Trace Title"));//$NON-NLS-1$

        Container contentPane = this.getContentPane();
        
        contentPane.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);

        // Holds, in order, the description, the support trace panel and the solution-enabler
        // panel.
        JPanel panel  = new JPanel(new FlowDownLayout(0,5,5));
        panel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
                
        // Sizes the dialog from the description label once it has been laid out, since the label's
        // wrapped height is not known before that.
        panel.addAncestorListener(new AncestorListener() {

            public void ancestorAdded(AncestorEvent event) {
                //do nothing
            }

            // Fires on every move of the panel or an ancestor, so the resize below repeats on each
            // move while the label has a height.
            public void ancestorMoved(AncestorEvent event) {
                // The label's height stays 0 until layout has run, and in that case nothing is
                // resized.
                if (DiagnosticTraceSettingsDialog.this.getDescriptionLabel().getHeight() != 0) {
                    // Example: a label 380 wide and 60 high gives width max(430, 380) = 430 and
                    // height 275 + 60 = 335 for the component the event reports.
                    event.getAncestor().setSize(Math.max(DEFAULT_WIDTH, DiagnosticTraceSettingsDialog.this.getDescriptionLabel().getWidth()), DEFAULT_HEIGHT + DiagnosticTraceSettingsDialog.this.getDescriptionLabel().getHeight());
                    DiagnosticTraceSettingsDialog.this.repaint();
                    // Resizing is switched off after the first computed size, so the user cannot
                    // shrink the dialog below it.
                    DiagnosticTraceSettingsDialog.this.setResizable(false);
                }
            }

            public void ancestorRemoved(AncestorEvent event) {
                //do nothing
            }
            
        });

        panel.add(getDescriptionLabel());
        panel.add(getSupportFrameworkPanel());
        panel.add(getSolutionEnablerPanel());        

        // Scroll bars appear only when the stacked panel is larger than the viewport.
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        
        scrollPane.setViewportView(panel);
        
        // WHEN_IN_FOCUSED_WINDOW makes F1 work while any component in the dialog has focus, not
        // only the scroll pane itself.
        scrollPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), DISPLAY_CONTEXT_HELP_KEY);

        // Minimal Action that routes F1 to the controller's help handler, the same handler a
        // maintainer would expect behind the Help button.
        scrollPane.getActionMap().put(DISPLAY_CONTEXT_HELP_KEY, new Action() {
            public void actionPerformed(ActionEvent event) {
                //call the controller to process help
                getController().handleHelpPressed();
            }
            // Always true, so Swing never skips the F1 binding; setEnabled below has no effect on
            // this.
            public boolean isEnabled() {
                return true;
            }
            public void addPropertyChangeListener(PropertyChangeListener listener) {
                //don't do anything.  There is no property change support needed
            }
            // No keys are stored, so name, mnemonic and similar Action properties stay unset.
            public Object getValue(String key) {
                //return null because we don't support any keys
                return null;
            }
            public void putValue(String key, Object value) {
                //don't do anything, we don't keep values, no property change support is needed either
            }
            public void removePropertyChangeListener(PropertyChangeListener listener) {
                //don't do anything, there is no property change support
            }
            public void setEnabled(boolean enabled) {
                //don't do anything, there isnt property change support
            }
        });

        // The struts leave a 5 pixel top margin and 10 pixel side margins around the scroll pane.
        contentPane.add(Box.createVerticalStrut(5), BorderLayout.NORTH);

        contentPane.add(Box.createHorizontalStrut(10), BorderLayout.WEST);

        contentPane.add(Box.createHorizontalStrut(10), BorderLayout.EAST);
        
        contentPane.add(scrollPane, BorderLayout.CENTER);

        // Help sits on the left of the bottom row, with OK and Cancel on the right.
        contentPane.add(this.getButtonPanel(), BorderLayout.SOUTH);

        // pack the JDialog
        this.pack();

        //center the dialog on the screen
        this.setLocationRelativeTo(null);

        //need to register the popup window with the wizardComponentRegistry
        MainManager.getMainManager().getDeployerManager().getDeployerWizardController().getDialog().getWizardComponentRegistry().registerPopupWindow(this);

        // show the JDialog
        super.show();
        
    }

    /**
     * Stacks the support checkbox in row 0 above its sub panel in row 1.
     */
    private JPanel getSupportFrameworkPanel() {
        if (supportFrameworkPanel == null) {
            supportFrameworkPanel = new JPanel(new GridBagLayout());
            supportFrameworkPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
            
            // The default gridwidth of 0 (REMAINDER) makes each of the two components end its own
            // row.
            GridBagConstraints constraints = this.getDefaultConstraints();
            
            supportFrameworkPanel.add(this.getSupportFrameworkCheckBox(),constraints);

            constraints.gridy = 1;
            
            supportFrameworkPanel.add(this.getSupportFrameworkSubPanel(),constraints);
        }
        
        return supportFrameworkPanel;
    }
    /**
     * Public so enableSupportTrace and the controller can enable or disable the whole group
     * through enablePanelAndComponents.
     */
    public JPanel getSupportFrameworkSubPanel() {
        if (supportFrameworkSubPanel == null) {
            supportFrameworkSubPanel = createSubPanel(this.getSupportFrameworkFileNameLabel(),this.getSupportFrameworkFileNameTextField(),this.getSupportFrameworkFileSizeLabel(),this.getSupportFrameworkFileSizeTextField(),this.getSupportFrameworkMbLabel());
        }
        
        return supportFrameworkSubPanel;
    }
    /**
     * This method initializes supportFrameworkMbLabel
     * 
     * @return javax.swing.JLabel
     */
    private JLabel getSupportFrameworkMbLabel() {
        if (supportFrameworkMbLabel == null) {
            supportFrameworkMbLabel = new JLabel(this.getMainManager().getResourceString("MB"));//$NON-NLS-1$
            supportFrameworkMbLabel.getAccessibleContext().setAccessibleName(this.getMainManager().getResourceString("MB")); //$NON-NLS-1$
            supportFrameworkMbLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        }
        
        return supportFrameworkMbLabel;
    }
    /**
     * This method initializes supportFrameworkFileSizeTextField
     * 
     * @return com.ibm.jsdt.common.JSDTPositiveIntField
     */
    private JSDTPositiveIntField getSupportFrameworkFileSizeTextField() {
        if (supportFrameworkFileSizeTextField == null) {
            // The values 1 and Integer.MAX_VALUE are passed to the field, whose getValue and
            // setValue back the max-size accessors below.
            supportFrameworkFileSizeTextField = new JSDTPositiveIntField(1, Integer.MAX_VALUE);
            supportFrameworkFileSizeTextField.setColumns(10);
            
            //ensure that the labeledBy relationship is set on the text field
            supportFrameworkFileSizeTextField.getAccessibleContext().setAccessibleName(this.getSupportFrameworkFileSizeLabel().getText());
            supportFrameworkFileSizeTextField.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY,this.getSupportFrameworkFileSizeLabel()));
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
            supportFrameworkFileSizeLabel = new JLabel(this.getMainManager().getResourceString("Max File Size"));//$NON-NLS-1$
            supportFrameworkFileSizeLabel.getAccessibleContext().setAccessibleName(this.getMainManager().getResourceString("Max File Size")); //$NON-NLS-1$
            supportFrameworkFileSizeLabel.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABEL_FOR,this.getSupportFrameworkFileSizeTextField()));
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
            // 20 columns set the preferred width; createSubPanel also stretches the field
            // horizontally across two grid columns.
            supportFrameworkFileNameTextField = new JTextField(20);
            
            //ensure that the labeledBy relationship is set on the text field
            supportFrameworkFileNameTextField.getAccessibleContext().setAccessibleName(this.getSupportFrameworkFileNameLabel().getText());
            supportFrameworkFileNameTextField.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY,this.getSupportFrameworkFileNameLabel()));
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
            supportFrameworkFileNameLabel = new JLabel(this.getMainManager().getResourceString("File Name"));//$NON-NLS-1$
            supportFrameworkFileNameLabel.getAccessibleContext().setAccessibleName(this.getMainManager().getResourceString("File Name"));//$NON-NLS-1$
            supportFrameworkFileNameLabel.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABEL_FOR,this.getSupportFrameworkFileNameTextField()));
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
            supportFrameworkCheckBox = new JCheckBox(this.getMainManager().getResourceString("Enable Support Trace"));//$NON-NLS-1$
            supportFrameworkCheckBox.addItemListener(this.getController());
            supportFrameworkCheckBox.getAccessibleContext().setAccessibleName(this.getMainManager().getResourceString("Enable Support Trace"));//$NON-NLS-1$
            supportFrameworkCheckBox.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            supportFrameworkCheckBox.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        }
        
        return supportFrameworkCheckBox;
    }
    /**
     * This method initializes solutionEnablerPanel
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getSolutionEnablerPanel() {
        if (solutionEnablerPanel == null) {
            solutionEnablerPanel = new JPanel();
            solutionEnablerPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
            solutionEnablerPanel.setLayout(new GridBagLayout());
            
            GridBagConstraints constraints = this.getDefaultConstraints();
            solutionEnablerPanel.add(this.getSolutionEnablerCheckBox(), constraints);
            
            constraints.gridy=1;
            
            solutionEnablerPanel.add(this.getSolutionEnablerSubPanel(), constraints);
        }
        
        return solutionEnablerPanel;
    }
    /**
     * Public for the same reason as getSupportFrameworkSubPanel; the first call also builds every
     * solution-enabler label and field through their getters.
     */
    public JPanel getSolutionEnablerSubPanel() {
        if (solutionEnablerSubPanel == null) {
            solutionEnablerSubPanel = createSubPanel(this.getSolutionEnablerFileNameLabel(),this.getSolutionEnablerFileNameTextField(),this.getSolutionEnablerFileSizeLabel(),this.getSolutionEnablerFileSizeTextField(),this.getSolutionEnablerMbLabel());
        }
        
        return solutionEnablerSubPanel;
    }
    
    /**
     * called by getSolutionEnablerSubPanel and getSupportFrameworkSubPanel. This is used to build the
     * two parts of the dialog that are similar.  That way we aren't duplicating code.
     *
     */
    private JPanel createSubPanel(JLabel fileNameLabel,JTextField fileNameTextField,JLabel fileSizeLabel,JTextField fileSizeTextField, JLabel mbLabel) {
        JPanel subPanel = new JPanel(new GridBagLayout());
        subPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        subPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        // A fixed preferred size of 380 by 60 keeps both sub panels the same size whatever their
        // labels measure.
        subPanel.setPreferredSize(new Dimension(DESCRIPTION_SIZE,DEFAULT_SUBPANEL_HEIGHT));
        
        GridBagConstraints constraints = this.getDefaultConstraints();

        //some custom things we need to apply
        constraints.insets = new Insets(5,5,5,5);
        
        // add the label for the file name
        constraints.gridx=0;
        constraints.gridy=0;
        // Overrides the REMAINDER width from the defaults so the label takes only column 0.
        constraints.gridwidth=1;
        subPanel.add(fileNameLabel,constraints);
        
        // add the text box for the file name
        constraints.gridwidth=2;
        constraints.gridx=1;
        constraints.fill=GridBagConstraints.HORIZONTAL;
        subPanel.add(fileNameTextField,constraints);
        
        // add the label for the max file size
        constraints.gridx=0;
        constraints.gridy=1;
        constraints.gridwidth=1;
        // Fill is reset so the size label keeps its natural width; the name field above had set
        // HORIZONTAL.
        constraints.fill=GridBagConstraints.NONE;
        subPanel.add(fileSizeLabel,constraints);

        // add the text box for the max file size
        constraints.gridx=1;
        // The size field drops its right inset and the MB label drops its left inset (set below),
        // so "MB" sits right next to the number.
        constraints.insets.right=0;
        constraints.fill=GridBagConstraints.HORIZONTAL;
        subPanel.add(fileSizeTextField,constraints);
        
        // add the mb label for the max file size
        constraints.gridx=2;
        constraints.insets.right=5;
        constraints.insets.left=0;
        constraints.fill=GridBagConstraints.NONE;
        subPanel.add(mbLabel,constraints);
        
        return subPanel;
    }

    /**
     * This method initializes solutionEnablerMbLabel
     * 
     * @return javax.swing.JLabel
     */
    private JLabel getSolutionEnablerMbLabel() {
        if (solutionEnablerMbLabel == null) {
            solutionEnablerMbLabel = new JLabel(this.getMainManager().getResourceString("MB"));//$NON-NLS-1$
            solutionEnablerMbLabel.getAccessibleContext().setAccessibleName(this.getMainManager().getResourceString("MB")); //$NON-NLS-1$
            solutionEnablerMbLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        }
        
        return solutionEnablerMbLabel;
    }

    /**
     * This method initializes solutionEnablerFileSizeTextField
     * 
     * @return com.ibm.jsdt.common.JSDTPositiveIntField
     */
    private JSDTPositiveIntField getSolutionEnablerFileSizeTextField() {
        if (solutionEnablerFileSizeTextField == null) {
            solutionEnablerFileSizeTextField = new JSDTPositiveIntField(1, Integer.MAX_VALUE);
            solutionEnablerFileSizeTextField.setColumns(10);

            //ensure that the labeledBy relationship is set on the text field
            solutionEnablerFileSizeTextField.getAccessibleContext().setAccessibleName(this.getSolutionEnablerFileSizeLabel().getText());
            solutionEnablerFileSizeTextField.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY,this.getSolutionEnablerFileSizeLabel()));
        }
        
        return solutionEnablerFileSizeTextField;
    }

    /**
     * This method initializes solutionEnablerFileSizeLabel
     * 
     * @return javax.swing.JLabel
     */
    private JLabel getSolutionEnablerFileSizeLabel() {
        if (solutionEnablerFileSizeLabel == null) {
            solutionEnablerFileSizeLabel = new JLabel(this.getMainManager().getResourceString("Max File Size"));//$NON-NLS-1$
            solutionEnablerFileSizeLabel.getAccessibleContext().setAccessibleName(this.getMainManager().getResourceString("Max File Size")); //$NON-NLS-1$
            solutionEnablerFileSizeLabel.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABEL_FOR,this.getSolutionEnablerFileSizeTextField()));
            solutionEnablerFileSizeLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        }
        
        return solutionEnablerFileSizeLabel;
    }

    /**
     * This method initializes solutionEnablerFileNameTextField
     * 
     * @return javax.swing.JTextField
     */
    public JTextField getSolutionEnablerFileNameTextField() {
        if (solutionEnablerFileNameTextField == null) {
            solutionEnablerFileNameTextField = new JTextField(20);

            //ensure that the labeledBy relationship is set on the text field
            solutionEnablerFileNameTextField.getAccessibleContext().setAccessibleName(this.getSolutionEnablerFileNameLabel().getText());
            solutionEnablerFileNameTextField.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY,this.getSolutionEnablerFileNameLabel()));
        }
        
        return solutionEnablerFileNameTextField;
    }

    /**
     * This method initializes solutionEnablerFileNameLabel
     * 
     * @return javax.swing.JLabel
     */
    private JLabel getSolutionEnablerFileNameLabel() {
        if (solutionEnablerFileNameLabel == null) {
            solutionEnablerFileNameLabel = new JLabel(this.getMainManager().getResourceString("File Name"));//$NON-NLS-1$
            solutionEnablerFileNameLabel.getAccessibleContext().setAccessibleName(this.getMainManager().getResourceString("File Name"));//$NON-NLS-1$
            solutionEnablerFileNameLabel.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABEL_FOR,this.getSolutionEnablerFileNameTextField()));
            solutionEnablerFileNameLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        }
        
        return solutionEnablerFileNameLabel;
    }
    /**
     * This method initializes solutionEnablerCheckBox
     * 
     * @return javax.swing.JCheckBox
     */
    public JCheckBox getSolutionEnablerCheckBox() {
        if (solutionEnablerCheckBox == null) {
            solutionEnablerCheckBox = new JCheckBox(this.getMainManager().getResourceString("Enable SE Trace"));//$NON-NLS-1$        
            solutionEnablerCheckBox.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
            solutionEnablerCheckBox.addItemListener(this.getController());
            solutionEnablerCheckBox.getAccessibleContext().setAccessibleName(this.getMainManager().getResourceString("Enable SE Trace"));//$NON-NLS-1$
            solutionEnablerCheckBox.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        }
        
        return solutionEnablerCheckBox;
    }
    /**
     * This method initializes descriptionLabel
     * 
     * @return com.ibm.jsdt.common.MultiLineLabel
     */
    private MultiLineLabel getDescriptionLabel() {
        if (descriptionLabel == null) {
            descriptionLabel = new MultiLineLabel(this.getMainManager().getResourceString("Trace Description"));//$NON-NLS-1$
            descriptionLabel.setPreferredWidth(DESCRIPTION_SIZE);
            descriptionLabel.getAccessibleContext().setAccessibleName(this.getMainManager().getResourceString("Trace Description"));//$NON-NLS-1$
            descriptionLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        }
        
        return descriptionLabel;
    }
    
    /**
     * This method initializes buttonPanel
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getButtonPanel() {
        if (buttonPanel == null) {
            int w = DEFAULT_WIDTH - 10;
            int h = 30;

            buttonPanel = new JPanel();
            buttonPanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
            buttonPanel.setPreferredSize(new Dimension(w, h));
            buttonPanel.setLayout(new BorderLayout());
            
            JPanel sub1 = new JPanel();
            sub1.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
            sub1.setLayout(new FlowLayout(FlowLayout.RIGHT));
            sub1.add(this.getOkButton());     
            sub1.add(this.getCancelButton());

            JPanel sub2 = new JPanel();
            sub2.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
            sub2.setLayout(new FlowLayout(FlowLayout.LEFT));
            sub2.add(this.getHelpButton());

            buttonPanel.add(sub2, BorderLayout.WEST);
            buttonPanel.add(sub1, BorderLayout.EAST);
        }
        
        return buttonPanel;
    }
    /**
     * All three buttons share the controller as action listener, so it must tell them apart, for
     * example by comparing the event source with these public getters.
     */
    public JButton getCancelButton() {
        if (cancelButton == null) {
            cancelButton = new JButton(this.getMainManager().getResourceString("Cancel"));//$NON-NLS-1$
            cancelButton.addActionListener(this.getController());
            cancelButton.getAccessibleContext().setAccessibleName(this.getMainManager().getResourceString("Cancel"));//$NON-NLS-1$
        }
    
        return cancelButton;
    }
    public JButton getOkButton() {
        if (okButton == null) {
            okButton = new JButton(this.getMainManager().getResourceString("Ok"));//$NON-NLS-1$
            okButton.addActionListener(this.getController());
            okButton.getAccessibleContext().setAccessibleName(this.getMainManager().getResourceString("Ok"));//$NON-NLS-1$
        }
    
        return okButton;
    }
    public JButton getHelpButton() {
        if (helpButton == null) {
            helpButton = new JButton(this.getMainManager().getResourceString("Help"));//$NON-NLS-1$
            helpButton.addActionListener(this.getController());
            helpButton.getAccessibleContext().setAccessibleName(this.getMainManager().getResourceString("Help"));//$NON-NLS-1$
        }
        
        return helpButton;
    }
    /**
     * Returns a new object on every call, so callers may change it freely. Weights of 1 spread
     * extra space, the WEST anchor aligns components left, and a gridwidth of 0 equals REMAINDER.
     */
    private GridBagConstraints getDefaultConstraints() {
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.weightx=1;
        constraints.weighty=1;
        constraints.gridx=0;
        constraints.gridy=0;
        constraints.gridwidth=0;
        constraints.gridheight=1;
        constraints.anchor=GridBagConstraints.WEST;
        
        return constraints;
    }
    /**
     * Lazily caches the static manager on first use.
     */
    private MainManager getMainManager() {
        if (mainManager == null) {
            mainManager = MainManager.getMainManager();
        }
        
        return mainManager;
    }
    
    /**
     * Enable/ disable all components on the given container.  No logic is applied to the components.
     * The same enabled valued will be applied to all components.
     * 
     * @param  container
     * @param  enable
     */
    
    public  void enablePanelAndComponents(Container container, boolean enable){
        Component[] components = container.getComponents();
        
        container.setEnabled(enable);
        
        for(int i=0;i<components.length;i++){
            if(components[i] instanceof Container){
                enablePanelAndComponents((Container)components[i],enable);
            }
            components[i].setEnabled(enable);
        }
    }
    /**
     * Returns whatever the constructor received; it is used as a listener on both checkboxes and
     * all three buttons and for F1 help.
     */
    private DiagnosticTraceSettingsController getController() {
        return this.controller;
    }
    /**
     * Example: enableSupportTrace(false) clears the checkbox and disables the name label, name
     * field, size label, size field and MB label. The checkbox itself sits outside the sub panel,
     * so it stays usable for turning the trace back on.
     */
    public void enableSupportTrace(boolean state) {
        this.getSupportFrameworkCheckBox().setSelected(state);
        this.enablePanelAndComponents(this.getSupportFrameworkSubPanel(), this.getSupportFrameworkCheckBox().isSelected());
    }
    /**
     * Reports only the checkbox state, not whether the sub panel is currently enabled.
     */
    public boolean isSupportTraceEnabled() {
        return this.getSupportFrameworkCheckBox().isSelected();
    }
    /**
     * Same as enableSupportTrace, but for the solution-enabler checkbox and its sub panel.
     */
    public void enableSolutionEnablerTrace(boolean state) {
        this.getSolutionEnablerCheckBox().setSelected(state);
        this.enablePanelAndComponents(this.getSolutionEnablerSubPanel(), this.getSolutionEnablerCheckBox().isSelected());
    }
    public boolean isSolutionEnablerTraceEnabled() {
        return this.getSolutionEnablerCheckBox().isSelected();
    }
    /**
     * Returns the field text as typed, with no trimming and no check that the trace is enabled.
     */
    public String getSupportTraceFile() {
        return this.getSupportFrameworkFileNameTextField().getText();
    }
    public void setSupportTraceFile(String fileName) {
        this.getSupportFrameworkFileNameTextField().setText(fileName);
    }
    public String getSolutionEnablerTraceFile() {
        return this.getSolutionEnablerFileNameTextField().getText();
    }
    public void setSolutionEnablerTraceFile(String fileName) {
        this.getSolutionEnablerFileNameTextField().setText(fileName);
    }
    /**
     * The value comes from the positive-int field; the unit shown to the user next to it is MB.
     */
    public int getMaxSupportTraceFileSize() {
        return this.getSupportFrameworkFileSizeTextField().getValue();
    }
    public void setMaxSupportTraceFileSize(int max) {
        this.getSupportFrameworkFileSizeTextField().setValue(max);
    }
    public int getMaxSolutionEnablerTraceFileSize() {
        return this.getSolutionEnablerFileSizeTextField().getValue();
    }
    /**
     * Writes straight into the size field that getMaxSolutionEnablerTraceFileSize reads back.
     */
    public void setMaxSolutionEnablerTraceFileSize(int max) {
        this.getSolutionEnablerFileSizeTextField().setValue(max);
    }
}
