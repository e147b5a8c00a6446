/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a tab folder with one tab per
 * child ("list") of its model. A tab's body is made (doCreateTabBody) the first time the tab is
 * shown; the folder opens on getInitialTab().
 */
package com.ibm.eec.fef.ui.fields;

import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.IFormColors;

import com.ibm.eec.fef.core.models.AbstractListModel;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.ui.AbstractEditor;
import com.ibm.eec.fef.ui.parts.AbstractPart;

public class ChecktabField extends AbstractField {
    private final CTabFolder folder;

    public ChecktabField(AbstractPart part, String label, int style) {
        super(part, label, null, style, GridData.FILL_BOTH);
        folder = new CTabFolder(getComposite(), style);
        getToolkit().adapt(folder);
        folder.setBorderVisible(true);
        folder.setSelectionBackground(getToolkit().getColors().getColor(IFormColors.TB_BG));
        GridData data = new GridData(GridData.FILL_BOTH);
        data.horizontalSpan = getControlSpan(0);
        folder.setLayoutData(data);
        folder.setMenu(AbstractEditor.getMenuManager().createContextMenu(folder));
        folder.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                showTab((CTabItem) e.item);
            }
        });
        setFont(folder);
        setHelp(folder);
    }

    /** The tab shown first. */
    public int getInitialTab() {
        return 0;
    }

    /** Makes the body of the child's tab in parent. */
    protected void doCreateTabBody(AbstractModel model, Composite parent) {
    }

    private void showTab(final CTabItem item) {
        BusyIndicator.showWhile(Display.getDefault(), new Runnable() {
            public void run() {
                if (item.getControl() == null) {
                    Composite body = getToolkit().createComposite(folder);
                    body.setLayoutData(new GridData(GridData.FILL_BOTH));
                    doCreateTabBody((AbstractModel) item.getData(), body);
                    item.setControl(body);
                    body.layout(true);
                }
                Object data = item.getControl().getLayoutData();
                if (data instanceof GridData) {
                    ((GridData) folder.getLayoutData()).widthHint = ((GridData) data).widthHint;
                }
                getPart().getManagedForm().reflow(true);
            }
        });
    }

    protected void doSetModel() {
        for (CTabItem item : folder.getItems()) {
            if (item.getControl() != null) {
                item.getControl().dispose();
            }
            item.dispose();
        }
        if (getModel() == null) {
            return;
        }
        Vector<AbstractModel> children = getModel().getChildren(AbstractListModel.LIST);
        for (AbstractModel child : children) {
            CTabItem item = new CTabItem(folder, SWT.NONE);
            item.setData(child);
        }
        doRefresh();
        int initial = getInitialTab();
        if (initial >= 0 && initial < folder.getItemCount()) {
            folder.setSelection(initial);
            showTab(folder.getItem(initial));
        }
    }

    protected void doRefresh() {
        for (CTabItem item : folder.getItems()) {
            item.setText(ViewerField.text(item.getData()));
            item.setImage(ViewerField.image(item.getData()));
        }
    }

    public void doSelect(AbstractModel model) {
    }
}
