// Stand-in for RxFFmpeg's progress event (not served): what RxFFmpegInvoke emits.
package io.microshow.rxffmpeg;

/** Progress of a running command: percent done (-1 while the length is unknown) and the time reached, in ms. */
public class RxFFmpegProgress {

    public final int progress;
    public final long progressTime;

    public RxFFmpegProgress(int progress, long progressTime) {
        this.progress = progress;
        this.progressTime = progressTime;
    }
}
