package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.IContributor;
import com.ibm.jsdt.eclipse.webapp.WebAppPlugin;
import com.ibm.jsdt.eclipse.webapp.args.AbstractArgument;
import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.ResourceReference;
import com.ibm.jsdt.eclipse.webapp.python.Block;
import com.ibm.jsdt.eclipse.webapp.python.CommentBlock;
import com.ibm.jsdt.eclipse.webapp.python.DefStatement;
import com.ibm.jsdt.eclipse.webapp.python.Newline;
import com.ibm.jsdt.eclipse.webapp.util.Globals;
import com.ibm.jsdt.eclipse.webapp.util.OrderedProperties;
import com.ibm.jsdt.eclipse.webapp.util.Utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.NodeList;

/**
 * AbstractResource is the base implementation of a WebSphere configuration resource.
 * Subclasses supply the arguments and nested resources of a concrete resource type.
 * <p>
 *
 * @see ResourceTypeInfo for information on how to declare new resource types.
 * <p>
 */
public abstract class AbstractResource implements IContributor, Cloneable {

  /**
   * Every concrete subclass must be registered in ResourceTypeRegistry.REGISTRY under its fully
   * qualified class name, or construction fails.
   */
  private static final String copyright = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

  // TYPE INFO

  /**
   * Type information registered for the concrete class of this resource.
   */
  private ResourceTypeInfo typeInfo;

  /**
   * Constructor for AbstractResource. Looks up the type information registered
   * for the concrete class and fails if none is registered.
   */
  public AbstractResource() {
    // determine the type of instance we have, and place into typeinfo.
    ResourceTypeInfo typeInfo = ResourceTypeRegistry.REGISTRY.get(this.getClass().getName());
    if (typeInfo == null) {
      // A NullPointerException is thrown on purpose, so a missing registration fails at
      // construction rather than later at the first getTypeInfo() use.
      throw new NullPointerException(WebAppPlugin.format("resource_type_not_registered", new String[] { this.getClass().getName() })); //$NON-NLS-1$
    }
    setTypeInfo(typeInfo);
  }

  /**
   * @see java.lang.Object#toString()
   */
  public String toString() {
    // Renders as "displayName (WASType)", for example "cf1 (T)".
    return MessageFormat.format("{0} ({1})", new Object[] { getDisplayName(), getTypeInfo().getWASResourceType() }); //$NON-NLS-1$
  }

  /**
   * Copies through Utils.store and Utils.load instead of Object.clone. Any exception is swallowed
   * and null is returned, so callers must handle a null copy.
   */
  public Object clone() {
    Object retval = null;
    try {
      retval = Utils.load(Utils.store(this));
    } catch (Exception e) {
      if (WebAppPlugin.DEBUG) {
        e.printStackTrace();
      }
    }

    return retval;
  }

  /**
   * Only a positive reference count contributes, so a count of zero or less writes nothing,
   * including nested resources.
   */
  public boolean shouldContribute() {
    // by default, the resource should be contributed if it is referenced
    if (getReferenceCount() > 0) {
      return true;
    }

    return false;
  }

  public void extractInfo(NodeList definition) {
    // default: do nothing, rely on setDefinition to collect information desired.
  }

  public void setResolvedReference(String callbackID, AbstractResource resource) {
    // this resource should have no references, so just ignore...
  }

  /**
   * Self comes before nested because the nested code refers to this resource's variable, which the
   * assignment emitted by contributeSelf defines.
   */
  public void contribute(Block script, OrderedProperties properties) {
    if (shouldContribute()) {
      contributeSelf(script, properties);
      contributeNested(script, properties);
    }
  }

