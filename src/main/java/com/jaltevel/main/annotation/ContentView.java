/*
 * Runtime-retained class annotation giving the layout resource id that ViewInject inflates or sets
 * as content.
 */
package com.jaltevel.main.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 通过注解的方式id 并且findViewById
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ContentView {
    /**
     * Layout resource id; it is also part of the cache key ViewInject builds.
     */
    int value();
}
