/*
 * Builds and runs the store screen: a background, a back button, a profile bar showing level,
 * money and gems, two switchable shop pages of six purchase windows each, a per-frame poller for
 * billing results, a screen-edge frame and three reward dialogs. The constructor loads atlases and
 * fonts before building the stage because every inner class reads those outer fields while it is
 * being constructed. At most one shop page is on the stage at a time; each is swapped in at root
 * index 3. Video callbacks open the dialogs. While a dialog is shown, a full-screen actor under it
 * swallows touches meant for the scene. The back key closes a fully shown dialog or leaves the
 * scene.
 */
package com.draveno.zombie.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.draveno.zombie.Doodle;
import com.draveno.zombie.base.AnimationCache;
import com.draveno.zombie.base.ButtonA;
import com.draveno.zombie.base.ButtonVideo;
import com.draveno.zombie.base.CachedLabel;
import com.draveno.zombie.base.LabelCache;
import com.draveno.zombie.base.SpriteActor;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.data.DataSoundManager;
import com.draveno.zombie.data.DataUI;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.director.TransformScene;
import com.draveno.zombie.interfaces.InterfaceVideoDialog;

//  场景：商店场景


public class SceneStore extends BaseScene implements InterfaceVideoDialog {

    /**
     * Atlas for the full-screen background sprite.
     */
    private TextureAtlas atlas1;
    /**
     * Main UI atlas, used for almost every sprite in the scene.
     */
    private TextureAtlas atlas2;
    /**
     * Atlas for the OK button titles and the video buttons.
     */
    private TextureAtlas atlas3_gun;

    /**
     * Fonts come from the shared animation cache, so this scene only keeps references to them.
     */
    private BitmapFont font32;
    private BitmapFont font24;
    private BitmapFont font16;
    /**
     * Label styles shared by the inner classes. They must exist before initStage runs.
     */
    private Label.LabelStyle style32_red;
    private Label.LabelStyle style32_white;
    private Label.LabelStyle style24_white;
    private Label.LabelStyle style16_white;

    /**
     * Shared cache passed to every CachedLabel in this scene, so it must be created before any of
     * them.
     */
    private LabelCache labelCache;
    /**
     * Not added to the stage in initStage. It appears only when setMoneyShop inserts it.
     */
    private ShopMoney shopMoney;//金币商店
    private ShopGem shopGem;//钻石商店
    /**
     * These two buttons sit at root indices 3 and 4 until a shop is inserted ahead of them.
     */
    private ButtonMoney buttonMoney;//商店切换按钮
    private ButtonGem buttonGem;//商店切换按钮

    //奖励对话框
    private Dialog dialogVideoMoney;
    /**
     * All three dialogs share the single underDialog blocker below them.
     */
    private Dialog dialogVideoGem;
    private Dialog dialogVideoUnActive;
    //对话框的出现和消失都不能响应其他交互事件，除非手动处理
    private Actor underDialog;//用来隔离mStage的事件，放在对话框之下的全屏actor


    //=================================================
    //                     构造函数
    //=================================================


    public SceneStore() {
        // initAtlas must run first, because initStage and the inner-class constructors read the
        // atlases and styles it fills.
        this.initAtlas();
        this.initStage();
    }

    //=================================================
    //                     其他函数
    //=================================================


    private void initAtlas() {
        // Fetches already-loaded atlases by key. The assets must be loaded before this scene is
        // built.
        AssetManager assetManager = Director.getAssetManager();

        this.atlas1 = assetManager.get("background2", TextureAtlas.class);
        this.atlas2 = assetManager.get("ui.pack", TextureAtlas.class);
        this.atlas3_gun = assetManager.get("uiGun.pack", TextureAtlas.class);


        this.font32 = AnimationCache.getCache().font_1_32;
        this.font24 = AnimationCache.getCache().font_1_24;
        this.font16 = AnimationCache.getCache().font_1_16;
        this.style32_red = new Label.LabelStyle(font32, Color.RED);
        this.style32_white = new Label.LabelStyle(font32, Color.WHITE);
        this.style24_white = new Label.LabelStyle(font24, Color.WHITE);
        this.style16_white = new Label.LabelStyle(font16, Color.WHITE);
    }

