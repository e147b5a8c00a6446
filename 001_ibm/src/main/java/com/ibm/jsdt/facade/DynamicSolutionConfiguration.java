package com.ibm.jsdt.facade;

import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.deployer.Deployable;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.productdef.ProductModel;
import com.ibm.jsdt.productdef.SharedVariableModel;
import com.ibm.jsdt.productdef.Suite;
import com.ibm.jsdt.productdef.VariableModel;
import com.ibm.jsdt.task.InstallTask;
import com.ibm.jsdt.task.TaskGroup;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * This class is an abstract view of a particular solution configuration from the
 * perspective of any module running within the Deployer's JVM.  This class only provides
 * methods that are useful to clients.  It does not provide direct access to
 * objects within the solution.  It also validates and provides convenience methods
 * for the solution.  This class provides a way to view and manipulate solution configurations
 * outside of the deployer workflow.
 */
public abstract class DynamicSolutionConfiguration {

    /**
     * This is the copyright property.
     */
    private static final String copyright = "(C) Copyright Example Vendor 2007.";

    /**
     * The main manager.
     */
    private MainManager mainManager;

    /**
     * Used to store all of the suite parameters.
     */
    private Suite suite;

    /**
     * The top level deployables.
     */
    private List<Object> topLevelDeployables;

    /**
     * The map of a task groups within the solution.
     */
    private Map<String, TaskGroup> taskGroups;

    /**
     * The deployables.
     */
    private Map<String, Deployable> deployables;

    /**
     * The shared variables.
     */
    private Map<String, SharedVariableModel> sharedVariables;

    /**
     * Base class constructor.
     * 
     * @exception DeployerNotRunningException if the deployer is not running
     * @design This constructor is protected and should only be used as a super for more specific constructors.
     */
    protected DynamicSolutionConfiguration() throws DeployerNotRunningException {

        // The deployer keeps a single MainManager. A null result means no deployment wizard is
        // running in this JVM.
        mainManager = MainManager.getMainManager();

        // Only the "deployer" and "taskFile" task types may build a configuration. Any other task
        // type is rejected the same way as a missing MainManager.
        if ( mainManager == null ||
                ( !mainManager.getTaskType().equals( "deployer" )
                        && !mainManager.getTaskType().equals( "taskFile" ) ) ) {
            // Not running as the deployer or from a task file. Don't load anything.
            JSDTMessage jsdtmsg = MessageManager.getPopulatedJMO( MessageAbstraction.RB_NAMES[0], "Deployer Not Running",
                                                                  "DynamicSolutionConfiguration", 1 );
            MessageDisplayer.displayMessage( jsdtmsg );
            // With no MainManager there is no resource bundle to look up, so the plain text is
            // used instead.
            throw new DeployerNotRunningException( mainManager != null
                    ? getMainManager().getResourceString( "Deployer Not Running" )
                    : "Deployer Not Running" );
        }

        // The suite must be set before any validation, because validateSolution reads every skip
        // flag from it.
        setSuite( mainManager.getConfigurationManager().getSuite() );
        // This fills both the deployables map and the shared variables map.
        setDeployables( mainManager.getDeployerManager().getDeployables() );
        // This fills the task group map that backs getTaskGroupIDList and getTaskIDList(String).
        setTopLevelDeployables( mainManager.getConfigurationManager().getDeployerModel().getTopLevelDeployables() );

    }

    /**
     * Returns the list of task group IDs.
     * 
     * @return the list of task group IDs
     */
    public List<String> getTaskGroupIDList() {

        // The copy is a snapshot in the map's insertion order. Later changes to the map do not
        // show in it, and callers cannot change it.
        return Collections.unmodifiableList( new Vector<String>( getTaskGroups().keySet() ) );

    }

    /**
     * Returns the list of all task IDs in the solution.
     * 
     * @return the list of all task IDs in the solution
     */
    public List<String> getTaskIDList() {
        return Collections.unmodifiableList( new Vector<String>( getDeployables().keySet() ) );
    }

