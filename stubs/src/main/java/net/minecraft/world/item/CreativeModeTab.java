// Stand-in for the host (Minecraft): a creative tab, its builder and the contents it was given.
package net.minecraft.world.item;

import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.flag.FeatureFlagSet;

public class CreativeModeTab {
    public final Row row;
    public final int column;
    public final Component displayName;
    public final String backgroundSuffix;
    public final Supplier<ItemStack> iconGenerator;
    public final DisplayItemsGenerator displayItemsGenerator;
    public final boolean alignedRight, showTitle, canScroll;
    /** The contents, filled when the host builds the tab. */
    public List<ItemStack> displayItems = List.of();

    private CreativeModeTab(Builder b) {
        row = b.row;
        column = b.column;
        displayName = b.displayName;
        backgroundSuffix = b.backgroundSuffix;
        iconGenerator = b.iconGenerator;
        displayItemsGenerator = b.displayItemsGenerator;
        alignedRight = b.alignedRight;
        showTitle = b.showTitle;
        canScroll = b.canScroll;
    }

    public static Builder m_257815_(Row row, int column) {
        return new Builder(row, column);
    }

    public enum Row { TOP, BOTTOM }

    public enum TabVisibility { PARENT_AND_SEARCH_TABS, PARENT_TAB_ONLY, SEARCH_TAB_ONLY }

    public interface Output {
        void accept(ItemStack stack, TabVisibility visibility);
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public record ItemDisplayParameters(FeatureFlagSet enabledFeatures, boolean hasPermissions) {
    }

    public static class Builder {
        private final Row row;
        private final int column;
        private Component displayName = Component.m_237119_();
        private String backgroundSuffix = "items.png";
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.f_41583_;
        private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> { };
        private boolean alignedRight, showTitle = true, canScroll = true;

        Builder(Row row, int column) {
            this.row = row;
            this.column = column;
        }

        public Builder m_257941_(Component title) {
            displayName = title;
            return this;
        }

        public Builder m_257609_(String suffix) {
            backgroundSuffix = suffix;
            return this;
        }

        public Builder m_257737_(Supplier<ItemStack> icon) {
            iconGenerator = icon;
            return this;
        }

        public Builder m_257501_(DisplayItemsGenerator generator) {
            displayItemsGenerator = generator;
            return this;
        }

        public Builder m_257826_() {
            alignedRight = true;
            return this;
        }

        public Builder m_257809_() {
            showTitle = false;
            return this;
        }

        public Builder m_257794_() {
            canScroll = false;
            return this;
        }

        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(this);
        }
    }
}
