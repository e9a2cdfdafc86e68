/*
 * Holds string keys and small numbers that other code reads to find images, atlas pack files and
 * fonts, and to size and time animations. Every field is static and final. The String and int
 * fields are constant expressions, so the compiler copies their values into each class that reads
 * them, and a changed value only takes effect once those classes are recompiled. The arrays near
 * the end are read at run time instead. The zombie arrays all hold 13 entries, the same count as
 * ATLAS_ZOMBIES, so one index from 0 to 12 reads one entry from each.
 */
package com.draveno.zombie.data;

/**
 * The class is final and has only static members, so it cannot be subclassed and carries no
 * per-object state.
 */
public final class ResourcePath
{

    // 主菜单背景图
    public static final String PIC_BG1 = "background", ATLAS_BG1 = "background1";
    // 第一个缓冲背景
    public static final String ATLAS_LOADING1 = "loading1";
    // 第二个背景
    public static final String PIC_BG2 = "background", ATLAS_BG2 = "background2";
    // 第二个加载界面
    public static final String ATLAS_LOADING2 = "loading2.pack";

    // 道具
    public static final String ATLAS_PROPERTY = "property.pack";
    /**
     * PIC_BG1 and PIC_BG2 above both hold "background", and so does PIC_MAP further down; they are
     * separate constants, so editing one leaves the others unchanged.
     */
    public static final String PIC_CHANGE_BUTTON = "changebutton";

    // 控制按钮
    public static final String ATLAS_CONTROL = "control.pack", PIC_FIRE_BUTTON = "firebutton",
            PIC_GRENADE_BUTTON = "grenadebutton", PIC_CHANGE_GUN = "gun", PIC_ITEM_PUT_BUTTON = "itemputbutton",
            PIC_UPLOAD_BUTTON = "uploadbutton";

    // 血液特效
    public static final String PIC_BLOOD_FRONT = "front", PIC_BLOOD_SIDE = "side",
            PIC_BLOOD_ATTACK = "blood_attack";

    /**
     * These counts follow the order of the three blood names just above: 10 for front, 10 for side
     * and 2 for attack.
     */
    public static final int NUM_BLOOD_FRONT = 10, NUM_BLOOD_SIDE = 10, NUM_BLOOD_ATTACK = 2;

    // 地板1
    public static final String PIC_GROUND = "ground";

    /**
     * This count is declared beside PIC_GROUND, the same way NUM_WALL is declared beside PIC_WALL
     * below.
     */
    public static final int NUM_GROUND = 8;

    // 车堆
    public static final String PIC_WALL = "groundcar";
    public static final int NUM_WALL = 7;

    /*
     * loading界面
     */
    public static final String PIC_LOADING = "loading";
    /**
     * Most ATLAS_ values, such as this one, end in .pack, but ATLAS_BG1, ATLAS_BG2, ATLAS_LOADING1
     * and ATLAS_MAP do not. Both forms exist side by side, so a new atlas key should take the form
     * its loading code expects.
     */
    public static final String ATLAS_EFFECT = "effect.pack";

    /*
     * 人物data
     */
    public static final String ATLAS_HERO = "hero.pack";
    /**
     * PIC_HERO and NUM_HERO, which is 15, are declared next to ATLAS_HERO; if the set of hero
     * images changes, update the count with it.
     */
    public static final String PIC_HERO = "WLZH";
    public static final int NUM_HERO = 15;

    /*
     * 界面UI
     */
    public static final String ATLAS_UI_GUN = "uiGun.pack";

    public static final String ATLAS_UI_STAGE = "uiStage.pack";
    /*
     * 四边框
     */
    public static final String PIC_FRAME_LEFT = "onLeft", PIC_FRAME_RIGHT = "onRight", PIC_FRAME_UP = "onUp",
            PIC_FRAME_DOWN = "onDown";

    public static final String PIC_BUTTON_BACK = "buttonBack";
    /*
     * 武器
     */
    public static final String PIC_WEAPON = "gun", PIC_AIM = "aim";

    /**
     * PIC_AIM_NUM is 3 and is declared next to PIC_AIM. PIC_FIRE_NUM below is also 3, but it is
     * declared apart from PIC_FIRE, so search for both names when changing either count.
     */
    public static final int PIC_AIM_NUM = 3;

