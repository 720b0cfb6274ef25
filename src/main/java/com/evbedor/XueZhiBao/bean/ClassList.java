/*
 * Holds a reply whose data is a list of grade and class entries; each accessor only reads or
 * writes one field.
 */
package com.evbedor.XueZhiBao.bean;

import java.util.List;

public class ClassList {

    private int code;
    private String message;
    /**
     * Null when the key is missing and an empty list when the reply sends [], so code that loops
     * over it needs the null test first.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Boxed Long: a missing grade_id stays null, and unboxing it, as in long g =
         * getGrade_id(), throws NullPointerException.
         */
        private Long grade_id;
        private String grade_name;
        private Long class_id;
        private String class_name;
        /**
         * Boolean, not boolean: an absent key leaves null, so if (getIstrue()) throws, while
         * Boolean.TRUE.equals(getIstrue()) reads null as false.
         */
        private Boolean istrue;

        public Long getGrade_id() {
            return grade_id;
        }

        public String getGrade_name() {
            return grade_name;
        }

        public Long getClass_id() {
            return class_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public Boolean getIstrue() {
            return istrue;
        }

        public void setGrade_id(Long grade_id) {
            this.grade_id = grade_id;
        }

        public void setGrade_name(String grade_name) {
            this.grade_name = grade_name;
        }

        public void setClass_id(Long class_id) {
            this.class_id = class_id;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public void setIstrue(Boolean istrue) {
            this.istrue = istrue;
        }
    }
}
