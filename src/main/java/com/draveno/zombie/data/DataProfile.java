/*
 * Keeps the player's saved profile in a libGDX Preferences store named "profile": level,
 * experience, money, gems, life, grenades, equipped guns and items, unlocked slots, the
 * daily-bonus and spin schedule, a two-day offer timer and the daily video counters. loadData
 * builds the single instance and load reads every value, resetting the spin and video counters
 * once their dates have passed. Plain mutators change memory only, while the AndSave methods,
 * saveReward and saveEquipData write keys and flush. Every day-based date comes from getDate,
 * which is today at local midnight.
 */
package com.draveno.zombie.data;

import com.badlogic.gdx.Gdx;
import com.draveno.zombie.scenes.SceneSpin;

import java.util.Calendar;

public class DataProfile extends Data
{
	public static int INITIAL_LEVEL = 1;
	public static int INITIAL_EXP = 0;
	public static int INITIAL_GEM = 10;
	public static int INITIAL_MONEY = 2000;
	/**
	 * Money for daily-bonus days 1 to 4, indexed by nextDailyNum - 1; day 5 grants a free spin
	 * instead.
	 */
	public static int dailyMoney[] = {1000, 2000, 3000, 4000};
	public final static int MAX_LEVEL = 20;
	/**
	 * Experience thresholds indexed by level: 21 entries, so only levels 0 to 20 can be indexed;
	 * level 1 maps to 500.
	 */
	public static int exps[] =
		{0, 500,  4000,  10000, 19000, 31000, 46000, 64000, 85000, 109000, 136000, 166000, 199000, 235000, 274000, 316000, 361000, 409000, 460000, 514000, 571000};
	public static int levelUpLife = 20;
	public static int levelUpMoney = 1000;
	public static int levelUpGem = 1;
	
	private int level;
	private int exp;
	private int gem;
	private int money;
	private int life;
	private DataGun majorGun;
	private DataGun minorGun;
	private DataItem items[] = new DataItem[4];
	private int grenadeNum;
	/**
	 * Set on the first grenade use and written once by grenUsed.
	 */
	private boolean grenUsed;
	private int helpLevel;
	private Calendar nextDailyDate;
	/**
	 * Position in the five-day bonus cycle, from 1 to 5.
	 */
	private int nextDailyNum;
	private Calendar nextSpinDate;
	private Calendar lastGameDate;
	/**
	 * Spin state from -1 to 2, moved by useSpin and addFreeSpin and read clamped through
	 * getSpinId.
	 */
	private int spinId;
	private int playTime;
	private boolean specialSelling;
	private boolean specialSellingShowed;
	private Calendar startSellingTime;
	private int videoGem;
	private int videoSpin;
	
	public int now_hp;
	
	/**
	 * Only loadData constructs the profile.
	 */
	private DataProfile()
	{
		
	}
	
