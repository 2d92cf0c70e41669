/*
 * Defines a tameable flying mob that flies with gravity off until its owner orders it to sit.
 * Taming, healing and equipping all go through mobInteract: meat tames or heals, a kill knife
 * raises each hit to 20 damage in doHurtTarget, and a diaper lowers incoming damage in hurtServer.
 * The gender, knife and diaper flags live in synced entity data, are persisted by the save
 * methods, and are read by die to drop what it wore. Entity events 7 and 6, broadcast from
 * mobInteract, become heart or smoke particles in handleEntityEvent.
 */
package com.talveno.creepypastacraft.world.entity;

import com.talveno.creepypastacraft.compat.PortEntityDrops;
import com.talveno.creepypastacraft.init.ItemRegistry;
import com.talveno.creepypastacraft.init.SoundRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jetbrains.annotations.Nullable;

public class BabyMothmanEntity extends TamableAnimal
{
	/**
	 * This is synced so clients read the same value; it is 0 or 1, set in finalizeSpawn, and
	 * restored from the Gender save key.
	 */
	private static final EntityDataAccessor<Integer>		GENDER			= SynchedEntityData.defineId( BabyMothmanEntity.class, EntityDataSerializers.INT );
	private static final EntityDataAccessor<Boolean>	HAS_KNIFE		= SynchedEntityData.defineId( BabyMothmanEntity.class, EntityDataSerializers.BOOLEAN );
	private static final EntityDataAccessor<Boolean>	HAS_DIAPER	= SynchedEntityData.defineId( BabyMothmanEntity.class, EntityDataSerializers.BOOLEAN );
			
	public BabyMothmanEntity( EntityType<? extends TamableAnimal> type, Level level )
	{
		super( type, level );
		this.setTame( false, false );
		// The turn rate is capped at 20 degrees per tick. With hoversInPlace set to true, the
		// control does not switch gravity back on when idle, which leaves aiStep as the only place
		// that decides gravity.
		this.moveControl = new FlyingMoveControl( this, 20, true );
		this.xpReward = 30;
		// Because persistence is required, a baby mothman never despawns by distance, whether or
		// not it is tamed.
		this.setPersistenceRequired();
	}
			
	public static AttributeSupplier.Builder createAttributes()
	{
		return LivingEntity.createLivingAttributes()
			.add( Attributes.MAX_HEALTH, 35.0D )
			.add( Attributes.FLYING_SPEED, 0.60D )
			.add( Attributes.MOVEMENT_SPEED, 0.30D )
			.add( Attributes.ATTACK_DAMAGE, 5.0D )
			.add( Attributes.ATTACK_KNOCKBACK, 0.5D )
			.add( Attributes.FOLLOW_RANGE, 32.0D );
	}
		
	/**
	 * Lower numbers win. Sitting outranks fighting, fighting outranks following, and the owner is
	 * followed once farther than 3 blocks and reached at 1 block. The target goals first defend
	 * the owner, then join the owner's attacks, and only then retaliate.
	 */
	@Override
	protected void registerGoals()
	{
		this.goalSelector.addGoal( 0, new FloatGoal( this ) );
		this.goalSelector.addGoal( 1, new SitWhenOrderedToGoal( this ) );
		this.goalSelector.addGoal( 2, new MeleeAttackGoal( this, 1.6D, true ) );
		this.goalSelector.addGoal( 3, new FollowOwnerGoal( this, 1.6D, 3.0F, 1.0F ) );
		this.goalSelector.addGoal( 4, new WaterAvoidingRandomFlyingGoal( this, 1.0D ) );
		this.goalSelector.addGoal( 5, new LookAtPlayerGoal( this, Player.class, 6.0F ) );
		this.goalSelector.addGoal( 6, new RandomLookAroundGoal( this ) );
		this.targetSelector.addGoal( 1, new OwnerHurtByTargetGoal( this ) );
		this.targetSelector.addGoal( 2, new OwnerHurtTargetGoal( this ) );
		this.targetSelector.addGoal( 3, new HurtByTargetGoal( this ) );
	}
	
