/*
 * Keeps a difficulty that ramps up as rounds end. The hit target grows and the time limit shrinks,
 * and then end() is called.
 */
package com.draveno.zombie.QTE;

import com.draveno.zombie.play.TierQTE;
import com.draveno.zombie.scenes.ScenePlay;

public class QTEGame extends TierQTE{
    private static final int FIRST_HIT=10;
    private static final int ADD_HIT=4;
    private static final int FIRST_TIME=6;
    private static final int ADD_TIME=-1;

    protected int round=0;
    protected int needHit=FIRST_HIT;
    protected int needTime=FIRST_TIME;

    public QTEGame(ScenePlay parent, int type) {
        super(parent, type);
    }

    protected void endGame(){

        // Worked example: after two rounds, needHit goes from 10 to 18 and needTime from 6 to 4.
        round++;
        needHit+=ADD_HIT;
        needTime+=ADD_TIME;
        end();

    }

}
