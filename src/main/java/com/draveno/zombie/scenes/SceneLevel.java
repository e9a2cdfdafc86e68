/*
 * The level-select screen: a draggable map of level signs with shop, equip, back, spin, video and
 * sale buttons, a profile bar, a decorative frame and several modal dialogs. The constructor loads
 * atlases and fonts first, then initStage adds actors back to front, so later actors draw and take
 * touches first. Map keeps signGroup at the same offset as the background, so the signs stay
 * pinned to map coordinates while panning. Every dialog shares underDialog, a full-screen blocker
 * enabled on show and disabled when the hide animation ends. The back key closes the first fully
 * shown dialog, otherwise it leaves the scene.
 */
package com.draveno.zombie.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.draveno.zombie.Doodle;
import com.draveno.zombie.base.AnimationCache;
import com.draveno.zombie.base.ButtonA;
import com.draveno.zombie.base.ButtonVideo;
import com.draveno.zombie.base.CachedLabel;
import com.draveno.zombie.base.ClickListener;
import com.draveno.zombie.base.LabelCache;
import com.draveno.zombie.base.SpriteActor;
import com.draveno.zombie.bit.Help;
import com.draveno.zombie.data.DataLevel;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.data.DataSoundManager;
import com.draveno.zombie.data.DataUI;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.director.TransformScene;
import com.draveno.zombie.interfaces.InterfaceVideoDialog;

/**
 * Implements InterfaceVideoDialog so the ButtonVideo built in initStage, which receives this
 * scene, can report video outcomes that open the matching dialog.
 */
public class SceneLevel extends BaseScene implements InterfaceVideoDialog {
    /**
     * Filled by initAtlas from the shared AssetManager; get expects each asset to be loaded
     * already, and every nested actor builds its sprites from these atlases.
     */
    private TextureAtlas atlas1, atlas2, atlas3, atlas3_gun, atlas4;
    /**
     * Fonts come from the shared AnimationCache and are only referenced here; their metrics
     * (descent, cap height) are used throughout to centre text vertically.
     */
    private BitmapFont font20, font24, font32;
    /**
     * Styles are created once and reused by the dialog labels; the few one-off styles (the 24-size
     * red and white ones) are built inline where used.
     */
    private Label.LabelStyle style20_w, style32_a, style32_red, style32_w;
    /**
     * Passed to every CachedLabel in Profile and added to the stage after the frame groups,
     * following the "labels at last" step.
     */
    private LabelCache labelCache;
    /**
     * Created before the map because Map takes it in its constructor and repositions it on every
     * camera change.
     */
    private SignGroup signGroup;
    /**
     * Created near the end of initStage; Sign's release handler and the level dialog's play button
     * call into it.
     */
    private Help help;

    /**
     * Order matters: initStage uses the atlases, fonts and styles, so initAtlas must run first.
     */
    public SceneLevel() {
        initAtlas();
        initStage();
    }

    private void initAtlas() {
        AssetManager assetManager = Director.getAssetManager();
        atlas1 = assetManager.get("backgroundMap", TextureAtlas.class);
        atlas2 = assetManager.get("ui.pack", TextureAtlas.class);
        atlas3 = assetManager.get("uiStage.pack", TextureAtlas.class);
        atlas3_gun = assetManager.get("uiGun.pack", TextureAtlas.class);
        atlas4 = assetManager.get("uiSpin.pack", TextureAtlas.class);

        font32 = AnimationCache.getCache().font_1_32;
        font24 = AnimationCache.getCache().font_1_24;
        font20 = AnimationCache.getCache().font_1_20;
        style20_w = new Label.LabelStyle(font20, Color.WHITE);
        // Channels are divided by 255 to turn 0–255 values into the 0–1 floats Color expects.
        style32_a = new Label.LabelStyle(font32, new Color(253f / 255, 57f / 255, 28f / 255, 1f));
        style32_w = new Label.LabelStyle(font32, Color.WHITE);
        style32_red = new Label.LabelStyle(font32, Color.RED);

    }

