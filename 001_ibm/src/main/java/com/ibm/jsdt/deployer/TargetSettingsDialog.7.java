package com.ibm.jsdt.deployer;
import com.ibm.jsdt.common.TraceLogger;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRelation;
import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * This dialog will allow a user to modify the trace level and setup 
 * folder for a given target.
 * 
 */
public class TargetSettingsDialog extends JDialog {
    
    private JRadioButton   systemSpecifiedSetupLocationButton;
    private JRadioButton   userSpecifiedSetupLocationButton;
    private JLabel         solutionEnablerTraceLevelLabel;
    private JLabel         supportFrameworkTraceLevelLabel;
    
    private JRadioButton   solutionEnablerTraceLevelFine;
    /**
     * Returns the system specified setup location radio button. Lazy creates.
     * @return JRadioButton returns the system specified setup location radio button.
     *
     */
    protected JRadioButton getSystemSpecifiedSetupLocationButton(){

        
        if(systemSpecifiedSetupLocationButton == null){            
            String labelText = getMainManager().getResourceString("Target settings system setupFiles radiobutton");            
            // The field is assigned before the call below, so any nested call back into this
            // getter returns this same button instead of creating a second one.
            systemSpecifiedSetupLocationButton = new JRadioButton(labelText);
            systemSpecifiedSetupLocationButton.getAccessibleContext().setAccessibleName(labelText);            
            systemSpecifiedSetupLocationButton.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            systemSpecifiedSetupLocationButton.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);    
            
            //let's set the initial state of the radio buttons.
            boolean shouldBeSelected = getTargetSettingsModel().shouldEnableSystemSpecificSetupLocation(this.getHostId());
            
            // The initial state is applied before the listener is attached, so this listener plays
            // no part in setting it up.
            enableSetupLocationRadioButton(shouldBeSelected);
            
            systemSpecifiedSetupLocationButton.addActionListener(new ActionListener(){
                
                public void actionPerformed(ActionEvent e) {
                    
                    // Only the selected case is handled. The opposite state is set by the user
                    // specified button's listener when that button is selected.
                    if(systemSpecifiedSetupLocationButton.isSelected()){
                        
                        /*This disables the setup folder and the browse button, if the button is selected*/
                        getSetupFilesTextField().setEnabled(false);                
                        getSetupFolderSelectionPanel().getBrowseButton().setEnabled(false);
                        
                    } 
                }                
            });
                
        }

