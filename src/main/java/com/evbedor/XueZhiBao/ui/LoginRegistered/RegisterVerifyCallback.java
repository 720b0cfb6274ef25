package com.evbedor.XueZhiBao.ui.LoginRegistered;

import com.evbedor.XueZhiBao.bean.VerifyBean;

import lib.network.api.callback.ResultCallback;
import lib.network.api.config.ErrorMessages;

class RegisterVerifyCallback implements ResultCallback<VerifyBean> {

    final RegisterActivity activity;

    RegisterVerifyCallback(RegisterActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResult(VerifyBean bean) {
        switch (bean.getCode()) {
            case 200:
                break;
            case 400:
                activity.showToast("" + bean.getMessage());
                break;
            case 500:
                activity.showToast("" + ErrorMessages.SERVER_ERROR);
                break;
            default:
                activity.showToast("" + bean.getMessage());
                break;

        }
    }
}