  /*
   * Default behavior for contributing content into the resources source code.
   * The default implementation is modest, containing information about the resource
   * as well as the code necessary to create the resource with its arguments.
   */
  protected void contributeSelf(Block parent, OrderedProperties properties) {
    // Determine the spacing so that we can quickly align = signs

    // first, determine max width of arguments.
    int keyWidth = -1;
    for (AbstractArgument arg : getArguments().values()) {
      keyWidth = Math.max(keyWidth, arg.getName().length());
    }

    // Create/Modify the xxxxx resource ____:
    if (getBanner()) {
      parent.add(new CommentBlock(new StringBuilder("Create/Modify the ").append(getTypeInfo().getWASResourceType()).append(" resource ").append(getName()).toString())); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }

    // args = {} 
    Block script = new Block();

    // The Python function "operation" is redefined by every resource, so its call must follow
    // directly. The body block is still filled after being handed to the DefStatement.
    parent.add(new DefStatement("operation", null, script));

    // Emits "varName = operation()", binding the created resource to this resource's Python
    // variable.
    parent.add(new StringBuilder(String.valueOf(getVarName())).append(" = ").append("operation").append("()").toString()); //$NON-NLS-1$

    script.add("args = {}"); //$NON-NLS-1$

    // Each argument writes into the "args" dict, and its property keys are prefixed with this
    // resource's variable name.
    for (ResourceArgument arg : getArguments().values()) {
      arg.setKeyWidth(keyWidth);
      arg.setArgsVar("args");
      arg.setPropertyPrefix(getVarName());
      arg.contribute(script, properties);
    }

    // return <Resource>
    // Convert scope into something that can be used to call the corresponding AdminConfig method, fall back to none
    String scope = getScope();

    // If no scope in the metadata then check the variable name and the hierarchy.
    if (scope == null) {
      // if we've declared ourselves a parent, then we know what our parent variable is.
      if (getParentVarName() != null) {
        scope = getParentVarName();
      }

      // otherwise we can alternatively use the parent of our type information,
      // if the parent is registered
      else if (getParentName() != null) {
        // if we have a parent of our type...
        ResourceTypeInfo parentTypeInfo = ResourceTypeRegistry.REGISTRY.get(getTypeInfo().getParentType());
        if (parentTypeInfo != null) {
          // if our parent can be queried in the AdminConfig stuff...
          String parentWASType = parentTypeInfo.getWASResourceType();
          String parentWASKey = parentTypeInfo.getWASResourceKey();
          if ((parentWASType != null) && (parentWASKey != null)) {
            // then encode the getResource call, looking the parent up by its key.
            scope = MessageFormat.format("{0}(type=''{1}'', conditions='{'''{2}'':''{3}'''}')", new Object[] { "getResource", parentWASType, parentWASKey, getParentName() }); //$NON-NLS-1$
          }
        }
      }

      // if (again) we don't have a scope...or the scope is empty then fall back to None
      if ((scope == null) || (scope.length() == 0)) {
        scope = "None"; //$NON-NLS-1$
      }

    }

    // key is the name of the element that doesn't just get set in the args[], but requires
    // special handling.
    String key = getTypeInfo().getWASResourceKey();

    // The key becomes a quoted Python string literal, or None when the type declares no key;
    // "name" becomes 'name'.
    if (key == null) {
      key = "None"; //$NON-NLS-1$
    }
    else {
      key = new StringBuilder("'").append(key).append("'").toString(); //$NON-NLS-1$  //$NON-NLS-2$
    }

    // Example output: return cmd(type='T', parent=scope, args=args, key='name').
    script.add(MessageFormat.format("return {0}(type=''{1}'', parent={2}, args={3}, key={4})", new Object[] { getTypeInfo().getCreateCommand(), getTypeInfo().getWASResourceType(), scope, "args", key })); //$NON-NLS-1$

    // format the output so that it can be nested inside programmatically created call
    parent.add(new Newline(Globals.BLOCK_SEPARATION));

  }

  /*
   * Default behavior for contributing nested resources into the operation body.
   * Each nested resource is told its parent's name and variable name, if not already set,
   * and written out without a banner.
   */
  protected void contributeNested(Block script, OrderedProperties properties) {
    // Parent names are filled only when unset, so explicit parents survive. Banner and reference
    // count are overwritten on the nested object itself, and the count of 1 passes the default
    // shouldContribute; overrides may still refuse.
    for (AbstractResource resource : getNestedResources().values()) {
      if (resource.getParentName() == null) {
        resource.setParentName(getName());
      }

      if (resource.getParentVarName() == null) {
        resource.setParentVarName(getVarName());
      }
      resource.setBanner(false);
      resource.setReferenceCount(1);
      resource.contribute(script, properties);
    }
  }

