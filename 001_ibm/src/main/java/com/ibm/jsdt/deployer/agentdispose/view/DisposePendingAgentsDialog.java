/*
 * Shows a fixed-size window while pending agents are disposed: a description label, one overall
 * progress bar inside a vertical-only scroll pane, and a minimize button. The constructor builds
 * the panels top-down, hands the finished content pane to the controller's component registry, and
 * then starts a daemon timer that advances the bar once a second. Per-host label and progress-bar
 * maps are created empty here; callers reach them through the public getters and per-host lookups.
 */
package com.ibm.jsdt.deployer.agentdispose.view;

import com.ibm.jsdt.common.MultiLineLabel;
import com.ibm.jsdt.deployer.LookAndFeelUtils;
import com.ibm.jsdt.deployer.agentdispose.controller.DisposeProgressController;
import com.ibm.jsdt.main.DesktopUtilities;
import com.ibm.jsdt.main.MainManager;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;

public class DisposePendingAgentsDialog extends JFrame {

	/**
	 * Serial Version UID 
	 */
	private static final long serialVersionUID = -8485897304557371943L;

    
    /**
     * Default icon to use for the dialog window.
     */
    private URL                         DEFAULT_TITLE_BAR_ICON = this.getClass().getResource("/graphics/DJT_server.gif");

    
    /**
     * The controller for this dialog.
     */
	private DisposeProgressController controller;
	
	/**
	 * the map of labels for each host.
	 */
	private Map<String, MultiLineLabel> labelMap;
	
	/**
	 * the map of progress bars for each host.
	 */
	private Map<String, DisposeProgressBar> progressBarMap;

	/**
	 * Overall progress bar, advanced periodically by the ticker.
	 */
	private JProgressBar progressBar;
	
	/**
	 * Daemon timer that advances the progress bar.
	 */
	private Timer ticker;
	
	/**
	 * Constructor
	 * @param controller {@link #controller}
	 */
	public DisposePendingAgentsDialog(DisposeProgressController controller) {
		// The frame title comes from a resource key rather than literal text.
		super(MainManager.getMainManager().getResourceString("dispose pending agent title"));
		
		this.labelMap = new HashMap<>();
		this.progressBarMap = new HashMap<>();
		// The controller must be set before the registry calls below, which read it back through
		// getController().
		this.setController(controller);
		
		setIconImage(Toolkit.getDefaultToolkit().createImage(DEFAULT_TITLE_BAR_ICON));
		DesktopUtilities.setLookAndFeel(this);
		// Closing this window ends the whole JVM, not just the dialog.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
		
		final Container contentPane = getContentPane();
		contentPane.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
		contentPane.setLayout(new BorderLayout());
		contentPane.add(getDialogPanelWithButtons(), BorderLayout.CENTER);
		contentPane.add(Box.createVerticalStrut(3), BorderLayout.NORTH);     
	    contentPane.add(Box.createVerticalStrut(10), BorderLayout.SOUTH);
		contentPane.add(Box.createHorizontalStrut(10), BorderLayout.EAST);
		contentPane.add(Box.createHorizontalStrut(10), BorderLayout.WEST);
		// Registration runs only after every component has been added, so the registry sees the
		// complete content tree before refreshComponents() is called.
		this.getController().getWizardComponentRegistry().registerContainer(contentPane);
		this.getController().getWizardComponentRegistry().refreshComponents();
		// The preferred size is set before pack(), so pack() produces a 400 by 150 frame.
		this.setPreferredSize(new Dimension(400, 150));
		this.setResizable(false);
		pack();
		// Centering is computed from getSize() after pack(), so it uses the final 400 by 150 size.
		this.setLocation(LookAndFeelUtils.getCenterPoint(this.getSize()));
		// The ticker starts last, once the bar it updates has been placed in the layout.
		startTicker();
	}

	private JPanel getDialogPanelWithButtons() {
		BorderLayout bl = new BorderLayout();
		JPanel allPanel = new JPanel(bl);

		allPanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
		allPanel.add(Box.createVerticalStrut(1), BorderLayout.NORTH);
		allPanel.add(getDialogContentPanel(), BorderLayout.CENTER);
		// BorderLayout reads its gap at layout time, so setting it after the adds still puts 8
		// pixels between the content and the button row.
		bl.setVgap(8); // vertical spacing between comps
		allPanel.add(getButtonPanel(), BorderLayout.SOUTH);

		return allPanel;
	}
	
	private JPanel getDialogContentPanel() {
		
		BorderLayout bl = new BorderLayout();
		bl.setVgap(4);  // vertical spacing between comps
		JPanel wholePanel = new JPanel(bl);
		wholePanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
		wholePanel.add(getDescriptionLabel(), BorderLayout.NORTH);

	    JPanel contentPanel = new JPanel(new GridBagLayout());
	    GridBagConstraints constraints = new GridBagConstraints();
	    constraints.fill = GridBagConstraints.HORIZONTAL;
	    constraints.anchor = GridBagConstraints.NORTH;
	    constraints.gridx = 0;
	    constraints.weightx = .1;
	    constraints.weighty = .1;
	    constraints.insets = new Insets(5, 0, 0, 0);
    	// gridy defaults to GridBagConstraints.RELATIVE (-1), so this increment places the host
    	// panel in row 0.
    	constraints.gridy++;
    	contentPanel.add(getHostProgressPanel(), constraints);
	    contentPanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);

