/*
 * Builds one VariableModel from the values a VariableHandler copied in, loads its validator
 * classes by name and adds it to the factory's variable list. doWork asks the subclass for a new
 * model, then doWorkHelper copies the flags, version and overrides onto it. A model the factory
 * already holds is reported as a multiple assignment and not added again. Validators come from the
 * factory's partitioned class loader. The model is added only if its default data, when present,
 * passes its own validation.
 */
package com.ibm.jsdt.factory.variable;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.expressions.Conditional;
import com.ibm.jsdt.factory.base.FactoryHandler;
import com.ibm.jsdt.factory.base.FactoryWorker;
import com.ibm.jsdt.productdef.CustomValidator;
import com.ibm.jsdt.productdef.InputValidator;
import com.ibm.jsdt.productdef.MultipleAssignmentException;
import com.ibm.jsdt.productdef.PartitionedClassLoaderManager;
import com.ibm.jsdt.productdef.VariableModel;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Abstract VariableWorker. Variable workers will extend from the class
 */
public abstract class VariableWorker extends FactoryWorker {
    private static final String copyright = "(C) Copyright Example Vendor 2001, 2005. ";

    // These are all the Instance for this class
    protected VariableModel variableModel = null;
    /**
     * Set by the handler before doWork runs; getValidatorFromName passes it to input validators
     * and subclasses use it to build the model.
     */
    protected String userKey = null;
    protected Vector customValidators = null;
    protected Vector validators = null;
    private String variableName;
    private String defaultData = null;
    private boolean isAdvanced = false;
    private boolean required = false;
    private String serializerVersion;
    /**
     * Created on first use as a LinkedHashMap so copying it into the model keeps definition order.
     */
    private Map<String, Conditional> defaultValueOverrides;

    public VariableWorker(FactoryHandler factoryHandler) {
        super(factoryHandler);
    }

    /**
     * Gets a new instance of the Variable Model to add to the Application
     * Gets Validators defined for the variable
     */
    public void doWork() {
        TraceLogger.getInstance().trace();
        // The subclass picks the concrete model type; the shared steps live in doWorkHelper.
        doWorkHelper(newVariable());
    }

    /**
     * @param variable
     */
    protected void doWorkHelper(VariableModel variable) {
        String nextValidator = null;
        variable.setAdvanced(isAdvanced());
        variable.setRequired(isRequired());
        variable.setSerializerVersion(getSerializerVersion());
        variable.getDefaultValueOverrides().putAll(getDefaultValueOverrides());
        // The check uses the list's contains, so the outcome follows the model's equals; a match
        // is reported and nothing below runs.
        if (factory().getVariables().contains(variable)) {
            JSDTMessage message = MessageManager.getPopulatedJMO("logMessage13","VariableWorker",0); 
            message.setDetails(new MultipleAssignmentException(variable.getIdentifier()));
            MessageDisplayer.displayMessage(message);
        } else {

            try {
                Iterator validators = getValidators().iterator();
                while (validators.hasNext()) {
                    // Kept in an outer variable so the not-found message can name the class that
                    // failed to load.
                    nextValidator = (String)validators.next();
                    variable.addValidator(getValidatorFromName(nextValidator));
                }
                // Both loops share one try, so a failure in the standard list also skips every
                // custom validator.
                validators = getCustomValidators().iterator();
                while (validators.hasNext()) {
                    nextValidator = (String)validators.next();
                    variable.addCustomValidator(getValidatorFromName(nextValidator));
                }
            } catch (ClassNotFoundException exception) {
                // A missing class is reported with its name and the exit flag set.
                JSDTMessage message = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0] /*bundleName*/,"Validator Not Found","VariableWorker", 1, new String[] { nextValidator },exception);
                message.setExitFlag(true);
                MessageDisplayer.displayMessage(message);
            } catch (Throwable exception) {
                // Any other failure, including instantiation errors, is reported without setting
                // the exit flag.
                JSDTMessage message = MessageManager.getPopulatedJMO("logMessage2","VariableWorker",0); 
                message.setDetails(exception);
                MessageDisplayer.displayMessage(message);
            }

