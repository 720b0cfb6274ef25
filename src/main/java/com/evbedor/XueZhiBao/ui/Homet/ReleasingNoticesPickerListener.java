/*
 * Handles the two rows of the bottom dialog opened from the notice-release media grid. The
 * re_mine_modify_data_paizhaos row opens PictureSelectorUtils' single-image picker. The
 * re_mine_modify_data_pic row opens its multi-image picker with 9, 2 and the activity's current
 * selectedMedia. The activity is reached through the owning ReleasingNoticesMediaListener.
 */
package com.evbedor.XueZhiBao.ui.Homet;

import android.view.View;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.utils.BottomDialog;
import com.evbedor.XueZhiBao.utils.PictureSelectorUtils;

class ReleasingNoticesPickerListener implements BottomDialog.OnDialogClickListener {
    final ReleasingNoticesMediaListener owner;

    ReleasingNoticesPickerListener(ReleasingNoticesMediaListener owner) {
        this.owner = owner;
    }

    @Override
    public void onViewClick(BottomDialog dialog, View view) {
        switch (view.getId()) {
            case R.id.re_mine_modify_data_paizhaos:
                PictureSelectorUtils.openSingleImagePicker(owner.activity);
                break;
            case R.id.re_mine_modify_data_pic:
                PictureSelectorUtils.openImagePicker(owner.activity, 9, 2,
                        owner.activity.selectedMedia, false);
                break;
        }
    }
}
