/*
 * Signs a file's bytes with a DSA private key and stores the signature in a second file.
 * generateSignature streams the input through a Signature object. SignObject opens the file, calls
 * it and writes the result with ByteTool, turning every error into a logged false.
 */
package com.ibm.jsdt.security;

import com.ibm.jsdt.common.JSDTMessageLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;

public class SignObject {

   private static final String copyright1 = "Licensed Materials - Property of IBM. 5724-A57 5724-J10";
   private static final String copyright2 = "(C) Copyright IBM Corporation 2000, 2003. All Rights Reserved.";
   private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

   /**
    * Reads the stream in 1000-byte chunks until read returns -1 and feeds each chunk to the
    * signer; the stream is left open, so the caller must close it.
    */
   public static byte[] generateSignature(
      PrivateKey key,
      InputStream data)
      throws
         NoSuchAlgorithmException,
         InvalidKeyException,
         SignatureException,
         IOException {
            Signature sig = Signature.getInstance("DSA");
            sig.initSign(key);
            int readLength = 0;
            byte[] tempBuffer = new byte[1000];
            
            while ((readLength = data.read(tempBuffer)) > -1)
               sig.update(tempBuffer, 0, readLength);

            return sig.sign();
   }

   public static boolean SignObject(PrivateKey key, File unSigned, File signature) {
      try {
         //first wrap the file in an inputstream
         FileInputStream inData = new FileInputStream(unSigned);

         //then get the byte array result of the object's signature.
         byte[] signatureData;
         // The inner finally closes the file even when signing throws, and the exception still
         // reaches the outer catch.
         try {
            signatureData = generateSignature(key, inData);
         } finally {
            inData.close();
         }

         //then writeout the signature data to the signature file
         ByteTool.writeToFile(signatureData, signature);
         return true;
      }
      catch (Exception exp) {
         JSDTMessageLogger.logMessage("", exp);
      }
      return false;
   }
}
