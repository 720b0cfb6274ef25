/*
 * Holds a reply whose data is a list of records, each with an id, student_name, two parent_tel
 * fields, address, other, class_id, grade_name, class_name and create_time.
 */
package com.evbedor.XueZhiBao.bean;

import java.io.Serializable;
import java.util.List;

public class GetList {

    private int code;
    private String message;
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

    /**
     * Implements Serializable with no serialVersionUID, so Java derives one from the class shape;
     * adding or removing a field changes it, and older serialized copies then fail to load with
     * InvalidClassException. Each field is a Long or a String, both of which are Serializable.
     */
    public static class DataBean implements Serializable {
        private Long id;
        private String student_name;
        private String parent_tel;
        /**
         * A key of its own, filled independently of parent_tel; either may be null while the other
         * is set.
         */
        private String parent_tel1;
        private String address;
        private String other;
        /**
         * Long here but int in Ceshi's slot classes, so a value above 2147483647 fits here and not
         * there.
         */
        private Long class_id;
        private String grade_name;
        private String class_name;
        /**
         * Boxed Long, unlike the String times in Detail and DetailClass; it is null when absent,
         * so unbox it only after a null test.
         */
        private Long create_time;

        public Long getId() {
            return id;
        }

        public String getStudent_name() {
            return student_name;
        }

        public String getParent_tel() {
            return parent_tel;
        }

        public String getParent_tel1() {
            return parent_tel1;
        }

        public String getAddress() {
            return address;
        }

        public String getOther() {
            return other;
        }

        public Long getClass_id() {
            return class_id;
        }

        public String getGrade_name() {
            return grade_name;
        }

        public String getClass_name() {
            return class_name;
        }

        public Long getCreate_time() {
            return create_time;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setStudent_name(String student_name) {
            this.student_name = student_name;
        }

        public void setParent_tel(String parent_tel) {
            this.parent_tel = parent_tel;
        }

        public void setParent_tel1(String parent_tel1) {
            this.parent_tel1 = parent_tel1;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public void setClass_id(Long class_id) {
            this.class_id = class_id;
        }

        public void setGrade_name(String grade_name) {
            this.grade_name = grade_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public void setCreate_time(Long create_time) {
            this.create_time = create_time;
        }
    }
}