	@Override
	public boolean hurtServer( ServerLevel hurtLevel, DamageSource source, float amount )
	{
		// A diaper subtracts 5 but never lets a hit go below 1: 8 becomes 3, 4 becomes 1, and even
		// 0.5 is raised to 1. Damage tagged as bypassing armor skips this entirely.
		if( this.hasDiaper() && !source.is( DamageTypeTags.BYPASSES_ARMOR ) )
		{
			amount = Math.max( amount - 5.0F, 1.0F );
		}
		return super.hurtServer( hurtLevel, source, amount );
	}
	
	@Override
	public boolean doHurtTarget( ServerLevel attackLevel, Entity target )
	{
		// The attack attribute is swapped only for the length of this one hit: 20 with a knife,
		// otherwise 5. The base value read first is written back afterwards, so the swap never leaks
		// into later hits.
		double baseDamage = this.getAttribute( Attributes.ATTACK_DAMAGE ).getBaseValue();
		if( this.hasKnife() )
		{
			this.getAttribute( Attributes.ATTACK_DAMAGE ).setBaseValue( 20.0D );
		}
		else
		{
			this.getAttribute( Attributes.ATTACK_DAMAGE ).setBaseValue( 5.0D );
		}
		boolean hurt = super.doHurtTarget( attackLevel, target );
		
		if( hurt )
		{
			// The sound plays only when the hit lands, picked by a coin flip. Passing null as the
			// player makes the server send it to everyone nearby.
			SoundEvent attackSound = this.random.nextBoolean() ? SoundRegistry.MOTHMAN_ATTACK.get() : SoundRegistry.MOTHMAN_ATTACK1.get();
			this.level().playSound( null, this.getX(), this.getY(), this.getZ(), attackSound, SoundSource.NEUTRAL, 1.0F, 1.0F );
		}
		this.getAttribute( Attributes.ATTACK_DAMAGE ).setBaseValue( baseDamage );
		return hurt;
	}
	
	@Override
	public InteractionResult mobInteract( Player player, InteractionHand hand )
	{
		ItemStack itemstack = player.getItemInHand( hand );
		Level level = this.level();
		
		// Any meat offered to an untamed mothman is eaten on both sides, and only creative players
		// keep the item. Taming itself is decided on the server alone.
		if( !this.isTame() && this.isMeat( itemstack ) )
		{
			if( !player.getAbilities().instabuild )
			{
				itemstack.shrink( 1 );
			}
			if( !level.isClientSide() )
			{
				// There is a one-in-three chance to tame. Success clears its path and target and
				// leaves it standing, then broadcasts event 7 for hearts; failure broadcasts 6 for
				// smoke.
				if( this.random.nextInt( 3 ) == 0 )
				{
					this.tame( player );
					this.navigation.stop();
					this.setTarget( null );
					this.setOrderedToSit( false );
					this.level().broadcastEntityEvent( this, (byte)7 );
				}
				else
				{
					this.level().broadcastEntityEvent( this, (byte)6 );
				}
			}
			this.playSound( SoundEvents.GENERIC_EAT.value(), 1.0F, 1.0F );
			return InteractionResult.SUCCESS;
		}
		
		// Beyond this point only the owner's clicks are handled; clicks from other players, and
		// non-meat clicks on an untamed mothman, fall through to the base class.
		if( this.isTame() && this.isOwnedBy( player ) )
		{
			if( this.isMeat( itemstack ) )
			{
				// Each piece of meat heals 5, so at 32 of 35 health it returns to full. At full
				// health the meat is kept and PASS is returned, so a meat click from the owner
				// does not toggle sitting.
				if( this.getHealth() < this.getMaxHealth() )
				{
					this.heal( 5.0F );
					if( !player.getAbilities().instabuild )
					{
						itemstack.shrink( 1 );
					}
					this.playSound( SoundEvents.GENERIC_EAT.value(), 1.0F, 1.0F );
					this.level().broadcastEntityEvent( this, (byte)7 );
					return InteractionResult.SUCCESS;
				}
				return InteractionResult.PASS;
			}
			
			// Each item is taken only while that slot is empty; clicking with a second knife or
			// diaper falls through to the sit toggle below.
			if( itemstack.is( ItemRegistry.KILL_KNIFE.get() ) && !this.hasKnife() )
			{
				this.setHasKnife( true );
				if( !player.getAbilities().instabuild )
				{
					itemstack.shrink( 1 );
				}
				this.playSound( SoundEvents.ARMOR_EQUIP_NETHERITE.value(), 1.0F, 1.0F );
				return InteractionResult.SUCCESS;
			}
			
			if( itemstack.is( ItemRegistry.DIAPER.get() ) && !this.hasDiaper() )
			{
				this.setHasDiaper( true );
				if( !player.getAbilities().instabuild )
				{
					itemstack.shrink( 1 );
				}
				this.playSound( SoundEvents.ARMOR_EQUIP_LEATHER.value(), 1.0F, 1.0F );
				return InteractionResult.SUCCESS;
			}
			
			// Any other item toggles sitting / following
			if( !level.isClientSide() )
			{
				// The toggle happens only on the server, but the client still returns SUCCESS
				// below, so both sides agree that the click was used, even with an empty hand.
				this.setOrderedToSit( !this.isOrderedToSit() );
				this.navigation.stop();
				if( this.isOrderedToSit() )
				{
					PortEntityDrops.message( player, Component.translatable( "entity.creepypastacraft.baby_mothman.sitting" ), true );
				}
				else
				{
					PortEntityDrops.message( player, Component.translatable( "entity.creepypastacraft.baby_mothman.following" ), true );
				}
			}
			return InteractionResult.SUCCESS;
		}
		
		return super.mobInteract( player, hand );
	}
	
