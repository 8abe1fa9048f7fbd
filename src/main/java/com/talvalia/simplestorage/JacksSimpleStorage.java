/*
 * Entry point that registers the connector block, its tile entity and the remote item, then wires
 * packets, the GUI handler, crafting recipes and optional NEI support across the three loading
 * phases. The block and item are created in preInit because the recipes built in init refer to
 * them, and NEI support waits until postInit.
 */
package com.talvalia.simplestorage;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

@Mod(modid = JacksSimpleStorage.MODID, name = JacksSimpleStorage.MODNAME, version = Tags.VERSION)
public class JacksSimpleStorage {
    public static final String MODID = "jackssimplestorage";
    public static final String MODNAME = "Jacks Simple Storage";

    /**
     * This instance is passed to openGui by ItemRemoteStorage so its GUI ids resolve through the
     * handler registered in init.
     */
    @Mod.Instance(MODID)
    public static JacksSimpleStorage instance;

    @SidedProxy(clientSide = "com.talvalia.simplestorage.ClientProxy",
                serverSide = "com.talvalia.simplestorage.CommonProxy")
    public static CommonProxy proxy;

    public static Block blockInventoryConnector;
    public static ItemRemoteStorage itemRemoteStorage;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        blockInventoryConnector = new BlockInventoryConnector();
        GameRegistry.registerBlock(blockInventoryConnector, "inventoryConnector");
        // Saved connector tile entities are matched by this registered name, so changing it would
        // detach existing ones in saved worlds.
        GameRegistry.registerTileEntity(TileEntityInventoryConnector.class,
                MODID + ":inventoryConnector");

        itemRemoteStorage = new ItemRemoteStorage();
        GameRegistry.registerItem(itemRemoteStorage, "remoteStorage");

        // Packet handling is set up during preInit, before any screen can send clicks or GUI
        // requests.
        PacketHandler.init();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // Registered against the mod instance, so every openGui call made with instance goes to
        // GuiHandler.
        NetworkRegistry.INSTANCE.registerGuiHandler(instance, new GuiHandler());

        // Connector recipe
        GameRegistry.addRecipe(new ItemStack(blockInventoryConnector),
                "PCP", "XDX", "PEP",
                'P', Blocks.field_150344_f,
                'C', Items.field_151132_bS,
                'X', Blocks.field_150486_ae,
                'D', Items.field_151045_i,
                'E', Items.field_151079_bi);

        // Remote storage recipe
        GameRegistry.addRecipe(new ItemStack(itemRemoteStorage),
                "DDD", "DCD", "DDD",
                'D', Items.field_151045_i,
                'C', blockInventoryConnector);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        // Left to postInit so NEI, if installed, is loaded before the check.
        NEIIntegration.init();
    }
}
