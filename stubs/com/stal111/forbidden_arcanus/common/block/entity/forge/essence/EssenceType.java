// Stand-in for Forbidden Arcanus's EssenceType.
package com.stal111.forbidden_arcanus.common.block.entity.forge.essence;

public enum EssenceType {
    BLOOD
}
