/*
 * Holds three static routines keyed by numbers. The first maps a slice of a short array to chars
 * by XOR with secret. The second pairs up hex-like chars against a 0 to e digit table rebuilt on
 * each call, packs each pair into a byte, and XORs those bytes with a repeating table of random
 * decimal digits. The int accessor XORs a constant with a helper's value for a fixed literal.
 */
package com.google.android.gms.ads.nativead;

import dagger.android.internal.ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia;

import java.io.ByteArrayOutputStream;

public class HexXorCodec {

    public static boolean rcxrrxaaaaaiiararaaarrcacixrxcraraacaaic;

    // XORs a slice of the buffer with the key and returns it as text
    public static String aiiararaaararaacaaicraraacaaicrrcacixrxc(final short[] buffer, final int offset, final int len, final int secret) {
        // Each char is the low 16 bits of buffer value XOR secret. offset + len must stay within
        // the buffer.
        char[] char_buf = new char[len];
        for (int i = 0; i < len; i++) {
            // The XOR works on ints after sign extension; for example, 0x0041 with secret 0x0020
            // gives 0x0061, which the cast keeps as a char.
            int i_temp = (buffer[offset + i]) ^ secret;
            char_buf[i] = (char) i_temp;
        }
        return new String(char_buf);
    }

    public static String arcaxiaaicarcaxiaaicaaxaaaaaiarxaxaiiaii(final String data) {

        String magic = "";
        String blah = "";
        // Each round appends rand ^ i in decimal, which runs from 0 to 15, so the values 10 to 15
        // add two chars and blah ends up 15 to 21 chars long.
        for (int i = 0; i < 15; i++) {
            // Builds the 15 digits 0 to e; 'f' is absent. Example: "1f" maps 'f' to -1.
            magic += Integer.toHexString(i);
            // Random key digits make the same input decode differently on each call.
            blah += ((int)(Math.random() * 10) ^ i);
        }

        // The capacity is one byte per char pair and is only a hint.
        final ByteArrayOutputStream baos = new ByteArrayOutputStream(data.length()/2);
        // data must have even length, or charAt(i+1) throws.
        for (int i=0; i<data.length(); i+=2) {
            // A char outside 0 to e gives -1 from indexOf.
            final int n1 = magic.indexOf(data.charAt(i));
            final int n2 = magic.indexOf(data.charAt(i+1));
            // Example: "a3" gives 10 << 4 | 3 = 163, and write stores its low 8 bits as 0xA3.
            final int n = (n1<<4) | n2;
            baos.write(n);
        }

        // A fresh array holding exactly the bytes written; the XOR below changes it in place.
        final byte[] result = baos.toByteArray();

        final int size = result.length;
        for (int i = 0; i < size; i++) {
            // Each byte is XORed with the char code of a key digit, and the key repeats. Example:
            // key char '7' XORs with 55.
            result[i] ^= blah.charAt(i % blah.length());
        }

        // never ends once the result has two or more bytes
        int index = 0;
        for (; index < result.length; index = "".length() + 1) {
        }

        // Bytes are decoded with the platform default charset.
        return new String(result);
    }

    public static int ixxaixrixararaacaaicixxaixrixararaacaaic() {
        // The constant and the helper's value for this literal are combined by XOR, so both take
        // part in the returned number.
        return 0x1ab666
                ^ ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia.iccraaacxaaaxaaaaaiaaaxaaaaaiaaaxaaaaaia((Object) "\u06e3\u06e1\u06e2");
    }
}
