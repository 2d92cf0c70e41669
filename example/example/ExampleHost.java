/*
 * Performs the loader's start-up steps for the mod directly. start sets the physical side, creates
 * the mod bus and container, constructs the mod, finds its event subscriber classes by scanning
 * class files with ASM and registers them, loads the configs, and then posts the registry,
 * attribute, spawn placement and (on a client) rendering and screen events in a fixed order. The
 * resulting Handle keeps the bus, container, config path and posted events so callers can inspect
 * them or reload the configs. main picks the side from its first argument, and print reports what
 * was registered under the mod's namespace.
 */
package example;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

import com.talveno.creepypastacraft.Creepypastacraft;

import net.minecraft.client.model.geom.LayerDefinitions;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Plays NeoForge's part for the one mod: builds the mod bus, constructs the mod, registers its
 * {@code @EventBusSubscriber} classes, loads its config and posts the registry and setup events.
 * Run with {@code server} for a dedicated server; the config folder is
 * {@code config/} unless the system property {@code creepypastacraft.configDir} names another.
 */
public final class ExampleHost {
    /**
     * JVM type descriptor of the EventBusSubscriber annotation, the form in which ASM passes
     * annotation types to visitAnnotation.
     */
    private static final String SUBSCRIBER = "Lnet/neoforged/fml/common/EventBusSubscriber;";
    /**
     * The first Handle that start built; once it is set, every later start returns it unchanged.
     */
    private static Handle handle;

    /** What a start produced; tests reuse it. */
    public record Handle(Dist dist, IEventBus modBus, ModContainer container, Path configFile,
                         List<Registry<?>> registries, List<String> subscribers,
                         EntityAttributeCreationEvent attributes, RegisterSpawnPlacementsEvent placements) {
        /** Re-reads every config file of the mod and posts ModConfigEvent.Reloading for each. */
        public void reloadConfig() {
            // Files are found as siblings of the first config's file, so they come from the same
            // folder start used; with no configs this loop does nothing and configFile is never
            // read.
            for (ModConfig config : container.getConfigs()) {
                config.getSpec().load(configFile.resolveSibling(config.getFileName()));
                // Reloading, not Loading, is posted here, so listeners can tell a re-read apart
                // from the first load in start.
                modBus.post(new ModConfigEvent.Reloading(config));
            }
        }
    }

    public static void main(String[] args) {
        // Only an exact first argument of server selects the dedicated server; no argument or any
        // other word starts a client.
        boolean server = args.length > 0 && args[0].equals("server");
        // Without the configDir property the folder is the relative path config, which print shows
        // resolved against the working directory.
        Handle started = start(server ? Dist.DEDICATED_SERVER : Dist.CLIENT,
                Path.of(System.getProperty("creepypastacraft.configDir", "config")));
        print(started);
    }

    /** Bootstraps once per JVM (the registries are static); later calls return the first handle. */
    public static synchronized Handle start(Dist dist, Path configDir) {
        // Together with synchronized, this check makes start run its steps at most once per JVM; a
        // later call with a different dist or configDir still gets the first handle.
        if (handle != null) {
            return handle;
        }
        // The side is set before the mod is constructed, so any dist check made during
        // construction sees the requested side.
        FMLEnvironment.setDist(dist);
        IEventBus modBus = BusBuilder.builder().build();
        ModList.get().addLoadedMod(Creepypastacraft.MODID);
        ModContainer container = new ModContainer(Creepypastacraft.MODID, modBus);
        // The mod is constructed before subscribers, configs and events are handled, so configs it
        // adds to the container and listeners it adds to modBus are in place for the loops below.
        new Creepypastacraft(modBus, container);

        List<String> subscribers = subscriberClasses(dist);
        for (String name : subscribers) {
            Class<?> type = load(name);
            // Each subscriber class goes on both buses: the mod bus for the lifecycle events
            // posted below, and NeoForge's game bus for game events.
            modBus.register(type);
            NeoForge.EVENT_BUS.register(type);
        }

        Path configFile = null;
        for (ModConfig config : container.getConfigs()) {
            Path file = configDir.resolve(config.getFileName());
            // Only the first config's file is kept; reloadConfig and print find the others as its
            // siblings.
            configFile = configFile == null ? file : configFile;
            // Configs are loaded and announced one at a time, so a listener for one config's
            // Loading event may run before later config files have been read.
            config.getSpec().load(file);
            modBus.post(new ModConfigEvent.Loading(config));
        }

        // One RegisterEvent per registry, posted in this list's order: sounds, blocks and entity
        // types come before items, block entity types, menus, creative tabs and loot modifier
        // serializers.
        List<Registry<?>> registries = List.of(BuiltInRegistries.SOUND_EVENT, BuiltInRegistries.BLOCK,
                BuiltInRegistries.ENTITY_TYPE, BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK_ENTITY_TYPE,
                BuiltInRegistries.MENU, BuiltInRegistries.CREATIVE_MODE_TAB, NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS);
        for (Registry<?> registry : registries) {
            modBus.post(new RegisterEvent(registry.key(), registry));
        }
        // post returns the event it was given, so the Handle keeps the instances the listeners
        // filled in; print reads their type counts.
        EntityAttributeCreationEvent attributes = modBus.post(new EntityAttributeCreationEvent());
        RegisterSpawnPlacementsEvent placements = modBus.post(new RegisterSpawnPlacementsEvent());
        if (dist.isClient()) {
            ClientSetup.post(modBus);
        }
        // The handle is stored only after every step has finished; if a step throws, handle stays
        // null and the next start runs from the top again.
        handle = new Handle(dist, modBus, container, configFile, registries, subscribers, attributes, placements);
        return handle;
    }

