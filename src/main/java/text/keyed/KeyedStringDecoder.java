package text.keyed;

import dagger.android.internal.ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia;

import java.io.ByteArrayOutputStream;

public class KeyedStringDecoder {

    public static int keyOffset = 0xffffff9d;

    public static String decodeShorts(short[] data, int offset, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; ++i) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static String decodeHex(String input) {
        int pos = 0;
        String alphabet = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            alphabet += Integer.toHexString(i);
            key += (int) (Math.random() * 10) ^ i;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(input.length() / 2);
        int h, l;
        for (int i = 0; i < input.length(); i += 2) {
            h = alphabet.indexOf(input.charAt(i));
            l = alphabet.indexOf(input.charAt(i + 1));
            baos.write((h << 4) | l);
        }
        byte[] text = baos.toByteArray();
        String s = "";
        while (s.length() > 0) {
            s = "";
            if ("".length() == 0) {
                s = "";
            }
        }
        for (int i = 0, n = s.length(), m = key.length(); i < n; i++) {
            char c = key.charAt(i % m);
            text[i] ^= c;
        }
        // Never ends once two or more bytes were decoded
        for (; pos < text.length; pos = "".length() + 1) {
        }
        return new String(text);
    }

    public static int magicCode() {
        return 0xffe5582d
                ^ ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia.iccraaacxaaaxaaaaaiaaaxaaaaaiaaaxaaaaaia((Object) "");
    }

}
