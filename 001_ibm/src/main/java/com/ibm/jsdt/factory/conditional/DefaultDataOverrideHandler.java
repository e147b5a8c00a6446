package com.ibm.jsdt.factory.conditional;

import com.ibm.jsdt.expressions.Conditional;
import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;
import com.ibm.jsdt.factory.base.FactoryHandler;
import com.ibm.jsdt.factory.variable.VariableHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Sub-handler that records the factory's current conditional as a default value override
 * on its parent variable handler.
 */
public class DefaultDataOverrideHandler extends FactoryHandler
{
    private static final String copyright = "(C) Copyright Sample Works 2007."; //$NON-NLS-1$

    private String defaultDataKey;

    public DefaultDataOverrideHandler(BuildController myBuildController, Factory myFactory)
    {
        super(myBuildController, myFactory);
    }
    
    /**
     * @return the parent handler as a variable handler
     */
    private VariableHandler getVariableHandler()
    {
        // Throws ClassCastException if the parent is not a VariableHandler.
        return (VariableHandler)getParentHandler();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void generateFactoryComplete(boolean success, int RC)
    {
        // Take the conditional and clear it on the factory before any check, so it is never left
        // behind for later elements, even when no override gets recorded.
        Conditional conditional = factory().getConditional();
        factory().setConditional(null);
        // Both are needed: the key exists only after getBundleKey has been asked for defaultData.
        if (defaultDataKey != null && conditional != null)
        {
            getVariableHandler().getDefaultValueOverrides().put(defaultDataKey, conditional);
        }
        super.generateFactoryComplete(success, RC);
    }

    @Override
    public boolean isSubHandler()
    {
        return true;
    }

    @Override
    public Map getElementDataMethodMap()
    {
        Map myMap = new HashMap();
        myMap.put("defaultData", "writePropertiesValue"); //$NON-NLS-1$ //$NON-NLS-2$
        return myMap;
    }

    @Override
    public String getBundleKey(String key)
    {
        if (key.equals("defaultData")) //$NON-NLS-1$
        {            
            // The override key is built once, numbered by the overrides already registered
            if (defaultDataKey == null)
            {
                // For example, parent key P with two overrides already stored gives P_override2.
                defaultDataKey = (String)getParentHandler().getBundleKeyMap().get(key) +  "_override" + getVariableHandler().getDefaultValueOverrides().size(); //$NON-NLS-1$
            }
            return defaultDataKey;
        }
        return (String)getParentHandler().getBundleKeyMap().get(key);
    }

}
