package com.ibm.jsdt.ismp.wizard.panels;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.swing.DefaultSwingWizardPanelImpl;
import com.installshield.wizard.swing.JFlowLabel;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Grid-bag base panel. A single constraints object is shared, so fill, anchor and ipady set
 * earlier carry over to every later add.
 */
public abstract class CustomUserInputPanelSwingImpl extends DefaultSwingWizardPanelImpl {
    
    private static final String copyright1 = "Licensed Materials - Property of IBM. 5724-A57 5724-J10";
    private static final String copyright2 = "(C) Copyright IBM Corporation 2002, 2005. All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted " +
                                             "by GSA ADP Schedule Contract with IBM Corp.";    

    /** The resource bundle for our I18n */
    private String resourceBundle = "RuntimeInstallerResourcesNLS";
        
    /** Standard layout constraints */
    private transient GridBagConstraints constraints;
    private transient JComponent    contentPane;
        
    /** Extra space */
    protected transient JLabel spaceFillerLabel;
    
    /** Instructions/prompt for user */
    protected transient JFlowLabel helpInfoLabel;
    
    /** Displays the input error message */
    protected transient JFlowLabel inputErrorMessageLabel;
    
    /** The actual message */
    private transient String helpInfo;
    
    
    /**
     * Standard initialize.  The gui parts are set up here.
     * Any subclasses of CustomUserInputPanelSwingImpl that need to over-ride
     * this method should invoke super.initialize(...), then add the GUI 
     * components and set up the layout.
     * 
     * @see	com.installshield.wizard.WizardBean
     */    
    public void initialize(WizardBeanEvent event) {
        
        super.initialize(event);
             
        // Resolve Help Text
        helpInfo = resolveString("$L(" + resourceBundle + ",Help)");
               
        // Set Variables
        constraints = new GridBagConstraints();
        // Constraints and content pane exist only after initialize. The helpers below depend on
        // them.
        contentPane = getContentPane();
        
        // Set Layout
        contentPane.setLayout(new GridBagLayout());
        
        // Blank label that only takes up space in the filler row.
        spaceFillerLabel = new JLabel("       "); //NOI18N
               
        // Initialize Error Message Display
        inputErrorMessageLabel = new JFlowLabel();
        
        // Initialize/Set Instruction Text
        helpInfoLabel = new JFlowLabel(helpInfo + "\n"); //NOI18N
        helpInfoLabel.getAccessibleContext().setAccessibleName(helpInfo);
    }
      
    /**
     * Add the display components to the content pane.
     * 
     * @param comp - the JComponent to add to the content pane.
     * @param gridx - x-axis
     * @param gridy - y-axis
     * @param gridwidth - width of column
     * @param gridheight - height of column  
     */ 
    public void addComponentToContentPane(JComponent comp, int gridx, int gridy, int gridwidth, int gridheight) {
        // Each add resets insets, weights, position and span, but not fill, anchor or ipady.
        constraints.insets = new Insets(0, 0, 2, 15);
        constraints.weightx = 100.0;
        constraints.weighty = 100.0; 
        constraints.gridx = gridx;
        constraints.gridy = gridy;
        constraints.gridwidth = gridwidth;
        constraints.gridheight = gridheight;
        contentPane.add(comp, constraints);
    }
    
    /**
     * Set the fill for the grid bag layout.
     * 
     * @param fillMode - how to fill (GridBagConstraints.___)
     */ 
    protected void setGridBagConstraintsFill(int fillMode) {
        constraints.fill = fillMode;
    }
    
    /** 
     * Set the anchor for the grid bag layout.
     * 
     * @param anchorMode - how to anchor (GridBagConstraints.___)
     */ 
    protected void setGridBagConstraintsAnchor(int anchorMode) {
        constraints.anchor = anchorMode;
    }
    
    /** 
     * Re-add components to refresh panel.
     */
    protected void refreshPanel() {
        
        // Display filler (extra space) 
        constraints.fill = GridBagConstraints.BOTH;
        // The filler takes row 19 and the error message row 20, each spanning three columns.
        // Components placed in lower rows appear above them.
        addComponentToContentPane(spaceFillerLabel, 0, 19, 3, 1); 
        
        constraints.fill = GridBagConstraints.NONE;
        // This ipady stays on the shared constraints for any component added afterwards.
        constraints.ipady = 30; // MAGIC number.
        addComponentToContentPane(inputErrorMessageLabel, 0, 20, 3, 1);
            
     
        // Repaint so the re-added components show.
        contentPane.repaint();
    }
   
    /**
     * Put the text in bold font.
     * 
     * @param comp component to set bold font to.
     */
    protected void setBoldFont(JComponent comp) {
        Font font = comp.getFont();
        // A component with no font is left unchanged.
        if ( font != null ) {
            String name = font.getName();
            int size = font.getSize();
            comp.setFont(new Font(name, Font.BOLD, size));
        }
        return;
    }
    
    
    /** 
     * @return content pane
     */
    protected JComponent getPane() {
        return contentPane;
    }
    
}
