/*
 * Generic callback for a click on a list item, passing the item and its position.
 */
package com.garrotix.doctor.adapter.clickInterface;

public interface AdapterClickListener<T> {

    void itemClick(T item, int position);
}
