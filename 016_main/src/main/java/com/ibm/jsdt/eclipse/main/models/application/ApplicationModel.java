package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.eec.fef.core.dom.DOMHandler;
import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.dom.PrinterHinter;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.IModelCreator;
import com.ibm.eec.fef.core.models.ModelRegistry;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.ITransformable;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.dom.DOMEntityResolver;
import com.ibm.jsdt.eclipse.main.models.common.LanguageBundleModel;
import com.ibm.jsdt.eclipse.main.models.common.LanguageBundlesModel;
import com.ibm.jsdt.eclipse.main.models.common.TranslationLanguagesModel;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.resources.IFile;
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
 * This is the model for the application xml.  It contains the definitions for the highest level
 * node restrictions for entities and attributes contained within the xml document.  These
 * maintained entities are defined as follows:
 * <ul>
 * <li>ApplicationInformation
 * <li>TranslationLanguages
 * <li>ExternalJars
 * <li>Prerequisites
 * <li>FileLists
 * <li>PreDeploymentChecker
 * <li>EntryProgram
 * <li>MainProgram
 * <li>ExitProgram
 * <li>Variables
 * <li>RequiredUserIds
 * </ul>
 */
public class ApplicationModel extends AbstractModel implements IModelCreator {
    private static final String copyright = "(C) Copyright IBM Corporation 2005, 2009.";

    public final static String APPLICATION_INFORMATION = "applicationInformation"; //$NON-NLS-1$

    public final static String TRANSLATION_LANGUAGES = "translationLanguages"; //$NON-NLS-1$

    public final static String EXTERNAL_JARS = "externalJars"; //$NON-NLS-1$

    public final static String FILE_LISTS = "fileLists"; //$NON-NLS-1$

    public final static String PROGRAMS = "programs"; //$NON-NLS-1$

    public final static String VARIABLES = "variables"; //$NON-NLS-1$

    public final static String REQUIRED_USER_IDS = "requiredUserIds"; //$NON-NLS-1$

    public final static String PREREQUISITES = "prerequisites"; //$NON-NLS-1$
    
    private boolean isTransforming = false;

    private String wrapperContentsToTransform;
    public ApplicationModel() {
        this(null);
    }

    /**
     * This is the constructor for <code>ApplicationModel</code>.  An
     * <code>AbstractModel</code> is added for each entity maintained for
     * <code>ApplicationModel</code>.
     */
    public ApplicationModel(IFile file) {
        super(file);

        AbstractModel model = new ApplicationInformationModel();
        addChild(APPLICATION_INFORMATION, model);

        model = new TranslationLanguagesModel(file);
        addChild(TRANSLATION_LANGUAGES, model);
        
        model = new ExternalJarsModel();
        model.setOptional(true);
        addChild(EXTERNAL_JARS, model);
        
        model = new PrerequisitesModel();
        model.setOptional(true);
        addChild(PREREQUISITES, model);

        model = new FileListsModel();
        model.setOptional(true);
        addChild(FILE_LISTS, model);

        model = new ProgramsModel();
        addChild(PROGRAMS, model);

        model = new VariablesModel();
        model.setOptional(true);
        addChild(VARIABLES, model);

        model = new RequiredUserIdsModel();
        model.setOptional(true);
        addChild(REQUIRED_USER_IDS, model);
    }

    /**
     * This method is used to validate the contents of this model aside from the validation
     * conducted by the children.  The parent makes sure the children are valid to build and
     * then further checks for the main program name information to exist and be valid.  It
     * returns <code>true</code> if the model is valid to build and <code>false</code> otherwise.
     */
    @Override
    public boolean isValidToBuild() {
        // Besides the children's own checks, a build also requires the main program's programName
        // to be free of warnings.
        if (super.isValidToBuild() && getChild(PROGRAMS).getChild("mainProgram").getChild("programName").isWarningFree()) { //$NON-NLS-1$ //$NON-NLS-2$
            return true;
        }
        return false;
    }

