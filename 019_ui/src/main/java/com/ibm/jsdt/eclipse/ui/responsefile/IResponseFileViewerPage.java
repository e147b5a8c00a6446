package com.ibm.jsdt.eclipse.ui.responsefile;

import com.ibm.jsdt.eclipse.main.responsefile.IDataLoader;

/**
 * Required by various classes for re-use.  This class can be implemented as a workbench wizard page
 * 
 * Interface representing the necessary methods for a Wizard on which Response File Viewers are displayed.
 * 
 * @see ResponseFileTableViewer
 * @see ResponseFileTreeViewer
 */
public interface IResponseFileViewerPage {

    /**
     * Responds to check state changes performed by the user.
     */
    void processCheckStateChanged();

    /**
     * Supplies the page with a reference to the "loader" for the data being presented.
     * 
     * @return IDataLoader Data loader used by the ResponseFileViewer on this page
     */
    IDataLoader getDataLoader();
}
