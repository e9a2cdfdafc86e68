/*
 * Builds the equipment screen on a libGDX stage, where the player fills two gun slots and four
 * item slots from a scrolling list of owned guns or items shown above them. Tapping a slot in
 * EquipGroup selects it; if the slot is of the other kind, the scene swaps ShopWeapon for ShopItem
 * at a fixed root index. Scrolling a list changes which WeaponDetail or ItemDetail is shown, and
 * that panel's equip button writes the choice into DataProfile through the selected slot's
 * changeData. Locked slots open DialogUnlock, which either spends gems or sends the player to the
 * store. Each exit path first calls exitEquipAndSave, and the shared underDialog actor blocks the
 * scene while any dialog is open.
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
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.draveno.zombie.base.AnimationAction;
import com.draveno.zombie.base.AnimationCache;
import com.draveno.zombie.base.ButtonA;
import com.draveno.zombie.base.ButtonVideo;
import com.draveno.zombie.base.CachedLabel;
import com.draveno.zombie.base.LabelCache;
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

/**
 * The InterfaceVideoDialog methods at the end of the class each open one of the three video
 * dialogs built in initStage; videoRewardSpin does nothing on this screen.
 */
public class SceneEquip extends BaseScene implements InterfaceVideoDialog{
    private BitmapFont font32;
    private BitmapFont font24;

    private TextureAtlas atlas1;
    private TextureAtlas atlas2;
    private TextureAtlas atlas3;
    private TextureAtlas atlas4;
    /**
     * Label styles are named by font size and colour; the two _a variants share one custom RGBA
     * colour set in initAtlas.
     */
    private Label.LabelStyle style32_white;
    private Label.LabelStyle style32_red;
    private Label.LabelStyle style24_white;
    private Label.LabelStyle style24_a;
    private BitmapFont font20;
    private com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle style20_white;
    private com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle style20_a;
    private BitmapFont font16;
    private com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle style16_white;

    private ShopWeapon shopWeapon;
    private ShopItem shopItem;
    private ButtonWeapon buttonWeapon;
    private ButtonItem buttonItem;

    private EquipGroup equipGroup;
    private LabelCache labelCache;
    /**
     * Full-screen actor stacked above the scene content and below the dialogs. While a dialog is
     * open it is touchable, so touches that miss the dialog hit this listener-less actor and reach
     * nothing beneath it.
     */
    private Actor underDialog;
    private DialogUnlock dialog;
    private Help help;
    private Dialog dialogVideoUnActive;
    private Dialog dialogVideoMoney;
    private Dialog dialogVideoGem;
    /**
     * Holds the detail panel whose update ran last, so setWeaponShop, setItemShop and clickShow
     * can refresh its buttons after the selected slot changes. Both are null until a list has
     * shown a detail.
     */
    private ShopWeapon.WeaponDetail curWeaponDetail;
    private ShopItem.ItemDetail curItemDetail;

    /**
     * initAtlas must run before initStage, because every actor initStage builds takes its sprites,
     * fonts and styles from the fields initAtlas fills.
     */
    public SceneEquip(){
        super();
        initAtlas();
        initStage();
    }

    private void initAtlas() {
        // Atlases are fetched from the shared AssetManager by key, so they must already be loaded
        // there; AssetManager.get throws if a key is not loaded.
        AssetManager manager = Director.getAssetManager();
        atlas1 = manager.get("background2", TextureAtlas.class);
        atlas2 = manager.get("ui.pack", TextureAtlas.class);
        atlas3 = manager.get("uiGun.pack", TextureAtlas.class);
        atlas4 = manager.get("uiItem.pack", TextureAtlas.class);
        // Fonts come from the AnimationCache singleton rather than the asset manager; the four
        // sizes feed the label styles below.
        font32 = AnimationCache.getCache().font_1_32;
        font24 = AnimationCache.getCache().font_1_24;
        font20 = AnimationCache.getCache().font_1_20;
        font16 = AnimationCache.getCache().font_1_16;

        style32_red = new Label.LabelStyle(font32, Color.RED);
        style32_white = new Label.LabelStyle(font32, Color.WHITE);
        style24_white = new Label.LabelStyle(font24, Color.WHITE);
        // Both _a styles use this same custom colour at full opacity; it is used for the L.H and
        // R.H captions and the empty-slot labels.
        style24_a = new Label.LabelStyle(font24, new Color(0.99215686f, 0.22352941f, 0.10980392f, 1));
        style20_white = new Label.LabelStyle(font20, Color.WHITE);
        style20_a = new Label.LabelStyle(font20, new Color(0.99215686f, 0.22352941f, 0.10980392f, 1));
        style16_white = new Label.LabelStyle(font16, Color.WHITE);
    }