        return  systemSpecifiedSetupLocationButton;
        
    }
    
    /**
     * Returns the user specified setup location radio button. Lazy creates.
     * @return JRadioButton returns the user specified setup location radio button.
     *
     */
    private JRadioButton getUserSpecifiedSetupLocationButton(){
        
        
        if(userSpecifiedSetupLocationButton == null){            
            String labelText = getMainManager().getResourceString("Target settings setupFiles textbox");            
            userSpecifiedSetupLocationButton = new JRadioButton(labelText);
            AccessibleContext ac = userSpecifiedSetupLocationButton.getAccessibleContext();
            ac.setAccessibleName(labelText);
            // The radio button serves as the accessible label of the setup files text field, so
            // the field is announced with this text.
            ac.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABEL_FOR,getSetupFilesTextField()));
            userSpecifiedSetupLocationButton.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            userSpecifiedSetupLocationButton.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
            
            userSpecifiedSetupLocationButton.addActionListener(new ActionListener(){
                
                public void actionPerformed(ActionEvent e) {
                    
                    // Only the selected case is handled. The system specified button's listener
                    // disables the field and browse button again.
                    if(getUserSpecifiedSetupLocationButton().isSelected()){
                        
                        /*This enables the setup folder and the browse button, if the button is selected*/
                        getSetupFilesTextField().setEnabled(true);                
                        getSetupFolderSelectionPanel().getBrowseButton().setEnabled(true);
                        
                    } 
                }                
            });
            
        }

        return  userSpecifiedSetupLocationButton;
        
    }
    
    /**
     * Returns a small panel housing the three radiobuttons corresponding to the different trace levels for the solution enablers 
     */
    private JPanel getSolutionEnablerTraceLevelPanel(){
        
        // A fresh panel and button group are built on every call, but the buttons are cached. A
        // Swing component can have only one parent, so a second call would move the buttons into
        // the new panel. Call this once.
        JPanel traceLevelPanel = new JPanel(new GridBagLayout());
        traceLevelPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        
        //common constraints for position of the inner panels
        GridBagConstraints gridBagConstraints = getDefaultConstraints();  
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.insets = new Insets(5,5,5,5);
        
        //a group to make the buttons exlusive
        ButtonGroup traceLevelButtonGroup = new ButtonGroup();
        
        //******************************************************************************************************
        //first 
        //******************************************************************************************************
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // The shared constraints object is changed between adds. GridBagLayout stores a copy,
        // including the insets, for each component, so later changes do not affect buttons already
        // added. The insets come out as (top, left, bottom, right): Fine (5,0,5,5), Finer
        // (5,0,5,0), Finest (5,5,5,5). That leaves a 5-pixel gap on each side of Finer.
        gridBagConstraints.gridwidth =1;
        gridBagConstraints.insets.left = 0; //this is for the Fine button
        traceLevelPanel.add(getSolutionEnablerTraceLevelFineButton(),gridBagConstraints);
        traceLevelButtonGroup.add(getSolutionEnablerTraceLevelFineButton());
        
        //******************************************************************************************************
        //second
        //******************************************************************************************************
        
        gridBagConstraints.gridx = 1;
        // The left inset of 0 carries over from the Fine button.
        gridBagConstraints.insets.right = 0; //this is for the Finer button, remove the right insets so the buttons are close to one another
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL; 
        traceLevelPanel.add(getSolutionEnablerTraceLevelFinerButton(),gridBagConstraints);
        traceLevelButtonGroup.add(getSolutionEnablerTraceLevelFinerButton());    
        
        //******************************************************************************************************
        //third
        //******************************************************************************************************
        
        gridBagConstraints.gridx = 2;
        gridBagConstraints.insets.right = 5; //this is for the Finest button
        gridBagConstraints.insets.left = 5; //this is for the Finest button, add space between it and the Finer button
        gridBagConstraints.fill = GridBagConstraints.NONE; 
        traceLevelPanel.add(getSolutionEnablerTraceLevelFinestButton(),gridBagConstraints);
        traceLevelButtonGroup.add(getSolutionEnablerTraceLevelFinestButton());        
        
        // This runs only after all three buttons are in the group, so any selection it makes stays
        // exclusive.
        enableSolutionEnablerTraceLevel(getTargetSettingsModel().getSolutionDeployerTraceLevel(this.getHostId()));        
        
        return traceLevelPanel;
    }
    
    /**
     * Returns a small panel housing the three radiobuttons corresponding to the different trace levels for the support framework 
     * @return JPanel
     */
    private JPanel getSupportFrameworkTraceLevelPanel(){
        
        // Same rule as the solution enabler panel: a new panel and group on each call with cached
        // buttons, so call this once.
        JPanel traceLevelPanel = new JPanel(new GridBagLayout());
        traceLevelPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        
        //common constraints for position of the inner panels
        GridBagConstraints gridBagConstraints = getDefaultConstraints();  
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.insets = new Insets(5,5,5,5);
        
        //a group to make the buttons exlusive
        ButtonGroup traceLevelButtonGroup = new ButtonGroup();
        
        //******************************************************************************************************
        //first 
        //******************************************************************************************************
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // The insets come out as in the solution enabler panel: Fine (5,0,5,5), Finer (5,0,5,0),
        // Finest (5,5,5,5).
        gridBagConstraints.gridwidth =1;
        gridBagConstraints.insets.left = 0; //this is for the Fine button
        traceLevelPanel.add(getSupportFrameworkTraceLevelFineButton(),gridBagConstraints);
        traceLevelButtonGroup.add(getSupportFrameworkTraceLevelFineButton());
        
        //******************************************************************************************************
        //second
        //******************************************************************************************************
        
        gridBagConstraints.gridx = 1;
        gridBagConstraints.insets.right = 0; //this is for the Finer button, remove the right insets so the buttons are close to one another
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL; 
        traceLevelPanel.add(getSupportFrameworkTraceLevelFinerButton(),gridBagConstraints);
        traceLevelButtonGroup.add(getSupportFrameworkTraceLevelFinerButton());    
        
        //******************************************************************************************************
        //third
        //******************************************************************************************************
        
        gridBagConstraints.gridx = 2;
        gridBagConstraints.insets.right = 5; //this is for the Finest button
        gridBagConstraints.insets.left = 5; //this is for the Finest button, add space between it and the Finer button
        gridBagConstraints.fill = GridBagConstraints.NONE; 
        traceLevelPanel.add(getSupportFrameworkTraceLevelFinestButton(),gridBagConstraints);
        traceLevelButtonGroup.add(getSupportFrameworkTraceLevelFinestButton());        
        
        // This runs only after all three buttons are in the group.
        enableSupportFrameworkTraceLevel(getTargetSettingsModel().getSupportFrameworkTraceLevel(this.getHostId()));        
        
        return traceLevelPanel;
    }

    
    /**
     * Returns the label displaying the "Trace level" for the solution enablers 
     */
    private JLabel getSolutionEnablerTraceLevelLabel(){
    
    
        // This label is kept apart from the support framework one even though the text is the
        // same. A component can sit in only one container, and the Fine button's relations point
        // at this instance.
        if(solutionEnablerTraceLevelLabel == null){            
            String labelName = getMainManager().getResourceString("Trace Level");            
            
            solutionEnablerTraceLevelLabel = new JLabel(labelName);
            solutionEnablerTraceLevelLabel.getAccessibleContext().setAccessibleName(labelName);
            
            solutionEnablerTraceLevelLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);                
        }

        return  solutionEnablerTraceLevelLabel;
        
    }
    
    /**
     * Returns the label displaying the "Trace level" for the support framework 
     */
    private JLabel getSupportFrameworkTraceLevelLabel(){
        
        if(supportFrameworkTraceLevelLabel == null){            
            String labelName = getMainManager().getResourceString("Trace Level");            
            
            supportFrameworkTraceLevelLabel = new JLabel(labelName);
            supportFrameworkTraceLevelLabel.getAccessibleContext().setAccessibleName(labelName);
            
            supportFrameworkTraceLevelLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);                
        }

        return  supportFrameworkTraceLevelLabel;
        
    }
    
    /**
     * Returns the radiobutton corresponding to the "fine" trace level for the solution enablers
     * Lazy creates
     * @return JRadioButton 
     */
    protected JRadioButton getSolutionEnablerTraceLevelFineButton(){
        
        if(solutionEnablerTraceLevelFine == null){
            
            String labelText = getMainManager().getResourceString("Target settings traceLevel fine radiobutton");
            solutionEnablerTraceLevelFine = new JRadioButton(labelText);
                            
            JLabel olutionEnablerTraceLevelLabel = getSolutionEnablerTraceLevelLabel();
            //establish relationship between the label and the RADIO BUTTON
            AccessibleContext ac = olutionEnablerTraceLevelLabel.getAccessibleContext();
            // The relation is set in both directions, LABEL_FOR on the label and LABELED_BY on the
            // button, so assistive tools can go from either one to the other.
            ac.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABEL_FOR,solutionEnablerTraceLevelFine));
            
            AccessibleContext buttonContext = this.solutionEnablerTraceLevelFine.getAccessibleContext();
            // The button's name is the label's name, a space, then the button text. For example,
            // "Trace Level" and "Fine" give "Trace Level Fine".
            buttonContext.setAccessibleName(ac.getAccessibleName() + " " + labelText);
            buttonContext.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY,olutionEnablerTraceLevelLabel));
            
            this.solutionEnablerTraceLevelFine.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            this.solutionEnablerTraceLevelFine.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
            
            this.solutionEnablerTraceLevelFine.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e){
                    if(solutionEnablerTraceLevelFine.isSelected()){
                        // The value changes only when this button becomes selected. When it is
                        // deselected, the newly selected button's listener records its own level.
                        solutionEnablerSelectedTraceLevel = TraceLogger.TRACELEVEL_FINE;
                    }
                }
            });
            
        }
        
        return solutionEnablerTraceLevelFine;
        
    }

}
