package com.ibm.jsdt.factory.suite;

import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;
import com.ibm.jsdt.factory.base.LocaleTagMap;
import com.ibm.jsdt.osaccess.OperatingSystemIdentifier;

import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * This class handles the task elements of the task file.
 * 
 */
public class TasksHandler extends DefaultConfigurationsHandler {

  private static final String copyright = "(C) Copyright Sample Vendor 2003, 2005. ";
  
  /**
   * this task's description
   */
  private static final String DESCRIPTION = "description";

  /**
   * the title of this task group
   */
  private static final String TASK_GROUP_TITLE = "taskGroupTitle";

  /**
   * the prompt for this task group
   */
  private static final String TASK_GROUP_PROMPT = "taskGroupPrompt";

  /**
   * the details for this task group
   */
  private static final String TASK_GROUP_DETAILS = "taskGroupDetails";

  /**
   *  instructions for this task
   */
  private static final String INSTRUCTIONS = "instructions";

  /**
   * a TaskGroup to display tasks group details on the selection screen
   */
  private static final String TASK_GROUP = "taskGroup";

  /**
   * the details of this task
   */
  private static final String TASK_DETAILS = "taskDetails";

  /**
   * the displayed task number. 
   */
  private int taskNumDisplayed = 1;

  /**
   * the task group number
   */
  private int taskGroupCounter = 1;

  /**
   * the name of this task
   */
  private String taskName;

  /**
   * the current install task
   */
  private InstallTaskModel currentInstallTaskModel;

  /**
   * the manual task
   */
  private ManualTaskModel currentManualTaskModel;

  /**
   * the task group egg
   */
  private TaskGroupEgg currentTaskGroupEgg;
  
  /**
   * true if a language was set
   */
  private boolean wasLanguageSet = false;

  /**
   * @param inBuildController
   * @param inFactory
   */
  public TasksHandler(BuildController inBuildController, Factory inFactory) {
    super(inBuildController, inFactory);
  }

  /**
   * @see DefaultConfigurationsHandler#getAttributesMethodMap()
   */
  public Map getAttributesMethodMap() {
    // The values are names of methods in this class, so renaming one of those methods means
    // updating its string here.
    Map ret = super.getAttributesMethodMap();
    ret.put("language", "addLanguage");
    ret.put("operatingSystem", "addOperatingSystem");
    ret.put("addLocalHost", "addLocalHostToInstallTask");
    ret.put("oneTargetDeployment", "setCanHaveAtMostOneTarget");
    ret.put("isOptional", "addOptionalToTask");
    ret.put("selectedByDefault", "addSelectedByDefaultToTask");
    ret.put("id", "setTaskId");
        
    return ret;
  }

  /**
   * @see DefaultConfigurationsHandler#getElementStartMethodMap()
   */
  public Map getElementStartMethodMap() {
    Map ret = super.getElementStartMethodMap();
    ret.put("taskGroup", "makeNewTaskGroupEgg");
    return ret;
  }

  /**
   * @see DefaultConfigurationsHandler#getElementDataMethodMap()
   */
  public Map getElementDataMethodMap() {
    Map ret = super.getElementDataMethodMap();
    ret.put(DESCRIPTION, "writePropertiesValue");
    ret.put(TASK_DETAILS, "writePropertiesValue");
    ret.put(TASK_GROUP_TITLE, "writePropertiesValue");
    ret.put(TASK_GROUP_PROMPT, "writePropertiesValue");
    ret.put(TASK_GROUP_PROMPT, "writePropertiesValue");
    ret.put(TASK_GROUP_DETAILS, "writePropertiesValue");
    ret.put(INSTRUCTIONS, "writePropertiesValue");
    
    return ret;
  }

