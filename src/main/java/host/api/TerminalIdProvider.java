package host.api;

import org.jetbrains.annotations.NotNull;

/**
 * @description: 接口提供TerminalId
 */
public interface TerminalIdProvider {

    /**
     * 返回TerminalId
     *
     * @return terminalId
     */
    @NotNull
    String getTerminalId();
}
