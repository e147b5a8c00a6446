package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.core.models.common.AttributeModel;
import com.ibm.eec.fef.core.models.events.ContentChangeEvent;
import com.ibm.eec.fef.core.models.events.ViewChangeEvent;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Model of a program to run, with its attributes and child elements.
 */
public class ProgramModel extends AbstractModel {
  public static final String copyright = "(C) Copyright Example Vendor 2005, 2009."; //$NON-NLS-1$

  public static final String TYPE = "type";
  public static final String SUCCESS_TYPE = "successType";
  public static final String WAIT = "wait";
  public static final String ADMIN_INSTALL = "adminInstall";
  public static final String EXTERNAL_COMMAND = "externalCommand";
  public static final String PROGRAM_NAME = "programName";
  public static final String LOG_FILE = "logFile";
  public static final String RESPONSE_FILE = "responseFile";
  public static final String INSTALL_TIME = "installTime";
  public static final String TIMEOUT = "timeout";
  public static final String CLASSPATH = "classpath";
  public static final String DOES_REBOOT = "doesReboot";
  public static final String EXECUTE_REBOOT = "executeReboot";
  public static final String INCLUDE_ANT = "includeAnt";
  public static final String SAVE_FILE = "saveFile";

  public static final String ARGUMENTS = "arguments";
  public static final String TARGETS = "targets";
  public static final String ENVIRONMENT_SETTINGS = "environmentSettings";
  public static final String LOG_MESSAGES = "logMessages";
  public static final String RESPONSE_FILES_ELEMENT = "responseFiles";
  public static final String RESPONSE_FILE_ELEMENT = "responseFile";

  /**
   * These default strings are written straight into new attributes. They are not linked:
   * calculateTimeoutValue(15) gives max(30, 30) = 30, not 90.
   */
  public static final String INSTALL_TIME_DEFAULT = "15";
  public static final String TIMEOUT_DEFAULT = "90";

  private boolean migrated;

  // permanent content
  private String label;
  private String description;

