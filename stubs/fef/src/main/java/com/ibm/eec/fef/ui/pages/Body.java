/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): the body of a page or part, a row
 * of equally wide columns (each a one-column grid the parts stack in) under a top part that spans
 * them and shows only once something is put in it.
 */
package com.ibm.eec.fef.ui.pages;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class Body {
    private final Composite[] columns;
    private final Composite topPart;

    public Body(IManagedForm form, Composite parent, int columnCount) {
        FormToolkit toolkit = form.getToolkit();
        if (parent.getLayout() == null) {
            GridLayout layout = new GridLayout();
            layout.marginWidth = 0;
            layout.marginHeight = 0;
            parent.setLayout(layout);
        }
        Composite body = toolkit.createComposite(parent);
        body.setLayoutData(new GridData(GridData.FILL_BOTH));
        GridLayout layout = new GridLayout(columnCount, true);
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        layout.horizontalSpacing = 10;
        body.setLayout(layout);

        topPart = toolkit.createComposite(body);
        GridData topData = new GridData(GridData.FILL_HORIZONTAL);
        topData.horizontalSpan = columnCount;
        topData.exclude = true;
        topPart.setLayoutData(topData);
        topPart.setLayout(column());
        topPart.setVisible(false);

        columns = new Composite[columnCount];
        for (int i = 0; i < columnCount; i++) {
            columns[i] = toolkit.createComposite(body);
            columns[i].setLayoutData(new GridData(GridData.FILL_BOTH));
            columns[i].setLayout(column());
        }
    }

    private static GridLayout column() {
        GridLayout layout = new GridLayout(1, false);
        layout.marginWidth = 0;
        layout.verticalSpacing = 10;
        return layout;
    }

    public Composite getColumn(int index) {
        return columns[index];
    }

    /** The composite above the columns; it is shown from this call on. */
    public Composite getTopPart() {
        ((GridData) topPart.getLayoutData()).exclude = false;
        topPart.setVisible(true);
        return topPart;
    }
}
