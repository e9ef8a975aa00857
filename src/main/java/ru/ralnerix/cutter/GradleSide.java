/*
 * Names the two build sides, client and server, code can belong to.
 */
package ru.ralnerix.cutter;

public enum GradleSide {
    CLIENT,
    SERVER
}
