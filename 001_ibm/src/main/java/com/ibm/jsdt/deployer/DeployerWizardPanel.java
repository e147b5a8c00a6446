package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.MultiLineLabel;
import com.ibm.jsdt.deployer.componentregistry.LookAndFeelChangedEvent;
import com.ibm.jsdt.deployer.componentregistry.LookAndFeelListener;
import com.ibm.jsdt.deployer.navigator.NavigatorEntry;
import com.ibm.jsdt.deployer.navigator.NavigatorEvent;
import com.ibm.jsdt.deployer.navigator.NavigatorListener;
import com.ibm.jsdt.main.JSDTFocusManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.border.EmptyBorder;

/**
 * Base for wizard pages. Subclasses supply the enter and exit actions, validity checks,
 * configuration and navigator entry; this class runs them in a fixed order.
 */
public abstract class DeployerWizardPanel extends JPanel implements NavigatorListener {
	/** copyright statement */
	public static final String copyright = "(C) Copyright Example Vendor 2005.";
	private DeployerWizardController deployerWizardController;
	protected com.ibm.jsdt.deployer.navigator.NavigatorEntry navigatorEntry;
	/**
	 * Insets order is top, left, bottom, right, so the right margin is 20 and the others are 10.
	 */
	protected static final Insets BORDER_INSETS = new Insets(10, 10, 10, 20);
	private Deployable deployable;
	private JPanel headerPanel;
	/** This component should get focus when performing panel enter actions. */
	protected Component focusComponent;
	
	/**
	 * Links the F1 binding in the input map to the help action in the action map.
	 */
	private static final String DISPLAY_CONTEXT_HELP_KEY = "DISPLAY_CONTEXT_HELP_KEY";
	/** This method determines what should be done when a user enters the panel. */
	protected abstract void doEnterPanelActions();
	/** This method determines what should be done when a user exits the panel. */
	protected abstract void doExitPanelActions();
	/** This method updates the validity of the panel. */
	protected abstract void updateValidity();
	/** This method indicates whether this panel is valid. */
	public abstract boolean isPanelValid();
	/** This method is responsible for applying the configuration that has
	 been set by the user on this panel.
	 */
	public abstract void applyConfiguration();
	/** @return String the context help topic. */
	public abstract String getContextHelpTopic();
	/** 
	 * Constructor
	 */
	public DeployerWizardPanel(DeployerWizardController deployerWizardController) {
		super();

		this.deployerWizardController = deployerWizardController;
		
		//special handler to display context help
		getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_F1,0),DISPLAY_CONTEXT_HELP_KEY);
		// WHEN_IN_FOCUSED_WINDOW lets F1 work while any component in the window has focus. The
		// action is always enabled and ignores property values and listeners.
		getActionMap().put(DISPLAY_CONTEXT_HELP_KEY, new Action(){
			public void putValue(String arg0, Object arg1) {
			}
			public void addPropertyChangeListener(PropertyChangeListener arg0) {
			}
			public void setEnabled(boolean b) {
			}
			public void removePropertyChangeListener(PropertyChangeListener arg0) {
			}
			public boolean isEnabled() {
				return true;
			}
			public Object getValue(String arg0) {
				return null;
			}
			public void actionPerformed(ActionEvent arg0) {
				//display context help for the panel that initiated the request
				DeployerWizardPanel source = (DeployerWizardPanel)arg0.getSource();
				// The event source is the panel whose binding matched, so help is shown for that
				// panel.
				source.getDeployerWizardController().displayContextHelp(source);
			}
		});
	}
	/** 
	 * Constructor
	 */
	public DeployerWizardPanel(DeployerWizardController   deployerWizardController, Deployable deployable) {
		this(deployerWizardController);
		// Set after the other constructor has bound F1. With the one-argument constructor it stays
		// null.
		this.deployable = deployable;
	}
	/**
	 * This method returns the associated controller with this panel.
	 */
	protected DeployerWizardController getDeployerWizardController() {
		return deployerWizardController;
	}
	/**
	 * This method should perform the processing that needs to happen when the panel
	 * is entered.
	 */
	protected final void processEnterPanel() {
		
		// The wait cursor is turned on before the navigator update and the enter actions.
		getDeployerWizardController().setWizardDialogWaitCursor(true);
		
		// Update the index of the last active navigator item to this panel's
		// navigator item. We only update the last active navigator item if
		// there is none yet or this panel's navigator item occurs after the
		// currently set last active navigator item.
		NavigatorEntry lastActiveNavigatorEntry = getDeployerWizardDialog().getNavigatorPanel().getLastActiveEntry();
		// indexOf gives -1 for an entry not in the list. A panel whose entry is missing then
		// advances the last active entry only when none is set.
		int thisPanelsNavigatorEntryIndex = getDeployerWizardDialog().getNavigatorPanel().getAllEntries().indexOf(getNavigatorEntry());
		int lastActiveNavigatorEntryIndex = getDeployerWizardDialog().getNavigatorPanel().getAllEntries().indexOf(getDeployerWizardDialog().getNavigatorPanel().getLastActiveEntry());

		// The last active entry only moves forward. For example, with it at index 4, entering
		// index 2 keeps 4, and entering index 6 moves it to 6.
		if (lastActiveNavigatorEntry == null || thisPanelsNavigatorEntryIndex > lastActiveNavigatorEntryIndex) {
			getDeployerWizardDialog().getNavigatorPanel().setLastActiveEntry(getNavigatorEntry());
		}
		
		//do enter actions
		doEnterPanelActions();
		//update validity of panel
		updateValidity();
		//make next button default
		if (getDeployerWizardDialog().getNextButton().isEnabled()){
			// Next becomes the Enter-key default only when enabled; otherwise the previous default
			// button stays.
			getDeployerWizardDialog().getRootPane().setDefaultButton(getDeployerWizardDialog().getNextButton());
		}
		getDeployerWizardDialog().repaint();
		
		// Runs after doEnterPanelActions(), so a focus component set there is the one used.
		if (getFocusComponent() != null) {
			getFocusComponent().requestFocus();
			//advise the focus manager that a component on this panel should have focus
			//  when user navigates using tab, etc.
			JSDTFocusManager.setFocusComponent(getFocusComponent());
		}
	}
