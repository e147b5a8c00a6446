package com.ibm.jsdt.encryption;

/**
 * This class encrypts and decrypts an array of bytes using a key.<br>
 * The key is specified by using setCipherKey. enCipher and deCipher can be called<br>
 * multiple times using the same key<br>.
 */
public final class Crypto {
    private final static String copyright = "(C) Copyright IBM Corporation 2000, 2003. ";

    /**
     * lsbf one or more bytes.
     * 
     * @param data The source byte array.
     * @param offset The offset of the first byte.
     * @param size The number of bytes to store. 
     * @return One or more bytes in the least significant byte first format.
     */
    public static int lsbf(byte[] data, int offset, int size) {
        int value = 0;
        int i = 0;
        do {
            value |= (data[offset + i] & 0xFF) << (8 * i);
        } while (++i < size);
        return value;
    }

    /**
     * lsbf four bytes.
     * 
     * @param data The source byte array.
     * @param offset The offset of the first byte.
     * @return 4 bytes in the least significant byte first format.
     */
    public static int lsbf(byte[] data, int offset) {
        return (data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8)
                | ((data[offset + 2] & 0xFF) << 16) | ((data[offset + 3] & 0xFF) << 24);
    }

    /**
     * lsbf one or more bytes.
     * 
     * @param value The value to store.
     * @param data The destination byte array.
     * @param offset The offset of the first byte.
     * @param size The number of bytes to store.
     */
    public static void lsbf(int value, byte[] data, int offset, int size) {
        int i = 0;
        do {
            data[offset + i] = (byte) (value >>> (8 * i));
        } while (++i < size);
    }

    /**
     * Gets one or more bits.
     *
     * @param data A string whose characters each hold 7 significant bits.
     * @param position The bit offset the first bit.
     * @param size The number of bits to extract.
     * @return A byte containing the extracted bits.
     */
    static byte getBits(String data, int position, int size) {
        int index = position / 7;
        int offset = position % 7;
        byte x1 = (byte) (((byte) data.charAt(index) & (0x7f >>> offset)));
        int remain = size - (7 - offset);
        if (remain > 0)
            return (byte) ((x1 << remain) | ((byte) data.charAt(index + 1) >>> (7 - remain)));
        if (remain < 0)
            return (byte) (x1 >>> -remain);
        return x1;
    }

    /**
     * Key permutation tables, built as bitmasks from packed 6-bit bit specifiers.
     */
    private static int[] PC = new int[512];
    static {
        String X = "";

        int i = 0, k = 0;
        for (int j = 0; j < 56; j++) {
            byte b = getBits(X, j * 6, 6);
            if (b != 32) {
                for (int y = 0; y < 64; y++)
                    if ((1 << i & y) != 0)
                        PC[k + y] |= 1 << b;
                if ((i = (i + 1) % 6) == 0)
                    k += 64;
            }
        }
    }

    /**
     * S-box tables, decoded from packed bit strings.
     */
    private static int[] SP0, SP1;
    static {
        SP0 = new int[256];
        SP1 = new int[256];
        String p = "";
        String q = "";
        int[] SP = SP0;
        int key, i, d, j, len, n;
        long k;
        for (int z = 0; z < 2; z++) {
            d = key = n = 0;
            j = 63;
            k = 0;
            len = 3;
            do {
                i = 0;
                do {
                    if (k == 0) {
                        if ((key = getBits(p, d, 8) & 0xFF) == 0) {
                            d += 8;
                            i += 64;
                            continue;
                        }
                        d += 8;
                        if (key == 0xFF) {
                            n = 2;
                            continue;
                        }
                        k = 0;
                        for (int m = 0; m < 8; m++) {
                            k = (k << 8) | (getBits(p, d, 8) & 0xFF);
                            d += 8;
                        }
                    }
                    if ((k & (1L << j)) != 0)
                        SP[i] |= key << len * 8;
                    i++;
                    j--;
                    if (j < 0) {
                        j = 63; k = 0;
                        if (n > 0) {
                            n--;
                            i -= 64;
                        }
                    }
                } while (i < 256);
            } while (--len >= 0);
            if (SP != SP0)
                break;
            SP = SP1;
            p = q;
        }
    }

