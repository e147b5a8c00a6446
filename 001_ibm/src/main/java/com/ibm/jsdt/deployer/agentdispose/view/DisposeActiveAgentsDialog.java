package com.ibm.jsdt.deployer.agentdispose.view;

import com.ibm.jsdt.agentdispose.controller.RemoteAgentTracker;
import com.ibm.jsdt.agentdispose.model.DisposeAgentModel;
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
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * DisposeActiveAgentsDialog represents the GUI used to display the components used to show the user the progress
 * information as the remote agents shutdown and remove their files.
 * 
 */
public class DisposeActiveAgentsDialog extends JFrame {

    private static final long serialVersionUID = 189086886126270135L;
    private URL DEFAULT_TITLE_BAR_ICON; //default title bar icon
    private DisposeProgressController controller; //controls the interaction between the system event tracking and the progress panel
    private Map<String, MultiLineLabel> labelMap; //keeps track of all labels in order to access them easier later
    private Map<String, DisposeProgressBar> progressBarMap; //keeps track of all progress bars in order to access them easier later
    private int agentNumber;

    /**
     * Builds, sizes and centers the frame but does not show it; the caller makes it visible.
     */
    public DisposeActiveAgentsDialog(DisposeProgressController controller) {
        super(MainManager.getMainManager().getResourceString("dispose active agent title"));
        DEFAULT_TITLE_BAR_ICON = getClass().getResource("/graphics/DJT_server.gif");
        labelMap = new HashMap<String, MultiLineLabel>();
        progressBarMap = new HashMap<String, DisposeProgressBar>();
        this.agentNumber = 0;
        // The controller must be set before init() runs, because init() reads the agent list
        // through getController(); a null controller fails there.
        this.setController(controller);
        //build components
        this.init();
        //set the title bar icon
        this.setIconImage(Toolkit.getDefaultToolkit().createImage(DEFAULT_TITLE_BAR_ICON));
        //set the look and feel
        DesktopUtilities.setLookAndFeel(this);

        //Set the default operation when the dialog is closed
        this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        
        //set the background to the wizard backgound color
        this.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);

        //get the content pane
        Container contentPane = this.getContentPane();
        //set the color to the wizard background color
        contentPane.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
        
        //sets the inital layout of the dialog with buffers
        //along all the borders
        contentPane.setLayout( new BorderLayout() );
        contentPane.add( getDialogPanelWithButtons(), BorderLayout.CENTER );
        contentPane.add( Box.createVerticalStrut(3), BorderLayout.NORTH );
        contentPane.add( Box.createVerticalStrut(10), BorderLayout.SOUTH );
        contentPane.add( Box.createHorizontalStrut(10), BorderLayout.EAST );
        contentPane.add( Box.createHorizontalStrut(10), BorderLayout.WEST );
        
        //register this dialog's content pane so it can be used by the accessiblity plugin for window
        getController().getWizardComponentRegistry().registerContainer(contentPane);
        //refresh accessability plugin with the new page the user is on
        //to ensure that the focus of the components are set correctly
        getController().getWizardComponentRegistry().refreshComponents();
        