	public void load()
	{
		// Every read below uses this store, so this assignment must come first.
		preferences = Gdx.app.getPreferences("profile");
		
		level = preferences.getInteger("level", INITIAL_LEVEL);
		exp = preferences.getInteger("exp", INITIAL_EXP);
		money = preferences.getInteger("money", INITIAL_MONEY);
		gem = preferences.getInteger("gem", INITIAL_GEM);
		life = preferences.getInteger("life", 100);
		grenadeNum = preferences.getInteger("grenadeNum", 0);
		grenUsed = preferences.getBoolean("grenUsed", false);
		helpLevel = preferences.getInteger("helpLevel", 0);
		
		// -1 marks an empty slot, the same value saveEquipData writes for null.
		int index = preferences.getInteger("majorGun", -1);
		majorGun = (index == -1) ? null : DataGun.getGun(index);
		
		index = preferences.getInteger("minorGun", -1);
		minorGun = (index == -1) ? null : DataGun.getGun(index);
		
		for (int i = 0; i < items.length; ++i)
		{
			index = preferences.getInteger("item" + i, -1);
			items[i] = (index == -1) ? null : DataItem.getItem(index);
		}
		for (int i = 0; i < gridsUnlocked.length; ++i)
		{
			gridsUnlocked[i] = preferences.getBoolean("grid" + i, false);
		}
		
		// A missing key defaults to today's midnight, so on first run getDay finds the bonus
		// already available on day 1.
		nextDailyDate = getDate();
		nextDailyDate.setTimeInMillis(preferences.getLong("nextDailyDate", nextDailyDate.getTimeInMillis()));
		nextDailyNum = preferences.getInteger("nextDailyNum", 1);
		
		nextSpinDate = getDate();
		nextSpinDate.setTimeInMillis(preferences.getLong("nextSpinDate", nextSpinDate.getTimeInMillis()));
		spinId = preferences.getInteger("spinId", 0);
		
		// startSellingTime stays null when the offer is already off, so allowSpecialSelling must
		// only run while specialSelling is true.
		specialSelling = preferences.getBoolean("specialSelling", true);
		if (specialSelling)
		{
			specialSellingShowed = preferences.getBoolean("specialSellingShowed", false);
			startSellingTime = Calendar.getInstance();
			// On first run the offer start is written immediately, so the two-day window counts
			// from that first launch.
			if (preferences.contains("startSellingTime"))
			{
				startSellingTime.setTimeInMillis(preferences.getLong("startSellingTime", startSellingTime.getTimeInMillis()));
			}
			else
			{
				preferences.putLong("startSellingTime", startSellingTime.getTimeInMillis());
				preferences.flush();
			}	
		}
		
		// Once the stored reset time is more than a minute past, spinId returns to 0 and the next
		// reset is set to tomorrow's midnight; with no stored key it defaults to today's midnight,
		// so a launch after 00:01 resets.
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.MINUTE, -1);
		if (calendar.after(nextSpinDate))
		{
			spinId = 0;
			preferences.putInteger("spinId", spinId);
			nextSpinDate = getDate();
			nextSpinDate.add(Calendar.DATE, 1);
			preferences.putLong("nextSpinDate", nextSpinDate.getTimeInMillis());
			preferences.flush();
		}
		playTime = preferences.getInteger("playTime", 0);
		// Only the stored value becomes 1; the field stays 0 for this session.
		if (playTime == 0)
		{
			preferences.putInteger("playTime", 1);
			preferences.flush();
		}
		
		lastGameDate = getDate();
		lastGameDate.setTimeInMillis(preferences.getLong("lastGameDate", lastGameDate.getTimeInMillis()));
		// The stored midnight plus one second is after today's midnight on the same day but before
		// it on any later day, so the test below resets the video counters only on a new day.
		lastGameDate.add(Calendar.SECOND, 1);
		videoGem = preferences.getInteger("videoGem", 6);
		videoSpin = preferences.getInteger("videoSpin", 1);
				
