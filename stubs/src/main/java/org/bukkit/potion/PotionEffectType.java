// Stand-in for the Bukkit API, written from the plug-in's calls; not the real class.
package org.bukkit.potion;

public enum PotionEffectType {
    JUMP, NIGHT_VISION, WATER_BREATHING, SPEED, SATURATION, FAST_DIGGING
}