    /**
     * Generates keys (permutations) to use in encryption or decryption.
     * 
     * @param encipher Initialize for either encryption or decryption
     * @param data Key text to generate keys set from.
     * @param offset Offset of the data.
     * @param size Size of the data.
     * 
     * @return The key schedule
     */
    static int[] desKey(final boolean encipher, final byte[] data, final int offset, final int size) {
        int data1, data2, temp, lefttemp, righttemp, schedcode, keynum;
        int[] pc = PC; // hand optimize reference
        int[] array = new int[size * 4];
        int i = 0;
        boolean j = encipher;
        do {
            data1 = lsbf(data, offset + i);
            data2 = lsbf(data, offset + i + 4);
            data1 ^= (temp = ((data2 >>> 4) ^ data1) & 0x0F0F0F0F);
            data2 ^= temp << 4;
            temp = ((data1 << 18) ^ data1) & 0xCCCC0000;
            data1 ^= temp ^ (temp >>> 18);
            temp = ((data2 << 18) ^ data2) & 0xCCCC0000;
            data2 ^= temp ^ (temp >>> 18);
            data1 ^= (temp = ((data2 >>> 1) ^ data1) & 0x55555555);
            data2 ^= temp << 1;
            data2 ^= (temp = ((data1 >>> 8) ^ data2) & 0x00FF00FF);
            data1 ^= temp << 8;
            data1 ^= (temp = ((data2 >>> 1) ^ data1) & 0x55555555);
            data2 ^= temp << 1;
            lefttemp = ((data2 << 16) & 0x00FF0000) | (data2 & 0x0000FF00)
                    | ((data2 >> 16) & 0x000000FF) | ((data1 >> 4) & 0x0F000000);
            data1 &= 0x0FFFFFFF;
            for (int k = 0; k < 16; k++) {
                schedcode = ((0x7EFC >> k) & 1) + 1;
                data1 = (data1 >>> schedcode) | (data1 << (28 - schedcode));
                data1 &= 0x0FFFFFFF;
                data2 = pc[data1 & 0x3F]
                        | pc[0x040 + ((data1 >> 6) & 0x3) + ((data1 >> 7) & 0x3C)]
                        | pc[0x080 + ((data1 >> 13) & 0xF) + ((data1 >> 14) & 0x30)]
                        | pc[0x0C0 + ((data1 >> 20) & 0x1) + ((data1 >> 21) & 0x6)
                                + ((data1 >> 22) & 0x38)];
                lefttemp = (lefttemp >>> schedcode) | (lefttemp << (28 - schedcode));
                lefttemp &= 0x0FFFFFFF;
                righttemp = pc[0x100 + (lefttemp & 0x3F)]
                        | pc[0x140 + ((lefttemp >> 7) & 0x3) + ((lefttemp >> 8) & 0x3C)]
                        | pc[0x180 + ((lefttemp >> 15) & 0x3F)]
                        | pc[0x1C0 + ((lefttemp >> 21) & 0xF) + ((lefttemp >> 22) & 0x30)];

                keynum = ((encipher ? i : size - i - 8) * 4) + ((j ? k : 15 - k) * 2);
                array[keynum] = (righttemp << 16) | (data2 & 0xFFFF);
                array[keynum + 1] = (data2 = ((data2 >>> 16) | (righttemp & 0xFFFF0000))) << 4 | (data2 >>> 28);
            }
            j = !j;
            i += 8;
        } while (i < size);
        return array;
    }

