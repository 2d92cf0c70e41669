// Stand-in for Minecraft (not the real game): the attributes used here, with plain defaults of our own.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public final class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = register("max_health", 20.0);
    public static final Holder<Attribute> FOLLOW_RANGE = register("follow_range", 24.0);
    public static final Holder<Attribute> KNOCKBACK_RESISTANCE = register("knockback_resistance", 0.0);
    public static final Holder<Attribute> MOVEMENT_SPEED = register("movement_speed", 0.5);
    public static final Holder<Attribute> FLYING_SPEED = register("flying_speed", 0.5);
    public static final Holder<Attribute> ATTACK_DAMAGE = register("attack_damage", 1.0);
    public static final Holder<Attribute> ATTACK_KNOCKBACK = register("attack_knockback", 0.0);
    public static final Holder<Attribute> ATTACK_SPEED = register("attack_speed", 1.0);
    public static final Holder<Attribute> ARMOR = register("armor", 0.0);

    /**
     * Holder.direct wraps each attribute without registering it, while the game puts every
     * attribute in its built-in registry.
     */
    private static Holder<Attribute> register(String name, double def) {
        return Holder.direct(new Attribute("attribute.name." + name, def));
    }
}