    /**
     * Adds the root children in a fixed order: background 0, back button 1, profile 2, money
     * button 3, gem button 4, then the label cache, the billing poller, the frame, the blocker and
     * the dialogs. setMoneyShop and setGemShop rely on this order when they insert at index 3.
     * Later children draw on top and receive hits first, so the dialogs and their blocker stay
     * above everything.
     */
    private void initStage() {
        this.labelCache = new LabelCache();//必须首先创建，因为其他类都要引用

        //添加三个部分：背景、状态、商店

        this.stage.addActor(new SpriteActor(this.atlas1.createSprite("background")));//背景
        //返回按钮
        ButtonA buttonBack = new ButtonA(this.atlas2.createSprite("buttonBack"), this.atlas2.createSprite("titleBack"), this.atlas2.createSprite("buttonBack", 1), null) {
            // Leaves the scene first, then plays the click sound.
            public void clicked() {
                TransformScene.toBack();
                DataSoundManager.getData().playSound(0);
            }
        };
        // Grows the touch area of the back button by 30 in each direction.
        buttonBack.addSize(30, 30);
        buttonBack.setPosition(80, 440);
        this.stage.addActor(buttonBack);

        //用户资料：显示额
        Profile profile = new Profile();
        profile.setPosition(0, 438);
        this.stage.addActor(profile);

        this.shopMoney = new ShopMoney();
        this.shopGem = new ShopGem();
        //商店选择按钮
        this.buttonMoney = new ButtonMoney();
        this.stage.addActor(this.buttonMoney);
        this.buttonGem = new ButtonGem();
        this.stage.addActor(this.buttonGem);

        // Added after the shop switch buttons, so a shop inserted at index 3 sits below the cache
        // in draw order.
        this.stage.addActor(this.labelCache);

        //实时检测结果，用来增加资源
        BillingCheck billingCheck = new BillingCheck();
        // Has no visuals. It is added only so that its act runs every frame.
        this.stage.addActor(billingCheck);

        //页面出现、消失时的相框
        TopFrame topFrame = new TopFrame();
        // The frame covers the screen edges, so it is made untouchable to keep taps reaching the
        // buttons beneath it.
        topFrame.setTouchable(Touchable.disabled);
        this.stage.addActor(topFrame);

        //对话框隔开mStage中的事件
        this.underDialog = new Actor();
        this.underDialog.setSize(800, 480);
        this.underDialog.setTouchable(Touchable.disabled);
        this.stage.addActor(this.underDialog);

        //奖励框：视频等待、金币、钻石
        this.dialogVideoUnActive = new DialogVideoUnActive();
        this.stage.addActor(this.dialogVideoUnActive);
        this.dialogVideoMoney = new DialogVideoMoney();
        this.stage.addActor(this.dialogVideoMoney);
        this.dialogVideoGem = new DialogVideoGem();
        this.stage.addActor(this.dialogVideoGem);


        //返回键：借助一个 actor 挂上监听器并获取键盘焦点
        Actor backgroudActor = new Actor();
        // This actor is never added to the stage. Holding keyboard focus is enough for the stage
        // to deliver key events to its listener. backListener is a field initializer, so it is
        // already set by the time the constructor body calls initStage.
        backgroudActor.addListener(this.backListener);
        this.stage.setKeyboardFocus(backgroudActor);

        // Routes all input to this stage and keeps the Android back key from closing the app, so
        // backListener can handle it.
        Gdx.input.setInputProcessor(this.stage);
        Gdx.input.setCatchBackKey(true);

    }

    //=================================================
    //                     接口函数
    //=================================================

    public void setMoneyShop() {
        // Removes the other page, then inserts this one at index 3, so it draws above the
        // background, back button and profile but below the switch buttons and everything added
        // later. Callers check getStage() first, so the shop is never inserted while already
        // shown.
        this.shopGem.remove();
        this.stage.getRoot().addActorAt(3, this.shopMoney);
    }

    /**
     * Mirror of setMoneyShop. The gem page takes index 3 after the money page is removed.
     */
    public void setGemShop() {
        this.shopMoney.remove();
        this.stage.getRoot().addActorAt(3, this.shopGem);
    }

    //=================================================
    //                     代理函数
    //=================================================

    @Override
    public void videoUnActive() {
        // Interface callbacks from the video system. Each one only shows its dialog; nothing here
        // grants a reward.
        this.dialogVideoUnActive.addDialog();
    }

    @Override
    public void videoRewardMoney() {
        this.dialogVideoMoney.addDialog();
    }

    @Override
    public void videoRewardGem() {
        this.dialogVideoGem.addDialog();
    }

    @Override
    public void videoRewardSpin() {
    }

    //=================================================
    //                     内部类
    //=================================================


