/*
 * Loads an image through a UriInputStreamPipe, scaled down so that it fits within a requested
 * width and height. The pipe is opened twice. The first pass reads only the image bounds. The
 * second pass decodes the image with a power-of-two sample size. The pipe is closed after the
 * bounds pass and again in the finally block.
 */
package com.jaldezo.huaren.ui.doodle;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * 图片的工具类
 */

public class BitmapUtils {

    /**
     * 获取图片, 并根据最大宽度和高度进行缩放
     *
     * @param pipe    管理uri和流的关系的类
     * @param reqWidth  最大宽度
     * @param reqHeight 最大高度
     * @return Bitmap
     */
    public static Bitmap loadSampledBitmap(UriInputStreamPipe pipe, int reqWidth, int reqHeight) {
        // The result stays null when the bounds can't be read, when reading throws IOException, or
        // when the full decode runs out of memory.
        Bitmap bitmap = null;
        try {
            // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
            BitmapFactory.Options options = new BitmapFactory.Options();
            //只解码出边框尺寸
            options.inJustDecodeBounds = true;
            InputStream inputStream = pipe.openStream();
            BitmapFactory.decodeStream(inputStream, null, options);
            pipe.close();
            int width = options.outWidth;
            int height = options.outHeight;
            // Non-positive bounds mean the bounds pass could not read an image size, so the method
            // returns before the real decode.
            if (width <= 0 || height <= 0) {
                return null;
            }
            int widthSampleSize = 1, heightSampleSize = 1;
            if (reqWidth > 0 && width > reqWidth) {
                //相除后向上取整
                // Ceiling division, for example width 1000 with reqWidth 300 gives (1000 + 299) /
                // 300 = 4, so the result fits within 300.
                widthSampleSize = (width + reqWidth - 1) / reqWidth;
            }
            if (reqHeight > 0 && height > reqHeight) {
                heightSampleSize = (height + reqHeight - 1) / reqHeight;
            }
            // The larger of the two factors is used so that both dimensions fit, and the factor is
            // never below 1. A size of 0 in a request skips the limit for that side.
            int max = Math.max(Math.max(widthSampleSize, heightSampleSize), 1);
            int minPowerOf2;
            // Rounds max up to the next power of two, because the sample size is applied in powers
            // of two. For example, max 4 stays 4 and max 5 becomes 8, so a 1000-pixel-wide image
            // decodes about 125 wide. The 2^30 bound keeps the left shift from overflowing int.
            if (max > 0 && max <= 1073741824) {
                minPowerOf2 = 1;
                while (minPowerOf2 < max) {
                    minPowerOf2 <<= 1;
                }
            } else {
                throw new IllegalArgumentException("n is invalid: " + max);
            }
            options.inSampleSize = minPowerOf2;
            options.inJustDecodeBounds = false;
            // 设置图片色彩格式
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // 根据计算的inSampleSize，再次解析
            try {
                InputStream in = pipe.openStream();
                // Second decode with inSampleSize set. An OutOfMemoryError here is swallowed and
                // leaves bitmap null.
                bitmap = BitmapFactory.decodeStream(in, null, options);
            } catch (OutOfMemoryError e) {
                // 内存不足时返回 null
            }
        } catch (IOException e) {
            // 读取失败时返回 null
        } finally {
            pipe.close();
        }
        return bitmap;
    }
}
