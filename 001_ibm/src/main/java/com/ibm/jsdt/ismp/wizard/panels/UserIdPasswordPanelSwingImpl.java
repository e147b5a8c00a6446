/*
 * Builds the Swing view of the user id and password panel. initialize reads the title and labels
 * from the owning UserIdPasswordPanel and lays out a heading above a two-by-two grid of labels and
 * input fields. exiting copies the typed user id and password back into that bean, where its exit
 * and silent-mode checks read them. build registers the Swing superclass so it is packaged with
 * the view.
 */
package com.ibm.jsdt.ismp.wizard.panels;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.swing.JFlowLabel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.IOException;

import javax.accessibility.AccessibleRelation;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * This user interface allows the user to enter a user id and password on the same panel.
 */

public class UserIdPasswordPanelSwingImpl
    extends CustomUserInputPanelSwingImpl
{
    private static final String copyright0 = "Licensed Materials - Property of Example Corp";
    private static final String copyright1 = "5724-J10 ";
    private static final String copyright2 = "(C) Copyright Example Corp. 2005 All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private String resourceBundle  = "RuntimeInstallerResourcesNLS";//$NON-NLS-1$
    private JFlowLabel titleLabel;
    private JLabel userIdLabel, passwordLabel;
    private JTextField userIdField;
    private JPasswordField passwordField;

    /**
    * @param event com.installshield.wizard.WizardBeanEvent
    */
    public void initialize(WizardBeanEvent event)
    {
        //builds the title, the labels and the input fields

        super.initialize(event);

        // Only the title is resolved here. The two labels are used as the bean returns them, and
        // its queryEnter resolves them into text.
        titleLabel = new JFlowLabel(resolveString(getUserIdPasswordPanel().getTitle()));
        userIdLabel = new JLabel(getUserIdPasswordPanel().getUseridLabel() );
        passwordLabel = new JLabel(getUserIdPasswordPanel().getPasswordLabel());
        // The 20 sets the preferred width in columns; it does not limit how many characters can be
        // typed.
        userIdField = new JTextField(20);
        passwordField = new JPasswordField(20);

        //Set accessibility labels
        userIdLabel.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABEL_FOR,userIdField));
        // Each label and field are linked both ways, LABEL_FOR and LABELED_BY, and both get the
        // label text as their accessible name, so assistive tools announce the field by its label.
        userIdLabel.getAccessibleContext().setAccessibleName(userIdLabel.getText());
        userIdField.getAccessibleContext().setAccessibleName(userIdLabel.getText());
        userIdField.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY,userIdLabel));
        passwordLabel.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABEL_FOR,passwordField));
        passwordLabel.getAccessibleContext().setAccessibleName(passwordLabel.getText());
        passwordField.getAccessibleContext().setAccessibleName(passwordLabel.getText());
        passwordField.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY,passwordLabel));

        // The title sits in NORTH and the form goes in CENTER below it.
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(titleLabel, BorderLayout.NORTH);

       //grid layout keeps the field labels and fields in aligned columns
       JPanel jPanel1 = new JPanel();
       jPanel1.setLayout(new GridBagLayout());
       GridBagConstraints gridBagConstraints = new GridBagConstraints();
       // With weightx 100 and weighty 0, extra width is shared across the columns and no extra
       // height is given to the rows.
       gridBagConstraints.weightx = 100.0D;
       gridBagConstraints.weighty = 0.0D;
       gridBagConstraints.gridx = 0;
       gridBagConstraints.gridy = 0;
       gridBagConstraints.gridwidth = 1;
       gridBagConstraints.gridheight = 1;
       // Insets are top 5, left 0, bottom 5 and right 5, giving space between rows and between
       // each label and its field.
       gridBagConstraints.insets = new Insets(5, 0, 5, 5);       
       gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;

       // One constraints object is reused and only gridx and gridy change. GridBagLayout copies
       // the constraints on each add, so the cells end up at (0,0) and (1,0) for the user id and
       // at (0,1) and (1,1) for the password.
       jPanel1.add(userIdLabel, gridBagConstraints);
       gridBagConstraints.gridx = 1;
       
       jPanel1.add(userIdField, gridBagConstraints);
              
       gridBagConstraints.gridx = 0;
       gridBagConstraints.gridy = 1;
       
       jPanel1.add(passwordLabel, gridBagConstraints);
       gridBagConstraints.gridx = 1;
       
       jPanel1.add(passwordField, gridBagConstraints);
   
       // wrap the grid in a left-aligned flow panel
       JPanel jPanel2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
       // A left-aligned FlowLayout keeps the grid at its preferred size at the left edge instead
       // of stretching it across the centre area.
       jPanel2.add(jPanel1);       
      
       getContentPane().add(jPanel2, BorderLayout.CENTER);
               
       this.getContentPane().repaint();

    }

    /**
     * Values are stored as typed, without trimming; the bean's checks do the trimming.
     */
    public void exiting(WizardBeanEvent event) {
        getUserIdPasswordPanel().setUserid(userIdField.getText());
        getUserIdPasswordPanel().setPassword(new String(passwordField.getText())) ;

    }

    /**
     * Assumes the owning panel is a UserIdPasswordPanel; any other type throws ClassCastException
     * here.
     */
    private UserIdPasswordPanel getUserIdPasswordPanel() {
        return (UserIdPasswordPanel)getPanel();
    }

    /**
     * Uses the same cache-then-register pattern as the bean, and logs an IOException instead of
     * stopping the build.
     */
    public void build(WizardBuilderSupport support)
    {
        super.build(support);

        // package the classes this panel needs at run time
        try
        {
            support.putClass(
                    (UserIdPasswordPanelSwingImpl.customUserInputPanelSwingImplClass == null ?
                    (UserIdPasswordPanelSwingImpl.customUserInputPanelSwingImplClass = UserIdPasswordPanelSwingImpl.loadClass(
                    "com.ibm.jsdt.ismp.wizard.panels.CustomUserInputPanelSwingImpl")) :
                    UserIdPasswordPanelSwingImpl.customUserInputPanelSwingImplClass).getName());

        }
        catch (IOException ioe)
        {
            logEvent(this, "err", ioe);
        }

    }

    static Class customUserInputPanelSwingImplClass;

    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }


}
