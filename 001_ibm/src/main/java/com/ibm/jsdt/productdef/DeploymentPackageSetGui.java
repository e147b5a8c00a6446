package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.BuildInformationManager;
import com.ibm.jsdt.common.FileArray;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.JSDTOptionPane;
import com.ibm.jsdt.common.MultiLineLabel;
import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.deployer.Deployable;
import com.ibm.jsdt.deployer.LookAndFeelUtils;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.task.BuildTask;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.accessibility.AccessibleRelation;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.filechooser.FileFilter;

/**
 * This class implements the GUI for the building of a DeploymentPackageSet.
 */
public class DeploymentPackageSetGui extends JDialog implements DeploymentPackageSetListener {

    /**
     * The shared copyright notice.
     */
    private static final String copyright = "(C) Copyright IBM Corporation 2005. ";

    /**
     * A resource bundle for retrieving strings from the resource string table.
     */
    protected static ResourceBundle resources = ResourceBundle.getBundle("com.ibm.jsdt.main.MainManagerNLS",
            Locale.getDefault());

    /**
     * The deployment package set.
     */
    private final DeploymentPackageSet dps;

    /**
     * The progress label.
     */
    JLabel packageProgress;

    /**
     * The DP name.
     */

    JLabel dpName = null;

    /**
     * The progress bar.
     */
    JProgressBar pb = null;

    /**
     * The dialog to use for prompting for a need deployment package that is not on the system.
     */
    private PathPromptPanel dpPromptPanel = null;

    /**
     * The dialog to use for prompting for a need deployment package part that is not on the system.
     */

    private PathPromptPanel filePromptPanel = null;

    /**
     * Previous path.
     */
    private static String lastPath = null;

    /**
     * The runnable for the actual work.
     */
    private BuildRunner builder = null;

    /**
     * The current DP number.
     */
    private int currDpNumber;

    /**
     * The name of the last install file that we did not find
     */
    private String lastInstallFileNotFound = null;

    /**
     * The size to use for popups.
     */
    private static Dimension popupSize = new Dimension(450, 150);

    /**
     * True once the build has completed, so a queued show no longer opens the dialog.
     */
    private volatile boolean completed = false;

    /**
     * Constructor.
     */
    public DeploymentPackageSetGui(final JFrame frame) {
        // The dialog is modal to the given frame. Popups below cast getParent() back to that
        // frame.
        super(frame, resources.getString("Deployment Package Build Progress Title"), true);
        dps = new DeploymentPackageSet();
        // lastPath is static and shared by every instance. In one-click mode it starts empty, so
        // the prompts below fall back to the CD layout value.
        lastPath = MainManager.getMainManager().isOneClick() ? "" : dps.getCurrentSourcePath();
        construct();
    }

    /**
     * Returns the deployment package set.
     * 
     * @return the deployment package set.
     */
    public DeploymentPackageSet getDeploymentPackageSet() {
        return (dps);
    }

    /**
     * Adds multiple deployable pieces to be built.
     * 
     * @param productsToAdd the list of pieces to add.
     */
    public synchronized void addAll(final List productsToAdd) {
        dps.addAll(productsToAdd);
    }

    /**
     * Adds a product model with the specified locale to be built.
     * 
     * @param model the ProductModel for the DP.
     * @param localeCode the locale code.
     * @param comment the comment describing why this deployable piece is being added.
     */
    public synchronized void add(final ProductModel model, final Locale localeCode, final String comment) {
        dps.add(model, localeCode, comment);
    }

    /**
     * Adds a deployable object to be built.
     * 
     * @param deployable the Deployable to build.
     */
    public void add(final Deployable deployable) {
        dps.add(deployable);
    }

    /**
     * Adds a build task to the deployment package set.
     * 
     * @param buildTask the build task to add to the deployment package.
     */
    public void add(final BuildTask buildTask) {
        dps.add(buildTask);
    }
    
    /**
     * Gets the lastInstallFileNotFound
     * 
     * @return Returns the lastInstallFileNotFound.
     */
    public String getLastInstallFileNotFound() {
        return lastInstallFileNotFound;
    }

