package me.lorrifen.animatedarmorstands.tasks;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class AsyncRepeatingTask {

    /*
        Create New Repeating Timer!!!
     */

    public static void schedule(Integer startDelay, Integer delay, Runnable runnable) {
        // Every call starts its own executor. Runs keep a fixed rate. If the runnable throws, that
        // schedule stops running.
        Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate(runnable, startDelay, delay, TimeUnit.MILLISECONDS);
    }

    public static void schedule(Integer startDelay, Integer delay, Runnable runnable, TimeUnit timeUnit) {
        Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate(runnable, startDelay, delay, timeUnit);
    }

}
