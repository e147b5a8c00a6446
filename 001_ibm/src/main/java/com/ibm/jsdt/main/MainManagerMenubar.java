/*
 * Builds the application's Swing menu bar of File, Create, Group, Computer, Software and Help
 * menus, with labels read through mgr.getResourceString. Every item is registered with the one
 * ActionListener given to the constructor, and its action command string tells the listener which
 * item fired. A '~' in a label marks the mnemonic letter, and most accelerators are Shift plus
 * that same letter. The constructor builds every menu, hooks a popup listener that hands focus to
 * each menu, and then disables the Group, Computer and Software menus; callers re-enable them
 * through the enable/disable methods and item getters. addAddAppToSoftwareMenu must run before
 * enableAddAppMenuItems, because the custom-application items stay null until then.
 */
package com.ibm.jsdt.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Creates all menus. Puts these menu items into a menu bar which can be
 * retrieved by other classes.
 * <p>
 * Every menu item has the same event listener which calls the
 * <code>actionPerformed</code> method in one classs.
 */

public class MainManagerMenubar implements PopupMenuListener
{
    
    private static final String copyright = "(C) Copyright IBM Corporation 1999, 2003. ";
    
    /**
     * The Menu bar.
     */
    private JMenuBar menuBar;

    private JMenu fileMenu;

    private JMenu createMenu;

    private JMenu groupMenu;

    private JMenu softwareMenu;

    private JMenu helpMenu;

    private JMenu computerMenu;

    private JMenuItem addGroupItem;

    private JMenuItem addComputerItem;

    private JMenuItem addApplicationItem;

    private JMenuItem groupDuplicateItem;

    private JMenuItem groupDeleteItem;

    private JMenuItem groupPropertiesItem;
    
    private JMenuItem groupSelectAllItem;
    
    /**
     * Always built and wired, but placed in the Computer menu only when
     * mgr.getPopulateMessageTable() was true during construction.
     */
    private JMenuItem machinePopulateMessageTableItem;

    private JMenuItem computerDuplicateItem;

    private JMenuItem computerDeleteItem;

    private JMenuItem computerPropertiesItem;
    
    private JMenuItem computerSelectAllItem;

    private JMenuItem installGroup;

    private JMenuItem installMachine;

    private JMenuItem stopGroupInstall;

    private JMenuItem helpMenuItem;

    private JMenuItem keyManagerItem;

    private JMenuItem saveItem;

    private JMenuItem saveAsItem;

    private JMenuItem preferencesItem;

    public JMenuItem softwareAdd, buildAll, buildSelected, removeAllBuilt, removeSelected,
            softwareDelete, selectedDelete;

    /**
     * Stays null until addAddAppToSoftwareMenu is called.
     */
    private JMenu appSubMenu;

    /**
     * These three are null until addAddAppToSoftwareMenu builds them, so enableAddAppMenuItems
     * depends on that call having happened.
     */
    private JMenuItem addCustomApp, editCustomApp, removeCustomApp;

    /**
     * The single listener every item is registered with; it branches on the action command strings
     * set below, not on the item objects.
     */
    private ActionListener listener;
    
    /**
     * Supplies every label string, the message-table flag read in createComputerMenu, and the
     * suite that disableSoftwareBar queries.
     */
    private MainManager mgr;
    
    private boolean menuFocusCheck = true;
    
