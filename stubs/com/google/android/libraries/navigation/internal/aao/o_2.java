// Stand-in for the navigation SDK's bundled logging (aao.o_2, not published): the place in the
// source that a log call names.
package com.google.android.libraries.navigation.internal.aao;

public final class o_2 {
    private final String className;
    private final String method;
    private final int line;
    private final String file;

    private o_2(String className, String method, int line, String file) {
        this.className = className;
        this.method = method;
        this.line = line;
        this.file = file;
    }

    public static o_2 a(String className, String method, int line, String file) {
        return new o_2(className, method, line, file);
    }

    @Override
    public String toString() {
        return className.replace('/', '.') + "." + method + "(" + file + ":" + line + ")";
    }
}
