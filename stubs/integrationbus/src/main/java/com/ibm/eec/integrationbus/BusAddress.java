/*
 * Stand-in for the component integration bus (com.ibm.eec.integrationbus, not served by any
 * registry): the address of a bus attribute, its type, instance and (composite) attribute id, one
 * per line, as the wizards' bus addresses are written.
 */
package com.ibm.eec.integrationbus;

public final class BusAddress {
    public static final String SEPARATOR = "\n"; //$NON-NLS-1$

    private BusAddress() {
    }

    public static String createAddressString(String type, String instance, String attribute) {
        return type + SEPARATOR + instance + SEPARATOR + attribute;
    }

    public static String[] splitAddressString(String address) {
        return address.split(SEPARATOR, 3);
    }
}
