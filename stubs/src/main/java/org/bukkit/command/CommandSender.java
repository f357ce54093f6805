/* Stand-in of the Bukkit API: whoever runs a command; the server console is one. */
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {

    /**
     * Every message sent, oldest first.
     */
    public final List<String> messages = new ArrayList<>();
    private final String name;

    public CommandSender(String name) {
        this.name = name;
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
        messages.add(message);
    }

}
