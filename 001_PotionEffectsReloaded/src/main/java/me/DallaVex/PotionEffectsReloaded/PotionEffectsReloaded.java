/*
 * Toggles potion effects on players through chat commands and reloads the plugin configuration.
 * onCommand dispatches on the label the sender typed. The reload label is handled first for any
 * sender, and non-players are then turned away. Each remaining label checks its permission node
 * and removes the effect if the player already has it, or otherwise applies it with a long
 * duration and a configured amplifier. All player-facing text and most amplifier levels come from
 * config.yml, which onEnable seeds with defaults before any command runs.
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
 * The server calls onEnable when the plugin loads, onDisable when it unloads, and onCommand for
 * each command registered to this plugin.
 */
public class PotionEffectsReloaded extends JavaPlugin {
//ONENABLE
    public void onEnable() {
        // Registers the jump boost node with the server's plugin manager; onDisable removes the
        // same node.
        PluginManager pm = this.getServer().getPluginManager();
        pm.addPermission(new Permissions().jumpboost);
            // copyDefaults(true) lets defaults from the bundled config.yml fill missing keys when
            // the config is saved. saveDefaultConfig writes the bundled file to the data folder
            // only if no config.yml exists there yet.
            getConfig().options().copyDefaults(true);
            saveDefaultConfig();
    }
//ONDISABLE
    @Override
    public void onDisable() {
        // A fresh Permissions instance is enough here because the plugin manager identifies
        // permissions by their node name.
        this.getServer().getPluginManager().removePermission(new Permissions().jumpboost);
    }
//ONCOMMAND
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
//PERELOAD
        if (commandLabel.equalsIgnoreCase("pereload")) {
            // This branch runs before the player-only test so the console and other non-player
            // senders can reload. hasPermission compares by node name, so a newly built Permission
            // object still matches.
            if (sender.hasPermission(new Permissions().pereload)) {
                // Re-reads config.yml from disk, so edited messages and levels apply to the next
                // command without a restart.
                reloadConfig();
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7[&cPotionEffectsReloaded&7] Config reloaded!"));
                return true;
            } else {
                // Messages are stored with & colour codes, and translateAlternateColorCodes turns
                // them into the codes the client renders.
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPerm")));
                return true;
            }
        }
        // Every branch below casts sender to Player, so non-player senders have to be stopped
        // here.
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7[&cPotionEffectsReloaded&7] &cOnly players can use this command!"));
            return true;
        }
//JUMPBOOST
    if (commandLabel.equalsIgnoreCase("jumpboost")) {
        if (sender.hasPermission(new Permissions().jumpboost)) {
            Player player = (Player) sender;
            // Example: a player who already has jump boost gets the disabled message and loses the
            // effect. Running the command again finds no effect and re-adds it. Any active jump
            // effect counts, including one from a potion.
            if (player.hasPotionEffect(PotionEffectType.JUMP)) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("JumpBoostDisabled")));
                player.removePotionEffect(PotionEffectType.JUMP);
                return true;
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("JumpBoostEnabled")));
                // Duration is in server ticks, so 100000 ticks lasts about 5000 seconds at 20
                // ticks per second. The amplifier is zero-based: JumpBoostLevel 1 gives Jump Boost
                // II, and a missing key reads as 0, which is level I.
                player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 100000, getConfig().getInt("JumpBoostLevel")));
            }
        } else {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPerm")));
        }
        // The enable path and the no-permission path both end here, so the command counts as
        // handled in either case.
        return true;
    }
//NIGHTVISION
        if (commandLabel.equalsIgnoreCase("nightvision")) {
            if (sender.hasPermission(new Permissions().nightvision)) {
                Player player = (Player) sender;

                if (player.hasPotionEffect(PotionEffectType.NIGHT_VISION)) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NightVisionDisabled")));
                    player.removePotionEffect(PotionEffectType.NIGHT_VISION);
                    return true;
                } else {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NightVisionEnabled")));
                    // Night vision always gets amplifier 0; unlike the other effects, there is no
                    // config level for it.
                    player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 100000, 0));
                }
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPerm")));
            }
            return true;
        }
