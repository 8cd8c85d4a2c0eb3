/*
 * Names a fixed, ordered set of values along with a formatter that turns each value into a string.
 * Both are built through Builder, either from an enum's constants or from a configuration block.
 * Iteration yields the values in the order they were added.
 */
package uwu.serenity.kritter.api.pallette

import net.minecraft.util.StringRepresentable

class PaletteType<T> private constructor(
    val name: String,
    private val values: Iterable<T>,
    val formatter: (T) -> String
) : Iterable<T> {

    override fun iterator(): Iterator<T> = this.values.iterator()

    companion object {
        inline fun <reified E> fromEnum(name: String): PaletteType<E> where E : Enum<E>, E : StringRepresentable {
            // Formats each constant with its m_7912_ result instead of the enum constant name.
            return fromEnum(name) { it.m_7912_() }
        }

        inline fun <reified E : Enum<E>> fromEnum(
            name: String,
            noinline formatter: (E) -> String = { it.name }
        ): PaletteType<E> {
            // enumValues returns the constants in declaration order, so iteration follows that
            // order.
            return Builder<E>(name).formatter(formatter).values(*enumValues<E>()).build()
        }

        inline fun <T : Any> create(name: String, builder: Builder<T>.() -> Unit): PaletteType<T> {
            return Builder<T>(name).apply(builder).build()
        }
    }

    class Builder<T : Any>(private val name: String) {
        private val values = mutableListOf<T>()
        /**
         * build reads this field, so formatter must be set before build, or Kotlin throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var formatter: (T) -> String

        fun value(value: T): Builder<T> {
            this.values.add(value)
            return this
        }

        fun values(vararg value: T): Builder<T> {
            this.values.addAll(value)
            return this
        }

        fun formatter(formatter: (T) -> String): Builder<T> {
            this.formatter = formatter
            return this
        }

        fun build(): PaletteType<T> {
            // toList copies the list, so later Builder calls do not change a PaletteType that was
            // already built.
            return PaletteType(name, this.values.toList(), this.formatter)
        }
    }
}
