package com.talvalia.simplestorage;

import cpw.mods.fml.common.Loader;

import host.Game;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.Before;
import org.junit.BeforeClass;
import org.lwjgl.input.Keyboard;

/**
 * Forge loads the mod once per test class (each class runs in a fresh JVM); each test gets a new
 * game with a connector at 0,64,0 between two chests: 20 diamonds and 16 ender pearls east, 12
 * diamonds west.
 */
public abstract class GameTestBase {
    protected static final Item DIAMOND = Items.field_151045_i, PEARL = Items.field_151079_bi;
    protected Game game;
    protected IInventory east, west;

    @BeforeClass
    public static void loadMod() throws Exception {
        // This loads only while no instance exists, so a subclass that calls it after its own
        // setup does not load the mod twice in one JVM.
        if (JacksSimpleStorage.instance == null) Loader.loadMod(JacksSimpleStorage.class);
    }

    @Before
    public void startGame() {
        game = new Game();
        // The connector is at the origin, the east chest at +x and the west chest at -x.
        game.place(0, 64, 0, JacksSimpleStorage.blockInventoryConnector);
        game.place(1, 64, 0, Blocks.field_150486_ae);
        game.place(-1, 64, 0, Blocks.field_150486_ae);
        east = (IInventory) game.world.func_147438_o(1, 64, 0);
        west = (IInventory) game.world.func_147438_o(-1, 64, 0);
        // Together the chests hold 32 diamonds and 16 pearls, the totals the tests assert against.
        east.func_70299_a(0, stack(DIAMOND, 20));
        east.func_70299_a(1, stack(PEARL, 16));
        west.func_70299_a(0, stack(DIAMOND, 12));
    }

    protected static ItemStack stack(Item item, int size) {
        return new ItemStack(item, size, 0);
    }

    protected TileEntityInventoryConnector connector() {
        return (TileEntityInventoryConnector) game.world.func_147438_o(0, 64, 0);
    }

    /** The player right-clicks the connector, sneaking or not. */
    protected boolean rightClickConnector(boolean sneaking) {
        game.player.func_70095_a(sneaking);
        // Side 1 with a hit at 0.5, 1, 0.5 is the centre of the top face.
        return JacksSimpleStorage.blockInventoryConnector.func_149727_a(game.world, 0, 64, 0, game.player, 1, 0.5F, 1F, 0.5F);
    }

    protected GuiInventoryConnector screen() {
        return (GuiInventoryConnector) game.mc.field_71462_r;
    }

    /** The player clicks the open screen at dx, dy from its corner, holding shift or not. */
    protected void click(int dx, int dy, int button, boolean shift) {
        // The screen reads shift from the Keyboard state. It is released afterwards so that later
        // clicks are plain.
        Keyboard.setKeyDown(Keyboard.KEY_LSHIFT, shift);
        screen().click(screen().field_147003_i + dx, screen().field_147009_r + dy, button);
        Keyboard.setKeyDown(Keyboard.KEY_LSHIFT, false);
    }

    /** The player clicks network cell i of the screen. */
    protected void clickCell(int i, int button, boolean shift) {
        // Cells are 18 px apart, nine to a row, starting at 9, 20. For example, cell 10 is at 27,
        // 38.
        click(9 + i % 9 * 18, 20 + i / 9 * 18, button, shift);
    }

    protected ItemStack cursor() {
        // This is the server player's cursor; GridClickTest checks the client's cursor separately.
        return game.player.field_71071_by.func_70445_o();
    }

    protected ContainerInventoryConnector clientContainer() {
        return (ContainerInventoryConnector) game.clientPlayer.field_71070_bA;
    }

    protected ContainerInventoryConnector serverContainer() {
        // game.player is the server side and game.clientPlayer the client side.
        return (ContainerInventoryConnector) game.player.field_71070_bA;
    }

    /** What the client screen lists, as "name xCount" in order. */
    protected String listed() {
        StringBuilder sb = new StringBuilder();
        for (ContainerInventoryConnector.AggregatedItem item : clientContainer().getFilteredItems()) {
            // The first entry gets no separator.
            sb.append(sb.length() == 0 ? "" : ", ").append(item.displayStack.func_82833_r()).append(" x").append(item.totalCount);
        }
        return sb.toString();
    }

    /** Counts an item across the network's inventories (server side). */
    protected int inNetwork(Item item) {
        int n = 0;
        // Only the item is compared, so diamonds of any damage or tag count together.
        for (ItemStack s : connector().getAllItems()) if (s.func_77973_b() == item) n += s.field_77994_a;
        return n;
    }
}
