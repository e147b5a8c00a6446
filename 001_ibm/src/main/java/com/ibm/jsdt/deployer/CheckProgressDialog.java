package com.ibm.jsdt.deployer;

import com.ibm.eec.itasca.ItascaMain;
import com.ibm.eec.itasca.VpdPackageList;
import com.ibm.eec.itasca.common.ItascaProgressMonitor;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.deployer.componentregistry.WizardComponentRegistry;
import com.ibm.jsdt.main.MainManager;

import java.awt.AWTEventMulticaster;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * A progress dialog for checking prerequisites.
 */
public class CheckProgressDialog extends JDialog {

    /**
     * The copyright statement for this class
     */
    public static final String copyright = 
        "(C) Copyright IBM Corporation 2009.";
    
    /**
     * The Check action name.
     */
    public static final String CHECK_ACTION = "Check";
    
    // The width of the progress bar
    protected static final int PROGRESS_BAR_WIDTH = 300;
    
    // Dialog and log message texts
    private static final String DIALOG_TITLE = "Check Prerequisites";
    private static final String DESCRIPTION_LABEL = "Please wait while target prerequisites are verified.";
    private static final String DETAILS_LABEL_INITIALIZING = "Initializing...";
    private static final String DETAILS_LABEL_CANCELLING = "Cancelling...";
    private static final String PROGRESS_LABEL = "Overall Progress:";
    
    private static final String DIALOG_MESSAGE_OK = "Prerequisite checking successful with no messages.";
    private static final String DIALOG_MESSAGE_INFO = "Prerequisite checking successful with informational messages.";
    /**
     * Formatted with String.format, so it needs exactly one integer argument.
     */
    private static final String DIALOG_MESSAGE_FAILED = "Prerequisite checking failed with return code %d.";
    private static final String DIALOG_MESSAGE_NO_CONDITIONS = "Prerequisite checking did not detect any displayble conditions.  Additional information may be found in the Itasca log file.";
    
    private static final String MESSAGE_STARTED = "Check Prerequisites processing started.";
    private static final String MESSAGE_COMPLETED = "Check Prerequisites processing completed.";
    /**
     * Formatted with String.format with one string argument.
     */
    private static final String MESSAGE_FAILED = "Check Prerequisites processing exception: [%s].";
    
    // Properties
    ItascaMain itasca;
    
    // components
    private ActionListener actionListener;
    
    // state
    boolean canceled;
    
    // components
    private String title;
    private JLabel descriptionLabel;
    private JLabel detailsLabel;
    private JLabel progressLabel;
    private JProgressBar progressBar;
    private JButton cancelButton;
    /**
     * One action instance serves both the cancel button and the window close handler.
     */
    private Action cancelAction;
    
    // internal state
    ItascaProgressMonitor monitor;
    private WizardComponentRegistry wizardComponentRegistry;
    
    /**
     * Creates a dialog with a frame as owner.
     * 
     * @param owner
     *      the Frame whom is the owner or null for this dialog
     * @param itasca
     *      The ItascaMain that is the parent for the Itasca progress monitor
     */
    public CheckProgressDialog( Frame owner, ItascaMain itasca ) {
        // itasca must be assigned before initializeDialog, which calls
        // itasca.setItascaProgressMonitor. A null itasca fails inside the constructor.
        super( owner );
        
        // Save the itasca main
        this.itasca = itasca;
        
        // Initialize all of the controls
        initializeDialog();
    }
    
    /**
     * Creates a dialog with a dialog as owner.
     * 
     * @param owner
     *      the Dialog whom is the owner or null for this dialog
     * @param itasca
     *      The ItascaMain that is the parent for the Itasca progress monitor
     */
    public CheckProgressDialog( Dialog owner, ItascaMain itasca ) {
        // Same order as the Frame constructor: itasca is set first because initializeDialog uses
        // it to install the progress monitor.
        super( owner );
        
        // Save the itasca main
        this.itasca = itasca;
        
        // Initialize all of the controls
        initializeDialog();
    }

