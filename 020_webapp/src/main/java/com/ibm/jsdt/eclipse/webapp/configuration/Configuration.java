/*
 * Holds the whole deployment configuration for one cell and turns it into Python deployment
 * scripts, a Java launcher and a properties response file. getDeployments scans a cell
 * configuration tree for deployed EARs. populate takes the chosen deployment names, builds or
 * keeps Ear objects, walks the tree to feed application contents, config files, server names and
 * variables into them, and then prunes resources whose reference count is still zero. generate
 * runs after populate: it builds the script blocks from the ears, the required resources and the
 * settings, copies EARs and library files, and writes every output. serialize, deserialize and
 * clone round-trip the object through Utils.store and Utils.load, then reload file-backed parts
 * from the output root.
 */
package com.ibm.jsdt.eclipse.webapp.configuration;

import com.ibm.jsdt.eclipse.webapp.IContributor;
import com.ibm.jsdt.eclipse.webapp.WebAppPlugin;
import com.ibm.jsdt.eclipse.webapp.args.AbstractArgument;
import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;
import com.ibm.jsdt.eclipse.webapp.meta.Ear;
import com.ibm.jsdt.eclipse.webapp.meta.EarFactory;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.Binding;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.IBindingType;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.MapModulesToServers;
import com.ibm.jsdt.eclipse.webapp.python.Block;
import com.ibm.jsdt.eclipse.webapp.python.CommentBlock;
import com.ibm.jsdt.eclipse.webapp.python.ForStatement;
import com.ibm.jsdt.eclipse.webapp.python.IfStatement;
import com.ibm.jsdt.eclipse.webapp.python.Newline;
import com.ibm.jsdt.eclipse.webapp.resources.AbstractResource;
import com.ibm.jsdt.eclipse.webapp.resources.JDBCProvider;
import com.ibm.jsdt.eclipse.webapp.resources.Library;
import com.ibm.jsdt.eclipse.webapp.resources.ResourceTypeRegistry;
import com.ibm.jsdt.eclipse.webapp.resources.VariableSubstitutionEntry;
import com.ibm.jsdt.eclipse.webapp.util.Globals;
import com.ibm.jsdt.eclipse.webapp.util.IPMWrapper;
import com.ibm.jsdt.eclipse.webapp.util.OrderedProperties;
import com.ibm.jsdt.eclipse.webapp.util.SymbolTable;
import com.ibm.jsdt.eclipse.webapp.util.Utils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathException;
import javax.xml.xpath.XPathExpressionException;

import org.eclipse.core.runtime.IStatus;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * 
 * This class represents the complete configuration for a cell (used for
 * generating the deployment script).
 */

public class Configuration implements Cloneable {
    public static final String copyright = "(C) Copyright Example Corporation 2007, 2010."; //$NON-NLS-1$

    public static final String APPLICATIONS_DIRECTORY = "applications"; //$NON-NLS-1$
    public static final String CUSTOM_SCRIPTS_DIRECTORY = "customScripts"; //$NON-NLS-1$
    public static final String SERVER_BOOT_CLASSPATH_DIRECTORY = "serverBootClasspath"; //$NON-NLS-1$
    public static final String SERVER_CLASSPATH_DIRECTORY = "serverClasspath"; //$NON-NLS-1$
    public static final String OPTIONAL_LIBRARIES_DIRECTORY = "optionalLibraries"; //$NON-NLS-1$
    public static final String SHARED_LIBRARIES_DIRECTORY = "sharedLibraries"; //$NON-NLS-1$
    public static final String OUTPUT_STEM = "DeployWebApplications"; //$NON-NLS-1$
    public static final String OUTPUT_CHECK_APPLICATIONS_SCRIPT = "CheckWebApplications.py"; //$NON-NLS-1$
    /**
     * The concatenation yields "ConfigureResources.py"; generateFiles deletes this file instead of
     * writing it when no resources are required.
     */
    public static final String OUTPUT_CONFIGURE_RESOURCES_SCRIPT = "Configure" + "Resources" + ".py"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    public static final String OUTPUT_DEPLOY_APPLICATIONS_SCRIPT = OUTPUT_STEM + ".py"; //$NON-NLS-1$
    public static final String OUTPUT_START_APPLICATIONS_SCRIPT = "Start" + "WebApplications" + ".py"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    public static final String RUNTIME_SRC_PREFIX = "/runtime_src/"; //$NON-NLS-1$
    public static final String OUTPUT_JAVA_FILE = OUTPUT_STEM + ".java"; //$NON-NLS-1$
    public static final String OUTPUT_RESPONSE_FILE = OUTPUT_STEM + ".properties"; //$NON-NLS-1$
    public static final String OUTPUT_CUSTOM_SCRIPTS_FILE = CUSTOM_SCRIPTS_DIRECTORY + ".properties"; //$NON-NLS-1$
    /**
     * Filled by the static initializer below with the seven file names that generate writes or
     * copies at the top of the output directory.
     */
    public static final List<String> OUTPUT_FILES = new ArrayList<String>();
    
    static {
        OUTPUT_FILES.add(OUTPUT_JAVA_FILE);
        OUTPUT_FILES.add(OUTPUT_CHECK_APPLICATIONS_SCRIPT);
        OUTPUT_FILES.add(OUTPUT_CONFIGURE_RESOURCES_SCRIPT);
        OUTPUT_FILES.add(OUTPUT_DEPLOY_APPLICATIONS_SCRIPT);
        OUTPUT_FILES.add(OUTPUT_START_APPLICATIONS_SCRIPT);
        OUTPUT_FILES.add(OUTPUT_RESPONSE_FILE);
        OUTPUT_FILES.add(OUTPUT_CUSTOM_SCRIPTS_FILE);
    }

    /**
     * Captures exactly one path segment, because the character class excludes the slash.
     */
    public static final String DIR_PATTERN = "([^/]+)"; //$NON-NLS-1$

