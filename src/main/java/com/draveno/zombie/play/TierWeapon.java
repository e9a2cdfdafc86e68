/*
 * Drives the player's weapon layer in the play scene: it holds the profile's two guns, each gun's
 * wait, fire and load sprites, and each gun's crosshair, and it swaps all three together so index
 * 0 always means the gun in hand. act() runs a small state machine. While firing is requested and
 * no hide is running, it shoots once per emit interval by filling one reused Bullet and passing it
 * to the target given to setShootedTarget, which must be set before the first shot. Reload, gun
 * change and hide run as timed action sequences, and reload and change return the state to waiting
 * when they finish. Moving a crosshair also moves and rotates the gun graphic, and Warning
 * collects the danger on each side between start and end calls.
 */
package com.draveno.zombie.play;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.draveno.zombie.Doodle;
import com.draveno.zombie.actors.zombies.Zombie;
import com.draveno.zombie.base.SpriteActor;
import com.draveno.zombie.bit.Bullet;
import com.draveno.zombie.data.DataGun;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.data.DataSoundManager;
import com.draveno.zombie.data.ResourcePath;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.interfaces.InterfaceShooted;
import com.draveno.zombie.scenes.ScenePlay;

public class TierWeapon extends Group {
	/**
	 * Only STATE_WAITING accepts a reload or a gun change. The uploading and changing states block
	 * both until their action sequence ends.
	 */
	private static final int STATE_WAITING = 0;
	private static final int STATE_FIRING = 1;
	private static final int STATE_UPLOADING = 2;
	private static final int STATE_CHANGING = 3;
	
	private static final int TYPE_WAIT = 0;
	private static final int TYPE_FIRE = 1;
	private static final int TYPE_UPLOAD = 2;
	
	private static final int TYPE_MAJOR = 0;
	private static final int TYPE_MINOR = 1;
	
	
	private static final float HIDE_TIME=0.083333336f;//隐藏时间
	private static final float WAIT_TIME=0.8333333f;//等待时间
	private static final float TOTAL_TIME=1.0f;
	
	private TextureAtlas pack1;
	private FireAni fireAni;
	private Sprite[] aimRegions;
	private Sprite[] fireSprites;
	private Sprite[][] gunFireSprites=new Sprite[2][3];//0：主武器，1：副武器，0~2：等待发射上弹
	private GunAni gunAni;
	
	private InterfaceShooted target;

	/**
	 * Index 0 is the gun in hand and index 1 is the other gun. Either entry is null when the
	 * profile has no such gun.
	 */
	private DataGun[] holdGun=new DataGun[2];
	private int state;
	private boolean onFiring;
	private FrontSight frontSight;
	private FrontSight[] frontSights=new FrontSight[2];
	private Bullet bullet;
	private ScenePlay parent;
	/**
	 * Seconds until the next shot may fire. It can drop below zero, and the emit interval is then
	 * added to it, so leftover time carries into the next shot.
	 */
	private float fireRemain;
	private Warning warning;
	private Group gunParent;
	/**
	 * True while hide() runs. Shots, reloads and gun changes are all blocked until the sequence
	 * clears it.
	 */
	private boolean hiding=false;

	public TierWeapon(ScenePlay scenePlay) {
		parent=scenePlay;
		// Resources must load first: Warning reads pack1, FireAni reads fireSprites, GunAni reads
		// gunFireSprites, and reset() needs gunAni and fireAni.
		initResource();
		init();
		reset();
	}
	
