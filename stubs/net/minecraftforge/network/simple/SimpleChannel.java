// Stand-in for Forge's SimpleChannel: its version and the checks each side makes of a peer's.
package net.minecraftforge.network.simple;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class SimpleChannel {
    private final ResourceLocation name;
    private final Supplier<String> version;
    private final Predicate<String> clientAcceptedVersions;
    private final Predicate<String> serverAcceptedVersions;

    public SimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAcceptedVersions,
                         Predicate<String> serverAcceptedVersions) {
        this.name = name;
        this.version = version;
        this.clientAcceptedVersions = clientAcceptedVersions;
        this.serverAcceptedVersions = serverAcceptedVersions;
    }

    public ResourceLocation getName() {
        return name;
    }

    /** The handshake: whether this side accepts a peer announcing the given version. */
    public boolean accepts(boolean clientSide, String remoteVersion) {
        return (clientSide ? clientAcceptedVersions : serverAcceptedVersions).test(remoteVersion);
    }
}