    /**
     * Matches a path containing "/config/cells/<cell>" or one starting with "/cells/<cell>". Group
     * 1 is the cell name and group 2 is the rest of the path, starting with a slash. For example,
     * "/p/config/cells/c1/applications/Shop.ear/Shop.ear" gives group 1 "c1" and group 2
     * "/applications/Shop.ear/Shop.ear".
     */
    private static Pattern CELL_ROOT_PATTERN = Pattern.compile("(?:.*/config|^)" + "/cells" + "/" + DIR_PATTERN + "(/.*)"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    /**
     * Applied to CELL_ROOT_PATTERN's group 2. It needs "/applications" followed by a slash, and
     * group 1 keeps the rest, for example "/Shop.ear/Shop.ear".
     */
    private static Pattern APP_ROOT_PATTERN = Pattern.compile("/applications" + "(/.*)"); //$NON-NLS-1$ //$NON-NLS-2$
    /**
     * Group 1 is the application folder name without ".ear", and group 2 is the path inside that
     * folder, for example "Shop" and "/deployments/Shop/web.war".
     */
    private static Pattern APP_CONTENTS_PATTERN = Pattern.compile("/" + DIR_PATTERN + "\\.ear(/.*)"); //$NON-NLS-1$ //$NON-NLS-2$
    private static Pattern DEPLOYMENT_PATTERN = Pattern.compile("/" + DIR_PATTERN + "\\.ear/" + DIR_PATTERN + "\\.ear"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

    /**
     * Group 1 is the folder that directly holds serverindex.xml, which populate uses as the node
     * name. For example, ".../nodes/n1/serverindex.xml" gives "n1".
     */
    private static Pattern SERVER_INDEX_PATTERN = Pattern.compile(".*/" + DIR_PATTERN + "/serverindex\\.xml"); //$NON-NLS-1$ //$NON-NLS-2$
    
    /**
     * Given a file containing a Configuration object in XML format, and an
     * output root, extract the Configuration object.
     * 
     * @param stateFile - XML file
     * @param outputRoot - output root
     * @throws FileNotFoundException if the specified file is not found.
     * @throws IOException if a non-file-related error occurs.
     * @return the Configuration represented by the XML file
     */
    public static Configuration deserialize(File stateFile, File outputRoot) throws FileNotFoundException, IOException {
        // Class names in the stored text are rewritten before Utils.load builds the object graph.
        // load then reattaches the file-backed parts from outputRoot.
        Configuration retval = (Configuration) Utils.load(updateStream(new FileInputStream(stateFile)));
        retval.load(outputRoot);
        return retval;
    }

    /**
     * Pairs of class names. Each pair maps a name that may appear in stored state to the class
     * that updateStream substitutes, so stored files naming the first class load as the second.
     */
    private static String[][] updateClasses = new String[][] {
       {"com.ibm.jsdt.eclipse.webapp.meta.Ear", "com.ibm.jsdt.eclipse.webapp.meta.Ear_Classic"}, //$NON-NLS-1$ //$NON-NLS-2$
       {"com.ibm.jsdt.eclipse.webapp.meta.Ejb", "com.ibm.jsdt.eclipse.webapp.meta.Ejb_Classic"}, //$NON-NLS-1$ //$NON-NLS-2$
       {"com.ibm.jsdt.eclipse.webapp.meta.War", "com.ibm.jsdt.eclipse.webapp.meta.War_Classic"}, //$NON-NLS-1$ //$NON-NLS-2$
       {"com.ibm.jsdt.eclipse.webapp.meta.bindings.EJBMessageBinding", "com.ibm.jsdt.eclipse.webapp.meta.bindings.EJBMessageXMIBinding"}, //$NON-NLS-1$ //$NON-NLS-2$
       {"com.ibm.jsdt.eclipse.webapp.meta.bindings.EJBNonMessageBinding", "com.ibm.jsdt.eclipse.webapp.meta.bindings.EJBNonMessageXMIBinding"}, //$NON-NLS-1$ //$NON-NLS-2$
       {"com.ibm.jsdt.eclipse.webapp.meta.bindings.EJBRefLocalBinding", "com.ibm.jsdt.eclipse.webapp.meta.bindings.EJBRefLocalXMIBinding"}, //$NON-NLS-1$ //$NON-NLS-2$
       {"com.ibm.jsdt.eclipse.webapp.meta.bindings.EJBRefRemoteBinding", "com.ibm.jsdt.eclipse.webapp.meta.bindings.EJBRefRemoteXMIBinding"}, //$NON-NLS-1$ //$NON-NLS-2$
       {"com.ibm.jsdt.eclipse.webapp.meta.bindings.MessageDestinationBinding", "com.ibm.jsdt.eclipse.webapp.meta.bindings.MessageDestinationXMIBinding"}, //$NON-NLS-1$ //$NON-NLS-2$
       {"com.ibm.jsdt.eclipse.webapp.meta.bindings.ResRefBinding", "com.ibm.jsdt.eclipse.webapp.meta.bindings.ResRefXMIBinding"}, //$NON-NLS-1$ //$NON-NLS-2$
       {"com.ibm.jsdt.eclipse.webapp.meta.bindings.ResRefEnvBinding", "com.ibm.jsdt.eclipse.webapp.meta.bindings.ResRefEnvXMIBinding"}, //$NON-NLS-1$ //$NON-NLS-2$
    };
    
    /**
     * Reads the whole stream into memory as UTF-8 and rewrites every exact class="<old>" attribute
     * to class="<new>" for each pair in updateClasses. It returns the result re-encoded as UTF-8.
     */
    private static InputStream updateStream(InputStream _stateInputStream) throws IOException {

        StringBuilder sb = new StringBuilder();
        
        // Decodes as UTF-8 to match the writer that serialize uses.
        BufferedReader reader = new BufferedReader(new InputStreamReader(_stateInputStream, "UTF-8")); //$NON-NLS-1$
        try {
            char[] buffer = new char[4096];
            // read returns the number of chars placed in the buffer, or -1 once the stream is
            // exhausted; that ends the loop.
            int bytes = reader.read(buffer);
            
            while (bytes != -1) {
                sb.append(buffer, 0, bytes);
                bytes = reader.read(buffer);
            }
        } finally {
            // Closing the reader also closes the FileInputStream passed in by deserialize, even
            // when reading fails.
            reader.close();
        }
        reader = null;
        
        // The search string includes the closing quote, so a longer name that merely starts with
        // the old one, or an already rewritten name, is never matched.
        for (String[] updateClass : updateClasses) {
            
            String attr = new StringBuilder("class=\"").append(updateClass[0]).append("\"").toString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            
            int index = sb.indexOf(attr);
            
            // Searching resumes just past the replacement. For example, if the Ear attribute is
            // found at 100, the name starts at 107, its 36 chars are replaced by the 44-char new
            // name, and the next search starts at 107+44+1=152, just after the closing quote.
            for (; index != -1; index = sb.indexOf(attr, index + updateClass[1].length() + 1)) {
                // Seven is the length of the class=" prefix, so the index now points at the first
                // char of the class name.
                index += 7;
                sb.replace(index, index + updateClass[0].length(), updateClass[1]);
            }
        }
        
        return new ByteArrayInputStream(sb.toString().getBytes("UTF-8")); //$NON-NLS-1$
    }
    
    /**
     * Records the output root and, only when it is an existing directory, reloads the data that
     * copyFiles stored there. That data is custom scripts from customScripts, application server
     * settings from the root itself, JDBC provider files from optionalLibraries and library files
     * from sharedLibraries. deserialize and clone call it after building the object.
     */
    private void load(File outputRoot) {
        this.outputRoot = outputRoot;
        if ((outputRoot != null) && outputRoot.isDirectory()) {
            getCustomScriptInvocations().load(new File(outputRoot, CUSTOM_SCRIPTS_DIRECTORY));
            getApplicationServerSettings().load(outputRoot);
            File librariesRoot = new File(outputRoot, OPTIONAL_LIBRARIES_DIRECTORY);
            // The containsKey guard is needed because this call goes through the Map-typed getter.
            // It binds to Map.get(Object), which returns null for an absent type rather than using
            // RequiredResourcesMap's get(String) overload.
            if (librariesRoot.isDirectory() && getRequiredResources().containsKey(JDBCProvider.class.getName())) {
                for (AbstractResource resource : getRequiredResources().get(JDBCProvider.class.getName()).values()) {
                    ((JDBCProvider) resource).load(librariesRoot);
                }
            }
            librariesRoot = new File(outputRoot, SHARED_LIBRARIES_DIRECTORY);
            if (librariesRoot.isDirectory() && getRequiredResources().containsKey(Library.class.getName())) {
                for (AbstractResource resource : getRequiredResources().get(Library.class.getName()).values()) {
                    ((Library) resource).load(librariesRoot);
                }
            }
        }
    }
    
    /**
     * Stores the Utils.store text as UTF-8. It returns true only when both the write and the close
     * succeed; an IOException is swallowed and yields false, with a stack trace only when
     * WebAppPlugin.DEBUG is set.
     */
    public boolean serialize(File stateFile) {
        boolean success = false;
        try {
            String data = Utils.store(this);
            Writer fw = new OutputStreamWriter(new FileOutputStream(stateFile), "UTF-8"); //$NON-NLS-1$
            try {
                fw.write(data);
            } finally {
                // Closing in finally releases the file even if the write throws. success is set
                // only after the close, so a failed close still reports false.
                fw.close();
            }
            success = true;
        } catch (IOException e) {
            if (WebAppPlugin.DEBUG) {
                e.printStackTrace();
            }
            // ignore -- all exceptions indicate failure
        }
        
        return success;
    }
    
    /**
     * Makes a deep copy by storing and reloading through Utils rather than Object.clone, then
     * reruns load with this instance's outputRoot. Any exception, including a failed cast, yields
     * a new default Configuration instead of a half-built copy.
     */
    public Object clone() {
        Configuration retval = null;
        try {
            retval = (Configuration) Utils.load(Utils.store(this));
            if (retval != null) {
                retval.load(outputRoot);
            }
        } catch (Exception e) {
            if (WebAppPlugin.DEBUG) {
                e.printStackTrace();
            }
            // ignore -- all exceptions indicate retval is in unknown state, so
            // just return a default one instead
            retval = new Configuration();
        }
        return retval;
    }
    
    /**
     * Consumes the iterator until it is exhausted or the monitor is cancelled, with one work unit
     * and a subtask label per entry. It returns, in sorted order, the names of files found at
     * cells/<cell>/applications/<X>.ear/<X>.ear. For example, ".../applications/Shop.ear/Shop.ear"
     * adds "Shop", while ".../applications/Shop.ear/Other.ear" adds nothing. The same name in two
     * cells appears once.
     */
    public static Set<String> getDeployments(ConfigIterator config, IPMWrapper monitor) {
        Set<String> applications = new TreeSet<String>();
        while (config.hasNext() && !monitor.isCanceled()) {
            String name = config.next();
            monitor.worked(1);
            monitor.subTask(name);
            Matcher cellRootMatcher = CELL_ROOT_PATTERN.matcher(name);
            if (cellRootMatcher.matches()) {
                Matcher applicationRootMatcher = APP_ROOT_PATTERN.matcher(cellRootMatcher.group(2));
                if (applicationRootMatcher.matches()) {
                    Matcher deploymentMatcher = DEPLOYMENT_PATTERN.matcher(applicationRootMatcher.group(1));
                    // The isFile check keeps a directory with a matching path from being counted
                    // as a deployment.
                    if (config.isFile() && deploymentMatcher.matches()) {
                        String appDir = deploymentMatcher.group(1);
                        String appFile = deploymentMatcher.group(2);
                        if (appDir.equals(appFile)) {
                            applications.add(appFile);
                        }
                    }
                }
            }
        }
        return applications;
    }
    
    public void populate(Set<String> deployments, File configFile, IPMWrapper monitor) {
        // A fresh symbol table is installed on every populate. removeUnusedResources later
        // releases pruned resources' variable names from this table.
        setSymbolTable(new SymbolTable());

        getAppServerNames().clear();
        getWebServerNames().clear();
        
        // Every reference count is set to zero. Only resources whose count is raised again during
        // this populate survive the removeUnusedResources call near the end.
        for (Map<String, AbstractResource> map : getRequiredResources().values()) {
            for (AbstractResource res : map.values()) {
                res.setReferenceCount(0);
            }
        }

        // A first full pass over the configuration collects the spec versions of each application.
        // This happens before any Ear is built so that EarFactory can receive them; a name with no
        // version files gets null.
        Map<String, Ear.EarVersion> earVersions = getEarVersions(configFile, monitor);

        // Ears already present keep their existing object and settings, and only names seen for
        // the first time are built by EarFactory.
        for (String name : deployments) {
            Ear existingEar = getEars().get(name);
            if (existingEar == null) {
                existingEar = EarFactory.getEar(name, earVersions.get(name), monitor);
                getEars().put(name, existingEar);
            }
        }
        
        // Before the Ears are dropped, the role-to-user binding arguments of every Ear no longer
        // among the deployments are moved to unusedArguments.
        for (String earName : getEars().keySet()) {
            if (!deployments.contains(earName)) {
                Ear ear = getEars().get(earName);
                for (Binding binding : ear.getMapRolesToUsers().values()) {
                    getUnusedArguments().add(binding.getBindingArgument());
                }
            }
        }
        // retainAll on the key set removes the matching entries from the ears map itself.
        getEars().keySet().retainAll(deployments);

        // A second, independent iterator over the same configuration drives the main pass.
        ConfigIterator config = new ConfigIterator(configFile);
        while (config.hasNext() && !monitor.isCanceled()) {
            String name = config.next();
            monitor.worked(1);
            monitor.subTask(name);
            Matcher cellRootMatcher = CELL_ROOT_PATTERN.matcher(name);
            if (cellRootMatcher.matches()) {
                Matcher appRootMatcher = APP_ROOT_PATTERN.matcher(cellRootMatcher.group(2));
                if (appRootMatcher.matches()) {
                    Matcher appContentsMatcher = APP_CONTENTS_PATTERN.matcher(appRootMatcher.group(1));
                    if (appContentsMatcher.matches()) {
                        String appName = appContentsMatcher.group(1);
                        // Contents of applications outside the chosen deployments are ignored. For
                        // a chosen one, the Ear gets the path inside its folder, for example
                        // "/deployments/Shop/web.war".
                        if (getEars().containsKey(appName)) {
                            getEars().get(appName).handle(appContentsMatcher.group(2), config, monitor);
                        }
                    }
                } else if (config.isFile()) {
                    String filename = config.getName();
                    try {
                        // Known config file names are parsed into a ConfigFile. definedResources'
                        // get override creates the empty sorted set for that name on first use.
                        if (ResourceTypeRegistry.CONFIG_FILES.containsKey(filename)) {
                            ConfigFile anyConfigFile = new ConfigFile(filename, name, config.getInputStream(), monitor);
                            getDefinedResources().get(filename).add(anyConfigFile);
                        }
                        
                        // In a serverindex.xml, each serverEntries element with both a serverName
                        // and a serverType attribute is examined. Only the two types below are
                        // recorded, as "node/server", so node n1 with server1 of type
                        // APPLICATION_SERVER adds "n1/server1".
                        Matcher serverIndexMatcher = SERVER_INDEX_PATTERN.matcher(name);
                        if (serverIndexMatcher.matches()) {
                            String node = serverIndexMatcher.group(1);
                            Document serverList = Utils.getParser().parse(config.getInputStream());
                            NodeList serverEntries = (NodeList) Utils.getXpath().evaluate("//serverEntries[@serverName and @serverType]", serverList, XPathConstants.NODESET); //$NON-NLS-1$
                            for (int i = 0; i < serverEntries.getLength(); i++) {
                                Element serverEntry = (Element) serverEntries.item(i);
                                String serverName = serverEntry.getAttribute("serverName"); //$NON-NLS-1$
                                String serverType = serverEntry.getAttribute("serverType"); //$NON-NLS-1$
                                if (serverType.equals("APPLICATION_SERVER")) { //$NON-NLS-1$ 
                                    getAppServerNames().add(node + "/" + serverName); //$NON-NLS-1$
                                } else if (serverType.equals("WEB_SERVER")) { //$NON-NLS-1$
                                    getWebServerNames().add(node + "/" + serverName); //$NON-NLS-1$
                                }
                            }
                        }
                    } catch (IOException e) {
                        monitor.log(WebAppPlugin.format("config_error_reading", new String[]{name}), e, IStatus.INFO); //$NON-NLS-1$
                    } catch (SAXException e) {
                        monitor.log(WebAppPlugin.format("config_error_parsing", new String[]{name}), e, IStatus.INFO); //$NON-NLS-1$
                    } catch (XPathExpressionException e) {
                        monitor.log(WebAppPlugin.format("config_error_reading_servers", new String[]{name}), e, IStatus.INFO); //$NON-NLS-1$
                    }
                }
            }
        }
        
        // Variables are rebuilt from every variables.xml in ConfigFile order. When a symbolic name
        // appears more than once, the first value seen is kept and later duplicates are skipped.
        getVariables().clear();
        for (ConfigFile variablesFile : getDefinedResources().get("variables.xml")) { //$NON-NLS-1$
            for (Element variable : variablesFile.getElements(VariableSubstitutionEntry.class.getName()).values()) {
                String name = variable.getAttribute("symbolicName"); //$NON-NLS-1$
                String value = variable.getAttribute("value"); 	 //$NON-NLS-1$
                if (!getVariables().containsKey(name)) {
                    getVariables().put(name, value);
                }
            }
        }

        // handleFinish runs only after the whole configuration has been read. Each Ear adds 100
        // work units, and cancelling stops the loop before the next Ear.
        for (Ear application : getEars().values()) {
            if (monitor.isCanceled()) {
                break;
            }
            application.handleFinish(this, monitor);
            monitor.worked(100);
        }
        
        monitor.subTask(WebAppPlugin.getResourceString("config_removing_unused_resources")); //$NON-NLS-1$
        // Pruning runs after every Ear has finished, so a resource counted by any application is
        // kept.
        removeUnusedResources(monitor);
        
        // Paths are resolved only for the JDBC providers and libraries that survived pruning.
        if (getRequiredResources().containsKey(JDBCProvider.class.getName())) {
            for (AbstractResource resource : getRequiredResources().get(JDBCProvider.class.getName()).values()) {
                ((JDBCProvider) resource).resolvePaths(this, monitor);
            }
        }

        if (getRequiredResources().containsKey(Library.class.getName())) {
            for (AbstractResource resource : getRequiredResources().get(Library.class.getName()).values()) {
                ((Library) resource).resolvePaths(this, monitor);
            }
        }

        // The web-server-required flag starts as false. It becomes true as soon as any module
        // mapping of any Ear asks to map to the web server configuration, and the labelled break
        // then leaves both loops.
        getWebServerSettings().getRequired().setConfigValue(Boolean.FALSE.toString());
        check_web_servers: for (Ear ear : getEars().values()) {
            for (Binding binding : ear.getMapModulesToServers().values()) {
                if (Boolean.parseBoolean(((MapModulesToServers) binding.getType()).getMapToWebServerConfig().getConfigValue())) {
                    getWebServerSettings().getRequired().setConfigValue(Boolean.TRUE.toString());
                    break check_web_servers;
                }
            }
        }
    }
    
    /**
     * Removes each resource whose reference count is zero. Its arguments go to unusedArguments and
     * its variable name is released from the symbol table. Removal goes through the entry iterator
     * so the map can change while it is walked. Type maps left empty stay in place, and cancelling
     * stops the sweep partway.
     */
    private void removeUnusedResources(IPMWrapper monitor) {
        for (Map<String, AbstractResource> resourceType : getRequiredResources().values()) {
            if (monitor.isCanceled()) {
                break;
            }
            Iterator<Map.Entry<String, AbstractResource>> entries = resourceType.entrySet().iterator();
            while (entries.hasNext() && !monitor.isCanceled()) {
                Map.Entry<String, AbstractResource> entry = entries.next();
                if (entry.getValue().getReferenceCount() == 0) {
                    storeUnusedArguments(entry.getValue());
                    getSymbolTable().releaseVarName(entry.getValue().getVarName());
                    entries.remove();
                }
            }
        }
    }
    
    /**
     * Collects the arguments of the resource and then, recursively and depth first, those of every
     * nested resource.
     */
    private void storeUnusedArguments(AbstractResource resource) {
        for (ResourceArgument argument : resource.getArguments().values()) {
            getUnusedArguments().add(argument);
        }
        for (AbstractResource nested : resource.getNestedResources().values()) {
            storeUnusedArguments(nested);
        }
    }
    
    /**
     * Writes every output under outputDir. Progress steps are counted first, then properties and
     * script blocks are built, files are copied, and the scripts are written last. The step count
     * is the number of ears, JDBC providers and libraries plus seven fixed steps, so 2 ears, 1
     * provider and no libraries give 10 units. monitor.done runs in finally even if a step throws.
     */
    public void generate(File outputDir, IPMWrapper monitor, IContributor externalContributor) {
        try {
            int size = getEars().size() + 
                    (getRequiredResources().containsKey(JDBCProvider.class.getName()) ? getRequiredResources().get(JDBCProvider.class.getName()).size() : 0) + 
                    (getRequiredResources().containsKey(Library.class.getName()) ? getRequiredResources().get(Library.class.getName()).size() : 0) + 
                    1 + // Top block
                    1 + // Skip block
                    1 + // Resources block
                    1 + // Save block
                    1 + // Custom scripts
                    1 + // Application server settings
                    1;  // Files
            
            monitor.beginTask("", size); //$NON-NLS-1$
            monitor.subTask(WebAppPlugin.getResourceString("config_generating_deployment_script")); //$NON-NLS-1$
            
            // A null output directory means the current working directory, and a missing one is
            // created together with its parents.
            if (outputDir == null) {
                outputDir = new File("."); //$NON-NLS-1$
            }
            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }
            
            OrderedProperties properties = new OrderedProperties();
            
            // The external contributor adds its properties before any of this configuration's
            // settings.
            if (externalContributor != null) {
                externalContributor.contribute(null, properties);
            }
            
            Block topBlock = generateTopBlock(monitor);
            Block skipBlock = generateSkipBlock(monitor);
            
            getProfileSettings().contribute(null, properties);
            getApplicationServerSettings().contribute(null, properties);
            getWebServerSettings().contribute(null, properties);
            getCustomScriptInvocations().contribute(null, properties);
    
            // The launcher property is the inverse of skipIfInstalled, so the default false writes
            // "true".
            properties.setProperty("launcher.reinstallApplications", Boolean.toString(!getSkipIfInstalled())); //$NON-NLS-1$
            properties.setProperty("launcher.restartAfterInstallingApplications", Boolean.toString(getRestartWASAfter())); //$NON-NLS-1$
            
            // This call prunes unused resources again before emitting them.
            Block resourcesBlock = generateResourcesBlock(properties, monitor);
            
            Block installApplicationsBlock = new Block();
            Block startApplicationsBlock = new Block();

            generateApplicationsBlocks(installApplicationsBlock, startApplicationsBlock, outputDir, properties, monitor);
            
            Block saveBlock = generateSaveBlock(monitor);
            
            // Copying runs after all the blocks are built and before the scripts are written.
            copyFiles(outputDir, monitor);
            
            generateFiles(outputDir, monitor, properties, topBlock, skipBlock, resourcesBlock, installApplicationsBlock, startApplicationsBlock, saveBlock);
        } finally {
            monitor.done();
        }
    }
    
    /**
     * The header block from Globals.toScript is built once and placed at the start of each of the
     * four scripts that generateFiles writes.
     */
    private Block generateTopBlock(IPMWrapper monitor) {
        Block topBlock = Globals.toScript();
        monitor.worked(1);
        return topBlock;
    }
    
    /**
     * Builds the Python body of the check script. It lists every EAR name in args and sets skip to
     * False as soon as any of them is not already installed. It exits with status 1 when all are
     * installed and 0 otherwise. For ears A and B it emits args.append('A') and args.append('B').
     */
    private Block generateSkipBlock(IPMWrapper monitor) {
        Block skipBlock = new Block();
        skipBlock.add(new CommentBlock("Determine if all the applications are already installed")); //$NON-NLS-1$
        skipBlock.add("skip = True"); //$NON-NLS-1$
        
        skipBlock.add("args = []"); //$NON-NLS-1$
        for (String ear : getEars().keySet()) {
            skipBlock.add(new StringBuilder("args.append('").append(ear).append("')").toString()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }
        
        skipBlock.add(new ForStatement("application", "args", new Block() { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            {
                // The formatted condition reads "not applicationExists(application, CELL, NODE,
                // APPLICATION_SERVER)".
                add(new IfStatement(MessageFormat.format("not {0}(application, {1}, {2}, {3})", "applicationExists", "CELL", "NODE", "APPLICATION_SERVER"), "skip = False", null)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
            }
        }));
        skipBlock.add(new IfStatement("skip", new Block() { //$NON-NLS-1$
            {
                add("printBanner('All applications are already installed.')"); //$NON-NLS-1$
                add("sys.exit(1)"); //$NON-NLS-1$
            }
        }, new Block() {
            {
                add("sys.exit(0)"); //$NON-NLS-1$
            }
        }));
        skipBlock.add(new Newline(Globals.BLOCK_SEPARATION));
        monitor.worked(1);
        
        return skipBlock;
    }
    
    /**
     * Emits code for the surviving required resources. Types are walked in the order of
     * ResourceTypeRegistry.CONFIG_FILES' values, and types listed there with no required resources
     * are skipped. It returns null when nothing is contributed, and generateFiles then deletes the
     * configure-resources script.
     */
    private Block generateResourcesBlock(OrderedProperties properties, IPMWrapper monitor) {
        removeUnusedResources(monitor);
        
        Block resourcesBlock = null;

        for (Set<String> types : ResourceTypeRegistry.CONFIG_FILES.values()) {
            for (String type : types) {
                if (getRequiredResources().containsKey(type)) {
                    for (AbstractResource res : getRequiredResources().get(type).values()) {
                        if (resourcesBlock == null) {
                            resourcesBlock = new Block();
                        }
                        res.contribute(resourcesBlock, properties);
                    }
                }
            }
        }
        monitor.worked(1);
        return resourcesBlock;
    }
    
    /**
     * For each Ear, in the ears map's order, this adds its install code and properties. It adds
     * one start call if any module maps to an application server, then puts an EAR file into the
     * output applications folder.
     */
    private void generateApplicationsBlocks(Block installApplicationsBlock, Block startApplicationsBlock, File outputDir, OrderedProperties properties, IPMWrapper monitor) {
        File applicationsFolder = new File(outputDir, APPLICATIONS_DIRECTORY);
        if (!applicationsFolder.isDirectory()) {
            applicationsFolder.mkdirs();
        }

        startApplicationsBlock.add(new CommentBlock("Start the applications")); //$NON-NLS-1$
        
        for (Ear application : getEars().values()) {
            monitor.subTask(WebAppPlugin.format("config_generating_deployment_script_for_app", new String[]{application.getName()})); //$NON-NLS-1$
            application.contribute(installApplicationsBlock, properties);
            
            check_application_servers: for (Binding moduleMapping : application.getMapModulesToServers().values()) {
                IBindingType type = moduleMapping.getType();
                if ((type instanceof MapModulesToServers) && ((MapModulesToServers) type).shouldMapToAppServer()) {
                    // The doubled single quotes in the MessageFormat pattern produce literal
                    // quotes, giving for example startApplication('Shop', CELL, NODE,
                    // APPLICATION_SERVER).
                    startApplicationsBlock.add(MessageFormat.format("{0}(''{1}'', {2}, {3}, {4})", "startApplication", application.getName(), "CELL", "NODE", "APPLICATION_SERVER")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
                    startApplicationsBlock.add(new Newline());
                    // The break emits at most one start call per application, however many modules
                    // map to an application server.
                    break check_application_servers;
                }
            }
            
            String appFileName = application.getName();
            File destFile = new File(applicationsFolder, appFileName);
            
            // With no readable local EAR file, an EAR named after the application with any suffix
            // is looked for. For example, "Shop" matches "Shop.ear" and "Shop_v2.ear".
            if ((application.getFile() == null) || !application.getFile().isFile()) {
                Pattern appFilePattern = Pattern.compile(application.getName() + ".*\\.ear"); //$NON-NLS-1$
                
                // See if an ear has already been copied to the output directory 
                boolean alreadyHasEar = false;
                for (String file : applicationsFolder.list()) {
                    if (appFilePattern.matcher(file).matches()) {
                        alreadyHasEar = true;
                        break;
                    }
                }
                
                // See if an ear exists in the user program directory
                if (!alreadyHasEar && (getParentUserProgramDirPath() != null)) {
                    monitor.subTask(WebAppPlugin.format("config_copying_application_file", new String[]{appFileName})); //$NON-NLS-1$
                    
                    File parentApplicationsFolder = new File(getParentUserProgramDirPath(), APPLICATIONS_DIRECTORY);
                    String[] parentEars = parentApplicationsFolder.list();
                    String sourceEar = null;
                    if (parentEars != null) {
                        for (String file : parentEars) {
                            if (appFilePattern.matcher(file).matches()) {
                                sourceEar = file;
                                break;
                            }
                        }
                    }
                    
                    if (sourceEar != null) {
                        destFile = new File(applicationsFolder, sourceEar);
                        File app = new File(parentApplicationsFolder, sourceEar);
                        
                        // Copy the application file to the output directory.
                        if (!destFile.exists() && app.exists()) {
                            try {
                                Utils.createFile(destFile, new FileInputStream(app));
                            } catch (Exception e) {
                                // A partial copy is deleted and the failure is logged at INFO
                                // level; generation carries on with the next application.
                                destFile.delete();
                                monitor.log(WebAppPlugin.format("config_error_copying_application_file", new String[]{appFileName}), e, IStatus.INFO); //$NON-NLS-1$
                            }
                        }
                    }
                }
            } else {
                // A local EAR is copied under its own file name, and any file already at that name
                // is deleted first so the copy replaces it.
                destFile = new File(applicationsFolder, application.getFile().getName());
                
                monitor.subTask(WebAppPlugin.format("config_copying_application_file", new String[]{appFileName})); //$NON-NLS-1$
                
                if (destFile.isFile()) {
                    destFile.delete();
                }
                
                // Copy the application file to the output directory.
                try {
                    Utils.createFile(destFile, new FileInputStream(application.getFile()));
                } catch (Exception e) {
                    destFile.delete();
                    monitor.log(WebAppPlugin.format("config_error_copying_application_file", new String[]{appFileName}), e, IStatus.INFO); //$NON-NLS-1$
                }
            }
            monitor.worked(1);
        }
        
    }
    
    /**
     * The save block is appended to both the configure-resources and the deploy scripts, after
     * their main content.
     */
    private Block generateSaveBlock(IPMWrapper monitor) {
        Block saveBlock = new Block();
        saveBlock.add(new CommentBlock("Save the server configuration")); //$NON-NLS-1$
        saveBlock.add("save()"); //$NON-NLS-1$
        saveBlock.add(new Newline(Globals.BLOCK_SEPARATION));
        monitor.worked(1);
        return saveBlock;
    }
    
    /**
     * Stores custom scripts, application server settings, JDBC provider files and library files in
     * the same subfolders that load reads from, so a later deserialize with this output root finds
     * them. Each provider and library adds one work unit.
     */
    private void copyFiles(File outputDir, IPMWrapper monitor) {
        monitor.subTask(WebAppPlugin.getResourceString("config_saving_classpath_files")); //$NON-NLS-1$
        getCustomScriptInvocations().store(new File(outputDir, CUSTOM_SCRIPTS_DIRECTORY), monitor);
        monitor.worked(1);

        monitor.subTask(WebAppPlugin.getResourceString("config_saving_classpath_files")); //$NON-NLS-1$
        getApplicationServerSettings().store(outputDir, monitor);
        monitor.worked(1);

        monitor.subTask(WebAppPlugin.getResourceString("config_saving_jdbc_provider_files")); //$NON-NLS-1$
        File librariesRoot = new File(outputDir, OPTIONAL_LIBRARIES_DIRECTORY);
        if (getRequiredResources().containsKey(JDBCProvider.class.getName())) {
            for (AbstractResource resource : getRequiredResources().get(JDBCProvider.class.getName()).values()) {
                ((JDBCProvider) resource).store(librariesRoot, monitor);
                monitor.worked(1);
            }
        }

        monitor.subTask(WebAppPlugin.getResourceString("config_saving_library_files")); //$NON-NLS-1$
        librariesRoot = new File(outputDir, SHARED_LIBRARIES_DIRECTORY);
        if (getRequiredResources().containsKey(Library.class.getName())) {
            for (AbstractResource resource : getRequiredResources().get(Library.class.getName()).values()) {
                ((Library) resource).store(librariesRoot, monitor);
                monitor.worked(1);
            }
        }
    }
    
    /**
     * Each output is written in its own try block, so one failure is logged and the remaining
     * files are still written. The check script is header plus skip block. The configure script is
     * header, resources and save. The deploy script is header, install and save. The start script
     * is header plus start calls.
     */
    private void generateFiles(File outputDir, IPMWrapper monitor, OrderedProperties properties, Block topBlock, Block skipBlock, Block resourcesBlock, Block installApplicationsBlock, Block startApplicationsBlock, Block saveBlock) {
        monitor.subTask(WebAppPlugin.getResourceString("config_saving_deployment_scripts")); //$NON-NLS-1$
        
        File propFile = new File(outputDir, OUTPUT_RESPONSE_FILE);
        try {
            // The properties are serialized into memory first and then handed to Utils.createFile
            // as a stream.
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            properties.store(os, null);
            os.close();
            Utils.createFile(propFile, new ByteArrayInputStream(os.toByteArray()));
        } catch (Exception e) {
            monitor.log(WebAppPlugin.getResourceString("config_error_creating_properties_file"), e, IStatus.INFO); //$NON-NLS-1$
        }
        
        try {
            File javaFile = new File(outputDir, OUTPUT_JAVA_FILE);
            // The launcher source is copied verbatim from the classpath resource
            // "/runtime_src/DeployWebApplications.java".
            Utils.createFile(javaFile, getClass().getResourceAsStream(RUNTIME_SRC_PREFIX + OUTPUT_JAVA_FILE));
        } catch (IOException e) {
            monitor.log(WebAppPlugin.getResourceString("config_error_creating_java_launcher"), e, IStatus.INFO); //$NON-NLS-1$
        }

        File scriptFile = new File(outputDir, OUTPUT_CHECK_APPLICATIONS_SCRIPT);
        StringBuffer buffer = new StringBuffer();
        try {
            buffer.append(topBlock.toString());
            buffer.append(skipBlock.toString());
            Utils.createFile(scriptFile, new ByteArrayInputStream(buffer.toString().getBytes()), "UTF-8"); //$NON-NLS-1$
        } catch (Exception e) {
            monitor.log(WebAppPlugin.getResourceString("config_error_creating_deployment_scripts"), e, IStatus.INFO); //$NON-NLS-1$
        }
        
        scriptFile = new File(outputDir, OUTPUT_CONFIGURE_RESOURCES_SCRIPT);
        buffer = new StringBuffer();
        if (resourcesBlock != null) {
            try {
                buffer.append(topBlock.toString());
    
                buffer.append(resourcesBlock.toString());
                
                buffer.append(saveBlock.toString());
                
                Utils.createFile(scriptFile, new ByteArrayInputStream(buffer.toString().getBytes()), "UTF-8"); //$NON-NLS-1$
            } catch (Exception e) {
                monitor.log(WebAppPlugin.getResourceString("config_error_creating_deployment_scripts"), e, IStatus.INFO); //$NON-NLS-1$
            }
        } else {
            // Make sure we cleanup any old script file
            Utils.deleteFile(scriptFile);
        }
        
        scriptFile = new File(outputDir, OUTPUT_DEPLOY_APPLICATIONS_SCRIPT);
        buffer = new StringBuffer();
        try {
            buffer.append(topBlock.toString());

            buffer.append(installApplicationsBlock.toString());
            
            buffer.append(saveBlock.toString());
            
            Utils.createFile(scriptFile, new ByteArrayInputStream(buffer.toString().getBytes()), "UTF-8"); //$NON-NLS-1$
        } catch (Exception e) {
            monitor.log(WebAppPlugin.getResourceString("config_error_creating_deployment_scripts"), e, IStatus.INFO); //$NON-NLS-1$
        }

        scriptFile = new File(outputDir, OUTPUT_START_APPLICATIONS_SCRIPT);
        buffer = new StringBuffer();
        try {
            buffer.append(topBlock.toString());
            
            buffer.append(startApplicationsBlock.toString());

            Utils.createFile(scriptFile, new ByteArrayInputStream(buffer.toString().getBytes()), "UTF-8"); //$NON-NLS-1$
        } catch (Exception e) {
            monitor.log(WebAppPlugin.getResourceString("config_error_creating_deployment_scripts"), e, IStatus.INFO); //$NON-NLS-1$
        }

        monitor.worked(1);
    }
    
    /**
     * Map whose keys are the names of known config files and whose values are
     * Sets of currently loaded resources of each type.
     */
    private Map<String, SortedSet<ConfigFile>> definedResources = new LinkedHashMap<String, SortedSet<ConfigFile>>() {
        public SortedSet<ConfigFile> get(Object key) {
            SortedSet<ConfigFile> retval = super.get(key);
            if (retval == null) {
                put((String) key, retval = new TreeSet<ConfigFile>());
            }
            return retval;
        }
    };

    /**
     * Return <code>Map</code> of predefined resources
     * 
     * @return <code>Map</code> of predefined resources
     */
    public Map<String, SortedSet<ConfigFile>> getDefinedResources() {
        return definedResources;
    }
    
    /**
     * List of arguments associated with unused resources.
     */
    private Vector<AbstractArgument<? extends ArgumentValue>> unusedArguments = new Vector<AbstractArgument<? extends ArgumentValue>>();
    
    /**
     * Return <code>List</code> of unused arguments
     * 
     * @return <code>List</code> of unused arguments
     */
    public Vector<AbstractArgument<? extends ArgumentValue>> getUnusedArguments() {
        return unusedArguments;
    }

    /**
     * Return a <code>List</code> of all of the global configuration settings
     * used to generate the deployment script. This list is constructed from the
     * profile, application server and web server settings.
     * 
     * @return <code>List</code> of all of the global configuration settings
     *         used to generate the deployment script.
     */
    public List<ArgumentValue> getSettings() {
        // Builds a new list on each call, with profile settings first, then application server
        // settings, then web server settings.
        List<ArgumentValue> settings = new ArrayList<ArgumentValue>();

        settings.addAll(getProfileSettings().getArguments());
        settings.addAll(getApplicationServerSettings().getArguments());
        settings.addAll(getWebServerSettings().getArguments());
        
        return settings;
    }


    /**
     * Keyed by deployment name. Insertion order decides the order of names in the skip block and
     * of applications in the install and start scripts; populate adds new names in the iteration
     * order of the deployments set.
     */
    private Map<String, Ear> ears = new LinkedHashMap<String, Ear>();

    public Map<String, Ear> getEars() {
        return ears;
    }

    public void setEars(Map<String, Ear> ears) {
        this.ears = ears;
    }

    /**
     * The outer keys are resource class names, such as JDBCProvider's, kept sorted by TreeMap. The
     * get(String) overload stores and returns an empty TreeMap for an unknown type, but only when
     * called through a RequiredResourcesMap-typed reference; calls through a Map-typed reference
     * resolve to get(Object).
     */
    public class RequiredResourcesMap extends TreeMap<String, Map<String, AbstractResource>> {
        public Map<String, AbstractResource> get(String key) {
            Map<String, AbstractResource> retval = super.get(key);
            if (retval == null) {
                put(key, retval = new TreeMap<String, AbstractResource>());
            }
            return retval;
        }
    }

    private Map<String, Map<String, AbstractResource>> requiredResources = new RequiredResourcesMap();

    public Map<String, Map<String, AbstractResource>> getRequiredResources() {
        return requiredResources;
    }

    public void setRequiredResources(Map<String, Map<String, AbstractResource>> requiredResources) {
        this.requiredResources = requiredResources;
    }

    /**
     * Symbolic variable names mapped to their values from variables.xml; populate clears and
     * refills it.
     */
    private Map<String, String> variables = new HashMap<String, String>();

    public Map<String, String> getVariables() {
        return variables;
    }

    public void setVariables(Map<String, String> variables) {
        this.variables = variables;
    }

    /**
     * Entries have the form "node/server" and are rebuilt from serverindex.xml files on each
     * populate; webServerNames below has the same format.
     */
    private Set<String> appServerNames = new HashSet<String>();

    public Set<String> getAppServerNames() {
        return appServerNames;
    }

    public void setAppServerNames(Set<String> appServerNames) {
        this.appServerNames = appServerNames;
    }

    private Set<String> webServerNames = new HashSet<String>();

    public Set<String> getWebServerNames() {
        return webServerNames;
    }

    public void setWebServerNames(Set<String> webServerNames) {
        this.webServerNames = webServerNames;
    }
    
    /**
     * Replaced with a new table at the start of each populate.
     */
    private SymbolTable symbolTable = new SymbolTable();
    public SymbolTable getSymbolTable() {
        return symbolTable;
    }
    
    public void setSymbolTable(SymbolTable symbolTable) {
        this.symbolTable = symbolTable;
    }
    
    /**
     * Defaults to true and is written out as launcher.restartAfterInstallingApplications.
     */
    private boolean restartWASAfter = true;

    public boolean getRestartWASAfter() {
        return restartWASAfter;
    }

    public void setRestartWASAfter(boolean restartWASAfter) {
        this.restartWASAfter = restartWASAfter;
    }
    
    /**
     * Defaults to false; generate writes its inverse as launcher.reinstallApplications.
     */
    private boolean skipIfInstalled = false;

	/**
	 * @return the skipIfInstalled
	 */
    public boolean getSkipIfInstalled() {
		return skipIfInstalled;
	}

	/**
	 * @param skipIfInstalled the skipIfInstalled to set
	 */
    public void setSkipIfInstalled(boolean skipIfInstalled) {
		this.skipIfInstalled = skipIfInstalled;
	}

    private WebServerSettings webServerSettings;
    /**
     * Created on first access, so this getter never returns null, even after the setter is passed
     * null. The other settings getters below follow the same pattern.
     */
    public WebServerSettings getWebServerSettings() {
        if (webServerSettings == null) {
            webServerSettings = new WebServerSettings();
        }
        return webServerSettings;
    }
    
    public void setWebServerSettings(WebServerSettings settings) {
        webServerSettings = settings;
    }
    
    private ScriptInvocations customScriptInvocations;
    /**
     * On first creation the invocations get the prefix "launcher.customScripts." before anything
     * else can use them.
     */
    public ScriptInvocations getCustomScriptInvocations() {
        if (customScriptInvocations == null) {
            customScriptInvocations = new ScriptInvocations();
            customScriptInvocations.setPrefix("launcher.customScripts."); //$NON-NLS-1$
        }
        return customScriptInvocations;
    }
    
    public void setCustomScriptInvocations(ScriptInvocations customScriptInvocations) {
        this.customScriptInvocations = customScriptInvocations;
    }
    
    private ApplicationServerSettings applicationServerSettings;
    public ApplicationServerSettings getApplicationServerSettings() {
        if (applicationServerSettings == null) {
            applicationServerSettings = new ApplicationServerSettings();
        }
        return applicationServerSettings;
    }
    
    public void setApplicationServerSettings(ApplicationServerSettings settings) {
        applicationServerSettings = settings;
    }
    
    private ProfileSettings profileSettings;
    public ProfileSettings getProfileSettings() {
        if (profileSettings == null) {
            profileSettings = new ProfileSettings();
        }
        return profileSettings;
    }
    
    public void setProfileSettings(ProfileSettings settings) {
        profileSettings = settings;
    }

    /** The output directory. */
    private File outputRoot = null;
    
    public Configuration() {
    }
    
    private String projectName = null;
    public void setProjectName(String name){
    	this.projectName = name;
    }
    public String getProjectName() {
    	return this.projectName;
    }
    
    /**
     * Path string. When set, generateApplicationsBlocks searches its applications subfolder for
     * EARs that are missing from the output folder.
     */
    private String parentUserProgramDir = null;
    public void setParentUserProgramDirPath(String baseUserProgDirPath) {
    	this.parentUserProgramDir = baseUserProgDirPath;
    }
    public String getParentUserProgramDirPath(){
    	return this.parentUserProgramDir;
    }
    
    /**
     * Package-private caches filled together by getPreviouslyExistingVariablesList. For every
     * deferred value, the value and its variable_id entry are added at the same index, so the two
     * lists stay parallel.
     */
    List<ArgumentValue> variablesList = new ArrayList<ArgumentValue>();
    List<String> variableNamesList = new ArrayList<String>();

    /**
     * Fills both caches first when the name list is empty.
     */
    public List<String> getPreviouslyExistingVariableNamesList() {
    	if (this.variableNamesList.isEmpty()) {
    		getPreviouslyExistingVariablesList();
        }
    	return this.variableNamesList;
    }
    
    /**
     * The lists are recomputed only when either one is empty, so later changes to settings, ears
     * or resources are not reflected until then. When no value is deferred, the lists stay empty
     * and every call recomputes. The order is settings, then role bindings per Ear, then resources
     * by type. Each value comes before its children, so a deferred setting with one deferred child
     * gives two entries, parent first.
     */
    public List<ArgumentValue> getPreviouslyExistingVariablesList() {
    	if (this.variablesList.isEmpty() || this.variableNamesList.isEmpty()) {
    		this.variablesList.clear();
    		this.variableNamesList.clear();
    		
    		List<ArgumentValue> argumentList = getSettings();
    		for (ArgumentValue value : argumentList) {
    		    argumentValueHelper(value, this.variablesList, this.variableNamesList);
         	}
    		
    		for (Ear ear : getEars().values()) {
	    		for (Binding role : ear.getMapRolesToUsers().values()) {
	    		    argumentValueHelper(role.getBindingArgument().getArgumentValue(), this.variablesList, this.variableNamesList);
	    		}
    		}
    		
		    // All required resources are flattened into one list in type order before they are
		    // walked.
		    List<AbstractResource> resources = new Vector<AbstractResource>();
		    for (Map<String, AbstractResource> map : getRequiredResources().values()) {
		        for (AbstractResource resource : map.values()) {
		            resources.add(resource);
		        }
    		}
    		
    		for (AbstractResource resource : resources) {
    			argumentResourceHelper(resource, this.variablesList, this.variableNamesList);
     		}
		}
    	return this.variablesList;
	}

    /**
     * Key in an ArgumentValue's data map whose value is read, cast to String, as the variable's
     * name.
     */
    private static String VARIABLE_ID = "variable_id"; //$NON-NLS-1$  
    
    /**
     * Makes a separate pass over the configuration that has no cancel check and reports no
     * progress. Under deployments/<app>/<folder> it records the version attribute of ejb-jar.xml
     * for ".jar" folders and of web.xml for ".war" folders, keyed by folder. The version from
     * META-INF's application.xml becomes the EAR version. For example,
     * ".../Shop.ear/deployments/Shop/web.war/WEB-INF/web.xml" records the web.war version for
     * Shop.
     */
    private Map<String, Ear.EarVersion> getEarVersions(File configFile, IPMWrapper monitor) {
        Map<String, Ear.EarVersion> earVersions = new HashMap<String, Ear.EarVersion>();
        
        ConfigIterator config = new ConfigIterator(configFile);
        while (config.hasNext()) {
            String name = config.next();
            Matcher cellRootMatcher = CELL_ROOT_PATTERN.matcher(name);
            if (cellRootMatcher.matches()) {
                Matcher applicationRootMatcher = APP_ROOT_PATTERN.matcher(cellRootMatcher.group(2));
                if (applicationRootMatcher.matches()) {
                    Matcher appContentsMatcher = APP_CONTENTS_PATTERN.matcher(applicationRootMatcher.group(1));
                    if (appContentsMatcher.matches()) {
                        String appName = appContentsMatcher.group(1);
                        // Compiled per entry because the application name is inserted into the
                        // pattern. Group 2 is absent when the path is the module folder itself, so
                        // fileName becomes the empty string below.
                        Pattern contentsPattern = Pattern.compile("/deployments/" + appName + "/" + DIR_PATTERN + "(/.+)?"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        Matcher contentsMatcher = contentsPattern.matcher(appContentsMatcher.group(2));
                        if (contentsMatcher.matches()) {
                            String deployFolder = contentsMatcher.group(1);
                            String fileName = (contentsMatcher.group(2) != null) ? contentsMatcher.group(2) : ""; //$NON-NLS-1$
                            try {
                                if (deployFolder.endsWith(".jar")) { //$NON-NLS-1$
                                    // endsWith matches the file at any depth inside the module
                                    // folder, for example "/META-INF/ejb-jar.xml". An XPath STRING
                                    // result is the empty string when the attribute is missing.
                                    if (fileName.endsWith("/ejb-jar.xml")) { //$NON-NLS-1$
                                        Document dom = Utils.getParser().parse(config.getInputStream());
                                        String version = (String) Utils.getXpath().evaluate("//ejb-jar/@version", dom, XPathConstants.STRING); //$NON-NLS-1$
                                        Ear.EarVersion earVersion = earVersions.get(appName);
                                        if (earVersion == null) {
                                            // When a module file is seen before application.xml,
                                            // the EarVersion is created with a null version;
                                            // setVersion fills it in later.
                                            earVersions.put(appName, earVersion = new Ear.EarVersion((String) null));
                                        }
                                        earVersion.getEjbVersions().put(deployFolder, version);
                                    }
                                } else if (deployFolder.endsWith(".war")) { //$NON-NLS-1$
                                    if (fileName.endsWith("/web.xml")) { //$NON-NLS-1$
                                        Document dom = Utils.getParser().parse(config.getInputStream());
                                        String version = (String) Utils.getXpath().evaluate("//web-app/@version", dom, XPathConstants.STRING); //$NON-NLS-1$
                                        Ear.EarVersion earVersion = earVersions.get(appName);
                                        if (earVersion == null) {
                                            earVersions.put(appName, earVersion = new Ear.EarVersion((String) null));
                                        }
                                        earVersion.getWarVersions().put(deployFolder, version);
                                    }
                                } else if (deployFolder.equalsIgnoreCase("META-INF")) { //$NON-NLS-1$
                                    if (fileName.endsWith("/application.xml")) { //$NON-NLS-1$
                                        Document dom = Utils.getParser().parse(config.getInputStream());
                                        String version = (String) Utils.getXpath().evaluate("//application/@version", dom, XPathConstants.STRING); //$NON-NLS-1$
                                        Ear.EarVersion earVersion = earVersions.get(appName);
                                        if (earVersion == null) {
                                            earVersions.put(appName, earVersion = new Ear.EarVersion(version));
                                        } else {
                                            earVersion.setVersion(version);
                                        }
                                    }
                                }
                            } catch (IOException e) {
                                monitor.log(WebAppPlugin.format("config_error_reading_in", new String[]{name, appName}), null, IStatus.INFO); //$NON-NLS-1$
                            } catch (SAXException e) {
                                monitor.log(WebAppPlugin.format("config_error_parsing_in", new String[]{name, appName}), null, IStatus.INFO); //$NON-NLS-1$
                            } catch (XPathException e) {
                                monitor.log(WebAppPlugin.format("config_error_parsing_in", new String[]{name, appName}), null, IStatus.INFO); //$NON-NLS-1$
                            }
                        }
                    }
                }
            }
        }
        return earVersions;
    }
    
    /**
     * Adds the value and its variable_id when it is deferred, then always recurses into its child
     * values. Deferred values nested under a non-deferred parent are still collected, each parent
     * before its children.
     */
    private static void argumentValueHelper(ArgumentValue value, List<ArgumentValue> variables, List<String> variableNameList) {
        if (value.getDefer()) {
        	variables.add(value);
        	variableNameList.add((String)value.getData().get(VARIABLE_ID));
        }
        argumentValueListHelper(value.getArgumentValues(), variables, variableNameList);
    }
    
    private static void argumentValueListHelper(List<ArgumentValue> values, List<ArgumentValue> variables, List<String> variableNames) {
        for (ArgumentValue value : values) {
            argumentValueHelper(value, variables, variableNames);
        }
    }

    /**
     * Does the same for the value of each argument of the resource, then recurses into the nested
     * resources, so a resource's own arguments come before those of its nested resources.
     */
    private static void argumentResourceHelper(AbstractResource resource, List<ArgumentValue> variables, List<String> variableNames) {
        for (AbstractArgument<? extends ArgumentValue> argument : resource.getArguments().values()) {
            ArgumentValue value = argument.getArgumentValue();
            if (value.getDefer()) {
            	variables.add(value);
                variableNames.add((String)value.getData().get(VARIABLE_ID));
            }
            argumentValueListHelper(value.getArgumentValues(), variables, variableNames);
        }
        for (AbstractResource nestedResource : resource.getNestedResources().values()) {
            argumentResourceHelper(nestedResource, variables, variableNames);
        }
    }
    
}
