/*
 * Decides whether a JavaScript inference file uses Dojo: `applysTo` returns 3 if it does and 2
 * otherwise. It also supplies the Dojo inference engine, resolution configuration and refactoring
 * support. The check looks for the file in the workspace and then walks its project; files outside
 * the workspace are judged by their path segments. For workspace files the check tests PDE plugin
 * nature, a project preference, and a per-project Dojo root. That root is found by
 * `DojoRootFinder` walking the project and is cached in a static map by project name, so later
 * files of the same project skip the walk.
 */
package com.ibm.jsdt.dojo.infer;

import com.ibm.jsdt.dojo.infer.internal.FileContentCache;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.jar.Attributes;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceProxy;
import org.eclipse.core.resources.IResourceProxyVisitor;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ProjectScope;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.IScopeContext;
import org.eclipse.wst.jsdt.core.compiler.CharOperation;
import org.eclipse.wst.jsdt.core.infer.IInferEngine;
import org.eclipse.wst.jsdt.core.infer.IInferenceFile;
import org.eclipse.wst.jsdt.core.infer.InferEngine;
import org.eclipse.wst.jsdt.core.infer.InferrenceProvider;
import org.eclipse.wst.jsdt.core.infer.RefactoringSupport;
import org.eclipse.wst.jsdt.core.infer.ResolutionConfiguration;
import org.eclipse.wst.jsdt.internal.core.JavaModel;
import org.eclipse.wst.jsdt.web.core.javascript.JsNameManglerUtil;

@SuppressWarnings("restriction") //$NON-NLS-1$
public class DojoInferProvider implements InferrenceProvider {	

	/**
	 * Maps project name to discovered Dojo root; `Path.ROOT` is stored when a search finds
	 * nothing.
	 */
	static final Map fApplicationMap = new WeakHashMap(); // project name ->
															// Path for the Dojo
															// root
	static final boolean SHOW_TIME = Boolean.valueOf(Platform.getDebugOption("com.ibm.jsdt.dojo.core/perf/dojoInferProvider")).booleanValue(); //$NON-NLS-1$
	/**
	 * When the debug option is unset, `Boolean.valueOf(null)` gives false, which turns timing and
	 * discovery output off.
	 */
	static final boolean SHOW_DISCOVERY = Boolean.valueOf(Platform.getDebugOption("com.ibm.jsdt.dojo.core/debug/dojoInferProvider")).booleanValue(); //$NON-NLS-1$
	/**
	 * Start time for the debug messages, set inside `applysTo` before the cache lookup or search.
	 */
	long time0;

	/**
	 * Matched against the `Require-Bundle` header of a `META-INF/MANIFEST.MF` to find the toolkit
	 * bundle name, with an optional trailing separator.
	 */
	static final Pattern fToolkitPattern = Pattern.compile("org.dojotoolkit(.dojo)?[;,\\r\\n\\u0085\\u2028]?"); //$NON-NLS-1$

	static final String DOJO_JS_UNCOMPRESSED_JS = "dojo.js.uncompressed.js"; //$NON-NLS-1$
	static final String DOJO_JS = "dojo.js"; //$NON-NLS-1$

	public static final String ID = "com.ibm.jsdt.dojo.infer";

	public static final String DOJO_FACET = "rad.dojo";

	private static final char[] THEME_JS = "theme.js.uncompressed.js"
			.toCharArray();
	private static final char[] THEME_EDIT_JS = "theme.edit.js.uncompressed.js"
			.toCharArray();

	static final String DOJO_PREFERENCE_CATEGORY = "com.ibm.etools.webtools.dojo.core"; //$NON-NLS-1$
	static final String DOJO_PREFERENCE_ROOT_KEY = "dojo-root"; //$NON-NLS-1$

	/**
	 * Walks a project and keeps the first Dojo root it can derive from `dojo.js`, `dijit.js` or a
	 * bundle manifest.
	 */
	static class DojoRootFinder implements IResourceProxyVisitor {

		private IPath fDojoPath = null;

		IPath getDojoPath() {
			return fDojoPath;
		}

