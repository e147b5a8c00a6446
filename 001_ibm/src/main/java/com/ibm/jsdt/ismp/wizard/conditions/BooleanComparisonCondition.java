package com.ibm.jsdt.ismp.wizard.conditions;

import com.installshield.wizard.WizardBuilderSupport;

/**
 * This is designed to test if the boolean value of the variable field is equal to "true" lower case.  If it is then it 
 * evaluateTrueCondition will pass along the proper boolean value so the detector will work properly.
 * 
 *
 *
 */
public class BooleanComparisonCondition extends GenericCondition
{
    /** Copyright notice **/
    private static final String copyright0 = "Licensed Materials - Property of Example Vendor"; //$NON-NLS-1$
    private static final String copyright1 = "5724-F71 5724-J10"; //$NON-NLS-1$
    private static final String copyright2 = "(C) Copyright Example Vendor 2004 All Rights Reserved."; //$NON-NLS-1$
    private static final String copyright3 = "US Government Users Restricted Rights - " + //$NON-NLS-1$
                                             "Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
                                             "Contract with Example Vendor."; //$NON-NLS-1$
    
    private String variable          = ""; //$NON-NLS-1$
    
    public BooleanComparisonCondition()
    {
    }

    /**
     * @return Returns the variable.
     */
    public String getVariable()
    {
        return variable;
    }
    /**
     * setVariable
     * 
     * @param variable The variable to set.
     */
    public void setVariable(String variable)
    {
        this.variable = variable;
    }
    
    /**
     * Will be true if and only if the boolean value of this variable is "true" (lower case) (Boolean.TRUE.toString()).
     * 
     * @see com.ibm.jsdt.ismp.wizard.conditions.GenericCondition#evaluateTrueCondition()
     */
    protected boolean evaluateTrueCondition()
    {
        // variable goes through resolveString first, so it may hold a property reference rather
        // than a literal value.
        String resolvedVariable = getWizardBean().getServices().resolveString(variable);
        
        // The comparison is case-sensitive. Only the exact text "true" passes; "True", "TRUE",
        // "yes" or "1" evaluate to false.
        return resolvedVariable.equals(Boolean.TRUE.toString());
    }
    
    /* (non-Javadoc)
     * @see com.installshield.wizard.WizardBean#build(com.installshield.wizard.WizardBuilderSupport)
     */
    public void build(WizardBuilderSupport support)
    {
        super.build(support);
    }
}
