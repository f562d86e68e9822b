// Stand-in for RxFFmpeg's RxFFmpegSubscriber (not served): only what the app calls.
package io.microshow.rxffmpeg;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Subscriber of RxFFmpegInvoke.runCommandRxJava: progress events go to onProgress, the end of the
 * command to onFinish, a failure to onError(message). Disposing it stops the command; onCancel is
 * the callback of a stopped command, which the app never asks for.
 */
public abstract class RxFFmpegSubscriber extends DisposableSubscriber<RxFFmpegProgress> {

    public abstract void onFinish();

    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);

    @Override
    public void onNext(RxFFmpegProgress progress) {
        onProgress(progress.progress, progress.progressTime);
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    @Override
    public void onError(Throwable t) {
        onError(t == null ? "" : String.valueOf(t.getMessage()));
    }
}
