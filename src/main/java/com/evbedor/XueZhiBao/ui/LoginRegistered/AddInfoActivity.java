/*
 * Collects one or more students for a class and submits them. Each add tap inflates another
 * standard_item1 row into container. Submit reads every row into an Info request with the token
 * and classId and sends it through IntrestBuyNet.add_stuent_info to AddInfoCallback. At start the
 * class list is requested with a ClassListCallback and the spinner gets a ClassSpinnerListener.
 * The "type" extra sets the top bar, and skipping opens the main screen with identity 2.
 */
package com.evbedor.XueZhiBao.ui.LoginRegistered;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.base.ActivityLauncher;
import com.evbedor.XueZhiBao.base.BaseActivity;
import com.evbedor.XueZhiBao.bean.ClassList;
import com.evbedor.XueZhiBao.bean.Info;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

import java.util.ArrayList;
import java.util.List;

public class AddInfoActivity extends BaseActivity {

    /**
     * Holds one inflated row per student, and its child order is the order the students are sent
     * in.
     */
    LinearLayout container;
    private RelativeLayout submitLayout; //提交
    private TextView addInfoView;    //添加个人信息
    Spinner classSpinner;
    List<ClassList.DataBean> classes = new ArrayList<>();
    /**
     * This is boxed, so it stays null until assigned, and submit passes it on as it stands.
     */
    Long classId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_info;
    }

    private void addInfoRow() {
        LayoutInflater inflater = LayoutInflater.from(this);
        final LinearLayout row = (LinearLayout) inflater.inflate(R.layout.standard_item1, container, false);
        LinearLayout splitLayout = row.findViewById(R.id.lin_split_line);
        Log.v("dev", container.getChildCount() + "");
        // The check runs before addView, so only the first row hides its split line. Every row's
        // split line gets a RemoveViewListener bound to that row.
        if (container.getChildCount() == 0) {
            splitLayout.setVisibility(View.GONE);
        }
        container.addView(row);
        splitLayout.setOnClickListener(new RemoveViewListener(this, row));
    }

    private void loadClassList() {
        IntrestBuyNet.class_list(userInfo.getToken(), null, new ClassListCallback(this));
    }

    private void submitStudentInfo() {
        Info info = new Info();
        List<Info.InfoBean> infoBeans = new ArrayList<>();
        // Rows are checked in order, and the first empty name or first parent phone ends the whole
        // submit, so nothing is sent. The second phone may be empty. hideLoading is needed on
        // these early returns because onHDClick showed loading before calling this method.
        for (int i = 0; i < container.getChildCount(); i++) {
            Info.InfoBean infoBean = new Info.InfoBean();
            LinearLayout row = (LinearLayout) container.getChildAt(i);
            EditText name = row.findViewById(R.id.et_add_info_name);
            EditText phone1 = row.findViewById(R.id.et_add_info_phone1);
            EditText phone2 = row.findViewById(R.id.et_add_info_phone2);
            EditText address = row.findViewById(R.id.et_add_info_address);
            String namestr = name.getText().toString().trim();
            String parentTel = phone1.getText().toString().trim();
            String parentTel1 = phone2.getText().toString().trim();
            if (TextUtils.isEmpty(namestr)) {
                showToast("学生姓名不能为空");
                hideLoading();
                return;
            }
            if (TextUtils.isEmpty(parentTel)) {
                showToast("家长电话为空");
                hideLoading();
                return;
            }
            infoBean.setStudent_name(namestr);
            infoBean.setParent_tel(parentTel);
            infoBean.setParent_tel1(parentTel1);
            infoBeans.add(infoBean);
        }
        info.setToken(userInfo.getToken());
        info.setClass_id(classId);
        info.setInfoBeans(infoBeans);
        IntrestBuyNet.add_stuent_info(info, new AddInfoCallback(this));
    }

    @Override
    protected void initData() {
        // The fetch and the first row start together, so a row is on screen before the class list
        // reply arrives.
        loadClassList();
        addInfoRow();
        classSpinner.setOnItemSelectedListener(new ClassSpinnerListener(this));
    }

    @Override
    protected void initView() {
        ImageView backView = findClickView(R.id.iv_back);
        TextView titleView = findClickView(R.id.tv_normal);
        TextView rightTv = findClickView(R.id.tv_normal_right);
        titleView.setText("添加信息");
        // Skip text is set before the switch, so with any other type, including the default 0,
        // both back and skip stay visible.
        rightTv.setText("跳过");
        int type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 1:
                rightTv.setText("跳过");
                backView.setVisibility(View.GONE);
                break;
            case 2:
                backView.setVisibility(View.VISIBLE);
                rightTv.setVisibility(View.GONE);
                break;
        }
        container = findViewById(R.id.container);
        submitLayout = findClickView(R.id.asks_take_sure);
        addInfoView = findClickView(R.id.tv_add_info);
        classSpinner = super.findViewById(R.id.spinner);
    }

    @Override
    public void onHDClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_normal_right:
                // Identity 2 is stored before the main screen is launched with the same value and
                // this one closes.
                userInfo.setIdentity(2);
                ActivityLauncher.launchMain(this, 2);
                finish();
                break;
            case R.id.tv_add_info:  //添加学生信息
                addInfoRow();
                break;
            case R.id.asks_take_sure: //提交学生信息
                showLoading();
                submitStudentInfo();
                break;
        }
    }

}
