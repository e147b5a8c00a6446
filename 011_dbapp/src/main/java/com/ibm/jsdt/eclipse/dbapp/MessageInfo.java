package com.ibm.jsdt.eclipse.dbapp;

/**
 * A message a generator leaves for the database application wizard, which shows each in a dialog
 * after the generation: its text, severity (0 information, 1 warning, 2 error), title, and the
 * dialog's buttons (null: OK only) with the default one.
 */
public class MessageInfo {

    private final String message;

    private final int severity;

    private final String title;

    private String[] buttons;

    private int defaultButton;

    public MessageInfo(String message, int severity, String title) {
        this.message = message;
        this.severity = severity;
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public int getSeverity() {
        return severity;
    }

    public String getTitle() {
        return title;
    }

    public String[] getButtons() {
        return buttons;
    }

    public void setButtons(String[] buttons) {
        this.buttons = buttons;
    }

    public int getDefaultButton() {
        return defaultButton;
    }

    public void setDefaultButton(int defaultButton) {
        this.defaultButton = defaultButton;
    }
}
