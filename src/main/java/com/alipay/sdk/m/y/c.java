/*
 * Encrypts and decrypts strings with a password-derived AES key, carrying the result as uppercase
 * hex text. Both directions build a PBEKeySpec through a(String) with 10 iterations and a 128-bit
 * key length, and take the IV from b(). Encryption writes the 16-byte salt in front of the
 * ciphertext, and decryption reads that prefix back to derive the key again. Any exception in
 * either direction makes the method return null.
 */
package com.alipay.sdk.m.y;

import com.raltevo.simple.StringUtils2;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class c {
    /**
     * It is public and mutable, so a() works on whatever value was last assigned.
     */
    public static String a_4 = "";

    // Takes every fourth character of a_4
    public static String a() {
        String result = new String();
        // The bound is length minus one, so for "abcdefgh" the loop picks indices 0 and 4 and
        // returns "ae", but for "abcde" it stops after index 0 and returns only "a".
        for (int i = 0; i < a_4.length() - 1; i += 4) {
            result = StringUtils2.newBuilder(result).append(a_4.charAt(i)).toString();
        }
        return result;
    }

    public static String a(String key, String source) {
        try {
            PBEKeySpec pBEKeySpec = a(key);
            byte[] bytes = source.getBytes();
            byte[] iv = b();
            byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(pBEKeySpec).getEncoded();
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher instance = Cipher.getInstance("");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            instance.init(1, secretKeySpec, new IvParameterSpec(iv));
            byte[] salt = pBEKeySpec.getSalt();
            // Output is the salt followed by the encrypted bytes
            ByteBuffer buffer = ByteBuffer.allocate(salt.length + instance.getOutputSize(bytes.length));
            buffer.put(salt);
            // Because put advanced the buffer position, doFinal appends the ciphertext directly
            // after the salt.
            instance.doFinal(ByteBuffer.wrap(bytes), buffer);
            return a(buffer.array());
        } catch (Exception unused) {
            return null;
        }
    }

    public static String a(byte[] source) {
        if (source == null) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer(source.length * 2);
        for (byte b : source) {
            // Masking with 15 undoes sign extension: byte -81 (0xAF) shifts to -6, masks to 10 and
            // gives 'A', then its low nibble gives 'F'.
            stringBuffer.append("0123456789ABCDEF".charAt((b >> 4) & 15));
            stringBuffer.append("0123456789ABCDEF".charAt(b & 15));
        }
        return stringBuffer.toString();
    }

    // Loads a class by name and calls one of its methods to fill the salt bytes
    public static PBEKeySpec a(String key) throws UnsupportedEncodingException, ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        byte[] classNameBytes = a.a("");
        Class<?> cls = Class.forName(new String(classNameBytes));
        // Needs a public no-argument constructor, and the invoked method must fill the passed
        // array in place.
        Object newInstance = cls.newInstance();
        byte[] salt = new byte[16];
        Method method = cls.getMethod("", salt.getClass());
        method.setAccessible(true);
        method.invoke(newInstance, new Object[]{salt});
        // The salt set here is used only for encryption, because decryption keeps just the
        // password and takes its salt from the data.
        return new PBEKeySpec(key.toCharArray(), salt, 10, 128);
    }

    public static String b(String key, String ciphertext) {
        try {
            PBEKeySpec keySpec = a(key);
            // Each pair of hex digits becomes one byte, so "A0" gives 160 and then byte -96; a
            // trailing odd digit is dropped, and a non-hex digit throws into the catch.
            byte[] data = new byte[ciphertext.length() / 2];
            for (int i = 0; i < data.length; i++) {
                int i2 = i * 2;
                data[i] = Integer.valueOf(ciphertext.substring(i2, i2 + 2), 16).byteValue();
            }
            byte[] iv = b();
            byte[] decrypted = null;
            // The first 16 bytes are the salt
            if (!(data.length <= 16)) {
                // The key is derived again from the stored salt, so the password alone is enough
                // to recover the plaintext.
                PBEKeySpec saltedSpec = new PBEKeySpec(keySpec.getPassword(), Arrays.copyOf(data, 16), 10, 128);
                byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(saltedSpec).getEncoded();
                SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
                Cipher instance = Cipher.getInstance("");
                instance.init(2, secretKeySpec, new IvParameterSpec(iv));
                decrypted = instance.doFinal(data, 16, data.length - 16);
            }
            if (decrypted != null) {
                String str = new String(decrypted);
                // The plaintext is returned only when com.alipay.sdk.m.z.a.c accepts it.
                if (com.alipay.sdk.m.z.a.c(str)) {
                    return str;
                }
                return null;
            }
            // Reached when the data has 16 bytes or fewer, and the catch turns this into null.
            throw new Exception();
        } catch (Exception unused) {
            return null;
        }
    }

    // Builds the IV from every second character
    public static byte[] b() {
        try {
            StringBuilder sb = new StringBuilder();
            String str = "";
            // Takes the 24 characters at indices 0, 2, up to 46 and passes them to a.a.
            for (int i = 0; i < 48; i += 2) {
                sb.append(str.charAt(i));
            }
            return a.a(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
