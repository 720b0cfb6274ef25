// Stand-in for PictureSelector 2.x's PictureMimeType: the media kinds 1 image, 2 video, 3 audio.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    /** The kind of a MIME type such as "image/png"; unknown or null counts as an image. */
    public static int isPictureType(String mimeType) {
        if (mimeType == null) return 1;
        if (mimeType.startsWith("video")) return 2;
        return mimeType.startsWith("audio") ? 3 : 1;
    }
}
