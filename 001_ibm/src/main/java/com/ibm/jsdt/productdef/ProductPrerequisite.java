package com.ibm.jsdt.productdef;

import com.ibm.jsdt.osaccess.OSDescription;

import java.util.Locale;

/**
 * <code>ProductPrerequisite</code> describes a prerequisite product.
 */

public class ProductPrerequisite extends ProductDescription {

    /**
     * The prerequisite flag is held only here; it starts false and is changed only through
     * setRequired.
     */
    private static final String copyright = "(C) Copyright IBM Corporation 2001, 2003. ";

    /**
     * Whether this prerequisite product is required
     */
    private boolean required;

    /**
     * Constructs a product prerequisite description.
     * @param productModelName the resource name of the product
     * @param version the version of the product
     * @param os operating system
     */
    public ProductPrerequisite(String productModelName, VersionModel version, OSDescription os) {
        super(productModelName, version, os);
    }

    /**
     * Convenience constructor that takes an existing
     * ProductDescription object and builds a ProductPrerequisite from it.
     * @param proddesc the product description to be used as a prerequisite
     */
    public ProductPrerequisite(ProductDescription proddesc) {
        // The flag is not taken from proddesc and stays false. getLocales() is dereferenced, so it
        // must not return null.
        this(proddesc.getResourceName(), proddesc.getVersion(), proddesc.getOs());
        setProductModel(proddesc.getProductModel());
        java.util.Iterator i = proddesc.getLocales().iterator();
        while (i.hasNext()) {
            // Each locale is added one at a time through addLocale.
            addLocale((Locale) i.next());
        }
    }

    /**
     * Method isRequired.
     * @return Returns a boolean
     */
    public boolean isRequired() {
        return required;
    }

    /**
     * Method setRequired.
     * @param required boolean
     */
    public void setRequired(boolean required) {
        this.required = required;
    }

}
