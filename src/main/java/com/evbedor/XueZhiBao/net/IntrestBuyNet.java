/*
 * Turns each server endpoint into one static method. The method builds the Retrofit call on the
 * shared PostRequest, and call() enqueues it. call() parses whatever body comes back, success or
 * error, into the requested bean class with one shared Gson, then posts the bean to the main
 * thread through deliver(). When no bean can be read, failed() makes one from a small JSON object,
 * so the callback still gets an object of the right type with code 500. ULogin is the common exit
 * for an expired session: it wipes the stored login and restarts at the login screen.
 */
package com.evbedor.XueZhiBao.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.evbedor.XueZhiBao.R;
import com.evbedor.XueZhiBao.app.AppContext;
import com.evbedor.XueZhiBao.bean.AddNotice;
import com.evbedor.XueZhiBao.bean.AttenDetailList;
import com.evbedor.XueZhiBao.bean.CallweBean;
import com.evbedor.XueZhiBao.bean.ClassList;
import com.evbedor.XueZhiBao.bean.DataListBean;
import com.evbedor.XueZhiBao.bean.Detail;
import com.evbedor.XueZhiBao.bean.DetailClass;
import com.evbedor.XueZhiBao.bean.DetailLevel;
import com.evbedor.XueZhiBao.bean.DetailNotice;
import com.evbedor.XueZhiBao.bean.GetAttenList;
import com.evbedor.XueZhiBao.bean.GetLevelClass;
import com.evbedor.XueZhiBao.bean.GetList;
import com.evbedor.XueZhiBao.bean.GetListByteacher;
import com.evbedor.XueZhiBao.bean.GetListLevel;
import com.evbedor.XueZhiBao.bean.GetListNotice;
import com.evbedor.XueZhiBao.bean.GetListP;
import com.evbedor.XueZhiBao.bean.GetUserList;
import com.evbedor.XueZhiBao.bean.ImgUp;
import com.evbedor.XueZhiBao.bean.Info;
import com.evbedor.XueZhiBao.bean.Login;
import com.evbedor.XueZhiBao.bean.PayBean;
import com.evbedor.XueZhiBao.bean.StuList;
import com.evbedor.XueZhiBao.bean.UserMy;
import com.evbedor.XueZhiBao.bean.VerifyBean;
import com.evbedor.XueZhiBao.ui.LoginRegistered.LoginActivity;
import com.evbedor.XueZhiBao.utils.ActivityStack;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Map;

import app.callback.DataCallback;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Static facade over PostRequest: each call parses the reply body into its bean with Gson and
 * hands the bean to the callback on the main thread. A failed request or an unreadable body comes
 * back as a bean with code 500.
 */
public class IntrestBuyNet {

    /**
     * Gson may be used from several threads at once, so one instance serves every reply and every
     * failed() bean.
     */
    private static final Gson GSON = new Gson();
    /**
     * api() creates this on first use, and it is never reset afterwards. A different base_url
     * therefore only takes effect in a new process.
     */
    private static PostRequest api;

    /**
     * This is synchronized so two first requests on different threads cannot each build a
     * PostRequest. The base URL comes from the base_url string resource through the application
     * context.
     */
    private static synchronized PostRequest api() {
        if (api == null) {
            api = NetUtil.createMcApi(AppContext.getInstance().getString(R.string.base_url));
        }
        return api;
    }

