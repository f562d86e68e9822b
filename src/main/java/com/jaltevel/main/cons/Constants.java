/*
 * Gathers compile-time string constants: keys, IDs and a client secret for third-party SDK
 * configuration, plus two payment-way codes.
 */
package com.jaltevel.main.cons;

public class Constants {

    public static final String UM_APP_KEY = "YOUR_UM_APP_KEY";
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";
    public static final String DOU_YIN_CLIENT_KEY = "YOUR_DOU_YIN_CLIENT_KEY";
    public static final String DOU_YIN_CLIENT_SECRET = "YOUR_DOU_YIN_CLIENT_SECRET";

    /**
     * Compare payment codes with equals, not ==, since values built at runtime are separate String
     * objects.
     */
    public static final String PAY_WAY_WX = "wx";
    public static final String PAY_WAY_ALI = "ali";

}
