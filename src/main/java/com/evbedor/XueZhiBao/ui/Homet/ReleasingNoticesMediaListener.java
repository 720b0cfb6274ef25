/*
 * Reacts to taps on the notice-release media grid by reading and changing the activity's
 * selectedMedia, displayMedia, imageAdapter and dialog fields directly. Tapping an item opens a
 * PictureSelector viewer. The add cell opens a two-row bottom dialog whose clicks go to
 * ReleasingNoticesPickerListener, which reaches the activity through this object. A delete removes
 * the cell from the adapter and trims selectedMedia to match.
 */
package com.evbedor.XueZhiBao.ui.Homet;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.utils.BottomDialog;

import app.adapter.MediaGridAdapter;

class ReleasingNoticesMediaListener implements MediaGridAdapter.MediaActionListener {
    final HometReleasingNoticesActivity activity;

    ReleasingNoticesMediaListener(HometReleasingNoticesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, View v) {
        LocalMedia media = null;
        if (activity.selectedMedia.size() > 0) {
            media = activity.selectedMedia.get(position);
        }
        // The returned kind picks the viewer: 1 previews the whole selection starting at this
        // position, 2 plays the item as video and 3 as audio. Any other value opens nothing.
        int type = PictureMimeType.isPictureType(media.getPictureType());
        switch (type) {
            case 1:
                PictureSelector.create(activity)
                        .externalPicturePreview(position, activity.selectedMedia);
                break;
            case 2:
                PictureSelector.create(activity)
                        .externalPictureVideo(media.getPath());
                break;
            case 3:
                PictureSelector.create(activity)
                        .externalPictureAudio(media.getPath());
                break;
        }
    }

    @Override
    public void onAddClick() {
        LayoutInflater factory = activity.getLayoutInflater();
        View personDataPicker = factory.inflate(R.layout.activity_mine_myinfo_img, null);
        RelativeLayout paizhaos = personDataPicker.findViewById(R.id.re_mine_modify_data_paizhaos);
        RelativeLayout photoOfAlbum = personDataPicker.findViewById(R.id.re_mine_modify_data_pic);
        // The id array names the two rows that BottomDialog reports to its click listener, the
        // same ids ReleasingNoticesPickerListener switches on.
        activity.dialog = new BottomDialog(activity, personDataPicker, new int[]{R.id.re_mine_modify_data_paizhaos, R.id.re_mine_modify_data_pic});
        activity.dialog.showIfNotShowing();
        activity.dialog.setOnDialogClickListener(new ReleasingNoticesPickerListener(this));
    }

    @Override
    public void onDeleteClick(int position) {
        activity.imageAdapter.removeItem(position);
        // The two size checks are exclusive. With 5 selected, only the first applies and the item
        // is removed, leaving 4. With 9 selected, only the second applies: the item is removed,
        // leaving 8, and an empty LocalMedia is appended to displayMedia before the adapter is
        // given that list again.
        if (activity.selectedMedia.size() >= 1 && activity.selectedMedia.size() < 9) {
            activity.selectedMedia.remove(position);
        }
        if (activity.selectedMedia.size() == 9) {
            activity.selectedMedia.remove(position);
            activity.displayMedia.add(new LocalMedia());
            activity.imageAdapter.setItems(activity.displayMedia);
        }
    }
}
