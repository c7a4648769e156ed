// Stand-in for Forbidden Arcanus's ModItems.
package com.stal111.forbidden_arcanus.core.init;

import java.util.Optional;
import java.util.function.Supplier;

import com.stal111.forbidden_arcanus.common.item.BloodTestTubeItem;

import net.minecraft.world.item.Item;

public class ModItems {
    public static final Supplier<Item> BLOOD_TEST_TUBE = Optional.<Item>of(new BloodTestTubeItem(new Item.Properties()))::get;
    public static final Supplier<Item> TEST_TUBE = Optional.of(new Item(new Item.Properties()))::get;
}
