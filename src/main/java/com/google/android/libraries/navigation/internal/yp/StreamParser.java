/*
 * Turns a t_2 reader into a value; InflatingReader.parse calls it, for example with
 * FlagSet::parse.
 */
package com.google.android.libraries.navigation.internal.yp;

import com.google.android.libraries.navigation.internal.style.t_2;

import java.io.IOException;

public interface StreamParser<T> {
    T parse(t_2 reader) throws IOException;
}
