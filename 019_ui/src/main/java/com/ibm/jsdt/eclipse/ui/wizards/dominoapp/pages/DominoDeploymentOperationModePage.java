/*
 * Shows two radio buttons that let the user choose between deploying Notes databases and deploying
 * servlets, and uses that choice to pick the next wizard page. Whenever either radio fires a
 * selection event, the shared listener writes the servlet choice into the wizard's output
 * configuration as the servlet mode. getNextPage then reads the radio state. It creates the Notes
 * data page or the servlet files page on the wizard the first time that path is taken, and reuses
 * it afterwards.
 */
package com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages;

import com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage;
import com.ibm.jsdt.eclipse.dominoapp.DominoConfiguration;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.dominoapp.DominoApplicationProjectWizard;
import com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.servletconfig.GatherServletFilesPage;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Domino wizard page which is just used to collect the deployment mode.
 */
public class DominoDeploymentOperationModePage extends EasyWizardScrollPage {

    private static final String  copyright                = "(C) Copyright Example Corporation 2009."; //$NON-NLS-1$

    /**
     * Filled from the wizard's output configuration on the first doCreateControl call and kept
     * across later calls.
     */
    private DominoConfiguration  configuration;

    private Button               deployDominoDatabasesOption;
    private Button               deployDominoServletsOption;

    /**
     * One listener instance, built on first use by getModeListener, is attached to both radio
     * buttons.
     */
    private SelectionListener    modeListener;

    /**
     * The constructor.
     */
    public DominoDeploymentOperationModePage() {
        super("DominoDeploymentOperationMode", "com.ibm.jsdt.eclipse.help.dominoapp_wizard_deployment_mode"); //$NON-NLS-1$ //$NON-NLS-2$
        setTitle(UiPlugin.getResourceString("dominoapp_wizard_deployment_operation_title")); //$NON-NLS-1$
        setDescription(UiPlugin.getResourceString("dominoapp_wizard_deployment_operation_description")); //$NON-NLS-1$
        setImageDescriptor(ImageManager.getImageDescriptor("domino/server.gif")); //$NON-NLS-1$
    }

    @Override
    public void doCreateControl(final Composite parent) {

        if (configuration == null) {
            configuration = getDominoWizard().getOutputConfiguration();
        }
        parent.setLayout(GridLayoutFactory.fillDefaults().numColumns(1).create());

        Composite body = new Composite(parent, SWT.NONE);
        body.setLayout(GridLayoutFactory.fillDefaults().margins(5, 5).create());
        body.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).indent(5, 5).create());

        deployDominoDatabasesOption = new Button(body,SWT.RADIO);
        deployDominoDatabasesOption.setText(UiPlugin.getResourceString("dominoapp_wizard_deployment_operation_deploy_databases_radio")); //$NON-NLS-1$
        // The databases option starts selected, so getNextPage leads to the Notes data page unless
        // the user picks servlets.
        deployDominoDatabasesOption.setSelection(true);
        deployDominoDatabasesOption.addSelectionListener(getModeListener());

        deployDominoServletsOption = new Button(body, SWT.RADIO);
        deployDominoServletsOption.setText(UiPlugin.getResourceString("dominoapp_wizard_deployment_operation_deploy_servlets_radio")); //$NON-NLS-1$
        deployDominoServletsOption.setSelection(false);
        deployDominoServletsOption.addSelectionListener(getModeListener());

        updateButtons();

    }

    @Override
    public boolean doIsPageComplete() {

        // never any reason to complain here, they just chose which way to go.
        return true;
    }

    @Override
    public boolean performFinish() {
        // no need to do anything other than return true
        return true;
    }

    /**
     * Returns the SelectionListener that listens when either radio button is selected.
     * @return SelectionListener for the radio button group.
     */
    private SelectionListener getModeListener() {
        if (modeListener == null) {
            modeListener = new SelectionAdapter() {
                @Override
                public void widgetSelected(final SelectionEvent e) {
                    // SWT sends selection events both to the radio being selected and to the one
                    // being deselected. Reading the servlets button's own state, instead of the
                    // event source, therefore gives the same result whichever button's event
                    // arrives.
                    getDominoWizard().getOutputConfiguration().setServletMode(deployDominoServletsOption.getSelection());
                }
            };
        }
        return modeListener;
    }

    /**
     * Gets the Domino wizard.
     * @return {@link DominoApplicationProjectWizard}
     */
    public DominoApplicationProjectWizard getDominoWizard() {
        return (DominoApplicationProjectWizard) getWizard();
    }

    @Override
    public IWizardPage getNextPage() {
        IWizardPage nextPage;
        // This reads a widget created in doCreateControl, so getNextPage depends on the page's
        // controls having been built first.
        if (deployDominoDatabasesOption.getSelection()) {
            // the user chose the Notes database deployment path
            if (getDominoWizard().getNotesDataPage() == null) {
                // The page is created only once and stored on the wizard, so moving back and
                // forward reuses the same instance. The isFoundations flag is read only at that
                // first creation.
                getDominoWizard().setNotesDataPage(new NotesDataPage(getDominoWizard().isFoundations()));
            }
            nextPage = getDominoWizard().getNotesDataPage();
        } else {
            // the user chose the servlet deployment path
            if (getDominoWizard().getGatherServletFilesPage() == null) {
                // Same create-once rule as the Notes data page, applied to the servlet path.
                getDominoWizard().setGatherServletFilesPage(new GatherServletFilesPage());
            }
            nextPage = getDominoWizard().getGatherServletFilesPage();
        }
        // Whichever page is returned, including one just created above, is bound to this page's
        // wizard before the wizard shows it.
        nextPage.setWizard(getWizard());
        return nextPage;
    }

}
