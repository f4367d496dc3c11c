// Stand-in for Epic Fight's animation registry event: each mod puts its animation builder by id.
package yesman.epicfight.api.forgeevent;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.eventbus.api.Event;

public class AnimationRegistryEvent extends Event {
    private final Map<String, Runnable> registryMap = new LinkedHashMap<>();

    public Map<String, Runnable> getRegistryMap() {
        return registryMap;
    }
}
