package ru.ralnerix.cutter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a type or method as belonging to one side's build only.
 */
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface GradleSideOnly {
    GradleSide value();
}
