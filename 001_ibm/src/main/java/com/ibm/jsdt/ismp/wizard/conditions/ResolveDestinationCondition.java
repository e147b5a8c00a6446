package com.ibm.jsdt.ismp.wizard.conditions;

import com.ibm.jsdt.common.BeanUtils;
import com.installshield.product.SoftwareObject;
import com.installshield.product.service.product.ProductService;
import com.installshield.product.service.registry.RegistryService;
import com.installshield.wizard.WizardBuilderSupport;

/**
 * Condition that points the product's install location at the install location of the newest
 * registered software object for productID. It is true once such an object with a location is
 * found.
 */
public class ResolveDestinationCondition extends GenericCondition {

     private static final String copyright0 =  
       "Licensed Materials - Property of IBM"; 

     private static final String copyright1 ="5724-F71 5724-J10 "; 

     private static final String copyright2 = 
       "(C) Copyright IBM Corp. 2004 All Rights Reserved."; 

     private static final String copyright3 = 
       "US Government Users Restricted Rights - Use, duplication or disclosure " +
       "restricted by GSA ADP Schedule Contract with IBM Corp."; 


	private String productID = "";
	private boolean resetDestination = true;
    private boolean appendToDestinationIfReset = false;
    private String subDirectoryToAppend = "";
    
    static Class beanUtilsClass;
    
         
    
	/* Get the newest registry object based on product ID.  If one is found, check if
	* it's install directory matches the product's absoluteInstallLocation.  If not,
	* and resetDestination = true, then reset the product's absoluteInstallLocation
	* to the directory of the newest registry object.  Note, you can choose to to 
	* append a subdirectory to the destination of the registry object.  The condition 
	* returns true when a newest registry object with an install location was found.
	*/
	protected boolean evaluateTrueCondition() {
	    boolean result = false;
	    // productID may hold variable expressions, so the resolved value is the registry key. If
	    // it resolves to null, no service is touched and the result is false.
	    String replacedProductID = getWizardBean().getServices().resolveString(productID);
        String currentDestinationDirectory;
        String newestInstallDirectory = "";

		if (replacedProductID != null) {
           
			try {
     			RegistryService registryService = (RegistryService) getWizardBean().getServices().getService("registryService");
				SoftwareObject mostRecentObject = registryService.getNewestSoftwareObject(replacedProductID);
                 
				if (mostRecentObject != null) {
					// If the newest object has no install location, the destination is left alone
					// and the condition stays false.
					newestInstallDirectory = mostRecentObject.getInstallLocation();
					currentDestinationDirectory = getWizardBean().getServices().resolveString("$P(absoluteInstallLocation)");
                  
					if (newestInstallDirectory != null) {
                        // Add the subdirectory
                        if (this.appendToDestinationIfReset && !"".equals(this.subDirectoryToAppend)){
                            // The subdirectory is appended before the comparison below. With
                            // location "/opt/app" and subdirectory "data", the current destination
                            // is compared with "/opt/app" + SLASH + "data".
                            newestInstallDirectory = newestInstallDirectory + BeanUtils.SLASH + this.subDirectoryToAppend;  
                        }
						// installLocation is rewritten only when it differs and resetDestination
						// is set. The result is true either way.
						if (!currentDestinationDirectory.equals(newestInstallDirectory) && getResetDestination()) {
							ProductService productService = (ProductService) getWizardBean().getServices().getService("productService");
                            productService.setProductBeanProperty("/product.xml", null, "installLocation", newestInstallDirectory);
						}
				
						result = true;
					}
				} 
			} catch (Exception e) {
				// Any exception, including one from setting the property, is logged and leaves
				// result false, since result is only set after the update.
				getWizardBean().logEvent(this, "err", e);
			}
		}

		return result;
	}


	/*
	 * Return the product ID
	 */
	public String getProductID() {
		return productID;
	}


	/** 
	 *  Set the product ID. 
	 */
	public void setProductID(String productID) {
		this.productID = productID;
	}

	/*
	 * Return the subdirectory to append to the destination of a
     * previous install
     */
    public String getSubDirectoryToAppend() {
    	return subDirectoryToAppend;
    }


	/** 
	 *  Set the subdirectory to append to the destination of a previous
     * install
	 */
	public void setSubDirectoryToAppend(String subDirectoryToAppend) {
		this.subDirectoryToAppend = subDirectoryToAppend;
    }
    
    
 
	/* Returns true if we want to reset the installLocation to the directory of the 
	 * newest registry object.  If false, then the condition will be true even if the
	 * installLocation is not reset.
	 */ 
	public boolean getResetDestination() {
		return resetDestination;
	}


	/** 
	 * Set this to true if you wish to reset the destination directory
	 */
	public void setResetDestination(boolean resetDestination) {
		this.resetDestination = resetDestination;
	}
 

    public boolean getAppendToDestinationIfReset() {
        return appendToDestinationIfReset;
    }

    public void setAppendToDestinationIfReset(boolean appendToDestinationIfReset) {
        this.appendToDestinationIfReset = appendToDestinationIfReset;
    }




    /**
     * Registers BeanUtils so it is packaged with the wizard. The Class object is cached in a
     * static field after the first lookup.
     */
    public void build(WizardBuilderSupport support) {
        super.build(support);
        try {
            support.putClass(((beanUtilsClass == null) ? (beanUtilsClass = loadClass("com.ibm.jsdt.common.BeanUtils")) : beanUtilsClass).getName());        
        } catch (Exception e) {
            support.logEvent(this, "err", e);
        }
    }


    /**
     * ClassNotFoundException becomes NoClassDefFoundError, an Error, so the catch of Exception in
     * build does not stop it.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
