/* Stand-in of the Bukkit API: a player right-clicked an entity. */
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerInteractAtEntityEvent extends Event {

    private final Player player;
    private final Entity rightClicked;
    private boolean cancelled;

    public PlayerInteractAtEntityEvent(Player player, Entity rightClicked) {
        this.player = player;
        this.rightClicked = rightClicked;
    }

    public Player getPlayer() {
        return player;
    }

    public Entity getRightClicked() {
        return rightClicked;
    }

    /**
     * Stores the flag with no isCancelled to read it, unlike Bukkit's Cancellable event.
     */
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

}
