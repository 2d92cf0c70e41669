/*
 * Declares the mod's sound events through one NeoForge deferred register for the creepypastacraft
 * namespace, and exposes each one as a static supplier that entity code, such as the baby mothman,
 * reads with get(). Each entry pairs a registry name with an identifier that has the same
 * namespace and path. Each is built as a variable-range event, so how far away it can be heard
 * follows its playback volume. No sound event is created when the class loads. The lambdas run
 * only after register has attached SOUNDS to the mod event bus and the sound-event registry has
 * fired, so get() is usable only from that point on.
 */
package com.talveno.creepypastacraft.init;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static state; the class itself is never instantiated, and its fields start filling
 * only once register is called.
 */
public class SoundRegistry
{
	/**
	 * This is the single register behind the vanilla sound-event registry for this mod; every
	 * field below adds its entry here, which is why none of their suppliers can be read before
	 * register runs.
	 */
	public static final DeferredRegister<SoundEvent>	SOUNDS = DeferredRegister.create( BuiltInRegistries.SOUND_EVENT, "creepypastacraft" );
																																							
	/**
	 * The name passed first becomes the registry key, and the identifier inside the lambda is the
	 * sound's own location; both use the same string, so the game resolves this event through the
	 * matching key in the mod's sounds.json.
	 */
	public static final Supplier<SoundEvent>			LAVENDER_MUSIC	= SOUNDS.register(																	
			"lavender_music", () -> SoundEvent.createVariableRangeEvent( Identifier.fromNamespaceAndPath( "creepypastacraft", "lavender_music" ) )							
	);
		
	public static final Supplier<SoundEvent>			SLENDERMAN_SUDDEN	= SOUNDS.register(																
			"slenderman_sudden", () -> SoundEvent.createVariableRangeEvent( Identifier.fromNamespaceAndPath( "creepypastacraft", "slenderman_sudden" ) )						
	);																																						
																																							
	public static final Supplier<SoundEvent>			MOTHMAN_VOICE		= SOUNDS.register(																
			"mothman_voice", () -> SoundEvent.createVariableRangeEvent( Identifier.fromNamespaceAndPath( "creepypastacraft", "mothman_voice" ) )							
	);
		
	/**
	 * This is paired with MOTHMAN_VOICE: the baby mothman's ambient sound picks one of the two by
	 * a coin flip, and its attack sound chooses between MOTHMAN_ATTACK and MOTHMAN_ATTACK1 the
	 * same way.
	 */
	public static final Supplier<SoundEvent>			MOTHMAN_VOICE1		= SOUNDS.register(																
			"mothman_voice1", () -> SoundEvent.createVariableRangeEvent( Identifier.fromNamespaceAndPath( "creepypastacraft", "mothman_voice1" ) )						
	);
	
	public static final Supplier<SoundEvent>			MOTHMAN_ATTACK		= SOUNDS.register(																
			"mothman_attack", () -> SoundEvent.createVariableRangeEvent( Identifier.fromNamespaceAndPath( "creepypastacraft", "mothman_attack" ) )						
	);
		
	public static final Supplier<SoundEvent>			MOTHMAN_ATTACK1		= SOUNDS.register(																
			"mothman_attack1", () -> SoundEvent.createVariableRangeEvent( Identifier.fromNamespaceAndPath( "creepypastacraft", "mothman_attack1" ) )						
	);
			
	public static final Supplier<SoundEvent>			JEFF_KILL			= SOUNDS.register(																
		"jeff_kill", () -> SoundEvent.createVariableRangeEvent( Identifier.fromNamespaceAndPath( "creepypastacraft", "jeff_kill" ) )								
	);																																						
																																							
	/**
	 * Dots are legal characters in an identifier path, so a dotted name like mob.pewds.say1 works
	 * unchanged, both as the registry name and as the sounds.json key.
	 */
	public static final Supplier<SoundEvent>			PEWDS_SAY1			= SOUNDS.register(																
			"mob.pewds.say1", () -> SoundEvent.createVariableRangeEvent( Identifier.fromNamespaceAndPath( "creepypastacraft", "mob.pewds.say1" ) )					
	);
	
	public static final Supplier<SoundEvent>			PEWDS_SAY2			= SOUNDS.register(																
			"mob.pewds.say2", () -> SoundEvent.createVariableRangeEvent( Identifier.fromNamespaceAndPath( "creepypastacraft", "mob.pewds.say2" ) )					
	);
		
	public static final Supplier<SoundEvent>			PEWDS_SAY3			= SOUNDS.register(																
			"mob.pewds.say3", () -> SoundEvent.createVariableRangeEvent( Identifier.fromNamespaceAndPath( "creepypastacraft", "mob.pewds.say3" ) )					
	);
	
	public static final Supplier<SoundEvent>			PEWDS_HURT1			= SOUNDS.register(																
			"mob.pewds.hurt1", () -> SoundEvent.createVariableRangeEvent( Identifier.fromNamespaceAndPath( "creepypastacraft", "mob.pewds.hurt1" ) )					
	);
		
	public static final Supplier<SoundEvent>			PEWDS_HURT2			= SOUNDS.register(																
			"mob.pewds.hurt2", () -> SoundEvent.createVariableRangeEvent( Identifier.fromNamespaceAndPath( "creepypastacraft", "mob.pewds.hurt2" ) )					
	);
	