    /**
     * Initializes all of the dialog controls
     */
    private void initializeDialog() {
        
        // Set the title.
        this.setTitle( getDefaultTitle() );
        
        // Initialize the default close and add the main content panel to the dialog
        this.setDefaultCloseOperation( JDialog.DO_NOTHING_ON_CLOSE );
        // The content is built before pack so the packed size includes the fixed-width progress
        // bar.
        this.getContentPane().add( createContentPane() );

        // make sure we can't resize the dialog
        this.setResizable( false );
        // pack must precede setLocationRelativeTo so centering uses the final size.
        this.pack();
        
        // Center the dialog according to the releative location of the owner
        setLocationRelativeTo( this.getOwner() );        
        
        // Handle window close event
        this.addWindowListener(new WindowAdapter() {        
            /* (non-Javadoc)
             * @see java.awt.event.WindowAdapter#windowClosing(java.awt.event.WindowEvent)
             */
            public void windowClosing(WindowEvent e) {

                // Handle window closing the same as cancel is clicked
                getCancelAction().actionPerformed(new ActionEvent(e.getSource(), ActionEvent.ACTION_PERFORMED, null));
            }
        });
        
        // Handle action events from this dialog
        this.addActionListener(new AbstractAction() {
            // This is the dialog's own listener, fired only through processActionEvent. It
            // re-enables the owner and disposes the dialog.
            public void actionPerformed(ActionEvent e)  {

                // Reactivate the parent dialog and dispose of this dialog
                getParent().setEnabled(true);
                dispose();
            }
        });
        
        // register this dialog as a popup window with the wizard component registry
        getWizardComponentRegistry().registerPopupWindow(this);
        
        // set itasca progress monitor
        itasca.setItascaProgressMonitor(getItascaProgressMonitor());
    }
    
    /**
     * Gets the main panel that contains all of the check progress components.
     * 
     * @return
     *      A JPanel containing the check progress main dialog
     */
    private JPanel createContentPane() {
        JPanel contentPane = new JPanel( new GridBagLayout() );
        
        contentPane.setBorder( BorderFactory.createEmptyBorder( 5, 5, 5, 5) );
        
        // the description label
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // Each row spans every column, so all three rows stack in a single column.
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        gridBagConstraints.gridy = 0;
        // Vertical weights .5, 1.0 and .5 split extra height 1:2:1 across the three rows. Since
        // the dialog is packed and not resizable, this rarely applies.
        gridBagConstraints.weighty = .5;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
        
        contentPane.add( getDescriptionLabel(), gridBagConstraints );
        
        // the progress panel
        gridBagConstraints.gridy = 1;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        
        contentPane.add( createProgressPanel(), gridBagConstraints );
        
        // the cancel button
        gridBagConstraints.gridy = 2;
        gridBagConstraints.weighty = .5;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.anchor = GridBagConstraints.PAGE_END;
        
        contentPane.add( getCancelButton(), gridBagConstraints );
        
        return contentPane;
    }

    /**
     * Creates the incremental progress panel
     * 
     * @return
     *      The JPanel containing incremental progress information.
     */
    private JPanel createProgressPanel() {
        JPanel progressPanel = new JPanel( new GridBagLayout() );
        
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(0, 0, 0, 0);
        gbc.anchor = GridBagConstraints.LINE_START;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        
        // Details Label
        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 1.0;
        progressPanel.add( getDetailsLabel(), gbc );

        // Progress Label
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.gridwidth = 1;
        // This puts a 5-pixel gap between the progress label and the bar. Reusing the constraints
        // object is possible because add copies the constraints.
        gbc.insets.right = 5;
        // Extra width is shared 1:2 between the label column and the bar column.
        gbc.weightx = .5;
        progressPanel.add( getProgressLabel(), gbc );
        
        // Progress Bar
        gbc.gridx = 1;
        gbc.gridy = 1;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        // The right inset is reset because gbc and its insets carry over from the previous row.
        gbc.insets.right = 0;
        gbc.weightx = 1.0;
        progressPanel.add( getProgressBar(), gbc );
        
        return progressPanel;
    }
    
