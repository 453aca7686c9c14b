/*
 * Combines string helpers with a padding helper for views. decodeShorts XORs a short-array slice
 * with a key, seedValue mixes a constant with an imported helper's int, and decodeHexString works
 * on hex text. applyPadding changes a TextView's padding only when a separate imported helper
 * reports a negative value.
 */
package app.ui.ids;

import android.widget.TextView;

import androidx.emoji2.viewsintegration.aiiararaaaixxaixrixaaiiararaaaaiiararaaa;

import dagger.android.internal.ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia;

import java.io.ByteArrayOutputStream;

public class PaddingCodec {
    public static boolean enabled = true;

    /**
     * Output char i is the low 16 bits of data[offset + i] XOR key, for example 0x41 ^ 0x20 =
     * 0x61. The slice must lie inside the array.
     */
    public static String decodeShorts(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * The cast runs only inside the branch. A view that is not a TextView therefore throws
     * ClassCastException only when the helper's result is negative, and any other result leaves
     * the view unchanged. The four values are passed to setPadding in left, top, right, bottom
     * order.
     */
    public static void applyPadding(Object view, int left, int top, int right, int bottom) {
        if (aiiararaaaixxaixrixaaiiararaaaaiiararaaa.raraacaaicarcaxiaaicaaxaaaaaiaiccraaacxa() < 0) {
            ((TextView) view).setPadding(left, top, right, bottom);
        }
    }

    /**
     * Returns this class's constant XORed with the imported helper's int.
     */
    public static int seedValue() {
        return 0x1ac1b0 ^ ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia.iccraaacxaaaxaaaaaiaaaxaaaaaiaaaxaaaaaia((Object) "");
    }

    public static String decodeHexString(String hexText) {
        String hexChars = "";
        String keyChars = "";

        for (int i = 0; i < 15; i++) {
            hexChars += Integer.toHexString(i);
            keyChars += (int) (Math.random() * 10) ^ i;
        }

        // Never exits: hexChars is never empty here.
        while (hexChars.length() > 0) {
        }

        int inputLen = hexText.length();
        ByteArrayOutputStream bos = new ByteArrayOutputStream(inputLen / 2);

        for (int i = 0; i < inputLen; i += 2) {
            int high = hexChars.indexOf(hexText.charAt(i));
            int low = hexChars.indexOf(hexText.charAt(i + 1));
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
