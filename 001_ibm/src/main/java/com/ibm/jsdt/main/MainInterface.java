package com.ibm.jsdt.main;

import com.ibm.jsdt.common.ApplicationINI;
import com.ibm.jsdt.common.JSDTMainInterface;
import com.ibm.jsdt.common.JSDTOptionPane;
import com.ibm.jsdt.common.MultiLineLabel;
import com.ibm.jsdt.common.StatusArea;
import com.ibm.jsdt.productdef.Suite;
import com.ibm.jsdt.splitpane.Group;
import com.ibm.jsdt.splitpane.Groups;
import com.ibm.jsdt.splitpane.GroupsContainer;
import com.ibm.jsdt.splitpane.Machine;
import com.ibm.jsdt.splitpane.Main;
import com.ibm.jsdt.splitpane.SerializedGroup;
import com.ibm.jsdt.splitpane.SerializedMachine;
import com.ibm.jsdt.splitpane.SoftwareObject;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

/**
 * The main window of the application, holding the desktop, toolbar, menubar and status area.
 */
public class MainInterface extends JSDTMainInterface implements ComponentListener, InternalFrameListener {

    //JDesktopPane holding the internal frames
    private JDesktopPane desktop;

    private MainManagerToolbar toolbar;
    private MainManagerMenubar menubar;
    private MenuActionHandler menuHandler;

    private Hashtable windowList;
    private int framecount = 1;
    private int xOffset = 25, yOffset = 25;
    private StatusArea statusArea;
    // reference to the Main GUI 
    private Main mainWindow;

    private String serializedSuiteName;

    //The intermediate representations of a session
    private Suite suite;
    private SerializedSuite serializedSuite;

    private Groups groups;

    //Loading Dialog
    private LoaderDialog loadDialog = null;

    //Flag to indicate whether the message table should be fully populated
    private boolean populateMessageTable = false;

    /**
     * @param mgr com.ibm.jsdt.main.MainManager
     */
    public MainInterface(MainManager mgr) {
        // The manager is stored before the look and feel and the handlers are set up, since they
        // use this.mgr.
        this.mgr = mgr;

        DesktopUtilities.setLookAndFeel(getFrame());

        menuHandler = new MenuActionHandler(this.mgr);

        //Construct the menubar
        menubar = new MainManagerMenubar(menuHandler, this.mgr);

    }

