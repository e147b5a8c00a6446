/*
 * Builds a deployable suite out of product models, task models, locales and operating-system types
 * that are collected into this factory's fields, and writes the result to a serialized file.
 * generate drives the whole run: it fills one lazily created Suite with variables, locales,
 * operating systems and products, hands it to the configuration manager, and then builds one
 * serialized group and one deployable task for each task model in list order. Shared and fixed
 * variable values are checked on the way, and any failure is reported through MessageDisplayer.
 * The configuration and deployer managers are reached through the MainManager singleton, so their
 * state is shared with the rest of the program.
 */
package com.ibm.jsdt.factory.suite;

import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.deployer.Deployable;
import com.ibm.jsdt.deployer.DeployerManager;
import com.ibm.jsdt.factory.base.Factory;
import com.ibm.jsdt.factory.base.LocaleTagMap;
import com.ibm.jsdt.main.ConfigurationManager;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.osaccess.OSAccess;
import com.ibm.jsdt.osaccess.OSDescription;
import com.ibm.jsdt.productdef.BooleanVariableModel;
import com.ibm.jsdt.productdef.ProductModel;
import com.ibm.jsdt.productdef.SharedVariableModel;
import com.ibm.jsdt.productdef.Suite;
import com.ibm.jsdt.productdef.SuiteDescription;
import com.ibm.jsdt.productdef.TargetGroup;
import com.ibm.jsdt.productdef.VariableLinkage;
import com.ibm.jsdt.productdef.VariableModel;
import com.ibm.jsdt.splitpane.SerializedGroup;
import com.ibm.jsdt.splitpane.SerializedMachine;
import com.ibm.jsdt.task.InstallTask;
import com.ibm.jsdt.task.ManualTask;

import java.io.FileNotFoundException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Vector;

/**
 * Callers fill the protected collections and flags through the setters and lazy getters below
 * before calling generate, which only reads them.
 */
public class SuiteFactory extends Factory {

    private static final String copyright = "(C) Copyright Sample Works 2001, 2005. "; //$NON-NLS-1$

    /**
     * Folder name that formatGraphicName puts in front of graphic file names.
     */
    private static final String GRAPHICS = "graphics"; //$NON-NLS-1$

    private String version;

    /**
     * Stored and returned by the overture accessors; nothing else in this class reads it.
     */
    private String overture = null;

    /**
     * Holds distinct Locale objects in the order they were first added by addLocaleToFactory;
     * addLocales copies them into the suite.
     */
    private java.util.Vector installLocales = null;

    /**
     * Read only when the suite description is first built, so it must be set before the first call
     * to getMySuite.
     */
    private boolean SBSSuite = false;

    private Suite mySuite;

    /**
     * Product models keyed by application file name; makeGroupFromInstallTaskModel looks them up
     * with ApplicationConfigurationModel.getAppFileName.
     */
    private java.util.Hashtable productModelTable;

    private boolean isPPASolution = false;

    /**
     * Fallback application configuration models, keyed by application file name, used when a
     * task's own configuration model has an empty variable table.
     */
    private java.util.Hashtable defaultApplicationConfigurationModelTable;

    /**
     * Key and value pairs copied into the configuration manager's properties during generate; keys
     * are cast to String there.
     */
    private java.util.Hashtable environmentSettingsTable;

    /**
     * Each entry is an InstallTaskModel or else is cast to ManualTaskModel; its position from 1
     * becomes the group name and the task name.
     */
    private java.util.List taskModelList;

    /**
     * Always a Vector, because the getter creates a Vector and the field is assigned nowhere else
     * in this class; doDeployerConfiguration relies on this when it casts the list to Vector.
     */
    private java.util.List deployableList;

    private boolean shouldStamp = false;

    /**
     * TaskGroupEgg objects that are hatched after the deployables are registered with the deployer
     * manager.
     */
    private java.util.List taskGroupEggList;

    /**
     * When true, every install task gets a localhost machine and a localhost target, whatever its
     * own setting.
     */
    private boolean localhostOnly;

    private boolean disableIndividualTaskDeployment;

    private String startupCheckpointClass;

    /**
     * Created lazily by getTaskIds; nothing else in this class adds to it.
     */
    private java.util.ArrayList taskIds;

