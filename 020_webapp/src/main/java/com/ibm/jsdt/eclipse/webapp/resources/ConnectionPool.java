/*
 * Describes a connection pool resource, normally built with a stem and nested under a factory so
 * that its names derive from the factory's names. Its tuning settings are read from attributes of
 * the pool node, and its custom properties are split by type attribute into a descriptive group
 * and a typed group, each under its own stem.
 */
package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;

import java.util.Map;

public class ConnectionPool extends AbstractResource {
  private static final String copyright = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

  /**
   * With no stem, getName and getVarName fall back to the plain name and variable name fields.
   */
  public ConnectionPool() {
  }

  public ConnectionPool(String stem) {
    setNameStem(stem);
  }

  protected void initializeNestedResources(Map<String, AbstractResource> nestedResources) {
    // If the pool's variable is f_connectionPool, these wrappers get the variables
    // f_connectionPool_descriptiveProperties and f_connectionPool_typedProperties once
    // contributeNested passes the pool's names down.
    nestedResources.put("properties[@type='properties:DescriptiveProperty']", new NestedResource("_descriptiveProperties", new DescriptiveProperty())); //$NON-NLS-1$
    nestedResources.put("properties[@type='properties:TypedProperty']", new NestedResource("_typedProperties", new TypedProperty())); //$NON-NLS-1$
  }

  protected void initializeArguments(Map<String, ResourceArgument> arguments) {
    // Keys are attribute paths relative to the pool node. The inherited shouldContribute applies,
    // and contributeNested sets a nested pool's reference count to 1, so a nested pool is written
    // whenever its parent is.
    arguments.put("@agedTimeout", new ResourceArgument("agedTimeout"));
    arguments.put("@connectionTimeout", new ResourceArgument("connectionTimeout"));
    arguments.put("@freePoolDistributionTableSize", new ResourceArgument("freePoolDistributionTableSize"));
    arguments.put("@maxConnections", new ResourceArgument("maxConnections"));
    arguments.put("@minConnections", new ResourceArgument("minConnections"));
    arguments.put("@numberOfFreePoolPartitions", new ResourceArgument("numberOfFreePoolPartitions"));
    arguments.put("@numberOfSharedPoolPartitions", new ResourceArgument("numberOfSharedPoolPartitions"));
    arguments.put("@numberOfUnsharedPoolPartitions", new ResourceArgument("numberOfUnsharedPoolPartitions"));
    arguments.put("@purgePolicy", new ResourceArgument("purgePolicy"));
    arguments.put("@reapTime", new ResourceArgument("reapTime"));
    arguments.put("@stuckThreshold", new ResourceArgument("stuckThreshold"));
    arguments.put("@stuckTime", new ResourceArgument("stuckTime"));
    arguments.put("@stuckTimerTime", new ResourceArgument("stuckTimerTime"));
    arguments.put("@surgeCreationInterval", new ResourceArgument("surgeCreationInterval"));
    arguments.put("@surgeThreshold", new ResourceArgument("surgeThreshold"));
    arguments.put("@testConnection", new ResourceArgument("testConnection"));
    arguments.put("@testConnectionInterval", new ResourceArgument("testConnectionInterval"));
    arguments.put("@unusedTimeout", new ResourceArgument("unusedTimeout"));
  }
}
