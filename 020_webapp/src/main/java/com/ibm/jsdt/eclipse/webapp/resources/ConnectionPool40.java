/*
 * Describes a connection pool resource with six sizing and timeout settings, each read from an
 * attribute of the pool node.
 */
package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;

import java.util.Map;

public class ConnectionPool40 extends AbstractResource {
  private static final String copyright = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

  public ConnectionPool40() {
  }

  /**
   * Once nested, the pool's names become the parent's names followed by this stem.
   */
  public ConnectionPool40(String stem) {
    setNameStem(stem);
  }

  /**
   * Left empty, so contributeNested writes nothing after this pool's own create call.
   */
  protected void initializeNestedResources(Map<String, AbstractResource> nestedResources) {
  }

  protected void initializeArguments(Map<String, ResourceArgument> arguments) {
    arguments.put("@minimumPoolSize", new ResourceArgument("minimumPoolSize"));
    arguments.put("@maximumPoolSize", new ResourceArgument("maximumPoolSize"));
    arguments.put("@connectionTimeout", new ResourceArgument("connectionTimeout"));
    arguments.put("@idleTimeout", new ResourceArgument("idleTimeout"));
    arguments.put("@orphanTimeout", new ResourceArgument("orphanTimeout"));
    arguments.put("@statementCacheSize", new ResourceArgument("statementCacheSize"));
  }
}
