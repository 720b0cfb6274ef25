/*
 * Receives the notice-detail response for DynamicDetailsActivity and acts on its response code. It
 * either fills that activity's views and image grid, sends the user to re-login, or shows a toast.
 * It writes straight into the activity's package-private fields, and every path ends by hiding the
 * loading indicator.
 */
package com.evbedor.XueZhiBao.ui.Dynamic;

import android.text.TextUtils;

import app.adapter.ImageAdapter;
import app.callback.DataCallback;
import app.config.Constants;

import com.evbedor.XueZhiBao.bean.DetailNotice;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

class DetailNoticeCallback implements DataCallback<DetailNotice> {

    /**
     * Held so the callback can reach the activity's views, image list and toast and loading
     * helpers.
     */
    final DynamicDetailsActivity activity;

    DetailNoticeCallback(DynamicDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(DetailNotice notice) {
        switch (notice.getCode()){
            case 200:
                activity.avatar.setImageURI(notice.getData().getAvatar());
                activity.nickname.setText(notice.getData().getUser_nickname());
                activity.time.setText(notice.getData().getAdd_time());
                activity.content.setText(notice.getData().getContent());
                // The grid adapter is created only when the image list is non-null and non-empty;
                // blank URLs are skipped, so a list like ["a", ""] adds just "a" to
                // activity.imageUrls.
                if (notice.getData().getImg() != null && notice.getData().getImg().size() > 0){
                    for (int i = 0; i < notice.getData().getImg().size(); i++){
                        if (!TextUtils.isEmpty(notice.getData().getImg().get(i))){
                            activity.imageUrls.add(notice.getData().getImg().get(i));
                        }
                    }
                    activity.imageAdapter = new ImageAdapter(activity.imageUrls,activity);
                    activity.imageGrid.setAdapter(activity.imageAdapter);
                }
                break;
            case Constants.LOGIN_EXPIRED_CODE:
                activity.hideLoading();
                IntrestBuyNet.ULogin(activity);
                break;
            // Case labels match by value, so 400 and 500 still reach their own branches even
            // though they come after default.
            default:
                activity.showToast(""+notice.getMessage());
                break;
            case 400:
                activity.showToast(""+notice.getMessage());
                break;
            case 500:
                activity.showToast(Constants.SERVER_ERROR);
                break;
        }
        activity.hideLoading();
    }
}
