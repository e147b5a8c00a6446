/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a labelled list of the children
 * ("list") of its model with a check box each. By default a child is checked while its node is
 * in the document, and checking attaches (unchecking detaches) it; canUncheck may refuse.
 */
package com.ibm.eec.fef.ui.fields;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.SWT;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.ui.parts.AbstractPart;

public class ChecklistField extends ViewerField {
    private final CheckboxTableViewer viewer;

    public ChecklistField(AbstractPart part, String label, AbstractModel model) {
        super(part, label, SWT.CHECK | SWT.BORDER | SWT.V_SCROLL);
        viewer = new CheckboxTableViewer(getToolkit().createTable(getComposite(), style));
        viewer.setContentProvider(new ElementsProvider());
        viewer.setLabelProvider(new ModelLabels());
        viewer.addCheckStateListener(new ICheckStateListener() {
            public void checkStateChanged(CheckStateChangedEvent event) {
                AbstractModel item = (AbstractModel) event.getElement();
                if (!event.getChecked() && !canUncheck(item)) {
                    viewer.setChecked(item, true);
                    return;
                }
                doCheck(item, event.getChecked());
                viewer.setChecked(item, isChecked(item));
            }
        });
        hookViewer(false);
        setModel(model);
    }

    public boolean isChecked(AbstractModel model) {
        return model.isAttached();
    }

    public void doCheck(AbstractModel model, boolean check) {
        if (check) {
            model.attachNode();
        } else {
            model.detachNode();
        }
    }

    /** Whether the child may be unchecked: by default when it is optional. */
    public boolean canUncheck(AbstractModel model) {
        return model.isOptional();
    }

    @Override
    protected void doSetModel() {
        super.doSetModel();
        updateChecks();
    }

    @Override
    protected void doRefresh() {
        super.doRefresh();
        updateChecks();
    }

    private void updateChecks() {
        List<Object> checked = new ArrayList<Object>();
        for (Object item : elements()) {
            if (isChecked((AbstractModel) item)) {
                checked.add(item);
            }
        }
        viewer.setCheckedElements(checked.toArray());
    }

    @Override
    StructuredViewer getViewer() {
        return viewer;
    }

    public void doSelect(AbstractModel model) {
    }
}
