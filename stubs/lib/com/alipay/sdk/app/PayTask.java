// Stand-in for Alipay's PayTask (billing, not rebuilt): every payment answers unpaid ("6001", user
// cancelled) unless a test's own call to setNextResultStatus set the next answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
  private static String nextStatus;

  public PayTask(Activity activity) {
  }

  /** Tests only: the resultStatus of the next payV2 call (e.g. "9000" paid, "8000" pending). */
  public static synchronized void setNextResultStatus(String status) {
    nextStatus = status;
  }

  private static synchronized String takeStatus() {
    String s = nextStatus == null ? "6001" : nextStatus;
    nextStatus = null;
    return s;
  }

  /** Answers with the keys resultStatus, result and memo. An empty order string fails ("4000"). */
  public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
    String status = takeStatus();
    boolean empty = orderInfo == null || orderInfo.trim().isEmpty();
    if (empty) status = "4000";
    Map<String, String> result = new HashMap<>();
    result.put("resultStatus", status);
    result.put("result", "9000".equals(status) ? orderInfo : "");
    result.put("memo", empty ? "order info is empty" : "");
    return result;
  }
}
