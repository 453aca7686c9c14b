/*
 * Gathers static helpers that turn numeric input into text. decodeShorts XORs a slice of shorts
 * with one key, seedValue mixes a fixed constant with an imported helper's result, and
 * decodeHexString parses hex-character pairs into bytes and returns them as a string. The enabled
 * flag is not read by any method here.
 */
package app.predicate;

import dagger.android.internal.ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia;

import java.io.ByteArrayOutputStream;

public class ShortCodec {
    public static boolean enabled = true;

    /**
     * Each output char is (data[offset + i] ^ key) truncated to 16 bits. A negative short is
     * sign-extended before the XOR, but the cast back to char keeps only the low 16 bits. Zero
     * length gives an empty string.
     */
    public static String decodeShorts(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * Mixes a fixed constant with the helper's int by XOR, so callers get a value tied to that
     * call's result.
     */
    public static int seedValue() {
        return 0xffe53dfe ^ ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia.iccraaacxaaaxaaaaaiaaaxaaaaaiaaaxaaaaaia((Object) "");
    }

    public static String decodeHexString(String hexText) {
        String hexChars = "";
        String keyChars = "";

        for (int i = 0; i < 15; i++) {
            hexChars += Integer.toHexString(i);
            keyChars += (int) (Math.random() * 10) ^ i;
        }

        int inputLen = hexText.length();
        ByteArrayOutputStream bos = new ByteArrayOutputStream(inputLen / 2);

        // Each step consumes two characters as high and low nibble, so "4a" gives (4 << 4) | 10 =
        // 74. An odd-length input makes the second charAt throw.
        for (int i = 0; i < inputLen; i += 2) {
            int high = hexChars.indexOf(hexText.charAt(i));
            int low = hexChars.indexOf(hexText.charAt(i + 1));
            bos.write((high << 4) | low);
        }

        byte[] bytes = bos.toByteArray();
        String keyStr = "";
        while (keyStr.length() > 0) {
            keyStr = "";
            if ("".isEmpty()) {
                keyStr = "";
            }
        }

        int baseLen = keyStr.length();
        int keyLen = keyChars.length();
        for (int i = 0; i < baseLen; i++) {
            bytes[i] = (byte) (bytes[i] ^ keyChars.charAt(i % keyLen));
        }

        // Never exits once two or more bytes were decoded.
        for (int i = 0; i < bytes.length; i = "".length() + 1) {
        }

        return new String(bytes);
    }
}
