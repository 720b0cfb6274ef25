/*
 * Screen that shows one notice or post in detail. It takes the list item from the intent and
 * requests its full record. DetailNoticeCallback then fills the avatar, nickname, time, content
 * and image grid through this class's package-private fields.
 */
package com.evbedor.XueZhiBao.ui.Dynamic;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.ImageAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.base.BaseActivity;
import com.evbedor.XueZhiBao.bean.GetListNotice;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;
import com.evbedor.XueZhiBao.utils.MyGridView;

import java.util.ArrayList;

public class DynamicDetailsActivity extends BaseActivity implements AdapterView.OnItemClickListener{
    SimpleDraweeView avatar;
    TextView nickname;
    TextView time;
    TextView content;
    MyGridView imageGrid;

    private TextView titleText;
    ImageAdapter imageAdapter;
    /**
     * Image URLs gathered by DetailNoticeCallback; the ImageAdapter that callback builds is given
     * this same list.
     */
    ArrayList<String> imageUrls = new ArrayList<>();
    private GetListNotice.DataBean dataBean;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_details;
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
        // The intent must carry a dataBean extra, because its id is read below without a null
        // check.
        dataBean = (GetListNotice.DataBean) getIntent().getSerializableExtra("dataBean");
        // titleText is assigned in initView, so this relies on initView having run first; type 1
        // picks the first title, while any other value, including the default 0 for a missing
        // extra, picks the second.
        if (getIntent().getIntExtra("type",0) == 1) titleText.setText("通知详情"); else titleText.setText("动态详情");
        showLoading();
        IntrestBuyNet.detail_notice(userInfo.getToken(), dataBean.getId(),new DetailNoticeCallback(DynamicDetailsActivity.this));
    }

    @Override
    protected void initView() {
        ImageView backButton = findClickView(R.id.iv_back);
        titleText = findView(R.id.tv_normal);
        avatar = findView(R.id.circle_commercial_shop_touxiang);
        nickname = findView(R.id.tv_name);
        time = findView(R.id.tv_time);
        content = findView(R.id.tv_content);
        imageGrid = findView(R.id.img_gridview);
        imageGrid.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
