/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a section showing a form text
 * (the XML markup of FormText) with its images and links, as on the editors' welcome pages.
 */
package com.ibm.eec.fef.ui.parts.common;

import java.util.Iterator;
import java.util.Map;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.events.IHyperlinkListener;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.Section;

import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.eec.fef.ui.parts.AbstractPart;

public class FormTextPart extends AbstractPart {
    public FormTextPart(AbstractPage page, Composite parent, boolean grabVertical, Image headingIcon, String title, String description,
                        String formText, Map images, IHyperlinkListener listener) {
        super(page, parent, Section.TITLE_BAR | (description == null ? 0 : Section.DESCRIPTION));
        setGrabVertical(grabVertical);
        getSection().setText(title == null ? "" : title); //$NON-NLS-1$
        if (description != null) {
            getSection().setDescription(description);
        }
        if (headingIcon != null) {
            Label icon = page.getManagedForm().getToolkit().createLabel(getSection(), null);
            icon.setImage(headingIcon);
            getSection().setTextClient(icon);
        }
        FormText text = page.getManagedForm().getToolkit().createFormText(getComposite(), true);
        GridData data = new GridData(GridData.FILL_BOTH);
        data.horizontalSpan = PART_COLUMNS;
        data.widthHint = 200;
        text.setLayoutData(data);
        if (images != null) {
            for (Iterator it = images.entrySet().iterator(); it.hasNext();) {
                Map.Entry entry = (Map.Entry) it.next();
                if (entry.getValue() instanceof Image) {
                    text.setImage(String.valueOf(entry.getKey()), (Image) entry.getValue());
                }
            }
        }
        text.setText(formText, true, false);
        if (listener != null) {
            text.addHyperlinkListener(listener);
        }
    }
}