    /**
     * Returns the list of tasks IDs contained within the given task group.
     * 
     * @param taskGroupID the taskGroup for which you want a list of tasks
     * @return the list of tasks IDs contained within the given task group
     * @exception TaskObjectNotFoundException if the task group specified by the taskGroupID is not found
     */
    public List<String> getTaskIDList( final String taskGroupID ) throws TaskObjectNotFoundException {

        final List<String> taskIDList = new Vector<String>();

        // The task group from the taskGroups hash is what we need.
        TaskGroup taskGroup = getTaskGroups().get( taskGroupID );

        if ( taskGroup != null ) {

            // IDs come back in the order the group lists its tasks. An empty group gives an empty
            // list, not an exception.
            for ( Deployable task : (List<Deployable>) taskGroup.getTasks() ) {
                taskIDList.add( task.getId() );
            }

        } else {

            JSDTMessage jsdtmsg = MessageManager.getPopulatedJMO( MessageAbstraction.RB_NAMES[0], "Task group not found",
                                                                  "DynamicSolutionConfiguration", 1,
                                                                  new String[] { taskGroupID } );
            MessageDisplayer.displayMessage( jsdtmsg );
            throw new TaskObjectNotFoundException( taskGroupID, getMainManager().getResourceString( "Task group not found",
                                                                                                    taskGroupID ) );
        }

        return Collections.unmodifiableList( taskIDList );
    }

    /**
     * Returns the list of applications IDs contained within the given task.
     * 
     * @param taskID the ID of the task that represents the task you want a list of applications for
     * @return the list of applications IDs contained within the given task
     * @exception TaskObjectNotFoundException if the task specified by the taskID is not found
     */
    public List<String> getApplicationIDList( final String taskID ) throws TaskObjectNotFoundException {

        final List<String> applicationIDList = new Vector<String>();

        // Lookup is by task ID only. Task group IDs are kept in a separate map and are not found
        // here.
        Deployable task = getDeployables().get( taskID );

        if ( task != null ) {

            List<ProductModel> apps = task.getGroup().getSoftware();
            for ( ProductModel app : apps ) {
                applicationIDList.add( app.getBeanId() );
            }
        } else {

            JSDTMessage jsdtmsg = MessageManager.getPopulatedJMO( MessageAbstraction.RB_NAMES[0], "Task not found",
                                                                  "DynamicSolutionConfiguration", 1,
                                                                  new String[] { taskID } );
            MessageDisplayer.displayMessage( jsdtmsg );
            throw new TaskObjectNotFoundException( taskID, getMainManager().getResourceString( "Task not found", taskID ) );
        }

        return Collections.unmodifiableList( applicationIDList );
    }

    /**
     * Returns the list of variableIDs that belong to the application represented by the applicationID parameter.
     * 
     * @param applicationID the ID of the application for which you want a list of variable IDs
     * @return the list of variableIDs that belong to the application represented by the applicationID parameter
     * @exception ApplicationObjectNotFoundException if unable to locate the application with the given application ID
     */
    public List<String> getVariableIDList( final String applicationID ) throws ApplicationObjectNotFoundException {

        // General strategy here is to iterate through the deployables until we find the right application.

        for ( Deployable task : getDeployables().values() ) {

            List<ProductModel> apps = task.getGroup().getSoftware();

            for ( ProductModel app : apps ) {

                // The first match wins, searching deployables in insertion order. A null
                // applicationID never matches, so it ends in the not-found exception.
                if ( app.getBeanId().equals( applicationID ) ) {

                    final List<String> variableIDList = new Vector<String>();

                    Map<String, VariableModel> variables = app.getVariableModels();

                    for ( VariableModel variable : variables.values() ) {
                        // This removes the application prefix and its separator from each
                        // identifier. For example, with bean ID "app" the identifier "app_port"
                        // becomes "port".
                        variableIDList.add( variable.getIdentifier().substring( app.getBeanId().length() + 1 ) );
                    }

                    return Collections.unmodifiableList( variableIDList );
                }
            }
        }

        JSDTMessage jsdtmsg = MessageManager.getPopulatedJMO( MessageAbstraction.RB_NAMES[0], "Application not found",
                                                              "DynamicSolutionConfiguration", 1,
                                                              new String[] { applicationID } );
        MessageDisplayer.displayMessage( jsdtmsg );
        throw new ApplicationObjectNotFoundException( applicationID, getMainManager().getResourceString( "Application not found",
                                                                                                         applicationID ) );
    }

