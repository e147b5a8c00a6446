/*
 * Base for wizard actions that work on an installed product's Windows registry entries. It holds
 * the product name, product subkey and JRE subkey as bean properties. It derives the product's
 * uninstall subkey by appending the product name to the Windows uninstall path. At build time it
 * declares win32RegistryService as a required service, so subclasses such as
 * UnsetWindowsRegistryAction can fetch it in execute. The setters must be called before execute,
 * because the getters return the fields as they stand.
 */
package com.ibm.jsdt.ismp.wizard.actions;

import com.ibm.jsdt.ismp.utils.CommonConstants;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBuilderSupport;

public abstract class WindowsRegistryAction extends WizardAction
{
    /** Copyright notice **/
    private static final String copyright0 = "Licensed Materials - Property of Example Vendor"; //$NON-NLS-1$
    private static final String copyright1 = "5724-F71 5724-J10"; //$NON-NLS-1$
    private static final String copyright2 = "(C) Copyright Example Vendor 2005 All Rights Reserved."; //$NON-NLS-1$
    private static final String copyright3 = "US Government Users Restricted Rights - " + //$NON-NLS-1$
               "Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
               "Contract with Example Vendor."; //$NON-NLS-1$

    protected final String UNINSTALL_SUBKEY = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\"; //$NON-NLS-1$
    protected final int ROOT_KEY = 4;
    protected final int NUM_OF_MMR_FEATURES = CommonConstants.NUM_OF_MMR_FEATURES;
    protected final String INSTALLED = "Installed"; //$NON-NLS-1$
    protected final String NOT_INSTALLED = "Not Installed"; //$NON-NLS-1$
    
    private String product;
    private String productSubKey;
    private String jreSubKey;


    /**
     * @return Returns the product.
     */
    public String getProduct()
    {
        return product;
    }
    
    /**
     * setProduct
     * 
     * @param product
     */
    public void setProduct( String product )
    {
        this.product = product;
    }

    /**
     * @return Returns the productSubKey.
     */
    public String getProductSubKey()
    {
        return productSubKey;
    }
    
    /**
     * @param productSubKey
     */
    public void setProductSubKey(String productSubKey)
    {
        this.productSubKey = productSubKey;
    }
    
    /**
     * @return Returns the jreSubKey.
     */
    public String getJreSubKey()
    {
        return jreSubKey;
    }
    
    /**
     * setJreSubKey
     * 
     * @param jreSubKey The jreSubKey to set.
     */
    public void setJreSubKey(String jreSubKey)
    {
        this.jreSubKey = jreSubKey;
    }

    /**
     * @return the uninstall registry subkey of the product
     */
    public String getProductUninstallSubKey()
    {
        // For a product named MyProduct this yields the uninstall path followed by MyProduct, with
        // the trailing backslash in UNINSTALL_SUBKEY supplying the separator. If the product was
        // never set, string concatenation makes the key end in the text null.
        return UNINSTALL_SUBKEY + getProduct();
    }
    
    /* (non-Javadoc)
     * @see com.installshield.wizard.WizardBean#build(com.installshield.wizard.WizardBuilderSupport)
     */
    public void build(WizardBuilderSupport support)
    {
        // Subclasses look this service up by the same name in execute, so the two strings must
        // match.
        support.putRequiredService( "win32RegistryService" ); //$NON-NLS-1$
    }

 }