    /**
     * Sets the lastInstallFileNotFound
     * 
     * @param lastInstallFileNotFound the lastInstallFileNotFound to set
     */
    public void setLastInstallFileNotFound(final String lastInstallFileNotFound) {
        this.lastInstallFileNotFound = lastInstallFileNotFound;
    }

    /**
     * Constructs the GUI.
     */
    private void construct() {

        JPanel panel = new JPanel();
        panel.setBorder(BorderFactory.createEmptyBorder(5, 50, 5, 50));
        packageProgress = new JLabel();
        panel.add(packageProgress);

        JPanel p3 = new JPanel();
        BoxLayout box = new BoxLayout(p3, BoxLayout.Y_AXIS);
        p3.setBorder(BorderFactory.createEmptyBorder(50, 50, 50, 50));
        dpName = new JLabel();
        // The 0 to 100 range matches the percent values passed to percentChanged.
        pb = new JProgressBar(0, 100);
        pb.setValue(0);
        pb.setStringPainted(true);
        pb.setBorderPainted(true);
        pb.setBorder(new LineBorder(Color.BLACK));
        pb.setPreferredSize(new Dimension(400, 33));
        p3.add(dpName);
        p3.add(pb);

        // The label and the bar name each other, so assistive tools read the package name as the
        // bar's label.
        dpName.getAccessibleContext().getAccessibleRelationSet().add(
                new AccessibleRelation(AccessibleRelation.LABEL_FOR, pb));
        pb.getAccessibleContext().getAccessibleRelationSet().add(
                new AccessibleRelation(AccessibleRelation.LABELED_BY, dpName));

        JButton button = new JButton(resources.getString("Cancel"));
        button.getAccessibleContext().setAccessibleName(button.getText());
        JPanel panel2 = new JPanel();
        panel2.setBorder(BorderFactory.createEmptyBorder(5, 50, 5, 50));
        panel2.add(button);

        button.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                cancelBuild();
            }
        });

        // closing the window asks the user for confirmation before cancelling
        addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent e) {
                cancelBuild();
            }
        });

        JPanel contentPane = new JPanel(new BorderLayout());
        setContentPane(contentPane);

        contentPane.add(panel, BorderLayout.NORTH);
        contentPane.add(p3, BorderLayout.CENTER);
        contentPane.add(panel2, BorderLayout.SOUTH);

        // This runs before pack() so that any text set counts toward the dialog size. currDpNumber
        // starts at 0, so text is only set if getDpNumber() is not 0.
        updatePackageProgress();
        pack();
        setLocationRelativeTo(getParent());

    }

    /**
     * Cancels the build, after getting confirmation from the user.
     */
    final void cancelBuild() {

        // If the user declines, the build keeps running untouched. If the user confirms, cancel is
        // only requested, and the wait cursor shows until the set stops.
        if(confirmCancelBuild()) {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            dps.cancel();
        }

    }

    /**
     * Confirmation panel to cancel build.
     * 
     * @return true if the build should be cancelled, false otherwise.
     */
    public boolean confirmCancelBuild() {
        return confirmCancelBuild(resources.getString("Deployment Packages"));
    }
        
    /**
     * Confirmation panel to cancel build.
     * 
     * @param _title String to use as the title to display in the confirmation popup
     * @return true if the build should be cancelled, false otherwise.
     */
    public boolean confirmCancelBuild(final String _title) {
        int popupType = JOptionPane.YES_NO_OPTION;

        Dimension confirmSize = DeploymentPackageSetGui.popupSize;
        MultiLineLabel cancelMessage = new MultiLineLabel(resources.getString("Cancel Build"));

        // The label width leaves room for the scroll pane and icon: 450 - 20 - 50 = 380.
        cancelMessage.setPreferredWidth(confirmSize.width - 20 - 50);
        cancelMessage.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        JScrollPane content = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        content.setViewportView(cancelMessage);
        content.setViewportBorder(new EmptyBorder(0, 0, 0, 0));
        content.setBorder(new EmptyBorder(0, 0, 0, 0));      

        int modalResult = JSDTOptionPane.showOptionPane((JFrame) getParent(), content, _title, confirmSize,
            JOptionPane.INFORMATION_MESSAGE, popupType);

        // 0 is the first option, Yes. No, closing the popup and every other result return false.
        return modalResult == 0;
    }
    
    /**
     * Builds the list of images in a separate thread. Has no effect if there is a current
     * build in progress.
     * 
     * @param listener the listener that is called when the build completes.
     * @return 6 if a build was already in progress, 0 if the build was started.
     */
    public synchronized int build(final DeploymentPackageSetGuiListener listener) {
        // 6 means a build was already started. builder is only ever assigned, never cleared in
        // this class, so every call after the first on the same instance returns 6.
        int rc = 6;
        if (builder == null) {
            rc = 0;
            builder = new BuildRunner(listener);
            Thread myThread = new Thread(builder);
            // Setting -1 makes the next updatePackageProgress call refresh the labels, unless
            // getDpNumber() itself returns -1.
            currDpNumber = -1;
            myThread.start();
        }
        return rc;
    }

    /**
     * Updates the progress about which DP we are working on.
     */
    private void updatePackageProgress() {
        if (currDpNumber != dps.getDpNumber()) {
            currDpNumber = dps.getDpNumber();
            // The arguments are the current package number and the total number of packages in the
            // set.
            Integer[] msgArgs = { new Integer(dps.getDpNumber()), new Integer(dps.size()) };
            packageProgress.setText(MessageFormat.format(resources.getString("Deployment Package Build Progress Msg"),
                    msgArgs));
            packageProgress.getAccessibleContext().setAccessibleName(packageProgress.getText());
            DeploymentPackageBuilder pb = dps.getCurrentBuilder();
            if (pb != null) {
                setDpName(pb.getProductModel());
            }
        }
    }

    /**
     * Shows the name of the given product model.
     */
    private void setDpName(final ProductModel pm) {
        dpName.setText(pm.getDescription().getName());
        dpName.getAccessibleContext().setAccessibleName(dpName.getText());
    }

    /**
     * Called when user input is needed.
     * 
     * @param dps the calling deployment package set.
     * @param dpNumber the current DP number.
     * @param dpCount number of DPs.
     */
    public void inputNeeded(final DeploymentPackageSet dps, final int dpNumber, final int dpCount) {
        Dimension dim = popupSize;
        MultiLineLabel msg = new MultiLineLabel(resources.getString("Deployment Packages Msg"));
        msg.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        msg.setPreferredWidth(dim.width - 20 - 50);
        JScrollPane content = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        content.setViewportView(msg);
        content.setViewportBorder(new EmptyBorder(0, 0, 0, 0));
        content.setBorder(new EmptyBorder(0, 0, 0, 0));
        int modalResult = JSDTOptionPane.showMessageDialog((JFrame) getParent(), content,
                resources.getString("Deployment Packages"), dim, JOptionPane.INFORMATION_MESSAGE);
        // Any result other than 0, such as closing the popup, cancels the whole set.
        if (modalResult != 0) {
            dps.cancel();
        }
    }

    /**
     * Prompts the user for the source path of a Deployment Package.
     * 
     * @param dps the calling deployment package set.
     * @param dp the deployment package model.
     * @param localeCode the locale.
     * @param dpNumber the current DP number.
     * @param dpCount number of DPs.
     * @param firstPrompt true if this is the first prompt for this package.
     * @return the source path or null if the user cancelled.
     */
    public String getSourcePath(final DeploymentPackageSet dps, final ProductModel dp, final Locale localeCode,
            final int dpNumber, final int dpCount, boolean firstPrompt) {
        int modalResult;
        String path = null;
        boolean doContinue = false;
        
        String promptString = dp.getPromptString(localeCode);

        // On a repeat prompt, an error naming what was not found is shown before prompting again.
        if (!firstPrompt) {
            doContinue = false;
            // The shared popupSize is copied here, so shrinking the width to 400 does not alter
            // other popups.
            Dimension confirmSize = new Dimension(popupSize);
            confirmSize.width = confirmSize.width - 50;
            String msg = null;
            if (promptString != null) { // the user has supplied a prompt for us to use 
                msg = ResourceStringManager.getFormattedString(resources.getString("Missing Resource"), 
                        new String[] { ResourceStringManager.getFormattedString(promptString, new String[] { lastPath,
                                dp.getJarName() }) });
            } else if (MainManager.getMainManager().isOneClick()) { // Solution Launcher mode
                // If the current builder has no ordinal, no disk message can be built and the
                // build is cancelled after confirmation.
                String dp_ord = dps.getCurrentBuilder().getOrdinal();
                if (dp_ord != null) {
                    msg = ResourceStringManager.getFormattedString(resources.getString("Disk Location Error"),
                            new String[] { dp_ord, lastPath });
                } else {
                    cancelBuild();
                }
            } else { // OEM mode
                // The name of the last install file not found is preferred over the package jar
                // name in the message.
                msg = ResourceStringManager.getFormattedString(resources.getString("DP Location Error"), new String[] {
                        (getLastInstallFileNotFound() == null ? dp.getJarName(localeCode, false, false, false) : getLastInstallFileNotFound()), lastPath });

            }

            MultiLineLabel scrollLabel = new MultiLineLabel(msg);
            scrollLabel.setPreferredWidth(confirmSize.width - 20 - 50);
            scrollLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            JScrollPane content = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
            content.setViewportView(scrollLabel);
            content.setViewportBorder(new EmptyBorder(0, 0, 0, 0));
            content.setBorder(new EmptyBorder(0, 0, 0, 0));
            modalResult = JSDTOptionPane.showMessageDialog((JFrame) getParent(), content,
                    resources.getString("Location Error Title"), confirmSize, JOptionPane.ERROR_MESSAGE);
        }

        // Show the name of the package being prompted for
        setDpName(dp);
        dpName.setText(dp.getDescription().getName());

        if (dpPromptPanel == null) {
            dpPromptPanel = new PathPromptPanel();
        }
        // This is the default title. The custom-prompt and one-click branches below replace it.
        dpPromptPanel.setTitle(resources.getString("Path Prompt Panel Title For OEM Mode"));
        Dimension messageSize = DeploymentPackageSetGui.popupSize;

        if (promptString != null) {

            String cdLayoutPrompt = dps.getCDLayoutValue();
            if (cdLayoutPrompt == null && BeanUtils.isLinux()) {
                cdLayoutPrompt = getProbableLinuxCdDrive();

            }
            // lastPath is kept only if it is a CD or DVD drive. Otherwise it becomes the CD layout
            // value, or on Linux a probed drive when no layout value exists.
            lastPath = BeanUtils.isCdOrDvdDrive(lastPath) ? lastPath : cdLayoutPrompt; // check if cd
            String drive = null;                                
            try {
                // The custom prompt is a pattern where {0} is lastPath and {1} is the jar name. A
                // malformed pattern throws IllegalArgumentException, which logs the error, cancels
                // the set and returns null.
                drive = ResourceStringManager.getFormattedString(promptString, new String[] { lastPath,
                        dp.getJarName() });

            } catch (IllegalArgumentException e) {
                String errorMessage = resources.getString("invalidDeploymentPrompt");

                JSDTMessageLogger.logMessage(errorMessage, e);
                MultiLineLabel scrollLabel = new MultiLineLabel(errorMessage);
                scrollLabel.setPreferredWidth(messageSize.width - 20 - 50);
                JScrollPane content = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
                content.setViewportView(scrollLabel);
                content.setViewportBorder(new EmptyBorder(0, 0, 0, 0));
                content.setBorder(new EmptyBorder(0, 0, 0, 0));
                JSDTOptionPane.showMessageDialog((JFrame) getParent(), content,
                        resources.getString("Location Error Title"), messageSize, JOptionPane.ERROR_MESSAGE);

                dps.cancel(); // cancel the install;
                return null;
            }

            String title = resources.getString((MainManager.getMainManager().isOneClick() ? "Path Prompt Panel Title For Solution Launcher Mode"
                    : "Path Prompt Panel Title For OEM Mode"));
            dpPromptPanel.setTitle(title);
            dpPromptPanel.setMessage(ResourceStringManager.getFormattedString(
                    resources.getString("Path Prompt Message for Custom Prompt"), new String[] { drive }));
            MultiLineLabel scrollLabel = new MultiLineLabel(drive);
            scrollLabel.setPreferredWidth(messageSize.width - 20 - 50);
            scrollLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            JScrollPane content = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
            content.setViewportView(scrollLabel);
            content.setViewportBorder(new EmptyBorder(0, 0, 0, 0));
            content.setBorder(new EmptyBorder(0, 0, 0, 0));
            // Button 0 ("Ok") maps to OK_OPTION and accepts lastPath as is. Button 1 maps to
            // NO_OPTION and leaves doContinue false, so the browse loop below runs. Any other
            // result, such as closing the popup, asks for cancel confirmation and shows the popup
            // again if the user declines.
            String[] buttons = { resources.getString("Ok"), title };
            boolean finished = false;
            while (!finished) {
                modalResult = JSDTOptionPane.showOptionPane((Frame) getParent(), content, title, messageSize,
                        JOptionPane.INFORMATION_MESSAGE, buttons);
                
                switch (modalResult) {
                case JOptionPane.OK_OPTION:
                    finished = true;
                    doContinue = true;
                    path = lastPath;
                    break;
                case JOptionPane.NO_OPTION:
                    finished = true;
                    doContinue = false;
                    break;
                default:
                    if(confirmCancelBuild()) {
                        finished = true;
                        dps.cancel();
                    }
                    break;
                }
            } // end of while

        } else {

            if (MainManager.getMainManager().isOneClick()) {
                dpPromptPanel.setTitle(resources.getString("Path Prompt Panel Title For Solution Launcher Mode"));
                dpPromptPanel.setMessage(ResourceStringManager.getFormattedString(
                        resources.getString("Path Prompt Panel Layout Msg"), new String[] { dps.getCurrentBuilder()
                                .getOrdinal() }));

                // If the CD layout value is also empty, the insert-disk popup is skipped and the
                // path prompt loop below runs with doContinue still false.
                if (lastPath == null || lastPath.length() == 0) {
                    lastPath = dps.getCDLayoutValue() == null ? "" : dps.getCDLayoutValue();
                }
                if (lastPath.length() > 0) {
                    lastPath = BeanUtils.isCdOrDvdDrive(lastPath) ? lastPath : dps.getCDLayoutValue(); // check
                    // if
                    // cd
                    MultiLineLabel scrollLabel = new MultiLineLabel(ResourceStringManager.getFormattedString(
                            resources.getString("Path Prompt Insert Disk"), new String[] {
                                    dps.getCurrentBuilder().getOrdinal(), lastPath }));
                    scrollLabel.setPreferredWidth(messageSize.width - 20 - 50);
                    scrollLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
                    JScrollPane content = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                            ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
                    content.setViewportView(scrollLabel);
                    content.setViewportBorder(new EmptyBorder(0, 0, 0, 0));
                    content.setBorder(new EmptyBorder(0, 0, 0, 0));

                    String[] buttons = { resources.getString("Ok"),
                            resources.getString("Path Prompt Panel Title For Solution Launcher Mode") };
                    int choice;
                    boolean finished = false;
                    while (!finished) {
                        choice = JSDTOptionPane.showOptionPane((Frame) getParent(), content,
                                resources.getString("Insert Disk"), messageSize, JOptionPane.INFORMATION_MESSAGE,
                                buttons);
                        
                        switch (choice) {
                        case JOptionPane.OK_OPTION:
                            finished = true;
                            doContinue = true;
                            path = lastPath;
                            break;
                        case JOptionPane.NO_OPTION:
                            finished = true;
                            doContinue = false;
                            break;
                        default:
                            if(confirmCancelBuild()) {
                                finished = true;
                                dps.cancel();
                            }
                            break;
                        }
                    }
                }
            } else { // OEM mode
                // In OEM mode the user browses with a file chooser. The message names the missing
                // file and the package.
                doContinue = false;
                dpPromptPanel.setFileChooser(true);
                dpPromptPanel.setMessage(ResourceStringManager.getFormattedString(
                        resources.getString("Path Prompt Panel Msg"), new String[] { (getLastInstallFileNotFound() == null ? dp.getJarName(localeCode,false,false,false) : getLastInstallFileNotFound()),
                                dp.getDescription().getName() }));
            }
        }

        // Keep prompting until a path is given or the build is cancelled.
        while (!doContinue && !dps.isCancelled()) {
            if (MainManager.getMainManager().isOneClick()) {
                // One-click mode pre-fills the last path, and OEM mode starts blank.
                dpPromptPanel.setPath(lastPath);
            } else {
                dpPromptPanel.setPath("");
            }

            modalResult = dpPromptPanel.showPrompt((JFrame) getParent());
            if (modalResult == JOptionPane.OK_OPTION) {

                // check if there are peering codes for other disks;

                addPeerDiskDirectoriesToSearchPath(dpPromptPanel.getPath());

                path = dpPromptPanel.getPath();
                // A selected file is reduced to its parent directory, so lastPath and the source
                // path are always the folder.
                File file = new File(path);
                if (file.isFile()) {
                    path = file.getParent();
                }
                lastPath = path;
                doContinue = true;

            } else {
                if(confirmCancelBuild()) {
                    dps.cancel();
                }
            }
        }

        // Only a non-empty path is recorded as the current source path. A null or empty path is
        // still returned to the caller.
        if (path != null && path.length() != 0) {
            dps.setCurrentSourcePath(path);
        }
        return path;
    }

    /**
     * Checks the system for the presence of a likely Linux cd or dvd drive.
     * 
     * @return the path to a presumed cd or dvd on a Linux system. If none of the candidates exists
     *         the last candidate is returned.
     */
    private String getProbableLinuxCdDrive() {
        // The candidates are checked in order, and the first one that exists wins. If none exists,
        // the last candidate "/mnt/cdrom" is still returned.
        String[] paths = {"/dev/cdrom","/mnt/cdrom"};
        int i=0;
        String validPath = "";
        File testPath = null;
        for(i=0;i< paths.length;i++) {
            validPath=paths[i];
            testPath = new File(validPath);
            if (testPath.exists()) {
                break; // a real file was found!   
            }
        }
        
        return validPath;
    }
    
    /**
     * Prompts the user for the source path of a specific file within a deployment package.
     * 
     * @param dps the calling deployment package set.
     * @param dp the deployment package model.
     * @param localeCode the locale.
     * @param dpNumber the current DP number.
     * @param dpCount number of DPs.
     * @param parts the file array that contains the yet to be built deployment package.
     * @param fileNumber the current file number (from 1) within the array.
     * @param fileCount the number of files being built.
     * @param firstPrompt true if this is the first prompt for this file.
     * @return the source path or null if the user cancelled.
     */
    public String getSourcePath(final DeploymentPackageSet dps, final ProductModel dp, final Locale localeCode,
            final int dpNumber, final int dpCount, final FileArray parts, final int fileNumber, final int fileCount,
            boolean firstPrompt) {
        Dimension msgSize;
        String path = null;
        boolean doContinue = false;

        msgSize = new Dimension(popupSize);
        msgSize.width = msgSize.width - 50;
        int modalResult;
        String msg;
        JScrollPane content = null;

        if (!firstPrompt) {
            if (MainManager.getMainManager().isOneClick()) {
                // The disk number is the current builder's ordinal plus the file number minus one,
                // so ordinal "3" with file 2 gives disk 4. The ordinal must parse as a decimal
                // integer, or Integer.valueOf throws NumberFormatException.
                int disk = Integer.valueOf(dps.getCurrentBuilder().getOrdinal()).intValue();
                msg = ResourceStringManager.getFormattedString(
                        resources.getString("Disk Location Error"),
                        new String[] { String.valueOf((disk + fileNumber) - 1), lastPath });
            } else {
                msg = ResourceStringManager.getFormattedString(resources.getString("File Location Error"), new String[] {
                        parts.getPart(fileNumber).getName(), lastPath });
            }

            MultiLineLabel scrollLabel = new MultiLineLabel(msg);
            scrollLabel.setPreferredWidth(msgSize.width - 20 - 50);

            content = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
            content.setViewportView(scrollLabel);
            content.setViewportBorder(new EmptyBorder(0, 0, 0, 0));
            content.setBorder(new EmptyBorder(0, 0, 0, 0));

            // This error popup uses a fixed 700 x 175 size rather than msgSize.
            modalResult = JSDTOptionPane.showMessageDialog((JFrame) getParent(), content,
                    resources.getString("Location Error Title"), new Dimension(700, 175), JOptionPane.ERROR_MESSAGE);
        }

        // Show the name and locale of the package being prompted for
        dpName.setText(dp.getDescription().getName() + " - " + localeCode.getDisplayName());

        if (filePromptPanel == null) {
            filePromptPanel = new PathPromptPanel();
        }
        filePromptPanel.setTitle(resources.getString("Path Prompt Panel Title For OEM Mode"));

        if (MainManager.getMainManager().isOneClick()) {
            int disk = Integer.valueOf(dps.getCurrentBuilder().getOrdinal()).intValue();
            // The arguments are the disk number, the file number (from 1), the file count and the
            // package name.
            Object[] filePartMsgArgs = { new Integer((disk + fileNumber) - 1), new Integer(fileNumber),
                    new Integer(fileCount), dp.getDescription().getName() };

            filePromptPanel.setTitle(resources.getString("Path Prompt Panel Title For Solution Launcher Mode"));
            filePromptPanel.setMessage(MessageFormat.format(resources.getString("Path Prompt Panel Part Layout Msg"),
                    filePartMsgArgs));
            if (lastPath == null || lastPath.length() == 0) {
                lastPath = dps.getCDLayoutValue() == null ? "" : dps.getCDLayoutValue();
            }
            if (lastPath.length() > 0) {
                lastPath = BeanUtils.isCdOrDvdDrive(lastPath) ? lastPath : dps.getCDLayoutValue(); // check
                // if
                // cd
                MultiLineLabel scrollLabel = new MultiLineLabel(ResourceStringManager.getFormattedString(
                        resources.getString("Path Prompt Insert Disk"), new String[] {
                                String.valueOf((Integer.valueOf(dps.getCurrentBuilder().getOrdinal()).intValue() + fileNumber) - 1),
                                lastPath }));
                scrollLabel.setPreferredWidth(msgSize.width - 20 - 50);

                content = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
                content.setViewportView(scrollLabel);
                content.setViewportBorder(new EmptyBorder(0, 0, 0, 0));
                content.setBorder(new EmptyBorder(0, 0, 0, 0));

                String[] buttons = { resources.getString("Ok"),
                        resources.getString("Path Prompt Panel Title For Solution Launcher Mode") };

                boolean finished = false;
                while (!finished) {
                    modalResult = JSDTOptionPane.showOptionPane((Frame) getParent(), content,
                            resources.getString("Insert Disk"), msgSize, JOptionPane.INFORMATION_MESSAGE, buttons);
                    
                    switch (modalResult) {
                    case JOptionPane.OK_OPTION:
                        finished = true;
                        doContinue = true;
                        path = lastPath;
                        break;
                    case JOptionPane.NO_OPTION:
                        finished = true;
                        doContinue = false;
                        break;
                    default:
                        if(confirmCancelBuild()) {
                            finished = true;
                            dps.cancel();
                        }
                        break;
                    }
                }
            }
        } else {
            Object[] filePartMsgArgs = { new Integer(fileNumber), new Integer(fileCount),
                    dp.getDescription().getName() };

            filePromptPanel.setMessage(MessageFormat.format(resources.getString("Path Prompt Panel Part Msg"),
                    filePartMsgArgs));
            // The chooser only lists directories and files whose name equals the required part
            // name.
            filePromptPanel.setFileFilter(new DPSFileFilter(this, parts.getPart(fileNumber).getName()));
            doContinue = false;
        }

        // Prompt once for the file if no path is known yet
        if (!doContinue && !dps.isCancelled()) {

            if (MainManager.getMainManager().isOneClick()) {
                filePromptPanel.setPath(lastPath);
            } else {
                filePromptPanel.setPath("");
            }

            modalResult = filePromptPanel.showPrompt((JFrame) getParent());
            if (modalResult == JOptionPane.OK_OPTION) {
                if (filePromptPanel.getPath() != null) {
                    File yourFile = new File(filePromptPanel.getPath());

                    // Remember the last path
                    path = yourFile.isDirectory() ? yourFile.getPath() : yourFile.getParent();
                    lastPath = path;
                }
            } else {
                // Only the file array is cancelled here. The deployment package set itself is left
                // running.
                parts.cancel();
            }
        }

        if (path != null && path.length() != 0) {
            dps.setCurrentSourcePath(path);
        }
        return path;
    }

    /**
     * This is invoked from the build running on the worker thread. The dialog is shown later on
     * the event thread, because show() on a modal dialog blocks until hide().
     */
    public void percentChanged(final DeploymentPackageSet dps, final ProductModel dp, final Locale localeCode,
            final int dpNumber, final int dpCount, final int percent) {
        pb.setValue(percent);
        updatePackageProgress();
        // At 100 percent the dialog is not shown, so a build that finishes before the dialog
        // appears does not pop it open.
        if (!isVisible() && percent != 100) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    if (!completed) {
                        show();
                    }
                }
            });
        }
    }

    /**
     * Called when an operation has completed successfully or unsuccessfully (including cancellation
     * by the user).
     * 
     * @param dps the calling deployment package set.
     * @param rc the return code, 0 if successful.
     */
    public void operationComplete(final DeploymentPackageSet dps, final int rc) {

        // An error popup appears only when rc is nonzero and the set holds an error message. A
        // failure without a message just hides the dialog.
        if (rc != 0) {
            //
            // If the actual build process fails, we need to put up an error
            // dialog to a standard panel for user interaction.
            //
            if (dps.getErrorMessage() != null) {
                //
                // Label the page with a generic error string.
                //
                Dimension msgSize = new Dimension(getPreferredSize());
                // The error popup size is this dialog's preferred size, shrunk by 50 in each
                // direction.
                msgSize.width = msgSize.width - 50;
                msgSize.height = msgSize.height - 50;

                MultiLineLabel str = new MultiLineLabel(dps.getErrorMessage().getText());
                String title = resources.getString("Error Performing Action");
                JSDTOptionPane.showMessageDialog((JFrame) getParent(), str, title, msgSize,
                        JOptionPane.ERROR_MESSAGE);
            }
        }
        // The dialog is hidden for every return code, after any error popup has been closed.
        completed = true;
        hide();
    }

    /**
     * File filter that shows only directories and files whose name matches the required
     * deployment package file name.
     */
    private static class DPSFileFilter extends FileFilter {
        String name;

        private final DeploymentPackageSetGui gui;

        public DPSFileFilter(final DeploymentPackageSetGui gui, final String name) {
            this.gui = gui;
            this.name = name;
        }

        public boolean accept(File f) {
            // Directories are always accepted so the user can navigate. Files must match the part
            // name exactly, including case.
            return (f.isDirectory() ? true : f.getName().equals(name));
        }

        public String getDescription() {
            return (name);
        }
    }

    /**
     * The runnable that actually does the build.
     */
    private class BuildRunner implements Runnable {

        /**
         * The listener for when the build completes.
         */
        DeploymentPackageSetGuiListener listener;

        /**
         * Constructor.
         * 
         * @param l the listener for when the build completes; may be null to indicate no
         *            calling method needs to be notified.
         */
        public BuildRunner(DeploymentPackageSetGuiListener l) {
            listener = l;
        }

        /**
         * Runs the build.
         */
        public void run() {
            // dps.build blocks this worker thread, not the event thread. The listener is called on
            // this thread, and the dialog is disposed only when a listener was given.
            int rc = dps.build(DeploymentPackageSetGui.this);
            if (listener != null) {
                listener.buildDone(dps, rc);
                dispose();
            }
        }
    }

    /**
     * Retrieves the BuildInformationManager of the MainManager.
     * 
     * @return the build information manager.
     * @see com.ibm.jsdt.common.BuildInformationManager
     */
    public BuildInformationManager getBuildInformationManager() {
        BuildInformationManager retMgr = null;
        retMgr = MainManager.getMainManager().getBuildInformationManager();
        return retMgr;
    }

    /**
     * Adds the peer disk directories found for the selected file or directory to the product
     * image search path.
     */
    private void addPeerDiskDirectoriesToSearchPath(final String currentSelectedPeerFileOrDir) {
        BuildInformationManager mgr = null;
        
        // When null is returned, nothing is added. Otherwise each directory is appended to the
        // product image path in array order.
        File[] returnedPeeringFiles = getDeploymentPackageSet().retrievePeerDiskDirectories(currentSelectedPeerFileOrDir);
        
        if (returnedPeeringFiles != null) {
            for (int x = 0; x < returnedPeeringFiles.length; x++) {
                mgr = getBuildInformationManager();
                mgr.addToProductImagePath(returnedPeeringFiles[x].toString());
            }
        }
        return;
    }
}
