/*
 * Models one enterprise archive being turned into an install script. It reads three XML documents:
 * application.xml, the application bindings and the deployment document. From them it keeps WAR
 * and EJB meta objects keyed by module URI, reads install options, and builds binding maps for
 * module-to-server mapping, shared libraries and roles. contribute then emits a Python function
 * that builds an args list from those options and bindings and calls installApplication.
 * setApplication must run before mapModulesToServers and mapSharedLibsToModules, because they look
 * modules up in the WAR and EJB maps it fills; they also query the document given to
 * setDeployment. The archive file itself is scanned lazily, and at most once, for manifest
 * Class-Path lists and persistence.xml documents.
 */
package com.ibm.jsdt.eclipse.webapp.meta;

import com.ibm.jsdt.eclipse.webapp.IContributor;
import com.ibm.jsdt.eclipse.webapp.WebAppPlugin;
import com.ibm.jsdt.eclipse.webapp.configuration.ConfigIterator;
import com.ibm.jsdt.eclipse.webapp.configuration.ConfigIteratorHandler;
import com.ibm.jsdt.eclipse.webapp.configuration.Configuration;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.Binding;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.BindingsMap;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.MapModulesToServers;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.MapRolesToUsers;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.MapSharedLibForMod;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.ResourceReference;
import com.ibm.jsdt.eclipse.webapp.python.AbstractStatement;
import com.ibm.jsdt.eclipse.webapp.python.Block;
import com.ibm.jsdt.eclipse.webapp.python.CommentBlock;
import com.ibm.jsdt.eclipse.webapp.python.DefStatement;
import com.ibm.jsdt.eclipse.webapp.python.Newline;
import com.ibm.jsdt.eclipse.webapp.python.SimpleStatement;
import com.ibm.jsdt.eclipse.webapp.util.Globals;
import com.ibm.jsdt.eclipse.webapp.util.IPMWrapper;
import com.ibm.jsdt.eclipse.webapp.util.OrderedProperties;
import com.ibm.jsdt.eclipse.webapp.util.Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Subclasses provide the configuration handling (handle, handleFinish) and the role mapping; the
 * rest of the binding and script generation is shared here.
 */
public abstract class Ear implements ConfigIteratorHandler, IContributor {
    
    //-----------------------------------------------//
    // Class variables                               //
    //-----------------------------------------------//
    
    public static final String copyright = "(C) Copyright Sample Works 2007, 2010."; //$NON-NLS-1$
    
    //-----------------------------------------------//
    // Instance variables                            //
    //-----------------------------------------------//
    
    ////////////////////////////////////////////////////
    //
    // Protected variables
    //
    ////////////////////////////////////////////////////
    
    protected File file;
    
    ////////////////////////////////////////////////////
    //
    // Private variables
    //
    ////////////////////////////////////////////////////
    
    private Pattern appFilePattern = null;
    /**
     * Both patterns are compiled from the name the first time they are requested and then cached,
     * so a later setName does not change them.
     */
    private Pattern handlePattern = null;
    
    /**
     * Set only through their setters; the XPath queries in this class read them, so each must be
     * set before the methods that query it.
     */
    private Document application = null;
    private Document application_bnd = null;
    private Document deployment = null;
    
    /**
     * Used as the application name in the generated script, as the fallback module name, in the
     * role property prefixes and in both path patterns.
     */
    private String name;
    
    //-----------------------------------------------//
    // Constructors                                  //
    //-----------------------------------------------//
    
    public Ear() {
        // nothing ...
    }
    
    /**
     * setName runs first and also copies the name into module while module is still empty.
     */
    public Ear(String name, EarVersion earVersion) {
        setName(name);
        setEarVersion(earVersion);
    }
    
    //-----------------------------------------------//
    // Abstract methods                              //
    //-----------------------------------------------//
    
    abstract public void handle(String section, ConfigIterator iter, IPMWrapper monitor);
    /**
     * Called once the configuration pass is done; the concrete class decides what to finish.
     */
    abstract public void handleFinish(Configuration config, IPMWrapper monitor);
    
    /**
     * generateBindingBlocks casts every binding in getMapRolesToUsers() to MapRolesToUsers, so
     * only bindings of that type may be stored there.
     */
    abstract protected void mapRolesToUsers(Configuration config, IPMWrapper monitor);
    
    //-----------------------------------------------//
    // Protected methods                             //
    //-----------------------------------------------//
    
