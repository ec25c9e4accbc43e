/*
 * Generic function interface taking two typed arguments and returning a result.
 */
package router.functional;

public interface TwoArgFunction<Param1, Param2, Result> {
    Result invoke(Param1 arg1, Param2 arg2);
}
