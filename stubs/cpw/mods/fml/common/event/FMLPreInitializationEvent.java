package cpw.mods.fml.common.event;

/** Stand-in for FML's pre-init event. */
public class FMLPreInitializationEvent {
}
