/*
 * A plain View with no added behaviour; its two constructors allow both XML inflation and creation
 * in code.
 */
package com.evbedor.XueZhiBao.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StatusBarView extends View {
    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context) {
        super(context);
    }
}