    public class BillingCheck extends Actor {
        /**
         * Polls each frame. A non-null result is sorted by size: an increment of 1000 or more is
         * added as money, anything smaller as gems. For example, 5000 becomes money and 50 becomes
         * gems. The ad-free flag is handled separately from the currency.
         */
        public void act(float f) {
            Doodle.BillingResult.Result result = Doodle.getBillingResult().getResult();
            if (result != null) {
                if (result.increment >= 1000) {
                    DataProfile.getProfile().increaseAndSaveMoney(result.increment);
                } else {
                    DataProfile.getProfile().increaseAndSaveGem(result.increment);
                }
                if (result.adFree) {
                    Doodle.setAdFree();
                }
            }
        }
    }

    /**
     * Top status bar at y 438. Its children use x offsets up to 724 and are vertically centered on
     * y 0 of the group.
     */
    public class Profile extends Group {

        private CachedLabel moneyNum;
        private CachedLabel gemNum;

        /**
         * Builds the whole bar once. Only the money and gem numbers change afterwards, in act.
         */
        public Profile() {
            this.setTransform(false);

            DataProfile data = DataProfile.getProfile();
            int level = data.getLevel();
            int exp = data.getExp();
            int maxExp = data.getMaxExp();

            Label.LabelStyle style = new Label.LabelStyle(font24, Color.WHITE);

            //level标签
            CachedLabel levelWord;
            // Pads single-digit levels with a zero, so level 7 shows "LV:07" and level 12 shows
            // "LV:12".
            if (level < 10) {
                levelWord = new CachedLabel("LV:0" + DataProfile.getProfile().getLevel(), style, labelCache);
            } else {
                levelWord = new CachedLabel("LV:" + DataProfile.getProfile().getLevel(), style, labelCache);
            }
            levelWord.setPosition(138, -levelWord.getHeight() / 2 + 2);
            this.addActor(levelWord);
            //level图标与长度
            SpriteActor levelBarUnder = new SpriteActor(atlas2.createSprite("barLevel", 0));
            levelBarUnder.setAnchorPoint(0, 0.5f);
            levelBarUnder.setPosition(190, 0);
            this.addActor(levelBarUnder);
            // With no experience, only the empty bar is drawn. Otherwise a left cap, a stretched
            // middle and a mirrored right cap are drawn over it.
            if (exp > 0) {
                SpriteActor levelBarOverStart = new SpriteActor(atlas2.createSprite("barLevel", 1));
                levelBarOverStart.setAnchorPoint(0, 0.5f);
                levelBarOverStart.setPosition(192, 0);
                this.addActor(levelBarOverStart);

                // Integer share of 84 units of bar. For example, exp 30 of maxExp 120 gives
                // 30*84/120 = 21. maxExp must be nonzero whenever exp is positive, or the division
                // throws.
                int len = exp * 84 / maxExp;
                SpriteActor levelBarOverMid = new SpriteActor(atlas2.createSprite("barLevel", 2));
                levelBarOverMid.setAnchorPoint(0, 0.5f);
                levelBarOverMid.setPosition(192 + 7, 0);
                // The middle piece is stretched by half of len.
                levelBarOverMid.setScaleX(len * 0.5f);
                this.addActor(levelBarOverMid);

                SpriteActor levelBarOverEnd = new SpriteActor(atlas2.createSprite("barLevel", 1));
                levelBarOverEnd.setAnchorPoint(0, 0.5f);
                // The end cap is offset by the 7-unit start cap, the length len and another 7. A
                // scaleX of -1 mirrors the start-cap image so it serves as the right end.
                levelBarOverEnd.setPosition(192 + 7 + len + 7, 0);
                levelBarOverEnd.setScaleX(-1);
                this.addActor(levelBarOverEnd);
            }

            //money图标与底板：背部板子和number
            SpriteActor moneyUnder = new SpriteActor(atlas2.createSprite("moneyUnder"));
            moneyUnder.setAnchorPoint(0, 0.5f);
            moneyUnder.setPosition(320, 0);
            this.addActor(moneyUnder);
            SpriteActor moneyIcon = new SpriteActor(atlas2.createSprite("money"));
            moneyIcon.setAnchorPoint(0.5f, 0.5f);
            moneyIcon.setPosition(320 + 3, 0);
            this.addActor(moneyIcon);
            SpriteActor moneyButton = new SpriteActor(atlas2.createSprite("buttonAdd"));
            moneyButton.setAnchorPoint(0.5f, 0.5f);
            moneyButton.setPosition(325f + 110f + 24f, 0);
            moneyButton.addSize(15, 15);
            moneyButton.addListener(new InputListener() {
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // The + button opens the money page only when the page is not already on a
                    // stage. The touch is consumed either way.
                    if (shopMoney.getStage() == null) {//如果商店未展示，才能展示
                        setMoneyShop();
                        DataSoundManager.getData().playSound(1);
                    }
                    return true;
                }
            });//点击事件
            this.moneyNum = new CachedLabel("" + DataProfile.getProfile().getmoney(), style, labelCache);
            // Alignment 16 is right alignment. Together with x = 434 minus the width, it pins the
            // right edge of the number at 434 as the number grows.
            this.moneyNum.setAlignment(16);//右对齐
            this.moneyNum.setPosition(434f - this.moneyNum.getWidth(), -this.moneyNum.getHeight() / 2 + 1);
            this.addActor(this.moneyNum);

