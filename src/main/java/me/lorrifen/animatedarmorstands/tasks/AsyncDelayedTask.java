package me.lorrifen.animatedarmorstands.tasks;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class AsyncDelayedTask {

    /*
        Create New Delay Task!!!
     */

    public static void schedule(Integer delay, Runnable runnable) {
        // Every call starts its own single-thread executor, shut down at once so that its thread
        // ends after the task has run. The delay is in milliseconds unless a TimeUnit is given.
        schedule(delay, runnable, TimeUnit.MILLISECONDS);
    }

    public static void schedule(Integer delay, Runnable runnable, TimeUnit timeUnit) {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.schedule(runnable, delay, timeUnit);
        executor.shutdown();
    }

}
