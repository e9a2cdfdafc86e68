package com.draveno.zombie.data;

import com.badlogic.gdx.math.Polygon;

public class DataZombie {
	public static final int	SKILL_LIFE_UP	= 0;								//生命
	public static final int	SKILL_ARMOR		= 1;								//護甲
	public static final int	SKILL_LIGHT		= 2;								//照明
	public static final int	SKILL_MOVE		= 3;								//跳躍
	public static final int	SKILL_POISON	= 4;								//毒針
	public static final int	SKILL_ROAR		= 5;								//怪吼
	public static final int	SKILL_LIFE_RESTORE = 6;								//回復
	public static final int	SKILL_ATTACK	= 7;								//攻擊
	public static final int	SKILL_PURGE		= 8;								//淨化
	public static final int	SKILL_ANGER		= 9;								//狂怒
	/**
	 * Marks no skill. It is not a valid index into SKILL_LEVEL.
	 */
	public static final int	SKILL_NONE		= -1;								//無技能

	public static final int	SKILL_NUM			= 10;								//技能種類數

	/**
	 * Number of skills usable at each level from 0 to 20, filled by initSkills. It stays all zero
	 * until loadData has run.
	 */
	public static final int SKILL_LEVEL_RANGE[] = new int[21];//技能等級
	
	/**
	 * Unlock level of each skill, indexed by the SKILL_ constants, so it must hold SKILL_NUM
	 * entries. Every entry must lie between 0 and 20, or initSkills writes outside
	 * SKILL_LEVEL_RANGE.
	 */
	public static final int	SKILL_LEVEL[]		= new int[]{
		4,
		5,
		6,
		7,
		8,
		8,
		9,
		10,
		11,
		12
	};

	public static final int	ZOMBIE_MAN		= 0;
	public static final int	ZOMBIE_WOMAN	= 1;
	public static final int	ZOMBIE_ENLISTED	= 2;
	public static final int	ZOMBIE_DOG		= 3;
	public static final int	ZOMBIE_LEG		= 4;
	public static final int	ZOMBIE_NORMAL1	= 5;
	public static final int	ZOMBIE_NORMAL2	= 6;
	public static final int	ZOMBIE_NORMAL3	= 7;
	public static final int	ZOMBIE_NORMAL4	= 8;
	public static final int	ZOMBIE_BOSSA	= 9;
	public static final int	ZOMBIE_BOSSB	= 10;
	public static final int	ZOMBIE_BOSSC	= 11;
	public static final int	ZOMBIE_BOSSD	= 12;
	public static final int	ZOMBIE_NUM		= 13;
	/**
	 * Alias for the first boss, so indices from ZOMBIE_BOSS upward are bosses.
	 */
	public static final int	ZOMBIE_BOSS		= ZOMBIE_BOSSA;
	public static final int	ZOMBIE_WARNING	= -1;

	/**
	 * Inner non-static class, so every Frame needs an enclosing DataZombie instance. Each polygon
	 * is the hit area of one body part.
	 */
	public class Frame{
		public Polygon body;
		public Polygon head;
		public Polygon leftArm;
		public Polygon rightArm;
		public Polygon leftLeg;
		public Polygon rightLeg;
	}

	/**
	 * Negative values are damage events and are kept apart from the lasting states, which run from
	 * 0 to STATE_NUM - 1.
	 */
	public static final int	STATE_DAMAGE	= -1;								//一般傷害
	public static final int	STATE_GRENADE_DAMAGE	= -2;								//手雷傷害
	public static final int	STATE_SLOW		= 0;								//減速
	public static final int	STATE_PARALYSIS	= 1;								//麻痺
	public static final int	STATE_BURN		= 2;								//燃燒
	public static final int	STATE_PURGE		= 3;								//再生能力停止
	public static final int	STATE_LIFE_RESTORE	= 4;								//再生能力
	public static final int STATE_NUM		= 5;								//狀態種類數

	private static DataZombie[] zombieInstances;

	public float att;
	public float speed;
	public float hp;
	public float headX, headY;
	public float exp;
	public float money;

	public Frame []frameAttack;
	public Frame []frameWalk;

	/**
	 * Index must be in the range 0 to ZOMBIE_NUM - 1. ZOMBIE_WARNING (-1) is not a valid index
	 * here.
	 */
	public static DataZombie getZombie(int index){return zombieInstances[index];}

