/*
 * Maps each scene id to a factory that builds its scene, and offers static transitions that move
 * the Director between scenes. Each transition, except the exit check, first takes the Director's
 * lock and gives up if it can't get it. It then pushes, sets or pops ScreenCreator objects in a
 * fixed order. Scenes are built only when the Director calls createScreen on a creator. The shop,
 * equip and store creators read tab fields from the DataUI singleton at that moment to pick which
 * variant to show.
 */
package com.draveno.zombie.director;

import com.badlogic.gdx.Gdx;
import com.draveno.zombie.data.DataUI;
import com.draveno.zombie.scenes.BaseScene;
import com.draveno.zombie.scenes.SceneEquip;
import com.draveno.zombie.scenes.SceneLevel;
import com.draveno.zombie.scenes.SceneLoad1;
import com.draveno.zombie.scenes.SceneLoad2;
import com.draveno.zombie.scenes.SceneLoad3;
import com.draveno.zombie.scenes.SceneLoad5;
import com.draveno.zombie.scenes.SceneLoad6;
import com.draveno.zombie.scenes.SceneMain;
import com.draveno.zombie.scenes.SceneOver;
import com.draveno.zombie.scenes.ScenePlay;
import com.draveno.zombie.scenes.SceneShop;
import com.draveno.zombie.scenes.SceneSpin;
import com.draveno.zombie.scenes.SceneStage;
import com.draveno.zombie.scenes.SceneStore;

/**
 * The int constants also serve as the type each ScreenCreator is built with, which
 * getPrevCreatorType reports back. Two pairs of creators share a type: load5 and load6 both use
 * SCENE_LOADING4, and both play creators use SCENE_PLAY, so a type check can't tell the members of
 * a pair apart.
 */
public class TransformScene {
    // SCENE_LOADING1  载入游戏   -- 启动 --> 主菜单
    public static final int SCENE_LOADING1 = 0;

    // SCENE_LOADING2  载入关卡   -- 主菜单 --> 游戏场景 | 叠加
    //                          -- 关卡界面 --> 游戏场景
    public static final int SCENE_LOADING2 = 1;

    // SCENE_LOADING3            -- 游戏结束界面 --> 关卡
    public static final int SCENE_LOADING3 = 2;

    // SCENE_LOADING4  商店       -- 游戏场景 --> [商店] | 叠加
    public static final int SCENE_LOADING4 = 3;

    // SCENE_MAIN             主菜单
    public static final int SCENE_MAIN     = 4;

    // SCENE_STAGE            关卡
    public static final int SCENE_STAGE    = 5;

    // SCENE_LEVEL            关卡界面
    public static final int SCENE_LEVEL    = 6;

    // SCENE_SHOP             人物商店
    public static final int SCENE_SHOP     = 7;
    // SCENE_EQUIP            人物配备
    public static final int SCENE_EQUIP    = 8;

    // SCENE_PLAY             游戏场景
    public static final int SCENE_PLAY     = 9;

    // SCENE_OVER             游戏结束界面
    public static final int SCENE_OVER     = 10;

    // SCENE_SPIN             转盘界面 -- [关卡界面] --> 转盘 | 叠加
    public static final int SCENE_SPIN = 11;

    // SCENE_STORE             商店界面
    public static final int SCENE_STORE = 12;


    /**
     * Every factory returns a new anonymous creator that holds only its type id. No scene object
     * exists until createScreen runs.
     */
    private static Director.ScreenCreator load1ScreenCreator() {
        return new Director.ScreenCreator(SCENE_LOADING1) {
            public BaseScene createScreen() {
                return new SceneLoad1();
            }
        };
    }

    private static Director.ScreenCreator mainScreenCreator() {
        return new Director.ScreenCreator(SCENE_MAIN) {
            public BaseScene createScreen() {
                return new SceneMain();
            }
        };
    }

    private static Director.ScreenCreator stageScreenCreator() {
        return new Director.ScreenCreator(SCENE_STAGE) {
            public BaseScene createScreen() {
                return new SceneStage();
            }
        };
    }

    private static Director.ScreenCreator levelScreenCreator() {
        return new Director.ScreenCreator(SCENE_LEVEL) {
            public BaseScene createScreen() {
                return new SceneLevel();
            }
        };
    }

