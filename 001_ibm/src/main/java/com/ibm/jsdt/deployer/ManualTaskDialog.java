package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.HtmlPrinter;
import com.ibm.jsdt.common.MultiLineLabel;
import com.ibm.jsdt.common.WindowFocuser;
import com.ibm.jsdt.task.ManualTask;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.HierarchyBoundsAdapter;
import java.awt.event.HierarchyEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

/**
 * This class is the Dialog that shows and prints the instructions of a manual task
 */
public class ManualTaskDialog extends JDialog implements ActionListener {

    private static final String copyright = "(C) Copyright Example Vendor 2003, 2005. ";

    private ManualTask manualTask;

    private JButton okButton;

    private JButton printButton;

    private JRadioButton yesButton;

    private JRadioButton noButton;

    MultiLineLabel instructionsLabel;

    private boolean isConfiguring;

    private DeployerWizardDialog deployerWizardDialog;

    private final int PREFERRED_HEIGHT = 300;

    private final int PREFERRED_WIDTH = 350;

    JScrollPane scrollPane;

    /**
     * Initial constructor.
     *
     * @param deployerWizardDialog The deployer wizard dialog owner of this panel.
     * @param manualTask The task whose instructions are being shown
     * @param isConfiguring is the application currently being configured or deployed, this will change the prompt shown to the user.
     */
    public ManualTaskDialog (DeployerWizardDialog deployerWizardDialog,
                             ManualTask manualTask,
                             boolean isConfiguring) {

        // This is a modal dialog with the wizard as its owner. Because setVisible(true) is called
        // at the end of the constructor, the constructor blocks until the dialog is disposed.
        super(deployerWizardDialog, true);
        // The owner is assigned before constructDialog() runs, because every resource lookup goes
        // through it.
        this.deployerWizardDialog = deployerWizardDialog;
        this.manualTask = manualTask;
        this.isConfiguring = isConfiguring;

        // The size must be set before the dialog is built. The instructions label takes 90% of
        // getWidth() and 80% of getHeight(), and both would be 0 before this call.
        setSizeAndLocation();
        constructDialog();
        setVisible(true);
    }


    /**
     * Set the size and location of this dialog
     */
    private void setSizeAndLocation() {

        // pack() makes the dialog displayable. The fixed 350x300 size below then overrides the
        // packed size, and the dialog is centred. On a 1024x768 screen it is placed at (337, 234).
        pack();

        Dimension dimensionScreen = Toolkit.getDefaultToolkit().getScreenSize();
        setSize(PREFERRED_WIDTH, PREFERRED_HEIGHT);
        setLocation(new Point((dimensionScreen.width - PREFERRED_WIDTH) / 2,
                              (dimensionScreen.height - PREFERRED_HEIGHT) / 2));

        // Resizing fires the label's ancestorResized listener, which re-wraps the instructions to
        // the new width.
        setResizable(true);

    }

