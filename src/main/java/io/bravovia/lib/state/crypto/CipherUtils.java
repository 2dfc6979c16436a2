/*
 * Static helper that decrypts a byte array in one call: it creates a Cipher for the
 * transformation, initialises it with the key, and finishes over the whole input. Every JCA
 * failure passes to the caller.
 */
package io.bravovia.lib.state.crypto;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public abstract class CipherUtils {
  /**
   * Decrypts {@code encoded} with {@code key} using the given cipher transformation.
   */
  public static final byte[] decode(Key key, byte[] encoded, String transformation)
      throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
          IllegalBlockSizeException, NoSuchPaddingException {
    Cipher cipher = Cipher.getInstance(transformation);
    // Mode 2 is Cipher.DECRYPT_MODE. A wrong key or corrupt input later surfaces from doFinal, for
    // example as BadPaddingException.
    cipher.init(2, key);
    return cipher.doFinal(encoded);
  }
}
