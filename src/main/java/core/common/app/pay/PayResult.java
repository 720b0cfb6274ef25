package core.common.app.pay;

import java.util.Map;

/**
 * The result Map of Alipay's PayTask.payV2, read by key: resultStatus ("9000" paid, "8000" being
 * confirmed, anything else not paid) and result.
 */
public class PayResult {
    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
