/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a section of a form page that
 * shows one model through its fields. Its client composite is a two-column grid; each field puts
 * a composite of its own there, spanning both columns unless told otherwise.
 */
package com.ibm.eec.fef.ui.parts;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.SectionPart;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.ui.AbstractEditor;
import com.ibm.eec.fef.ui.pages.AbstractPage;

public class AbstractPart extends SectionPart {
    /** The columns of the client composite's grid. */
    public static final int PART_COLUMNS = 2;

    private final AbstractPage page;
    private final Composite composite;
    private AbstractModel model;
    private boolean errorColumn = true;

    public AbstractPart(AbstractPage page, Composite parent) {
        this(page, parent, Section.TITLE_BAR | Section.DESCRIPTION);
    }

    public AbstractPart(AbstractPage page, Composite parent, int sectionStyle) {
        super(parent, page.getManagedForm().getToolkit(), sectionStyle);
        this.page = page;
        Section section = getSection();
        section.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
        composite = page.getManagedForm().getToolkit().createComposite(section);
        GridLayout layout = new GridLayout(PART_COLUMNS, false);
        layout.horizontalSpacing = 10;
        composite.setLayout(layout);
        section.setClient(composite);
        composite.setMenu(AbstractEditor.getMenuManager().createContextMenu(composite));
        section.addExpansionListener(new ExpansionAdapter() {
            @Override
            public void expansionStateChanged(ExpansionEvent e) {
                getPage().getManagedForm().reflow(true);
            }
        });
        page.getManagedForm().addPart(this);
    }

    public AbstractPage getPage() {
        return page;
    }

    /** The section's client, where the fields go. */
    public Composite getComposite() {
        return composite;
    }

    public AbstractModel getModel() {
        return model;
    }

    /** Shows the model (null for none) and lets doSetModel pass its children to the fields. */
    public void setModel(AbstractModel model) {
        this.model = model;
        if (!composite.isDisposed()) {
            doSetModel();
        }
    }

    protected void doSetModel() {
    }

    /** Whether the section takes the column's spare height. */
    public void setGrabVertical(boolean grab) {
        GridData data = (GridData) getSection().getLayoutData();
        data.grabExcessVerticalSpace = grab;
        data.verticalAlignment = grab ? GridData.FILL : GridData.BEGINNING;
    }

    public void setExpanded(boolean expanded) {
        getSection().setExpanded(expanded);
    }

    /** The help context of the section: an id of the editor's help plug-in, or a full id. */
    public void setHelpId(String helpId) {
        if (helpId != null && PlatformUI.isWorkbenchRunning()) {
            PlatformUI.getWorkbench().getHelpSystem().setHelp(getSection(), page.getHelpContextId(helpId));
        }
    }

    /** Whether the fields mark their controls with the validation messages of their models. */
    public void setErrorColumn(boolean errorColumn) {
        this.errorColumn = errorColumn;
    }

    public boolean hasErrorColumn() {
        return errorColumn;
    }
}
