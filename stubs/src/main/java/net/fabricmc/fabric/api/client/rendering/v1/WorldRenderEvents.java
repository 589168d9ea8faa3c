// Stand-in for Fabric API's WorldRenderEvents
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;

/**
 * Only AFTER_TRANSLUCENT exists here, and its context carries just a matrix stack and tick delta,
 * unlike Fabric API's much larger context.
 */
public class WorldRenderEvents {
    public static final Event<AfterTranslucent> AFTER_TRANSLUCENT = new Event<>(listeners -> context ->
            listeners.forEach(l -> l.afterTranslucent(context)));

    public interface AfterTranslucent {
        void afterTranslucent(WorldRenderContext context);
    }
}
