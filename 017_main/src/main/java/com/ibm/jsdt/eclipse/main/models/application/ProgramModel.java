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
 * Model for a program element and its attributes and child elements.
 * 
 * <ul>
 * <li>type: the program type (for example java, ant or ibmicommand).</li>
 * <li>programName: the program to run; required for a main program.</li>
 * <li>wait, adminInstall, externalCommand, doesReboot, executeReboot, includeAnt: boolean settings.</li>
 * <li>logFile, responseFile, saveFile, classpath: optional attributes.</li>
 * <li>installTime and timeout: numeric values; the timeout is recalculated when the install time changes.</li>
 * <li>arguments, environmentSettings, responseFiles, logMessages and targets: optional child elements.</li>
 * </ul>
 */
public class ProgramModel extends AbstractModel {
    public static final String copyright = "(C) Copyright IBM Corporation 2005, 2009."; //$NON-NLS-1$

    /** Used to represent the type of program. */
    public static final String TYPE = "type"; //$NON-NLS-1$

    /** Used to represent the way the success of an executable or script is determined. */
    public static final String SUCCESS_TYPE = "successType"; //$NON-NLS-1$

    /** Used to represent the wait status. */
    public static final String WAIT = "wait"; //$NON-NLS-1$

    /** Used to represent the administrator install status. */
    public static final String ADMIN_INSTALL = "adminInstall"; //$NON-NLS-1$

    /** Used to represent the external command status. */
    public static final String EXTERNAL_COMMAND = "externalCommand"; //$NON-NLS-1$

    /** Used to represent the name of the program to run. */
    public static final String PROGRAM_NAME = "programName"; //$NON-NLS-1$

    /** Used to represent the name of the log file. */
    public static final String LOG_FILE = "logFile"; //$NON-NLS-1$

    /** Used to represent the name of the response file. */
    public static final String RESPONSE_FILE = "responseFile"; //$NON-NLS-1$

    /** Used to represent the estimated install time. */
    public static final String INSTALL_TIME = "installTime"; //$NON-NLS-1$

    /** Used to represent the program timeout. */
    public static final String TIMEOUT = "timeout"; //$NON-NLS-1$

    /** Used to represent the classpath for ant and java programs. */
    public static final String CLASSPATH = "classpath"; //$NON-NLS-1$

    /** Used to represent the reboot status of the program. */
    public static final String DOES_REBOOT = "doesReboot"; //$NON-NLS-1$

    /** Used to represent the execute reboot status. */
    public static final String EXECUTE_REBOOT = "executeReboot"; //$NON-NLS-1$

    /** Used to determine if a java program includes ant when running. */
    public static final String INCLUDE_ANT = "includeAnt"; //$NON-NLS-1$

    /** Used to represent the name of the ibmicommand save file. */
    public static final String SAVE_FILE = "saveFile"; //$NON-NLS-1$

    /** Used to represent the arguments for the program. */
    public static final String ARGUMENTS = "arguments"; //$NON-NLS-1$

    /** Used to represent the list of ant targets to be executed. */
    public static final String TARGETS = "targets"; //$NON-NLS-1$

    /** Used to represent the environment settings for the program. */
    public static final String ENVIRONMENT_SETTINGS = "environmentSettings"; //$NON-NLS-1$

    /** Used to represent the log messages for the program. */
    public static final String LOG_MESSAGES = "logMessages"; //$NON-NLS-1$

    /** Used to represent the response files element. */
    public static final String RESPONSE_FILES_ELEMENT = "responseFiles"; //$NON-NLS-1$

    /** Used to represent a response file element. */
    public static final String RESPONSE_FILE_ELEMENT = "responseFile"; //$NON-NLS-1$

    /** Default install time. */
    public static final String INSTALL_TIME_DEFAULT = "15"; //$NON-NLS-1$

    /** Default timeout. */
    public static final String TIMEOUT_DEFAULT = "90"; //$NON-NLS-1$

    /** Records whether the program has been migrated. */
    private boolean migrated = false;

    /** Label for the model. */
    private String label;

    /** Description for the model. */
    private String description;