	private void initResource() {
		TextureAtlas atlas;
		
		AssetManager assetManager = Director.getAssetManager();
		
		pack1=assetManager.get("fire.pack", TextureAtlas.class);
		aimRegions=new Sprite[3];
		for(int i=0;i<aimRegions.length;i++){
			aimRegions[i]=pack1.createSprite("aim", i);
		}
		fireSprites=new Sprite[3];
		for(int i=0;i<fireSprites.length;i++){
			fireSprites[i]=pack1.createSprite("fire", i);
		}
		
		// A sprite row is filled only when the profile has that gun. Otherwise the row stays null
		// and GunAni has no frame to show for it.
		if(DataProfile.getProfile().getRealMajorGun()!=null){
			atlas = assetManager.get(
					ResourcePath.ATLAS_GUNFIRE[DataProfile.getProfile().getRealMajorGun()
							.getId()], TextureAtlas.class);
			gunFireSprites[0][0] = atlas.createSprite("wait");
			gunFireSprites[0][1] = atlas.createSprite("fire");
			gunFireSprites[0][2] = atlas.createSprite("load");
		}
		if(DataProfile.getProfile().getRealMinorGun()!=null){
			atlas = assetManager.get(
					ResourcePath.ATLAS_GUNFIRE[DataProfile.getProfile().getRealMinorGun()
							.getId()], TextureAtlas.class);
			gunFireSprites[1][0] = atlas.createSprite("wait");
			gunFireSprites[1][1] = atlas.createSprite("fire");
			gunFireSprites[1][2] = atlas.createSprite("load");
		}
	}
	
	private void init() {
		this.addActor(warning=new Warning());
		this.addActor(gunParent=new Group());
		gunParent.addActor(fireAni=new FireAni());
		gunParent.addActor(gunAni=new GunAni());
		bullet=new Bullet();
	}
	
	public void reset(){
		state=STATE_WAITING;
		onFiring=false;
		fireRemain=0;
		
		// After a swap the fire sprites go back to the profile's order with the guns.
		if(holdGun[0]!=null&&holdGun[0]!=DataProfile.getProfile().getRealMajorGun()){
			Sprite[] tempSprites=gunFireSprites[0];
			gunFireSprites[0]=gunFireSprites[1];
			gunFireSprites[1]=tempSprites;
			gunAni.aniReset();
		}
		holdGun[0]=DataProfile.getProfile().getRealMajorGun();
		if(holdGun[0]!=null)
			holdGun[0].upload();
		holdGun[1]=DataProfile.getProfile().getRealMinorGun();
		if(holdGun[1]!=null)
			holdGun[1].upload();
		
		// Skill 6 selects the self-aiming crosshair. New crosshairs are built on every reset.
		for(int i=0;i<2;i++){
			if(holdGun[i]!=null&&holdGun[i].hasSkill(6))
				frontSights[i]=new AutoFrontSight();
			else
				frontSights[i]=new NormalFrontSight();
		}
		// setHoldGun reads holdGun[0].lightPosX, so a major gun must be present.
		setHoldGun();
	}
	
	public void setHoldGun() {
		// The new crosshair is added first. The old one is detached, and the world told about the
		// new one, only if the old one was on stage, so the first call skips that step.
		FrontSight san=frontSight;
		frontSight=frontSights[0];
		frontSight.setGun(holdGun[0]);
		this.addActor(frontSight);	
		if(san!=null&&san.getStage()!=null){
			san.remove();
			parent.tierWorld.setFrontSight(frontSight);
		}

		fireAni.setPosition(holdGun[0].lightPosX, holdGun[0].lightPosY);
	}

	public DataGun getHoldGun(){
		return holdGun[0];
	}
	
	/**设置要射击的目标，需要InterfaceShooted接口的实例
	 * @param enemy 要射击的目标
	 */
	public void setShootedTarget(InterfaceShooted enemy){
		this.target=enemy;
	}

	/**
	 * 交换所持枪
	 */
	private void exchangeGun(){
		// Guns, sprite rows and crosshairs swap in step, so every index-0 lookup then refers to
		// the new gun in hand.
		DataGun temp=holdGun[0];
		holdGun[0]=holdGun[1];
		holdGun[1]=temp;
		
		Sprite[] tempSprites=gunFireSprites[0];
		gunFireSprites[0]=gunFireSprites[1];
		gunFireSprites[1]=tempSprites;
		
		FrontSight tempFrontSight=frontSights[0];
		frontSights[0]=frontSights[1];
		frontSights[1]=tempFrontSight;

		setHoldGun();
	}
	
