/*
 * Reads a whole asset file as text in the platform default charset and joins its lines with '\n',
 * leaving no trailing newline. An empty or unreadable asset yields null.
 */
package adam.com.baselib.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetUtil {

	public static String getStringFromAsset(Context context, String fileName) {
		AssetManager assetManager = context.getAssets();
		String res = null;
		try (BufferedReader read = new BufferedReader(new InputStreamReader(
					assetManager.open(fileName)))) {
			for (String line; (line = read.readLine()) != null; ) {
				res = res == null ? line : res + "\n" + line;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return res;
	}
}
