/*
 * Keeps one shared instance per gun, each holding fixed stats, per-level tables and the player's
 * saved progress. loadData builds these instances in a set order: it creates them and reads saved
 * state (load1), fills hard-coded stats, derives levels 1 to 5 from level 0, caches the current
 * level (update), and rebuilds the skill flags (load2). During play, methods change the level,
 * bullet counts and skills in memory. save and saveBullet write that state back through the Data
 * buffer under keys ending in the gun id. getGun, unlockGun and initGun all read the static table,
 * so loadData must run before any of them.
 */
package com.draveno.zombie.data;

import com.badlogic.gdx.Gdx;

public class DataGun extends Data {
    public static final int TYPE_HANDGUN = 0;
    public static final int TYPE_ASSAULT = 1;
    public static final int TYPE_BOMB = 2;
    public static final float CRIT = 1.5f;

    /**
     * MAX_SKILL is the length of allowSkills, MAX_LEVEL the length of each per-level table (levels
     * 0 to 5), and GUN_NUM the number of instances loadData fills.
     */
    public static final int MAX_SKILL = 3;
    public static final int MAX_LEVEL = 6;
    public static final int GUN_NUM = 12;

    public static final int SKILL_NUM = 9;
    /**
     * Skill ids index both skills[] and skillDetails.
     */
    public static final int SKILL_SLOW = 0;
    public static final int SKILL_PARALYSIS = 1;
    public static final int SKILL_BURN = 2;
    public static final int SKILL_EAR = 3;
    public static final int SKILL_EYE = 4;
    public static final int SKILL_THROUGH = 5;
    public static final int SKILL_AUTO = 6;
    public static final int SKILL_MONEY = 7;
    public static final int SKILL_UPLOAD = 8;
    /**
     * Sentinel that allowNewSkill looks for in an allowSkills slot.
     */
    public static final int SKILL_NONE = -1;

    /**
     * Indexed by gun id, which equals the array position assigned in loadData.
     */
    private static DataGun[] gunInstances;
    private static String[][] skillDetails;

    private int id;
    private String name;
    private int type;
    private int unlockLevel;
    private int unlockMoney;
    private int unlockGem;
    public float lightPosX, lightPosY;
    /**
     * Only index 0 is set per gun; loadData derives indexes 1 to 5 from it.
     */
    private int[] powers = new int[MAX_LEVEL];
    private int[] capacitys = new int[MAX_LEVEL];
    private float[] uploadSpeeds = new float[MAX_LEVEL];
    private int bulletValue;
    private int levelupMoney;
    private float critRate;
    private float emitSpeed;
    private int sightRange;
    private int sightSpeed;
    public float sightX, sightY;

    /**
     * Index into the per-level tables; must stay between 0 and MAX_LEVEL-1 or update throws.
     */
    private int level;
    private boolean owned;
    // bullets left in the magazine, bullets owned in total.
    private int bulletInMagazine;
    private int bulletNumber;
    // How many of the allowed skills have been acquired
    private int skillNum;
    /**
     * Fixed order in which this gun's skills are granted.
     */
    private int[] allowSkills = new int[MAX_SKILL];
    /**
     * Per-skill-id flags, always rebuilt from allowSkills[0..skillNum-1] by load2 or getNewSkill.
     */
    private boolean[] skills = new boolean[SKILL_NUM];
    /**
     * Cached copies of the tables at the current level; only update refreshes them, so each level
     * change must be followed by update.
     */
    private int power;
    private int capacity;
    private float uploadSpeed;
    private boolean unlocked;

    private DataGun() {

    }

    /**
     * bulletNumber already counts the bullets in the magazine, so nothing is subtracted here. The
     * magazine is filled up to capacity: with capacity 20, a total of 35 gives 20 and a total of 7
     * gives 7.
     */
    public void upload() {
        if (bulletNumber <= capacity) {
            bulletInMagazine = bulletNumber;
        } else {
            bulletInMagazine = capacity;
        }
    }

    /**
     * Both counts drop together because the total includes the magazine. Nothing here stops at
     * zero, so a call on an empty magazine makes both counts negative.
     */
    public void reduceBullet() {
        bulletNumber--;
        bulletInMagazine--;
    }

    private void update() {
        power = powers[level];
        capacity = capacitys[level];
        uploadSpeed = uploadSpeeds[level];
    }

