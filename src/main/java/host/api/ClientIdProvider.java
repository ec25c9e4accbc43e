package host.api;

/**
 * @description: 接口提供ClientId
 */
public interface ClientIdProvider {

    /**
     * 返回ClientId
     *
     * @return clientId
     */
    int getClientId();
}