  /**
   * A null or empty definition means there is no existing configuration. Arguments and nested
   * resources are still called with null so they reset too.
   */
  public void setDefinition(NodeList definition) {
    // set true or false depending upon whether we read an existing configuration.
    setReadConfigurationEver((definition != null) && (definition.getLength() > 0));
    // Always true here, even for a null definition.
    setReadConfigurationSinceSerialize(true);

    // get our parentName (typically this resource is constructed and nested within the parent that we care about,
    // so we need to ask the parent how it identified itself).
    String parentName = null;
    String displayName = null;
    if ((definition != null) && (definition.getLength() > 0)) {

      // if a display xpath is specified, read what this instance has for it and declare it
      // our display name.
      if (getTypeInfo().getDisplayXpath() != null) {
        try {
          displayName = Utils.getXpath().evaluate(getTypeInfo().getDisplayXpath(), definition);
        } catch (XPathExpressionException e) {
          if (WebAppPlugin.DEBUG) {
            e.printStackTrace();
          }
        }
      }

      // read the parent's id relative to this definition
      if (getTypeInfo().getParentType() != null) {
        ResourceTypeInfo parentType = ResourceTypeRegistry.REGISTRY.get(getTypeInfo().getParentType());
        if ((parentType != null) && (parentType.getIdXpath() != null)) {
          try {
            // The parent id is read relative to this node, so an id xpath "@name" becomes
            // "../@name".
            parentName = Utils.getXpath().evaluate(new StringBuilder("../").append(parentType.getIdXpath()).toString(), definition); //$NON-NLS-1$
          } catch (XPathExpressionException e) {
            if (WebAppPlugin.DEBUG) {
              e.printStackTrace();
            }
          }
        }
      }
    }

    // Both are overwritten on every call, with null when the definition is empty or the xpath
    // fails, which drops a parent name set earlier.
    setParentName(parentName);
    setDisplayName(displayName);

    // extract the rest of the information for this resource from the parse tree
    try {
      // Failures in a subclass's extractInfo are swallowed, so argument and nested reading still
      // runs.
      if ((definition != null) && (definition.getLength() > 0)) {

        extractInfo(definition);
      }
    } catch (Exception e) {
      if (WebAppPlugin.DEBUG) {
        e.printStackTrace();
      }
    }

    // Tell each ResourceArgument in our collection of arguments to continue reading their
    // part of the document.
    for (Map.Entry<String, ResourceArgument> entry : getArguments().entrySet()) {
      if ((definition == null) || (definition.getLength() == 0)) {
        entry.getValue().getArgumentValue().setDefinition(null);
        if (entry.getValue().getName() != null) {
          // With no configuration, the key argument takes getName(). The parent name was already
          // reset above, so a nested resource gets its unprefixed name here.
          if (entry.getValue().getName().equals(getTypeInfo().getWASResourceKey())) {
            // set the Config Value
            entry.getValue().getArgumentValue().setConfigValue(getName());
          }
        }
        continue;
      }

      // get the NodeList from the parent nodelist using the xpath...
      try {
        // Map keys are xpaths relative to this definition, evaluated as node sets. If evaluation
        // fails, the argument keeps its previous definition.
        entry.getValue().getArgumentValue().setDefinition((NodeList) Utils.getXpath().evaluate(entry.getKey(), definition, XPathConstants.NODESET));
      } catch (XPathExpressionException e) {
        if (WebAppPlugin.DEBUG) {
          e.printStackTrace();
        }
      }
    }

    // Tell each NestedResource in our collection of nested resources to continue reading it's
    // part of the document.
    for (Map.Entry<String, AbstractResource> entry : getNestedResources().entrySet()) {
      if ((definition == null) || (definition.getLength() == 0)) {
        entry.getValue().setDefinition(null);
        continue;
      }

      // get the NodeList from our parent nodelist using the xpath...
      try {
        entry.getValue().setDefinition((NodeList) Utils.getXpath().evaluate(entry.getKey(), definition, XPathConstants.NODESET));
      } catch (XPathExpressionException e) {
        if (WebAppPlugin.DEBUG) {
          e.printStackTrace();
        }
      }
    }

  }

