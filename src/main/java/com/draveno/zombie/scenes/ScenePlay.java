/*
 * Builds the gameplay screen for the current level out of layered scene2d groups and switches it
 * between two modes. In the placement mode the world, item base and zombies sit under a build
 * layer. In the shooting mode they hang under a pausable root group together with the weapon,
 * control, optional QTE and pause layers. The constructor creates every layer once, then picks a
 * mode from whether the profile holds any item. placeToGame and gameToPlace later detach and
 * reattach those same objects, so both modes share one set of layers.
 */
package com.draveno.zombie.scenes;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.visible;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.draveno.zombie.actors.zombies.ZombieBoss;
import com.draveno.zombie.bit.Help;
import com.draveno.zombie.data.DataItem;
import com.draveno.zombie.data.DataLevel;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.data.DataSoundManager;
import com.draveno.zombie.data.DataUI;
import com.draveno.zombie.play.LevelManager;
import com.draveno.zombie.play.TierBackground;
import com.draveno.zombie.play.TierBuild;
import com.draveno.zombie.play.TierControl;
import com.draveno.zombie.play.TierItemBase;
import com.draveno.zombie.play.TierParticle;
import com.draveno.zombie.play.TierPause;
import com.draveno.zombie.play.TierQTE;
import com.draveno.zombie.play.TierWeapon;
import com.draveno.zombie.play.TierWorld;
import com.draveno.zombie.play.TierWorldTop;
import com.draveno.zombie.play.TierZombies;

public class ScenePlay extends BaseScene {

    public TierBackground tierBackground;
    public TierPause tierPause;
    public TierItemBase tierItembase;
    public TierZombies tierZombies;
    public TierWorldTop tierWorldTop;
    public TierWeapon tierWeapon;
    public TierWorld tierWorld;
    public TierParticle tierParticle;
    public TierQTE tierQTE;
    public TierControl tierControl;
    public TierBuild tierBuild;
    public RootGroup root;

    public LevelManager levelManager;

    public Actor pauseBackActor;
    public Help help;

    /**
     * Back or Backspace opens the pause layer only while it is attached to a stage, which happens
     * only in game mode; touch focus is cancelled and the key is consumed either way, while any
     * other key returns false so it keeps propagating.
     */
    public InputListener backListener=new InputListener() {
        @Override
        public boolean keyDown(InputEvent event, int keycode) {
            if (keycode== Input.Keys.BACK||keycode==Input.Keys.BACKSPACE){
                if (tierPause.getStage()!=null){
                    tierPause.doPause();
                }
                stage.cancelTouchFocus();
                return true;
            }else{
                return false;
            }
        }
    };

    /**
     * initScene must run first, because initMode attaches the layers that initScene creates.
     */
    public ScenePlay() {
        initScene();
        initMode();
    }

