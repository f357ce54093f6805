/* Stand-in of the Bukkit API: the entity types a world can spawn. */
package org.bukkit.entity;

public enum EntityType {
    ARMOR_STAND
}
