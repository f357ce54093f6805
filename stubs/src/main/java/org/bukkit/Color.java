/* Stand-in of the Bukkit API: an RGB colour. */
package org.bukkit;

/**
 * Unlike Bukkit's Color, it has no equals, so equal RGB values compare unequal.
 */
public final class Color {

    private final int rgb;

    private Color(int rgb) {
        this.rgb = rgb;
    }

    public static Color fromRGB(int rgb) {
        if ((rgb & ~0xFFFFFF) != 0) {
            throw new IllegalArgumentException("Not an RGB colour: " + rgb);
        }
        return new Color(rgb);
    }

    public int asRGB() {
        return rgb;
    }

}
