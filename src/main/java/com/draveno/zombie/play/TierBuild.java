/*
 * Runs the placement stage of a play scene: a bottom warehouse lists the profile's items, and
 * dragging one out builds a Property, adds it to the current world and tries to put it down when
 * the finger lifts. A full-screen ChosenActor lets placed, unused properties be picked up, moved
 * or selected, and the selected one can be sent back to stock with the remove button. Stock counts
 * live in each DataItem: they drop on pick-up and come back on a failed put or a removal. The
 * nested classes share the warehouse's downing flag and the chosen base, and setControlTarget must
 * be called before the camera arrows act. endPut closes the stage and hands over to
 * parent.placeToGame.
 */
package com.draveno.zombie.play;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.touchable;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.visible;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.draveno.zombie.actors.property.ActorBarrier;
import com.draveno.zombie.actors.property.ActorBonfire;
import com.draveno.zombie.actors.property.ActorJerrican;
import com.draveno.zombie.actors.property.ActorLamp;
import com.draveno.zombie.actors.property.ActorLandmine;
import com.draveno.zombie.actors.property.ActorPitfall;
import com.draveno.zombie.actors.property.Property;
import com.draveno.zombie.base.NumberLabel;
import com.draveno.zombie.base.SpriteActor;
import com.draveno.zombie.data.DataItem;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.data.DataSoundManager;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.interfaces.InterfaceHandled;
import com.draveno.zombie.play.TierItemBase.ItemBase;
import com.draveno.zombie.scenes.ScenePlay;

public class TierBuild extends Group
{
	private TextureAtlas atlas;
	
	private ScenePlay parent;
	private ChosenActor chosen;
	private WareHouse wareHouse;
	
	public TierBuild(ScenePlay scene)
	{
		parent = scene;
		// The atlas has to be set before initTier, because every nested actor constructor reads
		// its sprites from it.
		initAtlas();
		initTier();
	}
	
	private void initAtlas()
	{
		atlas = Director.getAssetManager().get("control.pack", TextureAtlas.class);
	}
	
	private void initTier()
	{
		chosen = new ChosenActor();
		
		MoveCameraLeft cameraLeft = new MoveCameraLeft();
		cameraLeft.setPosition(15, 200);
		cameraLeft.addListener(cameraLeftListener);
		
		MoveCameraRight cameraRight = new MoveCameraRight();
		// Places the right arrow 90 units in from the right edge of the 800-wide layout.
		cameraRight.setPosition(800 - 90, 200);
		cameraRight.addListener(cameraRightListener);
		
		wareHouse = new WareHouse();
		wareHouse.setPosition(0, 6);
		
		// Scene2d hit-tests children from last added to first, so the arrows and warehouse take
		// touches before the full-screen chosen actor, which only gets touches that miss them.
		addActor(chosen);
		addActor(cameraLeft);
		addActor(cameraRight);
		addActor(wareHouse);
	}
	
	/**
	 * Restores the starting state at once, with no animation: touch on, warehouse snapped up,
	 * selection and remove button cleared.
	 */
	public void reset()
	{
		setTouchable(Touchable.enabled);
		// y 6 is the raised position that goUp also uses, and the downing flag is cleared to
		// match it.
		wareHouse.setPosition(0, 6);
		wareHouse.downing = false;
		chosen.chose(null);
	}
	
	/**
	 * Advances the help steps, lights all zombies and disables the whole tier, then slides the
	 * warehouse to -120, below its lowered y of -100, before parent.placeToGame runs; the equipped
	 * item counts are saved right away, not after the slide.
	 */
	public void endPut()
	{
		parent.help.setNextLevel(19);
		parent.help.saveHelpLevel(20);
		
		parent.tierZombies.setAllUsed(); //僵尸都点亮
		setTouchable(Touchable.disabled);
		// clearActions stops any running goUp or goDown move so it cannot fight the exit slide.
		wareHouse.clearActions();
		wareHouse.addAction(sequence(moveTo(0, -120, 0.25f),
				run(new Runnable()
				{
					@Override
					public void run()
					{
						parent.placeToGame();
					}
				})));
		
		//保存当前道具数量
		DataProfile.getProfile().saveEquipedItem();
	}
	
