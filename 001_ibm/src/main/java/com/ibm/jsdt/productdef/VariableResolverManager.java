package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.main.MainManager;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class keeps track of and handles the use of variable resolvers.
 */
public class VariableResolverManager {
    public static final String copyright = "(C) Copyright IBM Corporation 2008, 2009.";

    /** Name of this class, used in log records. */
    private static final String className = VariableResolverManager.class.getName();

    /** Logger for this class. */
    private static final Logger logger = Logger.getLogger(className);

    /** Location where resolvers are loaded from. */
    public static final String RESOLVERS_DIRECTORY = "resolvers";

    /** Regular expression used by the resolver pattern matcher. */
    public static final Pattern RESOLVER_STRING_PATTERN = Pattern.compile("\\$\\{([^{}]+)\\}");

    /** Standard name for the resolver properties file. */
    public static final String RESOLVER_PROPERTIES_FILE = "resolver.properties";

    /** Name for the resolver ID property. */
    public static final String RESOLVER_ID_PROPERTY = "Resolver-Id";

    /** Name for the resolver class property. */
    public static final String RESOLVER_CLASS_PROPERTY = "Resolver-Class";

    /** Prefix for the resolver parameters properties. */
    public static final String RESOLVER_PARAMETER_PROPERTY_PREFIX = "Resolver-Parameter-";

    /** Name for the class path property. */
    public static final String CLASS_PATH_PROPERTY = "Class-Path";

    /** Currently registered resolvers. */
    private static Map<String, IVariableResolver> resolvers = new LinkedHashMap<String, IVariableResolver>();

    /** Whether or not we are in a configuration context. */
    private static Boolean inConfig = null;

    /**
     * Checks to see if we are currently in a configuration context.
     *
     * @return true If we are in a configuration context
     */
    private static boolean isInConfig() {
        // The answer is worked out on the first call and cached, so later changes to the main
        // manager's state are not seen.
        if (inConfig == null) {
            inConfig = false;
            try {
                if (MainManager.getMainManager() != null) {
                    if (MainManager.getMainManager().isDeployerRunning()) {
                        inConfig = true;
                    } else if (MainManager.getMainManager().getCurrentTask() != null
                            && MainManager.getMainManager().getCurrentTask().getTaskType().equals("taskFile")) {
                        inConfig = true;
                    }
                }
            } catch (Throwable t) {
                // We are probably NOT in a config context.
            }
        }
        return inConfig;
    }

    public VariableResolverManager() {
        super();
    }

