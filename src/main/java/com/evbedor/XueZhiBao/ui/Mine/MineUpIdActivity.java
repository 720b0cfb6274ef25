/*
 * Offers two choices, each sending IntrestBuyNet.change_identity with the user's token and a type:
 * 1 for tv_mine_up_per and 2 for tv_mine_up_teacher. Any touch that no view consumes finishes the
 * activity.
 */
package com.evbedor.XueZhiBao.ui.Mine;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.base.BaseActivity;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

public class MineUpIdActivity extends BaseActivity {
    private TextView personalButton;
    private TextView teacherButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_up_id;
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        personalButton = findClickView(R.id.tv_mine_up_per);
        teacherButton = findClickView(R.id.tv_mine_up_teacher);
    }

    @Override
    public void onHDClick(View view) {
        switch (view.getId()) {
            case R.id.tv_mine_up_per:
                changeIdentity(1);
                break;
            case R.id.tv_mine_up_teacher:
                changeIdentity(2);
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return super.onTouchEvent(event);
    }

    private void changeIdentity(final int type) {
        // IdentityUpdateCallback gets the same type that was sent, along with this activity.
        IntrestBuyNet.change_identity(user.getToken(), type, new IdentityUpdateCallback(this, type));
    }
}
