/*
 * Gson fills these beans from payment/get_list. Each row is one fee item, and setStatus is the
 * only setter. It lets the client change an item's status locally, for example from 0 to 1 once it
 * is paid, without fetching the list again.
 */
package com.evbedor.XueZhiBao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of payment/get_list: the parent's fee items. status: 0 to pay, 1 paid, 3 refunded,
 * other ended.
 */
public class GetListP {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * This class is Serializable, so every field must stay a serializable type; Long, String and
     * int all are.
     */
    public static class DataBean implements Serializable {
        private Long id;
        private String title;
        private String teacher_name;
        /**
         * money stays the server's text, so no rounding happens on the client.
         */
        private String money;
        private String detail;
        private String end_time;
        /**
         * This is an int, so a row without status reads as 0, which means "to pay".
         */
        private int status;
        private String pay_time;

        public Long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getMoney() {
            return money;
        }

        public String getDetail() {
            return detail;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getPay_time() {
            return pay_time;
        }
    }
}
