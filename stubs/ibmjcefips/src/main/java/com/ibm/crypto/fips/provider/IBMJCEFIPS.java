/*
 * Stand-in for the FIPS cryptography provider: a java.security.Provider named IBMJCEFIPS that serves
 * the algorithm names the project asks of it, each handed on to the JDK's own algorithms:
 *   KeyPairGenerator DSA, RSA       -> the SUN / SunRsaSign generators (RSA public keys come as RSAPublicKey)
 *   SecureRandom IBMSecureRandom    -> SHA1PRNG, which gives the same numbers for the same seed when it is
 *                                      seeded before first use (deployer and agent derive one key pair
 *                                      from one phrase)
 *   Signature RSA                   -> SHA1withRSA
 *   SecretKeyFactory, Cipher PBEWithSHA1AndDES -> PKCS #5 v1.5 password-based DES (SHA-1 key derivation,
 *                                      DES/CBC/PKCS5Padding)
 */
package com.ibm.crypto.fips.provider;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.SecureRandomSpi;
import java.security.Signature;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactorySpi;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Registers six algorithm names, each mapped to the class name of a nested engine, so that the JCA
 * framework builds that engine through its public no-argument constructor when getInstance is
 * called with this provider. The key pair generators, the secure random and the signature each
 * take one JDK object when constructed and pass their calls on to it. The key factory builds the
 * password key itself, and the PBE cipher derives a DES key and IV with SHA-1 before handing the
 * data to a wrapped DES/CBC cipher. A JDK algorithm that cannot be found makes the engine's
 * constructor throw.
 */
public final class IBMJCEFIPS extends Provider {

    private static final long serialVersionUID = 1L;

    public IBMJCEFIPS() {
        super("IBMJCEFIPS", "1.0", "FIPS provider stand-in handing on to the JDK algorithms");
        String me = IBMJCEFIPS.class.getName();
        put("KeyPairGenerator.DSA", me + "$DSAKeyPairGenerator");
        put("KeyPairGenerator.RSA", me + "$RSAKeyPairGenerator");
        put("SecureRandom.IBMSecureRandom", me + "$IBMSecureRandom");
        put("Signature.RSA", me + "$RSASignature");
        put("SecretKeyFactory.PBEWithSHA1AndDES", me + "$PBEKeyFactory");
        put("Cipher.PBEWithSHA1AndDES", me + "$PBECipher");
    }

    /** A key pair generator handing on to the JDK's. */
    static class JdkKeyPairGenerator extends KeyPairGeneratorSpi {
        private final KeyPairGenerator jdk;

