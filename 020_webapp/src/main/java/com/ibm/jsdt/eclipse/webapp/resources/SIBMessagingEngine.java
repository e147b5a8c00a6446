package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.WebAppPlugin;
import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;
import com.ibm.jsdt.eclipse.webapp.util.Utils;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * An intermediary resource used to extract information about the messaging engine.
 * It is never contributed.
 */
public class SIBMessagingEngine extends AbstractResource {
	
	private static final String copyright = "(C) Copyright IBM Corporation 2007.";
	
	/**
	 * The messaging engine isn't really a resource for the tools, so it is
	 * never written out; its data is only read.
	 */
	@Override
	public boolean shouldContribute() {
		return false;
	}
	
	/**
	 * All three maps are cleared before loading, so a second call never keeps entries from an
	 * earlier definition. A failing XPath for dataStore or fileStore only prints in debug mode and
	 * leaves that map empty. The other store is still read.
	 */
	@Override
	public void extractInfo(NodeList definition) {
		 // Clear information, it will be loaded now
		getAttributes().clear();
		getFileStoreAttributes().clear();
		getDataStoreAttributes().clear();
		
		// Pull out the definition's own attributes
		addAttributes(definition, getAttributes());
		
		// Look for nested elements.  If they are present, include their values.
		try {
			// Attributes of nested dataStore elements go into their own map, apart from the
			// engine's own attributes.
			addAttributes((NodeList)Utils.getXpath().evaluate("dataStore", definition, XPathConstants.NODESET), getDataStoreAttributes());
		} catch (XPathExpressionException e) {
			if(WebAppPlugin.DEBUG) {
				e.printStackTrace();
			}
		}
		
		try {
			addAttributes((NodeList)Utils.getXpath().evaluate("fileStore", definition, XPathConstants.NODESET), getFileStoreAttributes());
		} catch (XPathExpressionException e) {
			if(WebAppPlugin.DEBUG) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * This is used by the extractInfo method to store all attributes into the given map
	 * @param definition the node list to read attributes from
	 * @param attributes the destination map
	 */
	private void addAttributes(NodeList definition, Map<String, String> attributes) {
		// A null list leaves the map unchanged. Every item is cast to Element, so a text or
		// comment node in the list throws ClassCastException. When several nodes share an
		// attribute name, the last one read wins.
		if(definition != null) {
			// Iterate over each node and store its attributes to the map
			for(int x = 0; x < definition.getLength(); x++) {
				Element node = (Element)definition.item(x);
				NamedNodeMap nodeAttributes = node.getAttributes();
				for(int y = 0; y < nodeAttributes.getLength(); y++) {
					Node attribute = nodeAttributes.item(y);
					attributes.put(attribute.getNodeName(), attribute.getNodeValue());
				}
			}
		}
	}
	
	@Override
	protected void initializeNestedResources(Map<String, AbstractResource> nestedResources) {
		// There are no nested resources
	}
	
	@Override
	protected void initializeArguments(Map<String, ResourceArgument> arguments) {
		// Expose no customizable arguments from this class
	}

	/**
	 * @see #getAttributes()
	 */
	private Map<String, String> attributes = new LinkedHashMap<String,String>();
	/**
	 * @param attributes the attributes for the SIB Messaging Engine
	 */
	public void setAttributes(Map<String, String> attributes) {
		// The map is stored as given, not copied. extractInfo clears and refills whatever map is
		// held here.
		this.attributes = attributes;
	}
	/**
	 * @return contains the attribute information for the Messaging Engine 
	 */
	public Map<String, String> getAttributes() {
		// This returns the live map, so callers see later extractInfo changes.
		return attributes;
	}
	
	/**
	 * @see #getDataStoreAttributes()
	 */
	private Map<String, String> dataStoreAttributes = new LinkedHashMap<String,String>();
	/**
	 * @param dataStoreAttributes the data store attributes for the the SIB Messaging
	 * Engine
	 */
	public void setDataStoreAttributes(Map<String, String> dataStoreAttributes) {
		this.dataStoreAttributes = dataStoreAttributes;
	}
	
	/**
	 * @return the data store attributes for the the SIB Messaging Engine 
	 */
	public Map<String, String> getDataStoreAttributes() {
		return dataStoreAttributes;
	}
	
	/**
	 * @see #getFileStoreAttributes()
	 */
	private Map<String, String> fileStoreAttributes = new LinkedHashMap<String,String>();
	/**
	 * @param fileStoreAttributes the file store attributes for the SIB Messaging Engine
	 */
	public void setFileStoreAttributes(Map<String, String> fileStoreAttributes) {
		this.fileStoreAttributes = fileStoreAttributes;
	}
	
	/**
	 * @return the file store attributes for the SIB Messaging Engine 
	 */
	public Map<String, String> getFileStoreAttributes() {
		return fileStoreAttributes;
	}
}
