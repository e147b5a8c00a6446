/*
 * Stand-in for the component integration bus (com.ibm.eec.integrationbus): reads the bus types that
 * bundles contribute to the extension point com.ibm.eec.integrationbus.busTypes.
 */
package com.ibm.eec.integrationbus.extensionpoints;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public class BusTypeExtensionProcessor {
    public static final String EXTENSION_POINT = "com.ibm.eec.integrationbus.busTypes"; //$NON-NLS-1$

    private static BusTypeExtensionProcessor instance;

    private final List<BusTypeInfo> busTypeInfoList = new ArrayList<BusTypeInfo>();

    public static synchronized BusTypeExtensionProcessor getInstance() {
        if (instance == null) {
            instance = new BusTypeExtensionProcessor(Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT));
        }
        return instance;
    }

    BusTypeExtensionProcessor(IConfigurationElement[] busTypes) {
        for (IConfigurationElement busType : busTypes) {
            BusTypeInfo info = new BusTypeInfo(Platform.getBundle(busType.getContributor().getName()), busType.getAttribute("name"), //$NON-NLS-1$
                    busType.getAttribute("description"), busType.getAttribute("image")); //$NON-NLS-1$ //$NON-NLS-2$
            for (IConfigurationElement attribute : busType.getChildren("attribute")) { //$NON-NLS-1$
                info.getAttributes().put(attribute.getAttribute("id"), //$NON-NLS-1$
                        new String[] {attribute.getAttribute("description"), attribute.getAttribute("icon")}); //$NON-NLS-1$ //$NON-NLS-2$
            }
            busTypeInfoList.add(info);
        }
    }

    /** @return the contributed bus types, in the order the registry gives them */
    public List<BusTypeInfo> getBusTypeInfoList() {
        return busTypeInfoList;
    }

    private BusTypeInfo getBusTypeInfo(String busType) {
        for (BusTypeInfo info : busTypeInfoList) {
            if (info.getName().equals(busType)) {
                return info;
            }
        }
        return null;
    }

    private String getAttributeValue(String busType, String attributeId, int index) {
        BusTypeInfo info = getBusTypeInfo(busType);
        String[] attribute = (info == null) ? null : info.getAttributes().get(attributeId);
        return (attribute == null) ? null : attribute[index];
    }

    /** @return the description of the attribute of the bus type, or null if neither is known */
    public String getAttributeDescription(String busType, String attributeId) {
        return getAttributeValue(busType, attributeId, 0);
    }

    /** @return the bundle-relative path of the attribute's icon, or null */
    public String getAttributeIcon(String busType, String attributeId) {
        return getAttributeValue(busType, attributeId, 1);
    }

    /** @return the bundle that contributes the bus type of the attribute, or null */
    public Bundle getAttributeBundle(String busType, String attributeId) {
        BusTypeInfo info = getBusTypeInfo(busType);
        return ((info == null) || !info.getAttributes().containsKey(attributeId)) ? null : info.getBundle();
    }
}
