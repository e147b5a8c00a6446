package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.FlowDownLayout;
import com.ibm.jsdt.common.MultiLineLabel;
import com.ibm.jsdt.deployer.navigator.NavigatorEntry;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.productdef.VariableModel;
import com.ibm.jsdt.productdef.VariablePresentation;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Stack;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;

/**
 * Wizard panel that shows a product's variables on two tabs, Typical (index 0) and Advanced (index
 * 1). Each variable's panel is registered by identifier so it can be shown, hidden or scrolled to
 * later.
 */
public class ParameterPanel extends DeployerWizardPanel {
    private static final String copyright = "(C) Copyright IBM Corporation 2004, 2005. ";

    /** The tabbed pane that holds the variable panels. */
    private JTabbedPane tabbedPane;

    /** The controller for this panel. */
    private ParameterPanelController controller;

    /** The advanced variables panel. */
    private JPanel advancedVariablesPanel;

    /** The typical variables panel. */
    private JPanel typicalVariablesPanel;

    /** The advanced variables tab label. */
    private MultiLineLabel advancedTabLabel;

    /** The typical variables tab label. */
    private MultiLineLabel typicalTabLabel;

    /** The variable selection list. */
    private JList variableSelectionList;

    /** The default label width. */
    private int DEFAULT_LABEL_WIDTH = 250;

    /** The default variable panel size. */
    private Dimension DEFAULT_SIZE = new Dimension(LookAndFeelUtils.WIZARD_PRIMARY_PANEL_SIZE.width - 40,
                                                   LookAndFeelUtils.WIZARD_PRIMARY_PANEL_SIZE.height - 135);

    /** Type variables are typical */
    public static final int TYPICAL = 0;

    /** Type variables are advanced */
    public static final int ADVANCED = 1;

    /** Error Icon file name. */
    private String ERROR_ICON = "error.gif";

    /** Variable panels. */
    private Hashtable variablePanels;

    /**
     * Identifier of the variable to scroll to; it is used as the key into variablePanels.
     */
    private String misconfiguredVariable;

    /** Scroll panes for the typical and advanced variables. */
    private JScrollPane typicalScrollPane;
    private JScrollPane advancedScrollPane;

    /** The header panel for this screen. */
    private JPanel headerPanel;

    /** The parent navigator entry. */
    private NavigatorEntry parentEntry = null;

    /**
     * Component to focus when the Advanced tab is shown. It starts as the first added variable's
     * focus component and then follows the last focused component.
     */
    private Component advancedFocusComponent;

    private Component typicalFocusComponent;

    /**
     * Construct a new parameter panel.
     * 
     * @param wizard The wizard controller.
     * @param controller The panel controller.
     * @param deployable The deployable.
     */
    public ParameterPanel(DeployerWizardController wizard, ParameterPanelController controller, Deployable deployable) {
        super(wizard, deployable);

        this.controller = controller;

        constructPanel();

    }

