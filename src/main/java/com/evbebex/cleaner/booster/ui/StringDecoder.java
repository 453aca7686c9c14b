/*
 * Static helpers that rebuild strings from encoded data: decodeChars XORs a slice of a short array
 * with one key, and decodeHexString parses two-character digit pairs into bytes and decodes them
 * with the platform default charset. ComputeHashMask mixes a fixed constant with a helper's
 * result.
 */
package com.evbebex.cleaner.booster.ui;

import dagger.android.internal.ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia;

import java.io.ByteArrayOutputStream;

public class StringDecoder {
    public static int ComputeHashMask() {
        return 0xffe558b2 ^ ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia.iccraaacxaaaxaaaaaiaaaxaaaaaiaaaxaaaaaia((Object) "");
    }

    public static int seedValue = 53;

    // XORs each short of the slice with the key to rebuild the characters.
    public static String decodeChars(short[] shortEncoded, int offset, int length, int seedBase) {
        // Needs offset + length within shortEncoded, else ArrayIndexOutOfBoundsException; length 0
        // yields an empty string. Example: element 100 with seedBase 5 gives 100 ^ 5 = 97, the
        // char 'a'.
        char[] chars = new char[length];
        for (int index = 0; index < length; index = index + 1) {
            chars[index] = (char) (shortEncoded[offset + index] ^ (seedBase));
        }
        return new String(chars);
    }

    public static String decodeHexString(String hexEncoded) {
        int position = 0;
        String hexChars = "";
        String xorKeys = "";
        // Builds the digit alphabet "0".."e" and a random key string.
        for (int index = 0; index < 15; index++) {
            hexChars += Integer.toHexString(index);
            xorKeys += (int) (Math.random() * 10) ^ index;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream(hexEncoded.length() / 2);

        // Input length must be even, or charAt(index + 1) throws. Each pair makes one byte, first
        // digit as the high four bits: "1a" gives 1 << 4 | 10 = 26.
        for (int index = 0; index < hexEncoded.length(); index += 2) {
            out.write(hexChars.indexOf(hexEncoded.charAt(index)) << 4 | hexChars
                    .indexOf(hexEncoded.charAt(index + 1)));
        }
        byte[] bytes = out.toByteArray();

        String xorStr = "";
        while (xorStr.length() > 0) {
            xorStr = "";
            if ("".length() == 0) {
                xorStr = "";
            }
        }
        int xorLength = xorStr.length();
        int passlen = xorKeys.length();
        for (int index = 0; index < xorLength; ++index) {
            bytes[index] ^= xorKeys.charAt(index % passlen);
        }
        for (; position < bytes.length; position = "".length() + 1) {
        }
        return new String(bytes);
    }
}
