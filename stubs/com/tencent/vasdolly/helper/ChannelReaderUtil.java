// Stand-in for VasDolly's channel reader (not served): only what the app calls. Builds of this
// project carry no channel block, so no channel is read.
package com.tencent.vasdolly.helper;

import android.content.Context;

public class ChannelReaderUtil {
    public static String getChannel(Context context) {
        return null;
    }
}
