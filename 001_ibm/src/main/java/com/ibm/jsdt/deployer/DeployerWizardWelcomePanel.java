/*
 * Builds the first page of the deployer wizard from a title and body text, and shows them in a
 * scrolling container. When a solution file is specified, the text comes from the solution's own
 * resource bundle; any blank value falls back to default strings from the controller. The text is
 * fixed during construction, because constructPanel builds the cached labels at once, so calling
 * the setters later does not change what is shown. On entry the page hides the dialog's top panel,
 * disables Back and shows the welcome image; on exit it restores these and shows the navigator.
 */
package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.FlowDownLayout;
import com.ibm.jsdt.common.MultiLineLabel;
import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.deployer.navigator.NavigatorEntry;
import com.ibm.jsdt.main.MainManager;

import java.awt.BorderLayout;
import java.awt.Container;
import java.util.Locale;
import java.util.MissingResourceException;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * DeployerWizardWelcomePanel is the welcome panel for the deployer solution.
 */
public class DeployerWizardWelcomePanel extends DeployerWizardPanel 
{
	private static final String copyright = "(C) Copyright Sample Vendor 2005. "; //$NON-NLS-1$
	
	/**
	 * Wraps the title when LookAndFeelUtils.useBold() is true; otherwise getWelcomeTitle uses a
	 * plain center tag.
	 */
	static final String HTML_CENTER_BOLD_START = "<center><B>"; //$NON-NLS-1$
	static final String HTML_CENTER_BOLD_END = "</B></center>"; //$NON-NLS-1$
	
	// Header strings
	private String welcomeTitleText;
	private String welcomeText;
	
	private JLabel imageLabel;
	private JScrollPane scrollPane;
	
	/**
	 * Image name that MainManager resolves whenever the solution supplies no welcome image.
	 */
	private String defaultImage = "WelcomeImage.gif";  //$NON-NLS-1$

	private MultiLineLabel welcomeDescription;
	private MultiLineLabel welcomeLabel;
	private Container textContainer;
	private Container innerContainer;
    
	/**
	 * All text is chosen and every component is built here, so the panel is complete once it is
	 * constructed.
	 */
	public DeployerWizardWelcomePanel(DeployerWizardController controller) 
	{
		super(controller);
		
		constructPanel();
	}
	
	private void constructPanel()
	{
		DeployerWizardController controller = getDeployerWizardController();
    	
		// These keys are read through the two-argument getResourceString, which looks in the
		// solution model's bundle rather than in the controller's strings.
		if(controller.isSolutionFileSpecified()) {
	    	String title = getResourceString("welcomeScreenTitle", Locale.getDefault()); //$NON-NLS-1$
	    	String message = getResourceString("welcomeScreenText", Locale.getDefault()); //$NON-NLS-1$
        	
	    	
        	// For example, a solution that defines welcomeScreenTitle as "" gets the controller's
        	// "Deployer Wizard Welcome" string instead.
        	setWelcomeTitleText(title.equals("") ? getResourceString("Deployer Wizard Welcome") : title); //$NON-NLS-1$
        	if (message.equals("")) { //$NON-NLS-1$
        		// With no custom message, the default text depends on whether the solution targets
        		// only the local host; both variants receive the suite title as their argument.
        		if(!controller.isSolutionLocalHostOnly()) {
        			setWelcomeText(controller.getResourceString("Default Deployer Wizard Welcome Text Unspecified", controller.getMainManager().getSuite().getTitle())); //$NON-NLS-1$
        		} else {
        			setWelcomeText(controller.getResourceString("Default Deployer Wizard Welcome Text Unspecified LocalHost Only", controller.getMainManager().getSuite().getTitle())); //$NON-NLS-1$
        		}
        	} else {
        		setWelcomeText(message);
        	}
		} else {
    		// Without a solution file, both strings are the generic controller defaults.
    		setWelcomeTitleText(getResourceString("Deployer Wizard Welcome")); //$NON-NLS-1$
        	setWelcomeText(getResourceString("Deployer Wizard Welcome Text")); //$NON-NLS-1$
		}
		
		setLayout(new BorderLayout());
		setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
		

		
		scrollPane = new JScrollPane();
		// The text container sits inside the scroll pane's viewport so that long welcome text can
		// scroll, and the pane fills the BorderLayout center.
		scrollPane.getViewport().add(getTextContainer());
		add(scrollPane);
	}
	
