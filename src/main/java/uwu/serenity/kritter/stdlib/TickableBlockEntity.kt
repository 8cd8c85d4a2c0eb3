package uwu.serenity.kritter.stdlib

/**
 * Represents a [BlockEntity] that should be ticked upon every game tick.
 */
public interface TickableBlockEntity {
    /**
     * Do tick work for this block entity.
     */
    public fun tick()

    /**
     * Do client tick work for this block entity.
     */
    public fun clientTick() {}
}
