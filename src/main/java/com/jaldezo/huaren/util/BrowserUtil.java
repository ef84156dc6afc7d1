/*
 * Opens a URL in whichever app handles ACTION_VIEW. When no app does, it shows a dialog that
 * offers to copy the URL through BrowserUtil$1.
 */
package com.jaldezo.huaren.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.jaldezo.huaren.R;

public class BrowserUtil {
    public static void openUrl(Context context,String url){
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // resolveActivity returns null when no installed activity can handle the intent; starting
        // the intent then would throw ActivityNotFoundException, so the dialog is shown instead.
        if(intent.resolveActivity(context.getPackageManager())!=null){
            ContextCompat.startActivity(context,intent,null);
        }else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.AlertDialogCustom);
            builder.setTitle("未找到可用的浏览器")
                    .setMessage("您可以选择复制地址到剪贴板\n\n"+url)
                    .setPositiveButton("复制地址", new BrowserUtil$1(context, url)).show();
        }
    }
}
