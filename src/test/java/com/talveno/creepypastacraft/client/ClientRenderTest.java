/*
 * Renders the mod's entities and laptop block entity through the game's renderer factories and
 * checks what each draw submits. A draw builds a render state at partial tick 0.5 from an entity
 * in one shared test world and submits it into a fresh collector. The tests then inspect that
 * collector's model and item lists. Renderer settings in Config are static and shared across the
 * JVM, so each test that flips them restores them in a finally block.
 */
package com.talveno.creepypastacraft.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;
import com.talveno.creepypastacraft.Config;
import com.talveno.creepypastacraft.TestHost;
import com.talveno.creepypastacraft.client.model.ModelLaptop;
import com.talveno.creepypastacraft.common.block.LaptopBlock;
import com.talveno.creepypastacraft.common.block.entity.LaptopBlockEntity;
import com.talveno.creepypastacraft.init.*;
import com.talveno.creepypastacraft.world.entity.PewDiePieEntity;
import com.talveno.creepypastacraft.world.entity.StriderEntity;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.SubmitNodeCollector.ModelSubmit;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

class ClientRenderTest {
    /**
     * One world serves every test in the class, so blocks and spawned entities from one test stay
     * in it for the others.
     */
    private static final ServerLevel LEVEL = TestHost.level();

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static SubmitNodeCollector draw(EntityRenderer r, Entity e) {
        SubmitNodeCollector c = new SubmitNodeCollector();
        r.submit(r.createRenderState(e, 0.5F), new PoseStack(), c, new CameraRenderState());
        return c;
    }

    /**
     * Each call builds a new renderer, so tests that compare models across frames keep one
     * renderer and pass it to draw.
     */
    private static EntityRenderer<?, ?> renderer(Entity e) {
        return EntityRenderers.create(e.getType(), new EntityRendererProvider.Context());
    }

    private static SubmitNodeCollector draw(Entity e) {
        return draw(renderer(e), e);
    }

    /**
     * Takes the first submitted model as the entity's body and returns its texture path for suffix
     * checks.
     */
    private static String texture(Entity e) {
        return draw(e).models.get(0).renderType().texture().getPath();
    }

    private static <T extends Entity> T make(Supplier<? extends EntityType<? extends T>> type) {
        return type.get().create(LEVEL, EntitySpawnReason.COMMAND);
    }

    // Stands in for a class of Xaero's minimap on the stack.
    static class xaeroMinimap {
        /**
         * Keep this class's name and nesting: the switching test expects a draw made from inside
         * it to give the old model and render type even while the new-model flags are set.
         */
        static ModelSubmit draw(EntityRenderer<?, ?> r, Entity e) {
            return ClientRenderTest.draw(r, e).models.get(0);
        }
    }

