package com.jaldezo.huaren.util;

/**
 * 动态权限请求回调
 */
public interface PerMissionCallBack {
}
