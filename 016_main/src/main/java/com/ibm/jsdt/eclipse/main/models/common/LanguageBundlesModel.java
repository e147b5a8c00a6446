package com.ibm.jsdt.eclipse.main.models.common;

import com.ibm.eec.fef.core.models.AbstractListModel;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.ModelRegistry;
import com.ibm.eec.fef.core.models.events.ContentChangeEvent;
import com.ibm.eec.fef.core.models.events.IContentChangeListener;
import com.ibm.eec.fef.core.models.events.IViewChangeListener;
import com.ibm.eec.fef.core.models.events.ViewChangeEvent;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.events.BundleChangeListener;
import com.ibm.jsdt.eclipse.main.models.events.DefaultBundleChangeListener;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.xml.sax.InputSource;

/**
 * It keeps track of a given wrapper, and assocates that wrapper's bundles with it.
 *
 */
public class LanguageBundlesModel extends AbstractListModel implements IResourceChangeListener {
	
	private static final String copyright = "(C) Copyright Example Vendor 2005, 2008.";

	private static final String DEFAULT = "default";
	
	/**
	 * One cached bundles model per wrapper file. This class never removes entries, so each cached
	 * model and its workspace listener stay registered.
	 */
	private static HashMap<IFile, LanguageBundlesModel> translatedMap = new HashMap<IFile, LanguageBundlesModel>();
	
	/**
	 * Creates a LanguageBundleModel for the IFile given, using the "translationLanguages"/"default" key
	 * on the Model for the passed in IFile are the default Language. 
	 * @param iFile a given IFile. 
	 * @return the cached or newly created model
	 */
	public static LanguageBundlesModel getTranslatedModel(IFile iFile) {
		LanguageBundlesModel translatedModel = translatedMap.get(iFile);

		if (translatedModel == null) {
			AbstractModel model = ModelRegistry.getModel(iFile, true);
			// The wrapper model must have a translationLanguages child with a default child, or
			// this throws a NullPointerException.
			AbstractModel defaultLanguage = model.getChild("translationLanguages").getChild(DEFAULT);
			
			translatedModel = new LanguageBundlesModel(iFile, defaultLanguage);
			translatedMap.put(iFile, translatedModel); 
		}
		
		return translatedModel;
	}

	/**
	 * Creates the XML translation document, given the contents and language to associate
	 * the new document with. 
	 * 
	 * @param fileContents
	 * @param OS
	 * @param language
	 * @param iFile
	 * @throws CoreException 
	 * @throws IOException 
	 */
	public static void createTranslationDocument(String fileContents, String OS, String language, IFile iFile) throws CoreException, IOException {
		//Create the XML translation bundle next to the wrapper file, named after it. 

		//parent directory of the wrapper file
		IContainer parentFolder  = iFile.getParent();

		//create the new file name.
		String fileName = (iFile.getName().substring(0, iFile.getName().lastIndexOf(".")) + "_"  + language + ".xml");

		// The wrapper name must contain a dot. For example, "setup.xml" with language "de" gives
		// "setup_de.xml" in the same folder.
		IFile xmlFile = parentFolder.getFile(new Path(fileName));
		//use an empty data document when no contents are given
		String knownContents = fileContents;
		if(knownContents == null) {
			knownContents = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n\n<data>\n\n</data>";
		}

		// A missing file is created through the workspace. An existing file is overwritten on
		// disk, and a failed write becomes an IOException carrying its path.
		if (!xmlFile.isAccessible()) {
			InputStream bin = new ByteArrayInputStream(knownContents.getBytes("UTF-8"));
			xmlFile.create(bin, true, new NullProgressMonitor());
		}
		else if(!MainPlugin.writeFile(xmlFile.getLocation().toFile(), knownContents, "UTF-8"))
			throw new IOException(xmlFile.getLocation().toOSString());
		
		
		xmlFile.setCharset("UTF-8", null);
		// The refresh lets the workspace see content that was written straight to disk.
		MainPlugin.refreshLocal(xmlFile, IResource.DEPTH_ONE, new NullProgressMonitor());

		//update the captured translation bundle model:
		if (translatedMap.containsKey(iFile)) {
			// Only a model that is already cached is re-read. A language outside LANGUAGES has no
			// watched model, so readBundle fails and just marks the file as needing reading.
			LanguageBundlesModel translatedModel = translatedMap.get(iFile);
			translatedModel.readBundle(xmlFile);
		}
	}
	