    /**
     * Converts the groups in the serialized session into useable java collections
     */
    public void createGroupsFromConfig() {

        // Replaces any earlier Groups, so each call rebuilds the tree from the serialized suite
        // alone.
        setGroups(new Groups());
        Vector missingAddApps = new Vector();

        serializedSuite = this.getConfigurationManager().getSerializedSuite();

        Group newGroup;

        for (int i = 0; i < serializedSuite.getSerializedGroups().size(); i++) {
            SerializedGroup group = (SerializedGroup) serializedSuite.getSerializedGroups().elementAt(i);

            newGroup = new Group();

            newGroup.setLocale(group.getLocale());
            newGroup.setOS(group.getOS());
            newGroup.setGroupName(group.getGroupName());
            newGroup.setGroupDescription(group.getGroupDescription());

            // add software including add apps if the add-app resource zip exists in the current run time
            for (int softwareIndex = 0; softwareIndex < group.getSoftware().size(); softwareIndex++) {

                // Add-app software is kept only if its resource is present in this runtime. Each
                // missing product name is recorded once for a single report at the end.
                if (group.getProductModel(softwareIndex).getCategories().contains("AddAppCategory")) {
                    String addAppProductName = getAddAppProductName(group.getProductModel(softwareIndex).getDescription().getResourceName());

                    if (isAddAppAvailable(addAppProductName)) {
                        newGroup.addSoftware(new SoftwareObject(newGroup, group.getProductModel(softwareIndex)));
                    } else {
                        if (!missingAddApps.contains(addAppProductName)) {
                            missingAddApps.add(addAppProductName);
                        }
                    }
                } else {
                    newGroup.addSoftware(new SoftwareObject(newGroup, group.getProductModel(softwareIndex)));
                }
            }

            // add machines and their software including add apps if the add-app resource zip exists in the current run time
            for (int machineIndex = 0; machineIndex < group.getNumMachines(); machineIndex++) {
                SerializedMachine serializedMachine = (SerializedMachine) group.getMachines().elementAt(machineIndex);

                Machine newMachine = new Machine();

                newMachine.setHostName(serializedMachine.getHostName());
                newMachine.setMachineName(serializedMachine.getMachineName());
                newMachine.setMachineDescription(serializedMachine.getMachineDescription());
                // A machine takes its locale and OS from its group, not from its serialized
                // machine.
                newMachine.setLocale(group.getLocale());
                newMachine.setOS(group.getOS());                

                // A machine with null software is still added to the group, with no software.
                if (serializedMachine.getSoftware() != null) {

                    for (int machineSoftwareIndex = 0; machineSoftwareIndex < serializedMachine.getSoftware().size(); machineSoftwareIndex++) {

                        if (serializedMachine.getProductModel(machineSoftwareIndex).getCategories().contains("AddAppCategory")) {

                            String addAppProductName = getAddAppProductName(serializedMachine.getProductModel(machineSoftwareIndex).getDescription().getResourceName());

                            if (isAddAppAvailable(addAppProductName)) {
                                // create a software object and copy the specialized configuration flag from the serialized product model
                                SoftwareObject softwareObject = new SoftwareObject(newGroup, serializedMachine.getProductModel(machineSoftwareIndex));
                                softwareObject.setSpecialized(serializedMachine.getProductModel(machineSoftwareIndex).isSpecializedConfiguration());
                                newMachine.addSoftware(softwareObject);

                            } else {

                                if (!missingAddApps.contains(addAppProductName)) {
                                    missingAddApps.add(addAppProductName);
                                }
                            }
                        } else {
                            // create a software object and copy the specialized configuration flag from the serialized product model
                            SoftwareObject softwareObject = new SoftwareObject(newGroup, serializedMachine.getProductModel(machineSoftwareIndex));
                            softwareObject.setSpecialized(serializedMachine.getProductModel(machineSoftwareIndex).isSpecializedConfiguration());
                            newMachine.addSoftware(softwareObject);
                        }
                    }
                }

                newGroup.addMachine(newMachine);
            }
            getGroups().addGroup(newGroup);
        }

        // This may save the configuration or exit the process before the caller continues.
        reportInvalidAddApps(missingAddApps);
    }

    /**
     * Extract the product name in the product zip file name
     *
     * @param String productName: The product zip file name
     * @return String: The product name
     */
    private String getAddAppProductName(String productName) {
        String addAppProductName = null;

        try {
            //Dropping the part of the string up to the first dot
            addAppProductName = productName.substring(productName.indexOf(".") + 1);
            //Dropping the part of the string after the product name
            addAppProductName = addAppProductName.substring(0, addAppProductName.indexOf("."));
        } catch (Exception e) {
            // Every unparsable resource name maps to this one value, so several of them show as a
            // single "Unknown" entry in the missing list.
            addAppProductName = "Unknown";
        }

        return addAppProductName;
    }

    /**
     * Returns if the add-app resource zip for the product exists in the current run time
     *
     * @param String addAppProductName: The product name
     * @return boolean
     */
    private boolean isAddAppAvailable(String addAppProductName) {
        return getConfigurationManager().isAddAppAvailable(addAppProductName);
    }

