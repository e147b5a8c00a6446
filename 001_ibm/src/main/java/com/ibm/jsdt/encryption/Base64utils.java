package com.ibm.jsdt.encryption;

import java.util.Base64;

/**
 * Base64 encoding and decoding of byte arrays (RFC 2045 alphabet, with '=' padding), used by CryptoUtil.
 */
public class Base64utils {

    private final static String copyright = "(C) Copyright IBM Corporation 2000, 2003. ";

    /**
     * @param data bytes to encode
     * @return the Base64 characters, as bytes
     */
    public static byte[] base64encode(byte[] data) {
        return Base64.getEncoder().encode(data);
    }

    /**
     * @param data Base64 characters, as bytes
     * @return the decoded bytes
     */
    public static byte[] base64decode(byte[] data) {
        return Base64.getMimeDecoder().decode(data);
    }
}