    /**
     * Construct components of the dialog.
     */
    private void constructDialog() {

        //set the title of the dialog
        if (!isConfiguring) {
            setTitle(getResourceString("Deployer deploy manual task title"));
        } else {
            setTitle(getResourceString("Deployer configure manual task title"));
        }

        //set the dialog layout boxlayout Y
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));

        JPanel pn = new JPanel();
        pn.add(getInstructionsLabel(), BorderLayout.WEST);

        //add contents to scroll pane.
        scrollPane = new JScrollPane();
        // The panel becomes the viewport's view, so the label scrolls when it is taller than the
        // scroll pane.
        scrollPane.getViewport().add(pn);

        TitledBorder title = BorderFactory.createTitledBorder(BorderFactory.createLoweredBevelBorder(), getResourceString("Manual task instructions"), TitledBorder.LEFT, TitledBorder.TOP);
        title.setTitleFont(LookAndFeelUtils.LABEL_FONT);
        scrollPane.setBorder(title);

        //fix size of scroll pane
        scrollPane.setPreferredSize(new Dimension(1050, 900));

        JPanel okButtonPanel = new JPanel();

        okButtonPanel.add(getOkButton(), BorderLayout.CENTER);
        okButtonPanel.add(getPrintButton(), BorderLayout.CENTER);

        // Under the vertical BoxLayout the order of add calls sets the stacking. From top to
        // bottom: instructions, the task-complete panel (deploy only), a blank filler panel, then
        // the buttons.
        getContentPane().add(scrollPane);

        // Only show the task complete panel when deploying, not when configuring
        if (!isConfiguring) {
            getContentPane().add(getTaskCompletePanel(), BorderLayout.WEST);
        }

        getContentPane().add(new JPanel());
        getContentPane().add(okButtonPanel, BorderLayout.SOUTH);

        //set accessible names
        getContentPane().getAccessibleContext().setAccessibleName(getTitle());

        WindowFocuser.addFocuser(this);
    }

    /* This is the action listener for the dialog */
    public void actionPerformed(ActionEvent ae) {

        // The same lazily created instance is returned each time, so an identity comparison with
        // the event source works.
        if (ae.getSource() == getOkButton()) {

            // yesButton exists only when not configuring, so isConfiguring must be tested first.
            // While configuring, the task status is never written.
            if (!isConfiguring && yesButton.isSelected()) {
                getManualTask().setStatus(Deployable.COMPLETED);
            } else if (!isConfiguring) {
                getManualTask().setStatus(Deployable.UNATTEMPTED);
            }

                // The dialog is closed on OK whether or not a status was written.
                dispose();
        } else if (ae.getSource() == getPrintButton()) {
            // A new label is built from the same text for printing, so the on-screen label is not
            // handed to the printer.
            MultiLineLabel printLabel = new MultiLineLabel(instructionsLabel.getText());
            HtmlPrinter printer = new HtmlPrinter(printLabel);
            printer.print();
        }
    }

    private ManualTask getManualTask() {
        return(manualTask);
    }

    /**
     * Returns the ok button
     *
     * @return Returns the ok button
     */
    private JButton getOkButton() {
        // Lazy creation guarantees that the listener is attached once and that one button instance
        // is shared.
        if (okButton == null) {
            okButton  = new JButton(getResourceString("Ok"));
            okButton.addActionListener(this);
            okButton.getAccessibleContext().setAccessibleName(okButton.getText());
        }
        return okButton;
    }

    /**
     * Returns the print button
     *
     * @return Returns the print button
     */
    private JButton getPrintButton() {
        if (printButton == null) {
            printButton  = new JButton(getResourceString("PrintButton"));
            printButton.addActionListener(this);
            printButton.getAccessibleContext().setAccessibleName(printButton.getText());
        }
        return printButton;
    }

    /**
     * Calculate and return an appropriate preferred height for the multiline label
     *
     * @return int preferred height
     */
    final int getPreferredHeight() {
        // The result is 80% of the current dialog height, truncated. For example, 300 gives 240.
        return(new Double(getHeight() * .80).intValue());
    }

    /**
     * Calculate and return an appropriate prefer width for the multiline label
     *
     * @return int preferred width
     */
    final int getPreferredWidth() {
        // The result is 90% of the current dialog width, truncated. For example, 350 gives 315.
        return(new Double(getWidth() * .90).intValue());
    }

    /**
     * Returns the label that contains the manual task instructions
     *
     * @return Returns the label that contains the manual task instructions
     */
    private MultiLineLabel getInstructionsLabel() {
        // The label is built once. Its wrap width is then kept in step with the dialog by the
        // resize listener.
        if (instructionsLabel == null) {
            instructionsLabel = new MultiLineLabel(getManualTask().getInstructions());
            instructionsLabel.setPreferredWidth(getPreferredWidth());
            instructionsLabel.setSize(getPreferredWidth(), getPreferredHeight());
            instructionsLabel.getAccessibleContext().setAccessibleName(getManualTask().getInstructions());
            instructionsLabel.addHierarchyBoundsListener( new HierarchyBoundsAdapter() {
                                                              public void ancestorResized (HierarchyEvent e) {
                                                                  instructionsLabel.setPreferredWidth(getPreferredWidth());
                                                                  instructionsLabel.setSize(getPreferredWidth(), getPreferredHeight());
                                                                  scrollPane.revalidate(); //ensure that the label is laid out again when resized
                                                              }
                                                          }
                                                        );
        }
        return instructionsLabel;
    }

    /**
     * Returns the panel that handles the task complete buttons
     *
     * @return Returns the panel that handles the task complete buttons
     */
    private JPanel getTaskCompletePanel() {

        JPanel taskPanel = new JPanel(new FlowLayout());

        JLabel label = new JLabel(getResourceString("Manual task complete"));
        label.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);

        JPanel tempPanel = new JPanel(new GridLayout(1,2));

        // Both buttons start unselected. Exactly one is then selected from the task's current
        // status: 3 selects Yes and any other value selects No.
        yesButton = new JRadioButton(getResourceString("Yes"), false);
        yesButton.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);

        noButton = new JRadioButton(getResourceString("No"), false);
        if (getManualTask().getStatus() == Deployable.COMPLETED) {
            yesButton.setSelected(true);
        } else {
            noButton.setSelected(true);
        }

        noButton.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);

        // Group the radio buttons.
        ButtonGroup group = new ButtonGroup();
        // Grouping makes the two choices mutually exclusive, so OK reads a single answer from
        // yesButton.
        group.add(yesButton);
        group.add(noButton);

        tempPanel.add(yesButton);
        tempPanel.add(noButton);

        taskPanel.add(label);
        taskPanel.add(tempPanel);

        //ensure always left aligned
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(taskPanel, BorderLayout.WEST);

        return panel;
    }

    public DeployerWizardDialog getDeployerWizardDialog() {
        return deployerWizardDialog;
    }

    /**
     * Convenience method for getting resource key from controller class.
     *
     * @param key The key to look up.
     * @return The value of the key.
     */
    private String getResourceString(String key) {
        // This needs deployerWizardDialog and its controller to be set. It runs from
        // constructDialog, so the owner must be assigned before the dialog is built.
        return(getDeployerWizardDialog().getController().getResourceString(key));
    }
}
