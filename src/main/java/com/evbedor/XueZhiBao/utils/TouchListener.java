package com.evbedor.XueZhiBao.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * Set on the full-screen content view, so it only sees touches the list did not take: a touch
 * outside the list closes the popup.
 */
class TouchListener implements View.OnTouchListener {
    final RankingClassifyPopup popup;

    TouchListener(RankingClassifyPopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) popup.dismiss();
        return true;
    }
}
