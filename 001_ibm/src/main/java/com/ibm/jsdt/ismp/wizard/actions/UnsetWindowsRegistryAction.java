/*
 * Removes an installed product's Windows registry entries as a wizard action. It reads the
 * product, uninstall and JRE subkeys from the WindowsRegistryAction base and deletes each one that
 * exists under ROOT_KEY. It then deletes the shared parent key in IBM_SUBKEY, but only if that key
 * is left empty. Registry access goes through win32RegistryService, which the base class's build
 * declares as required. A ServiceException stops the remaining deletions and is logged rather than
 * thrown.
 */
package com.ibm.jsdt.ismp.wizard.actions;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.platform.win32.Win32RegistryService;
import com.installshield.wizard.service.ServiceException;

public class UnsetWindowsRegistryAction extends WindowsRegistryAction
{
    /** Copyright notice **/
    private static final String copyright0 = "Licensed Materials - Property of Example Vendor"; //$NON-NLS-1$
    private static final String copyright1 = "5724-F71 5724-J10"; //$NON-NLS-1$
    private static final String copyright2 = "(C) Copyright Example Vendor 2005 All Rights Reserved."; //$NON-NLS-1$
    private static final String copyright3 = "US Government Users Restricted Rights - " + //$NON-NLS-1$
               "Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
               "Contract with Example Vendor."; //$NON-NLS-1$

    private final String IBM_SUBKEY = "SOFTWARE\\IBM"; //$NON-NLS-1$

    
    /* (non-Javadoc)
     * @see com.installshield.wizard.WizardAction#execute(com.installshield.wizard.WizardBeanEvent)
     */
    public void execute(WizardBeanEvent event)
    {
        try
        {
            Win32RegistryService registryService = (Win32RegistryService) getService("win32RegistryService"); //$NON-NLS-1$
            String productSubKey = getProductSubKey();
            String productUninstallSubKey = getProductUninstallSubKey(); 
            String jreSubKey = getJreSubKey();

            // Each key is checked for existence first, so a key that was already removed or never
            // written is skipped instead of being passed to deleteKey.
            if ( registryService.keyExists( ROOT_KEY, productSubKey ) )
            {
                registryService.deleteKey( ROOT_KEY, "", productSubKey, false ); //$NON-NLS-1$
            }

            if ( registryService.keyExists( ROOT_KEY, productUninstallSubKey) )
            {
                registryService.deleteKey( ROOT_KEY, "", productUninstallSubKey, false); //$NON-NLS-1$
            }

            if ( registryService.keyExists( ROOT_KEY, jreSubKey ) )
            {
                registryService.deleteKey( ROOT_KEY, "", jreSubKey, false ); //$NON-NLS-1$
            }

            // Remove Software\IBM if there are no entries
            if ( registryService.keyExists( ROOT_KEY, IBM_SUBKEY ) 
                 && registryService.isKeyEmpty( ROOT_KEY, IBM_SUBKEY ) )
            {
                registryService.deleteKey( ROOT_KEY, "", IBM_SUBKEY, false ); //$NON-NLS-1$
            }
        }
        catch (ServiceException e)
        {
            // All the deletions share one try block, so a failure on an earlier key leaves every
            // later key in place, including the parent key.
            logEvent(this, "err", e); //$NON-NLS-1$
        }
    }
}
