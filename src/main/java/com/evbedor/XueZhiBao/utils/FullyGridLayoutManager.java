package com.evbedor.XueZhiBao.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * The grid of the picked images: a plain GridLayoutManager under the name the screens use.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