    protected void mapModulesToServers(Configuration config, IPMWrapper monitor) {
        // Collects the names of metas actually found in the deployment modules. The prune at the
        // end runs even after an exception, so any binding whose module was not reached before the
        // failure is removed as well.
        Set<String> mappedMetaNames = new HashSet<String>();
        
        try {
            // Determine the IDs of all application servers and web servers in the cell
            Set<String> appServerTargets = new HashSet<String>();
            Set<String> webServerTargets = new HashSet<String>();
            
            // Get all the deploymentTargets objects from the deployment document.
            NodeList targets = (NodeList) Utils.getXpath().evaluate("//deploymentTargets[@id and @nodeName and @name]", getDeployment(), XPathConstants.NODESET); //$NON-NLS-1$
            for (int i=0; i<targets.getLength(); i++) {
                Element target = (Element) targets.item(i);
                
                String id = Utils.getXpath().evaluate("@id", target); //$NON-NLS-1$
                // Builds "node/server", e.g. nodeName "n1" and name "server1" give "n1/server1",
                // which is compared with the configured server names.
                String fqn = target.getAttribute("nodeName") + "/" + target.getAttribute("name"); //$NON-NLS-1$ //$NON-NLS-2$
                
                // A target whose name is in both lists counts as an application server only,
                // because of the else.
                if (config.getAppServerNames().contains(fqn))
                    appServerTargets.add(id);
                else if (config.getWebServerNames().contains(fqn))
                    webServerTargets.add(id);
            }
            
            // Each module's targetMappings/@target values are ids of the deploymentTargets
            // collected above.
            NodeList modules = (NodeList) Utils.getXpath().evaluate("//modules[@uri]", getDeployment(), XPathConstants.NODESET); //$NON-NLS-1$
            for (int i=0; i<modules.getLength(); i++) {
                Element module = (Element) modules.item(i);
                
                Set<String> serverTargets = new HashSet<String>();
                
                // target is any target that is listed in any targetMapping.
                NodeList targetMappings = (NodeList) Utils.getXpath().evaluate("targetMappings/@target", module, XPathConstants.NODESET); //$NON-NLS-1$
                for (int j=0; j<targetMappings.getLength(); j++) {
                    serverTargets.add(targetMappings.item(j).getNodeValue());
                }
                
                // Look for the meta object that this module refers to.
                String uri = module.getAttribute("uri"); //$NON-NLS-1$
                // EJBs are checked before WARs; a module URI found in neither map (not declared in
                // application.xml) gets no binding.
                IMeta meta = getEjbs().get(uri);
                if (meta == null) meta = getWars().get(uri);
                
                if (meta != null) {
                    String metaName = meta.getName();
                    
                    // If something in the server targets is also in the web/app server
                    // targets, then we will assume that the module is mapped to the
                    // web (or app) server.
                    boolean mappedToAppServer = !Collections.disjoint(appServerTargets, serverTargets);
                    boolean mappedToWebServer = !Collections.disjoint(webServerTargets, serverTargets);
                    
                    // Get the binding (if it exists)
                    Binding binding = getMapModulesToServers().get(metaName);
                    // A new binding is created only when none exists for this meta name. An
                    // existing one keeps its object, but its module, URI and both flags are
                    // refreshed, and updateBindingArg rebuilds its argument.
                    if (binding == null) {
                        MapModulesToServers type = new MapModulesToServers(mappedToAppServer, mappedToWebServer);
                        binding = new Binding(meta.getModule(), meta.getURI());
                        binding.setType(type);
                        // Keyed by meta name, the same key used for the lookup above and for the
                        // prune at the end.
                        getMapModulesToServers().put(meta.getName(), binding);
                    } else {
                        // The module or uri may have changed since we read the bindings file.
                        binding.setModule(meta.getModule());
                        binding.setUri(meta.getURI());
                        
                        // Update the type arguments.
                        MapModulesToServers type = (MapModulesToServers) binding.getType();
                        type.getMapToAppServerConfig().setConfigValue(Boolean.toString(mappedToAppServer));
                        type.getMapToWebServerConfig().setConfigValue(Boolean.toString(mappedToWebServer));
                        type.updateBindingArg(binding);
                    }
                    // Store the meta name in our local set so that if a
                    // binding already existed for something that is no
                    // longer mapped, we can remove it.
                    mappedMetaNames.add(meta.getName());
                }
            }
        } catch (Exception e) {
            // XPath exception reading deployment doc.
            monitor.log(WebAppPlugin.format("config_error_reading_mappings", new String[] {getName()}), e, 2); //$NON-NLS-1$

        }
        // Remove any bindings that no longer apply.
        getMapModulesToServers().keySet().retainAll(mappedMetaNames);
    }
    
    /**
     * Unlike the server mapping, this map is cleared and rebuilt, so earlier entries never survive
     * a call.
     */
    protected void mapSharedLibsToModules(Configuration config, IPMWrapper monitor) {
        // Rebuild the shared library bindings from scratch.
        getMapSharedLibsToModules().clear();
        
        try {
            // Only classloaders that list at least one library name are visited.
            NodeList classloaders = (NodeList) Utils.getXpath().evaluate("//classloader[libraries/@libraryName]", getDeployment(), XPathConstants.NODESET); //$NON-NLS-1$

            for (int i=0; i<classloaders.getLength(); i++) {
                Element classloader = (Element) classloaders.item(i);

                List<String> libraryNames = new Vector<String>();

                NodeList libraries = (NodeList) Utils.getXpath().evaluate("libraries/@libraryName", classloader, XPathConstants.NODESET); //$NON-NLS-1$
                for (int j=0; j<libraries.getLength(); j++) {
                    libraryNames.add(libraries.item(j).getNodeValue());
                }

                // Reads the uri attribute of the classloader's parent element. An empty result
                // means the classloader belongs to the application itself, not to a module.
                String parent = Utils.getXpath().evaluate("../@uri", classloader); //$NON-NLS-1$
                
                String module = null, uri = null;
                // XPath string evaluation returns an empty string when nothing matches, so the
                // length check is what detects the application-level case.
                if (parent == null || parent.trim().length() == 0) {
                    // No parent?  We belong to the application, therefore our name.
                    module = getName();
                    uri = getURI();
                } else {
                    // Only WARs are consulted, so a classloader under any other module URI yields
                    // null module and URI and is skipped below.
                    IMeta meta = getWars().get(parent);
                    if (meta != null) {
                        module = meta.getModule();
                        uri = meta.getURI();
                    }
                }
                
                if (module != null && uri != null) {
                    Binding binding = new Binding(module, uri);
                    binding.setType(new MapSharedLibForMod(libraryNames));

                    // The key is the "MapSharedLibForMod_" prefix followed by module and uri.
                    getMapSharedLibsToModules().put("MapSharedLibForMod_"+module+uri, binding); //$NON-NLS-1$
                }
            }
        } catch (Exception e) {
            // XPath exception reading deployment doc.
            monitor.log(WebAppPlugin.format("config_error_reading_shared_libs", new String[] {getName()}), e, 2); //$NON-NLS-1$
        }

        // Resolves each binding's resource references against the configuration. The cancel check
        // in both loops stops the inner loop, and the outer loop then stops on its next check.
        for (Binding binding : getMapSharedLibsToModules().values()) {
            if (monitor.isCanceled()) break;
            
            for (ResourceReference ref : binding.getResourceReferences()) {
                if (monitor.isCanceled()) break;
                ref.resolveResourceReference(config, 1, monitor);
            }
        }
    }
    