    /**
     * Loads resolvers from the resolver location. Resolvers must be located inside their own sub-folder of the resolvers directory in order to be picked
     * up.
     */
    public static void loadResolvers() {
        File resolversDirectory = new File(BeanUtils.getJsdtParentDir(), RESOLVERS_DIRECTORY);
        // The classpath folder "/resolvers/" is used only when no such directory exists under the
        // JSDT parent directory; a location that cannot become a File leaves nothing to load.
        if (!resolversDirectory.isDirectory()) {
            try {
                URL resolversUrl = VariableResolverManager.class.getResource("/" + RESOLVERS_DIRECTORY + "/");
                if (resolversUrl != null) {
                    resolversDirectory = new File(resolversUrl.toURI());
                }
            } catch (Exception e) {
                // Couldn't find the internal resolvers directory
            }
        }
        if (resolversDirectory.isDirectory()) {
            for (File resolverDir : resolversDirectory.listFiles()) {
                // A failure in any one sub-folder is logged at FINE and skipped, so the other
                // resolvers still load.
                try {
                    if (resolverDir.isDirectory()) {
                        if (logger.isLoggable(Level.FINE)) {
                            logger.logp(Level.FINE, className, "void loadResolvers()", "Loading resolver: " + resolverDir.getName());
                        }

                        Properties props = new Properties();
                        FileInputStream propsIn = new FileInputStream(new File(resolverDir, RESOLVER_PROPERTIES_FILE));
                        try {
                            props.load(propsIn);
                        } finally {
                            propsIn.close();
                        }

                        // Keeps insertion order and drops duplicates; the resolver folder itself
                        // always comes first.
                        Set<URL> classpath = new LinkedHashSet<URL>();
                        classpath.add(resolverDir.toURL());
                        // Entries are split on ';' or the platform path separator, but not at a
                        // path separator followed by "//", the colon of a URL's scheme ("http://...").
                        // The -1 keeps empty pieces, which the length check then drops.
                        String[] classpathVals = (props.getProperty(CLASS_PATH_PROPERTY, "")).split(";|" + File.pathSeparator + "(?!//)", -1);
                        for (String classpathVal : classpathVals) {
                            if (classpathVal.length() > 0) {
                                try {
                                    // An entry is tried first relative to the resolver folder,
                                    // then as a plain path, then as a URL.
                                    if (new File(resolverDir, classpathVal).exists()) {
                                        classpath.add(new File(resolverDir, classpathVal).toURL());
                                    } else if (new File(classpathVal).exists()) {
                                        classpath.add(new File(classpathVal).toURL());
                                    } else {
                                        classpath.add(new URL(classpathVal));
                                    }
                                } catch (Exception e) {
                                    if (logger.isLoggable(Level.FINE)) {
                                        logger.logp(Level.FINE, className, "void loadResolvers()", "Error resolving classpath entry " + classpathVal, e);
                                    }
                                }
                            }
                        }

                        ClassLoader loader = new URLClassLoader(classpath.toArray(new URL[0]));

                        String resolverId = props.getProperty(RESOLVER_ID_PROPERTY);
                        String resolverClassname = props.getProperty(RESOLVER_CLASS_PROPERTY);
                        Class<?> resolverClass = loader.loadClass(resolverClassname);
                        List<String> parameters = new Vector<String>();
                        // Parameters are read from index 0 upward until the first missing index.
                        // With 0, 1 and 3 defined, only 0 and 1 are passed.
                        while (props.containsKey(RESOLVER_PARAMETER_PROPERTY_PREFIX + parameters.size())) {
                            parameters.add(props.getProperty(RESOLVER_PARAMETER_PROPERTY_PREFIX + parameters.size()));
                        }

                        IVariableResolver resolver = null;
                        Class<?>[] parameterClasses = new Class[parameters.size()];
                        for (int i = 0; i < parameterClasses.length; i++) {
                            parameterClasses[i] = String.class;
                        }
                        // First looks for a constructor taking exactly one String per parameter,
                        // then falls back to a String[] constructor.
                        try {
                            resolver = (IVariableResolver) resolverClass.getConstructor(parameterClasses).newInstance(parameters.toArray());
                        } catch (NoSuchMethodException e) {
                            // Try a constructor that will take a variable length array of strings
                            Constructor<?> resolverConstructor = resolverClass.getConstructor(String[].class);
                            // A String[] constructor that is not varargs leaves the resolver null,
                            // so it is not registered. A missing one throws, and the folder is
                            // skipped.
                            if (resolverConstructor.isVarArgs()) {
                                resolver = (IVariableResolver) resolverConstructor.newInstance(new Object[] { parameters.toArray(new String[0]) });
                            }
                        }

                        if (resolver != null) {
                            addResolver(resolverId, resolver);
                            if (logger.isLoggable(Level.FINE)) {
                                logger.logp(Level.FINE, className, "void loadResolvers()", "Loaded resolver " + resolverId);
                            }
                        }
                    }
                } catch (Throwable t) {
                    if (logger.isLoggable(Level.FINE)) {
                        logger.logp(Level.FINE, className, "void loadResolvers()", "Error loading " + resolverDir.getName(), t);
                    }
                }
            }
        }
    }

