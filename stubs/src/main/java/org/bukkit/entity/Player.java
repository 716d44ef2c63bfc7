// Stand-in for the Bukkit API, written from the plug-in's calls; not the real interface.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public interface Player extends CommandSender {
    boolean hasPotionEffect(PotionEffectType type);

    void addPotionEffect(PotionEffect effect);

    void removePotionEffect(PotionEffectType type);
}
