/* Stand-in of the Bukkit API: runs tasks on the server's one thread, a tick being 50 ms. */
package org.bukkit.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    /**
     * The server thread: commands, clicks and tasks all run on it.
     */
    public final ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor();

    public void runTask(Plugin plugin, Runnable task) {
        thread.execute(task);
    }

    public void runTaskLater(Plugin plugin, Runnable task, long ticks) {
        thread.schedule(task, ticks * 50, TimeUnit.MILLISECONDS);
    }

}
