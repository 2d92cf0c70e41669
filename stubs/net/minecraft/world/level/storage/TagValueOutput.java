// Stand-in for Minecraft (not the real game): ValueOutput writing into a CompoundTag.
package net.minecraft.world.level.storage;

import net.minecraft.nbt.CompoundTag;

public class TagValueOutput implements ValueOutput {
    private final CompoundTag tag;

    public TagValueOutput(CompoundTag tag) {
        this.tag = tag;
    }

    /**
     * The game's factory of this name takes a problem reporter; this one takes no argument.
     */
    public static TagValueOutput createWithoutContext() {
        return new TagValueOutput(new CompoundTag());
    }

    public CompoundTag buildResult() {
        return this.tag;
    }

    @Override
    public void putBoolean(String key, boolean value) {
        this.tag.putBoolean(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        this.tag.putInt(key, value);
    }

    @Override
    public void putFloat(String key, float value) {
        this.tag.putFloat(key, value);
    }

    @Override
    public void putDouble(String key, double value) {
        this.tag.putDouble(key, value);
    }

    @Override
    public void putString(String key, String value) {
        this.tag.putString(key, value);
    }

    // A list is kept as a compound whose keys are "0", "1", ... in order.
    @Override
    public ValueOutputList childrenList(String key) {
        CompoundTag list = new CompoundTag();
        this.tag.put(key, list);
        return new ValueOutputList() {
            @Override
            public ValueOutput addChild() {
                CompoundTag child = new CompoundTag();
                list.put(String.valueOf(list.keySet().size()), child);
                return new TagValueOutput(child);
            }
        };
    }
}
