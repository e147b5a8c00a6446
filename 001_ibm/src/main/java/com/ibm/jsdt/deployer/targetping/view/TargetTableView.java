/*
 * A modal dialog, owned by the main frame, that lists target computers in a TargetDataTable inside
 * a bordered scroll pane, with Help and OK buttons beneath it. The constructor builds the table
 * from the controller and wires F3 to F6 on the table to the deployer wizard controller. It then
 * lays out the content pane and sizes the dialog to the wizard width and the controller's
 * preferred height. A wait cursor goes up when the window opens and stays until done() resets it
 * and repaints the table. Both the OK button and the window's close control end in windowClosing,
 * which ends the controller session and disposes the dialog.
 */
package com.ibm.jsdt.deployer.targetping.view;

import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.deployer.DeployerWizardController;
import com.ibm.jsdt.deployer.LookAndFeelUtils;
import com.ibm.jsdt.deployer.targetping.controller.TargetController;
import com.ibm.jsdt.main.DesktopUtilities;
import com.ibm.jsdt.main.MainManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

public class TargetTableView extends JDialog {

    private static final String copyright = "(C) Copyright IBM Corporation 2005."; //$NON-NLS-1$
    
    public static final int MINIMUM_HEIGHT = 150;
    public static final int MAXIMUM_HEIGHT = 500;
    public static final int PREFERRED_ROW_HEIGHT = 30;
    public static final int DIALOG_WIDTH = 800;

    private JButton closeButton;

    private JButton helpButton;
    
    private JPanel buttonPanel;

    private JScrollPane tableScrollPane;

    private TargetController controller;
    
    private TargetDataTable targetDataTable;
    
    private static final String DISPLAY_CONTEXT_HELP_KEY = "DISPLAY_CONTEXT_HELP_TARGET_PING"; //$NON-NLS-1$
    
