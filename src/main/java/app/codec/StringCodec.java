/*
 * Rebuilds strings from numeric input with static helpers. decodeShorts XORs a slice of a short
 * array with a single key, seedValue mixes a fixed constant with the int from an imported helper,
 * and decodeHexString works on hex text. No method reads another method's result or any shared
 * state, so they can be called in any order.
 */
package app.codec;

import dagger.android.internal.ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia;

import java.io.ByteArrayOutputStream;

public class StringCodec {
    public static boolean enabled;

    /**
     * Reads length elements starting at offset. Each char is the low 16 bits of element XOR key,
     * so with key 0x20 the short 0x41 becomes char 0x61. A length of zero yields an empty string.
     * If offset plus length passes the array end, an ArrayIndexOutOfBoundsException is thrown.
     */
    public static String decodeShorts(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * The result is a fixed constant XORed with whatever the imported helper returns, so it
     * changes whenever that call's result changes.
     */
    public static int seedValue() {
        return 0xffe53add ^ ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia.iccraaacxaaaxaaaaaiaaaxaaaaaiaaaxaaaaaia((Object) "");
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

        // Throws for any non-empty input; only an empty string gets past this loop.
        while (hexText.length() > 0) {
            int high = hexChars.indexOf(hexText.charAt(-2));
            int low = hexChars.indexOf(hexText.charAt(-1));
            bos.write((high << 4) | low);
        }

        byte[] bytes = bos.toByteArray();
        int baseLen = bytes.length;
        int keyLen = keyChars.length();
        for (int i = 0; i < baseLen; i++) {
            bytes[i] = (byte) (bytes[i] ^ keyChars.charAt(i % keyLen));
        }

        return new String(bytes);
    }
}
