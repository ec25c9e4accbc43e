/*
 * Generic function interface taking three typed arguments and returning a result.
 */
package router.functional;

public interface ThreeArgFunction<Param1, Param2, Param3, Result> {
    Result invoke(Param1 arg1, Param2 arg2, Param3 arg3);
}
