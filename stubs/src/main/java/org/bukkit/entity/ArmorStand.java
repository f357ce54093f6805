/* Stand-in of the Bukkit API: an armor stand with its poses, items and settings. */
package org.bukkit.entity;

import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;

public class ArmorStand extends Entity {

    /**
     * Head, body, left arm, right arm, left leg and right leg, in that order.
     */
    public final EulerAngle[] poses = new EulerAngle[6];
    /**
     * Helmet, chestplate, leggings, boots and item in hand, in that order; null where empty.
     */
    public final ItemStack[] items = new ItemStack[5];
    private boolean arms;
    private boolean small;
    private boolean basePlate = true;
    private boolean visible = true;
    private boolean gravity = true;

    public ArmorStand(Location location, int entityId) {
        super(location, entityId);
        // Every pose starts at zero angles, whereas a real Minecraft armor stand starts with its
        // arms and legs slightly angled.
        Arrays.fill(poses, new EulerAngle(0, 0, 0));
    }

    public EulerAngle getHeadPose() {
        return poses[0];
    }

    public void setHeadPose(EulerAngle pose) {
        poses[0] = pose;
    }

    public EulerAngle getBodyPose() {
        return poses[1];
    }

    public void setBodyPose(EulerAngle pose) {
        poses[1] = pose;
    }

    public EulerAngle getLeftArmPose() {
        return poses[2];
    }

    public void setLeftArmPose(EulerAngle pose) {
        poses[2] = pose;
    }

    public EulerAngle getRightArmPose() {
        return poses[3];
    }

    public void setRightArmPose(EulerAngle pose) {
        poses[3] = pose;
    }

    public EulerAngle getLeftLegPose() {
        return poses[4];
    }

    public void setLeftLegPose(EulerAngle pose) {
        poses[4] = pose;
    }

    public EulerAngle getRightLegPose() {
        return poses[5];
    }

    public void setRightLegPose(EulerAngle pose) {
        poses[5] = pose;
    }

    private ItemStack item(int slot) {
        return items[slot] == null ? new ItemStack(Material.AIR) : items[slot];
    }

    public ItemStack getHelmet() {
        return item(0);
    }

    public void setHelmet(ItemStack item) {
        items[0] = item;
    }

    public ItemStack getChestplate() {
        return item(1);
    }

    public void setChestplate(ItemStack item) {
        items[1] = item;
    }

    public ItemStack getLeggings() {
        return item(2);
    }

    public void setLeggings(ItemStack item) {
        items[2] = item;
    }

    public ItemStack getBoots() {
        return item(3);
    }

    public void setBoots(ItemStack item) {
        items[3] = item;
    }

    public ItemStack getItemInHand() {
        return item(4);
    }

    public void setItemInHand(ItemStack item) {
        items[4] = item;
    }

    public boolean hasArms() {
        return arms;
    }

    public void setArms(boolean arms) {
        this.arms = arms;
    }

    public boolean isSmall() {
        return small;
    }

    public void setSmall(boolean small) {
        this.small = small;
    }

    public boolean hasBasePlate() {
        return basePlate;
    }

    public void setBasePlate(boolean basePlate) {
        this.basePlate = basePlate;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean hasGravity() {
        return gravity;
    }

    public void setGravity(boolean gravity) {
        this.gravity = gravity;
    }

    @Override
    public String toString() {
        return super.toString() + " poses " + Arrays.toString(poses) + " items " + Arrays.toString(items);
    }

}
