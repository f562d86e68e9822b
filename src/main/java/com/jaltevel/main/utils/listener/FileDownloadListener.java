/*
 * Extends the library class of the same name, which is why the superclass is written fully
 * qualified. Any callback a subclass leaves alone drops its events silently, and that includes
 * error.
 */
package com.jaltevel.main.utils.listener;

import com.liulishuo.filedownloader.BaseDownloadTask;

/**
 * FileDownloader listener with empty callbacks, so a subclass overrides only the ones it needs.
 */
public abstract class FileDownloadListener extends com.liulishuo.filedownloader.FileDownloadListener {
    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void completed(BaseDownloadTask task) {
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
    }

    @Override
    protected void warn(BaseDownloadTask task) {
    }
}
