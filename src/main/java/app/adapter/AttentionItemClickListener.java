package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evbedor.XueZhiBao.ui.Mine.MineUpinfoitemActivity;

/**
 * Opens the edit screen for one row. The host reads the edited entry back on result code 100.
 */
class AttentionItemClickListener implements View.OnClickListener {
    final AttentionAdapter adapter;
    final int position;

    AttentionItemClickListener(AttentionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, MineUpinfoitemActivity.class)
                .putExtra("data", adapter.items.get(position)).putExtra("position", position);
        ((Activity) adapter.context).startActivityForResult(intent, 100);
    }
}
