// Stand-in for the host program of the JavaScript plug-ins, an Eclipse workbench with JSDT (core, UI and web
// core) installed, which no registry serves: what that host does for the plug-ins, on a plain JVM.
package com.ibm.jsdt.host;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.eclipse.core.internal.content.ContentTypeManager;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.content.IContentTypeManager;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.eclipse.osgi.launch.EquinoxFactory;
import org.eclipse.wst.jsdt.core.IField;
import org.eclipse.wst.jsdt.core.IFunction;
import org.eclipse.wst.jsdt.core.IJavaScriptElement;
import org.eclipse.wst.jsdt.core.IMember;
import org.eclipse.wst.jsdt.core.IOpenable;
import org.eclipse.wst.jsdt.core.IType;
import org.eclipse.wst.jsdt.core.JavaScriptCore;
import org.eclipse.wst.jsdt.core.ast.IFunctionDeclaration;
import org.eclipse.wst.jsdt.core.compiler.CategorizedProblem;
import org.eclipse.wst.jsdt.core.compiler.IProblem;
import org.eclipse.wst.jsdt.core.compiler.ReconcileContext;
import org.eclipse.wst.jsdt.core.compiler.ValidationParticipant;
import org.eclipse.wst.jsdt.core.infer.InferEngine;
import org.eclipse.wst.jsdt.core.infer.InferredAttribute;
import org.eclipse.wst.jsdt.core.infer.InferredMethod;
import org.eclipse.wst.jsdt.core.infer.InferredType;
import org.eclipse.wst.jsdt.internal.compiler.CompilationResult;
import org.eclipse.wst.jsdt.internal.compiler.DefaultErrorHandlingPolicies;
import org.eclipse.wst.jsdt.internal.compiler.ast.CompilationUnitDeclaration;
import org.eclipse.wst.jsdt.internal.compiler.batch.CompilationUnit;
import org.eclipse.wst.jsdt.internal.compiler.impl.CompilerOptions;
import org.eclipse.wst.jsdt.internal.compiler.parser.Parser;
import org.eclipse.wst.jsdt.internal.compiler.problem.DefaultProblemFactory;
import org.eclipse.wst.jsdt.internal.compiler.problem.ProblemReporter;
import org.eclipse.wst.jsdt.internal.compiler.problem.ProblemSeverities;
import org.eclipse.wst.jsdt.internal.core.Buffer;
import org.eclipse.wst.jsdt.internal.core.SourceRange;
import org.eclipse.wst.jsdt.web.core.javascript.IJsTranslator;
import org.eclipse.wst.jsdt.web.core.javascript.JsTranslation;
import org.eclipse.wst.sse.core.internal.ltk.parser.BlockMarker;
import org.eclipse.wst.sse.core.internal.text.BasicStructuredDocument;
import org.eclipse.wst.xml.core.internal.parser.XMLSourceParser;
import org.eclipse.wst.xml.core.internal.regions.DOMRegionContext;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.wiring.FrameworkWiring;

/**
 * Plays the part of Eclipse and its JavaScript tools for the example, on a plain JVM: it starts the OSGi
 * framework with the runtime, preference, job and resource services, installs the plugin.xml of the
 * com.ibm.jsdt plug-ins found on the class path into the extension registry, keeps a workspace, and runs
 * JSDT's own parser and inference (which picks the registered inference providers) and the registered
 * validation participants.
 */
@SuppressWarnings("restriction")
public class JsdtHost {

	/**
	 * The extension points of the JSDT core, UI and web core bundles that the plug-ins extend, and JSDT core's
	 * content type of JavaScript files and nature of JavaScript projects (its indexer indexes the files of that type
	 * in projects of that nature).
	 */
	private static final String[][] HOST_CONTRIBUTIONS = {
			{ "org.eclipse.wst.jsdt.core", "<plugin><extension-point id=\"inferrenceSupport\" name=\"Inference Support\"/>" //$NON-NLS-1$ //$NON-NLS-2$
					+ "<extension-point id=\"validationParticipant\" name=\"Validation Participants\"/>" //$NON-NLS-1$
					+ "<extension point=\"org.eclipse.core.runtime.contentTypes\"><content-type id=\"jsSource\" name=\"JavaScript Source File\" file-extensions=\"js\"/></extension>" //$NON-NLS-1$
					+ "<extension point=\"org.eclipse.core.resources.natures\" id=\"jsNature\" name=\"JavaScript\"><runtime><run class=\"org.eclipse.wst.jsdt.internal.core.JavaProject\"/></runtime></extension></plugin>" }, //$NON-NLS-1$
			{ "org.eclipse.wst.jsdt.ui", "<plugin><extension-point id=\"documentationProvider\" name=\"Documentation Provider\"/></plugin>" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "org.eclipse.wst.jsdt.web.core", "<plugin><extension-point id=\"javascriptPreProcessor\" name=\"JavaScript Pre-Processor\"/></plugin>" } }; //$NON-NLS-1$ //$NON-NLS-2$