    /**
     * The tab is read when createScreen runs, not when the creator is made, so DataUI.curLabel
     * must be set before the Director builds the scene. A curLabel of 2 gives the item shop; any
     * other value, such as 0 or 1, gives the weapon shop.
     */
    private static Director.ScreenCreator shopScreenCreator() {
        return new Director.ScreenCreator(SCENE_SHOP) {
            public BaseScene createScreen() {
                SceneShop scene = new SceneShop();
                if (DataUI.getInstance().curLabel == 2) {
                    scene.setItemShop();
                } else {
                    scene.setWeaponShop();
                }
                return scene;
            }
        };
    }

    /**
     * Uses the same curLabel rule as the shop creator, so shop and equip open on matching tabs. A
     * value of 2 gives the item view; anything else gives the weapon view.
     */
    private static Director.ScreenCreator equipScreenCreator() {
        return new Director.ScreenCreator(SCENE_EQUIP) {
            public BaseScene createScreen() {
                SceneEquip scene = new SceneEquip();
                if (DataUI.getInstance().curLabel == 2) {
                    scene.setItemShop();
                } else {
                    scene.setWeaponShop();
                }
                return scene;
            }
        };
    }

    /**
     * A curStoreLabel of 4 gives the gem shop; any other value, such as 3, gives the money shop.
     * The value is read when the scene is built.
     */
    private static Director.ScreenCreator storeScreenCreator() {
        return new Director.ScreenCreator(SCENE_STORE) {
            public BaseScene createScreen() {
                SceneStore scene = new SceneStore();
                if(DataUI.getInstance().curStoreLabel == 4) {
                    scene.setGemShop();
                } else {
                    scene.setMoneyShop();
                }
                return scene;
            }
        };
    }

    private static Director.ScreenCreator spinScreenCreator() {
        return new Director.ScreenCreator(SCENE_SPIN) {
            public BaseScene createScreen() {
                return new SceneSpin();
            }
        };
    }


    private static Director.ScreenCreator load2ScreenCreator() {
        return new Director.ScreenCreator(SCENE_LOADING2) {
            public BaseScene createScreen() {
                return new SceneLoad2();
            }
        };
    }

    private static Director.ScreenCreator playScreenCreator() {
        return new Director.ScreenCreator(SCENE_PLAY) {
            public BaseScene createScreen() {
                return new ScenePlay();
            }
        };
    }
    /**
     * Unlike playScreenCreator, this returns the ScenePlay instance held in DataUI.scenePlay
     * rather than constructing one, so the running game state in that object is carried over.
     * Whatever the field holds when createScreen runs is returned unchanged.
     */
    private static Director.ScreenCreator existPlayScreenCreator() {
        return new Director.ScreenCreator(SCENE_PLAY) {
            public BaseScene createScreen() {
                return DataUI.getInstance().scenePlay;
            }
        };
    }

    private static Director.ScreenCreator overScreenCreator() {
        return new Director.ScreenCreator(SCENE_OVER) {
            public BaseScene createScreen() {
                return new SceneOver();
            }
        };
    }

    private static Director.ScreenCreator load3ScreenCreator() {
        return new Director.ScreenCreator(SCENE_LOADING3) {
            public BaseScene createScreen() {
                return new SceneLoad3();
            }
        };
    }

    /**
     * Overrides needDisposePrev to return false, so this creator asks the Director not to dispose
     * the previous screen. Every other creator here keeps ScreenCreator's default.
     */
    private static Director.ScreenCreator load5ScreenCreator() {
        return new Director.ScreenCreator(SCENE_LOADING4) {
            public BaseScene createScreen() {
                return new SceneLoad5();
            }

            public boolean needDisposePrev() {
                return false;
            }
        };
    }
    /**
     * Has the same type id as load5 but keeps the default needDisposePrev.
     */
    private static Director.ScreenCreator load6ScreenCreator() {
        return new Director.ScreenCreator(SCENE_LOADING4) {
            public BaseScene createScreen() {
                return new SceneLoad6();
            }
        };
    }


    // SCENE_LOADING1
    public static void startToMain() {
        Director director = Director.getInstance();
        // The same guard opens every transition except mainToEnd. If lock returns false, nothing
        // is pushed, so a transition requested while the lock is held is dropped, not queued.
        if (!director.lock()) return;
        // The destination creator is pushed before its loading creator. Both pushes happen under
        // the one lock taken above.
        director.pushScreen(mainScreenCreator());
        director.pushScreen(load1ScreenCreator());
    }

