// Stand-in for Minecraft (not the real game): an animal a player can tame, order to sit, and own.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * Tame and sitting bits share one synced byte, and the owner is kept by UUID along with a cached
 * entity.
 */
public abstract class TamableAnimal extends Animal {
    protected static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.defineId(TamableAnimal.class, EntityDataSerializers.BYTE);
    private static final int FLAG_SITTING = 0x01;
    private static final int FLAG_TAME = 0x04;
    private boolean orderedToSit;
    @Nullable
    private UUID ownerId;
    @Nullable
    private LivingEntity owner;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_FLAGS_ID, (byte) 0);
    }

    private boolean flag(int bit) {
        return (entityData.get(DATA_FLAGS_ID) & bit) != 0;
    }

    private void setFlag(int bit, boolean on) {
        byte flags = entityData.get(DATA_FLAGS_ID);
        entityData.set(DATA_FLAGS_ID, (byte) (on ? flags | bit : flags & ~bit));
    }

    public boolean isTame() { return flag(FLAG_TAME); }

    public void setTame(boolean tame, boolean applyTamingSideEffects) {
        setFlag(FLAG_TAME, tame);
        if (applyTamingSideEffects) {
            applyTamingSideEffects();
        }
    }

    protected void applyTamingSideEffects() {
    }

    public void tame(Player player) {
        // The game also awards the taming statistic and the advancement trigger to a server player
        // here.
        setTame(true, true);
        setOwner(player);
    }

    public void setOwner(@Nullable LivingEntity owner) {
        this.owner = owner;
        this.ownerId = owner == null ? null : owner.getUUID();
    }

    /** The owner if it is still in this entity's level. */
    @Nullable
    public LivingEntity getOwner() {
        if (ownerId == null) {
            return null;
        }
        if (owner == null || owner.isRemoved() || owner.level() != level()) {
            owner = null;
            // Only players are searched, while the game resolves the owner UUID against any living
            // entity in the level.
            for (Player player : level().players()) {
                if (ownerId.equals(player.getUUID())) {
                    owner = player;
                }
            }
        }
        return owner;
    }

    public boolean isOwnedBy(LivingEntity entity) {
        return entity == getOwner();
    }

    public boolean wantsToAttack(LivingEntity target, LivingEntity owner) {
        return true;
    }

    public boolean isOrderedToSit() { return orderedToSit; }
    public void setOrderedToSit(boolean orderedToSit) { this.orderedToSit = orderedToSit; }
    public void setInSittingPose(boolean sitting) { setFlag(FLAG_SITTING, sitting); }

    /** Seven hearts (or smoke) around the head; fixed offsets, so no random rolls. */
    protected void spawnTamingParticles(boolean tamed) {
        ParticleOptions particle = tamed ? ParticleTypes.HEART : ParticleTypes.SMOKE;
        for (int i = 0; i < 7; i++) {
            double angle = i * Math.PI * 2.0 / 7.0;
            level().addParticle(particle, getX() + Math.cos(angle) * getBbWidth(), getY() + 0.5 + getBbHeight() * 0.5,
                    getZ() + Math.sin(angle) * getBbWidth(), 0.0, 0.0, 0.0);
        }
    }

    @Override
    public void handleEntityEvent(byte id) {
        if (id == 7) {
            spawnTamingParticles(true);
        } else if (id == 6) {
            spawnTamingParticles(false);
        } else {
            super.handleEntityEvent(id);
        }
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        if (ownerId != null) {
            // The UUID is saved as a string, while the game stores it as an int array, so saved
            // data does not match.
            output.putString("Owner", ownerId.toString());
        }
        output.putBoolean("Sitting", orderedToSit);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        String id = input.getStringOr("Owner", "");
        ownerId = id.isEmpty() ? null : UUID.fromString(id);
        owner = null;
        setTame(ownerId != null, false);
        orderedToSit = input.getBooleanOr("Sitting", false);
        setInSittingPose(orderedToSit);
    }
}
