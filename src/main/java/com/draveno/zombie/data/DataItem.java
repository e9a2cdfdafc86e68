/*
 * Defines a fixed table of sixteen player items, each with preset stats, plus an unlock flag and a
 * held amount that are persisted. loadData must run before anything else: it creates every
 * instance, fills in the stats, then has each instance read its saved state from the "item"
 * preferences. getItem looks items up by array position, which the ITEM_ constants give.
 * Preference keys use each item's id, which is a separate number from its position. Amount and
 * unlock changes stay in memory until save or saveAndFlush writes them.
 */
package com.draveno.zombie.data;

import com.badlogic.gdx.Gdx;

/**玩家持有的道具*/

public class DataItem extends Data{
	
	/**
	 * The ITEM_ constants are positions in itemInstances and are the argument getItem expects;
	 * they are not the id used for preference keys.
	 */
	public static final int ITEM_BARRIER_1 = 0;//木栅栏
	public static final int ITEM_BARRIER_2 = 1;//铁栅栏
	public static final int ITEM_BARRIER_3 = 2;//刺棘网栏
	public static final int ITEM_PITFALL_1 = 3;//陷阱
	public static final int ITEM_PITFALL_2 = 4;//陷阱套兽器
	public static final int ITEM_PITFALL_3 = 5;//陷阱吞噬者
	
	public static final int ITEM_LANDMINE_AOE = 6;//地雷
	public static final int ITEM_LANDMINE_HM = 7;//减速地雷
	public static final int ITEM_LANDMINE_MB = 8;//麻痹地雷
	public static final int ITEM_LANDMINE_RY = 9;//燃油地雷
	
	public static final int ITEM_JERRICAN_AOE = 10;//爆炸攻击罐
	public static final int ITEM_JERRICAN_HM = 11;//减速罐
	public static final int ITEM_JERRICAN_JH = 12;//持续攻击罐
	public static final int ITEM_JERRICAN_RY = 13;//燃烧罐

	public static final int ITEM_BONFIRE = 14;//篝火
	public static final int ITEM_LAMP = 15;//灯
	
	/**
	 * Sets the length of itemInstances, so it must equal the count of ITEM_ constants above it.
	 */
	public static final int ITEM_NUM = 16;
	
	/**
	 * Stays null until loadData runs, so calling getItem or initItem earlier throws a
	 * NullPointerException.
	 */
	private static DataItem[] itemInstances;
	
	/**
	 * Indexed by the barrier constants 0 to 2; loadData copies each entry into the matching
	 * fence's lifeValue.
	 */
	public static final int[] BARRIER_LIFES = {350, 750, 600};//栅栏初始血量
	public static final float[] BARRIER_ATTS = {0, 0, 0.05f};//栅栏攻击百分比
	public static final int[] PITFALL_LIFES = {4, 8, 15};
	
	/**
	 * Always equals the item's own position in itemInstances.
	 */
	private int index;//这是数组的下标
	/**
	 * Forms the suffix of the preference keys, so changing it makes the item read and write a
	 * different saved slot.
	 */
	private int id;//ITEM_ID
	private String name;
	private String explain;
	private int unlockLevel;
	private int unlockMoney;
	private int unlockGem;
	private int lifeValue;
	private int rangeValue;
	private int damageValue;
	
	private boolean unlock;
	private int amount;
	
	/**
	 * Both values default to locked and zero when nothing has been stored under this item's id
	 * yet.
	 */
	public void load(){
		preferences = Gdx.app.getPreferences("item");
		unlock = preferences.getBoolean("unlock" + id, false);
		amount = preferences.getInteger("amount" + id, 0);
	}
	
	/**
	 * Stores the values through the inherited putBoolean and putInteger; only saveAndFlush also
	 * calls flush.
	 */
	public void save(){
		putBoolean("unlock" + id, unlock);
		putInteger("amount" + id, amount);
	}
	
	public void saveAndFlush(){
		save();
		flush();
	}
	
	public int getIndex(){return index;}
	public int getId(){return id;}
	public String getName(){return name;}
	public String getExplain(){return explain;}
	public int getUnlockLevel(){return unlockLevel;}
	public int getUnlockMoney(){return unlockMoney;}
	public int getUnlockGem(){return unlockGem;}
	public int getLifeValue(){return lifeValue;}
	public int getRangeValue(){return rangeValue;}
	public int getDamageValue(){return damageValue;}

