/*
 * Holds the permission nodes the plugin checks: one Permission per effect toggle, plus one for
 * reloading the config. Each new instance builds its own set of objects.
 */
package me.DallaVex.PotionEffectsReloaded;

import org.bukkit.permissions.Permission;

public class Permissions {
    /**
     * Node required by the pereload command, which re-reads the configuration.
     */
    public Permission pereload = new Permission("potioneffectsreloaded.admin");
    public Permission jumpboost = new Permission("potioneffectsreloaded.jumpboost");
    public Permission nightvision = new Permission("potioneffectsreloaded.nightvision");
    public Permission water = new Permission("potioneffectsreloaded.water");
    public Permission saturation = new Permission("potioneffectsreloaded.saturation");
    public Permission speed = new Permission("potioneffectsreloaded.speed");
    public Permission haste = new Permission("potioneffectsreloaded.haste");

}
