/*
 * Edits one record passed in as the Serializable "data" extra. It pre-fills name, two phone fields
 * and address. On submit it requires a name and a first phone, then sends edit_student_info with
 * the record's id and class_id. The address is shown but not sent. The reply goes to
 * InfoItemUpdateCallback together with the submitted values.
 */
package com.evbedor.XueZhiBao.ui.Mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.base.BaseActivity;
import com.evbedor.XueZhiBao.bean.GetList;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

public class MineUpinfoitemActivity extends BaseActivity {
    GetList.DataBean dataBean;
    private EditText nameEdit;
    private EditText phone1Edit;
    private EditText phone2Edit;
    private EditText addressEdit;
    private RelativeLayout submitLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_upinfoitem;
    }

    @Override
    protected void initData() {
        // Uses the edit fields, so they must already be found by initView. With no "data" extra
        // the fields stay empty.
        dataBean = (GetList.DataBean) getIntent().getSerializableExtra("data");
        if (dataBean != null) {
            nameEdit.setText(dataBean.getStudent_name());
            phone1Edit.setText(dataBean.getParent_tel());
            phone2Edit.setText(dataBean.getParent_tel1());
            addressEdit.setText(dataBean.getAddress());
            // Puts the cursor after the pre-filled text.
            nameEdit.setSelection(nameEdit.getText().length());
            phone1Edit.setSelection(phone1Edit.getText().length());
            if (!TextUtils.isEmpty(phone1Edit.getText()))
                phone2Edit.setSelection(phone2Edit.getText().length());
            if (!TextUtils.isEmpty(addressEdit.getText()))
                addressEdit.setSelection(addressEdit.getText().length());
        }
    }

    @Override
    protected void initView() {
        ImageView backView = findClickView(R.id.iv_back);
        TextView title = findView(R.id.tv_normal);
        title.setText("信息修改");
        nameEdit = findView(R.id.et_name);
        phone1Edit = findView(R.id.et_phone1);
        phone2Edit = findView(R.id.et_phone2);
        addressEdit = findView(R.id.et_address);
        submitLayout = findClickView(R.id.asks_take_sure);
    }


    @Override
    public void onHDClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.asks_take_sure:
                // Values are trimmed, so input made only of spaces counts as empty and fails the
                // checks below.
                String name = nameEdit.getText().toString().trim();
                String phone1 = phone1Edit.getText().toString().trim();
                String phone2 = phone2Edit.getText().toString().trim();
                String address = addressEdit.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showToast("家长姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(phone1)) {
                    showToast("家长电话不能为空");
                    return;
                }
                // The second phone may be empty. The same values are passed to the callback as are
                // sent in the request.
                IntrestBuyNet.edit_student_info(user.getToken(), dataBean.getId(), dataBean.getClass_id(), name, phone1, phone2, new InfoItemUpdateCallback(this, name, phone1, phone2));
                break;
        }
    }
}
