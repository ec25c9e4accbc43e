// Stand-in for the navigation engine's inertia engine settings (the engine is not rebuilt): how far
// from the route a fix may lie and still be matched onto it.
package ij;

public class InertiaConfig {
    public int offRouteMeters = 50;
}
