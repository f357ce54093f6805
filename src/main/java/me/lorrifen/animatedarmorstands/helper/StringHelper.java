/*
 * Builds chat texts by putting the configured prefix in front of a message from the current
 * MessagesConfig. The config is read on every call, so a reloaded config takes effect at once.
 */
package me.lorrifen.animatedarmorstands.helper;

import me.lorrifen.animatedarmorstands.AnimatedArmorStands;

public class StringHelper {

    /*
        Messages with Prefix!!!
     */

    public final String getPrefix() {
        return AnimatedArmorStands.getService().getConfigHelper().getMessagesConfig().getPREFIX();
    }

    public final String getPermission() {
        return this.getPrefix() + AnimatedArmorStands.getService().getConfigHelper().getMessagesConfig().getPERMISSION();
    }

    public final String getNoPlayer() {
        return this.getPrefix() + AnimatedArmorStands.getService().getConfigHelper().getMessagesConfig().getPLAYER();
    }

}
