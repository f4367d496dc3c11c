// Stand-in for Epic Fight's sounds, registered as "epicfight:name".
package yesman.epicfight.gameasset;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EpicFightSounds {
    public static final RegistryObject<SoundEvent> BLADE_HIT = register("entity.hit.blade");
    public static final RegistryObject<SoundEvent> ROLL = register("sfx.roll");
    public static final RegistryObject<SoundEvent> WHOOSH = register("entity.weapon.whoosh");
    public static final RegistryObject<SoundEvent> WHOOSH_BIG = register("entity.weapon.whoosh_hard");
    public static final RegistryObject<SoundEvent> WHOOSH_SHARP = register("entity.weapon.whoosh_sharp");

    private static RegistryObject<SoundEvent> register(String name) {
        ResourceLocation id = new ResourceLocation("epicfight", name);
        // Registers at class load, unlike Epic Fight, which uses a deferred register filled during
        // registry events.
        ForgeRegistries.SOUND_EVENTS.register(id, new SoundEvent(id));
        return RegistryObject.create(id, ForgeRegistries.SOUND_EVENTS);
    }
}
