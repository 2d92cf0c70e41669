// Stand-in for Minecraft (not the real game): a mob with an age (negative = baby) that grows up over time.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class AgeableMob extends PathfinderMob {
    public static final int BABY_START_AGE = -20000;
    private int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }

    @Nullable
    public abstract AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent);

    public int getAge() { return age; }
    /**
     * Only the field changes here, while Minecraft's setAge also updates the synced baby flag and
     * reacts when the mob grows out of or into babyhood.
     */
    public void setAge(int age) { this.age = age; }
    public void setBaby(boolean baby) { setAge(baby ? BABY_START_AGE : 0); }

    @Override
    public boolean isBaby() {
        return getAge() < 0;
    }

    /** A spawn egg of this mob's type used on it makes a baby of it (SpawnEggItem.spawnOffspring). */
    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (stack.getItem() instanceof SpawnEggItem egg && egg.spawnOffspring(player, this, stack)) {
            return InteractionResult.SUCCESS;
        }
        return super.mobInteract(player, hand);
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (!level().isClientSide() && isAlive()) {
            int current = getAge();
            if (current < 0) {
                setAge(current + 1);
            } else if (current > 0) {
                setAge(current - 1);
            }
        }
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putInt("Age", getAge());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        setAge(input.getIntOr("Age", 0));
    }
}
