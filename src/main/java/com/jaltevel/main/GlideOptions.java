package com.jaltevel.main;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options type, in the form Glide's annotation processor gives it for
 * MyAppGlideModule with no extensions. GlideRequests wraps every plain RequestOptions in one.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    @Override
    @NonNull
    @CheckResult
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }
}
