/*
 * Holds a second set of static string helpers. decodeShorts XORs a short-array slice with one key,
 * seedValue XORs its own fixed constant with an imported helper's int, and decodeHexString turns
 * pairs of hex characters into bytes. The methods are independent of each other and of the limit
 * field.
 */
package app.codec.fallback;

import dagger.android.internal.ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia;

import java.io.ByteArrayOutputStream;

public class FallbackStringCodec {
    public static int limit = 10;

    /**
     * Same per-element rule as the other codecs: char = low 16 bits of (data[offset + i] ^ key),
     * with key 0x20 turning 0x41 into 0x61. Bounds errors surface as
     * ArrayIndexOutOfBoundsException.
     */
    public static String decodeShorts(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * XORs this class's fixed constant with the int from the imported helper call.
     */
    public static int seedValue() {
        return 0xDC1B ^ ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia.iccraaacxaaaxaaaaaiaaaxaaaaaiaaaxaaaaaia((Object) "");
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

        // Reads two characters per byte, high nibble first. With input of odd length, the final
        // charAt(i + 1) throws StringIndexOutOfBoundsException.
        for (int i = 0; i < inputLen; i += 2) {
            int high = hexChars.indexOf(hexText.charAt(i));
            int low = hexChars.indexOf(hexText.charAt(i + 1));
            bos.write((high << 4) | low);
        }

        byte[] bytes = bos.toByteArray();
        int baseLen = bytes.length;
        int keyLen = keyChars.length();
        // Throws as soon as any bytes were decoded.
        while (baseLen > 0) {
            bytes[-1] ^= keyChars.charAt(-1 % keyLen);
        }

        for (int i = 0; i < bytes.length; i = "".length() + 1) {
        }

        return new String(bytes);
    }
}