    /*******************************************************************************
    * Method: MainManagerMenubar
    *
    * Constructor
    *
    *
    * 1. Build the menus and add them to the menu bar
    * 2. Set the popup menu listener that passes focus to the menu's invoker
    * 3. Start with the group, computer and software menus disabled
    *
    *******************************************************************************/
    public MainManagerMenubar(ActionListener listener, MainManager mgr)
    {
        // Both fields must be set before the create* calls, which read them to fetch labels and
        // register items.
        this.listener = listener;
        this.mgr = mgr;
        menuBar = new JMenuBar();
        fileMenu = createFileMenu();
        createMenu = createCreateMenu();
        groupMenu = createGroupMenu();
        softwareMenu = createSoftwareMenu();
        helpMenu = createHelpMenu();
        computerMenu = createComputerMenu();
        // The bar's left-to-right order comes from these add calls (File, Create, Group, Computer,
        // Software, Help), not from the order the menus were created above.
        menuBar.add(fileMenu);
        menuBar.add(createMenu);
        menuBar.add(groupMenu);
        menuBar.add(computerMenu);
        menuBar.add(softwareMenu);
        menuBar.add(helpMenu);
        // Must follow the add calls, because addPopupListeners walks only the menus already on the
        // bar.
        addPopupListeners();
        DesktopUtilities.updateMenuBarFonts(menuBar);
        // The disable calls come last because they touch items built by several create methods;
        // disableSoftwareBar also calls mgr.getSuite(), so the manager must already hold a suite
        // when this constructor runs.
        disableGroupBar();
        disableComputerBar();
        disableSoftwareBar();
    }

    /***************************************************************************
     * Method: getMenuBar Get the populated menu bar.
     * 
     ***************************************************************************/
    public JMenuBar getMenuBar()
    {
        return menuBar;
    }

    /***************************************************************************
     * Method: createFileMenu Create the file menu
     * 
     ***************************************************************************/
    private JMenu createFileMenu()
    {
        JMenuItem menuItem;
        JMenu menu;

        // A File menu
        menu = getMenu(mgr.getResourceString("FileMenu"));

        // File sub-menu items
        saveItem = getMenuItem(mgr.getResourceString("SaveMenu"));
        saveItem.addActionListener(listener);
        // getAccelerator returns a char, which widens to int here, so the two-int getKeyStroke
        // overload treats it as a key code; upper-case letters match the VK_A..VK_Z codes. For the
        // label "~Save" the result is 'S', giving Shift+S.
        saveItem.setAccelerator(KeyStroke.getKeyStroke(
        		getAccelerator(mgr.getResourceString("SaveMenu")), ActionEvent.SHIFT_MASK));
        // The listener tells items apart by this string.
        saveItem.setActionCommand("save");
        menu.add(saveItem);

        saveAsItem = getMenuItem(mgr.getResourceString("SaveAsMenu"));
        saveAsItem.addActionListener(listener);
        saveAsItem.setAccelerator(KeyStroke.getKeyStroke(
        		getAccelerator(mgr.getResourceString("SaveAsMenu")), ActionEvent.SHIFT_MASK));
        saveAsItem.setActionCommand("saveAs");
        menu.add(saveAsItem);

        preferencesItem = getMenuItem(mgr.getResourceString("SettingsMenu"));
        preferencesItem.addActionListener(listener);
        preferencesItem.setActionCommand("settings");
        menu.add(preferencesItem);

        keyManagerItem = getMenuItem(mgr.getResourceString("KeyManagerMenu"));
        keyManagerItem.addActionListener(listener);
        keyManagerItem.setActionCommand("keymanager");
        menu.add(keyManagerItem);

        // Separator
        menu.addSeparator();

        // The Exit item is not kept in a field, so no other method can reach it.
        menuItem = getMenuItem(mgr.getResourceString("ExitMenu"));
        menuItem.setAccelerator(KeyStroke.getKeyStroke(
        		getAccelerator(mgr.getResourceString("ExitMenu")), ActionEvent.SHIFT_MASK));
        menuItem.addActionListener(listener);
        menuItem.setActionCommand("exit");
        menu.add(menuItem);

        return menu;
    }

