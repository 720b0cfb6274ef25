/*
 * Shows the detail of one attendance record picked on the list screen. initData reads the
 * GetAttenList.DataBean passed under the "dataBean" extra and requests its detail by token, class
 * id and the bean's pici, with AttendDetailCallback receiving this activity. bindDetail then fills
 * two independent sections, one of queqin entries and one of students, each with its own adapter.
 * When its data is null or empty, a section's list is hidden and its empty text is shown instead.
 */
package com.evbedor.XueZhiBao.ui.Homet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.base.BaseActivity;
import com.evbedor.XueZhiBao.bean.AttenDetailList;
import com.evbedor.XueZhiBao.bean.GetAttenList;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;
import com.evbedor.XueZhiBao.utils.MyListView;

import app.adapter.AttendQueqinAdapter;
import app.adapter.AttendStuAdapter;

import java.util.ArrayList;

public class HometAttendDetailActivity extends BaseActivity {

    MyListView queqinList;
    TextView queqinCountView;
    TextView queqinEmptyView;
    MyListView stuList;
    TextView stuCountView;
    TextView stuEmptyView;
    /**
     * Filled by bindDetail and handed to the adapter it builds; bindDetail appends without
     * clearing, so a second call adds the same entries again.
     */
    public ArrayList<AttenDetailList.DataBean.QueqinBean> queqinItems = new ArrayList<>();
    public ArrayList<AttenDetailList.DataBean.StuListBean> stuItems = new ArrayList<>();
    private AttendQueqinAdapter queqinAdapter;
    private AttendStuAdapter stuAdapter;
    private GetAttenList.DataBean selectedBean;

    @Override
    protected void initView() {
        ImageView iv_back = findClickView(R.id.iv_back);
        TextView tv_title = findView(R.id.tv_normal);
        tv_title.setText("考勤详情");
        queqinList = findView(R.id.list_1);
        stuList = findView(R.id.list_2);
        queqinEmptyView = findView(R.id.tv_list1_no_data);
        stuEmptyView = findView(R.id.tv_list2_no_data);
        queqinCountView = findView(R.id.tv_queqing_num);
        stuCountView = findView(R.id.tv_stu_num);
    }

    @Override
    public void onHDClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homet_attend_detail;
    }

    @Override
    protected void initData() {
        // Precondition: the launching Intent carries a GetAttenList.DataBean under "dataBean",
        // since getPici is called on it right away; its pici selects which record's detail is
        // fetched.
        selectedBean = (GetAttenList.DataBean) getIntent().getSerializableExtra("dataBean");
        IntrestBuyNet.detail_atten(userInfo.getToken(), userInfo.getClassid(), null, selectedBean.getPici(), new AttendDetailCallback(this));
    }

    void bindDetail(AttenDetailList dataBean) {
        // A null or empty queqin list takes the else branch. Example: 3 entries are copied one by
        // one into queqinItems, and a new AttendQueqinAdapter over that list is set on the
        // ListView.
        if (dataBean.getData().getQueqin() != null && dataBean.getData().getQueqin().size() > 0) {
            for (int i = 0; i < dataBean.getData().getQueqin().size(); i++) {
                queqinItems.add(dataBean.getData().getQueqin().get(i));
            }
            queqinAdapter = new AttendQueqinAdapter(queqinItems, HometAttendDetailActivity.this);
            queqinList.setAdapter(queqinAdapter);
        } else {
            queqinList.setVisibility(View.GONE);
            queqinEmptyView.setVisibility(View.VISIBLE);
        }

        // Same rule for the student list, checked separately, so one section can show rows while
        // the other shows its empty text.
        if (dataBean.getData().getStu_list() != null && dataBean.getData().getStu_list().size() > 0) {
            for (int i = 0; i < dataBean.getData().getStu_list().size(); i++) {
                stuItems.add(dataBean.getData().getStu_list().get(i));
            }
            stuAdapter = new AttendStuAdapter(stuItems, HometAttendDetailActivity.this);
            stuList.setAdapter(stuAdapter);
        } else {
            stuList.setVisibility(View.GONE);
            stuEmptyView.setVisibility(View.VISIBLE);
        }
    }
}
