/*
 * Shows leave requests in two tabs, paged by a ViewPager whose tabs TabLayout.setupWithViewPager
 * binds. Each tab is a fragment, one from HometLeaveDActivity.newInstance and one from
 * HometLeaveYActivity.newInstance. initView fills the parallel titles and fragments arrays before
 * building the adapter, which reads both by index. initData does nothing.
 */
package com.evbedor.XueZhiBao.ui.Homet;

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

public class HometLeaveActivity extends BaseActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Parallel to titles, index for index; getCount returns this array's length, so there are
     * exactly two pages.
     */
    private Fragment[] fragments = new Fragment[2];
    private String[] titles = new String[2];
    LeavePagerAdapter pagerAdapter;

    @Override
    protected void initView() {
        ImageView iv_back = findClickView(R.id.iv_back);
        TextView tv_title = findView(R.id.tv_normal);
        tv_title.setText("请假列表");

        viewPager = findViewById(R.id.page);
        tabLayout = findViewById(R.id.tab_layout);
        titles[0] = "待审批";
        titles[1] = "已审批";
        fragments[0] = HometLeaveDActivity.newInstance();
        fragments[1] = HometLeaveYActivity.newInstance();
        // Both arrays must be filled before this adapter is set, since it returns
        // fragments[position] directly; setupWithViewPager then takes each tab label from
        // getPageTitle.
        pagerAdapter = new LeavePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setupWithViewPager(viewPager);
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
        return R.layout.activity_homet_leave;
    }

    @Override
    protected void initData() {
    }

    /**
     * Inner class reading the outer arrays, so page and tab order follow array order.
     */
    class LeavePagerAdapter extends FragmentPagerAdapter {

        public LeavePagerAdapter(FragmentManager fm) {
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
