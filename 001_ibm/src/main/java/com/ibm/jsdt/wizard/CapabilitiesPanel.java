package com.ibm.jsdt.wizard;

import com.ibm.jsdt.common.JSDTOptionPane;
import com.ibm.jsdt.common.MultiLineLabel;
import com.ibm.jsdt.main.DesktopUtilities;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.productdef.ProductDescription;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Set;
import java.util.Vector;

import javax.accessibility.AccessibleRelation;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * This is the panel used by the JSDT wizards to help the user to choose between and select
 * different capabilities when the applications being used are capabilities.
 */
public class CapabilitiesPanel {
    private final static String copyright = "(C) Copyright Sample Vendor 2001, 2003. ";
    
    private Set providers = null;
    private ProductDescription consumer = null;
    private Vector providersVector = null;
    private JList providersList = null;
    private boolean required;

    private MainManager myMainMan = MainManager.getMainManager();
    
    /**
     * This constructor creates a new capabilities panel object.
     * @param consumer The application that consumes the capability.
     * @param providers The applications that provide the capability.
     * @param required Denotes whether this is a hard capability.
     */
    public CapabilitiesPanel(ProductDescription consumer, Set providers, boolean required) {
        setConsumer(consumer);
        setProviders(providers);
        setRequired(required);
    }
        

    /**
     * This method displays the panel on the screen.
     * @return The option chosen in the confirm dialog.
     */
    public int show() {
        // The prompt text depends on isRequired(), so it is fetched again for the height
        // calculation and both calls return the same text.
        MultiLineLabel comment = new MultiLineLabel(getPromptString());
        
        // The list and getSelectedProvider both read this vector, so a selected index always maps
        // to the matching provider. The order is whatever the set's iterator gives.
        providersVector = new Vector(getProviders());
        providersList = new JList(providersVector);
        // Two rows are visible; more providers scroll within the pane.
        providersList.setVisibleRowCount(2);
        // Single selection keeps getSelectedProvider to one index.
        providersList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        
        JScrollPane sp = new JScrollPane();
        DesktopUtilities.updateScrollBarSizes(sp);
        sp.getViewport().add(providersList);
        
        // The label and scroll pane are linked both ways so assistive technology reads the prompt
        // as the list's label.
        comment.setLabelFor(sp);
        sp.getAccessibleContext().getAccessibleRelationSet().add(
            new AccessibleRelation(AccessibleRelation.LABELED_BY, comment));
        
        JPanel outerPanel = new JPanel( new BorderLayout(5, 5) );
        outerPanel.add( BorderLayout.NORTH, comment );
        outerPanel.add( BorderLayout.CENTER, sp );
        String consumerName = getConsumer().toString();
        
        // The dialog is sized 400 wide and as tall as calculateHeight allows. The OK_CANCEL result
        // is returned unchanged; callers read getSelectedProvider afterwards.
        int result = JSDTOptionPane.showConfirmDialog(getMainManager().getFrame(), outerPanel, consumerName, new Dimension(400, calculateHeight(getPromptString())), JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
        return result;
    }

    /**
     * This method returns the application that requires the capability.
     * @return The application that consumes the capability.
     */
    private ProductDescription getConsumer() {
        return consumer;
    }

    /**
     * This method sets the consumer of the capability.
     * @param consumer The consumer of the capability
     */
    private void setConsumer(ProductDescription consumer) {
        this.consumer = consumer;
    }

    /**
     * This method returns the applications that can provide the capability.
     * @return The applications that can provide the capability.
     */
    private Set getProviders() {
        return providers;
    }

    /**
     * This method sets the applications that can provide the capability.
     * @param providers The applications that can provide the capability.
     */
    private void setProviders(Set providers) {
        this.providers = providers;
    }

    /**
     * This method returns whether this is a hard capability.
     * @return True if the system cannot install without the user selecting a provider.
     */
    private boolean isRequired() {
        return required;
    }

    /**
     * This method sets whether the capability is a hard capability.
     * @param required True if the system cannot install without the user selecting a provider.
     */
    private void setRequired(boolean required) {
        this.required = required;
    }

    private MainManager getMainManager() {
        return myMainMan;
    }
    
    /**
     * This method returns the prompt to be posted for the user.
     */
    private String getPromptString() {
        String promptString = null;
        if (isRequired()) {
            promptString = myMainMan.getResourceManager().getHardCapabilityPrompt();
        }
        else {
            promptString = myMainMan.getResourceManager().getSoftCapabilityPrompt();
        }
        return promptString;
    }
    
    /**
     * Returns null when nothing is selected (index -1). Call this only after show(), because
     * providersList is created there.
     */
    public ProductDescription getSelectedProvider() {
        ProductDescription provider = null;
        int index = providersList.getSelectedIndex();
        if (index > -1) {
            provider = (ProductDescription) providersVector.get(index);
        }
        return provider;
    }
    
    /** This method returns the height for the panel.  It is the height for the prompt, plus one
     * line for each provider plus a little room between the prompt and text area.
     */
    private int calculateHeight(String prompt) {
        int nLineWidth = 50; /* average length of a line in prompt */
        int lineHeight = 30; /* how tall a single line is */
        // Integer division drops partial lines, so a prompt under 50 characters adds no height.
        // Example: a 120-character prompt with 3 providers gives 100 + (2*30) + 90 + 30 = 280.
        int promptHeight = (prompt.length() / nLineWidth) * lineHeight; /* calculate height of prompt */
        int padding = 100; /* space between prompt and area, plus following space */
        int choicesHeight = getProviders().size() * lineHeight; /* height of text area */
        int buttonsHeight = lineHeight; /* height of buttons */
        return padding + promptHeight + choicesHeight + buttonsHeight; /* add it up */
    }
}
