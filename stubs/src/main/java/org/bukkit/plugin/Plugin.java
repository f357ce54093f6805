/* Stand-in of the Bukkit API: a plug-in that the server loaded. */
package org.bukkit.plugin;

public interface Plugin {
}
