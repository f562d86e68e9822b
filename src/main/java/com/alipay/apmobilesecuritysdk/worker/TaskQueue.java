package com.alipay.apmobilesecuritysdk.worker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 任务队列: tasks run one after another on a QueueDrainer thread.
 */
public final class TaskQueue {
    final List<Runnable> tasks = Collections.synchronizedList(new ArrayList<>());

    /**
     * Called by a drainer when it stops. A drainer also stops when a task throws, so tasks left in
     * the queue get a new drainer.
     */
    static void finishDrain(TaskQueue queue) {
        if (!queue.tasks.isEmpty()) {
            new Thread(new QueueDrainer(queue)).start();
        }
    }
}
