// Stand-in for Minecraft (not the real game): ValueInput reading from a CompoundTag.
package net.minecraft.world.level.storage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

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
    public long getLongOr(String key, long fallback) {
        return this.tag.getLongOr(key, fallback);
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
    public Optional<ValueInput> child(String key) {
        return this.tag.contains(key) ? Optional.of(new TagValueInput(this.tag.getCompoundOrEmpty(key))) : Optional.empty();
    }

    @Override
    public ValueInput childOrEmpty(String key) {
        return new TagValueInput(this.tag.getCompoundOrEmpty(key));
    }

    @Override
    public ValueInputList childrenListOrEmpty(String key) {
        CompoundTag list = this.tag.getCompoundOrEmpty(key);
        List<ValueInput> children = new ArrayList<>();
        for (int i = 0; list.contains(String.valueOf(i)); i++) {
            children.add(new TagValueInput(list.getCompoundOrEmpty(String.valueOf(i))));
        }
        return new ValueInputList() {
            @Override
            public boolean isEmpty() {
                return children.isEmpty();
            }

            @Override
            public Iterator<ValueInput> iterator() {
                return children.iterator();
            }
        };
    }
}
