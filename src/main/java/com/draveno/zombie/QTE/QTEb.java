/*
 * Runs a timed tapping challenge. The player must tap a target number of times, twice the
 * inherited needHit, before a countdown from needTime runs out. startGame attaches a title banner,
 * a tilted countdown and a hit counter, then enables touch. Each touch from the first two pointers
 * goes to tap, which spawns a pooled ripple circle and, on every other tap, a burst of twelve
 * pooled light rays. Timer.act calls timeUp when time runs out, and Hit.addHit calls hitOver when
 * the count is reached. Whichever comes first sets stoped, disables input, records success and
 * shows the Result banner, whose animation ends by calling endGame.
 */
package com.draveno.zombie.QTE;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Pools;
import com.draveno.zombie.base.NumberLabel;
import com.draveno.zombie.base.SpriteActor;
import com.draveno.zombie.data.DataSoundManager;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.scenes.ScenePlay;

import java.util.Random;

public class QTEb extends QTEGame{
    private TextureAtlas atlas1;

    private Timer timer;
    private Hit hit;
    private Title title;
    private Result result;

    /**
     * stoped makes sure only one ending fires, because timeUp and hitOver return early once it is
     * set. taped flips on each tap and decides whether a light burst spawns.
     */
    private boolean stoped,taped;

    public QTEb(ScenePlay parent,int type) {
        super(parent,type);
        // The atlas must be fetched first, because every inner group built in initGame creates its
        // sprites from atlas1.
        initAtlas();
        initGame();
    }

    private void initAtlas(){
        atlas1=Director.getAssetManager().get("qteUI.pack",TextureAtlas.class);
    }