		Calendar temp = getDate();
		if (temp.after(lastGameDate))
		{
			lastGameDate = temp;
			videoGem = 6;
			videoSpin = 1;
			saveVideoData();
		}
	}
	
	private void saveVideoData()
	{
		putLong("lastGameDate", lastGameDate.getTimeInMillis());
		putInteger("videoGem", videoGem);
		putInteger("videoSpin", videoSpin);
		flush();
	}
	
	public boolean canVideoGem()
	{
		if (videoGem > 0) return true;
		else return false;
	}
	
	public boolean canVideoSpin()
	{
		if (videoSpin > 0) return true;
		else return false;
	}
	
	/**
	 * Callers check canVideoGem first; the count is not clamped at zero.
	 */
	public void playVideoGem()
	{
		videoGem--;
		saveVideoData();
	}
	
	public void playVideoSpin()
	{
		videoSpin--;
		saveVideoData();
	}
	
	public void increaseAndSaveLevel()
	{
		putInteger("level", ++level);
		flush();
	}
	
	public void reduceAndSaveLevel()
	{
		// Level never drops below 1 here.
		if (level == 1) return;
		
		putInteger("level", --level);
		flush();
	}
	
	public void reduceAndSaveMoney(int num)
	{
		reduceMoney(num);
		putInteger("money", money);
		flush();
	}
	
	public void increaseAndSaveMoney(int num)
	{
		increaseMoney(num);
		putInteger("money", money);
		flush();
	}
	
	public void reduceAndSaveGem(int num)
	{
		reduceGem(num);
		putInteger("gem", gem);
		flush();
	}
	
	public void increaseAndSaveGem(int num)
	{
		increaseGem(num);
		putInteger("gem", gem);
		flush();
	}
	
	/**
	 * Writes in one flush the fields that the memory-only mutators such as addExp and
	 * increaseMoney change.
	 */
	public void saveReward()
	{
		putInteger("level", level);
		putInteger("exp", exp);
		putInteger("money", money);
		putInteger("gem", gem);
		putInteger("life", life);
		putInteger("grenadeNum", grenadeNum);
		flush();
	}
	
	public void saveEquipData()
	{
		int index = (majorGun == null) ? -1 : majorGun.getId();
		putInteger("majorGun", index);
		
		index = (minorGun == null) ? -1 : minorGun.getId();
		putInteger("minorGun", index);
		
		for (int i = 0; i < items.length; ++i)
		{
			// An item whose amount reached 0 is cleared before writing, so load does not restore
			// an empty slot.
			if (items[i] != null && items[i].getAmount() == 0)
			{
				items[i] = null;
			}
			index = (items[i] == null) ? -1 : items[i].getIndex();
			putInteger("item" + i, index);
		}
		for (int i = 0; i < gridsUnlocked.length; ++i)
		{
			putBoolean("grid" + i, gridsUnlocked[i]);
		}
		
		flush();
	}
	
	/**
	 * Each item saves its own amount first, then emptied slots are cleared and the slot layout is
	 * written.
	 */
	public void saveEquipedItem()
	{
		for (int i = 0; i < items.length; ++i)
		{
			if (items[i] != null)
			{
				items[i].saveAndFlush();
				if (items[i].getAmount() == 0) items[i] = null;
			}
		}
		saveEquipData();
	}
	
	public int getUnlockGridGem(int id)
	{
		return gridsUnlockedGem[id];
	}
	public void unlockGridAndSave(int id)
	{
		// The local gem shadows the field, hence this.gem; with 15 gems grid 5 (cost 20) stays
		// locked and nothing is written.
		int gem = gridsUnlockedGem[id];
		if (this.gem < gem) return;
		
		reduceGem(gem);
		putInteger("gem", this.gem);
		
		gridsUnlocked[id] = true;
		putBoolean("grid" + id, true);
		flush();
	}
	
	public void saveBullet()
	{
		if (majorGun != null)
		{
			majorGun.saveBullet();
		}
		if (minorGun != null)
		{
			minorGun.saveBullet();
		}
	}
	
	public void initLevel()
	{
		level = INITIAL_LEVEL;
	}
	
	public void addLevel()
	{
		++level;
	}
	
	public void addLevel(int num)
	{
		level += num;
	}
	
	public void clearLevel()
	{
		level = 1;
	}
	
	public int getLevel()
	{
		return level;
	}
	
	/**
	 * exps has 21 entries, so this is 20, equal to MAX_LEVEL.
	 */
	public int getMaxLevel()
	{
		return exps.length - 1;
	}
	
	public void initExp()
	{
		exp = INITIAL_EXP;
	}
	
	public void addExp(int num)
	{
		exp += num;
	}
	
	public void setExp(int num)
	{
		exp = num;
	}
	
	public int getExp()
	{
		return exp;
	}
	
	/**
	 * The threshold for the current level; level 3 gives 10000.
	 */
	public int getMaxExp()
	{
		return exps[level];
	}

	public void initGem()
	{
		gem = INITIAL_GEM;
	}
	
	public void increaseGem(int num)
	{
		gem += num;
	}
	
	public void reduceGem(int num)
	{
		gem -= num;
	}
	
	public int getgem()
	{
		return gem;
	}
	
	public void initMoney()
	{
		money = INITIAL_MONEY;
	}
	
	public void increaseMoney(int num)
	{
		money += num;
	}
	
	public void reduceMoney(int num)
	{
		money -= num;
	}
	
	public void clearMoney()
	{
		money = 0;
	}
	
	public int getmoney()
	{
		return money;
	}
	
	public void addLife(int num)
	{
		life += num;
	}
	
	public int getLife()
	{
		return life;
	}
	
	public int getGrenadeNum()
	{
		return grenadeNum;
	}
	
	/**
	 * The count changes only in memory, but the first-use flag is written at once.
	 */
	public void reduceGrenadeNum()
	{
		--grenadeNum;
		grenUsed();
	}

	public void addGrenadeNum(int num)
	{
		grenadeNum += num;
	}
	
	public void clearGrenade()
	{
		grenadeNum = 0;
	}
	
	public void addGrenadeNumAndSave(int num)
	{
		grenadeNum += num;
		putInteger("grenadeNum", grenadeNum);
		flush();
	}
	
	public void reduceGrenadeNumAndSave()
	{
		--grenadeNum;
		putInteger("grenadeNum", grenadeNum);
		flush();
		grenUsed();
	}
	
	private void grenUsed()
	{
		// Writes only on the first transition to true.
		if (!grenUsed)
		{
			grenUsed = true;
			putBoolean("grenUsed", true);
			flush();			
		}
	}
	
	public boolean getGrenUsed()
	{
		return grenUsed;
	}
	
	public void setMajorGun(DataGun gun)
	{
		majorGun = gun;
	}
	
	public void setMinorGun(DataGun gun)
	{
		minorGun = gun;
	}
	
	public DataGun getMajorGun()
	{
		return majorGun;
	}
	
	public DataGun getMinorGun()
	{
		return minorGun;
	}
	
	/**
	 * Six slots: grids 0 and 1 hold weapons, grids 2 to 5 hold items through getItemGridId.
	 */
	private boolean gridsUnlocked[] = new boolean[6];
	/**
	 * Level that unlocks each grid for free; grids 0 and 2 open at any level.
	 */
	private int gridsUnlockedLevel[] = {0, 4, 0, 3, 6, 10};
	/**
	 * Gem price to unlock each grid early through unlockGridAndSave.
	 */
	private int gridsUnlockedGem[] = {0, 10, 0, 5, 10, 20};
	
	public int getWeaponGridId(int grid)
	{
		return grid;
	}
	
	public int getItemGridId(int grid)
	{
		return grid + 2;
	}
	
	/**
	 * Reaching the level unlocks the grid in memory only; saveEquipData writes it. Grid 1 opens at
	 * level 4.
	 */
	public boolean getGridWeapon(int id)
	{
		if (!gridsUnlocked[id] && getProfile().getLevel() >= gridsUnlockedLevel[id])
		{
			gridsUnlocked[id] = true;
		}
		return gridsUnlocked[id];
	}
	
	/**
	 * Item slot 1 maps to grid 3, which opens at level 3.
	 */
	public boolean getGridItem(int id)
	{
		id = getItemGridId(id);
		if (!gridsUnlocked[id] && getProfile().getLevel() >= gridsUnlockedLevel[id])
		{
			gridsUnlocked[id] = true;
		}
		return gridsUnlocked[id];
	}
	
	/**
	 * With no major gun the minor gun takes its place, and with neither gun 0 is used.
	 */
	public DataGun getRealMajorGun()
	{
		if (majorGun == null)
		{
			if (minorGun == null)
			{
				return DataGun.getGun(0);
			}
			else
			{
				return minorGun;
			}
		}
		else
		{
			return majorGun;
		}
	}
	
	/**
	 * Returns null without a major gun, since getRealMajorGun already promoted the minor gun.
	 */
	public DataGun getRealMinorGun()
	{
		if (majorGun == null) return null;
		
		return minorGun;
	}
	
	public int getCurWeaponId()
	{
		DataGun gun = (majorGun == null) ? minorGun : majorGun;
		
		return (gun == null) ? 0 : gun.getId();
	}
	
	public DataGun getCurWeapon()
	{
		return (majorGun == null) ? minorGun : majorGun;
	}
	
	public void setDataItem(int index, DataItem dataItem)
	{
		items[index] = dataItem;
	}
	
	public DataItem getDataItem(int index)
	{
		return items[index];
	}
	
	/**
	 * Returns the profile's own array, so writes through it change the equipped items.
	 */
	public DataItem[] getDataItems()
	{
		return items;
	}
	
	/**
	 * Uses the first non-empty slot and returns 0 when all slots are empty.
	 */
	public int getCurItemId()
	{
		DataItem item = null;
		for (int i = 0; i < items.length; ++i)
		{
			if (items[i] != null)
			{
				item = items[i];
				break;
			}
		}
		
		return (item == null) ? 0 : item.getIndex();
	}
	
	public DataItem getCurItem()
	{
		for (int i = 0; i < items.length; ++i)
		{
			if (items[i] != null)
			{				
				return items[i];
			}
		}
		return null;
	}
	
	public void initEquip()
	{
		majorGun = null;
		minorGun = null;
		
		for (int i = 0; i < items.length; ++i) items[i] = null;
	}
	
	/**
	 * Returns -1 while the bonus is claimed, the streak day otherwise. Claimed on day D,
	 * nextDailyDate is D+1 midnight; on D+1 yesterday plus one second is D 00:00:01, not after it,
	 * so the streak continues; on D+2 it is D+1 00:00:01, after it, so the streak restarts at 1.
	 */
	public int getDay()
	{
		Calendar calendar = getDate();
		if (calendar.before(nextDailyDate))
			return -1;
		
		calendar.add(Calendar.DATE, -1);
		calendar.add(Calendar.SECOND, 1);
		if (calendar.after(nextDailyDate))
		{
			nextDailyDate = getDate();
			nextDailyNum = 1;
			return 1;
		}
		
		return nextDailyNum;
	}
	
	/**
	 * Day 3 adds 3000 and advances to 4; after day 5 the cycle wraps to 1, and the next claim
	 * opens at tomorrow's midnight.
	 */
	public void getDailyBonus()
	{
		if (nextDailyNum < 5)
		{
			money += dailyMoney[nextDailyNum - 1];
		}
		else if (nextDailyNum == 5)
		{
			addFreeSpin();
		}
		
		nextDailyDate = getDate();
		nextDailyDate.add(Calendar.DATE, 1);
		
		++nextDailyNum;
		if (nextDailyNum > 5) nextDailyNum = 1;
		
		putLong("nextDailyDate", nextDailyDate.getTimeInMillis());
		putInteger("nextDailyNum", nextDailyNum);
		putInteger("money", money);
		putInteger("spinId", spinId);
		flush();
	}
	
	/**
	 * Both HOUR and HOUR_OF_DAY are zeroed, giving today at local midnight.
	 */
	public static Calendar getDate()
	{
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR, 0);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar;
	}
	
	public int getSpinId()
	{
		// Values above 2 are clamped in memory only.
		if (spinId >= 2) spinId = 2;
		return spinId;
	}
	
	/**
	 * useSpin moves -1 to 0, 0 to 1 and 1 to 2; addFreeSpin moves positive values to 0 and 0 to
	 * -1.
	 */
	public void useSpin()
	{
		if (spinId >= 2) return;
		else if (spinId < 0)
			spinId = 0;
		else if (spinId == 0)
		{
			spinId = 1;
		}
		else if (spinId == 1)
		{
			spinId = 2;
		}
		
		putInteger("spinId", spinId);
		flush();
	}
	
	/**
	 * A value already at -1 stays -1 but is still written.
	 */
	public void addFreeSpin()
	{
		if (spinId > 0)
		{
			spinId = 0;
		}
		else if (spinId == 0)
		{
			spinId = -1;
		}
		
		putInteger("spinId", spinId);
		flush();
	}
	
	/**
	 * Positions 0, 4, 8 and 12 add money, gems or grenades by the prizeType amount. Any other
	 * position treats prizeType as an item index and adds 2 of that item.
	 */
	public void setSpinResult(int position)
	{
		switch (position)
		{
		case 0:
		{
			money += SceneSpin.prizeType[position];
			putInteger("money", money);			
		}
		break;
		case 4:
		{
			gem += SceneSpin.prizeType[position];
			putInteger("gem", gem);			
		}
		break;
		case 8:
		{
			money += SceneSpin.prizeType[position];
			putInteger("money", money);
		}
		break;
		case 12:
		{
			grenadeNum += SceneSpin.prizeType[position];
			putInteger("grenadeNum", grenadeNum);
		}
		break;
		default:
		{
			DataItem dataItem = DataItem.getItem(SceneSpin.prizeType[position]);
			dataItem.increaseAmount(2).saveAndFlush();
		}
		}
		flush();
		useSpin();
	}
	
	public boolean getSpecialSelling()
	{
		// allowSpecialSelling ends the offer as a side effect once the window has passed.
		if (specialSelling && allowSpecialSelling() > 0) return true;
		else return false;
	}
	
	public void setSpecialSelling()
	{
		// Only specialSelling is written; specialSellingShowed changes in memory only.
		specialSelling = false;
		specialSellingShowed = true;
		putBoolean("specialSelling", false);
		flush();
	}
	
	public boolean isSpecialSellingShow()
	{
		if (specialSelling && !specialSellingShowed) return true;
		else return false;
	}
	
	public void setSellShowed()
	{
		if (!specialSellingShowed)
		{
			specialSellingShowed = true;
			putBoolean("specialSellingShowed", true);
			flush();
		}
	}

	/**
	 * Two days in milliseconds: 172,800,000.
	 */
	private final static long TWO_DAYS = 60 * 60 * 1000L * 24 * 2;
	/**
	 * Returns the milliseconds left, such as 86,400,000 after one day; past the window, or with a
	 * clock before the start, it ends the offer and returns -1.
	 */
	public long allowSpecialSelling()
	{
		Calendar calendar = Calendar.getInstance();
		long time = calendar.getTimeInMillis() - startSellingTime.getTimeInMillis();
		if (time < TWO_DAYS && time > 0)
		{
			return TWO_DAYS - time;
		}
		else
		{
			setSpecialSelling();
			return -1;
		}
	}
	
	public int getSellingTimeInSec()
	{
		// An ended offer gives (int)(-1 / 1000), which is 0 in long division.
		return (int)(allowSpecialSelling() / 1000);
	}
	
	public int getHelpLevel()
	{
		return helpLevel;
	}
	
	public void setHelpLevel(int level)
	{
		helpLevel = level;
	}
	
	public void setHelpLevelAndSave(int helpLevel)
	{
		this.helpLevel = helpLevel;
		putInteger("helpLevel", this.helpLevel);
		flush();
	}
	
	public void clickRate() { }
	
	public void saveRate() { }
	
	public void setRate() { }
	
	public void setRateShowed() { }
	
	/**
	 * Needs a current level in DataUI, since its demo flag decides the result.
	 */
	public boolean needRate()
	{
		if (DataUI.getInstance().getCurLevel().demo)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public void setAdFree()
	{
		putBoolean("ADfree", true);
		flush();
	}
	
	/**
	 * Not persisted, so it resets on each launch.
	 */
	private boolean fullScreenSmallMainShowed = false;
	public boolean needFullScreenSmallMain()
	{
		if (fullScreenSmallMainShowed) return false;
		else return true;
	}
	
	public void showFullScreenSmallMain()
	{
		fullScreenSmallMainShowed = true;
	}
	
	private int overGameTime = 0;

	/**
	 * Counts 1, 2, 1, 2, so needFullScreenSmallOver is true on every second game over.
	 */
	public void overGame()
	{
		++overGameTime;
		if (overGameTime == 3) overGameTime = 1;
	}
	
	public boolean needFullScreenSmallOver()
	{
		if (overGameTime == 2) return true;
		else return false;
	}
	
	/**
	 * Null until loadData runs; each loadData replaces it and reloads from storage.
	 */
	private static DataProfile profile;
	
	public static DataProfile getProfile()
	{
		return profile;
	}

	public static void loadData()
	{
		profile = new DataProfile();
		
		profile.load();		
	}
}
