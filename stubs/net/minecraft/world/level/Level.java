// Stand-in for Minecraft (not the real game): a level holding block states, block entities, entities and
// the clock, light and weather set by whoever builds it; sounds, particles and events are recorded in lists.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;

import javax.annotation.Nullable;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("the_nether"));

    public record PlayedSound(SoundEvent sound, double x, double y, double z, float volume, float pitch, SoundSource source) {
    }

    public record SpawnedParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz, int count, double speed) {
    }

    public record RecordedGameEvent(@Nullable Entity entity, Holder<GameEvent> event, BlockPos pos) {
    }

    public record BlockEvent(BlockPos pos, Block block, int id, int param) {
    }

    public record EntityEvent(Entity entity, byte id) {
    }

    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<SpawnedParticle> particles = new ArrayList<>();
    public final List<RecordedGameEvent> gameEvents = new ArrayList<>();
    public final List<BlockEvent> blockEvents = new ArrayList<>();
    public final List<EntityEvent> entityEvents = new ArrayList<>();

    private final ResourceKey<Level> dimension;
    private final boolean clientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private RandomSource random = RandomSource.create();
    private long overworldClockTime;
    private long gameTime;
    private Difficulty difficulty = Difficulty.NORMAL;
    private final Map<LightLayer, Map<BlockPos, Integer>> brightness = new EnumMap<>(Map.of(LightLayer.SKY, new HashMap<>(), LightLayer.BLOCK, new HashMap<>()));
    private boolean thundering;
    private Holder<Biome> biome = Holder.direct(new Biome());

    protected Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        this.clientSide = clientSide;
    }

    public ResourceKey<Level> dimension() {
        return this.dimension;
    }

    public boolean isClientSide() {
        return this.clientSide;
    }

    // --- settings (stand-in setters) ---

    public RandomSource getRandom() {
        return this.random;
    }

    public void setRandom(RandomSource random) {
        this.random = random;
    }

    public long getOverworldClockTime() {
        return this.overworldClockTime;
    }

    public void setOverworldClockTime(long time) {
        this.overworldClockTime = time;
    }

    public long getGameTime() {
        return this.gameTime;
    }

    public Difficulty getDifficulty() {
        return this.difficulty;
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
        // Local difficulty here uses an inhabited time of 0 and a moon brightness of 1; the game
        // reads both from the chunk and the moon phase.
        return new DifficultyInstance(this.difficulty, this.gameTime, 0L, 1.0F);
    }

    public boolean isThundering() {
        return this.thundering;
    }

    public void setThundering(boolean thundering) {
        this.thundering = thundering;
    }

    @Override
    public Holder<Biome> getBiome(BlockPos pos) {
        return this.biome;
    }

    public void setBiome(Holder<Biome> biome) {
        this.biome = biome;
    }

    public RegistryAccess registryAccess() {
        return RegistryAccess.BUILT_IN;
    }

    public int getMinY() {
        // Fixed at -64 for every dimension, including the nether key; the game takes the minimum
        // height from the dimension type.
        return -64;
    }

    // --- light: per-position values, sky 15 and block 0 where none is set; the clock dims the sky ---

    @Override
    public int getBrightness(LightLayer layer, BlockPos pos) {
        return this.brightness.get(layer).getOrDefault(pos.immutable(), layer == LightLayer.SKY ? 15 : 0);
    }

    public void setBrightness(LightLayer layer, BlockPos pos, int value) {
        this.brightness.get(layer).put(pos.immutable(), value);
    }

    /** Sky light dimmed by the clock (see skyDarken), or block light where that is brighter. */
    public int getMaxLocalRawBrightness(BlockPos pos) {
        return this.getMaxLocalRawBrightness(pos, this.skyDarken());
    }

    // The stand-in's own night curve on the overworld clock: no dimming by day (tick 23000 through 13000 of the
    // 24000-tick day); at night it grows with the ticks to the nearer end of the night, 6 per 1000, up to 12.
    private int skyDarken() {
        // Rain and thunder never dim the sky here, though the game's sky darkening counts both.
        long intoNight = 5000L - Math.abs(Math.floorMod(this.overworldClockTime, 24000L) - 18000L);
        return (int) Math.max(0L, Math.min(12L, intoNight * 6L / 1000L));
    }

    public int getMaxLocalRawBrightness(BlockPos pos, int skyDarken) {
        return Math.max(this.getBrightness(LightLayer.SKY, pos) - skyDarken, this.getBrightness(LightLayer.BLOCK, pos));
    }

    /** True where sky light is 15. */
    public boolean canSeeSky(BlockPos pos) {
        return this.getBrightness(LightLayer.SKY, pos) >= 15;
    }

    // --- blocks ---

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return this.blocks.getOrDefault(pos.immutable(), Blocks.AIR.defaultBlockState());
    }

    /**
     * Replacing a block with another block first gives the old block entity its preRemoveSideEffects, then
     * drops it; a new state of the same block keeps it.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        pos = pos.immutable();
        BlockState old = this.getBlockState(pos);
        if (old == state) {
            return false;
        }
        boolean newBlock = old.getBlock() != state.getBlock();
        BlockEntity oldBlockEntity = this.blockEntities.get(pos);
        if (newBlock && oldBlockEntity != null) {
            oldBlockEntity.preRemoveSideEffects(pos, old);
        }
        if (state.isAir()) {
            this.blocks.remove(pos);
        } else {
            this.blocks.put(pos, state);
        }
        if (newBlock) {
            this.removeBlockEntity(pos);
            if (state.getBlock() instanceof EntityBlock entityBlock) {
                BlockEntity blockEntity = entityBlock.newBlockEntity(pos, state);
                if (blockEntity != null) {
                    this.setBlockEntity(blockEntity);
                }
            }
        } else {
            BlockEntity blockEntity = this.blockEntities.get(pos);
            if (blockEntity != null) {
                blockEntity.setBlockState(state);
            }
        }
        return true;
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        // Always leaves air and ignores isMoving; the game puts back the position's fluid as a
        // block, so a waterlogged block leaves water.
        return this.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    // --- block entities ---

    @Nullable
    public BlockEntity getBlockEntity(BlockPos pos) {
        return this.blockEntities.get(pos.immutable());
    }

    public void setBlockEntity(BlockEntity blockEntity) {
        blockEntity.setLevel(this);
        blockEntity.clearRemoved();
        BlockEntity old = this.blockEntities.put(blockEntity.getBlockPos(), blockEntity);
        if (old != null && old != blockEntity) {
            old.setRemoved();
        }
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity old = this.blockEntities.remove(pos.immutable());
        if (old != null) {
            old.setRemoved();
        }
    }

    /** The stand-in delivers block events at once: the block entity's triggerEvent gets them. */
    public void blockEvent(BlockPos pos, Block block, int id, int param) {
        this.blockEvents.add(new BlockEvent(pos.immutable(), block, id, param));
        // Only the block entity gets the event; the block's own triggerEvent, which the game
        // calls, is skipped.
        BlockEntity blockEntity = this.getBlockEntity(pos);
        if (blockEntity != null && this.getBlockState(pos).is(block)) {
            blockEntity.triggerEvent(id, param);
        }
    }

    // --- entities ---

    public boolean addFreshEntity(Entity entity) {
        // Returns true even for an entity that is already present, where the game refuses a
        // duplicate with false.
        if (!this.entities.contains(entity)) {
            this.entities.add(entity);
        }
        return true;
    }

    /** Every entity still in the level (removed ones are left out). */
    public List<Entity> getAllEntities() {
        List<Entity> list = new ArrayList<>();
        for (Entity entity : this.entities) {
            if (!entity.isRemoved()) {
                list.add(entity);
            }
        }
        return list;
    }

    public List<Entity> getEntities(@Nullable Entity except, AABB box, Predicate<? super Entity> predicate) {
        List<Entity> list = new ArrayList<>();
        for (Entity entity : this.getAllEntities()) {
            if (entity != except && entity.getBoundingBox().intersects(box) && predicate.test(entity)) {
                list.add(entity);
            }
        }
        return list;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> list = new ArrayList<>();
        for (Entity entity : this.getAllEntities()) {
            if (type.isInstance(entity) && entity.getBoundingBox().intersects(box) && predicate.test(type.cast(entity))) {
                list.add(type.cast(entity));
            }
        }
        return list;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return this.getEntitiesOfClass(type, box, entity -> true);
    }

    public List<Player> players() {
        List<Player> list = new ArrayList<>();
        for (Entity entity : this.getAllEntities()) {
            if (entity instanceof Player player) {
                list.add(player);
            }
        }
        return list;
    }

    /** The nearest non-spectator player within the distance (any distance when negative). */
    @Nullable
    public Player getNearestPlayer(double x, double y, double z, double distance, boolean excludeCreative) {
        Player nearest = null;
        double best = -1.0;
        for (Player player : this.players()) {
            if (player.isSpectator() || (excludeCreative && player.isCreative())) {
                continue;
            }
            double d = player.distanceToSqr(x, y, z);
            if ((distance < 0.0 || d < distance * distance) && (best == -1.0 || d < best)) {
                best = d;
                nearest = player;
            }
        }
        return nearest;
    }

    @Nullable
    public Player getNearestPlayer(Entity entity, double distance) {
        return this.getNearestPlayer(entity.getX(), entity.getY(), entity.getZ(), distance, false);
    }

    public void broadcastEntityEvent(Entity entity, byte id) {
        // The handler runs at once on this same object; a server in the game only sends the event
        // to clients.
        this.entityEvents.add(new EntityEvent(entity, id));
        entity.handleEntityEvent(id);
    }

    // --- recorded effects ---

    public void playSound(@Nullable Entity entity, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        this.playSound(entity, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    public void playSound(@Nullable Entity entity, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        this.sounds.add(new PlayedSound(sound, x, y, z, volume, pitch, source));
    }

    /**
     * Recorded on either side, whereas in the game a server level shows nothing for this call.
     */
    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        this.particles.add(new SpawnedParticle(particle, x, y, z, dx, dy, dz, 1, 0.0));
    }

    public void gameEvent(@Nullable Entity entity, Holder<GameEvent> event, BlockPos pos) {
        // Only recorded: no listener, such as a sculk sensor, receives the event, unlike in the
        // game.
        this.gameEvents.add(new RecordedGameEvent(entity, event, pos.immutable()));
    }

    // --- ticking ---

    /** Ticks block entities through their state's ticker, then entities, then advances the game time. */
    public void tick() {
        // Block entities tick before entities, and game time moves last; a server level in the
        // game advances time first and ticks entities before block entities.
        for (BlockEntity blockEntity : new ArrayList<>(this.blockEntities.values())) {
            if (!blockEntity.isRemoved()) {
                this.tickBlockEntity(blockEntity, blockEntity.getType());
            }
        }
        for (Entity entity : new ArrayList<>(this.entities)) {
            if (!entity.isRemoved()) {
                entity.tick();
            }
        }
        this.entities.removeIf(Entity::isRemoved);
        this.gameTime++;
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(BlockEntity blockEntity, BlockEntityType<T> type) {
        BlockState state = blockEntity.getBlockState();
        BlockEntityTicker<T> ticker = state.getTicker(this, type);
        if (ticker != null) {
            ticker.tick(this, blockEntity.getBlockPos(), state, (T) blockEntity);
        }
    }
}
