/*
 * Stand-in for the component integration bus (com.ibm.eec.integrationbus): reads the bus types that
 * plug-ins declare at the extension point com.ibm.eec.integrationbus.busTypes:
 *   <busType name="type id" description="..." image="icons/x.gif">
 *     <attribute id="ATTRIBUTE" description="..." icon="icons/y.gif"/>
 *   </busType>
 * An attribute id may be composite ("PORTS/http"); a child attribute without its own entry takes the
 * entry of its nearest declared parent.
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

    private BusTypeExtensionProcessor() {
        if (Platform.getExtensionRegistry() == null) {
            return;
        }
        for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT)) {
            Bundle bundle = Platform.getBundle(element.getContributor().getName());
            BusTypeInfo info = new BusTypeInfo(element.getAttribute("name"), element.getAttribute("description"), //$NON-NLS-1$ //$NON-NLS-2$
                element.getAttribute("image"), bundle); //$NON-NLS-1$
            for (IConfigurationElement attribute : element.getChildren("attribute")) { //$NON-NLS-1$
                info.attributes.put(attribute.getAttribute("id"), //$NON-NLS-1$
                    new String[] { attribute.getAttribute("description"), attribute.getAttribute("icon") }); //$NON-NLS-1$ //$NON-NLS-2$
            }
            busTypeInfoList.add(info);
        }
    }

    public static synchronized BusTypeExtensionProcessor getInstance() {
        if (instance == null) {
            instance = new BusTypeExtensionProcessor();
        }
        return instance;
    }

    public List<BusTypeInfo> getBusTypeInfoList() {
        return busTypeInfoList;
    }

    public String getAttributeDescription(String busType, String attributeId) {
        String[] entry = getAttributeEntry(busType, attributeId);
        return entry == null ? null : entry[0];
    }

    public String getAttributeIcon(String busType, String attributeId) {
        String[] entry = getAttributeEntry(busType, attributeId);
        return entry == null ? null : entry[1];
    }

    public Bundle getAttributeBundle(String busType, String attributeId) {
        BusTypeInfo info = getBusTypeInfo(busType);
        return info == null || getAttributeEntry(busType, attributeId) == null ? null : info.getBundle();
    }

    private BusTypeInfo getBusTypeInfo(String busType) {
        for (BusTypeInfo info : busTypeInfoList) {
            if (info.getName().equals(busType)) {
                return info;
            }
        }
        return null;
    }

    private String[] getAttributeEntry(String busType, String attributeId) {
        BusTypeInfo info = getBusTypeInfo(busType);
        String id = attributeId;
        while (info != null && id != null) {
            if (info.attributes.containsKey(id)) {
                return info.attributes.get(id);
            }
            id = id.lastIndexOf('/') < 0 ? null : id.substring(0, id.lastIndexOf('/'));
        }
        return null;
    }
}
