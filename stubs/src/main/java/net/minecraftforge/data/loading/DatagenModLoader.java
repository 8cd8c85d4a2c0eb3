// Stand-in for the host (Forge): whether this is a data-generation run, from the setting fml.datagen.
package net.minecraftforge.data.loading;

public class DatagenModLoader {
    public static boolean isRunningDataGen() {
        return Boolean.getBoolean("fml.datagen");
    }
}
