/* Stand-in of the Bukkit API: an item's name and enchantments, equal by value. */
package org.bukkit.inventory.meta;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta implements Cloneable {

    private String displayName;
    private Map<Enchantment, Integer> enchants = new HashMap<>();

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        // Stores any level and ignores the flag, whereas Bukkit refuses levels above the maximum
        // unless the flag is true.
        enchants.put(enchantment, level);
    }

    public boolean hasEnchants() {
        return !enchants.isEmpty();
    }

    @Override
    public ItemMeta clone() {
        try {
            ItemMeta copy = (ItemMeta) super.clone();
            copy.enchants = new HashMap<>(enchants);
            return copy;
        } catch (CloneNotSupportedException exception) {
            throw new AssertionError(exception);
        }
    }

    /**
     * Every value that the meta holds, subclasses' included, so that equal text means equal meta.
     */
    @Override
    public String toString() {
        return "name '" + displayName + "'" + (hasEnchants() ? " enchanted " + enchants : "");
    }

    @Override
    public boolean equals(Object object) {
        return object != null && object.getClass() == getClass() && object.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

}
