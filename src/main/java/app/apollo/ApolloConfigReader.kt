package app.apollo

import experiment.ExperimentManager

/**
 * Apollo 配置读取的公共基类。
 */
abstract class ApolloConfigReader : WalletConfigProvider {

    /**
     * 从 [apollo] 对应的实验参数中读取 url 和 type。
     *
     * @param apollo Apollo 实验名称
     * @return 实验已开启时返回 [WalletConfigItem]；否则返回 null
     */
    protected fun loadConfig(apollo: String): WalletConfigItem? {
        val result = ExperimentManager.getResult(apollo)
        // A missing result, a disabled experiment, or absent params all lead to null.
        val params = if (result?.isEnabled() == true) result.getConfigParams() else null
        if (params == null) {
            return null
        }
        val url = params.getParam("url", "")
        // The forced non-null assumes getParam with a non-null default never returns null;
        // otherwise this throws.
        val type = params.getParam("type", 0)!!
        return WalletConfigItem(url, type)
    }
}
