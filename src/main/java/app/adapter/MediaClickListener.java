/*
 * Tells apart a tap on the trailing "add" cell and a tap on a media cell, and forwards each to the
 * adapter's action listener if one is set.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

class MediaClickListener implements View.OnClickListener {
    final MediaGridAdapter adapter;
    final BaseViewHolder holder;

    MediaClickListener(MediaGridAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // 添加按钮
        boolean isAdd = holder.getLayoutPosition() == adapter.mData.size() - 1 && adapter.mData.get(adapter.mData.size() - 1).getPath() == null;
        // A cell counts as "add" only when it is the last one and its item has a null path. For
        // example, with 4 items where the 4th path is null, position 3 calls onAddClick and
        // positions 0 to 2 call onItemClick.
        if (isAdd) {
            if (adapter.actionListener != null) {
                adapter.actionListener.onAddClick();
            }
        } else {
            if (adapter.actionListener != null) {
                adapter.actionListener.onItemClick(holder.getLayoutPosition(), v);
            }
        }

    }
}