  /**
   * @see DefaultConfigurationsHandler#getElementEndMethodMap()
   */
  public Map getElementEndMethodMap() {
    Map ret = super.getElementEndMethodMap();
    ret.put("application", "addApplicationToInstallTask");
    ret.put("installTask", "addInstallTaskModelToFactory");
    ret.put("manualTask", "addManualTaskModelToFactory");
    ret.put(TASK_GROUP, "storeCurrentTaskGroupEgg");
    return ret;
  }

  /**
   * @see DefaultConfigurationsHandler#getBundleKeyMap()
   */
  public Map getBundleKeyMap() {
    Map ret = super.getBundleKeyMap();

    // Keys are built from the counters at call time. For example, the third task's description
    // maps to "value_task3_description", and group 2 maps to "value_task_group_2",
    // "value_task_group_prompt2" and "value_task_group_details2" (the last two have no underscore
    // before the number). Keys move on once a counter is incremented.
    ret.put(DESCRIPTION, "value_task" + getTaskNumDisplayed() + "_" + DESCRIPTION);
    ret.put(TASK_DETAILS, "value_task" + getTaskNumDisplayed() + "_" + TASK_DETAILS);
    ret.put(TASK_GROUP_TITLE, "value_task_group_" + getTaskGroupCounter());
    ret.put(TASK_GROUP_PROMPT, "value_task_group_prompt" + getTaskGroupCounter());
    ret.put(TASK_GROUP_DETAILS, "value_task_group_details" + getTaskGroupCounter());
    ret.put(INSTRUCTIONS, "value_task" + getTaskNumDisplayed() + "_" + INSTRUCTIONS);

    return ret;
  }

  /**
   * @return the displayed task number
   */
  private int getTaskNumDisplayed() {
    return taskNumDisplayed;
  }
  
  /**
   * increment task num displayed counter
   */
  private void incrementTaskNumDisplayed() {
    taskNumDisplayed++;
  }

  /**
   * Adds the current TaskGroupEgg to the factory list and then resets the currentTaskGroupEgg.
   * If the task group is empty, that is an error.
   * @param inElementName
   */
  public void storeCurrentTaskGroupEgg(String inElementName) {
    // The group counter advances only when a non-empty group is stored, so the next group's egg id
    // and bundle keys take the next number. An empty group leaves both the counter and the current
    // egg unchanged and shows an exit-flagged message.
    if (!getCurrentTaskGroupEgg().getTaskNumbers().isEmpty()) {
      incrementTaskGroupCounter();
      getFactory().getTaskGroupEggList().add(getCurrentTaskGroupEgg());
      resetCurrentTaskGroupEgg();
    } else { //empty task group
      JSDTMessage message = MessageManager.getPopulatedJMO(
            MessageAbstraction.RB_NAMES[0], "empty task group", "TasksHandler",
            1);
        message.setExitFlag(true);
        MessageDisplayer.displayMessage(message);
    }
  }

  /**
   * creates a new task group egg to store the task numbers of tasks in this group. 
   * @param inElementName
   */
  public void makeNewTaskGroupEgg(String inElementName) {
    setCurrentTaskGroupEgg(new TaskGroupEgg(getFactory()));
    // The egg id is the counter value at group start. It matches the task group bundle keys
    // because the counter only moves when the group is stored.
    getCurrentTaskGroupEgg().setTaskGroupEggIdNumber(getTaskGroupCounter());
  }

