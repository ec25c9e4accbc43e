package global.didi.pay.merchant.processor.model;

/**
 * The kind of merchant request that MerchantRequestHandler.startMerchantRequest starts.
 */
public enum MerchantRequestType {
}
