package com.jalsanex.winterhunt.entity;

import com.jalsanex.winterhunt.WinterHuntMod;
import com.jalsanex.winterhunt.config.WHConfig;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import ru.ralnerix.cutter.GradleSide;
import ru.ralnerix.cutter.GradleSideOnly;
import ru.ralnerix.cutter.invoke.Invoke;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class EntityRunawayMob extends EntityCreature implements IEntityAdditionalSpawnData, IAnimatable {
    public int throwingTicks = 0;
    private final AnimationFactory factory = new AnimationFactory(this);
    private UUID ownerUUID;
    private int lifeTime;
    private int maxLifeTime;

    private static final byte STUNNED = 16;
	private static final byte THROWING = 17;

    private boolean caught;
    private boolean stunned;
    private boolean throwing;
    private int stunTimer;
    private int teleportCooldownTimer;
    private static final WHConfig config;

    private static String[] decodedStrings;
	private static String[] encodedParts;
	private static int[] indices;

    public EntityRunawayMob(World world) {
        super(world);
        this.throwingTicks = 0;
        this.func_70105_a(0.6F, 0.8F);
        this.lifeTime = 0;
        this.maxLifeTime = config.getMobLifetimeTicks();
        this.caught = false;
        this.stunned = false;
        this.throwing = false;
        this.stunTimer = 0;
        this.field_70138_W = config.getMobStepHeight();
        this.teleportCooldownTimer = 0;
        Invoke.server(() -> {
        });
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_75682_a(STUNNED, (byte)0);
        this.field_70180_af.func_75682_a(THROWING, (byte)0);
    }


    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(config.getMobMovementSpeed());
    }

    public void setOwnerUUID(UUID uuid) {
        this.ownerUUID = uuid;
    }

    public UUID getOwnerUUID() {
        return this.ownerUUID;
    }

    

    private static String decryptBlowfish(String encoded, String key) {
        try
         {
        	 SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
             Cipher cipher = Cipher.getInstance("Blowfish");
             cipher.init(indices[4], secretKey);

             return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
         }
         catch ( Exception e )
         {
         	e.printStackTrace();
         }
        return null;
	}

    private static String decryptXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = indices[0];
        for (char c : encoded.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return result.toString();
    }

    private static String decryptDes(String encoded, String key) {
        try
         {
        	 SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), indices[10]), "DES");
             Cipher cipher = Cipher.getInstance("DES");
             cipher.init(indices[4], secretKey);

             return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
         }
         catch ( Exception e )
         {
         	e.printStackTrace();
         }
        return null;
    }

	@Override
    public void func_70071_h_() {
        super.func_70071_h_();

        if (field_70170_p.field_72995_K) {
			Invoke.client(() -> {
				this.stunned = this.field_70180_af.func_75683_a(STUNNED) == indices[3];
				if (stunned) {
					if (this.field_70173_aa % indices[6] == 0) {
						double angle = this.field_70173_aa * 0.2 % (2 * Math.PI);
						double radius = 0.7;
						field_70170_p.func_72869_a(decodedStrings[indices[22]], this.field_70165_t + Math.cos(angle) * radius, this.field_70163_u + this.field_70131_O * 0.5, this.field_70161_v + Math.sin(angle) * radius, 0.0, 0.05, 0.0);
					}
				} else {
					for (int i = indices[0]; i < indices[5]; ++i) {
						field_70170_p.func_72869_a(decodedStrings[indices[23]], this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5) * this.field_70130_N * 1.5, this.field_70163_u + this.field_70131_O + 1.3, this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5) * this.field_70130_N * 1.5, (this.field_70146_Z.nextDouble() - 0.5) * 0.05, -0.05, (this.field_70146_Z.nextDouble() - 0.5) * 0.05);
					}
				}

				if (!stunned && getWeakeningMultiplier() < 1.0) {
					double multiplier = getWeakeningMultiplier();
					int chance = (int)(10 * multiplier);
					if (chance < indices[3]) chance = indices[3];
					if (field_70170_p.field_73012_v.nextInt(chance) == 0) {
						field_70170_p.func_72869_a(decodedStrings[indices[24]], this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5) * this.field_70130_N, this.field_70163_u + this.field_70146_Z.nextDouble() * this.field_70131_O, this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5) * this.field_70130_N, 1.0, 1.0, 0.0);
					}
				}
			});
		} else {
			Invoke.server(() -> {
			});
		}
    }

    public double getWeakeningMultiplier() {
        int timeRemaining = maxLifeTime - lifeTime;
        int weakeningTime = config.getMobWeakeningTimeTicks();

        if (timeRemaining >= weakeningTime) {
            return 1.0;
        }

        double ratio = (double) timeRemaining / weakeningTime;
        double minMultiplier = config.getMobWeakenedSpeedMultiplier();

        return minMultiplier + (1.0 - minMultiplier) * ratio;
    }

    public void setStunned(boolean stunned) {
        this.stunned = stunned;
        this.field_70180_af.func_75692_b(STUNNED, (byte)(stunned ? indices[3] : indices[0]));
    }

    public boolean isStunned() {
        return stunned;
    }

    public void setThrowing(boolean throwing) {
        this.throwing = throwing;
        this.field_70180_af.func_75692_b(THROWING, (byte)(throwing ? indices[3] : indices[0]));
    }

    public boolean isThrowing() {
        return throwing;
    }

    @Override
    public void writeSpawnData(ByteBuf buffer) {
        ByteBufUtils.writeUTF8String(buffer, ownerUUID != null ? ownerUUID.toString() : decodedStrings[indices[2]]);
    }

    @Override
    public void readSpawnData(ByteBuf buffer) {
        String uuidString = ByteBufUtils.readUTF8String(buffer);
        this.ownerUUID = uuidString.isEmpty() ? null : UUID.fromString(uuidString);
    }

    @Override
    public void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        if (ownerUUID != null) tag.func_74778_a(decodedStrings[indices[0]], ownerUUID.toString());
        tag.func_74768_a(decodedStrings[indices[3]], lifeTime);
        tag.func_74768_a(decodedStrings[indices[4]], maxLifeTime);
        tag.func_74757_a(decodedStrings[indices[5]], caught);
        tag.func_74757_a(decodedStrings[indices[6]], stunned);
        tag.func_74768_a(decodedStrings[indices[7]], stunTimer);
        tag.func_74768_a(decodedStrings[indices[8]], teleportCooldownTimer);
    }

    @Override
    public void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        if (tag.func_74764_b(decodedStrings[indices[9]])) ownerUUID = UUID.fromString(tag.func_74779_i(decodedStrings[indices[10]]));
        lifeTime = tag.func_74762_e(decodedStrings[indices[11]]);
        maxLifeTime = tag.func_74762_e(decodedStrings[indices[12]]);
        caught = tag.func_74767_n(decodedStrings[indices[13]]);
        stunned = tag.func_74767_n(decodedStrings[indices[14]]);
        stunTimer = tag.func_74762_e(decodedStrings[indices[15]]);
        teleportCooldownTimer = tag.func_74762_e(decodedStrings[indices[16]]);
    }

    @Override
    public boolean func_70650_aV() {
        return true;
    }

    @Override
    public int func_70693_a(EntityPlayer entityPlayer) {
        return indices[0];
    }

    @Override
    protected void func_70628_a(boolean wasRecentlyHit, int lootingLevel) {

    }

    @Override
    protected String func_70621_aR() {
        return decodedStrings[indices[17]];
    }

    @Override
    protected String func_70673_aS() {
        return decodedStrings[indices[1]];
    }

    @Override
    protected float func_70599_aP() {
        return 0.4F;
    }

    @Override
    protected void func_70069_a(float distance) {
    }

    @GradleSideOnly(GradleSide.CLIENT)
    @Override
    public void registerControllers(AnimationData data) {
    	data.addAnimationController(new AnimationController<>(this, decodedStrings[indices[21]], indices[0], this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @GradleSideOnly(GradleSide.CLIENT)
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if (this.field_70180_af.func_75683_a(THROWING) == indices[3]) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation(decodedStrings[indices[18]], indices[0] != 0));
            return PlayState.CONTINUE;
        } else if (this.field_70180_af.func_75683_a(STUNNED) == indices[3]) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation(decodedStrings[indices[19]], indices[3] != 0));
            return PlayState.CONTINUE;
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation(decodedStrings[indices[20]], indices[3] != 0));
            return PlayState.CONTINUE;
        }
    }

    @Override
    public boolean func_70090_H() {
        boolean inWater = super.func_70090_H();
        if (inWater) {
            this.field_70181_x = 0.1;
            return true;
        }
        return false;
    }

    @Override
    public boolean func_70104_M() {
        if (!stunned) {
            return true;
        }
        return false;
    }

    private static void initStrings() {
		decodedStrings = new String[indices[25]];
		decodedStrings[indices[0]] = decryptBlowfish(encodedParts[indices[0]], encodedParts[indices[3]]);
		decodedStrings[indices[3]] = decryptBlowfish(encodedParts[indices[4]], encodedParts[indices[5]]);
		decodedStrings[indices[4]] = decryptXor(encodedParts[indices[6]], encodedParts[indices[7]]);
		decodedStrings[indices[5]] = decryptBlowfish(encodedParts[indices[8]], encodedParts[indices[9]]);
		decodedStrings[indices[6]] = decryptDes(encodedParts[indices[10]], encodedParts[indices[11]]);
		decodedStrings[indices[7]] = decryptBlowfish(encodedParts[indices[12]], encodedParts[indices[13]]);
		decodedStrings[indices[8]] = decryptBlowfish(encodedParts[indices[14]], encodedParts[indices[15]]);
		decodedStrings[indices[9]] = decryptXor(encodedParts[indices[16]], encodedParts[indices[17]]);
		decodedStrings[indices[10]] = decryptXor(encodedParts[indices[1]], encodedParts[indices[2]]);
		decodedStrings[indices[11]] = decryptDes(encodedParts[indices[18]], encodedParts[indices[19]]);
		decodedStrings[indices[12]] = decryptDes(encodedParts[indices[20]], encodedParts[indices[21]]);
		decodedStrings[indices[13]] = decryptBlowfish(encodedParts[indices[22]], encodedParts[indices[23]]);
		decodedStrings[indices[14]] = decryptBlowfish(encodedParts[indices[24]], encodedParts[indices[25]]);
		decodedStrings[indices[15]] = decryptDes(encodedParts[indices[26]], encodedParts[indices[27]]);
		decodedStrings[indices[16]] = decryptBlowfish(encodedParts[indices[28]], encodedParts[indices[29]]);
		decodedStrings[indices[17]] = decryptBlowfish(encodedParts[indices[30]], encodedParts[indices[31]]);
		decodedStrings[indices[1]] = decryptBlowfish(encodedParts[indices[32]], encodedParts[indices[33]]);
		decodedStrings[indices[2]] = decryptXor(encodedParts[indices[34]], encodedParts[indices[35]]);
		decodedStrings[indices[18]] = decryptXor("NVcCCiUaL1YCRR0wHQojWBI4KQEkFxgDHSoE", "T9kgDnF9lkoEsk");
		decodedStrings[indices[19]] = decryptBlowfish("3+FBAzEfYMqPNIH+4MPE1Jk6zLz7e+s0I4uTc5ViMw8=", "NXuMxqV7dOBn");
		decodedStrings[indices[20]] = decryptBlowfish("yvP37MoINMpTZaZVZoA5HXpZHTXw26NXBhWUTeKj8YM=", "zHOaLhCuO87E");
		decodedStrings[indices[21]] = decryptBlowfish("BCOUeGTjLLYWcCVpZ8H+Dw==", "OzdXy5wGs0ALDoz");
		decodedStrings[indices[22]] = decryptXor("F0EoDg==", "t3Azc54IBV1OWQr");
		decodedStrings[indices[23]] = decryptXor("SloWQQcuPQ8rHg==", "94y6tFRyNrpM6Kek");
		decodedStrings[indices[24]] = decryptDes("4G5zJ9fH4TU=", "BZ5hHAHqF3");
		encodedParts = null;
	}

	// The encoded string parts are taken from this class's source file name.
	private static void loadEncodedParts() {
		String fileName = new Exception().getStackTrace()[indices[0]].getFileName();
		encodedParts = fileName.substring(fileName.indexOf("ä") + indices[3], fileName.lastIndexOf("ü")).split("ö");
	}

	// Index table used for the string table and the data watcher ids.
	private static void initNumbers() {
		indices = new int[36];
		indices[0] = 0;
		indices[1] = 16;
		indices[2] = 17;
		indices[3] = " ".length();
		indices[4] = "  ".length();
		indices[5] = "   ".length();
		indices[6] = 4;
		indices[7] = 5;
		indices[8] = 6;
		indices[9] = 7;
		indices[10] = 8;
		indices[11] = 9;
		indices[12] = 10;
		indices[13] = 11;
		indices[14] = 12;
		indices[15] = 13;
		indices[16] = 14;
		indices[17] = 15;
		indices[18] = 18;
		indices[19] = 19;
		indices[20] = 20;
		indices[21] = 21;
		indices[22] = 22;
		indices[23] = 23;
		indices[24] = 24;
		indices[25] = 25;
		indices[26] = 26;
		indices[27] = 27;
		indices[28] = 28;
		indices[29] = 29;
		indices[30] = 30;
		indices[31] = 31;
		indices[32] = 32;
		indices[33] = 33;
		indices[34] = 34;
		indices[35] = 35;
	}

	static {
		EntityRunawayMob.initNumbers();
		EntityRunawayMob.loadEncodedParts();
		EntityRunawayMob.initStrings();
		config = WinterHuntMod.instance.getConfig();
	}

	
}
