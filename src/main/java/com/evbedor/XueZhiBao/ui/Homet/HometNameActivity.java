/*
 * Runs the roll-call screen. On start it shows the loading view and starts two requests, one
 * through get_list_class2 into a NameLevelClassCallback and one through get_stu_list into a
 * NameListCallback, both holding this activity. The confirm button counts the students whose
 * getIstrue() is set. It then opens a yes/no dialog with the present, absent and on-leave counts,
 * taking classList's size as the on-leave figure. The yes button receives a NameClickListener with
 * the present count, and submitRollCall joins the present students' uids and sends them with
 * IntrestBuyNet.add to a NameVerifyCallback.
 */
package com.evbedor.XueZhiBao.ui.Homet;

import android.app.AlertDialog;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.LevelClassAdapter;
import app.adapter.StudentAdapter;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.base.BaseActivity;
import com.evbedor.XueZhiBao.bean.GetLevelClass;
import com.evbedor.XueZhiBao.bean.StuList;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;
import com.evbedor.XueZhiBao.utils.MyListView;
import com.evbedor.XueZhiBao.utils.StatusBarUtil;

import java.util.ArrayList;

/**
 * 老师点名主页面
 */

public class HometNameActivity extends BaseActivity {


    MyListView firstList;
    MyListView secondList;
    TextView firstEmptyText;
    TextView secondEmptyText;
    private RelativeLayout confirmButton;//确认点名

    @Override
    protected int getLayoutId() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.title3), 0);
        return R.layout.activity_homet_name;
    }

    /**
     * Public, and read as it stands when the confirm button is tapped; its size is the on-leave
     * number in the dialog.
     */
    public ArrayList<GetLevelClass.DataBean> classList = new ArrayList<>();
    /**
     * Each student's getIstrue() marks them present; both the dialog count and submitRollCall read
     * this flag.
     */
    public ArrayList<StuList.DataBean.StudentBean> studentList = new ArrayList<>();
    LevelClassAdapter firstAdapter;//班级列表
    StudentAdapter secondAdapter;//学生列表

    @Override
    protected void initData() {
        // One loading view is shown for both requests started right after it.
        showLoading();
        loadClassList();
        loadStudentList();
        setupListeners();
    }

    @Override
    protected void initView() {
        ImageView back = findClickView(R.id.iv_back);
        back.setVisibility(View.VISIBLE);
        ((TextView) findView(R.id.tv_normal)).setText("学生点名");
        firstList = findView(R.id.list_1);
        secondList = findView(R.id.list_2);
        firstEmptyText = findView(R.id.tv_list1_no_data);
        secondEmptyText = findView(R.id.tv_list2_no_data);
        confirmButton = findClickView(R.id.asks_take_sure);
    }


    /**
     * Nothing is left to wire here: findClickView in initView sets the click targets,
     * StudentAdapter the rows (the leave list's rows take no taps), onHDClick the dialog's
     * buttons as it builds it, and the list callbacks end the loading.
     */
    private void setupListeners() {
    }

    /**
     * 提交点名
     */
    final void submitRollCall() {
        // Example: students with uids 7, 9 and 12 where only 7 and 12 are present give "7,12"; the
        // comma is added only once something is already in the string, so no leading comma
        // appears, and with nobody present an empty string is sent.
        String sids = "";
        //拼接已到学生的uid
        for (int i = 0; i < studentList.size(); i++) {
            if (studentList.get(i).getIstrue()) {
                if (!sids.isEmpty()) {
                    sids += ",";
                }
                sids += studentList.get(i).getUid();
            }
        }
        // The same sids string is handed to NameVerifyCallback, so it sees exactly the uids that
        // were sent.
        IntrestBuyNet.add(userInfo.getToken(), userInfo.getClassid(), null, 1, sids, new NameVerifyCallback(this, sids));
    }

    /**
     * 获取班级列表
     */
    private void loadClassList() {
        /**
         * 班级接口
         */
        IntrestBuyNet.get_list_class2(userInfo.getToken(), null, new NameLevelClassCallback(this));
    }

    /**
     * 获取学生列表
     */
    private void loadStudentList() {
        /**
         * 学生列表接口
         */
        IntrestBuyNet.get_stu_list(userInfo.getToken(), userInfo.getClassid(), null, new NameListCallback(this));
    }


    /**
     * Set from builder.show() on each confirm tap; package-private, so classes in this package
     * such as the listeners built with this activity can reach it.
     */
    Dialog dialog;

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onHDClick(View v) {
        switch (v.getId()) {
            case R.id.asks_take_sure://提交点名

                //获取点名弹窗
                AlertDialog.Builder builder = new AlertDialog.Builder(HometNameActivity.this);
                View root = View.inflate(HometNameActivity.this, R.layout.activity__set_finish, null);
                builder.setView(root);

                TextView tv_dilog_des = root.findViewById(R.id.tv_dilog_content);
                final RelativeLayout bt_left = root.findViewById(R.id.bt_left);
                TextView tv_dilog_left = root.findViewById(R.id.tv_dilog_left);
                final RelativeLayout bt_right = root.findViewById(R.id.bt_right);
                TextView tv_dilog_right = root.findViewById(R.id.tv_dilog_right);
                // Counted afresh on each tap from the current flags in studentList.
                int arriveNum = 0;
                for (int i = 0; i < studentList.size(); i++) {
                    if (studentList.get(i).getIstrue()) {
                        arriveNum += 1;
                    }
                }
                Log.w("wang", arriveNum + "    " + studentList.size());
                // Example: 30 students with 27 present and a classList of 2 read as 27 arrived, 3
                // absent, 2 on leave; absent is students minus present, so leave entries are not
                // subtracted from it.
                tv_dilog_des.setText("结束点名\n本班今日到" + arriveNum + "人，未到" + (studentList.size() - arriveNum) + "人，请假" + classList.size() + "人。\n是否结束本次点名？" +
                        "\n(你可以进入考勤记录中查看本次点名记录)");
                tv_dilog_left.setText("否");
                tv_dilog_right.setText("是");
                bt_left.setOnClickListener(new NameDismissListener(this));
                bt_right.setOnClickListener(new NameClickListener(this, arriveNum));
                // builder.show() builds and displays a dialog of its own, so the one returned by
                // create() here is dropped, and dialog keeps the one actually shown.
                builder.create();
                //这里 'dialog'是指在类中function外定义的dialog变量
                dialog = builder.show();


                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
