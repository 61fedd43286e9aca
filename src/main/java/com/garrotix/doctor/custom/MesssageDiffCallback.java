/*
 * Compares two conversation lists for DiffUtil: entries match by order key and count as unchanged
 * when their last messages are equal.
 */
package com.garrotix.doctor.custom;

import androidx.recyclerview.widget.DiffUtil;

import com.tencent.imsdk.v2.V2TIMConversation;

import java.util.List;
import java.util.Objects;

public class MesssageDiffCallback extends DiffUtil.Callback {
    private final List<V2TIMConversation> mOldList;
    private final List<V2TIMConversation> mNewList;

    public MesssageDiffCallback(List<V2TIMConversation> oldDatas, List<V2TIMConversation> newDatas) {
        this.mOldList = oldDatas;
        this.mNewList = newDatas;
    }

    @Override
    public int getOldListSize() {
        // A null list counts as empty, here and in getNewListSize.
        return mOldList != null ? mOldList.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return mNewList != null ? mNewList.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Identity is the order key alone; entries with equal keys are treated as the same item,
        // possibly moved.
        return mOldList.get(oldItemPosition).getOrderKey() == mNewList.get(newItemPosition).getOrderKey();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        V2TIMConversation oldConv = mOldList.get(oldItemPosition);
        V2TIMConversation newConv = mNewList.get(newItemPosition);
        // Contents are unchanged when the last messages are equal; a conversation may have none.
        return Objects.equals(oldConv.getLastMessage(), newConv.getLastMessage());
    }
}
