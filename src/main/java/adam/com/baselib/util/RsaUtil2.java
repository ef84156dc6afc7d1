/*
 * Encrypts text with an RSA public key in 100-byte chunks and decrypts the result with the
 * matching private key, using PKCS#1 v1.5 padding. encrypt Base64-encodes each chunk's ciphertext
 * and joins the chunks with spaces. decrypt splits on spaces and concatenates the decrypted chunks
 * back into a string. The key helpers turn Base64 X.509 or PKCS#8 bytes into key objects, and
 * getPublicKeyFromAssets reads PEM-style text from an asset.
 */
package adam.com.baselib.util;

import android.content.Context;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtil2 {

    /**
     * 加密块大小
     */
    private static final int MAX_ENCRYPT_BLOCK = 100;

    /**
     * 解密块大小
     */
    private static final int MAX_DECRYPT_BLOCK = 100;


    /**
     * 使用私钥进行解密
     */
    public static String decrypt(String data,PrivateKey privateKey) throws Exception {
        // 对数据解密
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        // Each space-separated piece must be one Base64 ciphertext block as made by encrypt. The
        // trailing space left by encrypt adds no extra piece, because split drops trailing empty
        // strings.
        String[] strings = data.split(" ");
        ByteArrayOutputStream outStr = new ByteArrayOutputStream();
        for (int i = 0; i < strings.length; i++) {
            byte[] encryptedData = Base64.decode(strings[i], Base64.NO_WRAP);
            // doFinal resets the cipher, so the same instance decrypts every block in turn.
            byte[] decryptedData = cipher.doFinal(encryptedData, 0, encryptedData.length);
            outStr.write(decryptedData);
        }

        // This decoding and getBytes in encrypt both use the platform default charset, so both
        // ends must share it.
        return new String(outStr.toByteArray());
    }

    /**
     * 使用公钥加密
     */
    public static String encrypt(String data,PublicKey publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);

        byte[] data_bytes = data.getBytes();

        int length = data_bytes.length;

        // 计算可以分成几块
        int blockCount = (int) Math.ceil(length / (double) MAX_ENCRYPT_BLOCK);
        String result = "";
        for (int i = 1; i <= blockCount; i++) {
            // Example with 250 bytes, which gives 3 blocks: i=1 and i=2 give remain 150 and 50, so
            // full chunks are taken at offsets 0 and 100. i=3 gives remain -50, so the last 50
            // bytes (250 % 100) are taken from offset 200. Empty input gives zero blocks and an
            // empty string.
            int remain = length - i * MAX_ENCRYPT_BLOCK;
            byte[] cache;
            if (remain >= 0) {
                // 100 bytes stays under the PKCS#1 limit of key size minus 11 bytes, e.g. 117 for
                // a 1024-bit key.
                cache = cipher.doFinal(data_bytes, (i - 1) * MAX_ENCRYPT_BLOCK, MAX_ENCRYPT_BLOCK);
            } else {
                cache = cipher.doFinal(data_bytes, (i - 1) * MAX_ENCRYPT_BLOCK, length % MAX_ENCRYPT_BLOCK);
            }
            // Every chunk, including the last, is followed by a space, so the result ends with
            // one.
            result += new String(Base64.encode(cache, Base64.NO_WRAP)) + " ";
        }
        return result;
    }

    /**
     * 得到私钥
     */
    public static PrivateKey getPrivateKey(String key) throws Exception {
        byte[] keyBytes;
        keyBytes = Base64.decode(key, Base64.NO_WRAP);
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePrivate(pkcs8KeySpec);
    }

    /**
     * 得到公钥
     */
    public static PublicKey getPublicKey(String key)  {
        byte[] keyBytes;
        keyBytes = Base64.decode(key, Base64.NO_WRAP);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        PublicKey publicKey = null;
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            // An invalid X.509 RSA key is printed and null is returned instead of throwing.
            // Malformed Base64 in key still throws from decode above.
            publicKey = keyFactory.generatePublic(keySpec);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }


        return publicKey;
    }

    /**
     * 从assets读取rsa公钥内容，跳过以'-'开头的行
     * @param context 上下文
     * @param FileName 路径
     */
    public static  String getPublicKeyFromAssets(Context context, String FileName) {
        String publicKey = null;
        try {
            InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(FileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            String Result = "";
            while ((line = bufReader.readLine()) != null) {
                // Lines starting with '-', such as BEGIN/END markers, are skipped and the rest are
                // concatenated without separators. An empty line makes charAt throw, and the
                // method then returns null.
                if (line.charAt(0) == '-') {
                    continue;
                } else {
                    Result += line;
                }
            }
            publicKey = Result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return publicKey;
    }



}
