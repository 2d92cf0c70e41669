/*
 * Declares every item of the creepypastacraft namespace through one NeoForge deferred register:
 * block items, lore archives, three unbreakable netherite-tier blades, foods, music discs, special
 * items and spawn eggs. Each field holds a supplier whose lambda builds the item only when the
 * register runs during the item registration event, so calls that reach into BlockRegistry or
 * EntityRegistry are deferred until then. register(bus) must be called on the mod event bus before
 * any supplier here is read; until that event fires, the suppliers have no item to hand out.
 */
package com.talveno.creepypastacraft.init;

import com.talveno.creepypastacraft.common.item.ArchiveItem;
import com.talveno.creepypastacraft.common.item.MothmanEggItem;
import com.talveno.creepypastacraft.common.item.PastaItem;
import com.talveno.creepypastacraft.common.item.StephanoItem;
import com.talveno.creepypastacraft.common.item.TeddyItem;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Unit;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;
import net.minecraft.world.item.equipment.ArmorMaterials;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAssets;
import net.minecraft.world.item.equipment.Equippable;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Static holder only; every entry is a static field, so all of them are queued in the register as
 * soon as the class is loaded.
 */
public class ItemRegistry {

    /**
     * Every ITEMS.register call below queues a name and a factory here. The register name and the
     * path passed to setId must match, e.g. "tabcpc" in both places, because Item.Properties in
     * this version needs its id before the item is constructed.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister
            .create(BuiltInRegistries.ITEM, "creepypastacraft");

    // === JUKEBOX SONGS ===
    private static final ResourceKey<JukeboxSong> LAVENDER_SONG = ResourceKey
            .create(Registries.JUKEBOX_SONG, Identifier.fromNamespaceAndPath("creepypastacraft", "lavender"));

    /**
     * Like LAVENDER_SONG above, only a key into the jukebox song registry. The disc stores this
     * key and the song is looked up by it when played, so the name must match a song entry under
     * the same namespace and path.
     */
    private static final ResourceKey<JukeboxSong> LAUGHING_JACK_SONG = ResourceKey
            .create(Registries.JUKEBOX_SONG, Identifier.fromNamespaceAndPath("creepypastacraft", "laughing_jack_song"));

    // Item for TAB CPC block
    public static final Supplier<Item> TAB_CPC = ITEMS.register("tabcpc", () -> new BlockItem(
            BlockRegistry.TAB_CPC.get(),
            new Item.Properties().setId(ResourceKey.create(
                    Registries.ITEM,
                    Identifier.fromNamespaceAndPath("creepypastacraft", "tabcpc")))));

