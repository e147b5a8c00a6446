package com.ibm.jsdt.eclipse.editors;

import com.ibm.eec.fef.ui.AbstractEditor;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.explorer.ExplorerModel;
import com.ibm.jsdt.eclipse.main.models.explorer.IExplorerModelListener;
import com.ibm.jsdt.eclipse.ui.views.ViewLabelProvider;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

/**
 * This is an abstract EREditor that provides some basic functions such as
 * creating and updating the description header for editors.  There are many
 * general methods such as setting and using models that are performed by
 * the <code>AbstractEditor</code> class under the editors plugin.
 */
public abstract class AbstractEREditor extends AbstractEditor {
    private static final String copyright0 = "Licensed Materials - Property of IBM";
    private static final String copyright1 = "5724-J10";
    private static final String copyright2 = "(C) Copyright IBM Corporation 2007 All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    private IExplorerModelListener explorerModelListener;

    /**
     * @see org.eclipse.ui.part.EditorPart
     */
    public final void init(IEditorSite site, IEditorInput input) throws PartInitException {
        // Runs first so the site and input are in place before getFile() is used on the following
        // lines.
        super.init(site, input);
        setPartName(ViewLabelProvider.getText(getFile().getProject(), false));

        // listen for updates to the project node so that the part name
        // (description header) can be renamed
        ExplorerModel.getInstance().addExplorerModelListener(explorerModelListener = new IExplorerModelListener() {
            public void updateNode(Object node) {
                // Only a change to this editor's own project renames the tab; null nodes and other
                // projects are ignored.
                if (node != null && node.equals(getFile().getProject())) {
                    setPartName(ViewLabelProvider.getText(getFile().getProject(), false));
                }

            }
        });

        // migrate the model
        MainPlugin.getDefault().migrate(getFile().getProject());
    }

    /**
     * @see org.eclipse.ui.part.WorkbenchPart#dispose()
     */
    public void dispose() {
        if (explorerModelListener != null) {
            ExplorerModel.getInstance().removeExplorerModelListener(explorerModelListener);
            explorerModelListener = null;
        }
        super.dispose();
    }

    /**
     * Returns the id of the plugin that holds the help contexts.
     */
    public String getHelpPluginName(){
    	// Same id as EditorContextHelpIDs.PLUGIN without its trailing dot.
    	return "com.ibm.jsdt.eclipse.help"; 
    }

}
