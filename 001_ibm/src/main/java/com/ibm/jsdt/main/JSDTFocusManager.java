package com.ibm.jsdt.main;

import com.ibm.jsdt.common.JSDTMessageLogger;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * The purpose of this class is to facilitate focus management.
 * It is a singleton, and has a single KeyListener to handle
 * ESC key events, and PopupMenuListeners in order to feed
 * focus back to the correct object.
 * 
 */
public class JSDTFocusManager implements KeyListener, PopupMenuListener {
    
    // Static Constants.
    private static final String copyright = "(C) Copyright Example Vendor 2001, 2004. ";

    // Static variables.
    private static Component focuser = null;
    /**
     * Created lazily on first use. One shared instance is registered as both key and popup
     * listener, so removal finds the same object.
     */
    private static JSDTFocusManager focusManager = null;
    private static boolean inPopup = false;

    /** 
     * Constructor.
     */
    private JSDTFocusManager() {
        super();
    }
    
    /** 
     * Returns the singleton instance for this class. 
     * @return JSDTFocusManager the singleton instance.
     */
    private static JSDTFocusManager getJSDTFocusManager() {
        if(focusManager == null){
            focusManager = new JSDTFocusManager();
        }
        return focusManager;
    }
    
    /**
     * Sets the component that will receive focus.
     * @param focuser the component requiring focus 
     *                (or focus after the current one goes away).
     */
    public static void setFocusComponent(Component focuser) {

        // While a popup is open, new targets are ignored and focus goes back to the popup. The
        // target can change again only after the popup closes.
        if (focuser != null && inPopup == false) {
            // If this is a popup then add a handler to spot ESC keys.
            if (focuser instanceof JPopupMenu) {
                inPopup = true;

                ((JPopupMenu)focuser).addKeyListener(getJSDTFocusManager());
                ((JPopupMenu)focuser).addPopupMenuListener(getJSDTFocusManager());
            }

            JSDTFocusManager.focuser = focuser;

            resetFocus();
        }
        else if (inPopup) {
            resetFocus();
        }
    }
    
    /**
     * Return the component that is set to receive focus.
     * @return Component the focus component.
     */
    private static Component getFocusComponent() {
        return focuser;
    }
    
    /**
     * Restores focus to the focus component.
     */
    public static void resetFocus() {
        if (focuser != null) {    
            try {
                // The focus request is deferred until pending events are processed. Failures are
                // logged, not thrown.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        try {
                            // The static field is read when the request runs, so a target set
                            // after scheduling takes effect.
                            JSDTFocusManager.focuser.requestFocus();
                        }
                        catch (Exception e) {
                            JSDTMessageLogger.logMessage("", e);
                        }
                    }
                });
            } catch (Exception t) {
                JSDTMessageLogger.logMessage("", t);
            }
        }
    }
    
    /**
     * Returns the current focus owner.
     */
    public static Component getCurrentFocusOwner() {
        return MainManager.getMainManager().getMainInterface().getFrame().getFocusOwner();
    }
    
    /**
     * Called when popup menu goes away.
     * Attempts to return focus to the popup's invoker.
     * @param e the passed in popup event.
     */
    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        // Must be cleared before setFocusComponent below, which would otherwise just refocus the
        // closing popup.
        inPopup = false;
        
        ((JPopupMenu)e.getSource()).removeKeyListener(getJSDTFocusManager());
        ((JPopupMenu)e.getSource()).removePopupMenuListener(getJSDTFocusManager());
        // If the popup has no invoker, the null target leaves focus unchanged.
        setFocusComponent(((JPopupMenu)e.getSource()).getInvoker());
    }
    
    /** Does nothing. @param e is ignored. */
    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
    }
    
    /** Does nothing. @param e is ignored. */
    public void popupMenuCanceled(PopupMenuEvent e) {
    }
    
    /**
     * If this is a JPopupMenu and escape is pressed, dismiss
     * the popup (it will return focus when it returns).
     * @param e the passed in key event.
     */
    public void keyPressed(KeyEvent e) {
        // Hiding the popup fires popupMenuWillBecomeInvisible, which returns focus to the invoker.
        if(e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            ((JPopupMenu)e.getSource()).setVisible(false);
        }
    }
    
    /** Does nothing. @param e is ignored. */
    public void keyReleased(KeyEvent e){
    }
    
    /** Does nothing. @param e is ignored. */
    public void keyTyped(KeyEvent e){
    }
}
