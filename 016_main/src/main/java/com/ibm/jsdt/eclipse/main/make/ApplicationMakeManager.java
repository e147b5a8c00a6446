/*
 * Supplies the application-specific hooks that the inherited needsBuilding check calls after it
 * loads the populated model. extractFromModel fills the id and the list of attached languages, and
 * the other hooks depend on both: the compiled binary is looked up as
 * bin/<id>/<id>_application.ser, and the language bundle file names are built from the languages.
 * Referenced files are compared against that binary's timestamp: bundle XMLs, external jars,
 * response files and validator class files. The translated-key and custom checks contribute
 * nothing for applications.
 */
package com.ibm.jsdt.eclipse.main.make;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;
import com.ibm.jsdt.eclipse.main.models.application.ProgramModel;
import com.ibm.jsdt.eclipse.main.models.application.ResponseFileElementModel;

import java.io.FileNotFoundException;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.resources.IFile;

/**
 * Contains public facilities for managing solution elements within a solution-based project
 */
public class ApplicationMakeManager extends AbstractMakeManager {

	private static final String copyright = "(C) Copyright Example Corporation 2005, 2008.";

	private String id = "";
	/**
	 * Values of attached language entries, appended by extractFromModel and used only to build
	 * bundle file names.
	 */
	private Vector languages = new Vector();

	/**
	 * Constructor for ApplicationMakeManager
	 *
	 * @param wrapper the IFile containing the solution element
	 */
	public ApplicationMakeManager(IFile wrapper) {
		this(wrapper, true);
	}

	/**
	 * Constructor for ApplicationMakeManager
	 *
	 * @param wrapper the IFile containing the solution element
	 * @param autosave whether changes made during the rebuild while loading should be saved
	 */
	public ApplicationMakeManager(IFile wrapper, boolean autosave) {
		super(wrapper, autosave);
	}

	protected void extractFromModel() {
		id = ((ApplicationModel) getModel()).getID();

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
		// Starting at Long.MAX_VALUE makes the min equal to the .ser timestamp. A missing file
		// gives Long.MIN_VALUE, which the base check sees as negative and so reports that a build
		// is needed.
		long timestamp = Long.MAX_VALUE;

		// For example, id "app1" gives bin/app1/app1_application.ser inside the wrapper's project.
		IFile ser = getWrapper().getProject().getFolder("bin").getFolder(id).getFile(id + "_application" + ".ser");

		try {
			timestamp = Math.min(timestamp, getTimestamp(ser));
		} catch (FileNotFoundException e) {
			timestamp = Long.MIN_VALUE;
		}

		return timestamp;
	}

	protected Vector getReferencedFilenames() {
		Vector files = new Vector();

		files.addAll(getLanguageBundleFileNames());
		files.addAll(getExternalJarFileNames());
		files.addAll(getResponseFileNames());
		// Validator class names become absolute paths under the project's bin folder; the other
		// names stay relative and are resolved against the wrapper's folder when timestamped.
		files.addAll(getValidatorFileNames(getModel().getChild("variables").getChildren("list")));

		return files;
	}

	protected Vector getTranslatedKeyModels() {
		// An empty vector means the translated-key comparison never finds a newer file.
		return new Vector();
	}

	protected Vector getTranslatedBundleModels() {
		return new Vector();
	}

	protected boolean customNewerThan(long timestamp) {
		// Applications have no extra dependencies beyond the referenced files.
		return false;
	}

	private Vector getLanguageBundleFileNames() {
		Vector files = new Vector();

		String name = getWrapper().getName();

		// Strips the extension, so "myapp.xml" with language "fr" yields "myapp_fr.xml".
		int index = name.lastIndexOf(".");
		if (index != -1) {
			name = name.substring(0, index);
		}

		for (int i = 0; i < languages.size(); i++) {
			files.add(name + "_" + languages.elementAt(i) + ".xml");
		}

		return files;
	}

	private Vector getExternalJarFileNames() {
		Vector files = new Vector();

		Vector jars = getModel().getChild("externalJars").getChildren("list");

		for (int i = 0; i < jars.size(); i++) {
			files.add(((AbstractModel) jars.elementAt(i)).getValue().toString());
		}

		return files;
	}

	private Vector getResponseFileNames() {
		Vector<String> files = new Vector<String>();

		Vector programs = getModel().getChild("programs").getChildren("list");

		ProgramModel programModel;
		for (int i = 0; i < programs.size(); i++) {
			programModel = (ProgramModel) programs.elementAt(i);
			// Only attached programs count, and blank entries are skipped, because an empty name
			// would resolve to the wrapper's own folder.
			if (programModel.isAttached()) {
				List<ResponseFileElementModel> rspFiles = programModel.getChild("responseFiles").getChildren("list");
				for (int j = 0; j < rspFiles.size(); j++) {
					String rspFile = rspFiles.get(j).getText();
					if (!rspFile.equals("")) {
						files.add(rspFile);
					}
				}
			}
		}

		// Also include the response file template, if one is set
		String responseFile = getModel().getChild("applicationInformation").getChild("responseFileTemplate").getValue().toString();
		if (!responseFile.equals("")) {
			files.add(responseFile);
		}

		return files;
	}
}
