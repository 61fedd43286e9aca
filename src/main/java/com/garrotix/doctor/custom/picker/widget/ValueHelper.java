/*
 * Callbacks a picker uses to title, click and select the value at a row position.
 */
package com.garrotix.doctor.custom.picker.widget;

public interface ValueHelper<T> {
    String getFormatTitle(T t, int position);

    void onItemClick(T t, int position);

    void onItemSelect(T t, int position);
}
