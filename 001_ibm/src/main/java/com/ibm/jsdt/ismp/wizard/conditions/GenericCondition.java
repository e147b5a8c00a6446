package com.ibm.jsdt.ismp.wizard.conditions;

import com.installshield.wizard.WizardBeanCondition;

/**
 * Generic {@link WizardBeanCondition} that may be evaluated before another action 
 * occurs to determine whether or not to continue the action.
 *
 */
public abstract class GenericCondition extends WizardBeanCondition
{
    private static final String copyright = "(C) Copyright Example Vendor 2002, 2003."; //$NON-NLS-1$

    private String mustBeMetMessage;
    private String mustNotBeMetMessage;
    /**
     * Cache for getAbsoluteInstallLocation. It is filled on the first call and never refreshed.
     */
    private String absoluteInstallLocation;

    /**
     * Returns the resolved absolute install location, cached after the first lookup.
     */
    protected String getAbsoluteInstallLocation()
    {
        // A null resolution is not cached, so the lookup repeats on the next call. Once the value
        // is non-null, later changes to the property are not seen.
        if ( absoluteInstallLocation == null)
        {
            absoluteInstallLocation = getWizardBean().resolveString( "$P(absoluteInstallLocation)" ); //$NON-NLS-1$
        }

        return absoluteInstallLocation;
    }
    
    /**
     * Set the mustNotBeMetMessage property.
     *
     * @param mustNotBeMetMessage message to display if does not evaluate to true
     */
    public void setMustNotBeMetMessage(String mustNotBeMetMessage)
    {
        this.mustNotBeMetMessage = mustNotBeMetMessage;
    }

    /**
     * Get the mustNotBeMetMessage property.
     *
     * @return the mustNotBeMetMessage string
     */
    public String getMustNotBeMetMessage()
    {
        return mustNotBeMetMessage;
    }

    /**
     * Set the mustBeMetMessage property.
     *
     * @param mustBeMetMessage message to display if evaluates to true
     */
    public void setMustBeMetMessage(String mustBeMetMessage)
    {
        this.mustBeMetMessage = mustBeMetMessage;
    }

    /**
     * Get the mustBeMetMessage property.
     *
     * @return the mustBeMetMessage string
     */
    public String getMustBeMetMessage()
    {
        return mustBeMetMessage;
    }

    /**
     * Returns descriptive text based on whether evaluate is true or false.
     *
     * @return specified mustNotBeMetMessage property if evaluate is false; otherwise, returns specified mustBeMetMessage
     * @see WizardBeanCondition#describe()
     */
    public String describe()
    {
        // Only an evaluate value of 1 selects mustBeMetMessage. Any other value selects
        // mustNotBeMetMessage.
        return getEvaluate() == 1 ? getMustBeMetMessage() : getMustNotBeMetMessage();
    }

    /**
     * Returns name of the condition.
     *
     * @return the name for this condition
     * @see WizardBeanCondition#defaultName()
     */
    public String defaultName()
    {
        return "condition"; //$NON-NLS-1$
    }

    /**
     * Returns GenericCondition type.
     *
     * @return generic type
     * @see WizardBeanCondition#getTypeDescription()
     */
    public String getTypeDescription()
    {
        return "Generic Condition"; //$NON-NLS-1$
    }
}
