/*
 * Generic function interface taking four typed arguments and returning a result.
 */
package router.functional;

public interface FourArgFunction<Param1, Param2, Param3, Param4, Result> {
    Result invoke(Param1 arg1, Param2 arg2, Param3 arg3, Param4 arg4);
}
