/*
 * Handles taps on HometServerPageActivity's photo grid, using its selectedMedia, displayMedia,
 * imageAdapter and dialog fields. A tapped item is opened by PictureSelector as a picture, video
 * or audio according to its type. The add tile opens a BottomDialog with two choices, handled by
 * ServerPagePickerListener. Delete removes the item from the adapter and, depending on how many
 * are selected, from selectedMedia.
 */
package com.evbedor.XueZhiBao.ui.Homet;

import android.view.View;
import android.widget.RelativeLayout;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.utils.BottomDialog;

import app.adapter.MediaGridAdapter;

class PhotoGridListener implements MediaGridAdapter.MediaActionListener {

    final HometServerPageActivity activity;

    PhotoGridListener(HometServerPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, View v) {
        LocalMedia media = null;
        // position indexes selectedMedia directly, so grid positions must match that list's order.
        if (activity.selectedMedia.size() > 0) {
            media = activity.selectedMedia.get(position);
        }
        int pictureType = PictureMimeType.isPictureType(media.getPictureType());
        // Types 1, 2 and 3 open the picture, video and audio viewers; any other value does
        // nothing.
        switch (pictureType) {
            case 1:
                PictureSelector.create(activity).externalPicturePreview(position, activity.selectedMedia);
                break;
            case 2:
                PictureSelector.create(activity).externalPictureVideo(media.getPath());
                break;
            case 3:
                PictureSelector.create(activity).externalPictureAudio(media.getPath());
                break;
        }
    }

    @Override
    public void onAddClick() {
        final View contentview = activity.getLayoutInflater().inflate(R.layout.activity_mine_myinfo_img, null);
        final RelativeLayout re_mine_modify_data_paizhaos = contentview.findViewById(R.id.re_mine_modify_data_paizhaos);//拍照
        final RelativeLayout re_mine_modify_data_pic = contentview.findViewById(R.id.re_mine_modify_data_pic);//选取
        // The int array names the dialog's two clickable views, and the listener set just after
        // showing receives their clicks.
        activity.dialog = new BottomDialog(activity, contentview, new int[]{R.id.re_mine_modify_data_paizhaos, R.id.re_mine_modify_data_pic});
        activity.dialog.showIfNotShowing();
        activity.dialog.setOnDialogClickListener(new ServerPagePickerListener(this));
    }

    @Override
    public void onDeleteClick(int position) {
        activity.imageAdapter.removeItem(position);

        // Sizes 1 to 8 drop the entry directly. At exactly 9, the entry is dropped, an empty
        // LocalMedia is appended to displayMedia, and the adapter is reset with it. Example: 9
        // selected, delete at 4 leaves 8 plus one blank tile.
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
