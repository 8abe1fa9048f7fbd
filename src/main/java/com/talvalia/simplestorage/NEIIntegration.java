/*
 * Optional NEI support: when NEI is loaded, the connector screen is registered for crafting recipe
 * overlays, and a handler either sends a chosen recipe's ingredients to the server slot by slot or
 * reports which ingredients the network holds. The Loader check and the Optional annotations keep
 * NEI classes out of the picture when NEI is absent, and a failure during registration is printed
 * instead of thrown.
 */
package com.talvalia.simplestorage;

import codechicken.nei.PositionedStack;
import codechicken.nei.api.API;
import codechicken.nei.api.IOverlayHandler;
import codechicken.nei.recipe.GuiOverlayButton;
import codechicken.nei.recipe.IRecipeHandler;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Optional;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.item.ItemStack;

public class NEIIntegration {

    public static void init() {
        // Without NEI loaded, doInit is never called, so its NEI types are never touched.
        if (Loader.isModLoaded("NotEnoughItems")) {
            try {
                doInit();
            } catch (Exception e) {
                System.out.println("[JacksSimpleStorage] NEI integration failed: " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    @Optional.Method(modid = "NotEnoughItems")
    private static void doInit() {
        // Register Network GUI for recipe overlay display in the crafting handler
        API.registerGuiOverlay(GuiInventoryConnector.class, "crafting");
        API.registerGuiOverlayHandler(GuiInventoryConnector.class, new NetworkOverlayHandler(), "crafting");
        System.out.println("[JacksSimpleStorage] NEI integration loaded successfully");
    }

    @Optional.Interface(iface = "codechicken.nei.api.IOverlayHandler", modid = "NotEnoughItems")
    public static class NetworkOverlayHandler implements IOverlayHandler {

        @Optional.Method(modid = "NotEnoughItems")
        @Override
        public void overlayRecipe(GuiContainer gui, IRecipeHandler recipe, int recipeIndex, boolean maxTransfer) {
            // Overlays on any other container do nothing.
            if (!(gui.field_147002_h instanceof ContainerInventoryConnector)) return;

            List<PositionedStack> ingredients = recipe.getIngredientStacks(recipeIndex);
            if (ingredients == null || ingredients.isEmpty()) return;

            for (PositionedStack posStack : ingredients) {
                // Map from recipe coordinates to grid slot index
                int col = (posStack.relx - 25) / 18;
                int row = (posStack.rely - 6) / 18;

                // Positions outside the 3x3 grid are skipped.
                if (col < 0 || col >= 3 || row < 0 || row >= 3) continue;
                int slotIndex = row * 3 + col;

                // Get the first allowed item for this slot
                ItemStack ingredient = posStack.items.length > 0 ? posStack.items[0] : null;
                if (ingredient == null) continue;

                // One packet per ingredient, each naming its grid slot and item.
                PacketHandler.sendCraftingFill(slotIndex, ingredient);
            }
        }

        @Optional.Method(modid = "NotEnoughItems")
        @Override
        public List<GuiOverlayButton.ItemOverlayState> presenceOverlay(GuiContainer gui, IRecipeHandler recipe, int recipeIndex) {
            // An empty list is returned for other containers or when the recipe has no ingredient
            // list.
            List<GuiOverlayButton.ItemOverlayState> result = new ArrayList<GuiOverlayButton.ItemOverlayState>();
            if (!(gui.field_147002_h instanceof ContainerInventoryConnector)) return result;
            ContainerInventoryConnector container = (ContainerInventoryConnector) gui.field_147002_h;

            List<PositionedStack> ingredients = recipe.getIngredientStacks(recipeIndex);
            if (ingredients == null) return result;

            for (PositionedStack posStack : ingredients) {
                boolean found = false;
                if (posStack.items != null) {
                    for (ItemStack variant : posStack.items) {
                        // An ingredient counts as present if any of its variants is found in the
                        // network; one state is added per ingredient, in recipe order.
                        if (container.hasItem(variant)) {
                            found = true;
                            break;
                        }
                    }
                }
                result.add(new GuiOverlayButton.ItemOverlayState(posStack, found));
            }
            return result;
        }
    }
}
