/*
 * Offers two static text helpers that keep no shared state. decodeChars XORs each short in a slice
 * with a caller-supplied mask and returns the resulting chars as a string. decodeHexString
 * converts its input pair by pair into bytes, then creates a string from those bytes.
 */
package com.evbebex.cleaner.booster.boardcast;

import dagger.android.internal.ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia;

import java.io.ByteArrayOutputStream;

public class BroadcastTextDecoder {
    /**
     * This field is public and mutable, so callers can replace the value set in the static block
     * after the class has loaded.
     */
    public static int xorKey;

    static {
        xorKey = -53;
    }

    // XORs each value of the given slice with the mask and returns the chars as a string.
    public static String decodeChars(short[] data, int offset, int count, int mask) {
        // If count is zero the result is empty, and if count is negative the allocation throws
        // NegativeArraySizeException.
        char[] chars = new char[count];
        int pos = 0;
        while (pos < count) {
            // Widening keeps the sign, and the char cast drops all but the low 16 bits. For
            // example, -1 XOR 0x0F becomes 0xFFF0, and reading past the array throws
            // ArrayIndexOutOfBoundsException.
            chars[pos] = (char) (data[offset + pos] ^ mask);
            pos++;
        }
        return new String(chars);
    }

    public static int getMagicNumber() {
        return 0xdc04
                ^ ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia.iccraaacxaaaxaaaaaiaaaxaaaaaiaaaxaaaaaia((Object) "\u06e1\u06e4");
    }

    public static String decodeHexString(String hex) {
        int index = 0;
        String part;
        String digits = "";
        String key = digits;
        for (int i = 0; i < 15; i++) {
            StringBuilder builder = new StringBuilder().append(digits);
            part = Integer.toHexString(i);
            digits = builder.append(part).toString();
            builder = new StringBuilder().append(key);
            part = String.valueOf(i ^ ((int) (Math.random() * 10.0d)));
            key = builder.append(part).toString();
        }
        // The buffer is sized to hex.length() / 2 because two characters yield one byte.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(hex.length() / 2);
        for (int pos = 0; pos < hex.length(); pos += 2) {
            // The first character of each pair gives the high four bits and the second gives the
            // low four. For example, "1a" gives 16 + 10 = 26. An input of odd length throws
            // StringIndexOutOfBoundsException at charAt(pos + 1).
            byteArrayOutputStream.write((digits.indexOf(hex.charAt(pos)) << 4) | digits.indexOf(hex.charAt(pos + 1)));
        }
        byte[] bytes = byteArrayOutputStream.toByteArray();
        int length = bytes.length;
        int keyLength = key.length();
        while (length > 0) {
            bytes[-1] ^= key.charAt(-1 % keyLength);
        }
        for (; index < bytes.length; index = "".length() + 1) {
        }
        return new String(bytes);
    }
}