    /**
     * Setup the UI for this panel.
     * 
     */
    private void constructPanel() {
        setLayout(new BorderLayout());

        // Panel for typical variables.
        JPanel typicalPanel = new JPanel(new GridBagLayout());
        GridBagConstraints typicalPanelConstraints = getDefaultConstraints();
        // The FlowLayout wrapper lets the variables panel keep its preferred size, aligned left,
        // inside the scroll pane instead of being stretched to the viewport.
        JPanel spt = new JPanel(new FlowLayout(FlowLayout.LEFT));
        spt.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        spt.add(getTypicalVariablesPanel());
        // The scroll panes must exist before variables are added, because the add methods take
        // their scroll bars.
        typicalScrollPane = new JScrollPane(spt);
        typicalScrollPane.setPreferredSize(DEFAULT_SIZE);
        typicalPanel.add(typicalScrollPane, typicalPanelConstraints);

        // Panel for advanced variables.
        JPanel advancedPanel = new JPanel(new GridBagLayout());
        GridBagConstraints advancedPanelConstraints = getDefaultConstraints();
        JPanel spa = new JPanel(new FlowLayout(FlowLayout.LEFT));
        spa.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        spa.add(getAdvancedVariablesPanel());
        advancedScrollPane = new JScrollPane(spa);
        advancedScrollPane.setPreferredSize(DEFAULT_SIZE);
        advancedPanel.add(advancedScrollPane, advancedPanelConstraints);

        // The tabs must be added in this order, because TYPICAL (0) and ADVANCED (1) are compared
        // with tab indexes throughout.
        getTabbedPane().addTab(getDeployerWizardController().getResourceString("Typical"), typicalPanel);
        getTabbedPane().addTab(getDeployerWizardController().getResourceString("Advanced"), advancedPanel);
        // Index 1 is the Advanced tab because it was added second.
        getTabbedPane().setToolTipTextAt(ADVANCED, getDeployerWizardController().getResourceString("Advanced Options Tooltip"));

        getTabbedPane().setBorder(new EmptyBorder(5, 0, 0, 0));
        // The controller is notified of tab changes, except while setSelectedTab changes the tab
        // programmatically.
        getTabbedPane().addChangeListener(getController());

        String helpText = getController().getProductModel().getDescription().getHelpText();
        
        // Falls back to the generic description when the product supplies no help text or an empty
        // one.
        if(helpText == null || helpText.equals("")) {
            helpText = getDeployerWizardController().getResourceString("Configure Parameters Description", getDeployable().getDescription());
        }
        add(getHeaderPanel(getDeployerWizardController().getResourceString("Configure Parameters Title", getController().getProductModel().getDescription().getName()),
                           helpText),
                           BorderLayout.NORTH);

        JPanel centerPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        centerPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

        centerPanel.add(getTabbedPane());

        add(centerPanel, BorderLayout.CENTER);
    }

    /**
     * Get the advanced variables panel, creating it if needed.
     * 
     * @return The advanced variables panel.
     */
    private JPanel getAdvancedVariablesPanel() {
        if(advancedVariablesPanel == null) {
            advancedVariablesPanel = createDefaultVariablesPanel();
        }

        return advancedVariablesPanel;
    }

    /**
     * Get the typical variables panel, creating it if needed.
     * 
     * @return The typical variables panel.
     */
    private JPanel getTypicalVariablesPanel() {
        if(typicalVariablesPanel == null) {
            typicalVariablesPanel = createDefaultVariablesPanel();
        }

        return typicalVariablesPanel;
    }

    /**
     * Create an empty variables panel with the default settings.
     * 
     * @return The new panel.
     */
    private JPanel createDefaultVariablesPanel() {
        JPanel panel = new JPanel(new FlowDownLayout(0, 5, 20));
        panel.setSize(DEFAULT_SIZE);
        panel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

        return panel;
    }

    /**
     * Get the tabbed pane.
     * 
     * @return The tabbed pane.
     */
    public JTabbedPane getTabbedPane() {
        if(tabbedPane == null) {
            tabbedPane = new JTabbedPane(JTabbedPane.TOP);
            tabbedPane.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            tabbedPane.setBackground(LookAndFeelUtils.DEFAULT_GRAY);
            tabbedPane.setForeground(LookAndFeelUtils.LABEL_COLOR1);
        }

        return tabbedPane;
    }

    /**
     * Get a string from the resource bundle.
     * 
     * @param key The resource bundle key.
     * 
     * @return The appropriate string
     */
    private String getResourceString(String key) {
        return getMainManager().getResourceString(key);
    }

    /**
     * Get the main manager.
     * 
     * @return The main manager.
     */
    private MainManager getMainManager() {
        return MainManager.getMainManager();
    }