    /**
     * PIC_ITEM shares the value "item" with PIC_PLACE_ITEM further down.
     */
    public static final String PIC_ITEM = "item";
    /*
     * 界面真空
     */
    public static final String PIC_BLACK = "black";

    /*
     * 特效爆炸和开枪
     */
    public static final String ATLAS_FIRE = "fire.pack";
    /**
     * PIC_FIRE holds "fire", the same string as PIC_GUNFIRE_FIRE in the rifle animation block.
     */
    public static final String PIC_FIRE = "fire";

    public static final String ATLAS_UI_ITEM = "uiItem.pack";

    /*
     * 警告
     */
    public static final String PIC_WARNING = "warning";

    /**
     * This has the same value as PIC_WARNING. The two are separate constants, so changing one does
     * not change the other.
     */
    public static final String PIC_BIG_WARNING = "warning";

    public static final int PIC_FIRE_NUM = 3;

    /*
     * 字体
     */
    public static final String ATLAS_FONT = "font.pack";
    /**
     * FONT_1_PIC is a bare image name. The FONT_1_ sizes below name .fnt files, with the size (16,
     * 20, 24 or 32) written into each file name.
     */
    public static final String FONT_1_PIC = "fonta";
    public static final String FONT_1_32 = "fonta32.fnt";
    public static final String FONT_1_16 = "fonta16.fnt", FONT_1_20 = "fonta20.fnt", FONT_1_24 = "fonta24.fnt";

    /*
     * 主地图
     */
    public static final String PIC_MAP = "background", ATLAS_MAP = "backgroundMap";

    public static final String PIC_MAP_MASK = "onMap";

    public static final String PIC_MAP_SIGN = "mapSign";

    public static final String PIC_MAP_ARROW = "mapArrow";

    public static final String PIC_STAGE = "stage";

    public static final String PIC_STAGE_LOCK = "stageLock";

    public static final String PIC_STAGE_SKULL = "stageSkull";

    public static final String PIC_STAGE_BORDER = "stageBorder";

    public static final String PIC_STAGE_UNDER = "stageUnder";

    public static final String PIC_BUTTON_LEFT = "buttonLeft";

    public static final String PIC_BUTTON_RIGHT = "buttonRight";

    public static final String PIC_BUTTON_CENTER = "buttonCenter";

    public static final String PIC_BUTTON_SUB = "buttonSub";

    public static final String PIC_BUTTON_ADD = "buttonAdd";

    public static final String PIC_BUTTON_SELL = "buttonSell";

    public static final String PIC_BUTTON_REMOVE = "buttonRemove";

    public static final String PIC_BUTTON_EQUIP = "buttonEquip";

    public static final String PIC_BUTTON_UNLOCK = "buttonUnlock";

    public static final String PIC_BUTTON_EQUIPED = "buttonEquiped";

    /*
     * 武器商店
     */
    public static final String PIC_NUMBER = "number";

    public static final String PIC_LEVEL_UNDER = "levelUnder";

    public static final String PIC_LEVEL_QUEST = "levelQuest";

    public static final String PIC_DIALOG = "dialog";

    public static final String PIC_LABEL_STAGE = "labelStage";

    public static final String PIC_TITLE_SHOP = "titleShop";

    public static final String PIC_GEM_UNDER = "gemUnder";

    public static final String PIC_MONEY_UNDER = "moneyUnder";

    /**
     * PIC_SKILL_ICON and PIC_WEAPON_SKILL both hold "skill".
     */
    public static final String PIC_SKILL_ICON = "skill";

    public static final String PIC_SLASH = "slash";

    public static final String PIC_WEAPON_RED = "gunRed", PIC_WEAPON_WHITE = "gunWhite", PIC_WEAPON_LIGHT = "gunLight";

    public static final String PIC_ITEM_RED = "itemRed", PIC_ITEM_WHITE = "itemWhite", PIC_ITEM_LIGHT = "itemLight";

    public static final String PIC_WEAPON_RECT = "gunRect";

    public static final String PIC_ITEM_RECT = "itemRect";

    public static final String PIC_WEAPON_UNDER = "gunUnder";

    /**
     * PIC_ITEM_UNDER holds "itemUnder", the same value as PIC_PLACE_ITEM_UNDER near the end of the
     * class.
     */
    public static final String PIC_ITEM_UNDER = "itemUnder";

