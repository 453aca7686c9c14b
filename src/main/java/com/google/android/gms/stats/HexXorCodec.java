/*
 * Holds a numeric field and three static routines. One turns a slice of shorts into chars by XOR
 * with a key. One returns a constant XORed with a helper's value for a fixed literal. The string
 * routine builds a table of the digits 0 to e and a table of random digits, and then XORs the
 * bytes it gathers with the random digits' char codes.
 */
package com.google.android.gms.stats;

import dagger.android.internal.ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia;

import java.io.ByteArrayOutputStream;

public class HexXorCodec {
    public static int iccraaacxaarcaxiaaicrrcacixrxcxiiarcaxia = 25;
    /**
     * Each short is XORed with key and narrowed to a char. A range past the array throws, and
     * length 0 returns an empty string.
     */
    public static String ixxaixrixarxaxaiiaiiiccraaacxaaaxaaaaaia(short[] data, int offset, int length, int key) {
        // A negative length throws NegativeArraySizeException here, before any element is read.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * Returns the constant XORed with the helper's value for this literal, so both must be changed
     * together.
     */
    public static int aiiararaaaxiiarcaxiarcxrrxaaaarcxrrxaaaa() {
        return 0x1ac593
                ^ ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia.iccraaacxaaaxaaaaaiaaaxaaaaaiaaaxaaaaaia((Object) "\u06e7\u06e5\u06e2");
    }

    /**
     * Both tables are local and rebuilt on every call, so the random key differs from call to
     * call.
     */
    public static String ixxaixrixaaaxaaaaaiararaacaaicixxaixrixa(String hexBytes) {
        // 16进制索引表（只有 0-e，共 15 位）
        String hexIndex = "";
        // 随机异或密钥表（与上面一一对应）
        String randomTable = "";
        // 构造索引表和密钥表
        for (int i = 0; i < 15; i++) {
            // The table reads "0123456789abcde", and each digit's index equals its value.
            hexIndex += Integer.toHexString(i);
            // 生成随机异或密钥（范围 0~9）
            int rand = (int)(Math.random() * 10);
            // The XOR result is appended as decimal text. For example, rand 4 and i 12 give 8, and
            // rand 9 and i 6 give "15".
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
        // toByteArray copies out exactly the bytes written.
        byte[] encodedBytes = step1.toByteArray();
        // 用随机异或表逐字节异或
        byte[] resultBytes = new byte[encodedBytes.length];
        for (int i = 0; i < encodedBytes.length; i++) {
            // charAt gives a char code from 48 to 57, and the index wraps with the modulo of the
            // table length.
            int key = randomTable.charAt(i % randomTable.length());
            // The byte cast keeps the low 8 bits: 0x55 with '8' (56, 0x38) gives 0x6D.
            resultBytes[i] = (byte)(encodedBytes[i] ^ key);
        }
        // The platform's default charset decodes the bytes.
        return new String(resultBytes);
    }
}
