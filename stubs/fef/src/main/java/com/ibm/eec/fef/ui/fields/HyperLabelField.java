/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a labelled display of its model's
 * text as a link; following the link calls doSelect().
 */
package com.ibm.eec.fef.ui.fields;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.Hyperlink;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.ui.parts.AbstractPart;

public class HyperLabelField extends AbstractField {
    private final Hyperlink link;

    public HyperLabelField(AbstractPart part, String label, AbstractModel model) {
        super(part, label, null, SWT.NONE, GridData.FILL_HORIZONTAL);
        link = getToolkit().createHyperlink(getComposite(), "", style); //$NON-NLS-1$
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalSpan = getControlSpan(0);
        link.setLayoutData(data);
        link.addHyperlinkListener(new HyperlinkAdapter() {
            @Override
            public void linkActivated(HyperlinkEvent e) {
                if (getModel() != null) {
                    doSelect();
                }
            }
        });
        setMessageControl(link);
        setFont(link);
        setHelp(link);
        setModel(model);
    }

    /** The link was followed. */
    public void doSelect() {
    }

    public void doSelect(AbstractModel model) {
        doSelect();
    }

    protected void doSetModel() {
        doRefresh();
    }

    protected void doRefresh() {
        link.setText(getModel() == null ? "" : getModel().getText()); //$NON-NLS-1$
        link.getParent().layout(true);
    }
}
