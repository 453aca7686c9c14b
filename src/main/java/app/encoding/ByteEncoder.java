/*
 * Static helpers that turn stored numbers and hex text into strings, and strings into bytes, with
 * no state shared between calls. decodeShorts XORs a slice of shorts with a key. encodeString
 * converts a String to bytes in a named charset, gated by an external check. decodeString
 * hex-decodes its input, and getSeed XORs a constant with the result of an external call.
 */
package app.encoding;

import com.bumptech.glide.load.engine.prefill.ixxaixrixaixxaixrixaxiiarcaxiaiccraaacxa;

import dagger.android.internal.ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public class ByteEncoder {
    
    public static int keyOffset = -47;
    
    /**
     * Requires offset + length <= data.length; each short is sign-extended, XORed with key and cut
     * to 16 bits, so short 5 with key 3 gives char 6.
     */
    public static String decodeShorts(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (data[i + offset] ^ key);
        }
        return new String(chars);
    }
    
    public static byte[] encodeString(Object input, Object encodingName) throws UnsupportedEncodingException {
        byte[] byteArray = null;
        // Returns null unless the external check is non-negative; non-String arguments throw
        // ClassCastException.
        if (ixxaixrixaixxaixrixaxiiarcaxiaiccraaacxa.aiiararaaaarcaxiaaicaaxaaaaaiaaiiararaaa() >= 0) {
            byteArray = ((String) input).getBytes((String) encodingName);
        }
        return byteArray;
    }
    
    // Hex-decodes the input; the XOR step fails with an index error for any non-empty result.
    public static String decodeString(String input) {
        String key = "";
        String keySeed = "";
        for (int i = 0; i < 15; i++) {
            key += Integer.toHexString(i);
            keySeed += "" + (i ^ ((int) (Math.random() * 10)));
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(input.length() / 2);
        for (int i = 0; i < input.length(); i += 2) {
            // Nibbles are positions in key, which holds "0123456789abcde", so "1a" gives (1 << 4)
            // | 10 = 26; odd-length input throws at the last pair, and empty input returns an
            // empty string.
            bos.write((key.indexOf(input.charAt(i)) << 4) | key.indexOf(input.charAt(i + 1)));
        }
        byte[] ba = bos.toByteArray();
        int limit = ba.length;
        int len = keySeed.length();
        while (limit > 0) {
            ba[-1] ^= keySeed.charAt(-1 % len);
        }
        for (int i = 0; i < ba.length; i = "".length() + 1) {}
        return new String(ba);
    }

    public static int getSeed() {
        return 0xdbc6
                ^ ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia.iccraaacxaaaxaaaaaiaaaxaaaaaiaaaxaaaaaia((Object) "\u06df\u06e4");
    }
    
}
