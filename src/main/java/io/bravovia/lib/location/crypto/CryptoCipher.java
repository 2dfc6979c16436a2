package io.bravovia.lib.location.crypto;

import android.util.Base64;

import io.bravovia.lib.text.keymap.KeyMapCodec;

import java.nio.charset.Charset;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.text.Charsets;

public final class CryptoCipher {
    public final String salt;
    public final int keyLength;
    public final int base64Flags;
    public final int iterations;
    public final String cipherTransform;
    public final String keyAlgorithm;
    public final String kdfAlgorithm;
    public final String digestAlgorithm;
    public final SecureRandom random;
    public final IvParameterSpec iv;

    // Key length, algorithm names and IV size are resolved through the key map.
    public CryptoCipher(String salt, int base64Flags) {
        this(salt, KeyMapCodec.decodeInt(721656), base64Flags, 1, KeyMapCodec.decodeString("consent_screen"), KeyMapCodec.decodeString("instance"), KeyMapCodec.decodeString("consent_source"),
                KeyMapCodec.decodeString("console_output"), KeyMapCodec.decodeString("coroutine_lib"), new byte[KeyMapCodec.decodeInt(646507)]);
    }

    public final SecretKey deriveKey(char[] password) throws NoSuchAlgorithmException, InvalidKeySpecException {
        Key key = SecretKeyFactory.getInstance(kdfAlgorithm).generateSecret(new PBEKeySpec(password, salt.getBytes(Charsets.UTF_8), iterations, keyLength));
        return new SecretKeySpec(key.getEncoded(), keyAlgorithm);
    }

    public final String encrypt(String seed, String plainText) {
        try {
            MessageDigest digest = MessageDigest.getInstance(digestAlgorithm);
            Charset charset = Charsets.UTF_8;
            digest.update(seed.getBytes(charset));
            SecretKey key = deriveKey(Base64.encodeToString(digest.digest(), 1).toCharArray());
            byte[] plainBytes = plainText.getBytes(charset);
            Cipher cipher = Cipher.getInstance(cipherTransform);
            cipher.init(1, key, iv, random);
            return Base64.encodeToString(cipher.doFinal(plainBytes), base64Flags);
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }

    public CryptoCipher(String salt, int keyLength, int base64Flags, int iterations, String cipherTransform, String keyAlgorithm, String kdfAlgorithm, String digestAlgorithm, String randomAlgorithm, byte[] ivBytes) {
        try {
            this.salt = salt;
            this.keyLength = keyLength;
            this.base64Flags = base64Flags;
            this.iterations = iterations;
            this.cipherTransform = cipherTransform;
            this.keyAlgorithm = keyAlgorithm;
            this.kdfAlgorithm = kdfAlgorithm;
            this.digestAlgorithm = digestAlgorithm;
            random = SecureRandom.getInstance(randomAlgorithm);
            iv = new IvParameterSpec(ivBytes);
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }

    public final String decrypt(String seed, String encodedText) {
        try {
            byte[] encryptedBytes = Base64.decode(encodedText, base64Flags);
            MessageDigest digest = MessageDigest.getInstance(digestAlgorithm);
            Charset charset = Charsets.UTF_8;
            digest.update(seed.getBytes(charset));
            SecretKey key = deriveKey(Base64.encodeToString(digest.digest(), 1).toCharArray());
            Cipher cipher = Cipher.getInstance(cipherTransform);
            cipher.init(2, key, iv, random);
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            return new String(decryptedBytes, charset);
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }

    private static final <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
