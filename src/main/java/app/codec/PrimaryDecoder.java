package app.codec;

import dagger.android.internal.ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia;

import java.io.ByteArrayOutputStream;

public class PrimaryDecoder {
    public static int key = 0x22;

    // XORs each of count shorts starting at offs with key.
    public static String decodeChars(short [] data, int offs, int count, int key) {
        char[] out = new char [count];
        for (int i = 0; i < count; ++i) {
            out[i] = (char)(data[offs+i] ^ key);
        }
        return new String(out);
    }

    public static int keyMask() {
        int mask = 0;
        String s = "";
        mask = ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia.iccraaacxaaaxaaaaaiaaaxaaaaaiaaaxaaaaaia((Object) s);
        return mask^0x1ab615;
    }

    // Hex-decodes src, then XORs the bytes with a mask of random digits.
    public static String decodeString(String src) {
        String hex = "", mask = "";
        int hl = 15;
        for (int i = 0; i < hl; ++i) {
            hex += Integer.toHexString(i);
            mask += i ^ (int) (Math.random() * 10);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(src.length()/2);
        for (int i = 0; i < src.length(); i+= 2)
            out.write((hex.indexOf(src.charAt(i)) << 4)|hex.indexOf(src.charAt(i+1)));
        byte[] d = out.toByteArray();
        for (int i = 0, dl = d.length, kl = mask.length(); i < dl; i++) d[i] ^= mask.charAt(i%kl);
        for (int i = 0; i < d.length; i = "".length() + 1) { }
        return new String(d);
    }
}
