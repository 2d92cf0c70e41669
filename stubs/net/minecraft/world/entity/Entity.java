// Stand-in for Minecraft (not the real game): base of every entity (position, rotation, synced data, fire, no physics).
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static final DamageSources DAMAGE_SOURCES = new DamageSources();
    private static int nextId = 1;

    private final EntityType<?> type;
    private Level level;
    private final int id = nextId++;
    private UUID uuid = UUID.randomUUID();
    /** Not final here so tests can force rolls through setRandom. */
    protected RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    public int tickCount;
    public boolean horizontalCollision;
    /** Stand-in: no fluids are simulated; set this to put the entity "in water". */
    public boolean wasTouchingWater;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean noGravity;
    private int remainingFireTicks;
    @Nullable
    private RemovalReason removalReason;
    @Nullable
    private CompoundTag persistentData;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        this.defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    public RandomSource getRandom() { return random; }
    /** Stand-in: replace this entity's random source (tests force rolls with it). */
    public void setRandom(RandomSource random) { this.random = random; }

    // ---- position and rotation ----
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Vec3 position() { return new Vec3(x, y, z); }
    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
    public double getRandomY() { return getY(random.nextDouble()); }
    public double getY(double scale) { return y + getBbHeight() * scale; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setPos(Vec3 pos) { setPos(pos.x, pos.y, pos.z); }

    public void snapTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        setYRot(yRot);
        setXRot(xRot);
    }

    public void snapTo(double x, double y, double z) { snapTo(x, y, z, getYRot(), getXRot()); }

    public void teleportTo(double x, double y, double z) { snapTo(x, y, z); }

    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getXRot() { return xRot; }
    public void setXRot(float xRot) { this.xRot = Math.max(-90.0F, Math.min(90.0F, xRot)); }
    public void setYHeadRot(float yHeadRot) { }

    /** Stand-in helper: turn so that the view vector from the eyes points at target. */
    public void lookAt(Vec3 target) {
        double dx = target.x - getX(), dy = target.y - getEyeY(), dz = target.z - getZ();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        setXRot((float) -Math.toDegrees(Math.atan2(dy, horizontal)));
        setYRot((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
        setYHeadRot(getYRot());
    }

    public Vec3 getViewVector(float partialTick) {
        return calculateViewVector(getXRot(), getYRot());
    }

    protected static Vec3 calculateViewVector(float xRot, float yRot) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        double cosYaw = Math.cos(yaw), sinYaw = Math.sin(yaw), cosPitch = Math.cos(pitch), sinPitch = Math.sin(pitch);
        return new Vec3(sinYaw * cosPitch, -sinPitch, cosYaw * cosPitch);
    }

    // ---- size ----
    public float getBbWidth() { return type.getWidth(); }
    public float getBbHeight() { return type.getHeight(); }
    public float getEyeHeight() { return type.getEyeHeight(); }
    public double getEyeY() { return y + getEyeHeight(); }
    public Vec3 getEyePosition() { return new Vec3(x, getEyeY(), z); }

    public AABB getBoundingBox() {
        double half = getBbWidth() / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + getBbHeight(), z + half);
    }

    public double distanceToSqr(double ox, double oy, double oz) {
        double dx = x - ox, dy = y - oy, dz = z - oz;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceToSqr(Entity other) { return distanceToSqr(other.x, other.y, other.z); }
    public float distanceTo(Entity other) { return (float) Math.sqrt(distanceToSqr(other)); }

    // ---- motion (kept, not simulated) ----
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { this.deltaMovement = motion; }
    public boolean isNoGravity() { return noGravity; }
    public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }
    public boolean isInWater() { return wasTouchingWater; }
    public boolean onClimbable() { return false; }

    /**
     * This always gives false and LivingEntity doesn't override it, so nothing here takes fall
     * damage, unlike in Minecraft.
     */
    public boolean causeFallDamage(double fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    /**
     * The body is empty, so fall distance is never gathered, while Minecraft tracks it to deal
     * fall damage on landing.
     */
    protected void checkFallDamage(double y, boolean onGround, BlockState state, BlockPos pos) {
    }

    // ---- ticking ----
    public void tick() {
        baseTick();
    }

    public void baseTick() {
        tickCount++;
        if (isInWater()) {
            clearFire();
        }
        // Stand-in: burning counts down one tick at a time and costs 1 health per full second (none when fire immune).
        if (remainingFireTicks > 0) {
            if (!fireImmune() && remainingFireTicks % 20 == 0 && level instanceof ServerLevel serverLevel) {
                hurtServer(serverLevel, damageSources().onFire(), 1.0F);
            }
            setRemainingFireTicks(remainingFireTicks - 1);
        }
    }

    public boolean isEffectiveAi() { return !level.isClientSide(); }
    public boolean isLocalInstanceAuthoritative() { return !level.isClientSide(); }

    // ---- fire ----
    public boolean fireImmune() { return false; }
    public boolean isOnFire() { return !fireImmune() && remainingFireTicks > 0; }
    public void setRemainingFireTicks(int ticks) { this.remainingFireTicks = ticks; }
    public void clearFire() { setRemainingFireTicks(0); }
    public void igniteForSeconds(float seconds) { igniteForTicks((int) Math.floor(seconds * 20.0F)); }

    public void igniteForTicks(int ticks) {
        if (remainingFireTicks < ticks) {
            setRemainingFireTicks(ticks);
        }
    }

    // ---- damage ----
    public DamageSources damageSources() { return DAMAGE_SOURCES; }

    public final boolean hurt(DamageSource source, float amount) {
        return level instanceof ServerLevel serverLevel ? hurtServer(serverLevel, source, amount) : hurtClient(source);
    }

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        return false;
    }

    public boolean hurtClient(DamageSource source) {
        return false;
    }

    public boolean isInvulnerableToBase(DamageSource source) {
        // Only removal and fire damage against a fire-immune entity count here, while Minecraft
        // also honours the entity's invulnerable flag.
        return isRemoved() || source.is(DamageTypeTags.IS_FIRE) && fireImmune();
    }

    public void handleEntityEvent(byte id) {
    }

    // ---- removal ----
    public boolean isAlive() { return !isRemoved(); }
    public boolean isRemoved() { return removalReason != null; }
    public void discard() { remove(RemovalReason.DISCARDED); }
    public void remove(RemovalReason reason) { setRemoved(reason); }

    public void setRemoved(RemovalReason reason) {
        if (removalReason == null) {
            removalReason = reason;
        }
    }

    // ---- misc state ----
    public boolean isSpectator() { return false; }
    /**
     * This is always false, while Minecraft reads a synced flag that is set, for instance, by the
     * invisibility effect.
     */
    public boolean isInvisible() { return false; }
    public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }

    public CompoundTag getPersistentData() {
        if (persistentData == null) {
            persistentData = new CompoundTag();
        }
        return persistentData;
    }

    public InteractionResult interact(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        // No silent flag is checked here, while Minecraft skips the sounds of silent entities.
        level.playSound((Player) null, x, y, z, sound, getSoundSource(), volume, pitch);
    }

    // ---- drops ----
    @Nullable
    public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
        return spawnAtLocation(level, stack, 0.0F);
    }

    @Nullable
    public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack, float yOffset) {
        if (stack.isEmpty()) {
            return null;
        }
        // The item gets no pickup delay here, while Minecraft gives dropped items its default
        // delay before they can be collected.
        ItemEntity item = new ItemEntity(level, x, y + yOffset, z, stack);
        level.addFreshEntity(item);
        return item;
    }

    // ---- saving ----
    public void saveWithoutId(ValueOutput output) {
        // The keys differ from Minecraft, which stores position as a Pos list, rotation as a
        // Rotation list and the UUID as an int array.
        output.putDouble("X", x);
        output.putDouble("Y", y);
        output.putDouble("Z", z);
        output.putFloat("YRot", yRot);
        output.putFloat("XRot", xRot);
        output.putInt("Fire", remainingFireTicks);
        output.putBoolean("NoGravity", noGravity);
        output.putString("UUID", uuid.toString());
        addAdditionalSaveData(output);
    }

    public void load(ValueInput input) {
        snapTo(input.getDoubleOr("X", 0.0), input.getDoubleOr("Y", 0.0), input.getDoubleOr("Z", 0.0),
                input.getFloatOr("YRot", 0.0F), input.getFloatOr("XRot", 0.0F));
        remainingFireTicks = input.getIntOr("Fire", 0);
        noGravity = input.getBooleanOr("NoGravity", false);
        String id = input.getStringOr("UUID", "");
        if (!id.isEmpty()) {
            uuid = UUID.fromString(id);
        }
        readAdditionalSaveData(input);
    }

    protected void addAdditionalSaveData(ValueOutput output) {
    }

    protected void readAdditionalSaveData(ValueInput input) {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + type + " #" + id + " at " + x + ", " + y + ", " + z + "]";
    }

    public enum RemovalReason {
        KILLED,
        DISCARDED
    }
}
