package com.ibm.jsdt.encryption;

/**
 * CryptoUtil class holds several convenience methods that we need<br>
 * for working with Base64 and byte arrays.
 */
public class CryptoUtil {
	private final static String copyright="(C) Copyright IBM Corporation 2000, 2003. ";
	
	/**
	 * Called by encodeToString.<br>
 	 * Takes a byte array and turns it into BASE 64 ASCII<br>
     * It then changes the '=' to '-'.<br>
<p>
     * @param IN_ARR : byte array to base64 encode.<br>
     * @return string of base64 encoded values.<br>
    */
	public static String encodeToString(byte[] IN_ARR) {
		return base64encodeToString(IN_ARR).replace('=','-');
	} 
	
	/**
   	 * Change the '-' back to '=' then decode the '=' based base64.<br>
<p>
     * @param INSTR : base64 encoded string.<br>
     * @return byte array of decoded result.<br>
    */
	public static byte[] decodeFromString(String INSTR) {
		INSTR = INSTR.replace('-','=');
		return base64decodeToByteArray(INSTR);
	} 

	/**
 	 * Takes a byte array and turns it into BASE 64 ASCII, calls Base64utils.base64encode().<br>
<p>
     * @param IN_ARR : byte array to base64 encode.<br>
     * @return string of base64 encoded values.<br>
    */
	public static String base64encodeToString(byte[] IN_ARR){
		byte[] bIN_ARR = Base64utils.base64encode(IN_ARR);
		return new String(bIN_ARR);
	} 
	
	/**
 	 * Takes a base64 encoded string and turns it into a byte array, calls Base64utils.base64decode().<br>
<p>
     * @param IN_STR : String of base64 encoded values.<br>
     * @return byte array representing the input encoded string.<br>
    */
	public static byte[] base64decodeToByteArray(String IN_STR){
		return Base64utils.base64decode(IN_STR.getBytes());
	} 
	
    /**
     * Formats a whole byte array as hex, 16 bytes per line.<br>
<p>
     * @param message : message for the dump.<br>
     * @param buffer[] : byte array to format.<br>
    */
	public static void printBytes(String message, byte[] buffer) {
        printBytes(message, buffer, 0, buffer.length);
    }


    private static final String hexDigits = "0123456789ABCDEF";

    /**
     * Formats a byte array as hex, 16 bytes per line.<br>
<p>
     * @param message : message for the dump.<br>
     * @param buffer[] : byte array to format.<br>
     * @param offset : offset to start formatting bytes, usually 0.<br>
     * @param length : number of bytes to format.<br>
    */
	public final static void printBytes(String message, byte buffer[], int offset, int length) {
        StringBuffer result = new StringBuffer();
        int counter = 0;
        while(counter<length) {
            int hexInt = buffer[offset];
            result.append(hexDigits.charAt((hexInt>>4) & 0x0F));
            result.append(hexDigits.charAt(hexInt & 0x0F));
            result.append(" ");
			counter++;
			if((counter%16)==0 || counter==length) {
                result.setLength(0);
            }
            offset++;
        }
    }
	
	/**
	 * Fullfills the request for padding of buffer into an 8 byte window.<br>
	 * (Please see PKCS #5v1.5: Password-Based Encryption Standard.)<br>
	 * <p>
     * @param i : Input byte array to pad.<br>
     * @return Returns the padded byte array.<br>
	 */
	public static byte[] padPKCS5(byte[] i) {
		int remainder = 8-(i.length%8);
		byte[] p = new byte[i.length+remainder];
		for (int q=0; q<i.length; q++){
			p[q] = i[q];	
		}
		// fill the remaining bytes with the pad length
		for (int k=i.length; k<i.length+remainder; k++){
			p[k] = (byte)remainder;
		}
		return p;
	}

	/**
	 * Fullfills the request for unpadding of buffer into an 8 byte window.<br>
	 * (Please see PKCS #5v1.5: Password-Based Encryption Standard...)<br>
	 * <p>
     * @param k : Input byte array to unpad.<br>
     * @return Returns the un-padded byte array, or null if the padding is invalid.<br>
	 */
	public static byte[] unpadPKCS5(byte[] k) {
		int unpad = 0;
		try {
			// Mask off the sign bit
			unpad = k[k.length-1] & 0xff;
		}catch(Exception e){
			e.printStackTrace();
		}
		// Reject an invalid pad length
		if (unpad<1 || unpad>k.length){
			return null;
		}
		byte m[] = new byte[k.length-unpad];
		for (int i=0; i<k.length-unpad; i++){
			m[i] = k[i]; 
		}
		return m;
	}
}
