/*
 * Draws and drives the client screen for an inventory connector: a search bar, a sort button, a
 * small/tall toggle, a scrollable grid of aggregated network items, and the player inventory
 * below. The container supplies everything the grid shows (row count, vertical offset, the item at
 * each visible index, the sort label) and receives scroll, search text and sort changes. Grid
 * clicks skip slot handling and go to the server through PacketHandler, carrying the clicked
 * display stack. Background drawing, item drawing, tooltips and click handling each repeat the
 * same cell geometry, so GRID_X, GRID_Y and SLOT_SIZE must stay consistent across them.
 */
package com.talvalia.simplestorage;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

@SideOnly(Side.CLIENT)
public class GuiInventoryConnector extends GuiContainer {
    /**
     * The texture is drawn in three parts by func_146976_a: the top 73 pixels, a repeated grid-row
     * strip starting at GRID_Y, and everything from y 73 down.
     */
    private static final ResourceLocation TEXTURE =
            new ResourceLocation(JacksSimpleStorage.MODID, "textures/gui/inventoryConnector.png");

    /**
     * Typed view of the container built in the constructor; every grid query and search, sort or
     * scroll change goes through it.
     */
    private final ContainerInventoryConnector container;
    /**
     * Only its coordinates are used, to ask the server to reopen the screen at this block.
     */
    private final TileEntityInventoryConnector tile;
    private final InventoryPlayer playerInv;

    // Layout constants
    private static final int GUI_WIDTH = 176;
    // Grid parameters for the storage grid
    private static final int GRID_X = 8, GRID_Y = 19;
    /**
     * Pitch of one grid cell; an item covers the top-left 16x16 of its 18-pixel cell, so hover
     * tests use 16 while click tests divide by 18.
     */
    private static final int SLOT_SIZE = 18;
    /**
     * Height of the fixed top texture section; tall mode inserts extra row strips at this y and
     * pushes the rest of the texture down.
     */
    private static final int TEXTURE_SPLIT_Y = 73;

    // Search bar
    private GuiTextField searchField;

    // Tall/small mode toggle: false = small, true = tall
    private static boolean tallMode = false;

    /**
     * The static tallMode is read once here, so the container's rows and offset stay fixed for
     * this screen; height is 250 plus that offset, e.g. an offset of 54 gives 304.
     */
    public GuiInventoryConnector(InventoryPlayer playerInv, TileEntityInventoryConnector tile) {
        super(new ContainerInventoryConnector(playerInv, tile, tallMode));
        // The container passed to super is read back and cast so the connector-specific getters
        // can be used.
        this.container = (ContainerInventoryConnector) this.field_147002_h;
        this.tile = tile;
        this.playerInv = playerInv;
        this.field_146999_f = GUI_WIDTH;
        // GUI height depends on mode
        this.field_147000_g = 250 + container.getVerticalOffset();
    }

    @Override
    public void func_73866_w_() {
        // super runs first so the offsets used to place the search field are set for the current
        // screen size.
        super.func_73866_w_();
        // Repeat events let a held key keep typing in the search field; func_146281_b turns them
        // off again.
        Keyboard.enableRepeatEvents(true);
        // Search bar: positioned in the title bar area, leaving room for toggle button
        searchField = new GuiTextField(this.field_146289_q,
                this.field_147003_i + 8, this.field_147009_r + 5, 120, 10);
        searchField.func_146203_f(50);
        searchField.func_146185_a(false);
        searchField.func_146193_g(0xFFFFFF);
        searchField.func_146195_b(false);
    }

    @Override
    public void func_146281_b() {
        super.func_146281_b();
        // Undoes the repeat-event setting from func_73866_w_ so it does not carry over to other
        // screens.
        Keyboard.enableRepeatEvents(false);
    }

