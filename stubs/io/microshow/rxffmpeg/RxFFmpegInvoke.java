// Stand-in for RxFFmpeg's RxFFmpegInvoke (not served): only what the app calls. It runs the system's ffmpeg program.
package io.microshow.rxffmpeg;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs ffmpeg command lines, one at a time, as a process of the system's ffmpeg program on the same
 * arguments (the first being "ffmpeg"), with no input. Events are delivered on the main thread.
 */
public class RxFFmpegInvoke {

    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+)\\.(\\d+)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+)\\.(\\d+)");

    private final Scheduler scheduler = Schedulers.from(Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ffmpeg");
        thread.setDaemon(true);
        return thread;
    }));

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /** Progress while ffmpeg reports it, then completion on exit status 0, or an error with ffmpeg's last line. */
    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] command) {
        return Flowable.<RxFFmpegProgress>create(emitter -> {
            Process process = new ProcessBuilder(command)
                    .redirectInput(new File("/dev/null"))
                    .redirectErrorStream(true)
                    .start();
            emitter.setCancellable(process::destroy);
            long duration = -1;
            String lastLine = "";
            StringBuilder line = new StringBuilder();
            try (Reader reader = new InputStreamReader(process.getInputStream())) {
                int c;
                while ((c = reader.read()) != -1) {
                    if (c != '\n' && c != '\r') {
                        line.append((char) c);
                        continue;
                    }
                    if (line.length() == 0) continue;
                    lastLine = line.toString();
                    line.setLength(0);
                    Matcher matcher = DURATION.matcher(lastLine);
                    if (duration < 0 && matcher.find()) {
                        duration = millis(matcher);
                    }
                    matcher = TIME.matcher(lastLine);
                    if (matcher.find()) {
                        long time = millis(matcher);
                        int percent = duration > 0 ? (int) Math.min(100, time * 100 / duration) : -1;
                        emitter.onNext(new RxFFmpegProgress(percent, time));
                    }
                }
            }
            if (line.length() > 0) {
                lastLine = line.toString();
            }
            if (process.waitFor() == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new RuntimeException(lastLine));
            }
        }, BackpressureStrategy.LATEST).subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
    }

    private static long millis(Matcher m) {
        long ms = ((Long.parseLong(m.group(1)) * 60 + Long.parseLong(m.group(2))) * 60 + Long.parseLong(m.group(3))) * 1000;
        return ms + Long.parseLong(m.group(4)) * 1000 / (long) Math.pow(10, m.group(4).length());
    }
}
