/*
 * Static helpers that build strings from encoded data. decodeString hex-decodes text and XORs it
 * with a random key made on each call, decodeShorts XORs a slice of shorts with a key, and getSeed
 * XORs a constant with an external call's result.
 */
package app.strings;

import dagger.android.internal.ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia;

import java.io.ByteArrayOutputStream;

public class StringDecoder {

    /**
     * decodeShorts never reads this field, because its parameter of the same name hides it.
     */
    public static int offsetSeed = -84;
    
    // Hex-decodes the input and XORs it with a randomly generated key.
    public static String decodeString(String input) {
        String key = "";
        String keySeed = "";
        for (int i = 0; i < 15; i++) {
            key += Integer.toHexString(i);
            keySeed += "" + (i ^ ((int) (Math.random() * 10)));
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(input.length() / 2);
        for (int i = 0; i < input.length(); i += 2) {
            bos.write((key.indexOf(input.charAt(i)) << 4) | key.indexOf(input.charAt(i + 1)));
        }
        byte[] ba = bos.toByteArray();
        for (int limit = ba.length, i = 0, j = 0, len = keySeed.length(); i < limit; i++) {
            // Byte i is XORed with keySeed character i mod len, and len is at least 15, since each
            // of the 15 numbers adds one or two digits.
            ba[i] ^= keySeed.charAt(j++ % len);
        }
        // Never ends once the result is longer than one byte.
        for (int i = 0; i < ba.length; i = "".length() + 1) {}
        return new String(ba);
    }
    
    public static String decodeShorts(short[] texts, int offset, int count, int offsetSeed) {
        char[] chars = new char[count];
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (texts[i + offset] ^ offsetSeed);
        }
        return new String(chars);
    }

    public static int getSeed() {
        return 0x1ab299
                ^ ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia.iccraaacxaaaxaaaaaiaaaxaaaaaiaaaxaaaaaia((Object) "\u06e2\u06e3\u06e6");
    }

}
