/*
 * Shows the payment records of one item in two tabs, unpaid and paid. The item comes as the
 * "dataBean" intent extra. Each tab holds a fragment built from the item's id, and the fragments
 * and titles sit in two fixed arrays that the inner pager adapter reads. initData uses viewPager
 * and tabLayout, which initView assigns, so initView must have run first.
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
import com.evbedor.XueZhiBao.bean.GetListByteacher;

public class HometPayinfoDetailActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    PayinfoPagerAdapter pagerAdapter;

    private HometPayinfoDetailYActivity yFragment;
    private HometPayinfoDetailWActivity wFragment;

    /**
     * This is the item whose counts and id drive both tabs; it is null when the extra is absent.
     */
    private GetListByteacher.DataBean dataBean;

    /**
     * The length of these arrays fixes the tab count at 2. Index 0 is the unpaid tab and index 1
     * the paid tab.
     */
    private Fragment[] fragments = new Fragment[2];
    private String[] titles = new String[2];

    @Override
    protected void initData() {
        dataBean = (GetListByteacher.DataBean) getIntent().getSerializableExtra("dataBean");
        // Without the extra, no adapter is set, so the pager and the tabs stay empty.
        if (dataBean != null) {
            // The unpaid count is derived from two fields. For example, stu_num 40 and pay_num 25
            // give "未缴费(15)" and "已缴费(25)".
            titles[0] = "未缴费" + ("(" + (dataBean.getStu_num() - dataBean.getPay_num()) + ")");
            titles[1] = "已缴费" + ("(" + dataBean.getPay_num() + ")");

            // The id is turned into a String by concatenating it with an empty string, because
            // newInstance takes a String argument.
            fragments[0] = HometPayinfoDetailWActivity.newInstance("" + dataBean.getId());
            fragments[1] = HometPayinfoDetailYActivity.newInstance("" + dataBean.getId());

            pagerAdapter = new PayinfoPagerAdapter(getSupportFragmentManager());

            viewPager.setAdapter(pagerAdapter);
            // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter
            // has to be set on the pager first.
            tabLayout.setupWithViewPager(viewPager);

        }
    }

    @Override
    protected void initView() {
        ImageView iv_back = findClickView(R.id.iv_back);
        TextView tvNormal = findView(R.id.tv_normal);
        tvNormal.setText("缴费记录");

        viewPager = findViewById(R.id.page);
        tabLayout  = findViewById(R.id.tab_layout);
    }

    @Override
    public void onHDClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homet_payinfo_detail;
    }

    /**
     * 缴费记录页面适配器
     */
    class PayinfoPagerAdapter extends FragmentPagerAdapter {

        public PayinfoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count comes from the array, so it stays in step with titles as long as both
            // arrays keep length 2.
            return fragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragments built in initData; the adapter creates no fragments of its
            // own.
            return fragments[position];
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
