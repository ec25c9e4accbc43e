/*
 * Holds one immutable retry limit; new RetryPolicy() uses the private default, which gives
 * maxRetries 2.
 */
package data.model;

/**
 * 重试策略配置
 */
public class RetryPolicy {
    /** 最大重试次数 */
    public final int maxRetries;
    
    /** 默认构造函数，使用默认重试次数 */
    public RetryPolicy() {
        this(MAX_RETRIES);
    }
    
    /**
     * @param maxRetries 最大重试次数
     */
    public RetryPolicy(int maxRetries) {
        this.maxRetries = maxRetries;
    }
    
    /** 默认最大重试次数 */
    private static final int MAX_RETRIES = 2;
}
