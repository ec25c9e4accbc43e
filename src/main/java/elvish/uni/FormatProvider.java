/*
 * Provider whose five methods ChannelSetup calls to answer number-formatting queries from Flutter.
 */
package elvish.uni;

/**
 * 数字格式化接口
 */
public interface FormatProvider {
    String parseNumber(String numStr, String defaultStr);

    /**
     * 保留精度
     *
     * @return 需要保留的精度
     */
    long getPrecision(long numberType);

    String getGroupSymbol();

    String getDecimalSymbol();

    String getSymbol();
}
