/*
 * Empty subclass of the push library's JCommonService, adding no behaviour.
 */
package com.evbedor.XueZhiBao.utils;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
