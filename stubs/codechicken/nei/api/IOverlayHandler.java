package codechicken.nei.api;

import codechicken.nei.recipe.GuiOverlayButton;
import codechicken.nei.recipe.IRecipeHandler;

import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;

/** Replacement for NEI's IOverlayHandler: moves a recipe into a screen and marks what is there. */
public interface IOverlayHandler {
    void overlayRecipe(GuiContainer gui, IRecipeHandler recipe, int recipeIndex, boolean maxTransfer);

    List<GuiOverlayButton.ItemOverlayState> presenceOverlay(GuiContainer gui, IRecipeHandler recipe, int recipeIndex);
}
