/*
 * Handles the plugin's command for players who have the use permission, choosing the action by
 * argument count. "list" prints the stand names found on disk. "create <name>" starts a creation
 * session and "finish" ends it. A session lives in two static maps keyed by player. create records
 * the name and an empty config and hands the player a glowing blaze rod. finish takes the rod back
 * and passes the stored name and config to ArmorStandHelper.addArmorStand. Because the maps are
 * public and static, they are shared by every executor instance and can be read or filled from
 * other classes between create and finish.
 */
package me.lorrifen.animatedarmorstands.commands;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.lorrifen.animatedarmorstands.AnimatedArmorStands;
import me.lorrifen.animatedarmorstands.configs.ArmorStandConfig;
import me.lorrifen.animatedarmorstands.utils.ItemBuilder;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AnimatedArmorStandsCommand implements CommandExecutor {

    /**
     * A player being present as a key marks an open creation session; the value is the name given
     * to create.
     */
    public static final Map<Player, String> isCreatingAnimation = new HashMap<>();
    /**
     * Holds the config being built for the same player; it starts with two nulls and an empty list
     * at create.
     */
    public static final Map<Player, ArmorStandConfig> isCreatingAnimationConfig = new HashMap<>();

    @Override
    public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {
        // Senders that are not players, such as the console, only get the no-player message.
        if (sender instanceof Player) {
            final Player player = (Player) sender;
            if (player.hasPermission("AnimatedArmorStands.commands.use")) {
                // Zero arguments prints three usage lines, one argument handles list or finish,
                // two handle create, and more than two print the general usage.
                switch (args.length) {
                    case 0:
                    {
                        player.sendMessage(AnimatedArmorStands.getService().getStringHelper().getPrefix() + AnimatedArmorStands.getService().getConfigHelper().getMessagesConfig().getCOMMAND_USAGE_CREATE());
                        player.sendMessage(AnimatedArmorStands.getService().getStringHelper().getPrefix() + AnimatedArmorStands.getService().getConfigHelper().getMessagesConfig().getCOMMAND_USAGE_LIST());
                        player.sendMessage(AnimatedArmorStands.getService().getStringHelper().getPrefix() + AnimatedArmorStands.getService().getConfigHelper().getMessagesConfig().getCOMMAND_USAGE_FINISH());
                        break;
                    }
                    case 1: {
                        switch (args[0]) {
                            case "list": {
                                // getArmorStands reads the folder again on each call, so this
                                // lists files on disk rather than the stands currently loaded.
                                if (AnimatedArmorStands.getService().getApi().getArmorStands().size() == 0) {
                                    player.sendMessage(AnimatedArmorStands.getService().getStringHelper().getPrefix() + AnimatedArmorStands.getService().getConfigHelper().getMessagesConfig().getCOMMAND_LIST_EMPTY());
                                } else {
                                    player.sendMessage(AnimatedArmorStands.getService().getStringHelper().getPrefix() + AnimatedArmorStands.getService().getConfigHelper().getMessagesConfig().getCOMMAND_LIST_MSG());
                                    // Each name is put in place of %name% in the style, e.g. a
                                    // style of "- %name%" with walk.json on disk prints the prefix
                                    // followed by "- walk".
                                    AnimatedArmorStands.getService().getApi().getArmorStands().forEach(armorStandName -> player.sendMessage(AnimatedArmorStands.getService().getStringHelper().getPrefix() + AnimatedArmorStands.getService().getConfigHelper().getMessagesConfig().getCOMMAND_LIST_STYLE().replace("%name%", armorStandName)));
                                }
                                break;
                            }
                            case "finish": {
                                if (isCreatingAnimation.containsKey(player)) {
                                    // The rod is rebuilt with the same material, amount, name and
                                    // glitter as in create, so the inventory can match it against
                                    // the stack it handed out.
                                    player.getInventory().remove(new ItemBuilder(Material.BLAZE_ROD, 1).setDisplayName("§8┃ §6AAS§eStick").setGlitter(true).build());
                                    // Builds a helper for the name stored at create and hands it
                                    // the player and the config gathered during the session.
                                    AnimatedArmorStands.getService().getArmorStandHelper(isCreatingAnimation.get(player)).addArmorStand(player, isCreatingAnimationConfig.get(player));
                                } else {
                                    player.sendMessage(AnimatedArmorStands.getService().getStringHelper().getPrefix() + AnimatedArmorStands.getService().getConfigHelper().getMessagesConfig().getCOMMAND_NOT_CREATE());
                                }
                                break;
                            }
                        }
                        break;
                    }
                    case 2: {
                        switch (args[0]) {
                            case "create": {
                                // A player who already has a session is refused, so a second
                                // create cannot overwrite the stored name or config.
                                if (!isCreatingAnimation.containsKey(player)) {
                                    isCreatingAnimation.put(player, args[1]);
                                    isCreatingAnimationConfig.put(player, new ArmorStandConfig(null, null, new ArrayList<>()));
                                    // Gives the player the stick item; finish removes an
                                    // identically built item.
                                    player.getInventory().addItem(new ItemBuilder(Material.BLAZE_ROD, 1).setDisplayName("§8┃ §6AAS§eStick").setGlitter(true).build());
                                    player.sendMessage(AnimatedArmorStands.getService().getStringHelper().getPrefix() + AnimatedArmorStands.getService().getConfigHelper().getMessagesConfig().getCOMMAND_START_CREATE());
                                } else {
                                    player.sendMessage(AnimatedArmorStands.getService().getStringHelper().getPrefix() + AnimatedArmorStands.getService().getConfigHelper().getMessagesConfig().getCOMMAND_ALREADY_CREATE());
                                }
                                break;
                            }
                        }
                        break;
                    }
                    default: {
                        player.sendMessage(AnimatedArmorStands.getService().getStringHelper().getPrefix() + AnimatedArmorStands.getService().getConfigHelper().getMessagesConfig().getCOMMAND_USAGE());
                        break;
                    }
                }
            } else {
                // Unlike the other replies, the permission message is sent without the prefix.
                player.sendMessage(AnimatedArmorStands.getService().getStringHelper().getPermission());
            }
        } else {
            sender.sendMessage(AnimatedArmorStands.getService().getStringHelper().getNoPlayer());
        }
        // Every path has answered the sender, so Bukkit adds no usage text from plugin.yml.
        return true;
    }
}
