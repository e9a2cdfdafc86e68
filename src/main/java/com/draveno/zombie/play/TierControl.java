/*
 * Builds the on-screen combat HUD for a play scene as a scene2d group. It loads sprites and label
 * styles from the control atlas, then stacks screen overlays (flash, blood, poison, warning), a
 * full-screen drag area and the buttons, so actors added later win touch hits. Drags become scaled
 * offsets for the InterfaceHandled target set through setControlTarget, while buttons call into
 * the parent scene's weapon, world, zombie, pause and help tiers. Hit points, kill counts, the
 * level timer, ammo and grenade numbers are read from and written back to the shared DataProfile
 * and the held DataGun, and several inner displays poll them on every act call. setControlTarget
 * must run before the first act or drag, because the camera arrows and the move listener
 * dereference the target.
 */
package com.draveno.zombie.play;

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
import com.badlogic.gdx.utils.Array;
import com.draveno.zombie.base.AnimationCache;
import com.draveno.zombie.base.ButtonB;
import com.draveno.zombie.base.NumberLabel;
import com.draveno.zombie.base.SpriteActor;
import com.draveno.zombie.data.DataGun;
import com.draveno.zombie.data.DataLevel;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.data.DataSoundManager;
import com.draveno.zombie.data.DataUI;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.interfaces.InterfaceAttacked;
import com.draveno.zombie.interfaces.InterfaceHandled;
import com.draveno.zombie.scenes.ScenePlay;

import java.util.Random;

/**
 * Acts as an InterfaceAttacked, so enemy hits land on the player's HUD: attacked shows blood and
 * lowers the displayed hp.
 */
public class TierControl extends Group implements InterfaceAttacked {
    private ScenePlay parent;
    private TextureAtlas atlas;
    /**
     * Multiplier from finger travel to target movement; with 2, a 10-pixel drag is passed to
     * doMove as 20.
     */
    private float sensitivity;
    /**
     * Digit sprites 0 to 9, indexed by digit and shared by the hp, kill, timer and bullet
     * NumberLabels.
     */
    private Sprite[] numberSprite = new Sprite[10];
    private Label.LabelStyle style32_white;
    private Label.LabelStyle style32_red;
    private Sprite changeSprite;
    private Sprite reloadingSprite;
    private Sprite reloadingBulletSprite;
    /**
     * One blood-eye sprite per screen quarter, each flipped differently so the four copies mirror
     * into the corners.
     */
    private Sprite[] bloodEyeSprite = new Sprite[4];
    private Sprite[] bloodAttackSprite = new Sprite[2];
    /**
     * Index 0 is the major gun icon and index 1 the minor one; a slot stays null when the profile
     * has no such gun.
     */
    private Sprite[] littleGunSprite = new Sprite[2];
    /**
     * Index 0 feeds the right arrow and index 1 the left arrow.
     */
    private Sprite[] moveCameraSprite = new Sprite[2];

    private FlashLight flashLight;
    private AttackedBlood attackedBlood;
    private Poison poison;
    private Warning warning;

    private HpShow hpShow;
    private TargetShow targetShow;
    private ChangeButton changeButton;
    private FireButton fireButton;
    private UploadButton uploadButton;
    private GrenadeButton grenadeButton;
    private GrenadeNumShow grenadeNum;
    private ItemPutButton itemPutButton;
    private ReloadNotice reloadNotice;
    private Label noAmmoLabel;
    private Label noBuckLabel;

    /**
     * Pool of idle "AMMO +" popup labels. A label moves to labelStackUsing while it animates and
     * comes back once its action has removed it from the stage.
     */
    private Array<Label> labelStackUnuse = new Array<Label>(8);
    private Array<Label> labelStackUsing = new Array<Label>(8);

    /**
     * Receives drag movement and answers the fast-left and fast-right checks; it must be set
     * before the first frame.
     */
    private InterfaceHandled target;
    /**
     * Set by doFastMove so that the next drag event re-anchors its start point instead of sending
     * the older offset.
     */
    private boolean doFastMoved = false;