    /***************************************************************************
     * Method: createCreateMenu
     * 
     ***************************************************************************/
    private JMenu createCreateMenu()
    {
        JMenu menu;

        // A Create menu
        menu = getMenu(mgr.getResourceString("CreateMenu"));

        // create sub-menu items
        addGroupItem = getMenuItem(mgr.getResourceString("Add Group Menu"));
        addGroupItem.addActionListener(listener);
        addGroupItem.setActionCommand("addGroup");
        addGroupItem.setAccelerator(KeyStroke.getKeyStroke(
        		getAccelerator(mgr.getResourceString("Add Group Menu")), ActionEvent.SHIFT_MASK));
        menu.add(addGroupItem);

        addComputerItem = getMenuItem(mgr.getResourceString("Add Computer to Group Menu"));
        addComputerItem.addActionListener(listener);
        addComputerItem.setActionCommand("addMachine");
        addComputerItem.setAccelerator(KeyStroke.getKeyStroke(
        			getAccelerator(mgr.getResourceString("Add Computer to Group Menu")), ActionEvent.SHIFT_MASK));
        menu.add(addComputerItem);

        addApplicationItem = getMenuItem(mgr.getResourceString("Add Application to Group Menu"));
        addApplicationItem.addActionListener(listener);
        // Uses the same "software" command as softwareAdd in the Software menu, so the listener
        // handles both items the same way.
        addApplicationItem.setActionCommand("software");
        addApplicationItem.setAccelerator(KeyStroke.getKeyStroke(
        		getAccelerator(mgr.getResourceString("Add Application to Group Menu")), ActionEvent.SHIFT_MASK));
        menu.add(addApplicationItem);

        return menu;
    }

    /***************************************************************************
     * Method: createGroupMenu
     * 
     ***************************************************************************/
    private JMenu createGroupMenu()
    {
        JMenu menu;

        // A Group menu
        menu = getMenu(mgr.getResourceString("GroupMenu"));

        // Group sub-menu items
        installGroup = getMenuItem(mgr.getResourceString("Install Menu"));
        installGroup.addActionListener(listener);
        // The Computer menu's install item reuses the "Install Menu" label; the two are told apart
        // only by their commands, "groupInstall" and "computerInstall".
        installGroup.setActionCommand("groupInstall");
        installGroup.setAccelerator(KeyStroke.getKeyStroke(
        		getAccelerator(mgr.getResourceString("Install Menu")), ActionEvent.SHIFT_MASK));
        menu.add(installGroup);

        stopGroupInstall = getMenuItem(mgr.getResourceString("Stop Install Menu"));
        stopGroupInstall.addActionListener(listener);
        stopGroupInstall.setActionCommand("stopGroupInstall");
        stopGroupInstall.setAccelerator(KeyStroke.getKeyStroke(
        		getAccelerator(mgr.getResourceString("Stop Install Menu")), ActionEvent.SHIFT_MASK));
        menu.add(stopGroupInstall);

        // Separator
        menu.addSeparator();

        groupPropertiesItem = getMenuItem(mgr.getResourceString("Properties Menu"));
        groupPropertiesItem.addActionListener(listener);
        groupPropertiesItem.setActionCommand("groupProperties");
        menu.add(groupPropertiesItem);

        groupDuplicateItem = getMenuItem(mgr.getResourceString("Duplicate Menu"));
        groupDuplicateItem.addActionListener(listener);
        groupDuplicateItem.setActionCommand("groupDuplicate");
        menu.add(groupDuplicateItem);

        groupDeleteItem = getMenuItem(mgr.getResourceString("Delete Menu"));
        groupDeleteItem.addActionListener(listener);
        groupDeleteItem.setActionCommand("groupDelete");
        menu.add(groupDeleteItem);

        // Separator
        menu.addSeparator();
        
        groupSelectAllItem = getMenuItem(mgr.getResourceString("Select All Menu"));
        groupSelectAllItem.addActionListener(listener);
        groupSelectAllItem.setActionCommand("groupSelectAll");
        menu.add(groupSelectAllItem);

        return menu;
    }

