/*
 * Empty interface that declares no members.
 */
package com.jaldezo.huaren.widget.wheelpicker;

public interface IDebug {
}
