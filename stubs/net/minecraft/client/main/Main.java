// Stand-in for Minecraft's singleplayer game with Fabric Loader.
package net.minecraft.client.main;

import com.google.gson.*;
import com.mojang.brigadier.*;
import com.mojang.brigadier.exceptions.*;
import java.awt.image.*;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import javax.imageio.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.rendering.v1.hud.*;
import net.fabricmc.fabric.api.command.v2.*;
import net.fabricmc.fabric.api.event.player.*;
import net.fabricmc.fabric.api.loot.v3.*;
import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.server.network.*;
import net.minecraft.world.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.phys.*;

/**
 * Unlike Minecraft's Main, which launches the game client, this drives a fake one-player world
 * from text lines: a leading keyword runs a harness action, and any other line runs as a command
 * from that player.
 */
public class Main implements Consumer<String> {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final Path world;
    private final MinecraftServer server;
    private final ServerPlayer player;
    private int chests;

    public static void main(String[] args) throws Exception {
        Consumer<String> game = start(Path.of(args.length > 0 ? args[0] : "run/world"));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = input.readLine()) != null && !line.equals("quit")) {
            game.accept(line);
        }
        game.accept("quit");
    }

    public static Consumer<String> start(Path world) throws Exception {
        URL[] classpath = {Main.class.getProtectionDomain().getCodeSource().getLocation(), Gson.class.getProtectionDomain().getCodeSource().getLocation()};
        ClassLoader loader = new URLClassLoader(classpath, ClassLoader.getPlatformClassLoader());
        return (Consumer<String>) loader.loadClass(Main.class.getName()).getConstructor(Path.class).newInstance(world);
    }

    public Main(Path world) throws Exception {
        this.world = Files.createDirectories(world);
        JsonObject mod = read("fabric.mod.json");
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            JsonObject mixins = read(config.getAsString());
            for (JsonElement mixin : mixins.getAsJsonArray("mixins")) {
                // Mixin classes are only loaded, so they change no game code; Fabric Loader
                // applies them to their targets through Mixin.
                Class.forName(mixins.get("package").getAsString() + "." + mixin.getAsString());
            }
        }
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
        server = new MinecraftServer(world);
        for (CommandRegistrationCallback callback : CommandRegistrationCallback.EVENT.listeners) {
            callback.register(dispatcher, null, null);
        }
        player = new ServerPlayer(UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes(StandardCharsets.UTF_8)), server.overworld());
        Minecraft.getInstance().player = player;
        server.getPlayerList().getPlayers().add(player);
        for (ServerPlayConnectionEvents.Join listener : ServerPlayConnectionEvents.JOIN.listeners) {
            listener.onPlayReady(new ServerGamePacketListenerImpl(player), null, server);
        }
    }

    private static JsonObject read(String resource) {
        return JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/" + resource), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static Object create(JsonElement className) throws Exception {
        return Class.forName(className.getAsString()).getConstructor().newInstance();
    }

    @Override
    public void accept(String line) {
        String[] words = line.split(" ");
        try {
            switch (words[0]) {
                case "tab" -> System.out.println(String.join(" ", dispatcher.getCompletionSuggestions(line.substring(5), new CommandSourceStack(player))));
                case "tick" -> {
                    for (int i = 0; i < Integer.parseInt(words[1]); i++) {
                        server.tickServer();
                    }
                }
                case "use" -> use(words[1]);
                case "pickup" -> player.getInventory().add(new ItemStack(Items.register(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 1));
                case "click" -> {
                    if (player.containerMenu != null) {
                        player.containerMenu.clicked(Integer.parseInt(words[1]), 0, ClickType.PICKUP, player);
                    }
                }
                case "loot" -> loot(words[1]);
                case "hud" -> hud();
                // Data is saved only on quit; Minecraft also autosaves while running.
                case "quit" -> server.getDataStorage().save();
                default -> dispatcher.execute(line.replaceFirst("^/", ""), new CommandSourceStack(player));
            }
        } catch (CommandSyntaxException exception) {
            System.out.println(exception.getMessage());
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }

    private void use(String lootTable) {
        BlockPos pos = new BlockPos(chests++, 64, 0);
        RandomizableContainerBlockEntity chest = new RandomizableContainerBlockEntity(pos,
            lootTable.equals("none") ? null : new ResourceKey<>(Identifier.withDefaultNamespace(lootTable)));
        server.overworld().setBlockEntity(chest);
        for (UseBlockCallback callback : UseBlockCallback.EVENT.listeners) {
            if (callback.interact(player, server.overworld(), null, new BlockHitResult(pos)) != InteractionResult.PASS) {
                return;
            }
        }
        // Minecraft fills a loot chest from its table on first open; this only clears the key, and
        // only when no callback stopped the use.
        chest.setLootTable(null);
        System.out.println("Chest opened at " + pos);
    }

    private void loot(String path) {
        ResourceKey<LootTable> key = new ResourceKey<>(Identifier.withDefaultNamespace(path));
        LootTable table = null;
        for (LootTableEvents.Replace listener : LootTableEvents.REPLACE.listeners) {
            // Fabric passes the original table, its source and the registries; here all three are
            // null.
            table = table == null ? listener.replaceLootTable(key, null, null, null) : table;
        }
        if (table == null) {
            System.out.println("kept");
            return;
        }
        Map<String, Integer> drops = new TreeMap<>();
        Random random = new Random(path.hashCode());
        for (int roll = 0; roll < 1000; roll++) {
            for (ItemStack stack : table.getRandomItems(random)) {
                drops.merge(BuiltInRegistries.ITEM.getKey(stack.getItem()).toString(), stack.getCount(), Integer::sum);
            }
        }
        System.out.println("1000 rolls dropped " + drops);
    }

    private void hud() throws IOException {
        BufferedImage image = new BufferedImage(427, 240, BufferedImage.TYPE_INT_ARGB);
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(image, image.createGraphics(), new ArrayList<>());
        for (HudElement element : HudElementRegistry.ELEMENTS) {
            element.render(graphics, DeltaTracker.ONE);
        }
        ImageIO.write(image, "png", world.toAbsolutePath().resolveSibling("hud.png").toFile());
        graphics.texts().forEach(System.out::println);
    }
}
