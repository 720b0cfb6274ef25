/*
 * Shows one leave request. It takes the record passed from the history list, sets the status bar
 * colour, and asks detail_level for the full data. AsksDetailCallback writes that data into the
 * package-private text fields.
 */
package com.evbedor.XueZhiBao.ui.Home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.base.BaseActivity;
import com.evbedor.XueZhiBao.bean.GetListLevel;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;
import com.evbedor.XueZhiBao.utils.StatusBarUtil;

public class AsksLvDetailsActivity extends BaseActivity {
    private ImageView backButton;
    private TextView titleText;
    /**
     * Package-private so AsksDetailCallback can set the content, student name, start and end
     * times, and status.
     */
    TextView contentText;
    TextView studentNameText;
    TextView startTimeText;
    TextView endTimeText;
    TextView statusText;
    private GetListLevel.DataBean dataBean;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_asks_lv_details;
    }

    @Override
    public void onHDClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        StatusBarUtil.setColor(this,getResources().getColor(R.color.title3),0);
        // The intent must carry a dataBean extra, because its id is used below without a null
        // check.
        dataBean = (GetListLevel.DataBean) getIntent().getSerializableExtra("dataBean");
        IntrestBuyNet.detail_level(userInfo.getToken(), dataBean.getId(),new AsksDetailCallback(AsksLvDetailsActivity.this));
    }

    @Override
    protected void initView() {
        backButton = findClickView(R.id.iv_back);
        // The back button is made visible explicitly here, and its click is handled in onHDClick.
        backButton.setVisibility(View.VISIBLE);
        titleText = findView(R.id.tv_normal);
        titleText.setText("请假详情");
        contentText = findView(R.id.tv_content);
        studentNameText = findView(R.id.tv_student_name);
        startTimeText = findView(R.id.tv_start_time);
        endTimeText = findView(R.id.tv_end_time);
        statusText = findView(R.id.tv_stauts);
    }
}
