/*
 * Screen for posting a dynamic with text and up to nine picked images, sent through
 * IntrestBuyNet.add_notice with type "1". initView puts one empty LocalMedia into displayMedia as
 * the add cell. initData shows that list in a three-column MediaGridAdapter, whose actions go to
 * PhotoGridListener. A result with request code 188 from the picker replaces selectedMedia and
 * rebuilds the grid. The submit button checks the text and builds a multipart map of text fields
 * and image parts, and AddNoticeCallback handles the reply.
 */
package com.evbedor.XueZhiBao.ui.Homet;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.MediaGridAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.base.BaseActivity;
import com.evbedor.XueZhiBao.net.IntrestBuyNet;
import com.evbedor.XueZhiBao.utils.BottomDialog;
import com.evbedor.XueZhiBao.utils.FullyGridLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HometServerPageActivity extends BaseActivity {

    public MediaGridAdapter imageAdapter;
    private RecyclerView recyclerView;
    /**
     * The grid's items: the chosen images, then one empty LocalMedia acting as the add cell while
     * fewer than nine are chosen.
     */
    public List<LocalMedia> displayMedia = new ArrayList<>();
    /**
     * The images that are uploaded; it is empty until the first picker result, so a post can go
     * out with text alone.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    private RelativeLayout submitLayout;
    private EditText contentEdit;
    private String content;
    /**
     * No code here assigns it, yet onActivityResult dismisses it, so it must be set before the
     * picker returns.
     */
    BottomDialog dialog;

    @Override
    protected void initData() {
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(context, 3,
                GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        imageAdapter = new MediaGridAdapter();
        // Passes the display width in pixels to the adapter's item sizing.
        imageAdapter.setItemSize(getWindowManager().getDefaultDisplay().getWidth(), 0);
        recyclerView.setAdapter(imageAdapter);
        // The list already holds the add cell from initView, so the grid starts with a single add
        // cell.
        imageAdapter.setItems(displayMedia);
        imageAdapter.setActionListener(new PhotoGridListener(this));
    }

    @Override
    protected void initView() {

        ImageView iv_back = findClickView(R.id.iv_back);
        TextView tvNormal = findView(R.id.tv_normal);
        tvNormal.setText("发布动态");

        submitLayout = findClickView(R.id.asks_take_sure);
        contentEdit = findView(R.id.et_set_suugest);
        recyclerView = findViewById(R.id.rv_choose_img);
        // initView has to run before initData, because initData hands this list to the adapter.
        displayMedia.add(new LocalMedia());
    }

    //重写onActivityResult()
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 188：图片选择器的请求码
        if (data != null && resultCode == RESULT_OK && requestCode == 188) {
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            // displayMedia is replaced, not edited, and setItems passes the new list to the
            // adapter. For example, 3 chosen images give 4 cells; 9 give 9 cells and no add cell.
            displayMedia = new ArrayList<>();
            displayMedia.addAll(selectedMedia);
            if (displayMedia.size() < 9) {
                displayMedia.add(new LocalMedia());
            }
            imageAdapter.setItems(displayMedia);
            dialog.dismiss();
        }
    }

    @Override
    public void onHDClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.asks_take_sure:
                // The text is trimmed first, so text made only of spaces shows the toast and
                // nothing is sent.
                content = contentEdit.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入动态内容");
                    return;
                }
                submitNotice();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homet_server_page;
    }

    private void submitNotice() {
        List<File> files = new ArrayList<>();
        for (int i = 0; i < selectedMedia.size(); i++) {
            // The compressed copy of each chosen image is uploaded, not the original file.
            files.add(new File(selectedMedia.get(i).getCompressPath()));
        }
        List<RequestBody> parts = new ArrayList<>(files.size());
        for (File file : files) {
            parts.add(RequestBody.create(MediaType.parse("image/png"), file));
        }

        Map<String, RequestBody> maps = new HashMap<>();
        maps.put("token", RequestBody.create(null, userInfo.getToken()));
        // Every field is a plain text body, so the numeric class id is turned into text by
        // concatenation.
        maps.put("class_id", RequestBody.create(null, userInfo.getClassid()+""));
        maps.put("content", RequestBody.create(null, content));
        maps.put("video", RequestBody.create(null, ""));
        // "1" marks this as a dynamic; the notice screen sends "3" to the same add_notice call.
        maps.put("type", RequestBody.create(null, "1"));
        maps.put("to_uid", RequestBody.create(null, ""));
        for (int i = 0; i < parts.size(); i++) {
            // The key ends the name quote and adds a filename, so a header written as name="<key>"
            // reads name="img[1]"; filename="icon.png" for the second image.
            maps.put("img[" + i + "]" + "\"; filename=\"icon.png", parts.get(i));
        }

        //添加一个风火轮
        showLoading();
        // The loading indicator is shown before the request, so the callback has to hide it.
        IntrestBuyNet.add_notice(maps, new AddNoticeCallback(this));
    }
}
