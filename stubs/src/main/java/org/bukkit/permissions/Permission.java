// Stand-in for the Bukkit API, written from the plug-in's calls; not the real class.
package org.bukkit.permissions;

/** A node that only operators hold: the stand-in server grants no node by other means. */
public class Permission {
    private final String name;

    public Permission(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
