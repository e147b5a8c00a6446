/*
 * Starts the runtime, builds the "General" preference page on its own shell, clears its debug-port
 * alert check box and presses OK, then reads the stored value back from the main plug-in's
 * preference store.
 */
package com.ibm.jsdt.eclipse.editors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import com.ibm.jsdt.eclipse.editors.preferences.GeneralPreferences;
import com.ibm.jsdt.eclipse.main.MainPlugin;

/** The "General" preference page edits the main plug-in's preferences. */
public class GeneralPreferencesTest {

    @Test
    public void theDebugPortAlertIsOnUntilTheUserTurnsItOff() throws Exception {
        // The returned file is not used; the call starts the Eclipse runtime with the main and
        // editors plug-ins before the page or MainPlugin.getDefault() is touched.
        Editors.file("DemoApp", "src/DemoApp/application.axml"); //$NON-NLS-1$ //$NON-NLS-2$
        Shell shell = new Shell(Display.getDefault());
        try {
            GeneralPreferences page = new GeneralPreferences();
            page.createControl(shell);
            Button alert = null;
            // Buttons are matched by their localized label, not their position; if none matches,
            // alert stays null and the first assertion throws NullPointerException.
            for (Button button : Editors.find(shell, Button.class)) {
                if (button.getText().equals(EditorPlugin.getResourceString("debug_preferences_label"))) { //$NON-NLS-1$
                    alert = button;
                }
            }
            assertTrue(alert.getSelection());
            alert.setSelection(false);
            // SWT's setSelection sends no event, so the page's listeners are notified by hand to
            // record the change before performOk.
            alert.notifyListeners(SWT.Selection, new Event());
            assertTrue(page.performOk());
            assertEquals(false, MainPlugin.getDefault().getPreferenceStore().getBoolean("ALERT_DEBUG_PORT_IN_USE")); //$NON-NLS-1$
        } finally {
            // Disposed in finally so a failed assertion does not leave the shell open for later
            // tests.
            shell.dispose();
        }
    }
}
