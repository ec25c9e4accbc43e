package global.didi.pay.merchant.processor.model;

import java.io.Serializable;

/**
 * A merchant's payment request as the merchant SDK hands it in; MerchantRequestChecker.login
 * receives it to resume the request after sign-in.
 */
public class MerchantSDKRequest implements Serializable {
}