	public void unlock(){unlock = true;}
	/**
	 * Unlocks automatically once the profile level reaches unlockLevel. With unlockLevel 4, a
	 * level-4 profile gets true here and the flag is set in memory. The flag is not saved, so it
	 * is only persisted when save is called later.
	 */
	public boolean getUnlock(){
		if(DataProfile.getProfile().getLevel() >= unlockLevel)
			unlock = true;
		return unlock;
	}

	/**
	 * Returns this so calls can be chained, for example
	 * getItem(ITEM_LANDMINE_AOE).increaseAmount(3).saveAndFlush().
	 */
	public DataItem increaseAmount(){
		amount++;
		return this;
	}
	public DataItem increaseAmount(int a){
		amount += a;
		return this;
	}
	public void reduceAmount(){amount--;}
	public int getAmount(){return amount;}
	
	/**
	 * Private, so loadData is the only place that creates instances.
	 */
	private DataItem(){}
	
	/**
	 * i must be in 0 to 15; any other value throws ArrayIndexOutOfBoundsException.
	 */
	public static DataItem getItem(int i){
		return itemInstances[i];
	}
	
	/**
	 * Calling this again replaces every instance and rereads saved state, which drops unsaved
	 * in-memory changes.
	 */
	public static void loadData(){
		itemInstances = new DataItem[ITEM_NUM];
		for(int i = 0; i < itemInstances.length; i++){
			itemInstances[i] = new DataItem();
		}

		// The three fences take ids 10 to 12. The three pitfalls that follow take ids 13 to 15.
		itemInstances[0].index = 0;
		itemInstances[0].id = 10;
		itemInstances[0].name = "Wood Fence";
		itemInstances[0].unlockLevel = 2;
		itemInstances[0].unlockMoney = 400;
		itemInstances[0].unlockGem = 2;
		itemInstances[0].lifeValue = BARRIER_LIFES[0];
		itemInstances[0].rangeValue = 800;
		itemInstances[0].damageValue = 0;

		itemInstances[1].index = 1;
		itemInstances[1].id = 11;
		itemInstances[1].name = "Iron Fence";
		itemInstances[1].unlockLevel = 4;
		itemInstances[1].unlockMoney = 800;
		itemInstances[1].unlockGem = 4;
		itemInstances[1].lifeValue = BARRIER_LIFES[1];
		itemInstances[1].rangeValue = 800;
		itemInstances[1].damageValue = 0;

		itemInstances[2].index = 2;
		itemInstances[2].id = 12;
		itemInstances[2].name = "Thorns Fence";
		itemInstances[2].unlockLevel = 6;
		itemInstances[2].unlockMoney = 1500;
		itemInstances[2].unlockGem = 6;
		itemInstances[2].lifeValue = BARRIER_LIFES[2];
		itemInstances[2].rangeValue = 800;
		itemInstances[2].damageValue = 5;

		itemInstances[3].index = 3;
		itemInstances[3].id = 13;
		itemInstances[3].name = "Trap";
		itemInstances[3].unlockLevel = 3;
		itemInstances[3].unlockMoney = 400;
		itemInstances[3].unlockGem = 2;
		itemInstances[3].lifeValue = 300;
		itemInstances[3].rangeValue = 600;
		itemInstances[3].damageValue = 10;

		itemInstances[4].index = 4;
		itemInstances[4].id = 14;
		itemInstances[4].name = "Snare";
		itemInstances[4].unlockLevel = 5;
		itemInstances[4].unlockMoney = 800;
		itemInstances[4].unlockGem = 4;
		itemInstances[4].lifeValue = 500;
		itemInstances[4].rangeValue = 600;
		itemInstances[4].damageValue = 10;

		itemInstances[5].index = 5;
		itemInstances[5].id = 15;
		itemInstances[5].name = "Trap Eater";
		itemInstances[5].unlockLevel = 7;
		itemInstances[5].unlockMoney = 2000;
		itemInstances[5].unlockGem = 6;
		itemInstances[5].lifeValue = 800;
		itemInstances[5].rangeValue = 600;
		itemInstances[5].damageValue = 10;

		// From here on, ids no longer follow the array order. Mines at positions 6 to 9 use ids 3
		// down to 0, and cans at 10 to 13 use ids 7 down to 4. For example, Mine stores its state
		// under "unlock3" and "amount3".
		itemInstances[6].index = 6;
		itemInstances[6].id = 3;
		itemInstances[6].name = "Mine";
		itemInstances[6].unlockLevel = 2;
		itemInstances[6].unlockMoney = 300;
		itemInstances[6].unlockGem = 2;
		itemInstances[6].lifeValue = 0;
		itemInstances[6].rangeValue = 200;
		itemInstances[6].damageValue = 2;

		itemInstances[7].index = 7;
		itemInstances[7].id = 2;
		itemInstances[7].name = "Slowdown Mine";
		itemInstances[7].unlockLevel = 4;
		itemInstances[7].unlockMoney = 600;
		itemInstances[7].unlockGem = 4;
		itemInstances[7].lifeValue = 0;
		itemInstances[7].rangeValue = 200;
		itemInstances[7].damageValue = 4;

		itemInstances[8].index = 8;
		itemInstances[8].id = 1;
		itemInstances[8].name = "Numb Mine";
		itemInstances[8].unlockLevel = 6;
		itemInstances[8].unlockMoney = 1000;
		itemInstances[8].unlockGem = 6;
		itemInstances[8].lifeValue = 0;
		itemInstances[8].rangeValue = 200;
		itemInstances[8].damageValue = 6;

		itemInstances[9].index = 9;
		itemInstances[9].id = 0;
		itemInstances[9].name = "Petrol Mine";
		itemInstances[9].unlockLevel = 8;
		itemInstances[9].unlockMoney = 1600;
		itemInstances[9].unlockGem = 8;
		itemInstances[9].lifeValue = 0;
		itemInstances[9].rangeValue = 200;
		itemInstances[9].damageValue = 8;

		itemInstances[10].index = 10;
		itemInstances[10].id = 7;
		itemInstances[10].name = "Blast Can";
		itemInstances[10].unlockLevel = 3;
		itemInstances[10].unlockMoney = 400;
		itemInstances[10].unlockGem = 2;
		itemInstances[10].lifeValue = 0;
		itemInstances[10].rangeValue = 400;
		itemInstances[10].damageValue = 2;

		itemInstances[11].index = 11;
		itemInstances[11].id = 6;
		itemInstances[11].name = "Deceleration Can";
		itemInstances[11].unlockLevel = 7;
		itemInstances[11].unlockMoney = 800;
		itemInstances[11].unlockGem = 4;
		itemInstances[11].lifeValue = 0;
		itemInstances[11].rangeValue = 400;
		itemInstances[11].damageValue = 6;

		itemInstances[12].index = 12;
		itemInstances[12].id = 5;
		itemInstances[12].name = "DOT Can";
		itemInstances[12].unlockLevel = 5;
		itemInstances[12].unlockMoney = 1600;
		itemInstances[12].unlockGem = 6;
		itemInstances[12].lifeValue = 0;
		itemInstances[12].rangeValue = 400;
		itemInstances[12].damageValue = 4;

		itemInstances[13].index = 13;
		itemInstances[13].id = 4;
		itemInstances[13].name = "Petrol Can";
		itemInstances[13].unlockLevel = 9;
		itemInstances[13].unlockMoney = 2500;
		itemInstances[13].unlockGem = 8;
		itemInstances[13].lifeValue = 0;
		itemInstances[13].rangeValue = 400;
		itemInstances[13].damageValue = 8;

		itemInstances[14].index = 14;
		itemInstances[14].id = 8;
		itemInstances[14].name = "Fire";
		itemInstances[14].unlockLevel = 5;
		itemInstances[14].unlockMoney = 500;
		itemInstances[14].unlockGem = 2;
		itemInstances[14].lifeValue = 200;
		itemInstances[14].rangeValue = 500;
		itemInstances[14].damageValue = 0;

		itemInstances[15].index = 15;
		itemInstances[15].id = 9;
		itemInstances[15].name = "Lamp";
		itemInstances[15].unlockLevel = 8;
		itemInstances[15].unlockMoney = 1000;
		itemInstances[15].unlockGem = 4;
		itemInstances[15].lifeValue = 1000;
		itemInstances[15].rangeValue = 1000;
		itemInstances[15].damageValue = 0;

		// Runs after all ids are set, because load builds its keys from id.
		for(int i = 0; i < itemInstances.length; i++){
			itemInstances[i].load();
		}
	}

	/**
	 * Resets the held counts to one Wood Fence and nothing else. Unlock flags are left alone, and
	 * nothing is saved here.
	 */
	public static void initItem(){
		for(int i = 0; i < itemInstances.length; i++){
			if(i == 0)
				itemInstances[i].amount = 1;
			else itemInstances[i].amount = 0;
		}
	}
}