    /**
     * Asked of the container on every call, so the count matches the small or tall layout the
     * container was built with.
     */
    private int networkRows() {
        return container.getNetworkRows();
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Tooltips are drawn after super so they sit above the rest of the finished screen.
        super.func_73863_a(mouseX, mouseY, partialTicks);

        // Custom tooltip for network items using display snapshot
        int gridScreenX = this.field_147003_i + GRID_X;
        // Screen coordinates of the grid, built the same way as in the click test of func_73864_a.
        int gridScreenY = this.field_147009_r + GRID_Y;
        for (int row = 0; row < networkRows(); row++) {
            for (int col = 0; col < ContainerInventoryConnector.NETWORK_COLS; col++) {
                int sx = gridScreenX + col * SLOT_SIZE;
                int sy = gridScreenY + row * SLOT_SIZE;
                // The hover box is 16x16 at the cell corner, so the 2-pixel gaps between cells
                // show no tooltip.
                if (mouseX >= sx && mouseX < sx + 16 && mouseY >= sy && mouseY < sy + 16) {
                    // Row-major index into the visible items: with 9 columns, row 2 column 3 gives
                    // 21.
                    int idx = row * ContainerInventoryConnector.NETWORK_COLS + col;
                    ContainerInventoryConnector.AggregatedItem agg = container.getNetworkItem(idx);
                    if (agg != null) {
                        // Set the aggregated count on a copy and let the normal tooltip handle it
                        ItemStack tooltipStack = agg.displayStack.func_77946_l();
                        // The total can be far above a normal stack size; setting it only on the
                        // copy leaves the stack used for grid drawing untouched.
                        tooltipStack.field_77994_a = agg.totalCount;
                        // This uses GuiContainer's renderToolTip which will show the tooltip near the mouse
                        func_146285_a(tooltipStack, mouseX, mouseY);
                    }
                }
            }
        }

        // Tooltips for buttons
        // Sort button
        int sortX = this.field_147003_i + 137;
        int sortY = this.field_147009_r + 3;
        // Sort button: a 12x12 box at (137, 3) from the GUI corner, the same rectangle drawn in
        // func_146976_a and tested in func_73864_a.
        if (mouseX >= sortX && mouseX < sortX + 12 && mouseY >= sortY && mouseY < sortY + 12) {
            func_146279_a("Sort: " + container.getSortModeLabel(), mouseX, mouseY);
        }

        // Toggle button
        int toggleX = this.field_147003_i + 152;
        int toggleY = this.field_147009_r + 3;
        // Toggle button: an 18x12 box at (152, 3), matching its drawing and click test.
        if (mouseX >= toggleX && mouseX < toggleX + 18 && mouseY >= toggleY && mouseY < toggleY + 12) {
            // The label names the mode a click would switch to, not the current one.
            String label = tallMode ? "Switch to Small" : "Switch to Tall";
            func_146279_a(label, mouseX, mouseY);
        }
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        // Resets the colour tint to white so the texture draws with its own colours.
        GL11.glColor4f(1f, 1f, 1f, 1f);
        this.field_146297_k.func_110434_K().func_110577_a(TEXTURE);
        // vOff is 0 in small mode; any positive value is filled with extra row strips below the
        // top section.
        int vOff = container.getVerticalOffset();

        // Draw top section (title bar + search bar, 73px) — never changes
        this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, TEXTURE_SPLIT_Y);

        // Draw a grid row strip repeated to fill extra height (tall mode only)
        if (vOff > 0) {
            for (int dy = 0; dy < vOff; dy += SLOT_SIZE) {
                // Each pass copies one 18-pixel strip from the texture's first grid row; the last
                // is clipped, e.g. vOff 40 draws strips of 18, 18 and 4 pixels.
                int h = Math.min(SLOT_SIZE, vOff - dy);
                this.func_73729_b(this.field_147003_i, this.field_147009_r + TEXTURE_SPLIT_Y + dy,
                        0, GRID_Y, this.field_146999_f, h);
            }
        }

        // Draw bottom section (gap + player inventory + hotbar)
        int bottomH = 116 + 61;
        // The bottom section starts below the inserted strips; its 177 pixels plus the 73 on top
        // make the 250 base height set in the constructor.
        this.func_73729_b(this.field_147003_i, this.field_147009_r + TEXTURE_SPLIT_Y + vOff,
                0, TEXTURE_SPLIT_Y, this.field_146999_f, bottomH);

        // Draw search field background
        int fx = this.field_147003_i + 6;
        int fy = this.field_147009_r + 3;
        // A one-pixel grey border and a near-black fill, 127x12, starting 2 pixels left of and
        // above the text field at (8, 5).
        this.func_73734_a(fx, fy, fx + 127, fy + 12, 0xFF2B2B2B);
        this.func_73734_a(fx + 1, fy + 1, fx + 126, fy + 11, 0xFF0A0A0A);
        // Drawn after its background so the text sits on top of it.
        searchField.func_146194_f();

