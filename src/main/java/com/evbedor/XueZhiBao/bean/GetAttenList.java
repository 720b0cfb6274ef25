package com.evbedor.XueZhiBao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of attendance/get_list: one row per roll call (pici = the batch key that
 * attendance/detail takes).
 */
public class GetAttenList {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String pici;
        private String class_name;
        private String p_item_title;

        public String getPici() {
            return pici;
        }

        public String getClass_name() {
            return class_name;
        }

        public String getP_item_title() {
            return p_item_title;
        }
    }
}