    public static final String PIC_WEAPON_SKILL = "skill", PIC_WEAPON_SKILL_NONE = "skill_none";

    public static final String PIC_LEVEL_ICON = "levelIcon";

    /**
     * PIC_MONEY and PIC_EFFECT_MONEY both hold "money".
     */
    public static final String PIC_MONEY = "money";

    public static final String PIC_GEM = "gem";

    public static final String PIC_WEAPON_STAR = "gunLevel";

    public static final String PIC_UPGRADE_STAR = "upgradeStar";

    public static final String PIC_UPGRADE_NUM = "upgradeNum";

    public static final String PIC_LABEL_EQUIP = "labelEquip";

    public static final String PIC_LABEL_SHOP = "labelShop";

    public static final String PIC_LABEL_QUEST = "labelQuest";

    public static final String PIC_EQUIP_HERO = "hero";

    public static final String PIC_WEAPON_MORE = "buyMore";

    public static final String PIC_UPGRADE_ARROW = "upgradeArrow";

    public static final String PIC_SHOP_BORDER = "shopBorder";

    public static final String PIC_SHOP_LINE = "shopLine";

    public static final String PIC_SELL_UNDERTIME = "underTime";

    public static final String PIC_GRENADE_UNDER = "grenNumUnder";

    public static final String PIC_GRENADE_NUMBER = "grenNum";

    public static final String PIC_MAG_UNDER = "magazineUnder";

    public static final String PIC_MAG = "magazine";

    public static final String PIC_SELL_NUMBER = "sellNumber";

    public static final String PIC_COLON = "colon";

    public static final String PIC_SELL_MUL5 = "mul5";

    public static final String PIC_SELL_MUL10 = "mul10";

    public static final String PIC_UPGRADE_LINE = "upgradeLine";

    public static final String PIC_SHOP_ARROW1 = "arrowLeft";

    public static final String PIC_SHOP_ARROW2 = "arrowDown";

    public static final String PIC_EQUIP_ARROW = "equipArrow";

    public static final String PIC_EQUIP_HERO_UNDER = "heroUnder";

    public static final String PIC_EQUIP_NAME_UNDER = "nameUnder";

    /**
     * PIC_COLOR_BLACK holds "black", as do PIC_BLACK above and PIC_PAUSE_BLACK in the pause block.
     */
    public static final String PIC_COLOR_WHITE = "white", PIC_COLOR_GREEN = "green", PIC_COLOR_RED = "red",
            PIC_COLOR_BLACK = "black";

    public static final String PIC_LABEL_SEC = "labelSecs";

    public static final String PIC_JERRICAN = "jerrican";

    public static final String PIC_LABEL_LINE = "labelLine";

    public static final String PIC_LABEL_ARROW = "labelArrow";

