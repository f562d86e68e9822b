// Stand-in for Umeng analytics (not served): only what the app calls. Events are dropped.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId, Map<String, String> params) {
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> params, int value) {
    }
}
