// Stand-in for Umeng share's Douyin callback activity (not served). Without the share SDK there
// is no response to hand on, so it closes at once.
package com.umeng.socialize.douyin;

import android.app.Activity;
import android.os.Bundle;

public class DYCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
