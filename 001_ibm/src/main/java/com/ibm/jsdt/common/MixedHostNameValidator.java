package com.ibm.jsdt.common;

/**
 * Validates a host name or address of either IP version: a name holding a colon is checked as an
 * IPv6 address, any other as a host name or IPv4 address.
 */
public class MixedHostNameValidator {

    /**
     * @param hostname the host name or address to check
     * @return the error message, or null if the name is valid
     */
    public String validate(String hostname) {
        IIpvValidator validator = hostname != null && hostname.indexOf(':') != -1 ? new Ipv6Validator() : new Ipv4Validator();
        return validator.validate(hostname == null ? "" : hostname);
    }
}
