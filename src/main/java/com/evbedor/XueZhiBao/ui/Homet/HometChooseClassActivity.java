/*
 * Shows the user's classes with a confirm button. loadClasses fetches them through
 * IntrestBuyNet.class_list, and ChooseClassCallback receives this activity for the reply. On
 * confirm, the ids of classes whose getIstrue is set are joined into one string. The screen then
 * closes only when the "type" extra is 3. Row taps do nothing here.
 */
package com.evbedor.XueZhiBao.ui.Homet;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.base.BaseActivity;
import com.evbedor.XueZhiBao.bean.ClassList;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;

import app.adapter.ChooseClassAdapter;

import java.util.ArrayList;
import java.util.List;

public class HometChooseClassActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    ListView listView;
    TextView emptyView;
    ChooseClassAdapter adapter;
    /**
     * Cleared in initData before the request, so each load starts empty; confirm reads each bean's
     * getIstrue flag from this list.
     */
    List<ClassList.DataBean> classList = new ArrayList<>();
    /**
     * From the "type" extra, default 0; only 3 makes confirm call finish(), and any other value
     * leaves the screen open after the ids are joined.
     */
    int type;
    private RelativeLayout confirmButton;

    @Override
    protected void initData() {
        classList.clear();
        type = getIntent().getIntExtra("type", 0);
        loadClasses();
    }

    @Override
    protected void initView() {
        ImageView iv_back = findClickView(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);
        TextView tv_title = findView(R.id.tv_normal);
        tv_title.setText("选择班级");

        listView = findView(R.id.list_1);
        listView.setOnItemClickListener(this);
        emptyView = findView(R.id.tv_nodata);
        confirmButton = findClickView(R.id.asks_take_sure);
    }

    @Override
    public void onHDClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.asks_take_sure:
                // Builds a comma list of the class ids whose getIstrue is set. A comma goes
                // between picked ids. Example: ids 5, 7 and 9 with 5 and 7 picked gives "5,7".
                String classId = "";
                for (int i = 0; i < classList.size(); i++) {
                    if (classList.get(i).getIstrue()) {
                        if (!classId.isEmpty()) {
                            classId += ",";
                        }
                        classId += classList.get(i).getClass_id();
                    }
                }
                switch (type) {
                    case 3:
                        finish();
                        break;
                }

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homet_choose_class;
    }

    private void loadClasses() {
        // The null second argument is passed as is; ChooseClassCallback gets this activity so the
        // reply can reach classList and the views.
        IntrestBuyNet.class_list(userInfo.getToken(), null, new ChooseClassCallback(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