    /**
     * Performs a DES transformation.
     * 
     * @param encipher true to encipher, false to decipher.
     * @param key [in] The permuted input key (from desKey()).
     * @param count [in/out/opt] Chaining value.
     * @param data [in] The text to be enciphered/deciphered.
     * @param dataoff [in] Offset of the data.
     * @param size [in] Length of the text to be transformed.
     * @param array [in/out] A place to put the transformed data.
     * @param arrayoff [in] Offset of the array. 
     * 
     */
    static void des(final boolean encipher, final int[] key, final byte[] count, 
    		final byte[] data, int dataoff, final int size, final byte[] array, int arrayoff) {

        int left, right, temp, temp1, temp2, saveright1 = 0, saveright2 = 0;
        int j, work, a, b;
        int keylen;

        final int[] sp0 = SP0, sp1 = SP1, keys = key; // hand optimize references
        int offset = 0, temp_size = 0;
        int count1 = 0, count2 = 0;

        keylen = keys.length;
        if (count != null) {
            count1 = lsbf(count, 0);
            count2 = lsbf(count, 4);
        }

        temp_size = size + dataoff;
        while (dataoff < temp_size) {
        	left = lsbf(data, dataoff);
        	right = lsbf(data, dataoff + 4);

            dataoff += 8;

            if (count != null) {
                if (!encipher) {
                    saveright1 = left;
                    saveright2 = right;
                } else {
                    left ^= count1;
                    right ^= count2;
                }
            }

            j = 32;
            do {
            	left ^= (temp = ((right >>> 4) ^ left) & 0x0F0F0F0F);
            	right ^= temp << 4;
            	right ^= (temp = ((left >>> 16) ^ right) & 0x0000FFFF);
            	left ^= temp << 16;
            	left ^= (temp = ((right >>> 2) ^ left) & 0x33333333);
            	right ^= temp << 2;
            	right ^= (temp = ((left >>> 8) ^ right) & 0x00FF00FF);
            	left ^= temp << 8;
            	left ^= (temp = ((right >>> 1) ^ left) & 0x55555555);
            	right ^= temp << 1;
            	right = right << 1 | right >>> 31;
            	left = left << 1 | left >>> 31;
                work = right;
                offset = j - 32;
                do {
			        a = (left ^ keys[offset + 1]) >>> 4 | (left ^ keys[offset + 1]) << 28 | 0xC040C040;
			        b = left ^ keys[offset] | 0x80008000;
			        work ^= sp0[(a) & 0x7F] | sp0[((a >>> 8) & 0xFF)] | sp1[((a >>> 16) & 0x7F)] | sp1[(a >>> 24)]
			                | sp0[(b) & 0x3F] | sp0[((b >>> 8) & 0xbf)] | sp1[((b >>> 16) & 0x3F)] | sp1[((b >>> 24) & 0xbf)];

			        a = (work ^ keys[offset + 3]) >>> 4 | (work ^ keys[offset + 3]) << 28 | 0xC040C040;
			        b = work ^ keys[offset + 2] | 0x80008000;
			        left ^= sp0[(a) & 0x7F] | sp0[((a >>> 8) & 0xFF)] | sp1[((a >>> 16) & 0x7F)] | sp1[(a >>> 24)]
			                | sp0[(b) & 0x3F] | sp0[((b >>> 8) & 0xbf)] | sp1[((b >>> 16) & 0x3F)] | sp1[((b >>> 24) & 0xbf)];

                    offset += 4;
                } while (offset < j);
                temp1 = work << 31 | work >>> 1;
				temp2 = left << 31 | left >>> 1;
				temp1 ^= (temp = ((temp2 >>> 1) ^ temp1) & 0x55555555);
				temp2 ^= temp << 1;
				temp2 ^= (temp = ((temp1 >>> 8) ^ temp2) & 0x00FF00FF);
				temp1 ^= temp << 8;
				temp1 ^= (temp = ((temp2 >>> 2) ^ temp1) & 0x33333333);
				temp2 ^= temp << 2;
				temp2 ^= (temp = ((temp1 >>> 16) ^ temp2) & 0x0000ffff);
				temp1 ^= temp << 16;
				temp1 ^= (temp = ((temp2 >>> 4) ^ temp1) & 0x0f0f0f0f);
				temp2 ^= temp << 4;
				left = temp1;
				right = temp2;
                j += 32;
            } 
            while (j <= keylen);
            if (count != null) {
                if (!encipher) {
                    left ^= count1;
                    right^= count2;
                    count1= saveright1;
                    count2= saveright2;
                } else {
                    count1 = left;
                    count2 = right;
                }
            }

            if (array != null) {
                lsbf(left, array, arrayoff, 4);
                lsbf(right, array, arrayoff + 4, 4);
                arrayoff += 8;
            }
        }

        if (count != null) {
            lsbf(count1, count, 0, 4);
            lsbf(count2, count, 4, 4);
        }
    }

    /**
     *	Key string the cipher key is derived from
     */
    public static String myKeyString = "CHANGE_ME_KEY";

    /**
     * Sets the key to be used in encryption and decryption.
     * @param keyString : key to use for encryption methods.
     */
    public synchronized static void setCipherKey(String keyString) {
        myKeyString = keyString;
    }

    /**
     * Returns the scrambled key we use for encryption
     */
    public synchronized static byte[] getCipherKey() {
        KeyEncryptor keyt = new KeyEncryptor(myKeyString);
        return (keyt.getKey());
    }

    /**
     * Encrypts the text and returns the result.  Uses secret key cryptography.
     * @param plainText : String of plain text that will be encrypted.
     * @return: encrypted text
     */
    public synchronized static String enCipher(String plainText) {
        byte[] seed = null;
        int[] keask = desKey(true, getCipherKey(), 0, 24);
        byte[] inputCharArray = null;
        try {
            inputCharArray = plainText.getBytes("UTF8");
        } catch(Exception e) {}
        byte[] inputCharArray2 = CryptoUtil.padPKCS5(inputCharArray);
        int rlen = inputCharArray2.length;
        byte[] resultCharArray = new byte[inputCharArray2.length];
        des(true, keask, seed, inputCharArray2, 0, rlen, resultCharArray, 0);
        String encipheredString = CryptoUtil.encodeToString(resultCharArray);
        return (new String(encipheredString));
    }

    /**
     * Decrypts the text and returns the result.  Uses secret key cryptography.
     * @param encipheredString : String of encrypted text that will be decrypted.
     * @return: returns the decrypted text.
     */
    public synchronized static String deCipher(String encipheredString) {
        byte[] seed = null;
        int[] keask = desKey(false, getCipherKey(), 0, 24);
        byte[] inputCharArray = CryptoUtil.decodeFromString(encipheredString);
        int rlen = inputCharArray.length;
        byte[] resultCharArray = new byte[inputCharArray.length];
        des(false, keask, seed, inputCharArray, 0, rlen, resultCharArray, 0);
        byte[] normalString = CryptoUtil.unpadPKCS5(resultCharArray);
        String plainString = "";
        try {
            plainString = new String(normalString, "UTF8");
        } catch(Exception e) {}
        return (plainString);
    }

}
