// Stand-in for the navigation engine's inertia engine state (the engine is not rebuilt).
package ij;

public enum EngineStatus {
    IDLE, RUNNING, STOPPED
}