    /**
     * Gets the default title
     * 
     * @return
     *      The default title
     */
    protected String getDefaultTitle() {
        // The title is resolved lazily once and then reused.
        if ( title == null ) {
            title = DIALOG_TITLE;
        }
        
        return title;
    }
    
    /**
     * Gets the description label, initializing on demand.
     * 
     * @return
     *      The fully initialized description label.
     */
    protected JLabel getDescriptionLabel() {
        if ( descriptionLabel == null ) {
            descriptionLabel = new JLabel( DESCRIPTION_LABEL );
            
            // The description is set on the dialog's own accessible context, not on the label.
            this.getAccessibleContext().setAccessibleDescription( DESCRIPTION_LABEL );
        }
        
        return descriptionLabel;
    }
    
    /**
     * Gets the incremental progress label
     * 
     * @return
     *      The details label
     */
    protected JLabel getDetailsLabel() {
        if ( detailsLabel == null ) {
            detailsLabel = new JLabel( DETAILS_LABEL_INITIALIZING );
            
            // The status text is kept as the progress bar's accessible description, not the
            // label's. The cancel action and updateUI update both together.
            this.getProgressBar().getAccessibleContext().setAccessibleDescription(DETAILS_LABEL_INITIALIZING);
        }
        
        return detailsLabel;
    }
    
    /**
     * Gets the overall progress label
     * 
     * @return
     *      The progress label
     */
    protected JLabel getProgressLabel() {
        if ( progressLabel == null ) {
            progressLabel = new JLabel( PROGRESS_LABEL );
            progressLabel.getAccessibleContext().setAccessibleName( PROGRESS_LABEL );
            // This links the label to the bar so assistive tools read "Overall Progress:" as the
            // bar's name.
            progressLabel.setLabelFor( getProgressBar() );
        }
        
        return progressLabel;
    }
    
    /**
     * Gets the overall progress bar
     * 
     * @return
     *      The progress bar
     */
    protected JProgressBar getProgressBar() {
        if ( progressBar == null ) {
            this.progressBar = new JProgressBar( JProgressBar.HORIZONTAL );
            
            // A 0..100 range makes values passed to setValue percentages. The default model clamps
            // values outside this range.
            this.progressBar.setMinimum(0);
            this.progressBar.setMaximum(100);
            
            // The width is fixed at 300 while the look-and-feel height is kept. Setting the
            // minimum too stops GridBagLayout from shrinking the bar when preferred sizes do not
            // fit.
            Dimension size = new Dimension( PROGRESS_BAR_WIDTH, progressBar.getPreferredSize().height );
            progressBar.setPreferredSize( size );
            progressBar.setMinimumSize( size );
        }
        
        return progressBar;
    }
    
    /**
     * Gets the cancel button
     * 
     * @return
     *      The cancel button
     */
    protected JButton getCancelButton() {
        if ( cancelButton == null ) {
            // The button text comes from the MainManager resource key "Cancel" rather than the
            // constants above.
            String cancel = MainManager.getMainManager().getResourceString("Cancel");
            cancelButton = new JButton( cancel );
            cancelButton.getAccessibleContext().setAccessibleName( cancel );
            cancelButton.setForeground( LookAndFeelUtils.LABEL_COLOR1 );
            cancelButton.setBackground( LookAndFeelUtils.DEFAULT_GRAY);
            cancelButton.setFont( LookAndFeelUtils.WIZARD_MEDIUM_FONT );
            cancelButton.addActionListener( getCancelAction() );
        }
        
        return cancelButton;
    }
    
