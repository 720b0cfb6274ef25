/*
 * Leave-request form fragment. The user enters a reason and picks start and end times through
 * HometNewPayDataTimeActivity. All three are then submitted with apply, whose response goes to
 * AsksTakeCallback.
 */
package com.evbedor.XueZhiBao.ui.Home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.base.BaseFragment;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;
import com.evbedor.XueZhiBao.ui.Homet.HometNewPayDataTimeActivity;

public class AsksTakeLvActivity extends BaseFragment  {
    private RelativeLayout sureLayout;
    private RelativeLayout startTimeLayout;
    private RelativeLayout stopTimeLayout;
    EditText reasonEdit;

    /**
     * Both stay empty until a picker returns, so the checks in onClick refuse a submit before both
     * times are chosen.
     */
    String startTime = "",stopTime = "";
    TextView startTimeText;
    TextView stopTimeText;
    private String reason = "";

    public static AsksTakeLvActivity newInstance(){
        return new AsksTakeLvActivity();
    }

    @Override
    protected void initData() {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_asks_take_lv;
    }

    @Override
    protected void initView() {
        sureLayout = findClickView(R.id.asks_take_sure);
        startTimeLayout = findClickView(R.id.re_take_start_time);
        stopTimeLayout = findClickView(R.id.re_take_stop_time);
        reasonEdit = findView(R.id.et_set_suugest);
        startTimeText = findView(R.id.tv_start_time);
        stopTimeText = findView(R.id.tv_stop_time);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.re_take_start_time://开始时间
                // The start picker gets type 1 and request code 100; the end picker below gets
                // type 2 and code 200.
                startActivityForResult(new Intent(getActivity(), HometNewPayDataTimeActivity.class).putExtra("type",1),100);
                break;
            case R.id.re_take_stop_time://结束时间
                startActivityForResult(new Intent(getActivity(), HometNewPayDataTimeActivity.class).putExtra("type",2),200);
                break;
            case R.id.asks_take_sure://确认请假
                // Checks run in order: reason, start, end; the first failure shows its toast and
                // returns before super.onClick is reached.
                reason = reasonEdit.getText().toString().trim();
                if (TextUtils.isEmpty(reason)){
                    showToast("请输入请假内容");
                    return;
                }
                if (TextUtils.isEmpty(startTime)){
                    showToast("请选择开始时间");
                    return;
                }if (TextUtils.isEmpty(stopTime)){
                    showToast("请选择结束时间");
                    return;
                }
                IntrestBuyNet.apply(userInfo.getToken(), reason, startTime, stopTime,new AsksTakeCallback(AsksTakeLvActivity.this));
                break;
        }
        // Reached for every click except one that fails a form check.
        super.onClick(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Dispatch is on resultCode, not requestCode, so the picker must finish with 100 for a
        // start time and 200 for an end time; any other code leaves both values unchanged.
        switch (resultCode){
            case 100:
                // The returned time is kept for submission and also shown in its text view.
                startTime = intent.getStringExtra("time");
                startTimeText.setText(startTime);
                break;
            case 200:
                stopTime = intent.getStringExtra("time");
                stopTimeText.setText(stopTime);
                break;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