	//Listeners
	private Vector defaultBundleListeners = new Vector();
	private Vector bundleListeners = new Vector();
	
	private IFile wrapper = null;
	private AbstractModel defaultLanguageModel = null;

	private HashMap watchedIFiles = new HashMap();
	
	public LanguageBundlesModel(IFile iFile, AbstractModel theDefaultModel) {
		super();
		wrapper = iFile;
		defaultLanguageModel = theDefaultModel; 
		
		//Register to listen to changes on this model.
		defaultLanguageModel.addContentChangeListener(new IContentChangeListener() {
			public void handleContentChange(ContentChangeEvent event) {
				updateDefault();
			}
		});
		// Both content and view changes on the default language setting re-point the default
		// child.
		defaultLanguageModel.addViewChangeListener(new IViewChangeListener() {
			public void handleViewChange(ViewChangeEvent event) {
				updateDefault();
			}
		});

		
		// Iterate through the languages and construct the system list
		String wrapperName = iFile.getName();
		// The extension is dropped if present, so "setup.xml" gives bundle names like
		// "setup_de.xml".
		int index = wrapperName.lastIndexOf(".");
		if(index != -1)
			wrapperName = wrapperName.substring(0, index);
		
		for(int i=0;i<ConstantStrings.LANGUAGES.length;i++) {
			// Create a file name for the language
			IFile languageFile = 
				iFile.getParent().
				getFile(new Path(wrapperName + "_" + ConstantStrings.LANGUAGES[i] + ".xml"));
			AbstractModel languageModel = new LanguageBundleModel(languageFile);
			addChild(ConstantStrings.LANGUAGES[i], languageModel);
			// The file must be watched before readBundle runs, because readBundle looks the model
			// up in this map.
			watchedIFiles.put(languageFile, languageModel);
			readBundle(languageFile);
		}
		
		// Set the initial default language
		
		updateDefault();
		
		//Listen to the whole workspace for changes to the bundle files. 
		iFile.getWorkspace().addResourceChangeListener(this);
		
	}
	
	/**
	 * Points the default child at the bundle of the selected default language.
	 */
	private void updateDefault() {
		AbstractModel oldDefault = getChild(DEFAULT);
		// The default setting holds a language code naming one of the language children. A code
		// that matches no child keeps the previous default.
		AbstractModel newDefault = getChild(defaultLanguageModel.getValue());
		if(oldDefault != newDefault && newDefault != null) {
			Vector children = new Vector();
			children.add(newDefault);
			// The default child is the same instance as the language child, so edits through
			// either one reach the same bundle.
			setChildren(DEFAULT, children);			
			handleDefaultBundleChange();
		}
	}
	
	private void readBundle(IFile iFile) {
		try {
			AbstractModel model = (AbstractModel) watchedIFiles.get(iFile);
			// For an inaccessible (for example deleted) file, the nodes are cleared and the file
			// is marked for a later read. Listeners are still notified.
			if (iFile.isAccessible()) {
			    InputStream in = null;
			    try {
				    in = iFile.getContents(true);
					ModelRegistry.readSource(model, ModelRegistry.getHandler(iFile), iFile, new InputSource(in), new NullProgressMonitor());
			    }
			    
			    finally {
					if(in != null) {
						try { in.close(); } catch(Exception ex) { }
					}
			    }
			} 
			else {
				model.setNodes(null, null);
				ModelRegistry.setNeedsReading(iFile);
			}

			handleBundleChange((LanguageBundleModel) model);
			// Identity check: the default-bundle listeners fire only when the re-read bundle is
			// the current default.
			if (model == getDefaultBundle())
				handleDefaultBundleChange();
		} catch (Exception ex) {
			//sets needs reading so that we can read this in later. 
			ModelRegistry.setNeedsReading(iFile);
		}		
	}
	
