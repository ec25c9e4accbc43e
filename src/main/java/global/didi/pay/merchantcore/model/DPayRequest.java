package global.didi.pay.merchantcore.model;

import java.io.Serializable;

/**
 * A payment request passed between the merchant request and response handlers.
 */
public class DPayRequest implements Serializable {
}
