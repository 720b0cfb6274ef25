package com.evbedor.XueZhiBao.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * Files of the avatar flow: the photo, its crop and the re-encoded small image.
 */
public class ImagePathUtils {

    public static File getStorageDir() {
        return Environment.getExternalStorageDirectory();
    }

    /** Deletes the working files a previous avatar change left behind. */
    public static void clearTempFiles() {
        File dir = getStorageDir();
        new File(dir, "crop.jpg").delete();
        new File(dir, "XueZhiBao_user_head_img.jpg").delete();
        new File(dir, "XueZhiBao/XueZhiBao_user_head_img_small.jpg").delete();
    }

    /** The image chosen in the picker's result; throws when nothing was chosen. */
    public static Uri getPickedUri(Context context, Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            throw new IllegalArgumentException("no image picked");
        }
        return uri;
    }
}
