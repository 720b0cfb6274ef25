// Stand-in for PictureSelector 2.x's entry point: opens the system's picker or camera, turns the
// returned Intent into LocalMedia, and opens picked files in the system's viewers.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.Toast;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, true);
    }

    /** The media of the last forResult's answer (data Uri, ClipData, or the camera's file). */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        PictureSelectionModel request = PictureSelectionModel.pending;
        PictureSelectionModel.pending = null;
        return request == null ? new ArrayList<LocalMedia>() : request.collect(data);
    }

    public void externalPicturePreview(int position, List<LocalMedia> media) {
        view(media.get(position).getPath(), "image/*");
    }

    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    public void externalPictureAudio(String path) {
        view(path, "audio/*");
    }

    private void view(String path, String type) {
        if (TextUtils.isEmpty(path)) return;
        try {
            Uri uri = path.startsWith("/")
                    ? FileProvider.getUriForFile(activity, PictureSelectionModel.AUTHORITY, new File(path)) : Uri.parse(path);
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (RuntimeException e) {
            // No viewer installed, or the file lies outside the folders the app shares.
            Toast.makeText(activity, "无法打开该文件", Toast.LENGTH_SHORT).show();
        }
    }
}
