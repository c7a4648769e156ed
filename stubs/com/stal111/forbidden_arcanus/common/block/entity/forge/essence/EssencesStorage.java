// Stand-in for Forbidden Arcanus's EssencesStorage: amounts stored as given.
package com.stal111.forbidden_arcanus.common.block.entity.forge.essence;

import java.util.EnumMap;
import java.util.function.UnaryOperator;

public class EssencesStorage extends EnumMap<EssenceType, Integer> {
    public EssencesStorage() {
        super(EssenceType.class);
    }

    @Override
    public Integer put(EssenceType type, Integer amount) {
        return super.put(type, amount);
    }

    public void modify(EssenceType type, UnaryOperator<Integer> modifier) {
        super.put(type, modifier.apply(get(type)));
    }
}
