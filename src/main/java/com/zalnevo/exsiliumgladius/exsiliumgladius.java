/*
 * Mod entry class. Its constructor attaches the item register and ModEffects to the mod event bus,
 * adds listeners for creative-tab building and common setup, registers the COMMON config and logs
 * the network channel name. Common setup in turn registers SmokeEffectHandler on the Forge event
 * bus. The single item is an Epic Fight WeaponItem that is placed in that mod's ITEMS creative
 * tab.
 */
package com.zalnevo.exsiliumgladius;

import com.zalnevo.exsiliumgladius.effect.ModEffects;
import com.zalnevo.exsiliumgladius.effect.SmokeEffect;
import com.zalnevo.exsiliumgladius.effect.event.SmokeEffectHandler;
import com.mojang.logging.LogUtils;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

import yesman.epicfight.world.item.EpicFightCreativeTabs;
import yesman.epicfight.world.item.WeaponItem;

@Mod("exsiliumgladius")
public class exsiliumgladius {

    public static final String MOD_ID = "exsiliumgladius";
    private static final Logger LOGGER = LogUtils.getLogger();

    // 物品注册
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);
    // 效果注册
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, MOD_ID);


@SubscribeEvent
public static void registerEvent(FMLCommonSetupEvent event) {
    // Passing the class object rather than an instance means only static @SubscribeEvent methods
    // of SmokeEffectHandler are picked up.
    MinecraftForge.EVENT_BUS.register(SmokeEffectHandler.class);
}

    /**
     * 网络通信处理器（用于客户端-服务端数据同步）
     */
    public class NetworkHandler {
        /**
         * Both predicates are PROTOCOL_VERSION::equals, so a peer reporting any string other than
         * "1" is refused on either side.
         */
        private static final String PROTOCOL_VERSION = "1"; // 协议版本

        // 创建通信通道
        public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
                new ResourceLocation(MOD_ID, "main"), // 通道唯一标识
                () -> PROTOCOL_VERSION,               // 协议版本提供器
                PROTOCOL_VERSION::equals,             // 客户端协议版本验证
                PROTOCOL_VERSION::equals              // 服务端协议版本验证
        );
    }

    // 注册烟雾效果
    public static final RegistryObject<MobEffect> SMOKE_EFFECT = EFFECTS.register(
            "smoke_effect",
            SmokeEffect::new // 使用自定义效果类
    );

    /**
     * The item is built from tier NETHERITE with 12 and -3; the anonymous subclass's override only
     * defers to super, so it behaves like a plain WeaponItem.
     */
    public static final RegistryObject<Item> EXSILUMGLADIUS = ITEMS.register("exsiliumgladius",
            () -> new WeaponItem(Tiers.NETHERITE, 12, -3, new Item.Properties().m_41503_(-1)) {
                @Override
                public boolean m_8096_(BlockState blockIn) {
                    return super.m_8096_(blockIn);
                }
            });

    public exsiliumgladius() {

        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ITEMS.register(modEventBus);
        ModEffects.register(modEventBus);
        modEventBus.addListener(this::addCreative);
        modEventBus.addListener(exsiliumgladius::registerEvent);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        // Reading NetworkHandler.INSTANCE here triggers that class's static initialization, which
        // is what creates the channel during construction.
        LOGGER.info("Network channel {} opened", NetworkHandler.INSTANCE.getName());
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Compares tab identity, so the item is added only while EpicFightCreativeTabs.ITEMS is
        // being built.
        if (event.getTab() == EpicFightCreativeTabs.ITEMS.get())
            event.accept(EXSILUMGLADIUS);
    }
}
