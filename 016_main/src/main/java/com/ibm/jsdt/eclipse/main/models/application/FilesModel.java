package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.eec.fef.core.models.AbstractListModel;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.common.ElementModel;

import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Represents a list of files in a file list.
 */
public class FilesModel extends AbstractListModel {

    private static final String copyright = "(C) Copyright Example Vendor 2005, 2007.";

    public static final String FILE = "file"; //$NON-NLS-1$

    /**
     * Sets up the FilesModel for a filelist xml element
     */
    public void setupModel() {
        // Clears the children before rebuilding so repeated calls do not duplicate entries.
        removeChildren( "list" ); //$NON-NLS-1$
        if ( isActive() ) {

            Assert.isTrue( getNode().getNodeType() == Element.ELEMENT_NODE );
            NodeList children = ( (Element) getNode() ).getChildNodes();

            // Add models so that all are represented in the children vector
            for ( int i = 0; i < children.getLength(); i++ ) {
                Node child = children.item( i );

                // Construct a new file model
                AbstractModel newModel = null;

                // Only file elements become models; whitespace and other nodes are skipped, so the
                // list follows the document order of the file elements.
                if ( child.getNodeType() == Node.ELEMENT_NODE && child.getNodeName().equals( FILE ) ) {
                    newModel = new ElementModel();
                }

                // Add the model to the children
                if ( newModel != null ) {
                    addChild( "list", newModel ); //$NON-NLS-1$
                    newModel.setNodes( getNode(), child );
                }
            }
        }
    }
}
