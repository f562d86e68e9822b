/*
 * Runs queued tasks for its TaskQueue on the current thread, removing and running the head of the
 * task list until the list is empty. It then calls TaskQueue.finishDrain, even after a failure.
 */
package com.alipay.apmobilesecuritysdk.worker;

import android.os.Process;

/**
 * 任务执行线程
 */
final class QueueDrainer implements Runnable {

    final TaskQueue owner;

    QueueDrainer(TaskQueue taskQueue) {
        this.owner = taskQueue;
    }

    @Override
    public final void run() {
        // An exception from any task ends the loop, and the tasks behind it are left in the list.
        try {
            Process.setThreadPriority(0);
            while (true) {
                if (!owner.tasks.isEmpty()) {
                    Runnable task = (Runnable) owner.tasks.get(0);
                    owner.tasks.remove(0);
                    if (task!=null){
                        task.run();
                    }
                } else {
                    break;
                }
            }
        }catch (Exception e1){

        } finally {
            TaskQueue.finishDrain(owner);
        }
    }
}
