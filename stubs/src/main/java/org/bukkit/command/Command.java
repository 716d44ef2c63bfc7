// Stand-in for the Bukkit API, written from the plug-in's calls; not the real class.
package org.bukkit.command;

/** A command of plugin.yml; the server hands on the one that the typed label or alias matched. */
public class Command {
}
