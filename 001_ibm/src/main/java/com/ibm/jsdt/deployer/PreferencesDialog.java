/*
 * A modal Swing dialog where the deployer's preferences are edited: the build images directory,
 * the port and connection limits (held by a PortSettingsTab, shown only when the solution is not
 * local-host-only), and a troubleshooting section that opens the target settings. The constructor
 * builds every component through lazy getters, lays them out, packs to a fixed size and wires the
 * button listeners. Ok checks that the path is a directory, records whether anything differs from
 * the ConfigurationManager, writes all five values back, shows a restart message if a port needs
 * it, and disposes. Cancel disposes without writing anything.
 */
package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.MultiLineLabel;
import com.ibm.jsdt.common.WindowFocuser;
import com.ibm.jsdt.main.ConfigurationManager;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.main.PortSettingsTab;
import com.ibm.jsdt.wizard.Panels;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.accessibility.AccessibleRelation;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.plaf.BorderUIResource;

/**
 * This class contains all the swing components and actionlisteners where the preferences panel
 * is constructed. All the changes and cancel options that user performs in this panel are
 * controlled by the actionlisteners.
 */
public class PreferencesDialog extends JDialog  {
	
	private static final String copyright = "(C) Copyright Sample Vendor 2003, 2005 ";
	/**
	 * Created on first use by getPortSettingsTab, even in a local-host-only solution where it is
	 * never added to the layout; the Ok handler still reads all four port and connection values
	 * from it.
	 */
	private PortSettingsTab portSettingsTab;
	private JLabel comPortPanelLabel;
	private MultiLineLabel pathDescriptionLabel;
	private MultiLineLabel troubleshootingDescriptionLabel;
	private MultiLineLabel displaySettingsDescriptionLabel;
	private JLabel pathTitleLabel;
	private JLabel pathLabel;
	private JLabel troubleshootingLabel;
	private JLabel displaySettingsLabel;
	private JTextField pathTextField;
	private JButton browseButton;
	private JButton okButton;
	private JButton cancelButton;
	private JButton helpButton;
	private JButton diagnosticTraceButton;
	private JButton displaySettingsButton;
	/**
	 * Stays null until getMainPanel builds the scroll pane, which happens once, from the
	 * constructor.
	 */
	private JScrollPane mainPanel = null;
	private JPanel bottomPanel;     // contains two panels - one for help button on the left side of dialog and the other for the ok and cancel buttons on the other side of the dialog.
	private JPanel topPanel;
	private JPanel okCancelPanel;  // just contains the ok and cancel buttons
	private JPanel helpPanel;    //contains just the help button
	private JPanel troubleshootingPanel;
	private JPanel displaySettingsPanel = null;
	private JFrame parentFrame = null;
	private DeployerWizardDialog deployerWizardDialog;
	private final static String dataPortKey = "Port Configuration Root"; //$NON-NLS-1$
	private final static String dataConnectionsKey = "MaxConnections"; //$NON-NLS-1$
	private final static String communicationPortKey = "Communication Port Number"; //$NON-NLS-1$
	private final static String communicationConnectionsKey = "MaxTargets"; //$NON-NLS-1$
	/**
	 * Besides the dialog width, this sets other widths: the wrap width of both description labels
	 * is 650 - 60 = 590, and the port settings tab is 650 - 50 = 600 wide.
	 */
	private static int PREFERRED_WIDTH = 650;
	private static int PREFERRED_HEIGHT = 500;
	/**
	 * Height used by getPreferredSize when the port section is left out of the layout.
	 */
	private static int PREFERRED_HEIGHT_LOCAL_SOLUTION = 295;
	private final int LABEL_PADDING = 60;
	private MainManager mainManager;
	private static final String DISPLAY_CONTEXT_HELP_KEY = "DISPLAY_CONTEXT_HELP_PREFERENCES_KEY"; //$NON-NLS-1$

