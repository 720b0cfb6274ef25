/*
 * Hosts the app's four tabs in fl_contents and switches between lazily created fragments by hiding
 * and showing them, so each stays added after its first use. initView collects the tab icons and
 * labels in a fixed order that updateTabColors indexes. initData registers a receiver for
 * push-message broadcasts, requests the user's details and selects the starting home tab from the
 * idclid extra. The JPush alias is set through aliasHandler, and the back key needs two presses
 * within two seconds to leave for the launcher.
 */
package com.evbedor.XueZhiBao.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.base.BaseActivity;
import com.evbedor.XueZhiBao.base.BaseFragment;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;
import com.evbedor.XueZhiBao.utils.NetworkChecker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MainActivity extends BaseActivity {

    private FrameLayout contentLayout;
    private LinearLayout tabLayoutHome, tabLayoutHomeT, tabLayoutMessage, tabLayoutMine;
    private ImageView tabIconHome, tabIconHomeT, tabIconMessage, tabIconMine;
    private TextView tabTextHome, tabTextMessage, tabTextMine, tabTextHome_t;
    /**
     * Both lists are filled in initView in the order home, home_t, message, mine; showFragment and
     * updateTabColors rely on indexes 0 to 3 in that order.
     */
    private List<ImageView> tabIcons;
    private List<TextView> tabTexts;
    /**
     * The fragment now shown in fl_contents. It is null until the first switchFragment, which then
     * adds a fragment without hiding anything.
     */
    private BaseFragment currentFragment = null;
    //Fragment
    private HomeActivity homeFragment ;
    private HometActivity homeTFragment;
    private DynamicActivity messageFragment ;
    private MineActivity mineFragment ;

    private FragmentTransaction fragmentTransaction;
    private MessageReceiver messageReceiver;
    //退出时的时间
    private long lastBackPressTime;

    /**
     * MessageReceiver listens for this action, and the message text is read from the KEY_MESSAGE
     * extra.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.evbedor.XueZhiBao.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    /**
     * These are what-values for aliasHandler messages; setAliasFromId sends MSG_SET_ALIAS with the
     * alias as the message object.
     */
    public static final int MSG_SET_ALIAS = 1001;
    public static final int MSG_SET_TAGS = 1002;

    /*连续点击退出应用*/
    private void exitBy2Click() {
        // The first back press, or one more than 2000 ms after the last warning, only shows a
        // toast and stores the time. A second press within 2000 ms sends the user to the launcher
        // without finishing this activity. For example, presses at 0 ms and 1500 ms leave, while
        // presses at 0 ms and 2500 ms warn twice.
        if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
            Toast.makeText(this, "再按一次退出经典小班", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {

            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
        }
    }

    /**
     * The callbacks and handler are built in field initializers with this activity, and
     * aliasHandler receives the alias messages sent by setAliasFromId.
     */
    final TagAliasCallback aliasCallback = new MainAliasCallback(this);
    final TagAliasCallback tagsCallback = new MainTagCallback(this);

    final android.os.Handler aliasHandler = new MainJPushHandler(this);

    /**
     * 此方法用于向服务器请求该用户的详细信息
     */
    private void loadUserInfo() {
        // Response handling is in MainUserInfoCallback, which receives this activity.
        IntrestBuyNet.my(userInfo.getToken(), new MainUserInfoCallback(this));
    }


    void setAliasFromId() {
        String tagAlias;
        // The alias is the user id as text. An empty or invalid alias is only logged, and nothing
        // is sent.
        tagAlias = userInfo.getId().toString();
        if (TextUtils.isEmpty(tagAlias)) {
            Log.i("alias为空:", tagAlias);
        } else if (!NetworkChecker.isValidAlias(tagAlias)) {
            Log.i("alias格式错误:", tagAlias);
        } else {
            aliasHandler.sendMessage(aliasHandler.obtainMessage(MSG_SET_ALIAS, tagAlias));
        }
    }

    protected void selectTab(int type) {
        //刷新
        if (homeFragment !=null) {
            homeFragment.initData();
        }
        if (homeTFragment != null ) {
            homeTFragment.initData();
        }
        // Type 1 shows the ll_home tab and hides ll_home_t, and type 2 does the reverse; any other
        // value leaves the tab bar and content unchanged.
        switch (type) {
            //学生
            case 1:
                tabLayoutHome.setVisibility(View.VISIBLE);
                tabLayoutHomeT.setVisibility(View.GONE);
                showFragment(R.id.ll_home);
                break;
            //   老师
            case 2:
                tabLayoutHome.setVisibility(View.GONE);
                tabLayoutHomeT.setVisibility(View.VISIBLE);
                showFragment(R.id.ll_home_t);
                break;

        }

    }

    /**
     * Same steps as selectTab. initData calls this with the idclid extra, which defaults to 0 when
     * absent.
     */
    public void setCurrentTab(int type) {
        //刷新
        if (homeFragment != null) {
            homeFragment.initData();
        }
        if (homeTFragment != null) {
            homeTFragment.initData();
        }
        switch (type) {
            //学生
            case 1:
                tabLayoutHome.setVisibility(View.VISIBLE);
                tabLayoutHomeT.setVisibility(View.GONE);
                showFragment(R.id.ll_home);
                break;
            //   老师
            case 2:
                tabLayoutHome.setVisibility(View.GONE);
                tabLayoutHomeT.setVisibility(View.VISIBLE);
                showFragment(R.id.ll_home_t);
                break;

        }

    }

    @Override
    protected void onDestroy() {
        // Exceptions here are swallowed so super.onDestroy always runs, for example when the
        // receiver is not registered.
        try {
            unregisterReceiver(messageReceiver);
            JPushInterface.clearAllNotifications(getApplicationContext());
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // The receiver is registered first and removed in onDestroy.
        registerMessageReceiver();

        //获取个人的详细信息
        loadUserInfo();
       // idclid picks the home tab through setCurrentTab; only 1 or 2 cause a switch.
       int type = getIntent().getIntExtra("idclid",0);
       setCurrentTab(type);
    }

    @Override
    protected void initView() {
        contentLayout = findView(R.id.fl_contents);
        tabLayoutHome = findClickView(R.id.ll_home);
        tabLayoutHomeT = findClickView(R.id.ll_home_t);
        tabLayoutMessage = findClickView(R.id.ll_message);
        tabLayoutMine = findClickView(R.id.ll_mine);
        tabIconHome = findView(R.id.iv_home);
        tabIconHomeT = findView(R.id.iv_home_t);
        tabIconMessage = findView(R.id.iv_message);
        tabIconMine = findView(R.id.iv_mine);
        tabTextHome = findView(R.id.tv_home);
        tabTextHome_t = findView(R.id.tv_home_t);
        tabTextMessage = findView(R.id.tv_message);
        tabTextMine = findView(R.id.tv_mine);
        tabIcons = new ArrayList<>();
        tabTexts = new ArrayList<>();
        tabIcons.add(tabIconHome);
        tabIcons.add(tabIconHomeT);
        tabIcons.add(tabIconMessage);
        tabIcons.add(tabIconMine);
        tabTexts.add(tabTextHome);
        tabTexts.add(tabTextHome_t);
        tabTexts.add(tabTextMessage);
        tabTexts.add(tabTextMine);

    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onHDClick(View v) {
        switch (v.getId()) {
            // All four tab ids go through showFragment, and clicks on other views are ignored.
            case R.id.ll_home:// 首页
            case R.id.ll_home_t:// 首页
            case R.id.ll_message:// 消息
            case R.id.ll_mine:// 我的
                showFragment(v.getId());
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exitBy2Click(); // 调用双击退出函数
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }




    public void registerMessageReceiver() {
        messageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // Priority 1000 only affects ordered broadcasts.
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        registerReceiver(messageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the message extra is passed on.
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                String messge = intent.getStringExtra(KEY_MESSAGE);

                parsePushMessage(messge);

            }
        }
    }


    private void parsePushMessage(String messge) {

        // The raw message is logged under TUISONGINFO and parsed as JSON; a parse error only
        // prints the stack trace.
        Log.i("TUISONGINFO",messge);
        try {
            JSONObject jsonObject = new JSONObject(messge);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void switchFragment(BaseFragment from, BaseFragment to) {
        // A null target is ignored, and currentFragment is kept.
        if (to == null) {
            return;
        }
        fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // A fragment not yet added is added to fl_contents the first time, hiding the previous one
        // if any. Later switches only hide and show, so each fragment keeps its views and state.
        if (!to.isAdded()) {
            if (from == null) {
                // commitAllowingStateLoss avoids an exception when committing after the activity
                // state is saved, at the risk of losing this change on restore.
                fragmentTransaction.add(R.id.fl_contents, to).show(to).commitAllowingStateLoss();
            } else {
                fragmentTransaction.hide(from).add(R.id.fl_contents, to).show(to).commitAllowingStateLoss();
            }

        } else {
            fragmentTransaction.hide(from).show(to).commitAllowingStateLoss();
        }
        currentFragment = to;
    }


    private void showFragment(int id) {
        switch (id) {
            case R.id.ll_home:
                // Each fragment is created once on first use and reused afterwards, and the index
                // passed to updateTabColors matches the list order.
                if (homeFragment == null) {
                    homeFragment = HomeActivity.newInstance();
                }
                switchFragment(currentFragment, homeFragment);
                updateTabColors(0);
                break;
            case R.id.ll_home_t:
                if (homeTFragment == null) {
                    homeTFragment = HometActivity.newInstance();
                }
                switchFragment(currentFragment, homeTFragment);
                updateTabColors(1);
                break;
            case R.id.ll_message:
                if (messageFragment == null) {
                    messageFragment = DynamicActivity.newInstance();
                }
                switchFragment(currentFragment, messageFragment);
                updateTabColors(2);
                break;
            case R.id.ll_mine:
                if (mineFragment == null) {
                    mineFragment = MineActivity.newInstance();
                }
                switchFragment(currentFragment, mineFragment);
                updateTabColors(3);
                break;
        }
    }

    /**
     * The selected tab's icon is disabled and the others enabled; position must match the list
     * order built in initView.
     */
    private void updateTabColors(int position) {
        for (int i = 0; i < tabIcons.size(); i++) {
            if (position == i) {
                tabIcons.get(i).setEnabled(false);
                tabTexts.get(i).setTextColor(getResources().getColor(R.color.title));
            } else {
                tabIcons.get(i).setEnabled(true);
                tabTexts.get(i).setTextColor(getResources().getColor(R.color.gray));
            }
        }
    }
}
