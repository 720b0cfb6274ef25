package app.pay.sdk.api.core;

/**
 * Only the type of PaymentActivity's unused payHelper field; the payments run through
 * AlipayRunnable (Alipay) and WXPayEntryActivity (WeChat).
 */
public class PayHelper {
}
