// Stand-in for Minecraft's saved data storage, as JSON files.
package net.minecraft.world.level.storage;

import com.google.gson.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.world.level.saveddata.*;

public record DimensionDataStorage(Path folder, Map<SavedDataType<?>, SavedData> cache) {
    public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) {
        return (T) cache.computeIfAbsent(type, key -> {
            try {
                Path file = file(type);
                return Files.exists(file) ? type.codec().decode(new Gson().fromJson(Files.readString(file), Object.class)) : type.constructor().get();
            } catch (IOException exception) {
                throw new UncheckedIOException(exception);
            }
        });
    }

    public void save() throws IOException {
        for (Map.Entry<SavedDataType<?>, SavedData> entry : cache.entrySet()) {
            if (entry.getValue().isDirty()) {
                Files.createDirectories(file(entry.getKey()).getParent());
                Files.writeString(file(entry.getKey()), new Gson().toJson(((SavedDataType<SavedData>) entry.getKey()).codec().encode(entry.getValue())));
                entry.getValue().setDirty(false);
            }
        }
    }

    private Path file(SavedDataType<?> type) {
        // Unlike Minecraft's compressed NBT .dat files, each type is kept as
        // folder/namespace/path.json, written with Gson.
        return folder.resolve(type.id().namespace()).resolve(type.id().path() + ".json");
    }
}
