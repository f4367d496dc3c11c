// The stand-in host: does the part of Forge, Epic Fight and the game that loads a mod and plays it
// (HOST.md "Forge: loading"), then runs a small integrated world: a server with one level, the
// client with its level, and players with their Epic Fight patches.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.common.reflect.ClassPath;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.p1nero.invincible.skill.ComboBasicAttack;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.forgeevent.AnimationRegistryEvent;
import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.api.forgeevent.WeaponCapabilityPresetRegistryEvent;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.item.EpicFightCreativeTabs;

public final class Host {
    public final String modId;
    public final IEventBus modBus = new IEventBus();
    public final MinecraftServer server = new MinecraftServer();
    public final Minecraft client = Minecraft.m_91087_();
    /** The vanilla tab the host builds beside Epic Fight's Items tab. */
    public final CreativeModeTab combatTab = new CreativeModeTab("minecraft:combat");
    public final Map<ResourceLocation, Skill> skills;
    public final Map<ResourceLocation, Function<Item, CapabilityItem.Builder>> presets;
    private final ClassLoader loader;
    private final List<ServerPlayerPatch> players = new ArrayList<>();

    private Host(Class<?> modClass) throws Exception {
        loader = modClass.getClassLoader();
        // 1. mods.toml must declare the @Mod class's id.
        modId = modClass.getAnnotation(Mod.class).value();
        Config modsToml;
        try (Reader reader = resource("META-INF/mods.toml")) {
            if (reader == null) throw new IllegalStateException("No META-INF/mods.toml on the classpath");
            modsToml = new TomlParser().parse(reader);
        }
        List<Config> mods = modsToml.getOrElse("mods", List.of());
        if (mods.stream().noneMatch(mod -> modId.equals(mod.get("modId"))))
            throw new IllegalStateException("META-INF/mods.toml does not declare the mod " + modId);
        // 2. Construct the mod with its bus current.
        FMLJavaModLoadingContext.get().setModEventBus(modBus);
        modClass.getDeclaredConstructor().newInstance();
        // 3. Event bus subscribers of the mod's packages; the host is a client, so client ones too.
        for (ClassPath.ClassInfo info : ClassPath.from(loader).getTopLevelClassesRecursive(modClass.getPackageName())) {
            Class<?> type = info.load();
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber == null || !modId.equals(subscriber.modid()) || !Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) continue;
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }
        // 4. Registry fill by the deferred registers attached to the mod bus.
        for (IForgeRegistry<?> registry : List.of(ForgeRegistries.ITEMS, ForgeRegistries.MOB_EFFECTS))
            modBus.post(new RegisterEvent(registry));
        // 5. Configs. 6. Common setup. 7. Creative tab contents.
        loadConfigs();
        modBus.post(new FMLCommonSetupEvent());
        for (CreativeModeTab tab : List.of(EpicFightCreativeTabs.ITEMS.get(), combatTab))
            modBus.post(new BuildCreativeModeTabContentsEvent(tab));
        // 8. Epic Fight: animations, skills, weapon presets, then each item's capability data file.
        AnimationRegistryEvent animations = new AnimationRegistryEvent();
        modBus.post(animations);
        animations.getRegistryMap().values().forEach(Runnable::run);
        SkillBuildEvent skillBuild = new SkillBuildEvent();
        modBus.post(skillBuild);
        skills = skillBuild.getSkills();
        WeaponCapabilityPresetRegistryEvent presetEvent = new WeaponCapabilityPresetRegistryEvent();
        modBus.post(presetEvent);
        presets = presetEvent.getTypeEntry();
        for (Map.Entry<ResourceLocation, Item> item : ForgeRegistries.ITEMS.getEntries().entrySet()) {
            ResourceLocation id = item.getKey();
            try (Reader reader = resource("data/" + id.getNamespace() + "/capabilities/weapons/" + id.getPath() + ".json")) {
                if (reader == null) continue;
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                ResourceLocation type = ResourceLocation.parse(json.get("type").getAsString());
                if (!presets.containsKey(type)) throw new IllegalStateException(id + " names the unknown weapon preset " + type);
                EpicFightCapabilities.bind(item.getValue(), presets.get(type).apply(item.getValue()).build());
            }
        }
    }

    /** Loads the mod whose @Mod class is given. */
    public static Host load(Class<?> modClass) throws Exception {
        return new Host(modClass);
    }

    /** Loads each config the mod registered from config/<modid>-<type>.toml, as Forge does when the file changes. */
    public void loadConfigs() throws IOException {
        Files.createDirectories(Path.of("config"));
        for (Map.Entry<ModConfig.Type, ForgeConfigSpec> config : ModLoadingContext.get().getConfigs().entrySet()) {
            Path file = Path.of("config", modId + "-" + config.getKey().name().toLowerCase(Locale.ROOT) + ".toml");
            try (FileConfig toml = FileConfig.of(file, TomlFormat.instance())) {
                config.getValue().load(toml);
            }
        }
    }

    private Reader resource(String path) {
        InputStream stream = loader.getResourceAsStream(path);
        return stream == null ? null : new InputStreamReader(stream, StandardCharsets.UTF_8);
    }

    /** A player in the server level, with its Epic Fight patch (and that patch's client twin). */
    public ServerPlayerPatch spawnPlayer() {
        ServerPlayerPatch patch = new ServerPlayerPatch(new ServerPlayer(server.overworld()));
        players.add(patch);
        return patch;
    }

    /** One game tick: the server (its tasks and level), the players' patches, then the client. */
    public void tick() {
        server.tick();
        players.forEach(ServerPlayerPatch::tick);
        client.tick();
    }

    /** A press of combo key 1 to 4: gives the animation played, or null when refused. */
    public StaticAnimation press(ServerPlayerPatch player, int key) {
        Skill innate = player.getSkill(SkillSlots.WEAPON_INNATE).getSkill();
        return innate instanceof ComboBasicAttack combo ? combo.pressKey(player, key) : null;
    }
}
