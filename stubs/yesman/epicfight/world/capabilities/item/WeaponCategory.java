// Stand-in for Epic Fight's extendable weapon category.
package yesman.epicfight.world.capabilities.item;

import yesman.epicfight.api.utils.ExtendableEnumManager;

public interface WeaponCategory {
    ExtendableEnumManager<WeaponCategory> ENUM_MANAGER = new ExtendableEnumManager<>();

    int universalOrdinal();
}
