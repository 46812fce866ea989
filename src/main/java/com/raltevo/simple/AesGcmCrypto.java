/*
 * Encrypts and decrypts data with AES-GCM keys held in the Android Keystore, one key per alias
 * string. getOrCreateKey loads the key stored under an alias, or generates a 256-bit AES key for
 * GCM with no padding, and memoises the result in the static keyCache. The byte methods produce
 * and consume a buffer made of a 12-byte IV followed by the ciphertext and tag. The string methods
 * wrap them with UTF-8 conversion and hex coding through RuntimeUtils. Exceptions caught from the
 * keystore and cipher calls end in an empty array or empty string instead of propagating.
 */
package com.raltevo.simple;

import android.security.keystore.KeyGenParameterSpec;
import android.text.TextUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public class AesGcmCrypto {
  /**
   * Alias-to-key memo shared by all callers. Because only a null entry triggers a lookup, an alias
   * whose attempt stored null is tried again on its next call.
   */
  public static Map<String, SecretKey> keyCache = new HashMap<>();
  
  public static SecretKey getOrCreateKey(String paramString) {
    // A null or empty alias returns null without touching the keystore.
    if (TextUtils.isEmpty(paramString))
      return null; 
    if (keyCache.get(paramString) == null) {
      SecretKey secretKey = null;
      try {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The Android Keystore must be loaded with a null parameter before keys can be read from
        // it.
        keyStore.load(null);
        // An existing secret key under the alias is reused; any other result, including no entry,
        // leads to generating a new key under that alias.
        Key key = keyStore.getKey(paramString, null);
        if (key instanceof SecretKey) {
          secretKey = (SecretKey)key;
        } else {
          KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
          KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(paramString, 3);
          // Block mode, padding and key size here match the AES/GCM/NoPadding transformation that
          // the encrypt and decrypt methods request.
          builder = builder.setBlockModes(new String[] { "GCM" });
          builder = builder.setEncryptionPaddings(new String[] { "NoPadding" });
          builder = builder.setKeySize(256);
          keyGenerator.init(builder.build());
          secretKey = keyGenerator.generateKey();
        } 
      } catch (KeyStoreException keyStoreException) {
        keyStoreException.getMessage();
      } catch (IOException iOException) {
        iOException.getMessage();
      } catch (CertificateException certificateException) {
        certificateException.getMessage();
      } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
        noSuchAlgorithmException.getMessage();
      } catch (UnrecoverableKeyException unrecoverableKeyException) {
        unrecoverableKeyException.getMessage();
      } catch (InvalidAlgorithmParameterException invalidAlgorithmParameterException) {
        invalidAlgorithmParameterException.getMessage();
      } catch (NoSuchProviderException noSuchProviderException) {
        noSuchProviderException.getMessage();
      } catch (Exception exception) {
        exception.getMessage();
      }  
      // The result is stored even when a failure left it null.
      keyCache.put(paramString, secretKey);
    }
    return keyCache.get(paramString);
  }
  
  public static String decryptString(String paramString1, String paramString2) {
    if (!TextUtils.isEmpty(paramString1) && !TextUtils.isEmpty(paramString2))
      try {
        // Hex text is decoded to bytes, decrypted, then read as UTF-8; only a missing key or
        // alias, or failing input, reaches the empty-string return below.
        return new String(decryptBytes(paramString1, RuntimeUtils.hexToBytes(paramString2)), "UTF-8");
      } catch (UnsupportedEncodingException unsupportedEncodingException) {
        unsupportedEncodingException.getMessage();
      }  
    return "";
  }
  
  // Input layout: 12-byte IV followed by the ciphertext and tag.
  public static byte[] decryptBytes(String paramString, byte[] paramArrayOfbyte) {
    byte[] arrayOfByte = new byte[0];
    if (TextUtils.isEmpty(paramString))
      return arrayOfByte; 
    // Input must be longer than the IV; e.g. 12 bytes returns empty before any key lookup, while
    // 13 bytes proceeds.
    if (paramArrayOfbyte.length <= 12)
      return arrayOfByte; 
    SecretKey secretKey = getOrCreateKey(paramString);
    arrayOfByte = new byte[0];
    if (secretKey != null && paramArrayOfbyte.length > 12) {
      // The first 12 bytes are the IV written by encryptBytes.
      byte[] arrayOfByte1 = Arrays.copyOf(paramArrayOfbyte, 12);
      try {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // A 128-bit (16-byte) tag is expected at the end; e.g. a 40-byte input hands doFinal 28
        // bytes, 12 of ciphertext plus the tag.
        GCMParameterSpec gCMParameterSpec = new GCMParameterSpec(128, arrayOfByte1);
        // Mode 2 is Cipher.DECRYPT_MODE.
        cipher.init(2, secretKey, gCMParameterSpec);
        // A tag mismatch throws from doFinal and is caught below, leaving the result empty.
        arrayOfByte = cipher.doFinal(paramArrayOfbyte, 12, paramArrayOfbyte.length - 12);
      } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
        noSuchAlgorithmException.getMessage();
      } catch (NoSuchPaddingException noSuchPaddingException) {
        noSuchPaddingException.getMessage();
      } catch (InvalidKeyException invalidKeyException) {
        invalidKeyException.getMessage();
      } catch (InvalidAlgorithmParameterException invalidAlgorithmParameterException) {
        invalidAlgorithmParameterException.getMessage();
      } catch (IllegalBlockSizeException illegalBlockSizeException) {
        illegalBlockSizeException.getMessage();
      } catch (BadPaddingException badPaddingException) {
        badPaddingException.getMessage();
      } catch (Exception exception) {
        exception.getMessage();
      } 
    } 
    return arrayOfByte;
  }
  
  public static String encryptString(String paramString1, String paramString2) {
    if (!TextUtils.isEmpty(paramString1) && !TextUtils.isEmpty(paramString2))
      try {
        // Plaintext is UTF-8 encoded, encrypted, and the IV-prefixed bytes are hex-encoded.
        return RuntimeUtils.bytesToHex(encryptBytes(paramString1, paramString2.getBytes("UTF-8")));
      } catch (UnsupportedEncodingException unsupportedEncodingException) {
        unsupportedEncodingException.getMessage();
      }  
    return "";
  }
  
  // Output layout: 12-byte IV followed by the ciphertext and tag.
  public static byte[] encryptBytes(String paramString, byte[] paramArrayOfbyte) {
    byte[] arrayOfByte = new byte[0];
    if (TextUtils.isEmpty(paramString) || paramArrayOfbyte == null)
      return arrayOfByte; 
    SecretKey secretKey = getOrCreateKey(paramString);
    arrayOfByte = new byte[0];
    if (secretKey != null)
      try {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // Mode 1 is Cipher.ENCRYPT_MODE. No IV is supplied, so the cipher picks its own, which is
        // read back with getIV after doFinal.
        cipher.init(1, secretKey);
        byte[] cipherText = cipher.doFinal(paramArrayOfbyte);
        byte[] iv = cipher.getIV();
        // Output is built only for a 12-byte IV, the size decryptBytes splits off; any other IV
        // leaves the result empty.
        if (iv != null && iv.length == 12) {
          // e.g. 5 plaintext bytes yield 21 bytes of ciphertext and tag, and the IV makes the
          // output 33 bytes.
          arrayOfByte = Arrays.copyOf(iv, iv.length + cipherText.length);
          System.arraycopy(cipherText, 0, arrayOfByte, iv.length, cipherText.length);
        } 
      } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
        noSuchAlgorithmException.getMessage();
      } catch (NoSuchPaddingException noSuchPaddingException) {
        noSuchPaddingException.getMessage();
      } catch (BadPaddingException badPaddingException) {
        badPaddingException.getMessage();
      } catch (IllegalBlockSizeException illegalBlockSizeException) {
        illegalBlockSizeException.getMessage();
      } catch (InvalidKeyException invalidKeyException) {
        invalidKeyException.getMessage();
      } catch (Exception exception) {
        exception.getMessage();
      }  
    return arrayOfByte;
  }
}
