/*
 * Lists the keys of a properties response file in a table and tracks which are selected. Keys come
 * from the data loader reached through the wizard page. setAllSelected sets every key's mark and
 * flag, then notifies the page once. getSelectedVariableAssociations reads the flags.
 */
package com.ibm.jsdt.eclipse.ui.responsefile;

import com.ibm.jsdt.eclipse.main.responsefile.IVariableAssociation;
import com.ibm.jsdt.eclipse.main.responsefile.PropertiesDataLoader;
import com.ibm.jsdt.eclipse.main.responsefile.PropertiesKey;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import org.eclipse.swt.widgets.Composite;

/**
 * The PropertiesTableViewer allows the user to view the keys of an imported Properties response file.
 */
public class PropertiesTableViewer extends ResponseFileTableViewer implements IKeyViewer {

    @SuppressWarnings("unused")
    private static final String copyright = "(C) Copyright Example Corp. 2007.";

    private List<PropertiesKey> keyList;

    /**
     * Constructor
     * 
     * @param responsePageIn
     * @param parentIn
     * @param filePathIn
     */
    public PropertiesTableViewer(final IResponseFileViewerPage responsePageIn, final Composite parentIn, final String filePathIn) {
        super(responsePageIn, parentIn, filePathIn);
    }

    @Override
    protected List<PropertiesKey> getInputData() {
        // getDataLoader casts the page's loader, so a page whose loader is not a
        // PropertiesDataLoader causes a ClassCastException here.
        return getDataLoader().getViewableData();
    }

    private PropertiesDataLoader getDataLoader() {
        return (PropertiesDataLoader) this.getWizardPage().getDataLoader();
    }

    @Override
    public LinkedHashSet<IVariableAssociation> getSelectedVariableAssociations() {
        PropertiesKey tmpKey;
        LinkedHashSet<IVariableAssociation> selectedSet = new LinkedHashSet<IVariableAssociation>();
        // Adds each selected key in list order; the LinkedHashSet drops duplicates.
        for (Iterator<PropertiesKey> it = getInputData().iterator(); it.hasNext();) {
            tmpKey = it.next();
            if (tmpKey.isSelected()) {
                selectedSet.add(tmpKey);
            }
        }
        return selectedSet;
    }

    public void setAllSelected(final boolean selectedIn) {
        // Each key gets both the tree mark and the flag before the page is notified.
        for (Iterator<PropertiesKey> it = getInputData().iterator(); it.hasNext();) {
            PropertiesKey key = it.next();
            this.setChecked(key, selectedIn);
            key.setSelected(selectedIn);
        }
        getWizardPage().processCheckStateChanged();
    }

}
