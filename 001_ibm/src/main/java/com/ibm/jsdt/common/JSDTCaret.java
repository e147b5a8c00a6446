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
        super.focusGained( event );
        setVisible( true );
        repaint();
    }

    public void focusLost( FocusEvent event ) {
        setVisible( false );
        repaint();
    }

    /**
     * Visibility is kept in caretVisible and passed on to the parent, so isVisible reports what the
     * focus events and callers set, blinking while it is set.
     */
    public void setVisible( boolean visible ) {
        this.caretVisible = visible;
        super.setVisible( visible );
    }

    public boolean isVisible() {
        return caretVisible && super.isVisible();
    }
}
