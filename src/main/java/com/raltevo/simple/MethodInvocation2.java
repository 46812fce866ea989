/*
 * Pairs a reflected method with the arguments it was called with, for display.
 */
package com.raltevo.simple;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public final class MethodInvocation2 {

    public final Method method;
    public final List<?> arguments;

    public MethodInvocation2(Method calledMethod, List<?> calledArgs) {
        method = calledMethod;
        // A read-only view: nothing can change the list through this field, but later changes to
        // the caller's list still show.
        arguments = Collections.unmodifiableList(calledArgs);
    }

    @Override
    public String toString() {
        // Example: String.trim with no arguments prints "java.lang.String.trim() []".
        return String.format("%s.%s()" + " %s",
                method.getDeclaringClass().getName(),
                method.getName(), arguments);
    }
}
