// Stand-in for the Bukkit API, written from the plug-in's calls; not the real class.
package org.bukkit.potion;

/** An effect of a type, lasting duration ticks, at the 0-based amplifier (0 is level I). */
public class PotionEffect {
    private final PotionEffectType type;
    private final int duration;
    private final int amplifier;

    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public PotionEffectType getType() {
        return type;
    }

    @Override
    public String toString() {
        return type + " amplifier " + amplifier + " duration " + duration;
    }
}