            //gem图标和底板:背部板子和number
            SpriteActor gemUnder = new SpriteActor(atlas2.createSprite("gemUnder"));
            gemUnder.setAnchorPoint(0, 0.5f);
            gemUnder.setPosition(320 + 183, 0);
            this.addActor(gemUnder);
            SpriteActor gemStart = new SpriteActor(atlas2.createSprite("gem"));
            gemStart.setAnchorPoint(0.5f, 0.5f);
            gemStart.setPosition(320 + 183 + 3, 0);
            this.addActor(gemStart);

            SpriteActor gemButton = new SpriteActor(atlas2.createSprite("buttonAdd"));
            gemButton.setAnchorPoint(0.5f, 0.5f);
            gemButton.setPosition(642, 0);
            gemButton.addSize(15, 15);
            gemButton.addListener(new InputListener() {
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if (shopGem.getStage() == null) {
                        setGemShop();
                        DataSoundManager.getData().playSound(1);
                    }
                    return true;
                }
            });//点击事件
            this.gemNum = new CachedLabel("" + DataProfile.getProfile().getgem(), style, labelCache);
            this.gemNum.setAlignment(16);//右对齐
            // Same right-edge pinning as the money number, with the edge at 617.
            this.gemNum.setPosition(617 - this.gemNum.getWidth(), -this.gemNum.getHeight() / 2 + 1);
            this.addActor(this.gemNum);

            SpriteActor storeUnderLabel = new SpriteActor(atlas2.createSprite("underLabel"));
            storeUnderLabel.setAnchorPoint(0.5f, 0.5f);
            storeUnderLabel.setPosition(724, 0);
            this.addActor(storeUnderLabel);
            SpriteActor storeLabel = new SpriteActor(atlas2.createSprite("labelStore"));
            storeLabel.setAnchorPoint(0.5f, 0.5f);
            storeLabel.setPosition(724, 0);
            this.addActor(storeLabel);

