package com.ibm.jsdt.dojo.core.util;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ProjectScope;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.IScopeContext;
import org.eclipse.wst.jsdt.core.IJavaScriptElement;
import org.eclipse.wst.jsdt.core.IJavaScriptProject;
import org.eclipse.wst.jsdt.core.JavaScriptCore;

/**
 * Utility class for all dojo plugin settings.
 */
public class DojoSettingsUtil {
	/**
	 * The Dojo saved settings use a plugin preference to store dojo settings.
	 */
	final static String DOJO_PREFERENCE_CATEGORY = "com.ibm.etools.webtools.dojo.core"; //$NON-NLS-1$

	/**
	 * Both root keys hold workspace-relative paths, which are resolved against the workspace root.
	 */
	final static String DOJO_ROOT = "dojo-root"; //$NON-NLS-1$

	public static final String DOJO_SOURCE_METADATA_ROOT = "dojo-source-metadata-root"; //$NON-NLS-1$

	
	public static final String DOJO_PREFERENCE_VERSION = "dojo-version-attribute-name"; //$NON-NLS-1$

	/**
	 * Locate the appropriate dojo metadata root elements based on the saved dojo setting.
	 * 
	 * @param javaScriptProject The project that lists the source. The preference setting will be obtained using this
	 *            project.
	 * @return The package fragment root with the dojo source.
	 */
	public static IJavaScriptElement getDojoRoot(IJavaScriptProject javaScriptProject) {

		IJavaScriptElement root = null;

		if (javaScriptProject != null) {

			// Settings are read from the project scope, so each project keeps its own Dojo
			// configuration.
			IScopeContext context = new ProjectScope(javaScriptProject.getProject());

			IEclipsePreferences pref = context.getNode(DOJO_PREFERENCE_CATEGORY);

			if (pref != null) {

				// A missing key yields null and leaves root null.
				String rootValue = pref.get(DOJO_ROOT, null);

				if (rootValue != null){

					// The stored path is resolved against the workspace root, not the project.
					IResource resource = ResourcesPlugin.getWorkspace().getRoot().findMember(new Path(rootValue));

					root = JavaScriptCore.create(resource);

				}

			}

		}		

		return root;

	}

	/**
	 * Locate the appropriate dojo source root element based on the saved dojo setting.
	 * 
	 * @param javaScriptProject The project that lists the source. The preference setting will be obtained using this
	 *            project.
	 * @return The package fragment root with the dojo source.
	 */
	public static IJavaScriptElement getDojoSourceRoot(IJavaScriptProject javaScriptProject) {

		IJavaScriptElement root = null;

		if (javaScriptProject != null) {

			IScopeContext context = new ProjectScope(javaScriptProject.getProject());

			IEclipsePreferences pref = context.getNode(DOJO_PREFERENCE_CATEGORY);

			if (pref != null) {

				String rootValue = pref.get(DOJO_SOURCE_METADATA_ROOT, null);

				if (rootValue != null){

					// Same resolution as getDojoRoot, but reads the source metadata key instead.
					IResource resource = ResourcesPlugin.getWorkspace().getRoot().findMember(new Path(rootValue));

					root = JavaScriptCore.create(resource);

				}

			}

		}		

		return root;

	}

	/**
	 * Locate the appropriate dojo version preference setting.
	 * 
	 * @param javaScriptProject The project that lists the preference.
	 * @return The dojo version.
	 */
	public static String getDojoVersion(IJavaScriptProject javaScriptProject) {

		String version = null;

		if (javaScriptProject != null) {

			IScopeContext context = new ProjectScope(javaScriptProject.getProject());

			IEclipsePreferences pref = context.getNode(DOJO_PREFERENCE_CATEGORY);

			if (pref != null) {

				// This is the raw stored string. DojoVersion can parse it, but it throws on
				// malformed input.
				version = pref.get(DOJO_PREFERENCE_VERSION, null);

			}

		}		

		return version;

	}
}
