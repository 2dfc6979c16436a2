/*
 * SecretKey whose algorithm, format and key bytes are fixed at construction. It lets raw bytes be
 * used wherever JCA expects a Key, for example by CipherUtils.decode.
 */
package io.bravovia.lib.state.crypto;

import javax.crypto.SecretKey;

/**
 * A {@link SecretKey} backed by raw key bytes.
 */
public final class RawSecretKey implements SecretKey {
  public final String algorithm;
  public final String format;
  public final byte[] encoded;

  public RawSecretKey(String algorithm, String format, byte[] encoded) {
    this.algorithm = algorithm;
    this.format = format;
    this.encoded = encoded;
  }

  @Override
  public final String getAlgorithm() {
    return this.algorithm;
  }

  @Override
  public final byte[] getEncoded() {
    // Returns the same array the constructor received; no copy is made on either side.
    return this.encoded;
  }

  @Override
  public final String getFormat() {
    return this.format;
  }
}