	/**
	 * Builds one shared template per zombie type. It must run before getZombie, which otherwise
	 * fails on a null array.
	 */
	public static void loadData(){
		zombieInstances = new DataZombie[ZOMBIE_NUM];
		for (int i = 0; i < zombieInstances.length; i++) {
			zombieInstances[i] = new DataZombie();
		}

		// Frames are loaded before the stats, and the stats then overwrite the fields on the same
		// instances.
		loadFrame();

		zombieInstances[ZOMBIE_MAN].hp			= 40.0f;
		zombieInstances[ZOMBIE_MAN].att			= 7.0f;
		zombieInstances[ZOMBIE_MAN].speed		= 16.0f;
		zombieInstances[ZOMBIE_MAN].exp			= 20.0f;
		zombieInstances[ZOMBIE_MAN].money		= 10.0f;
		// Head position as a fraction of the sprite size, since both values lie between 0 and 1.
		zombieInstances[ZOMBIE_MAN].headX		= 0.408f;
		zombieInstances[ZOMBIE_MAN].headY		= 0.87405545f;
		//======================================================
		zombieInstances[ZOMBIE_WOMAN].hp		= 30.0f;
		zombieInstances[ZOMBIE_WOMAN].att		= 6.0f;
		zombieInstances[ZOMBIE_WOMAN].speed		= 15.0f;
		zombieInstances[ZOMBIE_WOMAN].exp		= 15.0f;
		zombieInstances[ZOMBIE_WOMAN].money		= 8.0f;
		zombieInstances[ZOMBIE_WOMAN].headX		= 0.53112036f;
		zombieInstances[ZOMBIE_WOMAN].headY		= 0.8997722f;
		//======================================================
		zombieInstances[ZOMBIE_ENLISTED].hp		= 40.0f;
		zombieInstances[ZOMBIE_ENLISTED].att	= 10.0f;
		zombieInstances[ZOMBIE_ENLISTED].speed	= 13.0f;
		zombieInstances[ZOMBIE_ENLISTED].exp	= 20.0f;
		zombieInstances[ZOMBIE_ENLISTED].money	= 12.0f;
		zombieInstances[ZOMBIE_ENLISTED].headX	= 0.4919355f;
		zombieInstances[ZOMBIE_ENLISTED].headY	= 0.7759104f;
		//======================================================
		zombieInstances[ZOMBIE_DOG].hp			= 20.0f;
		zombieInstances[ZOMBIE_DOG].att			= 5.0f;
		zombieInstances[ZOMBIE_DOG].speed		= 11.0f;
		zombieInstances[ZOMBIE_DOG].exp			= 10.0f;
		zombieInstances[ZOMBIE_DOG].money		= 5.0f;
		zombieInstances[ZOMBIE_DOG].headX		= 0.720339f;
		zombieInstances[ZOMBIE_DOG].headY		= 0.54873645f;
		//======================================================
		zombieInstances[ZOMBIE_LEG].hp			= 30.0f;
		zombieInstances[ZOMBIE_LEG].att			= 7.0f;
		zombieInstances[ZOMBIE_LEG].speed		= 22.0f;
		zombieInstances[ZOMBIE_LEG].exp			= 30.0f;
		zombieInstances[ZOMBIE_LEG].money		= 10.0f;
		zombieInstances[ZOMBIE_LEG].headX		= 0.5515695f;
		zombieInstances[ZOMBIE_LEG].headY		= 0.42213115f;
		//======================================================
		zombieInstances[ZOMBIE_NORMAL1].hp		= 80.0f;
		zombieInstances[ZOMBIE_NORMAL1].att		= 10.0f;
		zombieInstances[ZOMBIE_NORMAL1].speed	= 14.0f;
		zombieInstances[ZOMBIE_NORMAL1].exp		= 40.0f;
		zombieInstances[ZOMBIE_NORMAL1].money	= 20.0f;
		zombieInstances[ZOMBIE_NORMAL1].headX	= 0.48945147f;
		zombieInstances[ZOMBIE_NORMAL1].headY	= 0.84023666f;
		//======================================================
		zombieInstances[ZOMBIE_NORMAL2].hp		= 150.0f;
		zombieInstances[ZOMBIE_NORMAL2].att		= 12.0f;
		zombieInstances[ZOMBIE_NORMAL2].speed	= 17.0f;
		zombieInstances[ZOMBIE_NORMAL2].exp		= 90.0f;
		zombieInstances[ZOMBIE_NORMAL2].money	= 40.0f;
		zombieInstances[ZOMBIE_NORMAL2].headX	= 0.5192308f;
		zombieInstances[ZOMBIE_NORMAL2].headY	= 0.78723407f;
		//======================================================
		zombieInstances[ZOMBIE_NORMAL3].hp		= 250.0f;
		zombieInstances[ZOMBIE_NORMAL3].att		= 15.0f;
		zombieInstances[ZOMBIE_NORMAL3].speed	= 19.0f;
		zombieInstances[ZOMBIE_NORMAL3].exp		= 200.0f;
		zombieInstances[ZOMBIE_NORMAL3].money	= 60.0f;
		zombieInstances[ZOMBIE_NORMAL3].headX	= 0.49387756f;
		zombieInstances[ZOMBIE_NORMAL3].headY	= 0.89221555f;
		//======================================================
		zombieInstances[ZOMBIE_NORMAL4].hp		= 400.0f;
		zombieInstances[ZOMBIE_NORMAL4].att		= 20.0f;
		zombieInstances[ZOMBIE_NORMAL4].speed	= 21.0f;
		zombieInstances[ZOMBIE_NORMAL4].exp		= 200.0f;
		zombieInstances[ZOMBIE_NORMAL4].money	= 100.0f;
		zombieInstances[ZOMBIE_NORMAL4].headX	= 0.43888888f;
		zombieInstances[ZOMBIE_NORMAL4].headY	= 0.9025974f;
		//======================================================
		zombieInstances[ZOMBIE_BOSSA].hp		= 1500.0f;
		zombieInstances[ZOMBIE_BOSSA].att		= 10.0f;
		zombieInstances[ZOMBIE_BOSSA].speed		= 17.0f;
		zombieInstances[ZOMBIE_BOSSA].exp		= 200.0f;
		zombieInstances[ZOMBIE_BOSSA].money		= 200.0f;
		zombieInstances[ZOMBIE_BOSSA].headX		= 0.48945147f;
		zombieInstances[ZOMBIE_BOSSA].headY		= 0.84023666f;
		//======================================================
		zombieInstances[ZOMBIE_BOSSB].hp		= 3000.0f;
		zombieInstances[ZOMBIE_BOSSB].att		= 12.0f;
		zombieInstances[ZOMBIE_BOSSB].speed		= 18.0f;
		zombieInstances[ZOMBIE_BOSSB].exp		= 500.0f;
		zombieInstances[ZOMBIE_BOSSB].money		= 400.0f;
		zombieInstances[ZOMBIE_BOSSB].headX		= 0.5192308f;
		zombieInstances[ZOMBIE_BOSSB].headY		= 0.78723407f;
		//======================================================
		zombieInstances[ZOMBIE_BOSSC].hp		= 5000.0f;
		zombieInstances[ZOMBIE_BOSSC].att		= 15.0f;
		zombieInstances[ZOMBIE_BOSSC].speed		= 19.0f;
		zombieInstances[ZOMBIE_BOSSC].exp		= 1200.0f;
		zombieInstances[ZOMBIE_BOSSC].money		= 600.0f;
		zombieInstances[ZOMBIE_BOSSC].headX		= 0.49387756f;
		zombieInstances[ZOMBIE_BOSSC].headY		= 0.89221555f;
		//======================================================
		zombieInstances[ZOMBIE_BOSSD].hp		= 7500.0f;
		zombieInstances[ZOMBIE_BOSSD].att		= 20.0f;
		zombieInstances[ZOMBIE_BOSSD].speed		= 20.0f;
		zombieInstances[ZOMBIE_BOSSD].exp		= 1600.0f;
		zombieInstances[ZOMBIE_BOSSD].money		= 1000.0f;
		zombieInstances[ZOMBIE_BOSSD].headX		= 0.43888888f;
		zombieInstances[ZOMBIE_BOSSD].headY		= 0.9025974f;
		//======================================================
		initSkills();
	}

	//各等級可用的技能數
	private static void initSkills(){
		// Only levels 0 to 9 are reset here. Levels 10 to 20 keep whatever they already held
		// before the counts are added.
		for (int i = 0; i < 10; i++) {
			SKILL_LEVEL_RANGE[i] = 0;
		}
		// Loops to SKILL_NUM, so SKILL_LEVEL must have at least that many entries.
		for (int i = 0; i < SKILL_NUM; i++) {
			// Each skill adds one to every level from its unlock level up to 20, so
			// SKILL_LEVEL_RANGE[j] counts the skills with SKILL_LEVEL <= j. With the table above,
			// level 3 gives 0, level 4 gives 1, level 8 gives 6 (two skills unlock there), and
			// levels 12 to 20 give 10.
			for (int j = SKILL_LEVEL[i]; j <= 20; j++) {
				++SKILL_LEVEL_RANGE[j];
			}
		}
	}
}
