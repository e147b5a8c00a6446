package com.ibm.jsdt.splitpane;

import com.ibm.jsdt.main.MainManager;

import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * The lower pane of the MainSplitPane: the computers, software and messages of the selected group,
 * one tab each.
 */
public class TabContainer extends JTabbedPane {

    private MachinesContainer machineContainer;

    public TabContainer(MainManager mgr) {
        addTab(mgr.getResourceString("Machines"), new JPanel());
        addTab(mgr.getResourceString("Software"), new JPanel());
        addTab(mgr.getResourceString("Messages"), new JPanel());
        getAccessibleContext().setAccessibleName(mgr.getResourceString("acc33"));
    }

    /**
     * Shows the containers of the given group, or empty tabs if there is none
     */
    public void updateContainer(Group group, MainManager mgr) {
        if (group == null) {
            setDefaultTabContainer();
        } else {
            machineContainer = group.getMachineContainer();
            setTabs(machineContainer, group.getSoftwarePanel(), group.getMessagePanel());
        }
    }

    public void setDefaultTabContainer() {
        machineContainer = null;
        setTabs(new JPanel(), new JPanel(), new JPanel());
    }

    private void setTabs(Component machines, Component software, Component messages) {
        int selected = getSelectedIndex();
        setComponentAt(0, machines);
        setComponentAt(1, software);
        setComponentAt(2, messages);
        setSelectedIndex(Math.max(0, selected));
    }

    public MachinesContainer getMachineContainer() {
        return machineContainer;
    }

    public MainSplitPane getParentMainSplitPane() {
        return (MainSplitPane) getParent();
    }
}