    private static void print(Handle started) {
        System.out.println(Creepypastacraft.MODID + " loaded on " + started.dist() + ", loaded mods: "
                + ModList.get().isLoaded(Creepypastacraft.MODID));
        System.out.println("event subscribers: " + started.subscribers());
        for (ModConfig config : started.container().getConfigs()) {
            System.out.println("config of " + config.getModId() + " (" + config.getType() + "): "
                    + started.configFile().resolveSibling(config.getFileName()).toAbsolutePath());
        }
        for (Registry<?> registry : started.registries()) {
            // Only ids in the mod's namespace are listed, by path: an entry creepypastacraft:foo
            // prints as foo, and vanilla entries in the same registry are left out.
            List<String> ids = new ArrayList<>();
            for (Identifier id : registry.keySet()) {
                if (id.getNamespace().equals(Creepypastacraft.MODID)) {
                    ids.add(id.getPath());
                }
            }
            System.out.println(registry.key().identifier() + ": " + ids.size() + " " + ids);
        }
        System.out.println("entity attributes: " + started.attributes().getTypes().size() + " types");
        System.out.println("spawn placements: " + started.placements().getTypes().size() + " types");
        if (started.dist().isClient()) {
            System.out.println(ClientSetup.summary());
        }
    }

    /** Names of the mod's classes carrying @EventBusSubscriber for this dist, read from the class files without loading any class. */
    private static List<String> subscriberClasses(Dist dist) {
        List<String> names = new ArrayList<>();
        try {
            // The root is where the mod's main class was loaded from; walking the package as a
            // folder under it requires the classes to sit in a directory.
            Path root = Path.of(Creepypastacraft.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            // A package a.b.c gives the prefix a/b/c/, and the walk below also descends into
            // subpackages.
            String prefix = Creepypastacraft.class.getPackageName().replace('.', '/') + "/";
            try (Stream<Path> files = Files.walk(root.resolve(prefix))) {
                // The cast lets a for-each loop run over the stream, so the checked IOException
                // from newInputStream stays in this method instead of inside a lambda.
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    try (InputStream in = Files.newInputStream(file)) {
                        addIfSubscriber(in, dist, names);
                    }
                }
            }
        } catch (IOException e) {
            // Either failure aborts start: I/O errors surface unchecked, and a code source
            // location that is not a valid URI becomes an IllegalStateException.
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        // Sorting fixes the registration order by class name, whatever order the file walk
        // returned.
        Collections.sort(names);
        return names;
    }

    private static void addIfSubscriber(InputStream in, Dist dist, List<String> names) throws IOException {
        // Only class-level annotations matter; the skip flags passed to accept leave out method
        // bodies, debug info and frames.
        ClassReader reader = new ClassReader(in);
        List<String> dists = new ArrayList<>();
        // A one-element array lets the anonymous visitor set the flag, because captured locals
        // must be effectively final.
        boolean[] found = { false };
        reader.accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                if (!descriptor.equals(SUBSCRIBER)) {
                    // Returning null tells ASM not to visit this annotation's values.
                    return null;
                }
                found[0] = true;
                return new AnnotationVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitArray(String name) {
                        // Only the array element named value is read, and each enum constant in it
                        // is collected by name, e.g. CLIENT.
                        return !name.equals("value") ? null : new AnnotationVisitor(Opcodes.ASM9) {
                            @Override
                            public void visitEnum(String element, String enumDescriptor, String value) {
                                dists.add(value);
                            }
                        };
                    }
                };
            }
        }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        // No value means both sides.
        if (found[0] && (dists.isEmpty() || dists.contains(dist.name()))) {
            // With value = {CLIENT} on a dedicated server, dists is [CLIENT], which lacks
            // DEDICATED_SERVER, so the class is skipped; nested classes keep their $ and load
            // under that binary name.
            names.add(reader.getClassName().replace('/', '.'));
        }
    }

    private static Class<?> load(String name) {
        try {
            // initialize = false loads the class without running its static initializers at this
            // point.
            return Class.forName(name, false, ExampleHost.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Client-only events; this class (and the event classes it names) is loaded only on a client. */
    private static final class ClientSetup {
        /**
         * Posted after all common events in start, in this order: layer definitions, renderers,
         * menu screens.
         */
        static void post(IEventBus modBus) {
            modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
            modBus.post(new RegisterMenuScreensEvent());
        }

        static String summary() {
            // Reads the game's layer and renderer tables; print calls it only on a client, after
            // post has run.
            return "client: " + LayerDefinitions.roots().size() + " layer definitions, " + EntityRenderers.providers().size()
                    + " entity renderers, " + BlockEntityRenderers.providers().size() + " block entity renderers, menu screens registered";
        }
    }
}
