// Stand-in for PictureSelector 2.x's selection settings: camera or gallery, media kind, single or
// multiple, the most to pick, the earlier selection and compress decide what happens; the settings
// that only shape the library's own screens are accepted and ignored (the system's screens are used).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    static final String AUTHORITY = "com.evbedor.XueZhiBao.provider";
    /** The request whose answer obtainMultipleResult reads. */
    static PictureSelectionModel pending;

    private Activity activity;
    private final Context context;
    private final int mimeType;
    private final boolean camera;
    private int maxSelectNum = 9;
    private boolean single;
    private boolean compress;
    private List<LocalMedia> selection;
    private File output;

    PictureSelectionModel(Activity activity, int mimeType, boolean camera) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int max) { maxSelectNum = max; return this; }
    /** 1 single, 2 multiple. */
    public PictureSelectionModel selectionMode(int mode) { single = mode == 1; return this; }
    /** On: every picked item gets a local file in compressPath. */
    public PictureSelectionModel compress(boolean on) { compress = on; return this; }
    /** Items picked before: the answer keeps them and adds the new picks. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> media) { selection = media; return this; }

    public PictureSelectionModel minSelectNum(int min) { return this; }
    public PictureSelectionModel imageSpanCount(int count) { return this; }
    public PictureSelectionModel previewImage(boolean on) { return this; }
    public PictureSelectionModel previewVideo(boolean on) { return this; }
    public PictureSelectionModel enablePreviewAudio(boolean on) { return this; }
    public PictureSelectionModel compressGrade(int grade) { return this; }
    public PictureSelectionModel compressMode(int mode) { return this; }
    public PictureSelectionModel isCamera(boolean on) { return this; }
    public PictureSelectionModel isZoomAnim(boolean on) { return this; }
    public PictureSelectionModel enableCrop(boolean on) { return this; }
    public PictureSelectionModel glideOverride(int width, int height) { return this; }
    public PictureSelectionModel hideBottomControls(boolean on) { return this; }
    public PictureSelectionModel isGif(boolean on) { return this; }
    public PictureSelectionModel freeStyleCropEnabled(boolean on) { return this; }
    public PictureSelectionModel circleDimmedLayer(boolean on) { return this; }
    public PictureSelectionModel showCropFrame(boolean on) { return this; }
    public PictureSelectionModel showCropGrid(boolean on) { return this; }
    public PictureSelectionModel openClickSound(boolean on) { return this; }
    public PictureSelectionModel videoQuality(int quality) { return this; }
    public PictureSelectionModel videoSecond(int seconds) { return this; }
    public PictureSelectionModel recordVideoSecond(int seconds) { return this; }

    /** Starts the system camera (writing to a new file in the cache folder) or the system picker. */
    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            output = new File(context.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, AUTHORITY, output))
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(mimeType == PictureMimeType.ofVideo() ? "video/*" : "image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !single);
        }
        pending = this;
        activity.startActivityForResult(intent, requestCode);
        activity = null;
    }

    /** The earlier selection (multiple mode) plus the new picks, at most maxSelectNum (1 when single). */
    List<LocalMedia> collect(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (output != null) {
            if (output.length() > 0) uris.add(Uri.fromFile(output));
        } else if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        List<LocalMedia> out = new ArrayList<>();
        if (!single && selection != null) out.addAll(selection);
        int max = single ? 1 : maxSelectNum;
        next:
        for (Uri uri : uris) {
            if (out.size() >= max) break;
            String path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
            for (LocalMedia m : out) if (path.equals(m.getPath())) continue next;
            LocalMedia m = toMedia(uri, path);
            if (m != null) out.add(m);
        }
        return out;
    }

    /** Null when a picked item cannot be read. */
    private LocalMedia toMedia(Uri uri, String path) {
        boolean isFile = "file".equals(uri.getScheme());
        String type = isFile ? null : context.getContentResolver().getType(uri);
        if (type == null) type = URLConnection.guessContentTypeFromName(path);
        if (type == null) type = mimeType == PictureMimeType.ofVideo() ? "video/mp4" : "image/jpeg";
        String local = null;
        if (compress && isFile) {
            local = path;
        } else if (compress) {
            File f = new File(context.getCacheDir(), "PIC_" + System.nanoTime() + "." + type.substring(type.indexOf('/') + 1));
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream o = new FileOutputStream(f)) {
                if (in == null) throw new IOException("cannot read " + uri);
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
            } catch (IOException | RuntimeException e) {
                f.delete();
                return null;
            }
            local = f.getPath();
        }
        return new LocalMedia(path, local, type);
    }
}
