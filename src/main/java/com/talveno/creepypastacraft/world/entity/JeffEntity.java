/*
 * Defines a hostile melee mob. createAttributes gives its base stats, and registerGoals wires its
 * movement and targeting goals. An inner attack goal may play a kill line each time a chase
 * begins. On death it adds a knife drop whose chance grows with looting, and canSpawn hands the
 * spawn decision to NightSpawnRules with this mob's own spawn and nightmare chances. The sound and
 * drop rolls read Config on every call, so a changed setting applies to entities that already
 * exist.
 */
package com.talveno.creepypastacraft.world.entity;

import com.talveno.creepypastacraft.Config;
import com.talveno.creepypastacraft.compat.PortEntityDrops;
import com.talveno.creepypastacraft.init.ItemRegistry;
import com.talveno.creepypastacraft.init.SoundRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class JeffEntity extends Monster {

    public JeffEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Speed 0.35 is above the 0.3 used by the other night monsters here, and FOLLOW_RANGE 40
        // sets how far away a target can be tracked.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 40.0D)
                .add(Attributes.ATTACK_DAMAGE, 10.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.35D)
                .add(Attributes.FOLLOW_RANGE, 40.0D);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // The subclass replaces a plain MeleeAttackGoal so that the voice roll happens; 1.2
        // multiplies movement speed while chasing, and false drops the chase once the target is
        // out of sight.
        this.goalSelector.addGoal(2, new JeffMeleeAttackGoal(this, 1.2D, false));
        this.goalSelector.addGoal(4, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));

        // Whoever hurts it takes priority 1, ahead of players at 2 and the streamer mobs and
        // villagers that share 4; the true flags require the target to be visible.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, PewDiePieEntity.class, true));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, MutaharEntity.class, true));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, CryoticEntity.class, true));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, Villager.class, true));
    }

    /**
     * Says "Go to Sleep" when it starts going for its target.
     */
    static class JeffMeleeAttackGoal extends MeleeAttackGoal {
        private final JeffEntity jeff;

        JeffMeleeAttackGoal(JeffEntity jeff, double speed, boolean followingTargetEvenIfNotSeen) {
            super(jeff, speed, followingTargetEvenIfNotSeen);
            this.jeff = jeff;
        }

        @Override
        public void start() {
            super.start();
            // Rolled once per goal start, not once per hit: with a talk chance of 0.25, about one
            // chase in four opens with the line, and nothing plays while creepy sounds are off.
            if (Config.ENABLE_CREEPY_SOUNDS.get() && jeff.getRandom().nextFloat() < Config.getChance(Config.JEFF_TALK_CHANCE)) {
                float volume = Config.CREEPY_SOUND_VOLUME.get().floatValue();
                jeff.playSound(SoundRegistry.JEFF_KILL.get(), volume, 1.0F);
            }
        }
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource damageSource, boolean recentlyHit) {
        int looting = PortEntityDrops.looting(level, damageSource);
        super.dropCustomDeathLoot(level, damageSource, recentlyHit);

        // Each looting level adds 0.05 to the knife chance.
        float knifeChance = Config.getChance(Config.JEFF_KNIFE_DROP_CHANCE) + looting * 0.05F;
        // nextFloat is always below 1, so once base plus bonus reaches 1 the knife always drops;
        // for example, base 0.1 with looting 3 gives 0.25.
        if (this.random.nextFloat() < knifeChance) {
            PortEntityDrops.spawn(this, ItemRegistry.JEFF_KNIFE.get());
        }
    }

    public static boolean canSpawn(EntityType<? extends Monster> type, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        return NightSpawnRules.canSpawnMonster(type, level, reason, pos, random, Config.JEFF_SPAWN_CHANCE, Config.JEFF_NIGHTMARE_CHANCE);
    }
}
