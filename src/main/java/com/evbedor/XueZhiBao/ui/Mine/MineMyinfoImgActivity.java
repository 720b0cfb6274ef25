/*
 * Lets the user replace a head image by taking a photo or picking one, cropping it to a 300x300
 * square, re-encoding it as JPEG and uploading it with the user's token. onHDClick checks
 * permissions, asking for any that are missing and continuing in onRequestPermissionsResult, then
 * starts the camera or picker. onActivityResult sends camera and picker results to cropImage, and
 * the crop result to uploadAvatar. The steps pass work through fixed files in
 * ImagePathUtils.getStorageDir(): the camera output, crop.jpg and the re-encoded small image in a
 * XueZhiBao subfolder. Any touch that no view consumes closes the activity.
 */
package com.evbedor.XueZhiBao.ui.Mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.base.BaseActivity;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;
import com.evbedor.XueZhiBao.utils.ImagePathUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MineMyinfoImgActivity extends BaseActivity {
    private RelativeLayout takePhotoLayout;
    private RelativeLayout pickPhotoLayout;
    /**
     * The camera writes to this file, and the REQUEST_CAMERA branch rebuilds the same path to find
     * the photo, so both places depend on this one name.
     */
    private static final String HEAD_IMG_FILE_NAME = "XueZhiBao_user_head_img.jpg";
    /**
     * Name of the re-encoded crop that uploadAvatar writes under the XueZhiBao subfolder and then
     * uploads.
     */
    private static final String SMALL_HEAD_IMG_FILE_NAME = "XueZhiBao_user_head_img_small.jpg";
    private static final String TAG = "MineMyinfoImgActivity";
    public static final String NICK_NAME_KEY = "user_nick_name";
    public static final String HEAD_URI_KEY = "user_head_uri";
    /**
     * Request codes that onActivityResult switches on; the three values must stay distinct.
     */
    private static final int REQUEST_PICK = 0;
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_CROP = 2;
    /**
     * Request codes that onRequestPermissionsResult switches on to decide whether to resume the
     * camera flow or the picker flow.
     */
    public static final int CAMERA_PERMISSION_REQUEST = 300;
    public static final int STORAGE_PERMISSION_REQUEST = 200;
    private static final int LIST_LIMIT = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_myinfo_img;
    }


    @Override
    protected void initData() {
        ImagePathUtils.clearTempFiles();
    }

    @Override
    protected void initView() {
        takePhotoLayout = findClickView(R.id.re_mine_modify_data_paizhaos);
        pickPhotoLayout = findClickView(R.id.re_mine_modify_data_pic);
    }


    /**
     * 调用系统剪切图片
     *
     * @param uri Uri
     */
    @SuppressLint("LongLogTag")
    private void cropImage(Uri uri) {
        Log.d(TAG, "Uri = " + uri.toString());
        File cropImage = new File(ImagePathUtils.getStorageDir(), "crop.jpg");
        try {
            if (cropImage.exists()) {
                // The old crop is removed first because the REQUEST_CROP branch reads crop.jpg by
                // path; without this, an older crop could be uploaded.
                cropImage.delete();//删除上一次产生的crop.jpg
                Log.e(TAG, "delete");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri corpImgUri = Uri.fromFile(cropImage);
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 the source may be a FileProvider content uri from the camera branch, so
            // the cropping app needs read permission on it.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");//设置是否可以选中此区域 equals("true")
        // A 1:1 aspect ratio with a 300x300 output makes the crop a fixed square.
        intent.putExtra("aspectX", 1);//X方向上的比例
        intent.putExtra("aspectY",1);//Y方向上的比例
        intent.putExtra("outputX", 300);//剪切图片的宽和高
        intent.putExtra("outputY",300);
        intent.putExtra("scale", true);//是否缩放
        Log.e(TAG, "cropUri = " + corpImgUri.toString());
        // The crop is written to crop.jpg, which is why the REQUEST_CROP result is later read from
        // that path and not from the returned intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, corpImgUri);//要将内容写入(Uri)MediaStore.EXTRA_OUTPUT参数指定的文件夹中
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());//输出的格式
        intent.putExtra("noFaceDetection", true);// no face detection
        startActivityForResult(intent, REQUEST_CROP);
    }


    @SuppressLint("LongLogTag")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancel or failure from the camera, picker or crop ends the
        // flow here and nothing is uploaded.
        if (resultCode != RESULT_OK) {
            Log.e(TAG, "result = " + resultCode + ",request = " + requestCode);
            return;
        }
        switch (requestCode) {
            case REQUEST_PICK:
                try {
                    //获得图片的uri
                    Uri imgUri = ImagePathUtils.getPickedUri(this, intent);
                    //对图片进行裁剪
                    cropImage(imgUri);
                } catch (Exception e) {
                    Log.d(TAG, "相册图片uri获取失败" + "   " + e.getMessage());
                    return;
                }
                break;
            case REQUEST_CAMERA:
                try {
                    // The camera result carries no uri, so the path given to takePhoto is rebuilt
                    // here. The provider authority must match the one used there and declared in
                    // the manifest.
                    File file = new File(ImagePathUtils.getStorageDir(), HEAD_IMG_FILE_NAME);
                    Uri photoUri;
                    if (Build.VERSION.SDK_INT >= 24) {
                        photoUri = FileProvider.getUriForFile(MineMyinfoImgActivity.this, "com.evbedor.XueZhiBao.provider", file);
                        Log.e(TAG, "picURI=" + photoUri.toString());

                    } else {
                        photoUri = Uri.fromFile(file);
                    }
                    //对图片进行裁剪
                    cropImage(photoUri);
                } catch (Exception e) {
                    Log.d(TAG, "相册图片uri获取失败" + "   " + e.getMessage());
                    return;
                }

                break;
            case REQUEST_CROP:
                try {
                    Log.e(TAG, "before show");
                    // Reads the file that cropImage named as EXTRA_OUTPUT.
                    File file = new File(ImagePathUtils.getStorageDir(), "crop.jpg");
                    Uri imgCropUri = Uri.fromFile(file);
                    uploadAvatar(imgCropUri);
                } catch (Exception e) {
                    Log.d(TAG, "创建截图文件失败" + "   " + e.getMessage());
                    return;
                }
                break;
        }
    }

    @Override
    public void onHDClick(View view) {
        switch (view.getId()) {
            case R.id.re_mine_modify_data_paizhaos:
                // Taking a photo needs both CAMERA and WRITE_EXTERNAL_STORAGE. If either is
                // missing, both are requested under CAMERA_PERMISSION_REQUEST.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_PERMISSION_REQUEST);
                }
                break;
            case R.id.re_mine_modify_data_pic:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = null;
                    try {
                        // If building the typed intent throws, the catch builds a second picker
                        // intent pointed at the external image collection.
                        intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setType("image/*");
                    } catch (Exception e) {
                        intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    }
                    // Checking resolveActivity first avoids an ActivityNotFoundException when no
                    // app can pick images; the user sees a toast instead.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(intent, REQUEST_PICK);
                    } else {
                        showToast("未找到图片查看器");
                    }
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case CAMERA_PERMISSION_REQUEST:
                // Index 0 is CAMERA, the first permission in that request. A cancelled dialog
                // gives an empty array, which finishes the activity just as a denial does.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    finish();
                }
                break;
            case STORAGE_PERMISSION_REQUEST:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Same picker launch as in onHDClick, but without the fallback intent.
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(intent, REQUEST_PICK);
                    } else {
                        showToast("未找到图片查看器");
                    }
                } else {
                    finish();
                }
                break;
        }
    }

    @SuppressLint("LongLogTag")
    private void takePhoto() {
        Intent intent;
        Uri picUri;
        File file = new File(ImagePathUtils.getStorageDir(), HEAD_IMG_FILE_NAME);
        // From API 24 the camera gets a FileProvider content uri plus a read grant; older versions
        // get a plain file uri. Both use the same capture action.
        if (Build.VERSION.SDK_INT >= 24) {
            intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            picUri = FileProvider.getUriForFile(this, "com.evbedor.XueZhiBao.provider", file);
        } else {
            intent = new Intent("android.media.action.IMAGE_CAPTURE");
            picUri = Uri.fromFile(file);
        }
        // With EXTRA_OUTPUT set, the camera saves the full image to the file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
        Log.e(TAG, "before take photo" + picUri.toString());
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @SuppressLint("LongLogTag")
    public void uploadAvatar(final Uri imgCropUri) {
        if (imgCropUri != null) {
            Bitmap bitmap = null;
            try {
                // A read error is only logged, which leaves bitmap null.
                InputStream in = getContentResolver().openInputStream(imgCropUri);
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // All writing and uploading happens only while external storage is mounted; otherwise
            // the method does nothing.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                File file = new File(ImagePathUtils.getStorageDir(), "XueZhiBao");
                if (!file.exists()) {
                    if (!file.mkdirs()) {
                        Log.d(TAG, "in setPicToView->" + "文件夹创建失败");
                    } else {
                        Log.d(TAG, "in setPicToView->" + "文件夹创建成功");
                    }
                }

                boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

                File imgFile = new File(file, SMALL_HEAD_IMG_FILE_NAME);
                // Same path as imgFile. It exists only if the write below succeeded, since a
                // failed write deletes the file.
                File temp = new File(imgFile.getPath());//保存裁剪后的图片文件
                FileOutputStream foutput = null;
                // Write errors are only logged; the stream is closed and the file it left is
                // deleted, so temp.exists() below stops the upload.
                try {

                    foutput = new FileOutputStream(imgFile);
                    // Re-encodes the crop as JPEG at quality 100. A null bitmap from a failed read
                    // throws here and takes the catch path.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, foutput);
                    foutput.flush();
                    foutput.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        if (foutput != null) foutput.close();
                    } catch (IOException ignored) {
                    }
                    imgFile.delete();
                }

                if (sdCardExist) {
                    if (temp.exists()) {

                        Bitmap bmp = BitmapFactory.decodeFile(imgFile.getPath());

                        RequestBody avatarBody = null;
                        if (temp.getPath() != null)
                            avatarBody = RequestBody.create(MediaType.parse("image/jpeg"), temp);

                        Map<String, RequestBody> imgMap = new HashMap<>();
                        // The token goes as its own part with no content type, beside the image
                        // part.
                        imgMap.put("token", RequestBody.create(null, user.getToken()));
                        // key 中带上 filename，作为 multipart 文件字段上传
                        if (avatarBody != null) imgMap.put("avatar\"; filename=\"icon.jpg", avatarBody);

                        // AvatarUploadCallback receives this activity to handle the server reply.
                        IntrestBuyNet.edit_personal_cente_img(imgMap, new AvatarUploadCallback(this));

                    } else {
                        Log.e(TAG, "no file");
                    }
                } else {
                    Log.e(TAG, "no SD card");
                }
            }
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return super.onTouchEvent(event);
    }

    /**
     * Deletes the camera photo, crop.jpg and the small re-encoded image, but only when the given
     * bitmap is non-null. Failures while deleting are only logged.
     */
    private void deleteTempFiles(Bitmap bitmap) {
        if (bitmap != null) {
            byte[] bytes = bitmapToBytes(bitmap);
            File file = new File(ImagePathUtils.getStorageDir(), "XueZhiBao");
            File smallImgFile = new File(file, SMALL_HEAD_IMG_FILE_NAME);
            File cropFile = new File(ImagePathUtils.getStorageDir(), "crop.jpg");
            // Written out in full but the same name as HEAD_IMG_FILE_NAME; the two must change
            // together.
            File photoFile = new File(ImagePathUtils.getStorageDir(), "XueZhiBao_user_head_img.jpg");

            try {
                if (photoFile.exists()) {
                    photoFile.delete();
                    Log.e(TAG, "delete");
                }
                if (cropFile.exists()) {
                    cropFile.delete();
                    Log.e(TAG, "delete");
                }
                if (smallImgFile.exists()) {
                    smallImgFile.delete();
                    Log.e(TAG, "delete");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Encodes the bitmap as JPEG at quality 100 in memory. It returns null for a null bitmap or
     * when encoding throws.
     */
    private byte[] bitmapToBytes(Bitmap bitmap) {
        byte[] data = null;
        if (bitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = null;
            try {
                byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                byteArrayOutputStream.flush();
                byteArrayOutputStream.close();
                // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
                // written bytes after close.
                data = byteArrayOutputStream.toByteArray();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {

                if (byteArrayOutputStream != null) {
                    try {
                        byteArrayOutputStream.flush();
                        byteArrayOutputStream.close();
                        byteArrayOutputStream = null;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return data;
    }


}
