package com.ibm.jsdt.ismp.wizard.conditions;

import com.installshield.product.service.product.ProductService;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.service.ServiceException;

/**
 *
 * This condition will evaluate to true if the featureID passed in will be
 * installed.  
 * 
 */
public class FeatureSelectedCondition extends GenericCondition
{
    /** Copyright notice **/
    private static final String copyright = "(C) Copyright Example Vendor 2003."; //$NON-NLS-1$

    /** Feature ID to search for */
    private String featureID = null;

    /** Whether to check the feature's activeForUninstall property instead of its active property */
    private boolean activeForUninstall = false;

    /** Whether or not FeatureInstalledCondition will be used to modify this if a feature has been installed previously */
    private boolean detectFeatureAlreadyInstalled = false;

    /**
     * Method setFeatureID
     *
     * @param featureID ID of the feature to check
     */
    public void setFeatureID(String featureID)
    {
        this.featureID = featureID;
    }

    /**
     * Method getFeatureID.
     *
     * @return the feature id.
     */
    public String getFeatureID()
    {
        return featureID;
    }

    /**
     * Sets active for uninstall.
     *
     * @param activeForUninstall boolean
     */
    public void setActiveForUninstall( boolean activeForUninstall )
    {
        this.activeForUninstall = activeForUninstall;
    }

    /**
     * Whether this feature is active for uninstall.
     *
     * @return boolean
     */
    public boolean getActiveForUninstall()
    {
        return activeForUninstall;
    }

    /**
     * A {@link GenericCondition} evaluate method.
     * <p>
     * True if the feature is active (or active for uninstall), or, when
     * detectFeatureAlreadyInstalled is set, if it is already installed.
     * 
     * @return true if featureID will be installed
     * @see GenericCondition#evaluateTrueCondition()
     */
    protected boolean evaluateTrueCondition()
    {
        boolean evaluate = false;
        ProductService productService = null;
        
        try
        {
            // If the lookup fails, productService stays null. Each later use then throws inside
            // its own try block and is logged, and that step adds nothing to the result.
            productService = (ProductService)getWizardBean().getServices().getService( "productService" ); //$NON-NLS-1$
        }
        catch(ServiceException e)
        {
            getWizardBean().logEvent(this, "err", e); //$NON-NLS-1$
        }
        // The already-installed check runs first, and the active flag is ORed into its result
        // further down.
        if (isDetectFeatureAlreadyInstalled())
        {
            FeatureInstalledCondition featureID_find = new FeatureInstalledCondition();
            // Get the featureID for the feature we're checking
            String keyFeatureID_name = "";
            try
            {
                // The key text is cut from two characters after "=" to one character before ":".
                // For "name = abc : 1.0" that is substring(7, 10), which gives "abc".
                String keyFeatureID = productService.getProductBeanProperty( "/product.xml", getFeatureID(), "key").toString(); //$NON-NLS-1$ //$NON-NLS-2$
                keyFeatureID_name = keyFeatureID.substring(keyFeatureID.indexOf("=")+2,keyFeatureID.indexOf(":")-1);
            }
            catch(Exception e)
            {
                getWizardBean().logEvent(this, "err", e); //$NON-NLS-1$
            }
            // If the key could not be read, the helper receives an empty feature ID.
            featureID_find.setFeatureID(keyFeatureID_name);
            // The helper shares this condition's wizard bean, so it resolves strings and looks up
            // services through the same wizard.
            featureID_find.setWizardBean(getWizardBean());
            // Both classes are in the same package, so the protected method can be called
            // directly.
            evaluate = featureID_find.evaluateTrueCondition();
        }
        
        try
        {
            // With no feature ID, only the already-installed result is returned.
            if ( featureID != null ) 
            {
                boolean isTrue;
                
                if ( getActiveForUninstall() )
                {
                    // The property value must be a Boolean. A null or non-Boolean value throws, is
                    // logged, and leaves evaluate as it was.
                    isTrue = ( (Boolean) productService.getProductBeanProperty( "/product.xml", getFeatureID(), "activeForUninstall")).booleanValue(); //$NON-NLS-1$ //$NON-NLS-2$
                }
                else
                {
                    isTrue = ( (Boolean) productService.getProductBeanProperty( "/product.xml", getFeatureID(), "active")).booleanValue(); //$NON-NLS-1$ //$NON-NLS-2$
                }

                // The OR keeps a true result from the installed check even when the feature is not
                // active.
                evaluate |= isTrue;
            }
        }
        catch(Exception e)
        {
            getWizardBean().logEvent(this, "err", e); //$NON-NLS-1$
        }
        
        return evaluate;

    }

    /* (non-Javadoc)
     * @see com.installshield.wizard.WizardBean#build(com.installshield.wizard.WizardBuilderSupport)
     */
    public void build(WizardBuilderSupport support)
    {
        super.build(support);
        
        try
        {
            // Registers FeatureInstalledCondition, which evaluateTrueCondition creates at run
            // time, together with its base class.
            support.putClass((genericConditionClass == null
                    ? (genericConditionClass = loadClass("com.ibm.jsdt.ismp.wizard.conditions.GenericCondition")) //$NON-NLS-1$
                    : genericConditionClass).getName());
            support.putClass((featureInstalledConditionClass == null
                    ? (featureInstalledConditionClass = loadClass("com.ibm.jsdt.ismp.wizard.conditions.FeatureInstalledCondition")) //$NON-NLS-1$
                    : featureInstalledConditionClass).getName());
        }
        catch(Exception e)
        {
            support.logEvent(this, "err", e); //$NON-NLS-1$
        }
    }

    /**
     * @return Returns the detectFeatureAlreadyInstalled.
     */
    public boolean isDetectFeatureAlreadyInstalled()
    {
        return detectFeatureAlreadyInstalled;
    }
    /**
     * @param detectFeatureAlreadyInstalled The detectFeatureAlreadyInstalled to set.
     */
    public void setDetectFeatureAlreadyInstalled(boolean detectFeatureAlreadyInstalled)
    {
        this.detectFeatureAlreadyInstalled = detectFeatureAlreadyInstalled;
    }
    
    //
    // Classes are looked up by name so build() can register them with the builder support.
    //
    
    /**
     * Method loadClass
     * 
     * @param className
     * @return Class
     */
    static Class loadClass(String className) 
    {
        try 
        {
            // A missing class surfaces as NoClassDefFoundError, which the catch(Exception) in
            // build() does not intercept.
            return Class.forName(className);
        } 

        catch( ClassNotFoundException e ) 
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
        
    }
    /**
     * Class variable genericConditionClass.
     */
    static Class genericConditionClass;
    /**
     * Class variable featureInstalledConditionClass.
     */
    static Class featureInstalledConditionClass;
}
