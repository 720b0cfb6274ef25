package com.evbedor.XueZhiBao.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.evbedor.XueZhiBao.app.AppContext;
import com.evbedor.XueZhiBao.bean.User;
import com.evbedor.XueZhiBao.utils.ActivityStack;
import com.evbedor.XueZhiBao.utils.LoadingDialog;

/**
 * Base of every screen: sets the layout, then initView and initData; clicks on views found with
 * findClickView go to onHDClick.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /** Both hold the one User of AppContext. */
    public User user = AppContext.getInstance().getAppUser(), userInfo = user;
    public AppContext appContext;
    protected Context context;
    private LoadingDialog loadingDialog;
    private boolean clicking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = AppContext.getInstance();
        context = this;
        ActivityStack.getInstance().push(this);
        // getLayoutId may request window features, so it runs before the content is set.
        setContentView(getLayoutId());
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public abstract void onHDClick(View v);

    /** Hands the click to onHDClick; a super.onClick made from inside onHDClick is ignored. */
    @Override
    public void onClick(View v) {
        if (clicking) {
            return;
        }
        clicking = true;
        try {
            onHDClick(v);
        } finally {
            clicking = false;
        }
    }

    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    /** Like findView, and the click goes to onClick. */
    public <T extends View> T findClickView(int id) {
        T view = findViewById(id);
        view.setOnClickListener(this);
        return view;
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
