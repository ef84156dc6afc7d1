/*
 * Empty marker interface; BaseToolBar implements it, and it declares no methods.
 */
package com.jaldezo.huaren.widget;

public interface IToolBar {
}
