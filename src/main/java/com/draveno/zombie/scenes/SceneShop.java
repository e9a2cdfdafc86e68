/*
 * Builds the shop screen, where the player switches between a weapon panel and an item panel,
 * scrolls a looping row of entries and buys, unlocks, upgrades or restocks the one at the center.
 * Each panel pairs a horizontal list with one detail group chosen from where the list sits; a
 * gesture strip turns drags and flings into a single baseline value that drives both. Buttons in a
 * detail record that detail in curWeaponDetail or curItemDetail and open one of seven modal
 * dialogs kept in the dialogs array. The purchase dialogs read that field when they open and
 * refresh the same detail when they close. Purchases check and deduct money or gems through
 * DataProfile and save the gun or item data, and a shortfall sends the player to the store with a
 * tab index stored in DataUI. A full-screen underDialog actor is switched on while a dialog is up
 * so touches cannot reach the panels beneath it.
 */
package com.draveno.zombie.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.draveno.zombie.Doodle;
import com.draveno.zombie.base.AnimationAction;
import com.draveno.zombie.base.AnimationCache;
import com.draveno.zombie.base.ButtonA;
import com.draveno.zombie.base.ButtonC;
import com.draveno.zombie.base.ButtonVideo;
import com.draveno.zombie.base.CachedLabel;
import com.draveno.zombie.base.LabelCache;
import com.draveno.zombie.base.NumberLabel;
import com.draveno.zombie.base.ParticleActor;
import com.draveno.zombie.base.SpriteActor;
import com.draveno.zombie.bit.Help;
import com.draveno.zombie.data.DataGun;
import com.draveno.zombie.data.DataItem;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.data.DataSoundManager;
import com.draveno.zombie.data.DataUI;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.director.TransformScene;
import com.draveno.zombie.interfaces.InterfaceVideoDialog;

import java.util.Locale;

/**
 * Implements InterfaceVideoDialog so video results arrive as calls that open dialogs 4 to 6. Every
 * inner class is non-static and reads this instance's atlases, styles and labelCache in its
 * constructor, so none of them can be built before initAtlas has run.
 */
public class SceneShop extends BaseScene implements InterfaceVideoDialog {


    /**
     * Fetched once in initAtlas: atlas1 supplies only the background, atlas2 the shared buttons,
     * digits and dialog art, atlas3 the weapon panel and skill popup art, and atlas4 the item
     * panel art.
     */
    private TextureAtlas atlas1;
    private TextureAtlas atlas2;
    private TextureAtlas atlas3;
    private TextureAtlas atlas4;
    private BitmapFont font16,font20,font24,font32;

    /**
     * Styles are named by font size and color; every _a variant uses the same custom color built
     * in initAtlas, while white and red use the library constants.
     */
    private Label.LabelStyle style16_a,style16_white,style20_a,style20_white,style24_a,style24_red,style24_white,style32_a,style32_red,style32_white;

    /**
     * Tab buttons; setWeaponShop and setItemShop switch which one shows its selected background
     * and white label.
     */
    private ButtonWeapon buttonWeapon;
    private ButtonItem buttonItem;

    /**
     * At most one of the two panels is attached to the stage at a time, and getStage() != null is
     * how the equip arrow, the back button and the tab buttons tell which one is active.
     */
    private ShopWeapon shopWeapon;
    private ShopItem shopItem;

    /**
     * Detail that last opened a weapon dialog. The ammo, upgrade and weapon-unlock dialogs read
     * its data in their reset, and Dialog.removeDialog refreshes it on every close. It stays null
     * until a weapon detail button or BUY MORE is pressed.
     */
    private ShopWeapon.WeaponDetail curWeaponDetail;
    /**
     * Same role for the item unlock dialog, whose overridden removeDialog refreshes this detail
     * rather than the weapon one.
     */
    private ShopItem.ItemDetail curItemDetail;

    /**
     * Shared cache handed to every CachedLabel in the scene; initStage also adds it to the stage
     * as an actor.
     */
    private LabelCache labelCache;

    /**
     * One popup reused by every Skill icon of every weapon detail; a Skill positions and fills it
     * on touch-down and hides it on touch-up.
     */
    private SkillDetail skillDetail;

    private Help help;

    /**
     * Full-screen actor that is normally untouchable; addDialog makes it touchable so it absorbs
     * taps behind an open dialog, and removeDialog switches that off again as the last step of its
     * close sequence.
     */
    private Actor underDialog;


    /**
     * Atlases and styles must exist before initStage, because the groups built there create
     * sprites and labels from them inside their constructors.
     */
    public SceneShop(){
        super();

        initAtlas();

        initStage();

    }





    private void initAtlas() {

        AssetManager assetManager = Director.getAssetManager();

        // AssetManager.get throws when the asset has not finished loading, so all four atlases
        // must already be loaded in the Director's manager before this scene is constructed.
        atlas1 = assetManager.get("background2",TextureAtlas.class);
        atlas2 = assetManager.get("ui.pack",TextureAtlas.class);
        atlas3 = assetManager.get("uiGun.pack",TextureAtlas.class);
        atlas4 = assetManager.get("uiItem.pack",TextureAtlas.class);

        // Fonts come from the shared AnimationCache; the styles below only pair them with a color,
        // so no font is created or owned here.
        font32 = AnimationCache.getCache().font_1_32;
        font24 = AnimationCache.getCache().font_1_24;
        font20 = AnimationCache.getCache().font_1_20;
        font16 = AnimationCache.getCache().font_1_16;

        style32_white = new Label.LabelStyle(font32,Color.WHITE);
        style32_red = new Label.LabelStyle(font32,Color.RED);
        // Color takes components in the 0 to 1 range, so each channel of the custom color is
        // written as a 0 to 255 value divided by 255; the same triple is repeated for every _a
        // style.
        style32_a = new Label.LabelStyle(font32,new Color(253f/255f,57f/255f,28f/255f,1));

        style24_white = new Label.LabelStyle(font24,Color.WHITE);
        style24_red = new Label.LabelStyle(font24,Color.RED);
        style24_a = new Label.LabelStyle(font24,new Color(253f/255f,57f/255f,28f/255f,1));

        style20_white = new Label.LabelStyle(font20,Color.WHITE);
        style20_a = new Label.LabelStyle(font20,new Color(253f/255f,57f/255f,28f/255f,1));

        style16_white = new Label.LabelStyle(font16,Color.WHITE);
        style16_a = new Label.LabelStyle(font16,new Color(253f/255f,57f/255f,28f/255f,1));

    }