    /**
     * This method creates and populates the children of <code>ApplicationModel</code>.
     */
    protected void setupModel() {
        if (isActive()) {
            Assert.isTrue(getNode().getNodeType() == Node.DOCUMENT_NODE);
            Element document = ((Document) getNode()).getDocumentElement();
            getChild(APPLICATION_INFORMATION).setNodes(getParent(), document);
            getChild(TRANSLATION_LANGUAGES).setNodes(document, DOMHelper.getElement(document, TRANSLATION_LANGUAGES, true, true));
            getChild(EXTERNAL_JARS).setNodes(document, DOMHelper.getElement(document, EXTERNAL_JARS, true, false));
            getChild(PREREQUISITES).setNodes(document, DOMHelper.getElement(document, PREREQUISITES, true, false));
            getChild(FILE_LISTS).setNodes(document, DOMHelper.getElement(document, FILE_LISTS, true, false));
            // APPLICATION_INFORMATION must be bound before this point, because its setupModel is
            // what captures oldInstallTime. PROGRAMS must also be bound first, so that the program
            // list read below is populated.
            getChild(PROGRAMS).setNodes(getParent(), document);
            
            Vector programs = getChild(PROGRAMS).getChildren("list"); //$NON-NLS-1$
            
            // transform the installation times using the value derived from the old application install time (if any)
            Integer oldInstallTime = ((ApplicationInformationModel) getChild(APPLICATION_INFORMATION)).getOldInstallTime();
            // The old application-wide install time is split among attached programs in proportion
            // to their timeouts, rounding each share up. For example, an old time of 15 with
            // timeouts 10 and 20 (total 30) gives 5 and 10. An old time of 10 with three timeouts
            // of 1 gives ceil(3.33) = 4 each, so the shares can add up to more than the old time.
            if (oldInstallTime != null) {
            	Map<Node,Integer> timeoutsForInstallTimeNode = new HashMap<Node, Integer>();
            	float totalTimeout = 0;
                for (int i = 0; i < programs.size(); i++) {
                    ProgramModel program = (ProgramModel) programs.elementAt(i);
                    if (program.isAttached()) {
                    	Integer myTimeout = new Integer(program.getChild("timeout").getValue().toString()); //$NON-NLS-1$
                    	program.getChild("installTime").attachNode(); 	// ensures programs installTime node != null //$NON-NLS-1$
                    														// so mapping to install time will work.
                    	Node installTimeNode = program.getChild("installTime").getNode(); //$NON-NLS-1$
                        
                    	timeoutsForInstallTimeNode.put(installTimeNode, myTimeout);
                        totalTimeout += myTimeout.intValue();
                    }
                }
                for (Map.Entry<Node, Integer> entry : timeoutsForInstallTimeNode.entrySet()) {
                	Node installTimeNode = entry.getKey();
                	// The timeout is held as a float so that myTimeout / totalTimeout is a
                	// fractional share rather than integer division.
                	float myTimeout = entry.getValue().intValue();
                	// now set install time nodevalue in a way that will re-sync model with changes.
                	installTimeNode.setNodeValue(Integer.toString((int) Math.ceil(oldInstallTime.intValue() * (myTimeout / totalTimeout))));
                }
                ((ApplicationInformationModel)getChild(APPLICATION_INFORMATION)).setOldInstallTime(null);
            }
            
            getChild(VARIABLES).setNodes(document, DOMHelper.getElement(document, VARIABLES, true, false));
            getChild(REQUIRED_USER_IDS).setNodes(document, DOMHelper.getElement(document, REQUIRED_USER_IDS, true, false));
        } else {
            getChild(APPLICATION_INFORMATION).setNodes(null, null);
            getChild(TRANSLATION_LANGUAGES).setNodes(null, null);
            getChild(EXTERNAL_JARS).setNodes(null, null);
            getChild(PREREQUISITES).setNodes(null, null);
            getChild(FILE_LISTS).setNodes(null, null);
            getChild(PROGRAMS).setNodes(null, null);
            getChild(VARIABLES).setNodes(null, null);
            getChild(REQUIRED_USER_IDS).setNodes(null, null);
        }
    }

