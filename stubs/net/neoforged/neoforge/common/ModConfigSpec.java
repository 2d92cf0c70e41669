// Stand-in for NeoForge (not the real loader): a config spec whose values live in a TOML file (read and written by night-config).
package net.neoforged.neoforge.common;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlParser;
import com.electronwill.nightconfig.toml.TomlWriter;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values;
    private Path file;
    private boolean loaded;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
        values.forEach(value -> value.spec = this);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Stand-in for the loader: reads the file, or creates it when absent. A missing value or one of the
     * wrong type goes back to its default, a number out of its range is clamped to the nearer bound, and
     * the corrected file is written.
     */
    public void load(Path file) {
        this.file = file;
        CommentedConfig data = null;
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file)) {
                data = new TomlParser().parse(reader);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        boolean corrected = data == null;
        for (ConfigValue<?> value : values) {
            corrected |= !value.read(data == null ? null : data.get(value.path));
        }
        loaded = true;
        if (corrected) {
            save();
        }
    }

    /** Writes every value with its comment, in the tables push named. */
    public void save() {
        if (file == null) {
            throw new IllegalStateException("save() needs a file; call load(file) first");
        }
        CommentedConfig out = TomlFormat.newConfig(LinkedHashMap::new);
        for (ConfigValue<?> value : values) {
            out.set(value.path, value.value);
            if (value.comment != null) {
                out.setComment(value.path, value.comment);
            }
        }
        try {
            if (file.getParent() != null) {
                Files.createDirectories(file.getParent());
            }
            try (Writer writer = Files.newBufferedWriter(file)) {
                new TomlWriter().write(out, writer);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder push(String path) {
            return push(Arrays.asList(path.split("\\.")));
        }

        public Builder push(List<String> path) {
            section.addAll(path);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path(path), defaultValue, takeComment(), raw -> raw instanceof Boolean b ? b : null));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            String range = "Range: " + min + " ~ " + max;
            String text = comment == null ? range : takeComment() + "\n" + range;
            comment = null;
            return add(new DoubleValue(path(path), defaultValue, text,
                    raw -> raw instanceof Number n ? Math.min(max, Math.max(min, n.doubleValue())) : null));
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(new ArrayList<>(values));
        }

        private List<String> path(String key) {
            List<String> path = new ArrayList<>(section);
            path.addAll(Arrays.asList(key.split("\\.")));
            return path;
        }

        private String takeComment() {
            String text = comment;
            comment = null;
            return text;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final T defaultValue;
        private final String comment;
        private final Function<Object, T> reader;
        private ModConfigSpec spec;
        private T value;

        ConfigValue(List<String> path, T defaultValue, String comment, Function<Object, T> reader) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
            this.reader = reader;
        }

        @Override
        public T get() {
            if (spec == null || !spec.loaded) {
                throw new IllegalStateException(String.join(".", path) + " is read before its config file was loaded");
            }
            return value;
        }

        /** Changes the value in memory; save() on the spec writes it. */
        public void set(T value) {
            this.value = value;
        }

        // Takes the file's raw value; returns false when the file needs correcting: the value is missing or of
        // the wrong type (the default is kept), or the reader changed it (a number clamped into its range).
        private boolean read(Object raw) {
            T read = raw == null ? null : reader.apply(raw);
            value = read == null ? defaultValue : read;
            return read != null
                    && (read instanceof Number r && raw instanceof Number n ? r.doubleValue() == n.doubleValue() : read.equals(raw));
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, Boolean defaultValue, String comment, Function<Object, Boolean> reader) {
            super(path, defaultValue, comment, reader);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, Double defaultValue, String comment, Function<Object, Double> reader) {
            super(path, defaultValue, comment, reader);
        }
    }
}