            // The two + buttons are added last so they draw over the numbers and plates and get
            // hit first.
            this.addActor(moneyButton);
            this.addActor(gemButton);
        }

        /**
         * Rewrites both numbers every frame, so purchases from BillingCheck and other profile
         * changes show up without any extra calls.
         */
        public void act(float delta) {
            this.moneyNum.setText("" + DataProfile.getProfile().getmoney());
            this.gemNum.setText("" + DataProfile.getProfile().getgem());
            super.act(delta);
        }

    }

    /**
     * Six money windows in a 3-by-2 grid, plus a video button of type 0.
     */
    public class ShopMoney extends Group {
        public ShopMoney() {
            this.setTransform(false);
            for (int i = 0; i < 6; i++) {
                WindowMoney wm = new WindowMoney(i);
                // Column i%3 and row i/3. For example, i=4 gives x = 234+174 = 408 and y = 283-146
                // = 137.
                wm.setPosition((i % 3) * 234 + 174, 283 - ((i / 3)) * 146);
                this.addActor(wm);
            }

            ButtonVideo buttonVideo = new ButtonVideo(SceneStore.this, atlas2, atlas3_gun, 0);
            buttonVideo.setPosition(717, 380);
            this.addActor(buttonVideo);

        }
    }

    /**
     * Same layout as ShopMoney, with gem windows and a video button of type 1.
     */
    public class ShopGem extends Group {
        public ShopGem() {
            this.setTransform(false);
            for (int i = 0; i < 6; i++) {
                WindowGem wm = new WindowGem(i);
                wm.setPosition((i % 3) * 234 + 174, 283 - ((i / 3)) * 146);
                this.addActor(wm);
            }

            ButtonVideo buttonVideo = new ButtonVideo(SceneStore.this, atlas2, atlas3_gun, 1);
            buttonVideo.setPosition(717, 380);
            this.addActor(buttonVideo);

        }
    }

    /**
     * One money offer. Its index picks the sprite frame, the amount from DataUI.money, the price
     * from DataUI.cost and the billing product.
     */
    public class WindowMoney extends Group {
        private int index;

        public WindowMoney(int iIndex) {
            this.setTransform(false);
            this.index = iIndex;


            SpriteActor under = new SpriteActor(atlas2.createSprite("storeBorder"));
            under.setAnchorPoint(0.5f, 0.5f);
            under.setPosition(6, -13);
            this.addActor(under);

            SpriteActor money = new SpriteActor(atlas2.createSprite("storeMoney", iIndex));
            money.setAnchorPoint(0.5f, 0.5f);
            this.addActor(money);

            SpriteActor storeUnderDollar = new SpriteActor(atlas2.createSprite("underDollar"));
            storeUnderDollar.setAnchorPoint(0.5f, 0.5f);
            storeUnderDollar.setPosition(-46, -49);
            this.addActor(storeUnderDollar);

            SpriteActor storeBeginButton = new SpriteActor(atlas2.createSprite("buttonBuy"));
            storeBeginButton.setAnchorPoint(0.5f, 0.5f);
            storeBeginButton.setPosition(57, -48);
            storeBeginButton.addSize(30, 30);
            storeBeginButton.addListener(new InputListener() {
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Money products are billed with the index as is, 0 to 5. Gem windows use 6 to
                    // 11.
                    Doodle.doBilling(index);
                    return true;
                }
            });
            this.addActor(storeBeginButton);

            CachedLabel begin = new CachedLabel("BUY", style16_white, labelCache);
            begin.setPosition(58 - begin.getWidth() / 2, -47 - begin.getHeight() / 2);
            // The text sits above the buy button. Making it untouchable lets taps on the text
            // reach the button underneath.
            begin.setTouchable(Touchable.disabled);
            this.addActor(begin);

            // Every offer except the first carries the ad-free badge.
            if (iIndex != 0) {
                SpriteActor adFree = new SpriteActor(atlas2.createSprite("adfree"));
                adFree.setAnchorPoint(0.5f, 0.5f);
                adFree.setPosition(68, 30);
                adFree.setTouchable(Touchable.disabled);
                this.addActor(adFree);
            }

            int moneyAmount = DataUI.getInstance().money[iIndex];
            CachedLabel moneyDollar = new CachedLabel("x " + moneyAmount, style32_white, labelCache);
            moneyDollar.setPosition(-86, 12);
            moneyDollar.setTouchable(Touchable.disabled);
            this.addActor(moneyDollar);

            // cost is a float, so string concatenation prints a decimal form. For example, 2.0f
            // shows as "$ 2.0".
            float cost = DataUI.getInstance().cost[iIndex];
            CachedLabel costLabel = new CachedLabel("$ " + cost, style24_white, labelCache);
            costLabel.setPosition(-47 - costLabel.getWidth() / 2, -47 - costLabel.getHeight() / 2);
            costLabel.setTouchable(Touchable.disabled);
            this.addActor(costLabel);

        }
    }

    /**
     * Gem counterpart of WindowMoney. It reads its amount from DataUI.gem but its price from the
     * same DataUI.cost array, indexed by iIndex.
     */
    public class WindowGem extends Group {
        private int index;

        public WindowGem(int iIndex) {
            this.setTransform(false);
            this.index = iIndex;

            SpriteActor bor = new SpriteActor(atlas2.createSprite("storeBorder"));
            bor.setAnchorPoint(0.5f, 0.5f);
            bor.setPosition(6, -13);
            this.addActor(bor);

            SpriteActor swapGem = new SpriteActor(atlas2.createSprite("storeGem", iIndex));
            swapGem.setAnchorPoint(0.5f, 0.5f);
            this.addActor(swapGem);


            SpriteActor storeUnderDollar = new SpriteActor(atlas2.createSprite("underDollar"));
            storeUnderDollar.setAnchorPoint(0.5f, 0.5f);
            storeUnderDollar.setPosition(-46, -49);
            this.addActor(storeUnderDollar);

            SpriteActor storeBeginButton = new SpriteActor(atlas2.createSprite("buttonBuy"));
            storeBeginButton.setAnchorPoint(0.5f, 0.5f);
            storeBeginButton.setPosition(57, -48);
            storeBeginButton.addSize(30, 30);
            storeBeginButton.addListener(new InputListener() {
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Offsets the product index by 6, so gem window 2 requests billing item 8.
                    Doodle.doBilling(index+6);
                    return true;
                }
            });
            this.addActor(storeBeginButton);

            CachedLabel begin = new CachedLabel("BUY", style16_white, labelCache);
            begin.setPosition(58 - begin.getWidth() / 2, -47 - begin.getHeight() / 2);
            begin.setTouchable(Touchable.disabled);
            this.addActor(begin);

            if (iIndex != 0) {
                SpriteActor adFree = new SpriteActor(atlas2.createSprite("adfree"));
                adFree.setAnchorPoint(0.5f, 0.5f);
                adFree.setPosition(68, 30);
                adFree.setTouchable(Touchable.disabled);
                this.addActor(adFree);
            }

            int gem = DataUI.getInstance().gem[iIndex];
            CachedLabel gemDollar = new CachedLabel("x " + gem, style32_white, labelCache);
            gemDollar.setPosition(-86, 12);
            gemDollar.setTouchable(Touchable.disabled);
            this.addActor(gemDollar);

            float cost = DataUI.getInstance().cost[iIndex];
            CachedLabel costLabel = new CachedLabel("$ " + cost, style24_white, labelCache);
            costLabel.setPosition(-47 - costLabel.getWidth() / 2, -47 - costLabel.getHeight() / 2);
            costLabel.setTouchable(Touchable.disabled);
            this.addActor(costLabel);

        }
    }

    /**
     * Tab button at x 105. A transparent hit actor the size of the button sprite carries the click
     * handling.
     */
    public class ButtonMoney extends Group {

        private SpriteActor button;
        private SpriteActor title;

        public ButtonMoney() {
            this.setTransform(false);
            this.setPosition(105, 379);
            this.button = new SpriteActor(atlas2.createSprite("buttonSwitch", 2));
            this.button.setAnchorPoint(0.5f, 0.5f);
            this.addActor(this.button);
            this.title = new SpriteActor(atlas2.createSprite("buttonSwitch", 3));
            this.title.setAnchorPoint(0.5f, 0.5f);
            this.addActor(this.title);

            SpriteActor cl = new SpriteActor();
            cl.setAnchorPoint(0.5f, 0.5f);
            cl.setSize(this.button.getWidth(), this.button.getHeight());
            cl.addListener(new ClickListener() {
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Ignores every finger but the first, so only pointer 0 can start a click.
                    if (pointer > 0) {
                        return false;
                    }
                    return super.touchDown(event, x, y, pointer, button);
                }

                // clicked fires only when the touch is released over the hit actor. The page is
                // swapped only if it is not already shown, and the sound differs from the profile
                // + button's.
                public void clicked(InputEvent event, float x, float y) {
                    if (shopMoney.getStage() == null) {
                        setMoneyShop();
                        DataSoundManager.getData().playSound(3);
                    }
                }
            });
            this.addActor(cl);

        }
    }

    /**
     * Gem tab at x 253. Identical to ButtonMoney apart from its title frame and the page it opens.
     */
    public class ButtonGem extends Group {

        private SpriteActor button;
        private SpriteActor title;

        public ButtonGem() {
            this.setTransform(false);
            this.setPosition(253, 379);
            this.button = new SpriteActor(atlas2.createSprite("buttonSwitch", 2));
            this.button.setAnchorPoint(0.5f, 0.5f);
            this.addActor(this.button);
            this.title = new SpriteActor(atlas2.createSprite("buttonSwitch", 4));
            this.title.setAnchorPoint(0.5f, 0.5f);
            this.addActor(this.title);

            SpriteActor cl = new SpriteActor();
            cl.setAnchorPoint(0.5f, 0.5f);
            cl.setSize(this.button.getWidth(), this.button.getHeight());
            cl.addListener(new ClickListener() {
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if (pointer > 0) {
                        return false;
                    }
                    return super.touchDown(event, x, y, pointer, button);
                }

                public void clicked(InputEvent event, float x, float y) {
                    if (shopGem.getStage() == null) {
                        setGemShop();
                        DataSoundManager.getData().playSound(3);
                    }
                }
            });
            this.addActor(cl);
        }
    }

    /**
     * Four edge pieces, each anchored to its own side of the 800 by 480 screen.
     */
    public class TopFrame extends Group {

        public TopFrame() {
            this.setTransform(false);

            SpriteActor top = new SpriteActor(atlas2.createSprite("onUp"));
            top.setAnchorPoint(0.5f, 1f);
            top.setPosition(800 * 0.5f, 480);
            this.addActor(top);

            SpriteActor bottom = new SpriteActor(atlas2.createSprite("onDown"));
            bottom.setAnchorPoint(0.5f, 0);
            bottom.setPosition(800 * 0.5f, 0);
            this.addActor(bottom);

            SpriteActor left = new SpriteActor(atlas2.createSprite("onLeft"));
            left.setAnchorPoint(0f, 0.5f);
            left.setPosition(0, 480 * 0.5f);
            this.addActor(left);

            SpriteActor right = new SpriteActor(atlas2.createSprite("onRight"));
            right.setAnchorPoint(1f, 0.5f);
            right.setPosition(800, 480 * 0.5f);
            this.addActor(right);
        }
    }

    /**
     * Base reward dialog: a hidden full-screen group centered on (400, 240), with a dark backdrop
     * and a panel. Subclasses add content in init. The init hook is called from this constructor,
     * so overrides must rely only on outer-scene fields.
     */
    public class Dialog extends Group {
        public Dialog() {
            this.initDialog();
            this.init();
        }

        protected void init() {

        }

        protected void initDialog() {
            this.setVisible(false);
            this.setSize(800, 480);
            this.setOrigin(400, 240);

            SpriteActor spriteActor = new SpriteActor(atlas2.createSprite("black"));
            // Scales the dark sprite by 400 by 240 to serve as the backdrop behind the panel.
            spriteActor.setScaleX(400);
            spriteActor.setScaleY(240);
            this.addActor(spriteActor);

            spriteActor = new SpriteActor(atlas2.createSprite("dialog"));
            spriteActor.setAnchorPoint(0.5f, 0.5f);
            spriteActor.setPosition(400, 240);
            this.addActor(spriteActor);

        }

        /**
         * Fades in over 0.1s while popping to 1.1 and back over 0.2s. Alpha is zeroed before the
         * actions first run, so the fade starts from transparent. The dialog stays untouchable
         * until the final step of the scale sequence enables it. The blocker is enabled at once,
         * so the scene underneath stops taking touches immediately.
         */
        public void addDialog() {
            this.reset();
            this.clearActions();
            this.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.1f), Actions.scaleTo(1f, 1f, 0.1f), Actions.touchable(Touchable.enabled)));
            this.addAction(Actions.alpha(1f, 0.1f));
            this.getColor().a = 0;
            this.setVisible(true);
            //动画结束后才可点击
            this.setTouchable(Touchable.disabled);
            underDialog.setTouchable(Touchable.enabled);
        }

        /**
         * Pops over 0.2s, then hides the dialog and disables the blocker. A parallel action waits
         * 0.1s and fades out over 0.1s, so the fade ends just as the dialog is hidden. The dialog
         * itself goes untouchable at once, so the OK button cannot fire twice.
         */
        public void removeDialog() {
            this.clearActions();
            this.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.1f),
                    Actions.scaleTo(1f, 1f, 0.1f),
                    Actions.visible(false),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                        }
                    })
                    , Actions.addAction(Actions.touchable(Touchable.disabled), underDialog))
            );

            this.addAction(Actions.sequence(Actions.delay(0.1f), Actions.alpha(0f, 0.1f)));
            this.setTouchable(Touchable.disabled);

        }

        /**
         * Hook run at the start of every addDialog. It does nothing in all the subclasses here.
         */
        protected void reset() {

        }
    }

    /**
     * Video money reward notice. The +400 is fixed display text; this class changes no balance.
     */
    public class DialogVideoMoney extends Dialog {
        public DialogVideoMoney() {
            super();
        }

        /**
         * Button, headings, icon and amount. The two-line message is centered on x 400 using each
         * label's preferred width.
         */
        protected void init() {
            ButtonA buttonOK = new ButtonA(atlas2.createSprite("buttonCenter", 0), atlas3_gun.createSprite("titleOK"), atlas2.createSprite("buttonCenter", 1), atlas2.createSprite("buttonCenter", 1)) {
                public void clicked() {
                    // Closing goes through removeDialog, so the blocker is released only after the
                    // close animation finishes.
                    DialogVideoMoney.this.removeDialog();
                    DataSoundManager.getData().playSound(0);
                }
            };
            buttonOK.addHeight(30);
            buttonOK.setPosition(400, 110);
            buttonOK.getTitle().setPosition(0, -2);

            Label title = new Label("REWARD", style32_red);
            title.setPosition(80, 370);

            Label nextLabel = new Label("Here is the reward for watching", style32_white);
            nextLabel.setPosition(400 - nextLabel.getPrefWidth() / 2, 280);
            Label nextLabel2 = new Label("videos", style32_white);
            nextLabel2.setPosition(400 - nextLabel2.getPrefWidth() / 2, 220);

            SpriteActor itemIcon = new SpriteActor(atlas2.createSprite("money"));
            itemIcon.setPosition(342, 160);
            Label itemLabel = new Label("+400", style32_red);
            itemLabel.setPosition(402, 159);

            this.addActor(buttonOK);
            this.addActor(title);
            this.addActor(nextLabel);
            this.addActor(nextLabel2);
            this.addActor(itemIcon);
            this.addActor(itemLabel);
        }
    }

    /**
     * Gem version of the reward notice, with the fixed text +1 next to a gem icon.
     */
    public class DialogVideoGem extends Dialog {
        public DialogVideoGem() {
            super();
        }

        protected void init() {
            ButtonA buttonOK = new ButtonA(atlas2.createSprite("buttonCenter", 0), atlas3_gun.createSprite("titleOK"), atlas2.createSprite("buttonCenter", 1), atlas2.createSprite("buttonCenter", 1)) {
                public void clicked() {
                    DialogVideoGem.this.removeDialog();
                    DataSoundManager.getData().playSound(0);
                }
            };
            buttonOK.addHeight(30);
            buttonOK.setPosition(400, 110);
            buttonOK.getTitle().setPosition(0, -2);

            Label title = new Label("REWARD", style32_red);
            title.setPosition(80, 370);

            Label nextLabel = new Label("Here is the reward for watching", style32_white);
            nextLabel.setPosition(400 - nextLabel.getPrefWidth() / 2, 280);
            Label nextLabel2 = new Label("videos", style32_white);
            nextLabel2.setPosition(400 - nextLabel2.getPrefWidth() / 2, 220);

            SpriteActor itemIcon = new SpriteActor(atlas2.createSprite("gem"));
            itemIcon.setPosition(352, 160);
            Label itemLabel = new Label("+1", style32_red);
            itemLabel.setPosition(415, 162);

            this.addActor(buttonOK);
            this.addActor(title);
            this.addActor(nextLabel);
            this.addActor(nextLabel2);
            this.addActor(itemIcon);
            this.addActor(itemLabel);
        }
    }

    /**
     * Notice shown when a video is requested but not available yet. It has no reward line.
     */
    public class DialogVideoUnActive extends Dialog {
        public DialogVideoUnActive() {
            super();
        }

        protected void init() {
            ButtonA buttonOK = new ButtonA(atlas2.createSprite("buttonCenter", 0), atlas3_gun.createSprite("titleOK"), atlas2.createSprite("buttonCenter", 1), atlas2.createSprite("buttonCenter", 1)) {
                public void clicked() {
                    DialogVideoUnActive.this.removeDialog();
                    DataSoundManager.getData().playSound(0);
                }
            };
            buttonOK.addHeight(30);
            buttonOK.setPosition(400, 110);
            buttonOK.getTitle().setPosition(0, -2);

            Label title = new Label("Sorry", style32_white);
            title.setPosition(400 - title.getPrefWidth() / 2, 300);

            Label nextLabel = new Label("Video is still on its way!", style32_white);
            nextLabel.setPosition(400 - nextLabel.getPrefWidth() / 2, 240);
            Label nextLabel2 = new Label("Please wait ...", style32_white);
            nextLabel2.setPosition(400 - nextLabel2.getPrefWidth() / 2, 180);


            this.addActor(buttonOK);
            this.addActor(title);
            this.addActor(nextLabel);
            this.addActor(nextLabel2);
        }
    }


    //=================================================
    //                     输入事件
    //=================================================
    private InputListener backListener = new InputListener() {
        // Handles the Android back key and DEL. A dialog counts as open only when it is visible
        // and its alpha is above 0.99, meaning it has fully faded in. Dialogs are checked in a
        // fixed order, and only the first open one is closed. While a dialog is still fading in or
        // out, the press falls through to leaving the scene. Touch focus is cancelled in every
        // case so that a held touch cannot finish as a click afterwards.
        public boolean keyDown(InputEvent event, int keycode) {
            if (keycode == Input.Keys.BACK || keycode == Input.Keys.DEL) {
                if (dialogVideoUnActive.isVisible() && dialogVideoUnActive.getColor().a > 0.99f) {
                    dialogVideoUnActive.removeDialog();
                } else if (dialogVideoMoney.isVisible() && dialogVideoMoney.getColor().a > 0.99f) {
                    dialogVideoMoney.removeDialog();
                } else if (dialogVideoGem.isVisible() && dialogVideoGem.getColor().a > 0.99f) {
                    dialogVideoGem.removeDialog();
                } else {
                    TransformScene.toBack();
                }
                stage.cancelTouchFocus();
                return true;
            }
            return false;
        }
    };

}
