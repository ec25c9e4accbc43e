/*
 * Callback that receives a non-null File and answers with a boolean.
 */
package app.io;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public interface FileWriteCheck {

    boolean write(@NotNull File file);

}