  /**
   * Adds the current application to the current install task, provided the task does not
   * already contain it and the application's OS matches the task's OS.
   * @param inElementName
   */
  public void addApplicationToInstallTask(String inElementName) {
    // If no language was set for this application, the factory gets the "default" locale. The flag
    // is cleared afterwards so each application starts unset.
    if (!wasLanguageSet()) {
      //use the default locale if none was set
      getFactory().addLocaleToFactory("default");
    }
    setWasLanguageSet(false);

    // An application file may appear only once per install task. A repeated file name gets an
    // exit-flagged message and is not added again.
    if (!getCurrentInstallTaskModel().containsApplication(getCurrentFileName())) {
      // A task without operatingSystem (the solution editor writes none) is for the systems all its applications
      // list, as the solution editor works them out; the deployer deploys it to its own computer's among them
      // (SerializedGroup.getOS), and the first of them stands for them until then.
      Set names = getCurrentApplication().getDescription().getOperatingSystemNames();
      if (getCurrentInstallTaskModel().getOS() == null) {
        getCurrentInstallTaskModel().setOperatingSystemNames(new TreeSet(names));
      } else if (getCurrentInstallTaskModel().getOperatingSystemNames() != null) {
        getCurrentInstallTaskModel().getOperatingSystemNames().retainAll(names);
      }
      if (getCurrentInstallTaskModel().getOperatingSystemNames() != null && !getCurrentInstallTaskModel().getOperatingSystemNames().isEmpty()) {
        addOperatingSystem((String) getCurrentInstallTaskModel().getOperatingSystemNames().iterator().next());
      }
      //only add the application if the task's OS is the same OS as the application.
      if (OperatingSystemIdentifier.isCompatibleWith(getCurrentInstallTaskModel().getOS(), names)) {
        getFactory().getProductModelTable().put(getCurrentFileName(), getCurrentApplication()); 
        getCurrentInstallTaskModel().getApplicationConfigurationModelList().add(
            getCurrentApplicationConfigurationModel());
      } else { //This task's OS and application's OS are different
        JSDTMessage message = MessageManager.getPopulatedJMO(
            MessageAbstraction.RB_NAMES[0],
            "logMessage146", "TasksHandler", 1, new String[] {
                getCurrentApplication().getDescription().getName(), getCurrentInstallTaskModel().getOS() });
        message.setExitFlag(true);
        MessageDisplayer.displayMessage(message);
      }
    } else { //files must be unique
      JSDTMessage message = MessageManager.getPopulatedJMO(
          MessageAbstraction.RB_NAMES[0], "logMessage153",
          "TasksHandler", 1, new String[] { getCurrentFileName() });
      message.setExitFlag(true);
      MessageDisplayer.displayMessage(message);
    }
    
    //reset for the next application
    setCurrentApplicationConfigurationModel(null);
  }

  /**
   * @see com.ibm.jsdt.factory.base.BaseHandler#isSubHandler()
   */
  public boolean isSubHandler() {
    return true;
  }

  /**
   * {@inheritDoc}
   */
  protected boolean isLocaleValid() {
    // Checks the install task's locale, mapped through LocaleTagMap, against the locales the
    // current application supports.
    return getCurrentApplication().getDescription().isSupportedLocale(
        LocaleTagMap.getLocale(getCurrentInstallTaskModel().getLocale()));
  }

  /**
   * Does nothing. Just logs that this attribute is deprecated.
   * @param inLanguage
   */
  public void addLanguage(String inLanguage) {
    // The attribute value is ignored; only its deprecation is logged.
    Factory.logDeprecatedAttribute("language");
  }
  
  /**
   * Sets the task's OS into its Task Model.
   * @param inOperatingSystem
   */
  public void addOperatingSystem(String inOperatingSystem) {
    // The OS is registered with the factory as well as the task, and the task's OS is what
    // applications are later checked against.
    getFactory().addOperatingSystemToFactory(inOperatingSystem);
    getCurrentInstallTaskModel().setOS(inOperatingSystem);
  }

  /**
   * Sets if this install task needs to have local host added in. 
   * @param inAddLocalHostToInstallTask
   */
  public void addLocalHostToInstallTask(String inAddLocalHostToInstallTask) {
    getCurrentInstallTaskModel().setLocalHostAdded(attributeIsTrue(inAddLocalHostToInstallTask));
  }
  
