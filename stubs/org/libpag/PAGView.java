// Stand-in for libpag's PAGView: libpag 4.3.68 is served, but its player loads a native library that can't run
// here. A plain view that draws nothing and plays a composition as time passing: each repeat takes DURATION_MS,
// then the listeners hear the end (a repeat count of 0 plays forever, as libpag does).
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class PAGView extends View {
    static final long DURATION_MS = 3000;

    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);

        void onAnimationUpdate(PAGView view);
    }

    private final List<PAGViewListener> listeners = new ArrayList<>();
    private final Runnable tick = this::onRepeatDone;
    private PAGFile composition;
    private int repeatCount = 1;
    private int played;

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setComposition(PAGFile file) {
        composition = file;
    }

    public void setScaleMode(int mode) {
    }

    public void setRepeatCount(int count) {
        repeatCount = count;
    }

    public void addListener(PAGViewListener listener) {
        listeners.add(listener);
    }

    public void removeListener(PAGViewListener listener) {
        listeners.remove(listener);
    }

    public void play() {
        if (composition == null) {
            return;
        }
        removeCallbacks(tick);
        played = 0;
        for (PAGViewListener l : new ArrayList<>(listeners)) {
            l.onAnimationStart(this);
        }
        postDelayed(tick, DURATION_MS);
    }

    private void onRepeatDone() {
        played++;
        if (repeatCount > 0 && played >= repeatCount) {
            for (PAGViewListener l : new ArrayList<>(listeners)) {
                l.onAnimationEnd(this);
            }
            return;
        }
        for (PAGViewListener l : new ArrayList<>(listeners)) {
            l.onAnimationRepeat(this);
        }
        postDelayed(tick, DURATION_MS);
    }
}