    /**
     * Gets the cancel action
     * 
     * @return
     *      The cancel action
     */
    protected Action getCancelAction() {
        if ( cancelAction == null ) {
            cancelAction = new AbstractAction() {
                public void actionPerformed( ActionEvent e ) {
                    // This only sets a flag. The running check is not stopped, and the flag is
                    // read only after checkPrerequisite returns, where it suppresses every result
                    // dialog.
                    canceled = true;
                    
                    // The bar is forced full and the button disabled. Closing the window
                    // afterwards reruns this action and leaves the same state.
                    getProgressBar().setValue(100);
                    getCancelButton().setEnabled(false);
                    
                    String cancellingString = DETAILS_LABEL_CANCELLING;
                    getDetailsLabel().setText(cancellingString);
                    getProgressBar().getAccessibleContext().setAccessibleDescription(cancellingString);
                }
            };            
        }
        
        return cancelAction;
    }
    
    /**
     * Gets an Itasca progress monitor
     * 
     * @return
     *      An Itasca progress monitor.
     */
    protected ItascaProgressMonitor getItascaProgressMonitor() {
        if ( monitor == null ) {
            monitor = new ItascaProgressMonitor() {

                // This is called on the checking thread. invokeAndWait blocks until the event
                // thread has applied each update, so updates appear in order. It must not be
                // called on the event thread, where invokeAndWait throws.
                public void updateUI(final int iPercentComplete, final String szProgressMessage) {
                    
                    try {
                        SwingUtilities.invokeAndWait(new Runnable() {
                            public void run() {
                                getProgressBar().setValue(iPercentComplete);
                                getDetailsLabel().setText(szProgressMessage);
                                getProgressBar().getAccessibleContext().setAccessibleDescription(szProgressMessage);
                            }
                        });
                    } catch (Exception e) {
                        // An interrupt or a failure inside run() is wrapped unchecked so it
                        // reaches the caller of updateUI.
                        throw new RuntimeException(e);
                    }
                }
            };
        }
        
        return monitor;
    }
    
    /**
     * Creates the thread that performs the prerequisite checking.
     */
    public void doCheck(){
        // Make the dialog visible
        setVisible( true );
        
        // Disable top level frame until operating complete
        getParent().setEnabled(false);
        
        // The check runs on its own thread so the event thread stays free to paint progress.
        // JDialog is modeless by default, so setVisible above returns at once and the owner is
        // disabled by hand instead.
        new Thread() {
            public void run() {
                
                try {
                    // Trace logger message
                    logStarted();

                    // This should have not happen since the button should
                    // have not been enabled.
                    if (itasca == null) {
                        // The itasca null branch reports the fixed code -99999. The return still
                        // runs the finally block, so the owner is re-enabled.
                        showCheckErrorDialog( getOwner(), -99999 );
                        return;
                    }

                    // Perform the prerequite checking
                    int retval = itasca.checkPrerequisite();

                    // Hide the dialog
                    dispose();

                    // Display message dialog about check request
                    if ( !canceled ) {

                        // A zero result with non-empty display info is promoted to INFORMATIONAL.
                        // Null or an empty string keeps the original return code.
                        if (retval == VpdPackageList.PACKAGES_EXIST) {
                            String pipConditions = itasca.getInstallProgressDisplayInfo();

                            // If there are conditions then the prerequisites failed
                            if (pipConditions != null && pipConditions.length() > 0) {
                                retval = VpdPackageList.INFORMATIONAL;
                            }
                        }

                        // Cancelled runs skip this switch entirely, so no result dialog is shown.
                        switch ( retval ) {
                        case VpdPackageList.PACKAGES_EXIST:
                            showCheckOkDialog( getOwner() );
                            break;
                        case VpdPackageList.INFORMATIONAL:
                            // Try to refresh the menu item state returned value
                            try {
                                // If this is a wizard component then act on the actionPerformed
                                WizardComponent wizardComponent = getWizardComponentRegistry().getWizardComponent( CHECK_ACTION ); 
                                // instanceof is false for null, so a registered component that is
                                // not a CheckMenuItem leaves the menu state unchanged.
                                if ( wizardComponent instanceof CheckMenuItem) {
                                    CheckMenuItem checkMenuItem = (CheckMenuItem) wizardComponent;

                                    // Set this component to have a failed install based upon check request
                                    checkMenuItem.setInstallResult(true);                    
                                }
                            } catch (ComponentNotRegisteredException cnre) {
                                // When CHECK_ACTION is not registered, this dialog is shown and
                                // then the info dialog below as well.
                                showCheckNoConditionsDialog( getOwner() );
                            }

                            showCheckInfoDialog( getOwner() );
                            break;
                        default:
                            // Try to refresh the menu item state returned value
                            try {
                                // If this is a wizard component then act on the actionPerformed
                                WizardComponent wizardComponent = getWizardComponentRegistry().getWizardComponent( CHECK_ACTION ); 
                                // As above, the menu result is set only when the registered
                                // component is a CheckMenuItem.
                                if ( wizardComponent instanceof CheckMenuItem) {
                                    CheckMenuItem checkMenuItem = (CheckMenuItem) wizardComponent;

                                    // Set this component to have a failed install based upon check request
                                    checkMenuItem.setInstallResult(false);                    
                                }
                            } catch (ComponentNotRegisteredException cnre) {
                                // When CHECK_ACTION is not registered, this dialog is shown before
                                // the error dialog below.
                                showCheckNoConditionsDialog( getOwner() );
                            }
                            
                            showCheckErrorDialog( getOwner(), retval );
                            break;
                        }                        
                    }
                } catch ( Exception e ) {
                    // This also receives the RuntimeException that updateUI raises when an
                    // event-thread update fails, if it propagates out of checkPrerequisite.
                    dispose();
                    showCheckExceptionDialog( getOwner(), e );               
                } finally {
                    // Trace logger message
                    logCompleted();
                    
                    // Reactivate the parent dialog and dispose of this dialog
                    getParent().setEnabled(true);
                }
            }
        }.start();
    }
    