    /**
     * Returns the value just assigned so the call can be used inside an expression.
     */
    protected File setFile(File file) {
        return this.file = file;
    }
    
    public File getFile() {
        return file;
    }
    
    protected Document getApplicationBindings() {
        return application_bnd;
    }
    
    protected void setApplicationBindings(Document doc) {
        application_bnd = doc;
    }
    
    protected Document getApplication() {
        return application;
    }
    
    /**
     * The document is stored before parsing, so it is kept even if an XPath error follows.
     * getEarVersion() must be set here, because its per-URI maps supply module versions; Map.get
     * gives null for a URI not listed.
     */
    protected void setApplication(Document doc, IPMWrapper monitor) {
        try {
            application = doc;
            
            setModule(((String) Utils.getXpath().evaluate(
                    "application/display-name/text()", //$NON-NLS-1$
                    application, XPathConstants.STRING)).trim());
            
            // The trimmed display name is empty when application.xml has none; the ear name is
            // then used.
            if (getModule() == null || getModule().length() == 0)
                setModule(getName());
            
            Set<String> referencedWARFiles = new HashSet<String>();
            
            NodeList list = (NodeList) Utils.getXpath().evaluate("//module/web", application, XPathConstants.NODESET); //$NON-NLS-1$
            for(int i=0; i < list.getLength(); i++) {
                Element webElement = (Element) list.item(i);
                // The web-uri is trimmed before use as the key, but the context root is passed
                // exactly as read.
                String uri = Utils.getXpath().evaluate("web-uri/text()",webElement).trim(); //$NON-NLS-1$
                String contextRoot = Utils.getXpath().evaluate("context-root/text()",webElement); //$NON-NLS-1$
                        
                referencedWARFiles.add(uri);
                
                War war = getWars().get(uri);
                // Existing War objects are reused, so their state survives a re-read; only the
                // context root is overwritten.
                if (war == null) {
                    war = WarFactory.getWar(uri,
                                            getEarVersion().getWarVersions().get(uri),
                                            this,
                                            monitor);
                    getWars().put(uri,war);
                }
                
                war.setContextRoot(contextRoot);
            }
            
            Set<String> referencedEJBFiles = new HashSet<String>();
            
            // EJB URIs are used as read, without trimming, so the key must match the text node
            // exactly.
            list = (NodeList) Utils.getXpath().evaluate("//module/ejb/text()", application, XPathConstants.NODESET); //$NON-NLS-1$
            for(int i=0; i < list.getLength(); i++) {
                String value = list.item(i).getNodeValue();
                referencedEJBFiles.add(value);
                
                if (!getEjbs().containsKey(value)) {
                    getEjbs().put(value,
                    		EjbFactory.getEjb(value,
                    						getEarVersion().getEjbVersions().get(value),
                    						this,
                    						monitor));
                }
            }
            
            // Clean up obsolete modules
            (getWars().keySet()).retainAll(referencedWARFiles);
            (getEjbs().keySet()).retainAll(referencedEJBFiles);
            
        } catch (XPathExpressionException e) {
        	// On failure the WAR and EJB maps may be partly updated and the obsolete-module
        	// cleanup is skipped.
        	monitor.log(WebAppPlugin.format("config_error_parsing_in", new String[] {"application.xml", getName()}), e, 1); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }
    
    protected Document getDeployment() {
        return deployment;
    }
    
    /**
     * A missing attribute evaluates to an empty string: the boolean flags then become false, and
     * the three string settings become empty. The classloader getters turn an empty mode or policy
     * back into their defaults.
     */
    protected void setDeployment(Document doc) {
        deployment = doc;
        try {
            setReloadEnabled(Boolean.parseBoolean(Utils.getXpath().evaluate("//deployedObject/@reloadEnabled", doc))); //$NON-NLS-1$
            setCreateMBeansForResources(Boolean.parseBoolean(Utils.getXpath().evaluate("//deployedObject/@createMBeansForResources", doc))); //$NON-NLS-1$
            setAllowDispatchRemoteInclude(Boolean.parseBoolean(Utils.getXpath().evaluate("//deployedObject/@allowDispatchRemoteInclude", doc))); //$NON-NLS-1$
            setAllowServiceRemoteInclude(Boolean.parseBoolean(Utils.getXpath().evaluate("//deployedObject/@allowServiceRemoteInclude", doc))); //$NON-NLS-1$
            setFilePermission(Utils.getXpath().evaluate("//deployedObject/@filePermission", doc)); //$NON-NLS-1$
            setClassloaderMode(Utils.getXpath().evaluate("//deployedObject/classloader/@mode", doc)); //$NON-NLS-1$
            setWarClassLoaderPolicy(Utils.getXpath().evaluate("//deployedObject/@warClassLoaderPolicy", doc)); //$NON-NLS-1$
            
            // The interval is parsed only when reload is enabled; a missing or non-numeric value
            // leaves the previous interval unchanged, 0 by default.
            if (getReloadEnabled()) {
                try {
                    setReloadInterval(Integer.parseInt(Utils.getXpath().evaluate("//deployedObject/@reloadInterval", doc))); //$NON-NLS-1$
                } catch (Exception e) {
                    if (WebAppPlugin.DEBUG) e.printStackTrace();
                }
            }
        } catch (XPathExpressionException e) {
            if (WebAppPlugin.DEBUG) e.printStackTrace();
        }
    }
    
    /**
     * Returns a list of the contained meta objects, which
     * consists of all of the WARs followed by all of the EJBs.
     *
     * @return List of child meta objects
     * @see #getEjbs()
     * @see #getWars()
     */
    protected List<IMeta> getMetas() {
        // WARs keep their map insertion order and come before EJBs; this order decides the order
        // of binding blocks in the generated script.
        List<IMeta> retval = new Vector<IMeta>();
        
        retval.addAll(getWars().values());
        retval.addAll(getEjbs().values());
        
        return retval;
    }
    
    protected Pattern getAppFilePattern() {
        if (appFilePattern == null) {
            // The name is not quoted in the regex, so a "." in the name matches any character.
            appFilePattern = Pattern.compile("/"+getName()+"\\.ear"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        
        return appFilePattern;
    }
    
    protected Pattern getHandlePattern() {
        if (handlePattern == null) {
            // Example: for name "MyApp", "/deployments/MyApp/web.war/WEB-INF/web.xml" matches with
            // group 1 "web.war" and group 2 "/WEB-INF/web.xml"; group 2 is absent when nothing
            // follows the entry name.
            handlePattern = Pattern.compile("/deployments/"+getName()+"/"+"([^/]+)"+"(/.+)?"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        }
        
        return handlePattern;
    }
    
    //-----------------------------------------------//
    // Methods from "interface IContributor"         //
    //-----------------------------------------------//
    
    public void contribute(Block parent, OrderedProperties properties) {
        // Binding blocks are generated first, so any property side effects of the binding
        // contributions happen before the install code is written.
        Map<String,Block> blocks = generateBindingBlocks(properties);
        
        parent.add(new CommentBlock("Install the application "+getName())); //$NON-NLS-1$
        
        Block script = new Block();
        
        // script is handed to the DefStatement while still empty; every statement added below goes
        // into that same Block object.
        parent.add(new DefStatement("operation",null,script)); //$NON-NLS-1$
        parent.add("operation()"); //$NON-NLS-1$
        
        // In MessageFormat a doubled single quote is a literal quote, so format(doubleOption,
        // "-appname", "MyApp") gives args.extend(['-appname', 'MyApp']).
        final String singleOption = "args.extend([''{0}''])"; //$NON-NLS-1$
        final String doubleOption = "args.extend([''{0}'', ''{1}''])"; //$NON-NLS-1$
        
        script.add("args = []"); //$NON-NLS-1$
        script.add(MessageFormat.format(doubleOption,"-appname",getName())); //$NON-NLS-1$
        script.add(MessageFormat.format(doubleOption,"-validateinstall", //$NON-NLS-1$
        								"warn")); //$NON-NLS-1$
        
        script.add(MessageFormat.format(singleOption,"-verbose")); //$NON-NLS-1$

        script.add(MessageFormat.format(singleOption,(getPrecompileJSP()) ? "-preCompileJSPs" : "-nopreCompileJSPs")); //$NON-NLS-1$ //$NON-NLS-2$
        script.add(MessageFormat.format(singleOption,(getDeployEJB()) ? "-deployejb" : "-nodeployejb")); //$NON-NLS-1$ //$NON-NLS-2$
        script.add(MessageFormat.format(singleOption,(getDeployWS()) ? "-deployws" : "-nodeployws")); //$NON-NLS-1$ //$NON-NLS-2$
        
        script.add(MessageFormat.format(singleOption,"-nouseMetaDataFromBinary")); //$NON-NLS-1$
        script.add(MessageFormat.format(singleOption,"-noprocessEmbeddedConfig")); //$NON-NLS-1$
        script.add(MessageFormat.format(singleOption,"-distributeApp")); //$NON-NLS-1$
        
        script.add(MessageFormat.format(singleOption,(getCreateMBeansForResources()) ? "-createMBeansForResources" : "-nocreateMBeansForResources")); //$NON-NLS-1$ //$NON-NLS-2$

        script.add(MessageFormat.format(singleOption,(getReloadEnabled()) ? "-reloadEnabled" : "-noreloadEnabled")); //$NON-NLS-1$ //$NON-NLS-2$
        // The interval option is written only when reload is on and the interval is not zero.
        if (getReloadEnabled() && getReloadInterval() != 0)
            script.add(MessageFormat.format(doubleOption,"-reloadInterval",String.valueOf(getReloadInterval()))); //$NON-NLS-1$
        
        if (getAllowDispatchRemoteInclude())
            script.add(MessageFormat.format(singleOption,"-allowDispatchRemoteInclude")); //$NON-NLS-1$
        if (getAllowServiceRemoteInclude())
            script.add(MessageFormat.format(singleOption,"-allowServiceRemoteInclude")); //$NON-NLS-1$

        // An empty or null file permission omits the option; otherwise the value is passed through
        // Utils.escape before being quoted.
        if (getFilePermission() != null &&
            getFilePermission().length() > 0)
            script.add(MessageFormat.format(doubleOption,"-filepermission",Utils.escape(getFilePermission()))); //$NON-NLS-1$
        
        script.add(new Newline());
        
        // Each binding block's statements are copied into the function body in the map's insertion
        // order, i.e. the order in which each command was first seen.
        for (Block block : blocks.values()) {
            script.getChildren().addAll(block.getChildren());
            script.add(new Newline());
        }
        
        // For name "MyApp" this emits installApplication('MyApp', ROOT + 'applications' + FS +
        // 'MyApp.ear', args, CELL, NODE, APPLICATION_SERVER, 'PARENT_FIRST', 'MULTIPLE') with the
        // default modes; ROOT, FS, CELL, NODE and APPLICATION_SERVER are unquoted, so they are
        // names in the generated script.
        script.add(MessageFormat.format("{0}(''{1}'', {2} + ''{3}'' + {4} + ''{5}.ear'', {6}, {7}, {8}, {9}, ''{10}'', ''{11}'')", //$NON-NLS-1$
                "installApplication", //$NON-NLS-1$
                getName(),
                "ROOT", //$NON-NLS-1$
                "applications", //$NON-NLS-1$
                "FS", //$NON-NLS-1$
                getName(),
                "args", //$NON-NLS-1$
                "CELL", //$NON-NLS-1$
                "NODE", //$NON-NLS-1$
                "APPLICATION_SERVER", //$NON-NLS-1$
                getClassloaderMode(),
                getWarClassLoaderPolicy()));
        
        parent.add(new Newline(Globals.BLOCK_SEPARATION));
    }
    
    /**
     * Returns one Block per binding command, keyed by command name in first-use order. Each Block
     * defines and calls an operation that returns the bindingArgs list for that command.
     */
    private Map<String,Block> generateBindingBlocks(OrderedProperties properties) {
        // Create a LinkedHashMap that returns a Block when requested with 
        // the given key
        Map<String,Block> blocks = new LinkedHashMap<String,Block>() {
            
            // get creates and stores an empty Block for an unknown key, so each contribute call
            // below can append without a separate check. The key is cast to String, so a key of
            // another type throws ClassCastException.
            public Block get(Object obj) {
                Block block = super.get(obj);
                
                if (block == null) {
                    block = new Block();
                    put(String.class.cast(obj),block);
                }
                
                return block;
            }
        };
        
        // Accumulate the various bindings
        for (IMeta meta : getMetas()) {
            for (Binding binding : meta.getBindings().values()) {
                // Module bindings whose command is empty are skipped; the three ear-level maps
                // below are not filtered this way.
                if (!binding.getType().getCommand().equals("")) { //$NON-NLS-1$
                    binding.getBindingArgument().setArgsVar("bindingArgs"); //$NON-NLS-1$
                    binding.getBindingArgument().contribute(blocks.get(binding.getType().getCommand()),properties);
                }
            }
        }
        
        for (Binding binding : getMapSharedLibsToModules().values()) {
            binding.getBindingArgument().setArgsVar("bindingArgs"); //$NON-NLS-1$
            binding.getBindingArgument().contribute(blocks.get(binding.getType().getCommand()),properties);
        }
        
        
        for (Binding binding : getMapModulesToServers().values()) {
            binding.getBindingArgument().setArgsVar("bindingArgs"); //$NON-NLS-1$
            binding.getBindingArgument().contribute(blocks.get(binding.getType().getCommand()),properties);
        }
        
        for (Binding binding : getMapRolesToUsers().values()) {
            
            // Example: name "MyApp" and role "admin" give the property prefix "MyApp_roles_admin".
            binding.getBindingArgument().setPropertyPrefix(getName()+"_roles_"+ //$NON-NLS-1$
                    ((MapRolesToUsers) binding.getType()).getRole());
            binding.getBindingArgument().setArgsVar("bindingArgs"); //$NON-NLS-1$
            binding.getBindingArgument().contribute(blocks.get(binding.getType().getCommand()),properties);
        }
        
        //Split the blocks into an operation function plus call, if necessary
        
        for(Map.Entry<String,Block> bindingEntry:blocks.entrySet()) {
            Block oldBlock = bindingEntry.getValue();
            Block newBlock = new Block();
            Block newInnerBlock = new Block();
            
            boolean isSplit = false;
            int statementsSize = 0;
            
            Vector<AbstractStatement> statements = new Vector<AbstractStatement>();
            
            for(AbstractStatement currentStatement:oldBlock.getChildren()) {
                int currentStatementSize = currentStatement.toString().length();
                
                //If we exceed 60,000 characters for the current function, split then restart
                if( !statements.isEmpty() && (statementsSize + currentStatementSize) > 60000 ){
                    isSplit = true;
                    
                    createAndInvokeOperation(newInnerBlock,"bindingArgs",statements); //$NON-NLS-1$
                    statementsSize = 0;
                    statements.clear();
                    
                    //Clear the statements, and continue as normal    
                }
                
                statementsSize += currentStatementSize;
                statements.add(currentStatement);
            }
            
            // Without any split the statements go straight into the function body; once a split
            // has happened, the last chunk is wrapped like the earlier ones.
            if(!statements.isEmpty()) {
                if( isSplit ){
                    createAndInvokeOperation(newInnerBlock,"bindingArgs",statements); //$NON-NLS-1$
                }
                else {
                    newInnerBlock.getChildren().addAll(statements);
                }
            }
            
            // The list is created first and returned last. Nested chunk functions receive it as a
            // parameter, so their statements add to this same list.
            newInnerBlock.getChildren().add(0,new SimpleStatement("bindingArgs = []")); //$NON-NLS-1$
            newInnerBlock.add("return bindingArgs"); //$NON-NLS-1$

            newBlock.add(new DefStatement("operation",null,newInnerBlock)); //$NON-NLS-1$
            // For command key "cmd" this emits args.extend(['cmd', operation()]). Each block
            // redefines operation and calls it at once, so every call runs the definition just
            // before it.
            newBlock.add(MessageFormat.format("{0}.extend([''{1}'', {2}()])", //$NON-NLS-1$
                    "args", //$NON-NLS-1$
                    bindingEntry.getKey(), 
                    "operation")); //$NON-NLS-1$
            
            // Replaces the raw block in place; setValue on an entry is allowed while iterating the
            // entry set.
            bindingEntry.setValue(newBlock);
        }
        
        return blocks;
    }
    
    private void createAndInvokeOperation(Block parentBlock,String args,Vector<AbstractStatement> statements) {
        Block newInnermostBlock = new Block();
        // addAll copies the statement references into the new Block's list, so the caller may
        // clear its Vector right after this call.
        newInnermostBlock.getChildren().addAll(statements);
             
        parentBlock.add(new DefStatement("operation",args,newInnermostBlock)); //$NON-NLS-1$
        parentBlock.add(MessageFormat.format("{0}({1})","operation",args)); //$NON-NLS-1$ //$NON-NLS-2$
        parentBlock.add(new Newline());
    }
    
    public String getURI() {
        // Fixed descriptor path; mapSharedLibsToModules uses it as the URI of the
        // application-level shared library binding.
        return "META-INF/application.xml"; //$NON-NLS-1$
    }
    
    public String getName() {
        return name;
    }
    
    public void setName(String name) {
        this.name = name;
        // The module is set from the name only while it is empty, so a display name already read
        // from application.xml is not overwritten.
        if (getModule() == null || getModule().length() == 0)
            setModule(name);
    }
    
    /**
     * Maps the URIs of the EJB modules declared in the ear's
     * application.xml file to their meta objects.
     **/
    private Map<String,Ejb> ejbs = new LinkedHashMap<String,Ejb>();
    /**
     * Returns the live map; callers that change it change this ear's modules. Insertion order
     * follows the first time each URI was read.
     */
    public Map<String,Ejb> getEjbs() {
        return ejbs;
    }
    public void setEjbs(Map<String,Ejb> ejbs) {
        this.ejbs = ejbs;
    }
    
    /**
     * Maps the URIs of the web modules declared in the ear's
     * application.xml file to their meta objects.
     **/
    private Map<String,War> wars = new LinkedHashMap<String,War>();
    public Map<String,War> getWars() {
        return wars;
    }
    public void setWars(Map<String,War> wars) {
        this.wars = wars;
    }
    
    private BindingsMap mapModulesToServers = new BindingsMap();
    /**
     * Keyed by meta name; mapModulesToServers updates entries in place and prunes names no longer
     * deployed.
     */
    public void setMapModulesToServers(BindingsMap mapModulesToServers) {
        this.mapModulesToServers = mapModulesToServers;
    }
    public BindingsMap getMapModulesToServers() {
        return mapModulesToServers;
    }

    private BindingsMap mapSharedLibsToModules = new BindingsMap();
    /**
     * Keyed by "MapSharedLibForMod_" plus module and URI, and rebuilt on every
     * mapSharedLibsToModules call.
     */
    public void setMapSharedLibsToModules(BindingsMap mapSharedLibsToModules) {
        this.mapSharedLibsToModules = mapSharedLibsToModules;
    }
    public BindingsMap getMapSharedLibsToModules() {
        return mapSharedLibsToModules;
    }

    private BindingsMap mapRolesToUsers = new BindingsMap();
    public void setMapRolesToUsers(BindingsMap mapRolesToUsers) {
        this.mapRolesToUsers = mapRolesToUsers;
    }
    public BindingsMap getMapRolesToUsers() {
        return mapRolesToUsers;
    }
    
    /* Start of fields to support the "installApplication" command.
     */
    
    private boolean deployEJB = true;
    /**
     * With the defaults of true for EJB deployment, web service deployment and JSP precompiling,
     * contribute emits the positive option of each pair unless it is cleared.
     */
    public void setDeployEJB(boolean deployEJB) {
        this.deployEJB = deployEJB;
    }
    public boolean getDeployEJB() {
        return deployEJB;
    }
    
    private boolean deployWS = true;
    public void setDeployWS(boolean deployWS) {
        this.deployWS = deployWS;
    }
    public boolean getDeployWS() {
        return deployWS;
    }
    
    private boolean precompileJSP = true;
    public void setPrecompileJSP(boolean precompileJSP) {
        this.precompileJSP = precompileJSP;
    }
    public boolean getPrecompileJSP() {
        return precompileJSP;
    }
    
    private boolean allowDispatchRemoteInclude = false;
    public void setAllowDispatchRemoteInclude(boolean allowDispatchRemoteInclude) {
        this.allowDispatchRemoteInclude = allowDispatchRemoteInclude;
    }
    public boolean getAllowDispatchRemoteInclude() {
        return allowDispatchRemoteInclude;
    }
    
    private boolean allowServiceRemoteInclude = false;
    public void setAllowServiceRemoteInclude(boolean allowServiceRemoteInclude) {
        this.allowServiceRemoteInclude = allowServiceRemoteInclude;
    }
    public boolean getAllowServiceRemoteInclude() {
        return allowServiceRemoteInclude;
    }
    
    private boolean createMBeansForResources = true;
    public void setCreateMBeansForResources(boolean createMBeansForResources) {
        this.createMBeansForResources = createMBeansForResources;
    }
    public boolean getCreateMBeansForResources() {
        return createMBeansForResources;
    }
    
    private String filePermission = ""; //$NON-NLS-1$
    /**
     * An empty value makes contribute omit -filepermission; setDeployment stores an empty string
     * when the attribute is absent.
     */
    public void setFilePermission(String filePermission) {
        this.filePermission = filePermission;
    }
    public String getFilePermission() {
        return filePermission;
    }
    
    private boolean reloadEnabled = false;
    public void setReloadEnabled(boolean reloadEnabled) {
        this.reloadEnabled = reloadEnabled;
    }
    public boolean getReloadEnabled() {
        return reloadEnabled;
    }
    
    private int reloadInterval = 0;
    /**
     * Zero means contribute writes no -reloadInterval option.
     */
    public void setReloadInterval(int reloadInterval) {
        this.reloadInterval = reloadInterval;
    }
    public int getReloadInterval() {
        return reloadInterval;
    }
    
    /* End of fields to support the "installApplication" command.
     */
    
    private String classloaderMode = "PARENT_FIRST"; //$NON-NLS-1$
    
    public void setClassloaderMode(String classloaderMode) {
        this.classloaderMode = classloaderMode;
    }
    public String getClassloaderMode() {
        // Any value other than exactly "PARENT_LAST" (case-sensitive), including null or empty, is
        // replaced by "PARENT_FIRST" and stored back.
        if (classloaderMode == null || !classloaderMode.equals("PARENT_LAST")) //$NON-NLS-1$
            classloaderMode = "PARENT_FIRST"; //$NON-NLS-1$
        return classloaderMode;
    }
    
    private String warClassLoaderPolicy = "MULTIPLE"; //$NON-NLS-1$
    private String module;
    
    public String getWarClassLoaderPolicy() {
        // Any value other than exactly "SINGLE", including null or empty, is normalised to
        // "MULTIPLE" and stored back.
        if(warClassLoaderPolicy == null || !warClassLoaderPolicy.equals("SINGLE")) //$NON-NLS-1$
            warClassLoaderPolicy = "MULTIPLE"; //$NON-NLS-1$
        return warClassLoaderPolicy;
    }
    
    public void setWarClassLoaderPolicy(String warClassLoaderPolicy) {
        this.warClassLoaderPolicy = warClassLoaderPolicy;
    }
    
    public String getModule() {
        return module;
    }
    public void setModule(String earModule) {
        module = earModule;
    }
    
    private Map<String, Set<String>> manifestJarsMap = null;
    // map format <jar name, jar names set declared in Class-Path of the jar>
    
    private Map<String, Set<String>> getManifestJarsMap(IPMWrapper monitor) {
        // Read once. Only top-level .jar and .war entries are examined, each through a
        // ZipInputStream over the current entry's bytes. The close override keeps a close of the
        // inner stream from closing the outer archive stream. If several manifests match in one
        // module, the last one wins. After an I/O error the partly filled map is still cached, so
        // the scan is not retried.
        if( manifestJarsMap == null){
            monitor.log(WebAppPlugin.format("config_processing",new String[] {getFile().getName()}),null,3); //$NON-NLS-1$
            manifestJarsMap = new HashMap<String, Set<String>>();
            
            String earEntryName = ""; //$NON-NLS-1$
            ZipInputStream ear = null;
            try {
                ear = new ZipInputStream(new BufferedInputStream(new FileInputStream(getFile())));
                for (ZipEntry earEntry = ear.getNextEntry(); earEntry != null; earEntry = ear.getNextEntry()) {
                    earEntryName = earEntry.getName();
                    if (earEntryName.toLowerCase().endsWith(".jar") || //$NON-NLS-1$
                        earEntryName.toLowerCase().endsWith(".war")) { //$NON-NLS-1$
                        ZipInputStream module = new ZipInputStream(new BufferedInputStream(ear)) {

                            public void close(){
                                // ignore the close so the file remains open
                            }
                        };
                        for (ZipEntry modEntry = module.getNextEntry(); modEntry != null; modEntry = module.getNextEntry()) {
                            if (modEntry.getName().toLowerCase().endsWith("manifest.mf")){ //$NON-NLS-1$
                                // Keys are lower-cased entry names, so lookups must lower-case
                                // too.
                                manifestJarsMap.put(earEntryName.toLowerCase(), Utils.getManifestJars(module));
                            }
                        }
                    }
                }
                ear.close();
            } catch (IOException e) {
                monitor.log(WebAppPlugin.format("config_error_reading_in", //$NON-NLS-1$
                        new String[] {earEntryName, getFile().getName()}),
                        null,2);
            } finally {
                closeQuietly(ear);
            }
        }
        return manifestJarsMap;
    }
    
    /**
     * Accepts null, and swallows a close failure so it cannot mask the exception being handled;
     * the trace is printed only in debug mode.
     */
    private static void closeQuietly(ZipInputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                if (WebAppPlugin.DEBUG) e.printStackTrace();
            }
        }
    }
    
    /**
     * Adds the Class-Path jars of the given jars transitively. Example: {a.jar} with a.jar→{b.jar}
     * and b.jar→{c.jar} becomes {a.jar, b.jar, c.jar}. A cycle stops because re-adding a known
     * name leaves the size unchanged.
     */
    public void updateManifestJars(Set<String> manifestJars, IPMWrapper monitor){
        // An empty set returns before the archive is ever scanned.
        if (manifestJars.size() == 0) return;
        // Iterates over an array snapshot because the set is modified inside the loop.
        for (String jar : manifestJars.toArray(new String[manifestJars.size()])) {
            Set<String> jars = getManifestJarsMap(monitor).get(jar.toLowerCase());
            if (jars != null) {
                int size = manifestJars.size();
                manifestJars.addAll(jars);
                if (manifestJars.size() != size) updateManifestJars(manifestJars, monitor);
            }
        }
    }
    
    private Map<String,Document> persistenceBindingMap = null;
    private Map<String, Document> getPersistenceBindingMap(IPMWrapper monitor) {
        // Read once, like the manifest map. Each top-level module's META-INF/persistence.xml is
        // parsed into a Document keyed by the lower-cased module entry name. A parse error ends
        // the whole scan, and the partial map stays cached.
        if (persistenceBindingMap == null) {
            monitor.log(WebAppPlugin.format("config_processing",new String[] {getFile().getName()}),null,3); //$NON-NLS-1$
            persistenceBindingMap = new HashMap<String, Document>();
            
            String earEntryName = ""; //$NON-NLS-1$
            String modEntryName = ""; //$NON-NLS-1$
            
            ZipInputStream ear = null;
            try {
                ear = new ZipInputStream(new BufferedInputStream(new FileInputStream(getFile())));
                for (ZipEntry earEntry = ear.getNextEntry(); earEntry != null; earEntry = ear.getNextEntry()) {
                    earEntryName = earEntry.getName();
                    
                    if (earEntryName.toLowerCase().endsWith(".jar") || //$NON-NLS-1$
                        earEntryName.toLowerCase().endsWith(".war")) { //$NON-NLS-1$
                        
                        ZipInputStream module = new ZipInputStream(new BufferedInputStream(ear)) {

                            public void close(){
                                // ignore the close so the file remains open
                            }
                        };
                        
                        for (ZipEntry modEntry = module.getNextEntry(); modEntry != null; modEntry = module.getNextEntry()) {
                            modEntryName = modEntry.getName();
                            if (modEntryName.toLowerCase().endsWith("meta-inf/persistence.xml")){ //$NON-NLS-1$
                                persistenceBindingMap.put(earEntryName.toLowerCase(), Utils.getParser().parse(module));
                            }
                        }
                    }
                }
                ear.close();
            } catch (IOException e) {
                monitor.log(WebAppPlugin.format("config_error_reading_in", //$NON-NLS-1$
                        new String[] {earEntryName, getFile().getName()}),
                        null,2);
            } catch (SAXException e) {
                monitor.log(WebAppPlugin.format("config_error_parsing_in", //$NON-NLS-1$
                        new String[] {modEntryName, getFile().getName()}),
                        null,2);
            } finally {
                closeQuietly(ear);
            }
        }
        return persistenceBindingMap;
    }
    
    public Document getPersistenceBindingDoc(String name, IPMWrapper monitor) {
        // The name is looked up as given, while keys are lower-cased, so a mixed-case name finds
        // nothing.
        return getPersistenceBindingMap(monitor).get(name);
    }

    private EarVersion earVersion = null;
    
    public EarVersion getEarVersion() {
        return earVersion;
    }
    public void setEarVersion(EarVersion earVersion) {
        this.earVersion = earVersion;
    }
    
    /**
     * Holds the ear version plus per-URI versions for EJB and WAR modules, which setApplication
     * passes to the factories. Only the one-argument constructor creates the two maps; the
     * no-argument one leaves every field unset.
     */
    public static class EarVersion {
        private String version;
        private Map<String,String> ejbVersions;
        private Map<String,String> warVersions;
        
        public EarVersion() {
        }
        
        public EarVersion(String version) {
            setVersion(version);
            ejbVersions = new HashMap<String,String>();
            warVersions = new HashMap<String,String>();
        }
        
        public Map<String, String> getEjbVersions() {
            return ejbVersions;
        }
        
        public Map<String, String> getWarVersions() {
            return warVersions;
        }
        
        public String getVersion() {
            return version;
        }
        
        public void setVersion(String version) {
            // A null version is stored as an empty string.
            this.version = (version == null ? "" : version); //$NON-NLS-1$
        }
    }
}
