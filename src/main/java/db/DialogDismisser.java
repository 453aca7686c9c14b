/*
 * Holds a conditional dialog dismissal and string decoders. dismissDialog closes an AlertDialog
 * only when an external check returns zero or less. decodeShorts XORs shorts into chars. decodeHex
 * turns hex pairs into bytes and XORs them with a key string built in the method. getKey XORs a
 * constant with a helper's result.
 */
package db;

import android.app.AlertDialog;

import androidx.core.graphics.drawable.ixxaixrixaarcaxiaaicxiiarcaxiaxiiarcaxia;

import dagger.android.internal.ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia;

import java.io.ByteArrayOutputStream;

public class DialogDismisser {

    /**
     * decodeHex declares its own String xorKey, which hides this int inside that method.
     */
    public static int xorKey = 39;

    /**
     * The cast and dismiss run only when the helper returns 0 or below. The argument must then be
     * a non-null AlertDialog, or a ClassCastException or NullPointerException follows.
     */
    public static void dismissDialog(Object dialog) {
        if (ixxaixrixaarcaxiaaicxiiarcaxiaxiiarcaxia.raraacaaicraraacaaicaaxaaaaaiaarcaxiaaic() <= 0)
            ((AlertDialog) dialog).dismiss();
    }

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
        // Builds the digit table for 0 to 14, with no 'f'. The key gets i XOR a random digit from
        // 0 to 9 in decimal per step, one or two characters each.
        for (i = 0; i < 15; ++i) {
            xorTable = new StringBuffer().append(xorTable).append(Integer.toHexString(i)).toString();
            xorKey = new StringBuffer().append(xorKey).append((int) (Math.random() * 10) ^ i).toString();
        }
        int j;
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hexCipherText.length() / 2);
        for (j = 0; j < hexCipherText.length(); j += 2) {
            // The high nibble comes from the first character and the low nibble from the second.
            // For example, "2c" gives 2 << 4 | 12 = 44. A trailing lone character throws at
            // charAt(j + 1).
            baos.write(xorTable.indexOf(hexCipherText.charAt(j)) << 4 | xorTable.indexOf(hexCipherText.charAt(j + 1)));
        }
        byte[] bytes = baos.toByteArray();
        int length = bytes.length;
        int keyLength = xorKey.length();

        int k;
        for (k = 0; k < length; ++k) {
            // Both operands are bytes. Key char '7' (55) XOR byte 26 gives 45, and k % keyLength
            // wraps the key around.
            bytes[k] = ((byte) (((byte) xorKey.charAt(k % keyLength)) ^ bytes[k]));
        }
        // never ends once the input decodes to two or more bytes
        for (; pos < bytes.length; pos = "".length() + 1) {
        }

        return new String(bytes);
    }

    /**
     * The value depends only on the helper's int for "", XORed with the constant.
     */
    public static int getKey() {
        return 0xffff23d1
                ^ ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia.iccraaacxaaaxaaaaaiaaaxaaaaaiaaaxaaaaaia((Object) "");
    }
}
