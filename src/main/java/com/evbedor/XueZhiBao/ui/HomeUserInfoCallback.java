/*
 * Applies the current user's profile response to HomeActivity. On success it copies id, nickname,
 * avatar, mobile and user_pay_pass onto activity.user, picks a class id from the first class_info
 * entry, writes the greeting and only then calls loadNotices, so the notice request sees the
 * refreshed class id. Error codes only toast, or hand off to IntrestBuyNet.ULogin for the
 * login-expired code.
 */
package com.evbedor.XueZhiBao.ui;

import app.callback.DataCallback;
import app.config.Constants;

import com.evbedor.XueZhiBao.bean.UserMy;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

class HomeUserInfoCallback implements DataCallback<UserMy> {
    final HomeActivity activity;

    HomeUserInfoCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(UserMy userMy) {
        switch (userMy.getCode()) {
            case 200:
                activity.user.setId(userMy.getData().getId());
                activity.user.setUser_nickname(userMy.getData().getUser_nickname());
                activity.user.setAvatar(userMy.getData().getAvatar());
                activity.user.setMobile(userMy.getData().getMobile());
                activity.user.setUser_pay_pass(userMy.getData().getUser_pay_pass());

                // Identities 1 and 2 get the same treatment: the first entry's class_id, or null
                // when the list is null or empty. Any other identity keeps the class id already on
                // the user.
                if (activity.user.getIdentity() == 1) {
                    if (userMy.getData().getClass_info() != null && userMy.getData().getClass_info().size() > 0) {
                        activity.user.setClassid(userMy.getData().getClass_info().get(0).getClass_id());
                    } else {
                        activity.user.setClassid(null);
                    }
                } else if (activity.user.getIdentity() == 2) {
                    if (userMy.getData().getClass_info() != null && userMy.getData().getClass_info().size() > 0) {
                        activity.user.setClassid(userMy.getData().getClass_info().get(0).getClass_id());
                    } else {
                        activity.user.setClassid(null);
                    }
                }

                // A null nickname yields "HELLO!\n" alone instead of "HELLO!\nnull".
                if (activity.user.getUser_nickname() != null) {
                    activity.nameText.setText("HELLO!\n" + activity.user.getUser_nickname());
                } else {
                    activity.nameText.setText("HELLO!\n");
                }

                activity.loadNotices();
                break;
            case 400:
                activity.showToast(userMy.getMessage() + "");
                break;
            case Constants.LOGIN_EXPIRED_CODE:
                IntrestBuyNet.ULogin(activity.getActivity());
                break;
            case 500:
                activity.showToast(Constants.SERVER_ERROR);
                break;
            default:
                activity.showToast(userMy.getMessage() + "");
                break;

        }
    }
}