	/**
	 * Disables only the warehouse and the chosen actor, leaving the camera arrows touchable; both
	 * camera listeners call this when a fast move starts.
	 */
	public void setLock()
	{
		wareHouse.setTouchable(Touchable.disabled);
		chosen.setTouchable(Touchable.disabled);
		Gdx.app.debug("tierBuild", "lock");
	}
	
	public void unLock()
	{
		wareHouse.setTouchable(Touchable.enabled);
		chosen.setTouchable(Touchable.enabled);
		Gdx.app.debug("tierBuild", "unlock");
	}
	
	/**
	 * Bottom drawer in its own coordinates: y 6 is raised and y -100 lowered. downing records
	 * which of the two it is heading to, and ButtonHide reads it to pick its title.
	 */
	public class WareHouse extends Group
	{
		private ButtonRemove remove;
		/**
		 * showing guards the remove button's animations so repeated show or hide calls do not
		 * restart them.
		 */
		private boolean showing = false;
		private boolean downing = false;
		
		public WareHouse()
		{
			setTransform(false);
			
			remove = new ButtonRemove();
			remove.setPosition(400, 103);
			remove.setTouchable(Touchable.disabled);
			remove.setVisible(false);
			addActor(remove);
			
			SpriteActor sprite = new SpriteActor(atlas.createSprite("itemPlace", 1));
			sprite.setScale(400, 48);
			addActor(sprite);
			
			DataItem[] items = DataProfile.getProfile().getDataItems();
			// j counts only non-null items, so slots stay packed: for items A, null, B, A sits at
			// x 65 and B at 65 + 126 = 191.
			for (int i = 0, j = 0; i < items.length; ++i)
			{
				if (items[i] != null)
				{
					ItemShow item = new ItemShow(items[i]);
					item.setPosition(65 + j * 126, 48);
					addActor(item);
					
					j++;
				}
			}
	
			ButtonStart start = new ButtonStart();
			start.setPosition(741, 116);
			addActor(start);
			
			ButtonHide hide = new ButtonHide();
			hide.setPosition(59, 116);
			addActor(hide);
		}
		
		public void goDown()
		{
			// Repeated calls during a drag are a no-op instead of restarting the 0.2 s move.
			if (downing) return;
			
			downing = true;
			clearActions();
			addAction(moveTo(0, -100, 0.2f));
		}
		
		public void goUp()
		{
			// A drag that never lowered the drawer leaves it untouched here.
			if (downing == false) return;
			
			downing = false;
			clearActions();
			addAction(moveTo(0, 6, 0.2f));
		}
		
		public void goDownAndUp()
		{
			if (downing)
				goUp();
			else goDown();
		}
		
		@SuppressWarnings("unused")
		public void showRemove()
		{
			if (showing) return;
			
			// Fades the button in while sliding it from y 103 to 123; touch turns on only after
			// the animation, and hideRemove turns it off first, so it cannot be pressed while
			// fading.
			remove.clearActions();
			remove.addAction(sequence(
					visible(true),
					parallel(alpha(1, 0.2f), moveTo(400, 123, 0.2f)),
					touchable(Touchable.enabled)));
			showing = true;
		}
		
		@SuppressWarnings("unused")
		public void hideRemove()
		{
			if (showing == false) return;
			
			remove.clearActions();
			remove.addAction(sequence(
					touchable(Touchable.disabled),
					parallel(alpha(0, 0.2f), moveTo(400, 103, 0.2f)),
					visible(false)));
			showing = false;
		}
		
		private void doRemove()
		{
			// Acts on the base selected through ChosenActor; with nothing selected it does
			// nothing.
			ItemBase item = chosen.getCurBase();
			if (item == null) return;
			
			chosen.chose(null);
			Property property = item.getProperty();
			// unput takes the property off the map, and its DataItem regains the unit spent when
			// it was dragged out.
			property.unput();
			property.getData().increaseAmount();
			DataSoundManager.getData().playSound(8);
		}
		
		public class ButtonStart extends Group
		{
			private SpriteActor img;

