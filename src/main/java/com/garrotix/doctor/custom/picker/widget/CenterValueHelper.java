/*
 * Supplies a picker's values at integer offsets from a center default value, computing each with
 * the subclass's calcValue and caching it by offset. Both setters clear the cache and prefill
 * offsets from -(half count + 1) to half count + 1, which is 7 entries for a half count of 2.
 */
package com.garrotix.doctor.custom.picker.widget;

import java.util.HashMap;

public abstract class CenterValueHelper<T> implements ValueHelper<T> {

    private T mDefaultValue;
    private int mShowHalfCount;
    private HashMap<Integer, T> mSeekMap = new HashMap<>(8);

    public CenterValueHelper() {
    }

    public T getDefaultValue() {
        return mDefaultValue;
    }

    public void setDefaultValue(T value) {
        mDefaultValue = value;
        mSeekMap.clear();
        for (int i = -mShowHalfCount - 1; i <= mShowHalfCount + 1; i++) {
            mSeekMap.put(i, calcValue(mDefaultValue, i));
        }
    }

    public void setShowHalfCount(int count) {
        mShowHalfCount = count;
        mSeekMap.clear();
        if (mDefaultValue == null) {
            return;
        }
        for (int i = -mShowHalfCount - 1; i <= mShowHalfCount + 1; i++) {
            mSeekMap.put(i, calcValue(mDefaultValue, i));
        }
    }

    /**
     * Offsets outside the prefill are computed on first use and kept until a setter clears the
     * cache.
     */
    public T getOffsetValue(int offset) {
        T value;
        if (mSeekMap.containsKey(offset)) {
            return mSeekMap.get(offset);
        } else {
            value = calcValue(mDefaultValue, offset);
            mSeekMap.put(offset, value);
        }
        return value;
    }

    public abstract T calcValue(T value, int offset);
}
