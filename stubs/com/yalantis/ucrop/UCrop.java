// Stand-in for uCrop (not served): only what the app calls.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

/**
 * Builds a crop request: UCropActivity cuts the centre of the source image to the aspect ratio,
 * scales it down to the maximum size, writes it to the destination and returns RESULT_OK with the
 * destination, read back with getOutput.
 */
public class UCrop {
    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
    static final String EXTRA_MAX_SIZE_X = "com.yalantis.ucrop.MaxSizeX";
    static final String EXTRA_MAX_SIZE_Y = "com.yalantis.ucrop.MaxSizeY";

    private final Intent intent = new Intent();

    private UCrop(Uri source, Uri destination) {
        intent.putExtra(EXTRA_INPUT_URI, source);
        intent.putExtra(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        intent.putExtra(EXTRA_ASPECT_RATIO_X, x);
        intent.putExtra(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        intent.putExtra(EXTRA_MAX_SIZE_X, width);
        intent.putExtra(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    /** The defaults are used; Options carries no settings here. */
    public UCrop withOptions(Options options) {
        return this;
    }

    public void start(Activity activity, int requestCode) {
        intent.setClass(activity, UCropActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Nullable
    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static class Options {
    }
}
