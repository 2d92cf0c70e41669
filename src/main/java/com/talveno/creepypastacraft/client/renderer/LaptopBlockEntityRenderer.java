/*
 * Draws the laptop block's model each frame: it centres it in the block, turns it to the block's
 * facing and swings its lid by an eased open fraction. The static method, once subscribed, ties
 * this constructor to the laptop block entity type. The model is baked once and reused, with its
 * lid rotation overwritten before every draw.
 */
package com.talveno.creepypastacraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.talveno.creepypastacraft.client.ModModelLayers;
import com.talveno.creepypastacraft.client.model.ModelLaptop;
import com.talveno.creepypastacraft.common.block.LaptopBlock;
import com.talveno.creepypastacraft.common.block.entity.LaptopBlockEntity;
import com.talveno.creepypastacraft.init.BlockEntityRegistry;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

public class LaptopBlockEntityRenderer implements BlockEntityRenderer<LaptopBlockEntity> {
    private final ModelLaptop model;
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("creepypastacraft",
            "textures/entity/laptop.png");

    public LaptopBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        this.model = new ModelLaptop(context.bakeLayer(ModModelLayers.LAPTOP));
    }

    @SubscribeEvent
    public static void registerBERenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(BlockEntityRegistry.LAPTOP_BE.get(), LaptopBlockEntityRenderer::new);
    }

    @Override
    public void render(LaptopBlockEntity entity, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int combinedLight, int combinedOverlay) {
        poseStack.pushPose();
        // Lifting by 1.5 and then flipping 180° about Z turns the upside-down model space the
        // right way up.
        poseStack.translate(0.5D, 1.5D, 0.5D);

        float facingRot = entity.getBlockState().getValue(LaptopBlock.FACING).toYRot();
        // North gives toYRot 180, so no turn; south gives 0, so a 180° turn.
        poseStack.mulPose(Axis.YP.rotationDegrees(-facingRot + 180.0F));
        poseStack.mulPose(Axis.ZP.rotationDegrees(180.0F));

        float lidAngle = 1.0F - entity.getOpenNess(partialTicks);
        // Cubic ease-out: openness 0.5 gives 1 - 0.5³ = 0.875, so the lid moves fastest at first.
        lidAngle = 1.0F - lidAngle * lidAngle * lidAngle;
        // 1.5707964 is π/2, so a fully open lid tilts back 90°.
        this.model.lid.xRot = -(lidAngle * 1.5707964F);

        VertexConsumer vertexconsumer = buffer.getBuffer(this.model.renderType(TEXTURE));
        this.model.renderToBuffer(poseStack, vertexconsumer, combinedLight, combinedOverlay, 0xFFFFFFFF);
        // Pairs with pushPose so later renderers get the stack unchanged.
        poseStack.popPose();
    }
}
