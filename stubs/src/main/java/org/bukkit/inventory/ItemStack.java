/* Stand-in of the Bukkit API: a stack of items with its meta. */
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.material.MaterialData;

public class ItemStack {

    private final Material type;
    private final int amount;
    private final short durability;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1, (short) 0);
    }

    public ItemStack(Material type, int amount, short durability) {
        this.type = type;
        this.amount = amount;
        this.durability = durability;
        if (type == Material.SKULL_ITEM) {
            this.meta = new SkullMeta();
        } else if (type.name().startsWith("LEATHER_")) {
            this.meta = new LeatherArmorMeta();
        } else if (type != Material.AIR) {
            this.meta = new ItemMeta();
        }
    }

    public Material getType() {
        return type;
    }

    /**
     * A copy, so changes count only once given back through setItemMeta. Null for AIR.
     */
    public ItemMeta getItemMeta() {
        return meta == null ? null : meta.clone();
    }

    public void setItemMeta(ItemMeta meta) {
        // A null meta throws here, whereas Bukkit accepts null and clears the stack's meta.
        this.meta = meta.clone();
    }

    public MaterialData getData() {
        return new MaterialData((byte) durability);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof ItemStack)) {
            return false;
        }
        ItemStack other = (ItemStack) object;
        return type == other.type && amount == other.amount && durability == other.durability && Objects.equals(meta, other.meta);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, amount, durability, meta);
    }

    @Override
    public String toString() {
        return type + ":" + durability + " x" + amount + (meta == null ? "" : " " + meta);
    }

}
