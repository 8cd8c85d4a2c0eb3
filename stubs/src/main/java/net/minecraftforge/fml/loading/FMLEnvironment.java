// Stand-in for the host (Forge): the side and the production flag, from the settings fml.dist and fml.production.
package net.minecraftforge.fml.loading;

import java.util.Locale;
import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    public static final Dist dist = Dist.valueOf(System.getProperty("fml.dist", "client").toUpperCase(Locale.ROOT));
    public static final boolean production = Boolean.getBoolean("fml.production");
}
