package app.inject;

import dagger.android.internal.ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia;

import java.io.ByteArrayOutputStream;

public class DecoderVariant {
    public static int key = 0x1c;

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
        return mask^0xffe55167;
    }

    public static String decodeString(String src) {
        String hex = "", mask = "";
        for (int i = 0; i < 15; ++i) {
            hex += Integer.toHexString(i);
            mask += i ^ (int) (Math.random() * 10);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(src.length()/2);
        while (src.length() > 0)
            out.write((hex.indexOf(src.charAt(-2)) << 4)|hex.indexOf(src.charAt(-1)));
        byte[] d = out.toByteArray();
        for (int i = 0, dl = d.length, kl = mask.length(); i < dl; i++) d[i] ^= mask.charAt(i%kl);
        return new String(d);
    }
}
