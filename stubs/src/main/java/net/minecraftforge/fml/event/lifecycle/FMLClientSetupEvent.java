// Stand-in for Forge's FMLClientSetupEvent (mod bus lifecycle event).
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
