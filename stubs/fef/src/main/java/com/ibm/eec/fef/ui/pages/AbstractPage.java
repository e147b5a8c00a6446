/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a form page of an AbstractEditor,
 * laid out as a Body of columns the parts go in. It shows the editor's model (or a part of it) once
 * its controls exist; the models doGetRelevantModels names decide the error mark on its tab.
 */
package com.ibm.eec.fef.ui.pages;

import org.eclipse.core.resources.IFile;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.ScrolledForm;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.ui.AbstractEditor;

public abstract class AbstractPage extends FormPage {
    private final String title;
    private final int columns;
    private final String helpId;
    private String headerText;
    private AbstractModel model;
    private Body body;

    public AbstractPage(String title, int columns, String helpId, String pageId) {
        super(pageId, title);
        this.title = title;
        this.columns = columns;
        this.helpId = helpId;
    }

    @Override
    protected void createFormContent(IManagedForm managedForm) {
        ScrolledForm form = managedForm.getForm();
        form.setText(headerText != null ? headerText : title);
        managedForm.getToolkit().decorateFormHeading(form.getForm());
        GridLayout layout = new GridLayout();
        layout.marginWidth = 10;
        form.getBody().setLayout(layout);
        form.getBody().setMenu(AbstractEditor.getMenuManager().createContextMenu(form.getBody()));
        if (helpId != null && PlatformUI.isWorkbenchRunning()) {
            PlatformUI.getWorkbench().getHelpSystem().setHelp(form.getBody(), getHelpContextId(helpId));
        }
        body = new Body(managedForm, form.getBody(), columns);
        doCreateParts(managedForm);
        doSetModel();
        managedForm.reflow(true);
    }

    /** Creates the parts in the columns. */
    protected abstract void doCreateParts(IManagedForm form);

    /** Passes the model (or its children) to the parts. */
    public void doSetModel() {
    }

    /** The models whose errors mark this page's tab. */
    protected AbstractModel[] doGetRelevantModels() {
        return new AbstractModel[0];
    }

    /** The relevant models, none while the page has no model. */
    public AbstractModel[] getRelevantModels() {
        return model == null ? new AbstractModel[0] : doGetRelevantModels();
    }

    public Composite getColumn(int index) {
        return body.getColumn(index);
    }

    public AbstractModel getModel() {
        return model;
    }

    public void setModel(AbstractModel model) {
        this.model = model;
        if (body != null && !getManagedForm().getForm().isDisposed()) {
            doSetModel();
            getManagedForm().reflow(true);
        }
    }

    public IFile getFile() {
        return getEditor() == null ? null : ((AbstractEditor) getEditor()).getFile();
    }

    /** The heading of the page's form. */
    public void setHeaderText(String text) {
        headerText = text;
        if (getManagedForm() != null && !getManagedForm().getForm().isDisposed()) {
            getManagedForm().getForm().setText(text);
        }
    }

    /** A help id of the editor's help plug-in made full; a full id (with a dot) stays. */
    public String getHelpContextId(String id) {
        if (id.indexOf('.') >= 0 || !(getEditor() instanceof AbstractEditor)) {
            return id;
        }
        return ((AbstractEditor) getEditor()).getHelpPluginName() + "." + id; //$NON-NLS-1$
    }
}