	/**
	 * 开始射击
	 */
	public void beginFire(){
		onFiring=true;
	}
	
	/**
	 * 取消射击
	 */
	public void cancelFire(){
		onFiring=false;
	}
	
	/**换弹
	 */
	public void loadGun(){
		if(state!=STATE_WAITING||hiding)
			return;
		doUpload();
	}

	public void changeGun(){
		if(state!=STATE_WAITING||hiding)
			return;
		doChange();
	}
	
	@Override
	public void act(float delta) {
		if(state==STATE_WAITING&&onFiring){
			state=STATE_FIRING;
		}
		// The timer runs down in every state, so releasing and re-pressing the trigger cannot fire
		// faster than the emit interval.
		if(fireRemain>0)
			fireRemain-=delta;
		if(state==STATE_FIRING){
			if(!onFiring)
				state=STATE_WAITING;
			else if(fireRemain<=0&&!hiding){
				doFire();
				fireRemain+=holdGun[0].getEmitSpeed();
			}
		}
	
		super.act(delta);
	}
	
	private void doFire() {
		// On an empty magazine with no reserve, the no-ammo notice is shown. The state stays
		// firing and act() still adds the interval, so the notice repeats once per interval while
		// the trigger is held.
		if(holdGun[0].getBulletInMagazine()==0){
			if(holdGun[0].getBulletNumber()==0){
				parent.tierControl.showNoAmmo();
				DataSoundManager.getData().playSound(14);
				parent.help.setNextLevel(2);
			}else{
				// The state must return to waiting first, because loadGun refuses to run in any
				// other state. Once the reload finishes, a held trigger resumes firing.
				state=STATE_WAITING;
				loadGun();
			}
			return;
		}
		// The same Bullet object is refilled for every shot, so shootAt has to use its values
		// before the next shot.
		buildBullet();
		target.shootAt(bullet);
		holdGun[0].reduceBullet();
		frontSight.fire();
		fireAni.fire();
		gunAni.fire();
		playSound();
	}

	/**
	 * 创建子弹
	 */
	private void buildBullet() {
		bullet.damage=holdGun[0].getPower();
		// A shot crits when the random float is at most the crit rate. A power of 20 then becomes
		// 30 damage.
		if(Director.getRandom().nextFloat()<=holdGun[0].getCritRate()){
			bullet.crit=true;
			bullet.damage*=1.5f;
		}else{
			bullet.crit=false;
		}
		// Skill 5 lets a bullet pass through 3 targets instead of 1.
		if(holdGun[0].hasSkill(5))
			bullet.throughNum=3;
		else
			bullet.throughNum=1;

		bullet.effectSlow=holdGun[0].hasSkill(0);
		bullet.effectParalysis=holdGun[0].hasSkill(1);
		bullet.effectBurn=holdGun[0].hasSkill(2);
		bullet.effectMoney=holdGun[0].hasSkill(7);
	}
	
	/**
	 * 播放声音
	 */
	private void playSound(){
		// The shot sound is chosen by the gun's type value. A type that matches no case plays no
		// sound.
		switch(holdGun[0].getType()){
		case TYPE_MAJOR:
			DataSoundManager.getData().playSound(11);
			break;
		case TYPE_MINOR:
			DataSoundManager.getData().playSound(12);
			break;
		case TYPE_UPLOAD:
			DataSoundManager.getData().playSound(13);
			break;
		}
	}

	/**执行上弹操作
	 */
	private void doUpload() {
		// Nothing happens when the magazine already holds every remaining bullet or is full, and
		// the state then stays waiting.
		if(holdGun[0].getBulletNumber()==holdGun[0].getBulletInMagazine()||holdGun[0].getBulletInMagazine()==holdGun[0].getCapacity())
			return;
		float time;
		// Skill 8 makes the reload instant, with a zero delay.
		if(holdGun[0].hasSkill(8))
			time=0;
		else
			time=holdGun[0].getUploadSpeed();
		parent.tierControl.showUpload(time);
		
		// The sequence shows the load frame, waits the reload time, refills the gun, then restores
		// the wait frame and the waiting state. The state is set below so it covers the whole
		// delay.
		this.addAction(Actions.sequence(Actions.run(new Runnable() {
			
			@Override
			public void run() {
				gunAni.change();
				
			}
		}),Actions.delay(time),Actions.run(new Runnable() {

			@Override
			public void run() {
				holdGun[0].upload();
				gunAni.aniReset();
				state=STATE_WAITING;
			}
		})));
		DataSoundManager.getData().playSound(15);
		state=STATE_UPLOADING;
	}
	
