/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.wizard.swing;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

/** A scrollable text area. */
public class SwingText extends JScrollPane {

    private static final long serialVersionUID = 1L;
    /** Content type 1: HTML. */
    public static final int HTML = 1;
    private final JEditorPane pane = new JEditorPane();

    /**
     * @param text the text
     * @param type HTML (1) or plain text (any other value)
     * @param readOnly whether the user may not edit the text
     */
    public SwingText(String text, int type, boolean readOnly) {
        pane.setContentType(type == HTML ? "text/html" : "text/plain");
        pane.setEditable(!readOnly);
        setViewportView(pane);
        setText(text);
    }

    public void setText(String text) {
        pane.setText(text);
        pane.setCaretPosition(0);
    }
}