  /*
   * Return the resource references of all arguments and nested resources.
   */
  public Set<ResourceReference> getResourceReferences() {
    // LinkedHashSet drops duplicate references and keeps the order: arguments first, then nested
    // resources, recursively.
    Set<ResourceReference> refs = new LinkedHashSet<ResourceReference>();
    for (ResourceArgument arg : getArguments().values()) {
      refs.addAll(arg.getResourceReferences());
    }

    for (AbstractResource res : getNestedResources().values()) {
      refs.addAll(res.getResourceReferences());
    }

    return refs;
  }

  /*
   * Return the registered type information.
   */
  public ResourceTypeInfo getTypeInfo() {
    return typeInfo;
  }

  private void setTypeInfo(ResourceTypeInfo type) {
    this.typeInfo = type;
  }

  /*
   * Return whether a definition has been set since this resource was created or loaded.
   */
  public boolean getReadConfigurationSinceSerialize() {
    return readConfigurationSinceSerialize;
  }

  private void setReadConfigurationSinceSerialize(boolean readConfiguration) {
    readConfigurationSinceSerialize = readConfiguration;
  }

  private boolean readConfigurationSinceSerialize = false;

  /**
   * Return whether the resource shall output a banner comment when writing out.
   */
  private boolean getBanner() {
    return banner;
  }

  private void setBanner(boolean banner) {
    this.banner = banner;
  }

  private boolean banner = true;

  private String name = null;

