/*
 * Rewrites the version recorded in the install registry for one product id. execute resolves the
 * configured install location and splits vpdInfoToSet on commas. It then picks a registry entry:
 * the first one whose install location equals the resolved location ignoring case, or the newest
 * entry for the id when no location is set. For each version item it parses the resolved version
 * string into up to four dotted parts, sets them on the entry's key, and calls finalizeRegistry.
 * build packs the helper classes that execute calls.
 */
package com.ibm.jsdt.ismp.wizard.actions;

import com.ibm.jsdt.ismp.utils.CommonConstants;
import com.ibm.jsdt.ismp.utils.GenericUtils;
import com.installshield.product.SoftwareObject;
import com.installshield.product.SoftwareVersion;
import com.installshield.product.service.registry.RegistryService;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;

import java.util.StringTokenizer;

/**
 * This ISMP custom action is used to update the VPD entry of the current installation to have
 * the specified version.
 */
public class SetVPDInfo extends WizardAction
{
    private static final String copyright0 = "Licensed Materials - Property of IBM";
    private static final String copyright1 = "5724-J10 ";
    private static final String copyright2 = "(C) Copyright IBM Corp. 2005 All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";    

    private static final String VERSION   = "version"; //$NON-NLS-1$
   
    private String  productID;    
    /**
     * Only items equal to "version", ignoring case, have any effect; other items are read but
     * skipped.
     */
    private String  vpdInfoToSet = VERSION; // holds comma separated data whose vpd info should be updated
    private String  version;
    private String installLocation = ""; // install location of the VPD entry to update; if empty, the newest entry is used
    
    /** 
     * This method is called at install-time
     *
     * @param evt 
     */ 
    public void execute( WizardBeanEvent evt ) 
    {
        String pid = getProductID();
        
        // Overwrites the field with its resolved form, and the lookup below reads the field rather
        // than a local copy.
        this.setInstallLocation(resolveString(this.getInstallLocation()));
        
        // A null product id or list makes execute do nothing. An empty list gives zero items but
        // still reaches the registry lookup.
        if( pid != null && vpdInfoToSet != null )
        {
            StringTokenizer st = new StringTokenizer( vpdInfoToSet, "," );
            // Example: "version,foo" gives two items, of which only the first leads to an update.
            String[] vpdInfo = new String[st.countTokens()];
            
            int i = 0;
            while( st.hasMoreTokens() ) { vpdInfo[i] = st.nextToken(); i++; }
           
            try
            {
                RegistryService regService = (RegistryService)getService( "registryService" );
				SoftwareObject softwareObject = null;
				SoftwareObject[] softwareObjects = regService.getSoftwareObjects(pid);
				
				// When a location is given but no entry matches it, softwareObject stays null;
				// there is no fallback to the newest entry.
				if (!GenericUtils.isNullOrEmptyString(installLocation) && null != softwareObjects) {
					GenericUtils.logDeveloperDebugInfo(this, "msg2", "getInstallLocation()=" + getInstallLocation());
					
					// The null check in the condition stops the loop at the first match, so later
					// entries with the same location are never used.
					for (int j = 0; j < softwareObjects.length && null == softwareObject; j++) {
						GenericUtils.logDeveloperDebugInfoOnlyIfInDebugMode(this, "msg2", "softwareObjects[" + j + "].getInstallLocation()=" + softwareObjects[j].getInstallLocation());
						
						if (softwareObjects[j].getInstallLocation().equalsIgnoreCase(installLocation)) {
							softwareObject = softwareObjects[j];
							
							GenericUtils.logDeveloperDebugInfoOnlyIfInDebugMode(this, "msg2", "set softwareObject=" + softwareObjects[j]);
						}
					}
				}
				else {
					softwareObject = regService.getNewestSoftwareObject( pid );
				}
				
				// A missing entry is only reported as debug output; nothing in the registry is
				// changed.
				if (null == softwareObject) {
					GenericUtils.logDeveloperDebugInfo(this, "msg2", " pid=" + pid + "\n" + " installLocation=" + installLocation + "\n" + " softwareObject=" + softwareObject);	
				}
				else {
	                // Every version item repeats the same update, so listing "version" twice
	                // writes the same value twice.
	                for( i=0; i<vpdInfo.length; i++ )
	                {
	                    if( vpdInfo[i].equalsIgnoreCase(VERSION) )
	                    {
	                        SoftwareVersion sv = new SoftwareVersion();
	                        String formattedVersion = resolveString(getVersion());
	                        sv.setFormatted( formattedVersion  );
	                        
	                        // Example: "6.1.0.2.7" gives major 6, minor 1, maintenance 0 and
	                        // update 2; the fifth part is ignored because npart stops at 4, though
	                        // the formatted string keeps all of it. "6.1" sets only major and
	                        // minor.
	                        StringTokenizer stVersion = new StringTokenizer( formattedVersion , "." );
	                        int npart = 0;
	                        
	                        while( stVersion.hasMoreTokens() && npart < 4 )
	                        {
	                            switch( npart )
	                            {
	                               case 0:
	                                   sv.setMajor( stVersion.nextToken() );
	                                   break;
	                                case 1:
	                                   sv.setMinor( stVersion.nextToken() );
	                                   break;
	                                case 2:
	                                   sv.setMaintenance( stVersion.nextToken() );
	                                   break;
	                                case 3:
	                                   sv.setUpdate( stVersion.nextToken() );
	                                   break;
	                           
	                            }
	                            
	                            npart++;
	                        }
	    
	                        // The version is set on the key object held by the chosen entry, then
	                        // finalizeRegistry is called once per version item.
	                        softwareObject.getKey().setVersion( sv );
	                        regService.finalizeRegistry();
	                    }
	                }
				}
            }
            catch( Exception ex )
            {
                // Errors from the service lookup, the registry or the update are logged, and
                // execute returns without throwing.
                logEvent( this, "err", ex ); //$NON-NLS-1$
            }
        }   
    }

    /** 
     * This method is executed at build time
     *  
     * @param builder 
     */ 
    public void build( WizardBuilderSupport builder ) 
    {
        try
        {	
        	// Both helper classes are packed because execute calls GenericUtils; a failure here is
        	// logged to the builder, not thrown.
        	builder.putClass(CommonConstants.class.getName());
        	builder.putClass(GenericUtils.class.getName());
        }
        catch( Exception ex )
        {
            builder.logEvent( this, "err", ex ); //$NON-NLS-1$            
        }
    }

    /**
     * @return Returns the productID.
     */
    public String getProductID() {
        return productID;
    }

    /**
     * @param productID The productID to set.
     */
    public void setProductID(String productID) {
        this.productID = productID;
    }

    /**
     * @return Returns the version.
     */
    public String getVersion() {
        return version;
    }

    /**
     * @param version The version to set.
     */
    public void setVersion(String version) {
        this.version = version;
    }

    public String getVPDInfoToSet() {
        return vpdInfoToSet;
    }

    public void setVPDInfoToSet( String vpdInfoToSet ) {
        this.vpdInfoToSet = vpdInfoToSet;
    }

    /**
     * @param installLocation The installLocation to set.
     */
    public void setInstallLocation(String installLocation) {
        this.installLocation = installLocation;
    }

    /**
     * @return Returns the installLocation.
     */
    public String getInstallLocation() {
        return installLocation;
    }

}
