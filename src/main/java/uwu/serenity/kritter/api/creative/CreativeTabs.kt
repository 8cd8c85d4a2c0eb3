/*
 * Lets a creative tab key be changed with infix `modify`, passing the key and its
 * CreativeTabContext block to LibPlatform.
 */
package uwu.serenity.kritter.api.creative

import net.minecraft.resources.ResourceKey
import net.minecraft.world.item.CreativeModeTab
import uwu.serenity.kritter.internal.LibPlatform

/**
 * Modifies a creative tab
 */
infix fun ResourceKey<CreativeModeTab>.modify(modifier: CreativeTabContext.() -> Unit) {
    LibPlatform.modifyCreativeTab(this, modifier)
}