    /**
     * Adds the specified action listener to receive action events from this dialog.
     * If listener is null, no exception is thrown and no action is performed.
     * 
     * @param listener
     *      the action listener to be added
     */
    public synchronized void addActionListener(ActionListener listener) {
        // AWTEventMulticaster.add returns the other argument when one is null, so adding null is a
        // no-op.
        actionListener = AWTEventMulticaster.add(actionListener, listener);
    }

    /**
     * Removes the specified action listener so that it no longer receives action 
     * events from this dialog.
     * 
     * @param listener
     *      the action listener to be removed
     */
    public synchronized void removeActionListener(ActionListener listener) {
        actionListener = AWTEventMulticaster.remove(actionListener, listener);
    }

    /**
     * Processes action events occurring on this dialog, by dispatching them 
     * to any registered  ActionListener objects.
     * 
     * @param e
     *      The action event to be processed
     */
    protected void processActionEvent( ActionEvent e ) {
        // The field is copied to a local so a concurrent removeActionListener cannot clear it
        // between the null check and the call.
        ActionListener listener = actionListener;
        if (listener != null) {
            listener.actionPerformed(e);
        }
    }
    
    /**
     * Gets the wizard component registry.  Keeps drilling through owners
     * until the wizard component registry is found.  If final owner is not a
     * DeployerWizardDialog then a new, empty one is created.
     * 
     * @return
     *      Registry of components attached to this DeployerWizardDialog
     */
    private WizardComponentRegistry getWizardComponentRegistry() {
        // Owners are walked upward until a DeployerWizardDialog supplies a registry. A chain
        // ending in a Frame with no owner, or a null owner, gets a new registry, as does an owner
        // that is neither a Dialog nor a Frame. The result is cached.
        if ( wizardComponentRegistry == null ) {
            Window owner = this.getOwner();
            
            // Keep going till you have a wizard registry (must have the owner to get one)
            while ( owner != null && wizardComponentRegistry == null) {
                // Reaching a DeployerWizardDialog sets the registry, which ends the loop without
                // advancing owner.
                if ( owner instanceof DeployerWizardDialog ) {
                    DeployerWizardDialog dwd = (DeployerWizardDialog) owner;
                    wizardComponentRegistry = dwd.getWizardComponentRegistry();
                } else if ( owner instanceof Dialog ) {
                    Dialog dialog = (Dialog) owner;
                    owner = dialog.getOwner();
                } else if ( owner instanceof Frame ) {
                    Frame frame = (Frame) owner;
                    owner = frame.getOwner();
                } else {
                    // Can never get a wizard component registry.  Create a new one
                    wizardComponentRegistry = new WizardComponentRegistry();
                }
            }
            if ( wizardComponentRegistry == null ) {
                wizardComponentRegistry = new WizardComponentRegistry();
            }
        }
        
        return wizardComponentRegistry;
    }

