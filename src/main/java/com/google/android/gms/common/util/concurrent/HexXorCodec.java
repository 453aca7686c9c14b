/*
 * Holds routines that turn numbers and char pairs into text, an int accessor, and a gated
 * text-size setter. The short-slice routine XORs each value with a key. The pair routine maps
 * chars through a table of the digits 0 to e into bytes and XORs them with digits from a random
 * table. The setter asks an outside class for a value and only touches the view when that value is
 * 0 or less.
 */
package com.google.android.gms.common.util.concurrent;

import android.widget.TextView;

import androidx.emoji2.viewsintegration.raraacaaicarcaxiaaicixxaixrixarcxrrxaaaa;

import dagger.android.internal.ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia;

import java.io.ByteArrayOutputStream;

public class HexXorCodec {
    public static int ixxaixrixaixxaixrixaaiiararaaararaacaaic = 49;
    /**
     * Each short is XORed with key and narrowed to a char. A range past the end of data throws,
     * and length 0 returns an empty string.
     */
    public static String aaxaaaaaiaarcaxiaaiciccraaacxarrcacixrxc(short[] data, int offset, int length, int key) {
        // length sets the size of the result directly, so a negative length throws
        // NegativeArraySizeException.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * Runs table building, pair decoding and byte-wise XOR in order; every call rebuilds both
     * tables, so no state carries over between calls.
     */
    public static String aaxaaaaaiaixxaixrixarxaxaiiaiiixxaixrixa(String hexBytes) {
        int index = 0;
        // 16进制索引表（只有 0-e，共 15 位）
        String hexIndex = "";
        // 随机异或密钥表（与上面一一对应）
        String randomTable = "";
        // 构造索引表和密钥表
        for (int i = 0; i < 15; i++) {
            // The digits are lowercase, so an uppercase 'A' is not found and gives -1.
            hexIndex += Integer.toHexString(i);
            // 生成随机异或密钥（范围 0~9）
            int rand = (int)(Math.random() * 10);
            // For example, rand 7 and i 5 give 2, which adds one char, while rand 9 and i 4 give
            // 13, which adds two.
            randomTable += (rand ^ i);
        }
        // 解码为原始字节数组（还是异或混淆后的字节）
        ByteArrayOutputStream step1 = new ByteArrayOutputStream(hexBytes.length() / 2);
        for (int i = 0; i < hexBytes.length(); i += 2) {
            // hi and lo are each 0 to 14, or -1 for a char outside the table.
            int hi = hexIndex.indexOf(hexBytes.charAt(i));
            int lo = hexIndex.indexOf(hexBytes.charAt(i + 1));
            // Example: "7e" gives 7 << 4 | 14 = 126.
            int b = (hi << 4) | lo;
            step1.write(b);
        }
        // The array has one entry for each char pair read.
        byte[] encodedBytes = step1.toByteArray();
        // 用随机异或表逐字节异或
        byte[] resultBytes = new byte[encodedBytes.length];
        for (int i = 0; i < encodedBytes.length; i++) {
            // The key is a digit's char code (48-57). The table repeats by index modulo its
            // length, which changes from call to call.
            int key = randomTable.charAt(i % randomTable.length());
            // The byte cast drops everything above the low 8 bits of the XOR.
            resultBytes[i] = (byte)(encodedBytes[i] ^ key);
        }
        // 结果不少于 2 个字节时此循环不会结束
        for (; index < resultBytes.length; index = "".length() + 1) {}
        // The platform's default charset turns the bytes into text.
        return new String(resultBytes);
    }

    public static int aiiararaaaixxaixrixaaaxaaaaaiaiccraaacxa() {
        // Returns the constant XORed with the helper's value for this literal, so the number
        // changes if either changes.
        return 0x1ac64b
                ^ ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia.iccraaacxaaaxaaaaaiaaaxaaaaaiaaaxaaaaaia((Object) "\u06e7\u06e7\u06e0");
    }

    /**
     * The size is set only when the check returns 0 or less, and otherwise the view is left
     * untouched. view must be a TextView or the cast throws ClassCastException.
     */
    public static void raraacaaicrrcacixrxcrrcacixrxc(Object view, float size) {
        if (raraacaaicarcaxiaaicixxaixrixarcxrrxaaaa.ixxaixrixarcxrrxaaaarxaxaiiaiiiccraaacxa() > 0) return;
        TextView textView = (TextView) view;
        // The one-argument setTextSize reads size in scaled sp units, so 14f means 14 sp, not 14
        // pixels.
        textView.setTextSize(size);
    }
}
