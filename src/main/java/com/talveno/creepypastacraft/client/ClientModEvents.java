/*
 * Hooks the mod's client-side visuals into NeoForge's startup events: a screen factory for each of
 * two menu types, renderer factories for the mod's entities and the laptop block entity, and a
 * model layer definition for every key in ModModelLayers. The event bus calls the three static
 * methods itself; none calls another, and they share no state. Each get() resolves a registry
 * holder, so the menu, entity and block entity types must already be registered when these events
 * fire.
 */
package com.talveno.creepypastacraft.client;

import com.talveno.creepypastacraft.client.gui.ComputerScreen;
import com.talveno.creepypastacraft.client.gui.LaptopScreen;
import com.talveno.creepypastacraft.client.model.ModelCryotic;
import com.talveno.creepypastacraft.client.model.ModelJack;
import com.talveno.creepypastacraft.client.model.ModelJane;
import com.talveno.creepypastacraft.client.model.ModelJeff;
import com.talveno.creepypastacraft.client.model.ModelLaptop;
import com.talveno.creepypastacraft.client.model.ModelLaughingJack;
import com.talveno.creepypastacraft.client.model.ModelMothman;
import com.talveno.creepypastacraft.client.model.ModelMutahar;
import com.talveno.creepypastacraft.client.model.ModelPewDiePie;
import com.talveno.creepypastacraft.client.model.ModelRake;
import com.talveno.creepypastacraft.client.model.ModelSlender;
import com.talveno.creepypastacraft.client.model.ModelSlendrina;
import com.talveno.creepypastacraft.client.model.ModelSmileDog;
import com.talveno.creepypastacraft.client.model.ModelSquidward;
import com.talveno.creepypastacraft.client.model.ModelStrider;
import com.talveno.creepypastacraft.client.model.SeedEaterModel;
import com.talveno.creepypastacraft.client.renderer.BabyMothmanRenderer;
import com.talveno.creepypastacraft.client.renderer.LaptopBlockEntityRenderer;
import com.talveno.creepypastacraft.client.renderer.MothmanEggRenderer;
import com.talveno.creepypastacraft.client.renderer.RenderCryotic;
import com.talveno.creepypastacraft.client.renderer.RenderDalterDile81;
import com.talveno.creepypastacraft.client.renderer.RenderJack;
import com.talveno.creepypastacraft.client.renderer.RenderJane;
import com.talveno.creepypastacraft.client.renderer.RenderJeff;
import com.talveno.creepypastacraft.client.renderer.RenderLaughingJack;
import com.talveno.creepypastacraft.client.renderer.RenderMothman;
import com.talveno.creepypastacraft.client.renderer.RenderMutahar;
import com.talveno.creepypastacraft.client.renderer.RenderPewDiePie;
import com.talveno.creepypastacraft.client.renderer.RenderRake;
import com.talveno.creepypastacraft.client.renderer.RenderSeedEater;
import com.talveno.creepypastacraft.client.renderer.RenderSlender;
import com.talveno.creepypastacraft.client.renderer.RenderSlendrina;
import com.talveno.creepypastacraft.client.renderer.RenderSmileDog;
import com.talveno.creepypastacraft.client.renderer.RenderSquidward;
import com.talveno.creepypastacraft.client.renderer.RenderStrider;
import com.talveno.creepypastacraft.init.BlockEntityRegistry;
import com.talveno.creepypastacraft.init.EntityRegistry;
import com.talveno.creepypastacraft.init.MenuRegistry;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

/**
 * Subscribing with Dist.CLIENT means the bus only wires up these static handlers on the physical
 * client, so the client-only classes they reference are not loaded on a dedicated server.
 */
@EventBusSubscriber(modid = "creepypastacraft", value = Dist.CLIENT)
public class ClientModEvents {

