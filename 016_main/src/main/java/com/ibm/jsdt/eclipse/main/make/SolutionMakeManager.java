/*
 * Supplies the solution-specific hooks that the inherited needsBuilding check calls after loading
 * the model, with extractFromModel filling the id and attached languages first. The compiled
 * binary is bin/<id>.ser. It is compared with the bundle XMLs, validator classes, the startup
 * checkpoint class, and image or screen files named through translated keys. The custom check then
 * walks every application the solution lists. A solution needs a build if any of its applications
 * needs one itself, or if an application's compiled file is newer than the solution binary.
 * doUserProgramPackagesNeedBuilding is a separate check per application and language that reads
 * the model loaded by needsBuilding.
 */
package com.ibm.jsdt.eclipse.main.make;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;
import com.ibm.jsdt.eclipse.main.models.common.LanguageBundlesModel;
import com.ibm.jsdt.eclipse.main.models.solution.SolutionModel;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Contains public facilities for managing solution elements within a solution-based project
 */
public class SolutionMakeManager extends AbstractMakeManager {

	private static final String copyright = "(C) Copyright Example Corporation 2005, 2007.";

	private String id = "";
	/**
	 * Values of attached language entries, appended by extractFromModel and used to build bundle
	 * file names.
	 */
	private Vector languages = new Vector();

	/**
	 * Constructor for SolutionMakeManager
	 *
	 * @param wrapper the IFile containing the solution element
	 */
	public SolutionMakeManager(IFile wrapper) {
		this(wrapper, true);
	}

	/**
	 * Constructor for SolutionMakeManager
	 *
	 * @param wrapper the IFile containing the solution element
	 * @param autosave whether changes made during the rebuild while loading should be saved
	 */
	public SolutionMakeManager(IFile wrapper, boolean autosave) {
		super(wrapper, autosave);
	}

	protected void extractFromModel() {
		id = ((SolutionModel) getModel()).getID();

		Vector languageModels = getModel().getChild("translationLanguages").getChild("languages").getChildren("list");

		AbstractModel languageModel;

		for (int i = 0; i < languageModels.size(); i++) {
			languageModel = (AbstractModel) languageModels.elementAt(i);
			if (languageModel.isAttached()) {
				languages.add(languageModel.getValue().toString());
			}
		}
	}

	protected long getBinaryTimestamp() {
		// Unlike applications there is no per-id subfolder, so id "sol" gives bin/sol.ser. A
		// missing file yields Long.MIN_VALUE, which forces a build.
		long timestamp = Long.MIN_VALUE;
		IFile ser = getWrapper().getProject().getFolder("bin").getFile(id + ".ser");

		try {
			timestamp = getTimestamp(ser);
		} catch (FileNotFoundException e) {
			timestamp = Long.MIN_VALUE;
		}

		return timestamp;
	}

	protected Vector getReferencedFilenames() {
		Vector files = new Vector();

		files.addAll(getLanguageBundleFileNames());
		files.addAll(getValidatorFileNames(getModel().getChild("variables").getChildren("list")));

		AbstractModel startupCheckpoint = getModel().getChild("solutionInformation").getChild("startupCheckpoint");
		// The checkpoint is optional, so it is only added when present and attached; its class
		// name maps to a .class path under bin.
		if (startupCheckpoint !=null && startupCheckpoint.isAttached()) {
			String classFileName = getClassFileName(startupCheckpoint.getValue().toString());
			if (classFileName != null && classFileName.length() > 0) {
				files.add(classFileName);
			}
		}

		return files;
	}

	protected Vector getTranslatedBundleModels() {
		// The base class casts each child to LanguageBundleModel and looks up the translated key
		// as a child name to find a file name.
		return LanguageBundlesModel.getTranslatedModel(getWrapper()).getChildren();
	}

	protected Vector getTranslatedKeyModels() {
		// The base check reads "translatedKey" and "text" from each of these four models. A
		// non-empty key is resolved through the bundles; otherwise the text itself is treated as a
		// file name.
		Vector models = new Vector();

		models.add(getModel().getChild("solutionInformation").getChild("icon"));
		models.add(getModel().getChild("solutionInformation").getChild("aboutScreen"));
		models.add(getModel().getChild("solutionInformation").getChild("splashScreen"));
		models.add(getModel().getChild("solutionInformation").getChild("welcomeScreenImage"));

		return models;
	}
	
