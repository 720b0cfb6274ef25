/*
 * Gives each fragment the same life cycle. onCreateView inflates getLayoutId into root without
 * attaching it, then calls initView and initData. Because root is set first, these two may look up
 * views through findView and findClickView. The loading dialog and toasts go through the host
 * activity and do nothing while the fragment is detached, and onDestroyView closes any open
 * dialog.
 */
package com.evbedor.XueZhiBao.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.evbedor.XueZhiBao.app.AppContext;
import com.evbedor.XueZhiBao.bean.User;
import com.evbedor.XueZhiBao.utils.LoadingDialog;

/**
 * Base of the tab and pager fragments: inflates getLayoutId, then initView and initData. Views
 * found with findClickView report to onClick, which the fragments override.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /** Both hold the one User of AppContext. */
    public User user = AppContext.getInstance().getAppUser(), userInfo = user;
    /**
     * Set in onCreateView, so findView and findClickView called before it fail on a null root.
     */
    private View root;
    private LoadingDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        root = inflater.inflate(getLayoutId(), container, false);
        initView();
        initData();
        return root;
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Empty by default, so a view found with findClickView does nothing until the subclass
     * overrides onClick.
     */
    @Override
    public void onClick(View v) {
    }

    /** Finds a view in this fragment's layout. */
    public <T extends View> T findView(int id) {
        return root.findViewById(id);
    }

    public <T extends View> T findClickView(int id) {
        T view = root.findViewById(id);
        view.setOnClickListener(this);
        return view;
    }

    public void showToast(String message) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showLoading() {
        if (getActivity() == null) {
            return;
        }
        // Created once, on the first showLoading call, and reused after.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        // A second showLoading while the dialog is showing is ignored.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