    /**
     * Returns a list of all of the shared variable IDs in the active solution configuration.
     * 
     * @return a list of all of the shared variable IDs in the active solution configuration
     */
    public List<String> getSharedVariableIDList() {

        // Extract shared variable IDs from the hashmap.

        return Collections.unmodifiableList( new Vector<String>( getSharedVariables().keySet() ) );

    }

    /**
     * Validates the solution when the suite skips the configuration or target panels. If the task selection
     * panels are skipped too, only the selected tasks are validated; otherwise all tasks are.
     * Every problem found is displayed, but only the first missing target, or else the first invalid
     * variable value, is thrown.
     * <p/>
     * Specifically, <code>validateSolution</code> checks for:
     * <ul>
     * <li>Missing targets when the target panels are skipped</li>
     * <li>Invalid variable values when the configuration panels are skipped</li>
     * </ul>
     * 
     * @exception TargetNotFoundException if a target was not found in one of the validated tasks
     * @exception InvalidVariableValueException if a variable value is invalid in one of the validated tasks
     */
    public void validateSolution() throws TargetNotFoundException, InvalidVariableValueException {

        // Nothing is checked unless the configuration panels or the target panels are skipped for
        // the whole suite.
        boolean skipConfigPanels = getSuite().shouldSkipAllConfigurationPanels();
        boolean skipTargetPanels = getSuite().shouldSkipAllTargetPanels();
        boolean skipTaskPanels = getSuite().shouldSkipAllTaskGroupAndSelectionPanels();

        TargetNotFoundException firstTargetException = null;
        InvalidVariableValueException firstVariableException = null;

        // If all configuration panels will be skipped, method will check that all variables are valid.
        // If the target panel will be skipped, it will check that targets are valid.
        if ( skipConfigPanels || skipTargetPanels ) {

            // Perform validation just on either the selected tasks or all the deployables.
            List<Deployable> toBeValidated = new Vector<Deployable>();
            // When task selection is skipped, a task is validated only if both the task and its
            // task group are selected.
            if ( skipTaskPanels ) {
                // Task selection is skipped, so only the selected tasks need validating.
                for ( Deployable deployable : getDeployables().values() ) {
                    if ( deployable.isTaskSelected() && deployable.isTaskGroupSelected() ) {
                        toBeValidated.add( deployable );
                    }
                }
            } else {
                // Otherwise validate all possible tasks.
                toBeValidated.addAll( getDeployables().values() );
            }

            for ( Deployable deployable : toBeValidated ) {

                // Only InstallTask deployables have targets and variables checked. Other
                // deployables are passed over.
                if ( deployable instanceof InstallTask ) {

                    InstallTask task = (InstallTask) deployable;

                    // A task whose target panel is skipped must already have targets.
                    if ( skipTargetPanels || task.shouldSkipTargetPanel() ) {

                        // An empty target registry counts as a missing target.
                        if ( task.getTargetHostRegistry().isEmpty() ) {

                            // Turning off the skip flags on the task and on the suite makes the
                            // target panel show again, so the user can supply the target.
                            task.setSkipTargetPanel( false );
                            getMainManager().getConfigurationManager().getSuite().setSkipAllTargetPanels( false );

                            JSDTMessage jsdtmsg = MessageManager.getPopulatedJMO( MessageAbstraction.RB_NAMES[0],
                                                                                  "Target not found",
                                                                                  "DynamicSolutionConfiguration", 1,
                                                                                  new String[] { task.getId() } );
                            MessageDisplayer.displayMessage( jsdtmsg );

                            // Only the first missing target is kept for throwing. Every later one
                            // is still reported through the message above.
                            if ( firstTargetException == null ) {
                                firstTargetException = new TargetNotFoundException( task.getId(),
                                                                                    getMainManager().getResourceString( "Target not found",
                                                                                                                        task.getId() ) );
                            }
                        }
                    }

                    if ( skipConfigPanels ) {

                        for ( ProductModel model : (List<ProductModel>) task.getGroup().getSoftware() ) {

                            // Filter based on operating system.
                            Set<String> filterOSes = task.getGroup().getTargetedOperatingSystems();

                            // filters only apply if the installable defined filters
                            if ( filterOSes.isEmpty() ||
                                    ( !Collections.disjoint( model.getDescription().getOperatingSystemNames(), filterOSes ) ) ) {

                                for ( VariableModel var : model.getVariableModels().values() ) {

                                    String id = var.getIdentifier();
                                    String value = var.getCurrentValue();

                                    if ( !var.isValid() ) {

                                        // Turning off the suite flag makes the configuration
                                        // panels show again, so the invalid value can be
                                        // corrected.
                                        getMainManager().getConfigurationManager().getSuite().setSkipAllConfigurationPanels( false );

                                        // Create the managed identifier here for use in later messages.
                                        String managedVariableIdentifier;
                                        // Shared variables keep their own identifier. Task
                                        // variables are prefixed with the task ID. For example,
                                        // task "T1" with variable "app_port" gives "T1_app_port".
                                        if ( var instanceof SharedVariableModel ) {
                                            managedVariableIdentifier = id;
                                        } else {
                                            managedVariableIdentifier = task.getId() + "_" + id;
                                        }

                                        if ( !value.equals( "" ) ) {
                                            // Do not tell the user if the variable value is blank. The error is
                                            // displayed regardless of whether a message was displayed.

                                            JSDTMessage jsdtmsg = MessageManager.getPopulatedJMO( MessageAbstraction.RB_NAMES[0],
                                                                                                  "Variable value invalid",
                                                                                                  "DynamicSolutionConfiguration", 1,
                                                                                                  new String[] { value,
                                                                                                                 managedVariableIdentifier } );
                                            MessageDisplayer.displayMessage( jsdtmsg );
                                        }

                                        // This runs whether or not the message above was shown.
                                        var.displayError();

                                        if ( firstVariableException == null ) {

                                            // Get the ID from within the task local to the application model.
                                            String taskLocalVariableID = id.substring( id.indexOf( "_" ) + 1 );

                                            firstVariableException = new InvalidVariableValueException( taskLocalVariableID,
                                                                                                        managedVariableIdentifier,
                                                                                                        value,
                                                                                                        var.getCurrentErrorString() );
                                        }
                                    }

                                }
                            }
                        }
                    }

                }
            }
        }

        // A missing target is thrown ahead of any invalid variable, even if the invalid variable
        // was found first.
        if ( firstTargetException != null ) {
            throw firstTargetException;
        }

        if ( firstVariableException != null ) {
            throw firstVariableException;
        }

    }

