package com.evbedor.XueZhiBao.utils;

import android.app.Activity;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * PictureSelector工具类
 *
 */
public class PictureSelectorUtils {
    //打开单选image的选择器
    public static void openSingleImagePicker(Activity activity) {
        // Only activity comes from the caller; every setting in the chain is fixed. All three
        // openers end with e(188).
        com.luck.picture.lib.u.a(activity)
                .a(com.luck.picture.lib.config.b_2.c())
                .j(1)
                .l(true)
                .a(3)
                .c(false)
                .b(true)
                .c(1)
                .c(160, 160)
                .f(false)
                .h(false)
                .e(188);
    }

    public static void openImagePicker(Activity activity, int maxSelect, int minSelect, List<LocalMedia> selectList, boolean compress) {
        // maxSelect, minSelect, compress and selectList come from the caller, with selectList
        // passed to a(selectList). Every other setting is fixed here.
        com.luck.picture.lib.u.a(activity)
                .b(com.luck.picture.lib.config.b_2.c())
                .g(maxSelect)
                .h(1)
                .f(4)
                .j(minSelect)
                .l(true)
                .m(true)
                .d(true)
                .a(3)
                .g(true)
                .i(true)
                .c(compress)
                .b(true)
                .c(1)
                .c(160, 160)
                .f(false)
                .h(false)
                .e(false)
                .a(false)
                .p(false)
                .q(false)
                .j(false)
                .a(selectList)
                .e(188);
    }


    public static void openVideoPicker(Activity activity, List<LocalMedia> selectList) {
        // Only activity and selectList come from the caller; every other setting, including the
        // values after a(selectList), is fixed here.
        com.luck.picture.lib.u.a(activity)
                .b(com.luck.picture.lib.config.b_2.d())
                .f(4)
                .j(1)
                .l(false)
                .m(true)
                .d(true)
                .a(3)
                .g(true)
                .i(true)
                .c(false)
                .b(true)
                .c(1)
                .c(160, 160)
                .f(false)
                .h(false)
                .e(false)
                .a(false)
                .p(false)
                .q(false)
                .j(false)
                .a(selectList)
                .l(0)
                .m(10)
                .i(15)
                .e(188);
    }
}
