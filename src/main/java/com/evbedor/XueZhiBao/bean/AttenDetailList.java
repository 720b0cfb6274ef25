/*
 * Plain data holder for a response made of a top-level code and message plus a DataBean. The
 * DataBean carries two int counts and two lists of per-student records, queqin and stu_list. Every
 * field is private, with a matching getter and setter and no other logic, so whatever fills the
 * object sets each field on its own. Nothing checks that the counts agree with the list sizes.
 * QueqinBean and StuListBean hold the same seven fields but are separate types.
 */
package com.evbedor.XueZhiBao.bean;

import java.util.List;

public class AttenDetailList {

    /**
     * This stays 0 until setCode runs; the class gives no meaning of its own to any code value.
     */
    private int code;
    private String message;
    /**
     * This is null until setData is called, so a chain such as getData().getQueqin() throws
     * NullPointerException when data was never set.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * This is kept as its own int rather than computed from queqin, so it can differ from
         * queqin.size(); it reads 0 when unset.
         */
        private int queqin_num;
        private int stu_list_num;
        /**
         * Both lists stay null when never set, and setQueqin and setStu_list store the caller's
         * list object itself, so later changes to that list show up through these getters.
         */
        private List<QueqinBean> queqin;
        private List<StuListBean> stu_list;

        public int getQueqin_num() {
            return queqin_num;
        }

        public int getStu_list_num() {
            return stu_list_num;
        }

        public List<QueqinBean> getQueqin() {
            return queqin;
        }

        public List<StuListBean> getStu_list() {
            return stu_list;
        }

        public void setQueqin_num(int queqin_num) {
            this.queqin_num = queqin_num;
        }

        public void setStu_list_num(int stu_list_num) {
            this.stu_list_num = stu_list_num;
        }

        public void setQueqin(List<QueqinBean> queqin) {
            this.queqin = queqin;
        }

        public void setStu_list(List<StuListBean> stu_list) {
            this.stu_list = stu_list;
        }

        /**
         * The Long ids are boxed and may be null, so assigning getClass_id(), getP_item_id() or
         * getUid() to a primitive long throws NullPointerException when the value is missing.
         */
        public static class StuListBean {

            private Long class_id;
            private Long p_item_id;
            private String student_name;
            private String class_name;
            private String p_item_title;
            /**
             * pici is held as a String while the ids are Long, so sorting it as stored compares
             * text, which puts "10" before "9".
             */
            private String pici;
            private Long uid;

            public Long getClass_id() {
                return class_id;
            }

            public Long getP_item_id() {
                return p_item_id;
            }

            public String getStudent_name() {
                return student_name;
            }

            public String getClass_name() {
                return class_name;
            }

            public String getP_item_title() {
                return p_item_title;
            }

            public String getPici() {
                return pici;
            }

            public Long getUid() {
                return uid;
            }

            public void setClass_id(Long class_id) {
                this.class_id = class_id;
            }

            public void setP_item_id(Long p_item_id) {
                this.p_item_id = p_item_id;
            }

            public void setStudent_name(String student_name) {
                this.student_name = student_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }

            public void setP_item_title(String p_item_title) {
                this.p_item_title = p_item_title;
            }

            public void setPici(String pici) {
                this.pici = pici;
            }

            public void setUid(Long uid) {
                this.uid = uid;
            }
        }

        /**
         * This has the same seven fields and accessors as StuListBean but is a distinct type, so a
         * List<StuListBean> cannot be passed to setQueqin, or the other way round. Null Long
         * fields need the same care here when they are unboxed.
         */
        public static class QueqinBean {

            private Long class_id;
            private Long p_item_id;
            private String student_name;
            private String class_name;
            private String p_item_title;
            private String pici;
            private Long uid;

            public Long getClass_id() {
                return class_id;
            }

            public Long getP_item_id() {
                return p_item_id;
            }

            public String getStudent_name() {
                return student_name;
            }

            public String getClass_name() {
                return class_name;
            }

            public String getP_item_title() {
                return p_item_title;
            }

            public String getPici() {
                return pici;
            }

            public Long getUid() {
                return uid;
            }

            public void setClass_id(Long class_id) {
                this.class_id = class_id;
            }

            public void setP_item_id(Long p_item_id) {
                this.p_item_id = p_item_id;
            }

            public void setStudent_name(String student_name) {
                this.student_name = student_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }

            public void setP_item_title(String p_item_title) {
                this.p_item_title = p_item_title;
            }

            public void setPici(String pici) {
                this.pici = pici;
            }

            public void setUid(Long uid) {
                this.uid = uid;
            }
        }
    }
}
