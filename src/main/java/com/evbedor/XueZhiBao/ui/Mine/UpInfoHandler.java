package com.evbedor.XueZhiBao.ui.Mine;

import android.os.Handler;
import android.os.Message;

class UpInfoHandler extends Handler {

    final MineUpInfoActivity activity;

    UpInfoHandler(MineUpInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // MSG_REFRESH restarts the list: page 1, cleared data, footer removed, then loadData.
        // setRefreshing(false) is called right after loadData is called.
        if (msg.what == MineUpInfoActivity.MSG_REFRESH) {
            activity.canLoadMore = true;
            activity.listView.removeFooterView(activity.loadMoreView);
            activity.pageNumber = 1;
            activity.dataList.clear();
            activity.loadData();
            activity.refreshLayout.setRefreshing(false);
        }
    }
}
