/*
 * Holds the display flags and the name that spawnArmorStand copies onto a new armor stand. All
 * values are set once by the constructor.
 */
package me.lorrifen.animatedarmorstands.configs;

public class SettingsConfig {

    /**
     * Kept raw. spawnArmorStand replaces each & with § before setting it as the custom name.
     */
    private final String displayName;
    /**
     * These Booleans are unboxed when passed to the armor stand setters, so a null flag makes
     * spawnArmorStand throw NullPointerException.
     */
    private final Boolean visible;
    private final Boolean basePlate;
    private final Boolean isArmsVisible;
    private final Boolean displayNameVisible;
    private final Boolean isSmall;
    private final Boolean noGravity;

    /**
     * The six Boolean parameters share one type, so swapped arguments compile silently and change
     * the stand's appearance.
     */
    public SettingsConfig(String displayName, Boolean visible, Boolean basePlate, Boolean isArmsVisible, Boolean displayNameVisible, Boolean isSmall, Boolean noGravity) {
        this.displayName = displayName;
        this.visible = visible;
        this.basePlate = basePlate;
        this.isArmsVisible = isArmsVisible;
        this.displayNameVisible = displayNameVisible;
        this.isSmall = isSmall;
        this.noGravity = noGravity;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Boolean getVisible() {
        return visible;
    }

    public Boolean getBasePlate() {
        return basePlate;
    }

    public Boolean getIsArmsVisible() {
        return isArmsVisible;
    }

    public Boolean getDisplayNameVisible() {
        return displayNameVisible;
    }

    public Boolean getIsSmall() {
        return isSmall;
    }

    public Boolean getNoGravity() {
        return noGravity;
    }

}
