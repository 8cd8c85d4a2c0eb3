/*
 * Declares the mod entry class for mod id kritter, with an empty body.
 */
package uwu.serenity.kritter

import net.minecraftforge.fml.common.Mod

@Mod("kritter")
class KritterForge
