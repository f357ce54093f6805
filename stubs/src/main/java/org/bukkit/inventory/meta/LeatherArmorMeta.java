/* Stand-in of the Bukkit API: the meta of leather armor, with its colour. */
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public class LeatherArmorMeta extends ItemMeta {

    private Color color = Color.fromRGB(0xA06540);

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    @Override
    public String toString() {
        return super.toString() + " colour " + Integer.toHexString(color.asRGB());
    }

}
