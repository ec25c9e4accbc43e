/*
 * Function interface taking any number of arguments as a non-null array.
 */
package router.functional;

import androidx.annotation.NonNull;

public interface VarArgFunction<Result> {
    Result call(@NonNull Object... args);
}