  /**
   * Construct the program model.
   * 
   * @param label
   *          the label shown as the text of this model
   * @param description
   *          the description of the program
   * @param isPredeploymentChecker
   *          whether the program is a predeployment checker
   */
  public ProgramModel(String label, String description, boolean isPredeploymentChecker) {
    // When isPredeploymentChecker is true, the allowed values narrow: successType to returnCode,
    // wait to true and doesReboot to false.
    AbstractModel model;
    // set label and description
    setLabel(label);
    setDescription(description);

    // Type
    model = new AttributeModel();
    model.setValidator(new Validator());
    model.getValidator().setValidValues(ConstantStrings.PROGRAM_TYPES);
    addChild(TYPE, model);

    // Success Type
    model = new AttributeModel();
    model.setOptional(true);
    model.setValidator(new Validator());
    // Validation needs to be different for predeployment checker
    model.getValidator().setValidValues(
        isPredeploymentChecker ? new String[] {"returnCode"} //$NON-NLS-1$
        : ConstantStrings.PROGRAM_SUCCESS_TYPES);
    addChild(SUCCESS_TYPE, model);

    // Wait
    model = new AttributeModel();
    model.setOptional(true);
    model.setValidator(new Validator());
    // Validation needs to be different for predeployment checker
    model.getValidator().setValidValues(
        isPredeploymentChecker ? new String[] {Boolean.TRUE.toString()}
            : ConstantStrings.BOOLEAN);
    addChild(WAIT, model);

    // Admin Install
    model = new AttributeModel();
    model.setOptional(true);
    model.setValidator(new Validator());
    model.getValidator().setValidValues(ConstantStrings.BOOLEAN);
    addChild(ADMIN_INSTALL, model);

    // External Command
    model = new AttributeModel();
    model.setOptional(true);
    model.setValidator(new Validator());
    model.getValidator().setValidValues(ConstantStrings.BOOLEAN);
    addChild(EXTERNAL_COMMAND, model);

    // Program Name
    model = new AttributeModel();
    // Always validated, because the rule depends on the element's name and not only on the value.
    model.setAlwaysValidate(true);
    model.setValidator(new Validator() {
      {
        setMinimumLength(1);
      }

      @Override
      public boolean validate(String value) {
        // The severity is reset on each call, so a level 0 from an earlier failure does not carry
        // over to the next value.
        setSeverity(1);
        // the main program requires a program name
        if (ProgramModel.this.isAttached() && ProgramModel.this.getNode().getNodeName().equals("mainProgram")) {
          if (value == null || value.length() <= 0) {
            setErrorMessage(MainPlugin.getDefault().getResourceString(
                "model_application_program_main_error"));
            setSeverity(0);
            return false;
          }
        }
        return super.validate(value);
      }
    });
    addChild(PROGRAM_NAME, model);

    // Log File
    model = new AttributeModel();
    model.setOptional(true);
    addChild(LOG_FILE, model);

    // Response File
    model = new AttributeModel();
    model.setOptional(true);
    model.setValidator(new Validator());
    model.getValidator().setCheckFileExistance(true, model,
        MainPlugin.getDefault().getResourceString("model_application_program_response_file_error"));
    addChild(RESPONSE_FILE, model);

    // Timeout
    model = new AttributeModel();
    model.setOptional(true);
    model.setValidator(new Validator());
    model.getValidator().setValidCharacters(ConstantStrings.NUMERIC);
    // Timeout and install time must be digits only, with a value of at least 1.
    model.getValidator().setMinimumValue(1);
    addChild(TIMEOUT, model);

    // Install Time
    model = new AttributeModel();
    model.setOptional(true);
    model.setValidator(new Validator());
    model.getValidator().setValidCharacters(ConstantStrings.NUMERIC);
    model.getValidator().setMinimumValue(1);
    addChild(INSTALL_TIME, model);
    
    // Class Path
    model = new AttributeModel();
    model.setOptional(true);
    addChild(CLASSPATH, model);

    // Save file
    model = new AttributeModel();
    model.setOptional(true);
    addChild(SAVE_FILE, model);

    // Does Reboot
    model = new AttributeModel();
    model.setOptional(true);
    model.setValidator(new Validator());
    // Validation needs to be different for predeployment checker
    model.getValidator().setValidValues(
        isPredeploymentChecker ? new String[] {Boolean.FALSE.toString()}
            : ConstantStrings.BOOLEAN);
    addChild(DOES_REBOOT, model);

    // Execute Reboot flag
    model = new AttributeModel();
    model.setOptional(true);
    model.setValidator(new Validator());
    model.getValidator().setValidValues(ConstantStrings.BOOLEAN);
    addChild(EXECUTE_REBOOT, model);

    // Include Ant flag
    model = new AttributeModel();
    model.setOptional(true);
    model.setValidator(new Validator());
    model.getValidator().setValidValues(ConstantStrings.BOOLEAN);
    addChild(INCLUDE_ANT, model);

    // Response Files
    model = new ResponseFilesElementModel();
    model.setOptional(true);
    model.setValidator( new Validator() );
    model.getValidator().setCheckFileExistance(true, model,
        MainPlugin.getDefault().getResourceString("model_application_program_response_file_error"));
    addChild(RESPONSE_FILES_ELEMENT, model);
    
    // Arguments
    model = new ArgumentsModel();
    model.setOptional(true);
    addChild(ARGUMENTS, model);

    // Environment Settings
    model = new EnvironmentSettingsModel();
    model.setOptional(true);
    addChild(ENVIRONMENT_SETTINGS, model);

    // Log Messages (Log Strings)
    model = new LogStringsModel();
    model.setOptional(true);
    model.setAlwaysValidate(true);
    // This check depends on a sibling: it fails only when successType is logString and there is
    // neither a success string nor an error string.
    model.setValidator(new Validator() {
      /*
       * (non-Javadoc)
       * 
       * @see com.ibm.eec.fef.core.models.Validator#checkCustomValidation()
       */
      protected boolean checkCustomValidation(String value) {
        String errorMessage = null;

        // Check success
        if (getChild(SUCCESS_TYPE).getValue().toString().equals("logString")) {
          boolean isSuccessStringSpecified = isSuccessStringSpecified();
          boolean isErrorStringSpecified = isErrorStringSpecified();
          if (!isSuccessStringSpecified && !isErrorStringSpecified) {
            errorMessage = MainPlugin.getDefault().getResourceString(
                "model_application_search_strings_missing_error");
          }
        }

        if (errorMessage != null) {
          setErrorMessage(errorMessage);
          setSeverity(0);
          return false;
        }

        return true;
      }

    });
    addChild(LOG_MESSAGES, model);

    // Ant Targets
    model = new AntTargetsModel();
    model.setOptional(true);
    addChild(TARGETS, model);

  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.eec.fef.core.models.AbstractModel#setupModel()
   */
  protected void setupModel() {
    // check for visibility
    if (isActive()) {
      Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);

      // we know this will have a single node that gets created if needed
      Attr type = DOMHelper.getAttr((Element) getNode(), TYPE, true, true);
      // default type if necessary
      if (type.getNodeValue() == null || type.getNodeValue().equals("")) {
        type.setNodeValue("java");
      }
      getChild(TYPE).setNodes(getNode(), type);

      // we know this will have a single node that gets created if needed
      Attr successType = DOMHelper.getAttr((Element) getNode(), SUCCESS_TYPE, true, true);
      // default type if necessary
      if (successType.getNodeValue() == null || successType.getNodeValue().equals("")) {
        // An empty success type becomes returnCode. updateChildren may later restrict the allowed
        // values to ignore, but it does not rewrite this value.
        successType.setNodeValue("returnCode");
      }
      getChild(SUCCESS_TYPE).setNodes(getNode(), successType);

      // the program name attribute is created right away only for the main program
      getChild(PROGRAM_NAME).setNodes(
          getNode(),
          DOMHelper.getAttr((Element) getNode(), PROGRAM_NAME, true, getNode().getNodeName()
              .equals("mainProgram")));

      getChild(WAIT).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), WAIT, true, false));

      getChild(ADMIN_INSTALL).setNodes(getNode(),
          DOMHelper.getAttr((Element) getNode(), ADMIN_INSTALL, true, false));

      getChild(EXTERNAL_COMMAND).setNodes(getNode(),
          DOMHelper.getAttr((Element) getNode(), EXTERNAL_COMMAND, true, false));

      getChild(LOG_FILE).setNodes(getNode(),
          DOMHelper.getAttr((Element) getNode(), LOG_FILE, true, false));

      getChild(RESPONSE_FILE).setNodes(getNode(),
          DOMHelper.getAttr((Element) getNode(), RESPONSE_FILE, true, false));
      
      getChild(SAVE_FILE).setNodes(getNode(),
          DOMHelper.getAttr((Element) getNode(), SAVE_FILE, true, false));

      // we must have a timeout, and we need to get some sensible default
      Attr attr = DOMHelper.getAttr((Element) getNode(), TIMEOUT, false, false);
      if (attr == null) {
        attr = DOMHelper.getAttr((Element) getNode(), TIMEOUT, true, true);
        attr.setValue(TIMEOUT_DEFAULT);
      }
      getChild(TIMEOUT).setNodes(getNode(), attr);

      // if there is no install time, create it with the default value
      attr = DOMHelper.getAttr((Element) getNode(), INSTALL_TIME, false, false);
      if (attr == null) {
        attr = DOMHelper.getAttr((Element) getNode(), INSTALL_TIME, true, true);
        attr.setValue(INSTALL_TIME_DEFAULT);
      }
      getChild(INSTALL_TIME).setNodes(getNode(), attr);
      
      // we might not have a classpath, and it has no default
      getChild(CLASSPATH).setNodes(getNode(),
          DOMHelper.getAttr((Element) getNode(), CLASSPATH, true, false));

      getChild(DOES_REBOOT).setNodes(getNode(),
          DOMHelper.getAttr((Element) getNode(), DOES_REBOOT, true, false));

      getChild(EXECUTE_REBOOT).setNodes(getNode(),
          DOMHelper.getAttr((Element) getNode(), EXECUTE_REBOOT, true, false));

      getChild(INCLUDE_ANT).setNodes(getNode(),
          DOMHelper.getAttr((Element) getNode(), INCLUDE_ANT, true, false));

      getChild(ARGUMENTS).setNodes(getNode(),
          DOMHelper.getElement((Element) getNode(), ARGUMENTS, true, false));

      getChild(ENVIRONMENT_SETTINGS).setNodes(getNode(),
          DOMHelper.getElement((Element) getNode(), ENVIRONMENT_SETTINGS, true, false));

      getChild(RESPONSE_FILES_ELEMENT).setNodes(getNode(),
          DOMHelper.getElement((Element) getNode(), RESPONSE_FILES_ELEMENT, true, false));

      getChild(LOG_MESSAGES).setNodes(getNode(),
          DOMHelper.getElement((Element) getNode(), LOG_MESSAGES, true, false));

      getChild(TARGETS).setNodes(getNode(),
          DOMHelper.getElement((Element) getNode(), TARGETS, true, false));

      // conditionally set the lower level models attached to the UI
      updateChildren();
    } else {
      // clear out all values since this is not active...
      getChild(TYPE).setNodes(null, null);
      getChild(SUCCESS_TYPE).setNodes(null, null);
      getChild(WAIT).setNodes(null, null);
      getChild(ADMIN_INSTALL).setNodes(null, null);
      getChild(EXTERNAL_COMMAND).setNodes(null, null);
      getChild(PROGRAM_NAME).setNodes(null, null);
      getChild(LOG_FILE).setNodes(null, null);
      getChild(RESPONSE_FILE).setNodes(null, null);
      getChild(INSTALL_TIME).setNodes(null, null);
      getChild(TIMEOUT).setNodes(null, null);
      getChild(CLASSPATH).setNodes(null, null);
      getChild(DOES_REBOOT).setNodes(null, null);
      getChild(EXECUTE_REBOOT).setNodes(null, null);
      getChild(INCLUDE_ANT).setNodes(null, null);
      getChild(SAVE_FILE).setNodes(null, null);
      
      getChild(ARGUMENTS).setNodes(null, null);
      getChild(RESPONSE_FILES_ELEMENT).setNodes(null, null);
      getChild(ENVIRONMENT_SETTINGS).setNodes(null, null);
      getChild(LOG_MESSAGES).setNodes(null, null);
      getChild(TARGETS).setNodes(null, null);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.eec.fef.core.models.AbstractModel#handleContentChange(com.ibm.eec.fef.core.models.events.ContentChangeEvent)
   */
  public void handleContentChange(ContentChangeEvent cce) {
    // NOTE: cce may be null

    // recalculate the timeout when the install time changes
    try {
      // An edited install time rewrites the timeout, for example 10 gives max(25, 20) = 25 and 30
      // gives max(45, 60) = 60. A value that is not a number makes parseInt throw; the exception
      // is caught and the timeout is left unchanged.
      if (cce != null && cce.getModel().equals(getChild(INSTALL_TIME))) {
        getChild(TIMEOUT).setValue(
            calculateTimeoutValue(Integer.parseInt(getChild(INSTALL_TIME).getValue().toString())));
      }
    } catch (Exception e) {

    }

    // updateChildren runs before the log messages validation below, so that validation sees the
    // success-type values and the attachment it has just set.
    if (cce != null
        && (cce.getModel().equals(getChild(WAIT)) || cce.getModel().equals(getChild(DOES_REBOOT))
            || cce.getModel().equals(getChild(SUCCESS_TYPE)) || cce.getModel()
            .equals(getChild(TYPE)))) {
      // a setting the children depend on has changed, conditionally update children
      updateChildren();
    }

    if (cce != null
        && (cce.getModel().equals(getChild(SUCCESS_TYPE)) || cce.getModel().equals(
            getChild(LOG_MESSAGES)))) {
      // our log messages validation depends on the success type
      getChild(LOG_MESSAGES).validate();
    }

    // The superclass is called after the local updates, so its handling sees the recalculated
    // timeout and the updated children.
    super.handleContentChange(cce);
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.eec.fef.core.models.AbstractModel#handleViewChange(com.ibm.eec.fef.core.models.events.ViewChangeEvent)
   */
  public void handleViewChange(ViewChangeEvent vce) {
    // NOTE: vce may be null

    if (vce != null
        && (vce.getModel().equals(getChild(WAIT)) || vce.getModel().equals(getChild(DOES_REBOOT))
            || vce.getModel().equals(getChild(SUCCESS_TYPE)) || vce.getModel()
            .equals(getChild(TYPE)))) {
      // a setting the children depend on has changed, conditionally update children
      updateChildren();
    }

    if (vce != null
        && (vce.getModel().equals(getChild(SUCCESS_TYPE)) || vce.getModel().equals(
            getChild(LOG_MESSAGES)))) {
      // our log messages validation depends on the success type
      getChild(LOG_MESSAGES).validate();
    }

    super.handleViewChange(vce);
  }

  /**
   * Conditionally update the children of the program model
   * based on a number of changes that require hiding/showing options
   * 
   */
  public void updateChildren() {
    // ANT TARGETS
    if (getChild(TYPE).getValue().equals("ant")) {
      // the type is ant, then targets are allowed
      getChild(TARGETS).attachNode();
    } else {
      // for all other situations, we will detach the targets
      getChild(TARGETS).detachNode();
    }

    // SUCCESS TYPE
    if (getChild(WAIT).getValue().equals(Boolean.FALSE.toString())
        || getChild(DOES_REBOOT).getValue().equals(Boolean.TRUE.toString())) {
      // wait is false / reboot is true, so success type will be ignore
      getChild(SUCCESS_TYPE).getValidator().setValidValues(new String[] {
        "ignore"
      });
    } else {
      // all success types are possible when waiting without a reboot
      getChild(SUCCESS_TYPE).getValidator().setValidValues(ConstantStrings.PROGRAM_SUCCESS_TYPES);
    }

    // CLASSPATH
    if (getChild(TYPE).getValue().equals("java")) {
      // the type is java, then a classpath is allowed
      getChild(CLASSPATH).attachNode();
      // Attaching and then detaching when empty keeps a non-empty classpath and drops an empty
      // attribute. The same pattern is used for the save file below.
      if (getChild(CLASSPATH).getValue().equals("")) {
        getChild(CLASSPATH).detachNode();
      }
    } else {
      // for all other situations, we will detach the info
      getChild(CLASSPATH).detachNode();
    }

    // SAVE FILE
    if (getChild(TYPE).getValue().equals("ibmicommand")) {
      // the type is ibmicommand, then a save file is allowed
      getChild(SAVE_FILE).attachNode();
      if (getChild(SAVE_FILE).getValue().equals("")) {
        getChild(SAVE_FILE).detachNode();
      }
    } else {
      // for all other situations, we will detach the info
      getChild(SAVE_FILE).detachNode();
    }

    // LOG MESSAGES
    if (getChild(SUCCESS_TYPE).getValue().equals("logString")) {
      // if we have any successStrings or errorString we keep them, else we don't show the model
      if( getChild( LOG_MESSAGES ).getChildren( "list" ).size() > 0 ){
        getChild(LOG_MESSAGES).attachNode();
      }
    } else {
      getChild(LOG_MESSAGES).detachNode();
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.eec.fef.core.models.AbstractModel#getText()
   */
  public String getText() {
    // The label is fixed at construction and cannot be changed from outside this class.
    return getLabel();
  }

  // permanent content
  private void setLabel(String label) {
    this.label = label;
  }

  private String getLabel() {
    return label;
  }

  private void setDescription(String description) {
    this.description = description;
  }

  public String getDescription() {
    return description;
  }

  // //////////////////////////////////////////
  // static methods
  // //////////////////////////////////////////

  /**
   * Calculate the timeout value from the install time.
   * 
   * Add 15 to the install time or multiply the install time * 2 and choose the max of those two
   */
  public static String calculateTimeoutValue(int installTime) {
    // Below an install time of 15, the +15 term wins; above it, doubling wins. For example 5 gives
    // 20, 15 gives 30 and 40 gives 80. Above Integer.MAX_VALUE / 2 the doubled value overflows to
    // a negative number, so the +15 term is returned.
    return String.valueOf(Math.max(installTime + 15, installTime * 2));
  }

  // //////////////////////////////////////
  // private methods
  // //////////////////////////////////////

  /**
   * Helper method to determine if the user has specified any success search
   * strings (log strings of type 'success') in the UI.
   * 
   * @return true if exists else false
   */
  private boolean isSuccessStringSpecified() {
    // The search stops at the first log string of type success. Each entry's type value must be
    // non-null for toString().
    boolean isSuccessStringSpecified = false;
    Vector<AbstractModel> logMessagesModel = getChild(LOG_MESSAGES).getChildren("list");
    Iterator<AbstractModel> searchStringsIterator = logMessagesModel.iterator();
    
    // Iterate through the iterator list and break once we find a 'success' log string
    while (searchStringsIterator.hasNext() && !isSuccessStringSpecified) {
      AbstractModel logStringsModel = searchStringsIterator.next();
      String logStringType = logStringsModel.getChild("type").getValue().toString();
      if (logStringType.equals("success")) {
        isSuccessStringSpecified = true;
      }
    }

    return isSuccessStringSpecified;
  }

  /**
   * Helper method to determine if the user has specified any error search
   * strings (log strings of type 'error') in the UI.
   * 
   * @return true if exists else false
   */
  private boolean isErrorStringSpecified() {
    // The search stops at the first log string of type error. Each entry's type value must be
    // non-null for toString().
    boolean isErrorStringSpecified = false;
    Vector<AbstractModel> logMessagesModel = getChild(LOG_MESSAGES).getChildren("list");
    Iterator<AbstractModel> searchStringsIterator = logMessagesModel.iterator();
    
    // Iterate through the iterator list and break once we find a 'error' log string
    while (searchStringsIterator.hasNext() && !isErrorStringSpecified) {
      AbstractModel logStringsModel = searchStringsIterator.next();
      String logStringType = logStringsModel.getChild("type").getValue().toString();
      if (logStringType.equals("error")) {
        isErrorStringSpecified = true;
      }
    }

    return isErrorStringSpecified;
  }

  // getters / setters
  // //////////////////////////

  /**
   * @return the migrated
   */
  private boolean isMigrated() {
    return migrated;
  }

  /**
   * @param migrated
   *          the migrated to set
   */
  private void setMigrated(boolean migrated) {
    this.migrated = migrated;
  }

}
