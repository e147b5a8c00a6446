package com.ibm.jsdt.eclipse.webapp.meta;

import com.ibm.jsdt.eclipse.webapp.WebAppPlugin;
import com.ibm.jsdt.eclipse.webapp.configuration.ConfigIterator;
import com.ibm.jsdt.eclipse.webapp.configuration.Configuration;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.Binding;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.BindingsMap;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.PersistenceXMLBinding;
import com.ibm.jsdt.eclipse.webapp.util.IPMWrapper;
import com.ibm.jsdt.eclipse.webapp.util.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Base class for all versions of Ejb
 * This class represents the .jar archive file.
 * 
 *
 */

public abstract class Ejb implements IMeta {
	

	/**
     * String containing this class' copyright info.
     */
    public static final String copyright = "(C) Copyright IBM Corporation 2007, 2010."; //$NON-NLS-1$
    
    /* The Document objects for ejb-jar.xml and ibm-ejb-jar-bnd.xml */
    
    private Document ejb_jar = null;
	private Document ejb_jar_bnd = null;
    
    /**
	 * Pattern used in
	 * {@link #handle(String, com.ibm.jsdt.eclipse.webapp.configuration.ConfigIterator, IPMWrapper)}.
	 */
	protected static final Pattern HANDLE_PATTERN = Pattern.compile("/([^/]+)(/.+)?"); //$NON-NLS-1$
	
	public abstract void handle(String path, ConfigIterator configIterator, IPMWrapper monitor);
	
	public abstract void handleFinish(Configuration configuration, IPMWrapper monitor);
	
	/**
	 * For each persistence binding, the manifest-listed jars are searched lowercased, in set
	 * iteration order, and the first persistence-unit whose name equals the binding key wins. Jars
	 * with no document or no matching unit are skipped.
	 */
	protected void resolvePersistenceBindings(IPMWrapper monitor) {
		Document persistence = null;
		
		for(Map.Entry<String, Binding> binding : getBindings().entrySet()) {
			if(binding.getValue().getType() instanceof PersistenceXMLBinding) {
				//Look for the persistence.xml binding.
				for(String jar : getPersistenceJars()) {
					persistence = getEar().getPersistenceBindingDoc(jar.toLowerCase(), monitor);
					if(persistence == null) continue;
					try {
						Element bindingElement = (Element)Utils.getXpath().evaluate("//persistence-unit[@name=\""+binding.getKey()+"\"]", persistence, XPathConstants.NODE);
						if(bindingElement == null) continue;
						binding.getValue().setBindingElement(bindingElement);
						break;
					} catch (XPathExpressionException e) {
						// An XPath failure in one jar is logged at level 2, and the search
						// continues with the next jar.
						monitor.log(WebAppPlugin.format("config_error_parsing_in", new String[] { "persistence.xml", jar }), e, 2);
					}
				}
				// An unresolved persistence binding is logged at level 1 but does not stop the
				// remaining bindings.
				if(!binding.getValue().isBindingDefined()) {
					monitor.log(WebAppPlugin.format("missing_binding_definition", new String[] { binding.getKey(), getName() }), null, 1);
				}
			}
		}
	}
	
	
	/**
	 * Returns the Document associated with the ibm-ejb-jar-bnd.xml file.
	 * @return the Document associated with the ibm-ejb-jar-bnd.xml file
	 */
	protected Document getEjbJarBindings() {
		return ejb_jar_bnd;
	}
	protected void setEjbJarBindings(Document ejb_jar_bnd) {
		this.ejb_jar_bnd = ejb_jar_bnd;
	}
	
	/**
	 * Returns the Document associated with the ejb-jar.xml file.
	 */
	protected Document getEjbJar() {
		return ejb_jar;
	}
	/**
	 * Sets the Document associated with the ejb-jar.xml file
	 * and the module name from the display-name.
	 */
	protected void setEjbJar(Document ejb_jar, IPMWrapper monitor) {
		try {
			// The document is stored before the XPath call, so it is kept even when reading the
			// display name fails.
			this.ejb_jar = ejb_jar;
			this.setModule(((String) Utils.getXpath().evaluate("ejb-jar/display-name/text()", this.ejb_jar, XPathConstants.STRING)).trim()); //$NON-NLS-1$
			// A blank or whitespace-only display-name falls back to the jar name.
			if ((this.getModule() == null) || (this.getModule().length() == 0)) {
				this.setModule(this.getName());
			}
		} catch (Exception e) {
			monitor.log(WebAppPlugin.format("error_reading_module_name_from",  new String[]{"ejb-jar.xml", this.getName()}), e, 1);
		}
	}
	
	/**
	 * Returns the URI associated with the ejb-jar.xml file.
	 * @return the URI associated with the ejb-jar.xml file
	 */
	public String getURI() {
		// For example, a jar named "a.jar" gives "a.jar,META-INF/ejb-jar.xml".
		return getName() + ",META-INF/ejb-jar.xml"; //$NON-NLS-1$
	}

	
	/* *************************************************************
	 * The following code represents standard helper methods
	 * and related attribute variables
	 * *************************************************************/
	
	public Ejb() {
		super();
	}
	
	public Ejb(String name, Ear ear) {
		super();
		setName (name);
		setEar(ear);
	}
	

	//The map to hold the xml bindings
	private BindingsMap bindings = new BindingsMap();

	/**
	 * Get a reference to the bindings map for this object. 
	 * 
	 * @return the bindings map for this object
	 */
	public BindingsMap getBindings() {
		return bindings;
	}
	/**
	 * Set a reference to the bindings map for this object.
	 * 
	 * @param bindings a reference to the bindings map for this object
	 */
	public void setBindings(BindingsMap bindings) {
		this.bindings = bindings;
	}
	
	
	//The EJB Jar name
	private String name;

	/**
	 * Returns the name of this EJB file.
	 * @return the name of this EJB file
	 */
	public String getName() {
		return name;
	}
	/**
	 * Sets the name of this EJB file.
	 * @param name the name of this EJB file
	 */
	public void setName(String name) {
		this.name = name;
		// The name seeds the module only when none is set, so a display-name already read is not
		// overwritten.
		if (getModule() == null || getModule().length() == 0) { 
			this.setModule(name);
		}
	}
	
	//The EAR that this Ejb belongs to
	private Ear ear;
	
	public Ear getEar() {
		return ear;
	}
	
	public void setEar(Ear ear) {
		this.ear = ear;
	}
	
	Set<String> persistenceJars = null;
	
	/**
	 * @return the {@link #persistenceJars}
	 */
	protected Set<String> getPersistenceJars() {
		// The set is created lazily so callers never get null from this getter.
		if(persistenceJars == null) {
			persistenceJars = new HashSet<String>();
		}
		return persistenceJars;
	}
	
	protected void setPersistenceJars(InputStream manifest, IPMWrapper monitor) {
		try {
			// The previous set is replaced only on success. On IOException it is kept, and the
			// error is logged at level 2 without the exception.
			persistenceJars = Utils.getManifestJars(manifest);
		} catch (IOException e) {
			monitor.log(WebAppPlugin.format("config_error_reading_in",  new String[]{"manifest.mf", this.getName()}), null, 2);
		}
	}
	
	private String module;

	
	
	/**
	 * Returns the module attribute.
	 * @return the module attribute
	 */
	public String getModule() {
		return module;
	}
	
	/**
	 * Sets the module attribute.
	 * @param module the module attribute
	 */
	public void setModule(String module) {
		this.module = module;
	}
}
