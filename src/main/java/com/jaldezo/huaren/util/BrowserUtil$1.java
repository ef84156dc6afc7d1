/*
 * Click handler for the copy button: puts the URL on the system clipboard and shows a long toast
 * confirming the copy.
 */
package com.jaldezo.huaren.util;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

class BrowserUtil$1 implements DialogInterface.OnClickListener {
    public final Context context;
    public final String url;

    public BrowserUtil$1(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Context context = this.context;
        // 将文本内容放到系统剪贴板里。
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setText("" + this.url);
        Toast.makeText(context, "地址已经复制到剪贴板", Toast.LENGTH_LONG).show();
    }
}
