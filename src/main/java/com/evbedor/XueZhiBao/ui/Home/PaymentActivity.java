/*
 * Payment screen for one fee item. It loads the item's details and opens a bottom dialog for
 * choosing a pay method. Payment runs through AlipayRunnable on a worker thread. Returned result
 * codes either lead to a success or failure page or go back to the caller.
 */
package com.evbedor.XueZhiBao.ui.Home;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.pay.sdk.api.core.PayHelper;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.base.BaseActivity;
import com.evbedor.XueZhiBao.bean.GetListP;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;
import com.evbedor.XueZhiBao.utils.BottomDialog;

public class PaymentActivity extends BaseActivity {
    private static final int REQUEST_PAY = 1;

    RelativeLayout payLayout;

    TextView nameText;
    TextView teacherText;
    TextView endTimeText;
    TextView contentText;
    TextView moneyText;

    private BottomDialog popup;
    private GetListP.DataBean dataBean;
    private Button payButton;
    /**
     * Row position received from the caller under the key "poistion" and sent back under the same
     * key on success.
     */
    private int position;

    Long id;
    /**
     * Amount shown in the dialog and passed on to the success and failure pages.
     */
    String money;
    /**
     * Reset to 1 each time the dialog opens, together with the first pay option being drawn as
     * selected.
     */
    int page = 1;
    private PayHelper payHelper;
    private String orderId = null;
    private String orderInfo = null;
    private String signInfo = null;
    private String payResultInfo = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Dispatch is on resultCode. 101 closes the dialog, hides the pay button and returns the
        // position to the caller with result 100. 201 and 202 open the success or failure page
        // with the amount. Other codes, such as 102 from PaymentFalseActivity's back buttons, do
        // nothing here.
        switch (resultCode) {
            case 101:
                // popup is only assigned in onHDClick, so this case expects the dialog to have
                // been opened already.
                popup.dismiss();
                payLayout.setVisibility(View.GONE);
                setResult(100, new Intent().putExtra("poistion",position));
                finish();
                break;
            case 201:
                startActivityForResult(new Intent(PaymentActivity.this,PaymentSuccessActivity.class).putExtra("money",money),100);
                break;
            case 202:
                startActivityForResult(new Intent(PaymentActivity.this,PaymentFalseActivity.class).putExtra("money",money),200);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onHDClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.asks_take_sure:
                // payLayout in initView uses this same id, so tapping it opens the dialog, whose
                // content reuses the activity_payment_details layout.
                View contentView = getLayoutInflater().inflate(R.layout.activity_payment_details, null);
                LinearLayout layout1 = contentView.findViewById(R.id.lin_aipay);
                // This local shadows the money field, which is why this.money is used below.
                TextView money = contentView.findViewById(R.id.tv_money);
                ImageView aliimg = contentView.findViewById(R.id.payment_ailipay);
                LinearLayout layout2 = contentView.findViewById(R.id.lin_wxpay);
                ImageView wximg = contentView.findViewById(R.id.payment_weixinpay);
                RelativeLayout payButton = contentView.findViewById(R.id.asks_take_sure);

                popup = new BottomDialog(this, contentView, new int[]{R.id.asks_take_sure, R.id.lin_aipay, R.id.payment_ailipay, R.id.lin_wxpay, R.id.payment_weixinpay, R.id.tv_money});
                popup.showIfNotShowing();

                money.setText(this.money + "元");
                aliimg.setBackgroundResource(R.drawable.btn_circle);
                wximg.setBackgroundResource(R.drawable.btn_circle_false);
                page = 1;
                popup.setOnDialogClickListener(new PaymentClickListener(PaymentActivity.this, aliimg, wximg));
                break;
        }
    }

    @Override
    protected void initData() {
        dataBean = (GetListP.DataBean) getIntent().getSerializableExtra("dataBean");
        position = getIntent().getIntExtra("poistion",0);
        // Details are requested only when a dataBean extra is present.
        if (dataBean != null) IntrestBuyNet.detail(userInfo.getToken(),dataBean.getId(),new PaymentDetailCallback(PaymentActivity.this));
    }

    @Override
    protected void initView() {
        ImageView backButton = findClickView(R.id.iv_back);
        TextView titleText = findView(R.id.tv_normal);
        titleText.setText("在线缴费");

        payLayout = findClickView(R.id.asks_take_sure);
        nameText = findView(R.id.tv_name);
        teacherText = findView(R.id.tv_name_tecaher);
        endTimeText = findView(R.id.tv_end_time);
        contentText = findView(R.id.tv_content);
        moneyText = findView(R.id.tv_money);
    }

    Handler handler = new PayResultHandler(PaymentActivity.this);

    /**
     * Each call starts a new thread that runs AlipayRunnable with the given order string, so the
     * pay call stays off the main thread.
     */
    void startPay(String orderInfo) {
        AlipayRunnable simulatePay = new AlipayRunnable(PaymentActivity.this,orderInfo);
        Thread payThread = new Thread(simulatePay);
        payThread.start();
    }
}
