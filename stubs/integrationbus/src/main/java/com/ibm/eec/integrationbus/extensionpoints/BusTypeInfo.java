/*
 * Stand-in for the component integration bus (com.ibm.eec.integrationbus): a bus type declared at the
 * extension point com.ibm.eec.integrationbus.busTypes.
 */
package com.ibm.eec.integrationbus.extensionpoints;

import java.util.LinkedHashMap;
import java.util.Map;

import org.osgi.framework.Bundle;

public class BusTypeInfo {
    private final String name;
    private final String description;
    private final String image;
    private final Bundle bundle;
    /** attribute id to its description and icon */
    final Map<String, String[]> attributes = new LinkedHashMap<String, String[]>();

    BusTypeInfo(String name, String description, String image, Bundle bundle) {
        this.name = name;
        this.description = description;
        this.image = image;
        this.bundle = bundle;
    }

    /** The type's id, e.g. com.ibm.jsdt.eclipse.bustypes.MySQLType. */
    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /** The image's path in the contributing bundle. */
    public String getImage() {
        return image;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