	public LanguageBundleModel getDefaultBundle() {
		return (LanguageBundleModel) getChild(DEFAULT);
	}

	/* (non-Javadoc)
	 * @see com.ibm.eec.fef.core.models.AbstractModel#setupModel()
	 */
	protected void setupModel() {

	}

	
	/**
	 * Handle when changes to the respective bundles occur (i.e. bundle is deleted, recreated from somewhere else, etc). 
	 * 
	 */
	public void resourceChanged(IResourceChangeEvent event) {
		try {
			if (event != null && event.getDelta() != null) {
				event.getDelta().accept(new IResourceDeltaVisitor() {
					public boolean visit(IResourceDelta theDelta) throws CoreException {					
						// Only watched bundle files are handled. ADDED and REMOVED always count,
						// CHANGED counts only with the CONTENT flag, and other kinds are ignored.
						if (watchedIFiles.containsKey(theDelta.getResource())) {
							switch(theDelta.getKind()) {
								case IResourceDelta.ADDED:
								case IResourceDelta.REMOVED: 
									break;
								case IResourceDelta.CHANGED:
									int flags = theDelta.getFlags();
									if((flags & IResourceDelta.CONTENT) == 0)
										return true;
									break;
								default:
									return true;
							}
							// The read is skipped when the registry last read this exact
							// modification stamp, which avoids a second read of the same content.
							if(ModelRegistry.getLastRead((IFile)theDelta.getResource()) != theDelta.getResource().getModificationStamp()) 
								readBundle((IFile)theDelta.getResource());
							// A file has no children, so visiting stops here.
							return false;
						}
						return true;
					}
				});
			}
		}	
		catch (Exception ex) {
			//don't worry about it.
		}
	}
	
	/**
	 * Add a listener for the new default language bundle
	 * @param listener The listener
	 */
	public void addDefaultBundleChangeListener(DefaultBundleChangeListener listener) {
		// A listener that is already registered is not added twice.
		if(!getDefaultBundleListeners().contains(listener)) {
			getDefaultBundleListeners().add(listener);
		}
	}
	
	/**
	 * Remove the listener for the new default language bundle
	 * @param listener The listener
	 */
	public void removeDefaultBundleListener(DefaultBundleChangeListener listener) {
		getDefaultBundleListeners().remove(listener);
	}

	private Vector getDefaultBundleListeners() {
		return defaultBundleListeners;
	}
	
	/**
	 * Handles the change to the new default bundle
	 */
	protected void handleDefaultBundleChange() {
		Iterator iter = getDefaultBundleListeners().iterator();
		while(iter.hasNext()) {
			try {
				((DefaultBundleChangeListener) iter.next()).handleDefaultBundleChange();
			} catch(Exception ex) {
				MainPlugin.logException(ex, MainPlugin.getDefault().getPluginId());
				// A listener that throws is logged and dropped, so it gets no later notifications.
				iter.remove();
			}
		}
	}
	
	/**
	 * Add a listener for changes to the language bundles
	 * @param listener The listener
	 */
	public void addBundleChangeListener(BundleChangeListener listener) {
		if(!getBundleListeners().contains(listener)) {
			getBundleListeners().add(listener);
		}
	}
	
	/**
	 * Remove the listener for changes to the language bundles
	 * @param listener The listener
	 */
	public void removeBundleListener(BundleChangeListener listener) {
		getBundleListeners().remove(listener);
	}

	private Vector getBundleListeners() {
		return bundleListeners;
	}
	
	/**
	 * Notifies the bundle listeners that the given bundle has changed
	 */
	protected void handleBundleChange(LanguageBundleModel model) {
		Iterator iter = getBundleListeners().iterator();
		while(iter.hasNext()) {
			try {
				((BundleChangeListener) iter.next()).handleBundleChange(model);
			} catch(Exception ex) {
				MainPlugin.logException(ex, MainPlugin.getDefault().getPluginId());
				// Same rule as for default-bundle listeners: a failing listener is logged and
				// removed.
				iter.remove();
			}
		}
	}

}
