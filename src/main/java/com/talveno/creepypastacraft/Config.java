/*
 * Declares the mod's common configuration as one ModConfigSpec built in a static initializer. The
 * initializer groups values into named TOML sections with push and pop, and exposes the typed
 * handles as static fields for other code to read. Three model toggles are also copied into plain
 * boolean fields by update, which runs on both the loading and reloading config events, so those
 * copies stay false until the file is loaded. Chance values are read through getChance and
 * passesSpawnChance, which turn a stored probability into a float roll.
 */
package com.talveno.creepypastacraft;

import net.minecraft.util.RandomSource;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

@EventBusSubscriber(modid = Creepypastacraft.MODID)
public class Config {
    /**
     * Shared builder used only while the static block runs; every push must be matched by a pop
     * before build is called, or later keys would land in the wrong section.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * Built once at the end of the static block and registered by the mod constructor; until the
     * file is loaded, isLoaded is false and the guarded readers below do not touch the value
     * handles.
     */
    public static final ModConfigSpec SPEC;

    // --- NIGHTMARE CHANCES ---
    public static final ModConfigSpec.ConfigValue<Double> MOTHMAN_NIGHTMARE_CHANCE;
    public static final ModConfigSpec.ConfigValue<Double> STRIDER_NIGHTMARE_CHANCE;
    public static final ModConfigSpec.ConfigValue<Double> EYELESS_JACK_NIGHTMARE_CHANCE;
    public static final ModConfigSpec.ConfigValue<Double> SLENDER_NIGHTMARE_CHANCE;
    public static final ModConfigSpec.ConfigValue<Double> SMILE_NIGHTMARE_CHANCE;
    public static final ModConfigSpec.ConfigValue<Double> JANE_NIGHTMARE_CHANCE;

    public static final ModConfigSpec.BooleanValue ENABLE_CRYOTIC;

    // --- MODELOS ---
    public static final ModConfigSpec.BooleanValue STRIDER_NEW;
    public static final ModConfigSpec.BooleanValue EYELESS_NEW;
    public static final ModConfigSpec.BooleanValue JANE_NEW;
    public static final ModConfigSpec.BooleanValue ENABLE_CREEPY_SOUNDS;
    public static final ModConfigSpec.ConfigValue<Double> CREEPY_SOUND_VOLUME;
    public static final ModConfigSpec.ConfigValue<Double> RAKE_ATTACK_SOUND_CHANCE;
    public static final ModConfigSpec.ConfigValue<Double> LAUGHING_JACK_LAUGH_CHANCE;
    public static final ModConfigSpec.ConfigValue<Double> JEFF_TALK_CHANCE;
    public static final ModConfigSpec.ConfigValue<Double> JANE_ATTACK_SOUND_CHANCE;
    public static final ModConfigSpec.ConfigValue<Double> SLENDRINA_SCARE_SOUND_CHANCE;
    /**
     * Cached copies of STRIDER_NEW, EYELESS_NEW and JANE_NEW, written only by update; they stay
     * false, the Java default, until the first loading event and follow later reloads.
     */
    public static boolean striderNew;
    public static boolean eyelessNew;
    public static boolean janeNew;

    // --- SPAWNS ---
    public static final ModConfigSpec.ConfigValue<Double> STREAMER_SPAWN_CHANCE;
    public static final ModConfigSpec.ConfigValue<Double> SLENDER_SPAWN_CHANCE;
    public static final ModConfigSpec.ConfigValue<Double> SLENDER_STALK_CHANCE;
    public static final ModConfigSpec.BooleanValue SLENDER_ATTACK_ANIMATION;
    public static final ModConfigSpec.ConfigValue<Double> SLENDER_HEAL_AMOUNT;
    public static final ModConfigSpec.ConfigValue<Double> JEFF_SPAWN_CHANCE;
    public static final ModConfigSpec.ConfigValue<Double> JANE_SPAWN_CHANCE;
    public static final ModConfigSpec.ConfigValue<Double> RAKE_SPAWN_CHANCE;
    public static final ModConfigSpec.ConfigValue<Double> SMILE_SPAWN_CHANCE;
    public static final ModConfigSpec.ConfigValue<Double> MOTHMAN_SPAWN_CHANCE;
    public static final ModConfigSpec.ConfigValue<Double> LAUGHING_JACK_SPAWN_CHANCE;
    public static final ModConfigSpec.ConfigValue<Double> SLENDRINA_SPAWN_CHANCE;
    public static final ModConfigSpec.ConfigValue<Double> EYELESS_JACK_SPAWN_CHANCE;
    public static final ModConfigSpec.ConfigValue<Double> STRIDER_SPAWN_CHANCE;
    public static final ModConfigSpec.ConfigValue<Double> SEED_SPAWN_CHANCE;

