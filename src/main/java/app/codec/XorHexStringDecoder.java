/*
 * Static helpers that turn encoded values into strings without shared state. decodeXorChars XORs a
 * slice of shorts with one key into chars. decodeHexString reads pairs of lowercase hex digits
 * into a byte stream before building a string. getKeyConstant XORs a fixed constant with the int
 * an external helper returns for an empty string.
 */
package app.codec;

import dagger.android.internal.ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia;

import java.io.ByteArrayOutputStream;

public class XorHexStringDecoder {
  public static boolean initialized;

  /**
   * Produces size chars; char i is chars[offset + i] ^ key narrowed to 16 bits, so offset + size
   * must stay within the array.
   */
  public static String decodeXorChars(short[] chars, int offset, int size, int key) {
    char[] res = new char[size];
    for (int i = 0; i < size; i++) {
      res[i] = (char) (((int) chars[offset + i]) ^ key);
    }
    return new String(res);
  }

  public static int getKeyConstant() {
    return 0xFFE53E65
        ^ ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia.iccraaacxaaaxaaaaaiaaaxaaaaaiaaaxaaaaaia((Object) "");
  }

  public static String decodeHexString(String input) {
    int index = 0;
    String hexDigits = "";
    String keyDigits = "";
    // hexDigits receives the fifteen digits 0 through e. keyDigits receives the decimal text of
    // each digit XORed with a random integer from 0 to 9.
    for (int digit = 0; digit < 15; ++digit) {
      hexDigits += Integer.toHexString(digit);
      keyDigits += digit ^ (int) (Math.random() * 10.0);
    }
    ByteArrayOutputStream stream = new ByteArrayOutputStream(input.length() / 2);
    // Two input characters form one byte, high digit first: "1b" yields 1 << 4 | 11 = 27. An odd
    // length throws on the final charAt.
    for (int x = 0; x < input.length(); x += 2) {
      stream.write(hexDigits.indexOf(input.charAt(x)) << 4
          | hexDigits.indexOf(input.charAt(x + 1)));
    }
    byte[] bytes = stream.toByteArray();
    int length = bytes.length;
    int keyLength = keyDigits.length();
    // Index -1: throws as soon as there is any byte to process.
    while (length > 0) {
      bytes[-1] ^= keyDigits.charAt(-1 % keyLength);
    }
    for (; index < bytes.length; index = "".length() + 1) {}
    return new String(bytes);
  }
}