    /**
     * Getter for the <code>mainManager</code> property.
     * 
     * @return the mainManager for this class
     */
    protected MainManager getMainManager() {
        return mainManager;
    }

    /**
     * Setter for the <code>mainManager</code> property.
     * 
     * @param mainManager the mainManager to set
     */
    protected void setMainManager( final MainManager mainManager ) {
        this.mainManager = mainManager;
    }

    /**
     * Getter for the <code>sharedVariables</code> property. Creates a new map if null.
     * 
     * @return the map containing all of the shared variables
     */
    protected Map<String, SharedVariableModel> getSharedVariables() {
        // This map is created lazily. LinkedHashMap keeps the insertion order that the ID lists
        // depend on.
        if ( sharedVariables == null ) {
            sharedVariables = new LinkedHashMap<String, SharedVariableModel>();
        }
        return sharedVariables;
    }

    /**
     * Setter for the <code>suite</code> property.
     * 
     * @param suite the new suite
     */
    protected void setSuite( final Suite suite ) {
        this.suite = suite;
    }

    /**
     * Getter for the <code>suite</code> property.
     * 
     * @return the suite
     */
    protected Suite getSuite() {
        return suite;
    }

    /**
     * Getter for the <code>deployables</code> property. Creates a new map if null.
     * 
     * @return the map of deployables
     */
    protected Map<String, Deployable> getDeployables() {
        // This map is created lazily. Insertion order follows the list passed to setDeployables.
        if ( deployables == null ) {
            deployables = new LinkedHashMap<String, Deployable>();
        }
        return deployables;
    }

