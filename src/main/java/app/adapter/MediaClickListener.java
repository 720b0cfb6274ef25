package app.adapter;

import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;

class MediaClickListener implements View.OnClickListener {
    final MediaGridAdapter adapter;
    final c.c.a.a.a.p holder;

    MediaClickListener(MediaGridAdapter adapter, c.c.a.a.a.p holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // 添加按钮
        boolean isAdd = holder.getLayoutPosition() == adapter.K.size() - 1 && ((LocalMedia) adapter.K.get(adapter.K.size() - 1)).getPath() == null;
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
