package com.ibm.jsdt.main;

import com.ibm.jsdt.common.WindowFocuser;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;

/**
 * 
 * allows the user to edit user settings (audio on/off, build images path,
 * port configuration, autosave frequency, exit prompts)
 *
 *
 */
public class UserSettingsWindow extends JDialog implements ActionListener  {
    
    /** copyright statement */
    private static final String copyright = "(C) Copyright IBM Corporation 1999, 2003. ";
    
    private JButton okButton;
    private JButton cancelButton;
    private JButton helpButton;
    private JPanel leftPanel = new JPanel();
    private JPanel rightPanel = new JPanel();
    
    private UserSettingsTabbedPane pane;
    
    private MainManager mgr;
    private File checkFile;
    
    /**
     * constructor
     */
    public UserSettingsWindow(MainManager mgr) {
        // Modal dialog owned by the main frame, titled from the "General Settings" resource
        // string.
        super(mgr.getFrame(), mgr.getResourceString("General Settings"), true);
        
        this.mgr = mgr;
        
        pane = new UserSettingsTabbedPane(this.mgr, this);
        pane.getAccessibleContext().setAccessibleName(getTitle());
        // Use the system control color for the pane background.
        pane.setBackground(SystemColor.control);
        getContentPane().add(pane, "Center");
        setResizable(false);
        
        JRootPane rootPane = getRootPane();
        okButton = new JButton(this.mgr.getResourceString("Ok"));
        okButton.setActionCommand("Ok");
        // Pressing Enter anywhere in the dialog acts as OK.
        rootPane.setDefaultButton(okButton);
        okButton.addActionListener(this);
        
        cancelButton = new JButton(this.mgr.getResourceString("Cancel"));
        cancelButton.setActionCommand("Cancel");
        cancelButton.addActionListener(this);
        
        helpButton = new JButton(this.mgr.getResourceString("Help"));
        helpButton.setActionCommand("Help");
        helpButton.addActionListener(this);
        
        rightPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        rightPanel.add(okButton);
        rightPanel.add(cancelButton);        
        
        leftPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        leftPanel.add(helpButton);
        
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BorderLayout(5,5));
        mainPanel.add(leftPanel, BorderLayout.WEST);
        mainPanel.add(rightPanel, BorderLayout.CENTER);
        
        // The main frame's cursor is reset to the default before the dialog appears.
        this.mgr.getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        
        getContentPane().add(mainPanel, BorderLayout.SOUTH);
        
