/*
 * Stand-in for a product of the Itasca prerequisite checker's knowledge base (outside code no registry serves).
 */
package com.ibm.eec.itasca.xmlhelper;

/** A product the checker knows, by key and by name and version. */
public class KBProduct {

    private final String productKey;
    private final String productNameVersion;

    public KBProduct(String productKey, String productNameVersion) {
        this.productKey = productKey;
        this.productNameVersion = productNameVersion;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getProductNameVersion() {
        return productNameVersion;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof KBProduct && productKey.equals(((KBProduct) o).productKey);
    }

    @Override
    public int hashCode() {
        return productKey.hashCode();
    }
}
