/* Stand-in of the Bukkit API: enchantments. */
package org.bukkit.enchantments;

public enum Enchantment {
    DURABILITY
}