    public static final String PIC_LABEL_TAP = "labelTap";
    /*
     * 步枪一段动画
     */
    public static final String PIC_GUNFIRE_FIRE = "fire", PIC_GUNFIRE_UPLOAD = "load", PIC_GUNFIRE_WAIT = "wait";
    /**
     * The array holds twelve names, gunfire0 through gunfire11, so each entry's number matches its
     * index. Indexes 0 to 11 are valid; 12 or more throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] ATLAS_GUNFIRE = { "gunfire0", "gunfire1", "gunfire2", "gunfire3", "gunfire4",
            "gunfire5", "gunfire6", "gunfire7", "gunfire8", "gunfire9", "gunfire10", "gunfire11" };

    public static final String PIC_WEAPON_SKILL_WINDOW = "skillWindow";

    public static final String PIC_EXIT_LABEL = "labelExit";

    public static final String PIC_EXIT_UNDER = "underExit";

    public static final String PIC_DROP = "bloodDrop";

    public static final String PIC_PARTICLE = "particle";

    public static final String PIC_ROAR = "roar";

    public static final String ATLAS_UI = "ui.pack";

    public static final String ATLAS_PARTICLE = "particle.pack";

    public static final String PIC_CIRCLE = "circle";

    public static final String ATLAS_OVER = "uiOver.pack";
    public static final String PIC_OVER_BAR = "barExp";

    public static final String PIC_OVER_ICON_EXP = "overIconExp";

    public static final String PIC_OVER_ICON_KILL = "overIconKill";

    public static final String PIC_OVER_ICON_HEAD = "overIconHead";

    public static final String PIC_OVER_TITLE_CONTINUE = "titleContinue";

    public static final String PIC_OVER_TITLE_RETRY = "titleRetry";

    public static final String PIC_OVER_PIPE = "overPipe";

    public static final String PIC_OVER_UNDER_TITLE = "titleUnder";

    public static final String PIC_OVER_UNDER_RED = "overRed";

    public static final String PIC_OVER_UNDER_BORDER = "overBorder";

    public static final String PIC_BAR_HP = "barLife";

    public static final String PIC_AUTO_AIM = "auto";

    public static final String PIC_TITLE_HP = "hpb";

    public static final String PIC_TITLE_PLAY = "titlePlay";
    public static final String PIC_TITLE_MORE = "titleMoreGame";

    public static final String PIC_TITLE_RATE = "titleRate";
    public static final String PIC_TITLE_HIDE = "titleHide";

    public static final String PIC_TITLE_SHOW = "titleShow";

    public static final String PIC_BAR_LEVEL = "barLevel";

    public static final String PIC_BAR_SOUND = "barSound";

    public static final String PIC_TITLE_UNLOCK = "titleUnlock";

    public static final String PIC_TITLE_BUY = "titleBuy";

    public static final String PIC_TITLE_EQUIP = "titleEquip";

    public static final String PIC_TITLE_UNEQUIP = "titleUnepuip";

    public static final String PIC_TITLE_UPGRADE = "titleUpgrade";

    public static final String PIC_TITLE_REMOVE = "titleRemove";

    public static final String PIC_MODE_BOSS = "modeBoss";

    public static final String PIC_MODE_KILL = "modeKill";

    public static final String PIC_MODE_TIME = "modeTime";

    public static final String PIC_MODE_TIME_BORDER = "borderTime";

    public static final String PIC_MODE = "mode";

    public static final String PIC_LABEL_ADD = "labelAdd";

    public static final String PIC_LEVELUP_UNDER = "underLevel";

    public static final String PIC_LEVELUP_BORDER = "levelBorder";

    public static final String PIC_LEVELUP_HEART = "heart";

    public static final String PIC_EFFECT_MONEY = "money";

    public static final String PIC_BUTTON_VIDEO = "buttonVideo";

    public static final String ATLAS_UI_SPIN = "uiSpin.pack";

    public static final String PIC_DAILY_TITLE_CLAIM = "titleClaim";

    public static final String PIC_SPIN_BORDER = "spinBorder";

    public static final String PIC_DAILY_BUTTON = "buttonClaim";

    public static final String PIC_DAILY_TITLE_DAY = "titleDay";

    public static final String PIC_DAILY_UNDER = "underRed";

    public static final String PIC_DAILY_EXIT = "buttonExit";

    /**
     * This holds "number", the same value as PIC_NUMBER in the shop block.
     */
    public static final String PIC_DAILY_TITLE_NUMBER = "number";

    public static final String PIC_DAILY_TITLE_SPIN = "titleSpin";

    public static final String PIC_DAILY_RIGHT = "right";

    public static final String PIC_DAILY_SHOW = "underShow";

    public static final String PIC_DAILY_SPIN = "showSpin";

    public static final String PIC_BUTTON_SPIN = "buttonSpin";

    /**
     * This has the same value as PIC_BUTTON_SPIN just above.
     */
    public static final String PIC_SPIN_BUTTON = "buttonSpin";

    public static final String PIC_SPIN_FREE = "titleFreeSpin";

