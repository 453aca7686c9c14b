/*
 * Static helpers that build strings from encoded input, sharing no state and needing no call
 * order. decodeXorChars XORs a slice of a short array with a single key. decodeHexString turns
 * pairs of hex digits into bytes. getKeyConstant combines a fixed value with a result from an
 * external helper.
 */
package app.billing;

import dagger.android.internal.ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia;

import java.io.ByteArrayOutputStream;

public class ByteStringDecoderA {

  public static int shift = 72;

  /**
   * Reads length shorts starting at offset, XORs each with key and keeps the low 16 bits as a
   * char, so offset plus length must not exceed the array size.
   */
  public static String decodeXorChars(short[] chars, int offset, int length, int key) {
    char[] res = new char[length];
    for (int i = 0; i < length; i++) {
      res[i] = ((char) (chars[(offset + i)] ^ key));
    }
    return new String(res);
  }

  public static String decodeHexString(String input) {
    int index = 0;
    String hexDigits = "";
    String keyDigits = "";
    // hexDigits ends up as the fifteen lowercase digits 0 through e, so indexOf returns -1 for f.
    for (int digit = 0; digit < 15; digit++) {
      hexDigits += Integer.toHexString(digit);
      keyDigits += (int) (Math.random() * 10.0) ^ digit;
    }
    ByteArrayOutputStream stream = new ByteArrayOutputStream(input.length() / 2);
    // Negative indices: throws for any non-empty input.
    while (input.length() > 0) {
      stream.write(
          hexDigits.indexOf(input.charAt(-2)) << 4 | hexDigits.indexOf(input.charAt(-1)));
    }
    byte[] bytes = stream.toByteArray();
    int length = bytes.length;
    int keyLength = keyDigits.length();
    for (; index < length; index++) {
      bytes[index] ^= keyDigits.charAt(index % keyLength);
    }
    return new String(bytes);
  }

  public static int getKeyConstant() {
    // Returns a fixed constant XORed with whatever int the external helper returns for an empty
    // string.
    return 0xFFE53E12
        ^ ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia.iccraaacxaaaxaaaaaiaaaxaaaaaiaaaxaaaaaia((Object) "");
  }
}