    /**
     * Add this presentation to the Typical variables panel.
     * 
     * @param presentation
     */
    public void addTypicalVariable(VariablePresentation presentation) {
        // Only the first variable added to the tab sets the initial focus component.
        if(getTypicalFocusComponent() == null) {
            setTypicalFocusComponent(presentation.getFocusComponent());
        }

        // Every focusable component gets its own listener, tied to this tab's scroll bar.
        for(int i = 0; i < presentation.getFocusableComponents().size(); i++) {
            ((Component) presentation.getFocusableComponents().get(i)).addFocusListener(new VariableFocusAdapter(this, presentation, typicalScrollPane.getVerticalScrollBar()));
        }

        // The panel is added after the listeners are attached. The listeners look the panel up
        // only when focus first arrives.
        addVariable(presentation, getTypicalVariablesPanel());
    }

    /**
     * Add this presentation to the Advanced variables panel.
     * 
     * @param presentation
     */
    public void addAdvancedVariable(VariablePresentation presentation) {
        if(getAdvancedFocusComponent() == null) {
            setAdvancedFocusComponent(presentation.getFocusComponent());
        }

        for(int i = 0; i < presentation.getFocusableComponents().size(); i++) {
            ((Component) presentation.getFocusableComponents().get(i)).addFocusListener(new VariableFocusAdapter(this, presentation, advancedScrollPane.getVerticalScrollBar()));
        }

        addVariable(presentation, getAdvancedVariablesPanel());
    }

    /**
     * @see com.ibm.jsdt.deployer.DeployerWizardPanel#updateValidity()
     */
    protected void updateValidity() {
        getController().updateValidity();
    }

    /**
     * Add a variable presentation to the given panel.
     * 
     * @param presentation The presentation to add.
     * @param panel The panel.
     */
    private void addVariable(VariablePresentation presentation, JPanel panel) {
        // One row is built for each index up to the larger of the label count and the widget
        // count. With 2 labels and 3 widgets, 3 rows are built. getLabel must return a label for
        // every such index, because its result is used without a null check.
        int numLabels = presentation.getParent().getLabelTextCount();
        int numWidgets = presentation.getWidgetCount();
        int maxVal = Math.max(numLabels, numWidgets);
        // The real error icon goes into the first row only. After that row, line 325 swaps in the
        // blank icon so later rows keep the same column layout.
        JLabel icon = presentation.getErrorIcon();
        JPanel variablePanel = new JPanel(new GridBagLayout());
        JComponent currentWidget = null;
        GridBagConstraints gbc = getDefaultConstraints();
        GridBagConstraints panelGbc = new GridBagConstraints();
        MultiLineLabel ml = null;
        // panelGbc is shared by all rows. gridwidth is set again in every row because the last
        // cell of the previous row left it at REMAINDER.
        panelGbc.weightx = 1;
        panelGbc.anchor = GridBagConstraints.SOUTH;

        for(int index = 0; index < maxVal; index++) {
            currentWidget = presentation.getWidget(index);

            // A missing widget is replaced by the blank error icon so the row still has three
            // cells.
            if(currentWidget == null) {
                currentWidget = presentation.getBlankErrorIcon();
            }

            initializeWidgetProperties(currentWidget);

            ml = presentation.getLabel(index);
            ml.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            ml.setForeground(LookAndFeelUtils.LABEL_COLOR1);
            ml.setPreferredWidth(DEFAULT_LABEL_WIDTH);
            ml.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

            // Read-only variables are drawn greyed unless setVariableVisiblity has since made them
            // visible.
            if(presentation.getParent().isReadonly()
               && !presentation.getParent().isMadeVisibleThoughHidden())
            {
                ml.setForeground(LookAndFeelUtils.DISABLED_TEXT_COLOR);
                currentWidget.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
            }

            JPanel labelAndWidget = new JPanel(new GridBagLayout());
            labelAndWidget.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
            panelGbc.gridwidth = 1;
            labelAndWidget.add(icon, panelGbc);
            icon = presentation.getBlankErrorIcon();

            labelAndWidget.add(ml, panelGbc);

            panelGbc.gridwidth = GridBagConstraints.REMAINDER;
            labelAndWidget.add(currentWidget, panelGbc);

            // gridy is increased before each add, so rows start at gridy 1 and the error label and
            // validation label always come after the last row.
            gbc.gridy += 1;
            variablePanel.add(labelAndWidget, gbc);
        }

        // Add error label.
        gbc.gridy += 1;
        variablePanel.add(presentation.getErrorLabel(), gbc);

        // Add validation information label.
        gbc.gridy += 1;

        // The listener reads its variable from the event source, so the source must be a
        // ValidationInformationLabel.
        presentation.getValidationInformationLabel().addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                VariablePresentation source = ((ValidationInformationLabel) e.getSource()).getVariablePresentation();
                VariableModel model = source.getParent();
                String[] args = { source.getLabelText() };
                getController().getValidationInformationWindow().showValdiationInformation(model,
                                                                                           getController().getWizardController().getResourceString("Valid Information Title",
                                                                                                                                          args),
                                                                                           getValidationRules(model,
                                                                                                              model.getPresentationValue(source)));

            }