		public boolean visit(IResourceProxy proxy) throws CoreException {
			// Once a root is known, returning false stops the walk from descending further.
			if (fDojoPath != null)
				return false;

			String proxyName = proxy.getName();
			if (proxyName.equals(DojoInferProvider.DOJO_JS)
					|| proxyName.equals(DojoInferProvider.DOJO_JS_UNCOMPRESSED_JS)) {
				IPath dojoJsPath = proxy.requestFullPath();
				// For /P/web/dojo/dojo/dojo.js the parent folder is "dojo", so the root is
				// /P/web/dojo. A path of two segments or fewer, such as /P/dojo.js, gives just
				// "P".
				if (dojoJsPath.segmentCount() > 2) {
					if (dojoJsPath.segment(dojoJsPath.segmentCount() - 2)
							.equals("dojo")) //$NON-NLS-1$
						fDojoPath = dojoJsPath.removeLastSegments(2);
				} else
					fDojoPath = new Path(dojoJsPath.segment(0));
			} else if (proxyName.equals("dijit.js")) { //$NON-NLS-1$
				IPath dijitJsPath = proxy.requestFullPath();
				if (dijitJsPath.segmentCount() > 2
						&& dijitJsPath.segment(dijitJsPath.segmentCount() - 2)
								.equals("dijit")) //$NON-NLS-1$
					fDojoPath = dijitJsPath.removeLastSegments(2);
				if (fDojoPath == null && dijitJsPath.segmentCount() > 1)
					fDojoPath = dijitJsPath.removeLastSegments(1);
			} else if (proxyName.equals("MANIFEST.MF") && proxy.getType() == IResource.FILE) { //$NON-NLS-1$
				IPath manifestPath = proxy.requestFullPath();
				// Only a manifest directly inside a META-INF folder is read, using cached file
				// contents.
				if (manifestPath.segmentCount() > 2
						&& manifestPath.segment(manifestPath.segmentCount() - 2)
								.equals("META-INF")) //$NON-NLS-1$
				{
					try {
						Manifest mf = new Manifest(new ByteArrayInputStream(
								FileContentCache.getInstance().getContents(
										proxy.requestFullPath())));
						Attributes attributes = mf.getMainAttributes();

						String requiredBundles = attributes
								.getValue("Require-Bundle"); //$NON-NLS-1$
						if (requiredBundles != null) {
							Matcher matcher = fToolkitPattern
									.matcher(requiredBundles);
							if (matcher.find()) {
								String requiredBundleName = requiredBundles
										.substring(matcher.start(), matcher
												.end());
								// Drops a trailing ';' or ',' so that only the bundle name
								// remains.
								if (requiredBundleName
										.charAt(requiredBundleName.length() - 1) == ';'
										|| requiredBundleName
												.charAt(requiredBundleName
														.length() - 1) == ',')
									requiredBundleName = requiredBundleName
											.substring(
													0,
													requiredBundleName.length() - 1);
								// For /P/META-INF/MANIFEST.MF, removing three segments leaves the
								// workspace root, so the result is a top-level resource named
								// after the bundle, such as /org.dojotoolkit.dojo.
								fDojoPath = manifestPath.removeLastSegments(3)
										.append(requiredBundleName);
								IResource root = ResourcesPlugin.getWorkspace().getRoot()
										.findMember(fDojoPath);
								if (root != null) {
									// Inside that bundle, the folder holding `dojo.js` replaces
									// the bundle path when one exists.
									DojoFinder finder = new DojoFinder();
									root.accept(finder,
											IContainer.INCLUDE_HIDDEN);
									if (finder.getDojoFileFolder() != null)
										fDojoPath = finder.getDojoFileFolder();
								}
							}
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			return true;
		}
	}

	/**
	 * Records the folder of the first `dojo.js` or `dojo.js.uncompressed.js` it meets.
	 */
	static class DojoFinder implements IResourceProxyVisitor {

		private IPath fDojoFileFolder = null;

		IPath getDojoFileFolder() {
			return fDojoFileFolder;
		}

		public boolean visit(IResourceProxy proxy) throws CoreException {
			if (fDojoFileFolder != null)
				return false;

			String proxyName = proxy.getName();
			if (proxyName.equals(DojoInferProvider.DOJO_JS)
					|| proxyName.equals(DojoInferProvider.DOJO_JS_UNCOMPRESSED_JS)) {

				fDojoFileFolder = proxy.requestFullPath().removeLastSegments(1);
			}
			return true;
		}
	}

	/**
	 * Answer whether this inference provider applies to a file or not
	 * 
	 * @param scriptFile
	 *            The target script file
	 * @return 3 if the file may use Dojo, 2 otherwise
	 */
	public int applysTo(IInferenceFile scriptFile) {

		// Result used when the file does not appear to use Dojo
		int defaultResult = 2;

		char[] charFileName = scriptFile.getFileName();
		// Working copies have an empty name and get the default result.
		if (charFileName.length == 0)
			return defaultResult; // workingcopies have no name

		if (CharOperation.endsWith(charFileName, THEME_JS)
				|| CharOperation.endsWith(charFileName, THEME_EDIT_JS))
			// theme files get the default result
			return defaultResult;

		// Otherwise, start some checking

		String filename = new String(charFileName);
		
		// By default the project is null
		IProject project = null;

		// Get the workspace
		IWorkspaceRoot myWorkspaceRoot = ResourcesPlugin.getWorkspace()
				.getRoot();
		// Find the file.
		IResource fileResource = myWorkspaceRoot
				.findMember(filename);

		// When the full name is not a workspace member, the unmangled last path segment is tried
		// instead.
		if (fileResource == null) {

			// Fall back to the unmangled last segment of the file name
			String[] split = filename.split("/"); //$NON-NLS-1$
			String classname = null;
			if (split != null && split.length > 0) {
				classname = split[split.length - 1];
			}
			String unmangled = JsNameManglerUtil.unmangle(classname);
			fileResource = myWorkspaceRoot.findMember(unmangled);
		}

		if (fileResource == null) {
			/*
			 * Try a new approach by just switching on the path.
			 */
			IPath path = new Path(filename);
			// Any path segment equal to a known Dojo library folder name gives 3; for example,
			// /lib/dijit/form/Button.js matches "dijit".
			char[][] matchNames = new char[][] { "dojo".toCharArray(), "dojox".toCharArray(), "dijit".toCharArray(), "ibm_gauge".toCharArray(), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					"ibm_soap".toCharArray(), "ibm_atom".toCharArray(), "ibm_opensearch".toCharArray(), "ibm_ilog".toCharArray(), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					"mum".toCharArray(), "gridx".toCharArray() }; //$NON-NLS-1$ //$NON-NLS-2$
			char[][] segments = new char[path.segmentCount()][];
			for (int i = 0; i < segments.length; i++)
				segments[i] = path.segments()[i].toCharArray();
			for (int i = 0; i < segments.length; i++) 
				for (int j = 0; j < matchNames.length; j++) 
					if (CharOperation.equals(matchNames[j], segments[i]))
						return 3;
			//find the file and check if it is in the workspace or an external jar
			if (JavaModel.getTarget(ResourcesPlugin.getWorkspace().getRoot(), path, true)==null)
				return 3;
			// The file resolves to a workspace or external target but lies under no known Dojo
			// folder name.
			return defaultResult;
		}

		project = fileResource.getProject();
		
		// We need a project ...
		if (project == null)
			return 3;

		boolean isPlugin = false;
		try {
			// Plugin projects count as Dojo projects; a `CoreException` leaves the flag false.
			isPlugin = project.hasNature("org.eclipse.pde.PluginNature"); //$NON-NLS-1$
		} catch (CoreException ex) {
			// Ignore
		}
		
		if (isPlugin)
			return 3;

		// Get hold of the preference node for dojo.
		IScopeContext context = new ProjectScope(project);
		// A `dojo-root` preference set in this project scope is enough to count the project as
		// using Dojo.
		IEclipsePreferences pref = context.getNode(DOJO_PREFERENCE_CATEGORY);

		// Cheap check - see if the dojo-root property is set
		boolean hasDojo = pref.get(DOJO_PREFERENCE_ROOT_KEY, null) != null;

		if (!hasDojo) { // should we look harder for the Dojo?
			if (SHOW_TIME || SHOW_DISCOVERY)
				time0 = System.currentTimeMillis();
			// A cached `Path.ROOT` counts as not found, so the project is searched again.
			IPath dojoPath = (IPath) fApplicationMap.get(project.getName());
			if (dojoPath != null && !dojoPath.isRoot()) {
				hasDojo = true;
				if (SHOW_TIME)
					out(System.currentTimeMillis()
							- time0
							+ "ms spent remembering Dojo root (" + dojoPath + " for " + filename + ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			} else { // search the project for the Dojo root
				DojoRootFinder finder = new DojoRootFinder();
				try {
					// A `CoreException` during the walk is ignored, and whatever root was found so
					// far is used.
					project.accept(finder, IContainer.INCLUDE_HIDDEN);
				} catch (CoreException e) {
				}
				dojoPath = finder.getDojoPath();
				hasDojo = dojoPath != null;
				// Every search result is cached, with `Path.ROOT` standing for none found.
				if (hasDojo)
					fApplicationMap.put(project.getName(), dojoPath);
				else
					fApplicationMap.put(project.getName(), Path.ROOT);
				if (SHOW_TIME || SHOW_DISCOVERY)
					out(System.currentTimeMillis()
							- time0
							+ "ms spent looking for Dojo root (" + (finder.getDojoPath() != null ? finder.getDojoPath() + " for " : "not found for ") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
							+ filename + ")"); //$NON-NLS-1$
			}
		}
		
		if (hasDojo) {
			return 3;
		}
		
		// Didn't find anything?
		return defaultResult;
	}

	public IInferEngine getInferEngine() {
		// Each call creates a new engine linked back to this provider.
		InferEngine engine = new DojoInferEngine();
		engine.inferenceProvider = this;
		return engine;
	}

	public String getID() {
		return ID;
	}

	public ResolutionConfiguration getResolutionConfiguration() {
		return new DojoResolutionConfiguration();
	}

	public RefactoringSupport getRefactoringSupport() {
		return new DojoRefactoringSupport();
	}

	/**
	 * Debug output goes to standard output.
	 */
	private void out(String s) {
		System.out.println(s);
	}
}
