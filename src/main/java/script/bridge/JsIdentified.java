/*
 * Interface for JS objects that expose a numeric identity through getIdentify.
 */
package script.bridge;

/**
 * 提供JS对象的唯一标识
 */
public interface JsIdentified {

    long getIdentify();
}
