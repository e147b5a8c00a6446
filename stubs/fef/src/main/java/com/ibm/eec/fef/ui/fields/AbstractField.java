/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a field of a part that shows one
 * model. It has a composite of its own in the part's grid, laid out in COLUMNS columns (label,
 * control, buttons); it follows the model's changes, and marks its control (and the form heading)
 * with the message of the model's failed validation.
 */
package com.ibm.eec.fef.ui.fields;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IMessageManager;
import org.eclipse.ui.forms.events.IHyperlinkListener;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.forms.widgets.FormToolkit;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.events.ContentChangeEvent;
import com.ibm.eec.fef.core.models.events.IContentChangeListener;
import com.ibm.eec.fef.core.models.events.IValidationChangeListener;
import com.ibm.eec.fef.core.models.events.ValidationChangeEvent;
import com.ibm.eec.fef.ui.parts.AbstractPart;

public abstract class AbstractField implements IContentChangeListener {
    /** The columns of a field's grid: label, control, buttons. */
    public static final int COLUMNS = 3;

    private final AbstractPart part;
    private final String helpId;
    protected final int style;
    private final Composite composite;
    private Control label;
    private AbstractModel model;
    private Control messageControl;
    private boolean writing;
    private boolean refreshPending;

    /** Validation may change without the value changing (a watched file, another model): the mark follows. */
    private final IValidationChangeListener validationListener = new IValidationChangeListener() {
        public void handleValidationChange(ValidationChangeEvent event) {
            if (!refreshPending) {
                refreshPending = true;
                Display.getDefault().asyncExec(new Runnable() {
                    public void run() {
                        refreshPending = false;
                        if (!composite.isDisposed() && model != null) {
                            doRefresh();
                            updateMessage();
                        }
                    }
                });
            }
        }
    };

    public AbstractField(AbstractPart part, String label, String helpId, int style, int layout) {
        this.part = part;
        this.helpId = helpId;
        this.style = style;
        composite = getToolkit().createComposite(part.getComposite());
        GridLayout grid = new GridLayout(COLUMNS, false);
        grid.marginWidth = 0;
        grid.marginHeight = 0;
        grid.horizontalSpacing = 10;
        composite.setLayout(grid);
        GridData data = new GridData(layout == 0 ? GridData.FILL_HORIZONTAL : layout);
        data.horizontalSpan = ((GridLayout) part.getComposite().getLayout()).numColumns;
        composite.setLayoutData(data);
        if (label != null) {
            this.label = createLabel(composite, label);
            this.label.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
        }
        composite.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                if (model != null) {
                    model.removeContentChangeListener(AbstractField.this);
                    model.removeValidationChangeListener(validationListener);
                }
            }
        });
    }

    protected FormToolkit getToolkit() {
        return part.getManagedForm().getToolkit();
    }

    public AbstractPart getPart() {
        return part;
    }

    /** The field's own composite in the part's grid. */
    public Composite getComposite() {
        return composite;
    }

    /** The label cell: a link when getHyperlinkListener gives a listener. */
    private Control createLabel(Composite parent, String text) {
        IHyperlinkListener listener = getHyperlinkListener();
        if (listener == null) {
            return getToolkit().createLabel(parent, text);
        }
        Hyperlink link = getToolkit().createHyperlink(parent, text, SWT.NONE);
        link.addHyperlinkListener(listener);
        return link;
    }

    /** The listener of the label as a link; null for a plain label. */
    protected IHyperlinkListener getHyperlinkListener() {
        return null;
    }

    protected Control getLabel() {
        return label;
    }

    /** The columns the field's control takes: those its label leaves, less the buttons. */
    protected int getControlSpan(int buttons) {
        return COLUMNS - (label == null ? 0 : 1) - buttons;
    }

    public AbstractModel getModel() {
        return model;
    }

    /** Shows the model (null for none): the field follows its changes from now on. */
    public void setModel(AbstractModel model) {
        if (this.model != null) {
            this.model.removeContentChangeListener(this);
            this.model.removeValidationChangeListener(validationListener);
        }
        this.model = model;
        if (model != null) {
            model.addContentChangeListener(this);
            model.addValidationChangeListener(validationListener);
        }
        if (!composite.isDisposed()) {
            doSetModel();
            updateMessage();
        }
    }

    /** Shows the (new) model in the controls. */
    protected abstract void doSetModel();

    /** A model was selected in the field. */
    public abstract void doSelect(AbstractModel model);

    /** The model changed: the controls show it again (on the display thread). */
    public void handleContentChange(ContentChangeEvent event) {
        if (Display.getCurrent() == null) {
            Display.getDefault().asyncExec(new Runnable() {
                public void run() {
                    handleContentChange(null);
                }
            });
            return;
        }
        if (!composite.isDisposed() && !writing) {
            doRefresh();
            updateMessage();
        }
    }

    /** Writes the value the user entered into the model; the control shows the result once it is through. */
    protected void setModelValue(Object value) {
        writing = true;
        try {
            model.setValue(value);
        } finally {
            writing = false;
        }
        doRefresh();
        updateMessage();
    }

    /** Shows the model's current value; the fields that follow their model override it. */
    protected void doRefresh() {
    }

    public void setHelp(Control control) {
        if (helpId != null && PlatformUI.isWorkbenchRunning()) {
            PlatformUI.getWorkbench().getHelpSystem().setHelp(control, part.getPage().getHelpContextId(helpId));
        }
    }

    public void setFont(Control control) {
        control.setFont(part.getComposite().getFont());
    }

    /** The control that the validation message of the model marks. */
    protected void setMessageControl(Control control) {
        messageControl = control;
    }

    /** Marks the control with the model's (or a descendant's) failed validation, or clears the mark. */
    protected void updateMessage() {
        IMessageManager messages = part.getManagedForm().getMessageManager();
        Control control = part.hasErrorColumn() ? messageControl : null;
        String text = null;
        int type = IMessageProvider.NONE;
        if (model != null && model.isActive() && !model.isValid()) {
            type = IMessageProvider.ERROR;
            text = firstMessage(model.getErrorModels());
        } else if (model != null && model.isActive() && !model.isWarningFree()) {
            type = IMessageProvider.WARNING;
            text = firstMessage(model.getWarningModels());
        }
        if (text == null && control == null) {
            messages.removeMessage(this);
        } else if (text == null) {
            messages.removeMessage(this, control);
        } else if (control == null) {
            messages.addMessage(this, text, null, type);
        } else {
            messages.addMessage(this, text, null, type, control);
        }
    }

    private String firstMessage(java.util.Vector<AbstractModel> models) {
        if (model.getErrorMessage() != null) {
            return model.getErrorMessage();
        }
        for (AbstractModel m : models) {
            if (m.getErrorMessage() != null) {
                return m.getErrorMessage();
            }
        }
        return null;
    }

    /** Whether the display shows a value other than the model's (used to skip echoing writes). */
    protected static boolean differs(String shown, String value) {
        return !(shown == null ? "" : shown).equals(value == null ? "" : value); //$NON-NLS-1$ //$NON-NLS-2$
    }
}
