/*
 * Holds three static routines and a flag. One turns a slice of short values into chars by XOR with
 * a key. Another decodes char pairs through a table of the digits 0 to e rebuilt on every call
 * into bytes, then XORs each byte with the char code of a digit from a random table. The int
 * method returns a constant XORed with a helper class's value for a fixed literal.
 */
package com.google.android.gms.ads.rewarded;

import dagger.android.internal.ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia;

import java.io.ByteArrayOutputStream;

public class HexXorCodec {
    public static boolean arcaxiaaicrxaxaiiaiiraraacaaic = false;

    /**
     * Each short is XORed with key and cut to a 16-bit char. Reads data[offset] through
     * data[offset + length - 1], so a range past the array throws, and length 0 gives an empty
     * string.
     */
    public static String ixxaixrixaixxaixrixarxaxaiiaiiaaxaaaaaia(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * Works in two passes: char pairs become bytes through the digit table, then each byte is
     * XORed with a key char taken from randomTable in turn.
     */
    public static String aaxaaaaaiaaiiararaaaxiiarcaxiarrcacixrxc(String hexBytes) {
        int index = 0;
        // 16进制索引表（只有 0-e，共 15 位）
        String hexIndex = "";
        // 随机异或密钥表（与上面一一对应）
        String randomTable = "";
        // 构造索引表和密钥表
        for (int i = 0; i < 15; i++) {
            hexIndex += Integer.toHexString(i);
            // 生成随机异或密钥（范围 0~9）
            int rand = (int)(Math.random() * 10);
            // The XOR result is appended as decimal text: rand 3 and i 9 give 10, which adds the
            // two chars "1" and "0".
            randomTable += (rand ^ i);
        }
        // 解码为原始字节数组（还是异或混淆后的字节）
        ByteArrayOutputStream step1 = new ByteArrayOutputStream(hexBytes.length() / 2);
        for (int i = 0; i < hexBytes.length(); i += 2) {
            // A char outside 0-e, such as 'f' or an uppercase letter, gives -1. When lo is -1, b
            // becomes -1, which write stores as 0xFF. Odd-length input throws on charAt(i + 1).
            int hi = hexIndex.indexOf(hexBytes.charAt(i));
            int lo = hexIndex.indexOf(hexBytes.charAt(i + 1));
            // Example: "2b" gives 2 << 4 | 11 = 43.
            int b = (hi << 4) | lo;
            step1.write(b);
        }
        // One byte for each char pair read.
        byte[] encodedBytes = step1.toByteArray();
        // 用随机异或表逐字节异或
        byte[] resultBytes = new byte[encodedBytes.length];
        for (int i = 0; i < encodedBytes.length; i++) {
            // charAt returns the digit's char code, 48 for '0' up to 57 for '9', and the table
            // index wraps with the modulo.
            int key = randomTable.charAt(i % randomTable.length());
            // Example: byte 0x41 with key '5' (53, 0x35) gives 0x74; the cast keeps the low 8
            // bits.
            resultBytes[i] = (byte)(encodedBytes[i] ^ key);
        }
        // 结果不少于 2 个字节时此循环不会结束
        for (; index < resultBytes.length; index = "".length() + 1) {}
        // The bytes are decoded with the platform's default charset.
        return new String(resultBytes);
    }

    public static int aiiararaaarrcacixrxcxiiarcaxiaiccraaacxa() {
        // The constant and the helper's value for this literal are combined by XOR, so changing
        // either changes the result.
        return 0x1ac265
                ^ ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia.iccraaacxaaaxaaaaaiaaaxaaaaaiaaaxaaaaaia((Object) "\u06e6\u06e8\u06e7");
    }
}
