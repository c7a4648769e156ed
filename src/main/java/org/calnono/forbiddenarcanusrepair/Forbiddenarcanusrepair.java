/*
 * Forge mod entry class registered under MODID. Its constructor only writes a load message to the
 * logger, and the behaviour changes come from the mixins.
 */
package org.calnono.forbiddenarcanusrepair;

import com.mojang.logging.LogUtils;

import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

@Mod(Forbiddenarcanusrepair.MODID)
public class Forbiddenarcanusrepair {
    public static final String MODID = "forbiddenarcanusrepair";


    private static final Logger LOGGER = LogUtils.getLogger();


    public Forbiddenarcanusrepair() {
        LOGGER.info("Forbiddenarcanusrepair:禁忌与奥秘修复加载完成");
    }

}
