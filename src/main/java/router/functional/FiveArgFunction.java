/*
 * Generic function interface taking five typed arguments and returning a result.
 */
package router.functional;

public interface FiveArgFunction<Param1, Param2, Param3, Param4, Param5, Result> {
    Result invoke(Param1 arg1, Param2 arg2, Param3 arg3, Param4 arg4, Param5 arg5);
}