    /**
     * Also sets the preferences field that flush writes to. Keys are the field name plus the id,
     * for example "level3", and missing keys give false or 0. The level read here only takes
     * effect once update runs later in loadData.
     */
    public void load1() {
        preferences = Gdx.app.getPreferences("gun");
        unlocked = preferences.getBoolean("unlocked" + id, false);
        owned = preferences.getBoolean("owned" + id, false);
        level = preferences.getInteger("level" + id, 0);
        bulletNumber = preferences.getInteger("bullet" + id, 0);
        skillNum = preferences.getInteger("skillNum" + id, 0);
    }

    /**
     * allowSkills must already be filled, so this runs after the stats are assigned. A saved
     * skillNum above MAX_SKILL would index past allowSkills.
     */
    public void load2() {
        for (int i = 0; i < SKILL_NUM; i++) {
            skills[i] = false;
        }
        for (int i = 0; i < skillNum; i++) {
            skills[allowSkills[i]] = true;
        }
    }

    /**
     * Five records, well under the 32-slot buffer. The keys match the ones load1 reads.
     */
    public void save() {
        putBoolean("unlocked" + id, unlocked);
        putBoolean("owned" + id, owned);
        putInteger("level" + id, level);
        putInteger("bullet" + id, bulletNumber);
        putInteger("skillNum" + id, skillNum);
        flush();
    }

