// Stand-in for Minecraft's key binding: the key it is bound to.
package net.minecraft.client;

public class KeyMapping {
    private final Key key;

    public KeyMapping(String keyName) {
        this.key = new Key(keyName);
    }

    public Key getKey() {
        return key;
    }

    /** A key, shown by its name. */
    public record Key(String name) {
        @Override
        public String toString() {
            return name;
        }
    }
}
