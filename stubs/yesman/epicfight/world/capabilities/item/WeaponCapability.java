// Stand-in for Epic Fight's weapon capability: where a weapon's capability builder starts.
package yesman.epicfight.world.capabilities.item;

public class WeaponCapability {
    public static CapabilityItem.Builder builder() {
        return new CapabilityItem.Builder();
    }
}
