package com.ibm.jsdt.main;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The ExitPrompts class is a panel that offers a check box for the install exit
 * and lets the user turn it off by de-selecting.
 * 
 */
public class ExitPrompts extends JPanel
{
    private static final String copyright =
         "(C) Copyright Sample Vendor 1999, 2004. ";

    private JCheckBox installExit;
    private MainManager mgr;

    /**
     * ExitPrompts()
     * 
     * The constructor
     * 
     * This sets up the panel with the exit summary and the install exit check box.  
     * 
     */
    public ExitPrompts(MainManager tmpMgr)
    {
        mgr = tmpMgr;
        JPanel titlePanel = new JPanel();

        titlePanel.setLayout(new BorderLayout(0, 0));
        setLayout(new BorderLayout(20, 20));
        titlePanel.add(new JLabel(mgr.getResourceString("Exit Summary")));
        add("North", titlePanel);

        JPanel checkBoxPanel = new JPanel();
        // GridLayout gives every row the same height, so the preferred height covers four rows
        // even though only one box is added.
        GridLayout gridLayout = new GridLayout(4, 1);
        gridLayout.setVgap(10);
        checkBoxPanel.setLayout(gridLayout);

        // Left-aligned FlowLayout keeps the check box panel at its preferred size instead of
        // stretching it across the center area.
        JPanel tmpPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));

        installExit = addCheckBox(checkBoxPanel, mgr.getResourceString("Install Exit"));

        // The box starts checked only when the configuration says so; otherwise it starts
        // unchecked.
        if (mgr.getConfigurationManager().getInstallExit())
        {
            installExit.setSelected(true);
        }

        tmpPanel.add(checkBoxPanel);
        add("Center", tmpPanel);
            
    }


    /**
     * addCheckBox()
     * 
     * This method allows caller to add a checkbox label to a specific panel.
     *
     *
     * @param  checkBoxPanel    The panel the checkbox should be added to.
     *         checkBoxLabel    The label to give the checkbox
     *
     * @return JCheckbox    The checkbox we added to the panel passed in.
     */
    public JCheckBox addCheckBox(JPanel checkBoxPanel, String checkBoxLabel)
    {
        JCheckBox checkBox = new JCheckBox(checkBoxLabel);
        checkBoxPanel.add(checkBox);

        return (checkBox);
    }


    /**
     * getPreferredSize()
     * 
     * This method returns the preferred size for the panel
     * 
     * @return Dimension The size we allow the panel.
     */
    public Dimension getPreferredSize()
    {
        // Fixed size, whatever the content.
        return new Dimension(350, 300);
    }


    /**
     * getInsets()
     * 
     * This method returns the insets for the panel
     * 
     * @return Insets An Insets object with the insets for the panel.
     */
    public Insets getInsets()
    {
        // Order is top, left, bottom, right.
        return new Insets(10,10,20,10);
    }


    /**
     * getInstallExit()
     * 
     * This method returns if the install exit was checked or not
     * 
     * @param  None
     * 
     * @return boolean  Whether the Install Exit check box was checked.  True = checked
     * 
     */
    public boolean getInstallExit()
    {
        // Reads the box when called, so it reflects what the user changed.
        return(installExit.isSelected());
    }

}
