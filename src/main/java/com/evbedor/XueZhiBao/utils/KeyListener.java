package com.evbedor.XueZhiBao.utils;

import android.view.KeyEvent;
import android.view.View;

/**
 * The back key closes the popup; other keys go on to the list.
 */
class KeyListener implements View.OnKeyListener {
    final RankingClassifyPopup popup;

    KeyListener(RankingClassifyPopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false;
        popup.dismiss();
        return true;
    }
}