    public TargetTableView(TargetController controller) {
        // The third argument, true, makes the dialog modal, so showing it blocks input to the
        // owning frame until it is disposed.
        super(MainManager.getMainManager().getFrame(), ResourceStringManager.getResourceString("Target Computer Data", ResourceStringManager.mainManagerNLS()), true); //$NON-NLS-1$
        // The controller is stored first because the table is built from getController(); swapping
        // these two lines would hand the table null.
        setController(controller);
        setTargetDataTable(new TargetDataTable(getController()));
        final DeployerWizardController wc = MainManager.getMainManager().getDeployerManager().getDeployerWizardController();
        
        // F3 and F4 call changeColumnSize with true and false, and F5 and F6 call
        // moveColumnLocation with true and false; each call passes the table as the event source.
        this.targetDataTable.addKeyListener(new KeyAdapter() {
            public void keyPressed(final KeyEvent ke) {
                if (ke.getKeyCode() == KeyEvent.VK_F3) {
                    wc.changeColumnSize(ke.getSource(), true);
                }
                if (ke.getKeyCode() == KeyEvent.VK_F4) {
                    wc.changeColumnSize(ke.getSource(), false);
                }
                if (ke.getKeyCode() == KeyEvent.VK_F5) {
                    wc.moveColumnLocation(ke.getSource(), true);
                }
                if (ke.getKeyCode() == KeyEvent.VK_F6) {
                    wc.moveColumnLocation(ke.getSource(), false);
                }
            }
        });
        
        
        // set the background and the layout
        LookAndFeelUtils.initializeBackgroundColor(this);
        this.getContentPane().setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
        // The 5-pixel vertical gap separates the scroll pane from the button panel, while the
        // struts pad the top by 5 pixels and each side by 10.
        this.getContentPane().setLayout(new BorderLayout(0, 5));
        this.getContentPane().add(getScrollPane(), BorderLayout.CENTER);
        this.getContentPane().add(getButtonPanel(), BorderLayout.SOUTH);
        this.getContentPane().add(Box.createVerticalStrut(5), BorderLayout.NORTH);
        this.getContentPane().add(Box.createHorizontalStrut(10), BorderLayout.WEST);
        this.getContentPane().add(Box.createHorizontalStrut(10), BorderLayout.EAST);

        // The width comes from the wizard size, not DIALOG_WIDTH, and the controller must already
        // be set because it supplies the height.
        this.setSize(LookAndFeelUtils.TOTAL_WIZARD_SIZE.width, this.controller.getPreferredDialogHeight());
        // Centering reads the current size, so it has to follow setSize.
        this.setLocation(LookAndFeelUtils.getCenterPoint(this.getSize()));

        addWindowListener(new WindowAdapter() {

            /**
             * Set the wait cursor when the dialog opens.
             */
            public void windowOpened( WindowEvent we ) {
                // This cursor remains until done() restores the default one.
                TargetTableView.this.setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ));
            }

            /**
             * Cleanup due to the dialog's close button or close X
             */
            public void windowClosing(WindowEvent we) {
                // The session is ended before dispose so the controller is notified while the
                // dialog still exists.
                getController().endSession();
                TargetTableView.this.dispose();
            }            
        });                
        
        
    }
    
    /**
     * Queues on the event dispatch thread a layout like the constructor's, but using DIALOG_WIDTH
     * and without the border struts; the lazy getters return the same cached components.
     */
    private void init() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                getContentPane().setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
                getContentPane().setLayout(new BorderLayout(0, 5));
                getContentPane().add(getScrollPane(), BorderLayout.CENTER);
                getContentPane().add(getButtonPanel(), BorderLayout.SOUTH);

                setSize(DIALOG_WIDTH, controller.getPreferredDialogHeight());
                setLocation(LookAndFeelUtils.getCenterPoint(getSize()));
            }
        });
    }
    
    private void closeWindow() {
        // Sending a synthetic WINDOW_CLOSING through processWindowEvent makes the OK button reach
        // the same windowClosing cleanup as the close control.
        processWindowEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
    }
       
    private JPanel getButtonPanel() {
        // Built once and cached, with Help at the west edge and OK at the east edge.
        if (buttonPanel == null) {
            buttonPanel = new JPanel();
            buttonPanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
            buttonPanel.setLayout(new BorderLayout());
            buttonPanel.add(getHelpButton(), BorderLayout.WEST);
            buttonPanel.add(getCloseButton(), BorderLayout.EAST);
        }
        
        return buttonPanel;
    }

    /**
     * Gets the close Button
     */
    private JButton getCloseButton() {
        if (closeButton == null) {
            closeButton = new JButton(MainManager.getMainManager().getResourceString("Ok"));
            closeButton.addActionListener(new ActionListener() {
                public void actionPerformed ( ActionEvent event ) {
                    closeWindow();
                }
            });
            closeButton.getAccessibleContext().setAccessibleName(MainManager.getMainManager().getResourceString("Ok"));
            closeButton.setEnabled(true);
        }
        return closeButton;
    }
    
    /**
     * Gets the help Button
     */
    private JButton getHelpButton() {
        if (helpButton == null) {
            helpButton = new JButton(MainManager.getMainManager().getResourceString("Help"));
            helpButton.addActionListener(new ActionListener() {
                public void actionPerformed ( ActionEvent event ) {
                    // This is the same help call that the F1 binding in getScrollPane makes.
                    MainManager.getMainManager().getDeployerManager().getDeployerWizardController().displayHelp("t09");
                }
            });
            helpButton.getAccessibleContext().setAccessibleName(MainManager.getMainManager().getResourceString("Help"));
            helpButton.setEnabled(true);
        } 
        return helpButton;
    }

    /**
     * This method initializes tableScrollPane
     * 
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getScrollPane() {
        if (tableScrollPane == null) { 
            tableScrollPane = new JScrollPane();
            tableScrollPane.getAccessibleContext().setAccessibleName(MainManager.getMainManager().getResourceString("acc36"));
            
            // Scroll bar sizes are adjusted before the border and viewport settings are applied.
            DesktopUtilities.updateScrollBarSizes( tableScrollPane );
            
            tableScrollPane.setBorder(new LineBorder(Color.BLACK));
            JViewport viewport = tableScrollPane.getViewport();
            viewport.setScrollMode(JViewport.BLIT_SCROLL_MODE);
        
            viewport.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
            // Adding the table to the viewport makes it the scrolled view; it is the instance set
            // in the constructor.
            viewport.add(getTargetDataTable());
            
            // F1 anywhere in the dialog shows the context help
            viewport.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), TargetTableView.DISPLAY_CONTEXT_HELP_KEY);
            // A hand-written Action that is always enabled, stores no values and ignores
            // listeners, so only actionPerformed has any effect.
            viewport.getActionMap().put(TargetTableView.DISPLAY_CONTEXT_HELP_KEY, new Action(){
                public void actionPerformed(ActionEvent ae) {
                    MainManager.getMainManager().getDeployerManager().getDeployerWizardController().displayHelp("t09"); //$NON-NLS-1$
                }

                public boolean isEnabled(){
                    return true;
                }

                public void addPropertyChangeListener( PropertyChangeListener listener ){
                }

                public Object getValue( String key ){
                    return null;
                }

                public void putValue( String key, Object value ){
                }

                public void removePropertyChangeListener( PropertyChangeListener listener ){
                }

                public void setEnabled( boolean b ){
                }
            });
        }
        return tableScrollPane;
    }
    
    /**
     * Called once the work is finished: it clears the wizard panel's wait cursor and this dialog's
     * wait cursor, then repaints the table.
     */
    public void done() {
        this.getController().setWizardPanelWaitCursor(false);
        this.setCursor(Cursor.getDefaultCursor());
        refresh();
    }
    
    public void refresh() {
        // TargetDataTable.refresh queues its repaint with invokeLater, so this may be called off
        // the event thread and the repaint still runs on it.
        getTargetDataTable().refresh();
    }

    public TargetDataTable getTargetDataTable() {
        return targetDataTable;


    }

    /**
     * Replacing the table after getScrollPane has run does not change what the viewport shows,
     * since the scroll pane and its view are cached.
     */
    public void setTargetDataTable(TargetDataTable targetDataTable) {
        this.targetDataTable = targetDataTable;


    }

    public TargetController getController() {
        return controller;


    }

    /**
     * A new controller is not passed to the existing table, which keeps the one it was built with.
     */
    public void setController(TargetController controller) {
        this.controller = controller;


    }

}
