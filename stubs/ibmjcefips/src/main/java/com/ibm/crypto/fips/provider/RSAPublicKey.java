/*
 * Stand-in for the FIPS cryptography provider: the RSA public key its key pair generator hands out.
 * It carries the key of the JDK generator it hands on to.
 */
package com.ibm.crypto.fips.provider;

import java.math.BigInteger;

public final class RSAPublicKey implements java.security.interfaces.RSAPublicKey {

    private static final long serialVersionUID = 1L;

    private final BigInteger modulus;
    private final BigInteger publicExponent;
    private final byte[] encoded;

    RSAPublicKey(java.security.interfaces.RSAPublicKey key) {
        modulus = key.getModulus();
        publicExponent = key.getPublicExponent();
        encoded = key.getEncoded();
    }

    public BigInteger getModulus() {
        return modulus;
    }

    public BigInteger getPublicExponent() {
        return publicExponent;
    }

    public String getAlgorithm() {
        return "RSA";
    }

    public String getFormat() {
        return "X.509";
    }

    public byte[] getEncoded() {
        return encoded.clone();
    }
}
