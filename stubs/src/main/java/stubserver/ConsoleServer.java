// Stand-in for a game server, not the real thing: a console that loads plug-in jars the way a server
// does and hands them the commands typed on standard input. See README.md.
package stubserver;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer extends Server {
    private final File folder;
    private final PrintStream out;
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<Command, JavaPlugin> owners = new HashMap<>();
    private final Map<String, ConsolePlayer> players = new HashMap<>();
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            out.println("CONSOLE <- " + message);
        }

        public boolean hasPermission(Permission permission) {
            return true;
        }
    };

    /** folder is the working folder that holds plugins/NAME/ */
    public ConsoleServer(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
    }

    /** java -jar server.jar PLUGIN.jar...: reads console lines until stop or the end of input. */
    public static void main(String[] args) throws Exception {
        ConsoleServer server = new ConsoleServer(new File("."), System.out);
        for (String jar : args) {
            server.load(new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}, ConsoleServer.class.getClassLoader()));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
            server.dispatch(line);
        }
        server.disableAll();
    }

    /** Creates the main class that loader's plugin.yml names, registers its commands and enables it. */
    @SuppressWarnings("unchecked")
    public void load(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(folder, "plugins/" + description.get("name")), loader.getResource("config.yml"));
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
            Command command = new Command();
            owners.put(command, plugin);
            commands.put(entry.getKey().toLowerCase(), command);
            Object aliases = entry.getValue() == null ? null : entry.getValue().get("aliases");
            for (String alias : aliases == null ? List.<String>of() : (List<String>) aliases) {
                commands.put(alias.toLowerCase(), command);
            }
        }
        plugins.add(plugin);
        enable(plugin);
    }

    private void enable(JavaPlugin plugin) {
        try {
            plugin.onEnable();
        } catch (RuntimeException e) {
            out.println("Error enabling " + plugin.getClass().getName() + ": " + e);
        }
    }

    private void disableAll() {
        plugins.forEach(JavaPlugin::onDisable);
    }

    /** Carries out one console line. */
    public void dispatch(String line) {
        String[] words = line.trim().split("\\s+");
        if (words.length == 2 && (words[0].equals("op") || words[0].equals("deop"))) {
            player(words[1]).op = words[0].equals("op");
        } else if (line.trim().equals("reload")) {
            disableAll();
            plugins.forEach(this::enable);
        } else if (words.length > 1 && words[1].startsWith("/")) {
            type(player(words[0]), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
        } else if (!words[0].isEmpty()) {
            type(console, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    private ConsolePlayer player(String name) {
        return players.computeIfAbsent(name, ConsolePlayer::new);
    }

    private void type(CommandSender sender, String label, String[] args) {
        Command command = commands.get(label.toLowerCase());
        if (command == null) {
            out.println("Unknown command: " + label);
            return;
        }
        try {
            if (!owners.get(command).onCommand(sender, command, label, args)) {
                // false means the command was used wrongly, so the sender gets its usage.
                sender.sendMessage("Usage: /" + label);
            }
        } catch (RuntimeException e) {
            out.println("Error in /" + label + ": " + e);
        }
    }

    /** A player who joins on first mention, not an operator. */
    private class ConsolePlayer implements Player {
        private final String name;
        private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);
        private boolean op;

        ConsolePlayer(String name) {
            this.name = name;
        }

        public void sendMessage(String message) {
            out.println(name + " <- " + message);
        }

        /**
         * Only operators pass any check in this stub; Bukkit also grants a node to non-operators
         * when that node's default allows it.
         */
        public boolean hasPermission(Permission permission) {
            return op;
        }

        public boolean hasPotionEffect(PotionEffectType type) {
            return effects.containsKey(type);
        }

        public void addPotionEffect(PotionEffect effect) {
            effects.put(effect.getType(), effect);
            out.println(name + " gains " + effect);
        }

        public void removePotionEffect(PotionEffectType type) {
            PotionEffect effect = effects.remove(type);
            if (effect != null) {
                out.println(name + " loses " + effect);
            }
        }
    }
}