        // Draw sort mode button [S]
        int sortX = this.field_147003_i + 137;
        int sortY = this.field_147009_r + 3;
        this.func_73734_a(sortX, sortY, sortX + 12, sortY + 12, 0xFF555555);
        this.func_73734_a(sortX + 1, sortY + 1, sortX + 11, sortY + 11, 0xFF3A3A3A);
        this.field_146289_q.func_78276_b("S", sortX + 3, sortY + 2, 0xFFFFFF);

        // Draw toggle button [+] / [-]
        int toggleX = this.field_147003_i + 152;
        int toggleY = this.field_147009_r + 3;
        this.func_73734_a(toggleX, toggleY, toggleX + 18, toggleY + 12, 0xFF555555);
        this.func_73734_a(toggleX + 1, toggleY + 1, toggleX + 17, toggleY + 11, 0xFF3A3A3A);
        // Shows "+" in small mode and "-" in tall mode.
        String toggleLabel = tallMode ? "-" : "+";
        this.field_146289_q.func_78276_b(toggleLabel, toggleX + 6, toggleY + 2, 0xFFFFFF);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        // Coordinates in this method are relative to the GUI corner, while the hover test below
        // compares against screen-space mouse positions.
        int totalRows = networkRows();

        // Draw network items (aggregated)
        for (int row = 0; row < totalRows; row++) {
            for (int col = 0; col < ContainerInventoryConnector.NETWORK_COLS; col++) {
                int idx = row * ContainerInventoryConnector.NETWORK_COLS + col;
                ContainerInventoryConnector.AggregatedItem agg = container.getNetworkItem(idx);
                // Empty cells draw no item but still get the hover highlight below.
                if (agg != null) {
                    int x = GRID_X + col * SLOT_SIZE;
                    int y = GRID_Y + row * SLOT_SIZE;

                    // GL_RESCALE_NORMAL is enabled together with item lighting for each item and
                    // turned off after it.
                    GL11.glEnable(GL12.GL_RESCALE_NORMAL);
                    RenderHelper.func_74520_c();

                    // Use displayStack for rendering
                    this.field_146296_j.func_82406_b(this.field_146289_q, this.field_146297_k.func_110434_K(),
                            agg.displayStack, x, y);

                    // The formatted total takes the place of the normal stack-size text, so large
                    // counts stay short.
                    String countText = formatCount(agg.totalCount);
                    this.field_146296_j.func_94148_a(this.field_146289_q, this.field_146297_k.func_110434_K(),
                            agg.displayStack, x, y, countText);

                    RenderHelper.func_74518_a();
                    GL11.glDisable(GL12.GL_RESCALE_NORMAL);
                }

                // Hover highlight
                int sx = this.field_147003_i + GRID_X + col * SLOT_SIZE;
                int sy = this.field_147009_r + GRID_Y + row * SLOT_SIZE;
                // Hit test in screen space; the highlight itself is drawn at the matching relative
                // position hx, hy.
                if (mouseX >= sx && mouseX < sx + 16 && mouseY >= sy && mouseY < sy + 16) {
                    int hx = GRID_X + col * SLOT_SIZE;
                    int hy = GRID_Y + row * SLOT_SIZE;
                    // Lighting and depth testing are off so the translucent overlay covers the
                    // item; alpha writes are masked meanwhile, and all three are restored
                    // afterwards.
                    GL11.glDisable(GL11.GL_LIGHTING);
                    GL11.glDisable(GL11.GL_DEPTH_TEST);
                    GL11.glColorMask(true, true, true, false);
                    this.func_73733_a(hx, hy, hx + 16, hy + 16, 0x80FFFFFF, 0x80FFFFFF);
                    GL11.glColorMask(true, true, true, true);
                    GL11.glEnable(GL11.GL_LIGHTING);
                    GL11.glEnable(GL11.GL_DEPTH_TEST);
                }
            }
        }
    }

    /**
     * Empty for zero or negative counts, plain digits below 1000, otherwise one decimal with a K
     * or M suffix: 999 gives "999", 1234 gives "1.2K", 2500000 gives "2.5M".
     */
    private String formatCount(int count) {
        if (count <= 0) return "";
        if (count < 1000) return String.valueOf(count);
        if (count < 1000000) return String.format("%.1fK", count / 1000.0);
        return String.format("%.1fM", count / 1000000.0);
    }

    @Override
    public void func_146274_d() {
        // Normal mouse handling runs first; the wheel is read afterwards from the same event.
        super.func_146274_d();
        int scroll = Mouse.getEventDWheel();
        // Only the sign of the wheel delta counts: each event moves one row, up for positive and
        // down for negative, with no bounds check here.
        if (scroll != 0) {
            if (scroll > 0) {
                container.setScrollRow(container.getScrollRow() - 1);
            } else {
                container.setScrollRow(container.getScrollRow() + 1);
            }
        }
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        // Search bar click
        searchField.func_146192_a(mouseX, mouseY, mouseButton);

        int sx, sy;

        // Sort button
        sx = this.field_147003_i + 137;
        sy = this.field_147009_r + 3;
        if (mouseX >= sx && mouseX < sx + 12 && mouseY >= sy && mouseY < sy + 12) {
            // Returning here keeps the click from reaching the grid or the slot handling.
            container.cycleSortMode();
            return;
        }

        // Toggle button
        sx = this.field_147003_i + 152;
        sy = this.field_147009_r + 3;
        if (mouseX >= sx && mouseX < sx + 18 && mouseY >= sy && mouseY < sy + 12) {
            // The mode is read only when the container is built, so the screen is closed and
            // the server reopens it with GUI id 1 for tall, 0 for small.
            tallMode = !tallMode;
            // Close the GUI and reopen with the new mode
            this.field_146297_k.field_71439_g.func_71053_j(); // closeScreen
            // The block position is sent so the server reopens the screen for this same connector
            // in the new mode.
            PacketHandler.sendOpenGui(tallMode ? 1 : 0,
                    tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);
            return;
        }

        // Grid click
        int gridScreenX = this.field_147003_i + GRID_X;
        int gridScreenY = this.field_147009_r + GRID_Y;
        int gridWidth = ContainerInventoryConnector.NETWORK_COLS * SLOT_SIZE;
        int gridHeight = networkRows() * SLOT_SIZE;

        // The grid hit box spans whole 18-pixel cells, unlike the 16-pixel hover box, so a click
        // in a gap counts for the cell to its left or above: 17 pixels right of the grid start is
        // still column 0.
        if (mouseX >= gridScreenX && mouseX < gridScreenX + gridWidth
                && mouseY >= gridScreenY && mouseY < gridScreenY + gridHeight) {

            int col = (mouseX - gridScreenX) / SLOT_SIZE;
            int row = (mouseY - gridScreenY) / SLOT_SIZE;
            // Same row-major index as the drawing and tooltip loops.
            int visibleIndex = row * ContainerInventoryConnector.NETWORK_COLS + col;

            ContainerInventoryConnector.AggregatedItem agg = container.getNetworkItem(visibleIndex);

            if (agg != null) {
                // Shift takes precedence over the pressed button: every shift-click is sent as
                // button 2.
                boolean shiftHeld = Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)
                        || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
                if (shiftHeld) {
                    PacketHandler.sendNetworkClick(agg.displayStack, 2); // shift-click
                } else {
                    PacketHandler.sendNetworkClick(agg.displayStack, mouseButton);
                }
            } else {
                // Clicks on empty cells are still sent, with a null stack and the plain button.
                PacketHandler.sendNetworkClick(null, mouseButton);
            }
            // Grid clicks never reach super, so no slot handling runs for them.
            return;
        }

        // Clicks outside the buttons and the grid, such as on player inventory slots, get the
        // normal container handling.
        super.func_73864_a(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) {
        // While the search field has focus, Escape only unfocuses it and then still falls through
        // to super; every other key edits the field, pushes the new text to the container, and
        // stops there.
        if (searchField.func_146206_l()) {
            if (keyCode == Keyboard.KEY_ESCAPE) {
                searchField.func_146195_b(false);
            } else {
                searchField.func_146201_a(typedChar, keyCode);
                container.setSearchText(searchField.func_146179_b());
            }
            if (keyCode != Keyboard.KEY_ESCAPE) return;
        }
        super.func_73869_a(typedChar, keyCode);
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();
        // The search field is updated on every screen tick along with the container screen.
        searchField.func_146178_a();
    }
}
