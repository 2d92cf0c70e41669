/*
 * Exercises the mod config through the host. It reloads edited TOML text, posts a Loading event,
 * and drives the settings screen's buttons, file writes and recorded draw calls. It also checks
 * the creative tab's item order with and without the cryotic egg. reloaded always writes back the
 * original file and reloads it, so later tests see the unedited config.
 */
package com.talveno.creepypastacraft;

import static org.junit.jupiter.api.Assertions.*;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import com.talveno.creepypastacraft.init.CreativeTabRegistry;
import com.talveno.creepypastacraft.init.ItemRegistry;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.UnaryOperator;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import org.junit.jupiter.api.Test;

class ConfigTest {
    /**
     * The TOML file the host loads and that the settings screen writes to.
     */
    static final Path FILE = TestHost.HOST.configFile();

    static CommentedConfig file() {
        // Parsing throws if the file does not exist, rather than returning an empty config.
        return new TomlParser().parse(FILE, FileNotFoundAction.THROW_ERROR);
    }

    /** Writes the edited file, lets the host reload it, runs the checks, then puts the old file back. */
    static void reloaded(UnaryOperator<String> edit, Runnable checks) throws Exception {
        // The original text is read first, so the finally block can restore it even when the edit
        // or the checks throw.
        String old = Files.readString(FILE);
        try {
            Files.writeString(FILE, edit.apply(old));
            TestHost.HOST.reloadConfig();
            checks.run();
        } finally {
            Files.writeString(FILE, old);
            TestHost.HOST.reloadConfig();
        }
    }

    @Test
    void reloadAndLoadingRefreshTheModelFlags() throws Exception {
        // The edit only works if this exact text is in the file. Otherwise replace changes nothing
        // and the first assertion fails.
        reloaded(s -> s.replace("eyeless_jack_new_model = false", "eyeless_jack_new_model = true"), () -> {
            assertTrue(Config.eyelessNew);
            // Setting the spec value alone does not update the cached flag; posting the Loading
            // event is what refreshes it to false.
            Config.EYELESS_NEW.set(false);
            TestHost.HOST.modBus().post(new ModConfigEvent.Loading(TestHost.HOST.container().getConfigs().get(0)));
            assertFalse(Config.eyelessNew);
        });
        // After the file is restored and reloaded, the cached flag is false again.
        assertFalse(Config.eyelessNew);
    }

    @Test
    void settingsScreenTogglesSavesDrawsAndReturns() throws Exception {
        Minecraft mc = Minecraft.getInstance();
        Screen parent = new Screen(Component.empty()) {};
        Screen screen = TestHost.HOST.container().getCustomExtension(IConfigScreenFactory.class).orElseThrow()
                .createScreen(TestHost.HOST.container(), parent);
        mc.gui.setScreen(screen);
        screen.init(mc, 400, 240);
        List<AbstractWidget> buttons = screen.children();
        // Three model toggles showing OLD, followed by a DONE button.
        assertEquals(List.of("OLD", "OLD", "OLD", "DONE"), buttons.stream().map(b -> b.getMessage().getString()).toList());
        assertEquals(ChatFormatting.YELLOW, buttons.get(1).getMessage().getStyle().getColor());
        ((Button) buttons.get(1)).onPress();
        try {
            assertTrue(Config.eyelessNew && Config.EYELESS_NEW.get());
            assertEquals(ChatFormatting.GREEN, buttons.get(1).getMessage().getStyle().getColor());
            assertEquals(true, file().get(List.of("Creepypasta Model Settings", "eyeless_jack_new_model")));
            // A reload from disk keeps the new value, which shows the press really saved it.
            TestHost.HOST.reloadConfig();
            assertTrue(Config.eyelessNew);
        } finally {
            ((Button) buttons.get(1)).onPress();
        }
        // The second press in finally must leave both the flag and the file set back to false.
        assertFalse(Config.eyelessNew || (Boolean) file().get(List.of("Creepypasta Model Settings", "eyeless_jack_new_model")));
        // The exact order of draw calls the screen records.
        assertEquals("[fillGradient, centeredText, text, text, text, blit, blit, text, fill, centeredText, fill, centeredText, fill, centeredText, fill, centeredText]",
                draw(screen).stream().map(GuiGraphicsExtractor.Call::method).toList().toString());
        // The second call, the title, is drawn at a scale of 2.
        assertEquals(2.0f, draw(screen).get(1).pose().m00);
        // With no client level, the sixth call receives the horror item texture path.
        assertEquals("creepypastacraft:textures/item/horror.png", draw(screen).get(5).args().get(1).toString());
        mc.level = new ClientLevel(Level.OVERWORLD);
        try {
            // With a client level present, the same slot becomes a fakeItem call, and the next
            // call receives the horror item stack.
            assertEquals("fakeItem", draw(screen).get(5).method());
            assertSame(ItemRegistry.HORROR.get(), ((ItemStack) draw(screen).get(6).args().get(0)).getItem());
        } finally {
            mc.level = null;
        }
        ((Button) buttons.get(3)).onPress();
        assertSame(parent, mc.gui.screen);
        mc.gui.setScreen(null);
    }

    /**
     * Renders into a fresh recorder each time, so the list holds the calls of one frame only.
     */
    static List<GuiGraphicsExtractor.Call> draw(Screen screen) {
        GuiGraphicsExtractor g = new GuiGraphicsExtractor();
        screen.extractRenderState(g, 0, 0, 0);
        return g.calls;
    }

    @Test
    void creativeTabListsItsItemsInOrderAndCryoticEggOnlyWhenEnabled() throws Exception {
        CreativeModeTab tab = CreativeTabRegistry.CREEPY_TAB.get();
        // %s marks where the cryotic spawn egg appears, and it is blank while cryotic is disabled.
        String items = "[laptop, computer, jeff_knife, hilt_black, kill_knife, diaper, stephano, pasta, raw_rake_meat, cooked_rake_meat,"
                + " raw_strider_meat, cooked_strider_meat, record_lavender, laughing_jack_disc, archive_laughing_jack, archive_slenderman,"
                + " archive_jeff, archive_jane, archive_jack, archive_rake, archive_smile, archive_seed, archive_mothman, archive_squidward,"
                + " archive_strider, teddy, mothman_egg, pewdiepie_spawn_egg, %sdalterdile81_spawn_egg, mutahar_spawn_egg, smile, slendrina_family, tabcpc]";
        assertEquals(items.formatted(""), ids(tab));
        // The same tab rebuilt after the flag changes must now include the egg in that slot.
        Config.ENABLE_CRYOTIC.set(true);
        try {
            assertEquals(items.formatted("cryotic_spawn_egg, "), ids(tab));
        } finally {
            Config.ENABLE_CRYOTIC.set(false);
        }
        String key = tab.getDisplayName().getString();
        // The tab's display name must appear as a quoted string in en_us.json.
        assertTrue(new String(getClass().getResourceAsStream("/assets/creepypastacraft/lang/en_us.json").readAllBytes()).contains('"' + key + '"'), key);
        assertEquals("creepypastacraft:tabcpc", BuiltInRegistries.ITEM.getKey(tab.getIconItem().getItem()).toString());
    }

    static String ids(CreativeModeTab tab) {
        // Only registry paths are compared, so namespaces are ignored.
        return tab.buildContents().stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).getPath()).toList().toString();
    }
}
