// Stand-in for the Bukkit API, written from the plug-in's calls; not the real interface.
package org.bukkit.command;

import org.bukkit.permissions.Permission;

public interface CommandSender {
    void sendMessage(String message);

    boolean hasPermission(Permission permission);
}
