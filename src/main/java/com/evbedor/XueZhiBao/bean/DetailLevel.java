/*
 * Holds one leave request's detail as parsed from the reply: a code and message, then data with
 * the student, the reason, the start and end times as strings, and the numeric status. Only
 * getters exist, so every value comes from the parser.
 */
package com.evbedor.XueZhiBao.bean;

/**
 * Reply of level/detail. status: 1 approved, 2 rejected, 3 under review.
 */
public class DetailLevel {

    private int code;
    private String message;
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

    public static class DataBean {
        private String content;
        private String student_name;
        private String start_time;
        private String end_time;
        /**
         * An int, so a missing status reads as 0, which is none of the three listed codes.
         */
        private int status;

        public String getContent() {
            return content;
        }

        public String getStudent_name() {
            return student_name;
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
