package com.ibm.jsdt.eclipse.main.make;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.ModelRegistry;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.common.LanguageBundleModel;
import com.ibm.jsdt.eclipse.main.models.common.TranslatedKeyModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Path;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.Display;

/**
 * Contains public facilities for managing solution elements within a solution-based project
 */
public abstract class AbstractMakeManager {

	private static final String copyright = "(C) Copyright Example Corporation 2005, 2007.";

	private IFile wrapper;
	private AbstractModel model;
	private boolean needsBuilding;
	private boolean autosave = true;

	protected abstract void extractFromModel();

	protected abstract long getBinaryTimestamp();

	protected abstract Vector getReferencedFilenames();

	protected abstract Vector getTranslatedKeyModels();

	protected abstract Vector getTranslatedBundleModels();

	protected abstract boolean customNewerThan(long timestamp);

	/**
	 * Constructor for AbstractMakeManager
	 *
	 * @param wrapper the IFile containing the solution element
	 */
	public AbstractMakeManager(IFile wrapper) {
		this(wrapper, true);
	}

	/**
	 * Constructor for AbstractMakeManager
	 *
	 * @param wrapper the IFile containing the solution element
	 * @param autosave whether changes made during the rebuild while loading should be saved
	 */
	public AbstractMakeManager(IFile wrapper, boolean autosave) {
		this.setWrapper(wrapper);
		this.setAutosave(autosave);
	}

	/**
	 * This method is used to determine if the aspect associated with this manager needs to be rebuilt
	 * The rule used is that if the compiled form of the aspect doesn't exist OR a dependent has changed
	 * more recently than the compiled form of the aspect, then a rebuild is needed
	 *
	 * @return true or false based on the current state
	 */
	public synchronized boolean needsBuilding() {
		// Set the default response value to false
		this.needsBuilding = false;

		// Create a runnable to be executed in the background
		final Runnable r = new Runnable() {
			public void run() {

				try {
					// Perform a rebuild to save if necessary
					MainPlugin.rebuild(getWrapper().getProject(), isAutosave());
					// Get a copy of the model from the model registry
					setModel(ModelRegistry.getPopulatedModel(getWrapper()));
					// Extract needed information for later use
					extractFromModel();
					// Check to see if the binary timestamp is valid
					long binaryTimestamp = getBinaryTimestamp();
					if (binaryTimestamp < 0) {
						needsBuilding = true;
					} else if (fileNewerThan(wrapper, binaryTimestamp) || filenamesNewerThan(getReferencedFilenames(), binaryTimestamp) || translatedKeyFilenamesNewerThan(getTranslatedKeyModels(), getTranslatedBundleModels(), binaryTimestamp) || customNewerThan(binaryTimestamp)) {
						// If the xml is newer than the binary, needsBuilding is true
						// OR if any of the files referenced by the xml are newer than the binary, needsBuilding is true
						// OR if any of the translated key files referenced by the xml are newer than the binary, needsBuilding is true
						// OR if any of the special files (custom) is newer than the binary, needsBuilding is true
						needsBuilding = true;
					}
				} catch (Exception e) {
					// If any exception occurred when during the process, just assume a build is needed
					MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
					needsBuilding = true;
				}
			}
		};

		// Check to see if this thread is running on a Display thread
		// (Inside UI = display thread, Outside UI = worker thread)
		if (Display.getCurrent() == null) {
			// Outside UI, just execute the runnable
			r.run();
		} else {
			// Inside UI, show a busy indicator while executing the runnable
			BusyIndicator.showWhile(Display.getCurrent(), r);
		}

		// Return the response value from the evaluation
		return needsBuilding;
	}

	protected boolean fileNewerThan(IFile file, long timestamp) {
		boolean retval = false;

		try {
			if (getTimestamp(file) > timestamp) {
				retval = true;
			}
		} catch (FileNotFoundException e) {
			retval = true;
		}

		return retval;
	}

	private boolean filenamesNewerThan(Vector files, long timestamp) {
		boolean retval = false;

		for (int i = 0; !retval && i < files.size(); i++) {
			try {
				if (getTimestamp(files.elementAt(i).toString()) > timestamp) {
					retval = true;
				}
			} catch (FileNotFoundException e) {
				retval = true;
			}
		}

		return retval;
	}

