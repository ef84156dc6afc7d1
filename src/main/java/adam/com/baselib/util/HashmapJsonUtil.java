/*
 * Turns a map of request parameters into a hand-built JSON object string and RSA-encrypts it into
 * a single post_data entry. hashMapToEncodeMap first calls rePackage on a NativeCoreUtil with an
 * empty listener. It then takes a Base64 public key string from a second NativeCoreUtil, strips
 * its '-' characters and passes it to RsaUtil2.
 */
package adam.com.baselib.util;

import android.content.Context;

import com.adam.security.IVerifyListener;
import com.adam.security.NativeCoreUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HashmapJsonUtil {


    public static Map<String, Object> hashMapToEncodeMap(Context context, HashMap<String, Object> map) {
        String strIn = hashMapToJson(map);
        Map<String, Object> hashMap = new HashMap<>();
        try {
            NativeCoreUtil coreUtil = new NativeCoreUtil();
            coreUtil.rePackage(context, new IVerifyListener() {
                @Override
                public void onVerifySuccess() {
                }

                @Override
                public void onVerifyFail() {


                }

            });
            String base64Publickey = new NativeCoreUtil().getRsa().replace("-", "");


            String encodedData = RsaUtil2.encrypt(strIn, RsaUtil2.getPublicKey(base64Publickey));
            hashMap.put("post_data",encodedData);



        } catch (Exception e) {
            e.printStackTrace();
        }
        // If anything throws, the error is printed and an empty map is returned.
        return hashMap;
    }


    public static String hashMapToJson(HashMap<String, Object> map) {
        String str = "{";
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            str += new Gson().toJson(entry.getKey()) + ":";
            if (entry.getValue() instanceof Integer) {
                // Integers are written bare. Values that are not an Integer, ArrayList or
                // AbsGsonBean become JSON strings through String.valueOf, so a Long 5 becomes "5"
                // and null becomes "null".
                str += " " + entry.getValue() + " ,";
            } else if (entry.getValue() instanceof ArrayList) {
                str += new Gson().toJson(entry.getValue()) + ",";
            } else if (entry.getValue() instanceof AbsGsonBean) {
                str += new Gson().toJson(entry.getValue()) + ",";
            } else {
                str += new Gson().toJson(String.valueOf(entry.getValue())) + ",";
            }
        }
        if (str.lastIndexOf(",") > -1) {
            // Drops the final comma, e.g. {"a": 1 , becomes {"a": 1 and then {"a": 1 } below. An
            // empty map has no comma and gives {}.
            str = str.substring(0, str.lastIndexOf(","));
        }
        str += "}";
        LogUtil.e("未加密数据：" + str);
        return str;
    }

}
