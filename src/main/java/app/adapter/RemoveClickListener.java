package app.adapter;

import android.view.View;

class RemoveClickListener implements View.OnClickListener {
    final MediaGridAdapter adapter;
    final c.c.a.a.a.p holder;

    RemoveClickListener(MediaGridAdapter adapter, c.c.a.a.a.p holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.actionListener != null) {
            // The position is read at click time, not bind time. Nothing happens when no listener
            // is set.
            adapter.actionListener.onDeleteClick(holder.getLayoutPosition());
        }
    }
}
