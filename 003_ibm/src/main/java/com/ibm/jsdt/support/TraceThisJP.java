package com.ibm.jsdt.support;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a constructor or method whose execution the trace aspect reports.
 */
@Target({ ElementType.CONSTRUCTOR, ElementType.METHOD })
public @interface TraceThisJP {
}
