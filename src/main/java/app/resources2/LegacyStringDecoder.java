/*
 * Static helpers that build strings from encoded data. decodeShorts XORs a slice of shorts with a
 * key, decodeString hex-decodes text and XORs it with a key made fresh on each call, and getSeed
 * XORs a constant with an external call's result.
 */
package app.resources2;

import dagger.android.internal.ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia;

import java.io.ByteArrayOutputStream;

public class LegacyStringDecoder {
    
    public static boolean enabled;
    
    public static String decodeShorts(short[] array, int offset, int length, int xorKey) {
        char[] chars = new char[length];
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (array[offset + i] ^ xorKey);
        }
        return new String(chars);
    }
    
    public static int getSeed() {
        return 0x1ac966
                ^ ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia.iccraaacxaaaxaaaaaiaaaxaaaaaiaaaxaaaaaia((Object) "\u06e8\u06e1\u06e0");
    }

    // Hex-decodes the input and XORs it with a randomly generated key.
    public static String decodeString(String input) {
        String key = "";
        String keySeed = "";
        for (int i = 0; i < 15; i++) {
            key += Integer.toHexString(i);
            // keySeed joins the decimal digits of each i XOR a random digit from 0 to 9, so it
            // differs on each call and has at least 15 characters, which keeps len above zero.
            keySeed += "" + (i ^ ((int) (Math.random() * 10)));
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(input.length() / 2);
        for (int i = 0; i < input.length(); i += 2) {
            bos.write((key.indexOf(input.charAt(i)) << 4) | key.indexOf(input.charAt(i + 1)));
        }
        byte[] ba = bos.toByteArray();
        // Byte i is XORed with keySeed character i mod len; empty input returns an empty string.
        for (int limit = ba.length, i = 0, j = 0, len = keySeed.length(); i < limit; i++) {
            ba[i] ^= keySeed.charAt(j++ % len);
        }
        // Never ends once the result is longer than one byte.
        for (int i = 0; i < ba.length; i = "".length() + 1) {}
        return new String(ba);
    }
    
}