			public ButtonStart()
			{
				setTransform(false);
				
				img = new SpriteActor(atlas.createSprite("buttonStart"));
				img.setAnchorPoint(0.5f, 0.5f);
				addActor(img);
				
				Sprite sp = atlas.createSprite("titleStart");
				SpriteActor title = new SpriteActor(sp);
				title.setAnchorPoint(0.5f, 0.5f);
				addActor(title);
				
				SpriteActor hit = new SpriteActor();
				hit.setAnchorPoint(0.5f, 0.5f);
				hit.setSize(img.getWidth(), img.getHeight());
				hit.addListener(new ClickListener()
				{
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button)
					{
						// Only the first pointer presses the button; img turned 180 degrees marks
						// the pressed state until clicked or exit restores it.
						if (pointer > 0) return false;
						
						img.setRotation(180);
						return super.touchDown(event, x, y, pointer, button);
					}
					
					@Override
					public void clicked(InputEvent event, float x, float y)
					{
						img.setRotation(0);
						TierBuild.this.endPut();
						DataSoundManager.getData().playSound(1);
					}
					
					@Override
					public void exit(InputEvent event, float x, float y,
							int pointer, Actor toActor)
					{
						// Restores the image when the finger slides off, where ClickListener
						// reports no click.
						img.setRotation(0);
					}
				});
				// The hit area starts at the image size and is then enlarged with addSize(30, 30).
				hit.addSize(30, 30);
				addActor(hit);
			}
		}
		
		public class ButtonHide extends Group
		{
			private SpriteActor img;
			private Sprite show, hide;
			private SpriteActor sp;

			public ButtonHide()
			{
				setTransform(false);
				
				img = new SpriteActor(atlas.createSprite("buttonStart"));
				img.setAnchorPoint(0.5f, 0.5f);
				addActor(img);
				
				show = atlas.createSprite("titleShow");
				hide = atlas.createSprite("titleHide");
				
				sp = new SpriteActor(hide);
				sp.setAnchorPoint(0.5f, 0.5f);
				addActor(sp);
				
				SpriteActor hit = new SpriteActor();
				hit.setAnchorPoint(0.5f, 0.5f);
				hit.setSize(img.getWidth(), img.getHeight());
				hit.addListener(new ClickListener()
				{
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button)
					{
						if (pointer > 0) return false;
						
						img.setRotation(180);
						return super.touchDown(event, x, y, pointer, button);
					}
					
					@Override
					public void clicked(InputEvent event, float x, float y)
					{
						img.setRotation(0);
						// Toggles the drawer; the title follows on the next act through downing.
						goDownAndUp();
						DataSoundManager.getData().playSound(1);
					}
					
					@Override
					public void exit(InputEvent event, float x, float y,
							int pointer, Actor toActor)
					{
						img.setRotation(0);
					}
				});
				hit.addSize(30, 30);
				addActor(hit);
			}
			
