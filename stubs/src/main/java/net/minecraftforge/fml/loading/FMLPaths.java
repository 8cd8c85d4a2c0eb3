// Stand-in for the host (Forge): the game and config directories, from the setting fml.gameDir.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR(""), CONFIGDIR("config");

    private final String relative;

    FMLPaths(String relative) {
        this.relative = relative;
    }

    public Path get() {
        return Path.of(System.getProperty("fml.gameDir", "run")).toAbsolutePath().normalize().resolve(relative);
    }
}
