/*
 * Holds one frame of an armor stand's look: pose angles for head, body, both arms and both legs,
 * the equipment in each slot, and a position, yaw and display name.
 * getAnimationConfigFromArmorStand reads a live stand into this tree, and applyArmorStand writes a
 * tree back onto a stand. It writes poses and the name at once, equipment after that, and moves
 * the stand one tick later. The nested classes are immutable holders, and ItemConfig turns its
 * stored fields back into an ItemStack through ItemBuilder. Every part is set only by
 * constructors, so a frame can be shared without its values changing.
 */
package me.lorrifen.animatedarmorstands.configs;

import me.lorrifen.animatedarmorstands.AnimatedArmorStands;
import me.lorrifen.animatedarmorstands.utils.ItemBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.util.EulerAngle;

public class AnimationConfig {

    /**
     * These five parts are set only by the constructor. applyArmorStand dereferences each of them,
     * and the arm and leg configs inside them, with no null checks, so all of these must be
     * non-null for it to run. Only the ItemConfig slots may be null.
     */
    private final Options options;
    private final HeadConfig head;
    private final BodyConfig body;
    private final LegsConfig legs;
    private final BootsConfig boots;

    public void applyArmorStand(ArmorStand armorStand) {
        // Each boxed Double is unboxed into an EulerAngle, which Bukkit reads in radians. A null
        // component throws NullPointerException here rather than leaving that pose unchanged.
        armorStand.setHeadPose(new EulerAngle(getHead().getX(), getHead().getY(), getHead().getZ()));
        armorStand.setBodyPose(new EulerAngle(getBody().getX(), getBody().getY(), getBody().getZ()));
        armorStand.setLeftLegPose(new EulerAngle(getLegs().getLeftLeg().getX(), getLegs().getLeftLeg().getY(), getLegs().getLeftLeg().getZ()));
        armorStand.setRightLegPose(new EulerAngle(getLegs().getRightLeg().getX(), getLegs().getRightLeg().getY(), getLegs().getRightLeg().getZ()));
        // Arm poses come from BodyConfig and leg poses from LegsConfig, so a frame moves the arms
        // together with the body section.
        armorStand.setLeftArmPose(new EulerAngle(getBody().getLeftArm().getX(), getBody().getLeftArm().getY(), getBody().getLeftArm().getZ()));
        armorStand.setRightArmPose(new EulerAngle(getBody().getRightArm().getX(), getBody().getRightArm().getY(), getBody().getRightArm().getZ()));
        // The name is passed on as stored, without the & to § conversion that
        // ArmorStandConfig.spawnArmorStand applies.
        armorStand.setCustomName(getOptions().getDisplayName());

        // The helmet is replaced only when updateSkull is true. Otherwise the stand keeps the
        // helmet it already wears. Each asItem call builds a new ItemStack, so the check and the
        // setter each build one.
        if (getHead().getHelmet() != null && getHead().getHelmet().asItem() != null)
            if (getHead().getHelmet().getUpdateSkull())
                armorStand.setHelmet(getHead().getHelmet().asItem());

        // For each of the other slots, a null ItemConfig leaves the current item in place instead
        // of clearing the slot.
        if (getBody().getChestPlate() != null && getBody().getChestPlate().asItem() != null)
            armorStand.setChestplate(getBody().getChestPlate().asItem());

        if (getBody().getItemInArm() != null && getBody().getItemInArm().asItem() != null)
            armorStand.setItemInHand(getBody().getItemInArm().asItem());

        if (getLegs().getLeggings() != null && getLegs().getLeggings().asItem() != null)
            armorStand.setLeggings(getLegs().getLeggings().asItem());

        if (getBoots().getBoots() != null && getBoots().getBoots().asItem() != null)
            armorStand.setBoots(getBoots().getBoots().asItem());

        // The teleport is queued on the Bukkit scheduler for one tick later, owned by the plugin
        // instance from AnimatedArmorStands.getService(). The lambda reads the stand's world when
        // it runs. Pitch is fixed at 0, so yaw is the only rotation that is restored.
        Bukkit.getScheduler().runTaskLater(AnimatedArmorStands.getService(),
                () -> armorStand.teleport(new Location(armorStand.getWorld(), getOptions().getPosX(), getOptions().getPosY(), getOptions().getPosZ(), getOptions().getYaw(), 0.0F)), 1L);
    }

