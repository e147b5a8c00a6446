package com.ibm.jsdt.eclipse.main.models.solution;

import com.ibm.eec.fef.core.dom.DOMHandler;
import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.dom.PrinterHinter;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.IModelCreator;
import com.ibm.eec.fef.core.models.ModelRegistry;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.jsdt.common.FileArray;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.ITransformable;
import com.ibm.jsdt.eclipse.main.LocaleTagMap;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.dom.DOMEntityResolver;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;
import com.ibm.jsdt.eclipse.main.models.application.VariableBooleanModel;
import com.ibm.jsdt.eclipse.main.models.application.VariableDropDownListModel;
import com.ibm.jsdt.eclipse.main.models.application.VariableFilePathModel;
import com.ibm.jsdt.eclipse.main.models.application.VariableNumericModel;
import com.ibm.jsdt.eclipse.main.models.application.VariablePasswordModel;
import com.ibm.jsdt.eclipse.main.models.application.VariableStringModel;
import com.ibm.jsdt.eclipse.main.models.application.VariableURLModel;
import com.ibm.jsdt.eclipse.main.models.common.TranslationLanguagesModel;
import com.ibm.jsdt.eclipse.main.models.common.VariableModel;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.EntityResolver;

/**
 * Top-level model of a solution XML document, with information, languages, tasks, target groups
 * and shared variables as children.
 */
