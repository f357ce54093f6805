/* Stand-in of the Bukkit API: a world that holds its entities. */
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {

    private final String name;
    private final List<Entity> entities = new ArrayList<>();
    private int lastEntityId;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * ARMOR_STAND is the only type there is. Each entity gets the next number.
     */
    public Entity spawnEntity(Location location, EntityType type) {
        Entity entity = new ArmorStand(location, ++lastEntityId);
        entities.add(entity);
        return entity;
    }

    /**
     * The live list: an entity leaves it when removed.
     */
    public List<Entity> getEntities() {
        return entities;
    }

}
