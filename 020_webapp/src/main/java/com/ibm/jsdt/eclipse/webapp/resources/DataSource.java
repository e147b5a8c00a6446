package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.ResourceReference;
import com.ibm.jsdt.eclipse.webapp.util.Utils;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.xpath.XPathConstants;

import org.w3c.dom.NodeList;

public class DataSource extends AbstractResource {
    private static final String copyright = "(C) Copyright Example Vendor 2007, 2008.";

    // nested resources keys
    public static final String CONNECTION_POOL = "connectionPool";
    public static final String MAPPING = "mapping";
    public static final String PRE_TEST_CONFIG = "preTestConfig";

    // argument keys
    public static final String ID = "@id";
    public static final String NAME = "@name";
    public static final String AUTH_DATA_ALIAS = "@authDataAlias";
    public static final String AUTH_MECHANISM_PREFERENCE = "@authMechanismPreference";
    public static final String CATEGORY = "@category";
    public static final String DATASOURCE_HELPER_CLASSNAME = "@datasourceHelperClassname";
    public static final String DESCRIPTION = "@description";
    public static final String DIAGNOSE_CONNECTION_USAGE = "@diagnoseConnectionUsage";
    public static final String JNDI_NAME = "@jndiName";
    public static final String LOG_MISSING_TRANSACTION_CONTEXT = "@logMissingTransactionContext";
    public static final String MANAGE_CACHED_HANDLES = "@manageCachedHandles";
    public static final String RELATIONAL_RESOURCE_ADAPTER = "@relationalResourceAdapter";
    public static final String STATEMENT_CACHE_SIZE = "@statementCacheSize";
    public static final String XA_RECOVERY_AUTH_ALIAS = "@xaRecoveryAuthAlias";

    // attributes
    private String providerClassName;
    /**
     * Created lazily by getAuthAliasNames, filled by setResolvedReference and emptied on every
     * extractInfo.
     */
    private Set<String> authAliasNames;

