/*
 * Stores each player's selected structure, collected items, timer and colours in one world-level
 * saved data file. The whole file is encoded as a map from a string key to a PlayerDiskData entry.
 * Callers read an entry with getPlayer and replace it whole with setPlayer, which marks the data
 * dirty so the change is persisted.
 */
package tallerel;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.util.datafix.DataFixTypes;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public class TalleRelSaveData extends SavedData {
    /**
     * Collected items are grouped as lists of strings under string keys.
     */
    public record PlayerDiskData(
        String selectedStructure,
        Map<String, List<String>> collectedItems,
        long timerTicks,
        boolean paused,
        int timerStartColor,
        int timerEndColor
    ) {}

    /**
     * The timer, paused flag and colour fields are optional: entries without them load as 0 ticks,
     * unpaused and the default colours. A missing selectedStructure or collectedItems fails
     * decoding.
     */
    public static final Codec<PlayerDiskData> PLAYER_CODEC = RecordCodecBuilder.create(instance -> instance.group(
        Codec.STRING.fieldOf("selectedStructure").forGetter(PlayerDiskData::selectedStructure),
        Codec.unboundedMap(Codec.STRING, Codec.STRING.listOf()).fieldOf("collectedItems").forGetter(PlayerDiskData::collectedItems),
        Codec.LONG.optionalFieldOf("timerTicks", 0L).forGetter(PlayerDiskData::timerTicks),
        Codec.BOOL.optionalFieldOf("paused", false).forGetter(PlayerDiskData::paused),
        Codec.INT.optionalFieldOf("timerStartColor", 0x1EFF4D).forGetter(PlayerDiskData::timerStartColor),
        Codec.INT.optionalFieldOf("timerEndColor", 0xB6FF5C).forGetter(PlayerDiskData::timerEndColor)
    ).apply(instance, PlayerDiskData::new));

    /**
     * Decoding wraps the map through the copying constructor; encoding writes the players map
     * directly.
     */
    public static final Codec<TalleRelSaveData> CODEC = Codec
        .unboundedMap(Codec.STRING, PLAYER_CODEC)
        .xmap(TalleRelSaveData::new, data -> data.players);

    /**
     * The no-argument constructor supplies empty data when no file exists yet.
     */
    public static final SavedDataType<TalleRelSaveData> TYPE = new SavedDataType<>(
        Identifier.fromNamespaceAndPath(AllAndOnlyChests.MOD_ID, "progress"),
        TalleRelSaveData::new,
        CODEC,
        DataFixTypes.SAVED_DATA_COMMAND_STORAGE
    );

    private final Map<String, PlayerDiskData> players;

    public TalleRelSaveData() {
        this.players = new HashMap<>();
    }

    public TalleRelSaveData(Map<String, PlayerDiskData> players) {
        // Copies into a HashMap so setPlayer can always add entries, whatever map type the decoder
        // produced.
        this.players = new HashMap<>(players);
    }

    public PlayerDiskData getPlayer(String uuid) {
        // Returns null for a key with no stored entry.
        return players.get(uuid);
    }

    public void setPlayer(String uuid, PlayerDiskData data) {
        players.put(uuid, data);
        // Without setDirty the updated entry would not be written on the next save.
        setDirty();
    }
}