  /**
   * Return the current name of the resource.
   * @return String The current resource name. If this resource is nested, then the value
   * returned is parentName + nameStem.
   */
  public String getName() {
    // A nested name is parentName plus stem, e.g. "cf1" + "_connectionPool" gives
    // "cf1_connectionPool". Without both parts the plain name is used.
    if ((getNameStem() != null) && (getParentName() != null)) {
      return MessageFormat.format("{0}{1}", new Object[] { getParentName(), getNameStem() }); //$NON-NLS-1$
    }
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  private String varName = null;

  /**
   * Return the resource's name in the Python namespace.
   * @return String the resource's python variable name.  If this resource is nested, then the
   * value returned is parentVarName + nameStem.
   */
  public String getVarName() {
    // Built like getName: parentVarName plus stem, otherwise the plain variable name.
    if ((getNameStem() != null) && (getParentVarName() != null)) {
      return MessageFormat.format("{0}{1}", new Object[] { getParentVarName(), getNameStem() }); //$NON-NLS-1$
    }
    return varName;
  }

  public void setVarName(String varName) {
    this.varName = varName;
  }

  private String displayName = null;

  /**
   * Return a user displayable name, falling back to the resource name.
   * @return String the user displayable name.
   */
  public String getDisplayName() {
    // The first call caches the name. Later name or parent changes are not reflected until
    // setDisplayName is called, and setting null re-enables the fallback.
    if (displayName == null) {
      displayName = getName();
    }
    return displayName;
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  private String nameStem = null;

  /**
   * Return the name stem we should use in constructing our real name.  When nested, our real
   * name is the combination of parent name and our name stem.
   */
  public String getNameStem() {
    return nameStem;
  }

  public void setNameStem(String stem) {
    this.nameStem = stem;
  }

  private String parentName = null;

  /**
   * Return the parent name.
   * @return String
   */
  public String getParentName() {
    return parentName;
  }

  public void setParentName(String parentName) {
    this.parentName = parentName;
  }

  private String parentVarName = null;

  /**
   * Return the parent variable name.
   * @return String the specific parent variable name.
   */
  public String getParentVarName() {
    return parentVarName;
  }

  public void setParentVarName(String parentVarName) {
    this.parentVarName = parentVarName;
  }

  private String scope = null;

  /*
   * Return the scope this resource is created in.
   */
  public String getScope() {
    return scope;
  }

  public void setScope(String scope) {
    this.scope = scope;
  }

  private int referenceCount = 0;

  /**
   * Return the number of references that have been determined for this resource.
   * 
   * @return int the reference count
   * 
   */
  public int getReferenceCount() {
    return referenceCount;
  }

  /**
   * Set the current reference count for this resource.
   */
  public void setReferenceCount(int referenceCount) {
    this.referenceCount = referenceCount;
  }

  private boolean readConfigurationEver = false;

  /**
   * Return boolean that indicates whether or not the resource has a backing
   * configuration in the WAS repository.
   * 
   * @return boolean True if this resource has a backing configuration in the WAS repository; otherwise, false.
   */
  public boolean getReadConfigurationEver() {
    return readConfigurationEver;
  }

  public void setReadConfigurationEver(boolean hasConfiguration) {
    readConfigurationEver = hasConfiguration;
  }

  /**
   * Arguments of this resource, keyed by xpath.
   */
  private Map<String, ResourceArgument> arguments;

  /**
   * Return map of arguments found on this instance (or derived instances).
   * Derived classes implement initializeArguments(Map) in order to supply arguments.
   */
  public Map<String, ResourceArgument> getArguments() {
    // Lazy, so initializeArguments runs after the subclass constructor has finished.
    // setArguments(null) causes re-initialization on the next access.
    if (arguments == null) {
      arguments = new LinkedHashMap<String, ResourceArgument>();
      initializeArguments(arguments);
    }

    return arguments;
  }

  public void setArguments(Map<String, ResourceArgument> arguments) {
    this.arguments = arguments;
  }

  /*
   * Initialize the arguments on this instance.
   */
  protected abstract void initializeArguments(Map<String, ResourceArgument> arguments);

  /**
   * Nested children resources, keyed by xpath.
   */
  private Map<String, AbstractResource> nestedResources;

  /**
   * Return map of nested resources found on this instance (or derived instances).
   * Derived classes implement initializeNestedResources(Map) in order to supply nested resources.
   */
  public Map<String, AbstractResource> getNestedResources() {
    // Lazy like getArguments. Insertion order decides the order of reading and contribution.
    if (nestedResources == null) {
      nestedResources = new LinkedHashMap<String, AbstractResource>();
      initializeNestedResources(nestedResources);
    }

    return nestedResources;
  }

  /*
   * Initialize the nested resources on this instance.
   */
  protected abstract void initializeNestedResources(Map<String, AbstractResource> nestedResources);

  /**
   * Created on first access; entries have no defined order.
   */
  public Map<String, Object> getData() {
    if (data == null) {
      data = new HashMap<String, Object>();
    }
    return data;
  }

  public void setData(Map<String, Object> data) {
    this.data = data;
  }

  /**
   * Arbitrary data attached to this resource.
   */
  private Map<String, Object> data;

  /**
   * Takes a map of AbstractResource, and sets the map as the nested resources.
   */
  public void setNestedResources(Map<String, AbstractResource> nested) {
    nestedResources = nested;
  }

  /**
   * Create a resource through its public no-argument constructor.
   * @param resourceClass
   * @return AbstractResource the created resource.
   * @throws SecurityException
   * @throws NoSuchMethodException
   * @throws IllegalArgumentException
   * @throws InstantiationException
   * @throws IllegalAccessException
   * @throws InvocationTargetException
   */
  public static AbstractResource createResource(Class resourceClass) throws SecurityException, NoSuchMethodException, IllegalArgumentException, InstantiationException, IllegalAccessException, InvocationTargetException {
    // getConstructor finds only a public no-argument constructor. An unregistered class surfaces
    // as InvocationTargetException wrapping the NullPointerException.
    Constructor constructor = resourceClass.getConstructor();
    return (AbstractResource) constructor.newInstance();
  }

}
