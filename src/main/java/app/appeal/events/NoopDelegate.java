/*
 * Empty class; AppealLauncher.init posts a new instance of it on the bus.
 */
package app.appeal.events;

public class NoopDelegate {}
