package com.ibm.jsdt.productdef;

/**
* This class organizes products into groups
**/

public class ProductGroup extends ProductCategory {
    private static final String copyright="(C) Copyright Example Vendor 1999, 2003. ";

    /**
     * Creates a product group
     * @param rbNameKey the base name of the resource bundle that contains the category name key
     * @param nameKey the category name key
     **/
    public ProductGroup(String rbNameKey, String nameKey) {
        super(rbNameKey,nameKey);
    }

    /**
     * @return the category help text
     **/
    public String getHelpText() {
        // The help key is the name key plus "_help_text", for example "tools" becomes
        // "tools_help_text". It is looked up with the same numbered-part fallback.
        return getResourceString(nameKey + "_help_text");
    }
}
