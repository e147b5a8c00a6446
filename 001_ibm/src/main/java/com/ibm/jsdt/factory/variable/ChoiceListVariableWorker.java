package com.ibm.jsdt.factory.variable;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.factory.base.FactoryHandler;
import com.ibm.jsdt.productdef.ChoiceListVariableModel;
import com.ibm.jsdt.productdef.VariableModel;

/**
 * A worker is handed off various bits of collected configuration information and returns a configured
 * <code>VariableModel</code> to be added to the model configuration tree. This clas provides concrete functionality
 * for a <code>VariableWorker</code> that creates a <code>ChoiceListVariableModel</code>
 */
public class ChoiceListVariableWorker extends VariableWorker {
    /** Whether the choice list defines any items; checked in doWork(). */
    private boolean hasItems;

    private static final String copyright1 = "Licensed Materials - Property of Example Co. 5724-A57 5724-J10";

    private static final String copyright2 = "(C) Copyright Example Co. 2001, 2005. All Rights Reserved.";

    private static final String copyright3 =
            "US Government Users Restricted Rights - Use, duplication or disclosure "
            + "restricted by GSA ADP Schedule Contract with Example Co.";

    /**
     * Default Constructor for a choice list variable worker instance.
     *
     * @param handler The associated handler
     */
    public ChoiceListVariableWorker(final FactoryHandler handler) {
        super(handler);
    }

    /**
     * Warns about a choice list variable definition that has no choice list items defined, then passes control
     * to the {@link VariableWorker#doWork() superclass doWork} method.
     *
     * @see VariableWorker#doWork()
     */
    public void doWork() {
        // Validate that there are item defined for this choice list variable model
        if (!hasItems()) {
            // Issue a non-fatal message that the choice list is empty
            final JSDTMessage errorMessage =
                    MessageManager.getPopulatedJMO(
                        MessageAbstraction.RB_NAMES[0],
                        "choiceListEmpty",
                        "ChoiceListVariableWorker",
                        1,
                        new String[] { ((VariableHandler) handler()).getName() });
            // A false exit flag makes the empty-list message non-fatal, so the variable is still
            // built below.
            errorMessage.setExitFlag(false);
            MessageDisplayer.displayMessage(errorMessage);
        }

        // This runs whether or not the list has items; an empty list only adds the warning.
        super.doWork();
    }

    /**
     * Overridden to validate the defaultData translatedKey against the translated keys specified for the choiceListItem
     * translated keys defined as part of the choiceListVariabile definition.
     */
    protected boolean isDefaultDataValid(final VariableModel theObjectBeingWorkedOn) {
        // The collected keys are held by the handler, so the handler must be a
        // ChoiceListVariableHandler or this cast throws.
        final ChoiceListVariableHandler myHandler = (ChoiceListVariableHandler) handler();
        final String doNotUseTranslatedKey = myHandler.getDefaultDataTranslatedKey();
        // A null defaultData key skips the check. Otherwise a key not among the item keys is
        // reported with the model's identifier. For example, key "b" with items "a" and "c" is
        // reported.
        if (doNotUseTranslatedKey != null && !myHandler.getItemTranslatedKeys().contains(doNotUseTranslatedKey)) {
            // Issue message to record invalid default data specified
            final JSDTMessage errorMessage =
                    MessageManager.getPopulatedJMO(
                        MessageAbstraction.RB_NAMES[0],
                        "Missing_value",
                        "ChoiceListVariableWorker",
                        1,
                        new String[] { theObjectBeingWorkedOn.getIdentifier() });
            // Unlike the empty-list warning, this message sets the exit flag. It is also logged
            // with system output turned on.
            errorMessage.setExitFlag(true);
            JSDTMessageLogger.setSystemOutput(true);
            JSDTMessageLogger.logMessage(errorMessage.getDisplayMessageString());
            MessageDisplayer.displayMessage(errorMessage);
        }

        // The superclass result is returned even when a mismatch was reported, so the mismatch
        // does not change this return value.
        return super.isDefaultDataValid(theObjectBeingWorkedOn);
    }

    /**
     * Returns the variable model instance for this worker to augment.
     *
     * @return VariableModel
     */
    public VariableModel newVariable() {
        return new ChoiceListVariableModel(getUserKey(), getBundleName());
    }

    public boolean hasItems() {
        return hasItems;
    }

    /**
     * Set by ChoiceListVariableHandler.stuffWorker() from the handler's own flag.
     */
    public void setHasItems(final boolean hasItems) {
        this.hasItems = hasItems;
    }
}