//NV
        if (commandLabel.equalsIgnoreCase("nv")) {
            // The label is the exact alias typed, so nv needs its own branch. It uses the same
            // node, messages and effect as nightvision, so either alias turns off what the other
            // turned on.
            if (sender.hasPermission(new Permissions().nightvision)) {
                Player player = (Player) sender;
                if (player.hasPotionEffect(PotionEffectType.NIGHT_VISION)) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NightVisionDisabled")));
                    player.removePotionEffect(PotionEffectType.NIGHT_VISION);
                    return true;
                } else {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NightVisionEnabled")));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 100000, 0));
                }
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPerm")));
            }
            return true;
        }
//WATERBREATHING
        if (commandLabel.equalsIgnoreCase("waterbreathing")) {
            if (sender.hasPermission(new Permissions().water)) {
                Player player = (Player) sender;
                if (player.hasPotionEffect(PotionEffectType.WATER_BREATHING)) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("WaterDisabled")));
                    player.removePotionEffect(PotionEffectType.WATER_BREATHING);
                    return true;
                } else {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("WaterEnabled")));
                    // WaterLevel supplies the zero-based amplifier, read fresh from the config on
                    // each use.
                    player.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 100000, getConfig().getInt("WaterLevel")));
                }
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPerm")));
            }
            return true;
        }
//SPEED
        if (commandLabel.equalsIgnoreCase("speed")) {
            if (sender.hasPermission(new Permissions().speed)) {
                Player player = (Player) sender;
                if (player.hasPotionEffect(PotionEffectType.SPEED)) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("SpeedDisabled")));
                    player.removePotionEffect(PotionEffectType.SPEED);
                    return true;
                } else {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("SpeedEnabled")));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100000, getConfig().getInt("SpeedLevel")));
                }
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPerm")));
            }
            return true;
        }
        //SPEEDBOOST
        if (commandLabel.equalsIgnoreCase("speedboost")) {
            if (commandLabel.equalsIgnoreCase("speedboost")) {
                // speedboost shares the speed node, the Speed messages and SpeedLevel with the
                // speed label, so both toggle the one SPEED effect.
                if (sender.hasPermission(new Permissions().speed)) {
                    Player player = (Player) sender;
                    if (player.hasPotionEffect(PotionEffectType.SPEED)) {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("SpeedDisabled")));
                        player.removePotionEffect(PotionEffectType.SPEED);
                        return true;
                    } else {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("SpeedEnabled")));
                        player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100000, getConfig().getInt("SpeedLevel")));
                    }
                } else {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPerm")));
                }
            }
            return true;
        }
//SATURATION
        if (commandLabel.equalsIgnoreCase("saturation")) {
            if (sender.hasPermission(new Permissions().saturation)) {
                Player player = (Player) sender;
                if (player.hasPotionEffect(PotionEffectType.SATURATION)) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("SaturationDisabled")));
                    player.removePotionEffect(PotionEffectType.SATURATION);
                    return true;
                } else {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("SaturationEnabled")));
                    // SaturationLevel is the zero-based amplifier. As with the other toggles,
                    // reading the config at call time means a reload changes the level for the
                    // next activation but not for effects already running.
                    player.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 100000, getConfig().getInt("SaturationLevel")));
                }
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPerm")));
            }
            return true;
        }
//HASTE
        if (commandLabel.equalsIgnoreCase("haste")) {
            if (sender.hasPermission(new Permissions().haste)) {
                Player player = (Player) sender;
                // Haste is named FAST_DIGGING in this Bukkit API, while the config keys and
                // permission node use the Haste name.
                if (player.hasPotionEffect(PotionEffectType.FAST_DIGGING)) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("HasteDisabled")));
                    player.removePotionEffect(PotionEffectType.FAST_DIGGING);
                    return true;
                } else {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("HasteEnabled")));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 100000, getConfig().getInt("HasteLevel")));
                }
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPerm")));

            }
            // Reached after enabling haste or after denying permission; disabling returns earlier
            // inside the branch.
            return true;
        }
        // Only labels that no branch matched reach here; returning false makes Bukkit show the
        // command's usage text.
        return false;
    }



}
