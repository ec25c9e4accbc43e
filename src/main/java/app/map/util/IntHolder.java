/*
 * Any code can read or overwrite the static value; nothing synchronizes access.
 */
package app.map.util;

/**
 * @Description 该类中用于存放一个公用的int类型的值。
 */
public class IntHolder
{
    public static int value;
}
