package com.ibm.jsdt.encryption;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Transmitting messages securely over a non-secure transmission channel requires that the
 * parties sending and receiving these messages exchange encryption/decryption keys prior to
 * the actual message exchange. Diffie-Hellman provides a reasonably strong method for these
 * two sides to exchange a key over a non-secure channel.
  *
 * A Diffie-Hellman exchange works as follows:
 *
* <ul>
*  <li> Alice and Bob decide on two common numbers, a base b, and a modulus m.
*  <li> Alice chooses a secret number x and sends to Bob the number b^x mod m
*  <li> (note: b^x mod m is more efficiently calculated than the straightforward way.)
*  <li> Bob chooses a secret number y and sends to Alice the number b^y mod m
*  <li>  Alice uses Bob's b^y mod m to calc b^xy mod m
*  <li>  Bob after receiving b^x mod m from Alice, calculates b^yx mod m
</ul>
 */
public class DiffieHellman {

	private static final String copyright =  "(C) Copyright IBM Corporation 2000, 2003. ";

    static final byte bBase[] = {
        (byte)0x02
    };	

    static final byte bModulus[] = {
    };

    static final BigInteger biBase    = new BigInteger(bBase);
    static final BigInteger biModulus = new BigInteger(bModulus);

    static final int iDefaultKeyStrength=biModulus.bitLength()-1;
    private BigInteger x;

   /**
	* Constructor for class.
	*
	* @param pLength : Size of key in bits.
    */
    public DiffieHellman( int pLength ) {
        makesecret(pLength);                                                        // generate secret x
    }

   /**
	* @param pLength : Size of key in bits.
    */
    private void makesecret(int pLength) {
        x = new BigInteger(pLength,new SecureRandom());
    }

   /**
	* Constructor for class.
    */
    public DiffieHellman() {
        makesecret( iDefaultKeyStrength );
    }

   /**
	* @return Diffie-Hellman exchange value for key and parameters.
    */
    public BigInteger dhOfX()    { return biBase.modPow(x,biModulus); }

   /**
	* @param biPeerSecret : The peer's exchange value.
	* @return Shared secret.
    */
    public BigInteger sharedSecret(BigInteger biPeerSecret)
    {
        return biPeerSecret.modPow( x, biModulus );
    }
     
} // end of class definition DiffieHellman
