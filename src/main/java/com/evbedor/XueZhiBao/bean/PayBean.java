/*
 * Gson fills these beans from the payment order reply. Only the fields of the chosen channel are
 * present. The others stay null, so an Alipay reply has sign and null WeChat fields.
 */
package com.evbedor.XueZhiBao.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of pay/payfeiyong. sign is the whole Alipay order string (type 1); for WeChat (type 2)
 * the data also carries the fields of a WeChat pay request.
 */
public class PayBean {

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

    /**
     * This class is Serializable, so any field added here must be serializable too.
     */
    public static class DataBean implements Serializable {
        private String sign;
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * timestamp stays text, exactly as the server sent it.
         */
        private String timestamp;
        /**
         * "package" is a Java keyword and cannot be a field name. The annotation maps that JSON
         * key onto packageValue.
         */
        @SerializedName("package")
        private String packageValue;

        public String getSign() {
            return sign;
        }

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageValue() {
            return packageValue;
        }
    }
}