			/**
			 * The title shows what the next press will do: show while the warehouse is down, hide
			 * while it is up, however it got there.
			 */
			@Override
			public void act(float delta)
			{
				sp.setSprite(downing ? show : hide);
				super.act(delta);
			}
		}
		
		/**
		 * One slot: a 122 by 84 framed cell centred on its position, with the item sprite, a
		 * selection underlay and the stock count; dragging from it creates a new property.
		 */
		public class ItemShow extends Group
		{
			private SpriteActor[] selectImg;
			private ActorGestureListener listener;
			private DataItem dataItem;
			private NumberLabel number;

			public ItemShow(final DataItem item)
			{
				setTransform(false);
				dataItem = item;
				
				SpriteActor itemImg = new SpriteActor(atlas.createSprite("itemPlace", 0));
				itemImg.setAnchorPoint(0.5f, 0.5f);
				itemImg.setScale(61, 42);
				addActor(itemImg);

				selectImg = new SpriteActor[4];
				// Each copy of itemUnder is anchored at a different corner and flipped, so four
				// mirrored quarters form one shape around the point 0, -22.8.
				for (int i = 0; i < 4; ++i)
				{
					selectImg[i] = new SpriteActor(atlas.createSprite("itemUnder"));
					selectImg[i].setPosition(0, -22.8f);
					addActor(selectImg[i]);
				}
				selectImg[0].setAnchorPoint(1, 0);
				selectImg[1].setAnchorPoint(0, 0);
				selectImg[1].setFlip(true, false);
				selectImg[2].setAnchorPoint(1, 1);
				selectImg[2].setFlip(false, true);
				selectImg[3].setAnchorPoint(0, 1);
				selectImg[3].setFlip(true, true);
				
				itemImg = new SpriteActor(atlas.createSprite("item", item.getId()));
				itemImg.setAnchorPoint(0.491f, 0.491f);
				addActor(itemImg);
				
				//label框
				SpriteActor brimH[] = new SpriteActor[4];
				for (int i = 0; i < 4; ++i)
				{
					brimH[i] = new SpriteActor(atlas.createSprite("itemPlace", 2));
					addActor(brimH[i]);
				}
				brimH[0].setPosition(-61, 42);
				brimH[0].setScaleX(122);
				brimH[1].setPosition(-61, -42);
				brimH[1].setScaleX(122);
				brimH[2].setPosition(-61, -42);
				brimH[2].setScaleY(84);
				brimH[3].setPosition(61, -42);
				brimH[3].setScaleY(84);
				
				// Digit sprites 0 to 9 for the count label, indexed by digit.
				Sprite sps[] = new Sprite[10];
				for (int i = 0; i < 10; ++i)
				{
					sps[i] = atlas.createSprite("number", i);
				}
				number = new NumberLabel(sps, 16, 4);
				number.setScale(0.8f, 0.8f);
				number.setPosition(58, -37);
				number.setNumber(item.getAmount());
				addActor(number);
				
				// A half tap square of 1 makes panning start after nearly any movement, so the
				// drag begins at once.
				listener = new ActorGestureListener(1, 0.4f, 0.2f, 0.15f)
				{
					private Property property;
					private float orgX, orgY;
					private Vector2 vec = new Vector2();
					
					@Override
					public void touchDown(InputEvent event, float x, float y, int pointer,
							int button)
					{
						// With no stock the touch is ignored and property stays null, so pan and
						// touchUp do nothing.
						if (item.getAmount() < 1) return;
						
						property = getProperty(item);
						// The property keeps its DataItem so a failed put or a removal can give
						// the unit back through getData.
						property.setData(item);
						item.reduceAmount();
						
						orgX = x;
						orgY = y;
						vec.set(x, y);
						// vec now holds the touch in stage coordinates; addProperty converts it
						// again with screenToStage before reading it, and pan adds finger offsets
						// to that converted point.
						localToStageCoordinates(vec);
						
						addProperty(property, vec);
						
						// Lowering the drawer clears the drag area; the previous selection is
						// dropped so only the new property is tracked.
						goDown();
						chosen.chose(null);
					}

					@Override
					public void pan(InputEvent event, float x, float y, float deltaX,
							float deltaY)
					{
						if (property != null)
						{
							// The slot moves down with the warehouse, so a still finger reports a
							// growing local y; offsetY cancels that, e.g. with the warehouse at
							// -100 it is 106, exactly the amount local y grew.
							float offsetY = 6 - wareHouse.getY();
							property.setStageXY(x - orgX + vec.x, y - orgY + vec.y - offsetY);
							property.updateBase(parent.tierItembase);
						}
					}

					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer,
							int button)
					{
						if (property != null)
						{
							// A failed put returns the unit and discards the property; a
							// successful one advances the help and selects it.
							if (property.put() == false)
							{
								item.increaseAmount();
								property.setDeaded();
								DataSoundManager.getData().playSound(2);
							}
							else
							{
								parent.help.setNextLevel(18);
								chosen.chose(property);
								DataSoundManager.getData().playSound(8);
							}
							
							property = null;
							// Runs in both cases, raising the drawer after every drag.
							goUp();
						}
					}
				};
				addListener(listener);
			}
			
			@Override
			public void act(float delta)
			{
				// Stock changes from pick-up, failed puts and removal, so the label is refreshed
				// each frame.
				number.setNumber(dataItem.getAmount());
				super.act(delta);
			}
			
			@Override
			public Actor hit(float x, float y, boolean touchable)
			{
				if (!isVisible()) return null;
				// Claims any point strictly inside the centred 122 by 84 cell for the whole slot,
				// rather than only its children.
				if (x > -61 && x < 61 && y > -42 && y < 42)
					return this;
				else return null;
			}
			
			public static final float w = 122;
			public static final float h = 84;
		}
		
		//垃圾桶渲染
		public class ButtonRemove extends Group
		{
			private SpriteActor img;

			public ButtonRemove()
			{
				setTransform(false);
				
				img = new SpriteActor(atlas.createSprite("buttonRemove", 0));
				img.setAnchorPoint(0.5f, 0.5f);
				addActor(img);
				
				Sprite sp = atlas.createSprite("titleRemove");
				SpriteActor title = new SpriteActor(sp);
				title.setAnchorPoint(0.5f, 0.5f);
				title.setPosition(0, -12);
				addActor(title);
				
				sp = atlas.createSprite("buttonRemove", 1);
				SpriteActor remove = new SpriteActor(sp);
				remove.setAnchorPoint(0.5f, 0.5f);
				remove.setPosition(0, 8);
				addActor(remove);
				
				//热区
				SpriteActor hit = new SpriteActor();
				hit.setAnchorPoint(0.5f, 0.5f);
				hit.setSize(img.getWidth(), img.getHeight());
				hit.addListener(new ClickListener()
				{
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button)
					{
						if (pointer > 0) return false;
						
						img.setRotation(180);
						return super.touchDown(event, x, y, pointer, button);
					}
					
					@Override
					public void clicked(InputEvent event, float x, float y)
					{
						img.setRotation(0);
						// doRemove plays the sound, and only when a base was selected.
						doRemove();
					}
					
					@Override
					public void exit(InputEvent event, float x, float y,
							int pointer, Actor toActor)
					{
						img.setRotation(0);
					}
				});
				hit.addSize(30, 30);
				addActor(hit);
			}
		}
	}

	private InputListener cameraLeftListener = new InputListener()
	{
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
		{
			if (pointer > 0) return false;
			
			// Starts a fast camera move and locks the placement controls; returning true keeps the
			// rest of this touch.
			parent.tierWorld.fastMoveLeft1();
			setLock();
			return true;
		}
	};
	
	private InputListener cameraRightListener = new InputListener()
	{
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
		{
			if (pointer > 0) return false;
			
			parent.tierWorld.fastMoveRight1();
			setLock();
			return true;
		}
	};
	
	public class MoveCameraLeft extends SpriteActor
	{
		public MoveCameraLeft()
		{
			super(atlas.createSprite("move"));
			setFlip(false, false);
		}
		
		@Override
		public void act(float delta)
		{
			// Shown only while the control target allows a fast move that way, so target must
			// already be set through setControlTarget.
			if (target.allowFastLeft())
				setVisible(true);
			else setVisible(false);
		}
	}
	
	public class MoveCameraRight extends SpriteActor
	{
		public MoveCameraRight()
		{
			super(atlas.createSprite("move"));
			setFlip(true, false);
		}
		
		@Override
		public void act(float delta)
		{
			if (target.allowFastRight())
				setVisible(true);
			else setVisible(false);
		}
	}
	
	/**
	 * Adds the property to the zombie tier's actors for the current world, binds it to scene and
	 * world, and places it at stagePoint after screenToStage converts that vector, which the
	 * warehouse drag then builds on.
	 */
	public void addProperty(Property property, Vector2 stagePoint)
	{
		int worldId = parent.tierWorld.getWorldId();
		parent.tierZombies.add3DActor(property, worldId);//加入场景
		property.setScene(parent);
		property.setWorldId(worldId);
		parent.tierWorld.screenToStage(stagePoint);
		property.setStageXY(stagePoint.x, stagePoint.y);
	}
	
	/**
	 * Maps an item index to a new actor: 0 to 2 barriers, 3 to 5 pitfalls, 6 to 9 landmines, 10 to
	 * 13 jerricans, 14 bonfire, 15 lamp; barriers alone take no world id, and any other index
	 * yields null.
	 */
	public Property getProperty(DataItem data)
	{
		int worldId = parent.tierWorld.getWorldId();
		switch (data.getIndex())
		{
			case 0:
				return new ActorBarrier(0);
			case 1:
				return new ActorBarrier(1);
			case 2:
				return new ActorBarrier(2);
				
			case 3:
				return new ActorPitfall(0, worldId);
			case 4:
				return new ActorPitfall(1, worldId);
			case 5:
				return new ActorPitfall(2, worldId);
				
			case 6:
				return new ActorLandmine(0, worldId);
			case 7:
				return new ActorLandmine(1, worldId);
			case 8:
				return new ActorLandmine(2, worldId);
			case 9:
				return new ActorLandmine(3, worldId);
				
			case 10:
				return new ActorJerrican(0, worldId);
			case 11:
				return new ActorJerrican(2, worldId);
			case 12:
				return new ActorJerrican(1, worldId);
			case 13:
				return new ActorJerrican(3, worldId);
				
			case 14:
				return new ActorBonfire(worldId);
			case 15:
				return new ActorLamp(worldId);
		}
		
		return null;
	}
	
	//点击和拖动时的 选中框
	public class ChosenActor extends Actor
	{
		/**
		 * Base of the currently selected property, or null; doRemove reads it through getCurBase.
		 */
		private ItemBase preBase;
		private Vector2 p = new Vector2();
		private ActorGestureListener listener;

		public ChosenActor()
		{
			// Covers the whole 800 by 480 layout so touches that miss every other control land
			// here.
			setSize(800, 480);
			
			listener = new ActorGestureListener(2, 0.4f, 0.2f, 0.15f)
			{
				private Property property;
				private float orgX, orgY;
				private Vector2 vec = new Vector2();
				private boolean firstMove;
				
				@Override
				public void touchDown(InputEvent event, float x, float y, int pointer,
						int button)
				{
					// Secondary pointers are ignored; this listener uses a half tap square of 2.
					if (pointer > 0) return;
					
					ItemBase base = getBase(x, y);
					property = base == null ? null : base.getProperty();
					
					orgX = x;
					orgY = y;
					vec.set(x, y);
					parent.tierWorld.screenToStage(vec);
					
					// Selection is cleared on every touch, even one on empty ground.
					chose(null);
					if (property != null)
					{
						// A used property cannot move and only plays a refusal sound; any other is
						// lifted with cancelput so it can be moved and put again.
						if (property.getUsed())
						{
							property = null;
							DataSoundManager.getData().playSound(2);
						}
						else property.cancelput();
					}
					
					// The drawer lowers only once a real drag starts; a plain tap goes straight to
					// touchUp, which puts the property back and selects it.
					firstMove = true;
				}

				@Override
				public void pan(InputEvent event, float x, float y, float deltaX,
						float deltaY)
				{
					if (property != null)
					{
						if (firstMove)
						{
							firstMove = false;
							wareHouse.goDown();
							DataSoundManager.getData().playSound(8);
						}
						
						// Offsets are added to the touch point in stage terms; this actor never
						// moves, so no warehouse-style correction is needed.
						property.setStageXY(x - orgX + vec.x, y - orgY + vec.y);
						property.updateBase(parent.tierItembase);
					}
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,
						int button)
				{
					if (property == null) return;
					
					if (property.put())
					{
						chose(property);
						DataSoundManager.getData().playSound(8);
					}
					else
					{
						// The unit returns to the DataItem that ItemShow attached with setData.
						property.getData().increaseAmount();
						property.setDeaded();
						DataSoundManager.getData().playSound(2);
					}
					
					property = null;
					wareHouse.goUp();
				}
			};
			addListener(listener);
		};
		
		/**
		 * Selects a property by its first base, highlighting it and showing the remove button;
		 * null, or the property already selected, deselects instead, e.g. with P selected,
		 * chose(P) unhighlights it, sets preBase to null and hides the button.
		 */
		public void chose(Property property)
		{
			boolean hasBase = property != null;
			boolean sameBase = preBase != null 
					&& hasBase && preBase.getProperty() == property;
			
			ItemBase base = null;
			if (hasBase)
			{
			    base = property.getBases()[0];
			}
			
			if (preBase != null) preBase.unChosenAll();
			if (hasBase && sameBase == false)
			{
			    base.chosenAll();
			    preBase = base;
			    wareHouse.showRemove();
			}
			else
			{
			    preBase = null;
			    wareHouse.hideRemove();
			}
			
		}
		
		public ItemBase getCurBase()
		{
			return preBase;
		}

		private ItemBase getBase(float x, float y)
		{
			// p is reused across calls; it is turned from screen into world coordinates and
			// tierItembase is asked for the base there in the current world.
			p.set(x, y);
			int worldId = parent.tierWorld.getWorldId();
			parent.tierWorld.screenToWorld(p);
			return parent.tierItembase.getBase(worldId, p.x, p.y);
		}
	}

	/**
	 * Read by the camera arrows each frame to decide their visibility.
	 */
	private InterfaceHandled target;

	public void setControlTarget(InterfaceHandled target)
	{
		this.target = target;
	}
}