	private Container getTextContainer()
	{
		if (textContainer == null)
		{
			textContainer = new JPanel(new FlowDownLayout());
			textContainer.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
			
			// The strut is the panel width minus 60, which holds the vertical box to a fixed
			// minimum width; a 600-pixel-wide panel, for example, gives a 540-pixel strut.
			int horizontalSize = LookAndFeelUtils.WIZARD_PRIMARY_PANEL_SIZE.width - 60;
			
			innerContainer = Box.createVerticalBox();
			innerContainer.add(Box.createHorizontalStrut(horizontalSize));
			innerContainer.add(getTitle());
			innerContainer.add(Box.createVerticalStrut(15));
			innerContainer.add(getMainText());
			textContainer.add(innerContainer);
			textContainer.add(Box.createHorizontalStrut(15));
		}
		return textContainer;
	}
	
	/**
	 * Built once and cached; the label receives the HTML-wrapped title, not the raw title text.
	 */
	private MultiLineLabel getTitle()
	{
		if (welcomeLabel == null)
		{
			final String welcomeTitle = getWelcomeTitle(); 
			
			welcomeLabel = new MultiLineLabel(welcomeTitle);
			welcomeLabel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
			welcomeLabel.setFont(LookAndFeelUtils.WIZARD_LARGE_BOLD_FONT);
			welcomeLabel.setForeground(LookAndFeelUtils.WIZARD_HEADER_TITLE_TEXT_COLOR);
			welcomeLabel.setEditable(false);
		}
		return welcomeLabel;
	}
	
	/**
	 * Built once and cached from welcomeText, so it shows whatever value the text had when it was
	 * first called.
	 */
	private MultiLineLabel getMainText()
	{
		if (welcomeDescription == null)
		{
			final String welcomeText = getWelcomeText();
			
			welcomeDescription = new MultiLineLabel(welcomeText);
			welcomeDescription.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
			welcomeDescription.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
			welcomeDescription.setForeground(LookAndFeelUtils.LABEL_COLOR1);
			welcomeDescription.setEditable(false);
		}
		return welcomeDescription;
	}
	
	/**
	 * For example, the title "Welcome" with bold enabled becomes
	 * "<center><B>Welcome</B></center>".
	 */
	private String getWelcomeTitle()
	{
		boolean useBold = LookAndFeelUtils.useBold();
		StringBuffer sb = new StringBuffer();
		if(useBold)
		{
			sb.append(HTML_CENTER_BOLD_START);
		}
		else
		{
			sb.append("<center>");//$NON-NLS-1$
		}
		sb.append(getWelcomeTitleText());
		if(useBold)
		{
			sb.append(HTML_CENTER_BOLD_END);
		}
		else
		{
			sb.append("</center>");//$NON-NLS-1$
		}
		return sb.toString();
	}
	
	public boolean isPanelValid() 
	{
		return true;
	}

	public void applyConfiguration() 
	{
	}
	
	protected void updateValidity() 
	{
	}

	/**
	 * Back is disabled because this is the first page, and the accessible name is copied from the
	 * button text so screen readers match the label. Next is enabled only when a solution file is
	 * specified.
	 */
	public void doEnterPanelActions()
	{
		getDeployerWizardDialog().showWelcomeImage();
		
		getDeployerWizardDialog().getBackButton().setEnabled(false);
		getDeployerWizardDialog().getTopPanel().setVisible(false);
		
		getDeployerWizardDialog().getNextButton().setText(getDeployerWizardController().getResourceString("Next >")); //$NON-NLS-1$
		getDeployerWizardDialog().getNextButton().getAccessibleContext().setAccessibleName(getDeployerWizardDialog().getNextButton().getText());
		getDeployerWizardDialog().getNextButton().setEnabled(getDeployerWizardController().isSolutionFileSpecified());
	}
	
	/**
	 * Reverses the changes made in doEnterPanelActions and swaps the welcome image area back to
	 * the navigator.
	 */
	public void doExitPanelActions()
	{
		getDeployerWizardDialog().getBackButton().setEnabled(true);
		getDeployerWizardDialog().getTopPanel().setVisible(true);
		
		getDeployerWizardDialog().showNavigator();
	}
	
