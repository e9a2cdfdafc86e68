/*
 * Reports press-in, press-out and click callbacks for the first pointer, counting a click only
 * when the touch is released over the listener's actor as judged by that actor's hit().
 */
package com.draveno.zombie.base;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class ClickListener extends InputListener{
	// 点击监听器，按下、松开同一个actor，判定操作有效
	private boolean inSquare;
	
	@Override
	public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
		if (pointer > 0) return false; // Only consider the first pointer.
		inSquare = true;
		touchIn();
		// Returning true makes this listener receive the drag and release of this touch.
		return true;
	}

	@Override
	public void touchDragged (InputEvent event, float x, float y, int pointer) {
		boolean touchDown = isOver(event.getListenerActor(), x, y);
		// Fires touchIn or touchOut only when the pointer crosses the actor's edge, not on every
		// drag event.
		if (touchDown != inSquare) {
			if (touchDown) {
				touchIn();
			} else {
				touchOut();
			}
		}
		inSquare = touchDown;
	}

	@Override
	public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
		// A cancelled touch undoes the press-in state without ever calling clicked().
		if (event.isTouchFocusCancel()) {
			if (inSquare) {
				touchOut();
				inSquare = false;
			}
			return;
		}
		if (!isOver(event.getListenerActor(), x, y)) return;
		touchOut();
		clicked();

		inSquare = false;
	}

	/** Returns true if the specified position in the listener actor's coordinates is over the listener actor. */
	public boolean isOver (Actor listenerActor, float x, float y) {
		Actor hit = listenerActor.hit(x, y, true);
		return hit == listenerActor;
	}
	
	public void clicked(){

	}
	
	public void touchIn(){
		
	}
	
	public void touchOut(){
		
	}
}
