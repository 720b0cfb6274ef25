package com.evbedor.XueZhiBao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of payment/get_list_byteacher: the class's fee items with paid and total student counts.
 */
public class GetListByteacher {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private Long id;
        private String title;
        private String end_time;
        private String detail;
        /** Text, shown as is (an int would be taken as a resource id by setText). */
        private String money;
        private int pay_num;
        private int stu_num;

        public Long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getDetail() {
            return detail;
        }

        public String getMoney() {
            return money;
        }

        public int getPay_num() {
            return pay_num;
        }

        public int getStu_num() {
            return stu_num;
        }
    }
}