    public static final String PIC_SPIN_BG = "underSpin";
    public static final String PIC_SPIN_PRIZE = "prize";
    public static final String PIC_SPIN_SHOW = "show";
    public static final String PIC_SPIN_ARROW = "spinArrow";
    public static final String PIC_SHOP_BAR = "barValue";
    public static final String PIC_STORE_BORDER = "storeBorder";
    public static final String PIC_STORE_MONEY = "storeMoney";
    public static final String PIC_STORE_UNDER = "underDollar";
    public static final String PIC_STORE_ADFREE = "adfree";
    public static final String PIC_STORE_GEM = "storeGem";
    public static final String PIC_STORE_BUTTON = "buttonBuy";
    public static final String PIC_SHOP_MONEY = "shopMoney";
    public static final String PIC_SHOP_EQUIPED = "shopEquiped";
    public static final String PIC_TITLE_START = "titleStart";
    public static final String PIC_TITLE_NEXT = "titleNext";
    public static final String PIC_LABEL_SUCCESS = "success", PIC_LABEL_FAIL = "failed";
    public static final String PIC_LABEL_UNDER = "underLabel";
    public static final String PIC_LABEL_FLICK = "labelFlick";
    public static final String PIC_SHOP_LOCK = "shopLock";
    public static final String PIC_BUTTON_DEFAULT = "buttonDefaults";
    public static final String PIC_TITLE_OK = "titleOK";
    public static final String PIC_TITLE_YES = "titleYes";
    public static final String PIC_TITLE_CANCEL = "titleCancel";
    public static final String PIC_TITLE_LATER = "titleLater";
    public static final String ATLAS_QTEUI = "qteUI.pack";
    public static final String PIC_QTE = "qte";
    public static final String PIC_SWORD = "qteSword";
    /**
     * The array holds four pack names, so valid indexes are 0 to 3.
     */
    public static final String[] ATLAS_QTE = { "qtea.pack", "qteb.pack", "qtec.pack", "qted.pack" };
    public static final String PIC_TITLE_BACK = "titleBack";
    public static final String PIC_BUTTON_SWITCH = "buttonSwitch";
    public static final String PIC_BUTTON_SOUNDON = "buttonSoundOn";
    public static final String PIC_BUTTON_SETTING = "buttonSetting";
    public static final String PIC_BUTTON_START = "buttonStart";
    public static final String PIC_TITLE_NO = "titleNo";
    public static final String ATLAS_OTHER = "other.pack";
    public static final String PIC_BLOOD_EYE = "bloodEye";
    public static final String PIC_FATAL = "fatal";
    public static final String PIC_HEADSHOT = "headshot";
    public static final String PIC_BONFIRE = "bonfire";
    public static final String PIC_LAMP = "lamp";
    public static final String PIC_LIGHT = "light";
    public static final String PIC_BARRIER = "barrier";
    public static final String PIC_PLACE = "itemPlace";
    public static final String PIC_PLACE_ITEM = "item";
    public static final String PIC_PLACE_ITEM_UNDER = "itemUnder";
    public static final String PIC_LABEL_STORE = "labelStore";

    public static final String PIC_HELP_CIRCLE = "helpCircle";
    public static final String PIC_HELP_HAND = "helpHand";
    public static final String PIC_HELP_DIALOG = "helpDialog";
    public static final String PIC_HELP_LINE = "helpLine";

    /**
     * The array has thirteen entries, and indexes 9 to 12 repeat the boss packs at 5 to 8. Most
     * matching positions in the timing and count arrays are equal, with one exception: indexes 7
     * and 11 both name zombiebossc.pack, yet DURATION_ZOMBIE_ATTACK gives 1/6f at 7 and 1/8f at
     * 11.
     */
    public static final String ATLAS_ZOMBIES[] = { "zombieman.pack", "zombiewoman.pack", "zombieenlisted.pack",
            "zombiedog.pack", "zombieleg.pack",

            "zombiebossa.pack", "zombiebossb.pack", "zombiebossc.pack", "zombiebossd.pack",

            "zombiebossa.pack", "zombiebossb.pack", "zombiebossc.pack", "zombiebossd.pack" };

    // 时间
    public static final float[] DURATION_ZOMBIE_ATTACK = { 1 / 9f, 1 / 9f, 1 / 9f, 1 / 6f, 1 / 5f, 1 / 9f, 1 / 6f,
            1 / 6f,

            1 / 9f, 1 / 9f, 1 / 6f, 1 / 8f, 1 / 9f };

    /**
     * Each entry is written as 1 / nf, so the division is done in float. Without the f, 1 / 9
     * would be integer division and give 0. For example, 1 / 9f is about 0.111 and 1 / 5f is 0.2.
     */
    public static final float[] DURATION_ZOMBIE_DEAD = { 1 / 9f, 1 / 9f, 1 / 9f, 1 / 9f, 1 / 5f, 1 / 9f, 1 / 9f,
            1 / 9f,

            1 / 9f, 1 / 9f, 1 / 9f, 1 / 9f, 1 / 9f };

