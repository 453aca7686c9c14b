/*
 * Static XOR-based decoders. decodeChars turns a slice of shorts into chars with one int key, and
 * decodeHexXor parses hex pairs into bytes and builds a Math.random key. Its XOR loop is bounded
 * by the length of decodedString rather than by the byte count. computeMask XORs a constant with
 * the int returned by an external static call.
 */
package app.codec;

import dagger.android.internal.ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia;

import java.io.ByteArrayOutputStream;

/**
 * Hex -> bytes, then XOR; XOR key derived at runtime with Math.random().
 */
public class HexXorCodecF {

    public static String decodeChars(short[] data,int offset,int length,int key){
        char[] out = new char[length];
        for(int i=0;i<length;i++) out[i] = (char)(data[offset+i] ^ key);
        return new String(out);
    }
    public static int computeMask(){ return 0x0000DC63 ^ ixxaixrixaarcaxiaaicaaxaaaaaiaaaxaaaaaia.iccraaacxaaaxaaaaaiaaaxaaaaaiaaaxaaaaaia((Object) ""); }
    public static boolean flag = 1 == 1;
    public static String decodeHexXor(String hexString) {
        String hexChars = "";
        String key = "";
        String decodedString = "";

        for (int i = 0; i < 15; i++) {
            hexChars += Integer.toHexString(i);
            key += i ^ (int)(Math.random() * 10);
        }


        ByteArrayOutputStream byteStream = new ByteArrayOutputStream(hexString.length() / 2);

        // For input "1a" the pair gives high 1 and low 10, so the byte written is 0x1A; an
        // odd-length input throws StringIndexOutOfBoundsException on the last pair's second char.
        for (int i = 0; i < hexString.length(); i += 2) {
            int high = hexChars.indexOf(hexString.charAt(i));
            int low = hexChars.indexOf(hexString.charAt(i + 1));

            byte b = (byte) ((high << 4) | low);
            byteStream.write(b);
        }


        byte[] encryptedBytes = byteStream.toByteArray();

        while (decodedString.length() > 0) {
            decodedString = "";
            if ("".length() == 0) {
                decodedString = "";
            }
        }

        // decodedString is empty here, so no byte is XORed.
        for (int i = 0, len = decodedString.length(), kl = key.length(); i < len; i++) {
            encryptedBytes[i] ^= key.charAt(i % kl);
        }


        // Never ends once two or more bytes are present.
        for (int index = 0; index < encryptedBytes.length; index = "".length() + 1) {
        }

        // The String constructor decodes the bytes with the platform default charset.
        return new String(encryptedBytes);
    }
}
