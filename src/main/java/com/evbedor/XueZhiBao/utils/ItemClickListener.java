package com.evbedor.XueZhiBao.utils;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tapped row is reported as its list position, then the popup closes without an onCancel.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
    final RankingClassifyPopup popup;

    ItemClickListener(RankingClassifyPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        popup.classifyListener.onSelect(position);
        popup.setOnDismissListener(null);
        popup.dismiss();
    }
}
