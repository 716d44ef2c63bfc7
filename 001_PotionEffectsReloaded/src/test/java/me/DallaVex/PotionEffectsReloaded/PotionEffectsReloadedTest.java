/*
 * Drives the plug-in through ConsoleServer by typing console lines and comparing the captured
 * output text. Before each test, the plug-in is loaded from the test class path, and its enable
 * step writes config.yml into the temporary folder. Then alice is made an operator, while bob is
 * left as a plain player. The tests check that each command toggles one effect, that pereload
 * takes up an edited config, and that reload leaves an existing config alone.
 */
package me.DallaVex.PotionEffectsReloaded;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import stubserver.ConsoleServer;

/**
 * Types commands into the stand-in server, which loads this part from its plugin.yml.
 */
class PotionEffectsReloadedTest {
    private static final String PREFIX = "§7[§cPotionEffectsReloaded§7] ";
    /**
     * bob is never opped, and players in ConsoleServer start as non-operators, so every permission
     * check fails for him.
     */
    private static final String NO_PERM = "bob <- " + PREFIX + "§cYou do not have permission!\n";

    @TempDir
    File folder;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private ConsoleServer server;
    private Path config;

    @BeforeEach
    void load() throws Exception {
        server = new ConsoleServer(folder, new PrintStream(out, true, UTF_8));
        server.load(getClass().getClassLoader());
        config = new File(folder, "plugins/PotionEffectsReloaded/config.yml").toPath();
        type("op alice");
    }

    private String type(String line) {
        // Clearing first makes the result hold only this line's output, not that of the op line or
        // an earlier toggle.
        out.reset();
        server.dispatch(line);
        return out.toString(UTF_8);
    }

    @ParameterizedTest
    @CsvSource({
        "jumpboost, Jump boost, JUMP, 1",
        "nightvision, Night vision, NIGHT_VISION, 0",
        "nv, Night vision, NIGHT_VISION, 0",
        "waterbreathing, Water breathing, WATER_BREATHING, 0",
        "speed, Speed, SPEED, 1",
        "speedboost, Speed, SPEED, 1",
        "saturation, Saturation, SATURATION, 0",
        "haste, Haste, FAST_DIGGING, 1"})
    void eachCommandTogglesItsEffectForOperatorsOnly(String label, String name, String type, int amplifier) {
        assertEquals(NO_PERM, type("bob /" + label));
        // Matches PotionEffect.toString: an amplifier of 1 is level II, and the duration is in
        // ticks.
        String effect = type + " amplifier " + amplifier + " duration 100000\n";
        assertEquals("alice <- " + PREFIX + "§a" + name + " enabled!\nalice gains " + effect, type("alice /" + label));
        // The second use of the same label finds the effect present and removes it, so each label
        // toggles.
        assertEquals("alice <- " + PREFIX + "§c" + name + " disabled!\nalice loses " + effect, type("alice /" + label));
    }

    @Test
    void pereloadTakesUpAnEditedConfigForOperatorsOnly() throws Exception {
        Files.writeString(config, "SpeedLevel: 3\n");
        // The plug-in still holds the values it read at enable, so level 3 is not used yet; the
        // next line turns Speed off again so the last check can enable it afresh.
        assertEquals("alice <- " + PREFIX + "§aSpeed enabled!\nalice gains SPEED amplifier 1 duration 100000\n", type("alice /speed"));
        type("alice /speed");
        assertEquals(NO_PERM, type("bob /pereload"));
        // Typed without a slash, the line runs as the console, which passes every permission
        // check.
        assertEquals("CONSOLE <- " + PREFIX + "Config reloaded!\n", type("pereload"));
        assertEquals("alice <- " + PREFIX + "§aSpeed enabled!\nalice gains SPEED amplifier 3 duration 100000\n", type("alice /speed"));
    }

    @Test
    void enableWritesTheBundledConfigOnlyWhenNoneIsThere() throws Exception {
        assertEquals(new String(getClass().getResourceAsStream("/config.yml").readAllBytes(), UTF_8), Files.readString(config));
        Files.writeString(config, "NoPerm: edited\n");
        // reload reruns onEnable on the loaded plug-in; the empty result means it printed nothing
        // and threw nothing.
        assertEquals("", type("reload"));
        assertEquals("NoPerm: edited\n", Files.readString(config));
    }
}
