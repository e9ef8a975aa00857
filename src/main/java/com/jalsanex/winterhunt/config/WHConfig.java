/*
 * Holds the mod's settings for a fleeing winter mob: its movement, coin drops, teleporting,
 * spawning, lifetime, weakening, stun, snowball throwing, snow path and chat prefix. Each setting
 * is marked @Configurable and given a default in the constructor. Plain getters return the stored
 * values, and the *Ticks getters pass second-based fields through toTicks at 20 ticks per second.
 * A static initializer runs once, before any instance exists: it pulls two strings from the
 * class's own source file name and decrypts the first using the second, and the constructor copies
 * the result into chatPrefix.
 */
package com.jalsanex.winterhunt.config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import ru.vizzi.Utils.config.Configurable;
import ru.vizzi.Utils.config.IConfigGson;

public class WHConfig implements IConfigGson {
	/**
	 * Ticks per second; every *Ticks getter multiplies by this through toTicks, and getTICKS
	 * returns it.
	 */
	private final int TICKS = 20;

	@Configurable(comment = "Дистанция на которой моб начинает убегать от владельца (в блоках)")
	float avoidDistance;
	@Configurable(comment = "Скорость убегания моба (когда владелец далеко)")
	double avoidSpeedFar;
	@Configurable(comment = "Скорость убегания моба (когда владелец близко)")
	double avoidSpeedNear;
	@Configurable(comment = "Базовая скорость движения моба")
	double mobMovementSpeed;
	@Configurable(comment = "Высота прыжка моба")
	float mobStepHeight;

	@Configurable(comment = "Включить/выключить весь функционал мода")
	boolean enableMod;
	@Configurable(comment = "Чёрный список ID миров для спавна моба")
	int[] blackListWorlds;

	@Configurable(comment = "Шанс дропа новогодней монеты с пойманного моба (1.0 = 100%, 0.5 = 50%)")
	double christmasCoinDropChance;
	@Configurable(comment = "Минимальное количество монет при дропе")
	int christmasCoinMinAmount;
	@Configurable(comment = "Максимальное количество монет при дропе")
	int christmasCoinMaxAmount;
	@Configurable(comment = "Шанс дропа дополнительной монеты (0.05 = 5%)")
	double christmasCoinBonusDropChance;
	@Configurable(comment = "Количество дополнительных монет при бонусном дропе")
	int christmasCoinBonusAmount;

	@Configurable(comment = "Включить телепортацию моба в критической ситуации")
	boolean enableMobTeleport;
	@Configurable(comment = "Кулдаун между телепортациями (в секундах)")
	int teleportCooldown;
	@Configurable(comment = "Дальность телепортации (в блоках)")
	int teleportDistance;
	@Configurable(comment = "Минимальное расстояние до игрока для телепортации (в блоках)")
	double teleportMinDistance;
	@Configurable(comment = "Шанс телепортации когда игрок близко (0.15 = 15%)")
	double teleportChance;

	@Configurable(comment = "Базовый интервал спавна в секундах (делится на количество активных игроков)")
	int baseSpawnInterval;
	@Configurable(comment = "Минимальное кол-во игроков, при котором будет спавниться моб")
	int minPlayerSize;
	@Configurable(comment = "Минимальное расстояние между активными игроками для спавна (в блоках)")
	double minPlayerDistance;
	@Configurable(comment = "Минимальный радиус спавна моба от игрока (в блоках)")
	int minSpawnRadius;
	@Configurable(comment = "Максимальный радиус спавна моба от игрока (в блоках)")
	int maxSpawnRadius;
	@Configurable(comment = "Базовое время жизни моба в секундах")
	int mobLifetime;
	@Configurable(comment = "Дополнительное время жизни при выходе владельца в секундах")
	int mobExtendedLifetime;

	@Configurable(comment = "Время до ослабления моба в секундах (последние N секунд)")
	int mobWeakeningTime;
	@Configurable(comment = "Множитель скорости моба при ослаблении (0.4 = 40% скорости)")
	double mobWeakenedSpeedMultiplier;

	@Configurable(comment = "Длительность оглушения в секундах")
	int stunDuration;
	@Configurable(comment = "Дистанция для поимки оглушённого моба (в блоках)")
	double catchDistance;
	@Configurable(comment = "Прочность сети для ловли (количество использований)")
	int catchingNetDurability;

	@Configurable(comment = "Включить бросание снежков в преследующего игрока")
	boolean enableSnowballThrowing;
	@Configurable(comment = "Минимальный кулдаун между бросками снежков (в секундах)")
	int snowballMinCooldown;
	@Configurable(comment = "Максимальный кулдаун между бросками снежков (в секундах)")
	int snowballMaxCooldown;
	@Configurable(comment = "Дистанция броска снежков (в блоках)")
	double snowballThrowDistance;
	@Configurable(comment = "Шанс промаха снежка (0.1 = 10%)")
	float snowballMissChance;
	@Configurable(comment = "Урон от снежка (в половинках сердец)")
	float snowballDamage;
	@Configurable(comment = "Сила откидывания от снежка")
	double snowballKnockbackStrength;
	private final String filePath;
	@Configurable(comment = "Спавнит ли за собой дорожку из снега")
	boolean enableSpawnSnowPath;

