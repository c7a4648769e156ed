/*
 * Tests the mod's changes to Forbidden Arcanus against the classes under stubs: loading, blood
 * collection into test tubes, tube capacity and tooltip, the amount model property, blood essence
 * input, essence storage, ritual saving and the spectral eye tick. Each test builds its objects on
 * the instance's ServerLevel and Player, calls the mod or library entry point, and then checks
 * stack tags, the player's messages and drops, and the level's particle count. The main inventory
 * is one live list that the tests write into before a call and read after it. The expected numbers
 * show twenty blood per point of damage and a tube maximum of 30000.
 */
package org.calnono.forbiddenarcanusrepair;

import static com.stal111.forbidden_arcanus.common.item.BloodTestTubeItem.getBlood;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.stal111.forbidden_arcanus.client.ClientSetup;
import com.stal111.forbidden_arcanus.common.block.entity.forge.essence.EssenceType;
import com.stal111.forbidden_arcanus.common.block.entity.forge.essence.EssencesStorage;
import com.stal111.forbidden_arcanus.common.block.entity.forge.input.BloodInput;
import com.stal111.forbidden_arcanus.common.block.entity.forge.ritual.RitualManager;
import com.stal111.forbidden_arcanus.common.block.entity.forge.ritual.Ritual;
import com.stal111.forbidden_arcanus.common.effect.SpectralEyeEffect;
import com.stal111.forbidden_arcanus.common.item.BloodTestTubeItem;
import com.stal111.forbidden_arcanus.core.init.ModItems;
import com.stal111.forbidden_arcanus.core.init.ModMobEffects;
import com.stal111.forbidden_arcanus.core.registry.FARegistries;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.Loader;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.junit.jupiter.api.Test;

class ForbiddenarcanusrepairTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts with its own empty
     * level, player and inventory.
     */
    private final ServerLevel level = new ServerLevel();
    private final Player player = new Player(level);
    /**
     * The player's 36 main inventory slots as a live list, so writes here are what the code under
     * test sees.
     */
    private final List<ItemStack> main = player.m_150109_().f_35974_;

    /**
     * Builds a one-item blood test tube that already holds the given blood; setBlood writes the
     * stack's tag and returns that same stack.
     */
    private static ItemStack tube(int blood) {
        return BloodTestTubeItem.setBlood(new ItemStack(ModItems.BLOOD_TEST_TUBE.get()), blood);
    }

    private List<Integer> bloodInMainInventory() {
        // Blood of each blood test tube in slot order; empty slots drop out because an empty stack
        // reports a null item.
        return main.stream().filter(s -> s.m_41720_() == ModItems.BLOOD_TEST_TUBE.get()).map(BloodTestTubeItem::getBlood).toList();
    }

    @Test
    void startLoadsTheMod() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true, "UTF-8"));
        // Constructs the mod class and then fires client setup, so anything logged meanwhile lands
        // in the captured buffer.
        Loader.main(new String[] {Forbiddenarcanusrepair.class.getName()});
        // The original stream goes back before the assertion, so later output reaches the console
        // again.
        System.setErr(err);
        assertTrue(log.toString("UTF-8").contains("Forbiddenarcanusrepair:禁忌与奥秘修复加载完成"));
    }

    @Test
    void collectionTopsUpHeldTubesThenFillsEmptyOnes() {
        ItemStack held = tube(29000);
        player.m_150109_().f_35976_.set(0, held);
        main.set(0, new ItemStack(ModItems.TEST_TUBE.get(), 2));
        // Worked numbers: 2000 damage yields 40000 blood. The offhand tube takes 1000 to reach
        // 30000, and the 39000 left fill the two empty test tubes as 30000 and 9000.
        BloodTestTubeItem.collectBlood(player, 2000);
        assertEquals(30000, getBlood(held));
        assertEquals(List.of(9000, 30000), bloodInMainInventory());
        // Nothing is wasted, so no chat message is expected.
        assertEquals(List.of(), player.messages);
        assertEquals(30, level.particlesSent);
    }

    @Test
    void collectionIgnoresNegativeDamageReportsWasteAndDropsWhenFull() {
        main.set(0, tube(29000));
        main.set(1, new ItemStack(ModItems.TEST_TUBE.get(), 2));
        // Negative damage must change nothing, so the tube stays at 29000.
        BloodTestTubeItem.collectBlood(player, -1);
        assertEquals(List.of(29000), bloodInMainInventory());
        // 4000 damage gives 80000 blood: 1000 tops up the tube, each empty test tube takes 30000,
        // and the 19000 left over is reported as waste.
        BloodTestTubeItem.collectBlood(player, 4000);
        assertEquals(List.of(30000, 30000, 30000), bloodInMainInventory());
        assertEquals("试管容量不足,有19000的血液浪费了", player.messages.get(0).toString());

        // Every slot gets one shared non-empty stack, so no slot is free for a newly filled tube.
        Collections.fill(main, new ItemStack(new Item(new Item.Properties())));
        main.set(0, new ItemStack(ModItems.TEST_TUBE.get(), 2));
        // 5 damage is 100 blood. With no free slot the filled tube goes to the player's drops, and
        // the test tube stack shrinks from 2 to 1.
        BloodTestTubeItem.collectBlood(player, 5);
        assertEquals(100, getBlood(player.drops.get(0)));
        assertEquals(1, main.get(0).m_41613_());
    }

    @Test
    void tubeHolds30000AndShowsIt() {
        ItemStack stack = tube(29500);
        // 29500 plus 1000 would be 30500, so the expected 30000 shows that adding stops at the
        // maximum.
        BloodTestTubeItem.addBlood(stack, 1000);
        assertEquals(30000, getBlood(stack));

        List<Component> tooltip = new ArrayList<>();
        // The expected line is the translation key shown as is, with the gray code in front, then
        // the blood over the 30000 maximum.
        ModItems.BLOOD_TEST_TUBE.get().m_7373_(tube(1200), level, tooltip, null);
        assertEquals("[§7forbidden_arcanus.essence.blood: 1200/30000]", tooltip.toString());
    }

    @Test
    void capacityAndAmountPropertyUseTheNewMaximum() {
        Item item = ModItems.BLOOD_TEST_TUBE.get();
        assertEquals(30000, ((IBloodTestTubeItem) item).forbiddenarcanusrepair$getMaxBlood());
        // Client setup must run before the lookup because it registers the amount property;
        // without it getProperty returns null and the call fails.
        new ClientSetup().onClientSetup();
        // 15000 of 30000 blood gives 0.5.
        assertEquals(0.5F, ItemProperties.getProperty(item, new ResourceLocation("amount")).call(tube(15000), level, player, 0));
    }

    @Test
    void bloodInputIsATenthOfTheBloodAtLeastTenAndNoneWhenEmpty() {
        BloodInput input = new BloodInput();
        // Expected values: an empty tube gives 0; 50 blood is 5 as a tenth, raised to the minimum
        // of 10; 30000 blood gives 3000.
        assertEquals(0, input.getInputValue(EssenceType.BLOOD, tube(0), null));
        assertEquals(10, input.getInputValue(EssenceType.BLOOD, tube(50), null));
        assertEquals(3000, input.getInputValue(EssenceType.BLOOD, tube(30000), null));
    }

    @Test
    void essencesNeverGoNegative() {
        EssencesStorage storage = new EssencesStorage();
        storage.put(EssenceType.BLOOD, 3);
        // Storing -5 returns the previous 3 and must leave 0, not a negative amount.
        assertEquals(3, storage.put(EssenceType.BLOOD, -5));
        assertEquals(0, storage.get(EssenceType.BLOOD));
        storage.put(EssenceType.BLOOD, 4);
        // 4 minus 10 is -6, which must also end at 0.
        storage.modify(EssenceType.BLOOD, amount -> amount - 10);
        assertEquals(0, storage.get(EssenceType.BLOOD));
    }

    @Test
    void savedRitualLoadsBackAndInactiveManagerSavesNothing() {
        MinecraftServer server = new MinecraftServer();
        // The ritual is found through the current server's overworld registry, so the server is
        // set before anything loads.
        ServerLifecycleHooks.setCurrentServer(server);
        ResourceLocation id = new ResourceLocation("forbidden_arcanus:test");
        // Registers an empty ritual under the id so that the ActiveRitual string in the tag
        // resolves to it.
        server.m_129783_().m_9598_().m_175515_(FARegistries.RITUAL).register(id, new Ritual());
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("ActiveRitual", id.toString());
        tag.m_128405_("Counter", 7);
        tag.m_128405_("LightningCounter", 2);
        RitualManager saved = new RitualManager();
        saved.load(tag);
        RitualManager loaded = new RitualManager();
        // Round trip: one manager loads the tag, a second loads what the first saves, and the
        // second's save must equal the original tag entry for entry.
        loaded.load(saved.save(new CompoundTag()));
        assertEquals(tag, loaded.save(new CompoundTag()));

        RitualManager inactive = new RitualManager();
        inactive.load(new CompoundTag());
        // With no active ritual, saving must add no keys at all.
        assertTrue(inactive.save(new CompoundTag()).isEmpty());
    }

    @Test
    void spectralEyeTicksOnlyWithSpectralVision() {
        SpectralEyeEffect effect = new SpectralEyeEffect();
        LivingEntity entity = new LivingEntity();
        // Without spectral vision the tick must not run, so the count stays 0.
        effect.m_6742_(entity, 0);
        assertEquals(0, effect.ticks);
        entity.addEffect(new MobEffectInstance(ModMobEffects.SPECTRAL_VISION.get()));
        effect.m_6742_(entity, 0);
        assertEquals(1, effect.ticks);
    }
}