    @SubscribeEvent
    public static void registerScreens(RegisterMenuScreensEvent event) {
        // The factory runs each time a laptop menu opens on the client and builds a fresh
        // LaptopScreen from the menu instance, the player's inventory and the title sent with it.
        event.register(MenuRegistry.LAPTOP_MENU.get(), (menu, playerInventory, title) -> new LaptopScreen(menu, playerInventory, title
        ));
        // Same factory pattern for the computer menu; each menu type needs its own registration or
        // opening it has no screen to show.
        event.register(MenuRegistry.COMPUTER_MENU.get(),(menu, playerInventory, title) -> new ComputerScreen(menu, playerInventory, title));
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Vanilla ThrownItemRenderer draws the entity as a flat item sprite, which only works for
        // entity classes that can supply that item.
        event.registerEntityRenderer(EntityRegistry.STEPHANO.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(EntityRegistry.SLENDER.get(), RenderSlender::new);
        event.registerEntityRenderer(EntityRegistry.MOTHMAN.get(), RenderMothman::new);
        event.registerEntityRenderer(EntityRegistry.RAKE.get(), RenderRake::new);
        event.registerEntityRenderer(EntityRegistry.STRIDER.get(), RenderStrider::new);
        event.registerEntityRenderer(EntityRegistry.SMILEDOG.get(), RenderSmileDog::new);
        // The block entity renderer goes through the same RegisterRenderers event as the entity
        // renderers; its laptop model comes from the LAPTOP layer registered below.
        event.registerBlockEntityRenderer(BlockEntityRegistry.LAPTOP_BE.get(), LaptopBlockEntityRenderer::new);
        event.registerEntityRenderer(EntityRegistry.SEEDEATER.get(), RenderSeedEater::new);
        event.registerEntityRenderer(EntityRegistry.SQUIDWARD.get(), RenderSquidward::new);
        event.registerEntityRenderer(EntityRegistry.EYELESS_JACK.get(), RenderJack::new);
        event.registerEntityRenderer(EntityRegistry.JANE.get(), RenderJane::new);
        event.registerEntityRenderer(EntityRegistry.JEFF.get(), RenderJeff::new);
        event.registerEntityRenderer(EntityRegistry.PEWDIEPIE.get(), RenderPewDiePie::new);
        event.registerEntityRenderer(EntityRegistry.CRYOTIC.get(), RenderCryotic::new);
        event.registerEntityRenderer(EntityRegistry.DALTERDILE81.get(), RenderDalterDile81::new);
        event.registerEntityRenderer(EntityRegistry.MUTAHAR.get(), RenderMutahar::new);
        // The baby Mothman has its own renderer, yet its layer below is built from the adult
        // ModelMothman body layer.
        event.registerEntityRenderer(EntityRegistry.BABY_MOTHMAN.get(), BabyMothmanRenderer::new);
        event.registerEntityRenderer(EntityRegistry.MOTHMAN_EGG.get(), MothmanEggRenderer::new);
        event.registerEntityRenderer(EntityRegistry.LAUGHING_JACK.get(), RenderLaughingJack::new);
        event.registerEntityRenderer(EntityRegistry.SLENDRINA.get(), RenderSlendrina::new);
    }

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Baby layers reuse the adult body layer and pass it through vanilla's
        // HumanoidModel.BABY_TRANSFORMER. The key shares the adult's model id but uses the layer
        // name "baby", so the adult and baby definitions do not collide.
        event.registerLayerDefinition(ModModelLayers.PEWDIEPIE_BABY, () ->
                ModelPewDiePie.createBodyLayer().apply(HumanoidModel.BABY_TRANSFORMER));
        event.registerLayerDefinition(ModModelLayers.CRYOTIC_BABY, () ->
                ModelCryotic.createBodyLayer().apply(HumanoidModel.BABY_TRANSFORMER));
        event.registerLayerDefinition(ModModelLayers.MUTAHAR_BABY, () ->
                ModelMutahar.createBodyLayer().apply(HumanoidModel.BABY_TRANSFORMER));

        // DalterDile81's baby layer is built from the vanilla player mesh rather than a model
        // class of its own. false picks the wide-arm mesh, and 64 by 64 is the player skin texture
        // size. No adult DalterDile81 layer is registered here.
        event.registerLayerDefinition(ModModelLayers.DALTERDILE81_BABY, () ->
                LayerDefinition.create(PlayerModel.createMesh(CubeDeformation.NONE, false), 64, 64)
                        .apply(HumanoidModel.BABY_TRANSFORMER));


        // The laptop's model class exposes createLayer rather than the createBodyLayer used by the
        // entity models.
        event.registerLayerDefinition(ModModelLayers.LAPTOP, ModelLaptop::createLayer);

        // Each method reference is stored as a supplier and is only called when the layer
        // definitions are built, not at registration time.
        event.registerLayerDefinition(ModModelLayers.SLENDER, ModelSlender::createBodyLayer);

        event.registerLayerDefinition(ModModelLayers.MOTHMAN, ModelMothman::createBodyLayer);

        event.registerLayerDefinition(ModModelLayers.RAKE, ModelRake::createBodyLayer);
        // Both Strider variants are always registered, with the variant passed explicitly, so
        // switching in the settings screen needs no re-registration.
        event.registerLayerDefinition(ModModelLayers.STRIDER_OLD, () -> ModelStrider.createBodyLayer(false));
        // true builds the new geometry, matching the STRIDER_NEW key; the old and new keys use
        // different model ids, not different layer names.
        event.registerLayerDefinition(ModModelLayers.STRIDER_NEW, () -> ModelStrider.createBodyLayer(true));

        event.registerLayerDefinition(ModModelLayers.SMILEDOG, ModelSmileDog::createBodyLayer);

        event.registerLayerDefinition(ModModelLayers.SEEDEATER, SeedEaterModel::createBodyLayer);

        event.registerLayerDefinition(ModModelLayers.SQUIDWARD, ModelSquidward::createBodyLayer);

        // Same pattern as Strider: register both Eyeless Jack variants.
        event.registerLayerDefinition(ModModelLayers.JACK_OLD, () -> ModelJack.createBodyLayer(false));
        event.registerLayerDefinition(ModModelLayers.JACK_NEW, () -> ModelJack.createBodyLayer(true));

        // Same pattern for Jane: both variants registered.
        event.registerLayerDefinition(ModModelLayers.JANE_OLD, () -> ModelJane.createBodyLayer(false));
        event.registerLayerDefinition(ModModelLayers.JANE_NEW, () -> ModelJane.createBodyLayer(true));

        event.registerLayerDefinition(ModModelLayers.JEFF, ModelJeff::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.PEWDIEPIE, ModelPewDiePie::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.CRYOTIC, ModelCryotic::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.MUTAHAR, ModelMutahar::createBodyLayer);
        // BABY_MOTHMAN gets the same ModelMothman body layer as MOTHMAN under its own key, with no
        // transformer applied. Any size difference from the adult is not produced by this layer.
        event.registerLayerDefinition(ModModelLayers.BABY_MOTHMAN, ModelMothman::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.LAUGHING_JACK, ModelLaughingJack::createBodyLayer);
        // The last registration, which completes a definition for each of the 24 keys in
        // ModModelLayers.
        event.registerLayerDefinition(ModModelLayers.SLENDRINA, ModelSlendrina::createBodyLayer);
    }
}
