/*
 * Lets players toggle long-lasting potion effects by command, with messages, effect levels and the
 * no-permission text read from the plugin config. onCommand picks a branch by the typed label and
 * checks the matching node from a fresh Permissions object. It then removes the effect if the
 * player already has it, or adds it at the configured amplifier. Any sender may reload the config,
 * but each toggle needs a player. onEnable registers the jump boost node and prepares the config;
 * onDisable unregisters that node.
 */
package me.DallaVex.PotionEffectsReloaded;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Handles the functionality of PotionEffectsReloaded
 */
public class PotionEffectsReloaded extends JavaPlugin {

	@Override
	public void onEnable()
	{
		PluginManager pm = getServer().getPluginManager();
		pm.addPermission(new Permissions().jumpboost);
		// With copyDefaults on, keys missing from the saved config fall back to the bundled
		// defaults, and saveDefaultConfig writes the bundled file only when none exists yet.
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
	}
	
	@Override
	public void onDisable()
	{
		getServer().getPluginManager().removePermission(new Permissions().jumpboost);
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
		// Branches match the label the sender typed, ignoring case, so an alias with another name
		// matches no branch and gets no reply.
		if (commandLabel.equalsIgnoreCase("pereload"))
		{
			// The check goes by node name, so a newly built Permission object still matches grants
			// given to that node.
			if (sender.hasPermission(new Permissions().pereload))
			{
				reloadConfig();
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7[&cPotionEffectsReloaded&7] Config reloaded!"));
			}
			else
			{
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPerm")));
			}
		}
		else if (!(sender instanceof Player))
		{
			// Reached by any non-player sender whose label is not pereload, before any branch
			// below casts the sender to Player.
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7[&cPotionEffectsReloaded&7] &cOnly players can use this command!"));
		}
		else if (commandLabel.equalsIgnoreCase("jumpboost"))
		{
			if (sender.hasPermission(new Permissions().jumpboost))
			{
				Player player = (Player) sender;
				// An existing jump boost, of any level or source, is removed; otherwise one is
				// added.
				if (player.hasPotionEffect(PotionEffectType.JUMP))
				{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("JumpBoostDisabled")));
					player.removePotionEffect(PotionEffectType.JUMP);
				}
				else
				{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("JumpBoostEnabled")));
					// Duration is in ticks: 100000 ticks at 20 per second is about 83 minutes. The
					// amplifier counts from 0, so JumpBoostLevel 1 gives Jump Boost II, and a key
					// absent from both config and defaults reads as 0.
					player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 100000, getConfig().getInt("JumpBoostLevel")));
				}
			}
			else
			{
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPerm")));
			}
		}
		else if (commandLabel.equalsIgnoreCase("waterbreathing"))
		{
			// Same toggle as jump boost, here for water breathing with the Water keys.
			if (sender.hasPermission(new Permissions().water))
			{
				Player player = (Player) sender;
				if (player.hasPotionEffect(PotionEffectType.WATER_BREATHING))
				{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("WaterDisabled")));
					player.removePotionEffect(PotionEffectType.WATER_BREATHING);
				}
				else
				{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("WaterEnabled")));
					player.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 100000, getConfig().getInt("WaterLevel")));
				}
			}
			else
			{
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPerm")));
			}
		}
		else if (commandLabel.equalsIgnoreCase("speed"))
		{
			if (sender.hasPermission(new Permissions().speed))
			{
				Player player = (Player) sender;
				if (player.hasPotionEffect(PotionEffectType.SPEED))
				{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("SpeedDisabled")));
					player.removePotionEffect(PotionEffectType.SPEED);
				}
				else
				{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("SpeedEnabled")));
					player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100000, getConfig().getInt("SpeedLevel")));
				}
			}
			else
			{
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPerm")));
			}
		}
		else if (commandLabel.equalsIgnoreCase("saturation"))
		{
			if (sender.hasPermission(new Permissions().saturation))
			{
				Player player = (Player) sender;
				if (player.hasPotionEffect(PotionEffectType.SATURATION))
				{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("SaturationDisabled")));
					player.removePotionEffect(PotionEffectType.SATURATION);
				}
				else
				{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("SaturationEnabled")));
					player.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 100000, getConfig().getInt("SaturationLevel")));
				}
			}
			else
			{
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPerm")));
			}
		}
		else if (commandLabel.equalsIgnoreCase("haste"))
		{
			// Haste is the FAST_DIGGING effect type; the toggle otherwise matches the branches
			// above.
			if (sender.hasPermission(new Permissions().haste))
			{
				Player player = (Player) sender;
				if (player.hasPotionEffect(PotionEffectType.FAST_DIGGING))
				{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("HasteDisabled")));
					player.removePotionEffect(PotionEffectType.FAST_DIGGING);
				}
				else
				{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("HasteEnabled")));
					player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 100000, getConfig().getInt("HasteLevel")));
				}
			}
			else
			{
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPerm")));
			}
		}
		// Returning true in every case, unmatched labels included, keeps Bukkit from sending the
		// command's usage text.
		return true;
	}

}
