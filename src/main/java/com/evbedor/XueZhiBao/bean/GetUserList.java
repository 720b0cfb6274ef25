/*
 * Gson fills these beans from payment/get_userlist. The rows sit one level down, under data.list.
 */
package com.evbedor.XueZhiBao.bean;

import java.util.List;

/**
 * Reply of payment/get_userlist: data.list holds the students who have (not) paid one item.
 */
public class GetUserList {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This is null when the reply has no list or when the request failed with code 500.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String avatar;
            private String student_name;

            public String getAvatar() {
                return avatar;
            }

            public String getStudent_name() {
                return student_name;
            }
        }
    }
}
