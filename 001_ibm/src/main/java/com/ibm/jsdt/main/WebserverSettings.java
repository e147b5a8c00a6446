package com.ibm.jsdt.main;

import com.ibm.jsdt.common.JSDTDialogs;
import com.ibm.jsdt.common.ResourceStringManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.accessibility.AccessibleRelation;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * 
 * Create a panel to configure the web server
 * 
 * 
 */
public class WebserverSettings extends JPanel implements ActionListener {
    
    /** copyright statement */
    private static final String copyright = "(C) Copyright IBM Corporation 1999, 2004. ";
    
    /** reference to the MainManager */
    private MainManager mgr;
    /** the browse button */
    private JButton browse;
    /** the build images path text field */
    private JTextField root;
    /** file chooser to use to get a directory name */
    private JFileChooser fc;
    /** previous path */
    private String oldRoot;
    
     /** store a private reference to the dir browser so it is only created once */
    private JFileChooser dirBrowser;
   
    /** the parent UserSettingsWindow */
    private UserSettingsWindow window;
    
    /**
     * Constructs webserver tab
     */
    public WebserverSettings(MainManager mgr, UserSettingsWindow window) {
        this.mgr = mgr;
        this.window = window;
        
        setLayout(new BorderLayout(0, 10));
        
        JPanel pathField = new JPanel(new FlowLayout(FlowLayout.LEFT));
        
        // The field starts with the manager's current path. oldRoot is read from the same source,
        // so hasBuildImagesPathChanged is false until the text is edited.
        root = new JTextField(null, getManagerBuildImagesPath(), 20);
        root.getAccessibleContext().setAccessibleName(ResourceStringManager.getResourceString("Webserver", ResourceStringManager.mainManagerNLS()));
        
        oldRoot = this.mgr.getBuildImagesPath();
        
        browse = new JButton(this.mgr.getResourceString("Browse"));
        browse.setActionCommand("Browse");
        browse.addActionListener(this);
        
        // These relations link the text field and the browse button for accessibility tools.
        root.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.CONTROLLED_BY, browse));
        browse.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.CONTROLLER_FOR, root));
        
        pathField.add(root);
        pathField.add(browse);
        add(new JLabel(this.mgr.getResourceString("Webserver Settings Description")), BorderLayout.NORTH);
        add(pathField, BorderLayout.CENTER);     
    }
    
   /**
    * Method to handle the events that are fired when one of the interactive elements of this tab is used.
    * 
    * @param event
    */
    public void actionPerformed(ActionEvent event) {
        //checks to see which button has been pressed
        if(event.getActionCommand() == "Browse") {    
            JFileChooser chooser = getDirectoryChooser();
            
            // Browsing starts at whatever is typed in the field. JFileChooser walks up to a usable
            // parent directory when the text does not name one.
            chooser.setCurrentDirectory(new File(root.getText()));
            
            // launch the dir browser
            int ret = chooser.showDialog(mgr.getFrame(), getApproveButtonText(chooser));
            // On cancel the field keeps its text.
            if (ret == JFileChooser.APPROVE_OPTION) {
                root.setText(chooser.getSelectedFile().getPath());
                // After a choice, focus moves to OK so the dialog can be confirmed next.
                JSDTFocusManager.setFocusComponent(window.getOkButton());
            }
        } 
    }     
    
    /**
     * return the preferred size 
     * @return the preferred size
     */
    public Dimension getPreferredSize() {
        return new Dimension(350, 300);
    }
    
    /**
     * return the insets for this panels
     * @return the insets
     */
    public Insets getInsets() {
        return new Insets(5,10,5,10);
    }
    
   /**
    * Method to get the current buildImagesPath value from the MainManager.
    * @returns build images path value
    */
    private String getManagerBuildImagesPath() {       
        return mgr.getBuildImagesPath();
    }
    
   /**
    * Returns the current value of the Build Images Path
    */
    public String getBuildImagesPath() {
        return root.getText();
    }
    
   /**
    * Method to check if the Build Images Path has changed
    */
    public boolean hasBuildImagesPathChanged() {
        // Exact string comparison, so any difference in case or a trailing separator counts as a
        // change.
        if (oldRoot.equals(root.getText())) {  
            return false;
        } else {
            return true;
        }
    }    
    
    /**
	 * Returns the dir browser, creating it if it's not already been created
	 * 
	 * @return the dir browser
	 */
    private JFileChooser getDirectoryChooser() {
        // Built once and reused for later browses. The start directory is still reset from the
        // field on each use.
        if (dirBrowser == null) {
            dirBrowser = new JFileChooser();
            // Resize the JFileChooser
            JSDTDialogs.resizeFileChooser(dirBrowser);
            // Only directories can be chosen, matching the isDirectory check the dialog makes on
            // OK.
            dirBrowser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        }
        return dirBrowser;
    }
    /**
	 * Returns the text for a JFileChooser's approve button and sets the button's mnemonic as a side effect
	 * 
	 * @param chooser
	 * @return the text for the approve button
	 */
   private String getApproveButtonText(JFileChooser chooser) {
        String okText = MainManager.getMainManager().getResourceString("Select");
        // A tilde marks the mnemonic; only the first tilde is handled. Example: "Se~lect" becomes
        // "Select" with tildeLoc 2. After removal, charAt(2) is 'l', the character that followed
        // the tilde.
        int tildeLoc = okText.indexOf("~");
        if (tildeLoc != -1) {
            // Remove the tilde and set the mnemonic
            okText = okText.substring(0, tildeLoc) + okText.substring(tildeLoc + 1);
            chooser.setApproveButtonMnemonic(okText.charAt(tildeLoc));
        }
        return okText;
    }
}
