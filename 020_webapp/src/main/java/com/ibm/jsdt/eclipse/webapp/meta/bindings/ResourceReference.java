/*
 * Holds a reference to a resource by type and by id, xmi or jndi key, and resolves it against a
 * Configuration into an AbstractResource. Resolution first looks for an already required resource
 * under each concrete type of the registered type, then searches the defined config files for a
 * definition. It may replace or create the resource and registers it in the required-resources
 * map, keyed by type and then id. It then resolves the parent and nested references recursively,
 * adds refCount to the reference count, and records the resource's variable name. Equality and
 * hashing use only id, type and callback, with null treated as empty.
 */
package com.ibm.jsdt.eclipse.webapp.meta.bindings;

import com.ibm.jsdt.eclipse.webapp.WebAppPlugin;
import com.ibm.jsdt.eclipse.webapp.configuration.ConfigFile;
import com.ibm.jsdt.eclipse.webapp.configuration.Configuration;
import com.ibm.jsdt.eclipse.webapp.resources.AbstractResource;
import com.ibm.jsdt.eclipse.webapp.resources.ResourceTypeInfo;
import com.ibm.jsdt.eclipse.webapp.resources.ResourceTypeRegistry;
import com.ibm.jsdt.eclipse.webapp.util.IPMWrapper;
import com.ibm.jsdt.eclipse.webapp.util.Utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeMap;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Class to store a reference to a resource
 */

public class ResourceReference {

    private static final String copyright =
        "(C) Copyright IBM Corporation 2007.";
   
    
    
    /**
     * Constructor
     */
    public ResourceReference() {
    }

    /**
     * Constructor
     * @param type The type of resource being referred to
     */
    public ResourceReference(String type) {
        setType(type);
    }
    
    /**
     * Constructor
     * @param type The type of resource being referred to
     * @param id The id of the resource being referred to
     * @param callback The property used to tell the resource where to set its reference
     */
    public ResourceReference(String type, String id, String callback) {
        setType(type);
        setId(id);
        setCallback(callback);
    }
    
    /**
     * Set the resolved value
     * 
     * @param value the resolved value
     */
    public void setResolvedValue(String value) {
        // Stores the value as the id; the JNDI and XMI subclasses override this to store it in
        // jndi or xmi instead.
        setId(value);
    }

    @Override
    public boolean equals(Object o) {
        boolean retval = false;
        if (o instanceof ResourceReference) {
            ResourceReference ref = (ResourceReference)o;
            // Two references are equal when their id, type and callback match. Only those fields
            // are compared, so xmi, jndi and the resolved variable name are ignored.
            retval = orEmpty(id).equals(orEmpty(ref.id)) && orEmpty(type).equals(orEmpty(ref.type))
                && orEmpty(callback).equals(orEmpty(ref.callback));
        }
        return retval;
    }
    /**
     * Maps null to empty so that a null field and an empty field compare equal.
     */
    private static String orEmpty(String s) {
        return (s == null) ? "" : s; //$NON-NLS-1$
    }
    @Override
    public int hashCode() {
        // Builds the hash from the same three fields as equals, with null mapped to empty so equal
        // objects hash alike; the '\0' separators keep id "ab" with type "c" distinct from id "a"
        // with type "bc".
        StringBuilder sb = new StringBuilder();
        sb.append((id == null) ? "" : id); //$NON-NLS-1$
        sb.append('\0');
        sb.append((type == null) ? "" : type); //$NON-NLS-1$
        sb.append('\0');
        sb.append((callback == null) ? "" : callback); //$NON-NLS-1$
        return sb.toString().hashCode();
    }
    