        WindowFocuser.addFocuser(this);
        // The dialog is modal, so this call blocks until it is hidden. The constructor returns
        // only after OK or Cancel closes the dialog.
        setVisible(true);
    }

    /**
     * shows the dialog centered over the main frame, or hides it
     */
    public void setVisible(boolean show) {
        if (show) {
            // pack() first, so the bounds used below are the packed size from getPreferredSize
            // (575x375), not the stale size.
            super.pack();
            
            // center over the parent frame
            Rectangle parentFrame = mgr.getFrame().getBounds();
            Rectangle dialogBounds = super.getBounds();
            // Centers on the parent. Example: parent x=100, width=1000, dialog width 575 gives 100
            // + 425/2 = 312. A dialog wider than the parent gets an x left of the parent's edge.
            int xOffset = parentFrame.x + ((parentFrame.width - dialogBounds.width) / 2);
            int yOffset = parentFrame.y + ((parentFrame.height - dialogBounds.height) / 2);
            
            super.setLocation(xOffset, yOffset);
            super.setVisible(true);
        }
        else
            super.setVisible(false);
    }
    
    /**
     * return the preferred size for this dialog
     * 
     * @return the preferred size
     */
    public Dimension getPreferredSize() {
        // Fixed size. Combined with setResizable(false), the tab contents must fit 575x375.
        return new Dimension(575, 375);
    }

    /**
     * action handler
     * 
     * @param event
     */
    public void actionPerformed(ActionEvent event) {
        String helpLocation = new String();
        boolean cancel = true;
        
        ConfigurationManager config = mgr.getConfigurationManager();
        
        mgr.getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        
        // On OK the build images path is checked first, then the port settings, and only then are
        // values saved. A path error is therefore reported before any port error.
        if(event.getActionCommand().equals("Ok")) {
            getOkButton().grabFocus();
            // for validation of build images path
            checkFile = new File(pane.getBuildImagesPath());
            // check to make sure the build images path is valid
            if (checkFile.isDirectory()){
                
                
                //Make sure the port settings in the Port Configuration Tab
                //are valid
                if(!pane.validatePortsTabSettings()) {
                    // Returning here keeps the dialog open and saves nothing, so the port values
                    // can be corrected.
                    mgr.getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    return;
                } else if(pane.portNumberSettingsChanges()) {
                    //If the port settings are valid and the port values have changed 
                    //then display a message informing the user to restart the
                    //server for the changes to take effect
                    mgr.beep();
                    // The restart notice appears only when port numbers changed. Changes to
                    // connection counts alone do not trigger it.
                    JOptionPane.showMessageDialog(this, mgr.getResourceString("Restart Message"));
                }
                
                //Save values
                config.setAudioInfo(pane.getAudioInfo());
                // Connection limits are stored as strings and ports as ints. Max targets comes
                // from the communication connections field, max connections from the data
                // connections field.
                config.setMaxTargets(String.valueOf(pane.getCommunicationConnectionsValue()));
                config.setMaxConnections(String.valueOf(pane.getDataConnectionsValue()));
                config.setInstallExit(pane.getInstallExit());
                config.setBuildImagesPath(pane.getBuildImagesPath());
                config.setPortConfig(pane.getDataPortValue());
                config.setCommunicationPort(pane.getCommunicationPortValue());
                
                //If the Autosave Interval has changed save it. If it hasn't
                //changed just leave it as it is.
                if(pane.getInitialAutosaveFrequencyValue() != pane.getAutosaveFrequencyValue()) {
                    // Written only when the interval differs from its value when the dialog
                    // opened. An unchanged interval leaves the stored setting untouched.
                    config.setAutosaveFrequency(pane.getAutosaveFrequencyValue());
                }                
                
            }
            // if the checkFile isn't a valid directory, display an appropriate message
            else {
                // select Webserver tab when the error is triggered
                mgr.beep();
                JOptionPane.showMessageDialog(this, mgr.getResourceString("invalid directory"), mgr.getResourceString("Error"), JOptionPane.ERROR_MESSAGE);
                // Looked up by the same localized title used when the tab was added, so the match
                // holds in every language.
                int index = pane.indexOfTab(mgr.getResourceString("Webserver"));
                pane.setSelectedIndex(index);
                // The dialog stays open and nothing is saved until the path names an existing
                // directory.
                mgr.getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return;
            }
            
        }
        else if(event.getActionCommand().equals("Help")) {			
            // Indices follow the tab order set in UserSettingsTabbedPane.
            switch (pane.getSelectedIndex()) {
                case 0:
                    helpLocation = "menus_file_sound_htm";
                    break;
                case 1:
                    helpLocation = "menus_file_webserver_htm";
                    break;
                case 2:
                    helpLocation = "menus_file_port_htm";
                    break;
                case 3:
                    helpLocation = "menus_file_autosave_htm";
                    break;
                case 4:
                    helpLocation = "menus_file_exit_htm";
                    break;
            }
            
            mgr.getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            return; //no need to setVisible(false)
        }   
        
        // Cancel comes straight here and closes without saving. OK reaches here only after all
        // checks passed and values were saved.
        setVisible(false);
        mgr.getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
    
    /**
     * 
     * @return the OK button for this dialog
     */
    public JButton getOkButton() {
        return okButton;
    }
}
