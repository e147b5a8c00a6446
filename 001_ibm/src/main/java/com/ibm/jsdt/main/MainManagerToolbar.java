/*
 * Builds a fixed, borderless Swing toolbar with four icon buttons (add group, add machine,
 * software, install), taking their text, tooltips and icons from the MainManager. Clicks and the
 * Enter key both send an ActionEvent to the single listener passed to the constructor, which tells
 * the buttons apart by action command. The install button is reused: the make* methods swap its
 * label, icons and command, and setButton4 picks install or stop from the selected group's state.
 * Enable and disable calls swap tooltips with icon descriptions, while the mouse and focus
 * callbacks set the frame cursor and record focus.
 */
package com.ibm.jsdt.main;

import com.ibm.jsdt.splitpane.GroupObject;
import com.ibm.jsdt.splitpane.GroupsContainer;

import java.awt.Cursor;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

/**
 * This class manages the toolbar on the main interface.
 *
 */
public class MainManagerToolbar implements java.awt.event.MouseListener, java.awt.event.FocusListener {

    private static final String copyright = "(C) Copyright IBM Corporation 1999, 2003. ";

    /**
     * The main toolbar we return
     */
    private JToolBar toolbar;

    /**
     * The toolbar will basically be a delegate of the calling class.
     */
    ActionListener listener;

    /**
     * The button to add a group.
     */
    JButton addGroupButton;

    /**
     * The button to add a machine.
     */
    JButton addMachineButton;

    /**
     * The button to add software.
     */
    JButton softwareButton;

    /**
     * The button for install.
     */
    JButton installButton;

    /**
     * Supplies every label, tooltip and icon, plus the main frame and group container used by the
     * cursor and setButton4 code; the constructor dereferences it right away, so it cannot be
     * null.
     */
    private MainManager mgr;

