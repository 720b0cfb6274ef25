package com.evbedor.XueZhiBao.utils;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 自定义JPush接收器，用于接收推送消息
 *
 */
public class receiver extends JPushMessageReceiver {
}
