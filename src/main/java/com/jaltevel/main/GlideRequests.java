/*
 * Glide request manager whose request-building methods return GlideRequest and GlideRequests
 * instead of the base RequestBuilder and RequestManager types, so callers can chain calls without
 * casting. Every typed entry point (asBitmap, asGif, asDrawable, each load overload, download,
 * downloadOnly, asFile) calls the base implementation, which builds its request through as(), and
 * as() is overridden here to create a GlideRequest. The default-option methods return the base
 * method's result cast to GlideRequests. Any options the base class stores pass through
 * setRequestOptions, which converts them to GlideOptions before storing.
 */
package com.jaltevel.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * 创建GlideRequests管理器
 */
public class GlideRequests extends RequestManager {
    /**
     * Arguments are passed unchanged to RequestManager, which keeps the Glide instance and context
     * used later by as() and ties request handling to the given lifecycle.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode requestManagerTreeNode, @NonNull Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @NonNull
    @Override
    @CheckResult
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Base builders such as asBitmap() and load() go through this factory, which is why their
        // results can be cast to GlideRequest below; changing the created type would break those
        // casts with ClassCastException.
        return new GlideRequest<>(this.glide, this, resourceClass, context);
    }

    @SuppressWarnings("ReferenceEquality")
    @NonNull
    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // The base method returns this manager after merging the options, so the cast only narrows
        // the return type for chaining.
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @NonNull
    @Override
    public synchronized GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @NonNull
    @Override
    public synchronized GlideRequests clearOnStop() {
        return (GlideRequests) super.clearOnStop();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        // The cast holds because the base asBitmap() obtains its builder from the overridden
        // as(Bitmap.class) and then applies bitmap-specific options to it.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @SuppressWarnings("deprecation")
    @NonNull
    @CheckResult
    @Override
    @Deprecated
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Object model) {
        // Like the typed overloads above, this calls the base load(), which starts from
        // asDrawable() and sets the model, so the result is a Drawable request whatever the model
        // type is.
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> downloadOnly() {
        // The result is a File request because the base method builds it through as(File.class),
        // which creates a GlideRequest here.
        return (GlideRequest<File>) super.downloadOnly();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> download(@Nullable Object model) {
        return (GlideRequest<File>) super.download(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    /**
     * 确保设置的请求选项始终为GlideOptions，普通RequestOptions会被包装。
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // Options that are already GlideOptions are stored as they are.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            // A fresh GlideOptions receives every setting from the plain RequestOptions, so the
            // stored options always have the subclass type.
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }
}
