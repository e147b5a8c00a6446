/*
 * Offers two localized response methods, "Return Code" and "Log File", and enables or disables the
 * log fields in Panels when the selection changes.
 */
package com.ibm.jsdt.wizard;

import com.ibm.jsdt.main.MainManager;

import javax.swing.JComboBox;

public class ResponseMethodComboBox
        implements java.awt.event.ItemListener {

    /**Copyright notices.*/
    private static final String copyright =
            "(C) Copyright Example Vendor 1999, 2003. ";
    private JComboBox comboBox;

    public ResponseMethodComboBox() {
        String[] items = new String[2];
        items[0] = MainManager.getMainManager().getResourceString("Return Code");
        items[1] = MainManager.getMainManager().getResourceString("Log File");
        comboBox = new JComboBox(items);
        comboBox.addItemListener(this);
    }

    /**
     * The selection is compared with the localized "Log File" string, so the match holds in any
     * locale. Any other choice disables the fields. This runs for every item event and reads the
     * combo's current selection, not the event's item.
     */
    public void itemStateChanged(java.awt.event.ItemEvent ie){
            if (getSelectedItem().compareTo(MainManager.getMainManager().getResourceString("Log File")) == 0)
        	Panels.enableLogFields();
	    else
        	Panels.disableLogFields();
    }

    public JComboBox getComboBox() {
        return comboBox;
    }

    public String getSelectedItem() {
        // The cast holds because the combo is built only from Strings.
        return( (String) comboBox.getSelectedItem() );
    }
}
