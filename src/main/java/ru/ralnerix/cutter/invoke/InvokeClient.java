/*
 * A functional interface for an action taking and returning nothing.
 */
package ru.ralnerix.cutter.invoke;

@FunctionalInterface
public interface InvokeClient {
    void run();
}