    /**
     * This package name defines an area of the Java namespace that would be searched to locate
     * the Java-based Resource Bundle that holds the language-specific messages for the suite.
     */
    public static final String PACKAGE = "com.ibm.suites"; //$NON-NLS-1$

    // The suite is created lazily on first access
    protected Suite getMySuite() {
        if (mySuite == null) {
            // The description reads the bundle name and the SBS flag only here, so later changes
            // to either are not seen by this suite.
            mySuite = new Suite(getSuiteDescription());
        }
        return mySuite;
    }

    public static String formatGraphicName(String fileName) {
        // Passes the graphics folder with a trailing slash as the second argument to the inherited
        // formatFileName.
        return formatFileName(fileName, GRAPHICS + "/"); //$NON-NLS-1$
    }

    private SuiteDescription getSuiteDescription() {
        SuiteDescription description = new SuiteDescription(getBundleName());

        description.setSBSSuite(isSBSSuite());

        return description;
    }

    /**
     * Despite the name, this only removes entries: each OS in the suite whose type is missing from
     * the factory's OS list is removed, matched by a new description built from a null first
     * argument and that type.
     */
    private void addOperatingSystems(Suite theMySuite) {
        TraceLogger.getInstance().trace(new Object[] { theMySuite });
        Iterator iterator = theMySuite.getSortedOss().iterator();

        while (iterator.hasNext()) {
            OSDescription osDescription = (OSDescription) iterator.next();
            // Maps the OS name to the same type strings that addOperatingSystemToFactory stores in
            // getOS, so the indexOf lookup below compares like with like.
            String operatingSystem = OSAccess.getOSType(osDescription.getName());
            if (getOS().indexOf(operatingSystem) == -1)
                theMySuite.removeOs(new OSDescription(null, operatingSystem));
        }
    }

    /**
     * Adds every product model in the table, in the table's enumeration order.
     */
    private void addProducts(Suite theMySuite) {
        TraceLogger.getInstance().trace(new Object[] { theMySuite });

        java.util.Enumeration enumeration = getProductModelTable().elements();
        ProductModel productModel = null;
        while (enumeration.hasMoreElements()) {
            productModel = (ProductModel) enumeration.nextElement();
            addProductModel(productModel);
        }
    }

