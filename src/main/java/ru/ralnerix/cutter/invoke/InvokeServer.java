/*
 * A functional interface for an action taking and returning nothing.
 */
package ru.ralnerix.cutter.invoke;

@FunctionalInterface
public interface InvokeServer {
    void run();
}