    /**
     * Builds a frame that mirrors the stand's current state, so passing the result to
     * applyArmorStand on the same stand rewrites the same poses, name, position and non-helmet
     * items. For example, a stand at x=10.5, y=64, z=-3.2 with yaw 90 gives Options(10.5, 64.0,
     * -3.2, 90.0F, name).
     */
    public static AnimationConfig getAnimationConfigFromArmorStand(ArmorStand armorStand) {
        // Head
        double headX = armorStand.getHeadPose().getX();
        double headY = armorStand.getHeadPose().getY();
        double headZ = armorStand.getHeadPose().getZ();

        // Body
        double bodyX = armorStand.getBodyPose().getX();
        double bodyY = armorStand.getBodyPose().getY();
        double bodyZ = armorStand.getBodyPose().getZ();
        double leftArmX = armorStand.getLeftArmPose().getX();
        double leftArmY = armorStand.getLeftArmPose().getY();
        double leftArmZ = armorStand.getLeftArmPose().getZ();
        double rightArmX = armorStand.getRightArmPose().getX();
        double rightArmY = armorStand.getRightArmPose().getY();
        double rightArmZ = armorStand.getRightArmPose().getZ();

        // Legs (boots & leggings)
        double leftLegsX = armorStand.getLeftLegPose().getX();
        double leftLegsY = armorStand.getLeftLegPose().getY();
        double leftLegsZ = armorStand.getLeftLegPose().getZ();
        double rightLegsX = armorStand.getRightLegPose().getX();
        double rightLegsY = armorStand.getRightLegPose().getY();
        double rightLegsZ = armorStand.getRightLegPose().getZ();

        // Helmet (head)
        ItemConfig helmetConfig = null;
        // An empty slot reports AIR and stays a null ItemConfig, which both apply paths treat as
        // leaving that slot untouched.
        if (armorStand.getHelmet().getType() != Material.AIR) {
            ItemStack helmet = armorStand.getHelmet();

            // Only skulls keep a name: the skull's owner is stored as skullName. Every other item
            // gets the placeholder "-/-".
            boolean isSkull = helmet.getItemMeta() instanceof SkullMeta;
            boolean isArmor = helmet.getItemMeta() instanceof LeatherArmorMeta;
            boolean isEnchanted = helmet.getItemMeta().hasEnchants();

            // The type name is stored for Material.valueOf, and the legacy data byte comes from
            // getData(). Leather colour is stored as packed RGB, and non-leather items get 0. For
            // example, a pure red leather cap gives colorCode 16711680. updateSkull is passed as
            // false, so applyArmorStand does not set a helmet from a config made here.
            helmetConfig = new ItemConfig(helmet.getType().name(),
                    isSkull ? ((SkullMeta) helmet.getItemMeta()).getOwner() : "-/-",
                    isArmor ? ((LeatherArmorMeta) helmet.getItemMeta()).getColor().asRGB() : 0,
                    helmet.getData().getData(), isEnchanted, isSkull, isArmor, false);
        }

        // Chest Plate (body)
        ItemConfig chestPlateConfig = null;
        if (armorStand.getChestplate().getType() != Material.AIR) {
            ItemStack chestPlate = armorStand.getChestplate();

            boolean isChestPlateArmor = chestPlate.getItemMeta() instanceof LeatherArmorMeta;
            boolean isChestPlateEnchanted = chestPlate.getItemMeta().hasEnchants();

            // Chest plate, leggings and boots use the same mapping with isSkull fixed to false, so
            // their skullName is always the placeholder.
            chestPlateConfig = new ItemConfig(chestPlate.getType().name(),
                    "-/-", isChestPlateArmor ? ((LeatherArmorMeta) chestPlate.getItemMeta()).getColor().asRGB() : 0,
                    chestPlate.getData().getData(), isChestPlateEnchanted, false, isChestPlateArmor, false);
        }

        // Leggings
        ItemConfig leggingsConfig = null;
        if (armorStand.getLeggings().getType() != Material.AIR) {
            ItemStack leggings = armorStand.getLeggings();

            boolean isLeggingsArmor = leggings.getItemMeta() instanceof LeatherArmorMeta;
            boolean isLeggingsEnchanted = leggings.getItemMeta().hasEnchants();

            leggingsConfig = new ItemConfig(leggings.getType().name(),
                    "-/-", isLeggingsArmor ? ((LeatherArmorMeta) leggings.getItemMeta()).getColor().asRGB() : 0,
                    leggings.getData().getData(), isLeggingsEnchanted, false, isLeggingsArmor, false);
        }

        // Boots
        ItemConfig bootsConfig = null;
        if (armorStand.getBoots().getType() != Material.AIR) {
            ItemStack boots = armorStand.getBoots();

            boolean isBootsArmor = boots.getItemMeta() instanceof LeatherArmorMeta;
            boolean isBootsEnchanted = boots.getItemMeta().hasEnchants();

            bootsConfig = new ItemConfig(boots.getType().name(),
                    "-/-", isBootsArmor ? ((LeatherArmorMeta) boots.getItemMeta()).getColor().asRGB() : 0,
                    boots.getData().getData(), isBootsEnchanted, false, isBootsArmor, false);
        }

        // Item in hand (body)
        ItemConfig itemInHandConfig = null;
        if (armorStand.getItemInHand().getType() != Material.AIR) {
            ItemStack itemInHand = armorStand.getItemInHand();

            boolean isItemInHandEnchanted = itemInHand.getItemMeta().hasEnchants();
            // The hand item gets colour -1 and isArmor false, so asItem takes its plain branch and
            // never reads that colour.
            itemInHandConfig = new ItemConfig(itemInHand.getType().name(), "-/-", -1,
                    itemInHand.getData().getData(), isItemInHandEnchanted, false, false, false);
        }

        // The location's coordinates and yaw are boxed into Options. Pitch is not kept, which
        // matches the 0 pitch used by applyArmorStand's teleport.
        Options options = new Options(armorStand.getLocation().getX(), armorStand.getLocation().getY(), armorStand.getLocation().getZ(),
                armorStand.getLocation().getYaw(), armorStand.getCustomName());
        // The constructors take the right arm or leg before the left, so these arguments must keep
        // that order.
        ArmConfig rightArmConfig = new ArmConfig(rightArmX, rightArmY, rightArmZ);
        ArmConfig leftArmConfig = new ArmConfig(leftArmX, leftArmY, leftArmZ);
        LegConfig rightLegConfig = new LegConfig(rightLegsX, rightLegsY, rightLegsZ);
        LegConfig leftLegConfig = new LegConfig(leftLegsX, leftLegsY, leftLegsZ);
        HeadConfig headConfig = new HeadConfig(headX, headY, headZ, helmetConfig);
        BodyConfig bodyConfig = new BodyConfig(bodyX, bodyY, bodyZ, rightArmConfig, leftArmConfig, itemInHandConfig, chestPlateConfig);
        LegsConfig legsConfig = new LegsConfig(rightLegConfig, leftLegConfig, leggingsConfig);

        // Boots are wrapped even when bootsConfig is null. On a result from this method,
        // getBoots() is therefore never null, and only the inner item may be.
        return new AnimationConfig(options, headConfig, bodyConfig, legsConfig, new BootsConfig(bootsConfig));
    }

