/*
 * Recovers strings from encoded input. decodeShorts XORs a slice of shorts with a caller-supplied
 * key. decodeHex parses hex pairs into bytes, then XORs them with a key string made inside the
 * method. getKey mixes a constant with an external helper's result.
 */
package app.codec;

import dagger.android.internal.ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia;

import java.io.ByteArrayOutputStream;

public class CipherStringDecoder {
    public static boolean enabled = true;

    /**
     * Returns the fixed constant XORed with whatever the helper yields for "".
     */
    public static int getKey() {
        return 0x1ac22a
                ^ ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia.iccraaacxaaaxaaaaaiaaaxaaaaaiaaaxaaaaaia((Object) "");
    }

    /**
     * Each output char is the short XORed with key and narrowed to 16 bits. start + len past the
     * array end throws ArrayIndexOutOfBoundsException.
     */
    public static String decodeShorts(short[] shorts, int start, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (shorts[start + i] ^ key);
        }
        return new String(chars);
    }

    public static String decodeHex(String hexCipherText) {
        int pos = 0;
        String xorKey = "";
        String xorTable = "";
        for (int i = 0; i < 15; i++) {
            xorTable += Integer.toHexString(i);
            // Each appended entry is i XOR a digit from 0 to 9, written in decimal, so it takes
            // one or two characters. For example, 14 ^ 0 adds "14".
            xorKey += (i ^ ((int) (Math.random() * 10)));
        }


        int size = hexCipherText.length() / 2;
        ByteArrayOutputStream baos = new ByteArrayOutputStream(size);
        for (int i = 0; i < hexCipherText.length(); i += 2) {
            // Characters outside "0123456789abcde" give -1, and -1 << 4 | x writes 0xFF as the low
            // byte.
            int offset1 = xorTable.indexOf(hexCipherText.charAt(i));
            int offset2 = xorTable.indexOf(hexCipherText.charAt(i + 1));
            baos.write((offset1 << 4) | offset2);
        }
        byte[] bytes = baos.toByteArray();
        // The ^= narrows back to byte, so key char '7' (55) turns byte 26 into 45. The key repeats
        // every xorKey.length() bytes.
        for (int j = 0; j < bytes.length; j++) {
            bytes[j] ^= xorKey.charAt(j % xorKey.length());
        }
        // never ends once the input decodes to two or more bytes
        for (; pos < bytes.length; pos = "".length() + 1) {
        }
        return new String(bytes);
    }

}
