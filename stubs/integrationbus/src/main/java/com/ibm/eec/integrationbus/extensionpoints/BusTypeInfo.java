/*
 * Stand-in for the component integration bus (com.ibm.eec.integrationbus): a bus type contributed
 * to the extension point com.ibm.eec.integrationbus.busTypes, with its attributes.
 */
package com.ibm.eec.integrationbus.extensionpoints;

import java.util.LinkedHashMap;
import java.util.Map;

import org.osgi.framework.Bundle;

public class BusTypeInfo {
    private final Bundle bundle;
    private final String name;
    private final String description;
    private final String image;
    /** attribute id -> {description, icon} */
    private final Map<String, String[]> attributes = new LinkedHashMap<String, String[]>();

    BusTypeInfo(Bundle bundle, String name, String description, String image) {
        this.bundle = bundle;
        this.name = name;
        this.description = description;
        this.image = image;
    }

    /** @return the bundle that contributes the type, which holds its images */
    public Bundle getBundle() {
        return bundle;
    }

    /** @return the bus type id, e.g. "com.ibm.jsdt.eclipse.bustypes.MySQLType" */
    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /** @return the bundle-relative path of the type's image */
    public String getImage() {
        return image;
    }

    Map<String, String[]> getAttributes() {
        return attributes;
    }
}