    /**
     * Stage order sets both draw order and touch priority: map, centre frame, drag layer, signs,
     * HUD buttons, profile, frame, labels, blocker, dialogs, help.
     */
    private void initStage() {
        labelCache = new LabelCache();
        signGroup = new SignGroup();

        // Touch is disabled on the map so its background never takes the hit test; drags are
        // picked up by moveLayer instead.
        map = new Map(signGroup);
        map.setTouchable(Touchable.disabled);
        stage.addActor(map);

        // OnMap's four mirrored corner pieces meet at its origin, so placing it at (400, 240)
        // centres the ornament on the 800x480 screen.
        OnMap onMap = new OnMap();
        onMap.setPosition(400, 240);
        stage.addActor(onMap);

        // An invisible full-screen actor whose only job is to receive drags; it sits above the map
        // but below signGroup, so a touch on a sign reaches the sign and a touch anywhere else
        // pans the map.
        Actor moveLayer = new Actor();
        moveLayer.setSize(800, 480);
        moveLayer.addListener(moveListener);
        stage.addActor(moveLayer);

        stage.addActor(signGroup);

        ButtonSpin buttonSpin = new ButtonSpin();
        stage.addActor(buttonSpin);

        // special selling
        if (DataProfile.getProfile().getSpecialSelling()) {
            buttonSell = new ButtonSell();
            stage.addActor(buttonSell);
        }

        // Receives this scene as the InterfaceVideoDialog, so videoUnActive and videoRewardMoney
        // below are its way back into this screen.
        ButtonVideo buttonVideo = new ButtonVideo(this, atlas2, atlas3_gun, 0);
        buttonVideo.setPosition(580, 386);
        stage.addActor(buttonVideo);

        ButtonA buttonShop = new ButtonA(
                atlas2.createSprite("buttonLeft"),
                atlas2.createSprite("titleShop"),
                atlas2.createSprite("buttonLeft", 1), null) {
            // Each HUD button is an anonymous ButtonA whose clicked() does the scene change and
            // plays a sound.
            @Override
            public void clicked() {
                TransformScene.levelToShop();
                DataSoundManager.getData().playSound(0);
            }
        };
        buttonShop.addSize(20, 20);
        buttonShop.setPosition(150, 50);
        stage.addActor(buttonShop);

        ButtonA buttonEquip = new ButtonA(
                atlas2.createSprite("buttonRight"),
                atlas2.createSprite("titleEquip", 1),
                null,
                atlas2.createSprite("buttonLeft", 1)) {
            @Override
            public void clicked() {
                TransformScene.levelToEquip();
                DataSoundManager.getData().playSound(0);
            }
        };
        buttonEquip.addSize(20, 20);
        buttonEquip.setPosition(650, 50);
        stage.addActor(buttonEquip);

        ButtonA buttonBack = new ButtonA(
                atlas2.createSprite("buttonBack"),
                atlas2.createSprite("titleBack"),
                atlas2.createSprite("buttonBack", 1), null) {
            @Override
            public void clicked() {
                TransformScene.toBack();
                DataSoundManager.getData().playSound(50);
            }
        };
        buttonBack.addSize(30, 25);
        buttonBack.setPosition(80, 440);
        stage.addActor(buttonBack);

        // frame
        Profile profile = new Profile();
        // y = 480 - 2 - 40 = 438; Profile's children are laid out around y = 0, so this is the
        // vertical centre line of the top bar.
        profile.setPosition(0, 480 - 2f - 40f);
        stage.addActor(profile);

        // The frame is added after the buttons, so without disabling touch here its edge art would
        // swallow taps meant for the buttons beneath it.
        TopFrame topFrame = new TopFrame();
        topFrame.setTouchable(Touchable.disabled);
        stage.addActor(topFrame);

        // end frame

        // labels at last
        stage.addActor(labelCache);

        // Full-screen blocker placed just under the dialogs: while a dialog is up its touch is
        // enabled, and the hit test stops at it instead of reaching the map, signs or HUD buttons.
        // It starts disabled.
        underDialog = new Actor();
        underDialog.setSize(800, 480);
        underDialog.setTouchable(Touchable.disabled);
        stage.addActor(underDialog);

        // Starts hidden; it is only shown through addDialog, by a Sign release or by the
        // play-again check below.
        dialogLevel = new DialogLevel();
        stage.addActor(dialogLevel);

        // When DataUI reports a level to play again, the level dialog opens right away and
        // playAgain(false) is called, the same call removeDialog makes. This pairs with the equip
        // button inside the dialog, which calls playAgain(true) before leaving.
        if (DataUI.getInstance().getAgainLevel() != null) {
            dialogLevel.addDialog();
            DataUI.getInstance().playAgain(false);
        }

        // special selling 2
        if (DataProfile.getProfile().getSpecialSelling()) {
            // Only exists while the sale is running; every later use checks it for null.
            dialogSelling = new DialogSelling();
            stage.addActor(dialogSelling);
        }

        // The two video dialogs are always built, so the back listener can test them without a
        // null check.
        dialogVideoUnActive = new DialogVideoUnActive();
        stage.addActor(dialogVideoUnActive);

        dialogVideoMoney = new DialogVideoMoney();
        stage.addActor(dialogVideoMoney);

        // backListener handles the BACK and DEL keys for this scene.
        setBackListener(backListener);

        // Added last so the help layer draws above every dialog.
        help = new Help(this);
        stage.addActor(help);

        // The sale dialog opens by itself only if it exists, the profile asks for it, help allows
        // it, and the level dialog is not already up from the play-again branch; addDialog sets
        // visibility at once, so isVisible is already true here in that case.
        if (dialogSelling != null &&
                DataProfile.getProfile().isSpecialSellingShow() && help.allowSell() && !dialogLevel.isVisible()) {
            dialogSelling.addDialog();
        }

        // Routes input to this stage; catching the back key makes the Android back button arrive
        // as a keyDown for backListener instead of going to the system.
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);
    }


    // Selling special
    private ButtonSell buttonSell;

    /**
     * A tab on the left edge that opens the sale dialog; it slides from x 21 to 41 while pressed
     * and back when released, and removes itself once the sale is over.
     */
    public class ButtonSell extends SpriteActor {
        /**
         * Makes sure the removal action is added only once, even though act keeps checking every
         * frame.
         */
        private boolean finished;

        public ButtonSell() {
            finished = false;
            setSprite(atlas2.createSprite("buttonSell"));
            setAnchorPoint(0.20496894f, 0.4f);
            setPosition(21, 385);
            addSize(30, 30);
            addListener(new ClickListener() {
                @Override
                public void touchIn() {
                    // Clearing first stops a fast press and release from stacking two competing
                    // move actions.
                    clearActions();
                    addAction(Actions.moveTo(41, 385, 0.06f));
                }

                @Override
                public void touchOut() {
                    clearActions();
                    addAction(Actions.moveTo(21, 385, 0.1f));
                }

                @Override
                public void clicked() {
                    // dialogSelling is built under the same condition as this button in initStage,
                    // so it is set whenever this button exists.
                    dialogSelling.addDialog();
                    DataSoundManager.getData().playSound(3);
                }
            });
        }

        @Override
        public void act(float delta) {
            super.act(delta);
            // Polled every frame; the first frame after the profile reports no sale queues
            // removeActor, and finished stops it from being queued again.
            if (!finished && !DataProfile.getProfile().getSpecialSelling()) {
                finished = true;
                addAction(Actions.removeActor());
            }
        }
    }

    // dialogVideoUnActive;
    private Dialog dialogVideoUnActive;

    /**
     * Message dialog shown when the video button reports that no video is ready; its only control
     * is an OK button that hides it.
     */
    public class DialogVideoUnActive extends Dialog {

        @Override
        protected void init() {
            // init runs from the Dialog constructor, before any field of this subclass would be
            // set, so it only uses fields of the outer scene, which initAtlas has already filled.
            ButtonA buttonOK = new ButtonA(
                    atlas2.createSprite("buttonCenter", 0),
                    atlas3_gun.createSprite("titleOK"),
                    atlas2.createSprite("buttonCenter", 1),
                    atlas2.createSprite("buttonCenter", 1)) {
                @Override
                public void clicked() {
                    // Refers to the outer field; it is assigned right after this dialog's
                    // constructor returns, well before any click can happen.
                    dialogVideoUnActive.removeDialog();
                    DataSoundManager.getData().playSound(0);
                }
            };
            buttonOK.addHeight(30);
            buttonOK.setPosition(400, 110);
            buttonOK.getTitle().setPosition(0, -2);
            addActor(buttonOK);

            Label labelSorry = new Label("Sorry", style32_w);
            // x = 400 - prefWidth/2 centres the text on the 800-wide screen; the three lines sit
            // 60 px apart, at y 300, 240 and 180.
            labelSorry.setPosition(400 - labelSorry.getPrefWidth() / 2f, 300);

            Label label = new Label("Video is still on its way!", style32_w);
            label.setPosition(400 - label.getPrefWidth() / 2f, 240);

            Label labelWait = new Label("Please wait ...", style32_w);
            labelWait.setPosition(400 - labelWait.getPrefWidth() / 2f, 180);

            addActor(labelSorry);
            addActor(label);
            addActor(labelWait);
        }
    }

    // dialogVideoMoney
    private Dialog dialogVideoMoney;

    /**
     * Shown when the video button reports a money reward; it only displays the reward, and no
     * profile value is changed in this class.
     */
    public class DialogVideoMoney extends Dialog {
        @Override
        protected void init() {
            ButtonA buttonOK = new ButtonA(
                    atlas2.createSprite("buttonCenter", 0),
                    atlas3_gun.createSprite("titleOK"),
                    atlas2.createSprite("buttonCenter", 1),
                    atlas2.createSprite("buttonCenter", 1)) {
                @Override
                public void clicked() {
                    dialogVideoMoney.removeDialog();
                    DataSoundManager.getData().playSound(0);
                }
            };
            buttonOK.addHeight(30);
            buttonOK.setPosition(400, 110);
            buttonOK.getTitle().setPosition(0, -2);
            addActor(buttonOK);

            Label labelReward = new Label("REWARD", style32_red);
            labelReward.setPosition(80, 370);

            Label label = new Label("Here is the reward for watching", style32_w);
            label.setPosition(400 - label.getPrefWidth() / 2f, 280);

            Label labelWait = new Label("videos", style32_w);
            labelWait.setPosition(400 - labelWait.getPrefWidth() / 2f, 220);

            SpriteActor actorMoney = new SpriteActor(atlas2.createSprite("money"));
            actorMoney.setPosition(342, 160);

            // Placed 60 px right of the money icon at x 342, roughly level with it.
            Label label2 = new Label("+400", style32_red);
            label2.setPosition(342 + 60, 159);

            addActor(labelReward);
            addActor(label);
            addActor(labelWait);
            addActor(actorMoney);
            addActor(label2);

        }
    }

    // interface
    @Override
    public void videoUnActive() {
        // Callback from ButtonVideo; it just opens the matching dialog with its pop-in animation.
        dialogVideoUnActive.addDialog();
    }

    @Override
    public void videoRewardMoney() {
        dialogVideoMoney.addDialog();
    }

    @Override
    public void videoRewardGem() {

    }

    @Override
    public void videoRewardSpin() {

    }

    /**
     * The sale dialog: a countdown until the offer expires and a claim button that trades gems for
     * grenades. It follows the same show and hide pattern as Dialog, but extends Group directly.
     */
    public class DialogSelling extends Group {
        /**
         * Digit sprites indexed by the digit itself, so numberSprs[7] draws a 7.
         */
        private Sprite[] numberSprs;
        private Sprite colon;
        /**
         * Eight slots in the layout HH:MM:SS, with separators in slots 2 and 5.
         */
        private SpriteActor[] timeNums;
        /**
         * Last value drawn, so setTime skips redrawing when the second has not changed.
         */
        private int showTime;
        /**
         * Makes sure the expiry in act closes the dialog and disables the sell button only once.
         */
        private boolean finished;

        public DialogSelling() {
            // Allocated before init, which fills it.
            numberSprs = new Sprite[10];
            finished = false;
            initDialog();
            init();
        }

        /**
         * Hidden at first; origin at the centre so the scale pulses grow and shrink around the
         * middle of the screen.
         */
        private void initDialog() {
            setVisible(false);

            setSize(800, 480);
            setOrigin(400, 240);

            // A single black sprite stretched by scale 400 x 240 to dim everything behind the
            // dialog.
            SpriteActor actorBack = new SpriteActor(atlas2.createSprite("black"));
            actorBack.setScaleX(400);
            actorBack.setScaleY(240);
            addActor(actorBack);

            SpriteActor actorBg = new SpriteActor(atlas2.createSprite("dialog"));
            actorBg.setAnchorPoint(0.5f, 0.5f);
            actorBg.setPosition(400, 240);
            addActor(actorBg);
        }


        private void init() {
            SpriteActor buttonExit = new SpriteActor(atlas4.createSprite("buttonExit"));
            buttonExit.setAnchorPoint(0.5f, 0.5f);
            buttonExit.setPosition(735, 420);
            buttonExit.addSize(50, 50);
            buttonExit.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    DataSoundManager.getData().playSound(1);

                    // Closes only once the fade-in is complete (alpha above 0.99), so taps during
                    // the opening animation do nothing.
                    if (dialogSelling.getColor().a > 0.99f)
                        dialogSelling.removeDialog();
                    return true;
                }
            });
            addActor(buttonExit);

            // The same piece is added four times at one point with scales (1,1), (1,-1), (-1,1)
            // and (-1,-1), giving mirrored copies that form a symmetric backdrop behind the title.
            SpriteActor actorLabel2 = new SpriteActor(atlas4.createSprite("underRed"));
            actorLabel2.setAnchorPoint(1, 0);
            actorLabel2.setPosition(400, 373);
            addActor(actorLabel2);

            //
            actorLabel2 = new SpriteActor(atlas4.createSprite("underRed"));
            actorLabel2.setAnchorPoint(1, 0);
            actorLabel2.setPosition(400, 373);
            actorLabel2.setScale(1, -1);
            addActor(actorLabel2);

            actorLabel2 = new SpriteActor(atlas4.createSprite("underRed"));
            actorLabel2.setAnchorPoint(1, 0);
            actorLabel2.setPosition(400, 373);
            actorLabel2.setScale(-1, 1);
            addActor(actorLabel2);

            actorLabel2 = new SpriteActor(atlas4.createSprite("underRed"));
            actorLabel2.setAnchorPoint(1, 0);
            actorLabel2.setPosition(400, 373);
            actorLabel2.setScale(-1, -1);
            addActor(actorLabel2);

            //
            SpriteActor actorUdLeft = new SpriteActor(atlas4.createSprite("underShow"));
            actorUdLeft.setAnchorPoint(0.5f, 0.5f);
            actorUdLeft.setPosition(226, 228);
            addActor(actorUdLeft);

            SpriteActor actorUdRight = new SpriteActor(atlas4.createSprite("underShow"));
            actorUdRight.setAnchorPoint(0.5f, 0.5f);
            actorUdRight.setPosition(524, 225);
            addActor(actorUdRight);

            SpriteActor actorSell = new SpriteActor(atlas4.createSprite("sellArrow"));
            actorSell.setAnchorPoint(0.5f, 0.5f);
            actorSell.setPosition(382, 259);
            addActor(actorSell);

            SpriteActor actorMu10Left = new SpriteActor(atlas4.createSprite("mul10"));
            actorMu10Left.setAnchorPoint(0.5f, 0.5f);
            actorMu10Left.setPosition(317, 183);
            actorMu10Left.setRotation(20);
            addActor(actorMu10Left);

            SpriteActor actorMu10Right = new SpriteActor(atlas4.createSprite("mul10"));
            actorMu10Right.setAnchorPoint(0.5f, 0.5f);
            actorMu10Right.setPosition(617, 183);
            actorMu10Right.setRotation(20);
            addActor(actorMu10Right);

            SpriteActor actorMul5 = new SpriteActor(atlas4.createSprite("mul5"));
            actorMul5.setAnchorPoint(0.5f, 0.5f);
            actorMul5.setPosition(601, 274);
            actorMul5.setRotation(20);
            addActor(actorMul5);

            SpriteActor actorUdTime = new SpriteActor(atlas4.createSprite("underTime"));
            actorUdTime.setAnchorPoint(0.5f, 0.5f);
            actorUdTime.setPosition(227, 90);
            addActor(actorUdTime);

            //
            SpriteActor storeGem = new SpriteActor(atlas2.createSprite("storeGem", 2));
            storeGem.setAnchorPoint(0.5f, 0.5f);
            storeGem.setPosition(226, 228);

            SpriteActor show = new SpriteActor(atlas4.createSprite("show", 3));
            show.setAnchorPoint(0.5f, 0.5f);
            show.setPosition(524, 225);
            addActor(show);

            // Frame i of "sellNumber" is stored at index i, matching how setTime indexes digits.
            for (int i = 0; i < 10; i++) {
                numberSprs[i] = atlas4.createSprite("sellNumber", i);
            }
            colon = atlas4.createSprite("colon");

            // Each slot starts empty; setTime assigns the sprites. The x positions leave narrower
            // gaps around the separator slots.
            timeNums = new SpriteActor[8];
            for (int i = 0; i < timeNums.length; i++) {
                timeNums[i] = new SpriteActor();
                addActor(timeNums[i]);
            }

            timeNums[0].setPosition(217, 76);
            timeNums[1].setPosition(239, 76);
            timeNums[2].setPosition(252, 76);
            timeNums[3].setPosition(271, 76);
            timeNums[4].setPosition(293, 76);
            timeNums[5].setPosition(306, 76);
            timeNums[6].setPosition(325, 76);
            timeNums[7].setPosition(347, 76);

            //
            SpriteActor buttonClaim = new SpriteActor(atlas4.createSprite("buttonClaim"));
            buttonClaim.setAnchorPoint(0.5f, 0.5f);
            buttonClaim.setPosition(658, 92);
            buttonClaim.addSize(40, 40);
            buttonClaim.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                    // Costs 10 gems for 10 grenades; on success the sale is marked done in the
                    // profile and the dialog closes. Otherwise the store opens on label 4, the
                    // same value the gem add button in Profile uses.
                    if (DataProfile.getProfile().getgem() >= 10) {
                        DataProfile.getProfile().reduceAndSaveGem(10);
                        DataProfile.getProfile().addGrenadeNumAndSave(10);
                        DataProfile.getProfile().setSpecialSelling();
                        removeDialog();
                        DataSoundManager.getData().playSound(4);
                    } else {
                        DataUI.getInstance().curStoreLabel = 4;
                        TransformScene.toStore();
                        DataSoundManager.getData().playSound(2);
                    }


                    return true;
                }
            });
            addActor(buttonClaim);

            SpriteActor titleBuy = new SpriteActor(atlas2.createSprite("titleBuy"));
            titleBuy.setAnchorPoint(0.5f, 0.5f);
            titleBuy.setPosition(658, 92);
            // The title sits exactly over buttonClaim; touch is disabled so taps pass through it
            // to the button.
            titleBuy.setTouchable(Touchable.disabled);
            addActor(titleBuy);

            addActor(storeGem);

            //
            Label labelT = new Label("LIMITED TIME OFFER", style32_w);
            // Font descent minus half the cap height centres the caps on y = 373, the same line
            // the mirrored backdrop pieces are anchored to.
            labelT.setPosition(400 - labelT.getPrefWidth() / 2f, 373
                    + font32.getDescent() - font32.getCapHeight() / 2f);
            labelT.setTouchable(Touchable.disabled);
            addActor(labelT);

            // The variable is reused for the second label; both use a red 24-size style built
            // inline.
            Label label500 = new Label("GEMS", new Label.LabelStyle(font24, Color.RED));
            label500.setPosition(199, 301);
            addActor(label500);

            label500 = new Label("GREN", new Label.LabelStyle(font24, Color.RED));
            label500.setPosition(499, 301);
            addActor(label500);

            //
            Label labelTime = new Label("TIME LEFT", style32_w);
            // Vertically centred on y = 90, matching the time backdrop placed at y 90.
            labelTime.setPosition(100 + 9, 90 - font32.getCapHeight() / 2f + font32.getDescent());
            addActor(labelTime);

        }


        /**
         * Splits seconds into hours, minutes and seconds and shows two digits of each. Example:
         * 3725 gives hour 1, remainder 125, minute 2, second 5, shown as 01:02:05. Since showTime
         * starts at 0, a first call with 0 returns early and draws nothing.
         */
        private void setTime(int sec) {
            if (showTime == sec) {
                return;
            }
            showTime = sec;
            int hour = (int) (sec / 60 / 60);
            sec -= hour * 3600;
            int min = sec / 60;
            sec -= min * 60;

            timeNums[0].setSprite(numberSprs[hour / 10]);
            timeNums[1].setSprite(numberSprs[(hour % 10)]);
            timeNums[2].setSprite(colon);
            timeNums[3].setSprite(numberSprs[(min / 10)]);
            timeNums[4].setSprite(numberSprs[(min % 10)]);
            timeNums[5].setSprite(colon);
            timeNums[6].setSprite(numberSprs[(sec / 10)]);
            timeNums[7].setSprite(numberSprs[(sec % 10)]);
        }

        /**
         * Reads the remaining sale time every frame. While it is positive the clock is refreshed;
         * the first time it reaches zero the dialog closes and the sell button stops taking
         * touches.
         */
        @Override
        public void act(float delta) {
            super.act(delta);
            int sec = DataProfile.getProfile().getSellingTimeInSec();
            if (sec <= 0) {
                if (!finished) {
                    finished = true;
                    removeDialog();
                    // buttonSell exists here because it is created under the same sale check as
                    // this dialog.
                    buttonSell.setTouchable(Touchable.disabled);
                }
            } else {
                setTime(sec);
            }
        }

        /**
         * Opening sequence: wait 0.2 s, then a 0.2 s scale pop (1.1 then 1.0) together with a 0.1
         * s fade-in, then enable touch. Until then the dialog ignores touches, while the blocker
         * already shields the layers below.
         */
        public void addDialog() {
            clearActions();
            addAction(Actions.sequence(
                    Actions.delay(0.2f),
                    Actions.parallel(
                            Actions.sequence(
                                    Actions.scaleTo(1.1f, 1.1f, 0.1f),
                                    Actions.scaleTo(1.0f, 1.0f, 0.1f)
                            ),
                            Actions.alpha(1.0f, 0.1f)
                    ),
                    (Actions.touchable(Touchable.enabled))
            ));
            // Alpha is reset after queuing the actions; they only start on the next act, so the
            // fade begins from zero.
            getColor().a = 0;

            setVisible(true);
            setTouchable(Touchable.disabled);
            underDialog.setTouchable(Touchable.enabled);

            // Records in the profile that the offer was shown.
            DataProfile.getProfile().setSellShowed();

            // Draws the clock right away so the digits are filled before the first act.
            setTime(DataProfile.getProfile().getSellingTimeInSec());

        }

        /**
         * The scale pop and the fade both end 0.2 s after the call; only then is the group hidden
         * and the blocker disabled again, through an action that targets underDialog. Touch is cut
         * at once so repeated taps cannot start a second close.
         */
        public void removeDialog() {
            clearActions();
            addAction(Actions.sequence(
                    Actions.scaleTo(1.1f, 1.1f, 0.1f),
                    Actions.scaleTo(1.0f, 1.0f, 0.1f),
                    Actions.visible(false),
                    Actions.addAction(Actions.touchable(Touchable.disabled), underDialog)));
            addAction(Actions.sequence(
                    Actions.delay(0.1f),
                    Actions.alpha(0.0f, 0.1f)));
            setTouchable(Touchable.disabled);
        }
    }

    private DialogSelling dialogSelling;

    /**
     * Pans the map with one finger. The camera target is the start point plus 1.5 times the drag
     * distance, reversed in sign so that the map follows the finger.
     */
    private InputListener moveListener = new InputListener() {
        private float startX, startY;

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Only the first pointer starts a pan; returning false for others means they never get
            // drag events here.
            if (pointer > 0)
                return false;

            startX = x;
            startY = y;
            // Records the camera's starting point and stops any automatic glide toward a level.
            map.startMove();
            return true;
        }

        @Override
        public void touchDragged(InputEvent event, float x, float y, int pointer) {
            // When the move hits a map edge, the start point is reset to the current finger
            // position and the clamped camera. Example: camera clamped at its minimum x, finger
            // drags 10 px right, offset -15 is clamped away; the reset means dragging back left
            // moves the map at once, with no dead zone.
            if (map.doMove((startX - x) * 1.5f, (startY - y) * 1.5f)) {
                // reset start point;
                startX = x;
                startY = y;
                map.endMove();
            }
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // Saves the final camera position as the base for the next drag.
            map.endMove();
        }
    };

    private DialogLevel dialogLevel;

    /**
     * Level details popup opened from a Sign: prize, mission, difficulty skulls and the level
     * number, with back, equip and play buttons. setDialog fills the values each time it opens.
     */
    public class DialogLevel extends Group {
        /**
         * Vertical offset of 30 applied to the background and the static labels, moving the whole
         * panel up.
         */
        private final float up = 30;
        private Label numLevel, numGem, numMoney, numTarget;
        private SpriteActor mode;
        private Sprite[] modeSpr;
        /**
         * Six difficulty slots; setDialog gives the first N of them the second skull sprite and
         * the rest the first.
         */
        private SpriteActor[] skulls;
        private Sprite[] skullSprs;

        public DialogLevel() {
            modeSpr = new Sprite[3];
            skulls = new SpriteActor[6];
            skullSprs = new Sprite[2];

            initDialog();
            init();
        }

        private void initDialog() {
            setVisible(false);

            setSize(800, 480);
            setOrigin(400, 240);

            SpriteActor actorBack = new SpriteActor(atlas2.createSprite("black"));
            actorBack.setScaleX(400);
            actorBack.setScaleY(240);
            addActor(actorBack);

            SpriteActor actorBg = new SpriteActor(atlas2.createSprite("dialog"));
            actorBg.setAnchorPoint(0.5f, 0.5f);
            actorBg.setPosition(400, 240 + up);
            addActor(actorBg);

            //
            ButtonA buttonBack = new ButtonA(atlas2.createSprite("buttonBack"),
                    atlas2.createSprite("titleBack"),
                    atlas2.createSprite("buttonBack", 1), null) {
                // Back only closes this dialog, unlike the scene's back button, which leaves the
                // screen.
                @Override
                public void clicked() {
                    removeDialog();
                    DataSoundManager.getData().playSound(50);
                }
            };
            buttonBack.addSize(20, 20);
            buttonBack.setPosition(400 - 275, 240 + 170);
            addActor(buttonBack);

            ButtonA buttonEquip = new ButtonA(atlas2.createSprite("buttonLeft"),
                    atlas2.createSprite("titleEquip", 1),
                    atlas2.createSprite("buttonLeft", 1), null) {
                @Override
                public void clicked() {
                    // Marks the level to reopen before switching to the equip screen; the
                    // getAgainLevel check in initStage reads this state back.
                    DataUI.getInstance().playAgain(true);
                    TransformScene.levelToEquip();
                    DataSoundManager.getData().playSound(0);
                    // Closes the feature view that addDialog opens at the end of its animation,
                    // since the scene is being left.
                    Doodle.closeFeatureView();
                }
            };
            buttonEquip.addSize(20, 20);
            buttonEquip.setPosition(400 - 195, 240 - 110);
            // Pulses forever, 1 s up to 1.1 and 1 s back, to draw the eye to equip.
            buttonEquip.addAction(Actions.repeat(-1, Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 1f), Actions.scaleTo(1f, 1f, 1f))));
            addActor(buttonEquip);

            ButtonA buttonPlay = new ButtonA(atlas2.createSprite("buttonRight"),
                    atlas2.createSprite("titlePlay"),
                    null, atlas2.createSprite("buttonLeft", 1)) {
                @Override
                public void clicked() {
                    // Calls help.startLevel before switching scenes, and stops the UI music,
                    // because the game scene follows.
                    help.startLevel();
                    TransformScene.levelToPlay();
                    DataSoundManager.getData().playSound(0);
                    DataSoundManager.stopUIMusic();
                    Doodle.closeFeatureView();
                }
            };
            buttonPlay.addSize(20, 20);
            buttonPlay.setPosition(600, 240 - 110);
            addActor(buttonPlay);
        }


        /**
         * Static layout: backdrops, icons and placeholder labels. The values are set later by
         * setDialog, because the current level is only known when the dialog opens.
         */
        private void init() {
            //
            SpriteActor actorLevel = new SpriteActor(atlas2.createSprite("levelUnder", 0));
            actorLevel.setAnchorPoint(0f, 0f);
            actorLevel.setPosition(343, 321);
            addActor(actorLevel);

            actorLevel = new SpriteActor(atlas2.createSprite("levelUnder", 0));
            actorLevel.setAnchorPoint(0f, 0f);
            actorLevel.setPosition(507, 321);
            addActor(actorLevel);

            actorLevel = new SpriteActor(atlas2.createSprite("levelUnder", 1));
            actorLevel.setAnchorPoint(0f, 0f);
            actorLevel.setPosition(343, 253);
            addActor(actorLevel);

            actorLevel = new SpriteActor(atlas2.createSprite("levelUnder", 1));
            actorLevel.setAnchorPoint(0f, 0f);
            actorLevel.setPosition(343, 184);
            addActor(actorLevel);

            actorLevel = new SpriteActor(atlas2.createSprite("levelQuest"));
            actorLevel.setAnchorPoint(0.5f, 0);
            actorLevel.setPosition(658, 393);
            addActor(actorLevel);

            //
            actorLevel = new SpriteActor(atlas2.createSprite("levelIcon", 0));
            actorLevel.setAnchorPoint(0, 0.5f);
            actorLevel.setPosition(352, 342);
            addActor(actorLevel);

            actorLevel = new SpriteActor(atlas2.createSprite("levelIcon", 1));
            actorLevel.setAnchorPoint(0, 0.5f);
            actorLevel.setPosition(513, 344);
            addActor(actorLevel);

            for (int i = 0; i < 3; i++) {
                // Frames 2 to 4 of "levelIcon" map to level.mode 0 to 2 at indices 0 to 2.
                modeSpr[i] = atlas2.createSprite("levelIcon",i + 2);
            }
            mode = new SpriteActor();
            mode.setAnchorPoint(0f, 0.5f);
            mode.setPosition(435f, 281f);
            addActor(mode);

            for (int i = 0; i < 2; i++) {
                // Index 0 is used for the unfilled difficulty slots and index 1 for the filled
                // ones.
                skullSprs[i] = atlas3.createSprite("stageSkull",i);
            }
            for (int i = 0; i < skulls.length; i++) {
                skulls[i] = new SpriteActor();
                skulls[i].setAnchorPoint(0.5f, 0.5f);
                // Slots are spaced 28 px apart from x 368, so the sixth sits at 508.
                skulls[i].setPosition(368 + i * 28, 207);
                addActor(skulls[i]);
            }

            //
            Label label = new Label("PRIZE :", style32_a);
            label.setPosition(163, font32.getDescent() + 299 + up);
            addActor(label);

            numMoney = new Label("100", style32_w);
            numMoney.setPosition(427, 322);
            addActor(numMoney);

            numGem = new Label("100", style32_w);
            numGem.setPosition(560, 322);
            addActor(numGem);

            //
            label = new Label("MISSION :", style32_a);
            label.setPosition(163, font32.getDescent() + 230 + up);
            addActor(label);

            numTarget = new Label("100", style32_w);
            numTarget.setPosition(458, 260);
            addActor(numTarget);

            //
            label = new Label("DIFFICULTY :", style32_a);
            label.setPosition(163, font32.getDescent() + 163 + up);
            addActor(label);

            //
            numLevel = new Label("", style32_w);
            addActor(numLevel);

        }

        /**
         * Copies the current level from DataUI into the labels, re-centring each one by its new
         * preferred width, since the text length changes.
         */
        private void setDialog() {
            DataLevel.Level level = DataUI.getInstance().getCurLevel();

            numLevel.setText("" + (level.index + 1));
            // Shows a 1-based number: index 0 is displayed as level 1.
            numLevel.setPosition(674 + 20 - numLevel.getPrefWidth() / 2f, 411);

            numMoney.setText("" + level.rewardMoney);
            numMoney.setPosition(451 - numMoney.getPrefWidth() / 2f, 313 - font32.getCapHeight() / 2f + font32.getDescent() + up);

            numGem.setText("?");
            numGem.setPosition(604 - numGem.getPrefWidth() / 2f, 313 - font32.getCapHeight() / 2f + font32.getDescent() + up);

            int index = level.mode;
            // level.mode picks the mission icon; it must be 0, 1 or 2 to index modeSpr.
            mode.setSprite(modeSpr[index]);

            // Mode 1 shows a kill count and mode 2 a number of seconds, both taken from
            // level.setTarget(); any other mode shows only the icon.
            if(index == 1)
                numTarget.setText("  " + level.setTarget() + "  Kills");
            else if(index == 2)
                numTarget.setText("  " + level.setTarget() + "  Secs");
            else
                numTarget.setText("");

            // Centres the icon and text as one unit on x = 439. Example: icon 40 wide and text 100
            // wide give w = 140, so the icon starts at 369 and the text at 409.
            float w = mode.getWidth() + numTarget.getPrefWidth();

            mode.setPosition(439 - w / 2f, 276);

            numTarget.setPosition(mode.getWidth() + 439 - w / 2f, 246 - font32.getCapHeight() / 2f + font32.getDescent() + up);

            // One skull per three levels, capped at six. Example: index 7 gives 7/3 + 1 = 3 filled
            // and 3 empty; index 20 gives 7, capped to 6.
            int numSkull = (level.index / 3) + 1;
            if(numSkull > 6){
                numSkull = 6;
            }

            int i = 0;
            for(i = 0; i < numSkull; i++){
                skulls[i].setSprite(skullSprs[1]);
            }
            // Continues from where the first loop stopped and resets the remaining slots, so a
            // harder level seen earlier leaves no stale skulls.
            for(i = i; i < skulls.length; i++){
                skulls[i].setSprite(skullSprs[0]);
            }

        }

        /**
         * Same pop-in as Dialog, but it finishes by showing the feature view via Doodle once the
         * pop ends. The labels are refreshed immediately through setDialog, before the first
         * animated frame.
         */
        public void addDialog() {
            clearActions();
            addAction(Actions.sequence(
                    Actions.scaleTo(1.1f, 1.1f, 0.1f),
                    Actions.scaleTo(1.0f, 1.0f, 0.1f),
                    Actions.touchable(Touchable.enabled),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            Doodle.showFeatureView(70, 480 - 83, 730, 480);
                        }
                    }
                    )
            ));
            // The fade runs in parallel with the scale sequence, so alpha reaches 1 at 0.1 s and
            // touch is enabled at 0.2 s.
            addAction(Actions.alpha(1.0f, 0.1f));
            getColor().a = 0;

            setVisible(true);
            setTouchable(Touchable.disabled);
            underDialog.setTouchable(Touchable.enabled);

            setDialog();
        }

        /**
         * Besides the usual close animation, it resets the play-again state and closes the feature
         * view at once rather than when the animation ends.
         */
        public void removeDialog() {
            clearActions();
            addAction(Actions.sequence(
                    Actions.scaleTo(1.1f, 1.1f, 0.1f),
                    Actions.scaleTo(1.0f, 1.0f, 0.1f),
                    Actions.visible(false),
                    Actions.addAction(Actions.touchable(Touchable.disabled), underDialog)));
            addAction(Actions.sequence(
                    Actions.delay(0.1f),
                    Actions.alpha(0.0f, 0.1f)));
            setTouchable(Touchable.disabled);

            DataUI.getInstance().playAgain(false);
            Doodle.closeFeatureView();
        }
    }

    /**
     * Shared modal blocker; see where initStage creates it, and how each dialog enables and
     * releases it.
     */
    private Actor underDialog;

    /**
     * Handles BACK and DEL by closing the first dialog found, in the order unactive video, money
     * video, level, sale; a dialog closes only if it is visible and fully faded in. With no dialog
     * to close, the scene goes back. Every key event is reported as handled.
     */
    private InputListener backListener = new InputListener() {
        @Override
        public boolean keyDown(InputEvent event, int keycode) {

            if (keycode == Input.Keys.BACK || keycode == Input.Keys.DEL) {
                if (dialogVideoUnActive.isVisible() && dialogVideoUnActive.getColor().a > 0.99f) {
                    dialogVideoUnActive.removeDialog();
                } else if (dialogVideoMoney.isVisible() && dialogVideoMoney.getColor().a > 0.99f) {
                    dialogVideoMoney.removeDialog();
                } else if (dialogLevel.isVisible() && dialogLevel.getColor().a > 0.99f) {
                    dialogLevel.removeDialog();
                } else if (dialogSelling != null && dialogSelling.isVisible()) {
                    if (dialogSelling.getColor().a > 0.99f) {
                        dialogSelling.removeDialog();
                    }
                } else {
                    TransformScene.toBack();
                }
                // Cancels touch focus so a drag or press in progress does not continue after the
                // key press.
                stage.cancelTouchFocus();
            }
            return true;
        }
    };

    /**
     * Top status bar: level and experience bar, money and gem counts with store buttons, and a
     * quest badge. Money and gems are re-read every frame.
     */
    public class Profile extends Group {
        private CachedLabel moneyNum, gemNum;

        public Profile() {
            setTransform(false);
            DataProfile dataProfile = DataProfile.getProfile();
            int level = dataProfile.getLevel();
            int exp = dataProfile.getExp();
            int maxExp = dataProfile.getMaxExp();

            Label.LabelStyle labelStyle = new Label.LabelStyle(font24,Color.WHITE);
            CachedLabel labelLevel;

            if (level < 10) {
                // The unary plus makes the level an int in string concatenation; levels under 10
                // get a leading zero, so level 7 shows "LV:07".
                labelLevel = new CachedLabel("LV:0" + +DataProfile.getProfile().getLevel(), labelStyle, labelCache);
            } else {
                labelLevel = new CachedLabel("LV:" + DataProfile.getProfile().getLevel(), labelStyle, labelCache);
            }

            labelLevel.setPosition(138, -labelLevel.getHeight() / 2f + 2);
            addActor(labelLevel);

            SpriteActor levBar = new SpriteActor(atlas2.createSprite("barLevel", 0));
            levBar.setAnchorPoint(0, 0.5f);
            levBar.setPosition(190, 0);
            addActor(levBar);
            // The experience bar is drawn only for positive exp: left cap, a stretched middle, and
            // the left cap mirrored as the right cap.
            if (exp > 0) {
                levBar = new SpriteActor(atlas2.createSprite("barLevel", 1));
                levBar.setAnchorPoint(0, 0.5f);
                levBar.setPosition(190 + 2, 0);
                addActor(levBar);

                // Integer maths maps exp onto 0 to 84 px. Example: exp 50 of maxExp 100 gives 42,
                // so the middle is scaled by 21 and the right cap sits at 199 + 42 + 7 = 248.
                int blockWidth = exp * 84 / maxExp;
                levBar = new SpriteActor(atlas2.createSprite("barLevel", 2));
                levBar.setAnchorPoint(0f, 0.5f);
                levBar.setPosition(190 + 9, 0);
                levBar.setScaleX(blockWidth * 0.5f);
                addActor(levBar);

                levBar = new SpriteActor(atlas2.createSprite("barLevel", 1));
                levBar.setAnchorPoint(0, 0.5f);
                levBar.setPosition(190 + 9 + blockWidth + 7, 0);
                levBar.setScaleX(-1);
                addActor(levBar);
            }

            levBar = new SpriteActor(atlas2.createSprite("moneyUnder"));
            levBar.setAnchorPoint(0, 0.5f);
            levBar.setPosition(320, 0);
            addActor(levBar);

            levBar = new SpriteActor(atlas2.createSprite("money"));
            levBar.setAnchorPoint(0.5f, 0.5f);
            levBar.setPosition(320 + 3, 0);
            addActor(levBar);

            // Built here but added at the end of the constructor, so it draws above the count
            // labels.
            SpriteActor addMoney = new SpriteActor(atlas2.createSprite("buttonAdd"));
            addMoney.setAnchorPoint(0.5f, 0.5f);
            addMoney.setPosition(320 + 3 + 136, 0);
            addMoney.addSize(15, 15);
            addMoney.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Opens the store with label 3; the gem button further down uses label 4.
                    DataUI.getInstance().curStoreLabel = 3;
                    TransformScene.toStore();
                    DataSoundManager.getData().playSound(1);
                    return true;
                }
            });

            moneyNum = new CachedLabel("" + DataProfile.getProfile().getmoney(), labelStyle, labelCache);
            // The right edge is placed at x 434 using the width at creation time, and later values
            // are aligned right within that width.
            moneyNum.setAlignment(Align.right);
            moneyNum.setPosition(320 + 114 - moneyNum.getWidth(), -moneyNum.getHeight() / 2f + 1);
            addActor(moneyNum);

            levBar = new SpriteActor(atlas2.createSprite("gemUnder"));
            levBar.setAnchorPoint(0, 0.5f);
            levBar.setPosition(503, 0);
            addActor(levBar);

            levBar = new SpriteActor(atlas2.createSprite("gem"));
            levBar.setAnchorPoint(0.5f, 0.5f);
            levBar.setPosition(503 + 3, 0);
            addActor(levBar);

            SpriteActor addGem = new SpriteActor(atlas2.createSprite("buttonAdd"));
            addGem.setAnchorPoint(0.5f, 0.5f);
            addGem.setPosition(503 + 3 + 136, 0);
            addGem.addSize(15, 15);
            addGem.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    DataUI.getInstance().curStoreLabel = 4;
                    TransformScene.toStore();
                    DataSoundManager.getData().playSound(1);
                    return true;
                }
            });

            gemNum = new CachedLabel("" + DataProfile.getProfile().getgem(), labelStyle, labelCache);
            gemNum.setAlignment(Align.right);
            gemNum.setPosition(503 + 114 - gemNum.getWidth(), -gemNum.getHeight() / 2f + 1);
            addActor(gemNum);

            SpriteActor actorGold = new SpriteActor(atlas2.createSprite("underLabel"));
            actorGold.setAnchorPoint(0.5f, 0.5f);
            actorGold.setPosition(724, 0);
            addActor(actorGold);

            actorGold = new SpriteActor(atlas2.createSprite("labelQuest"));
            actorGold.setAnchorPoint(0.5f, 0.5f);
            actorGold.setPosition(724, 0);
            addActor(actorGold);

            // add buttons on top
            addActor(addMoney);
            addActor(addGem);
        }

        @Override
        public void act(float delta) {
            // Texts are refreshed before the children act, so a change in the profile shows up in
            // the same frame.
            moneyNum.setText("" + DataProfile.getProfile().getmoney());
            gemNum.setText("" + DataProfile.getProfile().getgem());
            super.act(delta);
        }
    }


    /**
     * Four edge pieces, each anchored to its own screen edge, frame the 800x480 view; the stage
     * disables touch on this group.
     */
    public class TopFrame extends Group {
        public TopFrame() {
            setTransform(false);
            SpriteActor temp = new SpriteActor(atlas2.createSprite("onUp"));
            temp.setAnchorPoint(0.5f, 1f);
            temp.setPosition(400, 480);
            addActor(temp);

            temp = new SpriteActor(atlas2.createSprite("onDown"));
            temp.setAnchorPoint(0.5f, 0);
            temp.setPosition(400, 0);
            addActor(temp);

            temp = new SpriteActor(atlas2.createSprite("onLeft"));
            temp.setAnchorPoint(0f, 0.5f);
            temp.setPosition(0, 240);
            addActor(temp);

            temp = new SpriteActor(atlas2.createSprite("onRight"));
            temp.setAnchorPoint(1f, 0.5f);
            temp.setPosition(800, 240);
            addActor(temp);
        }
    }

    /**
     * Kept as a field so moveListener can drive the camera.
     */
    private Map map;

    /**
     * The scrolling background. The camera is the map point shown at screen centre; both this
     * group and the sign group are placed at (400 - cameraX, 240 - cameraY), so the signs stay
     * aligned with the map.
     */
    public class Map extends Group {
        private final float MIN_CAMERA_X;
        private final float MIN_CAMERA_Y;
        private final float SCREEN_HALF_WIDTH;
        private final float SCREEN_HALF_HEIGHT;
        private final float MAX_CAMERA_X;
        private final float MAX_CAMERA_Y;
        /**
         * Kept within [MIN, MAX] on each axis by setCameraTo.
         */
        private float cameraX, cameraY; // camera x & y
        private float startCameraX, startCameraY; // camera position when a drag starts
        private boolean outside;
        /**
         * True while the camera glides toward a target set by setFastMoveTo; a new drag clears it.
         */
        private boolean fastMoving;
        /**
         * Glide velocity in map pixels per second and the already-clamped target point.
         */
        private float speedX, speedY, targetX, targetY;
        private static final float moveSpeed = 300;
        private Group withGroup;

        public Map(Group withGroup) {
            this.withGroup = withGroup;

            setTransform(false);

            SpriteActor actor = new SpriteActor(atlas1.createSprite("background"));
            addActor(actor);

            // A minimum of half the screen keeps the left and bottom edges of the background from
            // entering the view; the maximum does the same for the right and top. Example: a
            // background 1600 wide allows cameraX from 400 to 1200.
            MIN_CAMERA_X = 400;
            MIN_CAMERA_Y = 240; // which y should watch at if camera is bottom

            SCREEN_HALF_WIDTH = 800 / 2f;
            SCREEN_HALF_HEIGHT = 480 / 2f;

            MAX_CAMERA_X = actor.getWidth() - SCREEN_HALF_WIDTH;

            MAX_CAMERA_Y = actor.getHeight() - SCREEN_HALF_HEIGHT;

            // Start centred on the background, clamp, then glide toward the nearest level from
            // DataUI.
            cameraX = actor.getWidth() / 2f;
            cameraY = actor.getHeight() / 2f;
            setCameraTo();
            fastMoving = false;

            DataLevel.Level level = DataUI.getInstance().getNearsetLevel();
            setFastMoveTo(level.x, level.y);
        }

        // change x & y by camera
        public boolean setCameraTo() {
            // Clamps each axis into range, moves both groups to match, and reports whether any
            // clamping happened; doMove passes this result back to the drag handler.
            outside = false;

            if (cameraX < MIN_CAMERA_X) {
                cameraX = MIN_CAMERA_X;
                outside = true;
            }

            if (cameraX > MAX_CAMERA_X) {
                cameraX = MAX_CAMERA_X;
                outside = true;
            }

            if (cameraY < MIN_CAMERA_Y) {
                cameraY = MIN_CAMERA_Y;
                outside = true;
            }

            if (cameraY > MAX_CAMERA_Y) {
                cameraY = MAX_CAMERA_Y;
                outside = true;
            }

            setPosition(SCREEN_HALF_WIDTH - cameraX, SCREEN_HALF_HEIGHT - cameraY);
            withGroup.setPosition(SCREEN_HALF_WIDTH - cameraX, SCREEN_HALF_HEIGHT - cameraY);
            return outside;
        }

        public void startMove() {
            startCameraX = cameraX;
            startCameraY = cameraY;
            fastMoving = false;
        }

        /**
         * Absolute, not incremental: the new camera is the drag start plus the full offset, so
         * repeated drag events do not add up errors.
         */
        public boolean doMove(float offsetX, float offestY) {
            cameraX = startCameraX + offsetX;
            cameraY = startCameraY + offestY;
            return setCameraTo();
        }

        /**
         * Rebases the drag so the next doMove measures from the camera's current, possibly
         * clamped, position.
         */
        public void endMove() {
            startCameraX = cameraX;
            startCameraY = cameraY;
        }

        // fast move
        public void setFastMoveTo(float x, float y) {
            // Clamps the target to the camera range, then sets a velocity of 300 px/s along the
            // straight line to it. Example: from (400, 240) to (700, 640) the distance is 500, so
            // the speed is (180, 240). A target within 0.0001 leaves the glide off.
            this.targetX = x;
            this.targetY = y;

            if (targetX < MIN_CAMERA_X)
                targetX = MIN_CAMERA_X;
            if (targetX > MAX_CAMERA_X)
                targetX = MAX_CAMERA_X;

            if (targetY < MIN_CAMERA_Y)
                targetY = MIN_CAMERA_Y;
            if (targetY > MAX_CAMERA_Y)
                targetY = MAX_CAMERA_Y;

            float distance = (float) Math.sqrt(
                    (targetX - cameraX) * (targetX - cameraX) + (targetY - cameraY) * (targetY - cameraY));

            if (Math.abs(distance) < 0.0001) {
                return;
            }

            speedX = moveSpeed * (targetX - cameraX) / distance;
            speedY = moveSpeed * (targetY - cameraY) / distance;

            fastMoving = true;
        }

        /**
         * Advances by speed times delta; an axis that passes its target snaps to it and its speed
         * drops to zero. The glide ends once both speeds are zero. At 60 fps the example above
         * moves (3, 4) per frame.
         */
        public void doFastMove(float delta) {
            float x = cameraX + speedX * delta;
            float y = cameraY + speedY * delta;

            cameraX = x;
            cameraY = y;

            if ((speedX > 0 && cameraX > targetX) || (speedX < 0 && cameraX < targetX)) {
                cameraX = targetX;
                speedX = 0;
            }

            if ((speedY > 0 && cameraY > targetY) || (speedY < 0 && cameraY < targetY)) {
                cameraY = targetY;
                speedY = 0;
            }

            if (Math.abs(speedX) < 0.00001 && Math.abs(speedY) < 0.00001) {
                fastMoving = false;
            }

            setCameraTo();
        }

        @Override
        public void act(float delta) {
            // The glide runs before the children act, so the signs are already repositioned for
            // this frame.
            if (fastMoving) {
                doFastMove(delta);
            }
            super.act(delta);
        }
    }

    /**
     * One Sign per level returned by createCurLevels; each is placed at the level's map
     * coordinates, and Map moves the whole group with the camera.
     */
    public class SignGroup extends Group {
        public SignGroup() {
            setTransform(false);
            DataLevel.Level[] levels = DataUI.getInstance().createCurLevels();

            for (int i = 0; i < levels.length; i++) {
                addActor(new Sign(levels[i]));
            }
        }
    }

    public class Sign extends Group {
        private SpriteActor arrow;
        private DataLevel.Level level;
        /**
         * Accepts only the first pointer. On release it advances the help steps, makes this sign's
         * level current and opens the level dialog. scene2d sends touchUp to the actor that took
         * touchDown, so lifting the finger outside the sign still opens it.
         */
        private InputListener listenter = new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return pointer <= 0;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                help.setNextLevel(15);
                help.saveHelpLevel(16);
                DataUI.getInstance().setCurLevel(level);
                dialogLevel.addDialog();
                DataSoundManager.getData().playSound(51);
            }
        };

        public Sign(DataLevel.Level level) {
            setTransform(false);
            setPosition(level.x, level.y);
            this.level = level;

            SpriteActor signStatic;
            SpriteActor signDynamic;

            // Mode 0 uses frames 2 and 3 of "mapSign"; every other mode uses frames 0 and 1.
            if (level.mode == 0) {
                signStatic = new SpriteActor(atlas2.createSprite("mapSign", 2));
                signDynamic = new SpriteActor(atlas2.createSprite("mapSign", 3));
            } else {
                signStatic = new SpriteActor(atlas2.createSprite("mapSign", 0));
                signDynamic = new SpriteActor(atlas2.createSprite("mapSign", 1));
            }

            signStatic.setAnchorPoint(0.5f, 0.5f);
            signDynamic.setAnchorPoint(0.5f, 0.5f);
            // Endless pulse: jump to scale 0.8 and invisible, then over 2 s grow to 1.4 while
            // fading in for 0.6 s, holding for 0.6 s and fading out for 0.8 s.
            signDynamic.addAction(Actions.repeat(-1, Actions.sequence(
                    Actions.parallel(Actions.scaleTo(0.80f, 0.80f, 0), Actions.alpha(0, 0)),
                    Actions.parallel(
                            Actions.scaleTo(1.4f, 1.4f, 2),
                            Actions.sequence(Actions.alpha(1, 0.6f), Actions.delay(0.6f), Actions.alpha(0, 0.8f))))));

            addActor(signStatic);
            addActor(signDynamic);

            // Arrow frame per mode: 0 uses frame 2, 1 uses frame 0, 2 uses frame 1.
            switch (level.mode) {
                case 0:
                    arrow = new SpriteActor(atlas2.createSprite("mapArrow", 2));
                    break;
                case 1:
                    arrow = new SpriteActor(atlas2.createSprite("mapArrow", 0));
                    break;
                case 2:
                    arrow = new SpriteActor(atlas2.createSprite("mapArrow", 1));
                    break;
            }
            arrow.setAnchorPoint(0.5f, 0);
            arrow.setPosition(0, 20);

            // Bobs 18 px down and back, one second each way, forever.
            arrow.addAction(Actions.repeat(-1,
                    Actions.sequence(Actions.moveBy(0, -18, 1), Actions.moveBy(0, 18, 1))));
            addActor(arrow);

            addListener(listenter);
        }

        /**
         * A sign with no level: fixed at (500, 500) with arrow frame 3, and its release opens the
         * spin scene instead of the level dialog.
         */
        public Sign() {
            setTransform(false);
            setPosition(500, 500);

            SpriteActor signStatic = new SpriteActor(atlas2.createSprite("mapSign", 0));
            SpriteActor signDynamic = new SpriteActor(atlas2.createSprite("mapSign", 1));
            signStatic.setAnchorPoint(0.5f, 0.5f);
            signDynamic.setAnchorPoint(0.5f, 0.5f);
            signDynamic.addAction(Actions.repeat(-1, Actions.sequence(
                    Actions.parallel(Actions.scaleTo(0.80f, 0.80f, 0), Actions.alpha(0, 0)),
                    Actions.parallel(
                            Actions.scaleTo(1.4f, 1.4f, 2),
                            Actions.sequence(Actions.alpha(1, 0.6f), Actions.delay(0.6f), Actions.alpha(0, 0.8f))))));

            addActor(signStatic);
            addActor(signDynamic);

            arrow = new SpriteActor(atlas2.createSprite("mapArrow", 3));
            arrow.setAnchorPoint(0.5f, 0);
            arrow.setPosition(0, 20);

            arrow.addAction(Actions.repeat(-1,
                    Actions.sequence(Actions.moveBy(0, -18, 1), Actions.moveBy(0, 18, 1))));
            addActor(arrow);

            addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return pointer <= 0;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    TransformScene.levelToSpin();
                }
            });
        }

        /**
         * Custom hit box in local coordinates: 80 wide around the centre and from 35 below to 85
         * above, covering the marker and the arrow over it. Child actors are never hit-tested and
         * the touchable argument is not consulted.
         */
        @Override
        public Actor hit(float x, float y, boolean touchable) {
            if (!isVisible()) return null;
            if (x > -40 && x < 40 && y > -35 && y < 85) {
                return this;
            }
            return null;
        }
    }

    /**
     * A tab on the right edge that opens the spin scene, with a "FREE SPIN" label to its left. It
     * slides from x 781 to 759 while pressed and back when released.
     */
    public class ButtonSpin extends Group {
        private SpriteActor spr;
        private Label label;
        private Group labelGroup;

        public ButtonSpin() {
            setTransform(false);
            setPosition(781, 385);

            spr = new SpriteActor(atlas2.createSprite("buttonSpin"));
            spr.setAnchorPoint(0.85987264f, 0.5f);
            spr.addSize(30, 30);
            spr.addListener(new ClickListener() {
                @Override
                public void touchIn() {
                    clearActions();
                    addAction(Actions.moveTo(759, 385, 0.06f));
                }

                @Override
                public void touchOut() {
                    clearActions();
                    addAction(Actions.moveTo(781, 385, 0.1f));
                }

                @Override
                public void clicked() {
                    TransformScene.levelToSpin();
                    DataSoundManager.getData().playSound(3);
                }
            });
            addActor(spr);

            labelGroup = new Group();
            addActor(labelGroup);

            label = new Label("FREE SPIN", style20_w);
            // The label ends 10 px left of the group origin and is vertically centred on y = 0
            // using the font metrics.
            label.setPosition(-label.getPrefWidth() - 10, -font20.getCapHeight() / 2f + font20.getDescent());
            label.setColor(Color.RED);
            label.setTouchable(Touchable.disabled);
            labelGroup.addActor(label);

            // Sets the pivot for the label group's scale pulse on the label's side of the origin.
            labelGroup.setOrigin(-label.getPrefWidth() / 2, 0);

            // color start
            if (DataProfile.getProfile().getSpinId() < 1) {
                label.addAction(
                        Actions.repeat(-1, Actions.sequence(
                                Actions.color(new Color(1, 0, 0, 1), 0),
                                Actions.delay(0.05f),
                                Actions.color(new Color(1, 128f / 255, 0, 1), 0),
                                Actions.delay(0.05f),
                                Actions.color(new Color(1, 1, 0, 1), 0),
                                Actions.delay(0.05f),
                                Actions.color(new Color(0, 1, 0, 1), 0),
                                Actions.delay(0.05f),
                                Actions.color(new Color(0, 1, 1, 1), 0),
                                Actions.delay(0.05f),
                                Actions.color(new Color(0, 0, 1, 1), 0),
                                Actions.delay(0.05f),
                                Actions.color(new Color(128f / 255, 0, 1, 1), 0),
                                Actions.delay(0.05f)
                        )));
                // scale start
                labelGroup.setScale(1.1f);
                labelGroup.addAction(
                        Actions.repeat(-1, Actions.sequence(
                                Actions.scaleTo(1.0f, 1.0f, 1.0f),
                                Actions.scaleTo(1.1f, 1.1f, 1.0f))));
            }
        }
    }

    /**
     * Four copies of one corner piece anchored at the group origin and flipped so they meet there,
     * forming an ornament centred wherever the group is placed.
     */
    public class OnMap extends Group {

        public OnMap() {
            setTransform(false);

            SpriteActor actor = new SpriteActor(atlas2.createSprite("onMap"));
            actor.setAnchorPoint(1, 0);
            addActor(actor);

            actor = new SpriteActor(atlas2.createSprite("onMap"));
            actor.setAnchorPoint(1, 1);
            actor.setFlip(false, true);
            addActor(actor);

            actor = new SpriteActor(atlas2.createSprite("onMap"));
            actor.setAnchorPoint(0, 0);
            actor.setFlip(true, false);
            addActor(actor);

            actor = new SpriteActor(atlas2.createSprite("onMap"));
            actor.setAnchorPoint(0, 1);
            actor.setFlip(true, true);
            addActor(actor);
        }
    }

    /**
     * Base for the simple message dialogs. The constructor builds the dim backdrop and panel, then
     * calls init for the subclass content; because init runs inside this constructor, subclass
     * field initialisers have not run yet. reset runs at the start of every addDialog.
     */
    public class Dialog extends Group {
        public Dialog() {
            initDialog();
            init();
        }

        protected void initDialog() {
            setVisible(false);

            setSize(800, 480);
            setOrigin(400, 240);

            SpriteActor actorBack = new SpriteActor(atlas2.createSprite("black"));
            actorBack.setScaleX(400);
            actorBack.setScaleY(240);
            addActor(actorBack);

            SpriteActor actorBg = new SpriteActor(atlas2.createSprite("dialog"));
            actorBg.setAnchorPoint(0.5f, 0.5f);
            actorBg.setPosition(400, 240);
            addActor(actorBg);
        }

        protected void init() {

        }

        protected void reset() {

        }

        /**
         * Pop to 1.1 and back over 0.2 s with a 0.1 s fade-in from zero; touch is enabled only
         * when the pop ends. The blocker is enabled right away, so the layers below stop taking
         * touches during the animation.
         */
        public void addDialog() {
            reset();
            clearActions();
            addAction(Actions.sequence(
                    Actions.scaleTo(1.1f, 1.1f, 0.1f),
                    Actions.scaleTo(1.0f, 1.0f, 0.1f),
                    (Actions.touchable(Touchable.enabled))));
            addAction(Actions.alpha(1.0f, 0.1f));
            getColor().a = 0;

            setVisible(true);
            setTouchable(Touchable.disabled);
            underDialog.setTouchable(Touchable.enabled);
        }

        /**
         * Pop, then hide and disable the blocker when the 0.2 s sequence ends; the fade-out runs
         * in parallel, from 0.1 s to 0.2 s. Touch is cut immediately so a second close cannot
         * start.
         */
        public void removeDialog() {
            clearActions();
            addAction(Actions.sequence(
                    Actions.scaleTo(1.1f, 1.1f, 0.1f),
                    Actions.scaleTo(1.0f, 1.0f, 0.1f),
                    Actions.visible(false),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }),
                    Actions.addAction(Actions.touchable(Touchable.disabled), underDialog)));
            addAction(Actions.sequence(
                    Actions.delay(0.1f),
                    Actions.alpha(0.0f, 0.1f)));
            setTouchable(Touchable.disabled);
        }
    }
}
