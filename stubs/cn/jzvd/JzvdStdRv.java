// Stand-in for cn.jzvd.JzvdStdRv, which the served jiaozivideoplayer 7.7.0 lacks: only what the app
// calls (the CURRENT_JZVD it inherits from Jzvd).
package cn.jzvd;

import android.content.Context;

/** The standard player as used in list rows. */
public class JzvdStdRv extends JzvdStd {

    public JzvdStdRv(Context context) {
        super(context);
    }
}