    /**
     * Writes only the bullet total, for frequent saves during play.
     */
    public void saveBullet() {
        putInteger("bullet" + id, bulletNumber);
        flush();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getUnlockLevel() {
        return unlockLevel;
    }

    public int getUnlockMoney() {
        return unlockMoney;
    }

    /**
     * Gem cost grows with the number of levels the player is still short of. FAMAS G2 (unlockGem
     * 20, unlockLevel 4) at player level 1 costs 20*3=60. At or above unlockLevel the result is 0
     * or negative.
     */
    public int getUnlockGem() {
        return unlockGem * (unlockLevel - DataProfile.getProfile().getLevel());
    }

    public int getLevelUpMoney() {
        return levelupMoney;
    }

    public float getEmitSpeed() {
        return emitSpeed;
    }

    public float getCritRate() {
        return critRate;
    }

    /**
     * This getter has a side effect: it unlocks the gun once the player level reaches unlockLevel.
     * The change stays in memory until save writes it.
     */
    public boolean getUnlocked() {
        if (!unlocked && DataProfile.getProfile().getLevel() >= unlockLevel) {
            unlocked = true;
        }
        return unlocked;
    }

    public void unLock() {
        unlocked = true;
    }

    public boolean getOwned() {
        return owned;
    }

    /**
     * Level, unlock state and skills are kept, so a bought-again gun returns at its old level.
     */
    public void resetGun() {
        owned = false;
        bulletNumber = 0;
    }

    /**
     * Grants two magazines at the current level: M1911 at level 0 gets 20*2=40 bullets.
     */
    public void buyGun() {
        owned = true;
        addBulletNumber(2);
    }

    public int getLevel() {
        return level;
    }

    /**
     * Has no bound check of its own. Past level 5, update reads beyond the tables and throws,
     * which is what allowLevelup guards against.
     */
    public void upLevel() {
        level++;
        update();
    }

    /**
     * True only for levels 0 to 4, the levels that have a next entry; the getNext* methods depend
     * on the same condition.
     */
    public boolean allowLevelup() {
        return level < MAX_LEVEL - 1;
    }

    /**
     * n magazines at the current level's capacity.
     */
    public void addBulletNumber(int n) {
        bulletNumber += capacitys[level] * n;
    }

    /**
     * The product is truncated: a capacity of 25 with n=0.5 adds 12.
     */
    public void addBulletNumber(float n) {
        bulletNumber += (int) (capacitys[level] * n);
    }

    public void clearBullet() {
        bulletNumber = 0;
    }

    public int getBulletCost() {
        return bulletValue;
    }

    public int getBulletNumber() {
        return bulletNumber;
    }

    /**
     * Grants the next skill in allowSkills order and returns its id, or -1 once all three are
     * held. For MP5 with skillNum 1, skillNum becomes 2, SKILL_MONEY is flagged, and 7 is
     * returned. SKILL_NONE is not checked here, so callers test allowNewSkill first.
     */
    public int getNewSkill() {
        if (skillNum == MAX_SKILL) {
            return -1;
        } else {
            skillNum++;
            skills[allowSkills[skillNum - 1]] = true;
            return allowSkills[skillNum - 1];
        }
    }

    public boolean allowNewSkill() {
        // The skillNum test comes first so that at skillNum 3 the short-circuit avoids reading
        // allowSkills[3].
        if (skillNum >= MAX_SKILL || allowSkills[skillNum] == SKILL_NONE) {
            return false;
        } else {
            return true;
        }
    }

    public boolean hasSkill(int skillId) {
        return skills[skillId];
    }

    /**
     * Returns the id of the i-th granted skill, or -1 for a slot not yet granted.
     */
    public int getSkill(int i) {
        if (i >= skillNum) {
            return -1;
        }
        return allowSkills[i];
    }

    public int getPower() {
        return power;
    }

    /**
     * Reads level+1, so it is valid only while allowLevelup is true; at level 5 it throws.
     */
    public int getNextPower() {
        return powers[level + 1];
    }

    public int getCapacity() {
        return capacity;
    }

    public int getNextCapacity() {
        return capacitys[level + 1];
    }

    public float getUploadSpeed() {
        return uploadSpeed;
    }

    public float getNextUploadSpeed() {
        return uploadSpeeds[level + 1];
    }

    public int getBulletInMagazine() {
        return bulletInMagazine;
    }

    public int getSightRange() {
        return sightRange;
    }

    public int getSightSpeed() {
        return sightSpeed;
    }

    /**
     * Valid ids are 0 to 11, and only after loadData has run.
     */
    public static DataGun getGun(int gunId) {
        return gunInstances[gunId];
    }

    public static String[] getSkillDetail(int skillId) {
        return skillDetails[skillId];
    }

    /**
     * load1 runs before the stats are assigned, but the level it reads is only applied by update
     * in the final loop.
     */
    public static void loadData() {
        gunInstances = new DataGun[GUN_NUM];
        for (int i = 0; i < GUN_NUM; i++) {
            gunInstances[i] = new DataGun();
            gunInstances[i].id = i;
            gunInstances[i].load1();
        }
        DataGun gun = gunInstances[0];
        gun.name = "M1911";
        gun.type = TYPE_HANDGUN;
        gun.unlockLevel = 1;
        gun.unlockMoney = 500;
        gun.unlockGem = 0;
        gun.levelupMoney = 500;
        gun.bulletValue = 50;
        gun.powers[0] = 10;
        gun.capacitys[0] = 20;
        gun.uploadSpeeds[0] = 0.8f;
        gun.critRate = 0.2f;
        gun.emitSpeed = 0.5f;
        gun.sightRange = 1;
        gun.sightSpeed = 2;
        gun.allowSkills[0] = SKILL_SLOW;
        gun.allowSkills[1] = SKILL_BURN;
        gun.allowSkills[2] = SKILL_MONEY;
        gun.lightPosX = 210 + 102; gun.lightPosY = 208 + 5;
        gun.sightX = -40; gun.sightY = 0;
        gun = gunInstances[1];
        gun.name = "MP5";
        gun.type = TYPE_ASSAULT;
        gun.unlockLevel = 2;
        gun.unlockMoney = 4000;
        gun.unlockGem = 10;
        gun.levelupMoney = 1000;
        gun.bulletValue = 80;
        gun.powers[0] = 15;
        gun.capacitys[0] = 30;
        gun.uploadSpeeds[0] = 0.9f;
        gun.critRate = 0.25f;
        gun.emitSpeed = 0.3f;
        gun.sightRange = 2;
        gun.sightSpeed = 1;
        gun.allowSkills[0] = SKILL_BURN;
        gun.allowSkills[1] = SKILL_MONEY;
        gun.allowSkills[2] = SKILL_PARALYSIS;
        gun.lightPosX = 229 + 102; gun.lightPosY = 194 + 5;
        gun.sightX = -17; gun.sightY = 0;
        gun = gunInstances[2];
        gun.name = "MK18";
        gun.type = TYPE_ASSAULT;
        gun.unlockLevel = 3;
        gun.unlockMoney = 8000;
        gun.unlockGem = 15;
        gun.levelupMoney = 1500;
        gun.bulletValue = 90;
        gun.powers[0] = 20;
        gun.capacitys[0] = 20;
        gun.uploadSpeeds[0] = 0.95f;
        gun.critRate = 0.5f;
        gun.emitSpeed = 0.35f;
        gun.sightRange = 3;
        gun.sightSpeed = 2;
        gun.allowSkills[0] = SKILL_MONEY;
        gun.allowSkills[1] = SKILL_SLOW;
        gun.allowSkills[2] = SKILL_AUTO;
        gun.lightPosX = 246 + 102; gun.lightPosY = 206 + 5;
        gun.sightX = -17; gun.sightY = 0;
        gun = gunInstances[3];
        gun.name = "FAMAS G2";
        gun.type = TYPE_ASSAULT;
        gun.unlockLevel = 4;
        gun.unlockMoney = 15000;
        gun.unlockGem = 20;
        gun.levelupMoney = 2000;
        gun.bulletValue = 120;
        gun.powers[0] = 30;
        gun.capacitys[0] = 25;
        gun.uploadSpeeds[0] = 1.35f;
        gun.critRate = 0.55f;
        gun.emitSpeed = 0.3f;
        gun.sightRange = 2;
        gun.sightSpeed = 2;
        gun.allowSkills[0] = SKILL_PARALYSIS;
        gun.allowSkills[1] = SKILL_BURN;
        gun.allowSkills[2] = SKILL_THROUGH;
        gun.lightPosX = 211 + 102; gun.lightPosY = 175 + 5;
        gun.sightX = -25; gun.sightY = 0;
        gun = gunInstances[4];
        gun.name = "M4";
        gun.type = TYPE_ASSAULT;
        gun.unlockLevel = 5;
        gun.unlockMoney = 25000;
        gun.unlockGem = 25;
        gun.levelupMoney = 3000;
        gun.bulletValue = 180;
        gun.powers[0] = 50;
        gun.capacitys[0] = 30;
        gun.uploadSpeeds[0] = 1.65f;
        gun.critRate = 0.6f;
        gun.emitSpeed = 0.25f;
        gun.sightRange = 3;
        gun.sightSpeed = 3;
        gun.allowSkills[0] = SKILL_EYE;
        gun.allowSkills[1] = SKILL_MONEY;
        gun.allowSkills[2] = SKILL_UPLOAD;
        gun.lightPosX = 233 + 105; gun.lightPosY = 214;
        gun.sightX = -37; gun.sightY = 0;
        gun = gunInstances[5];
        gun.name = "AK47";
        gun.type = TYPE_ASSAULT;
        gun.unlockLevel = 6;
        gun.unlockMoney = 40000;
        gun.unlockGem = 30;
        gun.levelupMoney = 5000;
        gun.bulletValue = 240;
        gun.powers[0] = 60;
        gun.capacitys[0] = 30;
        gun.uploadSpeeds[0] = 1.05f;
        gun.critRate = 0.65f;
        gun.emitSpeed = 0.25f;
        gun.sightRange = 4;
        gun.sightSpeed = 2;
        gun.allowSkills[0] = SKILL_SLOW;
        gun.allowSkills[1] = SKILL_EAR;
        gun.allowSkills[2] = SKILL_AUTO;
        gun.lightPosX = 222 + 108; gun.lightPosY = 187 + 3;
        gun.sightX = -20; gun.sightY = -8;
        gun = gunInstances[6];
        gun.name = "M4A1";
        gun.type = TYPE_ASSAULT;
        gun.unlockLevel = 7;
        gun.unlockMoney = 60000;
        gun.unlockGem = 35;
        gun.levelupMoney = 7500;
        gun.bulletValue = 250;
        gun.powers[0] = 80;
        gun.capacitys[0] = 20;
        gun.uploadSpeeds[0] = 1.35f;
        gun.critRate = 0.6f;
        gun.emitSpeed = 0.3f;
        gun.sightRange = 3;
        gun.sightSpeed = 3;
        gun.allowSkills[0] = SKILL_PARALYSIS;
        gun.allowSkills[1] = SKILL_THROUGH;
        gun.allowSkills[2] = SKILL_UPLOAD;
        gun.lightPosX = 241 + 102; gun.lightPosY = 203;
        gun.sightX = -8; gun.sightY = 0;
        gun = gunInstances[7];
        gun.name = "Guardian";
        gun.type = TYPE_BOMB;
        gun.unlockLevel = 8;
        gun.unlockMoney = 90000;
        gun.unlockGem = 40;
        gun.levelupMoney = 10000;
        gun.bulletValue = 600;
        gun.powers[0] = 100;
        gun.capacitys[0] = 40;
        gun.uploadSpeeds[0] = 1.35f;
        gun.critRate = 0.65f;
        gun.emitSpeed = 0.2f;
        gun.sightRange = 5;
        gun.sightSpeed = 4;
        gun.allowSkills[0] = SKILL_SLOW;
        gun.allowSkills[1] = SKILL_EAR;
        gun.allowSkills[2] = SKILL_MONEY;
        gun.lightPosX = 213 + 102; gun.lightPosY = 182 + 2;
        gun.sightX = -32; gun.sightY = 0;
        gun = gunInstances[8];
        gun.name = "Blue Rose";
        gun.type = TYPE_BOMB;
        gun.unlockLevel = 10;
        gun.unlockMoney = 150000;
        gun.unlockGem = 45;
        gun.levelupMoney = 15000;
        gun.bulletValue = 800;
        gun.powers[0] = 120;
        gun.capacitys[0] = 50;
        gun.uploadSpeeds[0] = 1.2f;
        gun.critRate = 0.7f;
        gun.emitSpeed = 0.15f;
        gun.sightRange = 4;
        gun.sightSpeed = 5;
        gun.allowSkills[0] = SKILL_EYE;
        gun.allowSkills[1] = SKILL_BURN;
        gun.allowSkills[2] = SKILL_UPLOAD;
        gun.lightPosX = 340; gun.lightPosY = 199;
        gun.sightX = -19; gun.sightY = 0;
        gun = gunInstances[9];
        gun.name = "Ultimate Predator";
        gun.type = TYPE_ASSAULT;
        gun.unlockLevel = 12;
        gun.unlockMoney = 200000;
        gun.unlockGem = 50;
        gun.levelupMoney = 20000;
        gun.bulletValue = 1000;
        gun.powers[0] = 160;
        gun.capacitys[0] = 60;
        gun.uploadSpeeds[0] = 1.5f;
        gun.critRate = 0.65f;
        gun.emitSpeed = 0.1f;
        gun.sightRange = 3;
        gun.sightSpeed = 4;
        gun.allowSkills[0] = SKILL_EAR;
        gun.allowSkills[1] = SKILL_UPLOAD;
        gun.allowSkills[2] = SKILL_THROUGH;
        gun.lightPosX = 207 + 101; gun.lightPosY = 191 + 2;
        gun.sightX = -38; gun.sightY = 0;
        gun = gunInstances[10];
        gun.name = "Armor Breaker";
        gun.type = TYPE_ASSAULT;
        gun.unlockLevel = 15;
        gun.unlockMoney = 250000;
        gun.unlockGem = 55;
        gun.levelupMoney = 30000;
        gun.bulletValue = 1200;
        gun.powers[0] = 280;
        gun.capacitys[0] = 80;
        gun.uploadSpeeds[0] = 0.8f;
        gun.critRate = 0.8f;
        gun.emitSpeed = 0.3f;
        gun.sightRange = 3;
        gun.sightSpeed = 4;
        gun.allowSkills[0] = SKILL_PARALYSIS;
        gun.allowSkills[1] = SKILL_AUTO;
        gun.allowSkills[2] = SKILL_UPLOAD;
        gun.lightPosX = 309; gun.lightPosY = 187 + 2;
        gun.sightX = -51; gun.sightY = 0;
        gun = gunInstances[11];
        gun.name = "The Destroyer";
        gun.type = TYPE_ASSAULT;
        gun.unlockLevel = 18;
        gun.unlockMoney = 350000;
        gun.unlockGem = 60;
        gun.levelupMoney = 50000;
        gun.bulletValue = 1500;
        gun.powers[0] = 350;
        gun.capacitys[0] = 100;
        gun.uploadSpeeds[0] = 0.5f;
        gun.critRate = 0.7f;
        gun.emitSpeed = 0.15f;
        gun.sightRange = 4;
        gun.sightSpeed = 5;
        gun.allowSkills[0] = SKILL_EYE;
        gun.allowSkills[1] = SKILL_THROUGH;
        gun.allowSkills[2] = SKILL_AUTO;
        gun.lightPosX = 340; gun.lightPosY = 198 + 3;
        gun.sightX = -24; gun.sightY = 0;
        // Level j scales the level-0 stats: power and capacity by 1+0.2j, truncated to int, and
        // upload speed by 1-0.1j. For M1911, level 1 gives power 12 and capacity 24, and level 5
        // gives power 20, capacity 40 and upload speed about 0.4.
        for (int i = 0; i < GUN_NUM; i++) {
            gun = gunInstances[i];
            for (int j = 1; j < MAX_LEVEL; j++) {
                gun.powers[j] = (int) (gun.powers[0] * (1.0f + 0.2f * j));
                gun.capacitys[j] = (int) (gun.capacitys[0] * (1.0f + 0.2f * j));
                gun.uploadSpeeds[j] = gun.uploadSpeeds[0] * (1.0f - 0.1f * j);
            }
            // update needs the complete tables, and load2 needs allowSkills, so both run only
            // after all guns are filled.
            gun.update();
            gun.load2();
        }

        // Each entry holds one or two text lines, indexed by skill id.
        skillDetails = new String[DataGun.SKILL_NUM][];
        skillDetails[DataGun.SKILL_SLOW] = new String[2];
        skillDetails[DataGun.SKILL_SLOW][0] = "Slow down zombie walking";
        skillDetails[DataGun.SKILL_SLOW][1] = "speed";
        skillDetails[DataGun.SKILL_PARALYSIS] = new String[1];
        skillDetails[DataGun.SKILL_PARALYSIS][0] = "Freeze zombie 3 secs";
        skillDetails[DataGun.SKILL_BURN] = new String[2];
        skillDetails[DataGun.SKILL_BURN][0] = "Burn zombie 5% blood per";
        skillDetails[DataGun.SKILL_BURN][1] = "second for 5 secs";
        skillDetails[DataGun.SKILL_EAR] = new String[2];
        skillDetails[DataGun.SKILL_EAR][0] = "Invalid zombie's yelling";
        skillDetails[DataGun.SKILL_EAR][1] = "skill";
        skillDetails[DataGun.SKILL_EYE] = new String[2];
        skillDetails[DataGun.SKILL_EYE][0] = "Invalid zombie's flashing";
        skillDetails[DataGun.SKILL_EYE][1] = "skill";
        skillDetails[DataGun.SKILL_THROUGH] = new String[1];
        skillDetails[DataGun.SKILL_THROUGH][0] = "Shoot 3 zombies in a line";
        skillDetails[DataGun.SKILL_AUTO] = new String[2];
        skillDetails[DataGun.SKILL_AUTO][0] = "Aim at zombie head";
        skillDetails[DataGun.SKILL_AUTO][1] = "automatically";
        skillDetails[DataGun.SKILL_MONEY] = new String[2];
        skillDetails[DataGun.SKILL_MONEY][0] = "An additional 30% bucks";
        skillDetails[DataGun.SKILL_MONEY][1] = "of each zombie";
        skillDetails[DataGun.SKILL_UPLOAD] = new String[2];
        skillDetails[DataGun.SKILL_UPLOAD][0] = "Auto reload without needing";
        skillDetails[DataGun.SKILL_UPLOAD][1] = "time";
    }

    /**
     * Resets ownership, bullets and level in memory only; unlocked, skillNum and the skill flags
     * stay as they are, and nothing is saved here.
     */
    public static void initGun() {
        for (int i = 0; i < gunInstances.length; i++) {
            DataGun gun = gunInstances[i];
            gun.owned = false;
            gun.bulletNumber = 0;
            gun.level = 0;
            gun.update();
        }
    }

    /**
     * Returns the gun that unlocks at exactly this player level, or null. The unlock levels are 1
     * to 8, 10, 12, 15 and 18, each used once, so levels such as 9 or 11 return null.
     */
    public static DataGun unlockGun(int level) {
        for (int i = 0; i < gunInstances.length; i++) {
            DataGun gun = gunInstances[i];
            if (gun.getUnlockLevel() == level) {
                return gun;
            }
        }
        return null;
    }
}
