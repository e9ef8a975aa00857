/*
 * A functional interface for an action returning a T value.
 */
package ru.ralnerix.cutter.invoke;

@FunctionalInterface
public interface InvokeClientValue<T> {
    T run();
}