	private void doChange(){
		parent.tierControl.changeWeapon();
		
		// The change takes 0.2 s. The load frame shows, the guns swap at the midpoint so the new
		// gun's load frame appears, and the wait frame and waiting state come back at the end.
		this.addAction(Actions.sequence(Actions.run(new Runnable() {
			
			@Override
			public void run() {
				gunAni.change();
			}
		}),Actions.delay(0.1f),Actions.run(new Runnable() {
			
			@Override
			public void run() {
				exchangeGun();
				gunAni.change();
			}
		}),Actions.delay(0.1f),Actions.run(new Runnable() {

			@Override
			public void run() {
				gunAni.aniReset();
				state=STATE_WAITING;
			}
		})));
		state=STATE_CHANGING;
		DataSoundManager.getData().playSound(16);
	}
	
	/**开启警报系统
	 * @return 当前检测是否有效
	 */
	public boolean startWarning(){
		return warning.start();
	}
	
	public void updateWarning(Zombie enemy){
		warning.update(enemy);
	}
	
	public void endWarning(){
		warning.end();
	}
	
	public FrontSight getFrontSight(){
		return frontSight;
	}
	
	public void hide(){
		// The gun hides for about 0.96 s: half of HIDE_TIME, then the load frame, another half,
		// WAIT_TIME invisible, a last half, then the reset. The flag is set at once so firing
		// stops immediately.
		gunAni.addAction(Actions.sequence(Actions.delay(HIDE_TIME/2),Actions.run(new Runnable() {
			
			@Override
			public void run() {
				gunAni.change();
				
			}
		}),Actions.delay(HIDE_TIME/2),Actions.visible(false),Actions.delay(WAIT_TIME),Actions.visible(true),Actions.delay(HIDE_TIME/2),Actions.run(new Runnable() {
			
			@Override
			public void run() {
				gunAni.aniReset();
				hiding=false;

			}
		})));
		hiding=true;
	}

	public class AutoFrontSight extends FrontSight{
		/**
		 * This is the distance at which the tracking speed reaches MAX_MOVE_SPEED.
		 */
		private static final float MAX_DIS=466.476f;
		private static final float MAX_MOVE_SPEED=800;
		private static final float MIN_MOVE_SPEED=100;
		private Vector2 curVec=new Vector2();
		private Vector2 headVec=new Vector2();
		private Vector2 dirVec=new Vector2();
		private SpriteActor[][] arms;
		/**
		 * The four arms point up, down, left and right, and each is rotated by the matching entry
		 * of rotation. direction2 holds the diagonals.
		 */
		private int[][] direction=new int[][]{{0,1},{0,-1},{-1,0},{1,0}};
		private int[][] direction2=new int[][]{{-1,1},{1,-1},{-1,-1},{1,1}};
		private int[] rotation=new int[]{0,180,90,-90};
		private Color[] colorMove=new Color[]{new Color(0,216f/255,1,1),new Color(0,132f/255,1,1)};
		private Color[] colorArm=new Color[]{new Color(1,72f/255,0,1),new Color(1,18f/255,0,1)};
		private boolean isTargetCenter;
		private float orgFixX,orgFixY;
		private Group[] group=new Group[2];
		