    @Override
    public String toString() {
        String typeName = getType();
        // A registered type is shown by its WAS resource type name, an unregistered one by its raw
        // name, and a null type adds no suffix, so "jdbc/ds" renders as "jdbc/ds (TypeName)".
        ResourceTypeInfo type = ResourceTypeRegistry.REGISTRY.get(typeName);
        if (type != null) {
            typeName = type.getWASResourceType();
        }
        return getId() + ((typeName == null) ? "" : (" ("+typeName+")")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }

    /**
     * Returns null when the monitor is cancelled, the type is unknown or creating the resource
     * fails; recursion passes the same refCount and monitor down.
     */
    public AbstractResource resolveResourceReference(Configuration configuration, int refCount, IPMWrapper monitor) {
        if (monitor.isCanceled()) {
            return null;
        }
        monitor.subTask(WebAppPlugin.format("config_resolving",new String[]{toString()})); //$NON-NLS-1$
        AbstractResource resource = null;
        Element definition = null;
        // An empty, null or unregistered type is logged at level 1 and no lookup happens, so
        // resolvedVarName ends up null.
        if ((getType() == null) || (getType().equals("")) || (!ResourceTypeRegistry.REGISTRY.containsKey(getType()))) { //$NON-NLS-1$
            monitor.log(WebAppPlugin.format("unknown_resource_type",new String[]{getType(),getId()}),null,1); //$NON-NLS-1$
        } else {
            ResourceTypeInfo definitionType = null;
            Set<String> concreteTypes = new LinkedHashSet<String>();
            ResourceTypeInfo type = ResourceTypeRegistry.REGISTRY.get(getType());
            // An abstract type expands to its concrete types, and any other type stands for
            // itself; the ordered set makes the first listed type win.
            if (type.getConcreteTypes() != null) {
                concreteTypes.addAll(Arrays.asList(type.getConcreteTypes()));
            } else {
                concreteTypes.add(type.getType());
            }
            // Is it already known?
            for (String typeName : concreteTypes) {
                // An existing resource is looked up per concrete type by this reference's id.
                if (configuration.getRequiredResources().containsKey(typeName)) {
                    resource = configuration.getRequiredResources().get(typeName).get(getId());
                }
                if (resource != null) {
                    break;
                }
            }
            // Resolution is redone when nothing was found or the resource has not read its
            // configuration since it was serialized; otherwise only the reference count changes.
            if ((resource == null) || (!resource.getReadConfigurationSinceSerialize())) {
                // Search for definition
                for (String typeName : concreteTypes) {
                    definitionType = ResourceTypeRegistry.REGISTRY.get(typeName);
                    // Searches the config files registered for the file that holds this concrete
                    // type, matching on id, xmi or jndi.
                    for (ConfigFile config : configuration.getDefinedResources().get(definitionType.getContainingConfigFile())) {
                        definition = config.getElement(typeName , getId(), getXmi(), getJndi());
                        if (definition != null) {
                            // References created with only an xmi or jndi key take their id from
                            // the definition through the type's id XPath, and that id then becomes
                            // the key for the resource and its variable name.
                            if (getId() == null) {
                                try {
                                    setId(Utils.getXpath().evaluate(definitionType.getIdXpath(), definition));
                                } catch (XPathExpressionException e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        }
                    }
                    if (definition != null) {
                        break;
                    }
                }
                // When no definition matched, definitionType is the last concrete type searched,
                // and its flag picks level 1 (required) or level 2 (optional); a match logs at
                // level 3.
                if (definition == null) {
                    // Resource not defined
                    if (definitionType.isDefinitionRequired()) {
                        // Definition required
                        monitor.log(WebAppPlugin.format("missing_required_definition",new String[]{toString()}),null,1); //$NON-NLS-1$
                    } else {
                        // Definition optional
                        monitor.log(WebAppPlugin.format("missing_optional_definition",new String[]{toString()}),null,2); //$NON-NLS-1$
                    }
                } else {
                    monitor.log(WebAppPlugin.format("resolved_definition",new String[]{toString()}),null,3); //$NON-NLS-1$
                }
                // Drop a previously resolved resource whose type differs from the definition's type
                
                if ((resource != null) && (!resource.getTypeInfo().getType().equals(definitionType.getType()))) {
                    // Remove existing
                    if (configuration.getRequiredResources().containsKey(resource.getTypeInfo().getType())) {
                        // The old resource is removed under its own type and name, and its
                        // variable name is released back to the symbol table before a replacement
                        // is created.
                        configuration.getRequiredResources().get(resource.getTypeInfo().getType()).remove(resource.getName());
                    }
                    configuration.getSymbolTable().releaseVarName(resource.getVarName());
                    resource = null;
                }
                if (resource == null) {
                    try {
                        // The resource class comes from the definition type; any exception is
                        // logged and leaves resource null, so nothing is registered.
                        resource = AbstractResource.createResource(definitionType.getResourceClass());
                        resource.setName(getId());
                        resource.setVarName(configuration.getSymbolTable().createVarName(getId()));
                    } catch (Exception e) {
                        monitor.log(WebAppPlugin.format("error_creating_resource",new String[]{toString()}),e,1); //$NON-NLS-1$
                    }
                }
                if (resource != null) {
                    // The first resource of a type creates that type's TreeMap, so resources are
                    // kept sorted by id.
                    if (!configuration.getRequiredResources().containsKey(definitionType.getType())) {
                        configuration.getRequiredResources().put(definitionType.getType(), new TreeMap<String, AbstractResource>());
                    }
                    configuration.getRequiredResources().get(definitionType.getType()).put(getId(), resource);

                    try {
                        if (definition == null) {
                            resource.setDefinition(null);
                        } else {
                            // Evaluating "." as a NODESET wraps the definition element in a
                            // one-node NodeList.
                            resource.setDefinition((NodeList)Utils.getXpath().evaluate(".",definition,XPathConstants.NODESET)); //$NON-NLS-1$
                        }
                    } catch (XPathExpressionException e) {
                        monitor.log(WebAppPlugin.format("error_creating_resource",new String[]{toString()}),e,2); //$NON-NLS-1$
                    }
                    // A parent is resolved only when the resource names one and the type allows
                    // creating it; the resource then takes the parent's resolved name and variable
                    // name.
                    if (resource.getParentName() != null) {
                        if ((definitionType.getParentType() != null) && (definitionType.shouldCreateParent())) {
                            ResourceReference ref2 = new ResourceReference(definitionType.getParentType(),resource.getParentName(),null);
                            AbstractResource parentResource = ref2.resolveResourceReference(configuration,refCount,monitor);
                            if (parentResource != null) {
                                resource.setParentName(parentResource.getName());
                                resource.setParentVarName(parentResource.getVarName());
                            }
                        }
                    }
                    // The first pass resolves each nested reference and passes resolved ones that
                    // have a callback to the resource; the second pass resolves, without a
                    // callback, any reference that was not seen in the first pass.
                    Set<ResourceReference> resolvedReferences = new HashSet<ResourceReference>();
                    for (ResourceReference ref2 : resource.getResourceReferences()) {
                        resolvedReferences.add(ref2);
                        AbstractResource resolved = ref2.resolveResourceReference(configuration,refCount,monitor);
                        if ((resolved != null) && (ref2.getCallback() != null)) {
                            resource.setResolvedReference(ref2.getCallback(),resolved);
                        }
                    }
                    for (ResourceReference ref2 : resource.getResourceReferences()) {
                        if (!resolvedReferences.contains(ref2)) {
                            ref2.resolveResourceReference(configuration,refCount,monitor);
                        }
                    }
                }
            }
            if (resource != null) {
                // refCount is added whether the resource was found, re-resolved or newly created.
                resource.setReferenceCount(resource.getReferenceCount()+refCount);
            }
        }
        // Records the variable name of the resolved resource, or null if resolution failed.
        setResolvedVarName((resource == null) ? null : resource.getVarName());
        return resource;
    }
    /**
     * Registry key of the resource type; resolution looks it up in ResourceTypeRegistry.
     */
    private String type = null;
    /**
     * @return Returns the type.
     */
    public String getType() {
        return type;
    }
    /**
     * @param type The type to set.
     */
    public void setType(String type) {
        this.type = type;
    }
    /**
     * Name of the resource and its key within the required-resources map of its type.
     */
    private String id = null;
    /**
     * @return Returns the id.
     */
    public String getId() {
        return id;
    }
    /**
     * @param name The id to set.
     */
    public void setId(String name) {
        this.id = name;
    }
    /**
     * Alternate key that is passed to the config file lookup when searching for a definition.
     */
    private String xmi = null;
    /**
     * @return Returns the xmi.
     */
    public String getXmi() {
        return xmi;
    }
    /**
     * @param xmi The xmi to set.
     */
    public void setXmi(String xmi) {
        this.xmi = xmi;
    }
    /**
     * Alternate JNDI key that is passed to the config file lookup when searching for a definition.
     */
    private String jndi = null;
    /**
     * @return the jndi
     */
    public String getJndi() {
        return jndi;
    }
    /**
     * @param jndi the jndi to set
     */
    public void setJndi(String jndi) {
        this.jndi = jndi;
    }
    /**
     * Property name that is passed to setResolvedReference on the referring resource once this
     * reference resolves.
     */
    private String callback = null;
    /**
     * @return Returns the callback property name.
     */
    public String getCallback() {
        return callback;
    }
    /**
     * @param callback The callback to set.
     */
    public void setCallback(String callback) {
        this.callback = callback;
    }
    /**
     * Set by each call to resolveResourceReference.
     */
    private String resolvedVarName = null;

    /**
     * @return Returns the resolvedVarName.
     */
    public String getResolvedVarName() {
        return resolvedVarName;
    }

    /**
     * @param varName The resolvedVarName to set.
     */
    public void setResolvedVarName(String varName) {
        this.resolvedVarName = varName;
    }

}