    /**
     * Setter for the <code>deployables</code> property.
     * 
     * @param deployables the new deployables to set
     */
    protected void setDeployables( final List<Deployable> deployables ) {
        // Both maps are rebuilt from scratch. Shared variables are derived only from the
        // deployables, so the two maps must be cleared together.
        getDeployables().clear();
        getSharedVariables().clear();
        for ( Deployable deployable : deployables ) {
            // If two deployables have the same ID, the later one replaces the earlier. Because it
            // is a LinkedHashMap, the entry keeps the position of the first.
            getDeployables().put( deployable.getId(), deployable );

            // Also add the shared variables in the order in which they occur.
            for ( ProductModel product : (List<ProductModel>) deployable.getGroup().getSoftware() ) {
                for ( VariableModel var : product.getVariableModels().values() ) {
                    if ( var.isShared() ) {
                        // A variable shared across several applications is stored once, under its
                        // shared identifier. Repeats replace the value but keep the first
                        // position.
                        getSharedVariables().put( var.getSharedAs().getIdentifier(), var.getSharedAs() );
                    }
                }
            }
        }
    }

    /**
     * Getter for the <code>taskGroups</code> property.
     * 
     * @return the taskGroups for this DynamicSolutionConfiguration
     */
    protected Map<String, TaskGroup> getTaskGroups() {
        // This map is created lazily and filled only by setTopLevelDeployables.
        if ( taskGroups == null ) {
            taskGroups = new LinkedHashMap<String, TaskGroup>();
        }
        return taskGroups;
    }

    /**
     * Getter for the <code>topLevelDeployables</code> property.
     * 
     * @return the topLevelDeployables for this DynamicSolutionConfiguration
     */
    protected List<Object> getTopLevelDeployables() {
        if ( topLevelDeployables == null ) {
            topLevelDeployables = new Vector<Object>();
        }
        return topLevelDeployables;
    }

    /**
     * Setter for the <code>topLevelDeployables</code> property.
     * 
     * @param topLevelDeployables the topLevelDeployables to set
     */
    protected void setTopLevelDeployables( final List<Object> topLevelDeployables ) {

        // The list is stored as given, not copied, so later changes to it show through
        // getTopLevelDeployables.
        this.topLevelDeployables = topLevelDeployables;

        getTaskGroups().clear();

        // Only TaskGroup entries are indexed. Other top-level deployables stay in the list but
        // cannot be looked up by group ID.
        for ( Object deployable : topLevelDeployables ) {
            if ( deployable instanceof TaskGroup ) {
                TaskGroup taskGroup = (TaskGroup) deployable;
                // Groups with a null or empty ID are left out of the map and cannot be found by
                // getTaskIDList(String).
                if ( taskGroup.getTaskGroupID() != null && taskGroup.getTaskGroupID().length() > 0 ) {
                    getTaskGroups().put( taskGroup.getTaskGroupID(), taskGroup );
                }
            }
        }
    }

    /**
     * Is the deployment wizard running?
     * 
     * @return boolean
     */
    public static boolean isDeploymentWizardRunning() {
        // This is true whenever a MainManager exists, whatever its task type. The constructor can
        // still throw DeployerNotRunningException when this returns true.
        return MainManager.getMainManager() != null;
    }
}