    public AnimationConfig(Options options, HeadConfig head, BodyConfig body, LegsConfig legs, BootsConfig boots) {
        this.options = options;
        this.head = head;
        this.body = body;
        this.legs = legs;
        this.boots = boots;
    }

    public Options getOptions() {
        return options;
    }

    public HeadConfig getHead() {
        return head;
    }

    public BodyConfig getBody() {
        return body;
    }

    public LegsConfig getLegs() {
        return legs;
    }

    public BootsConfig getBoots() {
        return boots;
    }


    /**
     * Describes one item in a form that can be stored as plain values, and asItem rebuilds the
     * stack from it.
     */
    public static class ItemConfig {

        /**
         * Must exactly match a Material enum constant name, because asItem passes it to
         * Material.valueOf. That method throws IllegalArgumentException for an unknown name.
         */
        private final String itemName;
        private final String skullName;
        /**
         * Read only when the item is treated as armor, where it goes to Color.fromRGB.
         */
        private final Integer colorCode;
        /**
         * Every asItem branch unboxes this with byteValue, so it must be non-null.
         */
        private final Byte subId;
        private final Boolean isEnchanted;
        private final Boolean isSkull;
        private final Boolean isArmor;
        /**
         * asItem never reads this flag. Only applyArmorStand uses it, to decide whether the helmet
         * slot is written.
         */
        private final Boolean updateSkull;

        /**
         * isSkull wins over isArmor. A skull gets only its owner and ignores isEnchanted and
         * colour. Armor gets glitter and colour, and any other item gets glitter only. Each branch
         * builds a single item. Both flags are unboxed, so a null value throws
         * NullPointerException.
         */
        public ItemStack asItem() {
            return isSkull
                    ? new ItemBuilder(Material.valueOf(this.itemName), 1, subId.byteValue()).setSkullOwner(this.skullName).build()
                    : isArmor ? new ItemBuilder(Material.valueOf(this.itemName), 1, subId.byteValue()).setGlitter(isEnchanted).setColor(Color.fromRGB(colorCode)).build()
                    : new ItemBuilder(Material.valueOf(this.itemName), 1, subId.byteValue()).setGlitter(isEnchanted).build();
        }

        public ItemConfig(String itemName, String skullName, Integer colorCode, Byte subId, Boolean isEnchanted, Boolean isSkull, Boolean isArmor, Boolean updateSkull) {
            this.itemName = itemName;
            this.skullName = skullName;
            this.colorCode = colorCode;
            this.subId = subId;
            this.isEnchanted = isEnchanted;
            this.isSkull = isSkull;
            this.isArmor = isArmor;
            this.updateSkull = updateSkull;
        }

