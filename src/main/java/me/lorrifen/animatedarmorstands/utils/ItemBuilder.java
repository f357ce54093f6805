package me.lorrifen.animatedarmorstands.utils;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Builds an ItemStack step by step. The same calls give equal items, so a built item can be
 * found again in an inventory.
 */
public class ItemBuilder {

    /*
        Variables!!!
     */

    private final ItemStack itemStack;
    private final ItemMeta itemMeta;

    /*
        Constructor!!!
     */

    public ItemBuilder(Material material, int amount) {
        this(material, amount, (short) 0);
    }

    public ItemBuilder(Material material, int amount, short durability) {
        this.itemStack = new ItemStack(material, amount, durability);
        this.itemMeta = itemStack.getItemMeta();
    }

    /*
        Setter!!!
     */

    public ItemBuilder setDisplayName(String displayName) {
        itemMeta.setDisplayName(displayName);
        return this;
    }

    /**
     * Glitter is an enchantment, so the meta's hasEnchants() tells it.
     */
    public ItemBuilder setGlitter(boolean glitter) {
        if (glitter) itemMeta.addEnchant(Enchantment.DURABILITY, 1, true);
        return this;
    }

    public ItemBuilder setSkullOwner(String skullOwner) {
        if (itemMeta instanceof SkullMeta) ((SkullMeta) itemMeta).setOwner(skullOwner);
        return this;
    }

    public ItemBuilder setColor(Color color) {
        if (itemMeta instanceof LeatherArmorMeta) ((LeatherArmorMeta) itemMeta).setColor(color);
        return this;
    }

    /*
        Build!!!
     */

    public ItemStack build() {
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }

}
