package me.lorrifen.animatedarmorstands.configs;

import org.bukkit.Bukkit;
import org.bukkit.Location;

/**
 * World and position where an animated stand is spawned.
 */
public class LocationConfig {

    private final String worldName;
    private final Double x;
    private final Double y;
    private final Double z;

    /**
     * The position in its world, turned by the yaw of the given frame. Pitch is always 0.
     */
    public Location asLocation(AnimationConfig animationConfig) {
        return new Location(Bukkit.getWorld(worldName), x, y, z, animationConfig.getOptions().getYaw(), 0.0F);
    }

    public LocationConfig(String worldName, Double x, Double y, Double z) {
        this.worldName = worldName;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public String getWorldName() {
        return worldName;
    }

}