    private void addProductModel(ProductModel productModel) {
        TraceLogger.getInstance().trace(new Object[] { productModel });

        // Set the suite resource bundle name
        productModel.setSuiteRbName(getBundleName());
        // Propagate the suite's license to the product
        productModel.getDescription().setLicense(getMySuite().getSuiteDescription().getLicense());
        try {
            getMySuite().addProduct(productModel);
        } catch (Exception exception) {
            String productID = productModel.getDescription().toString();
            JSDTMessage message = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "logMessage50", "SuiteFactory", 1, new String[] { productID }); //$NON-NLS-1$  //$NON-NLS-2$
            message.setDetails(exception);
            message.setExitFlag(true);
            MessageDisplayer.displayMessage(message);
        }
    }

    /**
     * Adds the install locales in the order they were collected; the list is already free of
     * duplicates.
     */
    private void addLocales(Suite theSuite) {

        java.util.Enumeration enumeration = getInstallLocales().elements();
        while (enumeration.hasMoreElements()) {
            theSuite.addLocale((Locale) enumeration.nextElement());
        }
    }

    /**
     * Suite solution Serialized File Name
     */
    public String serializedFileName() {
        // The serialized path is put directly in front of the id, so it must end with its own
        // separator; for example a path "out/" and id "S1" give "out/S1.ser".
        StringBuffer fileNameBuffer = new StringBuffer();
        fileNameBuffer.append(getSerializedFilePath());
        fileNameBuffer.append(getSuiteId());
        fileNameBuffer.append(".ser"); //$NON-NLS-1$

        return fileNameBuffer.toString();
    }

    /**
     * Converts itself into a sub-classable Object representing the suite being generated
     */
    public void generate() {
        TraceLogger.getInstance().trace();
        /* start worker threads */
        startWorkers();

        /* Create the new suite and add it to the configuration manager */
        addVariables(getMySuite());
        addLocales(getMySuite());
        addOperatingSystems(getMySuite());
        addProducts(getMySuite());

        // set up a new configuration
        getConfigurationManager().setSuite(getMySuite());
        getConfigurationManager().setupNewConfiguration();
        /* the following code is used to process Environment Settings. */
        if (!getEnvironmentSettingsTable().isEmpty()) {
            // Each environment setting becomes a configuration property; a key that is not a
            // String would throw a ClassCastException here.
            java.util.Enumeration enumeration = getEnvironmentSettingsTable().keys();
            while (enumeration.hasMoreElements()) {
                Object key = enumeration.nextElement();
                getConfigurationManager().setProperty((String) key, getEnvironmentSettingsTable().get(key));
            }
        }
        // Group configuration runs before deployer configuration; both number tasks from 1 over
        // the same list, so group "3" and task "3" refer to the same task model.
        doGroupConfiguration();
        doDeployerConfiguration();

        // Runs after the product groups are built, because only then do shared variables know
        // whether some product can edit them.
        doSharedVariableValidation();

        // This write comes after the one in doDeployerConfiguration to the same file, so the file
        // ends up holding this final write.
        serialize(getMySuite(), serializedFile());
        MessageDisplayer.displayMessage(MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "logMessage18", "SuiteFactory", 0, new String[] { getId() })); //$NON-NLS-1$  //$NON-NLS-2$
    }

    /**
     * A null suite is reported and nothing is written; a null file skips the write and its success
     * message without any report.
     */
    public void serialize(Suite theMySuite, java.io.File fileToSave) {
        TraceLogger.getInstance().trace(new Object[] { theMySuite, fileToSave });
        String xml = getSuiteId();

        if (theMySuite == null) {
            MessageDisplayer.displayMessage(MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "logMessage9", "SuiteFactory", 0, new String[] { xml })); //$NON-NLS-1$  //$NON-NLS-2$
            return;
        }

        try {
            if (fileToSave != null) {
                // These flags are copied onto the suite just before writing, so changing them
                // after generate has no effect on the file.
                theMySuite.setLocalhostOnly(isLocalhostOnly());
                theMySuite.setDisableIndividualTaskDeployment(shouldDisableIndividualTaskDeployment());
                theMySuite.setStartupCheckpointClass(startupCheckpointClass);
                theMySuite.stamp(shouldStamp());
                theMySuite.setPPASolution(isPPASolution());
                theMySuite.serialize(fileToSave);
                MessageDisplayer.displayMessage(MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "logMessage147", "SuiteFactory", 0, new String[] { getXmlFilename(), fileToSave.getPath() })); //$NON-NLS-1$  //$NON-NLS-2$ 
            }
        } catch (FileNotFoundException e) {
            JSDTMessage errorMessage = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "logMessage49", "SuiteFactory", 1, new String[] { fileToSave.getPath() }); //$NON-NLS-1$  //$NON-NLS-2$
            errorMessage.setDetails(e);
            errorMessage.setExitFlag(true);
            MessageDisplayer.displayMessage(errorMessage);
        } catch (Exception e) {
            e.printStackTrace();
            JSDTMessage errorMessage = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "logMessage9", "SuiteFactory", 5, new String[] { getXmlFilename(), fileToSave.getPath() }); //$NON-NLS-1$  //$NON-NLS-2$
            errorMessage.setDetails(e);
            MessageDisplayer.displayMessage(errorMessage);
        }
    }

    /**
     * Builds one SerializedGroup for each task model, in list order, and passes them all to the
     * configuration manager in one call before the configurations table is saved.
     */
    private void doGroupConfiguration() {
        TraceLogger.getInstance().trace();
        Vector groupModels = new Vector();
        int i = 1;
        // The counter moves for every task model of either kind, so group names stay in step with
        // list positions, for example "1", "2", "3" for three tasks.
        for (java.util.Iterator iterator = getTaskModelList().iterator(); iterator.hasNext(); i++) {
            Object taskModel = iterator.next();
            if (taskModel instanceof InstallTaskModel) {
                InstallTaskModel task = (InstallTaskModel) taskModel;
                SerializedGroup group = makeGroupFromInstallTaskModel(task);
                // Need to set the name of the group.
                group.setGroupName(new Integer(i).toString());
                // The optional and selected flags are only ever set to true here, never cleared,
                // so a group keeps whatever default SerializedGroup starts with when the task flag
                // is false.
                if (task.isTaskOptional())
                    group.setTaskOptional(true);

                if (task.isTaskSelected())
                    group.setTaskSelected(true);

                // Localhost uses the same string as both host name and machine name;
                // doDeployerConfiguration registers the same name as a target for the matching
                // task.
                if (task.isLocalHostAdded() || isLocalhostOnly()) {

                    // Add local host to this task group
                    SerializedMachine serializedMachine = new SerializedMachine();
                    serializedMachine.setHostName("localhost"); //$NON-NLS-1$
                    serializedMachine.setMachineName("localhost"); //$NON-NLS-1$
                    group.getMachines().addElement(serializedMachine);

                }

                groupModels.addElement(group);
            } else {
                // Any task model that is not an install task is cast here, so a list entry of some
                // other type would fail with a ClassCastException.
                ManualTaskModel manTask = (ManualTaskModel) taskModel;
                SerializedGroup group = new SerializedGroup();
                group.setGroupName(new Integer(i).toString());

                if (manTask.isTaskOptional())
                    group.setTaskOptional(true);

                if (manTask.isTaskSelected())
                    group.setTaskSelected(true);

                groupModels.addElement(group);
            }
        }
        getConfigurationManager().addSerializedGroups(groupModels);
        getConfigurationManager().saveConfigurationsTable();
    }

    /**
     * Creates the deployable tasks, registers them, hatches the task group eggs, builds the wizard
     * selection list and writes the configured suite again.
     */
    private void doDeployerConfiguration() {
        TraceLogger.getInstance().trace();

        int i = 1;
        for (java.util.Iterator iterator = getTaskModelList().iterator(); iterator.hasNext(); i++) {
            // first create the Deployables that represent the model objects
            Object taskModel = iterator.next();
            if (taskModel instanceof InstallTaskModel) {
                InstallTaskModel task = (InstallTaskModel) taskModel;

                // The task name is the same counter string used as the group name in
                // doGroupConfiguration.
                InstallTask installTask = new InstallTask(MainManager.getMainManager().getTaskManager(), new Integer(i).toString());
                // Every install task points at the same serialized file that generate writes.
                installTask.setSolutionFileName(serializedFileName());
                installTask.setCanHaveAtMostOneTarget(task.canHaveAtMostOneTarget());
                installTask.setTaskId(task.getTaskId());
                if (task.isLocalHostAdded() || isLocalhostOnly())
                    installTask.getTargetHostRegistry().register("localhost"); //$NON-NLS-1$

                getDeployableList().add(installTask);
            } else {
                ManualTask manTask = new ManualTask(MainManager.getMainManager().getTaskManager(), new Integer(i).toString());
                manTask.setTaskId(((ManualTaskModel) taskModel).getTaskId());
                getDeployableList().add(manTask);
            }
        }

        // now add deployable list to the deployer manager
        getDeployerManager().addSerializableDeployables((java.util.Vector) getDeployableList());

        // now go through and eggify the tasks that are to be hatched
        List parents = new java.util.Vector();
        for (java.util.Iterator iterator = getTaskGroupEggList().iterator(); iterator.hasNext();) {
            TaskGroupEgg egg = (TaskGroupEgg) iterator.next();
            // Hatching comes after the deployables are registered and before the parent check
            // below, so the check sees whatever parent groups hatching assigned.
            egg.hatchTaskGroup();
        }

        // Find out which deployables are part of groups or not, then get the base Deployables for the groups
        for (java.util.Iterator iterator = getDeployableList().iterator(); iterator.hasNext();) {
            Deployable deployable = (com.ibm.jsdt.deployer.Deployable) iterator.next();
            if (deployable.getParentTaskGroup() != null) {
                // A task group is added only the first time one of its members is met; a
                // deployable without a parent group is added as itself.
                if (!parents.contains(deployable.getParentTaskGroup()))
                    parents.add(deployable.getParentTaskGroup());
            } else {
                parents.add(deployable);
            }
        }

        getDeployerManager().getDeployerModel().setWizardSelectionList(parents);

        getDeployerManager().getDeployerModel().setRBName(getBundleName());

        /* now serialize the configured suite again */
        try {
            // Writes the suite held by the configuration manager, with a second argument of true
            // that the first write in serialize does not pass.
            getConfigurationManager().getSuite().serialize(serializedFile(), true);
        } catch (Exception ex) {
            // A failed write is only reported, without the exit flag, and the deployer model is
            // still saved afterwards.
            JSDTMessage msg = MessageManager.getPopulatedJMO("logMessage2", "SuiteFactory", 0); //$NON-NLS-1$ //$NON-NLS-2$
            msg.setDetails(ex);
            MessageDisplayer.displayMessage(msg);
        }

        getConfigurationManager().saveDeployerModel();
    }

    /**
     * Builds a group holding one product model for each application configuration in the task,
     * together with the task's locale, OS and OS access.
     */
    protected SerializedGroup makeGroupFromInstallTaskModel(InstallTaskModel task) {
        TraceLogger.getInstance().trace(new Object[] { task });
        SerializedGroup group = new SerializedGroup();
        Iterator appIter = task.getApplicationConfigurationModelList().iterator();

        while (appIter.hasNext()) {
            ApplicationConfigurationModel appModel = (ApplicationConfigurationModel) appIter.next();
            ProductModel model = (ProductModel) getProductModelTable().get(appModel.getAppFileName());
            // Each application works on the object that clone returns, so the per-task settings
            // below go to that copy rather than to the model held in the table.
            model = (ProductModel) model.clone();
            model.setAlwaysShowDeploymentParameters(appModel.alwaysShowDeploymentParameters());
            model.setShouldStopSolutionDeploymentOnFail(appModel.shouldStopDeploymentOnFailure());

            // The display task number is stored on the product, tying it to this task.
            model.setTaskID(task.getDisplayTaskNumber());

            // Task-specific variable settings win; only when the task gives none is the default
            // configuration for the same application file used, and when neither exists the
            // variables are left as they are.
            if (!appModel.getVariableTable().isEmpty()) {
                doVariableConfigurationForACM(appModel, model);
            } else {
                if (getDefaultApplicationConfigurationModelTable().get(appModel.getAppFileName()) != null) {
                    doVariableConfigurationForACM((ApplicationConfigurationModel) getDefaultApplicationConfigurationModelTable().get(appModel.getAppFileName()), model);
                }
            }
            group.addProductModel(model);
        }

        group.setLocale(LocaleTagMap.getLocale(task.getLocale()));

        // An unknown OS name gives an empty type, which is reported with the exit flag set; the
        // group is still built with that empty type.
        String operatingSystemString = OSAccess.getOSType(task.getOS());

        if (operatingSystemString.equals("")) { //$NON-NLS-1$
            JSDTMessage message = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "logMessage79", "SuiteFactory", 1, new String[] { task.getOS() }); //$NON-NLS-1$  //$NON-NLS-2$
            message.setExitFlag(true);
            MessageDisplayer.displayMessage(message);
        }

        OSDescription os = new OSDescription("com.ibm.jsdt.osaccess.OS", operatingSystemString); //$NON-NLS-1$
        group.setOS(os);
        group.setOperatingSystemNames(task.getOperatingSystemNames());

        // OS access comes from the suite's own entry for this OS, so it depends on the OS list
        // that addOperatingSystems left in the suite.
        group.setOSAccess(getMySuite().getOs(os));

        return group;
    }

    /**
     * For each variable key in the configuration model, finds the product's variable through its
     * linkage and applies exactly one of three cases: shared, fixed value, or hidden or read-only
     * default.
     */
    private void doVariableConfigurationForACM(ApplicationConfigurationModel appConfModel, ProductModel model) {
        TraceLogger.getInstance().trace(new Object[] { appConfModel, model });

        java.util.Enumeration enumeration = appConfModel.getVariableTable().keys();
        VariableConfigurationModel variableConfigurationModel = null;

        while (enumeration.hasMoreElements()) {
            String identifier = (String) enumeration.nextElement();
            // The configuration key names a linkage, and the linkage's identifier names the
            // product's variable definition, so the two identifiers can differ.
            String var = model.getVariableLinkage(identifier).getIdentifier();
            variableConfigurationModel = (VariableConfigurationModel) appConfModel.getVariableTable().get(identifier);
            VariableModel varModel = model.getDefinition(var);

            // Hidden and read-only flags are copied in every case, before the branch is chosen.
            varModel.setHidden(variableConfigurationModel.isHidden());
            varModel.setReadonly(variableConfigurationModel.isReadonly());

            if (variableConfigurationModel.getSharedAs() != null) {
                TraceLogger.getInstance().trace("Processing share variable " + variableConfigurationModel); //$NON-NLS-1$

                // The first product that shares a name creates the suite-level shared variable and
                // its profile value; later products reuse it.
                if (getMySuite().getVariable(variableConfigurationModel.getSharedAs()) == null) { // We have to add it to the suite as it is not already there.
                    try {
                        getMySuite().addVariable(new SharedVariableModel(variableConfigurationModel.getSharedAs(), getBundleName()));
                        getMySuite().addProfileValue(variableConfigurationModel.getSharedAs(), getBundleName());
                    } catch (Exception e) {
                        JSDTMessage message = MessageManager.getPopulatedJMO("logMessage13", "Factory", 1); //$NON-NLS-1$ //$NON-NLS-2$
                        message.setDetails(e);
                        message.setExitFlag(true);
                        MessageDisplayer.displayMessage(message);
                    }
                }

                // A shared Boolean is rejected if the shared variable has any validators, custom
                // validator names, upper or lower case forcing, a minimum length other than 0, or
                // a maximum length other than 0 or Integer.MAX_VALUE; for example a maximum length
                // of 10 is reported.
                if (varModel instanceof BooleanVariableModel) { // if it is a Boolean variable then we should be able to assume it does not have custom validation.
                    TraceLogger.getInstance().trace("Processing boolean variable " + varModel); //$NON-NLS-1$

                    SharedVariableModel sharedModel = (SharedVariableModel) getMySuite().getVariable(variableConfigurationModel.getSharedAs());

                    if (!sharedModel.getValidators().isEmpty() || !sharedModel.getCustomValidatorNames().isEmpty() || (!((sharedModel.getMaximumLength() == java.lang.Integer.MAX_VALUE) || (sharedModel.getMaximumLength() == 0))) || !(sharedModel.getMinimumLength() == 0) || sharedModel.getUpperCase()
                            || sharedModel.getLowerCase()) {
                        JSDTMessage message = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "Shared Boolean Variable Invalid", "SuiteFactory", 1, new String[] { varModel.getIdentifier() }); //$NON-NLS-1$  //$NON-NLS-2$                                
                        message.setExitFlag(true);
                        MessageDisplayer.displayMessage(message);
                    }
                }

                // Every linkage of the variable is tagged with the shared name and recorded on the
                // variable, so each place the product uses it follows the shared value.
                Vector links = model.getVariableLinkages(var);

                for (int i = 0; i < links.size(); i++) {
                    VariableLinkage link = (VariableLinkage) links.elementAt(i);
                    link.setSharedAs(variableConfigurationModel.getSharedAs());
                    varModel.addSharedLinkage(link);
                }

                SharedVariableModel shared = (SharedVariableModel) getMySuite().getVariable(variableConfigurationModel.getSharedAs());
                varModel.setSharedAs(shared);

                shared.addSharedVariable(varModel);

                // An editable variable makes this product the editor of the shared variable; each
                // such product overwrites the last one, so the last editable product seen keeps
                // the role.
                if (!varModel.isHidden() && !varModel.isReadonly()) { // an editable variable makes this product model the editor of the shared variable
                    shared.setEditableProductModel(model);
                }
            } else if (variableConfigurationModel.getValue() != null) {
                String value = variableConfigurationModel.getValue();

                // The same value is validated and committed once for each linkage, with only that
                // linkage listening, so each commit reaches one linkage at a time.
                Enumeration linkages = model.getVariableLinkages(var).elements();

                while (linkages.hasMoreElements()) {
                    VariableLinkage linkage = (VariableLinkage) linkages.nextElement();

                    varModel.addVariableChangedListener(linkage);

                    // The second argument of true is passed to validate in every check in this
                    // class; a failure reports the value and the linkage with the exit flag set.
                    if (varModel.validate(value, true)) {
                        varModel.valueCommitted();
                    } else {
                        JSDTMessage message = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "logMessage78", "SuiteFactory", 1, new String[] { value, linkage.getIdentifier() }); //$NON-NLS-1$  //$NON-NLS-2$
                        message.setExitFlag(true);
                        MessageDisplayer.displayMessage(message);
                    }

                    // The listener is removed again so later changes to the variable do not reach
                    // this linkage through it.
                    varModel.removeVariableChangedListener(linkage);
                }

            } else if (variableConfigurationModel.isHidden() || variableConfigurationModel.isReadonly()) {
                TraceLogger.getInstance().trace("Processing hidden/readonly variable " + variableConfigurationModel); //$NON-NLS-1$

                VariableLinkage linkage = model.getVariableLinkage(identifier);

                // The linkage loads its default from the suite, and that default must then pass
                // validation, because the user can never correct it.
                linkage.loadDefaultValue(getMySuite(), true);

                varModel.addVariableChangedListener(linkage);

                if (varModel.validate(linkage.getValue(), true)) {
                    varModel.valueCommitted();
                } else {
                    JSDTMessage message = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "Invalid Uneditable Variable", "SuiteFactory", 1, new String[] { varModel.getIdentifier() }); //$NON-NLS-1$  //$NON-NLS-2$                                
                    message.setExitFlag(true);
                    MessageDisplayer.displayMessage(message);
                }

                varModel.removeVariableChangedListener(linkage);
            }
        }
    }

    // Validates the resource bundle value of each shared variable that no product model can edit
    private void doSharedVariableValidation() {
        Enumeration enumeration;
        VariableModel model;
        SharedVariableModel sharedModel;

        for (enumeration = getVariables().elements(); enumeration.hasMoreElements();) {
            model = (VariableModel) enumeration.nextElement();
            if (model instanceof SharedVariableModel) {
                sharedModel = (SharedVariableModel) model;

                // A shared variable fails only when it has an uneditable member, no editable
                // product, is not marked as editable once, and its resource string keyed "value_"
                // plus its identifier, such as "value_port" for identifier "port", does not
                // validate.
                if (sharedModel.getUneditableVariableModel() != null && sharedModel.getEditableProductModel() == null && !sharedModel.isMakeEditableOnce() && !sharedModel.validate(sharedModel.getResourceString("value_" + sharedModel.getIdentifier()), true)) { //$NON-NLS-1$
                    JSDTMessage message = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "Invalid Uneditable Shared Variable", "SuiteFactory", 1, new String[] { sharedModel.getUneditableVariableModel().getIdentifier() }); //$NON-NLS-1$  //$NON-NLS-2$                                
                    message.setExitFlag(true);
                    MessageDisplayer.displayMessage(message);
                }
            }
        }
    }

    /**
     * The lazy getters from here on return one list or table per factory, created empty on first
     * use, so callers may add to them directly.
     */
    protected java.util.List getTaskGroupEggList() {
        if (taskGroupEggList == null)
            taskGroupEggList = new java.util.Vector();
        return taskGroupEggList;
    }

    protected java.util.List getTaskModelList() {
        if (taskModelList == null)
            taskModelList = new java.util.Vector();

        return taskModelList;
    }

    protected Hashtable getDefaultApplicationConfigurationModelTable() {
        if (defaultApplicationConfigurationModelTable == null)
            defaultApplicationConfigurationModelTable = new java.util.Hashtable();

        return this.defaultApplicationConfigurationModelTable;
    }

    protected Hashtable getProductModelTable() {
        if (productModelTable == null)
            productModelTable = new java.util.Hashtable();

        return productModelTable;
    }

    /**
     * Replaces the table as given; a null set here is turned into a new empty table on the next
     * get.
     */
    protected void setEnvironmentSettingsTable(Hashtable environmentSettingsTable) {
        this.environmentSettingsTable = environmentSettingsTable;
    }

    protected Hashtable getEnvironmentSettingsTable() {
        if (environmentSettingsTable == null)
            environmentSettingsTable = new Hashtable();

        return this.environmentSettingsTable;
    }

    public String getBundlePackageName() {

        return SuiteFactory.PACKAGE;
    }

    protected void setVersion(String versionIn) {
        version = versionIn;
    }

    protected String getVersion() {
        return version;
    }

    /**
     * Only the first id sticks: setSuiteId("A") followed by setSuiteId("B") leaves the id "A".
     */
    protected void setSuiteId(String idIn) {
        if (getSuiteId() == null) // only allow if not already set
        {
            setId(idIn);
        }
    }

    protected String getSuiteId() {
        return getId();
    }

    protected void setSuiteOverture(String overtureIn) {
        overture = overtureIn;
    }

    protected String getSuiteOverture() {
        return overture;
    }

    protected java.util.Vector getInstallLocales() {
        if (installLocales == null)
            installLocales = new java.util.Vector();

        return installLocales;
    }

    protected void setShouldStamp(boolean shouldStamp) {
        this.shouldStamp = shouldStamp;
    }

    private boolean isPPASolution() {
        return isPPASolution;
    }

    protected void setPPASolution() {
        isPPASolution = true;
    }

    protected boolean shouldStamp() {
        return shouldStamp;
    }

    /**
     * The tag is mapped to a Locale through LocaleTagMap, and a locale already in the list is not
     * added twice.
     */
    protected void addLocaleToFactory(String stringIn) {
        TraceLogger.getInstance().trace(new Object[] { stringIn });
        Locale locale = getLocale(stringIn);

        if (!getInstallLocales().contains(locale)) {
            getInstallLocales().addElement(locale);
        }

    }

    private Locale getLocale(String stringIn) {
        return (Locale) LocaleTagMap.getLocaleTagMap().get(stringIn);
    }

    /**
     * An unknown OS name is reported with the exit flag set, and the code then goes on to record
     * whatever type was returned.
     */
    protected void addOperatingSystemToFactory(String stringIn) {
        TraceLogger.getInstance().trace(new Object[] { stringIn });
        if (OSAccess.getOSType(stringIn).equals("")) { //$NON-NLS-1$
            JSDTMessage message = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "logMessage28", "SuiteFactory", 1, new String[] { stringIn }); //$NON-NLS-1$  //$NON-NLS-2$
            message.setExitFlag(true);
            MessageDisplayer.displayMessage(message);
        }
        // Each call passes whether this OS type is Unix based to the inherited setUnixFlag.
        setUnixFlag(isUnixBased(OSAccess.getOSType(stringIn)));

        // Stores the type string, not the name as given, and only once, so two names that map to
        // the same type leave one entry.
        if (!getOS().contains(OSAccess.getOSType(stringIn))) {
            getOS().addElement(OSAccess.getOSType(stringIn));
        }
    }

    private boolean isUnixBased(String osTypeIn) {
        // Five type strings count as Unix based; any other type, including an empty one, gives
        // false.
        return (osTypeIn.equals("os_aix")) || (osTypeIn.equals("os_linux")) || (osTypeIn.equals("os_solaris")) || (osTypeIn.equals("os_hpux")) || (osTypeIn.equals("os_powerlinux")); //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$ //$NON-NLS-4$  //$NON-NLS-5$
    }

    protected void setSBSSuite(boolean flag) {
        SBSSuite = flag;
    }

    protected boolean isSBSSuite() {
        return SBSSuite;
    }

    public String getVariablePrefix() {
        return ""; //$NON-NLS-1$
    }

    protected java.util.List getDeployableList() {
        if (deployableList == null)
            deployableList = new java.util.Vector();

        return deployableList;
    }

    /**
     * Both manager getters go through the MainManager singleton on every call rather than caching
     * the managers.
     */
    private ConfigurationManager getConfigurationManager() {
        return MainManager.getMainManager().getConfigurationManager();
    }

    private DeployerManager getDeployerManager() {
        return MainManager.getMainManager().getDeployerManager();
    }

    protected boolean isLocalhostOnly() {
        return localhostOnly;
    }

    protected void setLocalhostOnly(boolean localhostOnly) {
        this.localhostOnly = localhostOnly;
    }

    protected boolean shouldDisableIndividualTaskDeployment() {
        return disableIndividualTaskDeployment;
    }

    protected void setDisableIndividualTaskDeployment(boolean disableIndividualTaskDeployment) {
        this.disableIndividualTaskDeployment = disableIndividualTaskDeployment;
    }

    /**
     * Adds a target group of the solution with its tasks and task groups.
     */
    public void addTargetGroup(TargetGroup targetGroup, Set<String> taskIds, Set<String> taskGroupIds) {
        targetGroup.getTaskIds().addAll(taskIds);
        targetGroup.getTaskGroupIds().addAll(taskGroupIds);
        getMySuite().getTargetGroups().add(targetGroup);
    }

    protected void setStartupCheckpointClass(String startupCheckpointClass) {
        this.startupCheckpointClass = startupCheckpointClass;
    }

    public java.util.ArrayList getTaskIds() {
        if (taskIds == null)
            taskIds = new java.util.ArrayList();
        return taskIds;
    }

}
