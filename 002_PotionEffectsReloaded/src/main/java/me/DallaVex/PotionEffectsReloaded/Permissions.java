/*
 * Holds the permission nodes the plugin checks, one Permission per command, each rebuilt whenever
 * a Permissions object is created.
 */
package me.DallaVex.PotionEffectsReloaded;

import org.bukkit.permissions.Permission;

/**
 * Permissions of PotionEffectsReloaded
 */
public class Permissions {
	/**
	 * Guards the pereload config reload rather than a potion effect.
	 */
	public Permission pereload = new Permission("potioneffectsreloaded.admin");
	public Permission jumpboost = new Permission("potioneffectsreloaded.jumpboost");
	public Permission water = new Permission("potioneffectsreloaded.water");
	public Permission saturation = new Permission("potioneffectsreloaded.saturation");
	public Permission speed = new Permission("potioneffectsreloaded.speed");
	public Permission haste = new Permission("potioneffectsreloaded.haste");
}
