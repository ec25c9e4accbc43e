/*
 * Function interface taking no arguments and returning a result.
 */
package router.functional;

public interface ZeroArgFunction<Result> {
    Result call();
}
