package com.ibm.jsdt.common;

import java.awt.event.FocusEvent;

import javax.swing.text.DefaultCaret;

/**
 * A caret that is only visible while its component has the focus.
 */
public class JSDTCaret extends DefaultCaret {

    /** The copyright. */
    private static final String copyright = "(C) Copyright Sample Vendor 2001, 2003. "; //$NON-NLS-1$

    private boolean caretVisible = false;

    public void focusGained( FocusEvent event ) {
        setVisible( true );
        repaint();
    }

    public void focusLost( FocusEvent event ) {
        setVisible( false );
        repaint();
    }

    /**
     * Visibility is kept in caretVisible, so isVisible reports only what the focus events and
     * callers set.
     */
    public void setVisible( boolean visible ) {
        this.caretVisible = visible;
    }

    public boolean isVisible() {
        return caretVisible;
    }
}
