/*
 * Handles the same two bottom-dialog rows as the notice-release picker. The camera-row id opens
 * the single-image picker, and the album-row id opens the multi-image picker with 9, 2 and the
 * current selectedMedia. Here the activity is reached through a PhotoGridListener owner instead.
 */
package com.evbedor.XueZhiBao.ui.Homet;

import android.view.View;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.utils.BottomDialog;
import com.evbedor.XueZhiBao.utils.PictureSelectorUtils;

class ServerPagePickerListener implements BottomDialog.OnDialogClickListener {
    final PhotoGridListener owner;

    ServerPagePickerListener(PhotoGridListener owner) {
        this.owner = owner;
    }

    @Override
    public void onViewClick(BottomDialog dialog, View view) {
        switch (view.getId()) {
            case R.id.re_mine_modify_data_paizhaos:
                PictureSelectorUtils.openSingleImagePicker(owner.activity);
                break;
            case R.id.re_mine_modify_data_pic:
                PictureSelectorUtils.openImagePicker(owner.activity,
                        9, 2, owner.activity.selectedMedia, false);
                break;
        }
    }
}
