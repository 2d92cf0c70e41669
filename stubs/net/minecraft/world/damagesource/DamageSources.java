// Stand-in for Minecraft (not the real game): factory of the vanilla damage sources, with vanilla tag membership.
package net.minecraft.world.damagesource;

import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    private static final Holder<DamageType> GENERIC = type("generic", DamageTypeTags.BYPASSES_ARMOR);
    private static final Holder<DamageType> MAGIC = type("magic", DamageTypeTags.BYPASSES_ARMOR);
    private static final Holder<DamageType> WITHER = type("wither", DamageTypeTags.BYPASSES_ARMOR);
    private static final Holder<DamageType> IN_FIRE = type("inFire", DamageTypeTags.IS_FIRE);
    private static final Holder<DamageType> ON_FIRE = type("onFire", DamageTypeTags.BYPASSES_ARMOR, DamageTypeTags.IS_FIRE);
    private static final Holder<DamageType> MOB = type("mob");
    private static final Holder<DamageType> PLAYER = type("player");
    private static final Holder<DamageType> THROWN = type("thrown");

    private final DamageSource generic = new DamageSource(GENERIC);
    private final DamageSource magic = new DamageSource(MAGIC);
    private final DamageSource wither = new DamageSource(WITHER);
    private final DamageSource onFire = new DamageSource(ON_FIRE);
    private final DamageSource inFire = new DamageSource(IN_FIRE);

    @SafeVarargs
    private static Holder<DamageType> type(String msgId, TagKey<DamageType>... tags) {
        // Every type gets exhaustion 0.1 here; in the game generic, magic, wither and onFire have
        // 0.0.
        return Holder.direct(new DamageType(msgId, 0.1F, Set.of(tags)));
    }

    public DamageSource generic() { return generic; }
    public DamageSource magic() { return magic; }
    public DamageSource wither() { return wither; }
    public DamageSource onFire() { return onFire; }
    public DamageSource inFire() { return inFire; }

    public DamageSource mobAttack(LivingEntity mob) {
        return new DamageSource(MOB, mob);
    }

    public DamageSource playerAttack(Player player) {
        return new DamageSource(PLAYER, player);
    }

    public DamageSource thrown(Entity projectile, @Nullable Entity thrower) {
        return new DamageSource(THROWN, projectile, thrower);
    }
}
