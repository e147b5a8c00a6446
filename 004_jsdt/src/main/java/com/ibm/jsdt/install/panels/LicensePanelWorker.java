package com.ibm.jsdt.install.panels;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.install.main.NLSText;
import com.ibm.jsdt.install.util.GenericUtils;
import com.ibm.jsdt.install.util.ValidateLicenses;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextPane;

/**
 * Panel showing a license text with accept/decline radio buttons.
 * 
 * 
 */
public class LicensePanelWorker extends JPanel {
   private static final String copyright = "(C) Copyright Example Corporation 2009.";
    
    /**
	 * the serial UID for serialization.
	 */
	private static final long serialVersionUID = 3018225707823984792L;
	
	protected static final String buttonString = "JButton";
	
	/**
     * Radio button to indicate accept.
     */
    private JRadioButton acceptButton;
    
    /**
     * Radio button to indicate denied.
     */
    private JRadioButton deniedButton;
    
    /**
     * Button group for the accept/denied radio buttons
     */
    private ButtonGroup group;

    /**
     * Name of the package we're executing in for logging
     */
    private String PKG = "com.ibm.jsdt.install.panels";
    /**
     * Name of the class we're executing in for logging
     */
    private String CLAS = "LicensePanel";
    
    /**
     * Holds the license directory, file and language, and supplies the full path and the HTML flag
     * used by createEditorPane.
     */
    private ValidateLicenses vl = null;
    
    /**
     * Constructor
     * 
     * @param licenseDir
     *            The directory of the license files.
     * @param defaultLicense
     *            The license file name.
     * @param defaultLanguage
     *            The language of the license.
     */
    public LicensePanelWorker(String licenseDir, String defaultLicense, String defaultLanguage) {
    	
        // initialize a new ValidateLicenses object.  This is used to pass
        // parameters in and out.
        vl = new ValidateLicenses(licenseDir, defaultLicense, defaultLanguage);

        // Put together the buttons and labels for this screen
        acceptButton = new JRadioButton(NLSText.getString("accept.button.text"));
        // The mnemonic comes from a one-character bundle string converted to a key code.
        acceptButton.setMnemonic(GenericUtils.singleCharacterStringtoInt(NLSText.getString("acceptRadioButtonMnemonic")));
        acceptButton.setActionCommand("accept");

        deniedButton = new JRadioButton(NLSText.getString("decline.button.text"));
        deniedButton.setMnemonic(GenericUtils.singleCharacterStringtoInt(NLSText.getString("deniedRadioButtonMnemonic")));
        deniedButton.setActionCommand("denied");
        // Decline starts selected, so isLicenseAccepted is false until the user chooses accept.
        deniedButton.setSelected(true);
        
        // Group the radio buttons.
        group = new ButtonGroup();
        // In the group exactly one button is selected at any time, so getSelection in
        // isLicenseAccepted always has a model.
        group.add(acceptButton);
        group.add(deniedButton);

        JPanel secondaryPanel = new JPanel(new GridLayout(1,0));
        JTextPane textPane = createEditorPane();
        textPane.getAccessibleContext().setAccessibleName("ToolTipText");
        JScrollPane paneScrollPane = new JScrollPane(textPane);
        paneScrollPane.setVerticalScrollBarPolicy(
                JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        // Preferred 500x400 for the text area. The 100x100 minimum below bounds how far the split
        // pane can shrink it.
        paneScrollPane.setPreferredSize(new Dimension(500, 400));
        paneScrollPane.setMinimumSize(new Dimension(100, 100));
        paneScrollPane.setBorder(
                BorderFactory.createCompoundBorder(
                BorderFactory.createCompoundBorder(
                                BorderFactory.createTitledBorder(
                                        NLSText.getString("license.title")),
                        BorderFactory.createEmptyBorder(5,5,5,5)),
                        paneScrollPane.getBorder()));
        paneScrollPane.setFocusable(true);
        paneScrollPane.getAccessibleContext().setAccessibleName(NLSText.getString("license.title"));
        
        JPanel radioPanel = new JPanel(new GridLayout(0,1));
        radioPanel.add(acceptButton);
        radioPanel.add(deniedButton);
        
        JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
                                           paneScrollPane,
                                           radioPanel);
        // Extra height is divided equally between the license text and the radio buttons.
        splitPane.setResizeWeight(.5);
        secondaryPanel.add(splitPane, BorderLayout.CENTER);

        add(secondaryPanel, BorderLayout.CENTER);
            
    }

    /**
     * Load and create the editor pane with the license text, either as an
     * HTML page or as plain text.
     * 
     * @return - JTextPane used for the display, or null if the license could not be loaded.
     */
    private JTextPane createEditorPane() {
        JTextPane editorPane = new JTextPane();
        editorPane.setEditable(false);
        URL helpURL = null;
        // HTML licenses are loaded as a page from a file URL; other licenses are read into a
        // string and set as plain text.
        boolean licenseTypeHTML = vl.isHTML();

        try {
            if (licenseTypeHTML) {
                helpURL = new URL("file:///"+vl.fullPathToLicense());
                if (helpURL != null) {
                    editorPane.setPage(helpURL);
                }
            } else {
                editorPane.setText(BeanUtils.convertFileContentsToEncodedString(vl.fullPathToLicense()));
            }
        } catch (MalformedURLException e1) {
            // On a load failure the pane is null and the failure is logged with the license path.
            editorPane = null;
        	GenericUtils.getLogger().severe(PKG, CLAS,NLSText.getString("license.file.not.found", new String[]{vl.fullPathToLicense()}));
        } catch (IOException e) {
            editorPane = null;
        	GenericUtils.getLogger().severe(PKG, CLAS,NLSText.getString("license.file.not.found", new String[]{vl.fullPathToLicense()}));
        }
		return editorPane;
    }

    /**
	 * getPreferredSize
	 * 
	 * @return the preferred size of the panel.
	 */
	public Dimension getPreferredSize() {
		// Fixed preferred size, independent of the license contents.
		return new Dimension(500, 500);
	}
    
	/**
	 * The same listener goes on both buttons, so every selection change re-checks acceptance.
	 */
	public void addRadioButtonActionListener(ActionListener l) {
        acceptButton.addActionListener(l);
        deniedButton.addActionListener(l);
    }

	public boolean isLicenseAccepted(){
	    boolean isaccepted = false;
	    // Compares against the action command set on acceptButton; both strings must stay
	    // identical.
	    if (group.getSelection().getActionCommand().equals("accept")) {
	        isaccepted = true;
	    }
	    return isaccepted;
	}
}
