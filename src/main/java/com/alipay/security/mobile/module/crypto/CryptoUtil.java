/*
 * Encrypts text with a password-derived AES key into an uppercase hex string, and decrypts such
 * strings back. Both directions get a PBEKeySpec (10 iterations, 128-bit key) from buildKeySpec,
 * turn it into key bytes with SecretKeyFactory, wrap those as an AES key and use the IV from
 * buildIv, so the two directions must agree on the embedded names and strings. encrypt puts the
 * 16-byte salt in front of the cipher text, and decrypt reads it back from there. Both public
 * crypto methods turn any exception into a null result.
 */
package com.alipay.security.mobile.module.crypto;

import com.alipay.security.mobile.module.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtil {
    private static String sourceText = "";

    /**
     * Takes the characters at indices 0, 4, 8 and so on while the index is below length minus 1.
     * For a 9-character text that is indices 0 and 4 only, and a text of length 1 or less gives an
     * empty result.
     */
    public static String sampleEveryFourth() {
        String s = new String();
        for (int i = 0; i < (sourceText.length() - 1); i += 4) {
            s += sourceText.charAt(i);
        }
        return s;
    }

    /**
     * clearText becomes bytes in the platform default charset, the same one decrypt uses to
     * rebuild the string; a null input or any failure returns null.
     */
    public static String encrypt(String password, String clearText) {
        try {
            PBEKeySpec pbeKeySpec = buildKeySpec(password);

            byte[] clearTextBytes = clearText.getBytes();

            byte[] vector = buildIv();

            SecretKeyFactory keyFac = SecretKeyFactory.getInstance("");
            SecretKey key = keyFac.generateSecret(pbeKeySpec);
            byte[] encoded = key.getEncoded();

            SecretKeySpec encodedKeySpec = new SecretKeySpec(encoded, "AES");
            Cipher pbeCipher = Cipher.getInstance("");
            pbeCipher.init(Cipher.ENCRYPT_MODE, encodedKeySpec, new IvParameterSpec(vector));

            byte[] salt = pbeKeySpec.getSalt();

            // Output layout: salt followed by the cipher text
            ByteBuffer byteBuffer = ByteBuffer.allocate(salt.length + pbeCipher.getOutputSize(clearTextBytes.length));
            // The salt has to come first and be 16 bytes long, because decrypt reads exactly the
            // first 16 bytes back as the salt.
            byteBuffer.put(salt);
            pbeCipher.doFinal(ByteBuffer.wrap(clearTextBytes), byteBuffer);

            byte[] retBytes = byteBuffer.array();
            return toHex(retBytes);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Writes two uppercase hex digits per byte, high nibble first; the 0x0f masks drop sign
     * extension, so byte -1 gives (-1 >> 4) & 15 = 15 and -1 & 15 = 15, that is FF. A null array
     * gives an empty string.
     */
    private static String toHex(byte[] buf) {
        char[] tohex = "0123456789ABCDEF".toCharArray();

        if (buf == null) {
            return "";
        }
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            byte value = buf[i];
            result.append(tohex[(value >> 4) & 0x0f]).append(tohex[value & 0x0f]);
        }
        return result.toString();
    }

    /**
     * A method found by reflection fills the 16-byte salt array in place, on a class whose name is
     * hex-decoded. Any reflection failure goes to the caller, whose catch turns it into null.
     */
    private static PBEKeySpec buildKeySpec(String password) throws UnsupportedEncodingException, ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        String ctx = new String(ByteCodec.fromHex(""));
        Class<?> saltSourceClass = Class.forName(ctx);
        Object saltSource = saltSourceClass.newInstance();
        byte[] param = new byte[16];
        // The salt bytes are filled in by a reflectively loaded class
        Method method = saltSourceClass.getMethod("", param.getClass());
        method.setAccessible(true);
        method.invoke(saltSource, param);
        byte[] salt = param;
        return new PBEKeySpec(password.toCharArray(), salt, 10, 128);
    }

    /**
     * Each pair of hex characters becomes one byte, and a trailing odd character is ignored; 40
     * characters give 20 bytes, split into a 16-byte salt and 4 cipher bytes. Input of 16 bytes or
     * fewer, non-hex text or a failed decryption all give null.
     */
    public static String decrypt(String password, String pbeText) {
        try {
            // Only the password of this spec is used, since its salt is replaced below, yet a
            // failure here still makes the result null.
            PBEKeySpec pbeKeySpec = buildKeySpec(password);
            int pbeLen = pbeText.length() / 2;
            byte[] pbeBytes = new byte[pbeLen];
            for (int i = 0; i < pbeLen; i++) {
                // Integer.valueOf accepts either letter case, and byteValue wraps, so FF gives 255
                // and then -1.
                pbeBytes[i] = Integer.valueOf(pbeText.substring(2 * i, 2 * i + 2), 16).byteValue();
            }
            byte[] vector = buildIv();
            byte[] clearBytes = null;
            if (pbeLen > 16) {
                // The first 16 bytes are the salt
                PBEKeySpec keySpec = new PBEKeySpec(pbeKeySpec.getPassword(), Arrays.copyOf(pbeBytes, 16), 10, 128);

                SecretKeyFactory keyFac = SecretKeyFactory.getInstance("");
                SecretKey key = keyFac.generateSecret(keySpec);
                byte[] encoded = key.getEncoded();
                SecretKeySpec encodedKeySpec = new SecretKeySpec(encoded, "AES");
                Cipher pbeCipher = Cipher.getInstance("");
                pbeCipher.init(Cipher.DECRYPT_MODE, encodedKeySpec, new IvParameterSpec(vector));
                clearBytes = pbeCipher.doFinal(pbeBytes, 16, pbeLen - 16);
            }

            if (clearBytes != null) {
                String clearText = new String(clearBytes);
                return StringUtil.isValidText(clearText) ? clearText : null;
            } else {
                throw new Exception();
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * encrypt and decrypt each rebuild the IV, so this must yield the same bytes on every call. On
     * failure it returns null, IvParameterSpec then throws, and the caller returns null.
     */
    private static byte[] buildIv() {
        try {
            // Every second character forms the hex encoded IV
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < "".length(); i += 2) {
                stringBuilder.append("".charAt(i));
            }
            return ByteCodec.fromHex(stringBuilder.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
