// Stand-in for the host (Minecraft): the holders bound to a tag.
package net.minecraft.core;

import java.util.List;
import net.minecraft.tags.TagKey;

public interface HolderSet {
    record Named<T>(TagKey<T> key, List<Holder<T>> holders) {
        public boolean m_203333_(Holder<T> holder) {
            return holders.contains(holder);
        }
    }
}
