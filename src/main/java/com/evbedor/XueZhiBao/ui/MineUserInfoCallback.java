/*
 * Finishes MineActivity's profile load. On success it updates activity.user like the other profile
 * callbacks, applies the home border drawable to the status bar and asks the hosting MainActivity
 * to select the tab given by the intent's "idclid" extra. The loading indicator is hidden on every
 * branch, success or error, so no response code leaves it showing.
 */
package com.evbedor.XueZhiBao.ui;

import android.content.Intent;

import app.callback.DataCallback;
import app.config.Constants;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.bean.UserMy;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;
import com.evbedor.XueZhiBao.utils.StatusBarUtil;

class MineUserInfoCallback implements DataCallback<UserMy> {
    final MineActivity activity;
    /**
     * The intent is read only for the "idclid" extra when a success arrives.
     */
    final Intent intent;

    MineUserInfoCallback(MineActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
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

                // Identities 1 and 2 take the first class_info entry's id, or null when there is
                // none; other identities keep the current class id.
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

                // The cast on the next line requires MineActivity to be hosted by MainActivity, or
                // a ClassCastException is thrown; a missing "idclid" extra selects tab 0.
                StatusBarUtil.setDrawable(activity.getActivity(), activity.getResources().getDrawable(R.drawable.bg_border_home));
                ((MainActivity) activity.getActivity()).selectTab(intent.getIntExtra("idclid", 0));
                activity.hideLoading();
                break;
            case 400:
                activity.showToast(userMy.getMessage() + "");
                activity.hideLoading();
                break;
            case Constants.LOGIN_EXPIRED_CODE:
                // hideLoading still runs after ULogin for this code.
                IntrestBuyNet.ULogin(activity.getActivity());
                activity.hideLoading();
                break;
            case 500:
                activity.showToast(Constants.SERVER_ERROR);
                activity.hideLoading();
                break;
            default:
                activity.showToast(userMy.getMessage() + "");
                activity.hideLoading();
                break;

        }
    }
}
