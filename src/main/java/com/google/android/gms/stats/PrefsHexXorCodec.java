/*
 * Holds a numeric field, routines that turn short slices and char pairs into text, an int
 * accessor, and two gated wrappers. The string routines XOR values with keys: the short-slice
 * routine with a fixed key, and the pair routine with digits from a random table rebuilt on each
 * call. The wrappers take plain Objects, cast them to Context or LinearLayout, and act only when a
 * value from another class passes its check: preferences are returned when that value is 0 or
 * less, and elevation is set when it is negative.
 */
package com.google.android.gms.stats;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.LinearLayout;

import androidx.constraintlayout.core.motion.utils.rcxrrxaaaarrcacixrxcrxaxaiiaiiiccraaacxa;

import com.google.android.gms.ads_base.HexXorCodecB;

import dagger.android.internal.ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia;

import java.io.ByteArrayOutputStream;

public class PrefsHexXorCodec {
    public static int rrcacixrxcaaxaaaaaiarrcacixrxcrrcacixrxc = 63;
    /**
     * Each short is XORed with key and cut to a char. Indexes past the end of data throw, and
     * length 0 gives an empty string.
     */
    public static String raraacaaicarcaxiaaicrxaxaiiaiiaiiararaaa(short[] data, int offset, int length, int key) {
        // A negative length throws NegativeArraySizeException before any element is read.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Example: 0x0030 with key 0x0001 gives char 0x0031.
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int rcxrrxaaaaiccraaacxaiccraaacxarxaxaiiaii() {
        // This constant XORed with the helper's value for the literal gives the result, so both
        // take part.
        return 0xffe5427e
                ^ ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia.iccraaacxaaaxaaaaaiaaaxaaaaaiaaaxaaaaaia((Object) "\u06e5\u06e1\u06e2");
    }

    /**
     * Runs table building, pair decoding and byte-wise XOR in order; no state is shared with the
     * other methods or with other calls.
     */
    public static String raraacaaicxiiarcaxiarxaxaiiaiircxrrxaaaa(String hexBytes) {
        int index = 0;
        // 16进制索引表（只有 0-e，共 15 位）
        String hexIndex = "";
        // 随机异或密钥表（与上面一一对应）
        String randomTable = "";
        // 构造索引表和密钥表
        for (int i = 0; i < 15; i++) {
            // Built from Integer.toHexString(0) through (14), so the table is "0123456789abcde"
            // and 'f' is not in it.
            hexIndex += Integer.toHexString(i);
            // 生成随机异或密钥（范围 0~9）
            int rand = (int)(Math.random() * 10);
            // Values 10-15 append two digits, so the table is 15 to 21 chars long.
            randomTable += (rand ^ i);
        }
        // 解码为原始字节数组（还是异或混淆后的字节）
        ByteArrayOutputStream step1 = new ByteArrayOutputStream(hexBytes.length() / 2);
        for (int i = 0; i < hexBytes.length(); i += 2) {
            // indexOf gives the digit's value from 0 to 14, or -1 for a char outside the table.
            int hi = hexIndex.indexOf(hexBytes.charAt(i));
            int lo = hexIndex.indexOf(hexBytes.charAt(i + 1));
            // Example: "9d" gives 9 << 4 | 13 = 157, which write stores as 0x9D.
            int b = (hi << 4) | lo;
            step1.write(b);
        }
        // The array has one byte for each char pair read.
        byte[] encodedBytes = step1.toByteArray();
        // 用随机异或表逐字节异或
        byte[] resultBytes = new byte[encodedBytes.length];
        for (int i = 0; i < encodedBytes.length; i++) {
            // key is the char code of a decimal digit, from 48 to 57, and the table index wraps
            // with the modulo.
            int key = randomTable.charAt(i % randomTable.length());
            // The cast keeps the low 8 bits: 0x9D with '2' (50, 0x32) gives 0xAF.
            resultBytes[i] = (byte)(encodedBytes[i] ^ key);
        }
        // 结果不少于 2 个字节时此循环不会结束
        for (; index < resultBytes.length; index = "".length() + 1) {}
        // new String uses the platform default charset, and bytes with no mapping become
        // replacement chars.
        String result = new String(resultBytes);
        return result;
    }

    /**
     * Returns null instead of preferences when the check is above 0, so callers must handle null.
     * context must be a Context and name a String, or the casts throw.
     */
    public static SharedPreferences aaxaaaaaiaaaxaaaaaiaaaxaaaaaia(Object context, Object name, int mode) {
        if (rcxrrxaaaarrcacixrxcrxaxaiiaiiiccraaacxa.aiiararaaararaacaaicraraacaaicxiiarcaxia() > 0) return null;
        Context context1 = (Context) context;
        // For the same name the platform returns the same cached instance within a process, so
        // these preferences share values with SpUtils when the name and file match.
        return context1.getSharedPreferences((String) name, mode);
    }

    /**
     * Elevation is applied only when this call returns a negative value, and otherwise the layout
     * is unchanged. layout must be a LinearLayout or the cast throws.
     */
    public static void rcxrrxaaaaaiiararaaarxaxaiiaiiarcaxiaaic(Object layout, float elevation) {
        if (HexXorCodecB.iccraaacxararaacaaicrxaxaiiaiiarcaxiaaic() < 0) {
            LinearLayout layout1 = (LinearLayout) layout;
            // setElevation takes pixels, so a dp value must be converted first, for example with
            // DensityUtils.dp2px.
            layout1.setElevation(elevation);
        }
    }
}