/**
 * This method should be called when exiting a panel.
 */
protected final void processExitPanel() {
	//do exit actions
	doExitPanelActions();
	//indicate that this panel is set
	getNavigatorEntry().setComplete(true);
}

/**
 * Get the <code>Deployable</code> that this panel is concerned with.  May return
 * <code>null</code>.
 */
protected Deployable getDeployable() {
	// Null when the panel was built with the one-argument constructor.
	return deployable;
}
/**
 * This method returns the <code>DeployerWizardDialog</code> 
 * instance.
 */
protected DeployerWizardDialog getDeployerWizardDialog() {
	return getDeployerWizardController().getDialog();
}
/**
 * This method returns the <code>DeployerModel</code> whose statuses are represented by
 * this panel.
 */
protected DeployerModel getDeployerModel() {
	return getDeployerWizardController().getDeployerManager().getDeployerModel();
}
/**
 * This method returns <code>NavigatorEntry</code> 
 * that corresponds with this panel.     
 */
public abstract NavigatorEntry getNavigatorEntry();
/** 
 * This method is called when another panel's navigator entry is selected.
 */
public void performSelectedAction(NavigatorEvent evt) {
	// Selecting this panel's navigator entry makes it the main wizard panel.
	getDeployerWizardDialog().setMainWizardPanel(this);
}
/** 
 * This method is called when on action is performed that causes the next NavigatorObject
 * in the list to be selected.
 */
public void performFinalizeAction(NavigatorEvent evt) {
	// Moving on to the next navigator entry applies the user's settings from this panel.
	applyConfiguration();
}
/**
 *	Set the <code>NavigatorEntry</code> that represents this panel.
 */
protected void setNavigatorEntry(NavigatorEntry navigatorEntry) {
	this.navigatorEntry = navigatorEntry;
}
/**
 * Get the panel that contains the title and description for this page of the wizard.
 * Lazily constructed.  Also sets the border on the panel to match
 * the dialog border color.
 *
 * @param title java.lang.String
 * @param message java.lang.String
 */
protected JPanel getHeaderPanel(String title, String message) {
	// Built only once. Title and message passed on later calls are ignored, so the first call
	// fixes the header text.
	if (headerPanel == null) {
		headerPanel = new JPanel(new BorderLayout());
		createHeaderPanel(title, message);
	}
	return headerPanel;
}
/**
 * Precondition: headerPanel must already exist, as getHeaderPanel() ensures; otherwise this throws
 * NullPointerException.
 */