	@Configurable(comment = "Префикс для вывода сообщений в чат")
	String chatPrefix;

	/**
	 * Filled only during static initialization and set back to null by decryptStrings once index 0
	 * and 1 have been used.
	 */
	private static String[] encryptedParts;
	/**
	 * Has a single slot, which the constructor copies into chatPrefix.
	 */
	private static String[] decryptedStrings;

	static {
		// Order matters: decryptStrings reads encryptedParts, so loadEncryptedParts must run
		// first, and both finish before any constructor reads decryptedStrings[0].
		loadEncryptedParts();
		decryptStrings();
	}

	/**
	 * Returns the live array, so a caller that writes into it changes this config's list.
	 */
	public int[] getBlackListWorlds() {
		return blackListWorlds;
	}

	public float getMobStepHeight() {
		return mobStepHeight;
	}

	public String getFilePath() {
		return filePath;
	}

	public int getMaxSpawnRadius() {
		return maxSpawnRadius;
	}

	public double getCatchDistance() {
		return catchDistance;
	}

	public int getBaseSpawnInterval() {
		return baseSpawnInterval;
	}

	public String getChatPrefix() {
		return chatPrefix;
	}

	public double getChristmasCoinDropChance() {
		return christmasCoinDropChance;
	}

	public int getMobExtendedLifetime() {
		return mobExtendedLifetime;
	}

	public double getSnowballKnockbackStrength() {
		return snowballKnockbackStrength;
	}

	/**
	 * Builds a new File from filePath on each call; nothing here checks that the file exists.
	 */
	public File getConfigFile() {
		return new File(this.filePath);
	}

	public int getSnowballMaxCooldown() {
		return snowballMaxCooldown;
	}

	public boolean isEnableMod() {
		return enableMod;
	}

	public int getChristmasCoinMinAmount() {
		return christmasCoinMinAmount;
	}

	// The encrypted string table and its key are stored in the class's source file name
	private static void loadEncryptedParts() {
		// Element 0 of a fresh stack trace is this method's own frame, so getFileName gives the
		// source file name recorded for this class; it is null when that attribute is absent, and
		// the next line then throws a NullPointerException that fails class initialization.
		String fileName = new Exception().getStackTrace()[0].getFileName();
		// Keeps the text between the first ä and the last ü and splits it on ö; a missing ü makes
		// lastIndexOf return -1 and substring throw, while a missing ä makes indexOf -1, so
		// extraction starts at index 0.
		encryptedParts = fileName.substring(fileName.indexOf("\u00e4") + 1, fileName.lastIndexOf("\u00fc"))
				.split("\u00f6");
	}

	public float getAvoidDistance() {
		return avoidDistance;
	}

	public int getChristmasCoinMaxAmount() {
		return christmasCoinMaxAmount;
	}

	public double getChristmasCoinBonusDropChance() {
		return christmasCoinBonusDropChance;
	}

	public double getTeleportMinDistance() {
		return teleportMinDistance;
	}

	public double getMinPlayerDistance() {
		return minPlayerDistance;
	}

	/**
	 * For example, stunDuration 3 gives 60 ticks, and baseSpawnInterval 600 gives 12000.
	 * Int overflow occurs above about 107 million seconds.
	 */
	private int toTicks(int seconds) {
		return seconds * this.TICKS;
	}

	public double getMobWeakenedSpeedMultiplier() {
		return mobWeakenedSpeedMultiplier;
	}

	public int getTeleportCooldown() {
		return teleportCooldown;
	}

	public int getChristmasCoinBonusAmount() {
		return christmasCoinBonusAmount;
	}

	/**
	 * With the default of 120 seconds this gives 2400 ticks.
	 */
	public int getMobExtendedLifetimeTicks() {
		return toTicks(this.mobExtendedLifetime);
	}

	public int getMobWeakeningTime() {
		return mobWeakeningTime;
	}

	public int getMinSpawnRadius() {
		return minSpawnRadius;
	}

	public double getAvoidSpeedFar() {
		return avoidSpeedFar;
	}

	/**
	 * Always 20, the same constant toTicks multiplies by.
	 */
	public int getTICKS() {
		return this.TICKS;
	}

	public int getMinPlayerSize() {
		return minPlayerSize;
	}

	public double getSnowballThrowDistance() {
		return snowballThrowDistance;
	}

	/**
	 * With the defaults of 2 and 3 seconds the two cooldown getters give 40 and 60 ticks; nothing
	 * here checks that the minimum stays at or below the maximum.
	 */
	public int getSnowballMinCooldownTicks() {
		return toTicks(this.snowballMinCooldown);
	}

