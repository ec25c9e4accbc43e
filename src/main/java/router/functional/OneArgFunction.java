/*
 * Generic function interface taking one typed argument and returning a result.
 */
package router.functional;

public interface OneArgFunction<Param1, Result> {
    Result invoke(Param1 arg1);
}
