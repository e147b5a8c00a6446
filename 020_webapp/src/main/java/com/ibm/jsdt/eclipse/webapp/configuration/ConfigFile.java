/*
 * Parses one XML configuration stream and indexes its resource elements for later lookup. For each
 * resource type the registry lists for the file name, it evaluates that type's element XPath.
 * Every element with a non-empty identifier is then recorded in three maps: by type and
 * identifier, by its id attribute, and by its jndiName attribute. getElement searches only one of
 * these maps, chosen by which key argument is non-null first. Instances sort with the longest path
 * first.
 */
package com.ibm.jsdt.eclipse.webapp.configuration;

import com.ibm.jsdt.eclipse.webapp.WebAppPlugin;
import com.ibm.jsdt.eclipse.webapp.resources.ResourceTypeInfo;
import com.ibm.jsdt.eclipse.webapp.resources.ResourceTypeRegistry;
import com.ibm.jsdt.eclipse.webapp.util.IPMWrapper;
import com.ibm.jsdt.eclipse.webapp.util.Utils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ConfigFile implements Comparable {
	
	private final static String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

	/**
	 * These names are the kind of value the constructor looks up in
	 * ResourceTypeRegistry.CONFIG_FILES to find which resource types a file holds.
	 */
	public final static String SIB_MQSERVERS_XML = "sib-mqservers.xml";
	public final static String SIB_ENGINES_XML = "sib-engines.xml";
	public final static String SIB_DESTINATIONS_XML = "sib-destinations.xml";
	public final static String SIB_MQSERVER_BUS_MEMBERS = "sib-mqserverbusmembers.xml";
	public final static String SIB_BUS_XML = "sib-bus.xml";
	public final static String SECURITY_XML = "security.xml";
	public final static String VARIABLES_XML = "variables.xml"; 
	public final static String SERVER_XML = "server.xml";
	public final static String LIBRARIES_XML = "libraries.xml";
	public final static String RESOURCES_XML = "resources.xml";
	public final static String RESOURCES_PME_XML = "resources-pme.xml";
	
	private String path;
	
	/**
	 * Keyed by the jndiName attribute across all types. An element without that attribute is
	 * stored under "", since XPath string evaluation of a missing attribute gives an empty string.
	 * Later elements overwrite earlier ones with the same key.
	 */
	private Map<String, Element> jndiMap = new HashMap<String, Element>();
	
	private Map<String, Element> xmiMap = new HashMap<String, Element>();
	
	// Creates the per-type map on first lookup
	private Map<String, Map<String, Element>> resourceTypeMap = new LinkedHashMap<String, Map<String, Element>>() {
		@Override
		public Map<String, Element> get(Object key) {
		    Map<String, Element> retval = super.get(key);
		    if (retval == null) {
		    	put((String)key, retval = new LinkedHashMap<String, Element>());
		    }
		    return retval;
		}
	};

	public ConfigFile(String filename, String path, InputStream input, IPMWrapper monitor) {
	    monitor.log(WebAppPlugin.format("config_processing", new String[] {path}), null, 3);
	    setPath(path);
	    Document document = null;
	    try {
			document = Utils.getParser().parse(input);
		} catch (Exception e) {
		    monitor.log(WebAppPlugin.format("config_error_parsing", new String[] {path}), e, 1);
		}
		// On a parse failure the error is logged and the instance keeps empty maps, so lookups
		// give null or empty results instead of failing.
		if (document == null) {
			return;
		}
        // Types are processed in the order of the registry entry for this file name.
        for (String type : ResourceTypeRegistry.CONFIG_FILES.get(filename)) {
            ResourceTypeInfo typeInfo = ResourceTypeRegistry.REGISTRY.get(type);
            try {
                NodeList elements = (NodeList)Utils.getXpath().evaluate(typeInfo.getElementXpath(), document, XPathConstants.NODESET);
                for (int i = 0; i < elements.getLength(); i++) {
                    Node node = elements.item(i);
                    // Only element nodes are indexed; any other node an XPath selects is skipped.
                    if (node.getNodeType() == Node.ELEMENT_NODE) {
                        try {
                            String name = Utils.getXpath().evaluate(typeInfo.getIdXpath(), node);
                            // Elements whose identifier evaluates to an empty string are left out
                            // of all three maps, not just the per-type one.
                            if ((name != null) && (name.length() > 0)) {
                                resourceTypeMap.get(typeInfo.getType()).put(name, (Element)node);
                                xmiMap.put(Utils.getXpath().evaluate("@id", node), (Element)node); //$NON-NLS-1$
                                jndiMap.put(Utils.getXpath().evaluate("@jndiName", node), (Element)node); //$NON-NLS-1$
                            }
                        } catch (XPathExpressionException e) {
                            // A failure on one element is logged and the loop continues. A failure
                            // in a type's element XPath skips that whole type.
                            monitor.log(WebAppPlugin.format("config_error_reading_resource", new String[] {type, path}), e, 1);
                        }
                    }
                }
            } catch (XPathExpressionException e) {
                monitor.log(WebAppPlugin.format("config_error_finding_resources", new String[] {type, path}), e, 1);
            }
        }
	}
	
	/**
	 * Orders longer paths first; ties are broken by hash code.
	 */
	public int compareTo(Object o) {
	    // Paths of length 12 and 20 give 20 - 12 = 8 for the shorter one, so it sorts after the
	    // longer one. A non-ConfigFile argument goes straight to the hash-code difference, and 0
	    // results only when the hash codes also match.
	    int retval = 0;
	    if (o instanceof ConfigFile) {
			int myLength = getPath().length();
			int otherLength = ((ConfigFile)o).getPath().length();
			retval = otherLength - myLength;
	    }
	    if (retval == 0) {
	    	retval = hashCode() - o.hashCode();
	    }
	    return retval;
	}

	public Map<String, Element> getElements(String type) {
		return resourceTypeMap.get(type);
	}
	
	/**
	 * Precedence is id, then xmi, then jndi: a non-null id decides the lookup even when nothing
	 * matches it. All three null gives null.
	 */
	public Element getElement(String type, String id, String xmi, String jndi) {
	    Element retval = null;
	    if (id != null) {
	    	retval = getElements(type).get(id);
	    } else if (xmi != null) {
		    retval = xmiMap.get(xmi);
	    } else if (jndi != null) {
		    retval = jndiMap.get(jndi);
	    }
	    return retval;
	}

	private void setPath(String path) {
	    this.path = path;
	}

	private String getPath() {
	    return path;
	}
}