    /**
     * Gets the currently registered resolvers.
     * 
     * @return Collection of resolvers
     */
    public static Collection<IVariableResolver> getResolvers() {
        // Read-only view in registration order; resolution consults resolvers in this order.
        return Collections.unmodifiableCollection(resolvers.values());
    }

    /**
     * Registers a new resolver.
     * 
     * @param id ID of the new resolver
     * @param resolver New resolver to register
     */
    public static void addResolver(String id, IVariableResolver resolver) {
        // Null resolvers are ignored. A repeated id replaces the earlier resolver but keeps its
        // original position in the order.
        if (resolver != null) {
            resolvers.put(id, resolver);
        }
    }

    /**
     * Unregisters a resolver.
     * 
     * @param id ID of the resolver to remove
     * @return The unregistered resolver if it was successfully removed, or null
     */
    public static IVariableResolver removeResolver(String id) {
        IVariableResolver resolver = resolvers.remove(id);
        return resolver;
    }

    /**
     * Checks to see if a given string has any valid resolver patterns in it.
     * 
     * @param value String to evaluate
     * @return true If a valid resolver string is found
     */
    public static boolean hasResolverString(String value) {
        if (value == null) {
            return false;
        }
        Matcher matcher = RESOLVER_STRING_PATTERN.matcher(value);
        Set<String> resolverStrings = new HashSet<String>();

        // Returns true as soon as one ${...} span is found; no resolver is asked whether its
        // contents are valid.
        if (matcher.find()) {
            resolverStrings.add(matcher.group(1));
            return true;
        } else {
            for (String resolverString : resolverStrings) {
                for (IVariableResolver resolver : getResolvers()) {
                    if (resolver.isFormatValid(resolverString)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Get the resolved value for a given resolver string.
     * 
     * @param value String value containing resolver strings
     * @param context Context identifier for the resolution
     * @return The resolved value, or null if value is null or resolution is disabled in this context
     */
    public static String getResolvedValue(String value, String context) {
        if (value == null) {
            return null;
        } else if (context != null && context.equals("JSDTConfigContext") && !isInConfig()) {
            // Disable replacement for JSDT behaviors while not at the JSDT Config Tool
            return null;
        }
        Matcher matcher = RESOLVER_STRING_PATTERN.matcher(value);

        // Set flag and continue in case we match something nested again
        boolean changed = true;
        // Passes repeat while a ${...} span remains and the last pass replaced something, so
        // unresolvable spans end the loop and stay in the result. Only innermost spans match: in
        // "${a${b}}", if b resolves to "x", the next pass sees "${ax}".
        while (matcher.find() && changed) {
            changed = false;
            matcher.reset();
            Set<String> resolverStrings = new HashSet<String>();
            while (matcher.find()) {
                resolverStrings.add(matcher.group(1));
            }
            for (String resolverString : resolverStrings) {
                for (IVariableResolver resolver : getResolvers()) {
                    // The first resolver that returns a usable value wins. A resolver that throws,
                    // or returns null, is passed over in favour of the next one.
                    if (resolver.isResolvable(resolverString, context)) {
                        try {
                            String resolvedValue = resolver.resolve(resolverString, context);
                            if (resolvedValue != null) {
                                Matcher replaceMatcher = RESOLVER_STRING_PATTERN.matcher(resolvedValue);
                                // A value that itself contains ${...} is rejected, and the next
                                // resolver is tried.
                                if (replaceMatcher.find()) {
                                    // Recursive replacements are currently not supported
                                    continue;
                                }
                                changed = true;
                                // Replaces every occurrence of this span. The quoting makes '$'
                                // and '\' in both the span and the value literal.
                                value = value.replaceAll(Pattern.quote("${" + resolverString + "}"), Matcher.quoteReplacement(resolvedValue));
                                break;
                            }
                        } catch (Throwable t) {
                            // Try the next resolver
                        }
                    }
                }
            }
            matcher = RESOLVER_STRING_PATTERN.matcher(value);
        }

        return value;
    }

}