    /**
     * Construct the model and add all of its children with proper validation.
     * 
     * @param label The name of the program.
     * @param description The description of the program for use in the tree.
     * @param isPreDeployment True if the program is a predeployment checker, which restricts
     *            the allowed success type, wait and reboot values.
     */
    public ProgramModel(final String label, final String description, final boolean isPreDeployment) {
        // The label and description are stored before the children are added, so getText works as
        // soon as the object exists.
        super();
        setLabel(label);
        setDescription(description);
        AbstractModel childAbstractModel = new AttributeModel();
        childAbstractModel.setValidator(new Validator());
        childAbstractModel.getValidator().setValidValues(ConstantStrings.PROGRAM_TYPES);
        addChild(TYPE, childAbstractModel);
        childAbstractModel = new AttributeModel();
        childAbstractModel.setOptional(true);
        childAbstractModel.setValidator(new Validator());
        // A pre-deployment program may only report success by return code.
        childAbstractModel.getValidator().setValidValues(isPreDeployment ? new String[] {"returnCode"} //$NON-NLS-1$
                : ConstantStrings.PROGRAM_SUCCESS_TYPES);
        addChild(SUCCESS_TYPE, childAbstractModel);
        childAbstractModel = new AttributeModel();
        childAbstractModel.setOptional(true);
        childAbstractModel.setValidator(new Validator());
        // A pre-deployment program must wait.
        childAbstractModel.getValidator().setValidValues(isPreDeployment ? new String[] {Boolean.TRUE.toString()}
                : ConstantStrings.BOOLEAN);
        addChild(WAIT, childAbstractModel);
        childAbstractModel = new AttributeModel();
        childAbstractModel.setOptional(true);
        childAbstractModel.setValidator(new Validator());
        childAbstractModel.getValidator().setValidValues(ConstantStrings.BOOLEAN);
        addChild(ADMIN_INSTALL, childAbstractModel);
        childAbstractModel = new AttributeModel();
        childAbstractModel.setOptional(true);
        childAbstractModel.setValidator(new Validator());
        childAbstractModel.getValidator().setValidValues(ConstantStrings.BOOLEAN);
        addChild(EXTERNAL_COMMAND, childAbstractModel);
        childAbstractModel = new AttributeModel();
        // The program name is validated even when empty, which is the case the mainProgram rule
        // has to catch.
        childAbstractModel.setAlwaysValidate(true);
        childAbstractModel.setValidator(new Validator() {
            { // Require a non-empty program name
                setMinimumLength(1);
            }

            @Override
            public boolean validate(final String text) {
                // The same validator instance keeps the severity from an earlier failure, so it is
                // reset on every call before checking.
                setSeverity(1);
                // isAttached is checked before getNode. The empty-name error applies only to a
                // mainProgram node; any other program falls through to the minimum length check of
                // the superclass.
                if (ProgramModel.this.isAttached() && ProgramModel.this.getNode().getNodeName().equals("mainProgram") //$NON-NLS-1$
                        && (text == null || text.length() <= 0)) {
                    setErrorMessage(MainPlugin.getDefault().getResourceString("model_application_program_main_error")); //$NON-NLS-1$
                    setSeverity(0);
                    return false;
                }
                return super.validate(text);
            }
        });
        addChild(PROGRAM_NAME, childAbstractModel);
        childAbstractModel = new AttributeModel();
        childAbstractModel.setOptional(true);
        addChild(LOG_FILE, childAbstractModel);
        childAbstractModel = new AttributeModel();
        childAbstractModel.setOptional(true);
        childAbstractModel.setValidator(new Validator());
        childAbstractModel.getValidator().setCheckFileExistance(true, childAbstractModel,
                MainPlugin.getDefault().getResourceString("model_application_program_response_file_error")); //$NON-NLS-1$
        addChild(RESPONSE_FILE, childAbstractModel);
        childAbstractModel = new AttributeModel();
        childAbstractModel.setOptional(true);
        childAbstractModel.setValidator(new Validator());
        // Only numeric characters and a minimum of 1 are accepted, so 0 and negative timeouts fail
        // validation.
        childAbstractModel.getValidator().setValidCharacters(ConstantStrings.NUMERIC);
        childAbstractModel.getValidator().setMinimumValue(1);
        addChild(TIMEOUT, childAbstractModel);
        childAbstractModel = new AttributeModel();
        childAbstractModel.setOptional(true);
        childAbstractModel.setValidator(new Validator());
        // The same numeric rule as the timeout applies, and handleContentChange parses this value
        // as an int.
        childAbstractModel.getValidator().setValidCharacters(ConstantStrings.NUMERIC);
        childAbstractModel.getValidator().setMinimumValue(1);
        addChild(INSTALL_TIME, childAbstractModel);
        childAbstractModel = new AttributeModel();
        childAbstractModel.setOptional(true);
        addChild(CLASSPATH, childAbstractModel);
        childAbstractModel = new AttributeModel();
        childAbstractModel.setOptional(true);
        addChild(SAVE_FILE, childAbstractModel);
        childAbstractModel = new AttributeModel();
        childAbstractModel.setOptional(true);
        childAbstractModel.setValidator(new Validator());
        // A pre-deployment program may not reboot.
        childAbstractModel.getValidator().setValidValues(
                isPreDeployment ? new String[] {Boolean.FALSE.toString()} : ConstantStrings.BOOLEAN);
        addChild(DOES_REBOOT, childAbstractModel);
        childAbstractModel = new AttributeModel();
        childAbstractModel.setOptional(true);
        childAbstractModel.setValidator(new Validator());
        childAbstractModel.getValidator().setValidValues(ConstantStrings.BOOLEAN);
        addChild(EXECUTE_REBOOT, childAbstractModel);
        childAbstractModel = new AttributeModel();
        childAbstractModel.setOptional(true);
        childAbstractModel.setValidator(new Validator());
        childAbstractModel.getValidator().setValidValues(ConstantStrings.BOOLEAN);
        addChild(INCLUDE_ANT, childAbstractModel);
        // The response files element gets the same file existence check and message as the single
        // response file attribute.
        childAbstractModel = new ResponseFilesElementModel();
        childAbstractModel.setOptional(true);
        childAbstractModel.setValidator(new Validator());
        childAbstractModel.getValidator().setCheckFileExistance(true, childAbstractModel,
                MainPlugin.getDefault().getResourceString("model_application_program_response_file_error")); //$NON-NLS-1$

        addChild(RESPONSE_FILES_ELEMENT, childAbstractModel);
        childAbstractModel = new ArgumentsModel();
        childAbstractModel.setOptional(true);
        addChild(ARGUMENTS, childAbstractModel);
        childAbstractModel = new EnvironmentSettingsModel();
        childAbstractModel.setOptional(true);
        addChild(ENVIRONMENT_SETTINGS, childAbstractModel);
        childAbstractModel = new LogStringsModel();
        childAbstractModel.setOptional(true);
        // The log messages are validated even though they are optional, because the rule depends
        // on the success type rather than on the node being present.
        childAbstractModel.setAlwaysValidate(true);
        childAbstractModel.setValidator(new Validator() {
            /**
             * Ensures the search strings are specified.
             * 
             * @param value The value to be checked.
             * @return true if the check passes, otherwise false.
             */
            protected boolean checkCustomValidation(final String value) {
                String customMessage = null;
                // Only the logString success type needs a search string; every other success type
                // passes this check.
                if (ProgramModel.this.getChild(ProgramModel.SUCCESS_TYPE).getValue().toString()
                        .equals("logString")) { //$NON-NLS-1$
                    boolean bSuccessString = ProgramModel.this.isSuccessStringSpecified();
                    boolean bErrorString = ProgramModel.this.isErrorStringSpecified();

                    // One success string or one error string is enough; the check fails only when
                    // both are absent.
                    if (!bSuccessString && !bErrorString) {
                        customMessage = MainPlugin.getDefault().getResourceString("model_application_search_strings_missing_error"); //$NON-NLS-1$
                    }
                }

                if (customMessage != null) {
                    setErrorMessage(customMessage);
                    setSeverity(0);
                    return false;
                }
                return true;
            }

        });

        addChild(LOG_MESSAGES, childAbstractModel);
        childAbstractModel = new AntTargetsModel();
        childAbstractModel.setOptional(true);
        addChild(TARGETS, childAbstractModel);
    }

