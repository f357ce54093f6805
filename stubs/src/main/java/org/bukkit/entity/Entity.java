/* Stand-in of the Bukkit API: an entity in a world, known by its number. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {

    private final int entityId;
    private Location location;
    private String customName;
    private boolean customNameVisible;

    public Entity(Location location, int entityId) {
        this.location = location;
        this.entityId = entityId;
    }

    public int getEntityId() {
        return entityId;
    }

    /**
     * Locations cannot be changed here, so handing out the entity's own one is as safe as a copy.
     */
    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public void teleport(Location location) {
        this.location = location;
    }

    public void remove() {
        getWorld().getEntities().remove(this);
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public boolean isCustomNameVisible() {
        return customNameVisible;
    }

    public void setCustomNameVisible(boolean customNameVisible) {
        this.customNameVisible = customNameVisible;
    }

    @Override
    public String toString() {
        return entityId + " " + location + " name " + customName;
    }

}