    @Test
    void everyLayerBakesAndEveryRendererDraws() throws Exception {
        // The three flags are saved first so the finally block puts back whatever values the run
        // started with.
        boolean s = Config.striderNew, j = Config.eyelessNew, n = Config.janeNew;
        try {
            // Registering the layers leaves the user's model flags as they were.
            Config.striderNew = Config.eyelessNew = Config.janeNew = false;
            TestHost.HOST.modBus().post(new EntityRenderersEvent.RegisterLayerDefinitions());
            assertFalse(Config.striderNew || Config.eyelessNew || Config.janeNew);
        } finally {
            Config.striderNew = s; Config.eyelessNew = j; Config.janeNew = n;
        }
        // Every public field of ModModelLayers is read statically and cast, so each must be a
        // static ModelLayerLocation; each registered definition is then baked.
        for (var field : ModModelLayers.class.getFields()) {
            LayerDefinitions.get((ModelLayerLocation) field.get(null)).bakeRoot();
        }
        var renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context());
        // Only types in the mod's namespace are drawn, and each must submit exactly one thing, a
        // model or an item; the egg and Stephano are then checked to draw as their own items.
        for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE.stream().toList()) {
            if (BuiltInRegistries.ENTITY_TYPE.getKey(type).getNamespace().equals("creepypastacraft")) {
                SubmitNodeCollector c = draw(renderers.get(type), type.create(LEVEL, EntitySpawnReason.COMMAND));
                assertEquals(1, c.models.size() + c.items.size(), type.toString());
            }
        }
        assertTrue(draw(make(EntityRegistry.MOTHMAN_EGG)).items.get(0).stack().is(ItemRegistry.MOTHMAN_EGG.get()));
        assertTrue(draw(make(EntityRegistry.STEPHANO)).items.get(0).stack().is(ItemRegistry.STEPHANO.get()));
        BlockEntityRenderers.create(BlockEntityRegistry.LAPTOP_BE.get(), new BlockEntityRendererProvider.Context());
    }

    @Test
    void settingsSwitchJackJaneAndStriderEveryFrame() {
        boolean s = Config.striderNew, j = Config.eyelessNew, n = Config.janeNew;
        try {
            // One renderer draws each entity twice with the flags flipped in between. A different
            // model proves the renderer reads the settings on every frame rather than once when
            // built.
            for (Entity e : List.of(make(EntityRegistry.EYELESS_JACK), make(EntityRegistry.JANE), make(EntityRegistry.STRIDER))) {
                EntityRenderer<?, ?> r = renderer(e);
                Config.striderNew = Config.eyelessNew = Config.janeNew = false;
                ModelSubmit old = draw(r, e).models.get(0);
                Config.striderNew = Config.eyelessNew = Config.janeNew = true;
                ModelSubmit neu = draw(r, e).models.get(0);
                assertNotSame(old.model(), neu.model());
                // The strider only swaps its model; Jack and Jane also swap texture, the old one
                // ending in _old.png. The draw through the nested class, made while the flags are
                // still true, must match the old frame.
                if (!(e instanceof StriderEntity)) {
                    assertTrue(old.renderType().texture().getPath().endsWith("_old.png"));
                    assertNotEquals(old.renderType(), neu.renderType());
                    ModelSubmit map = xaeroMinimap.draw(r, e);
                    assertSame(old.model(), map.model());
                    assertEquals(old.renderType(), map.renderType());
                }
            }
        } finally {
            Config.striderNew = s; Config.eyelessNew = j; Config.janeNew = n;
        }
    }

    @Test
    void stateChoosesTextureAndModel() {
        var baby = make(EntityRegistry.BABY_MOTHMAN);
        // Gender 1 picks the female texture and gender 0 the male one; the baby is also drawn at
        // 0.6 scale, read as the x of the pose's scale.
        baby.setGender(1);
        assertTrue(texture(baby).endsWith("mothman_female.png"));
        assertEquals(0.6F, draw(baby).models.get(0).pose().getScale(new Vector3f()).x, 1e-5F);
        baby.setGender(0);
        assertTrue(texture(baby).endsWith("mothman_male.png"));
        var dog = make(EntityRegistry.SMILEDOG);
        dog.setTransformed(true);
        assertTrue(texture(dog).endsWith("angry.png"));
        var squid = make(EntityRegistry.SQUIDWARD);
        String[] moods = { "happy.png", "suicide.png", "mad.png" };
        // Moods 0, 1 and 2 index the expected texture suffixes in order.
        for (int mood = 0; mood < 3; mood++) {
            squid.setMood(mood);
            assertTrue(texture(squid).endsWith(moods[mood]));
        }
        // Age -24000 makes each mob a baby, and the same renderer must then submit a different
        // model object than for the adult.
        for (var type : List.of(EntityRegistry.PEWDIEPIE, EntityRegistry.CRYOTIC, EntityRegistry.MUTAHAR, EntityRegistry.DALTERDILE81)) {
            AgeableMob mob = make(type);
            EntityRenderer<?, ?> r = renderer(mob);
            var adult = draw(r, mob).models.get(0).model();
            mob.setAge(-24000);
            assertNotSame(adult, draw(r, mob).models.get(0).model(), type.get().toString());
        }
        var slendrina = make(EntityRegistry.SLENDRINA);
        // A held sword shows up as an item submission.
        slendrina.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.DIAMOND_SWORD));
        assertTrue(draw(slendrina).items.get(0).stack().is(Items.DIAMOND_SWORD));
    }

    @Test
    void laptopLidOpensWithEasingAndFacesItsBlock() {
        BlockPos pos = new BlockPos(0, 64, 0);
        // The laptop faces east on top of the floor at y 63, and a player two blocks south opens
        // it; three ticks let the lid start opening.
        LEVEL.setBlock(pos, BlockRegistry.LAPTOP.get().defaultBlockState().setValue(LaptopBlock.FACING, Direction.EAST), 3);
        var player = TestHost.player(LEVEL, 0.5, 64, 2);
        LEVEL.getBlockState(pos).useWithoutItem(LEVEL, player, new BlockHitResult(pos.getCenter(), Direction.UP, pos, false));
        for (int i = 0; i < 3; i++) {
            LEVEL.tick();
        }
        List<Object> drawn = new ArrayList<>();
        // The buffer source returns a recorder that stores the lid's x rotation and the pose
        // matrix at draw time. Eased, 1 - 0.75³ = 0.578125, so the expected angle is -0.578125 ×
        // π/2 ≈ -0.908 rad.
        BlockEntityRenderers.create(BlockEntityRegistry.LAPTOP_BE.get(), new BlockEntityRendererProvider.Context())
                .render((LaptopBlockEntity) LEVEL.getBlockEntity(pos), 0.5F, new PoseStack(),
                        type -> (model, pose, light, overlay, color) -> drawn.addAll(List.of(((ModelLaptop) model).lid.xRot, pose)), 0, 0);
        // Openness 0.25: halfway between 0.2 and 0.3.
        assertEquals(-(1 - Math.pow(0.75, 3)) * Math.PI / 2, (float) drawn.get(0), 1e-5);
        // An east-facing laptop is expected at the block centre raised by 1.5, turned -90 degrees
        // about Y, then half a turn about Z; the matrices are compared within 1e-5.
        Matrix4f turned = new Matrix4f().translation(0.5F, 1.5F, 0.5F).rotateY((float) Math.toRadians(-90)).rotateZ((float) Math.PI);
        assertTrue(turned.equals((Matrix4f) drawn.get(1), 1e-5F));
    }

    @Test
    void spawnEggOnAnAdultPewDiePieMakesABabyDrawnWithTheBabyModel() {
        // The adult is spawned into the world so the egg's interaction can add a baby beside it,
        // found afterwards in a small box around (5, 64, 5).
        PewDiePieEntity adult = EntityRegistry.PEWDIEPIE.get().spawn(LEVEL, new BlockPos(5, 64, 5), EntitySpawnReason.COMMAND);
        var player = TestHost.player(LEVEL, 5.5, 64, 3.5);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ItemRegistry.PEWDIEPIE_SPAWN_EGG.get()));
        adult.interact(player, InteractionHand.MAIN_HAND);
        PewDiePieEntity baby = LEVEL.getEntitiesOfClass(PewDiePieEntity.class, new AABB(4, 63, 4, 7, 66, 7)).stream()
                .filter(PewDiePieEntity::isBaby).findFirst().orElseThrow();
        // One renderer draws both, so different model objects show the model is chosen from each
        // entity's state.
        EntityRenderer<?, ?> r = renderer(adult);
        assertNotSame(draw(r, adult).models.get(0).model(), draw(r, baby).models.get(0).model());
    }
}
