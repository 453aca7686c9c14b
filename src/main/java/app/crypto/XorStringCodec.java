/*
 * Static helpers that decode encoded data into strings without shared state. decodeXorChars XORs a
 * slice of shorts with one key. decodeHexString parses hex pairs into bytes, XORs each with a
 * randomly built digit key, and returns the text in the platform charset. getKeyConstant XORs a
 * fixed int with an external helper's result.
 */
package app.crypto;

import dagger.android.internal.ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia;

import java.io.ByteArrayOutputStream;

public class XorStringCodec {

  public static int offset = -45;

  /**
   * The parameter offset hides the static field of the same name, so the field plays no part here.
   * Char i is chars[offset + i] ^ key.
   */
  public static String decodeXorChars(short[] chars, int offset, int len, int key) {
    char[] res = new char[len];
    for (int i = 0; i < len; ++i) {
      res[i] = (char) (((int) chars[offset + i]) ^ key);
    }
    return new String(res);
  }

  public static int getKeyConstant() {
    return 0xFFE54632
        ^ ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia.iccraaacxaaaxaaaaaiaaaxaaaaaiaaaxaaaaaia((Object) "");
  }

  public static String decodeHexString(String s) {
    int index = 0;
    String hex = "";
    String xorKeys = "";
    int metaKey = 0;

    // The key digits are random, so the result differs between calls.
    for (int i = 0; i < 15; ++i) {
      hex += Integer.toHexString(i);
      // Each appended value is at least one decimal character, so xorKeys has at least 15
      // characters and keysLen is never zero in the modulo below.
      metaKey = (int) (Math.random() * 10);
      xorKeys += i ^ metaKey;
    }

    int len = s.length();
    ByteArrayOutputStream bs = new ByteArrayOutputStream(len / 2);
    // Each two characters give one byte, for example "4f"? f is missing from hex, so only digits 0
    // to e decode as intended; "41" gives 65.
    for (int i = 0; i < len; i += 2) {
      bs.write(hex.indexOf(s.charAt(i)) << 4 | hex
          .indexOf(s.charAt(i + 1)));
    }
    byte[] barr = bs.toByteArray();

    int rem = barr.length;
    int keysLen = xorKeys.length();

    // Byte i is XORed with the character code of xorKeys at i mod keysLen, for example 65 ^ '7'
    // (55) = 118.
    for (int i = 0; i < rem; i++) {
      barr[i] ^= xorKeys.charAt(i % keysLen);
    }

    // Does not end once there are two or more bytes.
    for (; index < barr.length; index = "".length() + 1) {}

    return (new String(barr));
  }
}
