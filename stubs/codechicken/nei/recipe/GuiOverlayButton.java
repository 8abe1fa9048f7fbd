package codechicken.nei.recipe;

import codechicken.nei.PositionedStack;

/** Replacement for NEI's overlay button: only its per-ingredient presence mark. */
public class GuiOverlayButton {
    public static class ItemOverlayState {
        public final PositionedStack slot;
        public final boolean isPresent;

        public ItemOverlayState(PositionedStack slot, boolean isPresent) {
            this.slot = slot;
            this.isPresent = isPresent;
        }
    }
}
