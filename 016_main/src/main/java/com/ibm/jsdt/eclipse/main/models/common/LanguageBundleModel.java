package com.ibm.jsdt.eclipse.main.models.common;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.IModelCreator;
import com.ibm.eec.fef.core.models.common.ElementModel;
import com.ibm.jsdt.eclipse.main.ConstantStrings;

import java.util.List;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;

/**
 * The Class for a language bundle file
 */
public class LanguageBundleModel extends AbstractModel implements IModelCreator {

	private static final String copyright = "(C) Copyright Example Vendor 2005, 2009.";
	
	public LanguageBundleModel() {
		super();
	}
	
	public LanguageBundleModel(IFile iFile) {
		super(iFile);
	}

	/* (non-Javadoc)
	 * @see com.ibm.eec.fef.core.models.AbstractModel#setupModel()
	 */
	@Override
	public void setupModel() {
		// Clean up the old root level elements
		Vector properties = getChildren();
		// Each existing child is removed by its node name before the rebuild, so a re-read never
		// keeps stale key models next to the new ones.
		for(int i=0;i<properties.size();i++) {
			removeChildren(((AbstractModel)properties.elementAt(i)).getNode().getNodeName());
		}
		
		// Construct a new set of elements
		if(isActive()) {			
			// Get the list of the element nodes
			Assert.isTrue(getNode().getNodeType() == Node.DOCUMENT_NODE);
			// The bundle is a document whose root element holds one element per key. Only direct
			// element children of the root become keys; text and comment nodes between them are
			// skipped.
			Element root = ((Document)getNode()).getDocumentElement();
			NodeList childs = root.getChildNodes();
			for(int i=0;i<childs.getLength();i++) {
				Node child = childs.item(i);
				if(child.getNodeType() == Node.ELEMENT_NODE) {
					// Add the elements to the end
					ElementModel model = new ElementModel();
					model.setOptional(true);
					model.setNodes(root,child);
					addChild(child.getNodeName(), model);
				} 
			}
		}
	}
	
	/**
	 * Sets the specified key on the current model
	 * @param key The key that will be set
	 * @param value The value that will be set. If the value is null or of length zero
	 * the key is removed.
	 */
	
	public void setKey(String key, String value) {
		// Does nothing when the bundle is inactive or the key is null or empty. A null or empty
		// value removes the key rather than storing an empty element.
		if(isActive() && key != null && key.length() > 0) {
			boolean removed = (value == null || value.length() == 0);
			
			// Get the child associated with the key
			AbstractModel child = getChild(key);
			if(removed) {
				if(child != null) {
					// If the value is empty then we delete the node
					child.getParent().removeChild(child.getNode());
					removeChild(key, child);
				}
			}
			else {
				// Create the node if it does not exist
				if(child == null) {
					Element root = ((Document)getNode()).getDocumentElement();
					child = new ElementModel();
					child.setOptional(true);
					// New keys always become elements directly under the root element.
					Element element = DOMHelper.createElement(root, key, true);
					child.setNodes(root, element);
					addChild(key, child);
				}
				child.setValue(value);
			}
		}
	}

    /**
     * Updates and adds the translated value
     * @param baseKey A base key that will be used as the root of the key value
     * @param value The string value that will be translated.
     * @param model The translated key model that will be updated
     */
	    
	public void setTranslatedValue(String baseKey, String value, TranslatedKeyModel model) {
	    String translatedKey = model.getChild("translatedKey").getValue().toString();
	    if((translatedKey == null || translatedKey.length() == 0) && baseKey != null && value != null && value.length() > 0) {
	    	// We don't have a translated key yet. We create a unique one in this bundle
	    	baseKey = ConstantStrings.createIDString(baseKey);
	    	// The first candidate has no suffix, then 1, 2 and so on. For example, if the ID
	    	// string is "title" and "title" and "title1" already exist, the key becomes "title2".
	    	int index = 0;
	    	do {
		    	translatedKey = baseKey + (index == 0 ? "" : Integer.toString(index));
		    	index++;
	    	} while(getChild(translatedKey) != null);
	    }
		
		// Update the translated key
	    if(translatedKey != null) {
	    	// With an empty value setKey removes the key and the model keeps the plain empty
	    	// value. Otherwise the model stores a reference such as "%title2".
	    	setKey(translatedKey, value);
		    if((value == null || value.length() == 0))
		    	// We do not have a value, so the model gets the plain value instead of a key reference
		    	model.setValue(value);
		    else
		    	model.setValue("%"+translatedKey);
	    }
	}

	/**
	 * Removes the info that is used to update language bundles from the model
	 * @param model Model that contains the info
	 */
	
	public void clearTranslatedKeys(AbstractModel model) {
		// Clear the translated key and all of the children
		if(model instanceof TranslatedKeyModel)
			setTranslatedValue(null, null, (TranslatedKeyModel)model);
		
		// Iterate through the children
		Vector properties = model.getChildren();
		// Recurses depth-first, so the translated keys of a whole model subtree are removed from
		// this bundle.
		for(int i=0; i<properties.size();i++) {
			clearTranslatedKeys((AbstractModel)properties.elementAt(i));
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.eec.fef.core.models.IModelCreator#createEmptyModel(org.eclipse.core.resources.IFile, org.eclipse.core.runtime.IProgressMonitor)
	 */
	public AbstractModel createEmptyModel(IFile modelFile, IProgressMonitor progressMonitor) {
		return new LanguageBundleModel(modelFile);
	}

	/* (non-Javadoc)
	 * @see com.ibm.eec.fef.core.models.IModelCreator#getDeprecatedEntities()
	 */
	public List getDeprecatedEntities() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.eec.fef.core.models.IModelCreator#getEntityResolver()
	 */
	public EntityResolver getEntityResolver() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.eec.fef.core.models.IModelCreator#shouldValidateSource()
	 */
	public boolean shouldValidateSource() {
		return false;
	}  
}
