/*
 * Builds a wizard panel where the user enters one target hostname for a deployable. On
 * construction it fills the text field with the first hostname already in the target host
 * registry, then lays out a header and a scrollable input grid. Each key released in the field
 * marks the deployer configuration as changed, resets the deployable's summary icon to
 * unattempted, and re-checks that the field is not blank. Both applyConfiguration and
 * registerSingleHostName empty the registry before registering the field's text, so the registry
 * ends up holding at most that one name.
 */
package com.ibm.jsdt.deployer;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;

/**
 * Displays the hostname(s) panel when using the Deployer.
 * 
 */
public class SingleHostnamePanel extends AbstractHostnamesPanel implements KeyListener
{

    /**
     * String for Copyright
     */
    private static final String copyright = "(C) Copyright Sample Vendor 2004, 2005. ";

    private JPanel titleLabelPanel;

    private JPanel inputPanel;

    private final int INSTRUCTION_LABEL_WIDTH = 500;

    /**
     * Creates a SingleHostnamePanel.
     * 
     * @param target the DeployerWizardController that this panel is initialized with.
     */
    public SingleHostnamePanel(DeployerWizardController target)
    {
        super(target);
        constructPanel();
    }

    /**
     * Creates a SingleHostnamePanel for the specified Deployable.
     * 
     * @param dwm DeployerWizardController for this Deployer.
     * @param target the Deployable that this panel is initialized with.
     */
    public SingleHostnamePanel(DeployerWizardController dwm, Deployable target)
    {
        super(dwm, target);
        constructPanel();
    }

    private void constructPanel()
    {
        // Set textField text to first hostname
        Iterator iter = getTargetHostRegistry().values().iterator();
        // Only the first value the iterator yields is used; an empty registry leaves the text
        // field unchanged.
        if (iter.hasNext())
            getHostnameTextField().setText(iter.next().toString());

        setLayout(new BorderLayout());
        add(getHeaderPanel(getDeployerWizardController().getResourceString("Enter hostnames", getDeployable().getDescription()),
                getDeployerWizardController().getResourceString("Enter single hostnames description", getDeployable().getDescription())), BorderLayout.NORTH);
        JScrollPane scrollPane = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setViewportBorder(new EmptyBorder(0, 0, 0, 0));
        scrollPane.setBorder(new EmptyBorder(0, 0, 0, 0));
        scrollPane.setViewportView(getInputPanel());
        add(scrollPane, BorderLayout.CENTER);
        // getInputPanel has already built and cached the panel while it was set as the viewport,
        // so this colours the same instance that is being shown.
        LookAndFeelUtils.initializeBackgroundColor(getInputPanel());
        getHostnameTextField().addKeyListener(this);

        //Set Focus. 
        getHostnameTextField().requestFocus();
    }

    /***************************************************************************
     * @return JPanel
     */
    private JPanel getInputPanel()
    {
        // The panel is built lazily on the first call and reused afterwards, so every caller
        // shares one instance.
        if (inputPanel == null)
        {
            inputPanel = new JPanel(new BorderLayout());

            JPanel gridBagPanel = new JPanel();
            gridBagPanel.setLayout(new GridBagLayout());
            GridBagConstraints constraints = LookAndFeelUtils.getDefaultGridBagConstraints();

            // First row. OS and Platform labels.

            constraints.weightx = 5;
            constraints.insets = new Insets(5, 5, 5, 5);
            constraints.anchor = GridBagConstraints.NORTHWEST;
            constraints.fill = GridBagConstraints.HORIZONTAL;

            gridBagPanel.add(getOsLabel(), constraints);
            // The grid places the OS label in column 0 and the platform label in column 1 of row
            // 0; row 1 holds the target label in column 0, the text field across columns 1 and 2,
            // and the button in column 3.
            constraints.gridx = 1;

            gridBagPanel.add(getTaskPlatformLabel(), constraints);

            // Second Row. Label text field, textField width spans 2 columms
            constraints.gridy = 1;
            constraints.gridx = 0;
            gridBagPanel.add(getTargetLabel(), constraints);

            constraints.gridwidth = 2;
            constraints.gridx = 1;
            gridBagPanel.add(getHostnameTextField(), constraints);

            // Test Connection Button
            constraints.gridwidth = 1;
            constraints.gridx = 3;
            // With fill NONE the button keeps its preferred size, while the labels and text field
            // stretch horizontally.
            constraints.fill = GridBagConstraints.NONE;
            gridBagPanel.add(getTestConnectionsButton(), constraints);

            // The left-aligned FlowLayout keeps the grid at its preferred size at the left edge
            // instead of letting the BorderLayout stretch it, and the blank label adds trailing
            // space.
            JPanel gridBagFlowPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            gridBagFlowPanel.add(gridBagPanel);
            gridBagFlowPanel.add(new JLabel("     "));
            inputPanel.add(gridBagFlowPanel, BorderLayout.NORTH);
        }
        return inputPanel;
    }

