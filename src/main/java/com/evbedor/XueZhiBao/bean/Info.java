/*
 * Callers fill this request body through setters only. It has no getters because Gson reads the
 * fields directly. The field names are the JSON keys, so renaming one changes what the server
 * receives.
 */
package com.evbedor.XueZhiBao.bean;

import java.util.List;

/**
 * JSON body of student/add_stuent_info (Gson): {"token","class_id","infoBeans":[{student_name,
 * parent_tel, parent_tel1}]}.
 */
public class Info {

    private String token;
    private Long class_id;
    private List<InfoBean> infoBeans;

    public void setToken(String token) {
        this.token = token;
    }

    public void setClass_id(Long class_id) {
        this.class_id = class_id;
    }

    public void setInfoBeans(List<InfoBean> infoBeans) {
        this.infoBeans = infoBeans;
    }

    public static class InfoBean {
        private String student_name;
        private String parent_tel;
        /**
         * This is a second parent phone number, sent next to parent_tel in each row.
         */
        private String parent_tel1;

        public void setStudent_name(String student_name) {
            this.student_name = student_name;
        }

        public void setParent_tel(String parent_tel) {
            this.parent_tel = parent_tel;
        }

        public void setParent_tel1(String parent_tel1) {
            this.parent_tel1 = parent_tel1;
        }
    }
}