	protected boolean customNewerThan(long timestamp) {
		boolean retval = false;

		IProject[] projects = getReferencedProjects();
		// Applications are gathered from the referenced projects plus this project, so one listed
		// in any of them can be matched by id.
		HashMap apps = MainPlugin.getApps(projects, null, null, null, false, new NullProgressMonitor());

		Map applicationFiles = ((SolutionModel) getModel()).getApplicationFilenames();

		Iterator entries = applicationFiles.entrySet().iterator();

		// Keys are compiled file names and values are application ids; the loop stops at the first
		// application that forces a build.
		while (entries.hasNext() && !retval) {
			Map.Entry entry = (Map.Entry) entries.next();

			String filename = (String)entry.getKey();
			String id = (String)entry.getValue();

			if (applicationNeedsBuilding(id, apps)) {
				retval = true;
			} else if (getApplicationTimestamp(id, filename, projects) > timestamp) {
				retval = true;
			}
		}

		return retval;
	}

	private Vector getLanguageBundleFileNames() {
		Vector files = new Vector();

		String name = getWrapper().getName();

		int index = name.lastIndexOf(".");
		if (index != -1) {
			name = name.substring(0, index);
		}

		for (int i = 0; i < languages.size(); i++) {
			files.add(name + "_" + languages.elementAt(i) + ".xml");
		}

		return files;
	}

	private IProject[] getReferencedProjects() {
		IProject[] projects = new IProject[0];

		IProject[] referencedProjects;

		try {
			referencedProjects = getWrapper().getProject().getReferencedProjects();

			// the referenced projects first, then the solution's own: a solution that names its application's
			// project is built from that project's wrapper (AbstractSolutionBuildProcessor.findWrapper)
			projects = new IProject[referencedProjects.length + 1];
			// Referenced projects come first and this project last. For example, two references
			// give an array of three, with the own project at index 2. If the lookup throws, only
			// the own project is searched.
			projects[referencedProjects.length] = getWrapper().getProject();

			System.arraycopy(referencedProjects, 0, projects, 0, referencedProjects.length);
		} catch (Exception e) {
			projects = new IProject[] { getWrapper().getProject() };
		}

		return projects;
	}

	private boolean applicationNeedsBuilding(String appId, HashMap apps) {

		Iterator it = apps.keySet().iterator();

		IFile appFile;
		ApplicationModel appModel;

		while (it.hasNext()) {
			appFile = (IFile) it.next();
			appModel = (ApplicationModel) apps.get(appFile);

			// The first application whose ID matches is checked by a fresh ApplicationMakeManager
			// with autosave on. If no application matches, the method returns true, so an unknown
			// id forces a build.
			if (appId.equals(appModel.getID())) {
				return new ApplicationMakeManager(appFile).needsBuilding();
			}
		}

		return true;
	}

	private long getApplicationTimestamp(String id, String filename, IProject[] projects) {
		long timestamp = Long.MAX_VALUE;

		IFile file;

		// Projects are searched in array order, and the first accessible file stops the search;
		// inaccessible files leave the timestamp at Long.MAX_VALUE.
		for (int j = 0; j < projects.length; j++) {
			file = projects[j].getFolder("bin").getFolder(id).getFile(filename);
			if (file.isAccessible()) {
				try {
					timestamp = getTimestamp(file);
					break;
				} catch (FileNotFoundException e) {
					timestamp = Long.MAX_VALUE;
				}
			}
		}

		return timestamp;
	}

	public boolean doUserProgramPackagesNeedBuilding() {
		boolean needsBuilding = false;
		try {
			// Uses the model loaded by needsBuilding. Without it, or for an application id missing
			// from the language map, the resulting exception is caught below and the method
			// returns true.
			Vector appXMLs = ((SolutionModel) getModel()).getApplicationXMLFiles(getWrapper().getProject());
			Hashtable depPkgInfo = ((SolutionModel) getModel()).getAppIdLanguageMap();
			for (int i = 0; !needsBuilding && i < appXMLs.size(); i++) {
				IFile appFile = (IFile) appXMLs.elementAt(i);
				// The application id is taken from the name of the folder holding the application
				// XML.
				String appID = appFile.getParent().getName();
				HashSet languages = (HashSet) depPkgInfo.get(appID);
				for (Iterator iterator = languages.iterator(); !needsBuilding && iterator.hasNext();) {
					String lang = (String) iterator.next();
					// One manager is created per application and language pair; both loops stop at
					// the first pair that needs building.
					UserProgramsMakeManager currentAppPkgMgr = new UserProgramsMakeManager(appFile, lang);
					if (currentAppPkgMgr.needsBuilding()) {
						needsBuilding = true;
					}
				}

			}
		} catch (Exception e) {
			needsBuilding = true;
			MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
		}
		return needsBuilding;
	}
}
