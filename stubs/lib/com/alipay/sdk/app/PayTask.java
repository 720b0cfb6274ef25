// Stand-in for Alipay's PayTask (billing, not rebuilt): every payment answers unpaid ("6001", user
// cancelled) unless a test's own call to setNextResultStatus set the next answer. A paid answer
// first does what Alipay's servers do: report the order to the order's notify_url.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

    /** Answers with the keys resultStatus and result. An empty order string fails ("4000"). */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = takeStatus();
        boolean empty = orderInfo == null || orderInfo.trim().isEmpty();
        if (empty) status = "4000";
        if ("9000".equals(status)) notifyPaid(orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? orderInfo : "");
        return result;
    }

    /** POSTs out_trade_no (from biz_content) to notify_url, as the gateway's asynchronous notice. */
    private static void notifyPaid(String orderInfo) {
        try {
            Map<String, String> p = new HashMap<>();
            for (String kv : orderInfo.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) p.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
            Matcher m = Pattern.compile("\"out_trade_no\":\"([^\"]+)\"").matcher(String.valueOf(p.get("biz_content")));
            if (p.get("notify_url") == null || !m.find()) return;
            HttpURLConnection c = (HttpURLConnection) new URL(p.get("notify_url")).openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(("out_trade_no=" + m.group(1)).getBytes("UTF-8"));
            }
            c.getResponseCode();
            c.disconnect();
        } catch (IOException e) {
            // the merchant's server is unreachable: it learns nothing, as with a lost notice
        }
    }
}