    /**
     * Actors are added in draw and hit order: background, tabs, equip arrow, back and video
     * buttons, profile bar, label cache, skill popup, edge frame, underDialog, dialogs and finally
     * the help layer. The shop panels are inserted later at child index 1, just above the
     * background, so everything else stays over them.
     */
    private void initStage() {
        // Created first because every CachedLabel built below, including those inside the panels,
        // registers with it.
        labelCache = new LabelCache();

        SpriteActor image = new SpriteActor(atlas1.createSprite("background"));
        stage.addActor(image);


        buttonWeapon = new ButtonWeapon();
        stage.addActor(buttonWeapon);

        buttonItem = new ButtonItem();
        stage.addActor(buttonItem);

        SpriteActor arrow = new SpriteActor(atlas2.createSprite("labelArrow"));
        arrow.setAnchorPoint(0.5f,0.5f);
        arrow.setPosition(722,390);
        arrow.addSize(20,20);
        // repeat(-1) loops forever; each cycle shows the arrow at full alpha for 0.5 s and hides
        // it instantly for 0.5 s, a one-second blink.
        arrow.addAction(Actions.repeat(-1, Actions.sequence(Actions.alpha(1,0),Actions.delay(0.5f),Actions.alpha(0,0),Actions.delay(0.5f))));
        arrow.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Leaves for the equip scene; before the transition it stores the active tab in
                // DataUI.curLabel, 1 when the weapon panel is attached and 2 otherwise, after
                // help.nextLevel(10) has run.
                help.nextLevel(10);
                if(shopWeapon.getStage() != null)DataUI.getInstance().curLabel = 1;
                else DataUI.getInstance().curLabel = 2;
                TransformScene.shopToEquip();
                DataSoundManager.getData().playSound(3);
                return true;
            }
        });
        stage.addActor(arrow);

        CachedLabel equip = new CachedLabel("EQUIP",style24_red,labelCache);
        equip.setPosition(701,375);
        // The text takes no touches, so a tap on it falls through to whatever lies beneath, such
        // as the arrow.
        equip.setTouchable(Touchable.disabled);
        // Uses the same blink timing as the arrow and is created in the same frame, so both flash
        // in step.
        equip.addAction(Actions.repeat(-1, Actions.sequence(Actions.alpha(1,0),Actions.delay(0.5f),Actions.alpha(0,0),Actions.delay(0.5f))));
        stage.addActor(equip);


        // Both panels are fully built here, including every list entry and detail, but neither is
        // attached by initStage; setWeaponShop or setItemShop attaches one of them.
        shopWeapon = new ShopWeapon();
        shopItem = new ShopItem();

        ButtonA buttonA = new ButtonA(atlas2.createSprite("buttonBack"),atlas2.createSprite("titleBack")
                ,atlas2.createSprite("buttonBack",1),null){

            @Override
            public void clicked() {
                // Mirrors the equip arrow: after help.saveHelpLevel(13) it stores the active tab
                // in curLabel, then returns to the previous scene.
                help.saveHelpLevel(13);
                if(shopWeapon.getStage() != null)DataUI.getInstance().curLabel = 1;
                else DataUI.getInstance().curLabel = 2;
                TransformScene.toBack();
                DataSoundManager.getData().playSound(50);
            }
        };
        buttonA.addSize(30,20);
        buttonA.setPosition(80,440);
        stage.addActor(buttonA);

        // Receives this scene as the InterfaceVideoDialog whose callbacks at the end of the class
        // open dialogs 4, 5 and 6.
        ButtonVideo buttonVideo = new ButtonVideo(this,atlas2,atlas3,1);
        buttonVideo.setPosition(604,391);
        stage.addActor(buttonVideo);


        Profile profile = new Profile();
        profile.setPosition(0,438);
        stage.addActor(profile);

        stage.addActor(labelCache);

        // A direct child of the stage, so the Skill icons can place it with their own coordinates,
        // which match stage coordinates while a detail rests at the origin.
        skillDetail = new SkillDetail();
        stage.addActor(skillDetail);

        TopFrame topFrame = new TopFrame();
        // Edge frame drawn above panels and profile; made untouchable so it never blocks taps near
        // the screen edges.
        topFrame.setTouchable(Touchable.disabled);
        stage.addActor(topFrame);

        // Added after panels, profile and frame but before any dialog, so when enabled it lies
        // under every dialog and above everything it must block.
        underDialog = new Actor();
        underDialog.setSize(800,480);
        underDialog.setTouchable(Touchable.disabled);
        stage.addActor(underDialog);

        // Indexes are fixed and used directly elsewhere: 0 ammo, 1 upgrade, 2 weapon unlock, 3
        // item unlock, 4 video unavailable, 5 money reward, 6 gem reward. dialogs is initialized
        // at its declaration, which runs before this constructor body, so the array already exists
        // here.
        dialogs[0] = new DialogAmmo();
        stage.addActor(dialogs[0]);
        dialogs[1] = new DialogUpgrade();
        stage.addActor(dialogs[1]);
        dialogs[2] = new DialogUnlockWeapon();
        stage.addActor(dialogs[2]);
        dialogs[3] = new DialogUnlockItem();
        stage.addActor(dialogs[3]);
        dialogs[4] = new DialogVideoUnActive();
        stage.addActor(dialogs[4]);
        dialogs[5] = new DialogVideoMoney();
        stage.addActor(dialogs[5]);
        dialogs[6] = new DialogVideoGem();
        stage.addActor(dialogs[6]);

        // backListener is also a field initializer, so it is non-null by the time it is
        // registered.
        setBackListener(backListener);

        // help is created last and added last so it draws above the dialogs; listeners above that
        // call help only run on touch, after this assignment.
        help = new Help(this);
        stage.addActor(help);


        // Routes input to this stage; catching the back key makes Android's back button arrive as
        // a key event for backListener instead of closing the screen.
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);
    }

    /**
     * Returns early when the weapon panel is already attached. Otherwise it marks the weapon tab
     * selected, inserts the panel at root index 1 directly above the background at index 0,
     * detaches the item panel and marks the item tab unselected.
     */
    public void setWeaponShop(){
        if(shopWeapon.getStage() != null)return;
        buttonWeapon.set();
        stage.getRoot().addActorAt(1,shopWeapon);
        shopItem.remove();
        buttonItem.unset();
    }

    /**
     * Mirror of setWeaponShop for the item panel, with the same early return and the same
     * insertion index.
     */
    public void setItemShop(){
        if(shopItem.getStage() != null)return;
        buttonItem.set();
        stage.getRoot().addActorAt(1,shopItem);
        shopWeapon.remove();
        buttonWeapon.unset();
    }



    /**
     * Tab button centered on its origin: a label over one of two background sprites, plus an
     * invisible actor sized like the background that catches clicks. set and unset swap which
     * background is child 0, so the label always stays above it.
     */
    public class ButtonWeapon extends Group {

        private SpriteActor bgNo,bgYes;
        private CachedLabel label;

        public ButtonWeapon(){
            setTransform(false);
            setPosition(90,390);

            bgNo = new SpriteActor(atlas2.createSprite("buttonSwitch",0));
            bgNo.setAnchorPoint(0.5f,0.5f);
            bgYes = new SpriteActor(atlas2.createSprite("buttonSwitch",1));
            bgYes.setAnchorPoint(0.5f,0.5f);

            label = new CachedLabel("WEAPONS",style20_white,labelCache);
            // Offsetting by half the label size centers the text on the group origin, matching the
            // sprites' 0.5 anchors.
            label.setPosition(-label.getWidth()/2f,-label.getHeight()/2f);
            addActor(label);

            SpriteActor listener = new SpriteActor();
            listener.setAnchorPoint(0.5f,0.5f);
            listener.setSize(bgYes.getWidth(),bgYes.getHeight());
            listener.addListener(new ClickListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Only the first pointer may start a click; other fingers are refused so a
                    // second touch cannot press the tab.
                    if(pointer > 0)return false;
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // A click on the already active tab does nothing, so the switch sound does not
                    // play either.
                    if(shopWeapon.getStage() != null)return;
                    setWeaponShop();
                    DataSoundManager.getData().playSound(3);
                }
            });

            addActor(listener);
        }

        /**
         * Selected look: bgYes goes in at index 0 beneath the label and bgNo is removed, so only
         * one background is ever a child, and the label turns white.
         */
        public void set(){
            addActorAt(0,bgYes);
            bgNo.remove();
            label.setColor(Color.WHITE);
        }

        /**
         * Unselected look: bgNo replaces bgYes at index 0 and the label turns red.
         */
        public void unset(){
            addActorAt(0,bgNo);
            bgYes.remove();
            label.setColor(Color.RED);
        }
    }
    //shop item
    public class ButtonItem extends Group {
        private SpriteActor bgNo,bgYes;
        private CachedLabel label;

        /**
         * Same construction as ButtonWeapon, placed 120 pixels further right, with a click that
         * selects the item panel.
         */
        public ButtonItem(){
            setTransform(false);
            setPosition(210,390);

            bgNo = new SpriteActor(atlas2.createSprite("buttonSwitch",0));
            bgNo.setAnchorPoint(0.5f,0.5f);
            bgYes = new SpriteActor(atlas2.createSprite("buttonSwitch",1));
            bgYes.setAnchorPoint(0.5f,0.5f);

            label = new CachedLabel("ITEMS",style20_white,labelCache);
            label.setPosition(-label.getWidth()/2f,-label.getHeight()/2f);
            addActor(label);

            SpriteActor listener = new SpriteActor();
            listener.setAnchorPoint(0.5f,0.5f);
            listener.setSize(bgYes.getWidth(),bgYes.getHeight());
            listener.addListener(new ClickListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if(pointer > 0)return false;
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Ignored while the item panel is already attached, keeping the switch sound
                    // silent as well.
                    if(shopItem.getStage() != null)return;
                    setItemShop();
                    DataSoundManager.getData().playSound(3);
                }
            });

            addActor(listener);
        }

        public void set(){
            addActorAt(0,bgYes);
            bgNo.remove();
            label.setColor(Color.WHITE);
        }

        public void unset(){
            addActorAt(0,bgNo);
            bgYes.remove();
            label.setColor(Color.RED);
        }
    }


    // basic panel
    public class ShopWeapon extends Group {
        /**
         * Weapon panel: the over strip at the end of the constructor owns this gesture listener
         * and forwards drag start, drag offset, release and fling to the list, which in turn
         * decides which WeaponDetail sits in detailRoot.
         */
        private ActorGestureListener gestureListener;
        private WeaponList list;
        public ShopWeapon(){
            // libGDX ActorGestureListener arguments: half tap square size 2, tap count interval
            // 0.4 s, long press 1.1 s and max fling delay 0.15 s. The tiny tap square lets a pan
            // begin after only a couple of pixels of movement.
            gestureListener = new ActorGestureListener(2,0.4f,1.1f,0.15f){

                // Touch-down x in the strip's coordinates; pan reports the total offset from it
                // rather than per-event deltas, and doMove adds that to the baseline captured by
                // startMove.
                private float startX;
                @Override
                public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // A second finger neither restarts the drag nor moves its origin.
                    if(pointer > 0)return;
                    list.startMove();
                    startX = x;
                }

                @Override
                public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
                    // Example: a drag from x 500 to x 420 calls doMove(-80), placing baseLine 80
                    // below its value at touch-down.
                    list.doMove(x - startX);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    if(pointer > 0)return;
                    // Only the first finger's release re-enables snapping.
                    list.endMove();
                }

                @Override
                public void fling(InputEvent event, float velocityX, float velocityY, int button) {
                    // Fling speed is clamped to 2000 pixels per second in either direction before
                    // the list starts decaying it in act.
                    if(velocityX > 2000)velocityX = 2000;
                    if(velocityX < -2000)velocityX = -2000;
                    list.addSpeed(velocityX);
                }
            };

            // Background and list share the point (400, 310), so every list x offset is measured
            // from the middle of the row.
            WeaponListBg bg = new WeaponListBg();
            bg.setPosition(400,310);
            addActor(bg);

            // Holds the WeaponDetail that changeDetail last put there; the list clears and refills
            // it.
            Group detailRoot = new Group();
            detailRoot.setTransform(false);

            list = new WeaponList(detailRoot);
            list.setPosition(400,310);
            // The list takes no touches; all scrolling input comes through the over strip.
            list.setTouchable(Touchable.disabled);
            addActor(list);

            addActor(detailRoot);
            // Invisible 800 by 100 strip covering y 260 to 360 around the list row. Added last, it
            // is hit-tested before anything under it in the panel.
            Actor over = new Actor();
            over.setPosition(0,260);
            over.setSize(800,100);
            over.addListener(gestureListener);
            addActor(over);

        }


        /**
         * Looping carousel of PIC_NUM guns. A single baseLine in 0..TOTAL_LENGTH places every
         * WeaponShow, each MAX_DIS apart, and decides which WeaponDetail is shown. Drags set it
         * directly, act decays flings and snaps it to a multiple of MAX_DIS afterwards, and
         * setBaseLine relays out the row and the detail after every change.
         */
        public class WeaponList extends Group {

            /**
             * TOTAL_LENGTH equals PIC_NUM times MAX_DIS (12 x 187.2 = 2246.4), so moving baseLine
             * by TOTAL_LENGTH returns every gun to where it was and the ring closes without a gap.
             */
            private static final int PIC_NUM = 12;
            private static final float PIC_WIDTH = 324;
            private static final float TOTAL_LENGTH = 2246.4f;

            /**
             * The two scales are equal, so the distance-based scaling in setBaseLine always yields
             * 0.55.
             */
            private static final float MAX_SCALE = 0.55f;
            private static final float MIN_SCALE = 0.55f;


            //distance from next weapon
            private static final float DIS = 9;
            //weapon to center
            private static final float MAX_DIS = 187.2f;
            /**
             * With MIN_DIS equal to MAX_DIS, every x formula in setBaseLine reduces to line minus
             * TOTAL_LENGTH/2.
             */
            private static final float MIN_DIS = 187.2f;


            /**
             * Largest sideways slide of the detail in pixels; setDetail moves it del/MAX_DIS times
             * this value as the row is dragged.
             */
            private static final float MAX_DETAIL_LENGHT = 50;
            private WeaponShow[] weapons;
            private WeaponDetail[] details;

            /**
             * Baseline captured when the current drag began; doMove adds the drag offset to it.
             */
            private float startLine;
            /**
             * The -1 start value never reaches layout, since setWeaponId assigns baseLine inside
             * the constructor.
             */
            private float baseLine = -1;

            /**
             * Baseline at which the current detail's gun is exactly centered; setDetail measures
             * every move from it.
             */
            private float orgLine;

            /**
             * Index into details of the one currently inside detailRoot.
             */
            private int curId;
            private Group detailRoot;

            /**
             * alignSpeed is the snapping speed in baseline units per second; reduceSpeed is how
             * much fling speed is lost per second.
             */
            private static final float alignSpeed = 300;
            private static final float reduceSpeed = 1000;
            private float speed;

            /**
             * stilling is false from touch-down to touch-up and gates snapping; fastMoving is true
             * while a fling still has speed left.
             */
            private boolean stilling;
            private boolean fastMoving;

            public WeaponList(Group detailRoot){
                setTransform(false);
                this.detailRoot = detailRoot;
                // One show and one detail are built for each gun id 0..PIC_NUM-1, so DataGun must
                // provide a gun for every id from 0 to 11.
                weapons = new WeaponShow[PIC_NUM];
                details = new WeaponDetail[PIC_NUM];
                for(int i=0;i< weapons.length;i++){
                    details[i] = new WeaponDetail(DataGun.getGun(i));
                    weapons[i] = new WeaponShow(DataGun.getGun(i));
                    addActor(weapons[i]);
                }

                // Opens on the profile's current weapon: its detail is shown and the row is
                // positioned with its gun at the center.
                setWeaponId(DataProfile.getProfile().getCurWeaponId());
                stilling = true;
                fastMoving = false;
            }

            /**
             * The center line for gun k is TOTAL_LENGTH/2 - k*MAX_DIS. Example k = 7: 1123.2 -
             * 1310.4 = -187.2, which setBaseLine wraps to 2059.2; gun 7 then lies at 2059.2 +
             * 1310.4 - 2246.4 = 1123.2, the center. changeDetail runs first so orgLine is ready
             * when setBaseLine calls setDetail.
             */
            private void setWeaponId(int weaponId){
                changeDetail(weaponId);
                baseLine = TOTAL_LENGTH/2f - weaponId * MAX_DIS;
                setBaseLine(baseLine);
            }



            /**
             * Captures the baseline for the drag, cancels any running fling and stops snapping.
             * The current detail becomes untouchable so a drag that starts over its buttons cannot
             * press them.
             */
            public void startMove(){
                startLine = baseLine;
                stilling = false;
                fastMoving = false;

                details[curId].setTouchable(Touchable.disabled);
            }

            public void doMove(float length){
                setBaseLine(startLine + length);
            }

            /**
             * Re-enables snapping; a fling reported on release sets fastMoving again, and act then
             * lets it run out before snapping.
             */
            public void endMove(){
                startLine = baseLine;
                stilling = true;
            }

            /**
             * Positive speed raises baseLine, which brings lower-numbered guns toward the center;
             * negative speed brings higher-numbered ones.
             */
            public void addSpeed(float speed){
                fastMoving = true;
                this.speed = speed;
            }


            /**
             * Fling decay runs first, then snapping, only when no fling is active and no finger is
             * down. Example: a 2000 fling loses 1000 per second, stops after about 2 s and moves
             * the baseline about 2000 units, roughly 10.7 slots, before snapping finishes the job.
             */
            @Override
            public void act(float delta) {

                boolean stop = false;
                if(fastMoving){
                    if(speed > 0){
                        baseLine += speed * delta;
                        speed -= reduceSpeed * delta;
                        // Crossing zero ends the fling; the last step already applied to baseLine
                        // is kept.
                        if(speed<0)fastMoving = false;
                    }else{
                        baseLine += speed * delta;
                        speed += reduceSpeed * delta;
                        if(speed > 0)fastMoving = false;
                    }
                    setBaseLine(baseLine);

                }

                if(!fastMoving&&stilling){
                    // Finds the slot boundaries around baseLine, multiples of MAX_DIS that
                    // coincide with the center lines from setWeaponId, and moves toward the nearer
                    // one at alignSpeed. Example: baseLine 1000 gives temp 5, min 936, max 1123.2
                    // and mid 1029.6; 1000 is below mid, so it falls 300 units per second until it
                    // is clamped at 936.
                    int temp = (int)(baseLine/MAX_DIS);
                    float min = temp * MAX_DIS;
                    float max = min + MAX_DIS;
                    float mid = 0.5f * (max + min);
                    if(baseLine > min + 0.0001f||baseLine < max-0.0001f)
                    {
                        if(baseLine < mid){
                            baseLine -= alignSpeed * delta;
                            if(baseLine < min){
                                stop = true;
                                baseLine = min;
                            }
                        }else{
                            baseLine += alignSpeed * delta;
                            if(baseLine > max){
                               baseLine = max;
                               stop = true;
                            }
                        }

                        setBaseLine(baseLine);
                        // The detail becomes touchable again only on a frame where the snap
                        // reaches a boundary.
                        if(stop) details[curId].setTouchable(Touchable.enabled);
                    }
                }

                // Children's own actions run after the layout for this frame is set.
                super.act(delta);
            }

            /*
                base line 0 ~ TOTAL_LENGTH
             */


            public void setBaseLine(float baseLine){
                this.baseLine = baseLine;

                if(baseLine > TOTAL_LENGTH)this.baseLine = baseLine - TOTAL_LENGTH;
                if(this.baseLine < 0)this.baseLine = this.baseLine + TOTAL_LENGTH;

                for(int i=0;i<weapons.length;i++){
                    float line = this.baseLine + i * MAX_DIS;
                    if(line > TOTAL_LENGTH)line -= TOTAL_LENGTH;
                    float scale = MAX_SCALE;
                    float x;
                    // 935.99994 and 1310.3999 are TOTAL_LENGTH/2 minus and plus MAX_DIS (1123.2 -
                    // 187.2 and 1123.2 + 187.2) in float, bounding the band one slot either side
                    // of center where the center-based formula is used.
                    if(line < 935.99994f)x = line + MIN_DIS - TOTAL_LENGTH/2f - MAX_DIS;
                    else if(line > 1310.3999f)x = line + MIN_DIS - MAX_DIS - TOTAL_LENGTH/2f;
                    else {
                        float del = line - TOTAL_LENGTH/2f;
                        scale = MAX_SCALE - Math.abs(del)/MAX_DIS*(MAX_SCALE - MIN_SCALE);
                        x = del * MAX_DIS/MIN_DIS;
                    }


                    weapons[i].setX(x);
                    weapons[i].setScale(scale);
                }
                // The detail's alpha and offset follow every layout change, so they track the
                // finger during a drag.
                setDetail();
            }

            /**
             * del is how far the row has moved from the current detail's center line, brought back
             * near zero by one TOTAL_LENGTH when the move crossed the wrap point. Example: orgLine
             * 100 and baseLine 2200 give 2100, adjusted to -146.4; the detail then shows alpha 1 -
             * 146.4/187.2, about 0.22, and sits about 39 pixels left.
             */
            private void setDetail(){
                if(orgLine < 0)orgLine = baseLine;
                float del = baseLine - orgLine;
                if(del > 2*MAX_DIS) del = -(TOTAL_LENGTH-del);
                if(del < -2*MAX_DIS)del = TOTAL_LENGTH + del;
                // The threshold sits just below MAX_DIS, so reaching the next slot boundary
                // switches the detail: moving down brings curId + 1 to the center and moving up
                // brings curId - 1, with the modulo wrapping 11 to 0 and 0 to 11.
                if(del < -187.09999f)changeDetail((curId+1)%PIC_NUM);
                else if(del > 187.09999f)changeDetail((curId+PIC_NUM-1)%PIC_NUM);
                else {
                    float a = 1-Math.abs(del)/MAX_DIS;
                    details[curId].getColor().a = a;
                    details[curId].setX(del/MAX_DIS * MAX_DETAIL_LENGHT);
                }
            }

            /**
             * Puts details[id] into detailRoot at the origin, fully opaque, and sets orgLine to
             * that gun's center line wrapped into 0..TOTAL_LENGTH. Example id 11: 1123.2 - 2059.2
             * = -936, wrapped to 1310.4.
             */
            private void changeDetail(int id){
                // The previous detail is removed with whatever alpha and x it had; both are reset
                // here the next time it is chosen.
                detailRoot.clear();
                detailRoot.addActor(details[id]);
                details[id].setPosition(0,0);
                details[id].getColor().a = 1;
                curId = id;
                orgLine = TOTAL_LENGTH/2f - curId * MAX_DIS;
                if(orgLine > TOTAL_LENGTH)orgLine -= TOTAL_LENGTH;
                if(orgLine < 0)orgLine += TOTAL_LENGTH;
            }
        }

        /**
         * Lower half of the weapon panel for one gun: a large WeaponShow, name and level stars,
         * four stat bars, three skill slots, the ammo count with BUY MORE, and one action button.
         * The constructor places the fixed parts; reset refreshes everything that depends on the
         * gun's data and rebuilds the action button, and runs again after a purchase and whenever
         * a dialog closes through Dialog.removeDialog.
         */
        public class WeaponDetail extends Group {
            private DataGun data;
            private WeaponShow weaponShow;

            private CachedLabel costLabel;

            private CachedLabel costNum;
            private SpriteActor money;

            private SpriteActor[] levelStar;

            /**
             * Sprite 0 is used for levels not yet reached and sprite 1 for reached levels; the
             * five star actors share these two.
             */
            private Sprite[] starSpr;

            private WeaponBar damageBar;
            private WeaponBar coolDownBar;
            private WeaponBar speedBar;
            private WeaponBar clipBar;

            private Skill[] skills;

            private CachedLabel ammoLabel;

            /**
             * Current action button; reset removes it before building the next one and leaves it
             * null when no action applies.
             */
            private Group button;

            private ButtonMore buyMore;

            /**
             * Particle effect for pressing the upgrade button; created only in the upgrade branch
             * of reset.
             */
            private ParticleActor effectActor;



            public WeaponDetail(final DataGun data){
                setTransform(false);
                this.data = data;
                weaponShow = new WeaponShow(data);
                weaponShow.setPosition(200,155);
                weaponShow.setScale(1);
                addActor(weaponShow);

                // The price row is created for every gun but only attached while the gun is not
                // owned; reset removes it once it is.
                costLabel = new CachedLabel("COST:",style24_a,labelCache);
                costLabel.setPosition(38,50-costLabel.getHeight()/2f);

                costNum = new CachedLabel("",style24_a,labelCache);
                costNum.setAlignment(Align.left);
                costNum.setPosition(92,50-costNum.getHeight()/2f-1);

                money = new SpriteActor(atlas3.createSprite("shopMoney"));
                money.setAnchorPoint(0,0.5f);
                // Placed after the still empty cost text here; reset repositions it once costNum
                // holds the real price.
                money.setPosition(costNum.getX()+costNum.getPrefWidth() + 5, 50);

                if(!data.getOwned()) {

                    addActor(costLabel);

                    addActor(costNum);

                    addActor(money);
                }

                CachedLabel gunName = new CachedLabel(""+data.getName(),style20_white,labelCache);
                gunName.setPosition(376,215-gunName.getHeight()/2);
                addActor(gunName);
                CachedLabel level = new CachedLabel("LEVEL: ",style20_white,labelCache);
                level.setPosition(566,215-level.getHeight()/2);
                addActor(level);
                starSpr = new Sprite[2];
                for(int i=0;i<starSpr.length;i++)starSpr[i] = atlas3.createSprite("gunLevel",i);
                levelStar = new SpriteActor[5];
                for(int i=0;i<levelStar.length;i++){
                    levelStar[i] = new SpriteActor(starSpr[0]);
                    levelStar[i].setAnchorPoint(0.5f,0.5f);
                    levelStar[i].setPosition(629+i*30,217);
                    addActor(levelStar[i]);
                }

                CachedLabel damage = new CachedLabel("DAMAGE: ",style16_a,labelCache);
                // Every stat row uses the height of the LEVEL label for its vertical centering,
                // spacing rows 32 pixels apart.
                damage.setPosition(377,183-level.getHeight()/2);
                addActor(damage);
                damageBar  =new WeaponBar();
                damageBar.setPosition(435,180);
                addActor(damageBar);


                CachedLabel coolDown = new CachedLabel("COOLDOWN: ",style16_a,labelCache);
                coolDown.setPosition(567,183-level.getHeight()/2);
                addActor(coolDown);

                coolDownBar  =new WeaponBar();
                coolDownBar.setPosition(645,180);
                addActor(coolDownBar);

                CachedLabel speed = new CachedLabel("SPEED: ",style16_a,labelCache);
                speed.setPosition(377,151-level.getHeight()/2);
                addActor(speed);
                speedBar  =new WeaponBar();
                speedBar.setPosition(435,148);
                addActor(speedBar);


                CachedLabel clip = new CachedLabel("CLIP: ",style16_a,labelCache);
                clip.setPosition(567,151-level.getHeight()/2);
                addActor(clip);

                clipBar  = new WeaponBar();
                clipBar.setPosition(645,148);
                addActor(clipBar);

                CachedLabel skill = new CachedLabel("SKILL: ",style16_a,labelCache);
                skill.setPosition(377,119-level.getHeight()/2);
                addActor(skill);

                // Three skill slots 36 pixels apart; reset fills each from data.getSkill(i).
                skills = new Skill[3];
                for(int i=0;i<skills.length;i++){
                    skills[i] = new Skill();
                    skills[i].setPosition(451+i*36,106);
                    addActor(skills[i]);
                }

                ammoLabel = new CachedLabel("AMMO: ",style16_a,labelCache);
                ammoLabel.setPosition(567,119-level.getHeight()/2);
                addActor(ammoLabel);

                buyMore = new ButtonMore();
                buyMore.setPosition(697,104);
                addActor(buyMore);


                // Called last so every field the refresh touches already exists.
                reset();

            }

            private void reset(){
                // States are read once; the chain below builds exactly one of: unlock button (not
                // unlocked), buy button (unlocked, not owned), upgrade button (owned and
                // allowLevelup), or none.
                boolean unlocked = data.getUnlocked();
                boolean owned = data.getOwned();
                int level = data.getLevel();

                if(owned){
                    // Once owned, the price row is detached; remove on an actor without a parent
                    // simply returns false, so repeated refreshes are fine.
                    money.remove();
                    costNum.remove();
                    costLabel.remove();

                }
                else  {
                    costNum.setText(""+data.getUnlockMoney());
                }
                // Done after the text is set, because the icon's x depends on the width of the
                // price; it follows the text 3 pixels after its end.
                money.setPosition(costNum.getX()+costNum.getPrefWidth() + 3, 50);

                // Fills the first level stars and empties the rest; level must lie between 0 and 5
                // because levelStar has five entries. Example: level 3 gives three filled stars
                // and two empty ones.
                for(int i=0;i<level;i++){
                    levelStar[i].setSprite(starSpr[1]);
                }
                for(int i=level;i<5;i++){
                    levelStar[i].setSprite(starSpr[0]);
                }
                // Bars show power out of 700, capacity out of 200, and the inverses 25/uploadSpeed
                // and 10/emitSpeed out of 100. Example: uploadSpeed 0.5 gives a cooldown bar value
                // of 50.
                damageBar.setValue(data.getPower(),700);
                clipBar.setValue(data.getCapacity(),200);
                coolDownBar.setValue(25f/ data.getUploadSpeed(),100);
                speedBar.setValue(10f/ data.getEmitSpeed(),100);


                for(int i=0;i<skills.length;i++)skills[i].setSkill(data.getSkill(i));
                ammoLabel.setText("AMMO: "+data.getBulletNumber());
                // BUY MORE is only visible for owned guns.
                if(owned)buyMore.setVisible(true);
                else buyMore.setVisible(false);
                // Drops the old button before a new one is built, so no stale button stays
                // attached.
                if(button != null)button.remove();
                if(!unlocked) {
                    // Ten digit sprites feed the NumberLabel that shows the level needed to unlock
                    // the gun; they are created anew on each refresh of a locked gun.
                    Sprite[] num = new Sprite[10];
                    for (int i = 0; i < 10; i++) {
                        num[i] = atlas2.createSprite("number", i);
                    }

                    NumberLabel numberLabel = new NumberLabel(num, 1, 3, 15f);
                    numberLabel.setNumber(data.getUnlockLevel());
                    numberLabel.setPosition(-19, -14);
                    button = new ButtonC(atlas2.createSprite("buttonUnlock"),
                            atlas2.createSprite("titleUnlock",0), null, null, numberLabel) {
                        @Override
                        public void clicked() {
                            // Records this detail before opening the weapon unlock dialog, whose
                            // reset reads curWeaponDetail.data.
                            curWeaponDetail = WeaponDetail.this;
                            dialogs[2].addDialog();
                            DataSoundManager.getData().playSound(0);
                        }
                    };
                    ((ButtonC) button).addSize(20,20);
                    button.setPosition(640,50);
                    addActor(button);
                }
                else if(!owned){

                    button = new ButtonA(atlas2.createSprite("buttonRight"),atlas2.createSprite("titleBuy"),null,atlas2.createSprite("buttonLeft",1)){

                        @Override
                        public void clicked() {
                            help.setNextLevel(9);
                            // Buying checks money, deducts and saves it through DataProfile, marks
                            // the gun bought and saves it, then refreshes this detail, which
                            // removes the price row and shows the upgrade button when levelling is
                            // allowed. With too little money the store opens on tab 3 instead.
                            // help.setNextLevel(9) runs on every press, before the check.
                            int money = DataProfile.getProfile().getmoney();
                            if(data.getUnlockMoney() <= money){
                                DataProfile.getProfile().reduceAndSaveMoney(data.getUnlockMoney());
                                data.buyGun();
                                data.save();
                                // Qualified with the enclosing detail so the refresh targets this
                                // WeaponDetail rather than the anonymous button.
                                WeaponDetail.this.reset();
                                DataSoundManager.getData().playSound(4);

                            }else{
                                DataUI.getInstance().curStoreLabel = 3;
                                TransformScene.toStore();
                                DataSoundManager.getData().playSound(2);
                            }
                        }
                    };
                    ((ButtonA) button).addSize(20,20);
                    button.setPosition(640,50);
                    addActor(button);
                }
                else if(data.allowLevelup()){
                    button = new ButtonA(atlas2.createSprite("buttonRight"),atlas2.createSprite("titleUpgrade",0),null,atlas2.createSprite("buttonLeft",1)){
                        @Override
                        public void touchDown(float x,float y) {
                            // Touch coordinates are relative to the button, so adding its position
                            // (640, 50) puts the particles at the touch point in detail
                            // coordinates.
                            effectActor.setPosition(x+640,y+50);
                            effectActor.start();
                        }

                        @Override
                        public void clicked() {
                            curWeaponDetail = WeaponDetail.this;
                            dialogs[1].addDialog();
                            DataSoundManager.getData().playSound(0);
                        }
                    };
                    ((ButtonA) button).addSize(20,20);
                    button.setPosition(640,50);
                    addActor(button);
                    // Added after the button so the particles draw over it.
                    effectActor = new ParticleActor(AnimationCache.getCache().oneStarEffect);
                    addActor(effectActor);
                }
                else{
                    button = null;
                }
            }



            /**
             * Bar built from a background, a left cap, a middle piece stretched along x and a
             * mirrored right cap, with the value as text at x 100. maxValue must be set before
             * nowValue because setNowValue redraws with it; setValue(value, max) keeps that order.
             */
            public class WeaponBar extends Group {

                private SpriteActor middle,right;
                private CachedLabel number;

                private float maxValue,nowValue;

                public WeaponBar(){
                    setTransform(false);
                    SpriteActor under = new SpriteActor(atlas3.createSprite("barValue",0));
                    under.setAnchorPoint(0,0.5f);
                    addActor(under);

                    SpriteActor left = new SpriteActor(atlas3.createSprite("barValue",1));
                    left.setAnchorPoint(0,0.5f);
                    left.setPosition(2,0);
                    addActor(left);

                    middle = new SpriteActor(atlas3.createSprite("barValue",2));
                    middle.setAnchorPoint(0,0.5f);
                    middle.setPosition(5.6f,0);
                    addActor(middle);


                    right = new SpriteActor(atlas3.createSprite("barValue",1));
                    right.setAnchorPoint(0,0.5f);
                    right.setFlip(true,false);
                    addActor(right);


                    number = new CachedLabel("",style16_a,labelCache);
                    number.setPosition(100,-number.getHeight()/2+2);
                    addActor(number);

                }

                public void setValue(float value,float maxValue){
                    setMaxValue(maxValue);
                    setNowValue(value);
                }

                public void setMaxValue(float maxValue){
                    this.maxValue = maxValue;
                }

                /**
                 * Storing the value and redrawing together keeps the bar and its number in step;
                 * DialogUpgrade animates bars through this call.
                 */
                public void setNowValue(float nowValue){
                    this.nowValue = nowValue;
                    setValue();
                }

                /**
                 * The middle is scaled by nowValue/maxValue*80 and the right cap moved to its end.
                 * Example: 350 of 700 gives 40, the cap sits at 40 + 6 - 0.4 = 45.6 and the text
                 * reads 350. Nothing clamps the ratio, so a value above maxValue draws past 80.
                 */
                public void setValue(){
                    float value = nowValue/maxValue * 80f;
                    middle.setScaleX(value);
                    right.setX((int)value + 6 - 0.4f);
                    number.setText(""+(int)nowValue);
                }

                /**
                 * Read by the upgrade dialog to know how far a bar has grown.
                 */
                public float getNowValue() {
                    return nowValue;
                }
            }

            public class Skill extends SpriteActor {

                private int skillId;

                /**
                 * Icons are centered on their position and drawn at 80% size.
                 */
                public Skill(){
                    setAnchorPoint(0.5f,0.5f);
                    setScale(0.8f);
                }

                /**
                 * -1 means an empty skill slot. Any other id shows that skill's icon, and holding
                 * it shows the skill popup above the icon. The panel refreshes after each dialog,
                 * so the hold listener of the last call is dropped first.
                 */
                public void setSkill(int skillId){
                    this.skillId = skillId;
                    clearListeners();
                    if(skillId != -1){
                        setSprite(atlas3.createSprite("skill",skillId));
                        addListener(new InputListener(){
                            @Override
                            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                // getX and getY are in the detail's coordinates; the detail rests
                                // at (0, 0) inside detailRoot and the panel at the stage origin
                                // whenever it is touchable, so they also serve as stage
                                // coordinates for the popup. Skill.this.skillId is read at touch
                                // time, so it reflects the latest setSkill call.
                                skillDetail.setPosition(getX(),getY()+getHeight()/2f);
                                skillDetail.show(Skill.this.skillId);
                                DataSoundManager.getData().playSound(1);
                                // Returning true keeps the touch, so touchUp arrives here and
                                // hides the popup.
                                return true;
                            }

                            @Override
                            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                                skillDetail.hide();
                            }
                        });
                    }
                    else {
                        setSprite(atlas3.createSprite("skill_none"));
                    }
                }
            }

            /**
             * Centered icon and label with an invisible touch area sized like the icon; a click
             * records this detail and opens the ammo dialog, and reset hides the whole group
             * unless the gun is owned.
             */
            public class ButtonMore extends Group{
                public ButtonMore(){
                    setTransform(false);
                    SpriteActor icon = new SpriteActor(atlas3.createSprite("buyMore"));
                    icon.setAnchorPoint(0.5f,0.5f);
                    addActor(icon);
                    CachedLabel label = new CachedLabel("BUY MORE",style16_white,labelCache);
                    label.setPosition(-label.getWidth()/2f,-label.getHeight()/2f);
                    addActor(label);
                    SpriteActor listener = new SpriteActor();
                    listener.setAnchorPoint(0.5f,0.5f);
                    listener.setSize(icon.getWidth(), icon.getHeight());
                    listener.addListener(new ClickListener(){
                        @Override
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                            // Only the first finger can start the click.
                            if(pointer > 0)return false;
                            return super.touchDown(event, x, y, pointer, button);
                        }

                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            curWeaponDetail = WeaponDetail.this;
                            dialogs[0].addDialog();
                            DataSoundManager.getData().playSound(1);
                        }
                    });

                    addActor(listener);
                }
            }
        }

        /**
         * Framed gun image with lock and equipped badges, used in the carousel, in each detail and
         * in the upgrade dialog. With transform off, libGDX applies no group scale to the
         * children, so setScale resizes and repositions each child itself.
         */
        public class WeaponShow extends Group {
            private DataGun dataGun;


            private SpriteActor gunUnder,gun;
            private SpriteActor[] border;

            private SpriteActor lock;
            private SpriteActor equiped;
            public WeaponShow(DataGun dataGun){
                setTransform(false);
                this.dataGun = dataGun;
                gunUnder = new SpriteActor(atlas3.createSprite("gunUnder"));
                gunUnder.setAnchorPoint(0.5f,0.5f);
                addActor(gunUnder);
                // The gun image is picked from the gun atlas by the gun's id.
                gun = new SpriteActor(atlas3.createSprite("gun",dataGun.getId()));
                gun.setAnchorPoint(0.5f,0.5f);
                addActor(gun);
                border = new SpriteActor[4];
                for(int i=0;i<border.length;i++){
                    border[i] = new SpriteActor(atlas3.createSprite("shopLine"));
                    border[i].setAnchorPoint(0.5f,0.5f);
                    // Top and bottom lines (0 and 1) are halved in height and the side lines (2
                    // and 3) halved in width; setScale stretches each along its other axis.
                    if(i < 2)border[i].setScaleY(0.5f);
                    else border[i].setScaleX(0.5f);
                    addActor(border[i]);
                }
                lock = new SpriteActor(atlas3.createSprite("shopLock"));
                lock.setAnchorPoint(1f,0f);
                // The lock is attached only for locked guns; act removes it once the gun is
                // unlocked, for example by DialogUnlockWeapon.
                if(!dataGun.getUnlocked())addActor(lock);
                equiped = new SpriteActor(atlas3.createSprite("shopEquiped"));
                equiped.setAnchorPoint(1f,0f);
                // Compared by reference with the profile's major and minor guns once, here; later
                // changes are not re-checked by this show.
                if(dataGun == DataProfile.getProfile().getMajorGun()||dataGun == DataProfile.getProfile().getMinorGun()){
                    addActor(equiped);
                }
            }

            /**
             * Places a line centered on each edge of the scaled gun and the badges at its
             * bottom-right corner, the lock inset 5 pixels. Example: a 200 by 100 gun at 0.55 puts
             * the top line at y 27.5 with x scale 55 and the side lines at x plus or minus 55.
             */
            @Override
            public void setScale(float scale) {
                gunUnder.setScale(scale);
                gun.setScale(scale);


                border[0].setPosition(0,gun.getHeight()*scale/2);
                border[0].setScaleX(gun.getWidth()*scale/2f);

                border[1].setPosition(0,-gun.getHeight()*scale/2);
                border[1].setScaleX(gun.getWidth()*scale/2f);

                border[2].setPosition(-gun.getWidth()*scale/2,0);
                border[2].setScaleY(gun.getHeight()*scale/2f);

                border[3].setPosition(gun.getWidth()*scale/2,0);
                border[3].setScaleY(gun.getHeight()*scale/2f);

                lock.setPosition(gun.getWidth()*scale/2-5,-gun.getHeight()*scale/2+5);
                lock.setScale(scale);

                equiped.setPosition(gun.getWidth()*scale/2,-gun.getHeight()*scale/2);
                equiped.setScale(scale);
                // The group's own scale is stored as well, though with transform off it does not
                // change how children are drawn.
                super.setScale(scale);
            }

            /**
             * Polls the data each frame so the lock disappears as soon as the gun is unlocked,
             * without rebuilding the show.
             */
            @Override
            public void act(float delta) {
               if(dataGun.getUnlocked()&&lock.getStage() !=null )lock.remove();
                super.act(delta);
            }
        }

        /**
         * Static frame of the row, centered on its origin: horizontal borders at y 49 and -49
         * running both ways from x 0, four corner pieces mirrored into each quadrant by anchors
         * and flips, a down arrow under the center slot and animated side arrows at x -373 and
         * 373.
         */
        public class WeaponListBg extends Group {

            public WeaponListBg(){
                setTransform(false);
                SpriteActor border = new SpriteActor(atlas3.createSprite("shopBorder"));
                border.setAnchorPoint(1f,0.5f);
                border.setPosition(0,49);
                border.setScaleX(2.4691358f);
                addActor(border);

                border = new SpriteActor(atlas3.createSprite("shopBorder"));
                border.setAnchorPoint(1f,0.5f);
                border.setPosition(0,-49);
                border.setScaleX(2.4691358f);
                addActor(border);

                border = new SpriteActor(atlas3.createSprite("shopBorder"));
                border.setAnchorPoint(0f,0.5f);
                border.setPosition(0,49);
                border.setScaleX(2.4691358f);
                addActor(border);

                border = new SpriteActor(atlas3.createSprite("shopBorder"));
                border.setAnchorPoint(0f,0.5f);
                border.setPosition(0,-49);
                border.setScaleX(2.4691358f);
                addActor(border);



                SpriteActor rect = new SpriteActor(atlas3.createSprite("gunRect"));
                rect.setAnchorPoint(1f,0);
                addActor(rect);

                rect = new SpriteActor(atlas3.createSprite("gunRect"));
                rect.setAnchorPoint(1f,1f);
                rect.setFlip(false,true);
                addActor(rect);

                rect = new SpriteActor(atlas3.createSprite("gunRect"));
                rect.setAnchorPoint(0f,0);
                rect.setFlip(true,false);
                addActor(rect);

                rect = new SpriteActor(atlas3.createSprite("gunRect"));
                rect.setAnchorPoint(0f,1f);
                rect.setFlip(true,true);
                addActor(rect);


                // Points at the center slot, the x 0 position where the gun whose detail is shown
                // comes to rest.
                SpriteActor arrow = new SpriteActor(atlas3.createSprite("arrowDown"));
                arrow.setAnchorPoint(0.5f,1);
                arrow.setPosition(0,-51);
                addActor(arrow);

                // The side arrows loop their animations forever; the right one is the left sprite
                // flipped horizontally.
                arrow = new SpriteActor(atlas3.createSprite("arrowLeft",0));
                arrow.setAnchorPoint(0,1);
                arrow.setPosition(-373,-51);
                arrow.addAction(Actions.repeat(-1, AnimationAction.getAction(AnimationCache.getCache().gunArrowLeft)));
                addActor(arrow);

                arrow = new SpriteActor(atlas3.createSprite("arrowLeft",0));
                arrow.setAnchorPoint(1,1);
                arrow.setPosition(373,-51);
                arrow.setFlip(true,false);
                arrow.addAction(Actions.repeat(-1, AnimationAction.getAction(AnimationCache.getCache().gunArrowRight)));
                addActor(arrow);

            }
        }
    }

    /**
     * Item counterpart of ShopWeapon with the same gesture wiring and list position; here
     * detailRoot is added before the list, so the list row draws above the detail.
     */
    public class ShopItem extends Group{
        private ActorGestureListener gestureListener;

        private ItemList list;
        public ShopItem(){

            // Same gesture settings, first-finger checks and fling clamp as the weapon panel; only
            // the list it drives differs.
            gestureListener = new ActorGestureListener(2,0.4f,1.1f,0.15f){

                private float startX;
                @Override
                public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if(pointer > 0)return;
                    list.startMove();
                    startX = x;
                }

                @Override
                public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
                    list.doMove(x - startX);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    if(pointer > 0)return;
                    list.endMove();
                }

                @Override
                public void fling(InputEvent event, float velocityX, float velocityY, int button) {
                    if(velocityX > 2000)velocityX = 2000;
                    if(velocityX < -2000)velocityX = -2000;
                    list.addSpeed(velocityX);
                }
            };


            ItemListBg bg = new ItemListBg();
            bg.setPosition(400,310);
            addActor(bg);

            // Holds the ItemDetail that changeDetail last put there.
            Group detailRoot = new Group();
            detailRoot.setTransform(false);
            addActor(detailRoot);


            list = new ItemList(detailRoot);
            list.setPosition(400,310);
            list.setTouchable(Touchable.disabled);
            addActor(list);


            // Same invisible 800 by 100 strip over y 260 to 360; added last so it is hit-tested
            // before the list and detail.
            Actor over = new Actor();
            over.setPosition(0,260);
            over.setSize(800,100);
            over.addListener(gestureListener);
            addActor(over);
        }

        /**
         * Same carousel logic as WeaponList with 16 items spaced 133 apart: TOTAL_LENGTH 2128 is
         * 16 x 133, and the center line of item k is 1064 - k*133.
         */
        public class ItemList extends Group {

            private static final int PIC_NUM = 16;
            private static final float PIC_WIDTH = 248;
            private static final float TOTAL_LENGTH = 2128;

            /**
             * Both scales are 0.5, so every item is drawn at half size wherever it sits.
             */
            private static final float MAX_SCALE = 0.5f;
            private static final float MIN_SCALE = 0.5f;


            //distance from next Item
            private static final float DIS = 9;
            //Item to center
            private static final float MAX_DIS = 133;
            private static final float MIN_DIS = 133;


            private static final float MAX_DETAIL_LENGHT = 50;
            private ItemShow[] items;
            private ItemDetail[] details;

            private float startLine;
            private float baseLine = -1;

            private float orgLine;

            private int curId;
            private Group detailRoot;

            private static final float alignSpeed = 300;
            private static final float reduceSpeed = 1000;
            private float speed;

            private boolean stilling;
            private boolean fastMoving;

            /**
             * One show and one detail per item id 0..15, so DataItem must provide an item for each
             * of those ids.
             */
            public ItemList(Group detailRoot){
                setTransform(false);
                this.detailRoot = detailRoot;
                items = new ItemShow[PIC_NUM];
                details = new ItemDetail[PIC_NUM];
                for(int i=0;i< items.length;i++){
                    details[i] = new ItemDetail(DataItem.getItem(i));
                    items[i] = new ItemShow(DataItem.getItem(i));
                    addActor(items[i]);
                }

                // Opens centered on the profile's current item.
                setItemId(DataProfile.getProfile().getCurItemId());
                stilling = true;
                fastMoving = false;
            }

            /**
             * Example item 10: 1064 - 1330 = -266, wrapped to 1862; item 10 then lies at 1862 +
             * 1330 - 2128 = 1064, the center.
             */
            private void setItemId(int itemId){
                changeDetail(itemId);
                baseLine = TOTAL_LENGTH/2f - itemId * MAX_DIS;
                setBaseLine(baseLine);
            }



            public void startMove(){
                startLine = baseLine;
                stilling = false;
                fastMoving = false;

                details[curId].setTouchable(Touchable.disabled);
            }

            public void doMove(float length){
                setBaseLine(startLine + length);
            }

            public void endMove(){
                startLine = baseLine;
                stilling = true;
            }

            public void addSpeed(float speed){
                fastMoving = true;
                this.speed = speed;
            }


            /**
             * Same order as the weapon list: fling decay first, then snapping once the fling is
             * over and no finger is down, at 300 units per second.
             */
            @Override
            public void act(float delta) {

                boolean stop = false;
                if(fastMoving){
                    if(speed > 0){
                        baseLine += speed * delta;
                        speed -= reduceSpeed * delta;
                        if(speed<0)fastMoving = false;
                    }else{
                        baseLine += speed * delta;
                        speed += reduceSpeed * delta;
                        if(speed > 0)fastMoving = false;
                    }
                    setBaseLine(baseLine);

                }

                // Example: baseLine 700 gives temp 5, min 665, max 798 and mid 731.5; 700 is below
                // mid, so it falls to 665 in about 0.12 s and the detail becomes touchable again.
                if(!fastMoving&&stilling){
                    int temp = (int)(baseLine/MAX_DIS);
                    float min = temp * MAX_DIS;
                    float max = min + MAX_DIS;
                    float mid = 0.5f * (max + min);
                    if(baseLine > min + 0.0001f||baseLine < max-0.0001f)
                    {
                        if(baseLine < mid){
                            baseLine -= alignSpeed * delta;
                            if(baseLine < min){
                                stop = true;
                                baseLine = min;
                            }
                        }else{
                            baseLine += alignSpeed * delta;
                            if(baseLine > max){
                                baseLine = max;
                                stop = true;
                            }
                        }

                        setBaseLine(baseLine);
                        if(stop) details[curId].setTouchable(Touchable.enabled);
                    }
                }

                super.act(delta);
            }

            /*
                base line 0 ~ TOTAL_LENGTH
             */


            public void setBaseLine(float baseLine){
                this.baseLine = baseLine;

                if(baseLine > TOTAL_LENGTH)this.baseLine = baseLine - TOTAL_LENGTH;
                if(this.baseLine < 0)this.baseLine = this.baseLine + TOTAL_LENGTH;

                for(int i=0;i<items.length;i++){
                    float line = this.baseLine + i * MAX_DIS;
                    if(line > TOTAL_LENGTH)line -= TOTAL_LENGTH;
                    float scale = MAX_SCALE;
                    float x;
                    // 931 and 1197 are 1064 minus and plus MAX_DIS, the band one slot around
                    // center; with MIN_DIS equal to MAX_DIS both formulas give x = line - 1064.
                    if(line < 931)x = line + MIN_DIS - TOTAL_LENGTH/2f - MAX_DIS;
                    else if(line > 1197)x = line + MIN_DIS - MAX_DIS - TOTAL_LENGTH/2f;
                    else {
                        float del = line - TOTAL_LENGTH/2f;
                        scale = MAX_SCALE - Math.abs(del)/MAX_DIS*(MAX_SCALE - MIN_SCALE);
                        x = del * MAX_DIS/MIN_DIS;
                    }


                    items[i].setX(x);
                    items[i].setScale(scale);
                }
                setDetail();
            }

            /**
             * Example: orgLine 1064 and baseLine 950 give del -114, so alpha 1 - 114/133, about
             * 0.14, and x about -42.9; moving past -132.9 switches to curId + 1.
             */
            private void setDetail(){
                if(orgLine < 0)orgLine = baseLine;
                float del = baseLine - orgLine;
                if(del > 2*MAX_DIS) del = -(TOTAL_LENGTH-del);
                if(del < -2*MAX_DIS)del = TOTAL_LENGTH + del;
                // 132.9 sits just below MAX_DIS, so reaching the next boundary switches the
                // detail, with the modulo wrapping 15 to 0 and 0 to 15.
                if(del < -132.9f)changeDetail((curId+1)%PIC_NUM);
                else if(del > 132.9f)changeDetail((curId+PIC_NUM-1)%PIC_NUM);
                else {
                    float a = 1-Math.abs(del)/MAX_DIS;
                    details[curId].getColor().a = a;
                    details[curId].setX(del/MAX_DIS * MAX_DETAIL_LENGHT);
                }
            }

            /**
             * Example id 15: 1064 - 1995 = -931, wrapped to 1197.
             */
            private void changeDetail(int id){
                detailRoot.clear();
                detailRoot.addActor(details[id]);
                details[id].setPosition(0,0);
                details[id].getColor().a = 1;
                curId = id;
                orgLine = TOTAL_LENGTH/2f - curId * MAX_DIS;
                if(orgLine > TOTAL_LENGTH)orgLine -= TOTAL_LENGTH;
                if(orgLine < 0)orgLine += TOTAL_LENGTH;
            }
        }

        /**
         * Detail for one item: a large ItemShow, name, life, range and damage bars, the owned
         * count, a wrapped description and an unlock or buy button. Items can be bought
         * repeatedly, so the price row stays attached and each purchase raises the owned count.
         */
        public class ItemDetail extends Group{
            private DataItem data;
            private ItemShow itemShow;

            private CachedLabel costNum;
            private SpriteActor money;

            private ItemBar lifeBar,rangeBar,damageBar;

            private CachedLabel ownedNumLabel;

            private Group button;

            public ItemDetail(DataItem data){
                setTransform(false);
                this.data = data;

                itemShow = new ItemShow(data);
                itemShow.setPosition(190,155);
                itemShow.setScale(1);
                addActor(itemShow);

                // The price row is attached for every item, unlike the weapon detail, since buying
                // never ends.
                CachedLabel cost = new CachedLabel("COST:",style24_a,labelCache);
                cost.setPosition(66,50-cost.getHeight()/2f);
                addActor(cost);

                costNum = new CachedLabel("",style24_a,labelCache);
                costNum.setAlignment(Align.left);
                costNum.setPosition(120,50-costNum.getHeight()/2f-1);
                addActor(costNum);

                money = new SpriteActor(atlas4.createSprite("shopMoney"));
                money.setAnchorPoint(0,0.5f);
                addActor(money);

                CachedLabel itemName = new CachedLabel(""+data.getName(),style20_white,labelCache);
                itemName.setPosition(351,215-itemName.getHeight()/2);
                addActor(itemName);

                CachedLabel life = new CachedLabel("LIFE: ",style16_a,labelCache);
                life.setPosition(352 ,183-life.getHeight()/2);
                addActor(life);
                lifeBar  =new ItemBar();
                lifeBar.setPosition(410,180);
                addActor(lifeBar);

                CachedLabel range = new CachedLabel("RANGE: ",style16_a,labelCache);
                range.setPosition(352,151-range.getHeight()/2);
                addActor(range);

                rangeBar  =new ItemBar();
                rangeBar.setPosition(410,148);
                addActor(rangeBar);

                CachedLabel damage = new CachedLabel("DAMAGE: ",style16_a,labelCache);
                damage.setPosition(352,119-damage.getHeight()/2);
                addActor(damage);

                damageBar = new ItemBar();
                damageBar.setPosition(410,116);
                addActor(damageBar);

                CachedLabel num = new CachedLabel("OWNED: ",style16_a,labelCache);
                num.setPosition(352,87-num.getHeight()/2);
                addActor(num);
                ownedNumLabel = new CachedLabel("0",style16_white,labelCache);
                ownedNumLabel.setPosition(410,87-ownedNumLabel.getHeight()/2);
                addActor(ownedNumLabel);


                // The description wraps inside a 220 by 204 box, aligned to its top-left corner.
                CachedLabel explain = new CachedLabel(data.getExplain(),style20_white,labelCache);
                explain.setPosition(552,0);
                explain.setSize(220,204);
                explain.setWrap(true);
                explain.setAlignment(Align.top | Align.left,Align.left);
                addActor(explain);

                reset();

            }

            /**
             * Refreshes price, bars and owned count, then rebuilds the action button; runs after
             * each purchase and when the item unlock dialog closes.
             */
            private void reset(){
                boolean unlocked = data.getUnlock();

                costNum.setText(""+data.getUnlockMoney());

                // Positioned after the text is set so the icon follows the price 5 pixels after
                // its end.
                money.setPosition(costNum.getX()+costNum.getPrefWidth() + 5, 50);

                // Life and range are drawn out of 1000 and damage out of 10. Example: damage 5
                // gives half the bar.
                lifeBar.setValue(data.getLifeValue(),1000);
                rangeBar.setValue(data.getRangeValue(),1000);
                damageBar.setValue(data.getDamageValue(),10);
                ownedNumLabel.setText(""+data.getAmount());

                if(button != null)button.remove();
                // A locked item gets the unlock button with its required level, which records this
                // detail and opens dialogs[3]; an unlocked one gets the buy button.
                if(!unlocked) {
                    Sprite[] num = new Sprite[10];
                    for (int i = 0; i < 10; i++) {
                        num[i] = atlas2.createSprite("number", i);
                    }

                    NumberLabel numberLabel = new NumberLabel(num, 1, 3, 15f);
                    numberLabel.setNumber(data.getUnlockLevel());
                    numberLabel.setPosition(-19, -14);
                    button = new ButtonC(atlas2.createSprite("buttonUnlock"),
                            atlas2.createSprite("titleUnlock",0), null, null, numberLabel) {
                        @Override
                        public void clicked() {
                            curItemDetail = ItemDetail.this;
                            dialogs[3].addDialog();
                            DataSoundManager.getData().playSound(0);
                        }
                    };
                    ((ButtonC) button).addSize(20,20);
                    button.setPosition(640,50);
                    addActor(button);
                }
                else {

                    button = new ButtonA(atlas2.createSprite("buttonRight"),atlas2.createSprite("titleBuy"),null,atlas2.createSprite("buttonLeft",1)){

                        @Override
                        public void clicked() {
                            // Each purchase checks and deducts the price, adds one to the amount
                            // and flushes the data, then refreshes this detail so OWNED shows the
                            // new count. Example: price 300 with 1000 money leaves 700 and raises
                            // OWNED by one. With too little money the store opens on tab 3.
                            int num = DataProfile.getProfile().getmoney();

                            if(data.getUnlockMoney() <= num){
                                DataProfile.getProfile().reduceAndSaveMoney(data.getUnlockMoney());
                                data.increaseAmount();
                                data.saveAndFlush();
                                ItemDetail.this.reset();
                                DataSoundManager.getData().playSound(4);
                            }
                            else {
                                DataUI.getInstance().curStoreLabel = 3;
                                TransformScene.toStore();
                                DataSoundManager.getData().playSound(2);
                            }
                        }
                    };
                    ((ButtonA) button).addSize(20,20);
                    button.setPosition(640,50);
                    addActor(button);
                }
            }

            /**
             * Draws like WeaponBar but keeps no value; setValue redraws directly from its
             * arguments.
             */
            public class ItemBar extends Group {

                private SpriteActor middle,right,left;
                private CachedLabel number;

                public ItemBar(){
                    setTransform(false);
                    SpriteActor under = new SpriteActor(atlas4.createSprite("barValue",0));
                    under.setAnchorPoint(0,0.5f);
                    addActor(under);

                    left = new SpriteActor(atlas4.createSprite("barValue",1));
                    left.setAnchorPoint(0,0.5f);
                    left.setPosition(2,0);
                    addActor(left);

                    middle = new SpriteActor(atlas4.createSprite("barValue",2));
                    middle.setAnchorPoint(0,0.5f);
                    middle.setPosition(5.6f,0);
                    addActor(middle);


                    right = new SpriteActor(atlas4.createSprite("barValue",1));
                    right.setAnchorPoint(0,0.5f);
                    right.setFlip(true,false);
                    addActor(right);


                    number = new CachedLabel("",style16_a,labelCache);
                    number.setPosition(100,-number.getHeight()/2+2);
                    addActor(number);

                }

                /**
                 * Same scaling as WeaponBar: 5 of 10 gives 40 and a right cap at 45.6.
                 */
                public void setValue(float value,float maxValue){
                    float view = value/maxValue * 80f;
                    middle.setScaleX(view);
                    right.setX((int)view + 6 - 0.4f);
                    number.setText(""+(int)value);
                    // Values under 0.001, such as zero damage, hide both caps, leaving only the
                    // background and an unstretched middle.
                    if(value<0.001f){
                        left.setVisible(false);
                        right.setVisible(false);
                    }
                    else {
                        left.setVisible(true);
                        right.setVisible(true);
                    }
                }

            }


        }

        /**
         * Framed item image built like WeaponShow from the item atlas, with a base plate under the
         * item and the same manual child scaling, because transform is off.
         */
        public class ItemShow extends Group {
            private DataItem dataItem;


            private SpriteActor itemUnder,item;
            private SpriteActor[] border;

            private SpriteActor lock;
            private SpriteActor equiped;

            public ItemShow(DataItem dataItem){
                setTransform(false);
                this.dataItem = dataItem;
                itemUnder = new SpriteActor(atlas4.createSprite("itemUnder"));
                itemUnder.setAnchorPoint(0.5f,0.5f);
                addActor(itemUnder);
                item = new SpriteActor(atlas4.createSprite("item",dataItem.getId()));
                item.setAnchorPoint(0.5f,0.5f);
                addActor(item);
                border = new SpriteActor[4];
                for(int i=0;i<border.length;i++){
                    border[i] = new SpriteActor(atlas4.createSprite("shopLine"));
                    border[i].setAnchorPoint(0.5f,0.5f);
                    if(i < 2)border[i].setScaleY(0.5f);
                    else border[i].setScaleX(0.5f);
                    addActor(border[i]);
                }
                lock = new SpriteActor(atlas4.createSprite("shopLock"));
                lock.setAnchorPoint(1f,0f);
                // Lock attached only for locked items; act removes it after an unlock.
                if(!dataItem.getUnlock())addActor(lock);
                equiped = new SpriteActor(atlas4.createSprite("shopEquiped"));
                equiped.setAnchorPoint(1f,0f);
                // Equipped when the profile's item array holds this exact object; the loop stops
                // at the first match so the badge is added once.
                DataItem[] items = DataProfile.getProfile().getDataItems();
                for(int i=0;i<items.length;i++){
                    if(items[i] == dataItem){
                        addActor(equiped);
                        break;
                    }
                }

            }

            @Override
            public void setScale(float scale) {
                // The base plate sits (-h/2 + 28)*scale from the center, where h is the item
                // height. Example: a 100-pixel item at 0.5 puts it at y -11.
                itemUnder.setPosition(0,(-item.getHeight()/2f+28)*scale);
                itemUnder.setScale(scale);
                item.setScale(scale);


                border[0].setPosition(0,item.getHeight()*scale/2);
                border[0].setScaleX(item.getWidth()*scale/2f);

                border[1].setPosition(0,-item.getHeight()*scale/2);
                border[1].setScaleX(item.getWidth()*scale/2f);

                border[2].setPosition(-item.getWidth()*scale/2,0);
                border[2].setScaleY(item.getHeight()*scale/2f);

                border[3].setPosition(item.getWidth()*scale/2,0);
                border[3].setScaleY(item.getHeight()*scale/2f);

                lock.setPosition(item.getWidth()*scale/2-5,-item.getHeight()*scale/2+5);
                lock.setScale(scale);

                equiped.setPosition(item.getWidth()*scale/2,-item.getHeight()*scale/2);
                equiped.setScale(scale);
                super.setScale(scale);
            }

            /**
             * Polls unlock state each frame so the lock disappears right after DialogUnlockItem
             * succeeds.
             */
            @Override
            public void act(float delta) {
                if(lock.getStage() != null&&dataItem.getUnlock()){
                    lock.remove();
                }
                super.act(delta);
            }
        }

        /**
         * Same layout as WeaponListBg with the item atlas's art and arrow animations.
         */
        public class ItemListBg extends Group {

            public ItemListBg(){
                setTransform(false);
                SpriteActor border = new SpriteActor(atlas4.createSprite("shopBorder"));
                border.setAnchorPoint(1f,0.5f);
                border.setPosition(0,49);
                border.setScaleX(2.4691358f);
                addActor(border);

                border = new SpriteActor(atlas4.createSprite("shopBorder"));
                border.setAnchorPoint(1f,0.5f);
                border.setPosition(0,-49);
                border.setScaleX(2.4691358f);
                addActor(border);

                border = new SpriteActor(atlas4.createSprite("shopBorder"));
                border.setAnchorPoint(0f,0.5f);
                border.setPosition(0,49);
                border.setScaleX(2.4691358f);
                addActor(border);

                border = new SpriteActor(atlas4.createSprite("shopBorder"));
                border.setAnchorPoint(0f,0.5f);
                border.setPosition(0,-49);
                border.setScaleX(2.4691358f);
                addActor(border);



                SpriteActor rect = new SpriteActor(atlas4.createSprite("itemRect"));
                rect.setAnchorPoint(1f,0);
                addActor(rect);

                rect = new SpriteActor(atlas4.createSprite("itemRect"));
                rect.setAnchorPoint(1f,1f);
                rect.setFlip(false,true);
                addActor(rect);

                rect = new SpriteActor(atlas4.createSprite("itemRect"));
                rect.setAnchorPoint(0f,0);
                rect.setFlip(true,false);
                addActor(rect);

                rect = new SpriteActor(atlas4.createSprite("itemRect"));
                rect.setAnchorPoint(0f,1f);
                rect.setFlip(true,true);
                addActor(rect);


                SpriteActor arrow = new SpriteActor(atlas4.createSprite("arrowDown"));
                arrow.setAnchorPoint(0.5f,1);
                arrow.setPosition(0,-51);
                addActor(arrow);

                arrow = new SpriteActor(atlas4.createSprite("arrowLeft",0));
                arrow.setAnchorPoint(0,1);
                arrow.setPosition(-373,-51);
                arrow.addAction(Actions.repeat(-1, AnimationAction.getAction(AnimationCache.getCache().itemArrowLeft)));
                addActor(arrow);

                arrow = new SpriteActor(atlas4.createSprite("arrowLeft",0));
                arrow.setAnchorPoint(1,1);
                arrow.setPosition(373,-51);
                arrow.setFlip(true,false);
                arrow.addAction(Actions.repeat(-1, AnimationAction.getAction(AnimationCache.getCache().itemArrowRight)));
                addActor(arrow);

            }
        }

    }



    /**
     * Speech-bubble popup for a skill: a downward arrow at the origin, eight edge and corner
     * pieces and a translucent background, resized by setBorder to fit up to three text lines. It
     * starts hidden; a Skill icon shows it on touch-down and hides it on touch-up.
     */
    public class SkillDetail extends Group {
        /**
         * Share of the bottom edge left of the arrow versus right of it, 8 to 1.
         */
        private static final float ratio = 8.0f;
        private Label[] skillContent;

        private SpriteActor arrow,down1,down2,cornerLd,cornerRd,left,right,up,cornerLu,cornerRu,bg;

        public SkillDetail(){
            setTransform(false);

            // Three labels, so getSkillDetail may return at most three lines.
            skillContent = new Label[3];
            setVisible(false);
            arrow = new SpriteActor(atlas3.createSprite("skillWindow",3));
            arrow.setAnchorPoint(0.5f,0);
            arrow.setPosition(0,2);
            addActor(arrow);


            down1 = new SpriteActor(atlas3.createSprite("skillWindow",0));
            down1.setRotation(90);
            down1.setPosition(-arrow.getWidth()/2f + 1, arrow.getHeight());
            addActor(down1);

            down2 = new SpriteActor(atlas3.createSprite("skillWindow",0));
            down2.setAnchorPoint(0,1);
            down2.setRotation(90);
            down2.setPosition(arrow.getWidth()/2f - 1, arrow.getHeight());
            addActor(down2);

            cornerLd = new SpriteActor(atlas3.createSprite("skillWindow",2));
            cornerLd.setRotation(90);
            addActor(cornerLd);


            cornerRd = new SpriteActor(atlas3.createSprite("skillWindow",2));
            cornerRd.setAnchorPoint(1,1);
            cornerRd.setRotation(180);
            addActor(cornerRd);

            left = new SpriteActor(atlas3.createSprite("skillWindow",0));
            addActor(left);


            right = new SpriteActor(atlas3.createSprite("skillWindow",0));
            right.setAnchorPoint(1,1);
            right.setRotation(180);
            addActor(right);

            up = new SpriteActor(atlas3.createSprite("skillWindow",0));
            up.setAnchorPoint(1,0);
            up.setRotation(-90);
            addActor(up);

            cornerLu = new SpriteActor(atlas3.createSprite("skillWindow",2));
            addActor(cornerLu);


            cornerRu = new SpriteActor(atlas3.createSprite("skillWindow",2));
            cornerRu.setAnchorPoint(1,0);
            cornerRu.setRotation(-90);
            addActor(cornerRu);

            bg = new SpriteActor(atlas3.createSprite("skillWindow",1));
            // Background at 85% alpha so the panel below shows faintly.
            bg.getColor().a = 0.85f;
            addActor(bg);

            for(int i=0;i<skillContent.length;i++){
                skillContent[i] = new Label("",style20_a);
                addActor(skillContent[i]);
            }
        }

        /**
         * Fills one label per line and hides the unused ones. Width is the widest line plus 30 and
         * height the line count times a line height plus 20. Example: two lines, widest 150 and 24
         * high, give setBorder(180, 68).
         */
        public void show(int skillId){
            setVisible(true);
            String[] content = DataGun.getSkillDetail(skillId);
            for(int i=0;i<content.length;i++){
                skillContent[i].setText(content[i]);
                skillContent[i].setVisible(true);
            }
            for(int i=content.length;i<skillContent.length;i++)skillContent[i].setVisible(false);
            float width = 0;
            for(int i=0;i<content.length;i++)if(skillContent[i].getPrefWidth()>width)width=skillContent[i].getPrefWidth();

            setBorder((int)width+30,(int)(content.length * skillContent[0].getPrefHeight()) + 20);

            for(int i=0;i<content.length;i++) {
                skillContent[i].setPosition(left.getX() + 17, down1.getY() + 24 + (content.length-i-1) * skillContent[i].getPrefHeight());
            }
        }

        public void hide(){
            setVisible(false);
        }



        private void setBorder(int width,int height){
            // the arrow splits the bottom edge: ratio parts to the left, one part to the right
            float widLeft = (width - arrow.getWidth())*(ratio/(ratio+1));
            // Example: width 180 and a 20-pixel arrow leave 160, split into about 142.2 on the
            // left and 17.8 on the right.
            down1.setScaleY((widLeft+1)/2f);

            float widRight = (width - arrow.getWidth())*(1/(ratio+1));
            down2.setScaleY((1+widRight)/2f);

            cornerLd.setPosition(-arrow.getWidth()/2f-widLeft,arrow.getHeight());

            cornerRd.setPosition(arrow.getWidth()/2f+widRight, arrow.getHeight());

            // height is an int, so (height + 1)/2 uses integer division: 68 gives 34 and 71 gives
            // 36.
            left.setScaleY((height+1)/2);

            left.setPosition(-arrow.getWidth()/2f-widLeft-2,arrow.getHeight()+2);

            right.setScaleY((height+1)/2);
            right.setPosition(arrow.getWidth()/2f+widRight,arrow.getHeight()+2);

            up.setScaleY((width+1)/2);
            up.setPosition(-arrow.getWidth()/2f-widLeft,arrow.getHeight()+2+height);


            cornerLu.setPosition(-arrow.getWidth()/2f-widLeft-2,arrow.getHeight()+2+height);
            cornerRu.setPosition(arrow.getWidth()/2f+widRight, arrow.getHeight()+2+height);

            // The background is scaled the same way on both axes from the int width and height.
            bg.setScale((width+1)/2,(height+1)/2);
            bg.setPosition(-arrow.getWidth()/2f-widLeft,arrow.getHeight()+2);
        }
    }

    /**
     * Buys ammo for curWeaponDetail's gun in packs of one clip, from 1 to 10 packs per purchase.
     */
    public class DialogAmmo extends Dialog {

        private DataGun gunData;

        private Label numLabel;
        /**
         * Keeps its value between openings; reset refreshes the gun and labels but does not set it
         * back to 1.
         */
        private int ammoNum;
        private Label costLabel;

        /**
         * Runs inside Dialog's constructor, before any field initializers of DialogAmmo; the
         * fields assigned here have none, so their values stay.
         */
        @Override
        protected void init() {

            // Four copies of one quarter image, anchored and flipped into the four quadrants
            // around (400, 280), form the backdrop for the magazine.
            SpriteActor underBR = new SpriteActor(atlas2.createSprite("magazineUnder"));
            underBR.setAnchorPoint(1,0);
            underBR.setPosition(400,280);
            addActor(underBR);

            SpriteActor underTR = new SpriteActor(atlas2.createSprite("magazineUnder"));
            underTR.setAnchorPoint(1,1);
            underTR.setFlip(false,true);
            underTR.setPosition(400,280);
            addActor(underTR);

            SpriteActor underBL = new SpriteActor(atlas2.createSprite("magazineUnder"));
            underBL.setAnchorPoint(0,0);
            underBL.setFlip(true,false);
            underBL.setPosition(400,280);
            addActor(underBL);

            SpriteActor underTL = new SpriteActor(atlas2.createSprite("magazineUnder"));
            underTL.setAnchorPoint(0,1);
            underTL.setFlip(true,true);
            underTL.setPosition(400,280);
            addActor(underTL);

            SpriteActor magazine = new SpriteActor(atlas2.createSprite("magazine"));
            magazine.setAnchorPoint(0.5f,0.5f);
            magazine.setPosition(400,280);
            addActor(magazine);

            SpriteActor listenerSub = new SpriteActor(atlas2.createSprite("buttonSub"));
            listenerSub.setAnchorPoint(0.5f,0.5f);
            listenerSub.setPosition(270,167);
            listenerSub.addSize(20,20);
            listenerSub.addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Minus stops at one pack and plays the error sound instead of going lower.
                    if(ammoNum>1){
                        ammoNum--;
                        update();
                    }else
                    {
                        DataSoundManager.getData().playSound(2);
                    }
                    return true;
                }
            });
            addActor(listenerSub);


            SpriteActor listenerAdd = new SpriteActor(atlas2.createSprite("buttonAdd",1));
            listenerAdd.setAnchorPoint(0.5f,0.5f);
            listenerAdd.setPosition(369,167);
            listenerAdd.addSize(20,20);
            listenerAdd.addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Plus stops at 10 packs, showing a toast and the error sound.
                    if(ammoNum<10) {
                        ammoNum++;
                        update();
                    } else {
                        Doodle.showToast("Reach to Max Ammo!");
                        DataSoundManager.getData().playSound(2);
                    }
                    return true;
                }
            });
            addActor(listenerAdd);

            ammoNum = 1;


            ButtonA buttonCancel = new ButtonA(atlas2.createSprite("buttonLeft"),atlas2.createSprite("titleCancel"),atlas2.createSprite("buttonLeft",1),null){
                @Override
                public void clicked() {
                    removeDialog();
                    DataSoundManager.getData().playSound(0);
                }
            };
            buttonCancel.addSize(20,20);
            buttonCancel.setPosition(205,100);
            addActor(buttonCancel);

            ButtonA buttonBuy = new ButtonA(atlas2.createSprite("buttonRight"),atlas2.createSprite("titleBuy"),null,atlas2.createSprite("buttonLeft",1)){
                @Override
                public void clicked() {
                    int num = DataProfile.getProfile().getmoney();

                    // The total price is bullet cost times packs. On success the pack count goes
                    // to addBulletNumber, the gun is saved and the dialog closes; the close
                    // refreshes the detail's AMMO text. Example: cost 50 and 3 packs charge 150.
                    // With too little money the store opens on tab 3.
                    if(gunData.getBulletCost() * ammoNum <= num){
                        DataProfile.getProfile().reduceAndSaveMoney(gunData.getBulletCost() * ammoNum);
                        gunData.addBulletNumber(ammoNum);
                        gunData.save();
                        removeDialog();
                        DataSoundManager.getData().playSound(6);
                    }
                    else {
                        DataUI.getInstance().curStoreLabel = 3;
                        TransformScene.toStore();
                        DataSoundManager.getData().playSound(2);
                    }
                }
            };
            buttonBuy.addSize(20,20);
            buttonBuy.setPosition(600,100);
            addActor(buttonBuy);


            Label title = new Label("BUY / AMMO SUPPLY",style32_red);
            title.setPosition(80,370);
            addActor(title);

            Label ammoLabel = new Label("AMMO :",style32_a);
            ammoLabel.setPosition(167,147);
            addActor(ammoLabel);

            numLabel = new Label(""+ammoNum,style32_white);
            numLabel.setPosition(322-numLabel.getPrefWidth()/2,169-numLabel.getStyle().font.getCapHeight()/2);
            addActor(numLabel);

            Label costTitle = new Label("COST :",style32_a);
            costTitle.setPosition(460,147);
            addActor(costTitle);
             costLabel = new Label(""+ammoNum,style32_white);
            costLabel.setPosition(540,147);
            addActor(costLabel);

        }

        /**
         * Shows rounds as packs times capacity and the price as packs times bullet cost: 3 packs
         * of a 30-round clip at 50 each read 90 and 150. It also plays the click sound, including
         * when reset calls it during opening.
         */
        private void update(){
            numLabel.setText(""+ammoNum*gunData.getCapacity());
            numLabel.setPosition(319-numLabel.getPrefWidth()/2,160-numLabel.getStyle().font.getCapHeight()/2);
            costLabel.setText(""+ammoNum*gunData.getBulletCost());
            DataSoundManager.getData().playSound(1);
        }

        /**
         * Reads the gun from curWeaponDetail, so a detail must be recorded before addDialog runs.
         */
        @Override
        protected void reset() {
            gunData = curWeaponDetail.data;
            update();
        }
    }

    /**
     * Levels up curWeaponDetail's gun. Its whole content is rebuilt in each reset because the
     * next-level numbers change; gems raise the chance of a new skill in the first empty slot, and
     * startUpgrade plays the bar and icon animations before endUpgrade charges and saves.
     */
    public class DialogUpgrade extends Dialog{

        /**
         * Base time unit in seconds: each stat bar fills in one deltaTime, and the skill icon
         * animation is built from multiples of it.
         */
        private static final float deltaTime = 0.5f;

        private DataGun gunData;

        private SpriteActor curSkill;
        private SpriteActor[] skills;
        /**
         * Success rate in percent, indexed by the chosen gem count.
         */
        private int[] rates;

        private Label damageAdd;
        private Label coolDownAdd;
        private Label clipAdd;

        private Label rateNum;
        private Label gemNum;

        private int upgradeGem;
        private int upgradeRate;

        private ButtonA upgrade;
        private ButtonA upgradeForbid;

        private ShopWeapon.WeaponDetail.WeaponBar damageBar;
        private ShopWeapon.WeaponDetail.WeaponBar coolDownBar;
        private ShopWeapon.WeaponDetail.WeaponBar clipBar;


        // updating
        private boolean updating;
        /**
         * State of the bar animation: the bar and label being grown, the value they climb to and
         * the speed per second.
         */
        private ShopWeapon.WeaponDetail.WeaponBar aniBar;
        private Label aniLabel;
        private float aniTarget;
        private float aniSpeed;

        /**
         * Skill drawn at the start of an upgrade, or -1 for none; the icon animation shows it.
         */
        private int newSkill;

        private ParticleActor effectOneStar,effectStars;




        /**
         * super() has already run initDialog and the empty init, so everything visible is built
         * later in reset.
         */
        public DialogUpgrade(){
            // Values come in equal pairs because gem counts step by 2: 0 gems give rates[0] = 10,
            // 6 give rates[6] = 40 and 20 give rates[20] = 100.
            rates = new int[]{10, 10, 20, 20, 30, 30, 40, 40, 50, 50, 60, 60, 70, 70, 80 ,80, 90,90,95,95,100,100};
            skills = new SpriteActor[3];
            updating = false;
            aniTarget = 0;
            aniSpeed = 0;
        }

        @Override
        protected void reset() {
            // clearChildren drops the previous build and initDialog adds the backdrop again, which
            // also hides the group; addDialog makes it visible right after reset, and endUpgrade
            // does so itself.
            gunData = curWeaponDetail.data;
            clearChildren();
            initDialog();


            Label.LabelStyle style = style32_red;
            Label upgradeTitle = new Label("UPGRADE",style);
            upgradeTitle.setPosition(625,367);

            Sprite sprite = atlas2.createSprite("buttonBack");
            Sprite spriteTitle = atlas2.createSprite("titleBack");
            Sprite spritePressed = atlas2.createSprite("buttonBack",1);
            ButtonA buttonBack = new ButtonA(sprite,spriteTitle,spritePressed,null){
                @Override
                public void clicked() {
                    removeDialog();
                    DataSoundManager.getData().playSound(50);
                }
            };
            buttonBack.addSize(20,20);
            buttonBack.setPosition(125,380);

            sprite = atlas2.createSprite("buttonRight");
            spriteTitle = atlas2.createSprite("titleUpgrade",0);
            spritePressed = atlas2.createSprite("buttonLeft",1);
            upgrade = new ButtonA(sprite,spriteTitle,null,spritePressed){
                @Override
                public void touchDown(float x, float y) {
                        // Touch coordinates are relative to the button, so its position (600, 100)
                        // is added to place the particles in dialog coordinates.
                        effectOneStar.setPosition(x+600,y+100);
                        effectOneStar.start();
                }

                @Override
                public void clicked() {
                    startUpgrade();
                    DataSoundManager.getData().playSound(0);
                }
            };
            upgrade.addSize(20,20);
            upgrade.setPosition(600,100);

            sprite = atlas2.createSprite("buttonUnlock");
            spriteTitle = atlas2.createSprite("titleUpgrade",1);
            spritePressed = atlas2.createSprite("buttonLeft",1);
            upgradeForbid = new ButtonA(sprite,spriteTitle,null,spritePressed){
                @Override
                public void clicked() {
                    DataSoundManager.getData().playSound(2);
                }
            };
            upgradeForbid.addSize(20,20);
            // Occupies the same spot as the upgrade button; startUpgrade swaps it in so the real
            // button cannot be pressed again during the animation.
            upgradeForbid.setVisible(false);
            upgradeForbid.setPosition(600,100);

            String gunName = "GUN NAME : "+gunData.getName();
            Label.LabelStyle styleName = style20_a;
            Label upgradeName = new Label(gunName,styleName);
            upgradeName.setPosition(88,282);

            // WeaponShow is an inner class of ShopWeapon, so it is created through the shopWeapon
            // instance; the bars likewise belong to curWeaponDetail.
            ShopWeapon.WeaponShow gun = shopWeapon.new WeaponShow(gunData);
            gun.setPosition(177,226);
            gun.setScale(0.55f);


            ShopWeapon.WeaponDetail detail = curWeaponDetail;
            // Same maxima as WeaponDetail.reset: 700, 100 and 200; these are the bars the upgrade
            // animation grows.
            damageBar = detail.new WeaponBar();
            damageBar.setPosition(357,255);
            damageBar.setMaxValue(700);
            damageBar.setNowValue(gunData.getPower());

            coolDownBar = detail.new WeaponBar();
            coolDownBar.setPosition(357,228);
            coolDownBar.setMaxValue(100);
            coolDownBar.setNowValue(25f/gunData.getUploadSpeed());

            clipBar = detail.new WeaponBar();
            clipBar.setPosition(357,201);
            clipBar.setMaxValue(200);
            clipBar.setNowValue(gunData.getCapacity());


            Label.LabelStyle style16 = style16_a;
            Label damageTitle = new Label("DAMAGE",style16);
            damageTitle.setPosition(352-damageTitle.getWidth(),257-damageTitle.getHeight()/2);
            // Each add label shows the gain from the current to the next level; during the
            // animation doBarAni overwrites it with the gain still left.
            String add = "+ "+(gunData.getNextPower()-gunData.getPower());
            Label.LabelStyle style16white = style16_white;
            damageAdd = new Label(add,style16white);
            damageAdd.setPosition(454,255-damageAdd.getHeight()/2+3);
            Label coolDownTitle = new Label("COOLDOWN",style16);
            coolDownTitle.setPosition(352-coolDownTitle.getWidth(),230-coolDownTitle.getHeight()/2);
            add = "+ "+(int)(100f/gunData.getNextUploadSpeed() - 100f/gunData.getUploadSpeed());
            coolDownAdd = new Label(add,style16white);
            coolDownAdd.setPosition(454,228-coolDownAdd.getHeight()/2+3);
            Label clipTitle = new Label(  "CLIP",style16);
            clipTitle.setPosition(352-clipTitle.getWidth(),203-clipTitle.getHeight()/2);
            add = "+ "+(gunData.getNextCapacity()-gunData.getCapacity());
            clipAdd = new Label(  add,style16white);
            clipAdd.setPosition(454,201-clipAdd.getHeight()/2+3);

            String cost = "COST : $  "+gunData.getLevelUpMoney();
            Label.LabelStyle style32 = style32_a;
            Label costLabel = new Label(cost,style32);
            costLabel.setPosition(95,80);

            sprite = atlas2.createSprite("money");
            SpriteActor moneyIcon = new SpriteActor(sprite);
            moneyIcon.setAnchorPoint(0.5f,0.5f);
            moneyIcon.setPosition(costLabel.getWidth()+95+27,99);


            Label.LabelStyle style20 = style20_a;
            Label successRate = new Label("SKILL SUCCESS RATE",style20);
            successRate.setPosition(611-successRate.getWidth()/2,286);

            sprite = atlas2.createSprite("upgradeLine");
            SpriteActor lineLeft = new SpriteActor(sprite);
            lineLeft.setAnchorPoint(1,1);
            lineLeft.setPosition(611-28,235);

            sprite = atlas2.createSprite("upgradeLine");
            SpriteActor lineRight = new SpriteActor(sprite);
            lineRight.setAnchorPoint(0,1);
            lineRight.setFlip(true,false);
            lineRight.setPosition(611+28,235);

            sprite = atlas2.createSprite("gem",1);
            SpriteActor gemIcon = new SpriteActor(sprite);
            gemIcon.setAnchorPoint(0.5f,0.5f);
            gemIcon.setPosition(611,220);

            sprite = atlas2.createSprite("buttonAdd",1);
            SpriteActor gemAdd = new SpriteActor(sprite);
            gemAdd.setAnchorPoint(0.5f,0.5f);
            gemAdd.setPosition(611+82,157);
            // Gem buttons move the count by 2; only the first finger counts.
            gemAdd.addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if(pointer > 0) return false;
                    addGem(2);
                    return true;
                }
            });

            sprite = atlas2.createSprite("buttonSub");
            SpriteActor gemSub = new SpriteActor(sprite);
            gemSub.setAnchorPoint(0.5f,0.5f);
            gemSub.setPosition(611-82,157);
            gemSub.addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if(pointer > 0) return false;
                    addGem(-2);
                    return true;
                }
            });

            // Initial text only; updateRate at the end of reset sets the rate actually shown.
            String rate = rates[0]+"%";
            Label.LabelStyle style32a = style32_a;
            rateNum = new Label(rate,style32a) ;
            rateNum.setAlignment(Align.center);
            rateNum.setWidth(100);
            rateNum.setPosition(611-rateNum.getWidth()/2,253);

            gemNum = new Label("0",style32a);
            gemNum.setAlignment(Align.center);
            gemNum.setWidth(100);
            gemNum.setPosition(611-gemNum.getWidth()/2,146);


            sprite = atlas2.createSprite("upgradeStar");
            SpriteActor starLeft = new SpriteActor(sprite);
            starLeft.setAnchorPoint(0.5f,0.5f);
            starLeft.setPosition(305,324);

            sprite = atlas2.createSprite("upgradeStar");
            SpriteActor starRight = new SpriteActor(sprite);
            starRight.setAnchorPoint(0.5f,0.5f);
            starRight.setPosition(495,324);

            sprite = atlas2.createSprite("upgradeArrow",0);
            SpriteActor arrow = new SpriteActor(sprite);
            arrow.setAnchorPoint(0.5f,0.5f);
            arrow.setPosition(400,311);
            arrow.addAction(Actions.repeat(-1,AnimationAction.getAction(AnimationCache.getCache().upgradeArrow)));



            sprite = atlas2.createSprite("upgradeNum",gunData.getLevel()+1);
            SpriteActor numLeft = new SpriteActor(sprite);
            numLeft.setAnchorPoint(0.5f,0.5f);
            numLeft.setPosition(305,313);

            sprite = atlas2.createSprite("upgradeNum",gunData.getLevel()+2);
            SpriteActor numRight = new SpriteActor(sprite);
            numRight.setAnchorPoint(0.5f,0.5f);
            numRight.setPosition(495,313);

            curSkill = null;

            // curSkill becomes the first slot whose skill is -1, the slot a new skill would fill;
            // when all three are set it stays null and the upgrade skips the icon animation.
            for(int i=0;i<3;i++){
                skills[i] = new SpriteActor();
                skills[i].setAnchorPoint(0.5f,0.5f);
                skills[i].setPosition(565+i*44,335);
                int skill = gunData.getSkill(i);
                if(skill == -1) {
                    skills[i].setSprite(atlas3.createSprite("skill_none"));
                    if(curSkill == null)curSkill = skills[i];
                }
                else skills[i].setSprite(atlas3.createSprite("skill",skill));
            }

            // Pulses the empty slot by shrinking its x scale to nothing and back, each half 0.4 s,
            // forever.
            if(curSkill != null)curSkill.addAction(Actions.repeat(-1,Actions.sequence(Actions.scaleBy(-1,0,deltaTime*0.8f),Actions.scaleBy(1,0,deltaTime*0.8f))));

            // Images and bars go in first and labels and particle effects after, so text and
            // effects draw on top.
            addActor(buttonBack);
            addActor(upgrade);
            addActor(upgradeForbid);
            addActor(moneyIcon);
            addActor(lineLeft);
            addActor(lineRight);
            addActor(gemIcon);
            addActor(gemAdd);
            addActor(gemSub);
            addActor(starLeft);
            addActor(starRight);
            addActor(arrow);
            addActor(numLeft);
            addActor(numRight);
            addActor(gun);
            addActor(damageBar);
            addActor(coolDownBar);
            addActor(clipBar);
            for(int i=0;i<3;i++){
                addActor(skills[i]);
            }


            addActor(upgradeTitle);
            addActor(upgradeName);
            addActor(damageTitle);
            addActor(damageAdd);
            addActor(coolDownTitle);
            addActor(coolDownAdd);
            addActor(clipTitle);
            addActor(clipAdd);
            addActor(costLabel);
            addActor(successRate);
            addActor(rateNum);
            addActor(gemNum);

            ParticleEffect effect = AnimationCache.getCache().starsEffect;
            effectStars = new ParticleActor(effect);
            effectStars.setPosition(400,240);
            addActor(effectStars);

            effect = AnimationCache.getCache().oneStarEffect;
            effectOneStar = new ParticleActor(effect);
            effectOneStar.setPosition(400,240);
            addActor(effectOneStar);

            // Opens with zero gems; the rate reads 0% when the gun cannot gain a new skill.
            updateRate(0);
        }

        /**
         * Reads the current count back from gemNum's text; results outside 0..21 are ignored
         * without sound. Starting at 0 with steps of 2, the count stays even and tops out at 20.
         */
        private void addGem(int num){
            int number = Integer.parseInt(""+gemNum.getText()) + num;
            if(number>=0&&number<rates.length){
                updateRate(number);
                DataSoundManager.getData().playSound(1);
            }
        }

        /**
         * Without allowNewSkill the rate is 0 but the gem count still updates; endUpgrade then
         * charges no gems.
         */
        private void updateRate(int number){
            if(gunData.allowNewSkill()){
                upgradeRate = rates[number];
            }
            else {
                upgradeRate = 0;
            }
            upgradeGem = number;
            gemNum.setText(""+number);
            rateNum.setText(upgradeRate+"%");
        }

        /**
         * A draw at or below upgradeRate/100 returns the gun's new skill, otherwise -1; at 40% a
         * draw of 0.3 succeeds and 0.5 fails.
         */
        private int getNewSkill(){
            if(Director.getRandom().nextFloat() <= upgradeRate/100f) return gunData.getNewSkill();
            else return -1;
        }

       /**
        * Checks money against the level-up price and then gems against the chosen count, sending
        * the player to store tab 3 or 4 on a shortfall without charging anything. Otherwise it
        * blocks input on the whole stage, disables back, draws the skill result up front, starts
        * the bar animation and schedules endUpgrade, where the charges happen.
        */
       public void startUpgrade(){

           int num = DataProfile.getProfile().getmoney();
           if(gunData.getLevelUpMoney() > num){
               DataUI.getInstance().curStoreLabel = 3;
               TransformScene.toStore();
               return;
           }
           num = DataProfile.getProfile().getgem();
           if(upgradeGem > num){
               DataUI.getInstance().curStoreLabel = 4;
               TransformScene.toStore();
               return;
           }

           // Root touch and back stay off until endUpgrade, so nothing can interrupt the sequence.
           stage.getRoot().setTouchable(Touchable.disabled);
           setBackable(false);
           newSkill = getNewSkill();
           updating = true;
           aniBar = null;
           upgrade.setVisible(false);
           upgradeForbid.setVisible(true);
           SequenceAction action = Actions.sequence();
           // No empty slot: wait 1.6 s (3.2 deltaTime) on skills[0], then finish.
           if(curSkill == null){
               action.addAction(Actions.delay(deltaTime*3.2f));
               action.addAction(Actions.run(new Runnable() {
                   @Override
                   public void run() {
                       endUpgrade();
                   }
               }));
               skills[0].addAction(action);
           }
           else {
               // On success the icon first flips four times at 0.24 s per half, 1.92 s in all. It
               // then closes to zero width, switches to the new skill with stars and sound, and
               // reopens with flips of 0.12, 0.24, 0.36, 0.36, 0.6 and 0.6 s that slow down. That
               // totals 2.4 s without a new skill and 4.32 s with one, more than the at most 1.5 s
               // the three bars need.
               if(newSkill != -1) action.addAction(Actions.repeat(4, Actions.sequence(Actions.scaleTo(-1,1,deltaTime*0.48f),Actions.scaleTo(1,1,deltaTime*0.48f))));
               action.addAction(Actions.scaleTo(0,1,deltaTime*0.24f));
               if(newSkill != -1)action.addAction(Actions.run(new Runnable() {
                   @Override
                   public void run() {
                       effectStars.start();
                       curSkill.setSprite(atlas3.createSprite("skill",newSkill));
                       DataSoundManager.getData().playSound(7);
                   }
               }));
               action.addAction(Actions.scaleTo(-1,1,deltaTime*0.24f));
               action.addAction(Actions.scaleTo(1,1,deltaTime*0.48f));

               action.addAction(Actions.scaleTo(-1,1,deltaTime*0.72f));

               action.addAction(Actions.scaleTo(1,1,deltaTime*0.72f));

               action.addAction(Actions.scaleTo(-1,1,deltaTime*1.2f));
               action.addAction(Actions.scaleTo(1,1,deltaTime*1.2f));
               action.addAction(Actions.run(new Runnable() {
                   @Override
                   public void run() {
                       endUpgrade();
                   }
               }));
               // Stops the idle pulse before the upgrade sequence starts on the same icon.
               curSkill.clearActions();
               curSkill.addAction(action);
           }
       }

       /**
        * Restores the buttons and input, charges the money and, when the rate was above zero, the
        * gems, raises the level and saves. If another level is possible the dialog is rebuilt for
        * it and kept visible; otherwise it closes, and the close refreshes the detail and its
        * button.
        */
       private void endUpgrade(){
           upgrade.setVisible(true);
           upgradeForbid.setVisible(false);
           stage.getRoot().setTouchable(Touchable.enabled);
           setBackable(true);
           DataProfile.getProfile().reduceAndSaveMoney(gunData.getLevelUpMoney());
           if(upgradeRate > 0)DataProfile.getProfile().reduceAndSaveGem(upgradeGem);
           gunData.upLevel();
           gunData.save();
           if(gunData.allowLevelup()){
               reset();
               setVisible(true);
           }
           else {
               removeDialog();
           }

        }


        /**
         * Children's actions run first, then one step of the bar animation while updating is set.
         */
        @Override
        public void act(float delta) {
            super.act(delta);
            if(updating){
                doBarAni(delta);
            }
        }

        /**
         * Advances the current bar by aniSpeed*delta, capped at its target, and shows the gain
         * still left, counting down to + 0. When a bar has reached its target, nextTarget moves on
         * to the next one.
         */
        private void doBarAni(float delta){
            if(aniBar==null ||aniBar.getNowValue()>= aniTarget)nextTarget();
            float nowValue = aniBar.getNowValue() + delta * aniSpeed;
            if(nowValue>aniTarget){
                nowValue = aniTarget;
            }
            aniBar.setNowValue(nowValue);
            aniLabel.setText("+ "+(int)(aniTarget - aniBar.getNowValue()));
        }

        /**
         * Order is damage, then cooldown, then clip; each grows its full gain in one deltaTime.
         * Example: power 100 rising to 120 gives a speed of 40 per second and reaches 120 after
         * 0.5 s. When no bar is below its next-level value, updating turns off.
         */
        private void nextTarget(){
           if(damageBar.getNowValue()<gunData.getNextPower()){
               aniBar = damageBar;
               aniLabel = damageAdd;
               aniTarget = gunData.getNextPower();
               aniSpeed = (gunData.getNextPower() - gunData.getPower())/deltaTime;
           }
           else if(coolDownBar.getNowValue()< 25.0f/gunData.getNextUploadSpeed()){
               aniBar = coolDownBar;
               aniLabel = coolDownAdd;
               aniTarget = 25.0f/gunData.getNextUploadSpeed();
               aniSpeed = (25.0f/gunData.getNextUploadSpeed() - 25.0f/gunData.getUploadSpeed())/deltaTime;
           }
           else if(clipBar.getNowValue()<gunData.getNextCapacity()){
               aniBar = clipBar;
               aniLabel = clipAdd;
               aniTarget = gunData.getNextCapacity();
               aniSpeed = (gunData.getNextCapacity() - gunData.getCapacity())/deltaTime;
           }
           else{

               updating = false;
           }
        }
    }

    /**
     * Unlocks curWeaponDetail's gun early for gems. On success the gun is unlocked and saved and
     * the dialog closes; the close refreshes curWeaponDetail, whose unlock button becomes a buy
     * button, and the carousel's WeaponShow drops its lock in act.
     */
    public class DialogUnlockWeapon extends  Dialog{

        private Label content2;
        private Label number;

        private DataGun data;

        @Override
        protected void init() {
            ButtonA buttonCancel = new ButtonA(atlas2.createSprite("buttonLeft"),atlas2.createSprite("titleCancel"),atlas2.createSprite("buttonLeft",1),null){
                @Override
                public void clicked() {
                    removeDialog();
                    DataSoundManager.getData().playSound(0);
                }
            };
            buttonCancel.addSize(20,20);
            buttonCancel.setPosition(205,100);
            addActor(buttonCancel);
            ButtonA buttonUnlock = new ButtonA(atlas2.createSprite("buttonRight"),atlas2.createSprite("titleUnlock",1),null,atlas2.createSprite("buttonLeft",1)){
                @Override
                public void clicked() {
                    int num = DataProfile.getProfile().getgem();

                    // With too few gems the store opens on the gem tab, 4, and nothing is charged.
                    if(data.getUnlockGem() <= num){
                        DataProfile.getProfile().reduceAndSaveGem(data.getUnlockGem());
                        data.unLock();
                        data.save();
                        removeDialog();
                        DataSoundManager.getData().playSound(5);

                    }
                    else {
                        DataUI.getInstance().curStoreLabel = 4;
                        TransformScene.toStore();
                        DataSoundManager.getData().playSound(2);
                    }
                }
            };
            buttonUnlock.addSize(20,20);
            buttonUnlock.setPosition(600,100);
            addActor(buttonUnlock);

            SpriteActor gem = new SpriteActor(atlas2.createSprite("gem"));
            gem.setPosition(357,160);
            addActor(gem);

            Label title = new Label("UNLOCK",style32_red);
            title.setPosition(80,370);
            addActor(title);

            Label content = new Label("WILL YOU UNLOCK",style32_white);
            content.setPosition(400-content.getPrefWidth()/2,300);
            addActor(content);

            content2 = new Label("THIS",style32_white);
            content2.setPosition(400-content2.getPrefWidth()/2,240);
            addActor(content2);

             number = new Label("10",style32_red);
            number.setPosition(420,162);
            addActor(number);

        }


        /**
         * Fills in the gun's name, upper-cased with the default locale, and its gem price; the
         * sentence is re-centered on x 400 after its width changes.
         */
        @Override
        protected void reset() {
            data = curWeaponDetail.data;
            content2.setText("THIS "+data.getName().toUpperCase(Locale.getDefault())+" IN ADVANCE ?");
            content2.setPosition(400-content2.getPrefWidth()/2,240);
            number.setText(""+data.getUnlockGem());
        }
    }


    /**
     * Item version of DialogUnlockWeapon: it reads curItemDetail, unlocks and flushes the item,
     * and refreshes the item detail when it closes.
     */
    public class DialogUnlockItem extends  Dialog{

        private Label content2;
        private Label number;

        private DataItem data;

        @Override
        protected void init() {
            ButtonA buttonCancel = new ButtonA(atlas2.createSprite("buttonLeft"),atlas2.createSprite("titleCancel"),atlas2.createSprite("buttonLeft",1),null){
                @Override
                public void clicked() {
                    removeDialog();
                    DataSoundManager.getData().playSound(0);
                }
            };
            buttonCancel.addSize(20,20);
            buttonCancel.setPosition(205,100);
            addActor(buttonCancel);
            ButtonA buttonUnlock = new ButtonA(atlas2.createSprite("buttonRight"),atlas2.createSprite("titleUnlock",1),null,atlas2.createSprite("buttonLeft",1)){
                @Override
                public void clicked() {
                    int num = DataProfile.getProfile().getgem();

                    if(data.getUnlockGem() <= num){
                        DataProfile.getProfile().reduceAndSaveGem(data.getUnlockGem());
                        data.unlock();
                        data.saveAndFlush();
                        removeDialog();
                        DataSoundManager.getData().playSound(5);

                    }
                    else {
                        DataUI.getInstance().curStoreLabel = 4;
                        TransformScene.toStore();
                        DataSoundManager.getData().playSound(2);
                    }
                }
            };
            buttonUnlock.addSize(20,20);
            buttonUnlock.setPosition(600,100);
            addActor(buttonUnlock);

            SpriteActor gem = new SpriteActor(atlas2.createSprite("gem"));
            gem.setPosition(357,160);
            addActor(gem);

            Label title = new Label("UNLOCK",style32_red);
            title.setPosition(80,370);
            addActor(title);

            Label content = new Label("WILL YOU UNLOCK",style32_white);
            content.setPosition(400-content.getPrefWidth()/2,300);
            addActor(content);

            content2 = new Label("THIS",style32_white);
            content2.setPosition(400-content2.getPrefWidth()/2,240);
            addActor(content2);

            number = new Label("10",style32_red);
            number.setPosition(420,162);
            addActor(number);

        }


        @Override
        protected void reset() {
            data = curItemDetail.data;
            content2.setText("THIS "+data.getName().toUpperCase(Locale.getDefault())+" IN ADVANCE ?");
            content2.setPosition(400-content2.getPrefWidth()/2,240);
            number.setText(""+data.getUnlockGem());
        }

        /**
         * Same close animation as Dialog.removeDialog, except that it refreshes curItemDetail, so
         * the item detail swaps its unlock button for a buy button.
         */
        @Override
        public void removeDialog() {
            clearActions();
            addAction(Actions.sequence(Actions.scaleTo(1.1f,1.1f,0.1f), Actions.scaleTo(1, 1, 0.1f),
                    Actions.visible(false),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            curItemDetail.reset();
                        }
                    }),
                    Actions.addAction(Actions.touchable(Touchable.disabled), underDialog)));
            addAction(Actions.sequence(Actions.delay(0.1f), Actions.alpha(0, 0.1f)));
            setTouchable(Touchable.disabled);
        }
    }

    /**
     * Decorative pieces pinned to the four screen edges; initStage adds it above the panels and
     * makes it untouchable.
     */
    public class TopFrame extends Group{
        public TopFrame(){
            setTransform(false);

            SpriteActor image = new SpriteActor(atlas2.createSprite("onUp"));
            image.setAnchorPoint(0.5f,1);
            image.setPosition(400,480);
            addActor(image);

            image = new SpriteActor(atlas2.createSprite("onDown"));
            image.setAnchorPoint(0.5f,0);
            image.setPosition(400,0);
            addActor(image);

            image = new SpriteActor(atlas2.createSprite("onLeft"));
            image.setAnchorPoint(0,0.5f);
            image.setPosition(0,240);
            addActor(image);

            image = new SpriteActor(atlas2.createSprite("onRight"));
            image.setAnchorPoint(1f,0.5f);
            image.setPosition(800,240);
            addActor(image);
        }
    }
    /**
     * Notice opened by videoUnActive; its single button closes it.
     */
    public class DialogVideoUnActive extends Dialog{

        public DialogVideoUnActive(){
            super();
        }
        @Override
        protected void init() {
            ButtonA buttonOK = new ButtonA(atlas2.createSprite("buttonCenter",0),atlas3.createSprite("titleOK"),
                    atlas2.createSprite("buttonCenter",1),atlas2.createSprite("buttonCenter",1)){

                @Override
                public void clicked() {
                    removeDialog();
                    DataSoundManager.getData().playSound(0);
                }
            };
            buttonOK.addHeight(30);
            buttonOK.setPosition(400,110);
            buttonOK.getTitle().setPosition(0,-2);
            addActor(buttonOK);

            Label title = new Label("Sorry",style32_white);
            title.setPosition(400-title.getPrefWidth()/2,300);
            addActor(title);

            title = new Label("Video is still on its way!",style32_white);
            title.setPosition(400-title.getPrefWidth()/2,240);
            addActor(title);

            title = new Label("Please wait ...",style32_white);
            title.setPosition(400-title.getPrefWidth()/2,180);
            addActor(title);

        }
    }

    /**
     * Fixed reward text opened by videoRewardMoney; nothing in it changes the profile, and closing
     * it refreshes curWeaponDetail as any base Dialog close does.
     */
    public class DialogVideoMoney extends Dialog{

        public DialogVideoMoney(){
            super();
        }
        @Override
        protected void init() {
            ButtonA buttonOK = new ButtonA(atlas2.createSprite("buttonCenter",0),atlas3.createSprite("titleOK"),
                    atlas2.createSprite("buttonCenter",1),atlas2.createSprite("buttonCenter",1)){

                @Override
                public void clicked() {
                    removeDialog();
                    DataSoundManager.getData().playSound(0);
                }
            };
            buttonOK.addHeight(30);
            buttonOK.setPosition(400,110);
            buttonOK.getTitle().setPosition(0,-2);
            addActor(buttonOK);


            Label title = new Label("REWARD",style32_red);
            title.setPosition(80,370);
            addActor(title);

            title = new Label("Here is the reward for watching",style32_white);
            title.setPosition(400-title.getPrefWidth()/2,280);
            addActor(title);

            title = new Label("videos",style32_white);
            title.setPosition(400-title.getPrefWidth()/2,220);
            addActor(title);

            SpriteActor icon = new SpriteActor(atlas2.createSprite("money"));
            icon.setPosition(342,160);
            addActor(icon);

            title = new Label("+400",style32_red);
            title.setPosition(402,159);
            addActor(title);

        }
    }
    /**
     * Gem version of DialogVideoMoney, opened by videoRewardGem, with the same fixed text and
     * close behavior.
     */
    public class DialogVideoGem extends Dialog{

        public DialogVideoGem(){
            super();
        }
        @Override
        protected void init() {
            ButtonA buttonOK = new ButtonA(atlas2.createSprite("buttonCenter",0),atlas3.createSprite("titleOK"),
                    atlas2.createSprite("buttonCenter",1),atlas2.createSprite("buttonCenter",1)){

                @Override
                public void clicked() {
                    removeDialog();
                    DataSoundManager.getData().playSound(0);
                }
            };
            buttonOK.addHeight(30);
            buttonOK.setPosition(400,110);
            buttonOK.getTitle().setPosition(0,-2);
            addActor(buttonOK);


            Label title = new Label("REWARD",style32_red);
            title.setPosition(80,370);
            addActor(title);

            title = new Label("Here is the reward for watching",style32_white);
            title.setPosition(400-title.getPrefWidth()/2,280);
            addActor(title);

            title = new Label("videos",style32_white);
            title.setPosition(400-title.getPrefWidth()/2,220);
            addActor(title);

            SpriteActor icon = new SpriteActor(atlas2.createSprite("gem"));
            icon.setPosition(352,160);
            addActor(icon);

            title = new Label("+1",style32_red);
            title.setPosition(415,162);
            addActor(title);

        }
    }

    /**
     * Top bar: level, experience bar, money and gems with store shortcuts, and a shop label. Level
     * and experience are read once here, while money and gems are re-read every frame in act, so
     * purchases show immediately.
     */
    public class Profile extends Group{
        private CachedLabel moneyNum,gemNum;

        public Profile(){
            setTransform(false);

            int level = DataProfile.getProfile().getLevel();
            int exp = DataProfile.getProfile().getExp();
            int maxExp = DataProfile.getProfile().getMaxExp();

            CachedLabel label;
            // Levels below 10 get a leading zero: level 7 shows LV:07.
            if(level < 10) label = new CachedLabel("LV:0"+DataProfile.getProfile().getLevel(),style24_white,labelCache);
            else label = new CachedLabel("LV:"+DataProfile.getProfile().getLevel(),style24_white,labelCache);
            label.setPosition(138,-label.getHeight()/2f+2);
            addActor(label);

            SpriteActor bar = new SpriteActor(atlas2.createSprite("barLevel",0));
            bar.setAnchorPoint(0f,0.5f);
            bar.setPosition(190,0);
            addActor(bar);
            // The fill exists only with some experience. length = 84*exp/maxExp in integer math:
            // exp 30 of 100 gives 25, the middle is scaled by 12.5 and the mirrored right cap sits
            // at 199 + 25 + 7 = 231. maxExp must be nonzero whenever exp is above zero.
            if(exp >0){
                bar = new SpriteActor(atlas2.createSprite("barLevel",1));
                bar.setAnchorPoint(0f, 0.5f);
                bar.setPosition(192, 0);
                addActor(bar);
                int length = 84*exp/ maxExp;
                bar = new SpriteActor(atlas2.createSprite("barLevel",2));
                bar.setAnchorPoint(0f,0.5f);
                bar.setPosition(199,0);
                bar.setScaleX(length*0.5f);
                addActor(bar);

                bar = new SpriteActor(atlas2.createSprite("barLevel",1));
                bar.setAnchorPoint(0f, 0.5f);
                bar.setPosition(199+length+7, 0);
                bar.setScaleX(-1);
                addActor(bar);
            }

            bar = new SpriteActor(atlas2.createSprite("moneyUnder"));
            bar.setAnchorPoint(0f,0.5f);
            bar.setPosition(320,0);
            addActor(bar);

            bar = new SpriteActor(atlas2.createSprite("money"));
            bar.setAnchorPoint(0.5f,0.5f);
            bar.setPosition(323,0);
            addActor(bar);

            SpriteActor addMoney = new SpriteActor(atlas2.createSprite("buttonAdd"));
            addMoney.setAnchorPoint(0.5f,0.5f);
            addMoney.setPosition(459,0);
            addMoney.addSize(15,15);
            addMoney.addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // The money shortcut opens the store on tab 3, the same tab used when money
                    // runs short elsewhere in this scene.
                    DataUI.getInstance().curStoreLabel = 3;
                    TransformScene.toStore();
                    DataSoundManager.getData().playSound(1);
                    return true;
                }
            });


            moneyNum = new CachedLabel(""+DataProfile.getProfile().getmoney(),style24_white,labelCache);
            moneyNum.setAlignment(Align.right);
            moneyNum.setPosition(434-moneyNum.getWidth(),-moneyNum.getHeight()/2+1);
            addActor(moneyNum);

            bar = new SpriteActor(atlas2.createSprite("gemUnder"));
            bar.setAnchorPoint(0f,0.5f);
            bar.setPosition(503,0);
            addActor(bar);

            bar = new SpriteActor(atlas2.createSprite("gem"));
            bar.setAnchorPoint(0.5f,0.5f);
            bar.setPosition(506,0);
            addActor(bar);

            SpriteActor addGem = new SpriteActor(atlas2.createSprite("buttonAdd"));
            addGem.setAnchorPoint(0.5f,0.5f);
            addGem.setPosition(642,0);
            addGem.addSize(15,15);
            addGem.addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // The gem shortcut opens tab 4, matching the gem shortfall cases.
                    DataUI.getInstance().curStoreLabel = 4;
                    TransformScene.toStore();
                    DataSoundManager.getData().playSound(1);
                    return true;
                }
            });


            gemNum = new CachedLabel(""+DataProfile.getProfile().getgem(),style24_white,labelCache);
            gemNum.setAlignment(Align.right);
            gemNum.setPosition(617-gemNum.getWidth(),-gemNum.getHeight()/2+1);
            addActor(gemNum);


            SpriteActor under = new SpriteActor(atlas2.createSprite("underLabel"));
            under.setAnchorPoint(0.5f,0.5f);
            under.setPosition(724,0);
            addActor(under);

            SpriteActor label2 = new SpriteActor(atlas2.createSprite("labelShop"));
            label2.setAnchorPoint(0.5f,0.5f);
            label2.setPosition(724,0);
            addActor(label2);

            // The plus buttons are added last so they draw and take touches above the labels
            // beside them.
            addActor(addMoney);
            addActor(addGem);
        }


        /**
         * Refreshes both counters every frame from DataProfile before children act.
         */
        @Override
        public void act(float delta) {
            moneyNum.setText(""+DataProfile.getProfile().getmoney());
            gemNum.setText(""+DataProfile.getProfile().getgem());
            super.act(delta);
        }
    }


    /**
     * Base for the seven modal dialogs: a full-screen group scaled from its center, with a dark
     * backdrop and frame from initDialog, content from init and a per-opening refresh in reset.
     * addDialog and removeDialog animate it in and out and toggle underDialog.
     */
    public class Dialog extends Group{


        /**
         * init runs inside this constructor, before a subclass's own field initializers, so fields
         * a subclass sets in init must not have initializers of their own or they would be
         * overwritten.
         */
        public Dialog(){
            initDialog();
            init();
        }


        /**
         * Starts hidden, with its origin at the center so the pop scales evenly. The black sprite
         * is scaled by 400 and 240 as the backdrop behind the frame.
         */
        protected void initDialog(){
            setVisible(false);
            setSize(800,480);
            setOrigin(400,240);
            SpriteActor dialogOff = new SpriteActor(atlas2.createSprite("black"));
            dialogOff.setScaleX(400);
            dialogOff.setScaleY(240);
            addActor(dialogOff);
            SpriteActor dialog = new SpriteActor(atlas2.createSprite("dialog"));
            dialog.setAnchorPoint(0.5f,0.5f);
            dialog.setPosition(400,240);
            addActor(dialog);
        }

        protected void init(){}

        // refreshes the content each time the dialog is shown
        protected void reset(){}

        /**
         * reset runs first so the content matches the detail recorded just before. The dialog pops
         * to 1.1 and back over 0.2 s while fading in from alpha 0 over 0.1 s, and turns touchable
         * only when the pop ends, so a tap during opening cannot hit its buttons. underDialog is
         * enabled at once to block the screen behind.
         */
        public void addDialog(){
            reset();
            clearActions();
            addAction(Actions.sequence(Actions.scaleTo(1.1f,1.1f,0.1f), Actions.scaleTo(1, 1, 0.1f), Actions.touchable(Touchable.enabled)));
            addAction(Actions.alpha(1, 0.1f));
            getColor().a = 0;
            setVisible(true);
            setTouchable(Touchable.disabled);
            underDialog.setTouchable(Touchable.enabled);
        }
        /**
         * Plays the same pop, then hides the group, refreshes curWeaponDetail when one was
         * recorded and finally disables underDialog through an action aimed at it. The fade starts
         * after 0.1 s and lasts 0.1 s, so it ends with the pop. Touch is cut immediately, so a
         * second tap on a close button does nothing.
         */
        public void removeDialog(){
            clearActions();
            addAction(Actions.sequence(Actions.scaleTo(1.1f,1.1f,0.1f), Actions.scaleTo(1, 1, 0.1f), Actions.visible(false),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            if(curWeaponDetail != null)curWeaponDetail.reset();
                        }
                    }),
                    Actions.addAction(Actions.touchable(Touchable.disabled), underDialog)));
            addAction(Actions.sequence(Actions.delay(0.1f), Actions.alpha(0, 0.1f)));
            setTouchable(Touchable.disabled);
        }
    }


    /**
     * Initialized at its declaration, which runs before the constructor body, so initStage can
     * fill it.
     */
    private Dialog[] dialogs = new Dialog[7];


    /**
     * Handles BACK and DEL. If any dialog is visible, the lowest-index visible one is closed, but
     * only once its fade-in has reached nearly full alpha; a press during the fade is consumed
     * without effect. With no dialog open the scene goes back. Touch focus is cancelled in both
     * cases so a held touch ends there.
     */
    private InputListener backListener = new InputListener(){
        @Override
        public boolean keyDown(InputEvent event, int keycode) {
            if(keycode == Input.Keys.BACK||keycode == Input.Keys.DEL){

                for(int i=0;i<dialogs.length;i++){
                    if(dialogs[i].isVisible()) {
                        if (dialogs[i].getColor().a > 0.99f) dialogs[i].removeDialog();
                        stage.cancelTouchFocus();
                        return true;
                    }
                }

                stage.cancelTouchFocus();
                TransformScene.toBack();

                return true;
            }
            return false;
        }


    };




    /**
     * Each video callback only opens its dialog; dialogs 5 and 6 show fixed reward text.
     */
    @Override
    public void videoUnActive() {
        dialogs[4].addDialog();
    }

    @Override
    public void videoRewardMoney() {
        dialogs[5].addDialog();
    }

    @Override
    public void videoRewardGem() {
        dialogs[6].addDialog();
    }

    @Override
    public void videoRewardSpin() {

    }
}
