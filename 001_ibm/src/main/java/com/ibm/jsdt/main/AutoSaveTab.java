package com.ibm.jsdt.main;

import com.ibm.jsdt.common.JSpinButton;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.accessibility.AccessibleRelation;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * This class is the GUI for autosave options.
 */
public class AutoSaveTab extends JPanel {

    /**
     * copyright
     */
    private static final String copyright = "(C) Copyright IBM Corporation 2002, 2003. "; //$NON-NLS-1$
    
    /** The single instance of the <code>MainManager</code>. */
    private MainManager mgr;

    /** autosave field. */
    private JSpinButton autosaveSpinButton;
    
    /** autosave frequency label. */
    private JLabel autosaveFrequencyLabel;

    /** the current autosave frequency value. */
    private int autoSaveFrequency;

    /** the initial autosave frequency setting when the panel is opened. */
    private int initialAutoSaveFrequency = 0;

    /** the key used to store the autosave frequency value. */
    private static final String AUTO_SAVE_KEY = "Autosave Frequency"; //$NON-NLS-1$
    
    /** the minimum autosave frequency. */
    private static final int MIN_FREQUENCY = 1;
    /** the maximum autosave frequency. */
    private static final int MAX_FREQUENCY = 99;
    
    /**
     * Constructor
     * @param mainMgr a reference to this instance of the <code>MainManager</code>
     */
    public AutoSaveTab(MainManager mainMgr) {
        mgr = mainMgr;
        // mgr must be assigned first, because the initial value is read through it. The spinner is
        // bounded to MIN_FREQUENCY..MAX_FREQUENCY (1..99).
        autosaveSpinButton = new JSpinButton(MIN_FREQUENCY, MAX_FREQUENCY, 
            getInitialAutosaveFrequencyValue(), 10, getParentFrame());
        
        // The label has to exist before the accessibility relations below link it with the spinner
        // in both directions.
        autosaveFrequencyLabel = new JLabel(mgr.getResourceString("Autosave Field Label")); //$NON-NLS-1$
      
        // Associate labels with components
        autosaveSpinButton.getAccessibleContext().setAccessibleName(autosaveFrequencyLabel.getText());
        autosaveSpinButton.getAccessibleContext().getAccessibleRelationSet().add(
            new AccessibleRelation(AccessibleRelation.LABELED_BY, autosaveFrequencyLabel));
        autosaveFrequencyLabel.getAccessibleContext().getAccessibleRelationSet().add(
            new AccessibleRelation(AccessibleRelation.LABEL_FOR, autosaveSpinButton));
        setLayout(new BorderLayout(0, 10));
        add(getMainPanel(), BorderLayout.CENTER);
    }

    /**
     * Returns the preferred size
     * @return the prefered size for this tabpanel
     */
    public Dimension getPreferredSize() {
        return new Dimension(350, 300); 
    }

    /**
     * Returns the prefered insets
     * @return Insets the prefered insets
     */
    public Insets getInsets() {
        return new Insets(5, 10 ,5 , 10);
    }

    /**
     * returns the initial Auto Save Frequency value.
     * @return the initial Auto Save Frequency value.
     */
    public int getInitialAutosaveFrequencyValue() {
        // 0 means "not loaded yet". A stored value that parses to 0 is therefore read again on
        // every call.
        if (initialAutoSaveFrequency == 0) {
            String freq = (String)getIniValue(AUTO_SAVE_KEY);
            // A missing key defaults to 10. A non-numeric value makes Integer.parseInt throw
            // NumberFormatException. The result is not clamped to 1..99 here.
            initialAutoSaveFrequency = (freq == null) ? SaveConfigurationThread.DEFAULT_FREQUENCY : Integer.parseInt(freq);
        }
        return initialAutoSaveFrequency;
    }
    
    /**
     * Returns the currentAutosaveFrequencyValue
     * @return int the current Autosave Frequency Value set.
     */
    public int getCurrentAutosaveFrequencyValue() {
        // This can differ from the initial value once the user changes the spinner.
        return getAutosaveSpinButton().getValue();
    }

