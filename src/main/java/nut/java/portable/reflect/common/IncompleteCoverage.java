package nut.java.portable.reflect.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a type, method or constructor; it changes nothing at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface IncompleteCoverage {
}
