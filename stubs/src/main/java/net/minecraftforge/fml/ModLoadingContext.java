// Stand-in for the host (Forge): answers the loading context of the mod being constructed.
package net.minecraftforge.fml;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private Object extension;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> T extension() {
        return (T) extension;
    }

    public void setExtension(Object extension) {
        this.extension = extension;
    }
}
