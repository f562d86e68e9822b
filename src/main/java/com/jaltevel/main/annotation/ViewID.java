/*
 * Runtime-retained field annotation whose value is the view id ViewInject looks up and assigns to
 * that field.
 */
package com.jaltevel.main.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface ViewID {
    int value();
}
