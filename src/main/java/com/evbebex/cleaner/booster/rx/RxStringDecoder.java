/*
 * Turns encoded data back into strings: getX XORs a slice of a short array with a key, decodeHex
 * turns hex-character pairs into bytes XORed with a digit sequence, and getMarkerValue mixes a
 * constant with an external call's result.
 */
package com.evbebex.cleaner.booster.rx;

import dagger.android.internal.ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia;

import java.io.ByteArrayOutputStream;

public class RxStringDecoder {

  public static int decoderSeed = 0XFFFFFFBA;

  /**
   * Copies count shorts from startIndex onward, XORing each with xor; a negative count throws
   * NegativeArraySizeException and a slice past the array end throws
   * ArrayIndexOutOfBoundsException.
   */
  public static String getX(short[] bytes, int startIndex, int count, int xor) {
    char[] xorBuffer = new char[count];
    int index = 0;
    while (index < count) {
      xorBuffer[index] = (char)(bytes[index + startIndex] ^ xor);
      ++index;
    }
    return new String(xorBuffer);
  }

  public static int getMarkerValue() {
    return 0xffe5423f
        ^ ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia.iccraaacxaaaxaaaaaiaaaxaaaaaiaaaxaaaaaia((Object) "\u06e5\u06df\u06e8");
  }

  /**
  * Convert the hex string to a String.
  */
  public static String decodeHex(String hex) {
    String charString = "";
    String theSeq = "";
    for (int ai = 0; ai < 15; ++ai) {
      charString = new StringBuffer().append(charString).append(Integer.toHexString(ai)).toString();
      // The XOR with ai can yield two digits, e.g. index 10 with digit 0 gives 10, so the sequence
      // length varies from call to call.
      theSeq = new StringBuffer().append(theSeq).append((int) (Math.random() * 10) ^ ai).toString();
    }
    // Never exits: the alphabet is never emptied.
    while (charString.length() > 0) {}
    // Convert the hex string to bytes
    ByteArrayOutputStream byte_out = new ByteArrayOutputStream(hex.length() / 2);
    for (int iii = 0; iii < hex.length(); iii += 2) {
      // Characters missing from the alphabet map to index -1, and an odd-length input throws at
      // charAt(iii + 1).
      byte_out.write((charString.indexOf(hex.charAt(iii)) << 4)
          | charString.indexOf(hex.charAt(iii + 1)));
    }
    byte[] bytes = byte_out.toByteArray();
    // xor the seq with the data.
    int ilen = bytes.length;
    int seq_len = theSeq.length();
    for (int iList = 0; iList < ilen; ++iList) {
      // The modulo wraps the sequence, so byte n is XORed with the char code of the sequence
      // character at n mod seq_len.
      bytes[iList] ^= theSeq.charAt(iList % seq_len);
    }
    return new String(bytes);
  }
}