	private boolean translatedKeyFilenamesNewerThan(Vector translatedModels, Vector bundles, long timestamp) {
		boolean retval = false;

		for (int i = 0; !retval && i < translatedModels.size(); i++) {
			if (getTranslatedKeyFilenameTimestamp((TranslatedKeyModel)translatedModels.elementAt(i), bundles) > timestamp) {
				retval = true;
			}
		}

		return retval;
	}

	private long getTranslatedKeyFilenameTimestamp(TranslatedKeyModel model, Vector bundleModels) {
		long timestamp = Long.MIN_VALUE;
		
		String key = model.getChild("translatedKey").getValue().toString();
		String value = model.getChild("text").getValue().toString();
		
		if (key.length() > 0) {
			LanguageBundleModel bundle;
			String filename;

			for (int i = 0; i < bundleModels.size(); i++) {
				bundle = (LanguageBundleModel) bundleModels.elementAt(i);
				if (bundle.getChild(key) != null) {
					filename = bundle.getChild(key).getValue().toString();
					if (filename.length() > 0) {
						try {
							timestamp = Math.max(timestamp, getTimestamp(filename));
						} catch (FileNotFoundException e) {
							timestamp = Long.MAX_VALUE;
						}
					}
				}
			}
			
			return timestamp;
		} else {
			if (value.length() > 0) {
				try {
					timestamp = Math.max(timestamp, getTimestamp(value));
				} catch (FileNotFoundException e) {
					timestamp = Long.MAX_VALUE;
				}
			}
		}

		return timestamp;
	}
	
	protected long getTimestamp(String filename) throws FileNotFoundException {
		File file = new File(getWrapper().getParent().getRawLocation().toFile(), filename);
		if (!file.exists() && !filename.equals("/") && !filename.equals("\\")) {
			//This wasn't a relative name, maybe we have an absolute path
			if ((filename.length() > 3 && filename.charAt(1)==':')
					|| (filename.length() > 1 && filename.startsWith("/"))) {
				file = new File(filename);
			}
		}
		return getTimestamp(file);
	}

	protected long getTimestamp(IFile file) throws FileNotFoundException {
		return getTimestamp(file.getRawLocation().toFile());
	}

	protected long getTimestamp(File file) throws FileNotFoundException {
		if (!file.exists()) { throw new FileNotFoundException(file.toString()); }

		long timestamp = file.lastModified();

		if (file.isDirectory()) {
			// Directory contents are only checked when the NT Master File Table ($MFT) is found
			// on the device; otherwise the directory timestamp is not trusted.

			boolean nonFAT = true;
			try {
				Path p = new Path(file.getCanonicalPath());

				String device = p.getDevice();

				if (device != null) {
					File mft = new File(device, "$MFT");

					if (!mft.exists()) {
						nonFAT = false;
					}
				}
			} catch (Exception e) {
				nonFAT = false;
			}

			if (nonFAT) {
    			File[] files = file.listFiles();
    
    			for (int i = 0; i < files.length; i++) {
    				timestamp = Math.max(timestamp, getTimestamp(files[i]));
    			}
            } else {
                // If we don't have an NT partition, always return maximum and say we need to build
                timestamp = Long.MAX_VALUE;
            }
		}

		return timestamp;
	}

	protected Set getValidatorFileNames(Vector variables) {
		Set filenames = new HashSet();

		AbstractModel variableModel;
		String fileName;

		for (Iterator it = variables.iterator(); it.hasNext(); ) {
			variableModel = (AbstractModel) it.next();
			fileName = getClassFileName(variableModel.getChild("validator").getValue().toString());
			if (fileName != null && fileName.length() > 0) {
				filenames.add(fileName);
			}
		}

		return filenames;
	}

	protected String getClassFileName(String className) {
		String classFileName = "";
		boolean valRetVal = (className != null) && (className.length() > 0);

		if (valRetVal) {
			classFileName = getWrapper().getProject().getFolder("bin").getRawLocation().toOSString() + '/' + className.replace('.','/') + ".class";
		}

		return classFileName;
	}

	private void setWrapper(IFile file) {
		wrapper = file;
	}

	protected IFile getWrapper() {
		return wrapper;
	}

	private void setModel(AbstractModel model) {
		this.model = model;
	}

	protected AbstractModel getModel() {
		return model;
	}

	public boolean isAutosave() {
		return autosave;
	}

	public void setAutosave(boolean autosave) {
		this.autosave = autosave;
	}
}