    /***************************************************************************
     * Method: createComputerMenu
     * 
     ***************************************************************************/
    private JMenu createComputerMenu()
    {
        JMenu menu;

        // A Computer menu
        menu = getMenu(mgr.getResourceString("ComputerMenu"));

        // Computer sub-menu items
        installMachine = getMenuItem(mgr.getResourceString("Install Menu"));
        installMachine.addActionListener(listener);
        installMachine.setActionCommand("computerInstall");
        installMachine.setAccelerator(KeyStroke.getKeyStroke(
        		 getAccelerator(mgr.getResourceString("Install Menu")), ActionEvent.SHIFT_MASK));
        menu.add(installMachine);

        // Separator
        menu.addSeparator();

        // Building and wiring the item before the flag check means
        // getMachinePopulateMessageTableItem never returns null, even when the item is not shown.
        machinePopulateMessageTableItem = getMenuItem(mgr.getResourceString("Populate Message Table Menu"));
        machinePopulateMessageTableItem.addActionListener(listener);
        machinePopulateMessageTableItem.setActionCommand("machinePopulateMessageTable");
        //Only add this item if the manager has message table population turned on.
        if(mgr.getPopulateMessageTable()) {
        	menu.add(machinePopulateMessageTableItem);
        }

        computerPropertiesItem = getMenuItem(mgr.getResourceString("Properties Menu"));
        computerPropertiesItem.addActionListener(listener);
        computerPropertiesItem.setActionCommand("computerProperties");
        menu.add(computerPropertiesItem);

        computerDuplicateItem = getMenuItem(mgr.getResourceString("Duplicate Menu"));
        computerDuplicateItem.addActionListener(listener);
        computerDuplicateItem.setActionCommand("computerDuplicate");
        menu.add(computerDuplicateItem);

        computerDeleteItem = getMenuItem(mgr.getResourceString("Delete Menu"));
        computerDeleteItem.addActionListener(listener);
        computerDeleteItem.setActionCommand("computerDelete");
        menu.add(computerDeleteItem);

        // Separator
        menu.addSeparator();

        computerSelectAllItem = getMenuItem(mgr.getResourceString("Select All Menu"));
        computerSelectAllItem.addActionListener(listener);
        computerSelectAllItem.setActionCommand("computerSelectAll");
        menu.add(computerSelectAllItem);

        return menu;
    }

    /**
     * Utility method for creating Software menu item.
     */
    private JMenu createSoftwareMenu()
    {
        JMenu menu;

        // A Software menu
        menu = getMenu(mgr.getResourceString("SoftwareMenu"));

        // Created but not added to the menu
        softwareAdd = getMenuItem(mgr.getResourceString("Add Software"));
        softwareAdd.addActionListener(listener);
        // Shares its "software" command with addApplicationItem in the Create menu.
        softwareAdd.setActionCommand("software");

        buildAll = getMenuItem(mgr.getResourceString("Build All Packages Menu"));
        buildAll.addActionListener(listener);
        buildAll.setActionCommand("buildAllPackages");
        menu.add(buildAll);

        removeAllBuilt = getMenuItem(mgr.getResourceString("Remove all built packages for this group Menu"));;
        removeAllBuilt.addActionListener(listener);
        removeAllBuilt.setActionCommand("removeAllBuiltPackages");
        menu.add(removeAllBuilt);
        
        // Separator
        menu.addSeparator();
        
        softwareDelete = getMenuItem(mgr.getResourceString("Delete all software Menu"));;
        softwareDelete.addActionListener(listener);
        softwareDelete.setActionCommand("softwareDelete");
        menu.add(softwareDelete);
        
        return menu;
    }
    
    /**
     * Appends a separator and a submenu with add, edit and remove items for custom applications to
     * the Software menu. Each call appends another separator and submenu and repoints the three
     * fields at the newest items.
     */
    public void addAddAppToSoftwareMenu()
    {
        // Separator
        getSoftwareMenu().addSeparator();

        appSubMenu = getMenu(mgr.getResourceString("AddAppCategoryMenu"));
        
        addCustomApp = getMenuItem(mgr.getResourceString("Add Menu"));
        addCustomApp.addActionListener(listener);
        addCustomApp.setActionCommand("addCustomApp");
        appSubMenu.add(addCustomApp);
        
        editCustomApp = getMenuItem(mgr.getResourceString("Edit Application Menu"));
        editCustomApp.addActionListener(listener);
        editCustomApp.setActionCommand("editCustomApp");
        appSubMenu.add(editCustomApp);
        
        removeCustomApp = getMenuItem(mgr.getResourceString("Remove Application Menu"));
        removeCustomApp.addActionListener(listener);
        removeCustomApp.setActionCommand("removeCustomApp");
        appSubMenu.add(removeCustomApp);
        
        getSoftwareMenu().add(appSubMenu);
        
        // The constructor ran its bar-wide font update before this submenu existed, so the submenu
        // gets its own call.
        DesktopUtilities.updateMenuFonts(appSubMenu);
    }

