/*
 * Opens the PictureSelector library's camera or gallery with a fixed set of options, one static
 * method per case: a single camera photo, several gallery images, or video. Each call returns at
 * once, and the chosen media come back to the activity's onActivityResult. Because every opener
 * uses the same request code, the result alone does not say which method launched it, so the
 * caller must track that.
 */
package com.evbedor.XueZhiBao.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * PictureSelector工具类
 *
 */
public class PictureSelectorUtils {
    //打开单选image的选择器
    public static void openSingleImagePicker(Activity activity) {
        // Only activity comes from the caller; every setting in the chain is fixed. All three
        // openers end with forResult(188).
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .selectionMode(1)
                .previewImage(true)
                .compressGrade(3)
                .enableCrop(false)
                .compress(true)
                .compressMode(1)
                .glideOverride(160, 160)
                .hideBottomControls(false)
                .isGif(false)
                .forResult(188);
    }

    /**
     * minSelect goes to selectionMode while minSelectNum stays 1, and compress goes to enableCrop
     * while compress(true) is always set. For example, openImagePicker(a, 9, 2, list, false)
     * allows up to nine images in selection mode 2 with cropping off.
     */
    public static void openImagePicker(Activity activity, int maxSelect, int minSelect, List<LocalMedia> selectList, boolean compress) {
        // maxSelect, minSelect, compress and selectList come from the caller, with selectList
        // passed to selectionMedia(selectList). Every other setting is fixed here.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelect)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(minSelect)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .compressGrade(3)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(compress)
                .compress(true)
                .compressMode(1)
                .glideOverride(160, 160)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .selectionMedia(selectList)
                .forResult(188);
    }


    /**
     * Unlike the image openers, this one sets no maxSelectNum, turns image preview off and adds
     * three video settings at the end. selectList seeds the existing selection.
     */
    public static void openVideoPicker(Activity activity, List<LocalMedia> selectList) {
        // Only activity and selectList come from the caller; every other setting, including the
        // values after selectionMedia(selectList), is fixed here.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(false)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .compressGrade(3)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .compressMode(1)
                .glideOverride(160, 160)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .selectionMedia(selectList)
                .videoQuality(0)
                .videoSecond(10)
                .recordVideoSecond(15)
                .forResult(188);
    }
}
