package com.ibm.jsdt.eclipse.customapp;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Proxy;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.ServiceLoader;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.Constants;
import org.osgi.framework.connect.ConnectContent;
import org.osgi.framework.connect.ConnectFrameworkFactory;
import org.osgi.framework.connect.ConnectModule;
import org.osgi.framework.connect.FrameworkUtilHelper;
import org.osgi.framework.connect.ModuleConnector;
import org.osgi.framework.launch.Framework;

/**
 * The Eclipse runtime with a workspace, for the tests of the generators, which write through the
 * workspace: an OSGi framework (Equinox, connected to the test's class path) in which the bundles
 * of the class path (jars, and folders of classes with a manifest) are installed, and the runtime
 * and resources bundles started, with the plug-ins a test names. The classes stay those of the
 * class path, so a test calls the generators directly; a bundle's requirements are left out, as
 * the class path meets them. Shared with the other generators' tests through this module's test
 * jar.
 */
public class EclipseWorkspace {

    /** The bundles started, in this order; the others are only installed. */
    private static final List<String> STARTED = Arrays.asList("org.apache.felix.scr", "org.eclipse.equinox.common", "org.eclipse.equinox.registry", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            "org.eclipse.equinox.preferences", "org.eclipse.core.jobs", "org.eclipse.core.contenttype", "org.eclipse.equinox.app", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            "org.eclipse.core.runtime", "org.eclipse.core.filesystem", "org.eclipse.core.expressions", "org.eclipse.core.resources"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

    private static Framework framework;

    /** Finds the bundle of a class by the jar the class comes from. */
    public static class BundleOfClass implements FrameworkUtilHelper {
        public Optional<Bundle> getBundle(Class<?> c) {
            if ((framework == null) || (c.getProtectionDomain().getCodeSource() == null)) {
                return Optional.empty();
            }
            try {
                return Optional.ofNullable(framework.getBundleContext().getBundle(new File(c.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath()));
            } catch (URISyntaxException e) {
                return Optional.empty();
            }
        }
    }

    /** A jar or a folder of the class path as the content of a bundle. */
    private static class Content implements ConnectContent {
        private final File file;

        private JarFile jar;

        Content(File file) throws IOException {
            this.file = file;
            jar = file.isFile() ? new JarFile(file) : null;
        }

        static Manifest manifest(File file) throws IOException {
            if (file.isDirectory()) {
                File manifest = new File(file, JarFile.MANIFEST_NAME);
                if (!manifest.isFile()) {
                    return null;
                }
                try (InputStream in = new FileInputStream(manifest)) {
                    return new Manifest(in);
                }
            }
            try (JarFile jar = new JarFile(file)) {
                return jar.getManifest();
            }
        }

        public Optional<Map<String, String>> getHeaders() {
            try {
                Map<String, String> headers = new HashMap<String, String>();
                manifest(file).getMainAttributes().forEach((k, v) -> headers.put(k.toString(), v.toString()));
                headers.keySet().removeAll(Arrays.asList(Constants.REQUIRE_BUNDLE, Constants.IMPORT_PACKAGE, Constants.DYNAMICIMPORT_PACKAGE,
                        Constants.REQUIRE_CAPABILITY, Constants.BUNDLE_REQUIREDEXECUTIONENVIRONMENT));
                return Optional.of(headers);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        public Iterable<String> getEntries() throws IOException {
            List<String> names = new ArrayList<String>();
            if (jar != null) {
                jar.stream().forEach(e -> names.add(e.getName()));
            } else {
                Files.walk(file.toPath()).forEach(p -> names.add(file.toPath().relativize(p).toString().replace(File.separatorChar, '/')));
            }
            return names;
        }

        public Optional<ConnectEntry> getEntry(final String path) {
            final JarEntry entry = (jar == null) ? null : jar.getJarEntry(path);
            final File entryFile = new File(file, path);
            if ((jar != null) ? (entry == null) : !entryFile.exists()) {
                return Optional.empty();
            }
            return Optional.of(new ConnectEntry() {
                public String getName() {
                    return path;
                }

                public long getContentLength() {
                    return (entry != null) ? entry.getSize() : entryFile.length();
                }

                public long getLastModified() {
                    return (entry != null) ? entry.getTime() : entryFile.lastModified();
                }

                public InputStream getInputStream() throws IOException {
                    return (entry != null) ? jar.getInputStream(entry) : new FileInputStream(entryFile);
                }
            });
        }

        public Optional<ClassLoader> getClassLoader() {
            return Optional.of(EclipseWorkspace.class.getClassLoader());
        }

        public void open() {
        }

        public void close() {
        }
    }

    /**
     * @return a progress monitor of a generator (its IPMWrapper type) that adds the messages it is
     *         given to the list and reports nothing else
     */
    public static <T> T monitor(Class<T> type, final List<String> messages) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (method.getName().equals("log")) { //$NON-NLS-1$
                messages.add(args[0] + " " + args[1]); //$NON-NLS-1$
            }
            return (method.getReturnType() == boolean.class) ? Boolean.FALSE : null;
        }));
    }

    /**
     * @param plugins the symbolic names of the plug-ins to start as well
     * @return the workspace, in a temporary folder; the runtime starts at the first call
     */
    public static synchronized IWorkspace get(String... plugins) throws Exception {
        if (framework == null) {
            final Map<String, File> jars = new HashMap<String, File>();
            ModuleConnector connector = new ModuleConnector() {
                public void initialize(File storage, Map<String, String> configuration) {
                }

                public Optional<ConnectModule> connect(String location) {
                    final File jar = jars.get(location);
                    if (jar == null) {
                        return Optional.empty();
                    }
                    return Optional.of(() -> new Content(jar));
                }

                public Optional<BundleActivator> newBundleActivator() {
                    return Optional.empty();
                }
            };
            File area = Files.createTempDirectory("eclipse").toFile(); //$NON-NLS-1$
            Map<String, String> properties = new HashMap<String, String>();
            properties.put(Constants.FRAMEWORK_STORAGE, new File(area, "configuration").getPath()); //$NON-NLS-1$
            properties.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
            properties.put("osgi.instance.area", new File(area, "workspace").toURI().toString()); //$NON-NLS-1$ //$NON-NLS-2$
            Framework starting = ServiceLoader.load(ConnectFrameworkFactory.class).iterator().next().newFramework(properties, connector);
            starting.init();
            framework = starting;
            Map<String, Bundle> bundles = new HashMap<String, Bundle>();
            for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) { //$NON-NLS-1$
                File jar = new File(entry);
                if ((jar.isFile() && entry.endsWith(".jar")) || jar.isDirectory()) { //$NON-NLS-1$
                    Manifest manifest = Content.manifest(jar);
                    String name = (manifest == null) ? null : manifest.getMainAttributes().getValue(Constants.BUNDLE_SYMBOLICNAME);
                    if ((name != null) && !name.startsWith("org.eclipse.osgi")) { //$NON-NLS-1$
                        jars.put(jar.getPath(), jar);
                        bundles.put(name.split(";")[0].trim(), framework.getBundleContext().installBundle(jar.getPath())); //$NON-NLS-1$
                    }
                }
            }
            framework.start();
            List<String> started = new ArrayList<String>(STARTED);
            started.addAll(Arrays.asList(plugins));
            for (String name : started) {
                if (bundles.containsKey(name) && (bundles.get(name).getHeaders().get(Constants.FRAGMENT_HOST) == null)) {
                    bundles.get(name).start();
                }
            }
        }
        return ResourcesPlugin.getWorkspace();
    }
}