    /***************************************************************************
     * Method: createHelpMenu Create the help menu
     * 
     ***************************************************************************/
    private JMenu createHelpMenu()
    {
        JMenuItem menuItem;
        JMenu menu;

        // A Help menu
        menu = getMenu(mgr.getResourceString("HelpMenu"));

        /*
         * Help Topics menu item
         */
        this.setHelpMenuItem(getMenuItem(mgr.getResourceString("User's Guide Menu")));
        // This item uses the Shift+F1 accelerator rather than one taken from its label.
        getHelpMenuItem().addActionListener(listener);
        getHelpMenuItem().setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, ActionEvent.SHIFT_MASK));
        getHelpMenuItem().setActionCommand("helpTopics");
        menu.add(getHelpMenuItem());

        // About menu item
        menuItem = getMenuItem(mgr.getResourceString("About Menu"));
        menuItem.addActionListener(listener);
        menuItem.setActionCommand("about");
        menu.add(menuItem);

        return menu;
    }
    
    /**
     * Disables the Group menu, plus the two Create items that need a group, then walks the Group
     * menu's items disabling each in turn.
     */
    public void disableGroupBar()
    {
        groupMenu.setEnabled(false);
        addComputerItem.setEnabled(false);
        addApplicationItem.setEnabled(false);
        // Any exception raised inside the loop is swallowed, and the loop ends at that point.
        try{
			for (int i = 0; i < groupMenu.getItemCount(); i++)
			    groupMenu.getItem(i).setEnabled(false);
        }catch(Exception e){}
    }

    /**
     * Re-enables only the menu and the two Create items; the Group menu's own items keep whatever
     * state they have and are switched one by one through the getters below.
     */
    public void enableGroupBar()
    {
        groupMenu.setEnabled(true);
        addComputerItem.setEnabled(true);
        addApplicationItem.setEnabled(true);
    }

    /**
     * Disables the Computer menu, then disables its items in turn; an exception ends the loop and
     * is ignored.
     */
    public void disableComputerBar()
    {
        computerMenu.setEnabled(false);
        try{
	        for (int i = 0; i < computerMenu.getItemCount(); i++)
			    computerMenu.getItem(i).setEnabled(false);
        }catch(Exception e){}
    }

    /**
     * Turns the menu back on without touching its items, which callers enable individually through
     * the getters.
     */
    public void enableComputerBar()
    {
        computerMenu.setEnabled(true);
    }

    /**
     * Re-enables the menu only; the three items that disableSoftwareBar turned off stay off until
     * enabled through their getters.
     */
    public void enableSoftwareBar()
    {
        softwareMenu.setEnabled(true);
    }

    /**
     * Disables the three Software items in every case, but greys out the menu itself only when the
     * suite's isSBSSuite() is false.
     */
    public void disableSoftwareBar()
    {
        buildAll.setEnabled(false);
        removeAllBuilt.setEnabled(false);
        softwareDelete.setEnabled(false);
        if (!mgr.getSuite().isSBSSuite()) {
            softwareMenu.setEnabled(false);
        }
    }

    /**
     * Item getters let the caller enable or disable individual items to match the current
     * selection, since the enable*Bar methods switch only whole menus.
     */
    public JMenuItem getPropertiesGroupItem()
    {
        return groupPropertiesItem;
    }

    public JMenuItem getDuplicateGroupItem()
    {
        return groupDuplicateItem;
    }

    public JMenuItem getDeleteGroupItem()
    {
        return groupDeleteItem;
    }

    public JMenuItem getDuplicateComputerItem()
    {
        return computerDuplicateItem;
    }

    public JMenuItem getComputerSelectAllItem()
    {
        return computerSelectAllItem;
    }

    public JMenuItem getGroupSelectAllItem()
    {
        return groupSelectAllItem;
    }

    public JMenuItem getDeleteComputerItem()
    {
        return computerDeleteItem;
    }

    public JMenuItem getPropertiesComputerItem()
    {
        return computerPropertiesItem;
    }

    /**
     * Returns the item even when it was never added to the Computer menu.
     */
    public JMenuItem getMachinePopulateMessageTableItem()
    {
        return machinePopulateMessageTableItem;
    }

    
    /**
     * Switches the edit and remove items together; the add item keeps its state. Requires
     * addAddAppToSoftwareMenu to have run first.
     */
    public void enableAddAppMenuItems(boolean enableThem)
    {
        editCustomApp.setEnabled(enableThem);
        removeCustomApp.setEnabled(enableThem);
    }

    public JMenuItem getInstallGroupItem()
    {
        return installGroup;
    }

    public JMenuItem getStopGroupInstallGroupItem()
    {
        return stopGroupInstall;
    }

    public JMenuItem getInstallMachineItem()
    {
        return installMachine;
    }

    public JMenuItem getKeyManagerItem()
    {
        return keyManagerItem;
    }

    /***************************************************************************
     * Method: getMenuItem Get a JMenuItem that supports the notion of a mnemonic
     * given on the mnemonic character preceeded by ~. The label will be stripped
     * of the first ~ and the character following it becomes the mnemonic.
     * (i.e. BLA~H BLAH - H will be underlined)
     * 
     ***************************************************************************/
    private JMenuItem getMenuItem(String label)
    {
        int mnem;
        String tmpValue;
        JMenuItem tmpMenuItem;

        // indexOf gives the '~' position in the raw label; after stripMnemonic removes the tilde,
        // the character that followed it moves into that same index. Example: "Sa~ve" gives 2, the
        // stripped text is "Save", and charAt(2) is 'v'. The tilde must be followed by a character
        // for that charAt to be in range.
        mnem = label.indexOf('~');
        if (mnem != -1)
        {
            tmpValue = stripMnemonic(label);
            tmpMenuItem = new JMenuItem(tmpValue);
            // AbstractButton.setMnemonic(char) turns a lower-case letter into its upper-case key
            // code, so 'v' becomes the V key.
            tmpMenuItem.setMnemonic(tmpValue.charAt(mnem));
        }
        else
        {
            tmpMenuItem = new JMenuItem(label);
        }
        return tmpMenuItem;
    }

    /***************************************************************************
     * Method: getMenu Get a JMenu that supports the notion of a mnemonic given
     * on the mnemonic character preceeded by ~. The label will be stripped of
     * the first ~ and the character following it becomes the mnemonic.
     * (i.e. BLA~H BLAH - H will be underlined)
     * 
     ***************************************************************************/
    private JMenu getMenu(String label)
    {
        int mnem;
        String tmpValue;
        JMenu tmpMenu;

        // Same mnemonic handling as getMenuItem, but builds a JMenu: "Fi~le" becomes "File", with
        // 'l' as the mnemonic.
        mnem = label.indexOf('~');
        if (mnem != -1)
        {
            tmpValue = stripMnemonic(label);
            tmpMenu = new JMenu(tmpValue);
            tmpMenu.setMnemonic(tmpValue.charAt(mnem));
        }
        else
        {
            tmpMenu = new JMenu(label);
        }
        return tmpMenu;
    }

    /***************************************************************************
     * Method: stripMnemonic Strips the mnemonic char (~) from the string for
     * the menu option (ie. File~ (becomes) File)
     * 
     ***************************************************************************/
    private String stripMnemonic(String label)
    {
        // Removes only the first '~'. With no tilde, indexOf gives -1, substring(0, -1) throws,
        // and the catch returns the label unchanged.
        try
        {
            int mnem = label.indexOf('~');
            String tmpValue = label.substring(0, mnem);
            tmpValue = tmpValue + label.substring(mnem + 1);
            return tmpValue;
        }
        catch (Exception exc)
        {
            // Also reached for a null label, in which case null is returned.
            return label;
        }
    }

    /***************************************************************************
     * Method: getAccelerator
     *
     *
     *
     * 1. Look for the '~' in the string
     * 2. Return the character representing this key
     ***************************************************************************/
    private char getAccelerator(String label)
    {
        // With a tilde, takes the upper-cased character after it: "Save ~As" has the tilde at 5,
        // so the result is 'A'. With no tilde, indexOf gives -1 and charAt(0) yields the
        // upper-cased first character, e.g. "exit" gives 'E'. The catch is reached only when that
        // charAt fails, such as a trailing '~'; it then returns the raw first character, which is
        // not upper-cased.
        try
        {
            // search for the tilde character to denot an option
            int mnem = label.indexOf('~');
            
            // set the accelerator character based on the location of the tilde char
            return label.toUpperCase().charAt(mnem+1);
        }
        catch (Exception exc)
        {        	
        	// set the accelerator character to the first character in the string
            return label.charAt(0);
        }
    }

    /**
     * Give callers the three Software items that disableSoftwareBar turns off, so they can be
     * re-enabled one by one.
     */
    public JMenuItem getSoftwareBuildItem()
    {
        return buildAll;
    }

    public JMenuItem getSoftwareDeleteItem()
    {
        return softwareDelete;
    }

    public JMenuItem getSoftwareRemoveItem()
    {
        return removeAllBuilt;
    }

    /**
     * @return Preferences menu item from the File menu.
     */
    public JMenuItem getPreferencesItem()
    {
        return preferencesItem;
    }

    public JMenuItem getAddComputerItem()
    {
        return addComputerItem;
    }

    public JMenuItem getAddApplicationItem()
    {
        return addApplicationItem;
    }

    /**
     * @return Returns the softwareMenu.
     */
    private JMenu getSoftwareMenu()
    {
        return softwareMenu;
    }

    /**
     * @return Returns the computerMenu.
     */
    private JMenu getComputerMenu()
    {
        return computerMenu;
    }

    /**
     * @return Returns the helpMenu.
     */
    private JMenu getHelpMenu()
    {
        return helpMenu;
    }

    /**
     * @return Returns the groupMenu.
     */
    private JMenu getGroupMenu()
    {
        return groupMenu;
    }

    /**
     * @return Returns the createMenu.
     */
    private JMenu getCreateMenu()
    {
        return createMenu;
    }

    /**
     * @return Returns the fileMenu.
     */
    private JMenu getFileMenu()
    {
        return fileMenu;
    }

    /**
     * @return Returns the helpMenuItem.
     */
    private JMenuItem getHelpMenuItem()
    {
        return helpMenuItem;
    }

    /**
     * @param helpMenuItem The helpMenuItem to set.
     */
    private void setHelpMenuItem(JMenuItem helpMenuItem)
    {
        // Set once in createHelpMenu; the help item is reached through this accessor pair rather
        // than through the field directly.
        this.helpMenuItem = helpMenuItem;
    }

    /* (non-Javadoc)
     * @see javax.swing.event.PopupMenuListener#popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent)
     */
    public void popupMenuWillBecomeVisible(PopupMenuEvent p){
    	// For each top-level menu the popup's invoker is the JMenu that owns it, so opening a menu
    	// records that menu as the focus component in JSDTFocusManager.
    	JSDTFocusManager.setFocusComponent(((JPopupMenu) p.getSource()).getInvoker());
    }
    
    /* (non-Javadoc)
     * @see javax.swing.event.PopupMenuListener#popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent)
     */
    public void popupMenuWillBecomeInvisible(PopupMenuEvent p) {
    	//do nothing
    }
    
    /* (non-Javadoc)
     * @see javax.swing.event.PopupMenuListener#popupMenuCanceled(javax.swing.event.PopupMenuEvent)
     */
    public void popupMenuCanceled(PopupMenuEvent p) {
    	//do nothing
    }

    /**
     * Registers this object on the popup of each menu present on the bar at call time; the submenu
     * added later by addAddAppToSoftwareMenu is not a top-level menu and gets no listener.
     */
    private void addPopupListeners(){
		for(int i=0; i < getMenuBar().getMenuCount(); i++){
			getMenuBar().getMenu(i).getPopupMenu().addPopupMenuListener(this);
		}
    }
}
