package com.ibm.jsdt.eclipse.webapp.meta;

import com.ibm.jsdt.eclipse.webapp.configuration.ConfigIteratorHandler;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.BindingsMap;

/**
 * Metadata of one module, filled while configuration files are iterated. getURI joins the archive
 * name and the descriptor path, unlike getName and getModule.
 */
public interface IMeta extends ConfigIteratorHandler {
  final static String copyright = "(C) Copyright Example Vendor 2007.";

  /**
   * Gets the name of the file that the module represents (e.g. 1.ear, East2West.war)
   * 
   * @return the name
   */
  public String getName();

  /**
   * Gets the bindings associated with the terminal meta
   * 
   * @return the bindings
   */
  public BindingsMap getBindings();

  /**
   * Gets the uri of the meta information file within the meta (e.g. East2West.war,WEB-INF/web.xml)
   * 
   * @return the uri
   */
  public String getURI();

  /**
   * Gets the name of the application module that this meta data describes (e.g. JSDTEjb)
   * 
   * @return the name of the module described
   */
  public String getModule();
}