public class SolutionModel extends AbstractModel
	implements IModelCreator
{

	private final static String copyright = "(C) Copyright Example Software Group 2005, 2009.";

	public static final String SOLUTION_INFORMATION = "solutionInformation";

	public static final String TRANSLATION_LANGUAGES = "translationLanguages";

	public static final String TASKS = "tasks";
	
	public static final String SHARED_VARIABLES = "variables";

	public static final String TARGET_GROUPS = "targetGroups";	

	private HashMap<String,TaskInstallModel> installTaskMap;
	private HashMap<String,TasksModel> taskGroupMap;

	/**
	* This variable is set to true when we are transforming.  This is done to bypass validation.
	*/
	private boolean isTransforming = false;

	/**
	* This string holds the original wrapper file contents so that it can be restored.
	*/ 
	private String wrapperContentsToTransform;

	/**
	 * Constructor for SolutionModel.
	 */
	public SolutionModel()
	{
		this(null);
	}

	/**
	 * Constructor for SolutionModel.
	 * @param file
	 */
	public SolutionModel(IFile file)
	{
		super(file);

		{
			AbstractModel model = new SolutionInformationModel();
			addChild(SOLUTION_INFORMATION, model);
		}

		{
			AbstractModel model = new TranslationLanguagesModel(file);
			addChild(TRANSLATION_LANGUAGES, model);
		}
		
		{
			AbstractModel model = new TasksModel(true);
			model.setOptional(true);
			addChild(TASKS, model);
		}
		
		{
			// Must follow the TASKS child, because the target groups model is built from
			// getChild(TASKS).
			AbstractModel model = new TargetGroupsModel( (TasksModel) getChild(TASKS) );
			model.setOptional(true);
			addChild(TARGET_GROUPS, model);
		}
		
		{
			AbstractModel model = new SharedVariablesModel();
			model.setOptional(true);
			// The validator iterates this vector each time validation runs.
			final Vector<SharedVariableModel> sharedVariables = model.getChildren("list");
			model.setValidator(new Validator()
			{

				// Reports only the first problem found, always at severity 0. A shared variable
				// with no application variables passes.
				public boolean checkCustomValidation(String value)
				{
					boolean valid = true;

					// Type codes for the seven variable kinds. 0 means no kind seen yet for the
					// current shared variable.
					int typeString = 1;
					int typePassword = 2;
					int typeBoolean = 3;
					int typeNumeric = 4;
					int typeFilePath = 5;
					int typeDropDown = 6;
					int typeURL = 7;
					Iterator iterator = sharedVariables.iterator();
					while (iterator.hasNext())
					{
						SharedVariableModel var = (SharedVariableModel)iterator.next();
						// A variable mapped to exactly one application variable is not really
						// shared, so validation stops here.
						if (var.getApplicationVariables().size() == 1)
						{
							valid = false;
							setSeverity(0);
							setErrorMessage(MainPlugin.getDefault().format("model_solution_variable_not_shared_warning", //$NON-NLS-1$
									new String[] { var.getText() }));
							break;
						}
						else if (var.getApplicationVariables().size() > 1)
						{
							// All mapped variables must be the same kind. For example String,
							// String, Password fails at the third entry. A variable of none of
							// these kinds leaves the type unchanged.
							int type = 0;
							Iterator variables = var.getApplicationVariables().iterator();
							while (variables.hasNext())
							{
								OverriddenVariableModel oVar = (OverriddenVariableModel)variables.next();
								VariableModel appVar = oVar.getVariableModel();
								if (appVar instanceof VariableStringModel)
								{
									if (type == 0 || type == typeString)
									{
										type = typeString;
										continue;
									}
									else
									{
										valid = false;
										break;
									}
								}
								else if (appVar instanceof VariablePasswordModel)
								{
									if (type == 0 || type == typePassword)
									{
										type = typePassword;
										continue;
									}
									else
									{
										valid = false;
										break;
									}
								}
								else if (appVar instanceof VariableBooleanModel)
								{
									if (type == 0 || type == typeBoolean)
									{
										type = typeBoolean;
										continue;
									}
									else
									{
										valid = false;
										break;
									}
								}
								else if (appVar instanceof VariableNumericModel)
								{
									if (type == 0 || type == typeNumeric)
									{
										type = typeNumeric;
										continue;
									}
									else
									{
										valid = false;
										break;
									}
								}
								else if (appVar instanceof VariableFilePathModel)
								{
									if (type == 0 || type == typeFilePath)
									{
										type = typeFilePath;
										continue;
									}
									else
									{
										valid = false;
										break;
									}
								}
								else if (appVar instanceof VariableDropDownListModel)
								{
									if (type == 0 || type == typeDropDown)
									{
										type = typeDropDown;
										continue;
									}
									else
									{
										valid = false;
										break;
									}
								}
								else if (appVar instanceof VariableURLModel)
								{
									if (type == 0 || type == typeURL)
									{
										type = typeURL;
										continue;
									}
									else
									{
										valid = false;
										break;
									}
								}
							}
							// The inner break leaves only the inner loop, so the failure is
							// reported and returned here.
							if (!valid)
							{
								setSeverity(0);
								setErrorMessage(MainPlugin.getDefault().format("model_solution_different_type_variables_shared_warning", //$NON-NLS-1$
										new String[] { var.getText() }));
								return valid;
							}
						}
					}
					return valid;
				}

			});
			addChild(SHARED_VARIABLES, model);
		}
	}

	/**
	 * @see com.ibm.eec.fef.core.models.AbstractModel#setupModel()
	 */
	protected void setupModel()
	{
		// Active means a DOM is attached. The root must be a Document node.
		if (isActive())
		{
			Assert.isTrue(getNode().getNodeType() == Node.DOCUMENT_NODE);

			Element document = ((Document) getNode()).getDocumentElement();

			// Solution information maps onto the root element itself, not onto a child element.
			getChild(SOLUTION_INFORMATION).setNodes(getParent(), document);

			getChild(TRANSLATION_LANGUAGES)
				.setNodes(document, DOMHelper.getElement(document, TRANSLATION_LANGUAGES, true, true));

			getChild(SHARED_VARIABLES)
				.setNodes(document, DOMHelper.getElement(document, SHARED_VARIABLES, true, false));			
			
			getChild(TASKS)
				.setNodes(document, DOMHelper.getElement(document, TASKS, true, false));

			getChild(TARGET_GROUPS)
				.setNodes(document, DOMHelper.getElement(document, TARGET_GROUPS, true, false));
		}
		else
		{
			// Inactive: detach every child so none keeps a stale node.
			getChild(SOLUTION_INFORMATION).setNodes(null, null);
			getChild(TRANSLATION_LANGUAGES).setNodes(null, null);
			getChild(SHARED_VARIABLES).setNodes(null, null);
			getChild(TASKS).setNodes(null, null);
			getChild(TARGET_GROUPS).setNodes(null, null);
		}
	}

	/**
	 * Create a new instance of a solution document model with the appropriate defaults set.
	 * @param id
	 * @param title
	 * @param language
	 * @return the new solution model
	 */
	public static SolutionModel createSolutionModel(String id, String title, int language)
	{
		// Exceptions are logged, not thrown, so the caller may get a model that was only partly
		// built.
		SolutionModel solution = new SolutionModel();

		try
		{
			Document doc = DocumentBuilderFactory
					.newInstance()
					.newDocumentBuilder()
					.newDocument();

			Element root = (Element) doc.appendChild(
					doc.createElement("iru:solution"));
			root.setAttribute("xmlns:iru", "http://www.ibm.com/xmlns/prod/iru/solution");
			root.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
			root.setAttribute("xsi:schemaLocation",
					"http://www.ibm.com/xmlns/prod/iru/solution IRU_solution.xsd");

			// The document must be attached before the attachNode calls below.
			solution.setNodes(null, doc);

			solution.getChild(SOLUTION_INFORMATION).attachNode();
			solution.getChild(SOLUTION_INFORMATION).getChild("id").setValue(id);
			solution.getChild(SOLUTION_INFORMATION).getChild("title").setValue(title);

			solution.getChild(TRANSLATION_LANGUAGES).attachNode();
			// The same index selects the default language and the entry attached in the languages
			// list, so both lists must line up. An index out of range is caught and logged.
			solution.getChild(TRANSLATION_LANGUAGES).getChild("default").setValue(ConstantStrings.LANGUAGES[language]);

			Vector languages = solution.getChild(TRANSLATION_LANGUAGES).getChild("languages").getChildren("list");
			((AbstractModel) languages.elementAt(language)).attachNode();
		}
		catch (Exception e)
		{
			MainPlugin.getDefault().logException(e, MainPlugin.getDefault().getPluginId());
		}

		return solution;
	}

	/**
	 * @see com.ibm.eec.fef.core.models.IModelCreator#getPrinterHinter()
	 */
	public PrinterHinter getPrinterHinter()
	{
		// Sets the element order used when the document is written out. Tasks come before shared
		// variables here, unlike the order in setupModel.
		PrinterHinter hinter = new PrinterHinter();
		hinter.additionalLinesBetweenElements = 2;
		hinter.elementOrder = new Vector<String>();
		hinter.elementOrder.add(SOLUTION_INFORMATION);
		hinter.elementOrder.add(TRANSLATION_LANGUAGES);
		hinter.elementOrder.add(TASKS);
		hinter.elementOrder.add(SHARED_VARIABLES);
		hinter.elementOrder.add(TARGET_GROUPS);
		return hinter;
	}

	/**
	 * 
	 * @return String solution.id
	 */
	public String getID()
	{
		return getChild(SOLUTION_INFORMATION).getChild("id").getValue().toString();
	}

	/**
	 * Collect the unique IDs of the referenced applications.
	 * 
	 * @return Vector containing application IDs.
	 */
	public Vector<String> getApplicationIDs()
	{
		// Removes duplicates and keeps first-seen order. For example "app_1.0" and "app_2.0" both
		// give the single ID "app".
		Vector<String> ids = new Vector<String>();
		Iterator idCollection = getApplicationFilenames().values().iterator();
		while (idCollection.hasNext())
		{
			String id = (String)idCollection.next();
			if (!ids.contains(id))
			{
				ids.add(id);
			}
		}
		return ids;
	}
	
	/**
	 * Returns the application ID portion of the application filename,
	 * which is everything before the last underscore.
	 *
	 * @param filename
	 *
	 * @return String application ID portion of the filename.
	 */
	public static String getApplicationID(String filename)
	{
		// Cuts at the last underscore: "a_b_c" gives "a_b". A name with no underscore is returned
		// unchanged. Filename must not be null.
		if (filename.lastIndexOf('_') != -1)
		{
			return filename.substring(0, filename.lastIndexOf('_'));
		}
		else
		{
			return filename;
		}
	}
	
	/**
	 * Create the Map of application filenames => application's ID.
	 * 
	 * @return Map of application filenames => application's ID.
	 */
	public LinkedHashMap<String, String> getApplicationFilenames()
	{
		// Keyed by filename, so a file referenced by several install tasks appears once, in the
		// order it was first seen.
		LinkedHashMap<String, String> filenames = new LinkedHashMap<String, String>();
		Vector installTasks = getInstallTasks();
		for (int i = 0; i < installTasks.size(); i++)
		{
			Vector apps = ((TaskInstallModel)installTasks.elementAt(i)).getChild("applications").getChildren("list");
			for (int j = 0; j < apps.size(); j++)
			{
				String filename = ((ApplicationReferenceModel) apps.elementAt(j)).getChild("fileName").getValue().toString();
				filenames.put(filename,getApplicationID(filename));

			}
		}

		return filenames;
	}


	/**
	 * Returns a vector of TaskInstallModel objects
	 * @return the install tasks as <code>Vector<TaskInstallModel></code>.
	 */
	public Vector<TaskInstallModel> getInstallTasks() {

		return ((TasksModel)getChild(TASKS)).getInstallTasks();	
		
	}

	/**
	 * Get the install task with the specified internal ID.
	 * 
	 * @param internalTaskId
	 * @return TaskInstallModel or null if task not found.
	 */
	public TaskInstallModel getTaskInstallModel(String internalTaskId) {

		TaskInstallModel tim = null;
		
		// Null or empty ID returns null without touching the tasks.
		if (internalTaskId == null || internalTaskId.equals(""))
		{
			return tim;
		}		
		
		Vector<TaskInstallModel> vInstallTasks = getInstallTasks();
		// Rebuilt on every call. If two tasks share an internal ID, the later one wins.
		HashMap<String,TaskInstallModel> installTaskMap = new HashMap<String,TaskInstallModel>();
		
		for (TaskInstallModel installtask : vInstallTasks)
		{
			installTaskMap.put(installtask.getInternalID(), installtask);
		}

		tim = installTaskMap.get(internalTaskId);

		return tim;

	}
	
	/**
	 * Returns a vector of TasksModel objects
	 * @return the task groups as <code>Vector<TasksModel></code>.
	 */
	public Vector<TasksModel> getTaskGroups() {

		return ((TasksModel)getChild(TASKS)).getTaskGroups();	
		
	}
	
	
	/**
	 * Get the task group with the specified internal ID.
	 * 
	 * @param internalTaskGroupId
	 * @return TasksModel or null if task group not found.
	 */
	public TasksModel getTaskGroup(String internalTaskGroupId) {

		TasksModel tm = null;
		
		if (internalTaskGroupId == null || internalTaskGroupId.equals(""))
		{
			return tm;
		}		
		
		Vector<TasksModel> vTaskGroups = getTaskGroups();
		// Rebuilt on every call. If two groups share an internal ID, the later one wins.
		HashMap<String,TasksModel> taskGroupMap = new HashMap<String,TasksModel>();
		
		for (TasksModel tasksmodel : vTaskGroups)
		{
			taskGroupMap.put(tasksmodel.getInternalID(), tasksmodel);
		}

		tm = taskGroupMap.get(internalTaskGroupId);

		return tm;

	}	
	
	/**
	 * Returns a vector of TargetGroupModel objects
	 * @return a vector of target groups as <code>Vector<TargetGroupModel></code>.
	 */
	public Vector<TargetGroupModel> getTargetGroups() {

		return ((TargetGroupsModel)getChild(TARGET_GROUPS)).getTargetGroups();	
		
	}	
	
	public Hashtable getAppIdLanguageMap() {

		Vector ids = getApplicationIDs();
		Hashtable appToLangIDsMapHashtable = new Hashtable();
		
		for (int i = 0; i < ids.size(); i++) {
				
			// Each application ID maps to a set holding only the empty language ID.
			HashSet<String> languagesHashSet = new HashSet<String>();
			
			// Only the default language is supported
			languagesHashSet.add("");
			appToLangIDsMapHashtable.put(ids.elementAt(i), languagesHashSet);

		}
		
		return appToLangIDsMapHashtable;
		
	}

	/**
	 * Find all the application XMLs associated with the given solution project model.
	 * 
	 * @param solutionProject
	 * @return Vector[IFile] An application XML for each of the applications referenced by the solution project.
	 * @throws IOException
	 * @throws CoreException
	 */
	public Vector getApplicationXMLFiles(IProject solutionProject) throws IOException, CoreException
	{
		Vector xmlFiles = new Vector();

		Vector applicationIds = getApplicationIDs();

		// Hash all of the referenced application files so we can convert IDs to application files quickly.
		HashMap idToFileMap = new HashMap();
		Iterator referencedProjectIterator = Arrays.asList(solutionProject.getReferencedProjects()).iterator();
		while (referencedProjectIterator.hasNext())
		{
			IProject appProject = (IProject) referencedProjectIterator.next();

			// Forces the workspace to pick up changes outside of the workspace...
			MainPlugin.refreshLocal(appProject, IResource.DEPTH_INFINITE, new NullProgressMonitor());

			IFile appFile = MainPlugin.getDefault().getApplicationWrapperFile(appProject.getFolder("src"));
			if (appFile != null)
			{
				// Keyed by the wrapper file's parent folder name, which must equal the application
				// ID for the lookup below to find it.
				idToFileMap.put(appFile.getParent().getName(), appFile);
			}
		}

		for (int i=0; i < applicationIds.size(); i++)
		{
			String id = (String) applicationIds.get(i);

			IFile appFile = (IFile) idToFileMap.get(id);
			if (appFile == null)
			{
				// The passed in solution project doesn't have a referenced application project,
				// so look for the wrapper in the solution project's src/<id> folder.
				appFile = MainPlugin.getDefault().getApplicationWrapperFile(solutionProject.getFolder("src/" + id));
			}

			// IDs with no wrapper file anywhere are left out, so the result can be shorter than
			// the ID list.
			if (appFile != null)
			{
				xmlFiles.add(appFile);
			}
		}

		return xmlFiles;
	}	

	/**
	 * Find all of the deployment packages associated with this solution model.
	 * 
	 * @param solutionProject
	 * @param additionalPackagePaths List of Files representing additional deployment package paths.
	 * @return List of deployment packages as Files or File Arrays.
	 */			
	public List getDeploymentPackageFiles (IProject solutionProject, Vector additionalPackagePaths) 
	{
		Vector deploymentPackageFiles = new Vector();

		// Any failure is logged, and whatever was collected so far is returned.
		try
		{
			// Get all the application XMLs for these applications.
			Iterator iter = getApplicationXMLFiles(solutionProject).iterator();

			while (iter.hasNext())
			{
				// A failing application is logged and skipped, and the remaining applications are
				// still processed.
				try
				{
					IFile appFile = (IFile) iter.next();

					ApplicationModel applicationModel = (ApplicationModel) ModelRegistry.getPopulatedModel(appFile);
					// walk each application model and determine the deployment packages it needs
					Iterator packageFiles = getPackageFiles(applicationModel, additionalPackagePaths, false).listIterator();

					while (packageFiles.hasNext())
					{
						Object packageFile = packageFiles.next();
						// Duplicates are detected with equals, so a package shared by several
						// applications is listed once.
						if (!deploymentPackageFiles.contains(packageFile))
						{
							deploymentPackageFiles.add(packageFile);
						}
					}
				}
				catch (Exception e)
				{
					MainPlugin.getDefault().logException(e, MainPlugin.getDefault().getPluginId());
				}
			}
		}
		catch (Exception e)
		{
			MainPlugin.getDefault().logException(e, MainPlugin.getDefault().getPluginId());
		}
		
		return deploymentPackageFiles;			
	}
	
	/**
	 * When userProgram is false, this appends the deployment folder and the webserver tree to the
	 * passed vector, even if it returns early below.
	 */
	public List<FileArray> getPackageFiles(ApplicationModel applicationModel,
			Vector locations, boolean userProgram) {

		Vector packageFiles = new Vector();

		// if no locations are passed in, just initialize the locations to an empty vector
		if (locations == null) {locations = new Vector();}
	
		// This indicates that we're being called to get deployment packages
		if (!userProgram)
		{
			// Check the regular location first since we want to use it first.
			IFolder depPkgLocation = MainPlugin.getDefault().getDeploymentPackageFolder();
			// Checked before the webserver tree, so a package found here takes priority.
			if (depPkgLocation != null)
			{
				locations.add(depPkgLocation.getLocation().toFile());
			}
			
			// Now check the webserver tree.
			locations.add(new File(MainPlugin.getDefault().getSolutionEnablerInstallDir() + File.separator + 
						ConstantStrings.DIRECTORY_WEBSERVER_TREE));
		}
		//return if no user programs or deployment packages
		if ((userProgram && !applicationModel.hasUserPrograms()) || (!userProgram && !applicationModel.hasDeploymentPackages())) {return packageFiles;}
		
		Hashtable appToLangIDsMapHashtable = getAppIdLanguageMap();
		String appID = applicationModel.getID();
		
		Iterator langIterator;
		// The application's ID must be a key of this map, meaning this solution references it.
		// Otherwise the set is null and iterating it throws.
		Set<String> languagesHashSet = ((HashSet<String>) appToLangIDsMapHashtable.get(appID));
		langIterator = languagesHashSet.iterator();			
		
		// for each language for this application
		while (langIterator.hasNext())
		{
		
			String languageID = (String) langIterator.next();
		
			Locale resourceLocale = LocaleTagMap.getLocale(languageID);
			String wixLang = resourceLocale.getLanguage();
			String wixCountry = resourceLocale.getCountry();

			String packageName = applicationModel.getChild("applicationInformation").getChild("deploymentPackageName").getValue();
		
			// user programs and unnamed deployment packages use the application ID
			if (userProgram || packageName.equals("")) { packageName = applicationModel.getID(); }
			// Lowercased before the suffixes are added. With locale en_US, deploymentPackageName
			// "MyPkg" gives "mypkg.en.US.jar", and a user program with ID "app" gives
			// "app.en.US.userPrograms.jar".
			packageName = packageName.toLowerCase();
			packageName = packageName + "." + wixLang;
			if (wixCountry != null && wixCountry.length() > 0) {packageName = packageName + "." + wixCountry;}
			if (userProgram) {packageName = packageName + ".userPrograms";}
			packageName = packageName + ".jar";
	
			// look through the locations to see if the package for this user program exists
			if (userProgram)
			{
				// Stops at the first location where the file exists. If none has it, the path in
				// the last location is still used. With no locations nothing is added.
				File file = null;
				Iterator it = locations.iterator();
				// we may break out of the loop before it's complete
				while (it.hasNext() && (file == null || !file.exists()))
				{
					file = new File((File) it.next(), packageName);
				}
				// use the last file checked
				if (file != null)
				{
					packageFiles.add(file);
				}
			}
			else
			{
				// Stops at the first complete FileArray. Otherwise the one from the last location
				// is used.
				FileArray fileArray = null;
				Iterator it = locations.iterator();
				// we may break out of the loop before it's complete
				while (it.hasNext() && (fileArray == null || fileArray.isComplete() == false))
				{
					File path = (File) it.next(); 
					fileArray = FileArray.findFileArray(path.toString(), packageName);
					if (fileArray == null)
						fileArray = new FileArray(path.toString(), packageName);
				}
				if (fileArray != null)
				{
					packageFiles.add(fileArray);
				}
			}
		}
		
		return packageFiles;
	}	
	
	/**
	 * Each call adds one null per shared variable and must be paired with one
	 * unprotectSharedVariables call.
	 */
	public void protectSharedVariables()
	{
		// Solution-level shared variables require an extra value
		// in the appliciationVariables Vectors to ensure that 
		// mapping of overridden values doesn't inadvertently overwrite
		// the project's overridden variables with a a solution-level shared
		// variable's values.
		Iterator it = getChild(SHARED_VARIABLES).getChildren("list").iterator();
		while(it.hasNext())
		{
			SharedVariableModel var = (SharedVariableModel)it.next();
			var.getApplicationVariables().add(null);
		}
	}
	
	public void unprotectSharedVariables()
	{
		// Null must be removed as it can screw up ordering
		// when compared against the way the origianl solution
		// model aligns its overriddenVariables.
		Iterator it = getChild(SHARED_VARIABLES).getChildren("list").iterator();
		while(it.hasNext())
		{
			SharedVariableModel var = (SharedVariableModel)it.next();
			// Vector.remove(Object) removes only the first null, so one call undoes exactly one
			// protect call.
			var.getApplicationVariables().remove(null);
		}
		
	}

	/*
	 * @see com.ibm.eec.fef.core.models.AbstractModel#isTopLevelModel()
	 */
	public boolean isTopLevelModel()
	{
		return true;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.eec.fef.core.models.AbstractModel#registerEditorPageIds()
	 */
	protected void registerEditorPageIds()
	{
		registerEditorPageId(SolutionInformationModel.class, "com.ibm.jsdt.eclipse.editors.pages.General");
		registerEditorPageId(TranslationLanguagesModel.class, "com.ibm.jsdt.eclipse.editors.pages.General");
		registerEditorPageId(SharedVariablesModel.class, "com.ibm.jsdt.eclipse.editors.pages.Tasks");
		registerEditorPageId(TasksModel.class, "com.ibm.jsdt.eclipse.editors.pages.Tasks");
		registerEditorPageId(TargetGroupsModel.class, "com.ibm.jsdt.eclipse.editors.pages.Tasks");
		registerEditorPageId(SolutionModel.class, "com.ibm.jsdt.eclipse.editors.pages.Welcome");
	}
	
	/**
	 * Get a list of all deprecated entities that may be found in the XML file, but which
	 * should not be written back out upon save.
	 */
	public List getDeprecatedEntities()
	{
		return Arrays.asList(new String[]
			{
				"solution builderVersion",
				"solution debug",
				"tasks><installTask language",
				"tasks><installTask operatingSystem",
				"taskGroup><installTask language",
				"taskGroup><installTask operatingSystem",
				"applications><application alwaysShowDeploymentParameters",
				"application><deploymentPackagePrompt"
			}
		);
	}
	
	/**
	 * @see com.ibm.eec.fef.core.models.IModelCreator#createEmptyModel(org.eclipse.core.resources.IFile, org.eclipse.core.runtime.IProgressMonitor)
	 */
	public AbstractModel createEmptyModel(IFile file, IProgressMonitor monitor)
	{
		return new SolutionModel(file);
	}
	
	/**
	 * @see com.ibm.eec.fef.core.models.IModelCreator#getEntityResolver()
	 */
	public EntityResolver getEntityResolver()
	{
		return new DOMEntityResolver();
	}
	
	/**
	 * @see com.ibm.eec.fef.core.models.IModelCreator#shouldValidateSource()
	 */
	public boolean shouldValidateSource()
	{
		return true;
	}

	/**
	 * Returns a TreeSet of all operating systems on which any of the
	 * install tasks are targeted.
	 * 
	 * @return a TreeSet containing the names of all operating systems that can be targeted by the solution
	 */
	public Set<String> getSolutionOperatingSystems()
	{
		Set<String> solutionOperatingSystems = new TreeSet<String>();
		Vector<TaskInstallModel> installTasks = getInstallTasks();
		for(TaskInstallModel taskInstallModel : installTasks)
		{
			solutionOperatingSystems.addAll(taskInstallModel.getTargetableOperatingSystems());
		}

		return solutionOperatingSystems;
	}

	/*
	 * Transform the solution model to the given version, or restore it to its saved contents.
	 */
	public void transformSolutionModel(ITransformable.SatVersion satVersion, boolean restore)
	{
		try
		{
			// Restore writes back the text saved by the last transform. If none was saved it is
			// null, and the current DOM is written instead.
			if (restore == true)
			{
				restoreChildren(this);
				// Cleared before writing so the re-read model is validated again.
				isTransforming = false;
				//used the saved wrapper contents to restore the solution xml to how it was
				writeToFile(this.getFile(), wrapperContentsToTransform);
			}
			else
			{
				// Set before transforming so validation is skipped while the children change.
				isTransforming = true;
				// Snapshot taken before any child transforms, so restore can write the original
				// document back.
				wrapperContentsToTransform = DOMHandler.writeDOM((Document) getNode());
				transformChildren(this, satVersion);
				//write the solution model to the file
				writeToFile(this.getFile());
			}
		}
		catch (Exception e)
		{
			// Reset so validation resumes even after a failed transform or restore.
			isTransforming = false;
			MainPlugin.getDefault().logException(e, MainPlugin.getDefault().getPluginId());
		}
	}
	
	/*
	 * (non-javadoc)
	 * Recursively transform the children of this model.
	 */
	private void transformChildren(AbstractModel currentModel, ITransformable.SatVersion targetVersion)
	{
		//if the model is transformable, transform it
		if (currentModel instanceof ITransformable)
		{
			((ITransformable)currentModel).transform(targetVersion);
		}

		//recursively call this method on this model's children
		Vector<AbstractModel> children = currentModel.getChildren();
		// Pre-order: each model is transformed before its children.
		for (AbstractModel child : children)
		{
			transformChildren(child, targetVersion);
		}
	}
	
	/*
	 * (non-javadoc)
	 * Recursively restore the children of this model.
	 */
	private void restoreChildren(AbstractModel currentModel)
	{
		//if the model is ITransformable, restore it
		if (currentModel instanceof ITransformable)
		{
			((ITransformable)currentModel).restore();
		}
		
		//recursively call this method on this model's children
		Vector<AbstractModel> children = currentModel.getChildren();
		for (AbstractModel child : children)
		{
			restoreChildren(child);
		}
	}

	/*
	 * (non-javadoc)
	 * Write the xml represented by this model out to the file defined in this model.
	 */
	private void writeToFile(IFile solXML) throws IOException, CoreException
	{
		writeToFile(solXML, null);
	}
	
	/*
	 * (non-javadoc)
	 * Write out the string to disk.  If it is null, write the current XML as the contents.
	 */
	private void writeToFile(IFile solXML, String wrapperContents) throws IOException, CoreException
	{
		// An inactive model has no DOM, so nothing is written.
		if (isActive() == true)
		{
			if (wrapperContents == null)
			{
				wrapperContents = DOMHandler.writeDOM((Document) getNode());
			}
			
			//if the file doesn't exist, create it in the UTF-8 character set
			if (!solXML.isAccessible())
			{
				// Encoded as UTF-8 to match the charset set on the file below.
				solXML.create(new ByteArrayInputStream(wrapperContents.getBytes("UTF-8")), true,  //$NON-NLS-1$
						new NullProgressMonitor());
			}
			//otherwise simply write it out to disk
			else if (!MainPlugin.writeFile(solXML.getLocation().toFile(),
						wrapperContents, "UTF-8"))  //$NON-NLS-1$
			{
				// Thrown with the file location when writeFile reports failure, so the charset,
				// refresh and re-read steps are skipped.
				throw new IOException(solXML.getLocation().toString());
			}

			solXML.setCharset ("UTF-8", null); //$NON-NLS-1$

			//refresh the project so the workspace picks up the written file
			MainPlugin.refreshLocal(solXML.getProject(), IResource.DEPTH_INFINITE, new NullProgressMonitor());

			//basically re-read the file that was just saved into the workspace
			ModelRegistry.setNeedsReading(solXML);
			// Marking the file for reading first forces this call to reload the model from the
			// file just written.
			ModelRegistry.getPopulatedModel(solXML);
		}
	}
	
	/*
	 * Validation is skipped while the model is being transformed.
	 */
	public boolean shouldSkipValidation()
	{
		// True only between the start of a transform and a restore or a failure.
		return isTransforming;
	}
}
