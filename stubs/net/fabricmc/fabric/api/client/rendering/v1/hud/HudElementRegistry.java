// Stand-in for Fabric API's HUD element registry.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.*;
import net.minecraft.resources.*;

public class HudElementRegistry {
    public static final List<HudElement> ELEMENTS = new ArrayList<>();

    public static void attachElementBefore(Identifier beforeThis, Identifier identifier, HudElement element) {
        // Ignores the ids Fabric orders by.
        ELEMENTS.add(element);
    }
}