    /**
     * Binds the child models to the attributes and elements of this model's node,
     * or unbinds them when the model is not active.
     */
    protected void setupModel() {
        // Only an active model binds its children; otherwise every child is released from the
        // node.
        if (isActive()) {
            // Misconfigured if it is not an Element node
            Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);
            // A missing or empty program type is written back as "java" before the child is bound,
            // so updateChildren always sees a type.
            Attr antAttribute = DOMHelper.getAttr((Element) getNode(), TYPE, true, true);
            if (antAttribute.getNodeValue() == null || antAttribute.getNodeValue().equals("")) { //$NON-NLS-1$
                antAttribute.setNodeValue("java"); //$NON-NLS-1$
            }
            getChild(TYPE).setNodes(getNode(), antAttribute);
            // A missing or empty success type is written back as "returnCode".
            antAttribute = DOMHelper.getAttr((Element) getNode(), SUCCESS_TYPE, true, true);
            if (antAttribute.getNodeValue() == null || antAttribute.getNodeValue().equals("")) { //$NON-NLS-1$
                antAttribute.setNodeValue("returnCode"); //$NON-NLS-1$
            }
            getChild(SUCCESS_TYPE).setNodes(getNode(), antAttribute);
            // The last argument is true only for a mainProgram node, the same case in which the
            // validator requires a name.
            getChild(PROGRAM_NAME).setNodes(getNode(),
                    DOMHelper.getAttr((Element) getNode(), PROGRAM_NAME, true, getNode().getNodeName().equals("mainProgram"))); //$NON-NLS-1$
            getChild(WAIT).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), WAIT, true, false));
            getChild(ADMIN_INSTALL).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), ADMIN_INSTALL, true, false));
            getChild(EXTERNAL_COMMAND).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), EXTERNAL_COMMAND, true, false));
            getChild(LOG_FILE).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), LOG_FILE, true, false));
            getChild(RESPONSE_FILE).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), RESPONSE_FILE, true, false));
            getChild(SAVE_FILE).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), SAVE_FILE, true, false));
            // The lookup that may return null runs first, so an existing timeout is kept, even an
            // empty one. The default is written only when the attribute is absent.
            antAttribute = DOMHelper.getAttr((Element) getNode(), TIMEOUT, false, false);
            if (antAttribute == null) {
                antAttribute = DOMHelper.getAttr((Element) getNode(), TIMEOUT, true, true);
                antAttribute.setValue(ProgramModel.TIMEOUT_DEFAULT);
            }
            getChild(TIMEOUT).setNodes(getNode(), antAttribute);
            // Install time follows the same rule as the timeout. Its default is not the one
            // calculateTimeoutValue would derive from the default timeout.
            antAttribute = DOMHelper.getAttr((Element) getNode(), INSTALL_TIME, false, false);
            if (antAttribute == null) {
                antAttribute = DOMHelper.getAttr((Element) getNode(), INSTALL_TIME, true, true);
                antAttribute.setValue(ProgramModel.INSTALL_TIME_DEFAULT);
            }
            getChild(INSTALL_TIME).setNodes(getNode(), antAttribute);
            getChild(CLASSPATH).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), CLASSPATH, true, false));
            getChild(DOES_REBOOT).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), DOES_REBOOT, true, false));
            getChild(EXECUTE_REBOOT).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), EXECUTE_REBOOT, true, false));
            getChild(INCLUDE_ANT).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), INCLUDE_ANT, true, false));
            getChild(ARGUMENTS).setNodes(getNode(), DOMHelper.getElement((Element) getNode(), ARGUMENTS, true, false));
            getChild(ENVIRONMENT_SETTINGS).setNodes(getNode(), DOMHelper.getElement((Element) getNode(), ENVIRONMENT_SETTINGS, true, false));
            getChild(RESPONSE_FILES_ELEMENT).setNodes(getNode(), DOMHelper.getElement((Element) getNode(), RESPONSE_FILES_ELEMENT, true, false));
            getChild(LOG_MESSAGES).setNodes(getNode(), DOMHelper.getElement((Element) getNode(), LOG_MESSAGES, true, false));
            getChild(TARGETS).setNodes(getNode(), DOMHelper.getElement((Element) getNode(), TARGETS, true, false));
            // This runs after every child is bound, so attach and detach decisions use the values
            // just read from the node.
            updateChildren();
        } else {
            // Every child added in the constructor is unbound here. A new child needs an entry in
            // both branches of this method.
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

    /**
     * Handle the change event that occurred for the model.
     * 
     * @param event Data change event.
     */
    @Override
    public void handleContentChange(final ContentChangeEvent event) {
        try {
            // A non-numeric or empty install time makes parseInt throw. The catch then leaves the
            // timeout at its old value and lets the rest of this handler run, so the attach and
            // validate steps below still happen.
            if (event != null && event.getModel().equals(getChild(INSTALL_TIME))) {
                getChild(TIMEOUT).setValue(calculateTimeoutValue(Integer.parseInt(getChild(INSTALL_TIME).getValue().toString())));
            }
        } catch (Exception e) {
            // can be safely ignored
        }
        // These four settings decide which nodes are attached and which success types are allowed,
        // so a change to any of them has to rerun updateChildren.
        if (event != null
                && (event.getModel().equals(getChild(WAIT)) || event.getModel().equals(getChild(DOES_REBOOT))
                        || event.getModel().equals(getChild(SUCCESS_TYPE)) || event.getModel().equals(getChild(TYPE)))) {
            updateChildren();
        }

        // The log messages validator reads the success type, so it is rerun when either the
        // success type or the log messages change.
        if (event != null && (event.getModel().equals(getChild(SUCCESS_TYPE)) || event.getModel().equals(getChild(LOG_MESSAGES)))) {
            getChild(LOG_MESSAGES).validate();
        }

        // The superclass is called last, after children are attached or detached and revalidated
        // for this change.
        super.handleContentChange(event);

    }

    /**
     * Handle the view change event that occurred for the model.
     * 
     * @param event View change event.
     */
    @Override
    public void handleViewChange(final ViewChangeEvent event) {
        if (event != null
                && (event.getModel().equals(getChild(WAIT)) || event.getModel().equals(getChild(DOES_REBOOT))
                        || event.getModel().equals(getChild(SUCCESS_TYPE)) || event.getModel().equals(getChild(TYPE)))) {
            updateChildren();
        }
        if (event != null && (event.getModel().equals(getChild(SUCCESS_TYPE)) || event.getModel().equals(getChild(LOG_MESSAGES)))) {
            getChild(LOG_MESSAGES).validate();
        }

        super.handleViewChange(event);
    }

    /**
     * Attaches or detaches child nodes according to the program type, wait,
     * reboot and success type settings.
     */
    public void updateChildren() {
        // Ant targets are kept in the document only for ant programs.
        if (getChild(TYPE).getValue().equals("ant")) { //$NON-NLS-1$
            getChild(TARGETS).attachNode();
        } else {
            getChild(TARGETS).detachNode();
        }
        // A program that does not wait, or that reboots, may only use the "ignore" success type.
        // Both branches replace the valid values set in the constructor, including the single
        // "returnCode" value used for a pre-deployment program.
        if (getChild(WAIT).getValue().equals(Boolean.FALSE.toString())
                || getChild(DOES_REBOOT).getValue().equals(Boolean.TRUE.toString())) {
            getChild(SUCCESS_TYPE).getValidator().setValidValues(new String[] {"ignore"}); //$NON-NLS-1$
        } else {
            getChild(SUCCESS_TYPE).getValidator().setValidValues(ConstantStrings.PROGRAM_SUCCESS_TYPES);
        }
        if (getChild(TYPE).getValue().equals("ant") || getChild(TYPE).getValue().equals("java")) { //$NON-NLS-1$ //$NON-NLS-2$
            // An empty classpath is detached again right after attaching, so only a non-empty
            // value stays in the document for ant and java programs.
            getChild(CLASSPATH).attachNode();
            if (getChild(CLASSPATH).getValue().equals("")) { //$NON-NLS-1$
                getChild(CLASSPATH).detachNode();
            }
        } else {
            getChild(CLASSPATH).detachNode();
        }
        // The save file follows the same rule as the classpath, but only for ibmicommand programs.
        if (getChild(TYPE).getValue().equals("ibmicommand")) { //$NON-NLS-1$
            getChild(SAVE_FILE).attachNode();
            if (getChild(SAVE_FILE).getValue().equals("")) { //$NON-NLS-1$
                getChild(SAVE_FILE).detachNode();
            }
        } else {
            getChild(SAVE_FILE).detachNode();
        }

        // With the logString success type and no list entries, the node is neither attached nor
        // detached and keeps its current state.
        if (getChild(SUCCESS_TYPE).getValue().equals("logString")) { //$NON-NLS-1$
            // only attach the log messages node if at least one log string exists
            Vector<AbstractModel> vLogStrings = getChild(LOG_MESSAGES).getChildren("list"); //$NON-NLS-1$
            if (vLogStrings.size() > 0) {
                getChild(LOG_MESSAGES).attachNode();
            }
        } else {
            getChild(LOG_MESSAGES).detachNode();
        }
    }

    /** {@inheritDoc} */
    @Override
    public String getText() {
        // The tree text is the label given at construction, not a value read from the document.
        return getLabel();
    }

    /**
     * Set the label attribute.
     * 
     * @param label the label to set
     */
    private void setLabel(final String label) {
        this.label = label;
    }

    /**
     * Get the label attribute.
     * 
     * @return the label
     */
    private String getLabel() {
        return label;
    }

    /**
     * Set the description attribute.
     * 
     * @param description the description to set
     */
    private void setDescription(final String description) {
        this.description = description;
    }

    /**
     * Get the description attribute.
     * 
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Calculates the timeout value from the install time.
     * 
     * @param installTime The installation time for the program.
     * 
     * @return timeout value
     */
    public static String calculateTimeoutValue(final int installTime) {
        // The timeout is the larger of install time plus 15 and twice the install time, so the two
        // formulas cross at 15. For example, 10 gives max(25, 20) = 25, 15 gives 30 and 60 gives
        // max(75, 120) = 120. This is not what yields TIMEOUT_DEFAULT of 90 in setupModel, so a
        // defaulted pair does not satisfy this formula.
        return String.valueOf(Math.max(installTime + 15, installTime * 2));
    }

    /**
     * Determines whether a success log string has been specified.
     * 
     * @return true if a success string has been specified.
     */
    private boolean isSuccessStringSpecified() {
        boolean bSuccessString = false;
        Vector<AbstractModel> vLogStrings = getChild(LOG_MESSAGES).getChildren("list"); //$NON-NLS-1$

        /*
         * Checks to make sure a success log string has been specified
         */
        Iterator<AbstractModel> itSearchStrings = vLogStrings.iterator();
        // The loop stops at the first success entry. An empty list gives false.
        while (itSearchStrings.hasNext() && !bSuccessString) {

            AbstractModel logStringModel = itSearchStrings.next();
            // Every list entry is expected to have a "type" child.
            String logStringType = logStringModel.getChild("type").getValue().toString(); //$NON-NLS-1$
            bSuccessString = logStringType.equals("success"); //$NON-NLS-1$
        }
        return bSuccessString;
    }

    /**
     * Determines whether an error log string has been specified.
     * 
     * @return true if an error string has been specified.
     */
    private boolean isErrorStringSpecified() {
        boolean bErrorString = false;
        Vector<AbstractModel> vLogStrings = getChild(LOG_MESSAGES).getChildren("list"); //$NON-NLS-1$

        /*
         * Checks to make sure a error log string has been specified
         */
        Iterator<AbstractModel> itSearchStrings = vLogStrings.iterator();
        // The loop stops at the first error entry. An empty list gives false.
        while (itSearchStrings.hasNext() && !bErrorString) {

            AbstractModel logStringModel = itSearchStrings.next();
            String logStringType = logStringModel.getChild("type").getValue().toString(); //$NON-NLS-1$
            bErrorString = logStringType.equals("error"); //$NON-NLS-1$
        }
        return bErrorString;
    }

    /**
     * Returns whether this node has migrated.
     * 
     * @return this node has migrated
     */
    private boolean isMigrated() {
        return migrated;
    }

    /**
     * Sets whether this node has migrated.
     * 
     * @param set Is this node migrated?
     */
    private void setMigrated(final boolean set) {
        migrated = set;
    }
}
