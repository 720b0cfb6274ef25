package com.evbedor.XueZhiBao.net;

import com.evbedor.XueZhiBao.bean.Info;

import java.math.BigDecimal;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 网络请求接口
 */

public interface PostRequest {
  //登录
  @FormUrlEncoded @POST("user/login")
  Call<ResponseBody> login(@Field("mobile")String mobile , @Field("user_pass")String user_pass);
  //获取验证码
  @FormUrlEncoded @POST("user/verify")
  Call<ResponseBody> verify(@Field("mobile")String mobile , @Field("type")Integer type);
  //注册
  @FormUrlEncoded @POST("user/register")
  Call<ResponseBody> register(@Field("mobile")String mobile,@Field("verify")String verify,@Field("user_pass")String user_pass,@Field("confirm_pass")String confirm_pass);
  //忘记密码
  @FormUrlEncoded @POST("user/forget")
  Call<ResponseBody> forget(@Field("mobile")String mobile,@Field("verify")String verify,@Field("user_pass")String user_pass,@Field("confirm_pass")String confirm_pass);
  //更改身份
  @FormUrlEncoded @POST("user/change_identity")
  Call<ResponseBody> change_identity(@Field("token")String token,  @Field("identity")int identity);
  //同意或者拒绝意见
  @FormUrlEncoded @POST("level/check")
  Call<ResponseBody> check(@Field("token")String token, @Field("id")Long id, @Field("status")int status);


  //获取班级列表
  @FormUrlEncoded @POST("publicinfo/class_list")
  Call<ResponseBody> class_list(@Field("token")String token, @Field("grade_id")String grade_id);
  //获取学生列表
  @FormUrlEncoded @POST("attendance/get_stu_list")
  Call<ResponseBody> get_stu_list(@Field("token")String token, @Field("class_id")Long class_id, @Field("item_id")Long item_id);
  //打卡
  @FormUrlEncoded @POST("attendance/add")
  Call<ResponseBody> add(@Field("token")String token, @Field("class_id")Long class_id, @Field("item_id")Long item_id,@Field("status")int status,@Field("stu_id")String stu_id);
  //考勤结果列表
  @FormUrlEncoded @POST("attendance/detail")
  Call<ResponseBody> detail_atten(@Field("token")String token, @Field("class_id")Long class_id, @Field("item_id")Long item_id,@Field("pici")String pici);
  //获取考勤记录
  @FormUrlEncoded @POST("attendance/get_list")
  Call<ResponseBody> get_list_attendance(@Field("token")String token, @Field("class_id")Long class_id,@Field("item_id")Long item_id, @Field("page")int page, @Field("imit")int imit);
  //个人中心
  @FormUrlEncoded @POST("user/my")
  Call<ResponseBody> my(@Field("token")String token);
  //更改手机号码
  @FormUrlEncoded @POST("user/change_tel")
  Call<ResponseBody> change_tel(@Field("token")String token,@Field("mobile")String mobile,@Field("verify")String verify);
  //添加个人中心头像
  @Multipart @POST("user/edit_personal_center")
  Call<ResponseBody> edit_personal_cente_img(@PartMap Map<String, RequestBody> params);
  //添加个人中心昵称
  @FormUrlEncoded @POST("user/edit_personal_center")
  Call<ResponseBody> edit_personal_center_nickname(@Field("token")String token, @Field("user_nickname")String user_nickname);
  //编辑孩子信息
  @FormUrlEncoded @POST("student/edit_student_info")
  Call<ResponseBody> edit_student_info(@Field("token")String token, @Field("id")Long id, @Field("class_id")Long class_id,
      @Field("student_name")String student_name, @Field("parent_tel")String parent_tel, @Field("parent_tel1")String parent_tel1);
  //添加孩子信息
  @POST("student/add_stuent_info")
  Call<ResponseBody> add_stuent_info(@Body Info info);
  //删除孩子信息
  @FormUrlEncoded @POST("student/del_student_info")
  Call<ResponseBody> del_student_info(@Field("token")String token, @Field("id")Long id);
  //学生列表
  @FormUrlEncoded @POST("student/get_list")
  Call<ResponseBody> get_list(@Field("token")String token, @Field("class_id")Long class_id, @Field("page")int page, @Field("imit")int imit);

  //用户意见获取列表
  @FormUrlEncoded @POST("level/get_list")
  Call<ResponseBody> get_list_level(@Field("token")String token, @Field("page")int page, @Field("imit")int imit);
  //获取详情
  @FormUrlEncoded @POST("level/detail")
  Call<ResponseBody> detail_level(@Field("token")String token, @Field("id")Long id);
  //获取消息列表
  @FormUrlEncoded @POST("notice/get_list")
  Call<ResponseBody> get_list_notice(@Field("token")String token, @Field("class_id")Long class_id,@Field("type")String type,@Field("istoday")String istoday, @Field("page")int page, @Field("imit")int imit);
  //获取通知详情
  @FormUrlEncoded @POST("notice/detail")
  Call<ResponseBody> detail_notice(@Field("token")String token, @Field("id")Long id);
  //消息添加
  @Multipart @POST("notice/add")
  Call<ResponseBody> add_notice(@PartMap Map<String, RequestBody> params);

  //获取留言列表
  @FormUrlEncoded @POST("level/get_list_class")
  Call<ResponseBody> get_list_class(@Field("token")String token,@Field("status")String status, @Field("page")int page, @Field("imit")int imit);
  //获取列表--查看意见列表
  @FormUrlEncoded @POST("level/get_list_class")
  Call<ResponseBody> get_list_class2(@Field("token")String token,@Field("status")String status);
  //获取留言详情
  @FormUrlEncoded @POST("level/detail_class")
  Call<ResponseBody> detail_class(@Field("token")String token, @Field("id")Long id);

  //联系我们
  @FormUrlEncoded @POST("about/contact_us")
  Call<ResponseBody> contact_us(@Field("token")String token);
  //请假申请
  @FormUrlEncoded @POST("level/apply")
  Call<ResponseBody> apply(@Field("token")String token,@Field("content")String content, @Field("start_time")String start_time, @Field("end_time")String end_time);

  //缴费获取列表
  @FormUrlEncoded @POST("payment/get_list")
  Call<ResponseBody> get_list(@Field("token")String token,@Field("status") Integer status, @Field("page")int page, @Field("imit")int imit);
  //缴费详情
  @FormUrlEncoded @POST("payment/detail")
  Call<ResponseBody> detail(@Field("token")String token, @Field("id")Long id);
  //管理 教师 缴费列表
  @FormUrlEncoded @POST("payment/get_list_byteacher")
  Call<ResponseBody> get_list_byteacher(@Field("token")String token, @Field("class_id")Long class_id, @Field("page")int page, @Field("imit")int imit);
  //管理缴费用户列表
  @FormUrlEncoded @POST("payment/get_userlist")
  Call<ResponseBody> get_userlist(@Field("token")String token, @Field("item_id")String item_id, @Field("status")int status,@Field("page")int page, @Field("imit")int imit);
  //添加缴费
  @FormUrlEncoded @POST("payment/add")
  Call<ResponseBody> add(@Field("token")String token, @Field("class_id")String class_id,  @Field("title")String title,@Field("detail")String detail,@Field("money")BigDecimal money, @Field("end_time")String end_time);

  //缴费接口
  @FormUrlEncoded @POST("pay/payfeiyong")
  Call<ResponseBody> payfeiyong(@Field("token")String token,@Field("id")Long id, @Field("type")int type);
}
