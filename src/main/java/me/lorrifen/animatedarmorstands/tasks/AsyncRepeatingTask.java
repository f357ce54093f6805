package me.lorrifen.animatedarmorstands.tasks;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class AsyncRepeatingTask {

    /*
        Create New Repeating Timer!!!
     */

    public static ScheduledExecutorService schedule(Integer startDelay, Integer delay, Runnable runnable) {
        // Every call starts its own executor and returns it; shutting it down stops the timer. Runs
        // keep a fixed rate. If the runnable throws, that schedule stops running.
        return schedule(startDelay, delay, runnable, TimeUnit.MILLISECONDS);
    }

    public static ScheduledExecutorService schedule(Integer startDelay, Integer delay, Runnable runnable, TimeUnit timeUnit) {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.scheduleAtFixedRate(runnable, startDelay, delay, timeUnit);
        return executor;
    }

}
