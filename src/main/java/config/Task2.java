/*
 * Single-method callback taking and returning nothing, so a lambda or method reference can
 * implement it.
 */
package config;

public interface Task2 {
    void run();
}