    private void initStage() {

        // Created first because it is passed to every CachedLabel built below. It is added to the
        // stage after the SHOP label, partway down the draw order.
        labelCache = new LabelCache();
        SpriteActor bg = new SpriteActor(atlas1.createSprite("background"));
        stage.addActor(bg);

        // Back button: calls help.nextLevel(12), saves equipment and records the open tab through
        // exitEquipAndSave, and only then asks TransformScene to go back, playing sound 50.
        ButtonA buttonBack = new ButtonA(atlas2.createSprite("buttonBack"), atlas2.createSprite("titleBack"), atlas2.createSprite("buttonBack", 1), null) {
        	
            public void clicked() {
            	help.nextLevel(12);
                exitEquipAndSave();
                TransformScene.toBack();
                DataSoundManager.getData().playSound(50);
            }
        };
        buttonBack.addSize(20, 20);
        buttonBack.setPosition(80, 440);
        stage.addActor(buttonBack);

        // Profile is a Group anchored at y 438; its children use y 0 as their vertical centre
        // line, so the whole top bar can be moved by this one position.
        Profile profile = new Profile();
        profile.setPosition(0, 438);
        stage.addActor(profile);

        // Root child order matters here: bg is 0, buttonBack 1, profile 2 and equipGroup 3, so
        // buttonWeapon becomes index 4 and setListWeapon and setListItem insert a list there,
        // between the slots and the tab buttons.
        equipGroup = new EquipGroup();
        stage.addActor(equipGroup);

        // Both lists are built now, but neither is added to the stage; setWeaponShop or
        // setItemShop attaches one, and whichever is attached decides the tab that
        // exitEquipAndSave records.
        shopWeapon = new ShopWeapon();
        shopItem = new ShopItem();
        buttonWeapon = new ButtonWeapon();
        stage.addActor(buttonWeapon);
        buttonItem = new ButtonItem();
        stage.addActor(buttonItem);

        SpriteActor labelArrow = new SpriteActor(atlas2.createSprite("labelArrow"));
        labelArrow.setAnchorPoint(0.5f, 0.5f);
        labelArrow.setPosition(722, 390);
        labelArrow.addSize(20, 20);
        // Blinks once per second: alpha jumps to 1, holds for 0.5 s, jumps to 0, holds for 0.5 s,
        // and the sequence repeats forever.
        labelArrow.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
        		Actions.alpha(1, 0), Actions.delay(0.5f), Actions.alpha(0, 0), Actions.delay(0.5f))));
        // The arrow leaves for the shop on touch down rather than on release, after saving through
        // exitEquipAndSave.
        labelArrow.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                exitEquipAndSave();
                TransformScene.equipToShop();
                DataSoundManager.getData().playSound(3);
                return true;
            }
        });
        stage.addActor(labelArrow);

        // The SHOP caption is untouchable, so a touch on it falls through to labelArrow beneath,
        // and it blinks with the same 0.5 s on, 0.5 s off timing.
        CachedLabel labelLabel = new CachedLabel("SHOP", new Label.LabelStyle(font24, Color.RED), labelCache);
        labelLabel.setPosition(701, 375);
        labelLabel.setTouchable(Touchable.disabled);
        labelLabel.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
        		Actions.alpha(1, 0), Actions.delay(0.5f), Actions.alpha(0, 0), Actions.delay(0.5f))));
        stage.addActor(labelLabel);

        stage.addActor(labelCache);
        
        // This scene is handed to ButtonVideo as its InterfaceVideoDialog.
        ButtonVideo buttonVideo = new ButtonVideo(this, atlas2, atlas3, 1);
        buttonVideo.setPosition(604, 391);
        stage.addActor(buttonVideo);

        // TopFrame draws the screen border over the controls; with touch disabled, it never blocks
        // the buttons under it.
        TopFrame topFrame = new TopFrame();
        topFrame.setTouchable(Touchable.disabled);
        stage.addActor(topFrame);

        // Sized to the full 800 by 480 screen and untouchable until a dialog's addDialog enables
        // it.
        underDialog = new Actor();
        underDialog.setSize(800, 480);
        underDialog.setTouchable(Touchable.disabled);
        stage.addActor(underDialog);

        // Dialogs are added after underDialog, so they draw and hit-test above it; help is added
        // last and sits above everything else.
        dialog = new DialogUnlock();
        stage.addActor(dialog);
        
        dialogVideoUnActive = new DialogVideoUnActive();
        stage.addActor(dialogVideoUnActive);
        
        dialogVideoMoney = new DialogVideoMoney();
        stage.addActor(dialogVideoMoney);
        
        dialogVideoGem = new DialogVideoGem();
        stage.addActor(dialogVideoGem);

        // backListener is the key listener defined below, passed to BaseScene.setBackListener.
        setBackListener(backListener);

        help = new Help(this);
        stage.addActor(help);
    	
        // The stage becomes the input processor and the back key is caught, so the key arrives at
        // backListener instead of closing the application.
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);
    }

    /**
     * Switches to the weapon tab in order: tab buttons, list swap at root index 4, then
     * highlighting the remembered weapon slot. The detail refresh comes last because
     * WeaponDetail.update reads equipGroup.curShow, which setGroupWeapon has just set.
     */
    public void setWeaponShop(){
        setLabelWeapon();
        setListWeapon();
        setGroupWeapon();
        if(curWeaponDetail != null)
            curWeaponDetail.update();
    }

    /**
     * Item-tab counterpart of setWeaponShop; ItemDetail.update also reads equipGroup.curShow, so
     * setGroupItem must run before it.
     */
    public void setItemShop(){
        setLabelItem();
        setListItem();
        setGroupItem();
        if(curItemDetail != null)
            curItemDetail.update();
    }

    private void setLabelWeapon(){
        buttonItem.unset();
        buttonWeapon.set();
    }

    private void setLabelItem(){
        buttonWeapon.unset();
        buttonItem.set();
    }

    /**
     * Removing the other list first keeps index 4 meaning "just before buttonWeapon"; calling
     * remove on a list that is not on the stage simply returns false.
     */
    private void setListWeapon(){
        shopItem.remove();
        stage.getRoot().addActorAt(4, shopWeapon);
    }

    private void setListItem(){
        shopWeapon.remove();
        stage.getRoot().addActorAt(4, shopItem);
    }

    private void setGroupWeapon(){
        equipGroup.setWeapon();
    }

    private void setGroupItem(){
        equipGroup.setItem();
    }

    /**
     * Saves equipment through DataProfile, then records the open tab in DataUI.curLabel: 1 when
     * the weapon list is on the stage, and 2 otherwise, including when neither list has been
     * attached.
     */
    private void exitEquipAndSave(){
    	DataProfile.getProfile().saveEquipData();
        if(shopWeapon.getStage() != null) {
            DataUI.getInstance().curLabel = 1;
        }
        else {
            DataUI.getInstance().curLabel = 2;
        }
    }

    /**
     * On BACK or DEL, closes only the first dialog, in this order, that is visible and fully faded
     * in (alpha above 0.99). A press during any dialog's fade-in or fade-out matches none of them
     * and leaves the scene instead.
     */
    private InputListener backListener = new InputListener(){
        @Override
        public boolean keyDown(InputEvent event, int keycode) {
            if(keycode == Input.Keys.BACK || keycode == Input.Keys.DEL){
                if(dialog.isVisible() && dialog.getColor().a > 0.99f){
                    dialog.removeDialog();
                }
                else if(dialogVideoUnActive.isVisible() && dialogVideoUnActive.getColor().a > 0.99f){
                	dialogVideoUnActive.removeDialog();
                }
                else if(dialogVideoMoney.isVisible() && dialogVideoMoney.getColor().a > 0.99f){
                	dialogVideoMoney.removeDialog();
                }
                else if(dialogVideoGem.isVisible() && dialogVideoGem.getColor().a > 0.99f){
                	dialogVideoGem.removeDialog();
                }
                else{
                    exitEquipAndSave();
                    TransformScene.toBack();
                }
                // Runs after either branch, so listeners holding touch focus from the current
                // press get no further events from it.
                stage.cancelTouchFocus();
            }
            // Returns false, leaving the key event unhandled for any other listener.
            return false;
        }
    };

    /**
     * Confirmation dialog for buying a locked slot. It remembers the EquipShow that opened it and
     * that slot's grid id (0 and 1 for guns, 2 to 5 for items), and shows the gem price for that
     * grid.
     */
    public class DialogUnlock extends Group {
        private int gridId;
        private com.badlogic.gdx.scenes.scene2d.ui.Label number;
        private EquipGroup.EquipShow show;

        public DialogUnlock(){
            initDialog();
            init();
        }

        private void initDialog(){
            setVisible(false);
            setSize(800, 480);
            // The origin is the centre of the 800 by 480 group, so the scale pulses in addDialog
            // and removeDialog grow and shrink around the middle of the screen.
            setOrigin(400, 240);
            
            // The black backdrop is stretched by 400 and 240 to cover the screen behind the dialog
            // box.
            SpriteActor black = new SpriteActor(atlas2.createSprite("black"));
            black.setScaleX(400);
            black.setScaleY(240);
            addActor(black);
            
            SpriteActor dialog = new SpriteActor(atlas2.createSprite("dialog"));
            dialog.setAnchorPoint(0.5f, 0.5f);
            dialog.setPosition(400, 240);
            addActor(dialog);

            // Cancel only closes the dialog; the slot stays locked.
            ButtonA buttonLeft = new ButtonA(atlas2.createSprite("buttonLeft"), atlas2.createSprite("titleCancel"), atlas2.createSprite("buttonLeft", 1), null) {
            	
                public void clicked() {
                	removeDialog();
                	DataSoundManager.getData().playSound(0);
                }
            };
            buttonLeft.addSize(20, 20);
            buttonLeft.setPosition(205, 100);
            addActor(buttonLeft);
        }

        private void init(){
            // Buys the slot when the profile has at least getUnlockGridGem(gridId) gems. For
            // example, with a price of 10 and 8 gems the else branch saves and opens the store on
            // its gem tab (curStoreLabel 4, the same value the gem + button uses).
            ButtonA buttonRight = new ButtonA(atlas2.createSprite("buttonRight"), atlas2.createSprite("titleUnlock", 1), null, atlas2.createSprite("buttonLeft", 1)){

                @Override
                public void clicked() {
                    int gem = DataProfile.getProfile().getgem();
                    if(DataProfile.getProfile().getUnlockGridGem(gridId) <= gem) {
                        DataProfile.getProfile().unlockGridAndSave(gridId);
                        // Both overloads are called with a cast null. EquipShow's base versions do
                        // nothing, so only the overload the slot's class overrides runs; now that
                        // the grid is unlocked, it removes the lock and shows the empty label.
                        show.setData((DataGun) null);
                        show.setData((DataItem) null);
                        removeDialog();
                        DataSoundManager.getData().playSound(5);
                    }
                    else{
                        exitEquipAndSave();
                        DataUI.getInstance().curStoreLabel = 4;
                        TransformScene.toStore();
                        DataSoundManager.getData().playSound(2);
                    }
                }
            };
            buttonRight.addSize(20, 20);
            buttonRight.setPosition(600, 100);
            addActor(buttonRight);

            SpriteActor gemSprite = new SpriteActor(atlas2.createSprite("gem"));
            gemSprite.setPosition(357, 160);
            addActor(gemSprite);

            com.badlogic.gdx.scenes.scene2d.ui.Label unlock = new com.badlogic.gdx.scenes.scene2d.ui.Label("UNLOCK", style32_red);
            unlock.setPosition(80, 370);
            addActor(unlock);

            com.badlogic.gdx.scenes.scene2d.ui.Label willYou = new com.badlogic.gdx.scenes.scene2d.ui.Label("WILL YOU UNLOCK THIS", style32_white);
            willYou.setPosition(284, 300);
            addActor(willYou);

            com.badlogic.gdx.scenes.scene2d.ui.Label advance = new com.badlogic.gdx.scenes.scene2d.ui.Label("EQUIPMENT SLOT IN ADVANCE ?", style32_white);
            advance.setPosition(241, 240);
            addActor(advance);

            // Placeholder text; setDialog replaces it with the real price each time the dialog
            // opens.
            number = new com.badlogic.gdx.scenes.scene2d.ui.Label("10", style32_red);
            number.setPosition(420, 162);
            addActor(number);
        }

        /**
         * Binds the dialog to the slot that opened it; gridId is what the unlock button prices and
         * unlocks.
         */
        private void setDialog(EquipGroup.EquipShow show){
            this.show = show;
            gridId = show.getGridId();
            number.setText(DataProfile.getProfile().getUnlockGridGem(gridId) + "");
        }

        /**
         * Fades in over 0.1 s and pulses scale to 1.1 and back over 0.2 s. Touch turns on only
         * when the pulse ends, while underDialog is enabled at once to block the scene.
         */
        public void addDialog(EquipGroup.EquipShow show){
            // clearActions cancels a close animation still running, so reopening during a fade-out
            // is not hidden by that animation's later visible(false).
            clearActions();
            addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.1f), Actions.scaleTo(1, 1, 0.1f),
                    Actions.touchable(Touchable.enabled)));
            addAction(Actions.alpha(1, 0.1f));
            getColor().a = 0;
            setVisible(true);
            setTouchable(Touchable.disabled);
            underDialog.setTouchable(Touchable.enabled);

            setDialog(show);
        }

        /**
         * Pulses scale, then hides the group and, through Actions.addAction, disables underDialog
         * only once the 0.2 s pulse ends. The alpha fade starts after 0.1 s and lasts 0.1 s, so it
         * finishes as the group is hidden.
         */
        public void removeDialog() {
            clearActions();
            addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.1f), Actions.scaleTo(1, 1, 0.1f),
                    Actions.visible(false), Actions.addAction(Actions.touchable(Touchable.disabled), underDialog)));
            addAction(Actions.sequence(Actions.delay(0.1f), Actions.alpha(0, 0.1f)));
            setTouchable(Touchable.disabled);
        }
    }

    /**
     * Hero view with two gun slots, filled from the profile's major and minor gun, and four item
     * slots. curWeapon and curItem remember the last chosen slot of each kind, and curShow is the
     * one currently highlighted.
     */
    public class EquipGroup extends Group {
        private WeaponShow[] weapons = new WeaponShow[2];
        private ItemShow[] items = new ItemShow[4];
        private WeaponShow curWeapon;
        private ItemShow curItem;
        private EquipShow curShow;

        public EquipGroup(){
            // Transform is off for the groups in this class, so a group's scale and rotation are
            // ignored when drawing and children are only offset by the group's position.
            setTransform(false);
            SpriteActor nameUnder = new SpriteActor(atlas2.createSprite("nameUnder"));
            nameUnder.setAnchorPoint(0.5f, 0);
            nameUnder.setPosition(400, 359);
            addActor(nameUnder);
            
            SpriteActor heroUnder = new SpriteActor(atlas2.createSprite("heroUnder"));
            heroUnder.setAnchorPoint(0.5f, 0);
            heroUnder.setPosition(400, 16);
            addActor(heroUnder);
            
            SpriteActor hero = new SpriteActor(atlas2.createSprite("hero"));
            hero.setAnchorPoint(0.5f, 0.5f);
            hero.setPosition(400, 90);
            addActor(hero);
            
            SpriteActor leftArrow1 = new SpriteActor(atlas2.createSprite("equipArrow", 0));
            leftArrow1.setAnchorPoint(1, 0);
            leftArrow1.setPosition(367, 42);
            addActor(leftArrow1);
            
            SpriteActor rightArrow1 = new SpriteActor(atlas2.createSprite("equipArrow", 0));
            rightArrow1.setAnchorPoint(0, 0);
            rightArrow1.setFlip(true, false);
            rightArrow1.setPosition(433, 42);
            addActor(rightArrow1);
            
            SpriteActor leftArrow2 = new SpriteActor(atlas2.createSprite("equipArrow", 1));
            leftArrow2.setAnchorPoint(1, 0);
            leftArrow2.setPosition(367, 86);
            addActor(leftArrow2);
            
            SpriteActor rightArrow2 = new SpriteActor(atlas2.createSprite("equipArrow", 1));
            rightArrow2.setAnchorPoint(0, 0);
            rightArrow2.setFlip(true, false);
            rightArrow2.setPosition(433, 86);
            addActor(rightArrow2);

            CachedLabel leftHand = new CachedLabel("L.H", style20_a, labelCache);
            leftHand.setPosition(280, 155);
            addActor(leftHand);
            
            CachedLabel rightHand = new CachedLabel("R.H", style20_a, labelCache);
            // R.H is shifted left by half its width, while L.H keeps its left edge at x 280.
            rightHand.setPosition(520 - rightHand.getWidth() / 2, 155);
            addActor(rightHand);

            // Slot 0 holds the major gun and slot 1 the minor gun; changeData writes back to the
            // same profile fields by id.
            weapons[0] = new WeaponShow(0);
            weapons[0].setPosition(162, 180);
            weapons[0].setData(DataProfile.getProfile().getMajorGun());
            addActor(weapons[0]);
            
            weapons[1] = new WeaponShow(1);
            weapons[1].setPosition(638, 180);
            weapons[1].setData(DataProfile.getProfile().getMinorGun());
            addActor(weapons[1]);

            items[0] = new ItemShow(0);
            items[0].setPosition(109, 98);
            addActor(items[0]);
            
            items[1] = new ItemShow(1);
            items[1].setPosition(252, 98);
            addActor(items[1]);
            
            items[2] = new ItemShow(2);
            items[2].setPosition(548, 98);
            addActor(items[2]);
            
            items[3] = new ItemShow(3);
            items[3].setPosition(691, 98);
            addActor(items[3]);

            // Each item slot takes profile item i; setData shows the lock or the empty label when
            // that entry is null.
            for(int i=0; i<4; i++){
                items[i].setData(DataProfile.getProfile().getDataItem(i));
            }

            // Starts with gun slot 0 highlighted; the item tab falls back to item slot 0 until
            // another item slot is tapped.
            curWeapon = weapons[0];
            curItem = items[0];
            setCur(curWeapon);
        }

        /**
         * Tapping a slot of the other kind switches the whole tab, and setWeaponShop then
         * highlights curWeapon, which was set just before, so the tapped slot ends highlighted
         * either way. A tab switch plays sound 3; a same-tab selection plays sound 1.
         */
        public void clickShow(EquipShow show){
            if(show instanceof WeaponShow){
                curWeapon = (WeaponShow)show;
                if(curShow instanceof ItemShow){
                    setWeaponShop();
                    DataSoundManager.getData().playSound(3);
                }
                else{
                    setCur(show);
                    DataSoundManager.getData().playSound(1);
                }
                // On a same-tab tap, this is the only place the shown detail's buttons are
                // refreshed for the newly selected slot.
                if(curWeaponDetail != null)
                    curWeaponDetail.update();
            }
            else{
                curItem = (ItemShow)show;
                if(curShow instanceof WeaponShow){
                    setItemShop();
                    DataSoundManager.getData().playSound(3);
                }
                else{
                    setCur(show);
                    DataSoundManager.getData().playSound(1);
                }
                if(curItemDetail != null)
                    curItemDetail.update();
            }
        }

        /**
         * Does nothing for the slot already highlighted; otherwise the old slot returns to white
         * borders before the new one turns red, keeping a single highlighted slot.
         */
        private void setCur(EquipShow show){
            if(curShow == show)
                return;
            if(curShow != null)
                curShow.unset();
            show.set();
            curShow = show;
        }

        /**
         * Moves the highlight to the remembered slot of the other kind. It needs curShow to be
         * non-null, which the constructor ensures through setCur.
         */
        public void doSwitch(){
            curShow.unset();
            if(curShow instanceof WeaponShow)
                curShow = curItem;
            else
                curShow = curWeapon;
            curShow.set();
        }

        public void setWeapon(){
            setCur(curWeapon);
        }

        public void setItem(){
            setCur(curItem);
        }
        
        /**
         * Counts filled gun slots, from 0 to 2; WeaponDetail.update uses it to decide whether
         * unequipping is offered.
         */
        public int getWeaponNum(){
        	int num = 0;
        	for(int i=0; i<weapons.length; i++){
        		if(weapons[i].getDataGun() != null)
        			num ++;
        	}
        	return num;
        }
        
        /**
         * Counts filled item slots, from 0 to 4, the same way getWeaponNum counts guns.
         */
        public int getItemNum(){
        	int num = 0;
        	for(int i=0; i<items.length; i++){
        		if(items[i].getDataItem() != null)
        			num ++;
        	}
        	return num;
        }

        /**
         * Common type for both slot kinds. The default getters return null and the default setData
         * overloads do nothing, so code can call either overload on any slot and only the matching
         * subclass reacts.
         */
        public abstract class EquipShow extends Group{
            public abstract void set();
            public abstract void unset();
            public abstract int getGridId();
            public DataItem getDataItem(){return null;}
            public DataGun getDataGun(){return null;}
            public void setData(DataGun dataGun){}
            public void setData(DataItem dataItem){}
        }

        /**
         * Gun slot drawn around its own origin: a 160 by 80 frame of four border pieces, white
         * when unselected and red with two pulsing light bars when selected. The lock, the empty
         * label or the gun picture is inserted at the front of the child list, so it draws beneath
         * the frame and the click area.
         */
        public class WeaponShow extends EquipShow{
            private SpriteActor gunUnder;
            private SpriteActor gun;
            private SpriteActor[] unsetBorders = new SpriteActor[4];
            private SpriteActor[] setBorders = new SpriteActor[6];
            private int id;
            private DataGun gunData;
            private final float w;
            private final float h;
            private SpriteActor lock;
            private CachedLabel empty;

            public WeaponShow(int id){
                super();
                setTransform(false);
                this.id = id;
                w = 160;
                h = 80;

                // Four white and four red border pieces are made together; setBorders slots 4 and
                // 5 hold the light bars created below. Only the white set is added now.
                for(int i=0; i<unsetBorders.length; i++){
                    unsetBorders[i] = new SpriteActor(atlas3.createSprite("gunWhite", i));
                    unsetBorders[i].setAnchorPoint(0.5f, 0.5f);
                    addActor(unsetBorders[i]);
                    setBorders[i] = new SpriteActor(atlas3.createSprite("gunRed", i));
                    setBorders[i].setAnchorPoint(0.5f, 0.5f);
                }
                // Border centres sit on the frame edges: with w 160 and h 80, the top piece is at
                // (0, 40), the bottom at (0, -40), the left at (-80, 0) and the right at (80, 0).
                unsetBorders[0].setPosition(0, h / 2);
                unsetBorders[1].setPosition(0, -h / 2);
                unsetBorders[2].setPosition(-w / 2, 0);
                unsetBorders[3].setPosition(w / 2, 0);
                setBorders[0].setPosition(0, h / 2);
                setBorders[1].setPosition(0, -h / 2);
                setBorders[2].setPosition(-w / 2, 0);
                setBorders[3].setPosition(w / 2, 0);
                // Light bars sit just outside the left and right edges (x -81 and 82) and are
                // stretched vertically by (80 + 2) / 2 = 41. They pulse between alpha 0.5 and 1
                // every 1.6 s.
                setBorders[4] = new SpriteActor(atlas3.createSprite("gunLight"));
                setBorders[4].setAnchorPoint(1, 0.5f);
                setBorders[4].setPosition(-w / 2 - 1, 0);
                setBorders[4].setScaleY((h+2) / 2);
                setBorders[4].addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
                        Actions.alpha(0.5f, 0.8f), Actions.alpha(1, 0.8f))));
                setBorders[5] = new SpriteActor(atlas3.createSprite("gunLight"));
                setBorders[5].setAnchorPoint(0, 0.5f);
                setBorders[5].setPosition(w / 2 + 2, 0);
                setBorders[5].setScaleY((h+2) / 2);
                setBorders[5].setFlip(true, false);
                setBorders[5].addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
                        Actions.alpha(0.5f, 0.8f), Actions.alpha(1, 0.8f))));

                // The lock is never positioned, so its centre anchor places it on the slot origin.
                lock = new SpriteActor(atlas3.createSprite("shopLock"));
                lock.setAnchorPoint(0.5f, 0.5f);

                // Offsetting by half the label's size centres the empty text on the slot origin.
                empty = new CachedLabel("- EMPTY -", style24_a, labelCache);
                empty.setPosition(-empty.getWidth()/2, -empty.getHeight()/2);

                SpriteActor clickArea = new SpriteActor();
                clickArea.setAnchorPoint(0.5f, 0.5f);
                clickArea.setSize(w, h);
                // Only the first pointer (index 0) can start a click; touches from other fingers
                // are refused in touchDown.
                clickArea.addListener(new ClickListener(){
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    	if(pointer > 0){
                    		return false;
                    	}
                        return super.touchDown(event, x, y, pointer, button);
                    }

                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // An unlocked grid selects the slot; a locked grid opens the unlock dialog
                        // for this slot instead.
                        if(DataProfile.getProfile().getGridWeapon(id)){
                            clickShow(WeaponShow.this);
                        }
                        else{
                        	dialog.addDialog(WeaponShow.this);
                        }
                    }
                });
                addActor(clickArea);
            }

            @Override
            public void setData(DataGun data){
                if(data == null){
                    if(DataProfile.getProfile().getGridWeapon(id)){
                        lock.remove();
                        addActorAt(0, empty);
                    }
                    else {
                        addActorAt(0, lock);
                    }
                }
                else{
                    empty.remove();
                    // New underlay and gun sprites are created on every call with a gun, so the
                    // previous ones must be removed first, as changeData does. They are drawn at
                    // 0.45 scale directly, since this group does not transform.
                    gunUnder = new SpriteActor(atlas3.createSprite("gunUnder"));
                    gunUnder.setAnchorPoint(0.5f, 0.5f);
                    gunUnder.setScale(0.45f);
                    addActorAt(0, gunUnder);
                    gun = new SpriteActor(atlas3.createSprite("gun", data.getId()));
                    gun.setAnchorPoint(0.5f, 0.5f);
                    gun.setScale(0.45f);
                    addActorAt(1, gun);
                }
                // Stored even when null; getDataGun and EquipGroup.getWeaponNum read it.
                gunData = data;
            }

            /**
             * Writes the gun to the profile first (slot 0 as major, slot 1 as minor), then
             * redraws. gun is never reset to null, so after an earlier removal these remove calls
             * run again on detached actors and just return false.
             */
            public void changeData(DataGun dataGun){
                if(id == 0)
                    DataProfile.getProfile().setMajorGun(dataGun);
                else
                    DataProfile.getProfile().setMinorGun(dataGun);
                if(gun != null){
                    gun.remove();
                    gunUnder.remove();
                }
                setData(dataGun);
            }

            @Override
            public DataGun getDataGun(){
                return gunData;
            }

            /**
             * Guns use grid ids 0 and 1, the same values DialogUnlock prices and unlocks.
             */
            public int getGridId(){
                return id;
            }

            @Override
            public void set(){
                for(int i=0; i<unsetBorders.length; i++){
                    unsetBorders[i].remove();
                }
                for(int i=0; i<setBorders.length; i++){
                    addActor(setBorders[i]);
                }
            }

            @Override
            public void unset(){
                for(int i=0; i<setBorders.length; i++){
                    setBorders[i].remove();
                }
                for(int i=0; i<unsetBorders.length; i++){
                    addActor(unsetBorders[i]);
                }
            }
        }

        /**
         * Item slot built like the gun slot but with a 118 by 61 frame, item-atlas borders and an
         * owned-amount label next to the picture.
         */
        public class ItemShow extends EquipShow{
            private SpriteActor itemUnder;
            private SpriteActor item;
            private CachedLabel ownedNum;
            private SpriteActor[] unsetBorders = new SpriteActor[4];
            private SpriteActor[] setBorders = new SpriteActor[6];
            private int id;
            private DataItem itemData;
            private float w;
            private float h;
            private SpriteActor lock;
            private CachedLabel empty;

            public ItemShow(int i){
                super();
                setTransform(false);
                id = i;
                w = 118;
                h = 61;

                for(int j=0; j<unsetBorders.length; j++){
                    unsetBorders[j] = new SpriteActor(atlas4.createSprite("itemWhite", j));
                    unsetBorders[j].setAnchorPoint(0.5f, 0.5f);
                    addActor(unsetBorders[j]);
                    setBorders[j] = new SpriteActor(atlas4.createSprite("itemRed", j));
                    setBorders[j].setAnchorPoint(0.5f, 0.5f);
                }
                unsetBorders[0].setPosition(0, h/2);
                unsetBorders[1].setPosition(0, -h/2);
                unsetBorders[2].setPosition(-w/2, 0);
                unsetBorders[3].setPosition(w/2, 0);
                setBorders[0].setPosition(0, h/2);
                setBorders[1].setPosition(0, -h/2);
                setBorders[2].setPosition(-w/2, 0);
                setBorders[3].setPosition(w/2, 0);
                setBorders[4] = new SpriteActor(atlas4.createSprite("itemLight"));
                setBorders[4].setAnchorPoint(1, 0.5f);
                setBorders[4].setPosition(-w/2 - 1, 0);
                setBorders[4].setScaleY((h+2) / 2);
                setBorders[4].addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
                        Actions.alpha(0.5f, 0.8f), Actions.alpha(1, 0.8f))));
                setBorders[5] = new SpriteActor(atlas4.createSprite("itemLight"));
                setBorders[5].setAnchorPoint(0, 0.5f);
                // With w 118 and h 61, the light bars sit at x -60 and 60 and are stretched by (61
                // + 2) / 2 = 31.5.
                setBorders[5].setPosition(w/2 + 1, 0);
                setBorders[5].setScaleY((h+2) / 2);
                setBorders[5].setFlip(true, false);
                setBorders[5].addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
                        Actions.alpha(0.5f, 0.8f), Actions.alpha(1, 0.8f))));

                // The lock sprite comes from the gun atlas, so locked gun and item slots show the
                // same lock.
                lock = new SpriteActor(atlas3.createSprite("shopLock"));
                lock.setAnchorPoint(0.5f, 0.5f);

                empty = new CachedLabel("- EMPTY -", style20_a, labelCache);
                empty.setPosition(-empty.getWidth()/2, -empty.getHeight()/2);

                SpriteActor clickArea = new SpriteActor();
                clickArea.setAnchorPoint(0.5f, 0.5f);
                clickArea.setSize(w, h);
                clickArea.addListener(new ClickListener(){
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    	if(pointer > 0){
                    		return false;
                    	}
                        return super.touchDown(event, x, y, pointer, button);
                    }

                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if(DataProfile.getProfile().getGridItem(id)){
                            clickShow(ItemShow.this);
                        }
                        else{
                        	dialog.addDialog(ItemShow.this);
                        }
                    }
                });
                addActor(clickArea);
            }

            @Override
            public void setData(DataItem data){
                if(data == null){
                    if(DataProfile.getProfile().getGridItem(id)){
                        lock.remove();
                        addActorAt(0, empty);
                    }
                    else {
                        addActorAt(0, lock);
                    }
                }
                else {
                    empty.remove();
                    itemUnder = new SpriteActor(atlas4.createSprite("itemUnder"));
                    itemUnder.setAnchorPoint(0.5f, 0.5f);
                    itemUnder.setPosition(0, -19.949999f);
                    itemUnder.setScale(0.35f);
                    addActorAt(0, itemUnder);
                    item = new SpriteActor(atlas4.createSprite("item", data.getId()));
                    item.setAnchorPoint(0.5f, 0.5f);
                    item.setScale(0.35f);
                    addActorAt(1, item);
                    // The amount is read only here, so the label shows the count from the last
                    // setData call until changeData rebuilds it.
                    ownedNum = new CachedLabel(data.getAmount() + "", style16_white, labelCache);
                    ownedNum.setWidth(50);
                    // right alignment
                    ownedNum.setAlignment(16);
                    ownedNum.setPosition(5, -33);
                    addActorAt(2, ownedNum);
                }
                itemData = data;
            }

            /**
             * Saves the item into profile slot id before redrawing; the old amount label, picture
             * and underlay are removed first so setData can add fresh ones.
             */
            public void changeData(DataItem dataItem){
                DataProfile.getProfile().setDataItem(id, dataItem);
                if(item != null){
                    ownedNum.remove();
                    item.remove();
                    itemUnder.remove();
                }
                setData(dataItem);
            }

            @Override
            public DataItem getDataItem(){
                return itemData;
            }

            /**
             * Item grids follow the two gun grids: slots 0 to 3 report 2 to 5, which is the id
             * DialogUnlock prices and unlocks.
             */
            public int getGridId(){
                return id + 2;
            }

            @Override
            public void set(){
                for(int j=0; j<unsetBorders.length; j++){
                    unsetBorders[j].remove();
                }
                for(int j=0; j<setBorders.length; j++){
                    addActor(setBorders[j]);
                }
            }

            @Override
            public void unset(){
                for(int j=0; j<setBorders.length; j++){
                    setBorders[j].remove();
                }
                for(int j=0; j<unsetBorders.length; j++){
                    addActor(unsetBorders[j]);
                }
            }
        }
    }

    /**
     * Top bar with level, an experience bar, money and gems, plus + buttons that open the store.
     * Level and experience are read once when the bar is built; money and gem text is refreshed
     * every frame in act.
     */
    public class Profile extends Group {
        private CachedLabel moneyNum;

        private CachedLabel gemNum;

        public Profile(){
            setTransform(false);
            DataProfile profile = DataProfile.getProfile();
            int level = profile.getLevel();
            int exp = profile.getExp();
            int maxExp = profile.getMaxExp();
            Label.LabelStyle style = new Label.LabelStyle(font24, Color.WHITE);

            CachedLabel info;
            // Levels below 10 get a leading zero: level 7 shows LV:07, and level 12 shows LV:12.
            if(level < 10){
                info = new CachedLabel("LV:0" + DataProfile.getProfile().getLevel(), style, labelCache);
            }
            else{
                info = new CachedLabel("LV:" + DataProfile.getProfile().getLevel(), style, labelCache);
            }
            info.setPosition(138, -info.getHeight()/2f+2);
            addActor(info);

            SpriteActor bar = new SpriteActor(atlas2.createSprite("barLevel", 0));
            bar.setAnchorPoint(0, 0.5f);
            bar.setPosition(190, 0);
            addActor(bar);

            // The filled part is drawn only when exp is above 0. Its length is exp * 84 / maxExp
            // in integer maths; for example, exp 30 of maxExp 100 gives 2520 / 100 = 25, so the
            // middle piece starts at x 199 with scale 12.5 and the mirrored end cap sits at 199 +
            // 25 + 7 = 231.
            if(exp > 0){
                SpriteActor left = new SpriteActor(atlas2.createSprite("barLevel", 1));
                left.setAnchorPoint(0, 0.5f);
                left.setPosition(190 + 2, 0);
                addActor(left);
                int lenght = exp * 84 / maxExp;
                SpriteActor middle = new SpriteActor(atlas2.createSprite("barLevel", 2));
                middle.setAnchorPoint(0, 0.5f);
                middle.setPosition(190 + 2 + 7, 0);
                middle.setScaleX(lenght * 0.5f);
                addActor(middle);
                SpriteActor right = new SpriteActor(atlas2.createSprite("barLevel", 1));
                right.setAnchorPoint(0, 0.5f);
                right.setPosition(190 + 2 + 7 + lenght + 7, 0);
                right.setScaleX(-1);
                addActor(right);
            }

            SpriteActor bgMoney = new SpriteActor(atlas2.createSprite("moneyUnder"));
            bgMoney.setAnchorPoint(0, 0.5f);
            bgMoney.setPosition(130 + 190, 0);
            addActor(bgMoney);

            SpriteActor money = new SpriteActor(atlas2.createSprite("money"));
            money.setAnchorPoint(0.5f, 0.5f);
            money.setPosition(133 + 190, 0);
            addActor(money);

            SpriteActor buttonMoney = new SpriteActor(atlas2.createSprite("buttonAdd"));
            buttonMoney.setAnchorPoint(0.5f, 0.5f);
            buttonMoney.setPosition(269 + 190, 0);
            buttonMoney.addSize(15, 15);
            // Opens the store on its money tab (curStoreLabel 3) on touch down, after saving
            // through exitEquipAndSave.
            buttonMoney.addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    exitEquipAndSave();
                    DataUI.getInstance().curStoreLabel = 3;
                    TransformScene.toStore();
                    DataSoundManager.getData().playSound(1);
                    return true;
                }
            });

            // 16 is libGDX's Align.right, so the text sits against the right of the label. The x
            // offset puts the right edge at 434 for the text present when the bar is built.
            moneyNum = new CachedLabel(DataProfile.getProfile().getmoney() + "", style, labelCache);
            moneyNum.setAlignment(16);
            moneyNum.setPosition(244 + 190 - moneyNum.getWidth(), -moneyNum.getHeight()/2f+1);
            addActor(moneyNum);

            SpriteActor bgGem = new SpriteActor(atlas2.createSprite("gemUnder"));
            bgGem.setAnchorPoint(0, 0.5f);
            bgGem.setPosition(313 + 190, 0);
            addActor(bgGem);

            SpriteActor gem = new SpriteActor(atlas2.createSprite("gem"));
            gem.setAnchorPoint(0.5f, 0.5f);
            gem.setPosition(316 + 190, 0);
            addActor(gem);

            SpriteActor buttonGem = new SpriteActor(atlas2.createSprite("buttonAdd"));
            buttonGem.setAnchorPoint(0.5f, 0.5f);
            buttonGem.setPosition(452 + 190 , 0);
            buttonGem.addSize(15, 15);
            // Same as the money button, but opens the store on its gem tab (curStoreLabel 4).
            buttonGem.addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    exitEquipAndSave();
                    DataUI.getInstance().curStoreLabel = 4;
                    TransformScene.toStore();
                    DataSoundManager.getData().playSound(1);
                    return true;
                }
            });

            gemNum = new CachedLabel(DataProfile.getProfile().getgem() + "", style, labelCache);
            gemNum.setAlignment(16);
            gemNum.setPosition(427 + 190 - gemNum.getWidth(), -gemNum.getHeight()/2f+1);
            addActor(gemNum);

            SpriteActor equipUnder = new SpriteActor(atlas2.createSprite("underLabel"));
            equipUnder.setAnchorPoint(0.5f, 0.5f);
            equipUnder.setPosition(534 + 190, 0);
            addActor(equipUnder);

            SpriteActor equip = new SpriteActor(atlas2.createSprite("labelEquip"));
            equip.setAnchorPoint(0.5f, 0.5f);
            equip.setPosition(534 + 190, 0);
            addActor(equip);

            // buttons on top of the counters
            addActor(buttonMoney);
            addActor(buttonGem);
        }

        @Override
        public void act(float delta) {
            moneyNum.setText(DataProfile.getProfile().getmoney() + "");
            gemNum.setText(DataProfile.getProfile().getgem() + "");
            super.act(delta);
        }
    }

    /**
     * Tab button for the weapon list; set and unset swap its background and caption colour, and
     * tapping it attaches the weapon list.
     */
    public class ButtonWeapon extends Group{
        private SpriteActor bgNo;
        private SpriteActor bgYes;
        private CachedLabel label;
        public ButtonWeapon(){
            setTransform(false);
            setPosition(90, 390);
            bgNo = new SpriteActor(atlas2.createSprite("buttonSwitch", 0));
            bgNo.setAnchorPoint(0.5f, 0.5f);
            bgYes = new SpriteActor(atlas2.createSprite("buttonSwitch", 1));
            bgYes.setAnchorPoint(0.5f, 0.5f);

            label = new CachedLabel("WEAPONS", style20_white, labelCache);
            label.setPosition(-label.getWidth()/2, -label.getHeight()/2);
            addActor(label);

            SpriteActor clickArea = new SpriteActor();
            clickArea.setAnchorPoint(0.5f, 0.5f);
            // The click area takes the size of the selected background, centred like it, so the
            // whole button face responds.
            clickArea.setSize(bgYes.getWidth(), bgYes.getHeight());
            clickArea.addListener(new ClickListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                	if(pointer > 0){
                		return false;
                	}
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Acts only when the weapon list is not already on the stage, so tapping the
                    // active tab does nothing and plays no sound.
                    if(shopWeapon.getStage() == null){
                        setWeaponShop();
                        DataSoundManager.getData().playSound(3);
                    }
                }
            });
            addActor(clickArea);
        }

        /**
         * The chosen background goes in at index 0, beneath the caption; a white caption marks the
         * active tab and a red one the inactive tab.
         */
        public void set(){
            addActorAt(0, bgYes);
            bgNo.remove();
            label.setColor(Color.WHITE);
        }

        public void unset(){
            addActorAt(0, bgNo);
            bgYes.remove();
            label.setColor(Color.RED);
        }
    }

    /**
     * Tab button for the item list, built like ButtonWeapon and placed 120 px to its right.
     */
    public class ButtonItem extends Group{
        private SpriteActor bgNo;
        private SpriteActor bgYes;
        private CachedLabel label;

        public ButtonItem(){
            setTransform(false);
            setPosition(210, 390);
            bgNo = new SpriteActor(atlas2.createSprite("buttonSwitch", 0));
            bgNo.setAnchorPoint(0.5f, 0.5f);
            bgYes = new SpriteActor(atlas2.createSprite("buttonSwitch", 1));
            bgYes.setAnchorPoint(0.5f, 0.5f);

            label = new CachedLabel("ITEMS", style20_white, labelCache);
            label.setPosition(-label.getWidth()/2, -label.getHeight()/2);
            addActor(label);

            SpriteActor clickArea = new SpriteActor();
            clickArea.setAnchorPoint(0.5f, 0.5f);
            clickArea.setSize(bgYes.getWidth(), bgYes.getHeight());
            clickArea.addListener(new ClickListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                	if(pointer > 0){
                		return false;
                	}
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Like the weapon tab, it acts only when the item list is not already
                    // attached.
                    if(shopItem.getStage() == null){
                        setItemShop();
                        DataSoundManager.getData().playSound(3);
                    }
                }
            });
            addActor(clickArea);
        }

        public void set(){
            addActorAt(0, bgYes);
            bgNo.remove();
            label.setColor(Color.WHITE);
        }

        public void unset(){
            addActorAt(0, bgNo);
            bgYes.remove();
            label.setColor(Color.RED);
        }
    }

    /**
     * Four border sprites, each anchored to one edge of the 800 by 480 screen.
     */
    public class TopFrame extends Group{
        public TopFrame(){
            setTransform(false);
            SpriteActor up = new SpriteActor(atlas2.createSprite("onUp"));
            up.setAnchorPoint(0.5f, 1);
            up.setPosition(400, 480);
            addActor(up);

            SpriteActor down = new SpriteActor(atlas2.createSprite("onDown"));
            down.setAnchorPoint(0.5f, 0);
            down.setPosition(400, 0);
            addActor(down);

            SpriteActor left = new SpriteActor(atlas2.createSprite("onLeft"));
            left.setAnchorPoint(0, 0.5f);
            left.setPosition(0, 240);
            addActor(left);

            SpriteActor right = new SpriteActor(atlas2.createSprite("onRight"));
            right.setAnchorPoint(1, 0.5f);
            right.setPosition(800, 240);
            addActor(right);
        }
    }

    /**
     * Horizontal carousel of owned guns followed by a GO TO SHOP entry, filling an 800 by 170 band
     * at y 225. Its gesture listener feeds drags and flings to WeaponList, which places the
     * entries and shows the WeaponDetail of the centred gun.
     */
    public class ShopWeapon extends Group {
        private WeaponList list;
        /**
         * flingTime, flingTimer and velocityX are written by the fling handler and consumed by
         * WeaponList.act, which runs the glide down to zero.
         */
        private final float flingTime = 1.0f;
        private float flingTimer;
        private float velocityX;
        private ActorGestureListener gestureListener = new ActorGestureListener(){
            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // A touch anywhere in the band marks the list as touched, which stops snapping and
                // disables the detail panel and GoShop until the list settles.
                list.touchDown();
            }

            @Override
            public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
                // Drag distance moves the list directly; setBaseLine clamps it to the overscroll
                // limits.
                list.addBaseLine(deltaX);
            }

            @Override
            public void fling(InputEvent event, float velocityX, float velocityY, int button) {
                // Flings slower than 150 px/s are ignored, and the list simply snaps; a faster
                // fling starts a 1 s glide at that velocity.
                if(Math.abs(velocityX) > 150){
                    flingTimer = flingTime;
                    ShopWeapon.this.velocityX = velocityX;
                }
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                list.touchUp();
            }
        };

        public ShopWeapon(){
            setTransform(false);
            setPosition(0, 225);
            setSize(800, 170);
            addListener(gestureListener);

            WeaponListBg bg = new WeaponListBg();
            bg.setPosition(400, 85);
            bg.setTouchable(Touchable.disabled);
            addActor(bg);

            // Offset by the band's negated position, (0, -225), so detail panels use screen
            // coordinates: their y values of 364 and 216 are screen heights. It must run after
            // setPosition above. It starts untouchable and is enabled by WeaponList.act once
            // scrolling settles.
            Group detailRoot = new Group();
            detailRoot.setPosition(-getX(), -getY());
            detailRoot.setTransform(false);
            detailRoot.setTouchable(Touchable.disabled);

            list = new WeaponList(detailRoot);
            list.setPosition(400, 85);
            addActor(list);
            // detailRoot is added after the list, so the detail panel draws above the gun
            // pictures.
            addActor(detailRoot);
        }

        public class WeaponListBg extends Group{
            public WeaponListBg(){
                setTransform(false);
                SpriteActor borderRightTop = new SpriteActor(atlas3.createSprite("shopBorder"));
                borderRightTop.setAnchorPoint(1, 0.5f);
                borderRightTop.setPosition(0, 49);
                // Each strip is stretched by 800 / 324, about 2.47, in x. Pieces anchored at 1
                // extend left from the centre and those anchored at 0 extend right, at y 49 and
                // -49.
                borderRightTop.setScaleX(800 / 324f);
                addActor(borderRightTop);
                
                SpriteActor borderRightBottom = new SpriteActor(atlas3.createSprite("shopBorder"));
                borderRightBottom.setAnchorPoint(1, 0.5f);
                borderRightBottom.setPosition(0, -49);
                borderRightBottom.setScaleX(800 / 324f);
                addActor(borderRightBottom);

                SpriteActor borderLeftTop = new SpriteActor(atlas3.createSprite("shopBorder"));
                borderLeftTop.setAnchorPoint(0, 0.5f);
                borderLeftTop.setPosition(0, 49);
                borderLeftTop.setScaleX(800 / 324f);
                addActor(borderLeftTop);
                
                SpriteActor borderLeftBottom = new SpriteActor(atlas3.createSprite("shopBorder"));
                borderLeftBottom.setAnchorPoint(0, 0.5f);
                borderLeftBottom.setPosition(0, -49);
                borderLeftBottom.setScaleX(800 / 324f);
                addActor(borderLeftBottom);
                
                // Four copies of one corner sprite meet at the centre, flipped so together they
                // form a symmetric frame around the centred entry.
                SpriteActor rectBottomRight = new SpriteActor(atlas3.createSprite("gunRect"));
                rectBottomRight.setAnchorPoint(1, 0f);
                addActor(rectBottomRight);
                
                SpriteActor rectTopRight = new SpriteActor(atlas3.createSprite("gunRect"));
                rectTopRight.setAnchorPoint(1, 1);
                rectTopRight.setFlip(false, true);
                addActor(rectTopRight);

                SpriteActor rectBottomLeft = new SpriteActor(atlas3.createSprite("gunRect"));
                rectBottomLeft.setAnchorPoint(0, 0);
                rectBottomLeft.setFlip(true, false);
                addActor(rectBottomLeft);
                
                SpriteActor rectTopLeft = new SpriteActor(atlas3.createSprite("gunRect"));
                rectTopLeft.setAnchorPoint(0, 1);
                rectTopLeft.setFlip(true, true);
                addActor(rectTopLeft);
                
                SpriteActor arrowDownSprite = new SpriteActor(atlas3.createSprite("arrowDown"));
                arrowDownSprite.setAnchorPoint(0.5f, 1);
                arrowDownSprite.setPosition(0, -51);
                addActor(arrowDownSprite);
                
                SpriteActor arrowLeftSprite = new SpriteActor(atlas3.createSprite("arrowLeft", 0));
                arrowLeftSprite.setAnchorPoint(0, 1);
                arrowLeftSprite.setPosition(-373, -51);
                // The side arrows loop the animations cached in AnimationCache; the right arrow is
                // the left sprite flipped.
                arrowLeftSprite.addAction(Actions.repeat(RepeatAction.FOREVER, AnimationAction.getAction(
                		AnimationCache.getCache().gunArrowLeft)));
                addActor(arrowLeftSprite);
                
                SpriteActor arrowRightSprite = new SpriteActor(atlas3.createSprite("arrowLeft", 0));
                arrowRightSprite.setAnchorPoint(1, 1);
                arrowRightSprite.setPosition(373, -51);
                arrowRightSprite.setFlip(true, false);
                arrowRightSprite.addAction(Actions.repeat(RepeatAction.FOREVER, AnimationAction.getAction(
                		AnimationCache.getCache().gunArrowRight)));
                addActor(arrowRightSprite);
            }
        }

        /**
         * Lays the entries out on one line with spacing POS_DIS and tracks the index of the
         * centred one. The detail panel follows the scroll and switches when the list passes a
         * full spacing.
         */
        public class WeaponList extends Group{
            /**
             * PIC_NUM counts owned guns plus the GoShop entry; TOTAL_LENGTH is how far the
             * baseline moves to centre the last entry. For example, 3 owned guns give PIC_NUM 4
             * and TOTAL_LENGTH 3 * 187.2 = 561.6.
             */
            private final int PIC_NUM;
            private final float TOTAL_LENGTH;
            private static final float PIC_WIDTH = 324;
            private static final float DIS = 9;
            private static final float POS_DIS = 187.2f;
            private static final float MAX_DETAIL_LENGHT = 15;
            private static final float SCALE = 0.55f;

            /**
             * The baseline may run 50 px past either end, and the pull-back speed ranges from 30
             * px/s at the end to 200 px/s at the full 50 px overshoot.
             */
            private static final float overscrollDistance = 50;
            private static final float overscrollSpeedMin = 30;
            private static final float overscrollSpeedMax = 200;

            /**
             * baseLine is the x offset of entry 0 from the centre: entry i is drawn at i * POS_DIS
             * + baseLine, so a baseLine of -id * POS_DIS centres entry id. orgLine holds that
             * value for curId.
             */
            private int curId;
            private float baseLine = 0;
            private float orgLine;
            private Group goTo;
            private Group[] weapons;
            private WeaponDetail[] details;
            /**
             * True from a touch down in the band until the matching touch up; while it is true,
             * act does not snap.
             */
            private boolean touching;
            private Group detailRoot;

            public WeaponList(Group detailRoot){
                setTransform(false);

                this.detailRoot = detailRoot;

                // The first pass over the 12 guns only counts owned ones to size the arrays; the
                // second pass fills them in the same order.
                int num = 0;
                for(int i=0; i<12; i++){
                    if(DataGun.getGun(i).getOwned()){
                        num ++;
                    }
                }

                DataGun curWeapon = DataProfile.getProfile().getCurWeapon();
                // This local shadows the field; setId at the end copies it into the field through
                // changeDetail. If the current weapon is not owned, it stays 0 and the first entry
                // is centred.
                int curId = 0;
                PIC_NUM = num + 1;
                TOTAL_LENGTH = num * POS_DIS;
                weapons = new Group[PIC_NUM];
                details = new WeaponDetail[PIC_NUM];
                int id = 0;
                for(int i=0; i<12; i++){
                    DataGun weapon = DataGun.getGun(i);
                    if(weapon.getOwned()){
                        if(curWeapon == weapon) {
                            curId = id;
                        }
                        details[id] = new WeaponDetail(weapon);
                        weapons[id] = new WeaponShow(weapon);
                        weapons[id].setScale(SCALE);
                        weapons[id].setTouchable(Touchable.disabled);
                        addActor(weapons[id]);

                        id ++;
                    }
                }
                // GoShop takes the last slot in weapons; the matching details entry stays null, so
                // no panel is shown when it is centred.
                goTo = new GoShop();
                weapons[weapons.length-1] = goTo;
                addActor(goTo);

                setId(curId);
            }

            /**
             * changeDetail runs before setBaseLine, so orgLine already matches and setDetail sees
             * a delta of 0, showing the panel fully opaque and unshifted.
             */
            private void setId(int id){
                changeDetail(id);
                setBaseLine(-(id * POS_DIS));
            }

            /**
             * Ids outside the array are ignored, so scrolling past either end cannot push curId
             * out of range. Centring GoShop clears detailRoot and adds nothing, because its detail
             * is null.
             */
            private void changeDetail(int id){
                if(id < 0 || id >= details.length)
                    return;

                detailRoot.clear();
                WeaponDetail detail = details[id];
                if(detail != null) {
                    detailRoot.addActor(detail);
                    details[id].setPosition(0, 0);
                    details[id].getColor().a = 1;
                    // update also makes this panel the scene's curWeaponDetail.
                    details[id].update();
                }

                curId = id;
                orgLine = - curId * POS_DIS;
            }

            public void addBaseLine(float delta){
                setBaseLine(baseLine + delta);
            }

            /**
             * Clamps to the range from -TOTAL_LENGTH - 50 to 50, places each entry on a whole
             * pixel through the int cast, then lets setDetail follow the new position.
             */
            private void setBaseLine(float baseLine){
                if(baseLine > overscrollDistance)
                    baseLine = overscrollDistance;
                if(baseLine < -TOTAL_LENGTH - overscrollDistance){
                    baseLine = -TOTAL_LENGTH - overscrollDistance;
                }

                for(int i=0; i<PIC_NUM; i++){
                    weapons[i].setX((int)(i * POS_DIS + baseLine));
                }

                this.baseLine = baseLine;
                setDetail();
            }

            /**
             * Steps curId by one when the baseline is almost a full spacing (187.1 px) from
             * orgLine; otherwise it fades and slides the current panel. For example, a delta of
             * -93.6 gives alpha 0.5 and x -7.5. Only one step happens per call.
             */
            private void setDetail() {
                float delta = baseLine - orgLine;
                if(delta < -(POS_DIS - 0.1f)) {
                    changeDetail(curId + 1);
                }
                else if(delta > (POS_DIS - 0.1f)){
                    changeDetail(curId - 1);
                }
                else{
                    int numberIndicator = curId;
                    if(details[numberIndicator] != null) {
                        details[numberIndicator].getColor().a = 1 - Math.abs(delta) / POS_DIS;
                        details[numberIndicator].setX(delta / POS_DIS * MAX_DETAIL_LENGHT);
                    }
                }
            }

            /**
             * Each frame applies the fling glide, then the overscroll pull-back when not panning,
             * then the snap when neither touching nor gliding, and finally one setBaseLine with
             * the result.
             */
            @Override
            public void act(float delta) {
                super.act(delta);
                boolean panning = gestureListener.getGestureDetector().isPanning();

                float baseLine = this.baseLine;

                // Speed falls linearly with the time left: at flingTimer 0.5, a 600 px/s fling
                // moves at 300 px/s. Hitting an overscroll limit zeroes velocityX, so the rest of
                // the timer moves nothing.
                if (flingTimer > 0) {
                    float alpha = flingTimer / flingTime;
                    baseLine += velocityX * alpha * delta;

                    if (baseLine > overscrollDistance) {
                        velocityX = 0;
                        baseLine = overscrollDistance;
                    }
                    if (baseLine < -TOTAL_LENGTH - overscrollDistance) {
                        baseLine = -TOTAL_LENGTH - overscrollDistance;
                        velocityX = 0;
                    }

                    flingTimer -= delta;
                    if (flingTimer <= 0)
                        velocityX = 0;
                }

                // pull back from overscroll
                if (!panning) {
                    // Speed grows with the overshoot, from 30 px/s at the edge to 200 px/s at 50
                    // px out. For example, 25 px past the end pulls back at 25 * 170 / 50 + 30 =
                    // 115 px/s, and the clamp stops it exactly at the end.
                    if (baseLine < -TOTAL_LENGTH) {
                        baseLine += ((-TOTAL_LENGTH - baseLine) * (overscrollSpeedMax - overscrollSpeedMin) / overscrollDistance + overscrollSpeedMin) * delta;
                        if (baseLine > -TOTAL_LENGTH) {
                            baseLine = -TOTAL_LENGTH;
                        }
                    } else if (baseLine > 0) {
                        baseLine -= (baseLine * (overscrollSpeedMax - overscrollSpeedMin) / overscrollDistance + overscrollSpeedMin) * delta;
                        if (baseLine < 0) {
                            baseLine = 0;
                        }
                    }
                }

                // snap to the nearest entry when idle
                boolean endOfScroll = true;
                // The range check uses the field, the value before this frame's glide and
                // pull-back, so snapping waits until the list is back within its ends.
                if (!touching && flingTimer <= 0) {
                    if (this.baseLine <= 0 && this.baseLine >= -TOTAL_LENGTH) {
                        // The int cast truncates toward zero, which for these non-positive values
                        // picks the nearest multiple of POS_DIS. A baseLine of -100 gives
                        // (int)(-1.03) = -1 and pre -187.2, while -50 gives (int)(-0.77) = 0 and
                        // pre 0.
                        float pre = (int)((baseLine - POS_DIS / 2) / POS_DIS) * POS_DIS;
                        if (baseLine > pre + 0.0001f) {
                            // Approach speed is distance * 340 / 187.2 + 30 px/s, so 87.2 px away
                            // moves at about 188 px/s. Passing pre clamps to it and counts as
                            // settled.
                            baseLine -= ((baseLine - pre) * (overscrollSpeedMax - overscrollSpeedMin) * 2 / POS_DIS + overscrollSpeedMin) * delta;
                            if (baseLine <= pre) {
                                baseLine = pre;
                            }
                            else {
                                endOfScroll = false;
                            }
                        } else if (baseLine < pre - 0.0001f) {
                            baseLine += ((pre - baseLine) * (overscrollSpeedMax - overscrollSpeedMin) * 2 / POS_DIS + overscrollSpeedMin) * delta;
                            if (baseLine > pre) {
                                baseLine = pre;
                            }
                            else {
                                endOfScroll = false;
                            }
                        }

                        // Only once the list rests on an entry do the detail buttons and GoShop
                        // accept touches again.
                        if(endOfScroll){
                            detailRoot.setTouchable(Touchable.enabled);
                            goTo.setTouchable(Touchable.enabled);
                        }
                    }
                }

                // One setBaseLine call applies the clamps, places the entries and updates the
                // detail for this frame's result.
                setBaseLine(baseLine);
            }

            /**
             * Details and GoShop become untouchable from touch down until act next finds the list
             * settled.
             */
            public void touchDown(){
                touching = true;
                detailRoot.setTouchable(Touchable.disabled);
                goTo.setTouchable(Touchable.disabled);
            }

            public void touchUp(){
                touching = false;
            }
        }

        /**
         * Carousel entry for one gun: its underlay, its picture and four outline lines sized to
         * the picture.
         */
        public class WeaponShow extends Group{
            private SpriteActor gunUnder;
            private SpriteActor gun;
            private SpriteActor[] border = new SpriteActor[4];

            public WeaponShow(DataGun weapon){
                setTransform(false);
                gunUnder = new SpriteActor(atlas3.createSprite("gunUnder"));
                gunUnder.setAnchorPoint(0.5f, 0.5f);
                addActor(gunUnder);
                gun = new SpriteActor(atlas3.createSprite("gun", weapon.getId()));
                gun.setAnchorPoint(0.5f, 0.5f);
                addActor(gun);

                for(int i=0; i<border.length; i++){
                    border[i] = new SpriteActor(atlas3.createSprite("shopLine"));
                    border[i].setAnchorPoint(0.5f, 0.5f);
                    if(i<2)
                        border[i].setScaleY(0.5f);
                    else
                        border[i].setScaleX(0.5f);
                    addActor(border[i]);
                }
            }

            @Override
            public void setScale(float scale) {
                gunUnder.setScale(scale);
                gun.setScale(scale);
                border[0].setPosition(0, gun.getHeight() * scale /2);
                border[0].setScaleX(gun.getWidth() * scale / 2);
                border[1].setPosition(0, -gun.getHeight() * scale /2);
                border[1].setScaleX(gun.getWidth() * scale / 2);
                border[2].setPosition(-gun.getWidth() * scale /2, 0);
                border[2].setScaleY(gun.getHeight() * scale /2);
                border[3].setPosition(gun.getWidth() * scale /2, 0);
                border[3].setScaleY(gun.getHeight() * scale /2);
                super.setScale(scale);
            }
        }

        /**
         * Panel for the centred gun with its name and one of three overlapping controls at (400,
         * 216): equip, unequip, or an equipped marker.
         */
        public class WeaponDetail extends Group{
            private DataGun dataGun;
            private ButtonA buttonEquip;
            private ButtonA buttonUnEquip;
            private SpriteActor buttonEquiped;

            public WeaponDetail(DataGun data){
                setTransform(false);
                dataGun = data;

                CachedLabel name = new CachedLabel("GUN: " + dataGun.getName(), style16_white, labelCache);
                name.setPosition(400 - name.getWidth()/2, 364);
                addActor(name);

                buttonEquip = new ButtonA(atlas2.createSprite("buttonEquip"), atlas2.createSprite("titleEquip", 0)){

                    @Override
                    public void clicked() {
                        // Calls help.setNextLevel(11) before equipping.
                        help.setNextLevel(11);
                        equip();
                        DataSoundManager.getData().playSound(8);
                    }
                };
                buttonEquip.setPosition(400, 216);
                buttonEquip.setVisible(false);
                addActor(buttonEquip);

                buttonUnEquip = new ButtonA(atlas2.createSprite("buttonEquip"), atlas2.createSprite("titleUnepuip")){
                    @Override
                    public void clicked() {
                        unEquip();
                        DataSoundManager.getData().playSound(8);
                    }
                };
                buttonUnEquip.setPosition(400, 216);
                buttonUnEquip.setVisible(false);
                addActor(buttonUnEquip);

                buttonEquiped = new SpriteActor(atlas2.createSprite("buttonEquiped"));
                buttonEquiped.setAnchorPoint(0.5f, 0.5f);
                buttonEquiped.setPosition(400, 216);
                buttonEquiped.setVisible(false);
                addActor(buttonEquiped);
            }

            /**
             * Compares this gun with the one in the highlighted slot. When they differ, equip is
             * offered; when they match, the count of filled gun slots chooses between the unequip
             * button and the static marker.
             */
            public void update(){
                DataGun show = equipGroup.curShow.getDataGun();
                if(dataGun != show){
                    buttonEquip.setVisible(true);
                    buttonUnEquip.setVisible(false);
                    buttonEquiped.setVisible(false);
                }
                else if(equipGroup.getWeaponNum() <= 1){
                    buttonEquip.setVisible(false);
                    buttonUnEquip.setVisible(false);
                    buttonEquiped.setVisible(true);
                }
                else{
                    buttonEquip.setVisible(false);
                    buttonUnEquip.setVisible(true);
                    buttonEquiped.setVisible(false);
                }
                // Registers this panel as the one the scene refreshes after slot changes.
                curWeaponDetail = this;
            }

            /**
             * If the gun already sits in either slot, that slot is emptied first, so one gun never
             * fills both hands; then it goes into the selected slot. When the selected slot
             * already held it, it is cleared and set again.
             */
            private void equip(){
                for(int i=0; i<equipGroup.weapons.length; i++){
                    if(equipGroup.weapons[i].getDataGun() == dataGun){
                        equipGroup.weapons[i].changeData(null);
                        break;
                    }
                }

                equipGroup.curWeapon.changeData(dataGun);
                update();
            }

            /**
             * Empties the selected gun slot in the profile and on screen, then refreshes this
             * panel's buttons.
             */
            private void unEquip(){
                equipGroup.curWeapon.changeData(null);
                update();
            }
        }

        /**
         * Final carousel entry: a 178 by 86 outlined box that leaves for the shop when tapped.
         */
        public class GoShop extends Group{
            private final float w = 178;
            private final float h = 86;
            public GoShop(){
                setTransform(false);
                SpriteActor[] shopLines = new SpriteActor[4];
                for(int i=0; i<shopLines.length; i++){
                    shopLines[i] = new SpriteActor(atlas3.createSprite("shopLine"));
                    shopLines[i].setAnchorPoint(0.5f, 0.5f);
                    shopLines[i].setTouchable(Touchable.disabled);
                    if(i<2)
                        shopLines[i].setScaleY(0.5f);
                    else
                        shopLines[i].setScaleX(0.5f);
                    addActor(shopLines[i]);
                }

                shopLines[0].setPosition(0, h/2);
                shopLines[0].setScaleX(w / 2);
                shopLines[1].setPosition(0, -h/2);
                shopLines[1].setScaleX(w / 2);
                shopLines[2].setPosition(-w/2, 0);
                shopLines[2].setScaleY(h / 2);
                shopLines[3].setPosition(w/2, 0);
                shopLines[3].setScaleY(h/2);

                CachedLabel info = new CachedLabel("GO TO SHOP", style24_white, labelCache);
                info.setPosition(-info.getWidth()/2, -info.getHeight()/2);
                info.setTouchable(Touchable.disabled);
                addActor(info);

                SpriteActor clickArea = new SpriteActor();
                clickArea.setSize(w, h);
                clickArea.setAnchorPoint(0.5f, 0.5f);
                // The first argument is libGDX's halfTapSquareSize; at 1, a touch that drifts more
                // than about a pixel is no longer a tap, so dragging the carousel over this entry
                // does not open the shop.
                clickArea.addListener(new ActorGestureListener(1.0f, 0.4f, 1.1f, 0.15f){
                    @Override
                    public void tap(InputEvent event, float x, float y, int count, int button) {
                        exitEquipAndSave();
                        TransformScene.equipToShop();
                        DataSoundManager.getData().playSound(1);
                    }
                });
                addActor(clickArea);
            }
        }
    }

    /**
     * Item counterpart of ShopWeapon, with the same band, gesture handling and detailRoot offset,
     * driving ItemList.
     */
    public class ShopItem extends Group{
        private ItemList list;
        private final float flingTime = 1.0f;
        private float flingTimer;
        private float velocityX;
        private ActorGestureListener gestureListener = new ActorGestureListener(){
            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                list.touchDown();
            }

            @Override
            public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
                list.addBaseLine(deltaX);
            }

            @Override
            public void fling(InputEvent event, float velocityX, float velocityY, int button) {
                // The same 150 px/s threshold and 1 s glide as the weapon carousel.
                if(Math.abs(velocityX) > 150){
                    flingTimer = flingTime;
                    ShopItem.this.velocityX = velocityX;
                }
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                list.touchUp();
            }
        };

        public ShopItem(){
            setTransform(false);
            setPosition(0, 225);
            setSize(800, 170);
            addListener(gestureListener);

            ItemListBg bg = new ItemListBg();
            bg.setPosition(400, 85);
            bg.setTouchable(Touchable.disabled);
            addActor(bg);

            Group detailRoot = new Group();
            // Cancels the band's (0, 225) offset, so ItemDetail positions are in screen
            // coordinates.
            detailRoot.setPosition(-getX(), -getY());
            detailRoot.setTransform(false);
            detailRoot.setTouchable(Touchable.disabled);

            list = new ItemList(detailRoot);
            list.setPosition(400, 85);
            addActor(list);
            addActor(detailRoot);
        }

        public class ItemListBg extends Group{
            public ItemListBg(){
                setTransform(false);
                SpriteActor borderRightTop = new SpriteActor(atlas4.createSprite("shopBorder"));
                borderRightTop.setAnchorPoint(1, 0.5f);
                borderRightTop.setPosition(0, 49);
                borderRightTop.setScaleX(800 / 324f);
                addActor(borderRightTop);

                SpriteActor borderRightBottom = new SpriteActor(atlas4.createSprite("shopBorder"));
                borderRightBottom.setAnchorPoint(1, 0.5f);
                borderRightBottom.setPosition(0, -49);
                borderRightBottom.setScaleX(800 / 324f);
                addActor(borderRightBottom);

                SpriteActor borderLeftTop = new SpriteActor(atlas4.createSprite("shopBorder"));
                borderLeftTop.setAnchorPoint(0, 0.5f);
                borderLeftTop.setPosition(0, 49);
                borderLeftTop.setScaleX(800 / 324f);
                addActor(borderLeftTop);

                SpriteActor borderLeftBottom = new SpriteActor(atlas4.createSprite("shopBorder"));
                borderLeftBottom.setAnchorPoint(0, 0.5f);
                borderLeftBottom.setPosition(0, -49);
                borderLeftBottom.setScaleX(800 / 324f);
                addActor(borderLeftBottom);

                SpriteActor rectBottomRight = new SpriteActor(atlas4.createSprite("itemRect"));
                rectBottomRight.setAnchorPoint(1, 0f);
                addActor(rectBottomRight);

                SpriteActor rectTopRight = new SpriteActor(atlas4.createSprite("itemRect"));
                rectTopRight.setAnchorPoint(1, 1);
                rectTopRight.setFlip(false, true);
                addActor(rectTopRight);

                SpriteActor rectBottomLeft = new SpriteActor(atlas4.createSprite("itemRect"));
                rectBottomLeft.setAnchorPoint(0, 0);
                rectBottomLeft.setFlip(true, false);
                addActor(rectBottomLeft);

                SpriteActor rectTopLeft = new SpriteActor(atlas4.createSprite("itemRect"));
                rectTopLeft.setAnchorPoint(0, 1);
                rectTopLeft.setFlip(true, true);
                addActor(rectTopLeft);

                SpriteActor arrowDownSprite = new SpriteActor(atlas4.createSprite("arrowDown"));
                arrowDownSprite.setAnchorPoint(0.5f, 1);
                arrowDownSprite.setPosition(0, -51);
                addActor(arrowDownSprite);

                SpriteActor arrowLeftSprite = new SpriteActor(atlas4.createSprite("arrowLeft", 0));
                arrowLeftSprite.setAnchorPoint(0, 1);
                arrowLeftSprite.setPosition(-373, -51);
                arrowLeftSprite.addAction(Actions.repeat(RepeatAction.FOREVER, AnimationAction.getAction(
                		AnimationCache.getCache().itemArrowLeft)));
                addActor(arrowLeftSprite);

                SpriteActor arrowRightSprite = new SpriteActor(atlas4.createSprite("arrowLeft", 0));
                arrowRightSprite.setAnchorPoint(1, 1);
                arrowRightSprite.setPosition(373, -51);
                arrowRightSprite.setFlip(true, false);
                arrowRightSprite.addAction(Actions.repeat(RepeatAction.FOREVER, AnimationAction.getAction(
                		AnimationCache.getCache().itemArrowRight)));
                addActor(arrowRightSprite);
            }
        }

        /**
         * Same scrolling logic as WeaponList, with a spacing of 133 px between item entries.
         */
        public class ItemList extends Group{
            /**
             * For example, 5 owned items give PIC_NUM 6, counting GoShop, and TOTAL_LENGTH 5 * 133
             * = 665.
             */
            private final int PIC_NUM;
            private final float TOTAL_LENGTH;
            private static final float PIC_WIDTH = 248;
            private static final float DIS = 9;
            private static final float POS_DIS = 133;
            private static final float MAX_DETAIL_LENGHT = 15;
            private static final float SCALE = 0.5f;

            private static final float overscrollDistance = 50;
            private static final float overscrollSpeedMin = 30;
            private static final float overscrollSpeedMax = 200;

            private int curId;
            private float baseLine = 0;
            private float orgLine;
            private Group goTo;
            private Group[] items;
            private ItemDetail[] details;
            private boolean touching;
            private Group detailRoot;

            public ItemList(Group detailRoot){
                setTransform(false);

                this.detailRoot = detailRoot;

                int num = 0;
                // An item counts as owned when its amount is above 0; the 16 items are scanned in
                // id order in both passes.
                for(int i=0; i<16; i++){
                    DataItem item = DataItem.getItem(i);
                    if(item.getAmount() > 0){
                        num ++;
                    }
                }

                DataItem curItem = DataProfile.getProfile().getCurItem();
                // This local shadows the field; if the current item has no stock, the first entry
                // is centred.
                int curId = 0;
                PIC_NUM = num + 1;
                TOTAL_LENGTH = num * POS_DIS;
                items = new Group[PIC_NUM];
                details = new ItemDetail[PIC_NUM];

                int id = 0;
                for(int i=0; i<16; i++){
                    DataItem item = DataItem.getItem(i);
                    if(item.getAmount() > 0){
                        if(curItem == item) {
                            curId = id;
                        }
                        details[id] = new ItemDetail(item);
                        items[id] = new ItemShow(item);
                        items[id].setScale(SCALE);
                        items[id].setTouchable(Touchable.disabled);
                        addActor(items[id]);

                        id ++;
                    }
                }
                // GoShop is the last entry and has no detail, so centring it shows an empty detail
                // area.
                goTo = new GoShop();
                items[items.length-1] = goTo;
                addActor(goTo);

                setId(curId);
            }

            private void setId(int id){
                changeDetail(id);
                setBaseLine(-(id * POS_DIS));
            }

            /**
             * As in WeaponList, out-of-range ids are ignored and a null detail leaves detailRoot
             * empty.
             */
            private void changeDetail(int id){
                if(id < 0 || id >= details.length)
                    return;

                detailRoot.clear();
                ItemDetail detail = details[id];
                if(detail != null) {
                    detailRoot.addActor(detail);
                    details[id].setPosition(0, 0);
                    details[id].getColor().a = 1;
                    details[id].update();
                }

                curId = id;
                orgLine = - curId * POS_DIS;
            }

            public void addBaseLine(float delta){
                setBaseLine(baseLine + delta);
            }

            /**
             * Clamps to the range from -TOTAL_LENGTH - 50 to 50 and places item i at i * 133 +
             * baseLine, rounded toward zero to a whole pixel.
             */
            private void setBaseLine(float baseLine){
                if(baseLine > overscrollDistance)
                    baseLine = overscrollDistance;
                if(baseLine < -TOTAL_LENGTH - overscrollDistance){
                    baseLine = -TOTAL_LENGTH - overscrollDistance;
                }

                for(int i=0; i<PIC_NUM; i++){
                    items[i].setX((int)(i * POS_DIS + baseLine));
                }

                this.baseLine = baseLine;
                setDetail();
            }

            /**
             * With a spacing of 133, a delta of -66.5 shows the panel at alpha 0.5 and x -7.5;
             * moving past 132.9 switches to the neighbouring item.
             */
            private void setDetail() {
                float delta = baseLine - orgLine;
                if(delta < -(POS_DIS - 0.1f)) {
                    changeDetail(curId + 1);
                }
                else if(delta > (POS_DIS - 0.1f)){
                    changeDetail(curId - 1);
                }
                else{
                    int numberIndicator = curId;
                    if(details[numberIndicator] != null) {
                        details[numberIndicator].getColor().a = 1 - Math.abs(delta) / POS_DIS;
                        details[numberIndicator].setX(delta / POS_DIS * MAX_DETAIL_LENGHT);
                    }
                }
            }

            /**
             * Same per-frame order as WeaponList.act: glide, pull-back, snap, then a single
             * setBaseLine.
             */
            @Override
            public void act(float delta) {
                super.act(delta);
                boolean panning = gestureListener.getGestureDetector().isPanning();

                float baseLine = this.baseLine;

                if (flingTimer > 0) {
                    float alpha = flingTimer / flingTime;
                    baseLine += velocityX * alpha * delta;

                    if (baseLine > overscrollDistance) {
                        velocityX = 0;
                        baseLine = overscrollDistance;
                    }
                    if (baseLine < -TOTAL_LENGTH - overscrollDistance) {
                        baseLine = -TOTAL_LENGTH - overscrollDistance;
                        velocityX = 0;
                    }

                    flingTimer -= delta;
                    if (flingTimer <= 0)
                        velocityX = 0;
                }

                // pull back from overscroll
                if (!panning) {
                    // The overshoot pull-back uses the same 30 to 200 px/s range as the weapon
                    // list.
                    if (baseLine < -TOTAL_LENGTH) {
                        baseLine += ((-TOTAL_LENGTH - baseLine) * (overscrollSpeedMax - overscrollSpeedMin) / overscrollDistance + overscrollSpeedMin) * delta;
                        if (baseLine > -TOTAL_LENGTH) {
                            baseLine = -TOTAL_LENGTH;
                        }
                    } else if (baseLine > 0) {
                        baseLine -= (baseLine * (overscrollSpeedMax - overscrollSpeedMin) / overscrollDistance + overscrollSpeedMin) * delta;
                        if (baseLine < 0) {
                            baseLine = 0;
                        }
                    }
                }

                // snap to the nearest entry when idle
                boolean endOfScroll = true;
                if (!touching && flingTimer <= 0) {
                    if (this.baseLine <= 0 && this.baseLine >= -TOTAL_LENGTH) {
                        // With a spacing of 133, a baseLine of -80 gives (int)(-1.10) = -1 and pre
                        // -133, while -60 gives (int)(-0.95) = 0 and pre 0.
                        float pre = (int)((baseLine - POS_DIS / 2) / POS_DIS) * POS_DIS;
                        if (baseLine > pre + 0.0001f) {
                            // Approach speed is distance * 340 / 133 + 30 px/s; for example, 53 px
                            // away moves at about 165 px/s.
                            baseLine -= ((baseLine - pre) * (overscrollSpeedMax - overscrollSpeedMin) * 2 / POS_DIS + overscrollSpeedMin) * delta;
                            if (baseLine <= pre) {
                                baseLine = pre;
                            }
                            else {
                                endOfScroll = false;
                            }
                        } else if (baseLine < pre - 0.0001f) {
                            baseLine += ((pre - baseLine) * (overscrollSpeedMax - overscrollSpeedMin) * 2 / POS_DIS + overscrollSpeedMin) * delta;
                            if (baseLine > pre) {
                                baseLine = pre;
                            }
                            else {
                                endOfScroll = false;
                            }
                        }

                        // Re-enables the detail buttons and GoShop once the list rests on an
                        // entry.
                        if(endOfScroll){
                            detailRoot.setTouchable(Touchable.enabled);
                            goTo.setTouchable(Touchable.enabled);
                        }
                    }
                }

                setBaseLine(baseLine);
            }

            public void touchDown(){
                touching = true;
                detailRoot.setTouchable(Touchable.disabled);
                goTo.setTouchable(Touchable.disabled);
            }

            public void touchUp(){
                touching = false;
            }
        }

        /**
         * Carousel entry for one item: underlay, picture, outline and owned-amount label.
         */
        public class ItemShow extends Group{
            private SpriteActor itemUnder;
            private SpriteActor item;
            private SpriteActor[] border = new SpriteActor[4];

            public ItemShow(DataItem itemData){
                setTransform(false);
                itemUnder = new SpriteActor(atlas4.createSprite("itemUnder"));
                itemUnder.setAnchorPoint(0.5f, 0.5f);
                addActor(itemUnder);

                item = new SpriteActor(atlas4.createSprite("item", itemData.getId()));
                item.setAnchorPoint(0.5f, 0.5f);
                addActor(item);

                for(int i=0; i<border.length; i++){
                    border[i] = new SpriteActor(atlas4.createSprite("shopLine"));
                    border[i].setAnchorPoint(0.5f, 0.5f);
                    if(i<2)
                        border[i].setScaleY(0.5f);
                    else
                        border[i].setScaleX(0.5f);
                    addActor(border[i]);
                }

                // The amount is read once here and shown right-aligned (16) in a 50 px box; it is
                // placed in unscaled coordinates, because setScale does not move it.
                CachedLabel label = new CachedLabel(itemData.getAmount() + "", style20_white, labelCache);
                label.setWidth(50);
                label.setAlignment(16);
                label.setPosition(8, -42);
                addActor(label);
            }

            @Override
            public void setScale(float scale) {
                // The underlay's y offset is computed from the unscaled picture height and then
                // scaled with it.
                itemUnder.setPosition(0, (-item.getHeight() / 2 + 28) * scale);
                itemUnder.setScale(scale);
                item.setScale(scale);
                border[0].setPosition(0, item.getHeight() * scale /2);
                border[0].setScaleX(item.getWidth() * scale / 2);
                border[1].setPosition(0, -item.getHeight() * scale/2);
                border[1].setScaleX(item.getWidth() * scale / 2);
                border[2].setPosition(-item.getWidth() * scale /2, 0);
                border[2].setScaleY(item.getHeight() * scale /2);
                border[3].setPosition(item.getWidth() * scale /2, 0);
                border[3].setScaleY(item.getHeight() * scale/2);
                super.setScale(scale);
            }
        }

        /**
         * Panel for the centred item. Unlike the gun panel, it has only two states, since any item
         * can be unequipped.
         */
        public class ItemDetail extends Group{
            private DataItem dataItem;
            private ButtonA buttonEquip;
            private ButtonA buttonUnEquip;

            public ItemDetail(DataItem data){
                setTransform(false);
                dataItem = data;

                CachedLabel name = new CachedLabel("ITEM: " + dataItem.getName(), style16_white, labelCache);
                name.setPosition(400 - name.getWidth()/2, 364);
                addActor(name);

                buttonEquip = new ButtonA(atlas2.createSprite("buttonEquip"), atlas2.createSprite("titleEquip", 0)){

                    @Override
                    public void clicked() {
                        equip();
                        DataSoundManager.getData().playSound(8);
                    }
                };
                buttonEquip.setPosition(400, 216);
                buttonEquip.setVisible(false);
                addActor(buttonEquip);

                buttonUnEquip = new ButtonA(atlas2.createSprite("buttonEquip"), atlas2.createSprite("titleUnepuip")){
                    @Override
                    public void clicked() {
                        unEquip();
                        DataSoundManager.getData().playSound(8);
                    }
                };
                buttonUnEquip.setPosition(400, 216);
                buttonUnEquip.setVisible(false);
                addActor(buttonUnEquip);
            }

            /**
             * Offers unequip when this item is in the highlighted slot and equip otherwise, then
             * registers this panel as the scene's curItemDetail.
             */
            public void update(){
                DataItem show = equipGroup.curShow.getDataItem();
                if(dataItem != show){
                    buttonEquip.setVisible(true);
                    buttonUnEquip.setVisible(false);
                }
                else{
                    buttonEquip.setVisible(false);
                    buttonUnEquip.setVisible(true);
                }

                curItemDetail = this;
            }

            /**
             * Empties the slot already holding this item, if any, so one item never fills two
             * slots, then puts it into the selected item slot.
             */
            private void equip(){
                for(int i=0; i<equipGroup.items.length; i++){
                    if(equipGroup.items[i].getDataItem() == dataItem){
                        equipGroup.items[i].changeData(null);
                        break;
                    }
                }

                equipGroup.curItem.changeData(dataItem);
                update();
            }

            /**
             * Empties the selected item slot and refreshes this panel's buttons.
             */
            private void unEquip(){
                equipGroup.curItem.changeData(null);
                update();
            }
        }

        /**
         * Item-list shop entry, 124 by 86, drawn with the gun atlas's line sprite. Its tap allows
         * drift up to halfTapSquareSize 2.
         */
        public class GoShop extends Group{
            private final float w = 124;
            private final float h = 86;
            public GoShop(){
                setTransform(false);
                SpriteActor[] shopLines = new SpriteActor[4];
                for(int i=0; i<shopLines.length; i++){
                    shopLines[i] = new SpriteActor(atlas3.createSprite("shopLine"));
                    shopLines[i].setAnchorPoint(0.5f, 0.5f);
                    shopLines[i].setTouchable(Touchable.disabled);
                    if(i<2)
                        shopLines[i].setScaleY(0.5f);
                    else
                        shopLines[i].setScaleX(0.5f);
                    addActor(shopLines[i]);
                }

                shopLines[0].setPosition(0, h/2);
                shopLines[0].setScaleX(w / 2);
                shopLines[1].setPosition(0, -h/2);
                shopLines[1].setScaleX(w / 2);
                shopLines[2].setPosition(-w/2, 0);
                shopLines[2].setScaleY(h / 2);
                shopLines[3].setPosition(w/2, 0);
                shopLines[3].setScaleY(h/2);

                CachedLabel info = new CachedLabel("GO TO SHOP", style24_white, labelCache);
                info.setPosition(-info.getWidth()/2, -info.getHeight()/2);
                info.setTouchable(Touchable.disabled);
                addActor(info);

                SpriteActor clickArea = new SpriteActor();
                clickArea.setSize(w, h);
                clickArea.setAnchorPoint(0.5f, 0.5f);
                clickArea.addListener(new ActorGestureListener(2f, 0.4f, 1.1f, 0.15f){
                    @Override
                    public void tap(InputEvent event, float x, float y, int count, int button) {
                        exitEquipAndSave();
                        TransformScene.equipToShop();
                        DataSoundManager.getData().playSound(1);
                    }
                });
                addActor(clickArea);
            }
        }
    }

    /**
     * Notice shown through videoUnActive; its content is built in the init override that Dialog's
     * constructor calls.
     */
    public class DialogVideoUnActive extends Dialog{
    	public DialogVideoUnActive(){
    		super();
    	}
    	
    	protected void init(){
            ButtonA buttonOk = new ButtonA(atlas2.createSprite("buttonCenter", 0), 
            		atlas3.createSprite("titleOK"), atlas2.createSprite("buttonCenter", 1), atlas2.createSprite("buttonCenter", 1)){

                @Override
                public void clicked() {
                	removeDialog();
                	DataSoundManager.getData().playSound(0);
                }
            };
            buttonOk.addHeight(30);
            buttonOk.setPosition(400, 110);
            buttonOk.getTitle().setPosition(0, -2);
            addActor(buttonOk);
            
            com.badlogic.gdx.scenes.scene2d.ui.Label sorry = new com.badlogic.gdx.scenes.scene2d.ui.Label("Sorry", style32_white);
            // Centres each line on x 400 using its preferred width.
            sorry.setPosition(400 - sorry.getPrefWidth()/2, 300);
            addActor(sorry);
            
            com.badlogic.gdx.scenes.scene2d.ui.Label label1 = new com.badlogic.gdx.scenes.scene2d.ui.Label("Video is still on its way!", style32_white);
            label1.setPosition(400 - label1.getPrefWidth() / 2, 240);
            addActor(label1);

            com.badlogic.gdx.scenes.scene2d.ui.Label label2 = new com.badlogic.gdx.scenes.scene2d.ui.Label("Please wait ...", style32_white);
            label2.setPosition(400 - label2.getPrefWidth() / 2, 180);
            addActor(label2);
    	}
    }
    
    /**
     * Reward notice opened by videoRewardMoney; the +400 text is fixed and displayed only.
     */
    public class DialogVideoMoney extends Dialog{
    	public DialogVideoMoney(){
    		super();
    	}
    	
        protected void init(){
            ButtonA buttonOk = new ButtonA(atlas2.createSprite("buttonCenter", 0), 
            		atlas3.createSprite("titleOK"), atlas2.createSprite("buttonCenter", 1), atlas2.createSprite("buttonCenter", 1)){

                @Override
                public void clicked() {
                	removeDialog();
                	DataSoundManager.getData().playSound(0);
                }
            };
            buttonOk.addHeight(30);
            buttonOk.setPosition(400, 110);
            buttonOk.getTitle().setPosition(0, -2);
            addActor(buttonOk);

            com.badlogic.gdx.scenes.scene2d.ui.Label reward = new com.badlogic.gdx.scenes.scene2d.ui.Label("REWARD", style32_red);
            reward.setPosition(80, 370);
            addActor(reward);

            com.badlogic.gdx.scenes.scene2d.ui.Label here1 = new com.badlogic.gdx.scenes.scene2d.ui.Label("Here is the reward for watching", style32_white);
            here1.setPosition(400 - here1.getPrefWidth() / 2, 280);
            addActor(here1);

            com.badlogic.gdx.scenes.scene2d.ui.Label here2 = new com.badlogic.gdx.scenes.scene2d.ui.Label("videos", style32_white);
            here2.setPosition(400 - here2.getPrefWidth() / 2, 220);
            addActor(here2);

            SpriteActor money = new SpriteActor(atlas2.createSprite("money"));
            money.setPosition(342, 160);
            addActor(money);

            com.badlogic.gdx.scenes.scene2d.ui.Label moneyNum = new com.badlogic.gdx.scenes.scene2d.ui.Label("+400", style32_red);
            moneyNum.setPosition(402, 159);
            addActor(moneyNum);
        }
    }
    
    /**
     * Reward notice opened by videoRewardGem; the +1 text is fixed and displayed only.
     */
    public class DialogVideoGem extends Dialog{
    	public DialogVideoGem(){
    		super();
    	}
    	
        protected void init(){
            ButtonA buttonOk = new ButtonA(atlas2.createSprite("buttonCenter", 0), 
            		atlas3.createSprite("titleOK"), atlas2.createSprite("buttonCenter", 1), atlas2.createSprite("buttonCenter", 1)){

                @Override
                public void clicked() {
                	removeDialog();
                	DataSoundManager.getData().playSound(0);
                }
            };
            buttonOk.addHeight(30);
            buttonOk.setPosition(400, 110);
            buttonOk.getTitle().setPosition(0, -2);
            addActor(buttonOk);

            com.badlogic.gdx.scenes.scene2d.ui.Label reward = new com.badlogic.gdx.scenes.scene2d.ui.Label("REWARD", style32_red);
            reward.setPosition(80, 370);
            addActor(reward);

            com.badlogic.gdx.scenes.scene2d.ui.Label here1 = new com.badlogic.gdx.scenes.scene2d.ui.Label("Here is the reward for watching", style32_white);
            here1.setPosition(400 - here1.getPrefWidth() / 2, 280);
            addActor(here1);

            com.badlogic.gdx.scenes.scene2d.ui.Label here2 = new com.badlogic.gdx.scenes.scene2d.ui.Label("videos", style32_white);
            here2.setPosition(400 - here2.getPrefWidth() / 2, 220);
            addActor(here2);

            SpriteActor gem = new SpriteActor(atlas2.createSprite("gem"));
            gem.setPosition(352, 160);
            addActor(gem);

            com.badlogic.gdx.scenes.scene2d.ui.Label gemNum = new com.badlogic.gdx.scenes.scene2d.ui.Label("+1", style32_red);
            gemNum.setPosition(415, 162);
            addActor(gemNum);
        }
    }
    
    /**
     * Base for the video dialogs. Its constructor builds the backdrop in initDialog and then calls
     * the overridable init, which runs before any subclass field initializers, so init overrides
     * may use only the outer scene's fields.
     */
    public class Dialog extends Group{
    	public Dialog(){
            initDialog();
            init();
        }

    	protected void init(){
    	}

        protected void initDialog(){
            setVisible(false);
            setSize(800, 480);
            setOrigin(400, 240);
            
            SpriteActor black = new SpriteActor(atlas2.createSprite("black"));
            black.setScaleX(400);
            black.setScaleY(240);
            addActor(black);
            
            SpriteActor dialog = new SpriteActor(atlas2.createSprite("dialog"));
            dialog.setAnchorPoint(0.5f, 0.5f);
            dialog.setPosition(400, 240);
            addActor(dialog);
        }
        
        /**
         * Calls the reset hook, then runs the same 0.1 s fade-in and 0.2 s scale pulse as
         * DialogUnlock, with touch enabled only after the pulse and underDialog blocking the scene
         * at once.
         */
        public void addDialog(){
        	reset();
            clearActions();
            addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.1f), Actions.scaleTo(1, 1, 0.1f),
                    Actions.touchable(Touchable.enabled)));
            addAction(Actions.alpha(1, 0.1f));
            getColor().a = 0;
            setVisible(true);
            setTouchable(Touchable.disabled);
            underDialog.setTouchable(Touchable.enabled);
        }

        /**
         * Same closing sequence as DialogUnlock.removeDialog: the group is hidden and underDialog
         * disabled after the 0.2 s pulse, while alpha fades out in its second half.
         */
        public void removeDialog(){
            clearActions();
            addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.1f), Actions.scaleTo(1, 1, 0.1f),
                    Actions.visible(false), Actions.run(new Runnable() {
                @Override
                public void run() {
                }
            }), Actions.addAction(Actions.touchable(Touchable.disabled), underDialog)));
            addAction(Actions.sequence(Actions.delay(0.1f), Actions.alpha(0, 0.1f)));
            setTouchable(Touchable.disabled);
        }

        /**
         * Hook run at the start of addDialog; empty here and not overridden by the three dialogs
         * above.
         */
        protected void reset(){
        }
    }
    
    @Override
    public void videoUnActive(){
    	dialogVideoUnActive.addDialog();
    }
    
    @Override
    public void videoRewardMoney(){
        dialogVideoMoney.addDialog();
    }
    
    @Override
    public void videoRewardGem(){
        dialogVideoGem.addDialog();
    }
    
    @Override
    public void videoRewardSpin(){
    }
}
