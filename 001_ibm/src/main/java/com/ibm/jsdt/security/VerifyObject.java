/*
 * Checks a detached DSA signature stored in one file against the bytes of another file, using a
 * public key. verifySignature streams the data through a Signature object. VerifyObject reads the
 * signature bytes with ByteTool, opens the data file and, after logging any error, reports it as
 * false.
 */
package com.ibm.jsdt.security;

import com.ibm.jsdt.common.JSDTMessageLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;

public class VerifyObject {

   private static final String copyright1 = "Licensed Materials - Property of IBM. 5724-A57 5724-J10";
   private static final String copyright2 = "(C) Copyright IBM Corporation 2000, 2003. All Rights Reserved.";
   private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

   /**
    * Consumes the stream in 1000-byte chunks up to end of stream and returns whether the signature
    * matches; malformed signature bytes can throw SignatureException instead of returning false.
    * The stream is not closed here.
    */
   public static boolean verifySignature(
      PublicKey key,
      InputStream data,
      byte[] signature)
      throws
         NoSuchAlgorithmException,
         InvalidKeyException,
         SignatureException,
         IOException {
            Signature sig = Signature.getInstance("DSA");

            sig.initVerify(key);

            int readLength = 0;
            byte[] tempBuffer = new byte[1000];
            
            while ((readLength = data.read(tempBuffer)) > -1)
               sig.update(tempBuffer, 0, readLength);

            return sig.verify(signature);
   }

   public static boolean VerifyObject(PublicKey key, File unSigned, File signature) {
      boolean result = false;
      FileInputStream inData = null;
      
      try {
         //first wrap the file in an inputstream
         inData = new FileInputStream(unSigned);

         //get the bytes from the signature file
         byte[] signatureData = ByteTool.readFromFile(signature);
         //then attempt to validate the signature with the public key
         if (verifySignature(key, inData, signatureData) == true)
            result = true;
      }
      catch (Exception exp) {
         JSDTMessageLogger.logMessage("", exp);
      }
      finally {
         // The finally closes the data file on every path; a failure to close is logged and does
         // not change the result already computed.
         if (inData != null) {
            try {
               inData.close();
            }
            catch (IOException exp) {
               JSDTMessageLogger.logMessage("", exp);
            }
         }
      }
      
      return result;   
   }

}
