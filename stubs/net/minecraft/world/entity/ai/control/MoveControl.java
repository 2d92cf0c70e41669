// Stand-in for Minecraft (not the real game): where a mob wants to move; nothing moves it, so nothing is kept.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class MoveControl {
    public MoveControl(Mob mob) {
    }

    public void setWantedPosition(double x, double y, double z, double speed) {
    }

    public void tick() {
    }
}