    /**
     * Builds the toolbar and its buttons.
     * @param listener ActionListener - the module we are calling to handle these
     */
    public MainManagerToolbar(ActionListener listener, MainManager mgr)
    {
        super();
        this.mgr = mgr;
        this.listener = listener;

        toolbar = new JToolBar();
        toolbar.setMargin(new Insets(5, 5, 5, 5));
        toolbar.setFloatable(false);
        toolbar.setBorderPainted(false);


        //add button for toolbar
        addGroupButton = new JButton(this.mgr.getResourceString("button1"));
        // Only this button gets an explicit tooltip; enableButton1 and disableButton1 change just
        // the enabled flag, so this text stays for the life of the toolbar.
        addGroupButton.setToolTipText(this.mgr.getResourceString("tipButton1"));
        // The label and tooltip go to getImageIcon with the file name; the other buttons later
        // read their tooltips back from their icons' accessible descriptions, so what these calls
        // store decides those tooltips.
        addGroupButton.setIcon(this.mgr.getImageIcon("AddGroup.gif", addGroupButton.getText(),
                                             addGroupButton.getToolTipText()));
        addGroupButton.setRolloverIcon(this.mgr.getImageIcon("AddGroupOver.gif", addGroupButton.getText(),
                                                     addGroupButton.getToolTipText()));
        addGroupButton.setHorizontalTextPosition(SwingConstants.CENTER);
        addGroupButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        addGroupButton.addMouseListener(this);
        addGroupButton.setBorderPainted(false);
        addGroupButton.addActionListener(listener);
        addGroupButton.setActionCommand("addGroup");
        addGroupButton.addFocusListener(this);
        // Enter is mapped by hand: a synthetic ACTION_PERFORMED event with this button as source
        // and its action command goes straight to the listener, so the handler cannot tell it from
        // a click. The captured listener is the constructor parameter, the same object stored in
        // the field.
        addGroupButton.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.VK_ENTER) {
                    listener.actionPerformed(new ActionEvent(addGroupButton,
                                                             ActionEvent.ACTION_PERFORMED,
                                                             addGroupButton.getActionCommand()));
                }
            }
        });

        //add button for toolbar
        addMachineButton = new JButton(this.mgr.getResourceString("button2"));
        // No setToolTipText call here: the first tooltip comes from disableBar at the end of the
        // constructor, which reads it from the disabled icon below.
        addMachineButton.setIcon(this.mgr.getImageIcon("AddtoGroup.gif", addMachineButton.getText(),
                                              this.mgr.getResourceString("tipButton2")));
        addMachineButton.setRolloverIcon(this.mgr.getImageIcon("AddtoGroupOver.gif", addMachineButton.getText(),
                                                       this.mgr.getResourceString("tipButton2")));
        // disableButton2 casts this icon to ImageIcon and reads its description, so it has to be
        // set before disableBar runs.
        addMachineButton.setDisabledIcon(this.mgr.getImageIcon("AddtoGroupDisabled.gif", addMachineButton.getText(),
                                                       this.mgr.getResourceString("tipButton23Disabled")));
        addMachineButton.setHorizontalTextPosition(SwingConstants.CENTER);
        addMachineButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        addMachineButton.addMouseListener(this);
        addMachineButton.setBorderPainted(false);
        addMachineButton.addActionListener(listener);
        addMachineButton.setActionCommand("addMachine");
        addMachineButton.addFocusListener(this);
        addMachineButton.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.VK_ENTER) {
                    listener.actionPerformed(new ActionEvent(addMachineButton,
                                                             ActionEvent.ACTION_PERFORMED,
                                                             addMachineButton.getActionCommand()));
                }
            }
        });

        //add software button to toolbar
        softwareButton = new JButton(this.mgr.getResourceString("button3"));
        softwareButton.setIcon(this.mgr.getImageIcon("AddApplications.gif", softwareButton.getText(),
                                      this.mgr.getResourceString("tipButton3")));
        softwareButton.setRolloverIcon(this.mgr.getImageIcon("AddApplicationsOver.gif", softwareButton.getText(),
                                         this.mgr.getResourceString("tipButton3")));
        // Uses the same tipButton23Disabled resource as the add-machine button's disabled icon.
        softwareButton.setDisabledIcon(this.mgr.getImageIcon("AddApplicationsDisabled.gif", softwareButton.getText(),
                                        this.mgr.getResourceString("tipButton23Disabled")));
        softwareButton.setHorizontalTextPosition(SwingConstants.CENTER);
        softwareButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        softwareButton.addMouseListener(this);
        softwareButton.setBorderPainted(false);
        softwareButton.addActionListener(listener);
        softwareButton.setActionCommand("software");
        softwareButton.addFocusListener(this);
        softwareButton.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.VK_ENTER) {
                    listener.actionPerformed(new ActionEvent(softwareButton,
                                                             ActionEvent.ACTION_PERFORMED,
                                                             softwareButton.getActionCommand()));
                }
            }
        });

        //add the install button to the toolbar
        installButton = new JButton();

        // Must run before the next line: it gives the button the text that the disabled-icon call
        // reads, and its first action command, groupInstall.
        makeInstallGroupButton(); //make starting button the group install

        installButton.setDisabledIcon(this.mgr.getImageIcon("InstallDisabled.gif", installButton.getText(),
                                          this.mgr.getResourceString("tipButton4Disabled")));
        installButton.setHorizontalTextPosition(SwingConstants.CENTER);
        installButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        installButton.addMouseListener(this);
        installButton.setBorderPainted(false);
        // Clicks send whatever command the last make* call set, and the Enter handler below reads
        // getActionCommand at key time, so both follow the current mode.
        installButton.addActionListener(listener);
        installButton.addFocusListener(this);
        installButton.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.VK_ENTER) {
                    listener.actionPerformed(new ActionEvent(installButton,
                                                             ActionEvent.ACTION_PERFORMED,
                                                             installButton.getActionCommand()));
                }
            }
        });

        // Two separators between neighbours widen the gap; the add order here is the left-to-right
        // order on the horizontal toolbar.
        toolbar.add(addGroupButton);
        toolbar.addSeparator();
        toolbar.addSeparator();

        toolbar.add(addMachineButton);
        toolbar.addSeparator();
        toolbar.addSeparator();

        toolbar.add(softwareButton);
        toolbar.addSeparator();
        toolbar.addSeparator();

        toolbar.add(installButton);

        // Starts with add machine and software disabled, which also gives them their first
        // tooltips; add group and install stay enabled.
        disableBar();
    }

    /**
     * Gets the toolbar
     * @return JToolBar
     */
    public JToolBar getToolBar()
    {
        return toolbar;
    }

    /**
     * Touches only buttons 2 and 3; the install button is handled through setButton4 and
     * disableButton4.
     */
    public void disableBar()
    {
        disableButton2();
        disableButton3();
    }

    public void enableBar()
    {
        enableButton2();
        enableButton3();
    }

    public void mousePressed(java.awt.event.MouseEvent event) {}

    public void mouseReleased(java.awt.event.MouseEvent event) {}

    public void mouseEntered(java.awt.event.MouseEvent event)
    {
        // The cast holds because this listener is added only to the four JButtons above. A
        // disabled button leaves the cursor alone, and an existing wait cursor is kept so busy
        // feedback is not replaced by the hand.
        if (((JButton)event.getSource()).isEnabled())
        {
            JFrame f = this.mgr.getMainInterface().getFrame();
            if (f.getCursor().getType() == Cursor.WAIT_CURSOR)
            {
                //don't change anything;
            }
            else
            {
                f.setCursor(new Cursor(Cursor.HAND_CURSOR));
            }
        }
    }

    public void mouseExited(java.awt.event.MouseEvent event)
    {
        JFrame f = this.mgr.getMainInterface().getFrame();
        // Only the hand cursor set on entry is reset; a wait cursor on the frame is left in place.
        if (f.getCursor().getType() == Cursor.HAND_CURSOR)
            f.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    public void mouseClicked(java.awt.event.MouseEvent event) {}

    /**
     * Switches the shared install button to per-machine mode with command computerInstall, leaving
     * the enabled flag as it is; the tooltip is reset from tipButton5.
     */
    public void makeInstallMachineButton()
    {
        installButton.setText(this.mgr.getResourceString("button6"));
        installButton.setToolTipText(this.mgr.getResourceString("tipButton5"));
        installButton.setIcon(this.mgr.getImageIcon("ComputerInstall.gif", installButton.getText(),
                                      installButton.getToolTipText()));
        installButton.setRolloverIcon(this.mgr.getImageIcon("ComputerInstallOver.gif", installButton.getText(),
                                         installButton.getToolTipText()));
        installButton.setActionCommand("computerInstall");
    }

    /**
     * The default mode, set by the constructor and by setButton4 when the selected group is not
     * installing.
     */
    public void makeInstallGroupButton()
    {
        installButton.setText(this.mgr.getResourceString("button4"));
        installButton.setToolTipText(this.mgr.getResourceString("tipButton4"));
        installButton.setIcon(this.mgr.getImageIcon("Install.gif", installButton.getText(),
                                      installButton.getToolTipText()));
        installButton.setRolloverIcon(this.mgr.getImageIcon("InstallOver.gif", installButton.getText(),
                                         installButton.getToolTipText()));
        installButton.setActionCommand("groupInstall");
    }

    //stop install versions of makeInstall*
    public void makeStopGroupInstallButton()
    {
        // Both stop variants use the same text, tooltip and icons, so only the command,
        // stopGroupInstall here or stopMachineInstall below, lets the listener tell them apart.
        installButton.setText(this.mgr.getResourceString("button5"));
        installButton.setToolTipText(this.mgr.getResourceString("tipButton6"));
        installButton.setIcon(this.mgr.getImageIcon("StopInstallEnabled.gif", installButton.getText(),
                                      installButton.getToolTipText()));
        installButton.setRolloverIcon(this.mgr.getImageIcon("StopInstall.gif", installButton.getText(),
                                         installButton.getToolTipText()));
        installButton.setActionCommand("stopGroupInstall");
    }

    public void makeStopMachineInstallButton()
    {
        installButton.setText(this.mgr.getResourceString("button5"));
        installButton.setToolTipText(this.mgr.getResourceString("tipButton6"));
        installButton.setIcon(this.mgr.getImageIcon("StopInstallEnabled.gif", installButton.getText(),
                                      installButton.getToolTipText()));
        installButton.setRolloverIcon(this.mgr.getImageIcon("StopInstall.gif", installButton.getText(),
                                         installButton.getToolTipText()));
        installButton.setActionCommand("stopMachineInstall");
    }

    public JButton getInstallButton()
    {
        return installButton;
    }

    /**
     * The tooltip comes from the current normal icon's accessible description, so it matches
     * whichever make* call last set the icon; that text is then stored back as the icon's
     * description.
     */
    public void enableButton4()
    {
        installButton.setEnabled(true);
        installButton.setToolTipText(((ImageIcon)installButton.getIcon()).getAccessibleContext().getAccessibleDescription());
        ((ImageIcon)installButton.getIcon()).setDescription(installButton.getToolTipText());
    }

    public void disableButton4()
    {
        installButton.setEnabled(false);
        // The disabled tooltip comes from the disabled icon set in the constructor. That text is
        // written back as the disabled icon's description; the normal icon keeps its own.
        installButton.setToolTipText(((ImageIcon)installButton.getDisabledIcon()).getAccessibleContext().getAccessibleDescription());
        ((ImageIcon)installButton.getDisabledIcon()).setDescription(installButton.getToolTipText());
    }

    public void enableButton3()
    {
        softwareButton.setEnabled(true);
        softwareButton.setToolTipText(((ImageIcon)softwareButton.getIcon()).getAccessibleContext().getAccessibleDescription());
        ((ImageIcon)softwareButton.getIcon()).setDescription(softwareButton.getToolTipText());
    }

    public void disableButton3()
    {
        softwareButton.setEnabled(false);
        softwareButton.setToolTipText(((ImageIcon)softwareButton.getDisabledIcon()).getAccessibleContext().getAccessibleDescription());
        ((ImageIcon)softwareButton.getDisabledIcon()).setDescription(softwareButton.getToolTipText());
    }

    public void enableButton1()
    {
        addGroupButton.setEnabled(true);
    }

    public void disableButton1()
    {
        addGroupButton.setEnabled(false);
    }

    public void enableButton2()
    {
        addMachineButton.setEnabled(true);
        addMachineButton.setToolTipText(((ImageIcon)addMachineButton.getIcon()).getAccessibleContext().getAccessibleDescription());
        ((ImageIcon)addMachineButton.getIcon()).setDescription(addMachineButton.getToolTipText());
    }

    public void disableButton2()
    {
        addMachineButton.setEnabled(false);
        // Same swap as disableButton4: the disabled icon's description becomes the tooltip and is
        // written back onto the disabled icon. Any button that uses this pattern needs a disabled
        // ImageIcon set.
        addMachineButton.setToolTipText(((ImageIcon)addMachineButton.getDisabledIcon()).getAccessibleContext().getAccessibleDescription());
        ((ImageIcon)addMachineButton.getDisabledIcon()).setDescription(addMachineButton.getToolTipText());
    }

    //changes button 4 depending on the install state of the selected group
    public void setButton4() {
        // Any exception on the way, such as a null container or group, or node data that is not a
        // GroupObject, is caught and dropped, and the method returns quietly.
        try
        {
            GroupsContainer groupContainer = this.mgr.getMainInterface().getGroupContainer();

            // The test uses the content pane's selected node, but the state is read from
            // getLastSelectedGroup, so the choice depends on both referring to the same group.
            if (groupContainer.getContainer().getContentPane().getSelectedNode() != null)
            {
                // Example: a selected group in state INSTALLING turns the button into stop with
                // command stopGroupInstall, and any other state gives the group install button.
                // Only the label, icons and command change here; enabling is left to
                // enableButton4.
                if ((((GroupObject)groupContainer.getLastSelectedGroup().getNode().getData())).getState() == GroupObject.INSTALLING)
                {
                    //group is installing, so offer to stop it
                    makeStopGroupInstallButton();
                }
                else
                {
                    //otherwise show the group install button
                    makeInstallGroupButton();
                }
            }
            else
            {
                //nothing is selected
                disableButton4(); //so disable button 4
            }
        }
        catch(Exception e)
        {
            //ignored
        }
    }

    /**
     * If focus gained, do some record keeping.
     * @param event
     */
    public void focusGained(FocusEvent event)
    {
        // Records each toolbar button with JSDTFocusManager as it gains focus, the same record
        // that setInitialFocus writes for the add-group button.
        JSDTFocusManager.setFocusComponent(event.getComponent());
    }

    /**
     * Do Nothing.
     * @param event
     */
    public void focusLost(FocusEvent event)
    {
    }

    /**
     * Sets the initial focus on the first component.
     */
    public void setInitialFocus()
    {
        // Overwrites whatever focusGained last recorded with the add-group button before
        // resetFocus is called.
        JSDTFocusManager.setFocusComponent(this.addGroupButton);
        JSDTFocusManager.resetFocus();
    }


}