	/**
	 * This meat list is separate from isFood, which always returns false, so the vanilla animal
	 * feeding in the base mobInteract never triggers on these items.
	 */
	private boolean isMeat( ItemStack stack )
	{
		return stack.is( Items.BEEF ) || stack.is( Items.COOKED_BEEF ) ||
			stack.is( Items.CHICKEN ) || stack.is( Items.COOKED_CHICKEN ) ||
			stack.is( Items.PORKCHOP ) || stack.is( Items.COOKED_PORKCHOP ) ||
			stack.is( Items.MUTTON ) || stack.is( Items.COOKED_MUTTON ) ||
			stack.is( Items.RABBIT ) || stack.is( Items.COOKED_RABBIT ) ||
			stack.is( Items.SALMON ) || stack.is( Items.COOKED_SALMON ) ||
			stack.is( Items.COD ) || stack.is( Items.COOKED_COD ) ||
			stack.is( ItemRegistry.RAW_RAKE_MEAT.get() ) || stack.is( ItemRegistry.COOKED_RAKE_MEAT.get() ) ||
			stack.is( ItemRegistry.RAW_STRIDER_MEAT.get() ) || stack.is( ItemRegistry.COOKED_STRIDER_MEAT.get() );
	}
	
	@Override
	public void aiStep() 
	{
		super.aiStep();
		// A sitting mothman gets gravity back and drops to the ground; once it stands, gravity is
		// turned off again so the flying movement control can hold its height.
		if( this.isOrderedToSit() )
		{
			this.setNoGravity( false );
		}
		else
		{
			this.setNoGravity( true );
			// When the horizontal squared speed is under 0.001, which is about 0.03 blocks per
			// tick, the client snaps the body to face where the head looks, so a hovering mothman
			// does not keep a stale body angle.
			if( this.level().isClientSide() && this.getDeltaMovement().horizontalDistanceSqr() < 0.001D )
			{
				this.yBodyRot = this.yHeadRot;
			}
		}
	}
	
	@Override
	protected SoundEvent getAmbientSound()
	{
		return this.random.nextBoolean() ? SoundRegistry.MOTHMAN_VOICE.get() : SoundRegistry.MOTHMAN_VOICE1.get();
	}
	
	@Override
	public SoundSource getSoundSource()
	{
		return SoundSource.NEUTRAL;
	}
	
	@Override
	public void die( DamageSource cause )
	{
		// Equipped items are dropped on the server before super.die runs, so a knife or diaper
		// comes back in addition to the normal loot.
		if( !this.level().isClientSide() )
		{
			if( this.hasKnife() )
			{
				PortEntityDrops.spawn( this, ItemRegistry.KILL_KNIFE.get() );
			}
			if( this.hasDiaper() )
			{
				PortEntityDrops.spawn( this, ItemRegistry.DIAPER.get() );
			}
		}
		super.die( cause );
	}
			