    @Override
    public void extractInfo(NodeList definition) {
        try {
            // clear
            getAuthAliasNames().clear();

            // get provider class name
            setProviderClassName(null);
            // Reads the attribute from the parent element. An absent attribute gives an empty
            // string, not null. The reset to null just before keeps an old value from surviving if
            // evaluation throws.
            setProviderClassName((String) Utils.getXpath().evaluate("../@implementationClassName", definition, XPathConstants.STRING)); //$NON-NLS-1$
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * @return references to the authentication aliases, one per alias id
     */
    public Collection<ResourceReference> getAuthAliasReferences() {
        // Keyed by id, so duplicate ids collapse to one entry. Wired alias names are added last
        // and replace a same-id reference taken from the argument. The returned order is
        // unspecified.
        Map<String, ResourceReference> refs = new HashMap<String, ResourceReference>();
        ResourceArgument arg = getArguments().get(AUTH_DATA_ALIAS);
        if (arg != null) {
            for (ResourceReference ref : arg.getResourceReferences()) {
                refs.put(ref.getId(), ref);
            }
        }
        // A set, so each wired alias name yields exactly one synthesized reference.
        for (String name : getAuthAliasNames()) {
            refs.put(name, new ResourceReference(JAASAuthData.class.getName(), name, null));
        }
        return refs.values();
    }

    /**
     * Captures call backs when a referenced resource gets wired
     * with this data source.
     * 
     * @param callbackID an ID identifying the call back
     * @param resource the resource that registered the call back
     */
    @Override
    public void setResolvedReference(String callbackID, AbstractResource resource) {
        // "cmp" is the callback id given to the @id reference in initializeArguments. The calling
        // resource must define a "@cmpDatasource" argument; its value becomes the script text
        // getScope(<this var name>).
        if (callbackID.equals("cmp")) { //$NON-NLS-1$
            resource.getArguments().get("@cmpDatasource").getArgumentValue() //$NON-NLS-1$
                .setHardCodedValue("getScope(" + getVarName() + ")");  //$NON-NLS-1$//$NON-NLS-2$
        } else if (callbackID.startsWith(JAASAuthData.class.getName() + "|")) { //$NON-NLS-1$
            // Strips the "<JAASAuthData class name>|" prefix, e.g. "...JAASAuthData|dbAlias"
            // leaves "dbAlias". An empty remainder is ignored, and the set ignores repeats.
            callbackID = callbackID.substring(JAASAuthData.class.getName().length() + 1);
            if (callbackID.length() > 0) {     
                getAuthAliasNames().add(callbackID);
            }
        }
    }

    /**
     * {@inheritDoc}
     * This method provides the following Keys:
     * <br/>
     * <li>{@link #CONNECTION_POOL}</li>
     * <li>{@link #MAPPING}</li>
     * <li>{@link #PRE_TEST_CONFIG}</li>
     * <li>{@link J2EEResourcePropertySet#PROPERTY_SET}</li>
     */
    @Override
    protected void initializeNestedResources(Map<String, AbstractResource> nestedResources) {
        // Keys are the constants documented above; each nested resource gets its own fixed name
        // stem.
        nestedResources.put(CONNECTION_POOL, new ConnectionPool("_connectionPool")); //$NON-NLS-1$
        nestedResources.put(MAPPING, new MappingModule("_mappingModule")); //$NON-NLS-1$
        nestedResources.put(PRE_TEST_CONFIG, new ConnectionTest("_preTestConfig")); //$NON-NLS-1$
        nestedResources.put(J2EEResourcePropertySet.PROPERTY_SET, new J2EEResourcePropertySet("_propertySet")); //$NON-NLS-1$
    }

    /**
     * {@inheritDoc}
     * This method provides the folowing keys:
     * <li>{@link #ID}</li>
     * <li>{@link #NAME}</li>
     * <li>{@link #AUTH_DATA_ALIAS}</li>
     * <li>{@link #AUTH_MECHANISM_PREFERENCE}</li>
     * <li>{@link #CATEGORY}</li>
     * <li>{@link #DATASOURCE_HELPER_CLASSNAME}</li>
     * <li>{@link #DESCRIPTION}</li>
     * <li>{@link #DIAGNOSE_CONNECTION_USAGE}</li>
     * <li>{@link #JNDI_NAME}</li>
     * <li>{@link #LOG_MISSING_TRANSACTION_CONTEXT}</li>
     * <li>{@link #MANAGE_CACHED_HANDLES}</li>
     * <li>{@link #RELATIONAL_RESOURCE_ADAPTER}</li>
     * <li>{@link #STATEMENT_CACHE_SIZE}</li>
     * <li>{@link #XA_RECOVERY_AUTH_ALIAS}</li>
     */
    @Override
    protected void initializeArguments(Map<String, ResourceArgument> arguments) {
        // The third value, "cmp", is the callback id that setResolvedReference matches.
        arguments.put(ID, new ResourceArgument("cmpConnectorFactory", false, false, new ArgumentValue(new ResourceReference(CMPConnectorFactory.class.getName(), null, "cmp")))); //$NON-NLS-1$
        arguments.put(NAME, new ResourceArgument("name")); //$NON-NLS-1$
        arguments.put(AUTH_DATA_ALIAS, new ResourceArgument("authDataAlias", new ResourceReference(JAASAuthData.class.getName()))); //$NON-NLS-1$
        arguments.put(AUTH_MECHANISM_PREFERENCE, new ResourceArgument("authMechanismPreference")); //$NON-NLS-1$
        arguments.put(CATEGORY, new ResourceArgument("category")); //$NON-NLS-1$
        arguments.put(DATASOURCE_HELPER_CLASSNAME, new ResourceArgument("datasourceHelperClassname")); //$NON-NLS-1$
        arguments.put(DESCRIPTION, new ResourceArgument("description")); //$NON-NLS-1$
        arguments.put(DIAGNOSE_CONNECTION_USAGE, new ResourceArgument("diagnoseConnectionUsage")); //$NON-NLS-1$
        arguments.put(JNDI_NAME, new ResourceArgument("jndiName")); //$NON-NLS-1$
        arguments.put(LOG_MISSING_TRANSACTION_CONTEXT, new ResourceArgument("logMissingTransactionContext")); //$NON-NLS-1$
        arguments.put(MANAGE_CACHED_HANDLES, new ResourceArgument("manageCachedHandles")); //$NON-NLS-1$
        // Defaults to the fixed script expression getScope(RELATIONAL_RESOURCE_ADAPTER) instead of
        // an empty value.
        arguments.put(RELATIONAL_RESOURCE_ADAPTER, new ResourceArgument("relationalResourceAdapter", new ArgumentValue("getScope(RELATIONAL_RESOURCE_ADAPTER)", false))); //$NON-NLS-1$
        arguments.put(STATEMENT_CACHE_SIZE, new ResourceArgument("statementCacheSize")); //$NON-NLS-1$
        // Like authDataAlias, this refers to a JAASAuthData resource.
        arguments.put(XA_RECOVERY_AUTH_ALIAS, new ResourceArgument("xaRecoveryAuthAlias", new ResourceReference(JAASAuthData.class.getName()))); //$NON-NLS-1$
    }

    /**
     * @return the providerClassName
     */
    public String getProviderClassName() {
        return providerClassName;
    }

    /**
     * @param className the providerClassName to set
     */
    public void setProviderClassName(String className) {
        this.providerClassName = className;
    }

    /**
     * @return the authAliasNames
     */
    public Set<String> getAuthAliasNames() {
        // Never returns null: a null set, including one passed to setAuthAliasNames, is replaced
        // by a new empty set.
        if (authAliasNames == null) {
            authAliasNames = new HashSet<String>();
        }
        return authAliasNames;
    }

    /**
     * @param authAliases the authAliasNames to set
     */
    public void setAuthAliasNames(Set<String> authAliases) {
        // Keeps the caller's set itself, so a later extractInfo clears that same set.
        this.authAliasNames = authAliases;
    }
}
