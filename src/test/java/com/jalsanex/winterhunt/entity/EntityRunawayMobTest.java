/*
 * Tests the runaway mob against the mod's config: its starting state, the stunned and throwing
 * flags in its DataWatcher, NBT and spawn-data round trips, the lifetime weakening curve,
 * client-tick particles and the animation its model picks. Private fields are read and set by name
 * through reflection, so renaming a field in EntityRunawayMob breaks these tests. Client mobs use
 * seeded Randoms so particle counts repeat on every run, and the config read in @BeforeAll
 * supplies the expected values.
 */
package com.jalsanex.winterhunt.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalsanex.winterhunt.LoadedMod;
import com.jalsanex.winterhunt.client.render.RunawayMobModel;
import com.jalsanex.winterhunt.config.WHConfig;

import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.DataWatcher;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import software.bernie.geckolib3.core.controller.AnimationController;

class EntityRunawayMobTest {
    /**
     * Field names saved to NBT, in the same order as the values array in the NBT test.
     */
    private static final String[] SAVED = {"ownerUUID", "lifeTime", "maxLifeTime", "caught", "stunned", "stunTimer", "teleportCooldownTimer"};
    private static WHConfig config;

    @BeforeAll
    static void load() {
        config = LoadedMod.load(Side.CLIENT).getConfig();
    }

