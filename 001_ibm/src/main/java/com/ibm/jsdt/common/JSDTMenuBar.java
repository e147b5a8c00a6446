/*
 * Builds menus, menu items and check box menu items whose text may mark a mnemonic with "~" before
 * the chosen character. Each factory finds the first tilde, removes it through stripMnemonic, and
 * sets the character that followed it as the mnemonic; text without a tilde is used as given.
 */
package com.ibm.jsdt.common;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class JSDTMenuBar extends JMenuBar {
    
    /** The copyright. */
    private static final String copyright = "(C) Copyright Sample Vendor 2003. "; //$NON-NLS-1$
    
    /**
     * Creates a menu; a "~" in the text marks the mnemonic character.
     */
    protected JMenu getMenu( String text ) {
        JMenu temp = null;
        int left = text.indexOf( "~" ); //$NON-NLS-1$
        if ( left != -1 ) {
            text = stripMnemonic( text );
            temp = new JMenu( text );
            // Once the tilde is removed, the character that followed it moves to index left, so
            // "Save ~As" gives left 5, text "Save As" and mnemonic 'A'.
            temp.setMnemonic( text.charAt( left ) );
        } else {
            temp = new JMenu( text );
        }
    
        return temp;
    }
    
    protected JMenuItem getMenuItem( String text ) {
        JMenuItem temp = null;
        int left = text.indexOf( "~" ); //$NON-NLS-1$
        if ( left != -1 ) {
            text = stripMnemonic( text );
            temp = new JMenuItem( text );
            temp.setMnemonic( text.charAt( left ) );
        } else {
            temp = new JMenuItem( text );
        }
    
        return temp;
    }
    
    /**
     * Builds a check box item in its default unselected state, reading the tilde the same way as
     * getMenu.
     */
    protected JCheckBoxMenuItem JCheckBoxMenuItem( String text ) {
        JCheckBoxMenuItem temp = null;
        int left = text.indexOf( "~" ); //$NON-NLS-1$
        if ( left != -1 ) {
            text = stripMnemonic( text );
            temp = new JCheckBoxMenuItem( text );
            temp.setMnemonic( text.charAt( left ) );
        } else {
            temp = new JCheckBoxMenuItem( text );
        }
    
        return temp;
    }
    
    /**
     * Removes the first "~" from the text.
     */
    protected String stripMnemonic( String _x ) {
        // Without a "~", left is -1 and substring throws, so the catch returns the text unchanged;
        // only the first tilde is ever removed.
        try {
            int left = _x.indexOf( "~" ); //$NON-NLS-1$
            String temp = _x.substring( 0, left );
            temp += _x.substring( left + 1 );
            _x = temp;
        } catch ( Exception e ) {
        }
    
        return _x;
    }
    
    protected JCheckBoxMenuItem getCheckBoxMenuItem( String text, boolean state ) {
        JCheckBoxMenuItem temp = null;
        int left = text.indexOf( "~" ); //$NON-NLS-1$
        if ( left != -1 ) {
            text = stripMnemonic( text );
            // state sets whether the item starts selected.
            temp = new JCheckBoxMenuItem( text, state );
            temp.setMnemonic( text.charAt( left ) );
        } else {
            temp = new JCheckBoxMenuItem( text, state );
        }
    
        return temp;
    }
}
