/*
 * Builds a tabbed pane of details for one machine: a machine information tab, a software tab, and
 * a messages tab that is added only when installation messages exist, with each panel supplied by
 * Panels. It reports fixed insets and is not focusable until it receives a key press; after that
 * isFocusable returns true, because nothing resets the flag. Key events are passed on to the
 * superclass handlers.
 */
package com.ibm.jsdt.wizard;

import com.ibm.jsdt.common.JSDTTabbedPane;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.splitpane.Machine;
import com.ibm.jsdt.splitpane.MachineObject;

import java.awt.Insets;

import javax.swing.JPanel;

public class MachineDetailsTabbedPane extends JSDTTabbedPane
implements java.awt.event.KeyListener {

    /**Copyright notices.*/
    private static final String copyright =
    "(C) Copyright Example Vendor 1999, 2003. ";

    private Machine machine;

    /**
     * Starts false and is set true only in keyPressed.
     */
    private boolean focusable = false;


    /**
     * Class constructor.
     */
    public MachineDetailsTabbedPane(Machine m, boolean instMessagesExist) {

        machine = m;

        JPanel machinePanel = new JPanel();
        machinePanel.setBackground(java.awt.SystemColor.window);

        // The information panel is built with a null second argument and the tab gets no tooltip.
        this.addTab(MainManager.getMainManager().getResourceString("Machine Information"), null, Panels.getMachinePanel(
                MainManager.getMainManager().getResourceString("Edit Machine Properties"), null), null);
        this.addTab(MainManager.getMainManager().getResourceString("Software"),null,Panels.getMachineSoftwarePanel(machine),
                MainManager.getMainManager().getResourceString("List Machine Software"));
        // The pane therefore has two tabs, or three when messages exist. The messages tab needs
        // the machine's node data to be a MachineObject, since its group is read through that
        // cast.
        if (instMessagesExist)
            this.addTab(MainManager.getMainManager().getResourceString("Messages"),null,Panels.getMachineStatusPanel(machine, ((MachineObject)machine.getNode().getData()).getGroup()),
                        MainManager.getMainManager().getResourceString("Messages from Computer"));

    }

public Insets getInsets(){
    // Top 3, left 3, bottom 5, right 3; a new Insets is built on each call.
    return (new Insets(3,3,5,3));
  }


    /**
     * Focusable only after a key has been pressed
     */
   public boolean isFocusable(){
       return focusable;
   }


    /**
     * Override of KeyListener interface method
     */
public void keyPressed(java.awt.event.KeyEvent e) {
    super.keyPressed(e);
    // The flag is set after the superclass has handled the key.
    focusable = true;
}


    /**
     * Override of KeyListener interface method
     */
public void keyReleased(java.awt.event.KeyEvent e) {
    super.keyReleased(e);
}


    /**
     * Override of KeyListener interface method
     */
public void keyTyped(java.awt.event.KeyEvent e) {
    super.keyTyped(e);
}


}
