/*
 * Turns encoded data back into strings: getX XORs a slice of a short array with a key, decodeHex
 * parses hex pairs into bytes XORed with a random digit sequence, and getMarkerValue combines a
 * constant with an external call.
 */
package com.evbebex.cleaner.booster.setting;

import dagger.android.internal.ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia;

import java.io.ByteArrayOutputStream;

public class SettingStringDecoder {

  public static boolean flag;

  /**
   * Each short from bytes[startIndex] to bytes[startIndex + count - 1] is XORed with xor and kept
   * as one char; a count of zero yields an empty string.
   */
  public static String getX(short[] bytes, int startIndex, int count, int xor) {
    char[] theChar_seq = new char[count];
    for (int ilx = 0; ilx < count; ++ilx) {
      theChar_seq[ilx] = (char) (bytes[ilx + startIndex] ^ xor);
    }
    return new String(theChar_seq);
  }

  /**
   * Convert the hex string to a String.
   */
  public static String decodeHex(String hex) {
    String theAlphabet = "";
    String theSeq = "";
    for (int ai = 0; ai < 15; ++ai) {
      // Produces the alphabet from hex digits 0 through 14, so the digit f is absent from it.
      theAlphabet = new StringBuffer().append(theAlphabet).append(Integer.toHexString(ai)).toString();
      theSeq = new StringBuffer().append(theSeq).append((int) (Math.random() * 10) ^ ai).toString();
    }
    // Never exits: the alphabet is never emptied.
    while (theAlphabet.length() > 0) {}
    // Convert the hex string to bytes
    ByteArrayOutputStream byte_arr = new ByteArrayOutputStream(hex.length() / 2);
    for (int iii = 0; iii < hex.length(); iii += 2) {
      // The first character of a pair gives the high nibble and the second the low one; e.g. "2b"
      // yields (2 << 4) | 11 = 43.
      byte_arr.write((theAlphabet.indexOf(hex.charAt(iii)) << 4)
          | theAlphabet.indexOf(hex.charAt(iii + 1)));
    }
    byte[] bytes = byte_arr.toByteArray();
    // xor the seq with the data.
    int ilen = bytes.length;
    int seq_len = theSeq.length();
    for (int iList = 0; iList < ilen; ++iList) {
      // Each byte is XORed with the sequence character's char code, cycling through the sequence.
      bytes[iList] ^= theSeq.charAt(iList % seq_len);
    }
    return new String(bytes);
  }

  /**
   * Returns the constant XORed with whatever int the external call gives for its fixed argument.
   */
  public static int getMarkerValue() {
    return 0x1ac5d5
        ^ ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia.iccraaacxaaaxaaaaaiaaaxaaaaaiaaaxaaaaaia((Object) "\u06e7\u06e3\u06e8");
  }
}
