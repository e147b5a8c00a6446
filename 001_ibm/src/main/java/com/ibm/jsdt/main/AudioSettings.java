package com.ibm.jsdt.main;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**This class is the GUI for Audio options */
public class AudioSettings extends JPanel {

    /**
     * copyright
     */
    private static final String copyright = "(C) Copyright IBM Corporation 2001, 2003. ";//$NON-NLS-1$
    // PRIVATE VARIABLES

    /** audio information checkbox */
    private JCheckBox audioInfo;

    /** MainManager instance */
    private MainManager mgr;

    //------------------------
    // CONSTRUCTORS
    //------------------------

    /**
     * Constructor
     * @param mainMgr an instance of MainManager
     */
    public AudioSettings(MainManager mainMgr) {
        mgr = mainMgr;

        JPanel titlePanel = new JPanel();
        titlePanel.setLayout(new BorderLayout(0, 0));

        setLayout(new BorderLayout(20, 20));
        titlePanel.add(new JLabel(mgr.getResourceString("Audio Summary")));
        add(BorderLayout.NORTH, titlePanel);

        JPanel checkBoxPanel = new JPanel();
        // Four rows with a 10-pixel vertical gap; only one checkbox is added here.
        GridLayout checkBoxLayout = new GridLayout(4, 1);
        checkBoxLayout.setVgap(10);
        checkBoxPanel.setLayout(checkBoxLayout);

        // The left-aligned FlowLayout wrapper keeps the checkbox panel at its preferred size
        // instead of stretching it across CENTER.
        JPanel modelPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));

        audioInfo = addCheckBox(checkBoxPanel, mgr.getResourceString("Audio Info"));
        // Initial state comes from the saved configuration; otherwise the box starts unselected.
        if (mgr.getConfigurationManager().getAudioInfo()) {
            audioInfo.setSelected(true);
        }

        modelPanel.add(checkBoxPanel);
        add(BorderLayout.CENTER, modelPanel);
    }

    //------------------------
    // ACCESSORS
    //------------------------

    /**
     * Adds a checkbox to a JPanel
     * @param panelToAdd Panel to add the checkbox to
     * @param checkboxName Name of the checkbox
     * @return the checkbox that was added
     */
    public JCheckBox addCheckBox(JPanel panelToAdd, String checkboxName) {
        JCheckBox checkBox = new JCheckBox(checkboxName);
        panelToAdd.add(checkBox);
        return checkBox;
    }

    /**
     * Get the preferred size for this panel
     * @return a Dimension representing the preferred size
     */
    public Dimension getPreferredSize() {
        return new Dimension(350, 300);
    }

    /**
     * Retrieve the prefered insets
     * @return the Insets representing the prefered size
     */
    public Insets getInsets() {
        return new Insets(10, 10, 10, 10);
    }
    

    /**
     * returns whether the audioInfo checkbox is selected
     * @return whether the audioInfo checkbox is selected
     */
    public boolean getAudioInfo() {
        // Reflects the checkbox as currently shown, not the saved configuration; nothing here
        // writes it back.
        return audioInfo.isSelected();
    }
}