            // Reached even after a validator failure above, so the model may be added with only
            // the validators loaded before the error.
            if (isDefaultDataValid(variable)) {
                factory().getVariables().add(variable);
            }
        }
    }

    /**
     * @param className
     * @return
     * @throws IllegalAccessException
     * @throws InstantiationException
     * @throws ClassNotFoundException
     */
    private CustomValidator getValidatorFromName(String className) throws IllegalAccessException, InstantiationException, ClassNotFoundException, NoClassDefFoundError {
        // Each factory id gets its own loader from PartitionedClassLoaderManager; the class is
        // created through its no-argument constructor and cast to CustomValidator.
        CustomValidator validator = (CustomValidator)PartitionedClassLoaderManager.getInstance().getClassLoader(factory().getId()).loadClass(className).newInstance();

        // Input validators also learn the factory id, the user key and the variable name.
        if (validator instanceof InputValidator) {
            ((InputValidator)validator).setBeanId(factory().getId());
            ((InputValidator)validator).setVariableIdentifier(getUserKey());
            ((InputValidator)validator).setVariableName(getVariableName());
        }

        if (!(validator instanceof CustomValidator)) {
            JSDTMessage message = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0] /*bundleName*/,"Validator Does Not Implement Interface","VariableWorker", 1, new String[] { className, CustomValidator.class.getName() }); 
            message.setExitFlag(true);
            MessageDisplayer.displayMessage(message);
        }

        return validator;
    }

    public abstract VariableModel newVariable();

    /**
     * @return the conditions of the default data overrides of the variable, by bundle key
     */
    protected Map<String, Conditional> getDefaultValueOverrides() {
        // Filled by the handler through putAll before doWork copies it into the model.
        if (defaultValueOverrides == null) {
            defaultValueOverrides = new LinkedHashMap<String, Conditional>();
        }
        return defaultValueOverrides;
    }

    /**
     * @param variable
     * @return
     */
    protected boolean isDefaultDataValid(VariableModel variable) {
        // With no default data there is nothing to check, so the variable counts as valid.
        boolean isValid = true;

        if (defaultData != null) {
            // The exit flag is raised only while the default value is validated and lowered
            // afterwards, so only this check's messages carry it.
            JSDTMessageLogger.setExitFlag(true);
            JSDTMessageLogger.setSystemOutput(true);
            isValid = variable.validate(getDefaultData(), true);
            JSDTMessageLogger.setExitFlag(false);
        }

        return isValid;
    }

    /**
     * @return String
     */
    protected String getDefaultData() {
        return defaultData;
    }

    /**
     * @param data
     */
    protected void setDefaultData(String data) {
        defaultData = data;
    }

    /**
     * @return String
     */
    protected String getUserKey() {
        return userKey;
    }

    /**
     * @param key
     */
    protected void setUserKey(String key) {
        userKey = key;
    }

    /**
     * @return Vector
     */
    protected Vector getCustomValidators() {
        if (customValidators == null) {
            customValidators = new Vector();
        }
        return customValidators;
    }

    /**
     * @return Vector
     */
    protected Vector getValidators() {
        if (validators == null) {
            validators = new Vector();
        }
        return validators;
    }

    /**
     * Set the name of the variable.
     * 
     * @param name
     */
    protected void setVariableName(String name) {
        variableName = name;
    }

    /**
     * Get the name of the variable.
     * 
     * @return name
     */
    protected String getVariableName() {
        return variableName;
    }

    /**
     * @return boolean
     */
    public boolean isAdvanced() {
        return isAdvanced;
    }

    /**
     * @param b
     */
    public void setAdvanced(boolean b) {
        isAdvanced = b;
    }

    /**
     * @return boolean
     */
    public boolean isRequired() {
        return required;
    }

    /**
     * @param b
     */
    public void setRequired(boolean b) {
        required = b;
    }

    /**
     * @return Returns the serializerVersion.
     */
    public String getSerializerVersion() {
        return serializerVersion;
    }

    /**
     * @param serializerVersion The serializerVersion to set.
     */
    public void setSerializerVersion(String serializerVersion) {
        this.serializerVersion = serializerVersion;
    }
}
