/*
 * Abstract fluent builder: each setter returns a builder so calls can be chained, and build
 * produces the GenericNaviController from the values set; subclasses decide storage and defaults.
 */
package com.google.android.libraries.navigation.internal.routing4;

public abstract class RouteOptionsBuilder {
   public abstract RouteOptionsBuilder setStartIndex(int startIndex);

   public abstract RouteOptionsBuilder setReverse(boolean reverse);

   public abstract RouteOptionsBuilder setDuration(int duration);

   public abstract RouteOptionsBuilder setDistance(int distance);

   public abstract RouteOptionsBuilder setEndIndex(int endIndex);

   public abstract RouteOptionsBuilder setCount(int count);

   public abstract RouteOptionsBuilder setSpeed(int speed);

   public abstract GenericNaviController build();
}