		/**
		 * Builds a center piece at (400,240), a group that spins once every 1.5 s holding arm
		 * rings at 6 and 12 px, and a still group holding a ring at 21 px plus diagonals at 12 px.
		 */
		public AutoFrontSight(){
			super();
			this.setTransform(false);
			arms=new SpriteActor[5][];
			arms[0]=new SpriteActor[1];
			arms[1]=new SpriteActor[4];
			arms[2]=new SpriteActor[4];
			arms[3]=new SpriteActor[4];
			arms[4]=new SpriteActor[4];
			for(int i=0;i<arms.length;i++){
				for(int j=0;j<arms[i].length;j++){
					arms[i][j]=new SpriteActor(pack1.createSprite("auto", i));
					arms[i][j].setAnchorPoint(0.5f, 0.5f);
				}
			}
			
			arms[0][0].setPosition(400, 240);
			addActor(arms[0][0]);
			group[0]=new Group();
			group[0].setPosition(400, 240);
			group[0].addAction(Actions.repeat(RepeatAction.FOREVER, Actions.rotateBy(-360, 1.5f)));
			addActor(group[0]);
			for(int i=0;i<4;i++){
				arms[1][i].setPosition(direction[i][0]*6, direction[i][1]*6);
				arms[1][i].setRotation(rotation[i]);
				arms[1][i].setColor(Color.BLACK);
				group[0].addActor(arms[1][i]);	
			}
			for(int i=0;i<4;i++){
				arms[2][i].setPosition(direction[i][0]*12, direction[i][1]*12);
				arms[2][i].setRotation(rotation[i]);
				group[0].addActor(arms[2][i]);	
			}
			group[1]=new Group();
			group[1].setPosition(400, 240);
			group[1].setTransform(false);
			addActor(group[1]);
			for(int i=0;i<4;i++){
				arms[3][i].setPosition(direction[i][0]*21, direction[i][1]*21);
				arms[3][i].setRotation(rotation[i]);
				group[1].addActor(arms[3][i]);	
			}
			for(int i=0;i<4;i++){
				arms[4][i].setPosition(direction2[i][0]*12, direction2[i][1]*12);
				arms[4][i].setRotation(rotation[i]);
				group[1].addActor(arms[4][i]);	
			}
		}	
		
		@Override
		public void setGun(DataGun gun) {
			// The offsets come from the gun in hand. They are also kept as the home point the
			// sight returns to when no head is found.
			this.setFixX(holdGun[0].sightX);
			this.setFixY(holdGun[0].sightY);
			orgFixX=fixX;
			orgFixY=fixY;
			this.setPosition(preX, preY);
			
		}

		/**
		 * Red tones mean the sight is locked on a head and blue tones mean it is still moving. The
		 * first ring stays black in both cases.
		 */
		public void setArm(boolean target){
			Color[] tempColor;
			if(target)
				tempColor=colorArm;
			else
				tempColor=colorMove;
				
			arms[0][0].setColor(tempColor[0]);
			for(int i=0;i<4;i++){
				arms[2][i].setColor(tempColor[1]);
				arms[3][i].setColor(tempColor[1]);
			}
			for(int i=0;i<4;i++){
				arms[4][i].setColor(tempColor[0]);
			}
		}

		@Override
		public void act(float delta) {
			super.act(delta);
			getHead();
			doMove(delta);
		}
		
		/**
		 * Gets the nearest zombie head, or the home offset if there is none, and converts it to
		 * the base-relative space that fixX and fixY use.
		 */
		private void getHead(){

			if(!parent.tierZombies.getNearestHead(headVec)){
				headVec.x=orgFixX;
				headVec.y=orgFixY;
				isTargetCenter=true;
			}else
				isTargetCenter=false;
			headVec.x-=preX;
			headVec.y-=preY;
		}
		
