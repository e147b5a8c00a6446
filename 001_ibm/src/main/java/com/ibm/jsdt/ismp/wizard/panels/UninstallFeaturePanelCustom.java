package com.ibm.jsdt.ismp.wizard.panels;

import com.ibm.jsdt.common.BeanUtils;
import com.installshield.product.ProductBean;
import com.installshield.product.SoftwareObject;
import com.installshield.product.service.product.ProductService;
import com.installshield.product.service.registry.RegistryService;
import com.installshield.product.wizardbeans.UninstallFeaturePanel;
import com.installshield.wizard.service.ServiceException;

/**
 * Uninstall tree that shows a node only if it is a software object registered at this product's
 * location and not listed in hideUID.
 */
public class UninstallFeaturePanelCustom extends UninstallFeaturePanel {

     private static final String copyright0 =  
       "Licensed Materials - Property of IBM"; 

     private static final String copyright1 ="5724-J10 "; 

     private static final String copyright2 = 
       "(C) Copyright IBM Corporation year1  All Rights Reserved."; 

     private static final String copyright3 = 
       "US Government Users Restricted Rights - Use, duplication or disclosure " +
       "restricted by GSA ADP Schedule Contract with IBM Corp."; 

    //Property pointing to UID to be removed from the uninstall tree if it is one of the UIDs specified
    //in the array of strings.
    private String[] hideUID = new String[0];
    
    //Feature subdirectory within the product site
    private String featureSubdirectory = "";
	
    /** 
	 * If this node is a software object, and it matches the product UID as well as matching the same 
	 * root install location as the original product install we are uninstalling then show it.
	 */
	protected boolean isBeanVisible(String nodeId) {
		
		ProductBean bean;
		
		ProductService ps;
		String uid = "";
		String uidBank = "";
		
		boolean returnValue = false;
        
		try {
			bean = getProductTree().getBean(nodeId);
			ps = (ProductService) getServices().getService("productService");
			RegistryService rx = (RegistryService) getServices().getService("registryService");

			uidBank = ps.getProductBeanProperty("/product.xml", nodeId, "key").toString();
			// Drops one character after '=' and one before ':', so "uid= ABC :1" gives "ABC". A
			// key without '=' or ':' throws an exception that the ServiceException catch does not
			// handle.
			uid = uidBank.substring(uidBank.indexOf("=") + 2, uidBank.indexOf(":") - 1);

			if (bean instanceof SoftwareObject) {
				
	
				SoftwareObject[] softwareObjects = rx.getSoftwareObjects(uid);

				if (softwareObjects != null) {
                  
					// The match is an exact string comparison against the install location plus
					// the optional feature subdirectory.
					String targetDirectory = resolveString("$P(absoluteInstallLocation)");
                    
					//########################################################
					 //ADDING FEATURE SUBDIRECTORY IF IT EXISTS
					 if (!this.featureSubdirectory.equals("")){
						 targetDirectory = targetDirectory + BeanUtils.SLASH + this.featureSubdirectory;
					 }
					//########################################################  

					for (int i = 0; i < softwareObjects.length; i++) {
						// One matching registered object with status 3 is enough to make the node
						// visible.
						if (softwareObjects[i].getInstallStatus() == SoftwareObject.INSTALLED && 
                            InvalidUID(uid) && 
                            softwareObjects[i].getInstallLocation().equals(targetDirectory)) {
                            returnValue = true; 
						}
					}
				}
			}
		} catch (ServiceException e) {
			// If a service cannot be reached, the node is hidden.
			logEvent(this, "err", e);
			returnValue = false;
		}

		return returnValue;
	}
    
    /**
	 * Checks whether the uid is not one of the uids the customer has specified to hide.
	 * The hidden uids are resolved in place.
	 * 
	 * @param uIDToTest - uid to test.
	 * @return boolean - false if the uid is one of the hidden uids.
	 */	    
   public boolean InvalidUID(String uIDToTest) {
        
        // True means the uid is not hidden. Entries are resolved in place, so the array given to
        // setHideUID holds resolved values afterwards.
        boolean returnValue = true;

        for (int i=0; i<this.hideUID.length; i++) { 
        	this.hideUID[i] = resolveString(this.hideUID[i]);
            if (uIDToTest.equals(this.hideUID[i])) {
                //SET RETURN VALUE TO FALSE SO THAT CURRENT FEATURE CANNOT BE ADDED TO LIST OF FEATURES TO UNINSTALL
                returnValue = false; 
            }
        }
                           
        return returnValue;
    }
   
    public String[] getHideUID() {
		return hideUID;
	}
	public void setHideUID(String[] hideUID) {
		this.hideUID = hideUID;
	}
    
    public String getFeatureSubdirectory() {
		return featureSubdirectory;
	}
	public void setFeatureSubdirectory(String featureSubdirectory) {
		this.featureSubdirectory = featureSubdirectory;
	}
    
    
}
