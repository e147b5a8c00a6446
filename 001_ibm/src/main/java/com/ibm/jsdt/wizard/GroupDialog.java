/*
 * Edits the name and description of an existing group in a GeneralDialog whose content is the
 * shared group panel from Panels. The constructor copies the group's values into that panel and
 * shows the modal dialog, so the constructor returns only after the dialog closes. The dialog's
 * buttons call actionPerformed, which checks the entered name, writes it back to the group on Ok
 * and then disposes the dialog. actionValue records whether the edit ended with Ok.
 */
package com.ibm.jsdt.wizard;

import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.splitpane.Group;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JOptionPane;

/**
 * This dialog is for editing the tab at the group level, edit properties panel.
 */
public class GroupDialog implements ActionListener, WindowListener {
    private final static String copyright = "(C) Copyright Sample Vendor 1999, 2004. ";
    private GeneralDialog dialog; 
    private Group group;
    private boolean actionValue = true;
    private String currentName;

    public GroupDialog(Group group) {
        this.group = group;

        this.dialog = new GeneralDialog(MainManager.getMainManager(), this);
        this.dialog.getScrollPane().setViewportView(
                Panels.getGroupPanel1(MainManager.getMainManager().getResourceString("Edit Group Properties"), null)); 
        this.dialog.getDialog().addWindowListener(this);
        
        if (this.group.getGroupName() != null) {
            this.dialog.getDialog().setTitle(MainManager.getMainManager().getResourceString("Group_Title", this.group.getGroupName()));
        }
        else
            this.dialog.getDialog().setTitle(MainManager.getMainManager().getResourceString("Group_Title_No_Name"));
        
        // Panels holds one shared set of fields, so they are loaded from this group before the
        // dialog is shown. On Ok only the name and description are written back. The two combo box
        // states are set to false here, while the group wizard sets them to true.
        Panels.setSelectedOS(this.group.getOS());
        Panels.setSelectedLocale(this.group.getLocale());      
        Panels.setGroupName(this.group.getGroupName());
        Panels.setGroupDescription(this.group.getGroupDescription());
        Panels.enableGroupName(true);
        Panels.setStateComboBox1(false);
        Panels.setStateComboBox2(false);
        // Kept so that Ok accepts the group's own name, left unchanged, even when the name check
        // rejects it.
        currentName = this.group.getGroupName();
        this.dialog.setVisible();
    }

    /**
     * ActionListener
     */
    public void actionPerformed(ActionEvent e) {
        MainManager mm = MainManager.getMainManager();
        String cmd = e.getActionCommand();
        if (cmd.equals("Ok")) { //$NON-NLS-1$
                      
           if (Panels.getGroupName() == null) {          
               mm.beep();
               JOptionPane.showConfirmDialog(mm.getFrame(), mm.getResourceString("All fields required"), mm.getResourceString("Error in Configuration"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE);
               return;
           }
           // For example, a group named Lab saved again as Lab gets past the second condition even
           // if isGroupNameValid fails. A rename to a name that fails the check shows the error
           // and leaves the dialog open.
           if ((!mm.getMainInterface().getGroups().isGroupNameValid(Panels.getGroupName())) && (!Panels.getGroupName().equals(currentName))) {
               mm.beep();
               JOptionPane.showConfirmDialog(mm.getFrame(), mm.getResourceString("re-enter GroupName"), mm.getResourceString("Error in Configuration"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE);
               return;
           }
           

           group.setGroupName(Panels.getGroupName());
           group.setGroupDescription(Panels.getGroupDescription());
           group.setGroupNormalTooltip();

        } else if (cmd.equals("Help")) { //$NON-NLS-1$
            // Help returns before destroyDialog, so the dialog stays open.
            return;

        } else { //Cancel
            actionValue = false;
        }

        this.dialog.destroyDialog();

    }

    /**
     * returns false if cancel was clicked or the window was closed
     */
    public boolean isActionValueCancel() {
        return actionValue;
    }

    /**
     * WindowListener
     */
    public void windowActivated(WindowEvent e) {
    }

    /**
     * WindowListener
     */
    public void windowClosed(WindowEvent e) {
    }

    /**
     * WindowListener
     */
    public void windowClosing(WindowEvent e) {
        // Closing the window from its frame counts as a cancel, so isActionValueCancel returns
        // false, just as it does for the Cancel button.
        actionValue = false;
    }

    /**
     * WindowListener
     */
    public void windowDeactivated(WindowEvent e) {
    }

    /**
     * WindowListener
     */
    public void windowDeiconified(WindowEvent e) {
    }

    /**
     * WindowListener
     */
    public void windowIconified(WindowEvent e) {
    }

    /**
     * WindowListener
     */
    public void windowOpened(WindowEvent e) {
    }
}
