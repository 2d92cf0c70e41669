// Stand-in for Minecraft (not the real game): ValueInput reading from a CompoundTag.
package net.minecraft.world.level.storage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.nbt.CompoundTag;

public class TagValueInput implements ValueInput {
    private final CompoundTag tag;

    public TagValueInput(CompoundTag tag) {
        this.tag = tag;
    }

    @Override
    public boolean getBooleanOr(String key, boolean fallback) {
        return this.tag.getBooleanOr(key, fallback);
    }

    @Override
    public int getIntOr(String key, int fallback) {
        return this.tag.getIntOr(key, fallback);
    }

    @Override
    public float getFloatOr(String key, float fallback) {
        return this.tag.getFloatOr(key, fallback);
    }

    @Override
    public double getDoubleOr(String key, double fallback) {
        return this.tag.getDoubleOr(key, fallback);
    }

    @Override
    public String getStringOr(String key, String fallback) {
        return this.tag.getStringOr(key, fallback);
    }

    @Override
    public ValueInputList childrenListOrEmpty(String key) {
        // Lists are read from a compound keyed "0", "1" and so on, stopping at the first missing
        // index, unlike the game, which reads a list tag.
        CompoundTag list = this.tag.getCompoundOrEmpty(key);
        List<ValueInput> children = new ArrayList<>();
        for (int i = 0; list.contains(String.valueOf(i)); i++) {
            children.add(new TagValueInput(list.getCompoundOrEmpty(String.valueOf(i))));
        }
        return new ValueInputList() {
            @Override
            public Iterator<ValueInput> iterator() {
                return children.iterator();
            }
        };
    }
}