    public static final ModConfigSpec.ConfigValue<Double> JEFF_NIGHTMARE_CHANCE;
    public static final ModConfigSpec.ConfigValue<Double> RAKE_NIGHTMARE_CHANCE;
    public static final ModConfigSpec.ConfigValue<Double> LAUGHING_JACK_NIGHTMARE_CHANCE;
    public static final ModConfigSpec.ConfigValue<Double> SLENDRINA_NIGHTMARE_CHANCE;
    public static final ModConfigSpec.ConfigValue<Double> SEED_NIGHTMARE_CHANCE;
    public static final ModConfigSpec.ConfigValue<Double> SQUIDWARD_SPAWN_CHANCE;
    public static final ModConfigSpec.ConfigValue<Double> SQUIDWARD_NIGHTMARE_CHANCE;

    // --- DROP RATES ---
    public static final ModConfigSpec.ConfigValue<Double> EYELESS_JACK_DROP_CHANCE;
    public static final ModConfigSpec.ConfigValue<Double> JEFF_KNIFE_DROP_CHANCE;
    public static final ModConfigSpec.ConfigValue<Double> JANE_HILT_DROP_CHANCE;
    public static final ModConfigSpec.ConfigValue<Double> JANE_POPPY_DROP_CHANCE;

    static {
        // Each push opens a TOML table by name and the matching pop closes it, so the define calls
        // between them become keys inside that table.
        BUILDER.push("Creepypasta Model Settings");
        STRIDER_NEW = BUILDER.comment("Use new model for Strider.").define("strider_new_model", false);
        EYELESS_NEW = BUILDER.comment("Use new model for Eyeless Jack.").define("eyeless_jack_new_model", false);
        JANE_NEW = BUILDER.comment("Use new model for Jane The Killer.").define("jane_the_killer_new_model", false);
        BUILDER.pop();

        BUILDER.push("Creepypasta Spawn Rates");
        ENABLE_CRYOTIC = BUILDER.comment("Enable Cryotic natural spawning and show his spawn egg. Restart after changing this option.")
                .define("enable_cryotic", false);
        // Spawn chances default to 0.02 and are bounded to 0.0 to 1.0, so passesSpawnChance can
        // compare them directly against a uniform roll.
        SLENDER_SPAWN_CHANCE = BUILDER.defineInRange("slender_chance", 0.02, 0.0, 1.0);
        JEFF_SPAWN_CHANCE = BUILDER.defineInRange("jeff_chance", 0.02, 0.0, 1.0);
        JANE_SPAWN_CHANCE = BUILDER.defineInRange("jane_chance", 0.02, 0.0, 1.0);
        RAKE_SPAWN_CHANCE = BUILDER.defineInRange("rake_chance", 0.02, 0.0, 1.0);
        SMILE_SPAWN_CHANCE = BUILDER.defineInRange("smile_chance", 0.02, 0.0, 1.0);
        MOTHMAN_SPAWN_CHANCE = BUILDER.defineInRange("mothman_chance", 0.02, 0.0, 1.0);
        LAUGHING_JACK_SPAWN_CHANCE = BUILDER.defineInRange("laughing_jack_chance", 0.02, 0.0, 1.0);
        SLENDRINA_SPAWN_CHANCE = BUILDER.defineInRange("slendrina_chance", 0.02, 0.0, 1.0);
        EYELESS_JACK_SPAWN_CHANCE = BUILDER.defineInRange("eyeless_jack_chance", 0.02, 0.0, 1.0);
        STRIDER_SPAWN_CHANCE = BUILDER.defineInRange("strider_chance", 0.02, 0.0, 1.0);
        SEED_SPAWN_CHANCE = BUILDER.defineInRange("seed_eater_chance", 0.02, 0.0, 1.0);
        SQUIDWARD_SPAWN_CHANCE = BUILDER.comment("Squidward (6%): Aparece igual en todas las dimensiones.")
                .defineInRange("squidward_chance", 0.02, 0.0, 1.0);
        STREAMER_SPAWN_CHANCE = BUILDER.comment("YouTuber spawn chance in the Overworld and the Good Nights Sleep dream dimension. 0 disables natural spawning.")
                .defineInRange("streamer_chance", 0.02, 0.0, 1.0);
        BUILDER.pop();

        // This section name is pushed three times; since the path is the same each time, all the
        // nightmare keys share one table and must keep distinct key names.
        BUILDER.push("Nightmare Spawn Rates");
        MOTHMAN_NIGHTMARE_CHANCE = BUILDER.defineInRange("mothman_nightmare_chance", 0.1, 0.0, 1.0);

        STRIDER_NIGHTMARE_CHANCE = BUILDER.defineInRange("strider_nightmare_chance", 0.1, 0.0, 1.0);
        EYELESS_JACK_NIGHTMARE_CHANCE = BUILDER.defineInRange("eyeless_jack_nightmare_chance", 0.1, 0.0, 1.0);

        SLENDER_NIGHTMARE_CHANCE = BUILDER.defineInRange("slender_nightmare_chance", 0.1, 0.0, 1.0);
        SMILE_NIGHTMARE_CHANCE = BUILDER.defineInRange("smiledog_nightmare_chance", 0.1, 0.0, 1.0);

        JANE_NIGHTMARE_CHANCE = BUILDER.defineInRange("jane_nightmare_chance", 0.1, 0.0, 1.0);
        BUILDER.pop();

        BUILDER.push("Nightmare Spawn Rates");
        SQUIDWARD_NIGHTMARE_CHANCE = BUILDER.defineInRange("squidward_nightmare_chance", 0.1, 0.0, 1.0);
        BUILDER.pop();

        BUILDER.push("Nightmare Spawn Rates");
        JEFF_NIGHTMARE_CHANCE = BUILDER.defineInRange("jeff_nightmare_chance", 0.1, 0.0, 1.0);
        RAKE_NIGHTMARE_CHANCE = BUILDER.defineInRange("rake_nightmare_chance", 0.1, 0.0, 1.0);

        LAUGHING_JACK_NIGHTMARE_CHANCE = BUILDER.defineInRange("laughing_jack_nightmare_chance", 0.1, 0.0, 1.0);

        SLENDRINA_NIGHTMARE_CHANCE = BUILDER.defineInRange("slendrina_nightmare_chance", 0.1, 0.0, 1.0);

        SEED_NIGHTMARE_CHANCE = BUILDER.defineInRange("seed_eater_nightmare_chance", 0.1, 0.0, 1.0);
        BUILDER.pop();

        BUILDER.push("Slenderman Behavior Settings");
        SLENDER_STALK_CHANCE = BUILDER
                .comment("Chance for Slenderman to spawn in stalker mode: he watches first instead of attacking immediately.")
                .defineInRange("slender_stalk_chance", 0.45, 0.0, 1.0);
        SLENDER_ATTACK_ANIMATION = BUILDER
                .comment("If true, Slenderman swings his arms when dealing melee damage. If false, damage is dealt without the arm attack animation.")
                .define("slender_attack_animation", true);
        // The upper bound is 10.0 rather than 1.0 because this value is an amount of health, not a
        // probability.
        SLENDER_HEAL_AMOUNT = BUILDER
                .comment("How much health Slenderman regenerates every few seconds while alive.")
                .defineInRange("slender_heal_amount", 1.0, 0.0, 10.0);
        BUILDER.pop();

        // --- SECCIÓN DE CONFIGURACIÓN DE DROPEOS ---
        BUILDER.push("Creepypasta Loot Settings");
        EYELESS_JACK_DROP_CHANCE = BUILDER.comment("Chance for Eyeless Jack to drop his Scalpel (0.0 to 1.0). Default is 0.35 (35%)")
                .defineInRange("eyeless_jack_drop_chance", 0.15, 0.0, 1.0);

        JEFF_KNIFE_DROP_CHANCE = BUILDER.comment("Chance for Jeff the Killer to drop his knife (0.0 to 1.0). Default is 0.25 (25%)")
                .defineInRange("jeff_knife_drop_chance", 0.1, 0.0, 1.0);

        JANE_HILT_DROP_CHANCE = BUILDER.comment("Base chance for Jane to drop the Black Hilt (0.0 to 1.0). Default is 0.15 (15%)")
                .defineInRange("jane_hilt_drop_chance", 0.1, 0.0, 1.0);

        JANE_POPPY_DROP_CHANCE = BUILDER.comment("Chance for Jane to drop Poppies (0.0 to 1.0). Default is 0.50 (50%)")
                .defineInRange("jane_poppy_drop_chance", 0.5, 0.0, 1.0);
        ENABLE_CREEPY_SOUNDS = BUILDER.comment("Enable or disable ambient sounds for all Creepypastas.").define("enable_creepy_sounds", true);
        // Volume allows 0.0 to 2.0, so it is a multiplier and not a chance, and it does not fit
        // the probability check in passesSpawnChance.
        CREEPY_SOUND_VOLUME = BUILDER.comment("Volume for Creepypasta sounds (0.0 to 2.0). Default is 1.0.").defineInRange("creepy_sound_volume", 1.0, 0.0, 2.0);
        RAKE_ATTACK_SOUND_CHANCE = BUILDER.comment("Chance for The Rake to scream when starting an attack (0.0 to 1.0). Default is 1.0 (Always).").defineInRange("rake_attack_sound_chance", 1.0, 0.0, 1.0);
        LAUGHING_JACK_LAUGH_CHANCE = BUILDER.comment("Chance for Laughing Jack to laugh randomly (0.0 to 1.0). Default is 0.01 (1%).").defineInRange("laughing_jack_laugh_chance", 0.01, 0.0, 1.0);
        JEFF_TALK_CHANCE = BUILDER.comment("Chance for Jeff to say 'Go to Sleep' when near a target (0.0 to 1.0).").defineInRange("jeff_talk_chance", 1.0, 0.0, 1.0);
        JANE_ATTACK_SOUND_CHANCE = BUILDER.comment("Chance for Jane the Killer to scream when targeting an enemy (0.0 to 1.0). Default is 1.0.").defineInRange("jane_attack_sound_chance", 1.0, 0.0, 1.0);
        SLENDRINA_SCARE_SOUND_CHANCE = BUILDER.comment("Chance for Slendrina to scream when she scares the player (0.0 to 1.0). Default: 1.0").defineInRange("slendrina_scare_sound_chance", 1.0, 0.0, 1.0);
        BUILDER.pop();

        // Build only after all sections are popped; every static final handle above is assigned by
        // this point, which the compiler requires for the final fields.
        SPEC = BUILDER.build();
    }

