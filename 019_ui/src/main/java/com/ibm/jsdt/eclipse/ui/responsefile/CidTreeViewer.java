/*
 * Shows a tree of CidKey roots with CidLeaf children, and keeps each element's own selected flag
 * in step with the viewer's check marks. initViewer sets up a content provider, a check listener
 * and a case-insensitive comparator, then sets the input from the data loader reached through the
 * wizard page. A non-unique key shows its value leaves as children, while a unique key shows none.
 * Every check change, and setAllSelected, ends by calling the page's processCheckStateChanged
 * after the model flags are updated. getSelectedVariableAssociations reads those flags from the
 * loader's key map rather than from the tree.
 */
package com.ibm.jsdt.eclipse.ui.responsefile;

import com.ibm.jsdt.eclipse.main.responsefile.CidDataLoader;
import com.ibm.jsdt.eclipse.main.responsefile.CidKey;
import com.ibm.jsdt.eclipse.main.responsefile.CidLeaf;
import com.ibm.jsdt.eclipse.main.responsefile.IVariableAssociation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * Viewer to present CidKey and CidLeaf objects.
 */
public class CidTreeViewer extends ResponseFileTreeViewer implements IKeyViewer {

    @SuppressWarnings("unused")
    private static final String copyright = "(C) Copyright Example Corp. 2007.";

    /**
     * Constructor
     * 
     * @param responsePageIn
     * @param parentIn
     * @param filePathIn
     */
    public CidTreeViewer(final IResponseFileViewerPage responsePageIn, final Composite parentIn, final String filePathIn) {
        super(responsePageIn, parentIn, filePathIn);
    }

    @Override
    protected void initViewer() {

        // The 100 by 100 hints give the tree a preferred size, and FILL_BOTH lets it grow into any
        // spare room in the parent.
        GridData gridData = new GridData(GridData.FILL_BOTH);
        gridData.heightHint = 100;
        gridData.widthHint = 100;

        getTree().setLayoutData(gridData);

        setContentProvider(new ITreeContentProvider() {

            @Override
            public void dispose() {
            }

            @Override
            public void inputChanged(final Viewer viewerIn, final Object oldIn, final Object newIn) {
            }

            @SuppressWarnings("unchecked")
            @Override
            public Object[] getElements(final Object dataBlobIn) {

                // Any input other than a List yields null. A List is copied into a CidKey array,
                // so a non-CidKey element would make toArray throw ArrayStoreException.
                Object[] elements = (Object[]) null;
                if (dataBlobIn != null && dataBlobIn instanceof List) {
                    List<CidKey> cidKeyList = (List<CidKey>) dataBlobIn;
                    elements = cidKeyList.toArray(new CidKey[cidKeyList.size()]);
                }
                return elements;
            }

            @Override
            public Object[] getChildren(final Object rspFileElementIn) {

                CidKey cidKey;
                List<CidLeaf> cidLeaves;
                // Stays null for leaves and for unique keys. For a non-unique key, the value
                // leaves are first copied into a new list and then turned into the array.
                CidLeaf[] children = (CidLeaf[]) null;
                if (rspFileElementIn instanceof CidKey) {
                    cidKey = (CidKey) rspFileElementIn;
                    cidLeaves = new ArrayList<CidLeaf>(cidKey.getValueLeaves());
                    // If 'isUnique' is false, it has children.  If it is true, the one-and-only value is contained in
                    // the value on the parent CidKey variable.
                    if (!cidKey.isUnique()) {
                        children = cidLeaves.toArray(new CidLeaf[cidLeaves.size()]);
                    }
                }
                return children;
            }

            @Override
            public Object getParent(final Object rspFileElementIn) {

                // Only a leaf reports a parent, which is its owning key; keys are roots and give
                // null.
                Object parent = null;
                if (rspFileElementIn instanceof CidLeaf) {
                    parent = ((CidLeaf) rspFileElementIn).getParentKey();
                }
                return parent;
            }

            @Override
            public boolean hasChildren(final Object rspFileElementIn) {

                // Matches getChildren: a key has children exactly when it is not unique, so the
                // expand arrow appears only where leaves will be returned.
                boolean children = false;
                if (rspFileElementIn instanceof CidKey) {
                    children = !((CidKey) rspFileElementIn).isUnique();
                }
                return children;
            }
        });

        addCheckStateListener(new ICheckStateListener() {

            @SuppressWarnings("synthetic-access")
            public void checkStateChanged(final CheckStateChangedEvent eventIn) {
                Object obj = eventIn.getElement();
                if (obj instanceof CidKey) {
                    CidKey cidKey = (CidKey) obj;
                    // For a key, the new state goes to the key and to every one of its value
                    // leaves, both as the model flag through setSelected and as the tree mark
                    // through setChecked.
                    boolean shouldCheckKey = eventIn.getChecked();
                    // Expand the node when a key is checked, collapse it when unchecked.
                    setExpandedState(cidKey, shouldCheckKey);
                    cidKey.setSelected(shouldCheckKey);
                    setChecked(cidKey, shouldCheckKey);
                    // hasCheckedLeaf ends true only when the event is a check and the key has at
                    // least one leaf, so the final expansion always equals the event's state. For
                    // example, checking a key with 3 leaves expands it, and unchecking collapses
                    // it.
                    boolean hasCheckedLeaf = false;
                    // Give all leaves of the key the key's check state.
                    for (Iterator<CidLeaf> it = cidKey.getValueLeaves().iterator(); it.hasNext();) {
                        CidLeaf tmpLeaf = it.next();
                        boolean shouldCheckLeaf = eventIn.getChecked();
                        hasCheckedLeaf |= shouldCheckLeaf;
                        tmpLeaf.setSelected(shouldCheckLeaf);
                        setChecked(tmpLeaf, shouldCheckLeaf);
                    }
                    // Reset visual state.
                    setExpandedState(cidKey, hasCheckedLeaf || eventIn.getChecked());
                } else if (obj instanceof CidLeaf) {
                    // A leaf change touches only that leaf. The parent key's mark and flag are
                    // left as they are, and unchecking a leaf does not collapse its key.
                    CidLeaf cidLeaf = (CidLeaf) obj;
                    boolean checked = eventIn.getChecked();
                    cidLeaf.setSelected(checked);
                    setChecked(cidLeaf, checked);
                    // Always expand the key node when a leaf is checked.
                    if (checked) {
                        setExpandedState(cidLeaf.getParentKey(), true);
                    }
                }
                // Runs after all flags are set, so the page sees the updated selection.
                getWizardPage().processCheckStateChanged();
            }
        });
        
        // Elements are ordered by their labels, ignoring case, so "alpha" sorts before "Beta".
        setComparator(new ViewerComparator(String.CASE_INSENSITIVE_ORDER));
        // The input is set last, after the providers and the listener are in place.
        setInput(getInputData());
    }

