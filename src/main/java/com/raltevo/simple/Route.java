/*
 * Method annotation kept at runtime so it can be read by reflection; it gives a required method
 * string, a path that defaults to empty and a hasBody flag that defaults to false.
 */
package com.raltevo.simple;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Route {

    boolean hasBody() default false;

    String method();

    String path() default "";
}
