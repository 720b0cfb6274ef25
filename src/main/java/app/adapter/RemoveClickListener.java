/*
 * On tap of a cell's delete control, forwards that cell's current layout position to the adapter's
 * onDeleteClick, if a listener is set. The data itself is left for the listener to change.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

class RemoveClickListener implements View.OnClickListener {
    final MediaGridAdapter adapter;
    final BaseViewHolder holder;

    RemoveClickListener(MediaGridAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.actionListener != null) {
            adapter.actionListener.onDeleteClick(holder.getLayoutPosition());
        }
    }
}