    public TierControl(ScenePlay p) {
        parent = p;
        sensitivity = 2;

        // Must run first, because every child created below reads atlas, the label styles or the
        // prepared sprites.
        initResource();

        // The overlays are added before the drag area and the buttons, so they draw beneath them;
        // scene2d hit-tests children from the last added to the first.
        flashLight = new FlashLight();
        addActor(flashLight);

        attackedBlood = new AttackedBlood();
        addActor(attackedBlood);

        poison = new Poison();
        addActor(poison);

        warning = new Warning();
        addActor(warning);

        // A plain actor covering the whole 800 by 480 screen catches drags that miss every button
        // added after it.
        Actor moveControl = new Actor();
        moveControl.setSize(800, 480);
        moveControl.addListener(moveListener);
        addActor(moveControl);

        ButtonB button = new ButtonB(atlas.createSprite("pause", 0), atlas.createSprite("pause", 1)) {
            @Override
            public void clicked() {
                parent.tierPause.doPause();
                DataSoundManager.getData().playSound(1);
            }
        };
        button.setPosition(25, 452);
        button.addSize(40, 40);
        addActor(button);

        hpShow = new HpShow();
        hpShow.setPosition(49, 452);
        addActor(hpShow);

        targetShow = new TargetShow();
        targetShow.setPosition(410, 452);
        addActor(targetShow);

        BulletShow bulletShow = new BulletShow();
        bulletShow.setPosition(533, 450);
        addActor(bulletShow);

        // Invisible 170 by 80 hit area over the bullet display. Any touch here tries to buy ammo
        // and notifies the help tier, whether or not the purchase succeeds.
        Actor buyAmmoArea = new Actor();
        buyAmmoArea.setPosition(513, 405);
        buyAmmoArea.setSize(170, 80);
        buyAmmoArea.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                buyAmmo();
                parent.help.buyAmmo();
                return true;
            }
        });
        addActor(buyAmmoArea);

        changeButton = new ChangeButton();
        changeButton.setPosition(690, 370);
        changeButton.addListener(changeListener);
        addActor(changeButton);

        fireButton = new FireButton();
        fireButton.setPosition(727, 74);
        addActor(fireButton);

        uploadButton = new UploadButton();
        uploadButton.setPosition(604, 56);
        addActor(uploadButton);

        grenadeButton = new GrenadeButton();
        grenadeButton.setPosition(642, 147);
        addActor(grenadeButton);

        grenadeNum = new GrenadeNumShow();
        grenadeNum.setPosition(680, 176);
        addActor(grenadeNum);

        itemPutButton = new ItemPutButton();
        itemPutButton.setPosition(76, 362);
        addActor(itemPutButton);

        MoveCameraLeft left = new MoveCameraLeft();
        left.setPosition(15, 200);
        left.addListener(cameraLeftListener);
        addActor(left);

        MoveCameraRight right = new MoveCameraRight();
        right.setPosition(710, 200);
        right.addListener(cameraRightListener);
        addActor(right);

        reloadNotice = new ReloadNotice();
        reloadNotice.setPosition(400, 240);
        addActor(reloadNotice);

        // Both notices are centred on (400, 240) by subtracting half the label width and half the
        // font cap height, and stay hidden until shown.
        noAmmoLabel = new Label("NO AMMO", style32_white);
        noAmmoLabel.setPosition(400 - noAmmoLabel.getWidth() / 2, 240 - style32_white.font.getCapHeight() / 2);
        noAmmoLabel.setVisible(false);
        addActor(noAmmoLabel);

        noBuckLabel = new Label("Not Enough Bucks!", style32_red);
        noBuckLabel.setPosition(400 - noBuckLabel.getWidth() / 2, 240 - style32_red.font.getCapHeight() / 2);
        noBuckLabel.setVisible(false);
        addActor(noBuckLabel);

        // Fills the idle popup pool; it needs the label styles already created.
        initAmmoShow();
    }

    /**
     * Takes the control atlas from the asset manager, which must already hold it, and prepares the
     * shared sprites and label styles that the inner classes use.
     */
    private void initResource() {
        atlas = Director.getAssetManager().get("control.pack", TextureAtlas.class);
        BitmapFont font = AnimationCache.getCache().font_1_24;
        style32_white = new Label.LabelStyle(font, Color.WHITE);
        // Both styles use the same font and differ only in colour.
        style32_red = new Label.LabelStyle(font, Color.RED);

        for (int i = 0; i < 10; i++)
            numberSprite[i] = atlas.createSprite("number", i);
        for (int i = 0; i < bloodAttackSprite.length; i++)
            bloodAttackSprite[i] = atlas.createSprite("blood_attack", i);

        // Four separate sprites are created so the flips below don't affect each other: 0 stays as
        // is, 1 flips horizontally, 2 vertically and 3 both ways.
        for (int i = 0; i < 4; i++)
            bloodEyeSprite[i] = atlas.createSprite("bloodEye");
        bloodEyeSprite[1].flip(true, false);
        bloodEyeSprite[2].flip(false, true);
        bloodEyeSprite[3].flip(true, true);

        changeSprite = atlas.createSprite("changebutton");

        reloadingSprite = atlas.createSprite("reloading");
        reloadingBulletSprite = atlas.createSprite("aimo");

        for (int i = 0; i < 2; i++)
            moveCameraSprite[i] = atlas.createSprite("move");

        // The icon's atlas index is the gun's id; a gun that isn't set leaves its slot null.
        if (DataProfile.getProfile().getRealMajorGun() != null)
            littleGunSprite[0] = atlas.createSprite("gun", DataProfile.getProfile().getRealMajorGun().getId());
        if (DataProfile.getProfile().getRealMinorGun() != null)
            littleGunSprite[1] = atlas.createSprite("gun", DataProfile.getProfile().getRealMinorGun().getId());
    }

    /**
     * Replaces the drag receiver; the camera arrows also read it on every frame.
     */
    public void setControlTarget(InterfaceHandled controlTarget) {
        target = controlTarget;
    }

    /**
     * Only swaps the icons on the change button; it doesn't call tierWeapon.
     */
    public void changeWeapon() {
        changeButton.changeGun();
    }

    /**
     * Shows the reloading graphic, whose five bullets fill in over duration seconds.
     */
    public void showUpload(float duration) {
        reloadNotice.showNotice(duration);
    }

    public void showWarning() {
        warning.show();
    }

    /**
     * Starts the gradual refill in HpShow rather than adding a fixed amount.
     */
    public void addLife() {
        hpShow.increaseValue();
    }

    public void startFlash() {
        flashLight.start();
    }

    @Override
    public boolean exist() {
        return true;
    }

    @Override
    public void attacked(int attackValue) {
        // Blood is shown first, then the damage is applied, which may trigger the fail state
        // through HpShow.
        attackedBlood.showBlood();
        reduceHp(attackValue);
    }

    /**
     * Each call restarts the poison at 10 hp per second for 5 seconds instead of stacking another
     * dose.
     */
    public void setPoison() {
        poison.update();
    }

    /**
     * Clamps the damage to the hp left in the profile so the bar doesn't go below zero. With
     * now_hp 5 and v 12, the bar loses 5. A value equal to now_hp still reaches zero and triggers
     * the fail state.
     */
    private void reduceHp(int v) {
        if(DataProfile.getProfile().now_hp >= v)
            hpShow.reduceValue(v);
        else
            hpShow.reduceValue(DataProfile.getProfile().now_hp);
    }

    /**
     * If the held gun's bullet cost fits within the player's money, the cost is deducted and
     * saved, addBulletNumber(1) is applied and saved, and a rising popup shows the gun's capacity.
     * Otherwise the not-enough-bucks notice flashes. Example: a cost of 50 with 40 money takes the
     * else branch and changes nothing.
     */
    private void buyAmmo() {
        DataGun gun = parent.tierWeapon.getHoldGun();
        int money = DataProfile.getProfile().getmoney();
        if (gun.getBulletCost() <= money) {
            DataProfile.getProfile().reduceAndSaveMoney(gun.getBulletCost());

            gun.addBulletNumber(1);
            gun.save();

            showAmmo(gun.getCapacity());

            DataSoundManager.getData().playSound(6);
        } else {
            showNoBuck();
            DataSoundManager.getData().playSound(17);
        }
    }

    /**
     * Pre-creates eight popup labels; their text is replaced each time one is used.
     */
    private void initAmmoShow() {
        labelStackUnuse.clear();
        labelStackUsing.clear();
        for (int i = 0; i < 8; i++) {
            Label label = new Label("AMMO +100", style32_white);
            labelStackUnuse.add(label);
        }
    }

    /**
     * Recycles finished popups first. The loop pops labels from the top of the in-use stack while
     * their removeActor action has taken them off the stage, and stops at the first one still
     * animating. It then reuses an idle label, or creates a new one when the pool is empty, so
     * bursts of more than eight still display.
     */
    private void showAmmo(int ammo) {
        while (labelStackUsing.size > 0 && labelStackUsing.peek().getStage() == null) {
            Label label = labelStackUsing.pop();
            labelStackUnuse.add(label);
        }
        Label label;
        if (labelStackUnuse.size > 0)
            label = labelStackUnuse.pop();
        else label = new Label("AMMO +100", style32_white);
        labelStackUsing.add(label);

        // Popups ignore touches, so they don't block the buttons beneath them.
        label.setTouchable(Touchable.disabled);
        label.setText("AMMO +" + ammo);
        label.setPosition(560, 395);
        // Alpha is reset because a recycled label ends its previous run fully transparent.
        label.getColor().a = 1;
        // Rises 80 pixels, from y 395 to 475, while fading out over 2 seconds, then detaches
        // itself; that removal is what lets a later showAmmo call reclaim it.
        label.addAction(Actions.sequence(
                Actions.parallel(Actions.moveTo(560, 475, 2), Actions.alpha(0, 2)),
                Actions.removeActor()));
        addActor(label);
    }

    /**
     * Only one centred notice shows at a time, so the other is hidden first. clearActions restarts
     * the 0.2 s hold and 0.2 s fade on every call, which keeps the label up while calls keep
     * coming.
     */
    public void showNoAmmo() {
        noBuckLabel.setVisible(false);

        noAmmoLabel.setVisible(true);
        noAmmoLabel.getColor().a = 1;

        noAmmoLabel.clearActions();
        noAmmoLabel.addAction(Actions.sequence(
                Actions.delay(0.2f), Actions.alpha(0, 0.2f), Actions.visible(false)));
    }

    /**
     * Mirror of showNoAmmo for the red not-enough-bucks label; the same 0.4 second flash restarts
     * on each call.
     */
    public void showNoBuck() {
        noAmmoLabel.setVisible(false);

        noBuckLabel.setVisible(true);
        noBuckLabel.getColor().a = 1;

        noBuckLabel.clearActions();
        noBuckLabel.addAction(Actions.sequence(
                Actions.delay(0.2f), Actions.alpha(0, 0.2f), Actions.visible(false)));
    }

    /**
     * Counts toward the win target only in kill mode; TargetShow ignores it in the other modes.
     */
    public void killZombie() {
        targetShow.addKill();
    }

    /**
     * Tells the move listener to re-anchor at the next drag point, so a drag in progress restarts
     * its origin instead of sending the offset built up before the flag was set.
     */
    public void doFastMove() {
        doFastMoved = true;
    }

    /**
     * Tracks a single finger: movePointer holds the id of the pointer that owns the drag, with -1
     * meaning free. Each drag sends the offset from (startX, startY), scaled by sensitivity, to
     * target.doMove.
     */
    private InputListener moveListener = new InputListener(){
        private int movePointer = -1;
        private float startX;
        private float startY;
        private boolean firstDrag;

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // A second simultaneous touch returns false, so the stage doesn't route that pointer's
            // later events to this listener.
            if(movePointer != -1) return false;
            movePointer = pointer;

            // The first drag event only sets the origin and calls startMove; no movement is sent
            // for the touch-down point.
            firstDrag = true;
            return true;
        }

        @Override
        public void touchDragged(InputEvent event, float x, float y, int pointer) {
            if(movePointer != pointer)return;

            // While the world is in its fast camera move, drag events are dropped entirely and the
            // origin isn't updated.
            if(parent.tierWorld.isFastMoving1())return;

            // After doFastMove, the origin is reset here and startMove is called. If firstDrag is
            // also true, the block below sets the same origin and calls startMove again.
            if(doFastMoved){
                startX = x;
                startY = y;
                target.startMove();
                doFastMoved = false;
            }

            if(firstDrag){
                startX = x;
                startY = y;
                target.startMove();

                firstDrag = false;
            }else{
                // Offsets are measured from the origin, not from the previous event. Example: with
                // origin x 100, a finger at 112 gives doMove(24, ...) at sensitivity 2. When
                // doMove returns true, the origin moves to the current point and endMove closes
                // that step, so the next offset starts from zero.
                if(target.doMove((x - startX) * sensitivity, (y - startY) * sensitivity)){
                    startX = x;
                    startY = y;
                    target.endMove();
                }
            }
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            if(movePointer != pointer)return;
            // The pointer is released before the fast-move check, so a new touch can claim
            // movement even when endMove is skipped.
            movePointer = -1;

            if(parent.tierWorld.isFastMoving1())return;

            target.endMove();
        }
    };

    /**
     * The weapon switch goes through tierWeapon; the icon swap on ChangeButton happens only
     * through changeWeapon.
     */
    private InputListener changeListener = new InputListener(){
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            parent.tierWeapon.changeGun();
            return true;
        }
    };

    /**
     * Both camera arrows start the world's fast move and play the same sound. Their visibility
     * follows the target's allowFastLeft or allowFastRight.
     */
    private InputListener cameraLeftListener = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            parent.tierWorld.fastMoveLeft1();
            DataSoundManager.getData().playSound(18);
            return true;
        }
    };

    private InputListener cameraRightListener = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            parent.tierWorld.fastMoveRight1();
            DataSoundManager.getData().playSound(18);
            return true;
        }
    };

    /**
     * A white overlay sprite scaled by 800 and 480, the screen size used throughout this class,
     * that flashes and then fades.
     */
    public class FlashLight extends Group {
        private SpriteActor sprite;

        public FlashLight() {
            setTransform(false);
            setVisible(false);

            sprite = new SpriteActor(atlas.createSprite("white"));
            sprite.setScale(800, 480);
            addActor(sprite);
        }

        /**
         * Ignored while a flash is still running. With skill 4 on the held gun, it starts at half
         * alpha and ends after 0.8 + 1.5 + 0.2 = 2.5 seconds; otherwise it starts opaque and lasts
         * 0.8 + 3 + 0.5 = 4.3 seconds. Visibility is cleared at the end, which lets the next start
         * run.
         */
        public void start() {
            if (isVisible()) return;
            setVisible(true);

            if(parent.tierWeapon.getHoldGun().hasSkill(4)){
                getColor().a = 0.5f;
                addAction(Actions.sequence(Actions.delay(0.8f), Actions.alpha(0.2f, 1.5f),
                        Actions.alpha(0, 0.2f), Actions.visible(false)));
            }else{
                getColor().a = 1;
                addAction(Actions.sequence(Actions.delay(0.8f), Actions.alpha(0.4f, 3f),
                        Actions.alpha(0, 0.5f), Actions.visible(false)));
            }

            DataSoundManager.getData().playSound(25);
        }
    }

    /**
     * Damage feedback: four corner tints that fade after each hit, plus one splatter group placed
     * at a random spot.
     */
    public class AttackedBlood extends Group{
        private SpriteActor[] eyes;
        private Group bloods;
        private SpriteActor[] bloodActors;

        public AttackedBlood(){
            setTouchable(Touchable.disabled);
            setTransform(false);

            setVisible(false);

            eyes = new SpriteActor[4];
            for(int i = 0;i < 4;i++){
                eyes[i] = new SpriteActor(bloodEyeSprite[i]);
                eyes[i].setScale(2.0f);
                addActor(eyes[i]);
            }
            // Puts one eye at each quarter of the 800 by 480 screen, matching the flips made in
            // initResource.
            eyes[0].setPosition(0, 0);
            eyes[1].setPosition(400, 0);
            eyes[2].setPosition(0, 240);
            eyes[3].setPosition(400, 240);

            bloods = new Group();
            bloods.setTransform(false);
            // Actor 0 is the large splash left at the group origin; actors 1 to 4 are smaller
            // drops that get random offsets on each hit.
            bloodActors = new SpriteActor[5];
            for(int i = 0;i < 5;i++){
                bloodActors[i] = new SpriteActor();
                bloodActors[i].setAnchorPoint(0.5f, 0.5f);
                bloods.addActor(bloodActors[i]);
            }
            bloodActors[0].setSprite(bloodAttackSprite[1]);
            bloodActors[0].setScale(1.5f);
            bloodActors[1].setSprite(bloodAttackSprite[0]);
            bloodActors[1].setScale(0.8f);
            bloodActors[2].setSprite(bloodAttackSprite[0]);
            bloodActors[2].setScale(0.5f);
            bloodActors[3].setSprite(bloodAttackSprite[0]);
            bloodActors[3].setScale(0.2f);
            bloodActors[4].setSprite(bloodAttackSprite[0]);
            bloodActors[4].setScale(0.2f);
        }

        /**
         * Restarts the corner fade and the 1.5 second hide timer on every hit. clearActions drops
         * the previous timer, so rapid hits keep the overlay up.
         */
        public void showBlood(){
            setVisible(true);
            for(int i = 0;i < 4;i++)
                addAlphaAction(eyes[i]);
            clearActions();
            addAction(Actions.sequence(Actions.delay(1.5f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    setVisible(false);
                }
            })));

            // A new splatter is placed only once the previous one has finished and removed itself;
            // hits during its 1.5 second life leave it unchanged. X falls in 150 to 649, Y in 50
            // to 429, and the drop offsets in -100 to 99.
            if(bloods.getStage() == null){
                Random random = Director.getRandom();

                bloods.setX(random.nextInt(500) + 150);
                bloods.setY(random.nextInt(380) + 50);
                bloods.getColor().a = 1;
                bloods.addAction(Actions.sequence(Actions.delay(0.5f), Actions.alpha(0, 1f), Actions.removeActor()));
                for(int i = 1;i < 5;i++){
                    bloodActors[i].setPosition(random.nextInt(200) - 100, random.nextInt(200) - 100);
                }
                addActor(bloods);
            }
        }

        private void addAlphaAction(SpriteActor actor){
            actor.clearActions();
            // alpha(1, 0) snaps the corner fully opaque before the 1.5 second fade, so a hit
            // mid-fade restarts from full.
            actor.addAction(Actions.sequence(Actions.alpha(1, 0), Actions.alpha(0, 1.5f)));
        }
    }

    /**
     * Applies damage over time in whole points and carries the fraction between frames in
     * reduceValue.
     */
    public class Poison extends Actor{
        private float duration;
        private int value;
        private float reduceValue;

        public void update(){
            value = 10;
            duration = 5;
        }

        @Override
        public void act(float delta) {
            if(duration <= 0)return;

            duration -= delta;
            // only count the part of this frame that was still inside the poison duration
            float dt = duration < 0 ? (delta + duration) : delta;

            // Example: value 10 and a 0.016 s frame add 0.16. After seven frames reduceValue is
            // 1.12, so 1 hp is removed and 0.12 is carried. Over the full 5 seconds, 50 points
            // accumulate.
            reduceValue += value * dt;
            if(reduceValue >= 1){
                reduceHp((int) reduceValue);
                reduceValue -= (int) reduceValue;
            }
        }
    }

    /**
     * A pulsing warning sprite centred at (400, 300) that ignores touches.
     */
    public class Warning extends SpriteActor{
        public Warning(){
            setTouchable(Touchable.disabled);
            setVisible(false);

            setAnchorPoint(0.5f, 0.5f);
            setPosition(400, 300);

            setSprite(atlas.createSprite("warning"));
        }

        /**
         * Ignored while already showing. The pulse shrinks from scale 4 to 0.8 over 0.7 s, holds
         * for 0.2 s, then fades over 1 s before hiding: 1.9 s in all.
         */
        public void show(){
            if(isVisible())return;
            clearActions();

            setScale(4);
            setVisible(true);
            getColor().a = 1;
            addAction(Actions.sequence(
                    Actions.repeat(1, Actions.sequence(Actions.scaleTo(4, 4, 0), Actions.scaleTo(0.8f, 0.8f, 0.7f), Actions.delay(0.2f))),
                    Actions.alpha(0, 1f),
                    Actions.visible(false)));
        }
    }

    /**
     * The bar body is a sprite scaled in x up to 147 units, plus a half-transparent trailing
     * segment that shrinks to show recent damage. nowHp is the displayed value, and every change
     * is copied to the profile's now_hp.
     */
    public class HpShow extends Group {
        /**
         * x1 and x2 are the start offsets of the bar cap and the bar body; x3 is the position of
         * the slash.
         */
        private static final int x1 = 34;
        private static final int x2 = 36;
        private static final int x3 = 217;

        /**
         * Seconds a refill takes from empty to full; the rate is maxHp / increaseTime per second.
         */
        private static final float increaseTime = 4;

        private NumberLabel nowHp;
        private NumberLabel maxHp;
        private SpriteActor hpCenter;
        private SpriteActor hpHalfCenter;

        private boolean increasing = false;
        /**
         * Fractional hp earned by the refill but not yet added.
         */
        private float leftValue;

        public HpShow(){
            setTransform(false);

            SpriteActor hpb = new SpriteActor(atlas.createSprite("hpb"));
            hpb.setAnchorPoint(0, 0.5f);
            hpb.setTouchable(Touchable.disabled);
            addActor(hpb);

            SpriteActor hpLeft = new SpriteActor(atlas.createSprite("barLife", 0));
            hpLeft.setPosition(x1, 0);
            hpLeft.setAnchorPoint(0, 0.5f);
            addActor(hpLeft);

            hpCenter = new SpriteActor(atlas.createSprite("barLife", 2));
            hpCenter.setPosition(x2, 0);
            hpCenter.setAnchorPoint(0, 0.5f);
            addActor(hpCenter);

            // Wrapped in a new Sprite so the trailing segment has its own sprite instance,
            // separate from hpCenter.
            hpHalfCenter = new SpriteActor(new Sprite(atlas.createSprite("barLife", 2)));
            hpHalfCenter.getColor().a = 0.5f;
            hpHalfCenter.setScaleX(0);
            hpHalfCenter.setAnchorPoint(0, 0.5f);
            addActor(hpHalfCenter);

            nowHp = new NumberLabel(numberSprite, 16, 3);
            nowHp.setScale(0.7f);
            nowHp.setPosition(213, -nowHp.getHeight() / 2 + 1);
            addActor(nowHp);

            SpriteActor slash = new SpriteActor(atlas.createSprite("slash"));
            slash.setAnchorPoint(0.5f, 0.5f);
            slash.setScale(0.7f);
            slash.setPosition(x3, 1);
            addActor(slash);

            maxHp = new NumberLabel(numberSprite, 16, 3);
            maxHp.setScale(0.7f);
            maxHp.setPosition(246, -maxHp.getHeight() / 2 + 1);
            addActor(maxHp);

            SpriteActor buttonAdd = new SpriteActor(atlas.createSprite("buttonAdd"));
            buttonAdd.setAnchorPoint(0.5f, 0.5f);
            buttonAdd.setPosition(264, 0);
            buttonAdd.addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Only the first pointer can press the add-life button.
                    if(pointer > 0)
                        return false;

                    parent.tierPause.doAddLife();
                    DataSoundManager.getData().playSound(1);

                    return true;
                }
            });
            buttonAdd.addSize(30, 30);
            addActor(buttonAdd);

            // Each HpShow starts the level at full hp: now_hp is reset to the profile's life,
            // which also becomes the fixed maximum for the bar's scale.
            DataProfile.getProfile().now_hp = DataProfile.getProfile().getLife();
            maxHp.setNumber(DataProfile.getProfile().now_hp);
            setValue(maxHp.getNumber());
        }

        /**
         * Maps hp to a bar width out of 147, truncating. Example: 50 of 200 gives 36.75, so 36.
         */
        private int getLength(int value){
            return (int) ((float) value / maxHp.getNumber() * 147);
        }

        private void setValue(int value){
            hpCenter.setScaleX(getLength(value));
            nowHp.setNumber(value);
        }

        /**
         * Does nothing while a refill is running. The trailing segment starts where the new bar
         * ends and widens by the lost hp plus whatever trail is still shrinking. Example: with max
         * 200, hp 200 and value 30, newHp 170 gives a bar of 124 and posX 160. The trail becomes
         * 22 plus its current scale, then shrinks to 0 over 1 second.
         */
        public void reduceValue(int value) {
            if(increasing)return;

            int newHp = nowHp.getNumber() - value;
            setValue(newHp);

            int posX = x2 + getLength(newHp);
            int width = (int) (getLength(value) + hpHalfCenter.getScaleX());
            hpHalfCenter.setX(posX);
            hpHalfCenter.setScaleX(width);

            hpHalfCenter.clearActions();
            hpHalfCenter.addAction(Actions.scaleTo(0, 1, 1));

            // The profile hp follows the shown value here, in the constructor and in the refill.
            DataProfile.getProfile().now_hp = newHp;

            // Reaching zero or below asks the pause tier to fail the level.
            if(newHp <= 0)
                parent.tierPause.doFail();
        }

        public void increaseValue(){
            increasing = true;
        }

        /**
         * While refilling, hp rises by maxHp / increaseTime per second in whole points. Example:
         * max 200 gives 50 per second, so a 0.016 s frame adds 0.8 and nothing is added; the next
         * frame reaches 1.6, adds 1 and keeps 0.6. Passing the maximum clamps to it, clears the
         * carry and ends the refill. The sound call runs on every refill frame, even when addValue
         * is 0.
         */
        @Override
        public void act(float delta) {
            super.act(delta);

            if(increasing){
                leftValue += maxHp.getNumber() / increaseTime * delta;
                int addValue = (int) leftValue;
                leftValue -= addValue;

                int newValue = nowHp.getNumber() + addValue;
                if(newValue > maxHp.getNumber()){
                    newValue = maxHp.getNumber();
                    leftValue = 0;
                    increasing = false;
                }
                setValue(newValue);
                DataProfile.getProfile().now_hp = newValue;

                DataSoundManager.getData().playSound(26);
            }
        }
    }

    /**
     * Shows the level goal: mode 1 counts kills toward target, mode 2 counts target seconds down,
     * and any other mode shows only the boss icon. Both counting modes call doSuccess on the pause
     * tier.
     */
    public class TargetShow extends Group{
        private NumberLabel killedNum;

        private NumberLabel minute;
        private NumberLabel second;

        private int mode;
        /**
         * Kill goal in mode 1 and remaining seconds in mode 2; it is a float so the timer can
         * subtract frame time.
         */
        private float target;

        public TargetShow(){
            setTransform(false);

            DataLevel.Level level = DataUI.getInstance().getCurLevel();
            mode = level.mode;
            target = level.target;

            if(mode == 1)
                initKill();
            else if(mode == 2)
                initTime();
            else
                initBoss();
        }

        private void initKill(){
            SpriteActor target = new SpriteActor(atlas.createSprite("modeKill"));
            target.setAnchorPoint(0.5f, 0.5f);
            target.setPosition(-54, 0);
            addActor(target);

            killedNum = new NumberLabel(numberSprite, 16, 3);
            killedNum.setPosition(-5, -killedNum.getHeight()/2);
            killedNum.setNumber(0);
            killedNum.setColor(Color.RED);
            addActor(killedNum);

            SpriteActor slash = new SpriteActor(atlas.createSprite("slash"));
            slash.setAnchorPoint(0.5f, 0.5f);
            slash.setPosition(0, 0);
            addActor(slash);

            NumberLabel labelTarget = new NumberLabel(numberSprite, 8, 3);
            labelTarget.setPosition(5, - labelTarget.getHeight() / 2);
            labelTarget.setNumber((int) this.target);
            addActor(labelTarget);
        }

        private void initTime(){
            SpriteActor clock = new SpriteActor(atlas.createSprite("modeTime"));
            clock.setAnchorPoint(0.5f, 0.5f);
            clock.setPosition(-54, 0);
            addActor(clock);

            SpriteActor timeBorder = new SpriteActor(atlas.createSprite("borderTime"));
            timeBorder.setAnchorPoint(0.5f, 0.5f);
            timeBorder.setPosition(12, -1);
            addActor(timeBorder);

            SpriteActor colon = new SpriteActor(atlas.createSprite("colon"));
            colon.setAnchorPoint(0.5f, 0.5f);
            colon.setPosition(12, -1);
            addActor(colon);

            minute = new NumberLabel(numberSprite, 16, 2, true);
            minute.setPosition(7, -minute.getHeight() / 2 - 1);
            addActor(minute);

            second = new NumberLabel(numberSprite, 8, 2, true);
            second.setPosition(17, -second.getHeight() / 2 - 1);
            addActor(second);

            setTime((int)target);
        }

        private void initBoss(){
            SpriteActor boss = new SpriteActor(atlas.createSprite("modeBoss"));
            boss.setAnchorPoint(0.5f, 0.5f);
            addActor(boss);
        }

        /**
         * killedNum exists only in mode 1, so the mode check has to come first. Example: with
         * target 20, the twentieth kill makes killCount 20 and calls doSuccess.
         */
        public void addKill(){
            if(mode != 1) return;

            int killCount = killedNum.getNumber() + 1;
            killedNum.setNumber(killCount);
            if(killCount >= target){
                parent.tierPause.doSuccess();
            }
        }

        /**
         * Example: 125 seconds shows minute 2 and second 5.
         */
        public void setTime(int time){
            minute.setNumber(time / 60);
            second.setNumber(time % 60);
        }

        @Override
        public void act(float delta) {
            // The countdown is truncated for display, so 59.9 seconds shows 0:59. At zero the time
            // is pinned to 0 and success is requested.
            if(mode == 2){
                target -= delta;
                if(target <= 0){
                    target = 0;
                    parent.tierPause.doSuccess();
                }
                setTime((int) target);
            }
            super.act(delta);
        }
    }

    /**
     * Polls the held gun on every frame and shows the magazine count in red, followed by the
     * reserve.
     */
    public class BulletShow extends Group{
        private NumberLabel bulletMagazine;
        private NumberLabel bulletTotal;

        public BulletShow(){
            setTransform(false);
            setTouchable(Touchable.disabled);

            SpriteActor left = new SpriteActor(atlas.createSprite("aimoLeft"));
            left.setAnchorPoint(0, 0.5f);
            addActor(left);

            SpriteActor center = new SpriteActor(atlas.createSprite("aimoRight"));
            center.setAnchorPoint(0, 0.5f);
            center.setPosition(36, 0);
            addActor(center);

            bulletMagazine = new NumberLabel(numberSprite, 16, 3);
            bulletMagazine.setPosition(79, -bulletMagazine.getHeight()/2);
            bulletMagazine.setColor(Color.RED);
            addActor(bulletMagazine);

            SpriteActor slash = new SpriteActor(atlas.createSprite("slash"));
            slash.setAnchorPoint(0.5f, 0.5f);
            slash.setPosition(85, 0);
            addActor(slash);

            bulletTotal = new NumberLabel(numberSprite, 8, 3);
            bulletTotal.setPosition(91, -bulletMagazine.getHeight()/2);
            addActor(bulletTotal);
        }

        @Override
        public void act(float delta) {
            DataGun gun = parent.tierWeapon.getHoldGun();
            // Reserve is the total minus the magazine: 120 total with 30 loaded shows 30 / 90.
            bulletTotal.setNumber(gun.getBulletNumber() - gun.getBulletInMagazine());
            bulletMagazine.setNumber(gun.getBulletInMagazine());
        }
    }

    /**
     * Shows both gun icons: the active one at full size at (38, 75) and the other at 0.6 scale at
     * (67, 19).
     */
    public class ChangeButton extends Group{
        private SpriteActor majorGun;
        private SpriteActor minorGun;

        public ChangeButton() {
            setSize(changeSprite.getWidth(), changeSprite.getHeight());
            setTransform(false);

            // With only one gun, the button ignores touches, so changeListener never fires.
            if(DataProfile.getProfile().getRealMajorGun() == null || DataProfile.getProfile().getRealMinorGun() == null){
                setTouchable(Touchable.disabled);
            }

            SpriteActor actor = new SpriteActor(changeSprite);
            addActor(actor);

            majorGun = new SpriteActor(littleGunSprite[0]);
            majorGun.setAnchorPoint(0.5f, 0.5f);
            addActor(majorGun);

            minorGun = new SpriteActor(littleGunSprite[1]);
            minorGun.setAnchorPoint(0.5f, 0.5f);
            addActor(minorGun);

            setGun();
        }

        private void setGun() {
            majorGun.setPosition(38, 75);
            majorGun.setScale(1.0f);

            minorGun.setPosition(67, 19);
            minorGun.setScale(0.6f);
        }

        /**
         * Swapping the references and then running setGun again moves each icon into the other
         * slot.
         */
        public void changeGun(){
            SpriteActor tmp = majorGun;
            majorGun = minorGun;
            minorGun = tmp;

            setGun();
        }
    }

    /**
     * Hold-to-fire button: a press starts firing on tierWeapon, a release stops it, and the sprite
     * switches to match.
     */
    public class FireButton extends SpriteActor{
        private Sprite[] sprites = new Sprite[2];

        public FireButton(){
            for(int i = 0;i < 2;i++)
                sprites[i] = atlas.createSprite("firebutton", i);
            setSprite(sprites[0]);
            setAnchorPoint(0.5f, 0.5f);

            addListener(fireListener);
        }

        private InputListener fireListener = new InputListener(){
            private boolean holding = false;

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // holding refuses a second finger while one already holds the button, so beginFire
                // isn't called twice.
                if(holding)return false;
                holding = true;

                parent.tierWeapon.beginFire();
                setSprite(sprites[1]);

                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                holding = false;

                parent.tierWeapon.cancelFire();
                setSprite(sprites[0]);
            }
        };
    }

    /**
     * A press reloads the held gun through tierWeapon; the pressed sprite shows until release.
     */
    public class UploadButton extends SpriteActor{
        private Sprite[] sprites = new Sprite[2];

        public UploadButton(){
            for(int i = 0;i < 2;i++)
                sprites[i] = atlas.createSprite("uploadbutton", i);
            setSprite(sprites[0]);
            setAnchorPoint(0.5f, 0.5f);

            addListener(uploadListener);
        }

        private InputListener uploadListener = new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                parent.tierWeapon.loadGun();

                setSprite(sprites[1]);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                setSprite(sprites[0]);
            }
        };
    }

    /**
     * A press throws a grenade or, when none are left, opens the add-grenade offer in the pause
     * tier.
     */
    public class GrenadeButton extends SpriteActor{
        private Sprite[] sprites = new Sprite[2];

        public GrenadeButton(){
            for(int i = 0;i < 2;i++)
                sprites[i] = atlas.createSprite("grenadebutton", i);
            setSprite(sprites[0]);
            setAnchorPoint(0.5f, 0.5f);

            addListener(uploadListener);
        }

        private InputListener uploadListener = new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                throwGrenade();
                setSprite(sprites[1]);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                setSprite(sprites[0]);
            }
        };

        /**
         * The help tier is notified on every press, before the count is checked. With grenades
         * left, the zombie tier takes the throw and the profile count drops by one.
         */
        private void throwGrenade(){
            parent.help.throwGrenade();

            if(DataProfile.getProfile().getGrenadeNum() > 0){
                parent.tierZombies.throwGrenade();
                DataProfile.getProfile().reduceGrenadeNum();
                DataSoundManager.getData().playSound(23);
            }else{
                parent.tierPause.doAddGrenade();
            }
        }
    }

    /**
     * Shows the profile's grenade count, or the add sprite when the count is zero or below.
     */
    public class GrenadeNumShow extends Group{
        private SpriteActor add;
        private NumberLabel number;
        /**
         * Last count shown; -1 makes the first act build the display for any count of zero or
         * more.
         */
        private int grenNum = -1;

        public GrenadeNumShow(){
            setTransform(false);

            SpriteActor under = new SpriteActor(atlas.createSprite("grenNumUnder"));
            under.setAnchorPoint(0.5f, 0.5f);
            addActor(under);

            add = new SpriteActor(atlas.createSprite("grenNum", 10));
            add.setAnchorPoint(0.5f, 0.5f);

            // A local digit set taken from the grenNum frames; it shadows the shared numberSprite
            // field.
            Sprite[] numberSprite = new Sprite[10];
            for(int i = 0;i < 10;i++){
                numberSprite[i] = atlas.createSprite("grenNum", i);
            }
            number = new NumberLabel(numberSprite, 1, 2, 8f);
            number.setPosition(-12, -16);
        }

        @Override
        public void act(float delta) {
            super.act(delta);

            int grenadeNum = DataProfile.getProfile().getGrenadeNum();
            // Rebuilds only when the count changes, swapping the number and add actors by removing
            // one and adding the other.
            if(grenNum != grenadeNum){
                grenNum = grenadeNum;
                if(grenadeNum > 0){
                    add.remove();
                    number.setNumber(grenadeNum);
                    addActor(number);
                }else{
                    number.remove();
                    addActor(add);
                }
            }
        }
    }

    /**
     * A press hands control to the scene's placing mode through gameToPlace.
     */
    public class ItemPutButton extends SpriteActor{
        private Sprite[] sprites = new Sprite[2];

        public ItemPutButton(){
            for(int i = 0;i < 2;i++)
                sprites[i] = atlas.createSprite("itemputbutton", i);
            setSprite(sprites[0]);
            setAnchorPoint(0.5f, 0.5f);

            addListener(timePutListener);
        }

        private InputListener timePutListener = new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                putItem();
                setSprite(sprites[1]);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                setSprite(sprites[0]);
            }
        };

        private void putItem(){
            parent.gameToPlace();
        }
    }

    /**
     * Reloading graphic with five bullet icons that appear one at a time.
     */
    public class ReloadNotice extends Group{
        private SpriteActor[] bullets = new SpriteActor[5];
        private int nowBullet;

        public ReloadNotice(){
            setTransform(false);
            setVisible(false);

            setTouchable(Touchable.disabled);

            SpriteActor gun = new SpriteActor(reloadingSprite);
            gun.setAnchorPoint(0.5f, 0.5f);
            gun.setPosition(0, -10);
            addActor(gun);

            // Bullets sit 18 units apart starting at x -38, so the last is at 34.
            float px = -38;
            for(int i = 0;i < 5;i++){
                bullets[i] = new SpriteActor(reloadingBulletSprite);
                bullets[i].setPosition(px, 18);
                bullets[i].setAnchorPoint(0.5f, 0.5f);
                addActor(bullets[i]);
                px += 18;
            }
        }

        /**
         * Hides the bullets, then reveals one every duration / 5 seconds; a duration of 2 reveals
         * one every 0.4 s. After the fifth, the notice fades over 0.5 s, hides, and snaps alpha
         * back to 1 so the next call starts opaque. nowBullet stops the runnable from going past
         * the five slots.
         */
        public void showNotice(float duration){
            setVisible(true);
            for(int i = 0;i < 5;i++)
                bullets[i].setVisible(false);
            nowBullet = 0;

            addAction(Actions.sequence(Actions.repeat(5, Actions.sequence(Actions.delay(duration / 5),
                    Actions.run(new Runnable() {
                @Override
                public void run() {
                    if(nowBullet >= 5)return;
                    bullets[nowBullet++].setVisible(true);
                }
            }))), Actions.alpha(0, 0.5f), Actions.visible(false), Actions.alpha(1, 0)));
        }
    }

    /**
     * Left arrow for the fast camera move, using sprite slot 1. On every frame it is visible only
     * while the target allows a fast left move.
     */
    public class MoveCameraLeft extends SpriteActor{
        public MoveCameraLeft(){
            super(moveCameraSprite[1]);
            moveCameraSprite[1].flip(false, false);
            setVisible(false);
        }

        @Override
        public void act(float delta) {
            if(target.allowFastLeft()){
                setVisible(true);
            }else{
                setVisible(false);
            }
        }
    }

    /**
     * Right arrow: slot 0 is flipped horizontally once, at construction, and visibility follows
     * allowFastRight on every frame.
     */
    public class MoveCameraRight extends SpriteActor{
        public MoveCameraRight(){
            super(moveCameraSprite[0]);
            moveCameraSprite[0].flip(true, false);
            setVisible(false);
        }

        @Override
        public void act(float delta) {
            if(target.allowFastRight()){
                setVisible(true);
            }else{
                setVisible(false);
            }
        }
    }

    /**
     * A text label showing the current wave and the total zombie count.
     */
    public class Test extends Group{
        private Label label;

        public Test(){
            label = new Label("", new Label.LabelStyle(AnimationCache.getCache().font_1_32, Color.GREEN));
            label.setPosition(0, 20);
            addActor(label);
        }

        public void setTest(int waveNum, int zombieNum){
            label.setText("CurWave:" + waveNum + ", TotalZombies:" + zombieNum);
        }
    }

    // debug overlay
    private Test test;
    /**
     * Does nothing until test is set; otherwise it forwards the counts to the overlay's label.
     */
    public void setTest(int waveNum, int zombieNum){
        if(test == null)return;
        test.setTest(waveNum, zombieNum);
    }
}
