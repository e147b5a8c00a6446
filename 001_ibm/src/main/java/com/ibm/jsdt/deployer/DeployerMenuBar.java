/*
 * Builds the deployer window's menu bar with File, Edit, View and Help menus, whose items carry
 * action commands sent to one shared action listener fetched lazily from the wizard controller.
 * The constructor builds everything once and then updates the fonts through DesktopUtilities. The
 * File menu works out its items' enabled state again each time it opens, from whether a deploy is
 * in progress and whether a solution file was specified. The recent-files submenu can be rebuilt
 * later through createRecentMenu, which relies on the submenu and its Clear item already made by
 * createFileMenu.
 */
package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.JSDTMenuBar;
import com.ibm.jsdt.main.DesktopUtilities;

import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * The inherited getMenu, getMenuItem and getCheckBoxMenuItem factories create every menu and item
 * built here.
 */
public class DeployerMenuBar extends JSDTMenuBar {
    private static final String copyright = "(C) Copyright Sample Software Ltd. 2003,2005. ";

    /**
     * The four top-level menus, assigned once in constructMenuBar and added to the bar in that
     * order.
     */
    private JMenu fileMenu, editMenu, viewMenu, helpMenu;

    /** File menu */
    private JMenu recentSubmenu;
    /**
     * Created once in createFileMenu and re-added on every rebuild of the recent submenu, so it is
     * the only recent entry that outlives removeAll; it is disabled whenever the list is empty.
     */
    private JMenuItem recentClearItem;
    private JMenuItem startFromItem;
    private JMenuItem helpItem, deployItem, startItem, stopItem, populateMessageTableItem;
    private JCheckBoxMenuItem messagesItem;
    private JMenuItem copyItem;
    private JMenuItem copyAllItem;

    private JMenuItem saveItem;
    private JMenuItem saveAsItem;
    private JMenuItem editItem;
    private JMenuItem keyManagerItem;
    private JMenuItem preferencesItem;
    private JMenuItem openItem;

    private JMenuItem productInformationItem;

    private JCheckBoxMenuItem lookAndFeelItem;

    /**
     * Cached by getActionListener; null until its first call.
     */
    private ActionListener actionListener;

    private JMenuItem wizardItem;

    /**
     * Source of resource strings, the action handler and deploy state; every create method reads
     * it.
     */
    private DeployerWizardController controller;

    private JMenuItem masterLogItem;

    /**
     * Checkbox that starts unchecked and fires the "lookAndFeel" command; it is exposed through
     * getDisplaySettingsItem.
     */
    private JCheckBoxMenuItem displaySettingsItem;

    /**
     * Constructor for DeployerMenuBar.
     */
    public DeployerMenuBar(DeployerWizardController con) {
        // Must be set before constructMenuBar, because every create method reads resource strings
        // through the controller.
        this.controller = con;

        // Construct the menu bar
        constructMenuBar();

        // Runs after all menus are added, so the font update is applied to the finished menu bar.
        DesktopUtilities.updateMenuBarFonts(this);
    }

    private void constructMenuBar() {
        // Passing null is treated by createRecentMenu as an empty list, so the recent submenu
        // starts with only a disabled Clear item.
        constructMenuBar(null);
    }

    private void constructMenuBar(Vector recentFiles) {
        // Create a menu for the menu bar
        fileMenu = createFileMenu();
        editMenu = createEditMenu();
        viewMenu = createViewMenu();
        helpMenu = createHelpMenu();

        // The help item is not given its action listener when it is created,
        // so attach it here.
        addHelp();

        createRecentMenu(recentFiles);

        // The order of these calls sets the left-to-right order of the menus on the bar.
        add(fileMenu);
        add(editMenu);
        add(viewMenu);
        add(helpMenu);
    }

    /**
     * Rebuilds the recent submenu from a vector of String paths; with entries "a" and "b" it
     * becomes a, b, separator, then an enabled Clear item, and with null or empty input it holds
     * only a disabled Clear item. It needs createFileMenu to have run first, and any non-String
     * element causes a ClassCastException at the cast.
     */
    public void createRecentMenu(Vector recentFiles) {
        if (recentFiles == null) {
            recentFiles = new Vector();
        }

        // Clears the previous file items, separator and Clear item so that repeated calls do not
        // pile up entries.
        recentSubmenu.removeAll();

        if ((recentFiles.size() == 0)) {
            recentSubmenu.add(recentClearItem);
            recentClearItem.setEnabled(false);
        } else {
            for (int i = 0; i < recentFiles.size(); i++) {
                JMenuItem recentFileItem = new JMenuItem((String) recentFiles.elementAt(i));
                // Every entry shares the same command, so only the item itself and its text tell
                // one file from another.
                recentFileItem.setActionCommand("recentFileOpen");
                recentFileItem.addActionListener(getActionListener());
                recentFileItem.getAccessibleContext().setAccessibleName(recentFileItem.getText());
                recentSubmenu.add(recentFileItem);
            }
            recentSubmenu.addSeparator();
            recentSubmenu.add(recentClearItem);
            recentClearItem.setEnabled(true);
        }
    }