		/**
		 * Speed grows linearly from 100 at distance 0 to 800 at MAX_DIS, then is capped. At
		 * 233.238 px the speed is 0.5*700+100 = 450 px/s.
		 */
		private void doMove(float delta){
			curVec.x=fixX;
			curVec.y=fixY;
			float distance=curVec.dst(headVec);
			float speedTemp=distance/delta;
			float minSpeed=distance/MAX_DIS*(MAX_MOVE_SPEED-MIN_MOVE_SPEED)+MIN_MOVE_SPEED;
			if(minSpeed>MAX_MOVE_SPEED)
				minSpeed=MAX_MOVE_SPEED;
			// 不超过一帧内恰好到达目标所需的速度
			float speed=minSpeed>speedTemp?speedTemp:minSpeed;
			dirVec.set(headVec).sub(curVec).nor().scl(speed);
			fixX=curVec.x+dirVec.x*delta;
			fixY=curVec.y+dirVec.y*delta;
			setPosition();
			// The sight counts as locked only within 2 px of a real head, never of the home point.
			if(distance<2&&!isTargetCenter)
				setArm(true);
			else
				setArm(false);
		}

		/**
		 * The self-aiming sight has no recoil animation.
		 */
		@Override
		public void fire() {
		}
	};
	
	public class NormalFrontSight extends FrontSight{
		/**
		 * Arrays are indexed by level minus one, so range and speed levels must be 1 to 5. Sizes
		 * are arm gaps in px and BACK_SPEED gives return times in seconds.
		 */
		private final int[] MIN_SIZES=new int[]{25,20,15,10,5};
		private final int[] MAX_SIZES=new int[]{60,50,40,30,20};
		private final float[] BACK_SPEED=new float[]{1f,0.8f,0.6f,0.4f,0.2f};
		/**
		 * Arm base points sit around (400,240), each shifted one pixel along its own arm's
		 * direction.
		 */
		private final float[] orgX=new float[]{399,400,401,400};
		private final float[] orgY=new float[]{240,239,240,241};
		private final float[] tarX=new float[]{399,400,401,400};
		private final float[] tarY=new float[]{240,239,240,241};
		private final int[][] direction=new int[][]{{0,1},{-1,0},{0,-1},{1,0}};
		private float duration1=0.03f;
		private int minSize,maxSize;
		private float duration2;
		private SpriteActor[] aims=new SpriteActor[5];

		public NormalFrontSight(){
			super();
			
			this.setTransform(false);
			for(int i=0;i<4;i++){
				if(Doodle.getBad())
					aims[i]=new SpriteActor(aimRegions[2]);
				else
					aims[i]=new SpriteActor(aimRegions[1]);
				aims[i].setOrigin(0, 0);
				aims[i].setRotation(i*90);
				aims[i].setColor(new Color(0,1,168f/255,1));
				this.addActor(aims[i]);
			}
			// The center dot is shown only for the gun with id 0.
			aims[4]=new SpriteActor(aimRegions[0]);
			aims[4].setAnchorPoint(0.5f, 0.5f);
			aims[4].setColor(new Color(0,1,168f/255,1));
			aims[4].setVisible(false);
			aims[4].setPosition(400, 239);
			this.addActor(aims[4]);
		}
		
		@Override
		public void setGun(DataGun gun) {
			setLevel(holdGun[0].getSightRange(), holdGun[0].getSightSpeed());
			this.setFixX(holdGun[0].sightX);
			this.setFixY(holdGun[0].sightY);
	
			this.setSightPosition(preX, preY);
			if (gun.getId() == 0) {
				aims[4].setVisible(true);
			} else {
				aims[4].setVisible(false);
			}
		}
		
		/**
		 * Example: range 1 rests the arms 25 px out and kicks them to 60 px, and speed 1 makes
		 * them return over 1 s.
		 */
		protected void setLevel(int dis,int speed){
			minSize=MIN_SIZES[dis-1];
			maxSize=MAX_SIZES[dis-1];
			duration2=BACK_SPEED[speed-1];
			for(int i=0;i<4;i++){
				aims[i].clearActions();
				aims[i].setPosition(orgX[i]+direction[i][0]*minSize,orgY[i]+direction[i][1]*minSize);
			}
		}
		
		@Override
		public void fire(){
			for(int i=0;i<4;i++){
				aims[i].clearActions();
				aims[i].addAction(Actions.sequence(Actions.moveTo(tarX[i]+direction[i][0]*maxSize,tarY[i]+direction[i][1]*maxSize, duration1),Actions.moveTo(orgX[i]+direction[i][0]*minSize,orgY[i]+direction[i][1]*minSize, duration2)));
			}
		}
	}
	