	public static final Supplier<SoundEvent>			PEWDS_DEATH1		= SOUNDS.register(																
			"mob.pewds.death1", () -> SoundEvent.createVariableRangeEvent( Identifier.fromNamespaceAndPath( "creepypastacraft", "mob.pewds.death1" ) )				
	);
		
	public static final Supplier<SoundEvent>			PEWDS_DEATH2		= SOUNDS.register(																
			"mob.pewds.death2", () -> SoundEvent.createVariableRangeEvent( Identifier.fromNamespaceAndPath( "creepypastacraft", "mob.pewds.death2" ) )				
	);
	
	public static final Supplier<SoundEvent>			PEWDS_SCARE			= SOUNDS.register(																
			"mob.pewds.scare", () -> SoundEvent.createVariableRangeEvent( Identifier.fromNamespaceAndPath( "creepypastacraft", "mob.pewds.scare" ) )					
	);
					               
	public static final Supplier<SoundEvent>			KEYBOARD_COMPUTER	= SOUNDS.register(																
			"keyboard_computer", () -> SoundEvent.createVariableRangeEvent( Identifier.fromNamespaceAndPath( "creepypastacraft", "keyboard_computer" ) )			
	);
	
	public static final Supplier<SoundEvent>			RAKE_VOICE1			= SOUNDS.register(																
			"rake_voice1", () -> SoundEvent.createVariableRangeEvent( Identifier.fromNamespaceAndPath( "creepypastacraft", "rake_voice1" ) )					
	);
		
	public static final Supplier<SoundEvent>			RAKE_VOICE2			= SOUNDS.register(																
			"rake_voice2", () -> SoundEvent.createVariableRangeEvent( Identifier.fromNamespaceAndPath( "creepypastacraft", "rake_voice2" ) )					
	);
	
	/**
	 * The field name leaves out the leading the_ of its registry name, so code refers to
	 * RAKE_ATTACK while the registry key and asset entry stay the_rake_attack.
	 */
	public static final Supplier<SoundEvent>			RAKE_ATTACK			= SOUNDS.register(																
			"the_rake_attack", () -> SoundEvent.createVariableRangeEvent( Identifier.fromNamespaceAndPath( "creepypastacraft", "the_rake_attack" ) )			
	);
		
	public static final Supplier<SoundEvent>			MUTAHAR_VOICE		= SOUNDS.register(																
			"mutahar_voice", () -> SoundEvent.createVariableRangeEvent( Identifier.fromNamespaceAndPath( "creepypastacraft", "mutahar_voice" ) )			
	);
	
	public static final Supplier<SoundEvent>			MUTAHAR_HURT_1		= SOUNDS.register(																
			"mutahar_hurt_1", () -> SoundEvent.createVariableRangeEvent( Identifier.fromNamespaceAndPath( "creepypastacraft", "mutahar_hurt_1" ) )				
	);
		
	public static final Supplier<SoundEvent>			MUTAHAR_HURT_2		= SOUNDS.register(																
			"mutahar_hurt_2", () -> SoundEvent.createVariableRangeEvent( Identifier.fromNamespaceAndPath( "creepypastacraft", "mutahar_hurt_2" ) )				
	);
	
	public static final Supplier<SoundEvent>			MUTAHAR_DEATH		= SOUNDS.register(																
			"mutahar_death", () -> SoundEvent.createVariableRangeEvent( Identifier.fromNamespaceAndPath( "creepypastacraft", "mutahar_death" ) )			
	);
		
	public static final Supplier<SoundEvent>			JANE_ATTACK			= SOUNDS.register(																
			"jane_attack", () -> SoundEvent.createVariableRangeEvent( Identifier.fromNamespaceAndPath( "creepypastacraft", "jane_attack" ) )				
	);
			
	public static final Supplier<SoundEvent>			LAUGHING_JACK_LAUGH	= SOUNDS.register(		
			"laughing_jack_laugh", () -> SoundEvent.createVariableRangeEvent( Identifier.fromNamespaceAndPath( "creepypastacraft", "laughing_jack_laugh" ) )
	);		 
			
	/**
	 * Like the pewds entries, these use dots as separators, and the dotted string has to match the
	 * sounds.json key exactly, because the identifier is built from it as is.
	 */
	public static final Supplier<SoundEvent>			SLENDRINA_SCARE_1	= SOUNDS.register( 					
			"slendrina.scare1", () -> SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath( "creepypastacraft", "slendrina.scare1" ) )
	);
	
	public static final Supplier<SoundEvent>			SLENDRINA_SCARE_2	= SOUNDS.register( 					
			"slendrina.scare2", () -> SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath( "creepypastacraft", "slendrina.scare2" ) )
	);
	
	public static final Supplier<SoundEvent>			SLENDRINA_DEATH		= SOUNDS.register( 					
			"slendrina.death", () -> SoundEvent.createVariableRangeEvent( Identifier.fromNamespaceAndPath( "creepypastacraft", "slendrina.death" ) )
	);
			
	public static final Supplier<SoundEvent>			LAUGHING_JACK_SONG	= SOUNDS.register( 					
			"laughing_jack_song", () -> SoundEvent.createVariableRangeEvent( Identifier.fromNamespaceAndPath( "creepypastacraft", "laughing_jack_song" ) )
	);
			
	/**
	 * Call this once with the mod event bus while the mod is being constructed; if it is skipped,
	 * the register never hears the registry event, the holders above are never bound, and get() on
	 * any of them fails.
	 */
	public static void register( IEventBus eventBus )
	{
		SOUNDS.register( eventBus );
	}
}
