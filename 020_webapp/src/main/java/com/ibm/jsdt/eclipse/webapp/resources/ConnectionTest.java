/*
 * Describes a resource with three settings read from attributes of its node and no nested
 * resources.
 */
package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;

import java.util.Map;

public class ConnectionTest extends AbstractResource {
  private static final String copyright = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

  public ConnectionTest() {
  }

  /**
   * Under CMPConnectorFactory the stem is _preTestConfig, so its variable becomes the factory's
   * variable followed by that stem.
   */
  public ConnectionTest(String stem) {
    setNameStem(stem);
  }

  protected void initializeNestedResources(Map<String, AbstractResource> nestedResources) {
  }

  protected void initializeArguments(Map<String, ResourceArgument> arguments) {
    arguments.put("@preTestConnection", new ResourceArgument("preTestConnection"));
    arguments.put("@retryInterval", new ResourceArgument("retryInterval"));
    arguments.put("@retryLimit", new ResourceArgument("retryLimit"));
  }

}