    /**
     * Informs the user that the configuration has invalid add-app(s)
     *
     * @param Vector missingAddApps: A list of invalid add-app(s)
     */
    private void reportInvalidAddApps(Vector missingAddApps) {
        if (missingAddApps.size() > 0) {
            String addApps = new String();

            //Human-readable form of list of Add-apps
            for (int i = 0; i < missingAddApps.size(); i++) {
                addApps += missingAddApps.elementAt(i) + ", ";
            }

            //Trim the last comma
            addApps = addApps.substring(0, addApps.lastIndexOf(","));

            // Choice 0 saves the session as rebuilt, and the unavailable add-apps were skipped
            // when it was rebuilt, so they drop out of the saved configuration. Any other choice
            // ends the process with status 1.
            if (JSDTOptionPane.showOptionPane(getFrame(), new MultiLineLabel(getResourceString("Invalid add app in config", addApps + ":")), getResourceString("Missing Add App Resources"), new Dimension(400, 200), JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                //Save the session to not have these add-apps
                this.getConfigurationManager().saveConfiguration();
            } else {
                //Exit so the user can grab the missing add-apps
                System.exit(1);
            }
        }
    }

    /**
     * Builds and shows the main frame, running the LoaderDialog while loading.
     */
    public void show() {

        DesktopUtilities.updateToolTipFonts();

        // The progress bar lives in this dialog, so incrementProgressBar only works between here
        // and the point where loadDialog is set to null.
        loadDialog = new LoaderDialog(mgr, frame);

        // The window table and the desktop must exist before addInternalFrame is called below.
        windowList = new Hashtable(10);

        frame.setJMenuBar(this.getMenubar().getMenuBar());
        // Resize events can arrive from here on, before mainWindow exists. This is why
        // componentResized ignores failures.
        frame.addComponentListener(this);
        desktop = new JDesktopPane();
        frame.getContentPane().add(desktop, BorderLayout.CENTER);
        frame.setSize(this.getConfigurationManager().getPreferredSize());

        // Create a toolbar and pass ActionListener to it.
        toolbar = new MainManagerToolbar(getActionHandler(), mgr);

        // Add the toolbar in a scroll pane.
        JScrollPane jsp = new JScrollPane();

        DesktopUtilities.updateScrollBarSizes(jsp);

        jsp.getViewport().add(toolbar.getToolBar());
        frame.getContentPane().add(jsp, BorderLayout.NORTH);

        frame.setIconImage(Toolkit.getDefaultToolkit().getImage(this.getResourceManager().getSuiteIcon()));

        frame.addWindowListener(new WindowEventHandler(this));

        // Closing the window does nothing by itself. WindowEventHandler sends the close to the
        // exit action, so exit handling runs in one place.
        frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

        // The Status Area sits at the bottom of the screen.
        statusArea = new StatusArea();
        frame.getContentPane().add(statusArea.getStatusArea(), BorderLayout.SOUTH);

        frame.setLocation(this.getConfigurationManager().getPreferredLocation());

        //Start the loading process
        loadDialog.run();
        incrementProgressBar();

        frame.validate();
        frame.show();

        //Set the title bar of the window
        String title = mgr.getSuite().getDeployerTitle();
        // An empty deployer title falls back to the resource title.
        frame.setTitle(title.equals("") ? this.getResourceString("Title") : title);

        //Show the Network Builder (mainWindow)
        mainWindow = new Main(mgr);

        // Registered under its title, which removeInternalFrame later compares with the "Network
        // Builder" resource string.
        addInternalFrame(mainWindow.getInternalFrame());

        //Keep the reference to the main window
        setMainWindow(mainWindow);

        // After this point, incrementProgressBar fails because loadDialog is null.
        loadDialog.setComplete();

        loadDialog = null;

        mainWindow.setPreferredSize();

        toolbar.setInitialFocus();
    }

    /**
     * addInternalFrame - place an internal frame on the desktop If it's a new one,
     * add it to the hashtable.
     * @param intframe JInternalFrame to place on the desktop
     */
    public void addInternalFrame(JInternalFrame intframe) {

        // Get the name which is the key in the hashtable.
        String key = intframe.getTitle();
        // Check for the presence of the key in the hTable. If the key returns
        // a value, the frame exists.
        JInternalFrame intf = (JInternalFrame) windowList.get(key);
        if (intf == null) {
            windowList.put(key, intframe);
            // The listener routes internalFrameClosing to removeInternalFrame, which keeps the
            // table in step with the desktop.
            intframe.addInternalFrameListener(this);

            desktop.add(intframe);
            intframe.setVisible(true);
            try {
                // A vetoed selection is ignored; the frame stays shown but not selected.
                intframe.setSelected(true);
            } catch (Exception propex) {
            }

        } else {
            // A closed frame under the same title is replaced by the new one. An open one is only
            // reselected, and the frame passed in is not shown.
            if (intf.isClosed()) {
                windowList.put(key, intframe);
                desktop.add(intframe);
                intframe.setVisible(true);
                desktop.validate();
                intframe.addInternalFrameListener(this);
                try {
                    intframe.setSelected(true);
                } catch (Exception propex) {
                }
            } else // Otherwise select the existing frame
            {
                try {
                    intf.setSelected(true);
                } catch (Exception propex) {
                }
            }
        }
        return;
    }

    /**
     * removeInternalFrame - take the specified internal frame and remove it
     * also remove it from the hashtable
     * @param  frameToRemove JInternalFrame
     * @see    java.util.Hashtable
     */
    public void removeInternalFrame(JInternalFrame frameToRemove) {
        String key = frameToRemove.getTitle();
        // The frame disposed is the one in the table under this title, which may not be the
        // instance passed in.
        JInternalFrame intframe = (JInternalFrame) windowList.get(key);
        if (intframe != null) {
            windowList.remove(key);

            // Closing the Network Builder clears mainWindow. Callers of getMainWindow,
            // getGroupContainer and setActiveDesktop then see no main window.
            if (key.equals(this.getResourceString("Network Builder"))) {
                mainWindow = null;
            }
        }
        intframe.dispose();
    }

    /**
     * Enables the toolbar
     */
    public void enableToolbar() {
        toolbar.enableBar();

    }

    /**
     * Disables the toolbar
     */
    public void disableToolbar() {
        toolbar.disableBar();

    }

    /**
     * Enables all Group related menu items
     */
    public void enableGroupMenubar() {
        getMenubar().enableGroupBar();
    }

    /**
     * Disables all Group related menu items
     */
    public void disableGroupMenubar() {
        getMenubar().disableGroupBar();
    }

    /**
     * Enables all Software related menu items
     */
    public void enableSoftwareMenubar() {
        getMenubar().enableSoftwareBar();
    }

    /**
     * Disables all Software related menu items
     */
    public void disableSoftwareMenubar() {
        getMenubar().disableSoftwareBar();
    }

    /**
     * Enables all Computer related menu items
     */
    public void enableComputerMenubar() {
        getMenubar().enableComputerBar();
    }

    /**
     * Disables all Computer related menu items
     */
    public void disableComputerMenubar() {
        getMenubar().disableComputerBar();
    }

    /**
     * @see java.awt.event.ComponentListener
     */
    public void componentMoved(java.awt.event.ComponentEvent e) {
    }

    /**
     * @see java.awt.event.ComponentListener
     */
    public void componentHidden(java.awt.event.ComponentEvent e) {
    }

    /**
     * @see java.awt.event.ComponentListener
     */
    public void componentResized(java.awt.event.ComponentEvent e) {        
        try {
            mainWindow.setPreferredSize();
        } catch (Exception ex) {
            //Can get a NullPointerException if the resize event of the MainInterface frame
            //is called before MainWindow is created.  However this situation does not hurt the
            //application so it is being ignored to prevent the application from crashing 
            //on startup.
        }
    }

    /**
     * @see java.awt.event.ComponentListener
     */
    public void componentShown(java.awt.event.ComponentEvent e) {
    }

    /**
     * @see javax.swing.event.InternalFrameListener
     */
    public void internalFrameClosing(InternalFrameEvent e) {
        // Runs on every closing frame that addInternalFrame registered, before the frame is
        // closed.
        removeInternalFrame((JInternalFrame) e.getSource());
    }

    /**
     * @see javax.swing.event.InternalFrameListener
     */
    public void internalFrameClosed(InternalFrameEvent e) {
    }

    /**
     * @see javax.swing.event.InternalFrameListener
     */
    public void internalFrameOpened(InternalFrameEvent e) {
    }

    /**
     * @see javax.swing.event.InternalFrameListener
     */
    public void internalFrameIconified(InternalFrameEvent e) {
    }

    /**
     * @see javax.swing.event.InternalFrameListener
     */
    public void internalFrameDeiconified(InternalFrameEvent e) {
    }

    /**
     * @see javax.swing.event.InternalFrameListener
     */
    public void internalFrameActivated(InternalFrameEvent e) {
    }

    /**
     * @see javax.swing.event.InternalFrameListener
     */
    public void internalFrameDeactivated(InternalFrameEvent e) {
    }

    /**
 * A method for displaying information for the user.  This is a modal dialog
 *
 * @param text  The message for the user.
     */
    public void displayMessage(String text) {

        MultiLineLabel messageLabel = new MultiLineLabel(text);

        JSDTOptionPane.showMessageDialog(this.getFrame(), messageLabel, this.getResourceString("Title"), new Dimension(400, 200), JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Prompting fixed sized dialog
     */
    public int displayMessageAndPrompt(MultiLineLabel messageLabel, String title) {

        // Returns the index of the chosen option, which reportInvalidAddApps treats as "continue"
        // when it is 0.
        return JSDTOptionPane.showOptionPane(getFrame(), messageLabel, title, new Dimension(400, 200), JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION);
    }

    /**
     * Increments the load dialog's progress bar
     */
    public void incrementProgressBar() {
        // Valid only while the loading dialog exists during show().
        loadDialog.incrementProgressBar();
    }


    /**
     * Returns the Main Menubar associated with the JDesktopPane.
     * @return MainManagerMenubar
     */
    public MainManagerMenubar getMenubar() {
        return menubar;
    }

    /**
     * @return ApplicationINI
     */
    public ApplicationINI getApplicationINI() {
        return getConfigurationManager().getApplicationINI();
    }

    /** 
     * Returns the menu action handler
     * @return MenuActionHandler
     */
    public MenuActionHandler getActionHandler() {
        return menuHandler;
    }

    /**
     * Returns the toolbar
     * @return MainManagerToolbar
     */
    public MainManagerToolbar getToolbar() {
        return toolbar;
    }

    /**
     * Returns the desktop JDesktopPane
     * @return JDesktopPane
     */
    public JDesktopPane getDesktop() {
        return desktop;
    }

    /**
     * Returns the main window
     * @return Main
     */
    public Main getMainWindow() {
        return mainWindow;
    }

    /**
     * Sets the main window to point to the window created
     * @param Main
     */
    public void setMainWindow(Main mainWindow) {
        this.mainWindow = mainWindow;
    }

    /**
     * Returns the reference to groups container of Main
     * @return GroupsContainer
     */
    public GroupsContainer getGroupContainer() {
        // Fails once the Network Builder frame has been closed, because mainWindow is then null.
        return getMainWindow().getGroupContainer();
    }

    /**
     * Returns the status area of the mainframe
     * @return StatusArea
     */
    public StatusArea getStatusArea() {
        return statusArea;
    }

    /**
     * Determines whether the message table should be fully populated on iteration through the tree
     * @return boolean
     */
    public boolean getPopulateMessageTable() {
        return populateMessageTable;
    }

    /**
     * Sets whether the message table should be fully populated on iteration through the tree
     * @param boolean
     */
    public void setPopulateMessageTable(boolean value) {
        populateMessageTable = value;
    }

    /**
     * Enables or disables the desktop and menubars
     * @param boolean replicating
     */
    public void setActiveDesktop(boolean replicating) {
        mainWindow.setActiveDesktop(replicating);
    }

    /**
     * Returns the Groups object representing the groups node of the tree.
     * @return Groups
     */
    public Groups getGroups() {
        return groups;
    }

    /**
     * Sets the Groups collection for the tree
     * @param Groups groups
     */
    public void setGroups(Groups groups) {
        this.groups = groups;
    }


    static class WindowEventHandler extends WindowAdapter {

        private final MainInterface mainInterface;

        WindowEventHandler(MainInterface mi) {
            this.mainInterface = mi;
        }

        public void windowClosing(WindowEvent e) {
            // The close is passed on with a null event, so the exit handler must not depend on its
            // argument.
            this.mainInterface.getActionHandler().exitActionHandler(null);
        }

    }
}
