/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.product.wizardbeans;

import com.installshield.product.ProductTree;
import com.installshield.product.service.product.ProductService;
import com.installshield.wizard.WizardPanel;
import com.installshield.wizard.service.ServiceException;

/** A panel listing the product's beans the user may choose to uninstall. */
public class UninstallFeaturePanel extends WizardPanel {

    public ProductTree getProductTree() {
        try {
            return ((ProductService) getService("productService")).getProductTree("/product.xml");
        } catch (ServiceException e) {
            logEvent(this, "err", e);
            return new ProductTree();
        }
    }

    /** Whether the bean with the id is listed. */
    protected boolean isBeanVisible(String beanId) {
        return true;
    }
}