    private void initScene() {
        // The level's flags decide which optional layers exist: rain wins over snow when both are
        // set, and a boss value of -1 leaves tierQTE null, which is why later code null-checks it.
        DataLevel.Level level=DataUI.getInstance().getCurLevel();

        root=new RootGroup();
        root.setTransform(false);

        levelManager=new LevelManager(this);
        // levelManager is hidden and untouchable, yet scene2d still calls act on hidden children,
        // so it keeps running inside root and stops whenever RootGroup is paused.
        levelManager.setTouchable(Touchable.disabled);
        levelManager.setVisible(false);

        tierWorld =new TierWorld(this);
        tierWorld.setTouchable(Touchable.disabled);

        tierBackground=new TierBackground(this);
        tierBackground.setTouchable(Touchable.disabled);
        tierBackground.setTransform(false);

        tierItembase =new TierItemBase();
        tierItembase.setTouchable(Touchable.disabled);
        tierItembase.setTransform(false);

        tierZombies =new TierZombies(this);
        tierZombies.setTouchable(Touchable.disabled);

        tierWorldTop=new TierWorldTop();
        tierWorldTop.setTouchable(Touchable.disabled);

        if (level.rain){
            tierParticle=new TierParticle(this, "par_rain");
            tierParticle.setTouchable(Touchable.disabled);
        }else if (level.snow){
            tierParticle=new TierParticle(this, "par_snow");
            tierParticle.setTouchable(Touchable.disabled);
        }else{
            tierParticle=null;
        }

        tierBuild=new TierBuild(this);
        tierBuild.setTransform(false);

        if (level.boss !=-1){
            tierQTE=TierQTE.getQTE(this, level.boss);
            tierQTE.setTouchable(Touchable.disabled);
            tierQTE.setTransform(false);
        }

        tierWeapon=new TierWeapon(this);
        tierWeapon.setTouchable(Touchable.disabled);
        tierWeapon.setTransform(false);

        tierControl=new TierControl(this);
        tierControl.setTransform(false);

        tierPause=new TierPause(this);
        tierPause.setTransform(false);

        pauseBackActor=new Actor();
        pauseBackActor.addListener(backListener);

        setBackActor(pauseBackActor);

        help=new Help(this);

        // Input goes straight to this stage, and catching the back key stops Android's default
        // back handling so backListener receives it instead.
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);
    }

    private void initMode(){
        // Placement mode is chosen as soon as any slot in the profile's item array is non-null; an
        // empty array or all-null slots start the game directly.
        DataItem[] items= DataProfile.getProfile().getDataItems();
        boolean needBuild=false;
        for (int i = 0; i <items.length ; i++) {
            if (items[i]!=null){
                needBuild=true;
                break;
            }
        }
        if (needBuild){
            startPlace();
        }else{
            startGame();
        }
    }

    private void startPlace() {
        tierBuild.setControlTarget(tierWorld);
        // Passes the item base's lowest point minus 20, so a lowest point of 100 gives 80.
        tierWorld.setCoordBottomTo(tierItembase.getLowest()-20);
        tierZombies.setPlaceMode(true);
        tierBuild.reset();

        // Order of addition sets draw order: the world first, then the build layer, then help on
        // top; inside the world, background draws under item base, which draws under zombies.
        stage.addActor(tierWorld);
        stage.addActor(tierBuild);
        stage.addActor(help);

        tierWorld.addActor(tierBackground);
        tierWorld.addActor(tierItembase);
        tierWorld.addActor(tierZombies);
    }

    /**
     * Each placement layer is detached before startGame reattaches the same objects under the game
     * hierarchy; help is removed so that re-adding it puts it above root and the pause layer.
     */
    public void placeToGame(){
        tierZombies.setPlaceMode(false);

        help.remove();
        tierZombies.remove();
        tierItembase.remove();
        tierBackground.remove();
        tierBuild.remove();
        tierWorld.remove();

        startGame();
    }

    private void startGame() {
        tierWorld.setFrontSight(tierWeapon.getFrontSight());
        tierWeapon.setShootedTarget(tierWorld);
        tierControl.setControlTarget(tierWorld);

        // root draws below the pause layer and help; inside root, levelManager takes index 0 and
        // tierWorld index 1, the slot that addWorld reinserts the world into.
        stage.addActor(root);
        stage.addActor(tierPause);
        stage.addActor(help);

        root.addActor(levelManager);
        root.addActor(tierWorld);
        if (tierQTE !=null){
            root.addActor(tierQTE);
        }
        root.addActor(tierWeapon);
        root.addActor(tierControl);

        tierWorld.addActor(tierBackground);
        tierWorld.addActor(tierZombies);
        tierWorld.addActor(tierWorldTop);
        if (tierParticle !=null){
            tierWorld.addActor(tierParticle);
        }
    }

    /**
     * Layers are only detached, not disposed, so startPlace can reuse the same objects afterwards.
     */
    private void removeGame(){
        setBackable(false);

        if (tierParticle !=null){
            tierParticle.remove();
        }
        tierWorldTop.remove();

        tierZombies.remove();
        tierBackground.remove();

        tierControl.remove();
        tierWeapon.remove();
        if (tierQTE !=null){
            tierQTE.remove();
        }
        tierWorld.remove();
        levelManager.remove();
        tierPause.remove();
        root.remove();
    }

    /**
     * Touch is blocked and root is frozen, then the whole stage fades out over 0.2s, waits 0.1s,
     * swaps modes while invisible, fades in over 0.2s and unfreezes, about 0.5s in total; sounds
     * stop at once, not after the fade.
     */
    public void gameToPlace() {
        touchableSwitch(false);
        root.setPause(true);

        stage.getRoot().addAction(sequence(
                fadeOut(0.2f),delay(0.1f),run(new Runnable() {
                    @Override
                    public void run() {
                        doSwitch();
                    }
                }),
                fadeIn(0.2f),run(new Runnable() {
                    @Override
                    public void run() {
                        touchableSwitch(true);
                        root.setPause(false);
                    }
                })));

        DataSoundManager.getData().stopAllSound();
    }

    private void doSwitch() {
        removeGame();
        startPlace();

    }

    /**
     * tierQTE is null on levels without a boss, so this works only on boss levels; weapon and
     * control fade over 0.2s and are then hidden, and cancelling touch focus ends any drag still
     * running on the controls.
     */
    public void startQTE(ZombieBoss boss){

        tierQTE.start(boss);

        tierWeapon.addAction(sequence(fadeOut(0.2f),visible(false)));
        tierControl.addAction(sequence(fadeOut(0.2f),visible(false)));

        stage.cancelTouchFocus();
        tierControl.setTouchable(Touchable.disabled);
    }

    public void endQTE(){
        // Visibility is restored before the 0.5s fade so the fade-in is actually seen.
        tierWeapon.addAction(sequence(visible(true),fadeIn(0.5f)));
        tierControl.addAction(sequence(visible(true),fadeIn(0.5f)));
    }

    public void addWorld(){
        // Index 1 puts the world just above levelManager and below the QTE, weapon and control
        // layers, the same order startGame builds.
        root.addActorAt(1,tierWorld);
    }

    public void removeWorld(){
        tierWorld.remove();
    }

    /**
     * Touch focus is cancelled in both branches so no touch stays bound to an actor across the
     * switch.
     */
    public void touchableSwitch(boolean enabled){
        if (enabled){
            stage.cancelTouchFocus();
            stage.getRoot().setTouchable(Touchable.enabled);
            setBackable(true);
        }else{
            stage.cancelTouchFocus();
            stage.getRoot().setTouchable(Touchable.disabled);
            setBackable(false);
        }
    }

    @Override
    public void show() {
        super.show();
        // Input returns to this stage each time the screen is shown.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void pause() {
        // The app pausing opens the pause menu only in game mode and only if root is not already
        // frozen, such as during the gameToPlace fade.
        if (tierPause.getStage()!=null&&!root.getPaused()){
            tierPause.doPause();
        }
        super.pause();
    }

    @Override
    public void dispose() {
        // These three layers are disposed here, before the base class's dispose runs.
        tierZombies.dispose();
        levelManager.dispose();
        if (tierQTE !=null){
            tierQTE.dispose();
        }
        super.dispose();
    }

    /**
     * While paused, RootGroup skips act for all of its children, but it is still drawn, so the
     * game stays on screen, frozen.
     */
    public class RootGroup extends Group{
        private boolean paused=false;

        public void setPause(boolean pause) {
            this.paused=pause;
        }

        public boolean getPaused(){
            return paused;
        }

        @Override
        public void act(float delta) {
            if (paused){
                return;
            }
            super.act(delta);
        }
    }
}
