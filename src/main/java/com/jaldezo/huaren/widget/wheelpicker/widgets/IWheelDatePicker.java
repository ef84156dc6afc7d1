/*
 * Declares no methods; implementing it only adds this type.
 */
package com.jaldezo.huaren.widget.wheelpicker.widgets;

public interface IWheelDatePicker {

}
