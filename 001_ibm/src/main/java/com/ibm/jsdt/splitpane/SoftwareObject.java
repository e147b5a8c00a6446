package com.ibm.jsdt.splitpane;

import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.productdef.ProductModel;

/**
 * A piece of software (ProductModel) of a group or of one of its computers, as shown in the
 * software table. Equal objects hold the same product; they sort by their label.
 */
public class SoftwareObject implements Comparable, Cloneable {

    private AbstractGroup group;
    private ProductModel product;

    public SoftwareObject(AbstractGroup group, ProductModel product) {
        this.group = group;
        this.product = product;
    }

    public ProductModel getProduct() {
        return product;
    }

    public String getLabel() {
        return product.getDescription().toString();
    }

    /**
     * @return true if a computer has its own configuration of this software
     */
    public boolean isSpecialized() {
        return product.isSpecializedConfiguration();
    }

    public void setSpecialized(boolean specialized) {
        product.setSpecializedConfiguration(specialized);
    }

    public boolean isBuilt() {
        return product.isBuilt(group.getLocale());
    }

    public boolean isConfigured() {
        return product.isConfigured(MainManager.getMainManager().getSuite());
    }

    /**
     * @return a copy holding a copy of the product, so that it can be configured on its own
     */
    public Object clone() {
        return new SoftwareObject(group, (ProductModel) product.clone());
    }

    public boolean equals(Object o) {
        return (o instanceof SoftwareObject) && product.equals(((SoftwareObject) o).getProduct());
    }

    public int hashCode() {
        return product.hashCode();
    }

    public int compareTo(Object o) {
        return getLabel().compareTo(((SoftwareObject) o).getLabel());
    }
}