    public static void mainToEnd() {
        // The app exits only when the game task reports no pending task. Otherwise the call does
        // nothing and nothing here retries it.
        if (Director.getGameTask().noTask()) {
            Gdx.app.exit();
        }
    }

    public static void mainToStage() {
        Director director = Director.getInstance();
        if (!director.lock()) return;
        director.pushScreen(stageScreenCreator());
    }

    // SCENE_LOADING2
    public static void mainToPlay() {
        Director director = Director.getInstance();
        if (!director.lock()) return;
        // Same play-then-loading pair as levelToPlay.
        director.pushScreen(playScreenCreator());
        director.pushScreen(load2ScreenCreator());

    }

    public static void mainToSpin() {
        Director director = Director.getInstance();
        if (!director.lock()) return;
        director.pushScreen(spinScreenCreator());
    }

    public static void stageToLevel() {
        Director director = Director.getInstance();
        if (!director.lock()) return;
        director.pushScreen(levelScreenCreator());
    }

    public static void stageToShop() {
        Director director = Director.getInstance();
        if (!director.lock()) return;
        director.pushScreen(shopScreenCreator());
    }
    public static void levelToShop() {
        Director director = Director.getInstance();
        if (!director.lock()) return;
        director.pushScreen(shopScreenCreator());
    }

    public static void levelToEquip() {
        Director director = Director.getInstance();
        if (!director.lock()) return;
        director.pushScreen(equipScreenCreator());
    }

    public static void levelToSpin() {
        Director director = Director.getInstance();
        if (!director.lock()) return;
        director.pushScreen(spinScreenCreator());
    }
    public static void shopToEquip() {
        Director director = Director.getInstance();
        // When getPrevCreatorType reports SCENE_EQUIP (8), the code goes back rather than stacking
        // a second equip creator. The lock is taken only on the push branch, because toBack takes
        // it itself and a second lock attempt could fail.
        if (director.getPrevCreatorType() != SCENE_EQUIP) {
            if (!director.lock()) return;
            director.pushScreen(equipScreenCreator());
        } else {
            toBack();
        }
    }

    public static void equipToShop() {
        Director director = Director.getInstance();
        // Mirror of shopToEquip, checking for SCENE_SHOP (7) instead.
        if (director.getPrevCreatorType() != SCENE_SHOP) {
            if (!director.lock()) return;
            director.pushScreen(shopScreenCreator());
        } else {
            toBack();
        }
    }

    public static void toStore() {
        Director director = Director.getInstance();
        if (!director.lock()) return;
        director.pushScreen(storeScreenCreator());
    }



    public static void levelToPlay() {
        Director director = Director.getInstance();
        if (!director.lock()) return;
        director.pushScreen(playScreenCreator());
        director.pushScreen(load2ScreenCreator());
    }


    public static void playToOver() {
        Director director = Director.getInstance();
        if (!director.lock()) return;
        // Uses setScreen rather than pushScreen, unlike the forward transitions above.
        director.setScreen(overScreenCreator());
    }

    // SCENE_LOADING3
    public static void overToLevel() {
        Director director = Director.getInstance();
        if (!director.lock()) return;
        // Goes through the SCENE_LOADING3 loader, the same one overToStage uses, but with
        // setScreen and without popping.
        director.setScreen(load3ScreenCreator());
    }

    public static void overToStage() {
        Director director = Director.getInstance();
        if (!director.lock()) return;
        // Two pops and then a push, all under the single lock taken above. Calling toBack here
        // would try to take the lock again for each pop.
        director.popScreen();
        director.popScreen();
        director.pushScreen(load3ScreenCreator());
    }

    public static void playToStore() {
        Director director = Director.getInstance();
        if (!director.lock()) return;
        // The stored play scene is set first. Then load6, store and load5 are pushed in that
        // order, and load5 is the creator that opts out of disposing the previous screen. The
        // store tab follows curStoreLabel at the time the store scene is built.
        director.setScreen(existPlayScreenCreator());
        director.pushScreen(load6ScreenCreator());
        director.pushScreen(storeScreenCreator());
        director.pushScreen(load5ScreenCreator());
    }

    public static void toBack() {
        Director director = Director.getInstance();
        if (!director.lock()) return;
        // Makes exactly one pop for each lock it gets. shopToEquip and equipToShop also call this
        // when the screen they would open is already the previous one.
        director.popScreen();
    }
}
