/*
 * Holds an immutable error code and message. The constructor passes the code to categorizeError,
 * which fills the private category field; for example, code 500 yields category 3.
 */
package data.model;

/**
 * 错误信息类，按错误码分类
 */
public class ErrorInfo {
    
    /** 错误码 */
    public final int errorCode;
    
    /** 错误信息 */
    public final String errorMessage;
    
    /** 错误分类：100000 为 1，100004 为 2，其他为 3 */
    private int errorCategory;
    
    public ErrorInfo(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        categorizeError(errorCode);
    }
    
    /**
     * 根据错误码确定错误分类
     */
    private void categorizeError(int code) {
        if (code == 100000) {
            errorCategory = 1;
        } else if (code == 100004) {
            errorCategory = 2;
        } else {
            // 其他错误
            errorCategory = 3;
        }
    }
}