    /**
     * Reads a private field by name; getDeclaredField does not search superclasses, so the
     * declaring class must be passed, as Entity is for the DataWatcher.
     */
    private static Object get(Object target, Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /**
     * Writes a field declared on EntityRunawayMob itself; a renamed field makes getDeclaredField
     * throw NoSuchFieldException.
     */
    private static void set(EntityRunawayMob mob, String name, Object value) throws Exception {
        Field field = EntityRunawayMob.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(mob, value);
    }

    /**
     * Reads one byte entry of the entity's DataWatcher; ids 16 and 17 hold the stunned and
     * throwing flags as 0 or 1.
     */
    private static byte watched(EntityRunawayMob mob, int id) throws Exception {
        return ((DataWatcher) get(mob, Entity.class, "field_70180_af")).func_75683_a(id);
    }

    @Test
    void newMobTakesItsStateFromTheConfigAndFlagsGoThroughTheDataWatcher() throws Exception {
        EntityRunawayMob mob = new EntityRunawayMob(new World(false));
        // Size, step height, lifetime and both attributes are read straight after construction,
        // from fixed values or the config.
        assertEquals(0.6F, mob.field_70130_N);
        assertEquals(0.8F, mob.field_70131_O);
        assertEquals(config.getMobStepHeight(), mob.field_70138_W);
        assertEquals(config.getMobLifetimeTicks(), get(mob, EntityRunawayMob.class, "maxLifeTime"));
        // Max health is 10 and current health already starts at 10.
        assertEquals(10.0, mob.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e());
        assertEquals(10.0F, mob.func_110143_aJ());
        assertEquals(config.getMobMovementSpeed(), mob.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());

        // Both flags start at 0 and each setter changes only its own id: clearing stunned leaves
        // throwing at 1.
        assertEquals(0, watched(mob, 16));
        assertEquals(0, watched(mob, 17));
        mob.setStunned(true);
        mob.setThrowing(true);
        assertTrue(mob.isStunned());
        assertTrue(mob.isThrowing());
        assertEquals(1, watched(mob, 16));
        assertEquals(1, watched(mob, 17));
        mob.setStunned(false);
        assertEquals(0, watched(mob, 16));
        assertEquals(1, watched(mob, 17));
    }

    @Test
    void nbtWrittenThenReadIntoANewMobGivesBackEveryField() throws Exception {
        World world = new World(false);
        EntityRunawayMob mob = new EntityRunawayMob(world);
        // One value per SAVED name, in the same order: owner UUID, lifeTime 123, maxLifeTime 456,
        // caught, stunned, stunTimer 7, teleportCooldownTimer 9.
        Object[] values = {UUID.randomUUID(), 123, 456, true, true, 7, 9};
        for (int i = 0; i < SAVED.length; i++) {
            set(mob, SAVED[i], values[i]);
        }
        NBTTagCompound tag = new NBTTagCompound();
        mob.func_70014_b(tag);
        // Seven keys, one per saved field, so nothing else is written into the tag.
        assertEquals(7, tag.func_150296_c().size());
        EntityRunawayMob read = new EntityRunawayMob(world);
        read.func_70037_a(tag);
        for (int i = 0; i < SAVED.length; i++) {
            assertEquals(values[i], get(read, EntityRunawayMob.class, SAVED[i]), SAVED[i]);
        }

        NBTTagCompound ownerless = new NBTTagCompound();
        new EntityRunawayMob(world).func_70014_b(ownerless);
        // A mob with no owner writes six keys, leaving the owner out, and reading that tag gives a
        // null owner.
        assertEquals(6, ownerless.func_150296_c().size());
        EntityRunawayMob readOwnerless = new EntityRunawayMob(world);
        readOwnerless.func_70037_a(ownerless);
        assertNull(readOwnerless.getOwnerUUID());
    }

    @Test
    void spawnDataCarriesTheOwnerOrNone() {
        World world = new World(true);
        EntityRunawayMob mob = new EntityRunawayMob(world);
        UUID owner = UUID.randomUUID();
        mob.setOwnerUUID(owner);
        ByteBuf buffer = Unpooled.buffer();
        // readSpawnData must read back exactly what writeSpawnData put in, in the same order.
        mob.writeSpawnData(buffer);
        EntityRunawayMob read = new EntityRunawayMob(world);
        read.readSpawnData(buffer);
        assertEquals(owner, read.getOwnerUUID());

        ByteBuf none = Unpooled.buffer();
        new EntityRunawayMob(world).writeSpawnData(none);
        EntityRunawayMob readNone = new EntityRunawayMob(world);
        // Giving readNone an owner first shows that reading a buffer with no owner clears it,
        // rather than leaving the old one.
        readNone.setOwnerUUID(owner);
        readNone.readSpawnData(none);
        assertNull(readNone.getOwnerUUID());
    }

    @Test
    void weakeningStaysAtOneUntilTheLastSecondsThenFallsToTheMinimum() throws Exception {
        EntityRunawayMob mob = new EntityRunawayMob(new World(false));
        int max = config.getMobLifetimeTicks();
        int weakening = config.getMobWeakeningTimeTicks();
        double min = config.getMobWeakenedSpeedMultiplier();
        // With the config defaults (max 1200 ticks, weakening 540, minimum 0.4), lifeTime 660
        // gives 1.0, 930 gives 0.4 + 0.6 × 0.5 = 0.7 and 1200 gives 0.4: the multiplier falls
        // linearly over the last weakening ticks.
        assertEquals(1.0, mob.getWeakeningMultiplier());
        set(mob, "lifeTime", max - weakening);
        assertEquals(1.0, mob.getWeakeningMultiplier());
        set(mob, "lifeTime", max - weakening / 2);
        assertEquals(min + (1.0 - min) * 0.5, mob.getWeakeningMultiplier(), 1e-9);
        set(mob, "lifeTime", max);
        assertEquals(min, mob.getWeakeningMultiplier(), 1e-9);
    }

    @Test
    void soundsExperienceWaterPushAndAi() {
        EntityRunawayMob mob = new EntityRunawayMob(new World(false));
        assertEquals(0.4F, mob.func_70599_aP());
        assertNotNull(mob.func_70621_aR());
        assertNotNull(mob.func_70673_aS());
        assertNotEquals(mob.func_70621_aR(), mob.func_70673_aS());
        // Returns 0 even for a null argument.
        assertEquals(0, mob.func_70693_a(null));
        assertTrue(mob.func_70650_aV());

        // func_70090_H also changes the middle velocity field: with field_70171_ac false it
        // returns false and leaves the field at 0; with it true it returns true and sets 0.1.
        assertFalse(mob.func_70090_H());
        assertEquals(0, mob.field_70181_x);
        mob.field_70171_ac = true;
        assertTrue(mob.func_70090_H());
        assertEquals(0.1, mob.field_70181_x);

        // True until the mob is stunned.
        assertTrue(mob.func_70104_M());
        mob.setStunned(true);
        assertFalse(mob.func_70104_M());
    }

    /**
     * Seeds both the world's and the entity's Random, so the particle counts below repeat on every
     * run; changing how many random draws a tick makes can change them.
     */
    private static EntityRunawayMob clientMob() {
        World client = new World(true);
        client.field_73012_v = new Random(1);
        EntityRunawayMob mob = new EntityRunawayMob(client);
        mob.field_70146_Z = new Random(2);
        return mob;
    }

    @Test
    void clientTickCirclesAStunnedMobEveryFourthTickAndOtherwiseSnowsOverIt() throws Exception {
        EntityRunawayMob stunned = clientMob();
        stunned.setStunned(true);
        for (int tick = 1; tick <= 8; tick++) {
            stunned.func_70071_h_();
            // A stunned mob adds one particle on each fourth tick, so integer tick/4 gives 0 after
            // ticks 1 to 3, 1 after tick 4 and 2 after tick 8.
            assertEquals(tick / 4, stunned.field_70170_p.particles.size(), "after tick " + tick);
        }

        EntityRunawayMob fresh = clientMob();
        for (int tick = 0; tick < 50; tick++) {
            fresh.func_70071_h_();
        }
        // With these seeds, 50 unstunned ticks give 150 particles of one name, a name the stunned
        // mob never used.
        assertEquals(150, fresh.field_70170_p.particles.size());
        Set<String> snow = new HashSet<>(fresh.field_70170_p.particles);
        assertEquals(1, snow.size());
        assertFalse(stunned.field_70170_p.particles.containsAll(snow));

        EntityRunawayMob weakened = clientMob();
        set(weakened, "lifeTime", config.getMobLifetimeTicks());
        for (int tick = 0; tick < 50; tick++) {
            weakened.func_70071_h_();
        }
        Set<String> names = new HashSet<>(weakened.field_70170_p.particles);
        assertTrue(weakened.field_70170_p.particles.size() > 150);
        assertEquals(2, names.size());
        assertTrue(names.containsAll(snow));
    }

    @Test
    void animationControllerPlaysThrowOnceStunnedOrDefaultLooping() throws Exception {
        EntityRunawayMob mob = clientMob();
        // Exactly one controller, whose map key is its name.
        Map<String, AnimationController<?>> controllers = mob.getFactory().getAnimationData().getAnimationControllers();
        assertEquals(1, controllers.size());
        AnimationController<?> controller = controllers.values().iterator().next();
        assertEquals(controllers.keySet().iterator().next(), controller.getName());
        RunawayMobModel model = new RunawayMobModel();

        // The model picks the animation from the flags on each call; throwing is set while stunned
        // is still true, so throwing takes precedence over stunned.
        model.setLivingAnimations(mob);
        Map<String, Boolean> idle = controller.getAnimation().getAnimations();
        mob.setStunned(true);
        model.setLivingAnimations(mob);
        Map<String, Boolean> stunned = controller.getAnimation().getAnimations();
        mob.setThrowing(true);
        model.setLivingAnimations(mob);
        Map<String, Boolean> throwing = controller.getAnimation().getAnimations();

        assertEquals(1, idle.size());
        assertEquals(1, stunned.size());
        assertEquals(1, throwing.size());
        // Each map holds one animation name and whether it loops: idle and stunned loop, throwing
        // plays once.
        assertEquals(Boolean.TRUE, idle.values().iterator().next());
        assertEquals(Boolean.TRUE, stunned.values().iterator().next());
        assertEquals(Boolean.FALSE, throwing.values().iterator().next());

        Set<String> names = new HashSet<>();
        names.addAll(idle.keySet());
        names.addAll(stunned.keySet());
        names.addAll(throwing.keySet());
        // The three states use three different animation names.
        assertEquals(3, names.size());
        String animationFile;
        try (InputStream in = model.getAnimationFileLocation(mob).open()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads the whole stream a byte at a time until read returns -1.
            for (int b; (b = in.read()) >= 0; ) {
                out.write(b);
            }
            animationFile = new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
        for (String name : names) {
            // Each name must appear in quotes in the animation file, so a name missing from the
            // file fails here.
            assertTrue(animationFile.contains("\"" + name + "\""), name);
        }
    }
}
