/*
 * Hooks the head of another mod's pack-finder handler, targeted by class-name string with
 * remapping off, and cancels that handler whenever the event is for server data packs. The handler
 * then contributes client resource packs only.
 */
package com.talveno.creepypastacraft.mixin;

import net.minecraft.server.packs.PackType;
import net.neoforged.neoforge.event.AddPackFindersEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin( targets = "com.legacy.good_nights_sleep.client.resource_pack.GNSResourcePackHandler", remap = false )
public abstract class GoodNightsSleepPackMixin
{
	@Inject(
		method = "addPackFinder",
		at = @At( "HEAD" ),
		cancellable = true,
		remap = false
	)
	private static void creepypastacraft$clientPacksOnly( AddPackFindersEvent event, CallbackInfo callback )
	{
		// Only SERVER_DATA is blocked; for client resources the callback is left untouched, and
		// the original method runs normally.
		if( event.getPackType() == PackType.SERVER_DATA )
		{
			callback.cancel();
		}
	}
}
