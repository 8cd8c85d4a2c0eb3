// Stand-in for the host (KotlinForForge): the context of a kotlinforforge mod, holding its event bus.
package thedarkcolour.kotlinforforge;

import net.minecraftforge.eventbus.api.IEventBus;

public class KotlinModLoadingContext {
    private final IEventBus bus;

    public KotlinModLoadingContext(IEventBus bus) {
        this.bus = bus;
    }

    public IEventBus getKEventBus() {
        return bus;
    }
}