	public abstract class FrontSight extends Group{
		/**
		 * preX and preY are the base position and fixX and fixY the per-gun offset. The on-screen
		 * position is their sum.
		 */
		protected float preX,preY;
		protected float fixX,fixY;
		
		public FrontSight(){
			super();
		}

		public void setSightPosition(float x, float y) {
			preX=x;
			preY=y;
			this.setPosition(fixX+x, fixY+y);
			// The gun graphic follows the base x shifted by 400.
			gunAni.changeFrontSight(x+400);
		}
		
		public void setPosition(){
			// Coordinates are truncated to whole pixels.
			this.setPosition((int)(preX+fixX),(int)( preY+fixY));
		}
		
		public void setFixX(float fixX) {
			this.fixX = fixX;
		}


		public void setFixY(float fixY) {
			this.fixY = fixY;
		}

		
		public float getFixX() {
			return fixX;
		}

		public float getFixY() {
			return fixY;
		}

		public abstract void setGun(DataGun gun);
		
		public abstract void fire();

	}
	
	/**
	 * 开火子弹特效
	 * 
	 *
	 */
	public class FireAni extends SpriteActor {

		private int curFrame = 0;

		public FireAni() {
			super(null);
			setAnchorPoint(0.5f, 0.5f);
		}

		public void fire() {
			clearActions();

			// Cycles through the three flash frames, shows one for 0.1 s, then clears it.
			curFrame = (curFrame + 1) % (fireSprites.length);
			setSprite(fireSprites[curFrame]);
			addAction(Actions.sequence(Actions.delay(0.1f),
					Actions.run(new Runnable() {

						@Override
						public void run() {
							aniReset();

						}
					})));
		}

		private void aniReset() {
			setSprite(null);
		}
	}

	public class GunAni extends SpriteActor{
		private static final float MAX_DIS=586.4761f;
		private static final float MIN_DIS=466.4761f;
		private static final float MAX_ANGLE=60.0f;
		
		public GunAni(){
			super(null);
			aniReset();
		}
		
		public void fire(){
			clearActions();
			// Frames are always read from row 0, so after a swap the new gun's sprites show.
			setSprite(gunFireSprites[0][1]);
			addAction(Actions.sequence(Actions.delay(0.05f),Actions.run(new Runnable() {
				
				@Override
				public void run() {
					aniReset();
					
				}
			})));
		}
		
		public void change(){
			setSprite(gunFireSprites[0][2]);
		}
		
		private void aniReset(){
			setSprite(gunFireSprites[0][0]);
		}
		
		/**根据准星的横向位置计算枪的位置与旋转角度
		 */
		public void changeFrontSight(float width){
			// For width 0 to 400, t goes from 1 to 0, giving an angle of 60 to 0 degrees and a
			// scale of MAX_DIS/MIN_DIS to 1. MIN_DIS is the length of (400,240), and that point is
			// rotated by the angle. At width 400 the position is (0,0); at width 0 it is about
			// (9,-346) with a rotation of 60.
			if(width<=400){
				float temp=(400-width)/400;
				
				double angle=MAX_ANGLE*temp;
				double distance=MIN_DIS+(MAX_DIS-MIN_DIS)*temp;
				
				double radian=2*Math.PI*angle/360;
				double orgX=400*Math.cos(radian)-240*Math.sin(radian);
				double orgY=400*Math.sin(radian)+240*Math.cos(radian);
				
				gunParent.setPosition((int)(width-orgX*distance/MIN_DIS), (int)(240-orgY*distance/MIN_DIS));
				gunParent.setRotation((float)angle);
			}else{
				// Here cos comes from the law of cosines on sides width, 400 and side. At width
				// 400 side is about 0 and cos is 1, so this branch meets the other at (0,0) with
				// no rotation, and larger widths rotate clockwise.
				float width2=width*width;
				double side=Math.sqrt(width2-42352.939061967474)-342.9971;
				double cos=(width2+160000-side*side)/(width*800);
				
				double angle=Math.acos(cos);
				
				gunParent.setPosition((int)(Math.sin(angle)*-240), (int)(240-cos*240));
				gunParent.setRotation(-(float)(180*angle/Math.PI));
			}
		}
	};
	
public class Warning extends Group{
		
