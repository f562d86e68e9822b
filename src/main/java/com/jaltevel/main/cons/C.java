/*
 * Holds a single shared string key, "user_token", as a compile-time constant.
 */
package com.jaltevel.main.cons;

public class C {

    public static final String USER_TOKEN = "user_token";

}
