// Stand-in for the Android_CN_OAID library (not served): only what the app calls. No vendor OAID
// service is present, so there is no id.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public class DeviceIdentifier {
    public static String getOAID(Context context) {
        return "";
    }
}