  /**
   * Sets if this task is optional so that it can be deselected.
   * @param inIsOptional
   */
  public void addOptionalToTask(String inIsOptional) {
    // Any element other than "manualTask" is applied to the install task model, which creates one
    // if none exists yet.
    if (getCurrentElement().equals("manualTask")) {
      getCurrentManualTaskModel().setTaskOptional(attributeIsTrue(inIsOptional));
    } else {
      getCurrentInstallTaskModel().setTaskOptional(attributeIsTrue(inIsOptional));
    }
  }

  /**
   * Sets if this task is to be selected by default on the task selection screen
   * @param inIsSelectedByDefault
   */
  public void addSelectedByDefaultToTask(String inIsSelectedByDefault) {
    if (getCurrentElement().equals("manualTask")) {
      getCurrentManualTaskModel().setTaskSelected(attributeIsTrue(inIsSelectedByDefault));
    } else {
      getCurrentInstallTaskModel().setTaskSelected(attributeIsTrue(inIsSelectedByDefault));
    }
  }

  /**
   * Sets if this task can have at most one target.
   * @param inOneTargetDeployment if the task is limited to one only or not
   */
  public void setCanHaveAtMostOneTarget(String inOneTargetDeployment) {
    getCurrentInstallTaskModel().setCanHaveAtMostOneTarget(attributeIsTrue(inOneTargetDeployment));
  }

  /**
   * Adds the installTaskModel to the factory's task model list.
   * @param inElementName
   */
  public void addInstallTaskModelToFactory(String inElementName) {
    // This lookup must run before incrementTaskNumDisplayed, because getBundleKey(DESCRIPTION)
    // embeds the current task number and would otherwise name the next task's key.
    String description = getFactory().getNonTranslatableStrings().getProperty(getBundleKey(DESCRIPTION));
    if (description == null) {
      //fall back to the translatable strings
      description = 
        (String) getFactory().getTranslatableStringsTable().get(getBundleKey(DESCRIPTION));
    }
    
    //add the install task number to the task group egg, if there is one
    if (getCurrentTaskGroupEgg() != null) {
      // The model's display number was fixed from taskNumDisplayed when the model was lazily
      // created, so it matches the number used in this task's bundle keys.
      getCurrentTaskGroupEgg().addTaskNumber(getCurrentInstallTaskModel().getDisplayTaskNumber());
    }
    // Install and manual tasks share this counter, so tasks are numbered in document order across
    // both kinds.
    incrementTaskNumDisplayed();

    //put model in the task model list
    getFactory().getTaskModelList().add(getCurrentInstallTaskModel());
    
    // The task is already in the factory list when this check runs. A task without applications
    // only yields an exit-flagged message naming its description.
    if (getCurrentInstallTaskModel().getApplicationConfigurationModelList().size() == 0) {
      JSDTMessage message = MessageManager.getPopulatedJMO(
          MessageAbstraction.RB_NAMES[0],
          "Task has no applications", "TasksHandler", 1, new String[] {description});
      message.setExitFlag(true);
      MessageDisplayer.displayMessage(message);
    }
    
    //reset so it can be rebuilt if needed
    setCurrentInstallTaskModel(null);
    //leave the currentTaskGroupEgg intact as there can be multiple tasks in a task group
  }

  /**
   * Adds the manualTaskModel to the factory's task model list.
   * @param inElementName
   */
  public void addManualTaskModelToFactory(String inElementName) {
    //add the manual task number to the task group egg, if there is one
    if (getCurrentTaskGroupEgg() != null) {
      // Manual tasks are grouped and numbered like install tasks, but they have no application
      // check.
      getCurrentTaskGroupEgg().addTaskNumber(getCurrentManualTaskModel().getDisplayTaskNumber());
    }
    incrementTaskNumDisplayed();
    //put model in the task model list
    getFactory().getTaskModelList().add(getCurrentManualTaskModel());

    //reset so it can be rebuilt if needed
    setCurrentManualTaskModel(null);
    //leave the currentTaskGroupEgg intact as there can be multiple tasks in a task group
  }