    public void applyConfiguration()
    {
        // Clearing first makes the field's text the only entry; if register rejects the text (for
        // example when it is empty), the registry stays empty before the superclass applies the
        // configuration.
        getTargetHostRegistry().clearAll();
        getTargetHostRegistry().register(getHostnameTextField().getText());
        super.applyConfiguration();
    }

    public void doExitPanelActions()
    {
        super.doExitPanelActions();
        // The hostname is added after the superclass exit actions run, whether or not it was
        // registered.
        addHostnameToPossibleHostnamesList(getHostnameTextField().getText());
    }

    /***************************************************************************
     * Register the (single) hostname.
     */
    protected boolean registerSingleHostName()
    {
        String hostName = getHostnameTextField().getText();
        // A name made only of spaces counts as blank: for "   ", trim gives "", so the method
        // returns false without touching the registry or showing a message. The untrimmed text is
        // what gets registered.
        boolean isRegistered = hostName != null && !hostName.trim().equals("");
        if (isRegistered)
        {
            // With the cache flag set, a successful registration also puts the name into the
            // hostname cache, and a failure shows the bad-hostname message.
            getTargetHostRegistry().clearAll();
            // Cache the hostname
            if (!getTargetHostRegistry().register(hostName, true))
            {
                //Couldn't register the hostname
                isRegistered = false;
                // Show error message
                showBadHostNameMessage();
            }
        }
        return isRegistered;
    }

    protected String getHostnameLabelText()
    {
        return getDeployerWizardController().getResourceString("Target Hostname");
    }

    // -------------------------------------------------------------------------------------------
    /**
     * The panel is valid when the hostname text field is not blank.
     */
    protected void updateValidity()
    {
        // Trimming makes a field that holds only spaces invalid.
        setPanelValid(!getHostnameTextField().getText().trim().equals(""));
    }

    // -------------------------------------------------------------------------------------------
    /**
     * {@inheritDoc}
     * 
     * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
     * 
     */
    public void keyTyped(KeyEvent e)
    {
    }

    // -------------------------------------------------------------------------------------------
    /**
     * {@inheritDoc}
     * 
     * @see java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)
     * 
     */
    public void keyPressed(KeyEvent e)
    {
    }

    // -------------------------------------------------------------------------------------------
    /**
     * Marks the configuration as changed and updates the validity of the panel.
     * 
     * {@inheritDoc}
     * 
     * @see java.awt.event.KeyListener#keyReleased(java.awt.event.KeyEvent)
     * 
     */
    public void keyReleased(KeyEvent e)
    {
        // Key release runs after the keystroke has changed the text, so updateValidity sees the
        // new value. Every released key, including navigation keys, marks the configuration as
        // changed.
        getDeployerWizardController().getConfigurationManager().setDeployerConfigChanged(true);
        getDeployable().setSummaryIconStatus(Deployable.UNATTEMPTED);
        updateValidity();
    }

    // -------------------------------------------------------------------------------------------

}
