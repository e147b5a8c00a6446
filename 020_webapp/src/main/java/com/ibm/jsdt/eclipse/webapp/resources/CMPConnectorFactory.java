/*
 * Describes a CMP connector factory resource. Each argument and nested resource is keyed by an
 * XPath expression: setDefinition evaluates that expression against the configuration it read and
 * hands each piece its own node set, and contribute then writes one create call for the factory
 * and one for each nested resource. Both maps keep insertion order, so the order of the puts is
 * also the order of the generated entries.
 */
package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.ResourceReference;

import java.util.Map;

public class CMPConnectorFactory extends AbstractResource {
  private static final String copyright = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$
  // metadata helpers
  public final static String CONNECTION_POOL = "connectionPool"; //$NON-NLS-1$
  public final static String MAPPING = "mapping"; //$NON-NLS-1$
  public final static String PRE_TEST_CONFIG = "preTestConfig"; //$NON-NLS-1$
  /**
   * Both custom property filters select by type attribute. Their wrappers use distinct stems,
   * so their derived names and variable names stay apart.
   */
  public final static String DESCRIPTIVE_PROPERTIES = "customProperties[@type='properties:DescriptiveProperty']"; //$NON-NLS-1$
  public final static String TYPED_PROPERTIES = "customProperties[@type='properties:TypedProperty']"; //$NON-NLS-1$

  /**
   * Attribute keys such as this one select a single attribute of the factory node, and the
   * argument stored under the key receives the node set that expression yields.
   */
  public final static String NAME = "@name"; //$NON-NLS-1$
  public final static String AUTH_DATA_ALIAS = "@authDataAlias"; //$NON-NLS-1$
  public final static String AUTH_MECHANISM_PREFERENCE = "@authMechanismPreference"; //$NON-NLS-1$
  public final static String CATEGORY = "@category"; //$NON-NLS-1$
  public final static String CMP_DATASOURCE = "@cmpDatasource"; //$NON-NLS-1$
  public final static String DESCRIPTION = "@description"; //$NON-NLS-1$
  public final static String DIAGNOSE_CONNECTION_USAGE = "@diagnoseConnectionUsage"; //$NON-NLS-1$
  public final static String LOG_MISSING_TRANSACTION_CONTEXT = "@logMissingTransactionContext"; //$NON-NLS-1$
  public final static String JNDI_NAME = "@jndiName"; //$NON-NLS-1$
  public final static String MANAGE_CACHED_HANDLES = "@manageCachedHandles"; //$NON-NLS-1$
  public final static String XA_RECOVERY_AUTH_ALIAS = "@xaRecoveryAuthAlias"; //$NON-NLS-1$

  /**
   * The base constructor runs first and throws NullPointerException if this class has no
   * registered type info. Because the scope is not null, contributeSelf writes this text as-is as
   * the parent= of the create call and skips the fallbacks that use the parent variable or the
   * registry.
   */
  public CMPConnectorFactory() {
    // some reasonable defaults added at construction time.
    setScope("RELATIONAL_RESOURCE_ADAPTER"); // Relational Resource Adapters
  }

  /**
   * The stems give each nested child its names. With this factory named F and its variable f,
   * contributeNested passes those down as parent names, so the pool becomes F_connectionPool with
   * variable f_connectionPool. The propertySet key has no @ and no filter, so it selects child
   * elements with that name.
   */
  protected void initializeNestedResources(Map<String, AbstractResource> nestedResources) {
    nestedResources.put(CONNECTION_POOL, new ConnectionPool("_connectionPool")); //$NON-NLS-1$
    nestedResources.put(MAPPING, new MappingModule("_mappingModule")); //$NON-NLS-1$
    nestedResources.put(PRE_TEST_CONFIG, new ConnectionTest("_preTestConfig")); //$NON-NLS-1$
    nestedResources.put("propertySet", new J2EEResourcePropertySet("_propertySet")); //$NON-NLS-1$
    nestedResources.put(DESCRIPTIVE_PROPERTIES, new NestedResource("_customProperties", new DescriptiveProperty())); //$NON-NLS-1$
    nestedResources.put(TYPED_PROPERTIES, new NestedResource("_typedCustomProperties", new TypedProperty())); //$NON-NLS-1$
  }

  protected void initializeArguments(Map<String, ResourceArgument> arguments) {
    arguments.put(NAME, new ResourceArgument("name", true)); //$NON-NLS-1$
    // Both alias arguments carry a ResourceReference to the JAAS auth data type, and
    // getResourceReferences gathers these references.
    arguments.put(AUTH_DATA_ALIAS, new ResourceArgument("authDataAlias", new ResourceReference(JAASAuthData.class.getName()))); //$NON-NLS-1$
    arguments.put(AUTH_MECHANISM_PREFERENCE, new ResourceArgument("authMechanismPreference")); //$NON-NLS-1$
    arguments.put(CATEGORY, new ResourceArgument("category")); //$NON-NLS-1$
    arguments.put(CMP_DATASOURCE, new ResourceArgument("cmpDatasource")); //$NON-NLS-1$
    arguments.put(DESCRIPTION, new ResourceArgument("description")); //$NON-NLS-1$
    arguments.put(DIAGNOSE_CONNECTION_USAGE, new ResourceArgument("diagnoseConnectionUsage")); //$NON-NLS-1$
    arguments.put(LOG_MISSING_TRANSACTION_CONTEXT, new ResourceArgument("logMissingTransactionContext")); //$NON-NLS-1$
    arguments.put(JNDI_NAME, new ResourceArgument("jndiName")); //$NON-NLS-1$
    arguments.put(MANAGE_CACHED_HANDLES, new ResourceArgument("manageCachedHandles")); //$NON-NLS-1$
    arguments.put(XA_RECOVERY_AUTH_ALIAS, new ResourceArgument("xaRecoveryAuthAlias", new ResourceReference(JAASAuthData.class.getName()))); //$NON-NLS-1$
  }

  /**
   * A referenced factory is still skipped unless the read-configuration flag is set. setDefinition
   * sets that flag to false for a null or empty definition, so a reference count of 2 with nothing
   * read writes neither the factory nor its nested resources.
   */
  public boolean shouldContribute() {
    if (super.shouldContribute() && getReadConfigurationEver()) {
      return true;
    }

    return false;
  }
}
