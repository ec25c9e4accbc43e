package com.didi.hummer.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Stand-in for the Hummer engine's marker of a class whose members script can call; the project's invokers are written by hand, so
 * nothing reads it.
 */
@Target(ElementType.TYPE)
public @interface Component {
}
