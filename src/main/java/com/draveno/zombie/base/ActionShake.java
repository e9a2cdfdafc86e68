/*
 * Shakes its actor around the position it had on the first act() call, using a spring pull back
 * toward that point plus random kicks every 0.2 s. Each frame the kick range grows by a tenth of
 * its base per second. The action finishes only when maxForceA is below 0.0001, as after
 * setRange(0), snapping the actor home; otherwise it returns false until removed.
 */
package com.draveno.zombie.base;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.draveno.zombie.director.Director;

import java.util.Random;

public class ActionShake extends Action {
	private static float baseMinForceA=20,baseMaxForceA=30,delay=0.2f,gravityA=1500;
	private float minForceA,maxForceA,dragDelay,orgX,orgY,speedX,speedY;
	private boolean firstAct=true;
	
	public void setRange(float rate) {
		minForceA=baseMinForceA*rate;
		maxForceA=baseMaxForceA*rate;
	}
	
	@Override
	public boolean act(float delta) {
		if(firstAct) {
			orgX=actor.getX();
			orgY=actor.getY();
			speedX=speedY=0;
			// Speeds are zero here, so neither kick is negated and the first kick always pushes
			// toward positive X and Y.
			drag();
			firstAct=false;
		}
		
		if(Math.abs(maxForceA)<0.0001f) {
			actor.setPosition(orgX,orgY);
			return true;
		}
		minForceA+=baseMinForceA*delta/10;
		maxForceA+=baseMaxForceA*delta/10;
		
		dragDelay-=delta;
		if(dragDelay<=0) drag();
		
		// Spring force grows with the offset: 2 units away gives 2*1500 = 3000 units/s² back
		// toward the origin.
		float forceX=(orgX-actor.getX())*gravityA;
		float forceY=(orgY-actor.getY())*gravityA;
		
		speedX+=forceX*delta;
		speedY+=forceY*delta;
		
		actor.setPosition(actor.getX()+speedX*delta,actor.getY()+speedY*delta);
		
		return false;
	}

	private void drag() {
		Random random=Director.getRandom();
		// With the base range of 20..30 and nextFloat() 0.5, the kick is 0.5*10+20 = 25.
		float forceX=random.nextFloat()*(maxForceA-minForceA)+minForceA;
		float forceY=random.nextFloat()*(maxForceA-minForceA)+minForceA;
		// Each kick points against the current motion, damping or reversing the swing.
		if(speedX>0) forceX=-forceX;
		if(speedY>0) forceY=-forceY;
		speedX+=forceX;
		speedY+=forceY;
		
		dragDelay=delay;
	}

	@Override
	public void restart() {
		firstAct=true;
	}
	
	public static ActionShake getAction() {
		ActionShake shake=Actions.action(ActionShake.class);
		shake.setRange(1);
		return shake;
	}
}