	@Override
	protected void defineSynchedData( SynchedEntityData.Builder builder )
	{
		super.defineSynchedData( builder );
		// The defaults here are what a freshly created mothman starts with before finalizeSpawn or
		// the loaded save data overwrite them.
		builder.define( GENDER, 0 );
		builder.define( HAS_KNIFE, false );
		builder.define( HAS_DIAPER, false );
	}
		
	public int getGender()
	{
		return this.entityData.get( GENDER );
	}
		
	public void setGender( int value )
	{
		this.entityData.set( GENDER, value );
	}
			
	public boolean hasKnife()
	{
		return this.entityData.get( HAS_KNIFE );
	}
	
	public void setHasKnife( boolean value )
	{
		this.entityData.set( HAS_KNIFE, value );
	}
	
	public boolean hasDiaper()
	{
		return this.entityData.get( HAS_DIAPER );
	}
	
	public void setHasDiaper( boolean value )
	{
		this.entityData.set( HAS_DIAPER, value );
	}
			
	@Override
	public void addAdditionalSaveData( ValueOutput compound )
	{
		super.addAdditionalSaveData( compound );
		// These keys must match the ones read in readAdditionalSaveData; older saves without them
		// load as gender 0 with no knife and no diaper.
		compound.putInt( "Gender", this.getGender() );
		compound.putBoolean( "HasKnife", this.hasKnife() );
		compound.putBoolean( "HasDiaper", this.hasDiaper() );
	}
	
	@Override
	public void readAdditionalSaveData( ValueInput compound )
	{
		super.readAdditionalSaveData( compound );
		this.setGender( compound.getIntOr( "Gender", 0 ) );
		this.setHasKnife( compound.getBooleanOr( "HasKnife", false ) );
		this.setHasDiaper( compound.getBooleanOr( "HasDiaper", false ) );
	}
	
	@Override
	public SpawnGroupData finalizeSpawn( ServerLevelAccessor level, DifficultyInstance diff, EntitySpawnReason reason, @Nullable SpawnGroupData spawnData )
	{
		// A new spawn gets 0 or 1 at random. A mothman loaded from a save skips this step and
		// keeps the stored gender.
		this.setGender( this.random.nextInt( 2 ) );
		return super.finalizeSpawn( level, diff, reason, spawnData );
	}
			
	@Override
	protected PathNavigation createNavigation( Level level )
	{
		FlyingPathNavigation nav = new FlyingPathNavigation( this, level )
		{
			@Override
			public boolean isStableDestination( BlockPos pos )
			{
				// Treating any air block as a valid endpoint lets flying paths end in mid-air
				// instead of only above solid ground.
				return this.level.getBlockState( pos ).isAir() || super.isStableDestination( pos );
			}
		};
		nav.setCanFloat( true );
		nav.setCanOpenDoors( true );
		return nav;
	}
			
	@Override
	public void handleEntityEvent( byte id )
	{
		// IDs 7 and 6 are the ones broadcast from mobInteract for taming success and failure;
		// every other ID goes on to the base handler.
		if( id == 7 )
		{
			this.spawnTamingParticles( true );
		}
		else if( id == 6 )
		{
			this.spawnTamingParticles( false );
		}
		else
		{
			super.handleEntityEvent( id );
		}
	}
	
	@Override
	public boolean causeFallDamage( double distance, float multiplier, DamageSource source )
	{
		// Returning false, together with the empty checkFallDamage below, means landing after a
		// drop while sitting never hurts it.
		return false;
	}
	
	@Override
	protected void checkFallDamage( double y, boolean onGround, BlockState state, BlockPos pos )
	{
	}
	
	@Override
	public int getAge() 
	{ 
		// A constant negative age makes the mob count as a baby to AgeableMob logic no matter what
		// age was stored.
		return -1; 
	}
	
	public boolean canAgeUp() 
	{ 
		return false; 
	}
	
	@Nullable
	@Override
	public AgeableMob getBreedOffspring( ServerLevel level, AgeableMob otherParent )
	{ 
		// Returning no offspring, together with isFood being false, keeps it out of vanilla
		// breeding.
		return null; 
	}
	
	@Override
	public boolean isFood( ItemStack stack )
	{ 
		return false; 
	}
}
