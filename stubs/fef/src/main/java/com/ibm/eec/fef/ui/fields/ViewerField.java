/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): the common ground of the list,
 * table and tree fields: a viewer of models with a column of buttons beside it, the selected model
 * passed to doSelect and to the Properties view, and removal from the model's list.
 */
package com.ibm.eec.fef.ui.fields;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.MultiPageSelectionProvider;

import com.ibm.eec.fef.core.images.ImageManager;
import com.ibm.eec.fef.core.models.AbstractListModel;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.ui.UiPlugin;
import com.ibm.eec.fef.ui.parts.AbstractPart;

abstract class ViewerField extends AbstractField {
    private Composite buttons;
    private final List<Button> selectionButtons = new ArrayList<Button>();
    private final List<Button> modelButtons = new ArrayList<Button>();

    ViewerField(AbstractPart part, String label, int style) {
        super(part, label, null, style, GridData.FILL_BOTH);
    }

    abstract StructuredViewer getViewer();

    /** Lays out the viewer's control and follows its selection and double clicks. */
    void hookViewer(boolean withButtons) {
        GridData data = new GridData(GridData.FILL_BOTH);
        data.horizontalSpan = getControlSpan(withButtons ? 1 : 0);
        data.heightHint = 100;
        data.widthHint = 100;
        getViewer().getControl().setLayoutData(data);
        getViewer().addSelectionChangedListener(new ISelectionChangedListener() {
            public void selectionChanged(SelectionChangedEvent event) {
                AbstractModel selected = getSelected();
                updateButtons();
                doSelect(selected);
                MultiPageSelectionProvider provider = getSelectionProvider();
                if (provider != null) {
                    provider.fireSelectionChanged(new SelectionChangedEvent(provider, event.getSelection()));
                }
            }
        });
        getViewer().addDoubleClickListener(new IDoubleClickListener() {
            public void doubleClick(DoubleClickEvent event) {
                if (getSelected() != null) {
                    open(getSelected());
                }
            }
        });
        setMessageControl(getViewer().getControl());
        setFont(getViewer().getControl());
        setHelp(getViewer().getControl());
        if (withButtons) {
            buttons = getToolkit().createComposite(getComposite());
            GridLayout layout = new GridLayout(1, true);
            layout.marginWidth = 0;
            layout.marginHeight = 0;
            buttons.setLayout(layout);
            buttons.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
        }
    }

    private MultiPageSelectionProvider getSelectionProvider() {
        Object provider = getPart().getPage().getEditor() == null ? null : getPart().getPage().getEditor().getSite().getSelectionProvider();
        return provider instanceof MultiPageSelectionProvider ? (MultiPageSelectionProvider) provider : null;
    }

    /** Adds a button; one that acts on the selection is enabled only while there is one. */
    Button addButton(String key, boolean needsSelection, final Runnable action) {
        Button button = getToolkit().createButton(buttons, UiPlugin.getResourceString(key), SWT.PUSH);
        button.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        button.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                action.run();
            }
        });
        (needsSelection ? selectionButtons : modelButtons).add(button);
        setHelp(button);
        return button;
    }

    void updateButtons() {
        boolean active = getModel() != null && getModel().isActive();
        for (Button button : modelButtons) {
            button.setEnabled(active);
        }
        for (Button button : selectionButtons) {
            button.setEnabled(active && getSelected() != null);
        }
    }

    AbstractModel getSelected() {
        Object first = ((IStructuredSelection) getViewer().getSelection()).getFirstElement();
        return first instanceof AbstractModel ? (AbstractModel) first : null;
    }

    /** Runs the add hook; what it added (if anything) is shown and selected. */
    void add(AddHook hook) {
        List<Object> before = elements();
        if (hook.add()) {
            getViewer().refresh();
            for (Object element : elements()) {
                if (!before.contains(element)) {
                    getViewer().setSelection(new StructuredSelection(element), true);
                }
            }
        }
    }

    interface AddHook {
        boolean add();
    }

    /** The elements the viewer shows at its top level: the model's children. */
    List<Object> elements() {
        return getModel() == null ? new ArrayList<Object>() : new ArrayList<Object>(getModel().getChildren(AbstractListModel.LIST));
    }

    /** Removes the model from the list that holds it, and its node from the document. */
    void remove(AbstractModel item) {
        AbstractModel list = item.getParentModel();
        if (list instanceof AbstractListModel) {
            ((AbstractListModel) list).handleRemove(item);
        } else {
            item.detachNode();
            if (list != null) {
                list.removeChild(AbstractListModel.LIST, item);
                list.handleContentChange(null);
            }
        }
        getViewer().refresh();
        doSelect(getSelected());
    }

    /** A double click on the model. */
    void open(AbstractModel item) {
    }

    protected void doSetModel() {
        getViewer().setInput(getModel());
        getViewer().getControl().setEnabled(getModel() != null && getModel().isActive());
        updateButtons();
    }

    protected void doRefresh() {
        getViewer().refresh(true);
        updateButtons();
    }

    /** A model's image: its icon, or the error image while it is in error. */
    static Image image(Object element) {
        if (element instanceof AbstractModel && ((AbstractModel) element).isActive() && !((AbstractModel) element).isValid()) {
            return ImageManager.getImage("error_small.gif"); //$NON-NLS-1$
        }
        return element instanceof AbstractModel ? ((AbstractModel) element).getIcon() : null;
    }

    static String text(Object element) {
        return element instanceof AbstractModel ? ((AbstractModel) element).getText() : String.valueOf(element);
    }

    /** Labels a model by its text and image. */
    static class ModelLabels extends LabelProvider {
        @Override
        public String getText(Object element) {
            return text(element);
        }

        @Override
        public Image getImage(Object element) {
            return image(element);
        }
    }

    /** Gives the viewer the field's elements. */
    class ElementsProvider extends ArrayContentProvider {
        @Override
        public Object[] getElements(Object input) {
            return elements().toArray();
        }
    }
}