        public String getItemName() {
            return itemName;
        }

        public String getSkullName() {
            return skullName;
        }

        public Integer getColorCode() {
            return colorCode;
        }

        public Byte getSubId() {
            return subId;
        }

        public Boolean getIsEnchanted() {
            return isEnchanted;
        }

        public Boolean getIsSkull() {
            return isSkull;
        }

        public Boolean getIsArmor() {
            return isArmor;
        }

        public Boolean getUpdateSkull() {
            return updateSkull;
        }

    }

    /**
     * Wraps the boots item alone, so that the boots section has its own holder like the other
     * sections.
     */
    public static class BootsConfig {

        private final ItemConfig boots;

        public BootsConfig(ItemConfig boots) {
            this.boots = boots;
        }

        public ItemConfig getBoots() {
            return boots;
        }

    }

    /**
     * Three boxed angle components for one leg, later unboxed into an EulerAngle in radians.
     */
    public static class LegConfig {

        private final Double x;
        private final Double y;
        private final Double z;

        public LegConfig(Double x, Double y, Double z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        public Double getX() {
            return x;
        }

        public Double getY() {
            return y;
        }

        public Double getZ() {
            return z;
        }

    }

    /**
     * Pairs both leg poses with the leggings item. Only the leggings may be null when
     * applyArmorStand runs.
     */
    public static class LegsConfig {

        private final LegConfig rightLeg;
        private final LegConfig leftLeg;
        private final ItemConfig leggings;

        public LegsConfig(LegConfig rightLeg, LegConfig leftLeg, ItemConfig leggings) {
            this.rightLeg = rightLeg;
            this.leftLeg = leftLeg;
            this.leggings = leggings;
        }

        public LegConfig getRightLeg() {
            return rightLeg;
        }

        public LegConfig getLeftLeg() {
            return leftLeg;
        }

        public ItemConfig getLeggings() {
            return leggings;
        }

    }

    /**
     * Three boxed angle components for one arm, shaped the same way as LegConfig.
     */
    public static class ArmConfig {

        private final Double x;
        private final Double y;
        private final Double z;

        public ArmConfig(Double x, Double y, Double z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        public Double getX() {
            return x;
        }

        public Double getY() {
            return y;
        }

        public Double getZ() {
            return z;
        }

    }

    /**
     * Body pose plus both arms, the hand item and the chest plate. The arms must be present, while
     * the two items may be null.
     */
    public static class BodyConfig {

        private final Double x;
        private final Double y;
        private final Double z;
        private final ArmConfig rightArm;
        private final ArmConfig leftArm;
        private final ItemConfig itemInArm;
        private final ItemConfig chestPlate;

        public BodyConfig(Double x, Double y, Double z, ArmConfig rightArm, ArmConfig leftArm, ItemConfig itemInArm, ItemConfig chestPlate) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.rightArm = rightArm;
            this.leftArm = leftArm;
            this.itemInArm = itemInArm;
            this.chestPlate = chestPlate;
        }

        public Double getX() {
            return x;
        }

        public Double getY() {
            return y;
        }

        public Double getZ() {
            return z;
        }

        public ArmConfig getRightArm() {
            return rightArm;
        }

        public ArmConfig getLeftArm() {
            return leftArm;
        }

        public ItemConfig getItemInArm() {
            return itemInArm;
        }

        public ItemConfig getChestPlate() {
            return chestPlate;
        }

    }

    /**
     * Head pose plus the helmet item. Whether the helmet is applied also depends on its
     * updateSkull flag.
     */
    public static class HeadConfig {

        private final Double x;
        private final Double y;
        private final Double z;
        private final ItemConfig helmet;

        public HeadConfig(Double x, Double y, Double z, ItemConfig helmet) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.helmet = helmet;
        }

        public Double getX() {
            return x;
        }

        public Double getY() {
            return y;
        }

        public Double getZ() {
            return z;
        }

        public ItemConfig getHelmet() {
            return helmet;
        }

    }

    /**
     * Holds no world. The deferred teleport takes the world from the stand itself, so these
     * coordinates are only meaningful in the world the stand is in.
     */
    public static class Options {

        private final Double posX;
        private final Double posY;
        private final Double posZ;
        private final Float yaw;

        private final String displayName;

        public Options(Double posX, Double posY, Double posZ, Float yaw, String displayName) {
            this.posX = posX;
            this.posY = posY;
            this.posZ = posZ;
            this.yaw = yaw;
            this.displayName = displayName;
        }

        public Double getPosX() {
            return posX;
        }

        public Double getPosY() {
            return posY;
        }

        public Double getPosZ() {
            return posZ;
        }

        public Float getYaw() {
            return yaw;
        }

        public String getDisplayName() {
            return displayName;
        }

    }

}
