package com.ibm.jsdt.eclipse.webapp.meta;

import com.ibm.jsdt.eclipse.webapp.WebAppPlugin;
import com.ibm.jsdt.eclipse.webapp.configuration.ConfigIterator;
import com.ibm.jsdt.eclipse.webapp.configuration.ConfigIteratorHandler;
import com.ibm.jsdt.eclipse.webapp.configuration.Configuration;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.Binding;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.BindingsMap;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.PersistenceXMLBinding;
import com.ibm.jsdt.eclipse.webapp.util.IPMWrapper;
import com.ibm.jsdt.eclipse.webapp.util.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Set;
import java.util.regex.Pattern;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class War implements ConfigIteratorHandler, IMeta {
  public static final String copyright = "(C) Copyright Example Vendor 2007, 2010.";

  /**
   * Both documents stay null until handle reads the matching file, and they stay null if reading
   * or parsing fails.
   */
  private Document web = null;
  private Document web_bnd = null;

  /**
   * Splits a path into its first directory and the rest. For example, "/WEB-INF/web.xml" gives
   * "WEB-INF" and "/web.xml", while a top-level "/web.xml" does not match.
   */
  protected static final Pattern HANDLE_PATTERN = Pattern.compile("/([^/]+)(/.+)");

  /**
   * Constructor, do nothing specifically as variables filled in externally.
   */
  public War() {
    // do nothing specifically as variables filled in externally.
  }

  /**
   * Constructor.
   * 
   * @param name
   * @param ear
   */
  public War(final String name, final Ear ear) {
    // setName also fills an empty module, so the module defaults to the file name.
    setName(name);
    setEar(ear);
  }

  /**
   * @see IMeta#handle(String, ConfigIterator, IPMWrapper)
   */
  @Override
  public abstract void handle(String filename, ConfigIterator files, IPMWrapper wrapper);

  /**
   * @see IMeta#handleFinish(Configuration, IPMWrapper)
   */
  @Override
  public abstract void handleFinish(Configuration configuration, IPMWrapper wrapper);

  /**
   * Resolves persistence bindings
   * 
   * @param wrapper
   */
  protected void resolvePersistenceBindings(final IPMWrapper wrapper) {
    // Each persistence binding is looked up by its key, as a persistence-unit name, across the
    // manifest jars in the set's iteration order.
    final Iterator<Entry<String, Binding>> iterator = getBindings().entrySet().iterator();
    while (iterator.hasNext()) {
      final Entry<String, Binding> entrySet = iterator.next();
      if (entrySet.getValue().getType() instanceof PersistenceXMLBinding) {
        final Iterator<String> jarIterator = getPersistenceJars().iterator();
        XPath xpath = null;
        Element element = null;
        while (jarIterator.hasNext()) {
          final String jarName = jarIterator.next();
          // The ear is queried with the lowercased jar name.
          final Document persistenceDoc = getEar().getPersistenceBindingDoc(jarName.toLowerCase(), wrapper);
          if (persistenceDoc != null) {
            try {
              xpath = Utils.getXpath();
              // The key is quoted through toXPathLiteral so that quotes in a unit name cannot
              // break the expression.
              element = (Element) xpath.evaluate("//persistence-unit[@name=" + toXPathLiteral(entrySet.getKey()) + "]",
                  persistenceDoc, XPathConstants.NODE);
              if (element != null) {
                entrySet.getValue().setBindingElement(element);
                // The first jar defining the unit wins. XPath errors are logged and the next jar
                // is tried.
                break;
              }
            } catch (XPathExpressionException e) {
              final String[] msgArgs = { "persistence.xml", jarName };
              wrapper.log(WebAppPlugin.format("config_error_parsing_in", msgArgs), e, 2);
            }
          }
        }
        // This is logged once per binding after all jars are searched, including when there were
        // no jars.
        if (!entrySet.getValue().isBindingDefined()) {
          final String[] msgArgs = { entrySet.getKey(), getName() };
          wrapper.log(WebAppPlugin.format("missing_binding_definition", msgArgs), null, 1);
        }
      }
    }
  }

  /**
   * Quotes a value as an XPath string literal, using concat() when it contains both quote kinds.
   */
  private static String toXPathLiteral(final String value) {
    // A null value becomes the literal "null". For example, a"b'c gives concat("a",'"',"b'c").
    final String text = String.valueOf(value);
    if (text.indexOf('"') < 0) {
      return "\"" + text + "\"";
    }
    if (text.indexOf('\'') < 0) {
      return "'" + text + "'";
    }
    return "concat(\"" + text.replace("\"", "\",'\"',\"") + "\")";
  }

  /**
   * Returns the web bindings DOM document associated with this war.
   * 
   * @return the web binding DOM
   */
  protected Document getWebBindings() {
    return this.web_bnd;
  }

  /**
   * Sets the web bindings DOM document associated with this war.
   * 
   * @param doc the web binding DOM
   */
  protected void setWebBindings(final Document doc) {
    this.web_bnd = doc;
  }

  /**
   * Returns the web DOM associated with this war.
   * 
   * @return the web DOM
   */
  protected Document getWeb() {
    return this.web;
  }

  /**
   * Sets the web DOM associated with this war.
   * 
   * @param doc the web DOM
   */
  protected void setWeb(final Document doc, final IPMWrapper imonitor) {
    try {
      // The document is kept even when reading the display name fails.
      this.web = doc;
      final XPath xpath = Utils.getXpath();
      // A missing display-name evaluates to an empty string, so the module falls back to the file
      // name. Whitespace is trimmed.
      setModule(((String) xpath.evaluate("web-app/display-name/text()", this.web, XPathConstants.STRING)).trim());
      if ((getModule() == null) || (getModule().length() == 0)) {
        setModule(getName());
      }
    } catch (Exception e) {
      // On failure the module keeps its previous value.
      imonitor.log(WebAppPlugin.format("error_reading_module_name_from", new String[] { "web,xml", getName() }), e,
          1);
    }
  }

  /**
   * Method initializeBindings.
   * 
   * @param iMonitor
   */
  protected abstract void initializeBindings(final IPMWrapper iMonitor);

  /**
   * Returns the logical path of the web.xml represented by this object
   * 
   * @see IMeta#getURI()
   */
  @Override
  public String getURI() {
    // This always names web.xml, also for War_25, which reads web_merged.xml. Example:
    // "East2West.war,WEB-INF/web.xml".
    return getName() + ",WEB-INF/web.xml";
  }

  /**
   * @see IMeta#getBindings()
   */
  private BindingsMap bindings = new BindingsMap();

  @Override
  public BindingsMap getBindings() {
    // This starts as an empty map. initializeBindings replaces the whole map, so a map fetched
    // earlier goes stale.
    return this.bindings;
  }

  /**
   * set the bindings associated with this war
   * 
   * @param bindings
   */
  public void setBindings(final BindingsMap bindings) {
    this.bindings = bindings;
  }

  /**
   * @see IMeta#getName()
   */
  private String name;

  @Override
  public String getName() {
    return this.name;
  }

  /**
   * Sets the name, also used as module name while none is set.
   * 
   * @param string
   */
  public void setName(final String string) {
    this.name = string;
    if ((getModule() == null) || (getModule().length() == 0)) {
      setModule(string);
    }
  }

  /**
   * Null until getPersistenceJars or setPersistenceJars fills it.
   */
  Set<String> persistenceJars = null;

  /**
   * @return the jars listed in the manifest, never null
   */
  protected Set<String> getPersistenceJars() {
    if (this.persistenceJars == null) {
      this.persistenceJars = new HashSet<String>();
    }
    return this.persistenceJars;
  }

  /**
   * Reads the jar names listed in the given manifest stream.
   * 
   * @param open
   * @param imonitor
   */
  protected void setPersistenceJars(final InputStream open, final IPMWrapper imonitor) {
    try {
      // Replaces the set with the manifest's jars. On IOException the previous set is kept.
      this.persistenceJars = Utils.getManifestJars(open);
    } catch (IOException e) {
      imonitor.log(WebAppPlugin.format("config_error_reading_in", new String[] { "manifest.mf", getName() }), null,
          2);
    }
  }

  /**
   * The name that would be used in the web.xml <display-name .../> element within the war
   */
  private String module;
  private String contextRoot;
  private Ear ear;

  /**
   * @see IMeta#getModule()
   */
  @Override
  public String getModule() {
    return this.module;
  }

  /**
   * @param warModule
   */
  public void setModule(final String warModule) {
    this.module = warModule;
  }

  /**
   * @return Returns the contextRoot.
   */
  public String getContextRoot() {
    return this.contextRoot;
  }

  /**
   * @param contextRoot The contextRoot to set.
   */
  public void setContextRoot(final String contextRoot) {
    this.contextRoot = contextRoot;
  }

  /**
   * @return Returns the ear.
   */
  public Ear getEar() {
    return this.ear;
  }

  /**
   * @param ear The ear to set.
   */
  public void setEar(final Ear ear) {
    this.ear = ear;
  }
}
