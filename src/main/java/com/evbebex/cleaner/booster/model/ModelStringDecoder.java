/*
 * Turns encoded data back into strings: getX XORs a slice of a short array with a key, and
 * decodeHex parses hex-character pairs into bytes and XORs them with a digit sequence.
 */
package com.evbebex.cleaner.booster.model;

import dagger.android.internal.ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia;

import java.io.ByteArrayOutputStream;

public class ModelStringDecoder {

  public static int decoderSeed = 0X25;

  /**
   * Reads count2 elements starting at startIndex2; each short XOR xor becomes one char, e.g. 0x41
   * ^ 0x01 gives 0x40.
   */
  public static String getX(short[] bytes2, int startIndex2, int count2, int xor) {
    char[] chars = new char[count2];
    for (int index = 0; index < count2; index++) {
      chars[index] = (char) (bytes2[startIndex2 + index] ^ xor);
    }
    return new String(chars);
  }

  /**
   * Result depends on the int returned by the external call on a fixed argument, XORed with a
   * constant.
   */
  public static int getMarkerValue() {
    return 0x1aaf2e
        ^ ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia.iccraaacxaaaxaaaaaiaaaxaaaaaiaaaxaaaaaia((Object) "\u06e1\u06e3\u06e4");
  }

  /**
   * Converts the hex string to a String, xor-ed with a random digit sequence.
   */
  public static String decodeHex(String p0) {
    String theAlphabet = "";
    String theSeq = "";
    // The alphabet gets the hex digits of 0 through 14; the sequence gets a random digit 0 to 9
    // XORed with each index.
    for (int ai = 0; ai < 15; ++ai) {
      theAlphabet = new StringBuffer().append(theAlphabet).append(Integer.toHexString(ai)).toString();
      theSeq = new StringBuffer().append(theSeq).append((int) (Math.random() * 10) ^ ai).toString();
    }
    // Never exits: the alphabet is never emptied.
    while (theAlphabet.length() > 0) {}
    ByteArrayOutputStream boas = new ByteArrayOutputStream(p0.length() / 2);
    // Each character pair becomes one byte, e.g. "1a" gives (1 << 4) | 10 = 26.
    for (int iii = 0; iii < p0.length(); iii += 2) {
      boas.write((theAlphabet.indexOf(p0.charAt(iii)) << 4)
          | theAlphabet.indexOf(p0.charAt(iii + 1)));
    }
    byte[] bytes = boas.toByteArray();
    int ilen = bytes.length;
    int seq_len = theSeq.length();
    for (int iList = 0; iList < ilen; ++iList) {
      bytes[iList] ^= theSeq.charAt(iList % seq_len);
    }
    return new String(bytes);
  }

}
