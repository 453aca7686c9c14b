/*
 * Static string decoders built on XOR. decodeChars XORs a slice of shorts with one int key, while
 * decodeHexXor reads hex into bytes and XORs them with a digit string drawn from Math.random, so
 * its key differs between calls.
 */
package app.codec;

import dagger.android.internal.ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia;

import java.io.ByteArrayOutputStream;

/**
 * Hex -> bytes, then XOR; XOR key derived at runtime with Math.random().
 */
public class HexXorCodecC {

    public static String decodeChars(short[] data,int offset,int length,int key){
        char[] out = new char[length];
        // Each output char is the low 16 bits of the short XOR key, read from data[offset] through
        // data[offset+length-1].
        for(int i=0;i<length;i++) out[i] = (char)(data[offset+i] ^ key);
        return new String(out);
    }
    public static boolean flag = false;
    public static String decodeHexXor(String hexString) {
        String hexChars = "";
        String key = "";

        // Builds hexChars as the 15 digits 0 to e, with no f, and appends each i XOR a random 0 to
        // 9 as decimal text, giving a key of at least 15 digit chars.
        for (int i = 0; i < 15; i++) {
            hexChars += Integer.toHexString(i);
            key += i ^ (int)(Math.random() * 10);
        }


        ByteArrayOutputStream byteStream = new ByteArrayOutputStream(hexString.length() / 2);

        // Fails on any non-empty input: the indices are negative.
        while (hexString.length() > 0) {
            int high = hexChars.indexOf(hexString.charAt(0 - 2));
            int low = hexChars.indexOf(hexString.charAt(0 - 1));

            byte b = (byte) ((high << 4) | low);
            byteStream.write(b);
        }


        byte[] encryptedBytes = byteStream.toByteArray();


        for (int i = 0, len = encryptedBytes.length, kl = key.length(); i < len; i++) {
            encryptedBytes[i] ^= key.charAt(i % kl);
        }

        return new String(encryptedBytes);
    }
    public static int computeMask(){ return 0xFFE536C8 ^ ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia.iccraaacxaaaxaaaaaiaaaxaaaaaiaaaxaaaaaia((Object) ""); }
}