    /**
     * Logs the started string.
     */
    public static void logStarted() {
        JSDTMessageLogger.logMessage(MESSAGE_STARTED);
    }
    
    /**
     * Logs the completed string.
     */
    public static void logCompleted() {
        JSDTMessageLogger.logMessage(MESSAGE_COMPLETED);
    }
    
    /**
     * Displays a dialog box for a successful response to a check prerequisite
     * request with no messages.
     * 
     * @param parent
     *      Component to use as the parent of the message dialog
     */
    public static void showCheckOkDialog( Component parent ) {
    
        // Display successful message
        JOptionPane.showMessageDialog( parent, DIALOG_MESSAGE_OK, DIALOG_TITLE, JOptionPane.PLAIN_MESSAGE );
        
        JSDTMessageLogger.logMessage( DIALOG_MESSAGE_OK );
    }
    
    /**
     * Displays a dialog box for a successful response to a check prerequisite
     * request but with messages.
     * 
     * @param parent
     *      Component to use as the parent of the message dialog
     */
    public static void showCheckInfoDialog( Component parent ) {
        
        // Display informational messages
        JOptionPane.showMessageDialog( parent, DIALOG_MESSAGE_INFO, DIALOG_TITLE, JOptionPane.INFORMATION_MESSAGE);
        
        JSDTMessageLogger.logMessage( DIALOG_MESSAGE_INFO );
    }
    
    /**
     * Displays an error dialog box for an unsuccessful response to a check prerequisite
     * request.
     * 
     * @param parent
     *      Component to use as the parent of the message dialog
     * @param rc
     *      The return code from the check prerequisite request
     */
    public static void showCheckErrorDialog( Component parent, int rc ) {
        // DIALOG_MESSAGE_FAILED holds one %d placeholder for the return code.
        String failureMessage = String.format(DIALOG_MESSAGE_FAILED, rc);
        
        // Display error message
        JOptionPane.showMessageDialog( parent, failureMessage, DIALOG_TITLE, JOptionPane.ERROR_MESSAGE );
        
        JSDTMessageLogger.logMessage( failureMessage );
    }
    
    /**
     * Displays an error dialog box for an exception during the check prerequisite
     * request.
     * 
     * @param parent
     *      Component to use as the parent of the message dialog
     * @param e
     *      Exception that was thrown
     */
    public static void showCheckExceptionDialog( Component parent, Exception e ) {
        // When the exception has no localized message, its toString is used instead, so the %s
        // never shows "null".
        String failureMessage = String.format(MESSAGE_FAILED, e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString() );
        
        // Display error message
        JOptionPane.showMessageDialog( parent, failureMessage, DIALOG_TITLE, JOptionPane.ERROR_MESSAGE );

        // The exception is passed along so its stack trace can be logged with the message.
        JSDTMessageLogger.logMessage( failureMessage, e );
    }    
    
    /**
     * Displays a dialog box indicating a response to a check prerequisite
     * request without any conditions.
     * 
     * @param parent
     *      Component to use as the parent of the message dialog
     */
    public static void showCheckNoConditionsDialog( Component parent ) {
        
        // Display no conditions message
        JOptionPane.showMessageDialog( parent, DIALOG_MESSAGE_NO_CONDITIONS, DIALOG_TITLE, JOptionPane.PLAIN_MESSAGE );
        
        JSDTMessageLogger.logMessage( DIALOG_MESSAGE_NO_CONDITIONS );
    }
}
