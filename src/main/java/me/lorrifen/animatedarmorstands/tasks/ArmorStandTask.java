package me.lorrifen.animatedarmorstands.tasks;

import me.lorrifen.animatedarmorstands.AnimatedArmorStands;

public class ArmorStandTask {

    /*
        Task!!!
     */

    public void startTask() {
        // The first run comes after 20 ms, then runs repeat every getTimerDelay() ms. This happens
        // on an executor thread, not the server thread.
        AsyncRepeatingTask.schedule(20, AnimatedArmorStands.getService().getConfigHelper().getMessagesConfig().getTimerDelay(), () -> {
            // UPDATE FRAME IN ASYNC MODE TASK
            AnimatedArmorStands.getService().getApi().getArmorStandObjects().forEach(armorStandObject -> {
                // Advance to next Frame, wrap around after the last one
                if (armorStandObject.getCurrentCounter() != armorStandObject.getAnimations().size() - 1) {
                    armorStandObject.setCurrentCounter(armorStandObject.getCurrentCounter() + 1);
                } else {
                    armorStandObject.setCurrentCounter(0);
                }
                armorStandObject.getAnimations().get(armorStandObject.getCurrentCounter()).applyArmorStand(armorStandObject.getArmorStand());
            });
        });
    }

}