    /**
     * This method creates an <code>ApplicationModel</code> with the specified values.
     * @param id
     * @param name
     * @param version
     * @param installTime
     * @param language
     * @param operatingSystems
     * @return newly created <code>ApplicationModel</code>
     */
    public static ApplicationModel createApplicationModel(String id, String name, String version, String installTime, Object language, Collection operatingSystems) {
        ApplicationModel application = new ApplicationModel();
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element root = (Element) doc.appendChild(doc.createElement("iru:application")); //$NON-NLS-1$
            root.setAttribute("xmlns:iru", "http://www.ibm.com/xmlns/prod/iru/application"); //$NON-NLS-1$ //$NON-NLS-2$
            root.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance"); //$NON-NLS-1$ //$NON-NLS-2$
            root.setAttribute("xsi:schemaLocation", "http://www.ibm.com/xmlns/prod/iru/application IRU_application.xsd"); //$NON-NLS-1$ //$NON-NLS-2$
            application.setNodes(null, doc);

            // The applicationInformation node must be attached before its children's values are
            // set, so that they have a parent element to write into.
            application.getChild(APPLICATION_INFORMATION).attachNode();
            application.getChild(APPLICATION_INFORMATION).getChild(ApplicationInformationModel.ID).setValue(id);
            application.getChild(APPLICATION_INFORMATION).getChild(ApplicationInformationModel.NAME).setValue(name);
            application.getChild(APPLICATION_INFORMATION).getChild(ApplicationInformationModel.VERSION).setValue(version);
            application.getChild(PROGRAMS).getChild("mainProgram").getChild("installTime").setValue(installTime); //$NON-NLS-1$ //$NON-NLS-2$
            // A String language is looked up in ConstantStrings.LANGUAGES, and an Integer is used
            // directly as an index. An unknown string, a null, or an out-of-range index makes the
            // elementAt call below throw. The exception is logged, and the partly populated model
            // is still returned.
            int languageIndex = -1;
            String languageString = null;
            if (language instanceof String) {
                languageString = (String) language;
                languageIndex = Arrays.asList(ConstantStrings.LANGUAGES).indexOf(languageString);
            } else
            if (language instanceof Integer) {
                languageIndex = ((Integer) language).intValue();
                languageString = ConstantStrings.LANGUAGES[languageIndex];
            }
            // The operatingSystems element is attached first so that updateOperatingSystems has a
            // node under which to attach the selected entries.
            application.getChild(APPLICATION_INFORMATION).getChild(ApplicationInformationModel.OPERATING_SYSTEMS).attachNode();
            application.updateOperatingSystems(operatingSystems);
            application.getChild(TRANSLATION_LANGUAGES).attachNode();
            application.getChild(TRANSLATION_LANGUAGES).getChild("default").setValue(languageString); //$NON-NLS-1$
            Vector languages = application.getChild(TRANSLATION_LANGUAGES).getChild("languages").getChildren("list"); //$NON-NLS-1$ //$NON-NLS-2$
            ((AbstractModel) languages.elementAt(languageIndex)).attachNode();
        } catch (Exception e) {
            MainPlugin.getDefault();
            MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
        }
        return application;
    }

    /**
     * This method updates the operating systems to be consistent with the passed
     * in collection elements.  Each operating system model previously in the collection
     * is attached or detached according to membership in the passed in list.
     * @param operatingSystems
     */
    public void updateOperatingSystems(Collection operatingSystems) {
        List<String> allOperatingSystems = ConstantStrings.getSortedOsSchemaNames();
        Vector<AbstractModel> operatingSystemModels = getChild(APPLICATION_INFORMATION).getChild(ApplicationInformationModel.OPERATING_SYSTEMS).getChildren("list"); //$NON-NLS-1$
        Set<AbstractModel> selectedOperatingSystems = new HashSet<AbstractModel>();
        for (Object os : operatingSystems) {
            if (os != null) {
                if (os instanceof String) {
                    // Names are mapped by their position in
                    // ConstantStrings.getSortedOsSchemaNames(). This relies on the operating
                    // system models being listed in that same order. Unknown names give -1 and are
                    // ignored, as are nulls and out-of-range indexes.
                    os = allOperatingSystems.indexOf(os);
                }
                if (os instanceof Integer) {
                    int index = ((Integer) os).intValue();
                    if ((index >= 0) && (index < operatingSystemModels.size())) {
                        selectedOperatingSystems.add(operatingSystemModels.get(index));
                    }
                }
            }
        }
        // Every model not selected is detached, so an empty collection removes all operating
        // systems. Duplicates in the input collapse in the set.
        for (AbstractModel os: operatingSystemModels) {
            if (selectedOperatingSystems.contains(os)) {
                os.attachNode();
            } else {
                os.detachNode();
            }
        }
    }

    public void writeToFile(IFile appXML) throws IOException, CoreException {
    	writeToFile(appXML, true, null);
    }

    public void writeToFile(IFile appXML, boolean writeTranslatedContents, String wrapperContents) throws IOException, CoreException {
        if (isActive()) {
            // A null wrapperContents means the current DOM is serialized. Restoring after a
            // transform passes in the snapshot taken before that transform instead.
            if (wrapperContents == null) {
                wrapperContents = DOMHandler.writeDOM((Document) getNode());
            }
             
            // write out any translated files
            if (writeTranslatedContents) {
                // When the file already exists, the default language bundle's current contents are
                // reused. Otherwise null is passed, and the translation document is built from the
                // id and the default language.
                String translatedContents = null;
                if (appXML != null && appXML.isAccessible()) {
                    LanguageBundlesModel languages = LanguageBundlesModel.getTranslatedModel(appXML);
                    if (languages != null) {
                        LanguageBundleModel defaultLanguage = languages.getDefaultBundle();
                        if (defaultLanguage != null && defaultLanguage.isActive()) {
                            translatedContents = DOMHandler.writeDOM((Document) defaultLanguage.getNode());
                        }
                    }
                }
                LanguageBundlesModel.createTranslationDocument(translatedContents, getID(), getChild(TRANSLATION_LANGUAGES).getChild("default").getValue().toString(), appXML); //$NON-NLS-1$
            }

            // A file not yet in the workspace is created through the resource API. An existing
            // file is written directly to its filesystem location, and a failed write is reported
            // as an IOException naming that location.
            if (!appXML.isAccessible()) {
                appXML.create(new ByteArrayInputStream(wrapperContents.getBytes("UTF-8")), true, new NullProgressMonitor()); //$NON-NLS-1$
            } else
            if (!MainPlugin.writeFile(appXML.getLocation().toFile(), wrapperContents, "UTF-8")){ //$NON-NLS-1$
                throw (new IOException(appXML.getLocation().toString()));
            }
            appXML.setCharset("UTF-8", null); //$NON-NLS-1$
            MainPlugin.refreshLocal(appXML.getProject(), IResource.DEPTH_INFINITE, new NullProgressMonitor());
            // Marking the model as needing a read and then fetching it makes the registry re-parse
            // the file that was just written.
            ModelRegistry.setNeedsReading(appXML);
            ModelRegistry.getPopulatedModel(appXML);
        }
    }

    public PrinterHinter getPrinterHinter() {
        // elementOrder controls the output order of the elements
        PrinterHinter hinter = new PrinterHinter();
        // The order in elementOrder governs the order in which top-level elements are written,
        // with two extra blank lines between them.
        hinter.additionalLinesBetweenElements = 2;
        hinter.elementOrder = new Vector<String>();
        hinter.elementOrder.add("applicationInformation"); //$NON-NLS-1$
        hinter.elementOrder.add("translationLanguages"); //$NON-NLS-1$
        hinter.elementOrder.add("externalJars"); //$NON-NLS-1$
        hinter.elementOrder.add("prerequisites"); //$NON-NLS-1$
        hinter.elementOrder.add("fileLists"); //$NON-NLS-1$
        hinter.elementOrder.add("preDeploymentChecker"); //$NON-NLS-1$
        hinter.elementOrder.add("entryProgram"); //$NON-NLS-1$
        hinter.elementOrder.add("mainProgram"); //$NON-NLS-1$
        hinter.elementOrder.add("exitProgram"); //$NON-NLS-1$
        hinter.elementOrder.add("variables"); //$NON-NLS-1$
        hinter.elementOrder.add("requiredUserIds"); //$NON-NLS-1$
        return hinter;
    }

    public Vector getPackageLanguages() {
        Vector languages = new Vector();
        languages.add(""); //$NON-NLS-1$
        return languages;
    }

    public String getID() {
        return getChild(APPLICATION_INFORMATION).getChild(ApplicationInformationModel.ID).getValue().toString();
    }

    public SortedSet<String> getOperatingSystems() {
        SortedSet<String> operatingSystems = new TreeSet<String>();
        Vector operatingSystemModels = getChild(APPLICATION_INFORMATION).getChild(ApplicationInformationModel.OPERATING_SYSTEMS).getChildren("list"); //$NON-NLS-1$
        for (int i = 0; i < operatingSystemModels.size(); i++) {
            OperatingSystemModel model = (OperatingSystemModel) operatingSystemModels.elementAt(i);
            if (model.isAttached()) {
                operatingSystems.add(model.getValue().toString());
            }
        }
        return operatingSystems;
    }

    public boolean hasDeploymentPackages() {
    	boolean hasDeploymentPackages = false;
    	// for each file packages element, check content of children
    	Iterator distributions = getChild(FILE_LISTS).getChildren("list").iterator(); //$NON-NLS-1$
    	// This stops at the first file list that has at least one file. Distributions with no file
    	// lists, or an empty FILE_LISTS, give false.
    	while (!hasDeploymentPackages && distributions.hasNext()) {
    		DistributionModel distribution = (DistributionModel) distributions.next();
    		Iterator fileLists = distribution.getChildren("list").iterator(); //$NON-NLS-1$
    		while (!hasDeploymentPackages && fileLists.hasNext()) { 
    			FileListModel fileList = (FileListModel) fileLists.next();
    			hasDeploymentPackages = ! fileList.getChild("files").getChildren("list").isEmpty(); //$NON-NLS-1$ //$NON-NLS-2$
    		}
    	}
    	return hasDeploymentPackages;
    }
    
    public boolean hasUserPrograms() {
        return true;
    }

    public boolean isTopLevelModel() {
        return true;
    }

    protected void registerEditorPageIds() {
        registerEditorPageId(ExternalJarsModel.class, "com.ibm.jsdt.eclipse.editors.pages.Files"); //$NON-NLS-1$
        registerEditorPageId(FileListsModel.class, "com.ibm.jsdt.eclipse.editors.pages.Files"); //$NON-NLS-1$
        registerEditorPageId(ApplicationInformationModel.class, "com.ibm.jsdt.eclipse.editors.pages.General"); //$NON-NLS-1$
        registerEditorPageId(TranslationLanguagesModel.class, "com.ibm.jsdt.eclipse.editors.pages.General"); //$NON-NLS-1$
        registerEditorPageId(ProgramsModel.class, "com.ibm.jsdt.eclipse.editors.pages.Programs"); //$NON-NLS-1$
        registerEditorPageId(VariablesModel.class, "com.ibm.jsdt.eclipse.editors.pages.Variables"); //$NON-NLS-1$
        registerEditorPageId(ApplicationModel.class, "com.ibm.jsdt.eclipse.editors.pages.Welcome"); //$NON-NLS-1$
    }

    /**
     * This method defines the deprecated entities for this model.  These entities may be contained 
     * in an older format iru document but are no longer supported in the current schema.
     */
    public List getDeprecatedEntities() {
        return Arrays.asList(new String[] { "application builderVersion", //$NON-NLS-1$
                                             "application debug", //$NON-NLS-1$
                                             "application responseFileTemplate", //$NON-NLS-1$
                                             "application><applicationInformation installSize", //$NON-NLS-1$
                                             "application><fileSets", //$NON-NLS-1$
                                             "fileSets><deploymentPackagePrompt", //$NON-NLS-1$
                                             "fileSets><helpText", //$NON-NLS-1$
                                             "fileSets><fileSet", //$NON-NLS-1$
                                             "operatingSystems><operatingSystem>SunOS", //$NON-NLS-1$
                                             "operatingSystems><operatingSystem>HP-UX", //$NON-NLS-1$
                                             "fileLists><fileList softwareImageRoot", //$NON-NLS-1$
                                             "fileLists><fileList [userPrograms]", //$NON-NLS-1$
                                             "fileLists><fileList includeAllFilesInSoftwareImageRoot", //$NON-NLS-1$
                                             "preDeploymentChecker responseFile", //$NON-NLS-1$
                                             "entryProgram responseFile", //$NON-NLS-1$
                                             "mainProgram responseFile", //$NON-NLS-1$
                                             "exitProgram responseFile" } //$NON-NLS-1$
        );
    }

    public AbstractModel createEmptyModel(IFile file, IProgressMonitor monitor) {
        return new ApplicationModel(file);
    }

    public EntityResolver getEntityResolver() {
        return new DOMEntityResolver();
    }

    public boolean shouldValidateSource()
    {
        return true;
    }
    /**
     * Transforms the application model to the specified <code>Version</code>.
     *
     * @param satVersion The version to transform the application XML to.
     * @param restore True if the application XML should be restored, false
     *        if it should be transformed.
     */
    public void transformApplicationModel(
            final ITransformable.SatVersion satVersion,
            final boolean restore) {
        try {
            // Transform or restore each child.
            if (restore) {
                // Children are restored before the flag is cleared and the saved snapshot is
                // written. Translations are not rewritten on restore.
                restoreChildren(this);
                isTransforming = false;
                writeToFile(getFile(), false, wrapperContentsToTransform);
            } else {
                // The flag is set before any child is transformed, so shouldSkipValidation reports
                // true while the model is in its transformed state. The DOM is snapshotted before
                // transforming so that restore can write back the untransformed text.
                isTransforming = true;
                wrapperContentsToTransform = DOMHandler.writeDOM((Document) getNode());
                transformChildren(this, satVersion);
                writeToFile(getFile());
            }
        } catch (Exception e) {
            // After any failure the flag is cleared, so validation resumes even if the model is
            // left part-way through a transform.
            isTransforming = false;
            MainPlugin.getDefault();
            MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
        }
    }

    /**
     * Transforms the specified parent <code>AbstractModel</code> and all of its
     * children to the specified <code>Version</code>.
     *
     * @param currentModel The parent model whose children should be
     *        transformed.
     * @param targetVersion The version to transform the model to.
     */
    @SuppressWarnings("unchecked")
	private void transformChildren(
            final AbstractModel currentModel,
            final ITransformable.SatVersion targetVersion) {
        // If this is a transformable class, transform it.
        if (currentModel instanceof ITransformable) {
            ((ITransformable) currentModel).transform(targetVersion);
        }

        // Transform all children, if any.
        Vector<AbstractModel> children = currentModel.getChildren();
        // The tree is walked depth-first, and each parent is transformed before its children.
        for (AbstractModel child : children) {
            transformChildren(child, targetVersion);
        }
    }

    /**
     * Restores any transformations made to all of the specified parent
     * <code>AbstractModel</code> and all of its children.
     *
     * @param currentModel The parent whose children should be restored.
     */
    @SuppressWarnings("unchecked")
    private void restoreChildren(final AbstractModel currentModel) {
        // If this is a transformable class, restore it.
        if (currentModel instanceof ITransformable) {
            ((ITransformable) currentModel).restore();
        }
        // Restore all children, if any.
        Vector<AbstractModel> children = currentModel.getChildren();
        // Restoration follows the same walk as transformChildren, with each parent restored before
        // its children.
        for (AbstractModel child : children) {
            restoreChildren(child);
        }
    }

    /**
     * This is true only between a successful transform and its restore, or until a failure clears
     * it.
     */
    public boolean shouldSkipValidation() {
    	return isTransforming; 
    }
}