        JdkKeyPairGenerator(String algorithm, String provider) {
            try {
                jdk = KeyPairGenerator.getInstance(algorithm, provider);
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void initialize(int keysize, SecureRandom random) {
            jdk.initialize(keysize, random);
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            jdk.initialize(params, random);
        }

        @Override
        public KeyPair generateKeyPair() {
            return jdk.generateKeyPair();
        }
    }

    public static final class DSAKeyPairGenerator extends JdkKeyPairGenerator {
        public DSAKeyPairGenerator() {
            super("DSA", "SUN");
        }
    }

    public static final class RSAKeyPairGenerator extends JdkKeyPairGenerator {
        public RSAKeyPairGenerator() {
            super("RSA", "SunRsaSign");
        }

        @Override
        public KeyPair generateKeyPair() {
            KeyPair pair = super.generateKeyPair();
            return new KeyPair(new RSAPublicKey((java.security.interfaces.RSAPublicKey) pair.getPublic()), pair.getPrivate());
        }
    }

    public static final class IBMSecureRandom extends SecureRandomSpi {
        private static final long serialVersionUID = 1L;
        private final SecureRandom jdk;

        public IBMSecureRandom() throws NoSuchAlgorithmException {
            jdk = SecureRandom.getInstance("SHA1PRNG");
        }

        @Override
        protected void engineSetSeed(byte[] seed) {
            jdk.setSeed(seed);
        }

        @Override
        protected void engineNextBytes(byte[] bytes) {
            jdk.nextBytes(bytes);
        }

        @Override
        protected byte[] engineGenerateSeed(int numBytes) {
            return jdk.generateSeed(numBytes);
        }
    }

    public static final class RSASignature extends SignatureSpi {
        private final Signature jdk;

        public RSASignature() throws NoSuchAlgorithmException {
            jdk = Signature.getInstance("SHA1withRSA");
        }

        @Override
        protected void engineInitVerify(PublicKey publicKey) throws InvalidKeyException {
            jdk.initVerify(publicKey);
        }

        @Override
        protected void engineInitSign(PrivateKey privateKey) throws InvalidKeyException {
            jdk.initSign(privateKey);
        }

        @Override
        protected void engineUpdate(byte b) throws SignatureException {
            jdk.update(b);
        }

        @Override
        protected void engineUpdate(byte[] b, int off, int len) throws SignatureException {
            jdk.update(b, off, len);
        }

        @Override
        protected byte[] engineSign() throws SignatureException {
            return jdk.sign();
        }

        @Override
        protected boolean engineVerify(byte[] sigBytes) throws SignatureException {
            return jdk.verify(sigBytes);
        }

        @Override
        @Deprecated
        protected void engineSetParameter(String param, Object value) {
            throw new InvalidParameterException(param);
        }

        @Override
        @Deprecated
        protected Object engineGetParameter(String param) {
            throw new InvalidParameterException(param);
        }
    }

    /** Makes a password key (the password's characters as bytes) for PBEWithSHA1AndDES. */
    public static final class PBEKeyFactory extends SecretKeyFactorySpi {
        @Override
        protected SecretKey engineGenerateSecret(KeySpec keySpec) throws InvalidKeySpecException {
            if (!(keySpec instanceof PBEKeySpec)) {
                throw new InvalidKeySpecException("PBEKeySpec expected");
            }
            char[] password = ((PBEKeySpec) keySpec).getPassword();
            byte[] bytes = new byte[password.length];
            for (int i = 0; i < password.length; i++) {
                bytes[i] = (byte) password[i];
            }
            return new SecretKeySpec(bytes, "PBEWithSHA1AndDES");
        }

        @Override
        protected KeySpec engineGetKeySpec(SecretKey key, Class<?> keySpec) throws InvalidKeySpecException {
            throw new InvalidKeySpecException(keySpec.getName());
        }

        @Override
        protected SecretKey engineTranslateKey(SecretKey key) {
            return key;
        }
    }

    /**
     * PBEWithSHA1AndDES: the DES key and IV are the first and last 8 bytes of SHA-1 applied
     * iteration times to password and salt; the data is DES/CBC/PKCS5Padding.
     */
    public static final class PBECipher extends CipherSpi {
        private final Cipher des;
        private byte[] iv;

        public PBECipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
            des = Cipher.getInstance("DES/CBC/PKCS5Padding");
        }

        @Override
        protected void engineSetMode(String mode) throws NoSuchAlgorithmException {
            if (!mode.equalsIgnoreCase("CBC")) {
                throw new NoSuchAlgorithmException(mode);
            }
        }

        @Override
        protected void engineSetPadding(String padding) throws NoSuchPaddingException {
            if (!padding.equalsIgnoreCase("PKCS5Padding")) {
                throw new NoSuchPaddingException(padding);
            }
        }

        @Override
        protected int engineGetBlockSize() {
            return 8;
        }

        @Override
        protected int engineGetOutputSize(int inputLen) {
            return des.getOutputSize(inputLen);
        }

        @Override
        protected byte[] engineGetIV() {
            return iv == null ? null : iv.clone();
        }

        @Override
        protected AlgorithmParameters engineGetParameters() {
            return null;
        }

        @Override
        protected void engineInit(int opmode, Key key, SecureRandom random) throws InvalidKeyException {
            throw new InvalidKeyException("PBEParameterSpec (salt and iteration count) required");
        }

        @Override
        protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidKeyException, InvalidAlgorithmParameterException {
            if (!(params instanceof PBEParameterSpec)) {
                throw new InvalidAlgorithmParameterException("PBEParameterSpec required");
            }
            PBEParameterSpec pbe = (PBEParameterSpec) params;
            try {
                MessageDigest sha = MessageDigest.getInstance("SHA-1");
                sha.update(key.getEncoded());
                byte[] derived = sha.digest(pbe.getSalt());
                for (int i = 1; i < pbe.getIterationCount(); i++) {
                    derived = sha.digest(derived);
                }
                iv = Arrays.copyOfRange(derived, 8, 16);
                des.init(opmode, new SecretKeySpec(Arrays.copyOf(derived, 8), "DES"), new IvParameterSpec(iv), random);
            } catch (NoSuchAlgorithmException e) {
                throw new InvalidAlgorithmParameterException(e);
            }
        }

        @Override
        protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random)
                throws InvalidKeyException, InvalidAlgorithmParameterException {
            try {
                engineInit(opmode, key, params == null ? null : params.getParameterSpec(PBEParameterSpec.class), random);
            } catch (java.security.spec.InvalidParameterSpecException e) {
                throw new InvalidAlgorithmParameterException(e);
            }
        }

        @Override
        protected byte[] engineUpdate(byte[] input, int inputOffset, int inputLen) {
            return des.update(input, inputOffset, inputLen);
        }

        @Override
        protected int engineUpdate(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset) throws ShortBufferException {
            return des.update(input, inputOffset, inputLen, output, outputOffset);
        }

        @Override
        protected byte[] engineDoFinal(byte[] input, int inputOffset, int inputLen) throws IllegalBlockSizeException, BadPaddingException {
            return des.doFinal(input, inputOffset, inputLen);
        }

        @Override
        protected int engineDoFinal(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset)
                throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {
            return des.doFinal(input, inputOffset, inputLen, output, outputOffset);
        }
    }
}