    /**
     * Every endpoint method below funnels here. Retrofit calls back with either a response, of any
     * HTTP status, or a failure with no response at all.
     */
    private static <T> void call(Call<ResponseBody> request, final Class<T> type, final DataCallback<T> cb) {
        request.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                T bean = null;
                // This text stays the message when no bean can be read. For example, a 502 with an
                // empty body gives "HTTP 502".
                String error = "HTTP " + response.code();
                try {
                    // The error body is parsed too. A non-2xx reply whose JSON carries its own
                    // code and message therefore reaches the callback as that bean, not as 500.
                    ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
                    // string() reads the whole body and closes it, so it can be read only once. An
                    // empty body makes fromJson return null, and that leads to failed() below.
                    if (body != null) bean = GSON.fromJson(body.string(), type);
                } catch (Exception e) {
                    // Malformed JSON or a read error replaces the HTTP text with the exception's
                    // text, which becomes the bean's message.
                    error = String.valueOf(e);
                }
                // The callback never receives null: a missing bean is always replaced by a
                // code-500 bean.
                deliver(bean != null ? bean : failed(type, error), cb);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // No response at all (no network, a timeout, a cancelled call): the throwable's
                // text becomes the message.
                deliver(failed(type, String.valueOf(t)), cb);
            }
        });
    }

    // Hands the reply to the callback on the main thread, where the callbacks update views.
    private static <T> void deliver(final T bean, final DataCallback<T> cb) {
        // A new Handler is made for each delivery. Posting defers onResult to a later turn of the
        // main loop, even when this code already runs on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                cb.onResult(bean);
            }
        });
    }

    /**
     * Builds {"code":500,"message":text} and lets Gson fill the target bean from it. Every bean
     * ends up with code 500. A bean with no message field, such as GetListP, GetUserList or
     * StuList, keeps only the code.
     */
    private static <T> T failed(Class<T> type, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("code", 500);
        json.addProperty("message", message);
        return GSON.fromJson(json, type);
    }

    /** Session expired (code 999) or auto-login failed: forget the login and open the login screen. */
    public static void ULogin(Context ctx) {
        AppContext app = AppContext.getInstance();
        // A screen already finished by an earlier ULogin, which dropped the login (several requests
        // may expire together); a screen that finished itself first still logs out.
        if (ctx instanceof Activity && ((Activity) ctx).isFinishing() && app.getAppUser().getToken() == null) return;
        // Clears every value saved under userData, not only the login. commit() writes
        // synchronously, so the old values are gone before the screens close.
        app.getSharedPreferences("userData", Context.MODE_PRIVATE).edit().clear().commit();
        app.saveUser(null);
        // This runs before startActivity, so whatever finishAll closes was open before the login
        // screen.
        ActivityStack.getInstance().finishAll();
        // A null ctx falls back to the application context.
        Context from = ctx != null ? ctx : app;
        Intent intent = new Intent(from, LoginActivity.class);
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK. An Activity starts the login screen in its own task.
        if (!(from instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
        // The calling screen is finished too, so going back from the login screen does not return
        // to it.
        if (from instanceof Activity) ((Activity) from).finish();
    }

    public static void login(String mobile, String user_pass, DataCallback<Login> cb) {
        // Each method below only picks the endpoint and the bean class. Parsing, the 500 fallback
        // and delivery on the main thread all come from call().
        call(api().login(mobile, user_pass), Login.class, cb);
    }

    public static void verify(String mobile, int type, DataCallback<VerifyBean> cb) {
        call(api().verify(mobile, type), VerifyBean.class, cb);
    }

    public static void register(String mobile, String verify, String user_pass, String confirm_pass, DataCallback<VerifyBean> cb) {
        call(api().register(mobile, verify, user_pass, confirm_pass), VerifyBean.class, cb);
    }

    public static void forget(String mobile, String verify, String user_pass, String confirm_pass, DataCallback<VerifyBean> cb) {
        call(api().forget(mobile, verify, user_pass, confirm_pass), VerifyBean.class, cb);
    }

    public static void change_identity(String token, int identity, DataCallback<Login> cb) {
        // The reply has the same shape as user/login, so it is parsed as Login.
        call(api().change_identity(token, identity), Login.class, cb);
    }

    public static void check(String token, Long id, int status, DataCallback<DetailClass> cb) {
        // The reply is parsed as DetailClass, the bean of detail_class, not as VerifyBean.
        call(api().check(token, id, status), DetailClass.class, cb);
    }

    public static void class_list(String token, String grade_id, DataCallback<ClassList> cb) {
        call(api().class_list(token, grade_id), ClassList.class, cb);
    }

    public static void get_stu_list(String token, Long class_id, Long item_id, DataCallback<StuList> cb) {
        call(api().get_stu_list(token, class_id, item_id), StuList.class, cb);
    }

    /** attendance/add: marks the students in stu_id (uids joined with ",") present. */
    public static void add(String token, Long class_id, Long item_id, int status, String stu_id, DataCallback<VerifyBean> cb) {
        call(api().add(token, class_id, item_id, status, stu_id), VerifyBean.class, cb);
    }

    public static void detail_atten(String token, Long class_id, Long item_id, String pici, DataCallback<AttenDetailList> cb) {
        // pici is passed to the request unchanged.
        call(api().detail_atten(token, class_id, item_id, pici), AttenDetailList.class, cb);
    }

    public static void get_list_attendance(String token, Long class_id, Long item_id, int page, int imit, DataCallback<GetAttenList> cb) {
        // page and imit go to the server as given. This class keeps no paging state between calls.
        call(api().get_list_attendance(token, class_id, item_id, page, imit), GetAttenList.class, cb);
    }

    public static void my(String token, DataCallback<UserMy> cb) {
        call(api().my(token), UserMy.class, cb);
    }

    public static void change_tel(String token, String mobile, String verify, DataCallback<VerifyBean> cb) {
        call(api().change_tel(token, mobile, verify), VerifyBean.class, cb);
    }

    public static void edit_personal_cente_img(Map<String, RequestBody> params, DataCallback<ImgUp> cb) {
        // The caller builds every multipart part; nothing is added here.
        call(api().edit_personal_cente_img(params), ImgUp.class, cb);
    }

    public static void edit_personal_center_nickname(String token, String user_nickname, DataCallback<DataListBean> cb) {
        // The reply is parsed as DataListBean rather than VerifyBean.
        call(api().edit_personal_center_nickname(token, user_nickname), DataListBean.class, cb);
    }

    public static void edit_student_info(String token, Long id, Long class_id, String student_name, String parent_tel,
            String parent_tel1, DataCallback<VerifyBean> cb) {
        call(api().edit_student_info(token, id, class_id, student_name, parent_tel, parent_tel1), VerifyBean.class, cb);
    }

    public static void add_stuent_info(Info info, DataCallback<VerifyBean> cb) {
        // Sends the whole Info object as the request body.
        call(api().add_stuent_info(info), VerifyBean.class, cb);
    }

    public static void del_student_info(String token, Long id, DataCallback<VerifyBean> cb) {
        call(api().del_student_info(token, id), VerifyBean.class, cb);
    }

    /** student/get_list; the payment overload below differs by its Integer status and its bean. */
    public static void get_list(String token, Long class_id, int page, int imit, DataCallback<GetList> cb) {
        // The two get_list overloads differ only by a Long or an Integer second argument. A
        // literal null there is ambiguous and will not compile; cast it to pick one.
        call(api().get_list(token, class_id, page, imit), GetList.class, cb);
    }

    public static void get_list_level(String token, int page, int imit, DataCallback<GetListLevel> cb) {
        call(api().get_list_level(token, page, imit), GetListLevel.class, cb);
    }

    public static void detail_level(String token, Long id, DataCallback<DetailLevel> cb) {
        call(api().detail_level(token, id), DetailLevel.class, cb);
    }

    public static void get_list_notice(String token, Long class_id, String type, String istoday, int page, int imit,
            DataCallback<GetListNotice> cb) {
        call(api().get_list_notice(token, class_id, type, istoday, page, imit), GetListNotice.class, cb);
    }

    public static void detail_notice(String token, Long id, DataCallback<DetailNotice> cb) {
        call(api().detail_notice(token, id), DetailNotice.class, cb);
    }

    public static void add_notice(Map<String, RequestBody> params, DataCallback<AddNotice> cb) {
        call(api().add_notice(params), AddNotice.class, cb);
    }

    public static void get_list_class(String token, String status, int page, int imit, DataCallback<GetLevelClass> cb) {
        call(api().get_list_class(token, status, page, imit), GetLevelClass.class, cb);
    }

    public static void get_list_class2(String token, String status, DataCallback<GetLevelClass> cb) {
        // Unlike get_list_class, this sends no page or imit.
        call(api().get_list_class2(token, status), GetLevelClass.class, cb);
    }

    public static void detail_class(String token, Long id, DataCallback<DetailClass> cb) {
        call(api().detail_class(token, id), DetailClass.class, cb);
    }

    public static void contact_us(String token, DataCallback<CallweBean> cb) {
        call(api().contact_us(token), CallweBean.class, cb);
    }

    public static void apply(String token, String content, String start_time, String end_time, DataCallback<VerifyBean> cb) {
        call(api().apply(token, content, start_time, end_time), VerifyBean.class, cb);
    }

    /** payment/get_list; status null = all items, 1 = paid records. */
    public static void get_list(String token, Integer status, int page, int imit, DataCallback<GetListP> cb) {
        // A null status is handed to the request as null.
        call(api().get_list(token, status, page, imit), GetListP.class, cb);
    }

    public static void detail(String token, Long id, DataCallback<Detail> cb) {
        call(api().detail(token, id), Detail.class, cb);
    }

    public static void get_list_byteacher(String token, Long class_id, int page, int imit, DataCallback<GetListByteacher> cb) {
        call(api().get_list_byteacher(token, class_id, page, imit), GetListByteacher.class, cb);
    }

    public static void get_userlist(String token, String item_id, int status, int page, int imit, DataCallback<GetUserList> cb) {
        // item_id is text here, while the other calls take ids as Long.
        call(api().get_userlist(token, item_id, status, page, imit), GetUserList.class, cb);
    }

    /** payment/add: a new fee item; end_time in seconds. */
    public static void add(String token, String class_id, String title, String detail, BigDecimal money, String end_time,
            DataCallback<VerifyBean> cb) {
        // money travels as a BigDecimal, so the decimal amount stays exact. end_time is text, for
        // example DateTimeUtils.millisToSeconds turns 86400000 ms into "86400".
        call(api().add(token, class_id, title, detail, money, end_time), VerifyBean.class, cb);
    }

    public static void payfeiyong(String token, Long id, int type, DataCallback<PayBean> cb) {
        // type picks the payment channel, and which data fields come back depends on it, as
        // PayBean describes.
        call(api().payfeiyong(token, id, type), PayBean.class, cb);
    }
}
