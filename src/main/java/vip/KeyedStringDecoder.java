/*
 * Produces strings from encoded data. decodeShorts XORs a span of shorts with a key into chars.
 * decodeHex builds a hex digit table and a key string, then parses character pairs into bytes.
 * getKey XORs a fixed constant with an external helper's int. Only decodeHex carries local state,
 * and it is rebuilt on every call.
 */
package vip;

import dagger.android.internal.ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia;

import java.io.ByteArrayOutputStream;

public class KeyedStringDecoder {
    /**
     * Hidden inside decodeHex by a local String of the same name.
     */
    public static int xorKey = 56;

    /**
     * Each char is the short XOR key, narrowed to 16 bits. For example, 105 with key 1 gives 'h'.
     * A negative len throws NegativeArraySizeException.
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
        int i;
        // After the loop, xorTable is "0123456789abcde". xorKey holds fifteen decimal entries of i
        // XOR a random digit.
        for (i = 0; i < 15; ++i) {
            xorTable = new StringBuffer().append(xorTable).append(Integer.toHexString(i)).toString();
            xorKey = new StringBuffer().append(xorKey).append((int) (Math.random() * 10) ^ i).toString();
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(hexCipherText.length() / 2);
        // i is reused from the table loop and reset to 0 here. Each pair of characters forms one
        // byte, so "1a" gives 26.
        for (i = 0; i < hexCipherText.length(); i += 2) {
            baos.write(xorTable.indexOf(hexCipherText.charAt(i)) << 4 | xorTable.indexOf(hexCipherText.charAt(i + 1)));
        }
        // With empty input, bytes is zero-length and the method returns "".
        byte[] bytes = baos.toByteArray();
        String empty = "";
        while (empty.length() > 0) {
            empty = "";
            if ("".length() == 0) {
                empty = "";
            }
        }
        // the loop bound is the empty string's length, so no byte is changed
        int length = empty.length();
        int keyLength = xorKey.length();

        int j;
        for (j = 0; j < length; ++j) {
            bytes[j] = ((byte) (((byte) xorKey.charAt(j % keyLength)) ^ bytes[j]));
        }
        // never ends once the input decodes to two or more bytes
        for (; pos < bytes.length; pos = "".length() + 1) {
        }
        return new String(bytes);
    }

    /**
     * The result is the helper's int for "" XORed with the constant.
     */
    public static int getKey() {
        return 0x1aba6f
                ^ ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia.iccraaacxaaaxaaaaaiaaaxaaaaaiaaaxaaaaaia((Object) "");
    }
}