    // Item for SMILE block
    public static final Supplier<Item> SMILE = ITEMS.register("smile", () -> new BlockItem(
            BlockRegistry.SMILE.get(),
            new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("creepypastacraft", "smile")))));

    // Item for SLENDRINA FAMILY block
    public static final Supplier<Item> SLENDRINA_FAMILY = ITEMS.register("slendrina_family", () -> new BlockItem(
            BlockRegistry.SLENDRINA_FAMILY.get(),
            new Item.Properties().setId(ResourceKey.create(
                    Registries.ITEM, Identifier.fromNamespaceAndPath("creepypastacraft", "slendrina_family")))));


    // === STEPHANO ===
    public static final Supplier<Item> STEPHANO = ITEMS.register("stephano",
            () -> new StephanoItem(new Item.Properties().setId(ResourceKey.create(
                    Registries.ITEM,
                    Identifier.fromNamespaceAndPath("creepypastacraft", "stephano"))).stacksTo(8)));

    // ARCHIVES
    public static final Supplier<Item> ARCHIVE_JEFF = ITEMS.register("archive_jeff", () -> new ArchiveItem(
            new Item.Properties().setId(ResourceKey.create(
                    Registries.ITEM, Identifier.fromNamespaceAndPath(
                            "creepypastacraft", "archive_jeff")))
                    .stacksTo(1),
            "Jeff The Killer"));
    /**
     * Each archive stacks to one and passes its display title as a plain string to ArchiveItem.
     * The register name, setId path and title vary per entry, so changing one entry's path means
     * changing it in both places.
     */
    public static final Supplier<Item> ARCHIVE_JANE = ITEMS.register("archive_jane", () -> new ArchiveItem(
            new Item.Properties().setId(ResourceKey.create(
                    Registries.ITEM, Identifier.fromNamespaceAndPath(
                            "creepypastacraft", "archive_jane")))
                    .stacksTo(1),
            "Jane The Killer"));
    public static final Supplier<Item> ARCHIVE_JACK = ITEMS.register("archive_jack", () -> new ArchiveItem(
            new Item.Properties().setId(ResourceKey.create(
                    Registries.ITEM, Identifier.fromNamespaceAndPath(
                            "creepypastacraft", "archive_jack")))
                    .stacksTo(1),
            "Eyeless Jack"));
    /**
     * Same pattern as the other archives; only the key and the title string differ.
     */
    public static final Supplier<Item> ARCHIVE_RAKE = ITEMS.register("archive_rake", () -> new ArchiveItem(
            new Item.Properties().setId(ResourceKey.create(
                    Registries.ITEM, Identifier.fromNamespaceAndPath(
                            "creepypastacraft", "archive_rake")))
                    .stacksTo(1),
            "The Rake"));
    public static final Supplier<Item> ARCHIVE_SMILE = ITEMS.register("archive_smile", () -> new ArchiveItem(
            new Item.Properties().setId(ResourceKey.create(
                    Registries.ITEM, Identifier.fromNamespaceAndPath(
                            "creepypastacraft", "archive_smile")))
                    .stacksTo(1),
            "Smile.Dog"));
    /**
     * Same pattern as the other archives; only the key and the title string differ.
     */
    public static final Supplier<Item> ARCHIVE_SEED = ITEMS.register("archive_seed", () -> new ArchiveItem(
            new Item.Properties().setId(ResourceKey.create(
                    Registries.ITEM, Identifier.fromNamespaceAndPath(
                            "creepypastacraft", "archive_seed")))
                    .stacksTo(1),
            "Seed Eater"));
    public static final Supplier<Item> ARCHIVE_MOTHMAN = ITEMS.register("archive_mothman", () -> new ArchiveItem(
            new Item.Properties().setId(ResourceKey.create(
                    Registries.ITEM, Identifier.fromNamespaceAndPath(
                            "creepypastacraft", "archive_mothman")))
                    .stacksTo(1),
            "MothMan"));
    /**
     * Same pattern as the other archives; only the key and the title string differ.
     */
    public static final Supplier<Item> ARCHIVE_SQUIDWARD = ITEMS.register("archive_squidward", () -> new ArchiveItem(
            new Item.Properties().setId(ResourceKey.create(
                    Registries.ITEM, Identifier.fromNamespaceAndPath(
                            "creepypastacraft", "archive_squidward")))
                    .stacksTo(1),
            "Squidward"));
    public static final Supplier<Item> ARCHIVE_STRIDER = ITEMS.register("archive_strider", () -> new ArchiveItem(
            new Item.Properties().setId(ResourceKey.create(
                    Registries.ITEM, Identifier.fromNamespaceAndPath(
                            "creepypastacraft", "archive_strider")))
                    .stacksTo(1),
            "The Strider"));
    /**
     * Same pattern as the other archives; only the key and the title string differ.
     */
    public static final Supplier<Item> ARCHIVE_SLENDERMAN = ITEMS.register("archive_slenderman", () -> new ArchiveItem(
            new Item.Properties().setId(ResourceKey.create(
                    Registries.ITEM, Identifier.fromNamespaceAndPath(
                            "creepypastacraft", "archive_slenderman")))
                    .stacksTo(1),
            "Slenderman"));
    /**
     * Last archive; same stack size of one as the rest.
     */
    public static final Supplier<Item> ARCHIVE_LAUGHING_JACK = ITEMS.register("archive_laughing_jack", () -> new ArchiveItem(
            new Item.Properties().setId(ResourceKey.create(
                    Registries.ITEM, Identifier.fromNamespaceAndPath(
                            "creepypastacraft", "archive_laughing_jack")))
                    .stacksTo(1),
            "Laughing Jack"));

    // === HORROR ===
    public static final Supplier<Item> HORROR = ITEMS.register("horror",
            () -> new Item(new Item.Properties().setId(ResourceKey.create(
                    Registries.ITEM, Identifier.fromNamespaceAndPath("creepypastacraft", "horror")))));

    // === DIAPER Y MAS ===
    public static final Supplier<Item> DIAPER = ITEMS.register("diaper",
            () -> new Item(new Item.Properties().setId(ResourceKey.create(
                    Registries.ITEM, Identifier.fromNamespaceAndPath("creepypastacraft", "diaper")))
                    .humanoidArmor(ArmorMaterials.LEATHER, ArmorType.LEGGINGS)
                    .component(DataComponents.EQUIPPABLE, Equippable.builder(EquipmentSlot.LEGS)
                            .setAsset(ResourceKey.create(
                                    EquipmentAssets.ROOT_ID, Identifier.fromNamespaceAndPath("creepypastacraft","baby")))
                            .build()))
    );

    // === ESPADAS ESPECIALES ===
    public static final Supplier<Item> HILT_BLACK = ITEMS.register("hilt_black",
            () -> new Item(new Item.Properties().setId(ResourceKey.create(
                    Registries.ITEM, Identifier.fromNamespaceAndPath("creepypastacraft", "hilt_black")))
                    .rarity(Rarity.EPIC).fireResistant()
                    .sword(ToolMaterial.NETHERITE, 12.0F, -2.4F)
                    .component(DataComponents.UNBREAKABLE, Unit.INSTANCE)) {
                // Returning false here and setting the UNBREAKABLE component above both keep the
                // blade from losing durability. Removing one still leaves the other in force.
                @Override
                public boolean canBeDepleted() { return false; }

                // Runs for this stack on every tick while it sits in an entity's inventory, but
                // the effects below apply only when it is in the main hand.
                @Override
                public void inventoryTick(ItemStack stack, ServerLevel level, Entity entity, EquipmentSlot slot) {
                    // The LivingEntity pattern binds the holder for addEffect. Entities that are
                    // not living, such as item frames or dropped items, are skipped.
                    if (slot == EquipmentSlot.MAINHAND && !level.isClientSide() && entity instanceof LivingEntity livingEntity) {
                        // 40 ticks at amplifier 1, i.e. Wither II for two seconds, not ambient, no
                        // particles, icon shown. Since it is reapplied every tick while held, the
                        // effect never runs out in hand and ends within two seconds of switching
                        // away.
                        livingEntity.addEffect(new MobEffectInstance(MobEffects.WITHER, 40, 1, false, false, true));
                        // Blindness uses the same 40-tick, level II, hidden-particle settings, so
                        // both effects start and stop together.
                        livingEntity.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 40, 1, false, false, true));
                    }
                }

                // Overrides the name colour so the blade shows light purple regardless of what the
                // rarity would give.
                @Override
                public Component getName(ItemStack stack) {
                    // Uses the item's own description id, so the translation key follows the
                    // register name "hilt_black".
                    return Component.translatable(this.getDescriptionId()).withStyle(ChatFormatting.LIGHT_PURPLE);
                }

                // Adds the flavour line first, then lets the base class append its own lines below
                // it.
                @Override
                public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
                    // Literal text, not a translation key, so it shows the same in every language.
                    tooltip.accept(Component.literal("Accoursed Blade").withStyle(ChatFormatting.GRAY));
                    super.appendHoverText(stack, context, display, tooltip, flag);
                }
            }
    );

    /**
     * Attack damage is 1 base + 4 from the netherite material + 10 here = 15; attack speed is 4 +
     * (-2.4) = 1.6, the same as a vanilla sword.
     */
    public static final Supplier<Item> JEFF_KNIFE = ITEMS.register("jeff_knife",
            () -> new Item(new Item.Properties().setId(ResourceKey.create(
                    Registries.ITEM, Identifier.fromNamespaceAndPath("creepypastacraft", "jeff_knife")))
                    .rarity(Rarity.EPIC).fireResistant()
                    .sword(ToolMaterial.NETHERITE, 10.0F, -2.4F)
                    .component(DataComponents.UNBREAKABLE, Unit.INSTANCE)) {
                // As with the first blade, this and the UNBREAKABLE component both stop durability
                // loss.
                @Override
                public boolean canBeDepleted() { return false; }

                // Same light purple naming as the other blades; unlike the first blade, there is
                // no held-item effect.
                @Override
                public Component getName(ItemStack stack) {
                    return Component.translatable(this.getDescriptionId()).withStyle(ChatFormatting.LIGHT_PURPLE);
                }

                @Override
                public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
                    // Single grey literal line, added before the base tooltip lines.
                    tooltip.accept(Component.literal("Stained with the blood of innocents").withStyle(ChatFormatting.GRAY));
                    super.appendHoverText(stack, context, display, tooltip, flag);
                }
            }
    );

    /**
     * Strongest of the three: 1 + 4 + 15 = 20 attack damage at the same 1.6 attack speed.
     */
    public static final Supplier<Item> KILL_KNIFE = ITEMS.register("kill_knife",
            () -> new Item(new Item.Properties().setId(ResourceKey.create(
                    Registries.ITEM, Identifier.fromNamespaceAndPath("creepypastacraft", "kill_knife")))
                    .rarity(Rarity.EPIC).fireResistant()
                    .sword(ToolMaterial.NETHERITE, 15.0F, -2.4F)
                    .component(DataComponents.UNBREAKABLE, Unit.INSTANCE)) {
                // Always draws the enchantment glint, even with no enchantments on the stack.
                @Override
                public boolean isFoil(ItemStack stack) { return true; }

                // Keeps the blade from taking durability loss alongside the UNBREAKABLE component.
                @Override
                public boolean canBeDepleted() { return false; }

                // Light purple name built from the item's own translation key.
                @Override
                public Component getName(ItemStack stack) {
                    return Component.translatable(this.getDescriptionId()).withStyle(ChatFormatting.LIGHT_PURPLE);
                }

                // Two flavour lines, then the base lines.
                @Override
                public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
                    // Each accept call adds one tooltip row, so the sentence is split across two
                    // calls to wrap it.
                    tooltip.accept(Component.literal("This knife remains unused in the final").withStyle(ChatFormatting.GRAY));
                    tooltip.accept(Component.literal("version of the 1.7.10 mod.").withStyle(ChatFormatting.GRAY));
                    // Called last so the default tooltip lines appear under the custom ones.
                    super.appendHoverText(stack, context, display, tooltip, flag);
                }
            }
    );

    // === PASTA ===
    public static final Supplier<Item> PASTA = ITEMS.register("pasta",
            () -> new PastaItem(new Item.Properties().setId(ResourceKey.create(
                    Registries.ITEM, Identifier.fromNamespaceAndPath("creepypastacraft", "pasta")))
                    .stacksTo(1)
                    .food(new FoodProperties.Builder()
                            .nutrition(10)
                            .saturationModifier(0.8F)
                            .alwaysEdible().build()))
    );

    // === RAKE MEAT ===

    private static final Consumable RAW_MEAT_CONSUMABLE = Consumables.defaultFood()
            .onConsume(new ApplyStatusEffectsConsumeEffect(List.of(
                    new MobEffectInstance(MobEffects.HUNGER, 600, 0),
                    new MobEffectInstance(MobEffects.NAUSEA,  300, 0)
            ), 1.0f))
            .build();

    /**
     * Saturation is nutrition × modifier × 2, so 3 × 0.3 × 2 = 1.8. Raw meats gain nothing here;
     * their penalty comes from RAW_MEAT_CONSUMABLE.
     */
    public static final FoodProperties RAW_RAKE_MEAT_FOOD = new FoodProperties.Builder()
            .nutrition(3).saturationModifier(0.3F).build();

    /**
     * 8 × 0.8 × 2 = 12.8 saturation, far above the raw cut's 1.8.
     */
    public static final FoodProperties COOKED_RAKE_MEAT_FOOD = new FoodProperties.Builder()
            .nutrition(8).saturationModifier(0.8F).build();

    public static final Supplier<Item> RAW_RAKE_MEAT = ITEMS.register("raw_rake_meat",
            () -> new Item(new Item.Properties().setId(ResourceKey.create(
                    Registries.ITEM, Identifier.fromNamespaceAndPath("creepypastacraft", "raw_rake_meat")))
                    .food(RAW_RAKE_MEAT_FOOD)
                    .component(DataComponents.CONSUMABLE, RAW_MEAT_CONSUMABLE))
    );
    /**
     * No CONSUMABLE override, so eating it applies no status effects.
     */
    public static final Supplier<Item> COOKED_RAKE_MEAT = ITEMS.register("cooked_rake_meat",
            () -> new Item(new Item.Properties().setId(ResourceKey.create(
                    Registries.ITEM, Identifier.fromNamespaceAndPath("creepypastacraft", "cooked_rake_meat")))
                    .food(COOKED_RAKE_MEAT_FOOD))
    );

    // === STRIDER MEAT ===

    public static final FoodProperties RAW_STRIDER_MEAT_FOOD = new FoodProperties.Builder()
            .nutrition(3).saturationModifier(0.3F).build();

    /**
     * Same values as the cooked rake meat: 8 nutrition and 12.8 saturation.
     */
    public static final FoodProperties COOKED_STRIDER_MEAT_FOOD = new FoodProperties.Builder()
            .nutrition(8).saturationModifier(0.8F).build();


    /**
     * Shares the same RAW_MEAT_CONSUMABLE instance as the raw rake meat, so editing that constant
     * changes both raw meats at once.
     */
    public static final Supplier<Item> RAW_STRIDER_MEAT = ITEMS.register("raw_strider_meat",
            () -> new Item(new Item.Properties().setId(ResourceKey.create(
                    Registries.ITEM, Identifier.fromNamespaceAndPath("creepypastacraft", "raw_strider_meat")))
                    .food(RAW_STRIDER_MEAT_FOOD)
                    .component(DataComponents.CONSUMABLE, RAW_MEAT_CONSUMABLE))
    );

    /**
     * Plain food item like the cooked rake meat, with no effects on eating.
     */
    public static final Supplier<Item> COOKED_STRIDER_MEAT = ITEMS.register("cooked_strider_meat",
            () -> new Item(new Item.Properties().setId(ResourceKey.create(
                    Registries.ITEM, Identifier.fromNamespaceAndPath("creepypastacraft", "cooked_strider_meat")))
                    .food(COOKED_STRIDER_MEAT_FOOD))
    );

    // === LAPTOP ===
    public static final Supplier<Item> LAPTOP_ITEM = ITEMS.register("laptop",
            () -> new BlockItem(BlockRegistry.LAPTOP.get(),
                    new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("creepypastacraft", "laptop"))))
    );

    // === COMPUTER ===
    public static final Supplier<Item> COMPUTER = ITEMS.register("computer",
            () -> new BlockItem(BlockRegistry.COMPUTER.get(),
                    new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("creepypastacraft", "computer"))))
    );

    // === LAVENDER ===
    public static final Supplier<Item> RECORD_LAVENDER = ITEMS.register("record_lavender",
            () -> new Item(new Item.Properties().setId(ResourceKey.create(
                    Registries.ITEM, Identifier.fromNamespaceAndPath("creepypastacraft", "record_lavender")))
                    .stacksTo(1)
                    .rarity(Rarity.RARE)
                    .jukeboxPlayable(LAVENDER_SONG)) {
                // The base tooltip is not called here, so this single grey line is everything this
                // method adds.
                @Override
                public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
                    // The description is a translation key, so its text lives in the language
                    // files under this exact key.
                    tooltip.accept(Component.translatable("item.creepypastacraft.record_lavender.desc").withStyle(ChatFormatting.GRAY));
                }

                // Hard-codes the translation key instead of using getDescriptionId, so renaming
                // the register entry would not change the name key.
                @Override
                public Component getName(ItemStack stack) {
                    // Aqua styling sets the name colour regardless of the RARE rarity above.
                    return Component.translatable("item.creepypastacraft.record_lavender")
                            .withStyle(ChatFormatting.AQUA);
                }
            }
    );

    // === MOTHMAN EGG ===
    public static final Supplier<Item> MOTHMAN_EGG = ITEMS.register("mothman_egg",
            () -> new MothmanEggItem(new Item.Properties().setId(ResourceKey.create(
                    Registries.ITEM, Identifier.fromNamespaceAndPath("creepypastacraft", "mothman_egg")))
                    .rarity(Rarity.EPIC)
                    .stacksTo(1))
    );

    // === TEDDY ===
    public static final Supplier<Item> TEDDY = ITEMS.register("teddy",
            () -> new TeddyItem(new Item.Properties().setId(ResourceKey.create(
                            Registries.ITEM, Identifier.fromNamespaceAndPath("creepypastacraft", "teddy")))
                    .stacksTo(1))
    );

    // === SPAWN EGGS CUSTOM ===
    public static final Supplier<Item> PEWDIEPIE_SPAWN_EGG = ITEMS.register("pewdiepie_spawn_egg",
            () -> new SpawnEggItem(new Item.Properties().setId(ResourceKey.create(
                    Registries.ITEM, Identifier.fromNamespaceAndPath("creepypastacraft", "pewdiepie_spawn_egg")))
                    .spawnEgg(EntityRegistry.PEWDIEPIE.get()))
    );

    /**
     * Spawn egg bound to the EntityRegistry entry of the same name. get() runs only when this
     * lambda does, during item registration.
     */
    public static final Supplier<Item> DALTERDILE81_SPAWN_EGG = ITEMS.register("dalterdile81_spawn_egg",
            () -> new SpawnEggItem(new Item.Properties().setId(ResourceKey.create(
                    Registries.ITEM, Identifier.fromNamespaceAndPath("creepypastacraft", "dalterdile81_spawn_egg")))
                    .spawnEgg(EntityRegistry.DALTERDILE81.get()))
    );

    /**
     * Same deferred entity lookup as the other spawn eggs.
     */
    public static final Supplier<Item> CRYOTIC_SPAWN_EGG = ITEMS.register("cryotic_spawn_egg",
            () -> new SpawnEggItem(new Item.Properties().setId(ResourceKey.create(
                    Registries.ITEM, Identifier.fromNamespaceAndPath("creepypastacraft", "cryotic_spawn_egg")))
                    .spawnEgg(EntityRegistry.CRYOTIC.get()))
    );

    /**
     * Same deferred entity lookup as the other spawn eggs.
     */
    public static final Supplier<Item> MUTAHAR_SPAWN_EGG = ITEMS.register("mutahar_spawn_egg",
            () -> new SpawnEggItem(new Item.Properties().setId(ResourceKey.create(
                    Registries.ITEM, Identifier.fromNamespaceAndPath("creepypastacraft", "mutahar_spawn_egg")))
                    .spawnEgg(EntityRegistry.MUTAHAR.get()))
    );

    // === LAUGHING JACK DISC ===
    public static final Supplier<Item> LAUGHING_JACK_DISC = ITEMS.register("laughing_jack_disc",
            () -> new Item(new Item.Properties().setId(ResourceKey.create(
                    Registries.ITEM, Identifier.fromNamespaceAndPath("creepypastacraft", "laughing_jack_disc")))
                    .stacksTo(1)
                    .rarity(Rarity.RARE)
                    .jukeboxPlayable(LAUGHING_JACK_SONG)) {
                // Mirrors the lavender record: one translated grey line and no call to the base
                // tooltip.
                @Override
                public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
                    // Key must exist in the language files, otherwise the raw key string is shown.
                    tooltip.accept(Component.translatable("item.creepypastacraft.laughing_jack_disc.desc").withStyle(ChatFormatting.GRAY));
                }

                // Fixed key and aqua colour, same scheme as the lavender record.
                @Override
                public Component getName(ItemStack stack) {
                    // Uses the same string as the register name, so the two must be kept in step
                    // by hand.
                    return Component.translatable("item.creepypastacraft.laughing_jack_disc")
                            .withStyle(ChatFormatting.AQUA);
                }
            }
    );

    /**
     * Hooks the deferred register into the given bus; the bus must be the mod event bus so the
     * registry event that builds every item above reaches it.
     */
    public static void register(IEventBus bus) {
        // Only attaches listeners. No item lambda runs here; they run later when the item registry
        // fires.
        ITEMS.register(bus);
    }
}
