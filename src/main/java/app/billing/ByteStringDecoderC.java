/*
 * Static helpers that produce strings from encoded data without shared state. decodeXorChars XORs
 * a range of shorts with one key. decodeHexString decodes hex pairs into bytes and returns them as
 * a platform-charset string. getKeyConstant XORs a small fixed constant with the int that an
 * external helper returns for an empty string.
 */
package app.billing;

import dagger.android.internal.ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia;

import java.io.ByteArrayOutputStream;

public class ByteStringDecoderC {
  public static boolean verbose = true;

  /**
   * Reads len entries beginning at word[delta], XORs each with key and narrows to a char. Indices
   * outside the array throw.
   */
  public static String decodeXorChars(short[] word, int delta, int len, int key) {
    char[] chars = new char[len];
    for (int i = 0; i < len; i++) {
      chars[i] = (char) ((int) word[i + delta] ^ key);
    }
    return new String(chars);
  }

  public static int getKeyConstant() {
    return 0xDC88
        ^ ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia.iccraaacxaaaxaaaaaiaaaxaaaaaiaaaxaaaaaia((Object) "");
  }

  public static String decodeHexString(String s) {
    int index = 0;
    String hex = "";
    String xorKeys = "";
    int metaKey = 0;

    // hex collects the digits 0 through e, fifteen in all. Each metaKey is a random integer from 0
    // to 9, and xorKeys grows by the decimal text of i ^ metaKey.
    for (int i = 0; i < 15; i++) {
      hex += Integer.toHexString(i);
      metaKey = (int) (Math.random() * 10);
      xorKeys += i ^ metaKey;
    }

    int len = s.length();
    ByteArrayOutputStream bs = new ByteArrayOutputStream(len / 2);

    // Each pair maps to one byte, for example "0c" gives 0 << 4 | 12 = 12. The input must have
    // even length.
    for (int i = 0; i < len; i += 2) {
      bs.write(hex.indexOf(s.charAt(i)) << 4 | hex
          .indexOf(s.charAt(i + 1)));
    }

    byte[] barr = bs.toByteArray();

    String a = "";

    while (a.length() > 0) {
      a = "";
      if ("".length() == 0) {
        a = "";
      }
    }

    // Always zero, so the key is never applied.
    int rem = a.length();
    int keysLen = xorKeys.length();

    for (int i = 0; i < rem; ++i) {
      barr[i] ^= xorKeys.charAt(i % keysLen);
    }

    for (; index < barr.length; index = "".length() + 1) {}

    return new String(barr);
  }
}
