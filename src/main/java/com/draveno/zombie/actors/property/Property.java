/*
 * A placeable level actor that follows a drag over grid bases, highlights the bases under it, and
 * claims them when dropped. updateBase asks the tier for candidate bases in nowBases. Only when
 * these differ from preBases does it unset the old ones, set the new ones and play a sound. put
 * needs every used slot of preBases filled and unfixed before it centres the actor and fixes them.
 * cancel, cancelput, unput and setDeadAndRemoveBase release the bases again.
 */
package com.draveno.zombie.actors.property;

import com.draveno.zombie.actors.BaseLevelActor;
import com.draveno.zombie.data.DataItem;
import com.draveno.zombie.data.DataSoundManager;
import com.draveno.zombie.play.TierItemBase;

public class Property extends BaseLevelActor {
    public int gridNumber;
    private DataItem dataItem;
    /**
     * Only the first gridNumber slots are used, so gridNumber must not exceed the length of 3.
     */
    private TierItemBase.ItemBase[] preBases = new TierItemBase.ItemBase[3];
    private TierItemBase.ItemBase[] nowBases = new TierItemBase.ItemBase[3];
    private   boolean used = false;

    public Property() {
        initGridNum();
    }

    @Override
    protected void initPool() {
    }

    /**
     * The constructor calls this, so an override sets the cell count before any base lookup.
     */
    protected void initGridNum() {
        gridNumber = 1;
    }

    public void setData(DataItem data) {
        dataItem=data;
    }
    public DataItem getData() {
        return dataItem;
    }
    public void setStageXY(float sx, float sy) {
        this.nodeX= sx;
        this.nodeY= sy;
        this.worldY = -world.vptHeight;
        reverseTransform();
    }
    public void updateBase(TierItemBase tierItemBase) {
        // If the tier reports no bases, the previous highlight is left untouched.
        if(!tierItemBase.getBase(this, nowBases)) {
            return;
        }
        int i=0;
        // If no slot changed, i reaches gridNumber and nothing is redone, so the sound plays only
        // on a real change.
        for( ; i <gridNumber; i++) {
            if(preBases[i] != nowBases[i]) {
                break;
            }
        }
        if(i>=gridNumber) {
            return;
        }
        for(i=0; i<gridNumber; i++) {
            if(preBases[i] != null) {
                preBases[i].unset();
            }
        }
        for(i=0; i<gridNumber; i++) {
            if(nowBases[i] != null) {
                nowBases[i].set();
            }
        }
        // move the newly chosen bases over and clear the scratch array
        for(i=0; i<gridNumber; i++) {
            preBases[i] = nowBases[i];
            nowBases[i] = null;
        }
        DataSoundManager.getData().playSound(9);
    }
    public boolean put() {
        int i=0;
        // A null slot means the actor is not fully over the grid. A fixed slot means a cell is
        // taken, and the highlight is then dropped through cancel.
        for( ; i <gridNumber; i++) {
            if(preBases[i] == null) {
                break;
            }
            if(preBases[i].getFixed()) {
                cancel();
                return false;
            }
        }
        if(i != gridNumber) {
            return false;
        }
        // X spans from the first base's left edge to the last base's right edge, for example 0 and
        // 30 give 15. Z uses the first base only.
        worldX = (preBases[0].left +preBases[gridNumber - 1].right)/2;
        worldZ = (preBases[0].down +preBases[0].up)/2;
        for(i=0; i<gridNumber; i++) {
            preBases[i].setFixed(this);
            preBases[i].unset();
        }
        return true;
    }
    public void cancelput() {
        // Expects every used slot to be filled, as after a successful put.
        for(int i=0; i<gridNumber; i++) {
            preBases[i].setUnfixed();
        }
    }
    public void unput() {
        for(int i=0; i<gridNumber; i++) {
            preBases[i].setUnfixed();
        }
        super.setDeaded();
    }
    public void cancel() {
        for(int i=0; i<gridNumber; i++) {
            preBases[i].unset();
            preBases[i] = null;
        }
    }
    public TierItemBase.ItemBase[] getBases() {
        return preBases;
    }
    public boolean getUsed() {
        return used;
    }
    public void setUsed() {
        used = true;
    }
    public void setDeadAndRemoveBase() {
        if(preBases[0] !=null) {
            preBases[0].unChosenAll();
        }
        for(int i=0; i<gridNumber; i++) {
            if(preBases[i] !=null) {
                preBases[i].setUnfixed();
            }
        }
        super.setDeaded();
    }
}
