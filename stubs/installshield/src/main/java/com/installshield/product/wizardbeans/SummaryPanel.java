/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.product.wizardbeans;

import com.installshield.product.service.product.ProductService;
import com.installshield.wizard.WizardPanel;
import com.installshield.wizard.service.ServiceException;

/** A panel showing the product service's summary of the type the panel is set to. */
public class SummaryPanel extends WizardPanel {

    protected String getSummary() {
        try {
            return ((ProductService) getService("productService")).getProductSummary("/product.xml", getType(), "html").getProperty("summary.msg");
        } catch (ServiceException e) {
            logEvent(this, "err", e);
            return "";
        }
    }
}
