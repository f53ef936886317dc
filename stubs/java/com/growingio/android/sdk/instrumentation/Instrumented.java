// Stand-in for GrowingIO's @Instrumented (com.growingio.android.sdk.instrumentation), which no
// registry serves: marks a method as tracked; nothing reads it.
package com.growingio.android.sdk.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface Instrumented {
}
