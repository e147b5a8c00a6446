/*
 * Shows a text file in a modeless, read-only text window, with a menu bar for saving a copy under
 * another name, copying, selecting all and clearing the file. The constructor loads the file
 * first, which also creates the text area, then builds and shows the window. The name shown in the
 * title is the one that later clears write to and that save-as starts from. Menu items from
 * LogFileDisplayDialogMenuBar send their action commands to actionPerformed, which routes each one
 * to the save-as loop, clear, copy, select-all or dispose.
 */
package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTDialogs;
import com.ibm.jsdt.common.JSDTOptionPane;
import com.ibm.jsdt.common.MultiLineLabel;
import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.common.WindowFocuser;
import com.ibm.jsdt.main.DesktopUtilities;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.filechooser.FileFilter;

public class LogFileDisplayDialog extends JDialog implements ActionListener {
    private static final String copyright = "(C) Copyright Example Corporation 1999, 2005. ";

    /**
     * Path of the file that clear writes to and that save-as starts from. updateFileName keeps it
     * equal to the title, and each successful save replaces it with the saved path.
     */
    private String fileName;
    private JTextArea textArea;

    private DeployerWizardDialog deployerWizardDialog;

    /**
     * The window is sized and centered from these values rather than from its packed size: it is
     * as wide as the wizard and 150 pixels shorter.
     */
    private static final int WIDTH = LookAndFeelUtils.TOTAL_WIZARD_SIZE.width;
    private static final int HEIGHT = LookAndFeelUtils.TOTAL_WIZARD_SIZE.height - 150;

    /**
     * Constructor for the log file display dialog.
     * 
     * @param fileName
     * @param deployerWizardDialog
     */
    public LogFileDisplayDialog(String fileName, DeployerWizardDialog deployerWizardDialog) {
        // Passing false makes the dialog modeless, so the wizard stays usable while the log is
        // open.
        super(deployerWizardDialog, false);
        this.deployerWizardDialog = deployerWizardDialog;

        // Fall back to an untitled dialog if the file cannot be opened.
        //
        constructDialog(openFile(fileName) ? fileName
                        : ResourceStringManager.getResourceString("Untitled", //$NON-NLS-1$
                                                                  ResourceStringManager.mainManagerNLS()));

        // Registration happens only after constructDialog has already made the window visible.
        getDeployerWizardDialog().getWizardComponentRegistry().registerPopupWindow(this);
    }

    /*
     * Constructs the dialog and the GUI components.
     */
    private void constructDialog(String fileName) {
        // Done first so that the scroll pane below can take the title as its accessible name.
        updateFileName(fileName);
        setJMenuBar(new LogFileDisplayDialogMenuBar(this));

        // The view is read-only; the text changes only through openFile and clear.
        getTextArea().setEditable(false);

        JScrollPane scrollPane = new JScrollPane();

        scrollPane.getAccessibleContext().setAccessibleName(getTitle());
        DesktopUtilities.updateScrollBarSizes(scrollPane);

        scrollPane.setViewportView(getTextArea());

        Container contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout());
        contentPane.add(scrollPane, BorderLayout.CENTER);

        setResizable(true);

        // Centers the window. For a 1280x1024 screen and a 700x450 window, x = (1280 - 700) / 2 =
        // 290 and y = (1024 - 450) / 2 = 287.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension windowSize = new Dimension(WIDTH, HEIGHT);
        int x = (screenSize.width - windowSize.width) / 2;
        int y = (screenSize.height - windowSize.height) / 2;
        setLocation(x, y);

        // pack lays out the components, and setSize then replaces the packed size with the fixed
        // size used for centering.
        super.pack();

        setSize(windowSize);
        setVisible(true);

