/*
 * Builds the File and Edit menus for a LogFileDisplayDialog. Each item is labelled from a
 * localized resource string, given that same text as its accessible name, and tagged with an
 * action command that the dialog's actionPerformed dispatches on. File holds Save As and Exit;
 * Edit holds Copy and Select All with Ctrl shortcuts, then Clear All. A menu listener on Edit
 * enables Copy only when the dialog's text area has a selection.
 */
package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.JSDTMenuBar;
import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.main.DesktopUtilities;

import java.awt.event.KeyEvent;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

public class LogFileDisplayDialogMenuBar extends JSDTMenuBar {
    private static final String copyright = "(C) Copyright Example Corporation 2003. ";

    /**
     * Menus and items are kept as fields; copyItem in particular is read by the Edit menu's
     * listener each time that menu opens.
     */
    private JMenu fileMenu;
    private JMenu editMenu;
    private JMenuItem saveAsItem;
    private JMenuItem exitItem;
    private JMenuItem copyItem;
    private JMenuItem selectAllItem;
    private JMenuItem clearItem;

    /**
     * The dialog receives every item's action events and supplies the text area for the copy
     * check.
     */
    private LogFileDisplayDialog logFileDisplayDialog;

    /**
     * Constructor for the log file display menu bar.
     * 
     * @param logFileDisplayDialog
     */
    public LogFileDisplayDialogMenuBar(LogFileDisplayDialog logFileDisplayDialog) {
        // The dialog must be stored before the menus are built, since every item registers it as
        // its action listener. A null listener at that point would be dropped, and the items would
        // do nothing.
        setLogFileDisplayDialog(logFileDisplayDialog);
        constructMenuBar();

        // Runs after both menus are added, so the font update covers the finished bar.
        DesktopUtilities.updateMenuBarFonts(this);
    }

    /**
     * Constructs the GUI components of the menu bar.
     */
    protected void constructMenuBar() {
        // The order of the add calls sets the menu order: File first, then Edit.
        fileMenu = createFileMenu();
        editMenu = createEditMenu();
        add(fileMenu);
        add(editMenu);
    }

    /*
     * Creates the file menu.
     */
    private JMenu createFileMenu() {
        JMenu fileMenu =
                        getMenu(ResourceStringManager.getResourceString("FileMenu", //$NON-NLS-1$
                                                                        ResourceStringManager.mainManagerNLS()));
        fileMenu.getAccessibleContext().setAccessibleName(fileMenu.getText());

        saveAsItem =
                        getMenuItem(ResourceStringManager.getResourceString("SaveAsMenu", //$NON-NLS-1$
                                                                            ResourceStringManager.mainManagerNLS()));
        // Save As, Exit, Copy, Select All and Clear All use the commands fileSaveAs, exit, copy,
        // selectAll and clearAll, which LogFileDisplayDialog.actionPerformed compares literally.
        saveAsItem.setActionCommand("fileSaveAs"); //$NON-NLS-1$
        saveAsItem.addActionListener(getLogFileDisplayDialog());
        saveAsItem.getAccessibleContext().setAccessibleName(saveAsItem.getText());
        fileMenu.add(saveAsItem);

        fileMenu.addSeparator();

        exitItem =
                        getMenuItem(ResourceStringManager.getResourceString("ExitMenu", //$NON-NLS-1$
                                                                            ResourceStringManager.mainManagerNLS()));
        exitItem.setActionCommand("exit"); //$NON-NLS-1$
        exitItem.addActionListener(getLogFileDisplayDialog());

        // Accessibility
        //
        exitItem.getAccessibleContext().setAccessibleName(exitItem.getText());
        fileMenu.add(exitItem);
        return fileMenu;
    }

    private JMenu createEditMenu() {
        // Create the edit menu
        //
        JMenu editMenu =
                        getMenu(ResourceStringManager.getResourceString("Edit Application Menu", //$NON-NLS-1$
                                                                        ResourceStringManager.mainManagerNLS()));
        editMenu.getAccessibleContext().setAccessibleName(editMenu.getText());

        // Copy.
        //
        copyItem =
                        getMenuItem(ResourceStringManager.getResourceString("Deployer Copy Menu", //$NON-NLS-1$
                                                                            ResourceStringManager.mainManagerNLS()));
        copyItem.setActionCommand("copy"); //$NON-NLS-1$
        copyItem.addActionListener(getLogFileDisplayDialog());
        // Select All below uses Ctrl+A. Clear All gets no shortcut, so clearing is reached only
        // through the menu and its confirmation question.
        copyItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, KeyEvent.CTRL_MASK));

        // Accessibility.
        //
        copyItem.getAccessibleContext().setAccessibleName(copyItem.getText());
        editMenu.add(copyItem);

        // Select All.
        //
        selectAllItem =
                        getMenuItem(ResourceStringManager.getResourceString("Select All", //$NON-NLS-1$
                                                                            ResourceStringManager.mainManagerNLS()));
        selectAllItem.setActionCommand("selectAll"); //$NON-NLS-1$
        selectAllItem.addActionListener(getLogFileDisplayDialog());
        selectAllItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, KeyEvent.CTRL_MASK));

        // Accessibility.
        //
        selectAllItem.getAccessibleContext().setAccessibleName(selectAllItem.getText());
        editMenu.add(selectAllItem);

        // Add a menu separator.
        //
        editMenu.addSeparator();

        // Clear.
        //
        clearItem =
                        getMenuItem(ResourceStringManager.getResourceString("Clear All", //$NON-NLS-1$
                                                                            ResourceStringManager.mainManagerNLS()));
        // Clearing also writes to disk: after the user confirms, the dialog's clear saves the
        // emptied text to the current file.
        clearItem.setActionCommand("clearAll"); //$NON-NLS-1$
        clearItem.addActionListener(getLogFileDisplayDialog());

        // Accessibility.
        //
        clearItem.getAccessibleContext().setAccessibleName(clearItem.getText());
        editMenu.add(clearItem);

        // Update the copy item whenever the edit menu is opened.
        //
        editMenu.addMenuListener(new MenuListener() {
            /** {@inheritDoc} */
            public void menuSelected(MenuEvent event) {
                // Enable copy only when some text is selected.
                //
                copyItem.setEnabled(!(getLogFileDisplayDialog().getTextArea().getSelectionEnd() == getLogFileDisplayDialog().getTextArea().getSelectionStart()));
            }

            /** {@inheritDoc} */
            public void menuDeselected(MenuEvent event) {
                // Do nothing ...
                //
            }

            /** {@inheritDoc} */
            public void menuCanceled(MenuEvent event) {
                // Do nothing ...
                //
            }
        });
        // The listener added above recomputes Copy's state only when the menu opens. A selection
        // from 5 to 12 enables it, while a start equal to the end, such as 5 and 5, disables it.
        // Selection changes made while the menu is closed take effect on the next opening.
        return editMenu;
    }

    /**
     * Used by the item setup and by the anonymous listener, which reads the dialog through this
     * getter each time the Edit menu opens.
     */
    private LogFileDisplayDialog getLogFileDisplayDialog() {
        return logFileDisplayDialog;
    }

    private void setLogFileDisplayDialog(LogFileDisplayDialog logFileDisplayDialog) {
        this.logFileDisplayDialog = logFileDisplayDialog;
    }
}
