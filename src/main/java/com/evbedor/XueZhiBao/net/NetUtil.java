/*
 * Builds the Retrofit proxy for the PostRequest endpoints, backed by an OkHttp client that logs
 * each exchange at BASIC level and uses 10-second timeouts.
 */
package com.evbedor.XueZhiBao.net;

import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

public class NetUtil {

  // 创建网络请求接口
  public static PostRequest createMcApi(String url) {
    // Each call makes a new OkHttpClient through httpLog(), so separate proxies share no
    // connection pool. Gson handles JSON bodies such as Info. Retrofit rejects a base URL whose
    // path does not end in a slash.
    return new Retrofit.Builder()
        .baseUrl(url)
        .client(httpLog())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(PostRequest.class);
  }

  // 网络请求日志打印
  public static OkHttpClient httpLog() {
    // 日志显示级别（只打印请求行和响应行，不打印请求体）
    HttpLoggingInterceptor.Level level= HttpLoggingInterceptor.Level.BASIC;
    //新建log拦截器
    HttpLoggingInterceptor loggingInterceptor=new HttpLoggingInterceptor();
    loggingInterceptor.setLevel(level);
    OkHttpClient okHttpClient=new OkHttpClient.Builder()
        .addInterceptor(loggingInterceptor)
        // 三项超时均为10秒
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .build();
    return okHttpClient;
  }
}
