/*
 * Shows and hides one shared progress dialog with a transparent background. The static field holds
 * the single dialog, so a show call while it is visible does nothing, and hide dismisses it and
 * forgets it.
 */
package adam.com.baselib.util;

import adam.com.baselib.R;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public class AlertUtil {
	private static AlertDialog dialog;

	public static void show(Context context){
		if(context == null){
			if(dialog != null){
				dialog = null;
			}
			return;
		}
		if(dialog != null && dialog.isShowing()){
			return;
		}
		dialog = new AlertDialog.Builder(context).create();
		dialog.show();
		Window window = dialog.getWindow();
		// The layout is installed only after show(), so it replaces the content of the dialog's
		// now-created window.
		window.setContentView(R.layout.layout_progress);
		window.setBackgroundDrawableResource(android.R.color.transparent);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
	}
	
	public static void hide(){
		try {
			Dialog current = dialog;
			if(current != null && current.isShowing()){
				dialog.dismiss();
				dialog = null;
			}
		} catch (Exception e) {
			dialog = null;
			e.printStackTrace();
		}
	}
}
