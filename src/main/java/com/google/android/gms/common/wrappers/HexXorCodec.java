/*
 * Holds three static routines and a flag. The short-slice routine XORs each value with a key and
 * narrows it to a char. The int method combines a constant with a helper's value for a fixed
 * literal. The string routine builds a table of the digits 0 to e and a table of random digits,
 * then XORs any decoded bytes with the char codes of the random digits.
 */
package com.google.android.gms.common.wrappers;

import dagger.android.internal.ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia;

import java.io.ByteArrayOutputStream;

public class HexXorCodec {
    public static boolean aiiararaaaaaxaaaaaiaiccraaacxaiccraaacxa = true;

    /**
     * Each short is XORed with key into a char. A range beyond data throws, and length 0 gives an
     * empty string.
     */
    public static String ixxaixrixaiccraaacxararaacaaicaaxaaaaaia(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Sign extension comes first: a value of -2 with key 1 gives -1, which becomes char
            // 0xFFFF.
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * Returns the constant XORed with the helper's value for this literal, so both must stay
     * paired.
     */
    public static int arcaxiaaiciccraaacxaxiiarcaxia() {
        return 0x1ac8d3
                ^ ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia.iccraaacxaaaxaaaaaiaaaxaaaaaiaaaxaaaaaia((Object) "\u06e8\u06e0\u06e5");
    }

    /**
     * The tables are rebuilt from scratch on each call, so randomTable differs from one call to
     * the next.
     */
    public static String raraacaaicraraacaaicrxaxaiiaiiiccraaacxa(String hexBytes) {
        // 16进制索引表（只有 0-e，共 15 位）
        String hexIndex = "";
        // 随机异或密钥表（与上面一一对应）
        String randomTable = "";
        // 构造索引表和密钥表
        for (int i = 0; i < 15; i++) {
            // Integer.toHexString of 0 to 14 builds "0123456789abcde", so 'f' is absent.
            hexIndex += Integer.toHexString(i);
            // 生成随机异或密钥（范围 0~9）
            int rand = (int)(Math.random() * 10);
            // Each value from 0 to 15 is appended in decimal; for example, rand 6 and i 8 give 14,
            // which adds "14".
            randomTable += (rand ^ i);
        }
        // 解码为原始字节数组（还是异或混淆后的字节）；输入非空时下标越界
        ByteArrayOutputStream step1 = new ByteArrayOutputStream(hexBytes.length() / 2);
        while (hexBytes.length() > 0) {
            int hi = hexIndex.indexOf(hexBytes.charAt(-2));
            int lo = hexIndex.indexOf(hexBytes.charAt(-1));
            int b = (hi << 4) | lo;
            step1.write(b);

        }
        // The array holds exactly the bytes that were written to the stream.
        byte[] encodedBytes = step1.toByteArray();
        // 用随机异或表逐字节异或
        byte[] resultBytes = new byte[encodedBytes.length];
        for (int i = 0; i < encodedBytes.length; i++) {
            // Each key is a char code from 48 to 57, and the modulo wraps the index across the
            // table.
            int key = randomTable.charAt(i % randomTable.length());
            // The low 8 bits of the XOR become the byte; for example, 0x10 with '1' (49, 0x31)
            // gives 0x21.
            resultBytes[i] = (byte)(encodedBytes[i] ^ key);
        }
        // The bytes are decoded with the platform's default charset.
        return new String(resultBytes);
    }
}
