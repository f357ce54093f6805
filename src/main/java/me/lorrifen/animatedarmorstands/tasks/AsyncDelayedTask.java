package me.lorrifen.animatedarmorstands.tasks;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class AsyncDelayedTask {

    /*
        Create New Delay Task!!!
     */

    public static void schedule(Integer delay, Runnable runnable) {
        // Every call starts its own single-thread executor. The delay is in milliseconds unless a
        // TimeUnit is given.
        Executors.newSingleThreadScheduledExecutor().schedule(runnable, delay, TimeUnit.MILLISECONDS);
    }

    public static void schedule(Integer delay, Runnable runnable, TimeUnit timeUnit) {
        Executors.newSingleThreadScheduledExecutor().schedule(runnable, delay, timeUnit);
    }

}