	private static final List<String> PLATFORM_PLUGINS = List.of("org.eclipse.core.runtime", "org.eclipse.core.filesystem", //$NON-NLS-1$ //$NON-NLS-2$
			"org.eclipse.core.resources", "org.eclipse.wst.common.project.facet.core", "org.eclipse.ui"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	private static final String PROBLEM_MARKER = "org.eclipse.wst.jsdt.core.problem"; //$NON-NLS-1$

	private final Framework fFramework;
	private final Object fRegistryToken;
	/** The platform services and plug-ins started by the host, in start order. */
	private final List<BundleActivator> fServices = new ArrayList<>();
	/** The bundle context each plug-in started in; the platform services run in the framework's. */
	private final Map<BundleActivator, BundleContext> fPluginContexts = new HashMap<>();
	/** Plug-in name and activator class of each com.ibm.jsdt plug-in that names one. */
	private final Map<String, String> fActivators = new HashMap<>();

	private JsdtHost(Framework framework, Object registryToken) {
		fFramework = framework;
		fRegistryToken = registryToken;
	}

	private static JsdtHost fgHost;

	/** Starts the platform with its workspace in the given folder; a JVM runs one platform, later calls get it. */
	public static synchronized JsdtHost start(File workspace) throws Exception {
		if (fgHost != null)
			return fgHost;
		Map<String, String> config = new HashMap<>();
		config.put("osgi.instance.area", workspace.toURI().toString()); //$NON-NLS-1$
		config.put("osgi.framework.activeThreadType", "daemon"); //$NON-NLS-1$ //$NON-NLS-2$
		config.put("osgi.configuration.area", new File(workspace, ".configuration").toURI().toString()); //$NON-NLS-1$ //$NON-NLS-2$
		Framework framework = new EquinoxFactory().newFramework(config);
		framework.start();
		SystemBundleLocator.systemBundle = framework;
		BundleContext context = framework.getBundleContext();
		BundleActivator runtime = new org.eclipse.core.internal.runtime.Activator();
		runtime.start(context);
		// a registry without bundles: it names each contribution after its plug-in and loads classes from the class path
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null), token, null);
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		context.registerService(IExtensionRegistry.class, registry, null);
		// services that declarative services would register in Eclipse
		context.registerService(IContentTypeManager.class, new ContentTypeManager(), null);
		JsdtHost host = new JsdtHost(framework, token);
		host.fServices.add(runtime);
		for (String[] contribution : HOST_CONTRIBUTIONS) {
			host.contribute(contribution[0], new ByteArrayInputStream(contribution[1].getBytes(StandardCharsets.UTF_8)));
			installBundle(context, contribution[0]);
		}
		host.installPlugins(context);
		BundleActivator[] services = { new org.eclipse.core.internal.preferences.Activator(), new org.eclipse.core.internal.jobs.JobActivator(),
				new org.eclipse.core.internal.runtime.PlatformActivator(), new ResourcesPlugin(), new JavaScriptCore() };
		for (BundleActivator service : services) {
			service.start(context);
			host.fServices.add(service);
		}
		for (Map.Entry<String, String> activator : host.fActivators.entrySet())
			host.startPlugin(activator.getKey(), (BundleActivator) Class.forName(activator.getValue()).getDeclaredConstructor().newInstance());
		return fgHost = host;
	}

	/** Saves the workspace and stops the services and the framework. */
	public void stop() throws Exception {
		try {
			ResourcesPlugin.getWorkspace().save(true, null);
		} finally {
			for (int i = fServices.size() - 1; i >= 0; i--)
				fServices.get(i).stop(fPluginContexts.getOrDefault(fServices.get(i), fFramework.getBundleContext()));
			fFramework.stop();
			fFramework.waitForStop(10000);
		}
	}

	private void contribute(String bundleName, InputStream pluginXml) {
		IExtensionRegistry registry = RegistryFactory.getRegistry();
		registry.addContribution(pluginXml, ContributorFactorySimple.createContributor(bundleName), false, bundleName, null, fRegistryToken);
	}

	/**
	 * Adds the plugin.xml of the platform's runtime, file system, resources and UI plug-ins and of each com.ibm.jsdt
	 * plug-in on the class path (named by the MANIFEST.MF beside it) to the registry.
	 */
	private void installPlugins(BundleContext context) throws IOException, BundleException {
		for (Enumeration<URL> e = getClass().getClassLoader().getResources("plugin.xml"); e.hasMoreElements();) { //$NON-NLS-1$
			URL pluginXml = e.nextElement();
			URL manifestUrl = new URL(pluginXml, "META-INF/MANIFEST.MF"); //$NON-NLS-1$
			String name;
			String activator;
			try (InputStream in = manifestUrl.openStream()) {
				Attributes attributes = new Manifest(in).getMainAttributes();
				name = attributes.getValue(Constants.BUNDLE_SYMBOLICNAME);
				activator = attributes.getValue(Constants.BUNDLE_ACTIVATOR);
			} catch (IOException noManifest) {
				continue;
			}
			name = name == null ? "" : name.split(";")[0].trim(); //$NON-NLS-1$ //$NON-NLS-2$
			if (name.startsWith("com.ibm.jsdt") || PLATFORM_PLUGINS.contains(name)) { //$NON-NLS-1$
				try (InputStream in = pluginXml.openStream()) {
					contribute(name, in);
				}
				installBundle(context, name);
				if (activator != null && name.startsWith("com.ibm.jsdt")) //$NON-NLS-1$
					fActivators.put(name, activator);
			}
		}
		fFramework.adapt(FrameworkWiring.class).resolveBundles(null);
	}

	/**
	 * Starts a plug-in's activator in the bundle of the plug-in's name, as the framework does when the plug-in's
	 * classes are first used; the host starts the com.ibm.jsdt plug-ins that name an activator at its own start.
	 */
	public void startPlugin(String name, BundleActivator activator) throws Exception {
		Bundle bundle = installBundle(fFramework.getBundleContext(), name);
		bundle.start();
		activator.start(bundle.getBundleContext());
		fServices.add(activator);
		fPluginContexts.put(activator, bundle.getBundleContext());
	}

	/**
	 * Installs a bundle with the plug-in's name and no content of its own, so that the plug-in's classes, which
	 * run from the class path, find their bundle (for its log, state location and debug options).
	 */
	private static Bundle installBundle(BundleContext context, String name) throws IOException, BundleException {
		Manifest manifest = new Manifest();
		manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0"); //$NON-NLS-1$
		manifest.getMainAttributes().putValue(Constants.BUNDLE_MANIFESTVERSION, "2"); //$NON-NLS-1$
		manifest.getMainAttributes().putValue(Constants.BUNDLE_SYMBOLICNAME, name);
		ByteArrayOutputStream jar = new ByteArrayOutputStream();
		new JarOutputStream(jar, manifest).close();
		return context.installBundle("classpath:" + name, new ByteArrayInputStream(jar.toByteArray())); //$NON-NLS-1$
	}

	/** Creates a project holding a copy of the folder's files. */
	public IProject importProject(String name, File folder) throws CoreException, IOException {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		if (!project.exists())
			project.create(null);
		project.open(null);
		copy(folder, project);
		return project;
	}

	/** Writes a file of a project (and its folders), as an editor saving it would. */
	public IFile write(IProject project, String path, String text) throws CoreException {
		IFile file = project.getFile(path);
		for (IContainer folder = file.getParent(); folder instanceof IFolder && !folder.exists(); folder = file.getParent())
			for (IContainer missing = folder; missing instanceof IFolder && !missing.exists(); missing = missing.getParent())
				if (missing.getParent().exists())
					((IFolder) missing).create(true, true, null);
		ByteArrayInputStream contents = new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
		if (file.exists())
			file.setContents(contents, true, false, null);
		else
			file.create(contents, true, null);
		return file;
	}

	private void copy(File folder, IContainer container) throws CoreException, IOException {
		File[] files = folder.listFiles();
		for (File file : files) {
			if (file.isDirectory()) {
				IFolder child = container.getFolder(new org.eclipse.core.runtime.Path(file.getName()));
				if (!child.exists())
					child.create(true, true, null);
				copy(file, child);
			} else {
				IFile child = container.getFile(new org.eclipse.core.runtime.Path(file.getName()));
				try (InputStream in = new FileInputStream(file)) {
					if (child.exists())
						child.setContents(in, true, false, null);
					else
						child.create(in, true, null);
				}
			}
		}
	}

	/** The registered objects of one kind, made from the class attribute of each element. */
	public <T> List<T> extensions(String point, Class<T> type) throws CoreException {
		List<T> result = new ArrayList<>();
		for (IConfigurationElement element : RegistryFactory.getRegistry().getConfigurationElementsFor(point))
			result.add(type.cast(element.createExecutableExtension("class"))); //$NON-NLS-1$
		return result;
	}

	/** Parses a workspace file and runs JSDT's inference on it, as JSDT does for a script it indexes. */
	public CompilationUnitDeclaration infer(IFile file) throws CoreException, IOException {
		return infer(file.getFullPath().toString(), new String(Files.readAllBytes(file.getLocation().toFile().toPath()), file.getCharset()));
	}

	public CompilationUnitDeclaration infer(String fileName, String text) {
		CompilerOptions options = new CompilerOptions();
		ProblemReporter reporter = new ProblemReporter(DefaultErrorHandlingPolicies.proceedWithAllProblems(), options, new DefaultProblemFactory());
		Parser parser = new Parser(reporter, false);
		CompilationUnit unit = new CompilationUnit(text.toCharArray(), fileName, "UTF-8"); //$NON-NLS-1$
		CompilationUnitDeclaration declaration = parser.parse(unit, new CompilationResult(unit, 0, 1, 100));
		parser.inferTypes(declaration, options);
		return declaration;
	}

	/** Runs the registered validation participants over the problems, as a reconcile does; returns them. */
	public CategorizedProblem[] reconcile(CategorizedProblem[] problems) throws CoreException {
		final Map<String, CategorizedProblem[]> problemsByMarker = new HashMap<>(Collections.singletonMap(PROBLEM_MARKER, problems));
		ReconcileContext context = new ReconcileContext(null, null) {
			public CategorizedProblem[] getProblems(String markerType) {
				return problemsByMarker.get(markerType);
			}

			public void putProblems(String markerType, CategorizedProblem[] newProblems) {
				problemsByMarker.put(markerType, newProblems);
			}
		};
		for (ValidationParticipant participant : extensions("org.eclipse.wst.jsdt.core.validationParticipant", ValidationParticipant.class)) //$NON-NLS-1$
			if (participant.isActive(null))
				participant.reconcile(context);
		return problemsByMarker.get(PROBLEM_MARKER);
	}

	/**
	 * Reports the types a unit refers to that no unit defines and that are not built in, as JSDT's resolver
	 * does ("X cannot be resolved to a type").
	 */
	public CategorizedProblem[] unresolvedTypes(CompilationUnitDeclaration unit, List<CompilationUnitDeclaration> allUnits) {
		List<CategorizedProblem> problems = new ArrayList<>();
		DefaultProblemFactory factory = new DefaultProblemFactory();
		for (int i = 0; i < unit.numberInferredTypes; i++) {
			InferredType type = unit.inferredTypes[i];
			String name = new String(type.getName());
			if (type.isDefinition() || type.isAnonymous || type.isVoid() || InferEngine.WellKnownTypes.containsKey(type.getName()) || isDefined(name, allUnits))
				continue;
			problems.add(factory.createProblem(unit.getFileName(), IProblem.UndefinedType, new String[] { name }, new String[] { name },
					ProblemSeverities.Error, type.sourceStart(), type.sourceEnd(), 0, 0));
		}
		return problems.toArray(new CategorizedProblem[problems.size()]);
	}

	private static boolean isDefined(String name, List<CompilationUnitDeclaration> units) {
		for (CompilationUnitDeclaration unit : units)
			for (int i = 0; i < unit.numberInferredTypes; i++)
				if (unit.inferredTypes[i].isDefinition() && name.equals(new String(unit.inferredTypes[i].getName())))
					return true;
		return false;
	}

	/** The registered web page translation's translator for an HTML file, with the page's tags as regions. */
	public IJsTranslator translator(IFile page) throws CoreException, IOException {
		XMLSourceParser parser = new XMLSourceParser();
		parser.addBlockMarker(new BlockMarker("script", null, DOMRegionContext.BLOCK_TEXT, false)); //$NON-NLS-1$
		BasicStructuredDocument document = new BasicStructuredDocument(parser);
		document.set(new String(Files.readAllBytes(page.getLocation().toFile().toPath()), page.getCharset()));
		JsTranslation translation = extensions("org.eclipse.wst.jsdt.web.core.javascriptPreProcessor", JsTranslation.class).get(0); //$NON-NLS-1$
		return translation.getInstance(document, null, false).getTranslator();
	}

	/**
	 * The JavaScript elements JSDT's model would show for the types a unit defines: each type, its functions and
	 * its fields, over a buffer of the file's text.
	 */
	public List<IMember> members(CompilationUnitDeclaration unit, String text) {
		Buffer buffer = new Buffer(null, null, true) {
		};
		buffer.setContents(text);
		IOpenable openable = (IOpenable) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IOpenable.class },
				(proxy, method, args) -> "getBuffer".equals(method.getName()) ? buffer : null); //$NON-NLS-1$
		List<IMember> members = new ArrayList<>();
		for (int i = 0; i < unit.numberInferredTypes; i++) {
			InferredType type = unit.inferredTypes[i];
			if (!type.isDefinition() || type.isAnonymous)
				continue;
			String typeName = new String(type.getName());
			members.add(member(IJavaScriptElement.TYPE, typeName, type.sourceStart(), type.sourceEnd(), type.getNameStart(), openable));
			for (Object each : type.methods == null ? List.of() : type.methods) {
				InferredMethod method = (InferredMethod) each;
				IFunctionDeclaration function = method.getFunctionDeclaration();
				if (!method.isConstructor)
					members.add(member(IJavaScriptElement.METHOD, typeName + "." + new String(method.name), function.sourceStart(), function.sourceEnd(), method.nameStart, openable)); //$NON-NLS-1$
			}
			for (int j = 0; j < type.numberAttributes; j++) {
				InferredAttribute attribute = type.attributes[j];
				if (attribute != null)
					members.add(member(IJavaScriptElement.FIELD, typeName + "." + new String(attribute.name), attribute.nameStart, attribute.sourceEnd(), attribute.nameStart, openable)); //$NON-NLS-1$
			}
		}
		return members;
	}

	private IMember member(int kind, String qualifiedName, int start, int end, int nameStart, IOpenable openable) {
		Class<?> type = kind == IJavaScriptElement.TYPE ? IType.class : kind == IJavaScriptElement.METHOD ? IFunction.class : IField.class;
		String name = kind == IJavaScriptElement.TYPE ? qualifiedName : qualifiedName.substring(qualifiedName.lastIndexOf('.') + 1);
		return (IMember) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			switch (method.getName()) {
				case "getElementType": //$NON-NLS-1$
					return kind;
				case "getElementName": //$NON-NLS-1$
					return name;
				case "getSourceRange": //$NON-NLS-1$
					return new SourceRange(start, end - start + 1);
				case "getNameRange": //$NON-NLS-1$
					return new SourceRange(nameStart, name.length());
				case "getSource": //$NON-NLS-1$
					return openable.getBuffer().getText(start, end - start + 1);
				case "getOpenable": //$NON-NLS-1$
					return openable;
				case "toString": //$NON-NLS-1$
					return qualifiedName;
				case "hashCode": //$NON-NLS-1$
					return System.identityHashCode(proxy);
				case "equals": //$NON-NLS-1$
					return proxy == args[0];
				default: // no JSDoc range, resource or declaring type in this model
					return null;
			}
		});
	}
}
