package com.ibm.jsdt.eclipse.main.models.common;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractListModel;
import com.ibm.eec.fef.core.models.events.ListChangeEvent;

import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The model for the list of associations.
 */
public class AssociationsModel extends AbstractListModel {

    private static final String copyright = "(C) Copyright Example Vendor 2005, 2008."; //$NON-NLS-1$

    /** The child id for the list of properties associations.  This should be the same as the
     *  node name. */
    public static final String PROPERTY_LIST = "propertiesAssociations"; //$NON-NLS-1$

    /** The child id for the properties association.  This should be the same as the
     *  node name. */
    public static final String PROPERTY = "propertiesAssociation"; //$NON-NLS-1$

    /** The child id for the list of CID associations.  This should be the same as the
     *  node name. */
    public static final String CID_LIST = "cidFileAssociations"; //$NON-NLS-1$

    /** The child id for the CID association.  This should be the same as the
     *  node name. */
    public static final String CID = "cidFileAssociation"; //$NON-NLS-1$

    /** The child id for the list of ISS associations.  This should be the same as the
     *  node name. */
    public static final String ISS_LIST = "issFileAssociations"; //$NON-NLS-1$

    /** The child id for the ISS association.  This should be the same as the
     *  node name. */
    public static final String ISS = "issFileAssociation"; //$NON-NLS-1$

    /** The child id for the list of ISMP associations.  This should be the same as the
     *  node name. */
    public static final String ISMP_LIST = "ismpFileAssociations"; //$NON-NLS-1$

    /** The child id for the ISMP association.  This should be the same as the
     *  node name. */
    public static final String ISMP = "ismpFileAssociation"; //$NON-NLS-1$
    
    /** The child id for the list of XML associations.  This should be the same as the
     *  node name. */
    public static final String XML_LIST = "xmlFileAssociations"; //$NON-NLS-1$
    
    /** The child id for the XML association.  This should be the same as the
     *  node name. */
    public static final String XML = "xmlFileAssociation"; //$NON-NLS-1$

    /**
     * ASSOCIATION_TYPES and TAGS are parallel arrays. Index i pairs a category element name with
     * its entry tag, so both arrays must keep the same order and length.
     */
    public static final String[] ASSOCIATION_TYPES = {
        PROPERTY_LIST, CID_LIST, ISS_LIST, ISMP_LIST, XML_LIST };

    private static final String[] TAGS = {
        PROPERTY, CID, ISS, ISMP, XML };

    /**
     * Set up the model
     */
    @Override
    protected void setupModel() {

        // The Element casts in setupList and cleanList depend on this check when active.
        if (isActive()) {
            Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);
        }

        setupList();
    }


    /**
     * Handler for list changes.
     */
    @Override
    public void handleListChange(ListChangeEvent event) {
        //remove association sections that have no entries left
        cleanList();
        // Empty category elements are pruned from the DOM before the superclass handles the event.
        super.handleListChange(event);
    }

    /**
     * Sets up the list
     */
    private void setupList() {
        // Every existing "list" child is dropped before rebuilding, so repeated setup does not
        // duplicate entries.
        removeChildren("list"); //$NON-NLS-1$

        if (isActive()) {

            for (int i = 0; i < ASSOCIATION_TYPES.length; i++) {
                // A category element that is absent is skipped.
                Element category = DOMHelper.getElement((Element) getNode(), ASSOCIATION_TYPES[i], false, false);
                if (category != null) {
                    // getElementsByTagName matches every descendant with that tag, not only direct
                    // children.
                    NodeList list = category.getElementsByTagName(TAGS[i]);
                    for (int j = 0; j < list.getLength(); j++) {
                        AssociationModel model;
                        // Tags are compared by reference, which works because TAGS holds these
                        // same constants. Any tag not matched here falls through to a property
                        // model.
                        if (TAGS[i] == CID) {
                        	model = new AssociationCIDModel();
                        }
                        else if (TAGS[i] == ISS) {
                        	model = new AssociationISSModel();
                        }
                        else if (TAGS[i] == ISMP) {
                        	model = new AssociationISMPModel();
                        }
                        else if (TAGS[i] ==XML) {
                        	model = new AssociationXMLModel();
                        }
                        else{
                        	 model = new AssociationPropertyModel();
                        }
                        // Each entry model is bound with its category element and its own entry
                        // element.
                        model.setNodes(category, (Element) list.item(j));
                        addChild("list", model); //$NON-NLS-1$
                    }
                }
            }
        }

        // This also runs during setup, so simply reading the model can remove empty category
        // elements from the document.
        cleanList();

    }

    /**
     * Removes association sections that have no entries left
     */
    private void cleanList() {
        // When inactive, nothing is pruned.
        if (isActive()) {
            for (int i = 0; i < ASSOCIATION_TYPES.length; i++) {
                Element category = DOMHelper.getElement((Element) getNode(), ASSOCIATION_TYPES[i], false, false);
                if (category != null) {
                    NodeList list = category.getElementsByTagName(TAGS[i]);
                    if (list.getLength() == 0) {
                        // This edits the DOM directly. A category with zero entries is removed
                        // from its parent.
                        category.getParentNode().removeChild(category);
                    }
                }
            }
        }
    }


}
