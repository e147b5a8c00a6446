/*
 * Wizard page that lists the script files of a ScriptInvocations configuration in a browse table.
 * doCreateControl builds a three-column grid and keeps the viewer that createBrowseWidgets
 * returns. setConfigurationObject later pushes the new configuration's files into that viewer. If
 * a configuration is set before the controls exist, it is only stored, and the files are shown
 * when the page is created.
 */
package com.ibm.jsdt.eclipse.ui.wizards.webapp.pages;

import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.webapp.configuration.ScriptInvocations;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * A page for selecting custom scripts.
 *
 */
public class CustomScriptPage extends AbstractConfigurationPage<ScriptInvocations> {
    private static final String copyright = "(C) Copyright Sample Vendor 2007."; //$NON-NLS-1$

    /**
     * Null until doCreateControl runs, and setFromConfig skips the update while it is null or
     * disposed.
     */
    private TableViewer viewer;

    /**
     * Constructor.
     *
     * @param config the configuration
     */
    public CustomScriptPage(ScriptInvocations config) {
        super("CustomScriptPage", "webapp_wizard_custom_scripts_page", config); //$NON-NLS-1$ //$NON-NLS-2$

        // Set strings and images
        setTitle(UiPlugin.getResourceString("webapp_custom_scripts_title")); //$NON-NLS-1$
        setDescription(UiPlugin.getResourceString("webapp_custom_scripts_description")); //$NON-NLS-1$
        setImageDescriptor(ImageManager.getImageDescriptor("banners/Scripts.gif")); //$NON-NLS-1$
    }

    /**
     * Sets the object.
     *
     * @param config the object
     */
    @Override
    public void setConfigurationObject(ScriptInvocations config) {
        super.setConfigurationObject(config);
        // Runs after super so that getConfigurationObject already returns the new object.
        setFromConfig();
    }

    /**
     * Shows the configured script files in the viewer.
     */
    private void setFromConfig() {
        // syncExec runs the update on the UI thread and waits for it, so callers on other threads
        // can replace the configuration without touching widgets directly.
        Display.getDefault().syncExec(new Runnable() {
            public void run() {
                if ((getConfigurationObject() != null) && (viewer != null) && !viewer.getControl().isDisposed()) {
                    viewer.setInput(getConfigurationObject().getFiles());
                }
            }
        });
    }


    /**
     * Creates the page's contents.
     *
     * @param body the container
     */
    public void doCreateControl(Composite body) {
        body.setLayout(new GridLayout(3, false));

        // Introductory help text        
        Text customLabel = new Text(body, SWT.READ_ONLY | SWT.WRAP);
        customLabel.setText(UiPlugin.getResourceString("webapp_custom_scripts_help")); //$NON-NLS-1$
        // The width hint of 100 with SWT.WRAP makes the help text wrap to the page width instead
        // of widening the page.
        customLabel.setLayoutData(GridDataFactory.fillDefaults().hint(100, SWT.DEFAULT).span(3, 1).create());

        // Some spacing
        new Label(body, SWT.NONE).setLayoutData(GridDataFactory.fillDefaults().span(3, 1).create());

        // Input widgets
        Label label = new Label(body, SWT.NONE);
        // Pins the label to the top of its row, next to the taller table.
        label.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
        label.setText(UiPlugin.getResourceString("webapp_custom_scripts_label")); //$NON-NLS-1$
        // Requires a non-null configuration object at creation time; the returned viewer is kept
        // for later refreshes.
        viewer = createBrowseWidgets(body, getConfigurationObject().getFiles(), null);

    }
}