        //Compute the dimensions needed for the dialog
        //The height is the base height plus the number of agents * the height of an agent plus
        //a small buffer
        setPreferredSize( new Dimension( 425, 150 + Math.min( ( getAgentNumber() * 35 ), 500 ) ) );
        //do not let the dialog be resized
        this.setResizable(false);
        // pack() must come before setLocation so that centering uses the final packed size.
        this.pack();
        this.setLocation( LookAndFeelUtils.getCenterPoint( getSize() ) );
    }

    /**
     * This method builds up the map of labels and progressbars for each host
     * targetted for an agent disposal.
     */
    private void init() {
        // Both maps are keyed by host id. A host id that repeats replaces the label and bar stored
        // for it earlier.
        for (DisposeAgentModel agent : this.getDisposeAgentModels()) {
            //add the correct label and progress bar for the host
            this.getLabelMap().put(agent.getHostId(), createLabel(agent.getHostId()));
            this.getProgressBarMap().put(agent.getHostId(), createProgressBar(agent.getHostId()));
        }
        // The count is stored only after both maps are filled. Panel construction and the dialog
        // height both read it, so init() must run before getDialogPanelWithButtons() is called.
        setAgentNumber( getDisposeAgentModels().size() );
    }

    /**
     * This method creates the main panel of the dialog.
     * 
     * @return JPanel
     */
    private JPanel getDialogPanelWithButtons() {

        BorderLayout borderLayout = new BorderLayout();
        JPanel dialogPanel = new JPanel( borderLayout );
        
        //set the background to wizard background color
        dialogPanel.setBackground( LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND );
     
        //add in a small strut to separate the buttons from the main app panel
        dialogPanel.add( Box.createVerticalStrut(1), BorderLayout.NORTH );
        //add the main dialog content panel
        dialogPanel.add( getDialogContentPanel(), BorderLayout.CENTER );
        
        // The gap is read at layout time, so setting it after the earlier adds still applies to
        // them.
        borderLayout.setVgap(8);
        //add the dialog button panel
        dialogPanel.add( getButtonPanel(), BorderLayout.SOUTH );
        
        return dialogPanel;
    }

    /**
     * This method creates the content panel of the dialog. Includes a description lable and the progress bars for the
     * hosts.
     * 
     * @return JPanel
     */
    private JPanel getDialogContentPanel() {
        
        BorderLayout layout = new BorderLayout();
        // Keeps a 4-pixel gap between the description and the scrolling bar area.
        layout.setVgap(4);
        
        //create main dialog content panel
        JPanel dialogContentPanel = new JPanel( layout );
        //set backgound to wizard background color
        dialogContentPanel.setBackground( LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND );
        //add the description label
        dialogContentPanel.add( getDescriptionLabel(), BorderLayout.NORTH );
        
        //next create a panel for the progress bars
        JPanel progressPanel = new JPanel( new GridBagLayout() );
        
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTH;
        gbc.gridx = 0;
        gbc.weightx = .1;
        gbc.weighty = .1;
        //set up the insets to ensure space is left after the description
        gbc.insets = new Insets(5,0,0,0);
        // gridy starts as GridBagConstraints.RELATIVE (-1), so incrementing it puts the host panel
        // in row 0.
        gbc.gridy++;
        
        //add the progress bar panel to the new progressPanel
        progressPanel.add( getHostProgressPanel(), gbc );
        //set the background to wizard background color
        progressPanel.setBackground( LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND );

        // Horizontal scrolling is off, so rows must fit the fixed width. With a 425 frame and two
        // 10-pixel side struts, about 405 is left for a 175-wide label and a 200-wide bar.
        JScrollPane progressScrollPane = new JScrollPane( JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER );
        
        progressScrollPane.setBackground( LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND );
        // An empty border keeps the scroll pane from drawing an outline against the wizard
        // background.
        progressScrollPane.setBorder( BorderFactory.createEmptyBorder() );
        progressScrollPane.setViewportView( progressPanel );
        //add the progress bar panel
        dialogContentPanel.add( progressScrollPane, BorderLayout.CENTER );
        
        return dialogContentPanel;
    }

    /**
     * Return the controller currently in use
     * 
     * @return DisposeProgressController
     */
    public DisposeProgressController getController() {
        return controller;
    }

    /**
     * This method sets the dialog with a controller tp help control the progress bar panel
     * 
     * @param controller
     */
    public void setController(DisposeProgressController controller) {
        this.controller = controller;
    }

    /**
     * Returns the list of disposable agents
     * 
     * @return List<DisposeAgentModel>
     */
    private java.util.List<DisposeAgentModel> getDisposeAgentModels() {
        return getController().getDisposeAgentModels();
    }

    /**
     * This method builds an info label at the top of the progress bars panel
     * 
     * @return JPanel
     */
    private JPanel getDescriptionLabel() {
        MultiLineLabel descLabel = new MultiLineLabel(getMainManager().getResourceString("agent shutdown description"));
        descLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        descLabel.setForeground( LookAndFeelUtils.LABEL_COLOR1 );
        // The accessible name repeats the visible text so screen readers announce the description.
        descLabel.getAccessibleContext().setAccessibleName(getMainManager().getResourceString("agent shutdown description"));

        JPanel descLabelPanel = new JPanel( new BorderLayout() );
        descLabelPanel.setBackground( LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND );
        descLabelPanel.add( Box.createHorizontalStrut(5), BorderLayout.WEST );
        descLabelPanel.add( descLabel, BorderLayout.CENTER );
        return descLabelPanel;
    }

    /**
     * This method builds a panel that contains two child panels. One child panel contains labels for each host. The
     * other panel contains the progress bars for each host.
     * 
     * @return JPanel
     */
    private JPanel getHostProgressPanel() {
        BorderLayout borderLayout = new BorderLayout();
        JPanel hostProgressPanel = new JPanel( borderLayout );
        hostProgressPanel.setBorder(BorderFactory.createEmptyBorder());
        hostProgressPanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);

        // Add static labels first:
        hostProgressPanel.add(getHostLabelPanel(), BorderLayout.WEST);
        // Add dynamic panel
        hostProgressPanel.add(getProgressBarPanel(), BorderLayout.CENTER);
        return hostProgressPanel;
    }

    /**
     * This method builds a panel that contains the host label for each host
     * 
     * @return JPanel
     */
    private JPanel getHostLabelPanel() {
        // Both this grid and the progress bar grid get the same row count and walk the same model
        // list in the same order. That keeps each host label level with its bar. With zero agents,
        // GridLayout(0, 1) still yields a valid, empty single column.
        JPanel hostLabelPanel = new JPanel( new GridLayout( getAgentNumber(), 1 ) );
        hostLabelPanel.setBackground( LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND );
        JPanel hostLabelFlowPanel = null;
        for( DisposeAgentModel agent : getDisposeAgentModels() ) {
            hostLabelFlowPanel = new JPanel( new FlowLayout( FlowLayout.LEFT ) );
            hostLabelFlowPanel.setBackground( LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND );
            hostLabelFlowPanel.add( getHostLabel( agent.getHostId() ) );
            hostLabelPanel.add( hostLabelFlowPanel );
        }
        return hostLabelPanel;
    }

    /**
     * This method builds the progress bar panel for each host.
     * 
     * @return JPanel
     */
    protected JPanel getProgressBarPanel() {
        // Rows match getHostLabelPanel(); changing the iteration order of either list misaligns
        // labels and bars.
        JPanel progBarPanel = new JPanel( new GridLayout( getAgentNumber(), 1 ) );
        progBarPanel.setBackground( LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND );
        JPanel progressBarFlowPanel = null;
        for( DisposeAgentModel agent : getDisposeAgentModels() ) {
            progressBarFlowPanel = new JPanel( new FlowLayout( FlowLayout.RIGHT ) );
            progressBarFlowPanel.setBackground( LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND );
            DisposeProgressBar host = getProgressBar( agent.getHostId() );
            // Every bar is set to 30 each time this panel is built, before any status change
            // arrives. A repeated call resets the bars already shown.
            host.setValue( 30 );
            progressBarFlowPanel.add( host );
            progBarPanel.add( progressBarFlowPanel );
        }
        return progBarPanel;
    }

    /**
     * This method builds a panel that contains the buttons for the dialog.
     * 
     * @return JPanel
     */
    private JPanel getButtonPanel() {
        JPanel buttonPanel = new JPanel( new FlowLayout( FlowLayout.CENTER,0,0 ) );
        buttonPanel.setBackground( LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND );

        //minimize button
        JButton minButton = new JButton( getMainManager().getResourceString("minimize button text") );
        // Minimizing only iconifies the frame, and the disposal keeps running. Closing the window
        // uses EXIT_ON_CLOSE and ends the whole application.
        minButton.addActionListener( new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setState( JFrame.ICONIFIED );
            }
        });
        // Same resource key as the button text, so the spoken name matches the label.
        minButton.getAccessibleContext().setAccessibleName( MainManager.getMainManager().getResourceString("minimize button text") );
        minButton.setEnabled(true);
        buttonPanel.add(minButton);
        return buttonPanel;
    }

    /**
     * Allows access to the main data model interface to access resource and configuration information.
     * 
     * @return MainManager
     */
    private MainManager getMainManager() {
        return MainManager.getMainManager();
    }

    /**
     * Returns the progress bar associated with the host
     * 
     * @param host
     * @return DisposeProgressBar
     */
    public DisposeProgressBar getProgressBar(String host) {
        // Returns null for a host that was not in the model list when the dialog was built.
        return getProgressBarMap().get( host );
    }

    /**
     * This method creates a new progress bar for the passed in host
     * 
     * @param host
     * @return DisposeProgressBar
     */
    private DisposeProgressBar createProgressBar(String host) {
        DisposeProgressBar progressBar = new DisposeProgressBar( host );
        progressBar.getAccessibleContext().setAccessibleName(host);
        // A fixed 200x20 size keeps the bars uniform inside their right-aligned flow panels.
        progressBar.setPreferredSize( new Dimension( 200, 20 ) );
        // Each bar registers itself with the tracker, so status changes reach it directly and this
        // dialog does not forward them.
        getRemoteAgentTracker().addDisposeStatusChangeListener(progressBar);
        return progressBar;
    }

    /**
     * This method creates a new label for the passed in host.
     * 
     * @param host
     * @return MultiLineLabel
     */
    private MultiLineLabel createLabel(String host) {
        MultiLineLabel progLabel = new MultiLineLabel(host);
        progLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        progLabel.setForeground( LookAndFeelUtils.LABEL_COLOR1 );
        progLabel.getAccessibleContext().setAccessibleName(host);
        // A fixed preferred width of 175 gives all host labels in the left column the same width.
        progLabel.setPreferredWidth(175);
        return progLabel;
    }

    /**
     * This method looks up the label for the passed in host
     * 
     * @param host
     * @return MultiLineLabel
     */
    public MultiLineLabel getHostLabel(String host) {
        // Returns null for a host with no label; getHostLabelPanel() passes the result straight to
        // add().
        return getLabelMap().get( host );
    }

    /**
     * Returns the live map, so changes made by callers affect later label lookups.
     */
    public Map<String, MultiLineLabel> getLabelMap() {
        return labelMap;
    }

    /**
     * Returns the live map; getProgressBar() reads it.
     */
    public Map<String, DisposeProgressBar> getProgressBarMap() {
        return progressBarMap;
    }

    private RemoteAgentTracker getRemoteAgentTracker() {
        return getMainManager().getConfigurationManager().getRemoteAgentTracker();
    }

    /**
     * Valid only after init(); before that it is 0.
     */
    private int getAgentNumber() {
        return agentNumber;
    }

    private void setAgentNumber(int agentNumber) {
        this.agentNumber = agentNumber;
    }

}
