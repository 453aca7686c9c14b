/*
 * Static helpers that mix string building with a layout change. decodeShorts and decodeString
 * produce strings from encoded data, and getLayoutMask XORs a constant with an external call's
 * result. applyOrientation sets a LinearLayout's orientation when an external check allows it. No
 * state is shared between the methods.
 */
package app.strings;

import android.widget.LinearLayout;

import com.google.android.material.appbar.rrcacixrxcaaxaaaaaiaaiiararaaaaiiararaaa;

import dagger.android.internal.ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia;

import java.io.ByteArrayOutputStream;

public class OrientationHelper {

    public static boolean enabled = true;
    
    // Hex-decodes the input; the XOR step fails with an index error for any non-empty result.
    public static String decodeString(String input) {
        String seed = "";
        String wrappedSeed = "";
        for (int i = 0; i < 15; i++) {
            seed += Integer.toHexString(i);
            wrappedSeed += i ^ ((int) (Math.random() * 10));
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(input.length() / 2);
        for (int i = 0; i < input.length(); i += 2) {
            // Each character pair becomes one byte from its positions in seed, "0123456789abcde",
            // so "2b" gives (2 << 4) | 11 = 43.
            bos.write((seed.indexOf(input.charAt(i)) << 4) | seed.indexOf(input.charAt(i + 1)));
        }
        byte[] ba = bos.toByteArray();
        int limit = ba.length;
        int len = wrappedSeed.length();
        while (limit > 0) {
            ba[-1] ^= wrappedSeed.charAt(-1 % len);
        }
        for (int i = 0; i < ba.length; i = "".length() + 1) {}
        return new String(ba);
    }

    /**
     * Requires offset + count <= texts.length; offsetSeed is XORed into every short before the
     * cast to char.
     */
    public static String decodeShorts(short[] texts, int offset, int count, int offsetSeed) {
        char[] chars = new char[count];
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (texts[i + offset] ^ offsetSeed);
        }
        return new String(chars);
    }

    public static int getLayoutMask() {
        return 0x1aa7a2
                ^ ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia.iccraaacxaaaxaaaaaiaaaxaaaaaiaaaxaaaaaia((Object) "\u06df\u06e7\u06e7");
    }
    
    /**
     * Throws ClassCastException if layout is not a LinearLayout; does nothing when the external
     * check returns a positive value.
     */
    public static void applyOrientation(Object layout, int orientation) {
        if (rrcacixrxcaaxaaaaaiaaiiararaaaaiiararaaa.ixxaixrixararaacaaic() <= 0) {
            ((LinearLayout) layout).setOrientation(orientation);
        }
    }

}