	/**
	 * The three fields must be assigned before any getter runs, because the component getters read
	 * mainManager and getMainPanel asks the wizard dialog's controller whether the solution is
	 * local-host-only.
	 */
	public PreferencesDialog(JFrame parentFrame, MainManager mainManager, DeployerWizardDialog deployerWizardDialog) {
		// Modal with an empty title; the localized title is set on the next lines once mainManager
		// is available.
		super(parentFrame,"", true);
		this.mainManager = mainManager;
		this.deployerWizardDialog = deployerWizardDialog;
		this.setTitle(getMainManager().getResourceString("Deployer Preferences")); //$NON-NLS-1$
		this.getContentPane().getAccessibleContext().setAccessibleName(getMainManager().getResourceString("Deployer Preferences")); //$NON-NLS-1$
		setParentFrame(parentFrame);
		// Runs before the layout is built and is the first caller of most component getters, so
		// this step is what creates those components; the layout calls below get the same cached
		// instances back.
		initializeAccessibleProperties();
		this.getContentPane().setLayout(new BorderLayout(0,10));
		this.getContentPane().setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
		getContentPane().add(javax.swing.Box.createVerticalStrut(5), BorderLayout.NORTH);
		getContentPane().add(javax.swing.Box.createHorizontalStrut(10), BorderLayout.EAST);
		getContentPane().add(javax.swing.Box.createHorizontalStrut(10), BorderLayout.WEST);
		getContentPane().add(this.getMainPanel(), BorderLayout.CENTER);
		getContentPane().add(this.getBottomPanel(), BorderLayout.SOUTH);
		// pack sizes the dialog from the overridden getPreferredSize, so the result is always
		// 650x500, or 650x295 for a local-host-only solution, whatever the content needs.
		pack();
		this.getDeployerWizardDialog().getWizardComponentRegistry().registerPopupWindow(this);
		setResizable(false);
		// A null argument centres the dialog on the screen rather than on the parent frame.
		this.setLocationRelativeTo(null);
		// The constructor never shows the dialog; the caller must call setVisible, which blocks
		// because the dialog is modal.
		addButtonListeners();
		// Keep the dialog focusable for assistive technology
		WindowFocuser.addFocuser(this);
		
	}
	
	
	private void addButtonListeners(){
		//User clicks the ok button
		getOkButton().addActionListener(new ActionListener() {
			
			// If validation fails the handler returns early, so nothing is stored and the dialog
			// stays open with the error already shown.
			public void actionPerformed(final ActionEvent event) {
				//If the user's entry for the build images path is not valid
				if (validateBuildPathSettings () == false) return;
				//Record whether any of the settings were changed
				getConfigurationManager().setDeployerConfigChanged(haveSettingsBeenModified());
				//Store the current settings
				getConfigurationManager().setCommunicationPort(getCurrentCommunicationPortValue());
				// The connection counts are stored as strings, so the int is turned into text
				// here; haveSettingsBeenModified compares them in the same string form.
				getConfigurationManager().setMaxConnections(getCurrentDataConnectionsValue()+""); //$NON-NLS-1$
				getConfigurationManager().setPortConfig(getCurrentDataPortValue());
				getConfigurationManager().setMaxTargets(getCurrentCommunicationConnectionsValue()+""); //$NON-NLS-1$
				getConfigurationManager().setBuildImagesPath(getPathTextField().getText());

				//Checks if either of the ports has changed, if they have the restart dialog
				//will be shown
				if(shouldShowRestartDialog())
					JOptionPane.showMessageDialog(getParentFrame(), getMainManager().getResourceString("Restart Message")); //$NON-NLS-1$
				PreferencesDialog.this.dispose();
			}
		});
		//User clicks the Cancel button
		getCancelButton().addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent event) {
				PreferencesDialog.this.dispose();
			}
		});
		//User clicks the Browse Button
		getBrowseButton().addActionListener(new ActionListener() {
			
			// These fields belong to the listener instance, so they persist across clicks: the
			// chooser and its label are built once, and file keeps the last chosen directory.
			JFileChooser fileChooser = null;
			
			String label = null;
			
			File file = null;
			
			public void actionPerformed(final ActionEvent event) {
				// A tilde in the localized label marks the mnemonic: it is removed and the
				// character after it becomes the approve button's mnemonic. For example, "Se~lect"
				// gives labelIndex 2, label "Select", and mnemonic 'l'.
				if (fileChooser == null) {
					label = MainManager.getMainManager().getResourceString("Select"); //$NON-NLS-1$
					int labelIndex = label.indexOf("~"); //$NON-NLS-1$
					int mnemonic = 0;
					fileChooser = getDirectoryChooser();
					if(labelIndex != -1) {
						String labelBeginning = label.substring(0, labelIndex);
						label = labelBeginning + label.substring(labelIndex + 1);
						fileChooser.setApproveButtonMnemonic(label.charAt(labelIndex));
					}
					fileChooser.getAccessibleContext().setAccessibleName(label);
					fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
				}
				
				// The text field is read only on the first click; later clicks start from the last
				// directory picked in the chooser, even if the text was edited in between.
				if (file == null)  file =  new File(getPathTextField().getText());
				
				// A path that does not exist falls back to the directory returned by
				// BeanUtils.getJsdtParentDir.
				if (file.exists()) {
					fileChooser.setCurrentDirectory(file);
				} else {
					fileChooser.setCurrentDirectory(new File(BeanUtils.getJsdtParentDir()));
				}
				
				// The cleaned label is also the approve button text; cancelling leaves the text
				// field untouched.
				int status = fileChooser.showDialog(null,label);
				if (status == JFileChooser.APPROVE_OPTION) {
					file = fileChooser.getSelectedFile();
					getPathTextField().setText(file.getAbsolutePath());
				}
			}
		});
		
		getDiagnosticTraceButton().addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent event) {
				
				// A new target settings controller is created on each click. Its dialog holds the
				// trace settings of this computer, and the settings of each target.
				new TargetSettingsController(getDeployerWizardDialog(), PreferencesDialog.this).showTargetSettingsPanel();
				
			}
			
		});
		
		getHelpButton().addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent event) {
				// Opens the same help topic that F1 opens in getMainPanel, but reaches the
				// controller through the wizard dialog rather than through the main manager.
				getDeployerWizardDialog().getController().displayHelp("t08"); //$NON-NLS-1$
			}
		});		
		
	}
	
	/**
	 * This method displays an error message if the user enters an invalid value for the build images
	 * path
	 * @return true if the path is valid, false if invalid
	 */
	private boolean validateBuildPathSettings ()
	{
		// isDirectory is false for an empty field, a path that does not exist, or an ordinary
		// file, so each of these beeps and shows a modal error owned by this dialog.
		boolean valid = true; // assume that the user will put in a valid directory
		//Check if the entered build images path is a directory
		if(new File(getPathTextField().getText()).isDirectory()== false) {
			getMainManager().beep();
			JOptionPane.showMessageDialog(this, getMainManager().getResourceString("invalid directory"),  //$NON-NLS-1$
					getMainManager().getResourceString("Error"), JOptionPane.ERROR_MESSAGE);   //$NON-NLS-1$
			valid = false;   // invalid path
		}
		return valid;   
	}
	/**
	 * Overridden so that pack gives a fixed size; the shorter height is used for local-host-only
	 * solutions because the port label and tab are then left out.
	 */
	public Dimension getPreferredSize() {
		if(getDeployerWizardDialog().getController().isSolutionLocalHostOnly() )
			return new Dimension(PREFERRED_WIDTH, PREFERRED_HEIGHT_LOCAL_SOLUTION);
		else return new Dimension(PREFERRED_WIDTH, PREFERRED_HEIGHT);
	}
	
	
	/**
	 * Links each pair in both directions: the path label is LABEL_FOR the text field, the field is
	 * LABELED_BY the label and CONTROLLED_BY the browse button, and the button is CONTROLLER_FOR
	 * the field.
	 */
	private void initializeAccessibleProperties() {
		
		getPathLabel().getAccessibleContext().getAccessibleRelationSet()
		.add(new AccessibleRelation (AccessibleRelation.LABEL_FOR, getPathTextField()));
		getPathLabel().getAccessibleContext().setAccessibleName(getPathLabel().getText());
		getPathTextField().getAccessibleContext().getAccessibleRelationSet()
		.add(new AccessibleRelation (AccessibleRelation.LABELED_BY, getPathLabel()));
		getPathTextField().getAccessibleContext().getAccessibleRelationSet()
		.add(new AccessibleRelation (AccessibleRelation.CONTROLLED_BY, getBrowseButton()));
		getPathTextField().getAccessibleContext().setAccessibleName(getPathLabel().getText());
		getPathDescriptionLabel().getAccessibleContext().setAccessibleName(
				getMainManager().getResourceString("Deployer Path Description")); //$NON-NLS-1$
		getPathTitleLabel().getAccessibleContext().setAccessibleName(
				getMainManager().getResourceString("Deployer Path")); //$NON-NLS-1$
		getComPortPanelLabel().getAccessibleContext().setAccessibleName(
				getMainManager().getResourceString("Deployer Com Ports")); //$NON-NLS-1$
		
		getBrowseButton().getAccessibleContext().setAccessibleName(
				getMainManager().getResourceString("Deployer Browse")); //$NON-NLS-1$
		getBrowseButton().getAccessibleContext().getAccessibleRelationSet()
		.add(new AccessibleRelation (AccessibleRelation.CONTROLLER_FOR, getPathTextField()));
		getTroubleshootingLabel().getAccessibleContext().setAccessibleName(getTroubleshootingLabel().getText());
		getTroubleshootingDescriptionLabel().getAccessibleContext().setAccessibleName(getTroubleshootingDescriptionLabel().getText());
		getOkButton().getAccessibleContext().setAccessibleName(getMainManager().getResourceString("Ok")); //$NON-NLS-1$
		getCancelButton().getAccessibleContext().setAccessibleName(getMainManager().getResourceString("Cancel")); //$NON-NLS-1$
		getHelpButton().getAccessibleContext().setAccessibleName(getMainManager().getResourceString("Help")); //$NON-NLS-1$
		getDiagnosticTraceButton().getAccessibleContext().setAccessibleName(getMainManager().getResourceString("Diagnostic Trace")); //$NON-NLS-1$
	}
	
	/**
	 * Looked up from the main manager on every call rather than cached in a field.
	 */
	private ConfigurationManager getConfigurationManager() {
		return getMainManager().getConfigurationManager();
	}
	
	
	private MainManager getMainManager() {
		return mainManager;
	}

	private String getIniValue(final String key) {
		return getConfigurationManager().getProperty(key);
	}
	
	/**
	 * These four getters delegate to the port tab, creating it if needed.
	 */
	public int getCurrentDataPortValue() {
		return getPortSettingsTab().getCurrentDataPortValue();
	}
	
	public int getCurrentDataConnectionsValue() {
		return getPortSettingsTab().getCurrentDataConnectionsValue();
	}
	
	public int getCurrentCommunicationPortValue() {
		return getPortSettingsTab().getCurrentCommunicationPortValue();
	}
	
	public int getCurrentCommunicationConnectionsValue() {
		return getPortSettingsTab().getCurrentCommunicationConnectionsValue();
	}
	
	/**
	 * @return the parentFrame
	 */
	private JFrame getParentFrame() {
		return parentFrame;
	}
	/**
	 * @param parentFrame the parentFrame to set
	 */
	private void setParentFrame(JFrame parentFrame) {
		this.parentFrame = parentFrame;
	}
	
	
	/**
	 * Thirty columns wide; the stored build images path is copied in only when the field is first
	 * created.
	 */
	private JTextField getPathTextField() {
		if (pathTextField==null) {
			pathTextField = new JTextField(30);
			pathTextField.setText(getConfigurationManager().getBuildImagesPath());
		}
		return pathTextField;
	}
	
	private JFileChooser getDirectoryChooser() {
		return Panels.getDirectoryChooser();
	}
	
	/**
	 * @return boolean value specifies if the user has changed any of the port or connection settings  
	 * or not. 
	 */

