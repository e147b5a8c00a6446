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
            plainText = new String(decryptedData);
        } catch (Exception e) {
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
        }
        return plainText;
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
