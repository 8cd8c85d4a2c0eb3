/*
 * A read-only Map that holds one RegistryEntry for each key of a PaletteType and exposes each
 * entry's value. A key-to-value snapshot, built lazily, backs entries and containsValue.
 */
package uwu.serenity.kritter.api.pallette

import uwu.serenity.kritter.api.entry.RegistryEntry

class Palette<K : Any, V> internal constructor(val type: PaletteType<K>) : Map<K, V> {
    private val data: MutableMap<K, RegistryEntry<V>> = HashMap()
    /**
     * Built on the first call to entries or containsValue and reused after that, so it reflects
     * data as it stood at that moment.
     */
    private lateinit var valuesMap: Map<K, V>

    fun getEntry(key: K): RegistryEntry<out V>? {
        return this.data[key]
    }

    override val size: Int get() = data.size
    override val entries: Set<Map.Entry<K, V>>
        get() {
            createValuesMap()
            return valuesMap.entries
        }
    override val keys: Set<K> get() = data.keys
    /**
     * Unlike entries, values maps the stored entries again on every access.
     */
    override val values: Collection<V> get() = data.values.map { it.value }

    override fun get(key: K): V? {
        if (key == null) return null
        return this.data[key]!!.value
    }

    override fun containsKey(key: K): Boolean {
        if (key == null) return false
        // Membership is checked against the palette type's iterable values, not the stored
        // entries.
        return key in this.type
    }

    override fun containsValue(value: V): Boolean {
        if (value == null) return false
        this.createValuesMap()
        return this.valuesMap.containsValue(value)
    }

    override fun isEmpty(): Boolean {
        return this.data.isEmpty()
    }

    private fun createValuesMap() {
        if (!this::valuesMap.isInitialized) {
            this.valuesMap = this.data.mapValues { it.value.value }
        }
    }
}