    @Override
    protected List<CidKey> getInputData() {
        // The roots come from the loader's viewable data. getDataLoader casts the page's loader,
        // so a page whose loader is not a CidDataLoader causes a ClassCastException here.
        return getDataLoader().getViewableData();
    }

    private CidDataLoader getDataLoader() {
        return (CidDataLoader) this.getWizardPage().getDataLoader();
    }

    @Override
    public LinkedHashSet<IVariableAssociation> getSelectedVariableAssociations() {
        CidKey tmpCidKey;
        LinkedHashSet<IVariableAssociation> selectedSet = new LinkedHashSet<IVariableAssociation>();
        // Walks a copy of every key in the loader's key map, not just the viewable list. A unique
        // key adds itself when selected. A non-unique key never adds itself, only each of its
        // selected leaves. The LinkedHashSet keeps the order in which items are found and drops
        // duplicates.
        for (Iterator<CidKey> it = new ArrayList<CidKey>(getDataLoader().getCidKeyMap().values()).iterator(); it.hasNext();) {
            tmpCidKey = it.next();
            if (tmpCidKey.isUnique()) {
                if (tmpCidKey.isSelected()) {
                    selectedSet.add(tmpCidKey);
                }
            } else {
                for (Iterator<CidLeaf> lit = tmpCidKey.getValueLeaves().iterator(); lit.hasNext();) {
                    CidLeaf tmpLeaf = lit.next();
                    if (tmpLeaf.isSelected()) {
                        selectedSet.add(tmpLeaf);
                    }
                }
            }
        }
        return selectedSet;
    }

    @Override
    public void setAllSelected(final boolean selectedIn) {
        // Leaves are updated even for unique keys, whose leaves the tree does not show as
        // children.
        for (Iterator<CidKey> kit = this.getInputData().iterator(); kit.hasNext();) {
            CidKey cidKey = kit.next();
            setChecked(cidKey, selectedIn);
            cidKey.setSelected(selectedIn);
            for (Iterator<CidLeaf> it = cidKey.getValueLeaves().iterator(); it.hasNext();) {
                CidLeaf leaf = it.next();
                setChecked(leaf, selectedIn);
                leaf.setSelected(selectedIn);
            }
        }
        getWizardPage().processCheckStateChanged();
    }

    /**
     * The same keys are grayed whether enabledIn is true or false, and their leaves are not
     * grayed.
     */
    @Override
    public void setEnabled(final boolean enabledIn) {
        // Gray all top-level keys first, prior to enabling/disabling the viewer.
        this.setGrayedElements(getInputData().toArray(new CidKey[this.getInputData().size()]));
        // now set the viewer enabled/disabled
        this.getTree().setEnabled(enabledIn);
    }
}
