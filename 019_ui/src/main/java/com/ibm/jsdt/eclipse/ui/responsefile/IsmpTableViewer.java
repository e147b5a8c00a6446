package com.ibm.jsdt.eclipse.ui.responsefile;

import com.ibm.jsdt.eclipse.main.responsefile.IVariableAssociation;
import com.ibm.jsdt.eclipse.main.responsefile.IsmpDataLoader;
import com.ibm.jsdt.eclipse.main.responsefile.IsmpKey;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import org.eclipse.swt.widgets.Composite;

/**
 * The IsmpTableViewer allows the user to view the keys of an imported ISMP response file.
 */
public class IsmpTableViewer extends ResponseFileTableViewer implements IKeyViewer {

    @SuppressWarnings("unused")
    private static final String copyright = "(C) Copyright Example Corp. 2007.";

    /**
     * Constructor
     * 
     * @param responsePageIn
     * @param parentIn
     * @param filePathIn
     */
    public IsmpTableViewer(final IResponseFileViewerPage responsePageIn, final Composite parentIn, final String filePathIn) {
        super(responsePageIn, parentIn, filePathIn);
    }

    /* (non-Javadoc)
     * @see com.ibm.jsdt.eclipse.ui.responsefile.ResponseFileTableViewer#getInputData()
     */
    @Override
    protected List<IsmpKey> getInputData() {
        // The cast is unchecked: an element that is not an IsmpKey fails only when the loops below
        // cast it.
        @SuppressWarnings("unchecked")
        List<IsmpKey> viewableData = getDataLoader().getViewableData();
        return viewableData;
    }

    /**
     * Get a properly cast version of the IsmpDataLoader for this wizard page.
     * 
     * @return IsmpDataLoader The data loader used by the Wizard page holding this ResponseFileViewer
     */
    private IsmpDataLoader getDataLoader() {
        // The page's loader must be an IsmpDataLoader; any other type fails here on every data
        // access.
        return (IsmpDataLoader) this.getWizardPage().getDataLoader();
    }

    @Override
    public LinkedHashSet<IVariableAssociation> getSelectedVariableAssociations() {
        IsmpKey tmpKey;
        LinkedHashSet<IVariableAssociation> selectedSet = new LinkedHashSet<IVariableAssociation>();
        // Flat list: each selected key is added once, in list order.
        for (Iterator<IsmpKey> it = getInputData().iterator(); it.hasNext();) {
            tmpKey = it.next();
            if (tmpKey.isSelected()) {
                selectedSet.add(tmpKey);
            }
        }
        return selectedSet;
    }

    @Override
    public void setAllSelected(final boolean selectedIn) {
        for (Iterator<IsmpKey> it = getInputData().iterator(); it.hasNext();) {
            IsmpKey key = it.next();
            // The check mark and the model flag are set together; the page is notified once, after
            // the loop.
            this.setChecked(key, selectedIn);
            key.setSelected(selectedIn);
        }
        getWizardPage().processCheckStateChanged();
    }
}