    /**
     * returns the autosaveSpinButton instance.
     * @return the autosaveSpinButton instance.
     */
    private JSpinButton getAutosaveSpinButton() {
        return autosaveSpinButton;
    }
    
    /**
     * validates the autosaveSpinButton value.
     * @return whether the autosave frequency is valid 
     */
    public boolean validateAutosaveFrequency() {
        // Range checking is left entirely to the spin button.
        return getAutosaveSpinButton().validateValue();
    }

    /**
     * Bulds the main panel which holds the autosave frequency textfield and its corresponding label.
     */
    private JPanel getMainPanel() {

        JLabel autosaveDescriptionLabel = new JLabel(mgr.getResourceString("Autosave Description")); //$NON-NLS-1$

        JPanel autosaveDescriptionLabelPanel = new JPanel(new GridLayout(1, 1));
        autosaveDescriptionLabelPanel.add(autosaveDescriptionLabel);

        JPanel autosaveFrequencyLabelPanel = new JPanel(new GridLayout(1, 1, 0, 15));
        autosaveFrequencyLabelPanel.add(autosaveFrequencyLabel);

        JPanel autosaveSpinButtonPanel = new JPanel(new GridLayout(1, 1, 0, 15));
        autosaveSpinButtonPanel.add(autosaveSpinButton);

        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c1 = new GridBagConstraints();
        GridBagConstraints c2 = new GridBagConstraints();

        // RELATIVE places the label in the next-to-last cell and REMAINDER ends the row, so label
        // and spinner share one row separated by a 15-pixel left inset.
        c1.gridwidth = GridBagConstraints.RELATIVE;
        c1.fill = GridBagConstraints.BOTH;
        c1.anchor = GridBagConstraints.WEST;

        c2.gridwidth = GridBagConstraints.REMAINDER;
        c2.fill = GridBagConstraints.BOTH;
        c2.anchor = GridBagConstraints.EAST;
        c2.insets = new Insets(0, 15, 0, 0);

        gridbag.setConstraints(autosaveFrequencyLabelPanel, c1);
        gridbag.setConstraints(autosaveSpinButtonPanel, c2);

        JPanel autosavePanel = new JPanel(gridbag);
        autosavePanel.add(autosaveFrequencyLabelPanel);
        autosavePanel.add(autosaveSpinButtonPanel);

        JPanel tempPanel = new JPanel();
        Dimension tempPanelSize = new Dimension(200, 200);
        tempPanel.setSize(tempPanelSize);

        JPanel topRow = new JPanel(new FlowLayout(FlowLayout.LEFT)); 
        topRow.add(autosavePanel);
        topRow.add(tempPanel);
        
        // the contents are wrapped in a panel before being added to the viewport
        JScrollPane autosaveScrollPane = new JScrollPane();
        // The left-aligned FlowLayout row keeps the label and spinner at their preferred sizes
        // inside the scrolling viewport.
        autosaveScrollPane.getViewport().add(topRow);
        JPanel mainPanel = new JPanel(new BorderLayout(0, 15));
        mainPanel.add(autosaveDescriptionLabelPanel, BorderLayout.NORTH);
        mainPanel.add(autosaveScrollPane, BorderLayout.CENTER);
        return mainPanel;
    }


    /**
     * returns the value stored in the properties file for the given key
     * @param key the key value to find in the properties file
     * @return the object bound to the given key
     */
    private Object getIniValue(String key) {
        return mgr.getConfigurationManager().getProperty(key);
    }
    
    /**
     * Returns the parent frame for this panel
     * @return the parent frame for this panel
     */
    private JFrame getParentFrame() {
        // This uses the static MainManager instance rather than mgr, so the main interface and its
        // frame must exist when the tab is built.
        return MainManager.getMainManager().getMainInterface().getFrame();
    }
}
