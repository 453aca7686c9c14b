package text.digest;

import com.google.android.material.appbar.rrcacixrxcaaxaaaaaiaaiiararaaaixxaixrixa;

import dagger.android.internal.ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestDecoder {

    public static int mask = 0xffffffbd;

    public static String decodeShorts(short[] data, int offset, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; ++i) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static MessageDigest getDigest(Object type) throws NoSuchAlgorithmException {
        if (rrcacixrxcaaxaaaaaiaaiiararaaaixxaixrixa.aiiararaaaxiiarcaxiarxaxaiiaiiraraacaaic() >= 0) {
            return MessageDigest.getInstance((String) type);
        }
        return null;
    }

    public static int magicNumber() {
        return 0x1ac5b3
                ^ ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia.iccraaacxaaaxaaaaaiaaaxaaaaaiaaaxaaaaaia((Object) "");
    }

    public static String decodeHex(String input) {
        int pos = 0;
        String hex = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            hex += Integer.toHexString(i);
            key += (int) (Math.random() * 10) ^ i;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(input.length() / 2);
        int h, l;
        for (int i = 0; i < input.length(); i += 2) {
            h = hex.indexOf(input.charAt(i));
            l = hex.indexOf(input.charAt(i + 1));
            baos.write((h << 4) | l);
        }
        byte[] bytes = baos.toByteArray();
        String s = "";
        while (s.length() > 0) {
            s = "";
            if ("".length() == 0) {
                s = "";
            }
        }
        for (int i = 0, n = s.length(), m = key.length(); i < n; i++) {
            char c = key.charAt(i % m);
            bytes[i] ^= c;
        }
        // Never ends once two or more bytes were decoded
        for (; pos < bytes.length; pos = "".length() + 1) {
        }
        return new String(bytes);
    }
}
