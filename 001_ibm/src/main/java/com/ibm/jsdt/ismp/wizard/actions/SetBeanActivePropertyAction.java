package com.ibm.jsdt.ismp.wizard.actions;

import com.installshield.product.service.product.ProductService;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

/**
 * This ISMP custom action is used to set the state of product beans to either Active or InActive.
 * This action also has a provision to set the "visible" flag.
 */

public class SetBeanActivePropertyAction extends WizardAction
{
    private static final String copyright0 = "Licensed Materials - Property of IBM";
    private static final String copyright1 = "5724-J10 ";
    private static final String copyright2 = "(C) Copyright IBM Corp. 2004 All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    
    private static final String VISIBLE   = "visible"; //$NON-NLS-1$
    
    /**
     * The flag defaults to false, so unless it is set, the beans are made inactive.
     */
    private boolean flag;
    
    private boolean activeForUninstall = false;
    
    private String[] components = new String[0];
    
    private boolean updateVisibleProperty = false;
    
    public String[] getComponents() { return components; }    
    public void setComponents( String[] components ) { this.components = components; }
    public boolean getUpdateVisibleProperty() { return updateVisibleProperty; }
    public void setUpdateVisibleProperty( boolean updateVisibleProperty ) { this.updateVisibleProperty = updateVisibleProperty; }

    public boolean getFlag() { return flag; }
    public void setFlag(boolean flag) { this.flag = flag; }

    public void setActiveForUninstall( boolean activeForUninstall ) { this.activeForUninstall = activeForUninstall; }
    public boolean getActiveForUninstall() { return activeForUninstall; }
    
    /** 
     * Sets the "active" (or "activeForUninstall") property of each component bean in
     * /product.xml to the flag, and optionally its "visible" property too.
     *
     * @param evt 
     */ 
    public void execute( WizardBeanEvent evt )
    {
        Boolean enable = getFlag() ? Boolean.TRUE : Boolean.FALSE;
        // Only one of the two properties is set on each run.
        final String propertyName = getActiveForUninstall() ? "activeForUninstall" : "active";
        
        try
        {
            
            // A single try covers all components. A failure on one component stops the rest, and
            // the components before it stay changed.
            ProductService productService = (ProductService)this.getService( "productService" );
            
            for( int i=0; i<getComponents().length; i++ ) {
                // Component names are resolved, so they may contain variables. The beans are
                // looked up in "/product.xml".
                productService.setProductBeanProperty("/product.xml", resolveString( getComponents()[i] ), propertyName, enable );

                // update the visible property if needed.
                if( updateVisibleProperty )
                    productService.setProductBeanProperty("/product.xml", resolveString( getComponents()[i] ), VISIBLE, new Boolean(flag));                
            }
        }
        catch( Exception ex )
        {
            logEvent( this, "err", ex ); //$NON-NLS-1$            
        }
    }
}
