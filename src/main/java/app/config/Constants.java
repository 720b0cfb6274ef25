package app.config;

/**
 * Values shared by the reply handlers.
 */
public class Constants {
    /** Text shown when the server answers code 500. */
    public static final String SERVER_ERROR = "服务器异常，请稍后重试";
    /** Reply code for a missing or expired token: the user has to log in again. */
    public static final int LOGIN_EXPIRED_CODE = 999;
}
