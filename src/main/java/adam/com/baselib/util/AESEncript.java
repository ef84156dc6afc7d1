/*
 * Encrypts and decrypts strings with AES in ECB mode and PKCS7 padding. The key string's bytes are
 * used directly as the AES key, and Base64 is the text form of the ciphertext. The two-argument
 * methods fix the charset to UTF-8 and delegate to the three-argument ones. Decryption reports
 * failure by logging and returning null, while encryption logs the error and rethrows it.
 */
package adam.com.baselib.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESEncript {
    /**
     * 加密/解密算法/工作模式/填充方式
     */
    private static final String ALGORITHM = "AES/ECB/PKCS7Padding";
    private static final String ENCODING_FORMAT = "utf-8";

    /**
     * 解密
     */
    public static String decrypt(String content, String key) {
        return decrypt(content, ENCODING_FORMAT, key);
    }

    /**
     * 加密
     */
    public String encrypt(String content, String key) throws Exception {
        // Unlike the other entry points, this is an instance method, so it needs an AESEncript
        // object even though it only delegates.
        return encrypt(content, ENCODING_FORMAT, key);
    }

    /**
     * 解密
     */
    public static String decrypt(String content, String encodingFormat, String key) {
        try {
            // The key string's encoded bytes become the raw key, so they must be 16, 24 or 32
            // bytes long, or init fails and null is returned.
            byte[] keyStrBytes = key.getBytes(encodingFormat);
            SecretKeySpec seckey = new SecretKeySpec(keyStrBytes, "AES");
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, seckey);
            // content must be Base64 text of whole cipher blocks produced with the same key.
            byte[] decryptResult = cipher.doFinal(Base64.decode(content, Base64.DEFAULT));
            return new String(decryptResult, encodingFormat);
        } catch (Exception e) {
            LogUtil.d("------------------数据包解密出错------------------",e.toString());
            return null;
        }
    }

    /**
     * 加密
     */
    public static String encrypt(String content, String encodingFormat, String key) throws Exception {
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            byte[] keyBytes = key.getBytes(encodingFormat);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
            byte[] encryptBytes = cipher.doFinal(content.getBytes(encodingFormat));
            return Base64.encodeToString(encryptBytes, Base64.DEFAULT);
        } catch (Exception e) {
            LogUtil.d("------------------数据加密出错------------------",e.toString());
            throw e;
        }
    }
}