public boolean portNumbersChanged (){
	return getPortSettingsTab().portNumbersChanges();
}	
	
private boolean shouldShowRestartDialog(){
	if(this.getPortSettingsTab().doesDataPortNeedRebound() || getPortSettingsTab().hasCommunicationPortChanged()){
		return true;
	}
	return false;
}
	/**
	 * Stacks three blocks in one grid column: the path panel (with the com port heading below it
	 * unless local-host-only), the port tab (also only when not local-host-only), and the
	 * troubleshooting panel. The blocks are then wrapped for a bordered scroll pane.
	 */
	private JScrollPane getMainPanel() {
		if (mainPanel == null) {
			JPanel upperMainPanel = new JPanel(new BorderLayout());
			upperMainPanel.add(getBuildImagePathPanel(), BorderLayout.CENTER);
			if(!getDeployerWizardDialog().getController().isSolutionLocalHostOnly())
				upperMainPanel.add(getComPortPanelLabel(), BorderLayout.SOUTH);
			
			upperMainPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
			GridBagLayout gridBagLayout = new GridBagLayout();
			JPanel lowerMainPanel = new JPanel(gridBagLayout);
			GridBagConstraints gridBagConstraints =new GridBagConstraints();
			if(!getDeployerWizardDialog().getController().isSolutionLocalHostOnly())
				lowerMainPanel.add(getPortSettingsTab(), gridBagConstraints);
			lowerMainPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
			
			JPanel area = new JPanel();
			area.setLayout(gridBagLayout);
            area.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
            // REMAINDER puts each block added to area in its own row, with weightx 0 and WEST
            // anchoring them to the left.
            gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
            gridBagConstraints.weightx = 0.0;            
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            area.add(upperMainPanel, gridBagConstraints);
            area.add(lowerMainPanel, gridBagConstraints);
            // Only the troubleshooting block, added last, gets the 10 pixel top gap, because the
            // insets change after the first two blocks are added.
            gridBagConstraints.insets = new Insets(10, 0, 0, 0);
            area.add(getTroubleshootingPanel(), gridBagConstraints);
    
            // The left-aligned FlowLayout wrapper keeps area at its preferred size in the top-left
            // corner instead of being stretched by the viewport.
            JPanel noWrapPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			noWrapPanel.add(area);
			noWrapPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
			mainPanel = new JScrollPane();
			mainPanel.getViewport().add(noWrapPanel);
			mainPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
			mainPanel.getViewport().setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
			mainPanel.setBorder(BorderUIResource.getBlackLineBorderUIResource());
			
			// Specifying a push-F1 will activate the contextual help window on it. 
			mainPanel.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_F1 , 0), DISPLAY_CONTEXT_HELP_KEY);
			// A bare Action: isEnabled always returns true and setEnabled does nothing, so the
			// binding cannot be disabled; getValue returns null for every key and the listener
			// methods ignore their arguments.
			mainPanel.getActionMap().put(DISPLAY_CONTEXT_HELP_KEY, new Action() {

				public void actionPerformed(ActionEvent event) {
					getMainManager().getDeployerManager().getDeployerWizardController().displayHelp("t08"); //$NON-NLS-1$
				}

				public boolean isEnabled() {
					return true;
				}

				public void addPropertyChangeListener(PropertyChangeListener listener) {				
				}

				public Object getValue(String key) {
					return null;
				}

				public void putValue(String key, Object value) {				
				}

				public void removePropertyChangeListener(PropertyChangeListener listener) {			
				}

				public void setEnabled(boolean enabled) {				
				}
				
			});
		}
		return mainPanel;
	}
	
	/**
	 * Help sits in the WEST slot, and the ok/cancel panel fills the CENTER with right-aligned
	 * flow, which pushes those two buttons to the dialog's right edge.
	 */
	private JPanel getBottomPanel(){
		if(bottomPanel == null){
			bottomPanel = new JPanel();
			bottomPanel.setLayout(new BorderLayout());			
			okCancelPanel = new JPanel();
			okCancelPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
			okCancelPanel.add(getOkButton());
			okCancelPanel.add(getCancelButton());
			okCancelPanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
			
			helpPanel = new JPanel();
			helpPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
			helpPanel.add(getHelpButton());
			helpPanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
			
			
			bottomPanel.add(helpPanel, BorderLayout.WEST);
			bottomPanel.add(okCancelPanel, BorderLayout.CENTER);
			
			bottomPanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
		}
		return bottomPanel;
	}
	
	/**
	 * Builds a new panel on every call; getMainPanel is the only caller. One constraints object is
	 * reused throughout, so anchor WEST and weightx 0.1 carry into every later add. Row 0 holds
	 * the title, row 1 the description indented by 10, and row 2 an inner panel with the label,
	 * the text field spanning three cells, and the browse button.
	 */
	private JPanel getBuildImagePathPanel() {

		JPanel buildImagePathPanel = new JPanel();
		buildImagePathPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
		GridBagLayout gridBagLayout = new GridBagLayout();
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
        
		buildImagePathPanel.setLayout(gridBagLayout);
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = .1;
        gridBagConstraints.insets = new Insets(0, 0, 5, 5);
        buildImagePathPanel.add(getPathTitleLabel(), gridBagConstraints);
        
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0,10, 5, 5);
        buildImagePathPanel.add(getPathDescriptionLabel(), gridBagConstraints);
        // fill is reset to NONE so that only the description label stretches horizontally.
        gridBagConstraints.fill = GridBagConstraints.NONE;
        
        JPanel innerPanel = new JPanel();
        innerPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        innerPanel.setLayout(gridBagLayout);
        gridBagConstraints.gridx = 0; 
        gridBagConstraints.gridy = 1; 
        innerPanel.add(getPathLabel(), gridBagConstraints);
        // RELATIVE places the text field and then the browse button each right after the previous
        // component on the same row.
        gridBagConstraints.gridx = GridBagConstraints.RELATIVE; 
        gridBagConstraints.gridwidth = 3; 
        gridBagConstraints.insets = new Insets(0, 10, 5, 5);
        innerPanel.add(getPathTextField(), gridBagConstraints);
        gridBagConstraints.gridwidth = 1; 
        gridBagConstraints.insets = new Insets(0, 0, 5, 5);
        innerPanel.add(getBrowseButton(), gridBagConstraints);
        
        // Places the inner panel in the outer panel's third row; gridx is still RELATIVE and
        // gridwidth 1 from the inner layout.
        gridBagConstraints.gridy = 2; 
        gridBagConstraints.insets = new Insets(0, 0, 10, 5);
        buildImagePathPanel.add(innerPanel, gridBagConstraints);
        
		return buildImagePathPanel;
	}
	
	/**
	 * gridx stays 0 and gridy keeps its RELATIVE default, so each add goes below the previous one:
	 * the heading, then the description indented by 10, then the button indented by 10 with a 5
	 * pixel top gap.
	 */
	private JPanel getTroubleshootingPanel() {
		if(troubleshootingPanel == null ) {
			troubleshootingPanel = new JPanel();
			troubleshootingPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
			GridBagLayout gridBagLayout = new GridBagLayout();
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			troubleshootingPanel.setLayout(gridBagLayout);
			gridBagConstraints.anchor = GridBagConstraints.WEST;	
			gridBagConstraints.gridx = 0;
			troubleshootingPanel.add(getTroubleshootingLabel(), gridBagConstraints);
			gridBagConstraints.insets = new Insets(0, 10, 0, 0);
			troubleshootingPanel.add(getTroubleshootingDescriptionLabel(), gridBagConstraints);
			gridBagConstraints.insets = new Insets(5, 10, 0, 0);
			troubleshootingPanel.add(getDiagnosticTraceButton(), gridBagConstraints);
		}
		return troubleshootingPanel;
	}
	
	/**
	 * Like the other component getters below, this creates the component once, with localized text
	 * and a wizard font, and returns the cached instance afterwards.
	 */
	private JButton getCancelButton() {
		if (cancelButton==null) {
			cancelButton = new JButton(getMainManager().getResourceString("Cancel")); //$NON-NLS-1$
			cancelButton.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
		}
		return cancelButton;
	}
	
	private JButton getOkButton() {
		if (okButton==null) {
			okButton = new JButton(getMainManager().getResourceString("Ok")); //$NON-NLS-1$
			okButton.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
		}
		return okButton;
	}
	
	private JButton getHelpButton() {
		if (helpButton==null) {
			helpButton = new JButton(getMainManager().getResourceString("Help")); //$NON-NLS-1$				
			helpButton.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
		}
		
		return helpButton;
	}
	
	private JButton getBrowseButton() {
		if (browseButton==null) {
			browseButton = new JButton(getMainManager().getResourceString("Deployer Browse")); //$NON-NLS-1$
			browseButton.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
		}
		return browseButton;
	}

	private JButton getDiagnosticTraceButton() {
		if (diagnosticTraceButton==null) {
			diagnosticTraceButton = new JButton(getMainManager().getResourceString("Diagnostic Trace")); //$NON-NLS-1$
			diagnosticTraceButton.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
		}
		return diagnosticTraceButton;
	}
	
	private JLabel getPathTitleLabel() {
		if (pathTitleLabel==null) {
			pathTitleLabel = new JLabel(getMainManager().getResourceString("Deployer Path")); //$NON-NLS-1$
			pathTitleLabel.setFont(LookAndFeelUtils.WIZARD_LARGE_BOLD_FONT);
		}
		return pathTitleLabel;
	}
	
	private MultiLineLabel getPathDescriptionLabel() {
		if (pathDescriptionLabel == null) {
			pathDescriptionLabel = new MultiLineLabel(getMainManager().getResourceString("Deployer Path Description")); //$NON-NLS-1$
			// Wraps at 650 - 60 = 590 pixels, so the text stays inside the fixed-width dialog.
			pathDescriptionLabel.setPreferredWidth(PREFERRED_WIDTH - LABEL_PADDING);
			pathDescriptionLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
		}
		return pathDescriptionLabel;
	}
	
	private JLabel  getPathLabel() {
		if (pathLabel==null) {
			pathLabel = new JLabel(getMainManager().getResourceString("Deployer Packagae Path")); //$NON-NLS-1$
			pathLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
		}
		return pathLabel;
	}
	
	private JLabel getComPortPanelLabel(){
		if(comPortPanelLabel == null){
			comPortPanelLabel= new JLabel(getMainManager().getResourceString("Deployer Com Ports"));
			comPortPanelLabel.setFont(LookAndFeelUtils.WIZARD_LARGE_BOLD_FONT);	
		}
		return comPortPanelLabel;
	}

	private JLabel getTroubleshootingLabel() {
		if(troubleshootingLabel == null ) {
			troubleshootingLabel = new JLabel(getMainManager().getResourceString("Troubleshooting"));
			troubleshootingLabel.setFont(LookAndFeelUtils.WIZARD_LARGE_BOLD_FONT);
		}
		return troubleshootingLabel;
	}
	
	private MultiLineLabel getTroubleshootingDescriptionLabel() {
		if(troubleshootingDescriptionLabel == null) {
			troubleshootingDescriptionLabel = new MultiLineLabel(getMainManager().getResourceString("Diagnostic Trace Desc")); //$NON-NLS-1$
			troubleshootingDescriptionLabel.setPreferredWidth(PREFERRED_WIDTH - LABEL_PADDING);
			troubleshootingDescriptionLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
		}
		return troubleshootingDescriptionLabel;
	}
	
	
	/**
	 * Created 650 - 50 = 600 wide and 210 high with the parent frame, which the constructor sets
	 * before any caller reaches this getter.
	 */
	private PortSettingsTab getPortSettingsTab() {
		if(portSettingsTab == null) {
			portSettingsTab =  new PortSettingsTab(this.getMainManager(), getParentFrame(),  PREFERRED_WIDTH - 50, 210);
		}
		return portSettingsTab;
	}

	public DeployerWizardDialog getDeployerWizardDialog() {
		return deployerWizardDialog;
	}
	
	/**
	 * This method checks if the user has changed the port, connection or build images path settings
	 * from the stored configuration. It is called by actionPerformed for the Ok button to set
	 * the deployer config changed flag.
	 */
	private boolean haveSettingsBeenModified()
	{
		// Ports are compared as ints and connection counts as strings, so a stored "10" equals a
		// current value of 10, but a stored "010" counts as a change. The path is compared as
		// exact text, so adding only a trailing separator also counts as modified.
		ConfigurationManager cm = getConfigurationManager();
		return (getCurrentCommunicationPortValue() != cm.getCommunicationPort() ||
				!String.valueOf(getCurrentDataConnectionsValue()).equals(cm.getMaxConnections()) ||
				getCurrentDataPortValue() != cm.getPortConfig() ||
				!String.valueOf(getCurrentCommunicationConnectionsValue()).equals(cm.getMaxTargets()) ||
				!getPathTextField().getText().equals(cm.getBuildImagesPath()));
	}


}