    /**
     * Checks isLoaded first so callers that run before the config file is read get false; the &&
     * keeps get from being called on an unloaded value.
     */
    public static boolean isCryoticEnabled() {
        return SPEC.isLoaded() && ENABLE_CRYOTIC.get();
    }

    /**
     * Refreshes the three cached model flags from the spec; the isLoaded check makes it do nothing
     * if an event arrives before the values exist.
     */
    private static void update() {
        if (SPEC.isLoaded()) {
            striderNew = STRIDER_NEW.get();
            eyelessNew = EYELESS_NEW.get();
            janeNew = JANE_NEW.get();
        }
    }

    /**
     * Narrows the stored double to float to match RandomSource.nextFloat; for example, 0.02
     * becomes 0.02F.
     */
    public static float getChance(ModConfigSpec.ConfigValue<Double> chance) {
        return chance.get().floatValue();
    }

    /**
     * Rolls one float in [0, 1) and passes when it is below the chance: with 0.02, about 2 rolls
     * in 100 pass, and with 1.0 every roll passes.
     */
    public static boolean passesSpawnChance(RandomSource random, ModConfigSpec.ConfigValue<Double> chance) {
        final float selectedChance = getChance(chance);
        // A chance of 0.0 returns false before nextFloat is called, so a disabled value consumes
        // no random number.
        return selectedChance > 0.0F && random.nextFloat() < selectedChance;
    }

    /**
     * Both config events call update, so the cached flags are set on first load and refreshed
     * whenever the file is reloaded.
     */
    @SubscribeEvent
    static void onLoad(final ModConfigEvent.Loading event) {
        update();
    }

    @SubscribeEvent
    static void onReload(final ModConfigEvent.Reloading event) {
        update();
    }
}