protected void createHeaderPanel(String title, String message) {

	// Create the title and sub title panels.
	JPanel tempTitlePanel = new JPanel(new BorderLayout());
	tempTitlePanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
	tempTitlePanel.setMaximumSize(LookAndFeelUtils.WIZARD_HEADER_SIZE);

	// Create the title.
	
	MultiLineLabel titleLabel = new MultiLineLabel(title);
	titleLabel.setEditable(false);
	titleLabel.setFont(LookAndFeelUtils.DEFAULT_WIZARD_HEADER_TITLE_BOLD_FONT);
	titleLabel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
	// Header width less 30 and 40 pixels. For example, a 600-pixel header gives 530.
	titleLabel.setPreferredWidth(LookAndFeelUtils.WIZARD_HEADER_SIZE.width - 30 - 40);
	titleLabel.setForeground(LookAndFeelUtils.WIZARD_NAVIGATION_PANEL_COLOR);

	MultiLineLabel subtitleLabel = new MultiLineLabel(message);
	subtitleLabel.setEditable(false);
	subtitleLabel.setFont(LookAndFeelUtils.WIZARD_LARGE_FONT);
	subtitleLabel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
	subtitleLabel.setForeground(LookAndFeelUtils.LABEL_COLOR1);
	// Primary panel width less 45 and 40 pixels. For example, 600 gives 515.
	subtitleLabel.setPreferredWidth(LookAndFeelUtils.WIZARD_PRIMARY_PANEL_SIZE.width - 45 - 40);

	// Add the label to the panel.
	JPanel subjtitleLabelPanel = new JPanel();
	subjtitleLabelPanel.add(Box.createHorizontalGlue());
	subjtitleLabelPanel.add(Box.createHorizontalGlue());
	subjtitleLabelPanel.add(subtitleLabel);
	subjtitleLabelPanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);

	// Create the top label panel and add the 2 component panels to it.
	tempTitlePanel.add(titleLabel, BorderLayout.PAGE_START);
	tempTitlePanel.add(subjtitleLabelPanel, BorderLayout.LINE_START);
	
	// get a scrollpane for this header panel so that long header text
	// can be scrolled...
	JScrollPane subTitleScrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

	// Empty borders let only the header panel's line border show. With no horizontal scrollbar,
	// text wraps at the preferred widths and scrolls only vertically.
	subTitleScrollPane.setViewportBorder(new EmptyBorder(0, 0, 0, 0));
	subTitleScrollPane.setBorder(new EmptyBorder(0, 0, 0, 0));
	subTitleScrollPane.setViewportView(tempTitlePanel);
	
	// Set up the header panel and add the scroll pane to it.
	headerPanel.setPreferredSize(LookAndFeelUtils.WIZARD_HEADER_SIZE);
	headerPanel.setBorder(BorderFactory.createLineBorder(getDeployerWizardDialog().getBorderColor(), 1));
	// Registered once per panel, because the header is built only once. Under the system look and
	// feel the border colour comes from the panel background; otherwise it comes from the dialog's
	// border colour.
	getDeployerWizardController().getWizardComponentRegistry().addLookAndFeelListener(new LookAndFeelListener() {
		public void lookAndFeelChanged(LookAndFeelChangedEvent laevt) {
			if (getDeployerWizardController().getWizardComponentRegistry().isUsingSystemLAF()) {
				headerPanel.setBorder(BorderFactory.createLineBorder(LookAndFeelUtils.getHighlightColor(headerPanel.getBackground()), 1));
			} else {
				headerPanel.setBorder(BorderFactory.createLineBorder(getDeployerWizardDialog().getBorderColor(), 1));
			}
		}
	});
	headerPanel.add(subTitleScrollPane, BorderLayout.CENTER);
}
/**
 * A debugging method for determining the panel.
 *
 * @return java.lang.String
 */
public String toString() {
	// With no deployable this returns " - DeployerWizardPanel".
	String classString = "";
	if (getDeployable() != null) {
		classString = classString + getDeployable().toString();
	}
	classString = classString + " - " + "DeployerWizardPanel";
	return classString;
}
	/**
	 * The component that should receive focus when the panel is entered
	 * 
	 * @return Component
	 */
	protected Component getFocusComponent() {
		return focusComponent;
	}
	/**
	 * Set the component that should receive focus when the panel is entered.
	 * 
	 * @param newValue Component
	 */
	protected void setFocusComponent(Component newValue) {
		focusComponent = newValue;
	}
}
