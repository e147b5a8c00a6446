/*
 * Stand-in for the launchpad toolkit (com.ibm.eec.launchpad): File > New > Launchpad Project, a
 * launchpad project made from one of the registered templates.
 */
package com.ibm.eec.launchpad.wizards;

import com.ibm.eec.launchpad.LaunchpadPlugin;
import com.ibm.eec.launchpad.extensionpoints.ITemplateInfoProvider;
import com.ibm.eec.launchpad.templates.LaunchpadTemplates;

import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.dialogs.WizardNewProjectCreationPage;

public class NewLaunchpadProjectWizard extends Wizard implements INewWizard {
    private List<ITemplateInfoProvider> templates;
    private org.eclipse.swt.widgets.List templateList;
    private WizardNewProjectCreationPage page;

    public void init(IWorkbench workbench, IStructuredSelection selection) {
        setWindowTitle("New Launchpad Project"); //$NON-NLS-1$
        setNeedsProgressMonitor(true);
        try {
            templates = LaunchpadTemplates.getTemplates();
        } catch (CoreException e) {
            LaunchpadPlugin.getDefault().logException(e);
            templates = List.of();
        }
    }

    @Override
    public void addPages() {
        // the project's name and location, and below them the template to make it of
        page = new WizardNewProjectCreationPage("launchpadProject") { //$NON-NLS-1$
            @Override
            public void createControl(Composite parent) {
                super.createControl(parent);
                new Label((Composite) getControl(), SWT.NONE).setText("Template:"); //$NON-NLS-1$
                templateList = new org.eclipse.swt.widgets.List((Composite) getControl(), SWT.SINGLE | SWT.BORDER);
                templateList.setLayoutData(new GridData(GridData.FILL_BOTH));
                for (ITemplateInfoProvider template : templates) {
                    templateList.add(template.getDisplayName());
                }
                templateList.select(0);
                templateList.addSelectionListener(new SelectionAdapter() {
                    @Override
                    public void widgetSelected(SelectionEvent e) {
                        setPageComplete(validatePage());
                    }
                });
                setPageComplete(validatePage());
            }

            @Override
            protected boolean validatePage() {
                return super.validatePage() && templateList != null && templateList.getSelectionIndex() >= 0;
            }
        };
        page.setTitle("Launchpad Project"); //$NON-NLS-1$
        page.setDescription("Create a launchpad project from a template."); //$NON-NLS-1$
        addPage(page);
    }

    @Override
    public boolean performFinish() {
        final IProject project = page.getProjectHandle();
        final URI location = page.useDefaults() ? null : page.getLocationURI();
        final ITemplateInfoProvider template = templates.get(templateList.getSelectionIndex());
        try {
            getContainer().run(true, false, new WorkspaceModifyOperation() {
                @Override
                protected void execute(IProgressMonitor monitor) throws CoreException {
                    LaunchpadTemplates.createProject(project, location, template, monitor);
                }
            });
        } catch (InvocationTargetException e) {
            MessageDialog.openError(getShell(), getWindowTitle(), String.valueOf(e.getTargetException().getMessage()));
            return false;
        } catch (InterruptedException e) {
            return false;
        }
        return true;
    }
}
