/*
 * Timed status effect that runs as a scene2d Action on a zombie. start stores the strength and
 * duration and takes the attached actor as the zombie. act applies the effect once on the first
 * running frame, updates it every frame, and ends it when the duration runs out; clear ends it
 * early. act always returns false, so the action stays attached and start can run it again.
 */
package com.draveno.zombie.actors.zombies;

import com.badlogic.gdx.scenes.scene2d.Action;

// 僵尸状态的action
public class ZombieState extends Action{
	
	/**
	 * One of the STATE_ constants, fixed at construction.
	 */
	private int stateType;

	public final static int STATE_SLOW = 0;		// 减速
	public final static int STATE_PARALYSIS = 1;// 麻痹
	public final static int STATE_BURN = 2;		// 火焦
	public final static int STATE_POISON	= 3;	// 中毒
	public final static int STATE_HEAL	= 4;		// 恢复
	
	private boolean running;
	private boolean began;
	private float duration;
	private Zombie zombie;
	/**
	 * Strength of the effect. Slow passes 1+value to setSlow; burn and poison remove -value of max
	 * hp per second; heal adds value of max hp per second.
	 */
	protected float value;
	
	public ZombieState(int stateType){
		this.stateType = stateType;
	}
	
	public boolean isRunning(){
		return running;
	}
	
	public float getValue(){
		return value;
	}
	
	/**
	 * Call this only after the action is attached, since it reads actor. Calling it while already
	 * running replaces value and duration but does not run begin again.
	 */
	public void start(float value, float duration){
		this.value = value;
		this.duration = duration;
		if(!running){
			running = true;
			began = false;
			zombie = (Zombie) this.actor;
		}
	}
	
	public void clear(){
		if(running){
			end();
		}
		running = false;
	}
	
	@Override
	public boolean act(float delta) {
		if (running){
			if(!began){
				begin();
				began = true;
			}
			// A negative duration never counts down, so the effect lasts until clear. A duration
			// of 0 ends on the first act, right after begin.
			if(duration >= 0){
				duration -= delta;
				if(duration <= 0){
					end();
					running = false;
					return false;
				}
			}
			update(delta);
		}
		return false;
	}

	private void begin() {
		switch (stateType) {
		case STATE_SLOW:
			zombie.setSlow(1+value);
			break;
		case STATE_PARALYSIS:
			zombie.setParalysis(true);
			break;
		case STATE_BURN:
			zombie.setBurn(true);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Slow resets the factor to 1; poison and heal have no begin or end step.
	 */
	private void end(){
		switch(stateType){
		case STATE_SLOW:
			zombie.setSlow(1);
			break;
		case STATE_PARALYSIS:
			zombie.setParalysis(false);
			break;
		case STATE_BURN:
			zombie.setBurn(false);
			break;
		}
	}

	private void update(float delta) {
		switch (stateType) {
		case STATE_BURN:
			// For example, value -0.05 with max hp 1000 and delta 0.1 gives reduceHp(5).
			zombie.reduceHp(delta*zombie.getMaxHp()*(-value));
			break;
		case STATE_POISON:
			zombie.reduceHp(delta*zombie.getMaxHp()*(-value));
			break;
		case STATE_HEAL:
			// Heal adds delta × max hp × value each frame.
			zombie.increaseHp(delta*zombie.getMaxHp()*value);
			break;
		default:
			break;
		}
	}
	
}
