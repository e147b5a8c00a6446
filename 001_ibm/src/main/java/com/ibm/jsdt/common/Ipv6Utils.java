package com.ibm.jsdt.common;

import java.net.URI;
import java.util.regex.Pattern;

/**
 * Checks on host ids: IPv4 and IPv6 addresses, host names, and URLs whose host may be an IPv6
 * address.
 */
public class Ipv6Utils {

    public static final String copyright = "(C) Copyright IBM Corporation 2007.";

    private static final String IPV4_OCTET = "(25[0-5]|2[0-4][0-9]|1[0-9][0-9]|[1-9]?[0-9])";

    /** A dotted IPv4 address such as 192.168.0.1. */
    public static final Pattern IPV4_REGEX = Pattern.compile(IPV4_OCTET + "(\\." + IPV4_OCTET + "){3}");

    private static final String HOST_LABEL = "[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?";

    /** A host name of two or more labels, such as host.example.com, that is not all digits. */
    public static final Pattern FQDN_HOST_NAME_REGEX = Pattern.compile("(?![0-9.]+$)" + HOST_LABEL + "(\\." + HOST_LABEL + ")+");

    private static final Pattern HOST_NAME_REGEX = Pattern.compile("(?![0-9.]+$)" + HOST_LABEL + "(\\." + HOST_LABEL + ")*");

    /**
     * @return true if the address is an IPv6 address, with or without brackets and a zone id.
     */
    public static boolean isIpv6Address(String address) {
        return toGroups(address) != null;
    }

    /**
     * @return true if the address is an IPv6 link-local address (fe80::/10).
     */
    public static boolean isIpv6LinkLocal(String address) {
        int[] groups = toGroups(address);
        return groups != null && (groups[0] & 0xffc0) == 0xfe80;
    }

    /**
     * @return true if the address is the IPv6 loopback address ::1.
     */
    public static boolean isIpv6Loopback(String address) {
        int[] groups = toGroups(address);
        if (groups == null) {
            return false;
        }
        for (int i = 0; i < 7; i++) {
            if (groups[i] != 0) {
                return false;
            }
        }
        return groups[7] == 1;
    }

    /**
     * @return true if both are IPv6 addresses for the same address, however each is written.
     */
    public static boolean areIpv6AddressesEqual(String first, String second) {
        int[] a = toGroups(first);
        int[] b = toGroups(second);
        return a != null && b != null && java.util.Arrays.equals(a, b);
    }

    /**
     * @return true if the host id is an IPv4 address, an IPv6 address or a host name.
     */
    public static boolean isHostIdValid(String hostId) {
        return hostId != null && (IPV4_REGEX.matcher(hostId).matches() || isIpv6Address(hostId)
            || (hostId.length() <= 255 && HOST_NAME_REGEX.matcher(hostId).matches()));
    }

    /**
     * @return null if the URL is valid: it has a scheme and a valid host id (an IPv6 host in
     * brackets); otherwise the text of the error.
     */
    public static String validateURL(String url) {
        boolean valid;
        try {
            URI uri = new URI(url);
            String host = uri.getHost();
            valid = uri.getScheme() != null && host != null
                && (host.startsWith("[") ? isIpv6Address(host) : isHostIdValid(host));
        }
        catch (Exception e) {
            valid = false;
        }
        return valid ? null : ResourceStringManager.getResourceString("URL not valid", "com.ibm.jsdt.main.MainManagerNLS", url);
    }

    /**
     * Parses an IPv6 address into its eight 16-bit groups.
     *
     * @return the groups, or null if the text is not an IPv6 address.
     */
    private static int[] toGroups(String address) {
        if (address == null) {
            return null;
        }
        String text = address.trim();
        if (text.startsWith("[") && text.endsWith("]")) {
            text = text.substring(1, text.length() - 1);
        }
        int zone = text.indexOf('%');
        if (zone != -1) {
            text = text.substring(0, zone);
        }
        if (text.indexOf(':') == -1 || !text.matches("[0-9A-Fa-f:.]+")) {
            return null;
        }
        int[] groups = new int[8];
        int doubleColon = text.indexOf("::");
        if (doubleColon != text.lastIndexOf("::")) {
            return null;
        }
        String head = doubleColon == -1 ? text : text.substring(0, doubleColon);
        String tail = doubleColon == -1 ? "" : text.substring(doubleColon + 2);
        int[] headGroups = parseGroups(head, doubleColon == -1);
        int[] tailGroups = parseGroups(tail, true);
        if (headGroups == null || tailGroups == null) {
            return null;
        }
        int count = headGroups.length + tailGroups.length;
        if (doubleColon == -1 ? count != 8 : count > 7) {
            return null;
        }
        System.arraycopy(headGroups, 0, groups, 0, headGroups.length);
        System.arraycopy(tailGroups, 0, groups, 8 - tailGroups.length, tailGroups.length);
        return groups;
    }

    /**
     * Parses colon-separated hexadecimal groups; the last one may be a dotted IPv4 address when
     * ipv4Allowed is set, and counts as two groups.
     */
    private static int[] parseGroups(String text, boolean ipv4Allowed) {
        if (text.length() == 0) {
            return new int[0];
        }
        String[] parts = text.split(":", -1);
        boolean endsWithIpv4 = ipv4Allowed && parts[parts.length - 1].indexOf('.') != -1;
        int[] groups = new int[parts.length + (endsWithIpv4 ? 1 : 0)];
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i];
            if (endsWithIpv4 && i == parts.length - 1) {
                if (!IPV4_REGEX.matcher(part).matches()) {
                    return null;
                }
                String[] octets = part.split("\\.");
                groups[i] = Integer.parseInt(octets[0]) << 8 | Integer.parseInt(octets[1]);
                groups[i + 1] = Integer.parseInt(octets[2]) << 8 | Integer.parseInt(octets[3]);
            }
            else if (part.length() == 0 || part.length() > 4 || part.indexOf('.') != -1) {
                return null;
            }
            else {
                groups[i] = Integer.parseInt(part, 16);
            }
        }
        return groups;
    }
}
