/*
 * Holds an item's display options, copied field by field from a builder whose starting values can
 * come from ScreenContext defaults. The constructor always sets selected to false, whatever the
 * builder holds. Tags are assigned by reference, so the options and their builder share one list.
 */
package app.settings2;

import java.util.ArrayList;

import app.media.ScreenContext;

public final class ItemOptions {

    public String label;
    public boolean enabled;
    public int priority;
    public boolean visible;
    public boolean pinned;
    public final ArrayList tags;
    public boolean selected;

    public ItemOptions(ItemOptionsBuilder builder) {
        this.label = builder.label;
        this.enabled = builder.enabled;
        this.priority = builder.priority;
        this.visible = builder.visible;
        this.pinned = builder.pinned;
        // Same list object as the builder's, so later changes made through either are seen by
        // both.
        this.tags = builder.tags;
        this.selected = false;
    }

    public static final class ItemOptionsBuilder {
        public boolean enabled;
        public final java.lang.String label;
        public int priority;
        public final ArrayList tags;
        public boolean visible;
        public boolean pinned;

        public ItemOptionsBuilder() {
            this.enabled = true;
            this.priority = 1;
            this.visible = true;
            this.pinned = false;
            this.tags = new ArrayList<>();
            this.label = "";
            // When ScreenContext.defaults is non-null, the enabled, priority, visible and pinned
            // values are taken from ScreenContext.getDefaults(). Otherwise they stay true, 1, true
            // and false. Label and tags are never taken from the defaults.
            if ((ScreenContext.defaults == null ? 0 : 1) != 0) {
                ItemOptions options = ScreenContext.getDefaults();
                this.enabled = options.enabled;
                this.priority = options.priority;
                this.visible = options.visible;
                this.pinned = options.pinned;
            }
        }
    }

}
