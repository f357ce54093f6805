/* Stand-in of the Bukkit API: a player, who has every permission when an operator. */
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {

    private final World world;
    private final PlayerInventory inventory = new PlayerInventory();
    private boolean op;

    public Player(String name, World world) {
        super(name);
        this.world = world;
    }

    /**
     * Answers op for every permission, ignoring Bukkit's permission defaults and attachments.
     */
    public boolean hasPermission(String permission) {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public World getWorld() {
        return world;
    }

}
