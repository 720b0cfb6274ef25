/*
 * Two-tab leave screen: a ViewPager backed by AsksPagerAdapter shows the new-request form fragment
 * and the request-history fragment. A TabLayout linked to the pager supplies the tab titles.
 */
package com.evbedor.XueZhiBao.ui.Home;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.base.BaseActivity;

public class AsksActivity extends BaseActivity {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    AsksPagerAdapter pagerAdapter;
    /**
     * Filled once in initData and handed out by the adapter, so each tab keeps the same fragment
     * instance.
     */
    private Fragment [] fragments = new Fragment[2];
    /**
     * Sized 5, but only indexes 0 and 1 are filled; the adapter's count comes from fragments, so
     * no other index is read.
     */
    private String [] titles = new String[5];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_asks;
    }

    @Override
    protected void initData() {
        viewPager = findViewById(R.id.page);
        tabLayout = findViewById(R.id.tab_layout);
        titles[0] = "我要请假";
        titles[1] = "请假记录";
        fragments[0] = AsksTakeLvActivity.newInstance();
        fragments[1] = AsksLvActivity.newInstance();
        pagerAdapter = new AsksPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the pager's adapter, so the adapter must be set
        // before this call.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initView() {
        ImageView backButton = findClickView(R.id.iv_back);
        TextView titleText = findView(R.id.tv_normal);
        titleText.setText("在线请假");
    }

    @Override
    public void onHDClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Serves the prebuilt fragments and titles by position; getCount gives 2 from
     * fragments.length.
     */
    class AsksPagerAdapter extends FragmentPagerAdapter {
        public AsksPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }


}
