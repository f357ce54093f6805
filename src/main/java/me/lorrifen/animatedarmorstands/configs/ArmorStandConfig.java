/*
 * Describes one spawnable armor stand: its display settings, its spawn position and its list of
 * animation frames. spawnArmorStand creates the entity in the world named by the position and
 * applies the settings. It then equips the items of the first frame. Settings and position can be
 * swapped after construction, and the animation list reference stays fixed.
 */
package me.lorrifen.animatedarmorstands.configs;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;

public class ArmorStandConfig {

    private SettingsConfig settings;
    private LocationConfig position;

    /**
     * The first entry serves as the spawn frame, so the list needs at least one element before
     * spawnArmorStand is called.
     */
    private final List<AnimationConfig> animations;

    /**
     * Frames are read from the argument, but position and settings come from this object. Calling
     * config.spawnArmorStand(config) keeps them consistent. An empty frame list throws
     * IndexOutOfBoundsException at get(0).
     */
    public ArmorStand spawnArmorStand(ArmorStandConfig armorStandConfig) {
        AnimationConfig animationConfig = armorStandConfig.getAnimations().get(0);
        // The world is looked up by name. If no loaded world has that name, getWorld returns null
        // and the spawn call fails.
        ArmorStand armorStand = (ArmorStand) Bukkit.getWorld(position.getWorldName()).spawnEntity(position.asLocation(animationConfig), EntityType.ARMOR_STAND);
        // Turns & codes into Minecraft formatting codes, so "&aHello" becomes "§aHello". Every &
        // is replaced, not just those before a code letter.
        armorStand.setCustomName(settings.getDisplayName().replace("&", "§"));
        // Each Boolean setting is unboxed here, so a null setting throws NullPointerException.
        armorStand.setCustomNameVisible(settings.getDisplayNameVisible());
        armorStand.setArms(settings.getIsArmsVisible());
        armorStand.setSmall(settings.getIsSmall());
        armorStand.setBasePlate(settings.getBasePlate());
        armorStand.setVisible(settings.getVisible());
        armorStand.setGravity(settings.getNoGravity());

        // Unlike applyArmorStand, this sets the helmet whenever a helmet config exists, without
        // checking updateSkull.
        if (animationConfig.getHead().getHelmet() != null)
            armorStand.setHelmet(animationConfig.getHead().getHelmet().asItem());

        // Null item configs are skipped, so those slots stay empty on the freshly spawned stand.
        if (animationConfig.getBody().getChestPlate()!= null && animationConfig.getBody().getChestPlate().asItem() != null)
            armorStand.setChestplate(animationConfig.getBody().getChestPlate().asItem());

        if (animationConfig.getBody().getItemInArm() != null && animationConfig.getBody().getItemInArm().asItem() != null)
            armorStand.setItemInHand(animationConfig.getBody().getItemInArm().asItem());

        if (animationConfig.getLegs().getLeggings() != null && animationConfig.getLegs().getLeggings().asItem() != null)
            armorStand.setLeggings(animationConfig.getLegs().getLeggings().asItem());

        if (animationConfig.getBoots().getBoots() != null && animationConfig.getBoots().getBoots().asItem() != null)
            armorStand.setBoots(animationConfig.getBoots().getBoots().asItem());

        return armorStand;
    }

    public ArmorStandConfig(SettingsConfig settings, LocationConfig position, List<AnimationConfig> animations) {
        this.settings = settings;
        this.position = position;
        this.animations = animations;
    }

    public SettingsConfig getSettings() {
        return settings;
    }

    public LocationConfig getPosition() {
        return position;
    }

    public List<AnimationConfig> getAnimations() {
        return animations;
    }

    /**
     * Replacing settings or position changes only later spawns, not a stand that has already been
     * spawned.
     */
    public void setSettings(SettingsConfig settings) {
        this.settings = settings;
    }

    public void setPosition(LocationConfig position) {
        this.position = position;
    }
}