	    // Only a vertical scrollbar can appear; wide content is squeezed to the viewport width
	    // instead of scrolling sideways.
	    JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
	    scrollPane.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
	    scrollPane.setBorder(BorderFactory.createEmptyBorder());
	    scrollPane.setViewportView(contentPanel);

	    wholePanel.add(scrollPane, BorderLayout.CENTER);
		
	    return wholePanel;
	}
	

	/**
	 * @return the controller
	 */
	public DisposeProgressController getController() {
		// Returns the controller passed to the constructor, or whatever a later setController call
		// replaced it with.
		return controller;
	}
	
	/**
	 * @param controller the controller to set
	 */
	public void setController(DisposeProgressController controller) {
		this.controller = controller;
	}

	private JPanel getDescriptionLabel() {
        // Create the description label
        MultiLineLabel description =
                new MultiLineLabel(getMainManager().getResourceString("agent shutdown description"));
        description.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        description.setForeground(LookAndFeelUtils.LABEL_COLOR1);
        // The accessible name uses the same resource text as the visible label.
        description.getAccessibleContext().setAccessibleName(getMainManager().getResourceString("agent shutdown description"));
        JPanel labelFlow = new JPanel(new BorderLayout());
        labelFlow.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
        labelFlow.add(Box.createHorizontalStrut(5), BorderLayout.WEST);
        labelFlow.add(description, BorderLayout.CENTER);

        return labelFlow;
	}
	
	private JPanel getHostProgressPanel() {
	    BorderLayout bl = new BorderLayout();
	    JPanel panel = new JPanel(bl);
	    
	    panel.setBorder(BorderFactory.createEmptyBorder());
	    panel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
	    panel.add(getProgressBarPanel(), BorderLayout.CENTER);
	    
		return panel;
	}
	
    protected JPanel getProgressBarPanel() {

        // Create a panel to hold the progress bar
        JPanel panel = new JPanel(new BorderLayout());
        // This calls the private no-argument getProgressBar(), not the per-host lookup, so it
        // always embeds the single lazily created overall bar.
        panel.add(getProgressBar(), BorderLayout.CENTER);

        return panel;

    }  // End getProgressBarPanel()
	
    private JPanel getButtonPanel() {
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
        buttonPanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);

        JButton minButton = new JButton(getMainManager().getResourceString("minimize button text"));
        minButton.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent evt) {
                // Iconifies the frame; the window stays open and the ticker keeps running.
                setState(ICONIFIED);
        	}
        });
        minButton.getAccessibleContext().setAccessibleName(getMainManager().getResourceString("minimize button text"));
        minButton.setEnabled(true);
        buttonPanel.add(minButton);

        return buttonPanel;
    }
    
	private MainManager getMainManager() {
		return MainManager.getMainManager();
	}
	
	/**
	 * @return the progress bar for the given host
	 */
	public DisposeProgressBar getProgressBar(String host) {
		// Plain HashMap lookup, so a host with no entry yields null.
		return getProgressBarMap().get(host);
	}
	
	/**
	 * @return the label for the given host
	 */
	public MultiLineLabel getHostLabel(String host) {
		// Also returns null for hosts absent from the label map.
		return getLabelMap().get(host);
	}
	
	/**
	 * @return the labelMap
	 */
	public Map<String, MultiLineLabel> getLabelMap() {
		// Returns the live map itself, so entries a caller adds here are what getHostLabel later
		// finds.
		return labelMap;
	}
	
	/**
	 * @return the progressBarMap
	 */
	public Map<String, DisposeProgressBar> getProgressBarMap() {
		// The live map behind getProgressBar(String host), returned without a copy.
		return progressBarMap;
	}
	
	private JProgressBar getProgressBar() {

		// Creates the bar on first call so the layout code and the ticker share one instance.
		if (progressBar == null) {
	        progressBar = new JProgressBar();
	        progressBar.getAccessibleContext().setAccessibleName(getMainManager().getResourceString("stop agent setup accessbile name"));
		    // The bar starts at 10 out of the default 0 to 100 range.
		    progressBar.setValue(10);
		    progressBar.setPreferredSize(new Dimension(200, 20));
		}

		return progressBar;
	}
	
	protected void startTicker() {
		// First tick after 1000 ms, then one every 1000 ms; each adds 5 to the current model
		// value.
		getTicker().schedule(new TimerTask() {
			@Override
			public void run() {
				// The default model clamps values at its maximum, so starting from 10 the bar
				// reaches 100 after 18 ticks (10 + 18 × 5) and then stays full.
				getProgressBar().setValue(getProgressBar().getModel().getValue()+5);
			}
			
		}, 1000, 1000);
	}

	private Timer getTicker() {
		if (ticker == null) {
			// The true argument makes the timer thread a daemon, so it does not by itself keep the
			// JVM running.
			ticker = new Timer(true);
		}
		return ticker;
	}
}
