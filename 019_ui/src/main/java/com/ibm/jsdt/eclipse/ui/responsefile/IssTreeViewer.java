/*
 * Shows a tree of IssSection roots with IssKey children, and keeps each key's selected flag in
 * step with the user's check actions. initViewer sets up a content provider, a check listener and
 * a case-insensitive comparator, then loads the sections from the data loader reached through the
 * wizard page. Check changes and setAllSelected both end by calling the page's
 * processCheckStateChanged once the flags are set. getSelectedVariableAssociations reports only
 * keys, never sections, and reads their flags rather than the tree marks.
 */
package com.ibm.jsdt.eclipse.ui.responsefile;

import com.ibm.jsdt.eclipse.main.responsefile.IVariableAssociation;
import com.ibm.jsdt.eclipse.main.responsefile.IssDataLoader;
import com.ibm.jsdt.eclipse.main.responsefile.IssKey;
import com.ibm.jsdt.eclipse.main.responsefile.IssSection;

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
 * Viewer to present the sections and keys within the InstallShield Single Instance response file.
 */
public class IssTreeViewer extends ResponseFileTreeViewer implements IKeyViewer {

    @SuppressWarnings("unused")
    private static final String copyright = "(C) Copyright Example Corp. 2007, 2008.";

    /**
     * Constructor
     * 
     * @param responsePageIn
     * @param parentIn
     * @param filePathIn
     */
    public IssTreeViewer(final IResponseFileViewerPage responsePageIn, final Composite parentIn, final String filePathIn) {
        super(responsePageIn, parentIn, filePathIn);
    }

    @Override
    protected void initViewer() {

        // The 100 by 100 hints give the tree a preferred size, and FILL_BOTH lets it grow into
        // spare room.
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

                // Any input other than a List yields null. A List is copied into an IssSection
                // array, so a non-IssSection element would make toArray throw ArrayStoreException.
                Object[] elements = (Object[]) null;
                if (dataBlobIn != null && dataBlobIn instanceof List) {
                    List<IssSection> sectionList = (List<IssSection>) dataBlobIn;
                    elements = sectionList.toArray(new IssSection[sectionList.size()]);
                }
                return elements;
            }

            @Override
            public Object[] getChildren(final Object rspFileElementIn) {

                List<IssKey> keyList;
                // Stays null for keys and also for a section whose key list is empty.
                IssKey[] children = (IssKey[]) null;
                if (rspFileElementIn instanceof IssSection) {
                    keyList = ((IssSection) rspFileElementIn).getKeys();
                    if (!keyList.isEmpty()) {
                        children = keyList.toArray(new IssKey[keyList.size()]); 
                    }
                }
                return children;
            }

            @Override
            public Object getParent(final Object rspFileElementIn) {

                // Only keys report a parent, which is their section; sections are roots and give
                // null.
                Object parent = null;
                if (rspFileElementIn instanceof IssKey) {
                    parent = ((IssKey) rspFileElementIn).getParentSection();
                }
                return parent;
            }

            @Override
            public boolean hasChildren(final Object rspFileElementIn) {

                // Relies on the section's own hasChildren, not on whether getKeys is empty.
                boolean children = false;
                if (rspFileElementIn instanceof IssSection) {
                    children = ((IssSection) rspFileElementIn).hasChildren();
                }
                return children;
            }
        });

        addCheckStateListener(new ICheckStateListener() {

            @SuppressWarnings("synthetic-access")
            public void checkStateChanged(final CheckStateChangedEvent eventIn) {
                Object obj = eventIn.getElement();
                if (obj instanceof IssSection) {
                    // Checking a section expands it and sets the selected flag of each of its
                    // keys. The keys' tree marks and the section's own flag are left unchanged
                    // here, unlike in setAllSelected.
                    setExpandedState((IssSection) obj, eventIn.getChecked());
                    for (Iterator<IssKey> it = ((IssSection) obj).getKeys().iterator(); it.hasNext();) {
                        it.next().setSelected(eventIn.getChecked());
                    }
                } else if (obj instanceof IssKey) {
                    // A key change updates that key's flag and mark only; its section is left as
                    // it is.
                    IssKey issKey = (IssKey)obj;
                    boolean checked = eventIn.getChecked();
                    issKey.setSelected(checked);
                    setChecked(issKey, checked);
                }
                // Runs after the flags are set, so the page sees the new selection.
                getWizardPage().processCheckStateChanged();
            }
        });

        // Sections and keys are ordered by their labels, ignoring case.
        setComparator(new ViewerComparator(String.CASE_INSENSITIVE_ORDER));
        setInput(getInputData());
    }

    @Override
    protected List<IssSection> getInputData() {
        // getDataLoader casts the page's loader, so a page whose loader is not an IssDataLoader
        // causes a ClassCastException here.
        return getDataLoader().getViewableData();
    }

    private IssDataLoader getDataLoader() {
        return (IssDataLoader) this.getWizardPage().getDataLoader();
    }

    @Override
    public LinkedHashSet<IVariableAssociation> getSelectedVariableAssociations() {
        IssSection tmpSection;
        IssKey tmpKey;
        LinkedHashSet<IVariableAssociation> selectedSet = new LinkedHashSet<IVariableAssociation>();
        // Walks each viewable section and adds every selected key, keeping the order in which they
        // are found.
        for (Iterator<IssSection> it = getInputData().iterator(); it.hasNext();) {
            tmpSection = it.next();
            for (Iterator<IssKey> kit = tmpSection.getKeys().iterator(); kit.hasNext();) {
                tmpKey = kit.next();
                if (tmpKey.isSelected()) {
                    selectedSet.add(tmpKey);
                }
            }                
        }
        return selectedSet;
    }

    @Override
    public void setAllSelected(final boolean selectedIn) {
        // Both sections and keys get the tree mark and the model flag before the page is notified
        // once.
        for (Iterator<IssSection> it = getInputData().iterator(); it.hasNext();) {
            IssSection section = it.next();
            setChecked(section, selectedIn);
            section.setSelected(selectedIn);
            for (Iterator<IssKey> kit = section.getKeys().iterator(); kit.hasNext();) {
                IssKey key = kit.next();
                setChecked(key, selectedIn);
                key.setSelected(selectedIn);
            }
        }
        getWizardPage().processCheckStateChanged();
    }

    /**
     * The same sections are grayed whether enabledIn is true or false, and their keys are not
     * grayed.
     */
    @Override
    public void setEnabled(final boolean enabledIn) {
        // Gray all sections first, prior to enabling/disabling the viewer.
        this.setGrayedElements(getInputData().toArray(new IssSection[this.getInputData().size()]));
        // now set the viewer enabled/disabled
        this.getTree().setEnabled(enabledIn);
    }
}
