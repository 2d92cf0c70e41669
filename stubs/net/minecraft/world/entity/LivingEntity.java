// Stand-in for Minecraft (not the real game): an entity with health, attributes, effects, equipment and death loot.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private static final EntityDataAccessor<Float> DATA_HEALTH_ID = SynchedEntityData.defineId(LivingEntity.class, EntityDataSerializers.FLOAT);
    /** Stand-in: how many ticks one arm swing lasts. */
    private static final int SWING_TICKS = 8;

    private final Map<Holder<Attribute>, AttributeInstance> attributes = new LinkedHashMap<>();
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    public float yBodyRot;
    public float yHeadRot;
    public boolean swinging;
    public int swingTime;
    protected boolean dead;
    @Nullable
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    @Nullable
    private Player lastHurtByPlayer;
    @Nullable
    private LivingEntity lastHurtMob;
    private int lastHurtMobTimestamp;
    @Nullable
    private BlockPos sleepingPos;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.hasSupplier(type) ? DefaultAttributes.getSupplier(type) : createLivingAttributes().build();
        supplier.values().forEach((attribute, value) -> attributes.put(attribute, new AttributeInstance(value)));
        setHealth(getMaxHealth());
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_HEALTH_ID, 1.0F);
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder()
                .add(Attributes.MAX_HEALTH)
                .add(Attributes.KNOCKBACK_RESISTANCE)
                .add(Attributes.MOVEMENT_SPEED)
                .add(Attributes.ARMOR)
                .add(Attributes.ATTACK_KNOCKBACK);
    }

    // ---- attributes ----
    @Nullable
    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.get(attribute);
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        AttributeInstance instance = attributes.get(attribute);
        if (instance == null) {
            throw new IllegalArgumentException(getType() + " has no " + attribute.value() + " attribute");
        }
        return instance.getValue();
    }

    // ---- health ----
    public float getHealth() { return entityData.get(DATA_HEALTH_ID); }
    public void setHealth(float health) { entityData.set(DATA_HEALTH_ID, Math.max(0.0F, Math.min(health, getMaxHealth()))); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public boolean isDeadOrDying() { return getHealth() <= 0.0F; }

    @Override
    public boolean isAlive() {
        return !isRemoved() && getHealth() > 0.0F;
    }

    public void heal(float amount) {
        float health = getHealth();
        if (health > 0.0F) {
            setHealth(health + amount);
        }
    }

    public boolean isBaby() { return false; }

    // ---- effects (counted down each server tick) ----
    public boolean addEffect(MobEffectInstance effect) {
        return addEffect(effect, null);
    }

    /**
     * There is no canBeAffected check and no effect event, so any effect kind is accepted, while
     * Minecraft first asks canBeAffected and NeoForge posts effect events.
     */
    public boolean addEffect(MobEffectInstance effect, @Nullable Entity source) {
        MobEffectInstance old = activeEffects.get(effect.getEffect());
        if (old == null) {
            activeEffects.put(effect.getEffect(), effect);
            return true;
        }
        return old.update(effect);
    }

    public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect); }
    @Nullable
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect); }
    public boolean removeEffect(Holder<MobEffect> effect) { return activeEffects.remove(effect) != null; }

    protected void tickEffects() {
        if (!(level() instanceof ServerLevel serverLevel)) {
            return;
        }
        for (MobEffectInstance effect : List.copyOf(activeEffects.values())) {
            if (!effect.tick(serverLevel, this) && activeEffects.get(effect.getEffect()) == effect) {
                activeEffects.remove(effect.getEffect());
            }
        }
    }

    // ---- equipment ----
    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    // ---- ticking ----
    @Override
    public void tick() {
        super.tick();
        aiStep();
    }

    @Override
    public void baseTick() {
        super.baseTick();
        tickEffects();
    }

    /** Server: runs serverAiStep (goals) unless dead; then travel. */
    public void aiStep() {
        updateSwingTime();
        if (!isDeadOrDying() && isEffectiveAi()) {
            serverAiStep();
        }
        travel(Vec3.ZERO);
    }

    protected void serverAiStep() {
    }

    /** Stand-in: no physics, so travel moves nothing; subclasses may still adjust the delta movement. */
    public void travel(Vec3 travelVector) {
    }

    // ---- swing (stand-in: a swing starts over on each call and lasts SWING_TICKS) ----
    public void swing(InteractionHand hand) {
        // Minecraft's base swing lasts 6 ticks, not SWING_TICKS, and its swing only restarts once
        // it is past half way.
        swinging = true;
        swingTime = 0;
    }

    protected void updateSwingTime() {
        if (swinging && ++swingTime >= SWING_TICKS) {
            swinging = false;
            swingTime = 0;
        }
    }

    /** How far the current swing is, 0 to 1 (0 when not swinging); partialTick is not used. */
    public float getSwingAnimation(float partialTick) {
        return swinging ? (float) swingTime / SWING_TICKS : 0.0F;
    }

    // ---- damage and death ----
    public boolean isInvulnerableTo(ServerLevel level, DamageSource source) {
        return isInvulnerableToBase(source);
    }

    /**
     * Stand-in: takes the amount off health (no armor, no invulnerable ticks, no knockback), remembers the
     * attacker and plays the hurt sound; a hit that leaves no health plays the death sound and dies.
     */
    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (isInvulnerableTo(level, source) || isDeadOrDying()) {
            return false;
        }
        if (source.is(DamageTypeTags.IS_FIRE) && hasEffect(MobEffects.FIRE_RESISTANCE)) {
            return false;
        }
        if (isSleeping()) {
            stopSleeping();
        }
        Entity attacker = source.getEntity();
        if (attacker instanceof LivingEntity living) {
            setLastHurtByMob(living);
        }
        if (attacker instanceof Player player) {
            lastHurtByPlayer = player;
        }
        // No NeoForge damage events are posted here, so no listener can change or cancel the
        // amount as it can under NeoForge.
        actuallyHurt(level, source, Math.max(0.0F, amount));
        if (isDeadOrDying()) {
            SoundEvent sound = getDeathSound();
            if (sound != null) {
                playSound(sound, getSoundVolume(), getVoicePitch());
            }
            die(source);
        } else {
            playHurtSound(source);
        }
        return true;
    }

    protected void actuallyHurt(ServerLevel level, DamageSource source, float amount) {
        if (amount > 0.0F) {
            setHealth(getHealth() - amount);
        }
    }

    protected void playHurtSound(DamageSource source) {
        SoundEvent sound = getHurtSound(source);
        if (sound != null) {
            playSound(sound, getSoundVolume(), getVoicePitch());
        }
    }

    /** Stand-in: drops the loot and leaves the level at once; a player stays (waiting for a respawn). */
    public void die(DamageSource source) {
        if (isRemoved() || dead) {
            return;
        }
        // No LivingDeathEvent is posted, so a death here can't be cancelled, unlike under
        // NeoForge.
        dead = true;
        if (level() instanceof ServerLevel serverLevel) {
            dropAllDeathLoot(serverLevel, source);
            if (!(this instanceof Player)) {
                remove(RemovalReason.KILLED);
            }
        }
    }

    protected void dropAllDeathLoot(ServerLevel level, DamageSource source) {
        // Only custom loot drops here, with no loot table, experience or LivingDropsEvent;
        // recentlyHit is true after any player hit, while Minecraft counts only a hit within the
        // last 100 ticks.
        dropCustomDeathLoot(level, source, lastHurtByPlayer != null);
    }

    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
    }

    @Nullable
    public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
    public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }

    public void setLastHurtByMob(@Nullable LivingEntity mob) {
        lastHurtByMob = mob;
        lastHurtByMobTimestamp = tickCount;
    }

    @Nullable
    public LivingEntity getLastHurtMob() { return lastHurtMob; }
    public int getLastHurtMobTimestamp() { return lastHurtMobTimestamp; }

    public void setLastHurtMob(Entity target) {
        if (target instanceof LivingEntity living) {
            lastHurtMob = living;
            lastHurtMobTimestamp = tickCount;
        }
    }

    public boolean canAttack(LivingEntity target) {
        return !(target instanceof Player && level().getDifficulty() == Difficulty.PEACEFUL) && target.canBeSeenAsEnemy();
    }

    public boolean canBeSeenAsEnemy() { return canBeSeenByAnyone(); }
    public boolean canBeSeenByAnyone() { return !isSpectator() && isAlive(); }

    // ---- sounds ----
    @Nullable
    protected SoundEvent getHurtSound(DamageSource source) { return null; }
    @Nullable
    protected SoundEvent getDeathSound() { return null; }
    protected float getSoundVolume() { return 1.0F; }
    /** Stand-in: one fixed pitch, so sounds never use the entity's random rolls. */
    public float getVoicePitch() { return 1.0F; }
    protected void playStepSound(BlockPos pos, BlockState state) { }

    // ---- sleeping ----
    public boolean isSleeping() { return sleepingPos != null; }

    public void startSleeping(BlockPos pos) {
        sleepingPos = pos;
        setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        setDeltaMovement(Vec3.ZERO);
    }

    public void stopSleeping() {
        sleepingPos = null;
    }

    // ---- looking ----
    @Override
    public void setYHeadRot(float yHeadRot) { this.yHeadRot = yHeadRot; }

    /** Stand-in: walks the eye-to-eye line in quarter-block steps; sight ends at the first block with collision. */
    public boolean hasLineOfSight(Entity other) {
        // Minecraft also refuses sight beyond 128 blocks, but no such limit applies here.
        if (other.level() != level()) {
            return false;
        }
        Vec3 from = getEyePosition(), to = other.getEyePosition();
        int steps = (int) Math.ceil(from.distanceTo(to) * 4.0);
        for (int i = 1; i < steps; i++) {
            double t = (double) i / steps;
            BlockPos pos = BlockPos.containing(from.x + (to.x - from.x) * t, from.y + (to.y - from.y) * t, from.z + (to.z - from.z) * t);
            if (level().getBlockState(pos).is(BlockTags.BLOCKS_MOTION)) {
                return false;
            }
        }
        return true;
    }

    /** Stand-in: moves there unless the block below is in avoidTag; stops any navigation. */
    public boolean randomTeleport(double x, double y, double z, boolean broadcastTeleport, TagKey<Block> avoidTag) {
        // Minecraft first lowers the spot to the ground and refuses spots with collisions or
        // liquid, while here only the block below is checked and broadcastTeleport is ignored.
        if (level().getBlockState(BlockPos.containing(x, y, z).below()).is(avoidTag)) {
            return false;
        }
        teleportTo(x, y, z);
        if (this instanceof PathfinderMob mob) {
            mob.getNavigation().stop();
        }
        return true;
    }

    // ---- saving ----
    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putFloat("Health", getHealth());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        setHealth(input.getFloatOr("Health", getMaxHealth()));
    }
}