            public void mouseEntered(MouseEvent e) {
                ((ValidationInformationLabel) e.getSource()).setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            }

            public void mouseExited(MouseEvent e) {
                ((ValidationInformationLabel) e.getSource()).setCursor(Cursor.getDefaultCursor());
            }
        });

        variablePanel.add(presentation.getValidationInformationLabel(), gbc);

        variablePanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

        // Hidden variables are still built and registered so that setVariableVisiblity can show
        // them later.
        if(presentation.isHidden()) {
            variablePanel.setVisible(false);
        }

        panel.add(variablePanel);

        // The registry is keyed by variable identifier. A duplicate identifier replaces the
        // earlier entry, while both panels stay in the container.
        getVariablePanels().put(presentation.getParent().getIdentifier(), variablePanel);
    }

    /**
     * Build the validation rules text shown for the given variable.
     */
    protected String getValidationRules(VariableModel model, Object presentationValue) {
        StringBuffer sb = new StringBuffer();
        String[] args = { model.getVariablePresentation().getLabelText() };

        sb.append("<center><strong>");
        sb.append(getController().getWizardController().getResourceString("Valid Information Title", args));
        sb.append("</strong></center>");
        sb.append("<br><br>");
        sb.append(model.getValidationInformationForDisplay(presentationValue));

        return sb.toString();
    }

    /**
     * Show or hide it's containing panel depending on the visiblity value.
     * 
     * @param show If <code>true</code> then set that panel visible, otherwise set not visible.
     */
    public void setVariableVisiblity(VariableModel model, boolean show) {
        // The model must already have been added through addVariable, because the lookup result is
        // used without a null check.
        JPanel panel = (JPanel) getVariablePanels().get(model.getIdentifier());
        // Only variables marked hidden change visibility. Read-only variables instead switch
        // enabled state and colours.
        if(model.isHidden()) {
            panel.setVisible(show);
        }

        if(model.isReadonly()) {
            VariablePresentation pres = model.getVariablePresentation();
            for(int x = 0; x < pres.getLabelCount(); x++) {
                pres.getLabel(x).setForeground(show ? LookAndFeelUtils.LABEL_COLOR1 : LookAndFeelUtils.DISABLED_TEXT_COLOR);
                pres.getLabel(x).setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            }

            Component child = null;
            // Enabling a Swing container does not change its children, so every nested component
            // is walked and set explicitly. Only JComponent children are descended into.
            Stack allChildren = new Stack();
            allChildren.addAll(Arrays.asList(pres.getWidgets()));
            while(!allChildren.isEmpty()) {
                child = (Component) allChildren.pop();
                child.setEnabled(show);
                child.setBackground(show ? LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND : LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
                if(child instanceof JComponent) {
                    allChildren.addAll(Arrays.asList(((JComponent) child).getComponents()));
                }
            }
        }

        // Remember visibility(it can be hidden from user standpoint, but visible internally from logic standpoint)
        model.setMadeVisibleThoughHidden(show);
    }

    /**
     * Returns whether this panel has visible variables.
     * 
     * @return <code>true</code> if any if this panel's variables are visible, <code>false</code> if none are.
     */
    public boolean hasVisibleVariables() {
        return getController().hasVisibleVariables();
    }

    /**
     * Applies the wizard colours and font to a widget and to every component nested inside it.
     */
    private void initializeWidgetProperties(Component component) {
        component.setForeground(LookAndFeelUtils.LABEL_COLOR1);
        component.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        component.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);

        if(component instanceof Container) {
            Component[] cc = ((Container) component).getComponents();

            for(int i = 0; i < cc.length; i++) {
                if(cc[i] instanceof Container) {
                    initializeWidgetProperties(cc[i]);
                } else {
                    cc[i].setForeground(LookAndFeelUtils.LABEL_COLOR1);
                    cc[i].setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
                    cc[i].setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
                }
            }
        }
    }

    /**
     * Mark the error status for the given index.
     * 
     * @param index The index to set.
     * @param valid <code>true</code> for a valid configuration, false otherwise.
     * @param scrollToMisconfigured true if we should scroll to the mis-configured variable, false if not.
     */
    public void setErrorStatus(int index, boolean valid, boolean scrollToMisconfigured) {
        // Passing valid clears the tab's error icon. The remembered misconfigured variable is
        // cleared only when that tab is the one showing.
        if(valid) {
            getTabbedPane().setIconAt(index, null);

            // Check if on selected tab.
            if(index == getTabbedPane().getSelectedIndex())
                setMisconfiguredVariable(null);
        } else
            getTabbedPane().setIconAt(index, getErrorIcon());

        // Scroll to misconfigured variable.
        if (scrollToMisconfigured) {
        	// Scrolling uses the selected tab's scroll bar, not necessarily the tab at index. With
        	// no misconfigured variable it scrolls to the top.
        	getSelectedScrollBar().setValue(getMisconfiguredVariableScrollPosition());
        }
    }
    
    /**
     * Return the selected scroll bar.
     * 
     * @return The selected scroll bar.
     */
    private JScrollBar getSelectedScrollBar() {
    	JScrollBar scrollBar = null;
    	
    	// Returns null when neither tab is selected (index -1).
    	if(getTabbedPane().getSelectedIndex() == TYPICAL)
    		scrollBar = typicalScrollPane.getVerticalScrollBar();
    	else if(getTabbedPane().getSelectedIndex() == ADVANCED)
    		scrollBar = advancedScrollPane.getVerticalScrollBar();
    	
    	return scrollBar;
    }

    /**
     * Return the validity of this panel.
     * 
     * @return <code>true</code> if this panel is valid, <code>false</code> otherwise.
     */
    public boolean isPanelValid() {
        return getController().isValid();
    }

    /**
     * Apply the configuration for this panel.
     * 
     */
    public void applyConfiguration() {
        getController().applyConfiguration();
    }

    /**
     * Get the panel controller for this panel.
     * 
     * @return The controller.
     */
    public ParameterPanelController getController() {
        return controller;
    }

    /**
     * Get GridBagConstraints with the default settings
     * 
     * @return A GridBagConstraints with the default settings
     */
    private GridBagConstraints getDefaultConstraints() {
        GridBagConstraints gbc = new GridBagConstraints();
        // weightx gives the column the extra width. weighty 0 keeps rows at their preferred
        // height.
        gbc.weightx = 100;
        gbc.weighty = 0.0;
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.gridheight = 1;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(2, 0, 2, 0);
        return gbc;
    }

    /**
     * Return the error icon.
     * 
     * @return The error icon.
     */
    private Icon getErrorIcon() {
        return getMainManager().getImageIcon(ERROR_ICON);
    }

    /**
     * Retrun if the typical tab is selected.
     * 
     * return <code>true</code> if typical is selected, <code>false</code> if advanced is selected.
     */
    public boolean isTypicalTabSelected() {
        return (getTabbedPane().getSelectedIndex() == TYPICAL);
    }

    /**
     * Set the selected tab
     * 
     * @param i The tab to select.
     */
    public void setSelectedTab(int i) {
        // The controller is detached while the index changes, so a programmatic selection does not
        // trigger its change handling.
        getTabbedPane().removeChangeListener(getController());
        getTabbedPane().setSelectedIndex(i);
        getTabbedPane().addChangeListener(getController());
    }

    /**
     * Return the selected tab.
     * 
     * @return The index of the selected tab.
     */
    public int getSelectedTab() {
        return getTabbedPane().getSelectedIndex();
    }

    /**
     * Disable a tab with the given index.
     * 
     * @param index The index to disable.
     */
    public void disableTab(int index) {
        getTabbedPane().setEnabledAt(index, false);
    }

    /**
     * Enable a tab with the given index.
     * 
     * @param index The index to enable.
     */
    public void enableTab(int index) {
        getTabbedPane().setEnabledAt(index, true);
    }

    /**
     * Created on first use. Maps variable identifier to the panel built for it by addVariable.
     */
    private Hashtable getVariablePanels() {
        if(variablePanels == null) {
            variablePanels = new Hashtable();
        }

        return variablePanels;
    }

    /**
     * Tell this panel which variable is in an invalid state.
     * 
     * @param misconfiguredVariable The variable that currently is invalid. DO NOT SUPPLY THE VALIDATION MESSAGE.
     */
    public void setMisconfiguredVariable(String misconfiguredVariable) {
        this.misconfiguredVariable = misconfiguredVariable;
    }

    /**
     * Retrieve the most freshly set miscofigured variable.
     * 
     * @return The currently misconfigured variable.
     */
    private String getMisconfiguredVariable() {
        return misconfiguredVariable;
    }

    /**
     * Get the misconfigured variable's Y position.
     * 
     * @return The misconfigured variable's Y position. Returns 0 if the misconfigured variable is <code>null</code>.
     */
    private int getMisconfiguredVariableScrollPosition() {
        int startingPoint = 0;
        if(getMisconfiguredVariable() != null) {
            // The identifier must be one registered by addVariable, since the lookup result is
            // used without a null check.
            startingPoint = ((JPanel) getVariablePanels().get(getMisconfiguredVariable())).getY();
        }
        return startingPoint;
    }

    /**
     * Actions performed when this panel is entered.
     */
    protected void doEnterPanelActions() {
        // Set the tab icons.
        getController().updateParameterPanelTabs();

        // The accessible name is copied from the text after the text is set, so the two stay the
        // same.
        getDeployerWizardDialog().getNextButton().setText(getDeployerWizardController().getResourceString("Next >"));
        getDeployerWizardDialog().getNextButton().getAccessibleContext().setAccessibleName(getDeployerWizardDialog().getNextButton().getText());
        getDeployerWizardDialog().getNextButton().setEnabled(true);

        getDeployerWizardDialog().getWizardComponentRegistry().registerDeployerWizardPanel(this);
    }

    /**
     * Actions performed when this panel is exited.
     */
    public void doExitPanelActions() {
        // Hide the validation information window.
        getController().getValidationInformationWindow().dismissValidationInformation();

        // Only the final parameter panel creates the summary panel and marks the parameters entry
        // complete.
        if(isFinalParameterPanel()) {
            // Create summary panel.
            getDeployerWizardDialog().createSummaryPanel();
            getDeployerWizardDialog().getParametersEntry().setComplete(true);
        }
    }

    /**
     * @see com.ibm.jsdt.deployer.DeployerWizardPanel#getNavigatorEntry()
     */
    public NavigatorEntry getNavigatorEntry() {
        // Created once. The navigator listener is therefore registered only once.
        if(navigatorEntry == null) {
            navigatorEntry = getDeployerWizardController().getWizardComponentFactory().createNavigatorEntry(getParentEntry(),
                                                                                                            getController().getProductModel().getDescription().getName());
            // Update navigator listener information.
            navigatorEntry.addNavigatorListener(this);
        }

        return navigatorEntry;
    }

    /**
     * Determine if this is the final parameter panel.
     * 
     * @return <code>true</code> if this is the final parameter panel, <code>false</code> otherwise.
     */
    private boolean isFinalParameterPanel() {
        return this == getDeployerWizardDialog().getFinalParameterPanel();
    }

    /**
     * Return the String representation of this object.
     * 
     * @return The string representation of this object.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();

        buffer.append(getDeployable().toString());
        buffer.append(" ");
        buffer.append(getController().getProductModel().toString());
        buffer.append(" - ParameterPanel");

        return buffer.toString();
    }

    /**
     * Return the parent entry.
     * 
     * @return The parent entry.
     */
    protected NavigatorEntry getParentEntry() {
        return parentEntry;
    }

    /**
     * Set the parent entry.
     * 
     * @param parentEntry The parent entry.
     */
    protected void setParentEntry(NavigatorEntry parentEntry) {
        this.parentEntry = parentEntry;
    }

    private Component getAdvancedFocusComponent() {
        return advancedFocusComponent;
    }

    private Component getTypicalFocusComponent() {
        return typicalFocusComponent;
    }

    /**
     * Setting either focus component immediately reapplies the one for the selected tab.
     */
    private void setAdvancedFocusComponent(Component advancedFocusComponent) {
        this.advancedFocusComponent = advancedFocusComponent;
        resetFocusComponent();

    }

    private void setTypicalFocusComponent(Component typicalFocusComponent) {
        this.typicalFocusComponent = typicalFocusComponent;
        resetFocusComponent();
    }

    public void resetFocusComponent() {
        // 0 is the Typical tab. Any other index, including -1 when nothing is selected, uses the
        // Advanced focus component.
        if(getTabbedPane().getSelectedIndex() == TYPICAL) {
            setFocusComponent(getTypicalFocusComponent());
        } else {
            setFocusComponent(getAdvancedFocusComponent());
        }

    }

    /**
     * Return the context help topic for this panel.
     * 
     * @return The context help topic.
     */
    public String getContextHelpTopic() {
        return "t04";
    }
    
    /**
     * Scrolls the variable's panel into view when one of its components gains focus.
     */
    static class VariableFocusAdapter extends FocusAdapter {
        VariablePresentation presentation;

        JScrollBar scrollBar;

        boolean typical;

        JPanel variablePanel;

        int panelY;
        
        private final ParameterPanel parentPanel;

        VariableFocusAdapter(ParameterPanel parentPanel, VariablePresentation presentation, JScrollBar scrollBar) {
            this.parentPanel = parentPanel;
            variablePanel = null;
            this.presentation = presentation;
            this.scrollBar = scrollBar;
            // Which tab the listener belongs to is decided by the identity of the scroll bar
            // passed in. This relies on typicalScrollPane being built by constructPanel before any
            // listener is created.
            typical = (scrollBar == parentPanel.typicalScrollPane.getVerticalScrollBar());
        }

        public void focusGained(FocusEvent e) {
            int origValue = scrollBar.getValue();
            // -1 is the sentinel for "leave the scroll bar where it is".
            int targetValue = -1;
            // The panel lookup and its Y position are cached on the first focus event, so a later
            // change in the panel's position is not reflected. The variable must already be
            // registered by addVariable before any of its components gains focus.
            if(variablePanel == null) {
                variablePanel = (JPanel) parentPanel.getVariablePanels().get(presentation.getParent().getIdentifier());
                panelY = variablePanel.getY();
            }

            if(typical) {
                parentPanel.setTypicalFocusComponent((Component) e.getSource());
            } else {
                parentPanel.setAdvancedFocusComponent((Component) e.getSource());
            }
            // The panel top is compared with the visible range [value, value + scroll bar height).
            // Above that range, the bar scrolls so the panel top is at the top. At or below it,
            // the bar scrolls so the panel bottom lines up with the view bottom: value 100, height
            // 300, panelY 450 and panel height 80 give 450 + 80 - 300 = 230. A panel whose top is
            // already visible causes no scrolling.
            if(panelY < origValue) {
                targetValue = panelY;
            } else if(panelY >= origValue + scrollBar.getHeight()) {
                targetValue = panelY + variablePanel.getHeight() - scrollBar.getHeight();
            }

            if(targetValue != -1) {
                scrollBar.setValue(targetValue);
            }
        }
    }

}
