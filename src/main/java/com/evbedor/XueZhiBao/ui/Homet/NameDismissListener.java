/*
 * Click listener that only closes HometNameActivity's dialog, leaving the lists and the istrue
 * flags of the students as they are.
 */
package com.evbedor.XueZhiBao.ui.Homet;

import android.view.View;

class NameDismissListener implements View.OnClickListener {
    final HometNameActivity nameActivity;

    NameDismissListener(HometNameActivity hometNameActivity) {
        this.nameActivity = hometNameActivity;
    }

    @Override
    public void onClick(View v) {
        this.nameActivity.dialog.dismiss();
    }
}
