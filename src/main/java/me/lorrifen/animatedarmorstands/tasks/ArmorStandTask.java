package me.lorrifen.animatedarmorstands.tasks;

import java.util.concurrent.ScheduledExecutorService;

import me.lorrifen.animatedarmorstands.AnimatedArmorStands;

import org.bukkit.Bukkit;

public class ArmorStandTask {

    private ScheduledExecutorService timer;

    /*
        Task!!!
     */

    public void startTask() {
        // The first run comes after 20 ms, then runs repeat every getTimerDelay() ms. The timer
        // runs on an executor thread and hands each update to the server thread.
        timer = AsyncRepeatingTask.schedule(20, AnimatedArmorStands.getService().getConfigHelper().getMessagesConfig().getTimerDelay(), () -> {
            // UPDATE FRAME ON THE SERVER THREAD
            Bukkit.getScheduler().runTask(AnimatedArmorStands.getService(), () -> AnimatedArmorStands.getService().getApi().getArmorStandObjects().forEach(armorStandObject -> {
                // Advance to next Frame, wrap around after the last one
                if (armorStandObject.getCurrentCounter() != armorStandObject.getAnimations().size() - 1) {
                    armorStandObject.setCurrentCounter(armorStandObject.getCurrentCounter() + 1);
                } else {
                    armorStandObject.setCurrentCounter(0);
                }
                armorStandObject.getAnimations().get(armorStandObject.getCurrentCounter()).applyArmorStand(armorStandObject.getArmorStand());
            }));
        });
    }

    public void stopTask() {
        timer.shutdown();
    }

}
