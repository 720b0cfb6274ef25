package com.evbedor.XueZhiBao.bean;

import java.util.List;

/**
 * Reply of attendance/get_stu_list: data.student is a JSON array. istrue is the client's own
 * "present" mark, not sent by the server.
 */
public class StuList {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<StudentBean> student;

        public List<StudentBean> getStudent() {
            return student;
        }

        public static class StudentBean {
            private Long uid;
            private String student_name;
            private boolean istrue;

            public Long getUid() {
                return uid;
            }

            public String getStudent_name() {
                return student_name;
            }

            public boolean getIstrue() {
                return istrue;
            }

            public void setIstrue(boolean istrue) {
                this.istrue = istrue;
            }
        }
    }
}
