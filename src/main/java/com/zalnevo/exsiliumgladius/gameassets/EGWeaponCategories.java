/*
 * Defines the single weapon category EXSILUMGLADIUS, whose universal ordinal is the id
 * ENUM_MANAGER assigns when the constant is created.
 */
package com.zalnevo.exsiliumgladius.gameassets;

import yesman.epicfight.world.capabilities.item.WeaponCategory;

public enum EGWeaponCategories implements WeaponCategory {
    EXSILUMGLADIUS;

    final int id = ENUM_MANAGER.assign(this);

    @Override
    public int universalOrdinal() {
        return this.id;
    }
}
