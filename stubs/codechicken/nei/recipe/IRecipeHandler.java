package codechicken.nei.recipe;

import codechicken.nei.PositionedStack;

import java.util.List;

/** Replacement for NEI's IRecipeHandler: the ingredients of a recipe it shows. */
public interface IRecipeHandler {
    List<PositionedStack> getIngredientStacks(int recipe);
}