    private void initGame(){
        // Touch stays off until startGame, so touches before the round begins are ignored.
        setTouchable(Touchable.disabled);
        setSize(800,480);

        addListener(new InputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Only pointers 0 and 1 count. Returning false means the listener never claims the
                // touch, so it keeps no touch focus for later drag or up events.
                if(pointer<2){
                    tap(x,y);
                }
                return false;
            }
        });

        // These groups are built once and reattached by each startGame, which resets their state
        // instead of recreating them.
        title=new Title();

        timer=new Timer();

        hit= new Hit();

        result=new Result();
    }

    protected void startGame(){
        setTouchable(Touchable.enabled);

        // Inserting the shadow at index 1 keeps it drawn beneath the title, timer and hit groups
        // added after it.
        addActorAt(1,imgShadow);

        addActor(title);
        addActor(timer);
        addActor(hit);

        // The tap target is twice needHit. In the first round the title shows 6 and 20, the timer
        // starts at 6, and Hit waits for 20 taps.
        title.reset(needTime,needHit*2);
        timer.setTime(needTime);
        hit.setHit(needHit*2);

        stoped=false;
        taped=false;

        parent.help.setHelpQTE(this,23);
    }

    /**
     * Reached from the Result banner's final action. It detaches the round's groups and shadow
     * before super.endGame raises the difficulty and calls end().
     */
    protected void endGame(){
        hit.remove();
        timer.remove();
        title.remove();
        imgShadow.remove();
        super.endGame();
    }

    /**
     * Pauses only the countdown; touch input and hit counting are not affected by it.
     */
    public void stopTiming() {
        timer.setRunning(false);
    }

    public void resumeTiming() {
        timer.setRunning(true);

    }

    /**
     * Reached from Timer.act once the remaining time hits zero. It does nothing if the hit target
     * already ended the round.
     */
    private void timeUp(){
        if(stoped){
            return;
        }
        stopGame();
        success = false;
        result.start(false);
        addActor(result);
    }

    /**
     * Reached from Hit.addHit on the tap that meets the target. It is skipped if the time already
     * ran out.
     */
    private void hitOver(){
        if(stoped){
            return;
        }
        stopGame();
        success = true;
        result.start(true);
        addActor(result);
    }

    /**
     * Besides blocking further taps, cancelling the stage's touch focus drops touches that are
     * already in progress on other listeners.
     */
    private void stopGame(){
        stoped=true;
        setTouchable(Touchable.disabled);
        parent.getStage().cancelTouchFocus();
    }

    /**
     * Circles come from a pool and free themselves when their animation ends.
     * addActorBefore(title) draws them beneath the title, timer and hit groups.
     */
    private void addCircle(float x,float y){
        Circle circle=Pools.obtain(Circle.class);
        circle.setPosition(x,y);
        circle.start();
        addActorBefore(title,circle);
    }

    private void addLights(float x,float y){
        // Index i becomes a 30-degree step in Light.setPos, so the twelve rays form a full circle
        // around the tap point.
        for(int i=0;i<12;++i) {
            Light light = Pools.obtain(Light.class);
            light.start(i,x,y);
            addActorBefore(title, light);
        }
    }

    /**
     * Lights spawn on the first tap, the third, and so on. The shadow pulse's callback also clears
     * taped, so the tap after a pulse spawns lights again.
     */
    private void tap(float x,float y){
        if(!taped){
            addLights(x,y);
            taped=true;
        }else {
            taped=false;
        }
        addCircle(x,y);

        // addHit returns false once the count already equals the target, so later taps only
        // produce the visual effects.
        if(hit.addHit()){

            // The pulse restarts only after the previous one has finished and hidden the shadow,
            // so rapid taps do not cut it off mid-animation.
            if(!imgShadow.isVisible()) {
                imgShadow.setScale(1f);
                imgShadow.getColor().a=1f;
                imgShadow.setVisible(true);

                imgShadow.clearActions();
                // The shadow grows to 1.35x while fading out over 0.25s, then clears taped, then
                // hides itself so the next hit can restart it.
                imgShadow.addAction(Actions.sequence(
                        Actions.parallel(
                                Actions.scaleTo(1.35f,1.35f,0.25f),
                                Actions.alpha(0f,0.25f)
                        ),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                taped=false;
                            }
                        }),
                        Actions.visible(false)
                ));
            }

            parent.help.endHelpQTE(23);
        }
    }


    @Override
    public void dispose() {
        // Pools.get is keyed by class, so this clears the pools shared by every instance.
        Pools.get(Circle.class).clear();
        Pools.get(Light.class).clear();
    }

    /**
     * Drops a success or failure banner in from the top edge, bounces it, pauses, then ends the
     * round.
     */
    public class Result extends Group {
        private SpriteActor actorSuccess,actorFail,actorCur;

        public Result(){
            setTransform(false);

            actorSuccess= new SpriteActor(atlas1.createSprite("success"));
            actorSuccess.setAnchorPoint(0.5f,0f);

            actorFail = new SpriteActor(atlas1.createSprite("failed"));
            actorFail.setAnchorPoint(0.5f,0f);

        }

        public void start(boolean s){

            if(s){
                actorCur=actorSuccess;
            }else{
                actorCur=actorFail;
            }

            // The banner starts at x=400, the middle of the 800-wide area, and y=480, its top
            // edge. A 300 drop, then 20 up and 20 down, leaves it at y=180 after 0.45s; 0.8s later
            // endGame runs.
            actorCur.setPosition(400,480);
            actorCur.clearActions();
            actorCur.addAction(Actions.sequence(
                    Actions.moveBy(0,-300,0.3f),
                    Actions.moveBy(0,20,0.05f),
                    Actions.moveBy(0,-20,0.1f),
                    Actions.delay(0.8f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            // This is the outer QTEb.endGame, and it runs before removeActor takes
                            // the banner off Result.
                            endGame();
                        }
                    }),
                    Actions.removeActor()
            ));
            addActor(actorCur);
        }
    }

    //计时器
    public class Timer extends Group{
        private NumberLabel numTime;
        private SpriteActor labelTime;

        private boolean running=false;
        /**
         * leftTime counts down in seconds by frame delta. nowTime is the whole second last shown,
         * and -1 forces the first refresh.
         */
        private float leftTime;
        private int nowTime;

        public Timer(){
            Sprite[] number=new Sprite[10];
            for(int i=0;i<10;++i){
                number[i]=atlas1.createSprite("number",i);
            }

            numTime=new NumberLabel(number,16);
            numTime.setPosition(-5,-35);
            addActor(numTime);

            labelTime=new SpriteActor(atlas1.createSprite("labelSecs"));
            labelTime.setPosition(0,-31);
            addActor(labelTime);

            setRotation(45);
            setPosition(100,300);
        }

        public void setRunning(boolean run){
            running=run;
        }


        public void setTime(int time){
            leftTime=time;
            // -1 never equals (int)leftTime for a non-negative start, so the next act shows the
            // starting number.
            nowTime=-1;
            running=true;
        }

        public void act(float delta){
            super.act(delta);
            if(!running){
                return;
            }

            // A cast truncates toward zero, so a slightly negative leftTime still reads 0 and the
            // display is not refreshed again. timeUp fires once, and running=false stops later
            // ticks.
            if(leftTime<=0){
                timeUp();
                running=false;
            }

            // With setTime(6), the first frame shows 6 and the display shows 5 once leftTime drops
            // below 6, down to 0 in the last second. Each change pops the number from 3.5x back to
            // 1x over 0.5s and plays a sound.
            if((int)leftTime!=nowTime){
                nowTime=(int)leftTime;
                numTime.setNumber(nowTime);

                setScale(3.5f);
                clearActions();
                addAction(
                        Actions.scaleTo(1,1,0.5f)
                );

                DataSoundManager.getData().playSound(10);
            }
            leftTime-=delta;
        }
    }

    //计击
    public class Hit extends Group{
        private NumberLabel numHit;
        private SpriteActor labelHit;
        private SpriteActor labelAdd;

        /**
         * The tmp copies mirror the visible counter inside effect, which is scaled up and faded on
         * each hit as a pulse over the fixed labels.
         */
        private NumberLabel tmpNumHit;
        private SpriteActor tmpLabelHit;
        private SpriteActor tmpLabelAdd;
        private Group effect;

        /**
         * needHit here hides the outer needHit and holds the doubled target passed to setHit.
         */
        private int needHit;
        private int nowHit;

        public Hit(){
            Sprite[] number=new Sprite[10];
            for(int i=0;i<10;++i){
                number[i]=atlas1.createSprite("number",i);
            }

            labelAdd=new SpriteActor(atlas1.createSprite("labelAdd"));
            labelAdd.setAnchorPoint(1,0.5f);

            addActor(labelAdd);

            numHit=new NumberLabel(number,16);
            numHit.setPosition(0,-31);
            addActor(numHit);

            labelHit=new SpriteActor(atlas1.createSprite("labelTap"));
            labelHit.setAnchorPoint(0,0.5f);
            labelHit.setPosition(5,0);
            addActor(labelHit);

            tmpLabelAdd=new SpriteActor(atlas1.createSprite("labelAdd"));
            tmpLabelAdd.setAnchorPoint(1,0.5f);

            addActor(tmpLabelAdd);

            tmpNumHit=new NumberLabel(number,16);
            tmpNumHit.setPosition(0,-31);
            addActor(tmpNumHit);

            tmpLabelHit=new SpriteActor(atlas1.createSprite("labelTap"));
            tmpLabelHit.setAnchorPoint(0,0.5f);
            tmpLabelHit.setPosition(5,0);
            addActor(tmpLabelHit);

            effect=new Group();
            effect.addActor(tmpLabelAdd);
            effect.addActor(tmpNumHit);
            effect.addActor(tmpLabelHit);
            addActor(effect);

            setRotation(-30);

            setPosition(670,290);
        }

        public boolean addHit(){
            // Stops the count from passing the target; returning false tells tap to skip the
            // shadow pulse.
            if(nowHit==needHit){
                return false;
            }
            ++nowHit;
            numHit.setNumber(nowHit);
            // labelAdd sits 3 units left of numHit's x minus its current width, so it shifts left
            // when the number gains a digit, for example from 9 to 10.
            labelAdd.setPosition(numHit.getX()-numHit.getNowWidth()-3,0);

            tmpNumHit.setNumber(nowHit);
            tmpLabelAdd.setPosition(tmpNumHit.getX()-tmpNumHit.getNowWidth()-3,0);

            effect.clearActions();
            effect.setScale(1);
            effect.getColor().a=1;

            // The copy doubles in size and fades out over 0.4s, then snaps back to full size and
            // opacity in zero time.
            effect.addAction(Actions.sequence(
                    Actions.parallel(
                            Actions.scaleTo(2,2,0.4f),
                            Actions.alpha(0,0.4f)
                    ),
                    Actions.parallel(
                            Actions.scaleTo(1,1,0),
                            Actions.alpha(1,0)
                    )
            ));
            // The tap that reaches the target ends the round through hitOver but still returns
            // true, so tap shows the shadow pulse for it.
            if (nowHit==needHit){
                hitOver();
            }
            return true;
        }

        public void setHit(int hit){
            needHit=hit;
            nowHit=0;

            numHit.setNumber(nowHit);
            labelAdd.setPosition(numHit.getX()-numHit.getNowWidth()-3,0);

            // Hides the pulse copy until the first hit. tmpNumHit is not reset here; addHit
            // updates it on the next tap.
            effect.getColor().a=0;
        }
    }

    //标题
    public class Title extends Group{
        private NumberLabel numTime;
        private SpriteActor labelTime;
        private SpriteActor labelLine;
        private NumberLabel numHit;
        private SpriteActor labelHit;

        public Title(){
            setTransform(false);

            Sprite[] number=new Sprite[10];
            for(int i=0;i<10;++i){
                number[i]=atlas1.createSprite("number",i);
            }

            numTime=new NumberLabel(number,8);
            addActor(numTime);

            numHit=new NumberLabel(number,8);
            addActor(numHit);

            labelTime=new SpriteActor(atlas1.createSprite("labelSecs"));
            labelTime.setColor(Color.RED);
            addActor(labelTime);

            labelLine=new SpriteActor(atlas1.createSprite("labelLine"));
            addActor(labelLine);

            labelHit=new SpriteActor(atlas1.createSprite("labelTap"));
            labelHit.setColor(Color.RED);
            addActor(labelHit);
        }

        /**
         * Lays out the time number, its label, the separator, the hit number and its label from
         * left to right. It leaves 5 units after each number and 11 on each side of the separator.
         * The row is then centred on x=400 by shifting it left by half its total width, at y=405.
         */
        public void reset(int secs,int hit){
            numTime.setNumber(secs);
            numHit.setNumber(hit);


            float x=0;
            numTime.setPosition(x,-4);
            x+=numTime.getNowWidth()+5;
            labelTime.setPosition(x,0);
            x+=labelTime.getWidth()+11;
            labelLine.setPosition(x,12);
            x+=labelLine.getWidth()+11;
            numHit.setPosition(x,-4);
            x+=numHit.getNowWidth()+5;
            labelHit.setPosition(x,0);
            x+=labelHit.getWidth();

            setPosition(400-(int)x/2,405);
        }
    }

    //点击光线
    public static class Light extends SpriteActor{
        /**
         * Distances run from the tap point along the ray. srcS is the y scale and tarS the final x
         * scale, indexed by level. The x scale grows from 0.4 while the y scale stays fixed.
         */
        private final float srcDis=14;
        private final float tarDis=150;
        private final float[] srcS={1.5f,1f};
        private final float[] tarS={1.4f,1.1f};
        private Sprite[] sprs=new Sprite[2];
        private Random rand=Director.getRandom();

        private double angle;
        private float tarX,tarY;

        private int level;
        private int rotation;

        public Light(){
            TextureAtlas atlas1=Director.getAssetManager().get("qteUI.pack",TextureAtlas.class);
            sprs[0]=atlas1.createSprite("light",0);
            sprs[1]=atlas1.createSprite("light",1);

            setAnchorPoint(0,0.5f);
        }

        /**
         * Maps rot 0 to 11 onto 0 to 330 degrees. For example, rot 3 gives 90 degrees: the ray
         * starts 14 above the tap and travels to 150 above it. Indexes 1, 4, 7 and 10 get level 1,
         * which makes them thinner and shorter than the rest.
         */
        private void setPos(int rot,float x,float y) {
            rotation = 30 * rot;
            angle = (double) rotation * Math.PI / 180;
            setRotation(rotation);
            setPosition(x+(float) (Math.cos(angle) * srcDis),y+(float) (Math.sin(angle) * srcDis));
            tarX=x+(float) (Math.cos(angle)*tarDis);
            tarY=y+(float) (Math.sin(angle)*tarDis);

            if(rot%3==1){
                level=1;
            }else {
                level=0;
            }
        }

        public void start(int rot,float x,float y){
            // A random sprite and flip vary each ray of the burst.
            setSprite(sprs[rand.nextInt(2)]);
            setFlip(rand.nextBoolean(),rand.nextBoolean());
            setPos(rot,x,y);

            clearActions();
            getColor().a=1;
            setScale(0.4f,srcS[level]);

            // The ray moves outward over 0.3s and stretches along x in 0.2s. Fading starts at 0.2s
            // and lasts 0.1s, so the ray arrives invisible, then detaches and returns to the pool.
            addAction(Actions.sequence(
                    Actions.parallel(
                            Actions.sequence(
                                    Actions.delay(0.2f),
                                    Actions.alpha(0f,0.1f)
                            ),
                            Actions.scaleTo(tarS[level],srcS[level],0.2f),
                            Actions.moveTo(tarX,tarY,0.3f)
                    ),
                    Actions.parallel(
                            Actions.removeActor(),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    // start resets actions, alpha and scale, so an instance reused
                                    // by addLights carries nothing over.
                                    Pools.free(Light.this);
                                }
                            })
                    )
                    ));
        }
    }

    //点击圆圈
    public static class Circle extends SpriteActor{
        /**
         * Runs only when the pool is empty, so the debug log counts real allocations.
         */
        public Circle(){
            Gdx.app.debug("new","Circle");
            setSprite(Director.getAssetManager().get("qteUI.pack",TextureAtlas.class).createSprite("circle",1));
            setAnchorPoint(0.5f,0.5f);
        }

        /**
         * Resets the state a pooled instance may carry, then grows from 0.6x to 1.4x while fading
         * over 0.3s before it detaches and frees itself.
         */
        public void start(){
            clearActions();
            setScale(0.6f);
            getColor().a=1;

            addAction(Actions.sequence(
                    Actions.parallel(
                            Actions.scaleTo(1.4f,1.4f,0.3f),
                            Actions.alpha(0f,0.3f)
                    ),
                    Actions.parallel(
                            Actions.removeActor(),
                            Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            Pools.free(Circle.this);
                        }
                    })
                    )
            ));

        }
    }
}