		/**
		 * A marker turns through up to 120 degrees, mirrored for the right side.
		 */
		private static final float MAX_ANGLE=120;
		private static final float MIN_ANGLE=0;
		private static final float radius=80;
		
		private Group[] warnings;
		private float[] maxValue=new float[2];
		private float disH;
		private float disW;
		private float value;
		private float cameraX;
		private float length;
		private int lr;
		
		public Warning(){
			this.setTransform(false);
			this.setPosition(400, 240);
			
			warnings=new Group[2];
			for(int i=0;i<warnings.length;i++){
				warnings[i]=new Group();
				// The markers stay invisible until the first end() sets their alpha.
				warnings[i].getColor().a=0;
				
				SpriteActor warning=new SpriteActor(pack1.createSprite("warning", 0));
				if(i==0)
					warning.setFlip(false, true);
				warning.setAnchorPoint(0.5f, 0.5f);
				warning.setPosition(0, radius);
				warning.setRotation(90);
				warnings[i].addActor(warning);
				warning=new SpriteActor(pack1.createSprite("warning", 1));
				warning.setAnchorPoint(0.5f, 0.5f);
				warning.setPosition(-17, 117);
				warning.setRotation(15);
				warnings[i].addActor(warning);
				warning=new SpriteActor(pack1.createSprite("warning", 1));
				warning.setAnchorPoint(0.5f, 0.5f);
				warning.setPosition(17, 117);
				warning.setRotation(-15);
				warnings[i].addActor(warning);

				addActor(warnings[i]);
			}
		}
		
		/**
		 * When the world length is near zero it returns false and resets nothing. Otherwise it
		 * fixes the camera x and clears both side maxima.
		 */
		public boolean start(){
			length=parent.tierWorld.getLength();
			if(length<0.0001f)
				return false;
			cameraX=parent.tierWorld.getCameraX();
			maxValue[0]=maxValue[1]=0;
			
			return true;
		}
		
		/**
		 * The strongest value on each side sets that marker's rotation (0 to 1 maps to 0 to 120
		 * degrees) and its alpha.
		 */
		public void end(){
			warnings[0].setRotation(MIN_ANGLE+MAX_ANGLE*maxValue[0]);
			warnings[1].setRotation(-(MIN_ANGLE+MAX_ANGLE*maxValue[1]));
			warnings[0].getColor().a=getAlpha(maxValue[0]);
			warnings[1].getColor().a=getAlpha(maxValue[1]);
		}
		
		/**
		 * Side 0 is left of the camera and side 1 is right. The offset is normalized by world
		 * length, has a 0.2 dead zone, and is clamped to 1. A far value of 1 at offset 0.6 gives
		 * (0.4)² = 0.16.
		 */
		public void update(Zombie enemy){
			disH=enemy.getFar();
			float nodeX = enemy.getNodeX();
			if(nodeX<cameraX){
				disW=(cameraX-nodeX)/length;
				lr=0;
			}else{
				disW=(nodeX-cameraX)/length;
				lr=1;
			}
			disW-=0.2f;
			if(disW<0)
				return;
			else if(disW>1)
				disW=1;
			value=disH*disW*disW;
			if(value>maxValue[lr]){
				maxValue[lr]=value;
			}
		}
		
		/**
		 * Two parabolas meet at about 0.663 at value 0.3. The curve gives 0 at value 0 and 1.0 at
		 * value 1.
		 */
		private float getAlpha(float value){
			float r;
			if(value<0.3f)
				r=-1.3f*value*value+2.6f*value;
			else
				r=-0.688f*value*value+1.376f*value+0.312f;
			return r;
		}
	}

}
