/*
 * Adds a long-click method to the click callback, so implementers handle both.
 */
package com.garrotix.doctor.adapter.clickInterface;

public interface AdapterLongClickListener<T> extends AdapterClickListener<T> {

    void itemLongClick(T item, int position);
}