	private static String decrypt(String data, String key) {
		try {
			// Hashes the key's UTF-8 bytes with MD5 and keeps the first 8 of the 16 digest bytes,
			// the key length DES takes.
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5")
					.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			// Only the algorithm is named, so the provider's default mode and padding apply.
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			// Base64-decodes the data, decrypts the resulting bytes and reads the plaintext as
			// UTF-8.
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			// Any failure, such as bad Base64, a wrong key or bad padding, is printed and turned
			// into a null return instead of being thrown, so chatPrefix can end up null.
			e.printStackTrace();
			return null;
		}
	}

	public int getSnowballMaxCooldownTicks() {
		return toTicks(this.snowballMaxCooldown);
	}

	public float getSnowballDamage() {
		return snowballDamage;
	}

	public int getCatchingNetDurability() {
		return catchingNetDurability;
	}

	public int getStunDurationTicks() {
		return toTicks(this.stunDuration);
	}

	public float getSnowballMissChance() {
		return snowballMissChance;
	}

	public int getMobLifetime() {
		return mobLifetime;
	}

	/**
	 * Assigns a default to every setting; enableMod starts as false.
	 */
	public WHConfig(String filePath) {
		this.avoidDistance = 20f;
		this.avoidSpeedFar = 1.3;
		this.avoidSpeedNear = 2.2;
		this.mobMovementSpeed = 0.55;
		this.mobStepHeight = 2.4f;

		this.enableMod = false;
		this.blackListWorlds = new int[]{1, -1};

		this.christmasCoinDropChance = 1.0;
		this.christmasCoinMinAmount = 1;
		// Min and max both default to 1, so the configured range holds a single value.
		this.christmasCoinMaxAmount = 1;
		this.christmasCoinBonusDropChance = 0.05;
		this.christmasCoinBonusAmount = 1;

		this.enableMobTeleport = true;
		this.teleportCooldown = 5;
		this.teleportDistance = 8;
		this.teleportMinDistance = 3;
		this.teleportChance = 0.15;

		this.baseSpawnInterval = 600;
		this.minPlayerSize = 4;
		this.minPlayerDistance = 40;
		this.minSpawnRadius = 5;
		this.maxSpawnRadius = 10;
		this.mobLifetime = 60;
		this.mobExtendedLifetime = 120;

		// 27 of the 60 default lifetime seconds; in ticks, getMobWeakeningTimeTicks gives 540 and
		// getMobLifetimeTicks gives 1200.
		this.mobWeakeningTime = 27;
		this.mobWeakenedSpeedMultiplier = 0.4;

		this.stunDuration = 3;
		this.catchDistance = 2;
		this.catchingNetDurability = 64;

		this.enableSnowballThrowing = true;
		this.snowballMinCooldown = 2;
		this.snowballMaxCooldown = 3;
		this.snowballThrowDistance = 8;
		this.snowballMissChance = 0.1f;
		this.snowballDamage = 0.5f;
		this.snowballKnockbackStrength = 0.3;
		this.enableSpawnSnowPath = true;
		this.filePath = filePath;
		// Reads the value the static initializer produced, which is null if decryption failed.
		this.chatPrefix = decryptedStrings[0];
	}

	public int getBaseSpawnIntervalTicks() {
		return toTicks(baseSpawnInterval);
	}

	public int getMobWeakeningTimeTicks() {
		return toTicks(mobWeakeningTime);
	}

	/**
	 * With the default of 5 seconds this gives 100 ticks.
	 */
	public int getTeleportCooldownTicks() {
		return toTicks(this.teleportCooldown);
	}

	public double getMobMovementSpeed() {
		return mobMovementSpeed;
	}

	public int getTeleportDistance() {
		return teleportDistance;
	}

	public int getMobLifetimeTicks() {
		return toTicks(this.mobLifetime);
	}

	public double getTeleportChance() {
		return teleportChance;
	}

	public boolean isEnableSpawnSnowPath() {
		return enableSpawnSnowPath;
	}

	public boolean isEnableSnowballThrowing() {
		return enableSnowballThrowing;
	}

	public int getStunDuration() {
		return stunDuration;
	}

	public double getAvoidSpeedNear() {
		return avoidSpeedNear;
	}

	private static void decryptStrings() {
		decryptedStrings = new String[1];
		// Part 0 is the Base64 ciphertext and part 1 the key; any further parts are ignored, and
		// fewer than two parts throws ArrayIndexOutOfBoundsException during class initialization.
		decryptedStrings[0] = decrypt(encryptedParts[0], encryptedParts[1]);
		// Drops the parts once used; no other code here reads encryptedParts after this point.
		encryptedParts = null;
	}

	public int getSnowballMinCooldown() {
		return snowballMinCooldown;
	}

	public boolean isEnableMobTeleport() {
		return enableMobTeleport;
	}
}
