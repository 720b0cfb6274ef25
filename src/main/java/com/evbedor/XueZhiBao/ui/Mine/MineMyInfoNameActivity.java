/*
 * Edits the user's nickname: the field starts with the current nickname and the cursor at its end.
 * Save trims the input, rejects an empty result, and sends it with the user's token. The trimmed
 * name is also passed to NickNameCallback.
 */
package com.evbedor.XueZhiBao.ui.Mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.base.BaseActivity;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

public class MineMyInfoNameActivity extends BaseActivity {
    private EditText nameEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_my_info_name;
    }

    @Override
    protected void initData() {
        nameEdit.setText(user.getUser_nickname());
        // Moves the cursor to the end of the prefilled text; for a five-character nickname the
        // selection index is 5.
        nameEdit.setSelection(nameEdit.getText().length());
    }

    @Override
    protected void initView() {
        ImageView backView = findClickView(R.id.iv_back);
        TextView titleText = findView(R.id.tv_normal);
        TextView saveText = findClickView(R.id.tv_normal_right);
        nameEdit = findView(R.id.et_name);

        titleText.setText("修改昵称");
        saveText.setText("保存");
    }

    @Override
    public void onHDClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_normal_right:
                // Trimming makes input of only spaces empty, so it is rejected below rather than
                // sent.
                String nickname = nameEdit.getText().toString().trim();
                if (TextUtils.isEmpty(nickname)) {
                    showToast("请输入昵称");
                    return;
                }

                IntrestBuyNet.edit_personal_center_nickname(user.getToken(), nickname, new NickNameCallback(this, nickname));
                break;
        }
    }
}
