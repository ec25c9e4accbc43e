package soltetix.parser;

/**
 * 压单机制的抽象类
 */
public abstract class BaseOrderPusher implements OrderPusher {

}