  /**
   * @return the currentInstallTaskModel. If it is null, creates it.
   */
  private InstallTaskModel getCurrentInstallTaskModel() {
    if (currentInstallTaskModel == null) {
      // The model is numbered from the counter at first use, so after the end handler nulls it,
      // the next task's first attribute creates a fresh model with the incremented number.
      currentInstallTaskModel = new InstallTaskModel(getTaskNumDisplayed());
    }
    return currentInstallTaskModel;
  }

  /**
   * @param inCurrentInstallTaskModel The currentInstallTaskModel to set.
   */
  private void setCurrentInstallTaskModel(InstallTaskModel inCurrentInstallTaskModel) {
    this.currentInstallTaskModel = inCurrentInstallTaskModel;
  }

  /**
   * @return the currentManualTaskModel. If it is null, creates it.
   */
  private ManualTaskModel getCurrentManualTaskModel() {
    if (currentManualTaskModel == null) {
      currentManualTaskModel = new ManualTaskModel(getTaskNumDisplayed());
    }
    return currentManualTaskModel;
  }

  /**
   * @param inCurrentManualTaskModel The currentManualTaskModel to set.
   */
  private void setCurrentManualTaskModel(ManualTaskModel inCurrentManualTaskModel) {
    this.currentManualTaskModel = inCurrentManualTaskModel;
  }
  
  /**
   * @return true if a language was set
   */
  public boolean wasLanguageSet() {
    return wasLanguageSet;
  }

  /**
   * Sets whether a language was set.
   * @param inLocaleIndicator The locale indicator to set.
   */
  public void setWasLanguageSet(boolean inLocaleIndicator) {
    this.wasLanguageSet = inLocaleIndicator;
  }

  /**
   * Task group number to use for properties.
   * @return int the task group counter.
   */
  public int getTaskGroupCounter() {
    return taskGroupCounter;
  }

  /**
   * Increments the task group number
   */
  public void incrementTaskGroupCounter() {
    this.taskGroupCounter++;
  }

  /**
   * @return the current task group egg
   */
  public TaskGroupEgg getCurrentTaskGroupEgg() {
    return currentTaskGroupEgg;
  }

  /**
   * @param inCurrentTaskGroupEgg the current task group egg
   */
  public void setCurrentTaskGroupEgg(TaskGroupEgg inCurrentTaskGroupEgg) {
    this.currentTaskGroupEgg = inCurrentTaskGroupEgg;
  }

  /**
   * Sets the currentTaskGroupEgg to null
   */
  public void resetCurrentTaskGroupEgg() {
    setCurrentTaskGroupEgg(null);
  }

  /**
   * Sets either the variable id or the task id. 
   * @param inId the variable or task id
   */
  public void setTaskId(String inId) {
    //the id attribute may belong to a variable
    if (getCurrentElement().equals("variable")) {
      setCurrentVariableId(inId);
    } else {
      // is this a unique task ID?
      if (!getFactory().getTaskIds().contains(inId)) {
        getFactory().getTaskIds().add(inId); // record this ID
        getCurrentTaskModel().setTaskId(inId);
      } else { // duplicate task ID
        JSDTMessage message = MessageManager.getPopulatedJMO(
            MessageAbstraction.RB_NAMES[0],
            "DuplicateTaskIds", "TasksHandler", 1, new String[] { inId });
        message.setExitFlag(true);
        MessageDisplayer.displayMessage(message);
      }
    }
  }
  
  /**
   * Returns either a manual or install task depending on the current task.
   * @return the current task model
   */
  private AbstractTaskModel getCurrentTaskModel() {
    // Dispatch follows the element name, so "id" on any element other than "manualTask" or
    // "variable" lands on the install task model.
    return getCurrentElement().equals("manualTask") ?
        getCurrentManualTaskModel() :
        getCurrentInstallTaskModel();
  }
}
