/*
 * Holds the class leave-list reply: a code and the entries that LeaveAdapter shows, each with an
 * id, student name, reason, start and end times and status. DataBean is Serializable, so a single
 * entry can travel as an Intent extra.
 */
package com.evbedor.XueZhiBao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of level/get_list_class: the leave requests of the teacher's class. status: 1 approved,
 * 2 rejected, 3 under review.
 */
public class GetLevelClass {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * A boxed Long, so it is null when nothing sets it, unlike status, whose int default is 0.
         */
        private Long id;
        private String student_name;
        private String content;
        private String start_time;
        private String end_time;
        private int status;

        public Long getId() {
            return id;
        }

        public String getStudent_name() {
            return student_name;
        }

        public String getContent() {
            return content;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getStatus() {
            return status;
        }
    }
}
