/*
 * Runtime-visible type annotation that tags a class with one of three authentication levels,
 * readable through reflection.
 */
package com.zalrito.vouchrcommon.engine;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ActivitySecurity {
    Security value();

    public enum Security {
        NO_AUTH, GUEST_AUTH, FULL_AUTH
    }
}
