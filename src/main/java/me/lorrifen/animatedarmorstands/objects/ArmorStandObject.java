/*
 * Pairs a spawned armor stand with its saved config, its list of frames and the index of the frame
 * applied last. ArmorStandTask reads the list and advances the index on every timer run.
 */
package me.lorrifen.animatedarmorstands.objects;

import java.util.List;

import me.lorrifen.animatedarmorstands.configs.AnimationConfig;
import me.lorrifen.animatedarmorstands.configs.ArmorStandConfig;

import org.bukkit.entity.ArmorStand;

public class ArmorStandObject {

    /*
        Variables!!!
     */

    private final ArmorStand armorStand;
    private final ArmorStandConfig armorStandConfig;
    private final List<AnimationConfig> animations;
    /**
     * Index into animations. The task raises it by one, wraps to 0 after the last index and
     * applies that frame, so with 3 frames it runs 0, 1, 2, 0.
     */
    private Integer currentCounter;

    /*
        Constructor!!!
     */

    public ArmorStandObject(ArmorStand armorStand, ArmorStandConfig armorStandConfig, List<AnimationConfig> animations, Integer currentCounter) {
        this.armorStand = armorStand;
        this.armorStandConfig = armorStandConfig;
        this.animations = animations;
        this.currentCounter = currentCounter;
    }

    /*
        Getter!!!
     */

    public ArmorStand getArmorStand() {
        return armorStand;
    }

    public ArmorStandConfig getArmorStandConfig() {
        return armorStandConfig;
    }

    public List<AnimationConfig> getAnimations() {
        return animations;
    }

    public Integer getCurrentCounter() {
        return currentCounter;
    }

    /*
        Setter!!!
     */

    public void setCurrentCounter(Integer currentCounter) {
        this.currentCounter = currentCounter;
    }

}