        WindowFocuser.addFocuser(this);
    }

    /*
     * Updates all dialog components that contain the file name (such as the
     * title bar).
     */
    private void updateFileName(String fileName) {
        setFileName(fileName);
        setTitle(fileName);
    }

    /*
     * Opens a file and sets the text area text to the contents of that file.
     */
    private boolean openFile(String fileName) {
        boolean success;

        try {
            File file = new File(fileName);

            // A missing file is created by saving the empty text area, so success in this branch
            // means the new file could be written.
            if (!file.exists()) {
                getTextArea().setText(""); //$NON-NLS-1$
                success = saveFile(fileName);
            } else if (file.length() == 0) {
                getTextArea().setText(""); //$NON-NLS-1$
                success = true;
            } else {
                getTextArea().setText(BeanUtils.ReadFile(fileName));
                success = true;
            }
        } catch (Exception ignore) {
            // Any read failure is reported to the user, and the name is still applied. Because
            // false is returned, the constructor then retitles the dialog with the untitled name.
            JSDTDialogs.showErrorAccessingFileDialog(fileName);
            getTextArea().setText(""); //$NON-NLS-1$
            success = false;
            updateFileName(fileName);
        }

        // On success the dialog takes the requested name. saveFile may already have done this for
        // a newly created file, and repeating it is harmless.
        if (success) {
            updateFileName(fileName);
        }

        return success;
    }

    /**
     * Saves the text area contents to the file, showing an error dialog if
     * the file cannot be written.
     * 
     * @param fileName the name of the file.
     * @return true if the file was saved.
     */
    private boolean saveFile(final String fileName) {
        boolean success = false;

        try {
            // The name is updated only after the write succeeds, so a failed save leaves the
            // current name and title unchanged.
            BeanUtils.WriteFile(fileName, getTextArea().getText(), false);
            updateFileName(fileName);
            success = true;
        } catch (Exception ignore) {
            JSDTDialogs.showErrorAccessingFileDialog(fileName);
            success = false;
        }

        return success;
    }

    /*
     * Saves the file as a different file name.
     */
    private boolean logFileSaveAs() {
        // savedFile remembers the current file, so each retry of the chooser starts from it again.
        File file = new File(getFileName());
        File savedFile = file;

        boolean success = false;

        FileFilter fileFilter = null;

        // Keeps asking until a save succeeds or the chooser returns null, which ends the loop with
        // false. saveFile has already shown an error for each failed attempt.
        while (!success) {
            file = getDeployerWizardDialog().getJSDTDialogs().getFileSaveAsSelection(file, fileFilter);

            if (file == null) {
                break;
            } else {
                success = saveFile(file.getAbsolutePath());

                if (!success) {
                    file = savedFile;
                }
            }
        }

        return success;
    }

    private void clear() {
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout(0, 5));

        panel.add(new MultiLineLabel(ResourceStringManager.getResourceString("Confirm Clear", //$NON-NLS-1$
                                                                             ResourceStringManager.mainManagerNLS())),
                  BorderLayout.CENTER);
        // Asks a yes/no question in a fixed 375x155 pane before the file is emptied.
        int choice =
                        JSDTOptionPane.showOptionPane(getDeployerWizardDialog(),
                                                      panel,
                                                      ResourceStringManager.getResourceString("Clear File", //$NON-NLS-1$
                                                                                              ResourceStringManager.mainManagerNLS()),
                                                      new Dimension(375,
                                                                    155),
                                                      JOptionPane.QUESTION_MESSAGE,
                                                      JOptionPane.YES_NO_OPTION);
        // Only Yes clears. The empty text is then written over the current file, and a failed
        // write is reported by saveFile rather than here.
        if (choice == JOptionPane.YES_OPTION) {
            getTextArea().setText(""); //$NON-NLS-1$
            saveFile(getFileName());
        }
    }

    /**
     * Performs an action based on the source of the event.
     * 
     * @param event the action event.
     */
    public void actionPerformed(ActionEvent event) {
        // The commands must match the strings set with setActionCommand in
        // LogFileDisplayDialogMenuBar; any other command is ignored.
        if (event.getActionCommand().equals("fileSaveAs")) {
            logFileSaveAs();
        } else if (event.getActionCommand().equals("exit")) {
            dispose();
        } else if (event.getActionCommand().equals("copy")) {
            getTextArea().copy();
        } else if (event.getActionCommand().equals("selectAll")) {
            getTextArea().selectAll();
        } else if (event.getActionCommand().equals("clearAll")) {
            clear();
        }
    }

    // Access methods.

    protected JTextArea getTextArea() {
        // Created lazily because openFile uses it before constructDialog runs, and the menu bar
        // also reads it for its copy check.
        if (textArea == null) {
            textArea = new JTextArea();
        }

        return textArea;
    }

    private String getFileName() {
        return fileName;
    }

    private void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public DeployerWizardDialog getDeployerWizardDialog() {
        return deployerWizardDialog;
    }
}
