/*
 * Draws a client overlay with structure progress and a run timer, fed by packets from the server.
 * The receiver copies each field of every incoming TalleRelHudPayload into static fields.
 * renderHud reads those fields on every frame to draw a panel in the top-right corner and a
 * colour-pulsing timer near the bottom centre. formatTimer and lerpColor turn the tick count and
 * the colour pair into display text and an RGB colour.
 */
package tallerel;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public class TalleRelClient implements ClientModInitializer {
    /**
     * These values are shown until the first payload arrives, so a fresh client displays "village"
     * with 0/0 and 0s.
     */
    private static String structure = "village";
    private static int collected = 0;
    private static int goal = 0;
    private static long timerTicks = 0L;
    private static boolean paused = false;
    /**
     * Both colours are 0xRRGGBB without alpha and match the defaults in
     * TalleRelSaveData.PLAYER_CODEC.
     */
    private static int timerStartColor = 0x1EFF4D;
    private static int timerEndColor = 0xB6FF5C;

    @Override
    public void onInitializeClient() {
        // The only writer of the static state: each payload replaces every field, so a missing
        // field falls back to nothing but the payload's own value.
        ClientPlayNetworking.registerGlobalReceiver(TalleRelHudPayload.TYPE, (payload, context) -> {
            structure = payload.structure();
            collected = payload.collected();
            goal = payload.goal();
            timerTicks = payload.timerTicks();
            paused = payload.paused();
            timerStartColor = payload.timerStartColor();
            timerEndColor = payload.timerEndColor();
        });

        HudElementRegistry.attachElementBefore(
            VanillaHudElements.CHAT,
            Identifier.fromNamespaceAndPath(AllAndOnlyChests.MOD_ID, "hud"),
            this::renderHud
        );
    }

    /**
     * Runs on every frame; all positions are in scaled GUI pixels.
     */
    private void renderHud(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        Minecraft client = Minecraft.getInstance();
        // Skips drawing when there is no player in a world or when the GUI is toggled hidden.
        if (client.player == null || client.options.hideGui) {
            return;
        }

        Font font = client.font;
        ItemStack icon = AllAndOnlyChests.getStructureIcon(structure);
        String countText = collected + "/" + goal;
        // Underscores become spaces for display, e.g. "ancient_city" shows as "ancient city".
        String structureText = structure.replace("_", " ");
        String timerText = formatTimer(timerTicks);
        // The phase t runs from 0 to just under 1 over each 2000 ms, so the colour completes one
        // pulse every two seconds.
        int timerColor = lerpColor(timerStartColor, timerEndColor, (System.currentTimeMillis() % 2000L) / 2000f);
        int progressTextWidth = Math.max(font.width(structureText), font.width(countText));
        // The panel is 28 + text width + 10 wide: the text starts 29 px in, leaving 9 px on the
        // right; text 50 px wide gives an 88 px panel.
        int progressWidth = 28 + progressTextWidth + 10;
        int progressHeight = 30;
        // Right-aligned with an 8 px gap from the screen edge.
        int progressX = graphics.guiWidth() - progressWidth - 8;
        int progressY = 8;

        graphics.fill(progressX, progressY, progressX + progressWidth, progressY + progressHeight, 0xB0000000);
        graphics.fill(progressX + 1, progressY + 1, progressX + progressWidth - 1, progressY + progressHeight - 1, 0xAA1B1B1B);
        graphics.outline(progressX, progressY, progressWidth, progressHeight, 0xFF6B6B6B);

        int slotX = progressX + 5;
        int slotY = progressY + 6;
        // The four stacked fills leave 1 px strips of different greys on opposite edges, giving a
        // bevelled 18x18 slot with a 15x15 dark centre.
        graphics.fill(slotX, slotY, slotX + 18, slotY + 18, 0xFF8B8B8B);
        graphics.fill(slotX + 1, slotY + 1, slotX + 18, slotY + 18, 0xFF373737);
        graphics.fill(slotX + 1, slotY + 1, slotX + 17, slotY + 17, 0xFF6B6B6B);
        graphics.fill(slotX + 2, slotY + 2, slotX + 17, slotY + 17, 0xFF222222);

        // The 16 px item sits 1 px inside the 18 px slot.
        graphics.item(icon, slotX + 1, slotY + 1);
        graphics.itemDecorations(font, icon, slotX + 1, slotY + 1);

        int textX = slotX + 24;
        graphics.text(font, structureText, textX, progressY + 5, 0xFFE8E8E8, true);
        graphics.text(font, countText, textX, progressY + 17, 0xFFFFFFFF, true);

        String shownTimerText = paused ? timerText + " PAUSED" : timerText;
        int timerX = (graphics.guiWidth() - font.width(shownTimerText)) / 2;
        int timerY = graphics.guiHeight() - 68;
        // Ternary binds loosest, so the alpha OR applies only to the animated colour; lerpColor
        // returns no alpha, and without 0xFF000000 the text would be fully transparent.
        int visibleTimerColor = paused ? 0xFF777777 : 0xFF000000 | timerColor;
        graphics.text(font, shownTimerText, timerX, timerY, visibleTimerColor, true);
    }

    /**
     * Splits ticks at 20 per second into 365-day years, 30-day months, weeks, days, hours, minutes
     * and seconds. Zero units are omitted except seconds: 1,801,220 ticks is 90061 s, giving "1d
     * 1h 1m 1s", and 0 ticks gives "0s".
     */
    private String formatTimer(long ticks) {
        long seconds = ticks / 20L;
        long years = seconds / (365L * 24 * 3600);
        seconds %= 365L * 24 * 3600;
        long months = seconds / (30L * 24 * 3600);
        seconds %= 30L * 24 * 3600;
        long weeks = seconds / (7L * 24 * 3600);
        seconds %= 7L * 24 * 3600;
        long days = seconds / (24 * 3600);
        seconds %= 24 * 3600;
        long hours = seconds / 3600;
        seconds %= 3600;
        long minutes = seconds / 60;
        seconds %= 60;
        StringBuilder builder = new StringBuilder();
        if (years > 0) builder.append(years).append("y ");
        if (months > 0) builder.append(months).append("mo ");
        if (weeks > 0) builder.append(weeks).append("w ");
        if (days > 0) builder.append(days).append("d ");
        if (hours > 0) builder.append(hours).append("h ");
        if (minutes > 0) builder.append(minutes).append("m ");
        builder.append(seconds).append("s");
        return builder.toString();
    }

    private int lerpColor(int start, int end, float t) {
        // t is mapped through a sine to a 0..1 weight: t=0.25 gives the end colour, t=0.75 the
        // start colour, and t=0 gives the midpoint.
        float wave = (float) ((Math.sin(t * Math.PI * 2.0) + 1.0) / 2.0);
        int sr = (start >> 16) & 0xFF;
        int sg = (start >> 8) & 0xFF;
        int sb = start & 0xFF;
        int er = (end >> 16) & 0xFF;
        int eg = (end >> 8) & 0xFF;
        int eb = end & 0xFF;
        // Each channel is blended separately; red from 0x1E (30) to 0xB6 (182) at weight 0.5 gives
        // 30 + 152 × 0.5 = 106.
        int r = (int) (sr + (er - sr) * wave);
        int g = (int) (sg + (eg - sg) * wave);
        int b = (int) (sb + (eb - sb) * wave);
        return (r << 16) | (g << 8) | b;
    }
}
