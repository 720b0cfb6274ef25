/*
 * Shows one leave request and lets the viewer approve or reject it. The request comes as the
 * "dataBean" intent extra, and its details are loaded through detail_class, with
 * LeaveDetailLoadCallback receiving the reply. The text views and checkId are package fields, open
 * to other classes in this package. An intent type of 2 hides the action buttons, so the screen is
 * read-only.
 */
package com.evbedor.XueZhiBao.ui.Homet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.base.BaseActivity;
import com.evbedor.XueZhiBao.bean.GetLevelClass;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;
import com.evbedor.XueZhiBao.utils.StatusBarUtil;

public class LeavaDDetailActivity extends BaseActivity {

    TextView contentText;
    TextView studentNameText;
    TextView startTimeText;
    TextView endTimeText;
    private LinearLayout actionLayout;

    private TextView falseButton;
    private TextView trueButton;

    private GetLevelClass.DataBean dataBean;
    /**
     * Used by both buttons as the id of the record to check. It is not assigned in this file, so
     * it must be set before either button is pressed.
     */
    Long checkId;

    /**
     * Read from the "position" extra, with a default of 0; no code in this file uses it.
     */
    int position;

    @Override
    protected void initData() {
        int type = getIntent().getIntExtra("type", 0);
        // A missing type extra defaults to 0, which keeps the approve and reject buttons visible.
        if (type == 2) {
            actionLayout.setVisibility(View.GONE);
        }
        dataBean = (GetLevelClass.DataBean) getIntent().getSerializableExtra("dataBean");
        position = getIntent().getIntExtra("position", 0);
        // The "dataBean" extra is required, because its id is read here without a null check.
        IntrestBuyNet.detail_class(userInfo.getToken(), dataBean.getId(), new LeaveDetailLoadCallback(this));

    }

    @Override
    protected void initView() {
        ImageView iv_back = findClickView(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);
        TextView tvNormal = findView(R.id.tv_normal);
        tvNormal.setText("请假详情");
        actionLayout = findViewById(R.id.asks_take_sure);

        contentText = findView(R.id.tv_content);
        studentNameText = findView(R.id.tv_student_name);
        startTimeText = findView(R.id.tv_start_time);
        endTimeText = findView(R.id.tv_end_time);
        falseButton = findClickView(R.id.tv_false);
        trueButton = findClickView(R.id.tv_true);
    }

    @Override
    public void onHDClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_false:
                // Reject sends status 2 and approve sends 1, each with its own callback to handle
                // the reply.
                IntrestBuyNet.check(userInfo.getToken(), checkId, 2, new LeaveRejectCallback(this));
                break;
            case R.id.tv_true:
                IntrestBuyNet.check(userInfo.getToken(), checkId, 1, new LeaveApproveCallback(this));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // The status bar colour is set here as a side effect, at the point where the base class
        // asks for the layout id.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.title3), 0);
        return R.layout.activity_leava_ddetail;
    }

}
