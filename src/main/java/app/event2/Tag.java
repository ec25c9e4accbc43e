/*
 * Empty marker interface; it declares no methods or constants.
 */
package app.event2;

public interface Tag {
    /* 空类型标记  */
}
