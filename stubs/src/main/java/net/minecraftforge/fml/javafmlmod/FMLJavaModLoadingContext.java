// Stand-in for the host (Forge): the context of a javafml mod, holding its event bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private final IEventBus bus;

    public FMLJavaModLoadingContext(IEventBus bus) {
        this.bus = bus;
    }

    public IEventBus getModEventBus() {
        return bus;
    }
}
