/*
 * Per-frame snapshot of a creep mob, extending the humanoid state with fields filled by
 * CreepMobRenderer.extractRenderState.
 */
package com.talveno.creepypastacraft.client.renderer;

import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

public class CreepRenderState
		extends HumanoidRenderState {

	public float attackTime;

	// Custom fields
	public int gender;
	public int mood;
	public boolean transformed;
	public boolean climbing;
	public boolean inWater;
}
