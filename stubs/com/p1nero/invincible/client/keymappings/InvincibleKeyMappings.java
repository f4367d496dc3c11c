// Stand-in for Invincible's four combo keys.
package com.p1nero.invincible.client.keymappings;

import net.minecraft.client.KeyMapping;

public class InvincibleKeyMappings {
    public static final KeyMapping KEY1 = new KeyMapping("Z");
    public static final KeyMapping KEY2 = new KeyMapping("X");
    public static final KeyMapping KEY3 = new KeyMapping("C");
    public static final KeyMapping KEY4 = new KeyMapping("V");
}
