/*
 * Permission callback that does nothing when access is granted and cancels any showing toast when
 * it is denied.
 */
package com.jaldezo.huaren.ui.activity.v2;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

class MainActivityV2$11 implements PermissionUtils.SimpleCallback
{
	
	@Override
	public void onGranted() {}

	@Override
	public void onDenied()
	{
		ToastUtils.cancel();
	}
	

	
}