	/**
	 * Created once as a top-level entry, with this panel registered as its listener.
	 */
	public NavigatorEntry getNavigatorEntry() 
	{		
		if(navigatorEntry == null) {
			navigatorEntry = getDeployerWizardController().getWizardComponentFactory().createTopLevelNavigatorEntry(getDeployerWizardDialog().getNavigatorPanel(), getDeployerWizardController().getResourceString("Welcome")); //$NON-NLS-1$
			
			navigatorEntry.addNavigatorListener(this);
			// Marked active at creation, since the wizard opens on this page.
			navigatorEntry.setActive(true); // We're here, so it's active	
		}
		
		return navigatorEntry;
		
	}

	/**
	 * Looks up the key in the bundle named by the deployer model's getRBName, and may throw
	 * MissingResourceException; the one-argument overload below uses the controller's strings
	 * instead.
	 */
	protected String getResourceString(String key, Locale locale) throws MissingResourceException {
		return ResourceStringManager.getResourceString(key, getDeployerWizardController().getDeployerManager().getDeployerModel().getRBName(), locale);
	} 
	
	private String getResourceString(String key) {
		return getDeployerWizardController().getResourceString(key);
	}
	
	/**
	 * @return Returns the welcomeText.
	 */
	public String getWelcomeText() {
		return welcomeText;
	}
	
	/**
	 * @param welcomeText The welcomeText to set.
	 */
	public void setWelcomeText(String welcomeText) {
		// The argument must be non-null, because equals is called on it; an empty string is
		// replaced by the default welcome text.
		this.welcomeText = welcomeText;
		if (this.welcomeText.equals("")) { //$NON-NLS-1$
			this.welcomeText = getDeployerWizardController().getResourceString("Default Deployer Wizard Welcome Text"); //$NON-NLS-1$
		}
	}
	
	/**
	 * @return Returns the welcomeTitleText.
	 */
	public String getWelcomeTitleText() {
        return welcomeTitleText;
    }

	/**
	 * @param welcomeTitleText The welcomeTitleText to set.
	 */
	public void setWelcomeTitleText(String welcomeTitleText) {
		// The same rule applies as for setWelcomeText: the argument must be non-null, and an empty
		// string is replaced by the default title.
		this.welcomeTitleText = welcomeTitleText;
		if (this.welcomeTitleText.equals("")) { //$NON-NLS-1$
			this.welcomeTitleText = getDeployerWizardController().getResourceString("Default Deployer Wizard Welcome Title"); //$NON-NLS-1$
		}
	}
	
	/**
	 * @return a JLabel that displays the welcome image.
	 */
	JLabel getImageLabel()	{
		// Creates a new label on every call and replaces the field. A non-empty
		// welcome_screen_image value is used as the ImageIcon file name and as the accessible
		// name; otherwise the default image is used.
		this.imageLabel = new JLabel();
    			
		if(getDeployerWizardController().isSolutionFileSpecified()) {
			String imageName = getResourceString("welcome_screen_image", Locale.getDefault()); //$NON-NLS-1$
			
			if(imageName != null && imageName.length() > 0) {
				this.imageLabel.setIcon(new ImageIcon(getResourceString("welcome_screen_image", Locale.getDefault()))); //$NON-NLS-1$
				this.imageLabel.getAccessibleContext().setAccessibleName(getResourceString("welcome_screen_image", Locale.getDefault())); //$NON-NLS-1$
			} else {
				this.imageLabel.setIcon(MainManager.getMainManager().getImageIcon(defaultImage));
				this.imageLabel.getAccessibleContext().setAccessibleName(defaultImage);
			}
		} else {
    		this.imageLabel.setIcon(MainManager.getMainManager().getImageIcon(defaultImage));
    		this.imageLabel.getAccessibleContext().setAccessibleName(defaultImage);
		}
		
		return imageLabel;
	}

	/**
	 * Implementation of the context help topic method.
	 * 
	 * @return String the help topic for this dialog.
	 */
	public String getContextHelpTopic() {
		return "t01"; //$NON-NLS-1$
	}
}
