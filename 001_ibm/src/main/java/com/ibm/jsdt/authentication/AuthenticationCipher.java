package com.ibm.jsdt.authentication;

import com.ibm.jsdt.common.JSDTMessageLogger;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public class AuthenticationCipher  extends AuthenticationBase {
    
    /**
     * Standard copyright record
     */
    private static final String copyright =
        "(C) Copyright Example Corporation 2005."; //$NON-NLS-1$
       
    /**
     * Default number of internal glue encryption iterations
     */
    private final int CIPHER_ITERATIONS = 5;
    
    /**
     * Password Based Encryption Algorithm Used
     */
    private final String PBE_ALGORITHM = "PBEWithSHA1AndDES"; //$NON-NLS-1$
    
    /**
     * Managed Hashing Algorithm
     */
    private final String HASH_ALOGRITHM = "SHA"; //$NON-NLS-1$
    
    /**
     * The PBE salt generation constant
     */
    private final int SALT_LENGTH = 8;
    
    /**
     * Prefix of a masked value
     */
    private static final String MASKED_PREFIX = "iru_z|"; //$NON-NLS-1$

    /**
     * Prefix of a value encrypted for the holder of a private key
     */
    private static final String ENCRYPTED_PREFIX = "iru_y|"; //$NON-NLS-1$

    /**
     * Lazily derived fixed hash salt
     */
    private byte[] hashSalt;
        
    /**
     * Lazily derived fixed PBE cipher key
     */
    private char[] pbeCipherKey;
    
    /**
     * read data must be no longer than a key modulus
     * @param data byte[]
     * @param key key used for encryption
     * @return byte[] returned encrypted object
     */
    protected byte[] rsaEncrypt(byte[] data, PublicKey key) {
        byte[] cipherData = null;
        try {
            SecureRandom srand = SecureRandom.getInstance("IBMSecureRandom", "IBMJCEFIPS");  //$NON-NLS-1$ //$NON-NLS-2$
            Cipher cipher = Cipher.getInstance("RSA"); //$NON-NLS-1$
            cipher.init(Cipher.ENCRYPT_MODE, key, srand);
            cipherData = cipher.doFinal(data);
        } catch (Exception e) {
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
        }
        return cipherData;
    }

    /**
     * @param data byte[]
     * @param key key used for decryption
     * @return byte[] returned decrypted object
     */
    protected byte[] rsaDecrypt(byte[] data, PrivateKey key) {
        byte[] decryptedData = null;
        try {
            Cipher cipher = Cipher.getInstance("RSA"); //$NON-NLS-1$
            cipher.init(Cipher.DECRYPT_MODE, key);
            decryptedData = cipher.doFinal(data);
        } catch (Exception e) {
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
        }
        return decryptedData;
    }
    
    /**
     * Encrypt the data.
     * @param plainText string to encrypt
     * @return encoded data
     */
    public byte[] pbeEncrypt(String plainText) {
        byte[] cipherData = null;
        try {  
            byte[] salt = new byte[SALT_LENGTH];
            SecureRandom rsrand = SecureRandom.getInstance("IBMSecureRandom", "IBMJCEFIPS"); //$NON-NLS-1$ //$NON-NLS-2$
            rsrand.nextBytes(salt);
            PBEKeySpec pbeKeySpec = new PBEKeySpec(getPbeCipherKey(), salt, CIPHER_ITERATIONS);
            PBEParameterSpec paramSpec = new PBEParameterSpec(salt, CIPHER_ITERATIONS);
            SecretKeyFactory keyFac = SecretKeyFactory. getInstance (PBE_ALGORITHM);
            SecretKey skey;
            skey = keyFac.generateSecret(pbeKeySpec);
            Cipher cipher = Cipher.getInstance(PBE_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, skey, paramSpec,rsrand);
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            oStream.write(salt);
            byte[] encryptedData = cipher.doFinal(plainText.getBytes("UTF8"));      //$NON-NLS-1$
            oStream.write(encryptedData);
            //clear the password copy held by the key spec
            pbeKeySpec.clearPassword();
            cipherData = oStream.toByteArray();
        } catch (Exception e) {
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
        }      
        return cipherData;
    }

    /**
     * @param encryptedData
     * @return returned data from decrypt
     */
    public String pbeDecrypt(byte[] encryptedData) {
        String plainText = null;
        try {
            byte[] salt = new byte[SALT_LENGTH];
            System.arraycopy(encryptedData, 0, salt, 0, salt.length);
            PBEKeySpec pbeKeySpec = new PBEKeySpec(getPbeCipherKey(), salt, CIPHER_ITERATIONS);
            SecretKeyFactory keyFac = SecretKeyFactory. getInstance (PBE_ALGORITHM);
            SecretKey skey;
            skey = keyFac.generateSecret(pbeKeySpec);            
            PBEParameterSpec paramSpec = new PBEParameterSpec(salt, CIPHER_ITERATIONS);
            Cipher cipher = Cipher.getInstance(PBE_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, skey, paramSpec);
            byte[] decryptedData = cipher.doFinal(encryptedData, salt.length, encryptedData.length - salt.length);
            //clear the password copy held by the key spec
            pbeKeySpec.clearPassword();
            plainText = new String(decryptedData, "UTF8"); //$NON-NLS-1$
        } catch (Exception e) {
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
        }
        return plainText;
    }

    /**
     * Masks a value (a password) for storing: "iru_z|" followed by the hex digits of its PBE encryption.
     * @param value the value
     * @return the masked value
     */
    public String getMaskedValue(String value) {
        return MASKED_PREFIX + toHex(pbeEncrypt(value));
    }

    /**
     * Encrypts a value for the holder of a private key.
     * @param value the value
     * @param key the public key
     * @return the hex digits of the RSA encryption of the value, or null if it failed
     */
    public String rsaEncryptToHexString(String value, PublicKey key) {
        try {
            return toHex(rsaEncrypt(value.getBytes("UTF8"), key)); //$NON-NLS-1$
        } catch (Exception e) {
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
            return null;
        }
    }

    /**
     * @param value a masked value ("iru_z|..."); a value of the older form, only hex digits, is also unmasked
     * @return the value unmasked, or null if it could not be unmasked
     */
    public String getUnmaskedValue(String value) {
        return getUnmaskedValue(value, null, true);
    }

    public String getUnmaskedValue(String value, boolean logExceptions) {
        return getUnmaskedValue(value, null, logExceptions);
    }

    /**
     * @param value a masked value ("iru_z|..."), a value encrypted for a private key ("iru_y|...") or a value of the
     *        older form (only hex digits)
     * @param key the private key that decrypts "iru_y|" values, may be null
     * @param logExceptions true to log why a value could not be unmasked
     * @return the value unmasked, or null if it could not be unmasked
     */
    public String getUnmaskedValue(String value, PrivateKey key, boolean logExceptions) {
        String result = null;
        try {
            if (value.startsWith(ENCRYPTED_PREFIX)) {
                result = new String(rsaDecrypt(fromHex(value.substring(ENCRYPTED_PREFIX.length())), key), "UTF8"); //$NON-NLS-1$
            } else {
                result = pbeDecrypt(fromHex(value.startsWith(MASKED_PREFIX) ? value.substring(MASKED_PREFIX.length()) : value));
            }
        } catch (Exception e) {
            if (logExceptions) {
                JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
            }
        }
        return result;
    }

    private static String toHex(byte[] data) {
        StringBuffer hex = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            hex.append(Character.forDigit((data[i] >> 4) & 0xF, 16)).append(Character.forDigit(data[i] & 0xF, 16));
        }
        return hex.toString();
    }

    private static byte[] fromHex(String hex) {
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return data;
    }

    /**
     * @param plainTextPassword String to hash
     * @return byte[] returned byte array from hash 
     */
    protected byte[] hashPassword(String plainTextPassword) {
        byte[] authenticator = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(HASH_ALOGRITHM);
            messageDigest.update(getHashSalt());
            authenticator = messageDigest.digest(plainTextPassword.getBytes("UTF8")); //$NON-NLS-1$
        } catch (Exception e) {
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
        }      
        return authenticator;
    }

    /**
     * Derives the salt from the square of the class name hash
     */
    private byte[] getHashSalt() {
        if(hashSalt == null) {
            try {
                hashSalt = new byte[SALT_LENGTH];
                long salt = "AuthenticationCipher".hashCode(); //$NON-NLS-1$
                salt *= salt;
                byte [] saltedBytes = String.valueOf(salt).getBytes("UTF8"); //$NON-NLS-1$
                System.arraycopy(saltedBytes, 0, hashSalt, 0, SALT_LENGTH);
            } catch (Exception e) {
                JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
            }               
        }
        return hashSalt;
    }

    /**
     * Derives the key from the hash of the class name hash
     */
    private char[] getPbeCipherKey() {
        if(pbeCipherKey == null) {
            try {
                long key = "AuthenticationCipher".hashCode(); //$NON-NLS-1$
                byte[] keyBytes = hashPassword(new Long(key).toString());
                StringBuffer keyBuffer = new StringBuffer();
                for (int i = 0; i < keyBytes.length; i++) {
                    keyBuffer.append(new Byte(keyBytes[i]).intValue());
                }
                pbeCipherKey = keyBuffer.toString().toCharArray();
            } catch (Exception e) {
                JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
            }           
        }
        return pbeCipherKey;
    }

}
