/*
 * Turns structure chests into the only source of items, and tracks per player how many distinct
 * item types were gained from chest loot for a chosen structure. Loot tables for blocks, entities
 * and fishing are replaced with empty ones, except for a rare blaze rod. Right-clicking a
 * container that still has a loot table opens a 600-tick window. The server tick then compares
 * each player's inventory with the previous tick's snapshot and records newly gained item ids.
 * Progress lives in a UUID-keyed map, is loaded lazily from world saved data, is written back on
 * changes and every 20 ticks, and is pushed to the client HUD; commands and a 36-slot menu change
 * the target structure, timer and colors.
 */
package tallerel;

import tallerel.mixin.RandomizableContainerBlockEntityAccessor;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.LongArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public class AllAndOnlyChests implements ModInitializer {
	public static final String MOD_ID = "tallerel";

	/**
	 * Per-player progress cache; entries are created by getProgress on first access and replaced
	 * outright by the reset command.
	 */
	private static final Map<UUID, PlayerProgress> PROGRESS = new HashMap<>();
	// Remaining ticks per player during which picked-up items count as chest loot
	private static final Map<UUID, Integer> ALLOWED_CHEST_TICKS = new HashMap<>();

	/**
	 * The id is the key used by the target command, selectedStructure and collectedItems; goal is
	 * the number of distinct item ids needed for that structure.
	 */
	public record StructureInfo(String id, String name, Item icon, int goal) {
	}

	/**
	 * List order is the menu layout: index equals menu slot, so these 23 entries occupy slots 0 to
	 * 22 and stay below the control slots starting at 27.
	 */
	public static final List<StructureInfo> STRUCTURE_INFOS = List.of(
		new StructureInfo("village", "Village", Items.EMERALD, 60),
		new StructureInfo("mineshaft", "Mineshaft", Items.RAIL, 45),
		new StructureInfo("shipwreck", "Shipwreck", Items.CHEST, 45),
		new StructureInfo("buried_treasure", "Buried Treasure", Items.HEART_OF_THE_SEA, 25),
		new StructureInfo("desert_pyramid", "Desert Pyramid", Items.SANDSTONE, 40),
		new StructureInfo("jungle_pyramid", "Jungle Pyramid", Items.VINE, 30),
		new StructureInfo("stronghold", "Stronghold", Items.ENDER_EYE, 55),
		new StructureInfo("ancient_city", "Ancient City", Items.SCULK, 70),
		new StructureInfo("bastion_remnant", "Bastion Remnant", Items.GOLD_BLOCK, 70),
		new StructureInfo("nether_fortress", "Nether Fortress", Items.NETHER_BRICKS, 35),
		new StructureInfo("end_city", "End City", Items.ELYTRA, 55),
		new StructureInfo("woodland_mansion", "Woodland Mansion", Items.DARK_OAK_LOG, 60),
		new StructureInfo("trail_ruins", "Trail Ruins", Items.BRUSH, 45),
		new StructureInfo("trial_chambers", "Trial Chambers", Items.COPPER_BLOCK, 70),
		new StructureInfo("igloo", "Igloo", Items.WHITE_BED, 20),
		new StructureInfo("ocean_monument", "Ocean Monument", Items.SEA_LANTERN, 25),
		new StructureInfo("ocean_ruins", "Ocean Ruins", Items.PRISMARINE, 35),
		new StructureInfo("pillager_outpost", "Pillager Outpost", Items.CROSSBOW, 35),
		new StructureInfo("ruined_portal", "Ruined Portal", Items.CRYING_OBSIDIAN, 35),
		new StructureInfo("swamp_hut", "Swamp Hut", Items.CAULDRON, 15),
		new StructureInfo("monster_room", "Monster Room", Items.ROTTEN_FLESH, 30),
		new StructureInfo("desert_well", "Desert Well", Items.SAND, 10),
		new StructureInfo("fossil", "Fossil", Items.BONE_BLOCK, 10)
	);

	@Override
	public void onInitialize() {
		// The HUD payload type is registered here so that updateHud's canSend check can succeed
		// for clients that accept it.
		PayloadTypeRegistry.clientboundPlay().register(TalleRelHudPayload.TYPE, TalleRelHudPayload.CODEC);
		registerCommands();
		registerNoDrops();
		registerChestDetection();
		registerProgressTracker();
		// On join, getProgress loads saved data and snapshots the current inventory, so items the
		// player already carries are not counted as new on the first tick.
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			getProgress(handler.player);
			updateHud(handler.player);
		});
	}

	private void registerNoDrops() {
		// Returning null keeps the original table; the blaze check must come before the generic
		// entities/ prefix check, or blazes would get the empty table.
		LootTableEvents.REPLACE.register((key, original, source, registries) -> {
			String path = key.identifier().getPath();
			if (path.equals("entities/blaze")) {
				// A single roll gated by a 1% chance, so a blaze drops one rod about once in a
				// hundred kills.
				return LootTable.lootTable()
					.withPool(LootPool.lootPool()
						.setRolls(ConstantValue.exactly(1.0F))
						.when(LootItemRandomChanceCondition.randomChance(0.01F))
						.add(LootItem.lootTableItem(Items.BLAZE_ROD)))
					.build();
			}
			// An empty table means nothing drops from blocks, mobs or fishing, while chest tables
			// and all other paths fall through unchanged.
			if (path.startsWith("blocks/") || path.startsWith("entities/") || path.startsWith("gameplay/fishing")) {
				return LootTable.lootTable().build();
			}
			return null;
		});
	}

	private void registerChestDetection() {
		// Runs on the server side only and reads the container's loot-table key through the mixin
		// accessor; only containers whose key is still set open the counting window.
		UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
			if (!world.isClientSide() && player instanceof ServerPlayer serverPlayer) {
				BlockEntity blockEntity = world.getBlockEntity(hitResult.getBlockPos());
				if (blockEntity instanceof RandomizableContainerBlockEntity lootable) {
					ResourceKey<LootTable> lootTable = ((RandomizableContainerBlockEntityAccessor) lootable).tallerel$getLootTable();
					if (lootTable != null) {
						// 600 ticks is 30 seconds at 20 ticks per second; clicking another loot
						// container resets the window to 600 instead of adding to it.
						ALLOWED_CHEST_TICKS.put(serverPlayer.getUUID(), 600);
						serverPlayer.sendSystemMessage(Component.literal("TalleRel: Struktur-Kiste erkannt."));
					}
				}
			}
			// PASS lets the normal block interaction continue, so the chest still opens after
			// detection.
			return InteractionResult.PASS;
		});
	}

	private void registerProgressTracker() {
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			for (ServerPlayer player : server.getPlayerList().getPlayers()) {
				UUID uuid = player.getUUID();
				// The count is read before it is decremented, so a stored 600 allows exactly 600
				// ticks: the values 600 down to 1 allow pickups, then 0 stops them.
				int allowedTicks = ALLOWED_CHEST_TICKS.getOrDefault(uuid, 0);
				boolean chestItemsAllowed = allowedTicks > 0;
				if (allowedTicks > 0) {
					ALLOWED_CHEST_TICKS.put(uuid, allowedTicks - 1);
				}

				PlayerProgress progress = getProgress(player);
				// The timer counts up in ticks and only advances while the player's timer is not
				// paused.
				if (!progress.paused) {
					progress.timerTicks++;
				}
				// tick runs even when pickups are not allowed, which keeps the inventory snapshot
				// current; items gained outside the window are absorbed and cannot count later.
				progress.tick(player, chestItemsAllowed);
				// The server-wide tick count is used, so all players are saved on the same tick,
				// once every 20 ticks.
				if (server.getTickCount() % 20 == 0) {
					saveProgress(player, progress);
				}
				// The HUD is refreshed for every player on every tick, which keeps the client
				// timer in step.
				updateHud(player);
			}
		});
	}

	private void registerCommands() {
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> register(dispatcher));
	}

	/**
	 * Builds the whole /tallerel command tree; each handler returns 1 on success and 0 when it
	 * rejects the input.
	 */
	private void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(Commands.literal("tallerel")
			.then(Commands.literal("menu").executes(context -> {
				openMenu(context.getSource().getPlayerOrException());
				return 1;
			}))
			.then(Commands.literal("target")
				.then(Commands.argument("structure", StringArgumentType.word())
					.suggests((context, builder) -> {
						for (StructureInfo info : STRUCTURE_INFOS) {
							builder.suggest(info.id());
						}
						return builder.buildFuture();
					})
					.executes(context -> {
						ServerPlayer player = context.getSource().getPlayerOrException();
						String structure = StringArgumentType.getString(context, "structure");
						// Unknown ids are rejected before any state changes, so selectedStructure
						// only ever holds an id taken from STRUCTURE_INFOS when it is set through
						// this command.
						if (getStructure(structure) == null) {
							player.sendSystemMessage(Component.literal("Unbekannte Struktur: " + structure));
							return 0;
						}
						PlayerProgress progress = getProgress(player);
						progress.selectedStructure = structure;
						saveProgress(player, progress);
						updateHud(player);
						player.sendSystemMessage(Component.literal("Aktive Struktur: " + getStructureName(structure)));
						return 1;
					})))
			.then(Commands.literal("progress").executes(context -> {
				ServerPlayer player = context.getSource().getPlayerOrException();
				player.sendSystemMessage(Component.literal(getProgress(player).getDisplayText()));
				return 1;
			}))
			.then(Commands.literal("reset").executes(context -> {
				ServerPlayer player = context.getSource().getPlayerOrException();
				// Reset swaps in a brand-new object, so the selection, collected items, timer,
				// pause flag and colors all return to their field defaults.
				PlayerProgress progress = new PlayerProgress();
				PROGRESS.put(player.getUUID(), progress);
				saveProgress(player, progress);
				updateHud(player);
				player.sendSystemMessage(Component.literal("TalleRel Fortschritt zurückgesetzt."));
				return 1;
			}))
			.then(Commands.literal("timer")
				.then(Commands.literal("start").executes(context -> {
					ServerPlayer player = context.getSource().getPlayerOrException();
					PlayerProgress progress = getProgress(player);
					progress.paused = false;
					saveProgress(player, progress);
					updateHud(player);
					player.sendSystemMessage(Component.literal("Timer gestartet."));
					return 1;
				}))
				.then(Commands.literal("pause")
					.then(Commands.argument("value", BoolArgumentType.bool()).executes(context -> {
						ServerPlayer player = context.getSource().getPlayerOrException();
						PlayerProgress progress = getProgress(player);
						// Unlike timer start, which only unpauses, this sets the flag to the given
						// value, so it can pause or resume.
						progress.paused = BoolArgumentType.getBool(context, "value");
						saveProgress(player, progress);
						updateHud(player);
						player.sendSystemMessage(Component.literal("Timer pausiert: " + progress.paused));
						return 1;
					})))
				.then(Commands.literal("seconds")
					.then(Commands.argument("seconds", LongArgumentType.longArg(0))
						.executes(context -> {
							ServerPlayer player = context.getSource().getPlayerOrException();
							PlayerProgress progress = getProgress(player);
							// Seconds become ticks at 20 per second; for example, 90 seconds gives
							// 1800 ticks.
							progress.timerTicks = LongArgumentType.getLong(context, "seconds") * 20L;
							saveProgress(player, progress);
							updateHud(player);
							return 1;
						})))
				.then(Commands.literal("hms")
					.then(Commands.argument("hours", LongArgumentType.longArg(0))
						.then(Commands.argument("minutes", LongArgumentType.longArg(0))
							.then(Commands.argument("seconds", LongArgumentType.longArg(0))
								.executes(context -> {
									ServerPlayer player = context.getSource().getPlayerOrException();
									long hours = LongArgumentType.getLong(context, "hours");
									long minutes = LongArgumentType.getLong(context, "minutes");
									long seconds = LongArgumentType.getLong(context, "seconds");
									PlayerProgress progress = getProgress(player);
									// For example, 1 hour, 2 minutes and 3 seconds gives 3723
									// seconds, which is 74460 ticks.
									progress.timerTicks = (hours * 3600L + minutes * 60L + seconds) * 20L;
									saveProgress(player, progress);
									updateHud(player);
									return 1;
								})))))
				.then(Commands.literal("full")
					.then(Commands.argument("years", LongArgumentType.longArg(0))
						.then(Commands.argument("months", LongArgumentType.longArg(0))
							.then(Commands.argument("weeks", LongArgumentType.longArg(0))
								.then(Commands.argument("days", LongArgumentType.longArg(0))
									.then(Commands.argument("hours", LongArgumentType.longArg(0))
										.then(Commands.argument("minutes", LongArgumentType.longArg(0))
											.then(Commands.argument("seconds", LongArgumentType.longArg(0))
												.executes(context -> {
													ServerPlayer player = context.getSource().getPlayerOrException();
													// Months count as 30 days (2592000 s), years as 365
													// days (31536000 s) and weeks as 7 days; all units
													// are summed in seconds before being converted to
													// ticks.
													long totalSeconds = LongArgumentType.getLong(context, "seconds")
														+ LongArgumentType.getLong(context, "minutes") * 60L
														+ LongArgumentType.getLong(context, "hours") * 3600L
														+ LongArgumentType.getLong(context, "days") * 86400L
														+ LongArgumentType.getLong(context, "weeks") * 604800L
														+ LongArgumentType.getLong(context, "months") * 2592000L
														+ LongArgumentType.getLong(context, "years") * 31536000L;
													PlayerProgress progress = getProgress(player);
													progress.timerTicks = totalSeconds * 20L;
													saveProgress(player, progress);
													updateHud(player);
													return 1;
												})))))))))
				.then(Commands.literal("color")
					.then(Commands.argument("startHex", StringArgumentType.word())
						.then(Commands.argument("endHex", StringArgumentType.word())
							.executes(context -> {
								ServerPlayer player = context.getSource().getPlayerOrException();
								// A NumberFormatException from non-hex digits is a subclass of
								// IllegalArgumentException, so it lands in the same catch as a
								// wrong length.
								try {
									PlayerProgress progress = getProgress(player);
									progress.timerStartColor = parseHexColor(StringArgumentType.getString(context, "startHex"));
									progress.timerEndColor = parseHexColor(StringArgumentType.getString(context, "endHex"));
									saveProgress(player, progress);
									updateHud(player);
									return 1;
								} catch (IllegalArgumentException exception) {
									context.getSource().sendFailure(Component.literal("Nutze z.B. /tallerel timer color 1eff4d b6ff5c"));
									return 0;
								}
							}))))));
	}

	/**
	 * The container is rebuilt on every open, so its lore shows progress and the active structure
	 * as they were at the moment of opening.
	 */
	private void openMenu(ServerPlayer player) {
		// 36 slots is four rows of nine: structures take slots 0 to 22, the controls take 27, 28
		// and 30 to 35, and the rest stay empty.
		SimpleContainer container = new SimpleContainer(36);
		PlayerProgress progress = getProgress(player);
		for (int slot = 0; slot < STRUCTURE_INFOS.size(); slot++) {
			StructureInfo info = STRUCTURE_INFOS.get(slot);
			ItemStack stack = new ItemStack(info.icon());
			stack.set(DataComponents.ITEM_NAME, Component.literal(info.name()));
			stack.set(DataComponents.LORE, new ItemLore(List.of(
				Component.literal("Fortschritt: " + progress.getCollectedCount(info.id()) + "/" + info.goal()),
				Component.literal(info.id().equals(progress.selectedStructure) ? "Aktiv" : "Klicken zum Auswählen")
			)));
			container.setItem(slot, stack);
		}

		// These slot numbers must match the branches in handleMenuClick.
		container.setItem(27, namedItem(Items.CLOCK, "Timer Start/Pause"));
		container.setItem(28, namedItem(Items.REDSTONE, "Timer Reset"));
		container.setItem(30, namedItem(Items.WHITE_DYE, "Timer Weiß"));
		container.setItem(31, namedItem(Items.CYAN_DYE, "Timer Aqua"));
		container.setItem(32, namedItem(Items.LIME_DYE, "Timer Grün"));
		container.setItem(33, namedItem(Items.ORANGE_DYE, "Timer Gold"));
		container.setItem(34, namedItem(Items.RED_DYE, "Timer Rot"));
		container.setItem(35, namedItem(Items.PURPLE_DYE, "Timer Lila"));

		player.openMenu(new MenuProvider() {
			@Override
			public Component getDisplayName() {
				return Component.literal("All And Only Chests");
			}

			@Override
			public AbstractContainerMenu createMenu(int syncId, Inventory inventory, Player playerEntity) {
				return new TalleRelMenu(syncId, inventory, container);
			}
		});
	}

	/**
	 * Maps a clicked menu slot back to an action. Structure slots select that structure and close
	 * the menu, while control slots change timer state or colors. Any other slot changes nothing
	 * but still triggers a save and a HUD update.
	 */
	public static void handleMenuClick(Player player, int slot) {
		if (!(player instanceof ServerPlayer serverPlayer)) {
			return;
		}
		PlayerProgress progress = getProgress(serverPlayer);
		if (slot >= 0 && slot < STRUCTURE_INFOS.size()) {
			StructureInfo info = STRUCTURE_INFOS.get(slot);
			progress.selectedStructure = info.id();
			saveProgress(serverPlayer, progress);
			updateHud(serverPlayer);
			serverPlayer.closeContainer();
			serverPlayer.sendSystemMessage(Component.literal("Aktive Struktur: " + info.name()));
			return;
		}

		if (slot == 27) {
			// The clock slot toggles the pause flag rather than setting it.
			progress.paused = !progress.paused;
		} else if (slot == 28) {
			progress.timerTicks = 0L;
		} else if (slot == 30) {
			// Each dye slot sets a preset pair of 0xRRGGBB values used as the timer's start and
			// end colors.
			progress.timerStartColor = 0xFFFFFF;
			progress.timerEndColor = 0xAAAAAA;
		} else if (slot == 31) {
			progress.timerStartColor = 0x1EFFD5;
			progress.timerEndColor = 0x55FFFF;
		} else if (slot == 32) {
			progress.timerStartColor = 0x1EFF4D;
			progress.timerEndColor = 0xB6FF5C;
		} else if (slot == 33) {
			progress.timerStartColor = 0xFFAA00;
			progress.timerEndColor = 0xFFFF55;
		} else if (slot == 34) {
			progress.timerStartColor = 0xFF2222;
			progress.timerEndColor = 0xFF8888;
		} else if (slot == 35) {
			progress.timerStartColor = 0xAA00AA;
			progress.timerEndColor = 0xFF55FF;
		}
		saveProgress(serverPlayer, progress);
		updateHud(serverPlayer);
	}

	/**
	 * Progress is created and loaded only on the first request. The inventory snapshot is taken
	 * before the object is cached, so the first tick sees no change for items already held.
	 */
	public static PlayerProgress getProgress(ServerPlayer player) {
		UUID uuid = player.getUUID();
		PlayerProgress existing = PROGRESS.get(uuid);
		if (existing != null) {
			return existing;
		}

		PlayerProgress progress = new PlayerProgress();
		loadProgress(player, progress);
		progress.lastInventory = progress.readInventory(player);
		PROGRESS.put(uuid, progress);
		return progress;
	}

	private static void loadProgress(ServerPlayer player, PlayerProgress progress) {
		// computeIfAbsent creates the saved-data object if the world has none yet, so this never
		// sees a missing container.
		TalleRelSaveData data = player.level().getServer().getDataStorage().computeIfAbsent(TalleRelSaveData.TYPE);
		TalleRelSaveData.PlayerDiskData saved = data.getPlayer(player.getUUID().toString());
		// With no saved record, the new object keeps its field defaults.
		if (saved == null) {
			return;
		}
		progress.selectedStructure = saved.selectedStructure();
		progress.timerTicks = saved.timerTicks();
		progress.paused = saved.paused();
		progress.timerStartColor = saved.timerStartColor();
		progress.timerEndColor = saved.timerEndColor();
		// Saved lists are copied into fresh HashSets because tick adds ids to these sets, and the
		// HashSet also drops duplicate ids.
		progress.collectedItems.clear();
		for (Map.Entry<String, List<String>> entry : saved.collectedItems().entrySet()) {
			progress.collectedItems.put(entry.getKey(), new HashSet<>(entry.getValue()));
		}
	}

	/**
	 * Sets are turned into list copies for the disk record, and setPlayer replaces the player's
	 * whole record, keyed by the UUID string.
	 */
	private static void saveProgress(ServerPlayer player, PlayerProgress progress) {
		Map<String, List<String>> savedItems = new HashMap<>();
		for (Map.Entry<String, Set<String>> entry : progress.collectedItems.entrySet()) {
			savedItems.put(entry.getKey(), List.copyOf(entry.getValue()));
		}
		TalleRelSaveData data = player.level().getServer().getDataStorage().computeIfAbsent(TalleRelSaveData.TYPE);
		data.setPlayer(
			player.getUUID().toString(),
			new TalleRelSaveData.PlayerDiskData(
				progress.selectedStructure,
				savedItems,
				progress.timerTicks,
				progress.paused,
				progress.timerStartColor,
				progress.timerEndColor
			)
		);
	}

	private static void updateHud(ServerPlayer player) {
		PlayerProgress progress = getProgress(player);
		// Clients that have not registered a receiver for this payload are skipped rather than
		// sent a packet.
		if (ServerPlayNetworking.canSend(player, TalleRelHudPayload.TYPE)) {
			ServerPlayNetworking.send(player, new TalleRelHudPayload(
				progress.selectedStructure,
				progress.getCollectedCount(),
				progress.getGoal(),
				progress.timerTicks,
				progress.paused,
				progress.timerStartColor,
				progress.timerEndColor
			));
		}
	}

	/**
	 * Every "#" is removed, and exactly six characters must remain. For example, "#1eff4d" becomes
	 * 0x1EFF4D, while "fff" throws IllegalArgumentException.
	 */
	private static int parseHexColor(String value) {
		String cleaned = value.replace("#", "");
		if (cleaned.length() != 6) {
			throw new IllegalArgumentException("Invalid hex color");
		}
		return Integer.parseInt(cleaned, 16);
	}

	private static ItemStack namedItem(Item item, String name) {
		ItemStack stack = new ItemStack(item);
		stack.set(DataComponents.ITEM_NAME, Component.literal(name));
		return stack;
	}

	/**
	 * Unknown or unset ids fall back to a plain chest icon instead of failing.
	 */
	public static ItemStack getStructureIcon(String structure) {
		StructureInfo info = getStructure(structure);
		return new ItemStack(info == null ? Items.CHEST : info.icon());
	}

	/**
	 * Linear scan over the 23 entries; returns null when no id matches, and callers handle that
	 * case.
	 */
	private static StructureInfo getStructure(String id) {
		for (StructureInfo info : STRUCTURE_INFOS) {
			if (info.id().equals(id)) {
				return info;
			}
		}
		return null;
	}

	/**
	 * Falls back to the raw id, so messages still show something for an unknown structure.
	 */
	private static String getStructureName(String id) {
		StructureInfo info = getStructure(id);
		return info == null ? id : info.name();
	}

	/**
	 * Mutable per-player state shared by the tick loop, commands, menu and HUD; everything except
	 * lastInventory is persisted.
	 */
	public static class PlayerProgress {
		public String selectedStructure = "village";
		/**
		 * Maps a structure id to the set of item registry ids gained for it; because it is a set,
		 * each item type counts once toward the goal.
		 */
		public final Map<String, Set<String>> collectedItems = new HashMap<>();
		public long timerTicks = 0L;
		public boolean paused = false;
		/**
		 * The defaults match the lime-dye preset in handleMenuClick (slot 32).
		 */
		public int timerStartColor = 0x1EFF4D;
		public int timerEndColor = 0xB6FF5C;
		/**
		 * Total count per item from the previous tick; it is rebuilt from the live inventory and
		 * is never saved.
		 */
		private Map<Item, Integer> lastInventory = new HashMap<>();

		/**
		 * Counts an item only when its total across the inventory rises. For example, going from 3
		 * to 5 bread during the window records "minecraft:bread" once for the selected structure.
		 * Moving stacks between slots leaves totals unchanged, and drops or losses are ignored.
		 */
		public void tick(ServerPlayer player, boolean chestItemsAllowed) {
			Map<Item, Integer> currentInventory = readInventory(player);
			for (Map.Entry<Item, Integer> entry : currentInventory.entrySet()) {
				Item item = entry.getKey();
				int oldCount = lastInventory.getOrDefault(item, 0);
				int newCount = entry.getValue();
				// The id is credited to the currently selected structure, whichever structure the
				// opened chest belonged to.
				if (newCount > oldCount && chestItemsAllowed) {
					String itemId = BuiltInRegistries.ITEM.getKey(item).toString();
					collectedItems.computeIfAbsent(selectedStructure, key -> new HashSet<>()).add(itemId);
					// A save and a HUD update happen for each item whose count rose, on top of the
					// periodic save.
					AllAndOnlyChests.saveProgress(player, this);
					AllAndOnlyChests.updateHud(player);
				}
			}
			// The snapshot is replaced on every tick, even when nothing could be recorded.
			lastInventory = currentInventory;
		}

		/**
		 * Merges stacks of the same item across every slot of the player's inventory into one
		 * total.
		 */
		private Map<Item, Integer> readInventory(ServerPlayer player) {
			Map<Item, Integer> result = new HashMap<>();
			for (int slot = 0; slot < player.getInventory().getContainerSize(); slot++) {
				ItemStack stack = player.getInventory().getItem(slot);
				if (!stack.isEmpty()) {
					result.merge(stack.getItem(), stack.getCount(), Integer::sum);
				}
			}
			return result;
		}

		public int getCollectedCount() {
			return getCollectedCount(selectedStructure);
		}

		public int getCollectedCount(String structure) {
			return collectedItems.getOrDefault(structure, Set.of()).size();
		}

		/**
		 * Returns 0 when the selected id is not in STRUCTURE_INFOS.
		 */
		public int getGoal() {
			StructureInfo info = AllAndOnlyChests.getStructure(selectedStructure);
			return info == null ? 0 : info.goal();
		}

		public String getDisplayText() {
			return "Struktur: " + AllAndOnlyChests.getStructureName(selectedStructure)
				+ " | Gesammelt: " + getCollectedCount() + "/" + getGoal();
		}
	}
}
