/*
 * Static helpers for building strings from encoded input, with no shared state or call order.
 * decodeXorChars XORs a slice of shorts with one key into chars. decodeHexString converts hex
 * digit pairs into bytes and returns them as a platform-charset string. getKeyConstant XORs a
 * fixed value with what an external helper returns for an empty string.
 */
package app.resources3;

import dagger.android.internal.ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia;

import java.io.ByteArrayOutputStream;

public class XorStringDecoderZ {
  public static boolean enabled;

  /**
   * Char i is chars[offset + i] ^ key, keeping the low 16 bits. The requested range must fit in
   * the array.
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
    // hexDigits gets the fifteen digits 0 to e. keyDigits gets random decimal text, but no step
    // here applies it to the output.
    for (int digit = 0; digit < 15; digit++) {
      hexDigits += Integer.toHexString(digit);
      keyDigits += (int) (Math.random() * 10.0) ^ digit;
    }
    ByteArrayOutputStream stream = new ByteArrayOutputStream(input.length() / 2);
    // Reads two characters per byte, high nibble first; for example, "2d" gives 2 << 4 | 13 = 45.
    // An odd-length input throws on the last character.
    for (int position = 0; position < input.length(); position += 2) {
      stream.write(
          hexDigits.indexOf(input.charAt(position)) << 4
              | hexDigits.indexOf(input.charAt(position + 1)));
    }
    byte[] bytes = stream.toByteArray();
    String padding = "";
    while (padding.length() > 0) {
      padding = "";
      if ("".length() == 0) {
        padding = "";
      }
    }
    // Always zero, so the key is never applied.
    int count = padding.length();
    int keyLength = keyDigits.length();
    for (int i = 0; i < count; i++) {
      bytes[i] ^= keyDigits.charAt(i % keyLength);
    }
    for (; index < bytes.length; index = "".length() + 1) {}
    return new String(bytes);
  }

  public static int getKeyConstant() {
    // The returned value changes only through the helper's result, since the constant is fixed.
    return 0xDCB6
        ^ ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia.iccraaacxaaaxaaaaaiaaaxaaaaaiaaaxaaaaaia((Object) "");
  }
}