    private JMenu createFileMenu() {
        JMenu fileMenu = getMenu(controller.getResourceString("FileMenu"));
        fileMenu.getAccessibleContext().setAccessibleName(fileMenu.getText());

        openItem = getMenuItem(controller.getResourceString("Deployer File Open"));
        saveItem = getMenuItem(controller.getResourceString("SaveMenu"));
        saveAsItem = getMenuItem(controller.getResourceString("SaveAsMenu"));

        recentSubmenu = getMenu(controller.getResourceString("Deployer File Recent Menu"));
        recentSubmenu.getAccessibleContext().setAccessibleName(recentSubmenu.getText());

        recentClearItem = getMenuItem(controller.getResourceString("Deployer File Recent Clear"));

        openItem.setActionCommand("fileOpen");
        openItem.addActionListener(getActionListener());
        // Ctrl+O opens a file.
        openItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK));
        openItem.getAccessibleContext().setAccessibleName(openItem.getText());
        fileMenu.add(openItem);

        recentClearItem.setActionCommand("recentClear");
        recentClearItem.addActionListener(getActionListener());
        recentClearItem.getAccessibleContext().setAccessibleName(recentClearItem.getText());
        // Starts disabled because there are no recent files yet; createRecentMenu switches it on
        // or off after that.
        recentClearItem.setEnabled(false);

        recentSubmenu.add(recentClearItem);
        fileMenu.add(recentSubmenu);

        fileMenu.addSeparator();

        saveItem.setActionCommand("fileSave");
        saveItem.addActionListener(getActionListener());
        saveItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK));
        saveItem.getAccessibleContext().setAccessibleName(saveItem.getText());
        fileMenu.add(saveItem);

        saveAsItem.setActionCommand("fileSaveAs");
        saveAsItem.addActionListener(getActionListener());
        saveAsItem.getAccessibleContext().setAccessibleName(saveAsItem.getText());
        fileMenu.add(saveAsItem);

        fileMenu.addSeparator();

        JMenuItem exitItem = getMenuItem(controller.getResourceString("ExitMenu"));
        exitItem.setActionCommand("exit");
        exitItem.addActionListener(getActionListener());
        exitItem.getAccessibleContext().setAccessibleName(exitItem.getText());
        fileMenu.add(exitItem);

        // Add a listener
        fileMenu.addMenuListener(new MenuListener() {
            public void menuSelected(MenuEvent e) {
                if (keyManagerItem != null) {
                    keyManagerItem.setEnabled(!getController().isDeployInProgress());
                }
                // preferencesItem belongs to the Edit menu, yet it is refreshed only here, when
                // the File menu opens; until then it keeps the value set in createEditMenu.
                preferencesItem.setEnabled(!getController().isDeployInProgress() && getController().getDeployerManager().wasSolutionFileSpecified());
                openItem.setEnabled(!getController().isDeployInProgress());
                recentSubmenu.setEnabled(!getController().isDeployInProgress());
                // Save and Save As depend only on a solution file being specified, not on deploy
                // progress, so they stay enabled during a deploy.
                saveItem.setEnabled(getController().getDeployerManager().wasSolutionFileSpecified());
                saveAsItem.setEnabled(getController().getDeployerManager().wasSolutionFileSpecified());
            }

            public void menuDeselected(MenuEvent e) {
            }

            public void menuCanceled(MenuEvent e) {
            }
        });

        return fileMenu;
    }

    /**
     * private method createEditMenu - create a menu for the menu bar
     * 
     * @return JMenu - the "Edit" menu for the menu bar
     */
    private JMenu createEditMenu() {
        JMenu localEditMenu;
        localEditMenu = getMenu(controller.getResourceString("Edit Application Menu"));
        localEditMenu.getAccessibleContext().setAccessibleName(localEditMenu.getText());

        // The key manager item exists only for solutions that are not local-host-only; otherwise
        // the field stays null.
        if (!getController().isSolutionLocalHostOnly()) {
            keyManagerItem = getMenuItem(controller.getResourceString("KeyManagerMenu"));
            keyManagerItem.setActionCommand("keymanager");
            keyManagerItem.addActionListener(getActionListener());
            keyManagerItem.getAccessibleContext().setAccessibleName(keyManagerItem.getText());
            localEditMenu.add(keyManagerItem);
            localEditMenu.addSeparator();
        }

        preferencesItem = getMenuItem(controller.getResourceString("Deployer Preferences Menu"));
        preferencesItem.setActionCommand("preferences");
        preferencesItem.addActionListener(getActionListener());
        preferencesItem.getAccessibleContext().setAccessibleName(preferencesItem.getText());
        // The initial state comes from the controller's isSolutionFileSpecified, while later
        // refreshes in the File menu listener use the deployer manager's wasSolutionFileSpecified.
        preferencesItem.setEnabled(getController().isSolutionFileSpecified());

        localEditMenu.add(preferencesItem);

        return localEditMenu;
    }

    /**
     * private method createViewMenu - create a menu for the menu bar
     * 
     * @return JMenu - the "View" menu for the menu bar
     */
    private JMenu createViewMenu() {
        JMenu localViewMenu;
        localViewMenu = getMenu(controller.getResourceString("View Menu"));
        localViewMenu.getAccessibleContext().setAccessibleName(localViewMenu.getText());

        // Created unchecked; the action handler receives the "lookAndFeel" command when it is
        // toggled.
        displaySettingsItem = getCheckBoxMenuItem(controller.getResourceString("System Display Button"), false);
        displaySettingsItem.setActionCommand("lookAndFeel");
        displaySettingsItem.addActionListener(getActionListener());
        displaySettingsItem.getAccessibleContext().setAccessibleName(displaySettingsItem.getText());
        localViewMenu.add(displaySettingsItem);
        
        localViewMenu.addSeparator();

        masterLogItem = getMenuItem(controller.getResourceString("Deployer Deploy Master Log Menu"));
        masterLogItem.setActionCommand("viewMasterLog");
        masterLogItem.addActionListener(getActionListener());
        masterLogItem.getAccessibleContext().setAccessibleName(masterLogItem.getText());
        localViewMenu.add(masterLogItem);

        return localViewMenu;
    }

    /**
     * private method createHelpMenu - create a menu for the menu bar
     * 
     * @return JMenu - the "Help" menu for the menu bar
     */
    private JMenu createHelpMenu() {
        JMenu localHelpMenu;
        localHelpMenu = getMenu(controller.getResourceString("HelpMenu"));

        // The help item gets no listener here; addHelp attaches it later. Shift+F1 triggers it.
        setHelpMenuItem(getMenuItem(controller.getResourceString("User's Guide Menu")));
        getHelpMenuItem().setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, InputEvent.SHIFT_MASK));
        getHelpMenuItem().setActionCommand("help");
        getHelpMenuItem().getAccessibleContext().setAccessibleName(getHelpMenuItem().getText());

        // helpItem is the same object just stored through setHelpMenuItem.
        localHelpMenu.add(helpItem);

        productInformationItem = getMenuItem(controller.getResourceString("About Menu"));
        productInformationItem.setActionCommand("productInformation");
        productInformationItem.addActionListener(getActionListener());
        productInformationItem.getAccessibleContext().setAccessibleName(productInformationItem.getText());
        localHelpMenu.add(productInformationItem);

        localHelpMenu.getAccessibleContext().setAccessibleName(localHelpMenu.getText());

        return localHelpMenu;
    }

    /**
     * Adds the action listener to the help menu item.
     */
    public void addHelp() {
        // Requires createHelpMenu to have run, or getHelpMenuItem returns null. Each call
        // registers the listener again, so a second call would make one click fire the handler
        // twice.
        getHelpMenuItem().addActionListener(getActionListener());
    }

    /**
     * private method getController - get the wizard controller
     * 
     * @return DeployerWizardController
     */
    private DeployerWizardController getController() {
        return controller;
    }

    /**
     * Fetched once and cached, so every item shares a single handler instance; the first call
     * comes from createFileMenu.
     */
    private ActionListener getActionListener() {
        if (actionListener == null) {
            actionListener = getController().getDeployerActionHandler();
        }
        return actionListener;
    }

    private JMenu getMyHelpMenu() {
        return helpMenu;
    }

    private JMenu getEditMenu() {
        return editMenu;
    }

    private JMenu getFileMenu() {
        return fileMenu;
    }

    private JMenuItem getHelpMenuItem() {
        return helpItem;
    }

    private void setHelpMenuItem(JMenuItem item) {
        helpItem = item;
    }

    private boolean isOneClick() {
        return getController().getDeployerManager().getMainManager().isOneClick();
    }

    /**
     * Returns the messagesItem.
     */
    protected JCheckBoxMenuItem getMessagesItem() {
        return messagesItem;
    }

    /**
     * Lets other code read or set the checked state of the display-settings checkbox.
     */
    public JCheckBoxMenuItem getDisplaySettingsItem() {
        return displaySettingsItem;
    }
}
