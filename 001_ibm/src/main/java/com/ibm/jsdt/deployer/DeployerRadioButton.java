package com.ibm.jsdt.deployer;

import javax.swing.JRadioButton;

/**
 * <p>This class extends JRadioButton and provides an additional attribute - affiliate.  It will sometimes
 *    be necessary to bind a JRadioButton to some other object.</p>
 */
public class DeployerRadioButton extends JRadioButton {
    
    private static final String copyright0 = "Licensed Materials - Property of Sample Vendor";
    private static final String copyright1 = "5724-J10";
    private static final String copyright2 = "(C) Copyright Sample Vendor 2007 All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
    
    /**
     * Holds whatever object the button is bound to. It is null until setAffiliate is called, and
     * the button itself never reads it.
     */
    private Object affiliate = null;

    /**
     * @param text the button text
     * @param selected whether the button is initially selected
     */
    public DeployerRadioButton(String text, boolean selected){
        super(text, selected);
    }
    
    /**
     * Creates an initially unselected radio button
     */
    public DeployerRadioButton(){
        super();
    }
    
    public Object getAffiliate() { return affiliate; }
    
    /**
     * Any object, including null, is accepted, and no type is checked, so callers must cast the
     * value from getAffiliate themselves.
     */
    public void setAffiliate(Object object) { affiliate = object; }
    
}
