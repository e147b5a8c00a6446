package com.ibm.jsdt.ismp.wizard.actions;

import com.installshield.product.SoftwareObject;
import com.installshield.product.service.registry.RegistryService;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

/**
 * This ISMP custom action removes all VPD (Vital Product Data) entries with the given 
 * product ids and, if requested, the same install location as the current ISMP installation.
 */
public class RemoveVpdEntriesActionIru extends WizardAction {

    private static final String copyright0="Licensed Materials - Property of IBM"; //$NON-NLS-1$
    private static final String copyright1="5724-F71 5724-J10"; //$NON-NLS-1$
    private static final String copyright2="(C) Copyright IBM Corp. 2004, 2005 All Rights Reserved."; //$NON-NLS-1$
    private static final String copyright3="US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    
    private String installSubDir = "";
    /**
     * This is the separator of the machine that runs the installer.
     */
    private static String sSLASH = new String(System.getProperty("file.separator"));
    
    // if true, then will check that the current install location matches.
    private boolean checkInstallDir = true; 
    
    // an array of product id's whose VPD entries will be removed
    private String[] keys = new String[0];

    
    public String[] getKeys() { return keys; }    
    public void setKeys( String[] keys ) { this.keys = keys; }
    public String getInstallSubDir() { return installSubDir; }
    public void setInstallSubDir( String installSubDir ) { this.installSubDir = installSubDir; }
	public boolean getCheckInstallDir() { return checkInstallDir; }
	public void setCheckInstallDir( boolean checkInstallDir ) { this.checkInstallDir = checkInstallDir; }

    
    /** 
     * This method removes the VPD entries associated with this Product/Installation.
     * 
     * @param evt 
     */ 
    public void execute( WizardBeanEvent evt ) {
        String installLocation = new String( resolveString( "$P(absoluteInstallLocation)") );
        
        // An empty subdirectory leaves the location as is. For example, "C:\Prog" with "lib" gives
        // "C:\Prog\lib" on Windows.
        installLocation = installSubDir.equals("") ? installLocation : installLocation + sSLASH + installSubDir;
        
        for( int ii=0; ii<getKeys().length; ii++ ) {
            // Each key has its own try, so a failure for one product id is logged and the other
            // ids are still processed.
            try {
                RegistryService regService = (RegistryService)getService( "registryService" );
                regService.initializeRegistry(); // needed for reading in registry
                
                SoftwareObject so[] = regService.getSoftwareObjects(getKeys()[ii]);
                
                for( int jj=0; jj<so.length; jj++ ) {
                	// The comparison is exact and case-sensitive. With checkInstallDir false,
                	// every entry for the product id is removed.
                	if( !checkInstallDir || so[jj].getInstallLocation().equals(installLocation) ) {
                		regService.removeSoftwareObject(so[jj].getKey());
                		// This runs once per removed entry. When no entry matches, it is not
                		// called at all.
                		regService.finalizeRegistry(); // need this to reflect to updated registry
                	}
                }
            }
            catch( Exception ex ) {
                logEvent(this, "err", ex );
            }
            
            
        }// end keys loop
    }
}