    /**
     * Index 4 uses 1 / 5.1f, about 0.196. It is the only divisor across the three duration arrays
     * that is not a whole number.
     */
    public static final float[] DURATION_ZOMBIE_WALK = { 1 / 12f, 1 / 9f, 1 / 9f, 1 / 12f, 1 / 5.1f, 1 / 9f, 1 / 9f,
            1 / 9f,

            1 / 9f, 1 / 9f, 1 / 9f, 1 / 9f, 1 / 9f };

    // 数量
    public static final int[] NUM_ZOMBIE_ATTACK = { 7, 7, 7, 4, 3, 6, 7, 7, 8, 6, 7, 7, 8 };

    /**
     * This array follows the same 13-entry order as NUM_ZOMBIE_ATTACK and ATLAS_ZOMBIES. For index
     * 4, the attack, dead and walk counts are 3, 3 and 5, and the matching durations are 1/5f,
     * 1/5f and 1/5.1f. Attack count times attack duration there is 3 × 0.2 = 0.6.
     */
    public static final int[] NUM_ZOMBIE_DEAD = { 6, 6, 6, 5, 3, 5, 6, 6, 6, 5, 6, 6, 6 };

    /**
     * Adding a zombie type means appending one entry at the same position to ATLAS_ZOMBIES and to
     * each of the three duration and three count arrays. Otherwise the arrays fall out of step,
     * and an index valid for the longest one runs past the end of a shorter one.
     */
    public static final int[] NUM_ZOMBIE_WALK = { 8, 8, 8, 5, 5, 8, 8, 8, 8, 8, 8, 8, 8 };
    /**
     * The array holds six stage names, so valid indexes are 0 to 5.
     */
    public static final String[] TEX_STAGE = { "factory", "snowfield", "park", "night", "city", "field" };

    public static final String PIC_LANDMINE = "landmine";

    public static final String PIC_PITFALL = "pitfall";

    public static final String PIC_PITFALL_BLOODE = "pitfallBlood";

    public static final String PIC_FOG = "fog";

    // 僵尸状态
    public static final String PIC_ZOMBIE_DEAD = "die", PIC_ZOMBIE_WALK = "walk", PIC_ZOMBIE_ATTACK = "attack";
    // 炸弹和手雷
    public static final String PIC_EXPLODE = "explode";

    /**
     * NUM_EXPLODE (9) and NUM_GRENADE (5) are declared beside PIC_EXPLODE and PIC_GRENADE. The
     * value "grenade" is also held by PIC_PAUSE_GRENADE in the pause block.
     */
    public static final int NUM_EXPLODE = 9;
    public static final String PIC_GRENADE = "grenade";

    public static final int NUM_GRENADE = 5;

    // 移动箭头
    public static final String PIC_MOVECAMERA = "move";

    // 暂停界面
    public static final String PIC_PAUSE = "pause", PIC_PAUSE_BLACK = "black", PIC_PAUSE_BUTTON = "buttonPause",
            PIC_PAUSE_ADDLIFE = "addLife", PIC_PAUSE_GRENADE = "grenade", PIC_PAUSE_RESUME = "titleResume",
            PIC_PAUSE_RETRY = "titleRetry", PIC_PAUSE_QUIT = "titleQuit", PIC_PAUSE_FAIL = "missionFail",
            PIC_PAUSE_SUCCESS = "missionSuccess";

    /**
     * PIC_PAUSE_RETRY just above holds "titleRetry", the same value as PIC_OVER_TITLE_RETRY.
     */
    public static final String PIC_BULLET_SHOW1 = "aimoLeft", PIC_BULLET_SHOW2 = "aimoRight";

    public static final String PIC_RELOADING = "reloading", PIC_RELOADING_BULLET = "aimo";

    public static final String PIC_SELL_ARROW = "sellArrow";

    /**
     * NUM_BONFIRE and NUM_PITFALL_BLOOD, both 4, are declared far from PIC_BONFIRE and
     * PIC_PITFALL_BLOODE, so search for both names when changing the counts.
     */
    public static final int NUM_BONFIRE = 4;
    public static final int NUM_PITFALL_BLOOD = 4;

    // 升级箭头
    public static final int NUM_UPGRADE_ARROW = 5;
}
