/*
 * Empty class with no fields or methods, usable only as a type.
 */
package app.appeal.events;

public class Marker {}
