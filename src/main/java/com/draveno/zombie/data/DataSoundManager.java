/*
 * Plays the game's sound effects and background music through Director's sound task, with at most
 * three effect instances at once across all sounds. During a frame, callers only register requests
 * through the playSound variants, which count them. act runs once per frame: it ages active
 * instances and frees finished ones, then fills free slots with the highest-priority requested
 * sounds and drops every request that was not picked. loadData must run first to build the
 * singleton, read saved settings and fill the sound and music tables; initSoundData and
 * initMusicData follow once the AssetManager has loaded the listed files. The on switch gates
 * everything: while it is off, requests are ignored and music calls only record which track is
 * current.
 */
package com.draveno.zombie.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.PooledLinkedList;
import com.draveno.zombie.director.Director;

/**
 * Singleton reached through getData; the constructor is private, so the only instance is the one
 * loadData creates, and getData returns null before that.
 */
public class DataSoundManager extends Data{

    public static final int SOUND_EMPTY = -1;
    public static final int SOUND_BUTTON = 0;
    public static final int SOUND_BUTTON_SMALL = 1;
    public static final int SOUND_BUTTON_FORBID = 2;
    public static final int SOUND_TURN_PAGE = 3;
    public static final int SOUND_BUY = 4;
    public static final int SOUND_UNLOCK = 5;
    public static final int SOUND_BUY_AMMO = 6;
    public static final int SOUND_LEVELUP = 7;
    public static final int SOUND_EQUIP = 8;
    public static final int SOUND_PUT_ITEM = 9;
    public static final int SOUND_NUMBER = 10;
    public static final int SOUND_FIRE1 = 11;
    public static final int SOUND_FIRE2 = 12;
    public static final int SOUND_FIRE3 = 13;
    public static final int SOUND_NOAMMO = 14;
    public static final int SOUND_RELOAD = 15;
    public static final int SOUND_GUN_SWIDTH = 16;
    public static final int SOUND_BUY_NO_AMMO = 17;
    public static final int SOUND_HERO_WALK = 18;
    public static final int SOUND_EXPLODE = 19;
    public static final int SOUND_PITFALL = 20;
    public static final int SOUND_BARRIER = 21;
    public static final int SOUND_BONFIRE = 22;
    public static final int SOUND_GRENADE = 23;
    public static final int SOUND_MONEY = 24;
    public static final int SOUND_LIGHT = 25;
    public static final int SOUND_LIFE = 26;
    public static final int SOUND_ARMOR = 27;
    public static final int SOUND_SUCCESS = 28;
    public static final int SOUND_FAIL = 29;
    public static final int SOUND_ZOMBIE = 30;
    public static final int SOUND_ZOMBIE_BOSS = 31;
    public static final int SOUND_WALK = 32;
    public static final int SOUND_WALK_DOG = 33;
    public static final int SOUND_WALK_BOSS = 34;
    public static final int SOUND_ATT = 35;
    public static final int SOUND_ATT_DOG = 36;
    public static final int SOUND_ATT_BOSS = 37;
    public static final int SOUND_DEAD_MAN = 38;
    public static final int SOUND_DEAD_WOMAN = 39;
    public static final int SOUND_DEAD_DOG = 40;
    public static final int SOUND_DEAD_BOSS = 41;
    public static final int SOUND_ROAR_MAN = 42;
    public static final int SOUND_ROAR_WOMAN = 43;
    public static final int SOUND_ROAR_DOG = 44;
    public static final int SOUND_RAIN = 45;
    public static final int SOUND_SNOW = 46;
    public static final int SOUND_WIND = 47;
    public static final int SOUND_THUNDER = 48;
    public static final int SOUND_THUNDER_LIGHT = 49;
    public static final int SOUND_BUTTON_BACK = 50;
    public static final int SOUND_BUTTON_LEVEL = 51;
    /**
     * Sound ids index dataSounds, and SOUND_NUM must stay one past the highest id because
     * initSoundData and act loop over every entry up to it and would throw on a null one. A new
     * sound therefore needs an id, a larger SOUND_NUM and an entry in loadData.
     */
    public static final int SOUND_NUM = 52;

    public static final int MUSIC_UI = 0;
    public static final int MUSIC_NUM = 1;

    /**
     * Limit on instances playing at once, summed over all sounds, and also the length of each
     * nowTime array; act starts at most MAX_SOUND - nowNum new instances, so no single sound needs
     * more timer slots than this.
     */
    public static final int MAX_SOUND = 3;

    private static DataSoundManager dataSound;


    /**
     * Sounds with at least one instance playing; a sound is added only when its playNow goes from
     * 0 to 1 and removed when it drops back to 0, so each appears here at most once.
     */
    private PooledLinkedList<DataSound> list;

    private DataSound[] dataSounds;
    private DataMusic[] dataMusics;

    /**
     * Master switch saved under "on"; when false, effect requests, act and most music calls return
     * early.
     */
    private boolean on;
    private float musicVolume;
    private float soundVolume;

    /**
     * Track that resume and pause act on; it is kept while paused so setSwitch(true) or a volume
     * change can play it again, and cleared by stopCurMusic or by stopping that same track.
     */
    private DataMusic curMusic;



    /**
     * One effect's fixed table data (file, clip, duration, priority, overLap) plus the per-frame
     * request state and per-instance timers that act uses.
     */
    public static class DataSound{
        public String fileName;
        public Sound sound;
        public float duration;
        /**
         * Base priority; in act the higher value wins a free slot, so the UI sounds set in
         * loadData (800 to 1400) beat the gameplay sounds (40 to 300).
         */
        public int priority;
        /**
         * Priority override for the current frame, set by playSoundSpecial and -1 when there is
         * none; act uses it in place of priority and resets it to -1 at the end of each frame.
         */
        public int nowPriority;
        /**
         * Fraction of duration that must pass since the newest instance started before the same
         * sound may start again; for SOUND_BUTTON that is 0.679 * 0.4 ≈ 0.27, and with 1 a new
         * copy waits for earlier instances to be freed.
         */
        public float overLap;

        /**
         * Minimum number of free slots, counting the one it would take, required before this sound
         * may start; it holds the largest value requested this frame through playSoundSlot and is
         * reset to 0 after each act.
         */
        public int remainSlot;
        /**
         * Elapsed time per instance; -1 marks a free slot and 0 or more a playing instance, so
         * playNow equals the count of non-negative entries.
         */
        public float nowTime[] = new float[MAX_SOUND];
        /**
         * Requests made since the last act, also used as the weight in act's random tie-break;
         * cleared after each act whether or not the sound was played.
         */
        public int playReady;
        public int playNow;

        /**
         * Returns the youngest playing instance's elapsed time, ignoring free slots (-1) and
         * entries still at 0; e.g. {0.3, -1, 0.1} gives 0.1, and with nothing above 0 it returns
         * 100000, which passes any overLap check.
         */
        public float getMinTime(){
            float t = 100000;
            for(int i=0;i<MAX_SOUND;i++){
                if(nowTime[i]>0 && nowTime[i]<t){
                    t = nowTime[i];
                }
            }

            return t;
        }
    }

    public static class DataMusic{
        public String fileName;
        public Music music;
    }

    /**
     * Reads the "sound" preferences, defaulting to on with both volumes at 0.8, and stores them in
     * the inherited preferences field; loadData calls this before building the tables.
     */
    public void load(){
        preferences = Gdx.app.getPreferences("sound");
        on = preferences.getBoolean("on",true);
        soundVolume = preferences.getFloat("soundVolume",0.8f);
        musicVolume = preferences.getFloat("musicVolume",0.8f);
    }

    /**
     * Writes back the same three keys load reads, then flushes; the volume and switch setters only
     * change memory, so nothing persists until this runs.
     */
    public void save(){
        putBoolean("on",on);
        putFloat("soundVolume", soundVolume);
        putFloat("musicVolume", musicVolume);
        flush();
    }

    /**
     * act passes soundVolume only when starting an instance, so this affects later effects and
     * leaves the ones already playing unchanged.
     */
    public void setSoundVolume(float volume){
        this.soundVolume = volume;
    }

    public float getSoundVolume(){
        return soundVolume;
    }

    /**
     * Re-sends the current track through resumeCurMusic so the new volume reaches it; audio is
     * untouched while the switch is off or no track is current.
     */
    public void setMusicVolume(float volume){
        this.musicVolume = volume;
        resumeCurMusic();
    }

    public float getMusicVolume(){
        return musicVolume;
    }

    /**
     * Order matters: pauseCurMusic and resumeCurMusic both return early while on is false, so the
     * switch is set true before resuming and set false only after pausing. The current track stays
     * recorded, so switching back on resumes it.
     */
    public void setSwitch(boolean on){
        if(on){
            this.on = on;
            resumeCurMusic();
        }
        else{
            pauseCurMusic();
            this.on = on;
        }
    }

    public boolean getSwitch(){
        return on;
    }

    /**
     * Restores the defaults in memory only; the music volume goes through its setter so a playing
     * track picks it up, and save must still be called to keep the values.
     */
    public void setDefault(){
        soundVolume = 0.8f;
        setMusicVolume(0.8f);
        if(!on) setSwitch(true);
    }

    /**
     * Must run after loadData and after the AssetManager has finished loading every fileName,
     * because AssetManager.get throws for an asset that is not loaded. It also resets all timers
     * and requests, which forgets instances still sounding without stopping them.
     */
    public void initSoundData(){


        AssetManager am = Director.getAssetManager();
        for(int i=0;i<dataSounds.length;i++){
            dataSounds[i].sound = am.get(dataSounds[i].fileName, Sound.class);
        }

        // Created once and then reused; the argument is the node pool size, matching the most
        // entries the list can hold.
        if(list==null) list = new PooledLinkedList<DataSound>(MAX_SOUND);
        list.clear();

        // -1 in nowTime and in nowPriority mean free slot and no override, which is what act and
        // getMinTime test for.
        for(int i=0;i<DataSoundManager.SOUND_NUM;i++){
            dataSounds[i].playNow = 0;
            dataSounds[i].playReady = 0;
            for(int j=0;j<MAX_SOUND;j++){
                dataSounds[i].nowTime[j] = -1;
            }
            dataSounds[i].nowPriority = -1;
            dataSounds[i].remainSlot = 0;
        }

    }

    /**
     * Only counts the request; act decides at the end of the frame whether it plays, so several
     * calls in one frame raise the sound's weight in a tie but start at most one instance.
     */
    public void playSound(int index){
        if(!on) return;
        dataSounds[index].playReady++;
    }

    /**
     * Adds num requests at once, weighting this sound more heavily in act's tie-break among equal
     * priorities.
     */
    public void playSound(int index, int num){
        if(!on) return;
        dataSounds[index].playReady += num;
    }

    /**
     * Sets this frame's priority to the highest value passed so far; nowPriority starts at -1, so
     * the first call replaces the base priority even with a lower value, e.g. base 100 and
     * priority 50 compete at 50.
     */
    public void playSoundSpecial(int index, int priority){
        if(!on) return;
        dataSounds[index].playReady++;

        if(priority>dataSounds[index].nowPriority){
            dataSounds[index].nowPriority = priority;
        }
    }

    /**
     * remainSlot keeps the largest value asked for this frame; e.g. remainSlot 3 lets the sound
     * start only while nothing else is playing and nothing has started earlier in the same act.
     */
    public void playSoundSlot(int index, int num, int remainSlot){
        if(!on) return;
        dataSounds[index].playReady += num;
        if(remainSlot>dataSounds[index].remainSlot){
            dataSounds[index].remainSlot = remainSlot;
        }
    }

    /**
     * Stops every active sound through the sound task and frees its slots; requests already queued
     * this frame are not cleared and still reach the next act.
     */
    public void stopAllSound(){
        if(!on) return;
        if(list==null) return;

        DataSound temp;
        list.iter();
        while((temp = list.next())!=null){
            Director.getSoundTask().stopSound(temp.sound);
            temp.playNow = 0;
            for(int i=0;i<MAX_SOUND;i++){
                temp.nowTime[i] = -1;
            }
        }
        list.clear();
    }


    /**
     * Total instances playing across all sounds, i.e. the slots in use out of MAX_SOUND.
     */
    private int getSoundNum(){
        int n = 0;
        list.iter();
        DataSound temp;
        while((temp = list.next())!=null){
            n += temp.playNow;
        }
        return n;
    }

    /**
     * Call once per frame with the elapsed time. The first pass ages every instance, frees those
     * whose time has reached duration, and removes sounds with none left through the list's
     * iterator remove.
     */
    public void act(float delta){
        if(!on) return;
        if(list==null){
            return;
        }

        list.iter();
        DataSound current;
        while((current = list.next())!=null){
            for(int i=0;i<MAX_SOUND;i++){
                // Free slots hold -1; the small margin keeps a just-started 0 from being treated
                // as free.
                if(current.nowTime[i]<-0.01f) continue;
                current.nowTime[i] += delta;
                if(current.nowTime[i]>=current.duration){
                    current.nowTime[i] = -1;
                    current.playNow--;
                }
            }

            if(current.playNow==0){
                list.remove();
            }
        }

        // Second pass: each remaining free slot goes to at most one requested sound, so no more
        // than MAX_SOUND - nowNum instances start this frame.
        int nowNum = getSoundNum();
        for(int i=nowNum;i<MAX_SOUND;i++){
            DataSound temp = null;
            int have = -1;
            float rate = 0;
            for(int j=0;j<DataSoundManager.SOUND_NUM;j++){
                if(dataSounds[j].playReady<=0) continue;
                // i slots are in use at this point, so MAX_SOUND - i are free; e.g. with one
                // playing, remainSlot 3 is skipped and remainSlot 2 is allowed.
                if(dataSounds[j].remainSlot>MAX_SOUND-i) continue;
                if(dataSounds[j].playNow>0){
                    // Keeps a sound from stacking on its own newest instance until overLap of its
                    // duration has passed; e.g. FIRE1 waits 0.778 * 0.1 ≈ 0.078.
                    if(dataSounds[j].getMinTime()<=dataSounds[j].duration*dataSounds[j].overLap){
                        continue;
                    }
                }

                int nPriority = dataSounds[j].nowPriority==-1?dataSounds[j].priority:dataSounds[j].nowPriority;
                // Lower priority loses; have starts at -1, so any non-negative priority beats the
                // empty choice.
                if(nPriority<have) continue;
                // Equal priorities are settled by a weighted random pick: rate totals the
                // playReady of the tied sounds seen so far, and the new one wins with probability
                // playReady/rate. Example: A with 2 requests, then B with 1 at the same priority;
                // rate goes to 2 and then 3, and B replaces A only if the random value is at least
                // 2/3, so B wins a third of the time.
                if(nPriority==have){
                    rate += dataSounds[j].playReady;
                    if(Director.getRandom().nextFloat()<((rate-(float)dataSounds[j].playReady)/rate)) continue;
                }
                else{
                    rate = dataSounds[j].playReady;
                }

                have = nPriority;
                temp = dataSounds[j];
            }

            // No requested sound qualifies, so the remaining slots stay empty this frame.
            if(temp ==null) break;
            Director.getSoundTask().playSound(temp.sound, soundVolume);
            // Added only on the 0 to 1 transition, so each sound is in list once.
            if(temp.playNow==0) list.add(temp);
            // A free timer slot is found here because this sound's playNow is at most i, which is
            // below MAX_SOUND, the array length.
            for(int k=0;k<MAX_SOUND;k++){
                if(temp.nowTime[k]<0){
                    temp.nowTime[k] = 0;
                    temp.playNow++;
                    break;
                }
            }
            // Zeroed so the same sound cannot take a second slot within this act.
            temp.playReady = 0;
        }

        // Requests, overrides and slot minimums that were not played are dropped, so callers must
        // request again on each frame they want a sound.
        for(int i=0;i<DataSoundManager.SOUND_NUM;i++){
            dataSounds[i].playReady = 0;
            dataSounds[i].nowPriority = -1;
            dataSounds[i].remainSlot = 0;
        }

    }

    /**
     * Same precondition as initSoundData: every music fileName must already be loaded by the
     * AssetManager.
     */
    public void initMusicData(){
        AssetManager am = Director.getAssetManager();
        for(int i=0;i<dataMusics.length;i++){
            dataMusics[i].music = am.get(dataMusics[i].fileName, Music.class);
        }
    }

    //音乐相关
    /**
     * While the switch is off the track is only recorded as current, so switching on plays it.
     */
    public void playMusic(int index){
        // When switching tracks, the previous one is stopped first so two tracks do not play
        // together; the same track is simply passed to playMusic again.
        DataMusic n = dataMusics[index];
        if(!on){ curMusic = n; return; }
        if(curMusic!=null && curMusic!=n){
            Director.getSoundTask().stopMusic(curMusic.music);
        }
        Director.getSoundTask().playMusic(n.music, musicVolume);
        curMusic = dataMusics[index];
    }

    /**
     * Clears curMusic only if the track being stopped is the current one, so stopping some other
     * track leaves resume working. While the switch is off it is only forgotten.
     */
    public void stopMusic(int index){
        if(curMusic==dataMusics[index]) curMusic = null;
        if(!on) return;
        Director.getSoundTask().stopMusic(dataMusics[index].music);
    }

    /**
     * Plays the current track again at musicVolume; setSwitch(true) and setMusicVolume rely on
     * this.
     */
    public void resumeCurMusic(){
        if(!on) return;
        if(curMusic==null) return;
        Director.getSoundTask().playMusic(curMusic.music, musicVolume);
    }

    /**
     * Stops the track but keeps curMusic, so resumeCurMusic can bring it back.
     */
    public void pauseCurMusic(){
        if(!on) return;
        if(curMusic==null) return;
        Director.getSoundTask().stopMusic(curMusic.music);
    }

    /**
     * Unlike pauseCurMusic, this forgets the track, so a later switch-on or volume change plays
     * nothing.
     */
    public void stopCurMusic(){
        if(!on){ curMusic = null; return; }
        if(curMusic==null) return;
        Director.getSoundTask().stopMusic(curMusic.music);
        curMusic = null;
    }


    /**
     * Builds the singleton, reads saved settings and fills both tables; clips are not fetched
     * here, so initSoundData and initMusicData must follow once loading is done. duration is in
     * the units of act's delta and decides when a slot is freed; where duration is assigned twice,
     * the later value is the one kept.
     */
    public static void loadData(){
        dataSound = new DataSoundManager();
        dataSound.load();
        DataSound temp;

        dataSound.dataSounds = new DataSound[SOUND_NUM];

        temp = new DataSound();
        dataSound.dataSounds[SOUND_BUTTON] = temp;
        temp.fileName = "sound/button.ogg";
        temp.duration = 1.065f;
        temp.duration = 0.679f;
        temp.priority = 1000;
        temp.overLap = 0.4f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_BUTTON_SMALL] = temp;
        temp.fileName = "sound/buttonSmall.ogg";
        temp.duration = 0.219f;
        temp.priority = 900;
        temp.overLap = 0.2f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_BUTTON_FORBID] = temp;
        temp.fileName = "sound/buttonForbid.ogg";
        temp.duration = 0.272f;
        temp.duration = 0.291f;
        temp.priority = 1400;
        temp.overLap = 0.2f;


        temp = new DataSound();
        dataSound.dataSounds[SOUND_TURN_PAGE] = temp;
        temp.fileName = "sound/buttonPage.ogg";
        temp.duration = 0.264f;
        temp.duration = 0.684f;
        temp.priority = 800;
        temp.overLap = 0.3f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_BUY] = temp;
        temp.fileName = "sound/buy.ogg";
        temp.duration = 0.955f;
        temp.priority = 1200;
        temp.overLap = 0.2f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_UNLOCK] = temp;
        temp.fileName = "sound/unlock.ogg";
        temp.duration = 0.650f;
        temp.priority = 1300;
        temp.overLap = 0.2f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_BUY_AMMO] = temp;
        temp.fileName = "sound/buyAmmo.ogg";
        temp.duration = 0.589f;
        temp.priority = 1100;
        temp.overLap = 0.2f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_LEVELUP] = temp;
        temp.fileName = "sound/levelup.ogg";
        temp.duration = 2.114f;
        temp.duration = 2.573f;
        temp.priority = 1300;
        temp.overLap = 0.8f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_EQUIP] = temp;
        temp.fileName = "sound/equip.ogg";
        temp.duration = 0.658f;
        temp.priority = 1000;
        temp.overLap = 0.2f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_PUT_ITEM] = temp;
        temp.fileName = "sound/itemPut.ogg";
        temp.duration = 0.766f;
        temp.priority = 800;
        temp.overLap = 0.2f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_NUMBER] = temp;
        temp.fileName = "sound/number.ogg";
        temp.duration = 1.229f;
        temp.duration = 1.439f;
        temp.priority = 200;
        temp.overLap = 0.66f;


        temp = new DataSound();
        dataSound.dataSounds[SOUND_FIRE1] = temp;
        temp.fileName = "sound/gunFire1.ogg";
        temp.duration = 0.778f;
        temp.priority = 100;
        temp.overLap = 0.1f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_FIRE2] = temp;
        temp.fileName = "sound/gunFire2.ogg";
        temp.duration = 0.4565f;
        temp.priority = 100;
        temp.overLap = 0.1f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_FIRE3] = temp;
        temp.fileName = "sound/gunFire3.ogg";
        temp.duration = 0.8125f;
        temp.priority = 100;
        temp.overLap = 0.1f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_NOAMMO] = temp;
        temp.fileName = "sound/gunNoAmmo.ogg";
        temp.duration = 0.355f;
        temp.priority = 120;
        temp.overLap = 0.2f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_RELOAD] = temp;
        temp.fileName = "sound/gunReload.ogg";
        temp.duration = 0.744f;
        temp.priority = 90;
        temp.overLap = 0.5f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_GUN_SWIDTH] = temp;
        temp.fileName = "sound/gunSwitch.ogg";
        temp.duration = 0.766f;
        temp.priority = 90;
        temp.overLap = 0.5f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_BUY_NO_AMMO] = temp;
        temp.fileName = "sound/buyNoAmmo.ogg";
        temp.duration = 0.173f;
        temp.priority = 120;
        temp.overLap = 0.2f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_HERO_WALK] = temp;
        temp.fileName = "sound/heroWalk.ogg";
        temp.duration = 0.170f;
        temp.priority = 80;
        temp.overLap = 0.5f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_EXPLODE] = temp;
        temp.fileName = "sound/itemExplode.ogg";
        temp.duration = 1.782f;
        temp.duration = 1.820f;
        temp.priority = 200;
        temp.overLap = 0.5f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_PITFALL] = temp;
        temp.fileName = "sound/itemPitfall.ogg";
        temp.duration = 2.204f;
        temp.priority = 70;
        temp.overLap = 0.5f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_BARRIER] = temp;
        temp.fileName = "sound/itemBarrier.ogg";
        temp.duration = 1.725f;
        temp.priority = 60;
        temp.overLap = 0.5f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_BONFIRE] = temp;
        temp.fileName = "sound/itemBonfire.ogg";
        temp.duration = 3.768f;
        temp.priority = 60;
        temp.overLap = 0.5f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_GRENADE] = temp;
        temp.fileName = "sound/itemGrenade.ogg";
        temp.duration = 0.627f;
        temp.duration = 0.661f;
        temp.priority = 200;
        temp.overLap = 0.5f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_MONEY] = temp;
        temp.fileName = "sound/skillMoney.ogg";
        temp.duration = 0.175f;
        temp.priority = 60;
        temp.overLap = 1f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_LIGHT] = temp;
        temp.fileName = "sound/skillLight.ogg";
        temp.duration = 0.705f;
        temp.priority = 200;
        temp.overLap = 1f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_LIFE] = temp;
        temp.fileName = "sound/skillLife.ogg";
        temp.duration = 0.955f;
        temp.duration = 0.874f;
        temp.priority = 200;
        temp.overLap = 0.3f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_ARMOR] = temp;
        temp.fileName = "sound/skillArmor.ogg";
        temp.duration = 0.531f;
        temp.duration = 0.562f;
        temp.priority = 120;
        temp.overLap = 1f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_SUCCESS] = temp;
        temp.fileName = "sound/missionSuccess.ogg";
        temp.duration = 1.766f;
        temp.duration = 1.764f;
        temp.priority = 300;
        temp.overLap = 1f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_FAIL] = temp;
        temp.fileName = "sound/missionFail.ogg";
        temp.duration = 1.536f;
        temp.priority = 300;
        temp.overLap = 1f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_ZOMBIE] = temp;
        temp.fileName = "sound/zombieSound.ogg";
        temp.duration = 4.168f;
        temp.priority = 40;
        temp.overLap = 1f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_ZOMBIE_BOSS] = temp;
        temp.fileName = "sound/zombieSoundBoss.ogg";
        temp.duration = 2.024f;
        temp.priority = 50;
        temp.overLap = 1f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_WALK] = temp;
        temp.fileName = "sound/zombieWalk.ogg";
        temp.duration = 1.872f;
        temp.priority = 40;
        temp.overLap = 1f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_WALK_DOG] = temp;
        temp.fileName = "sound/zombieWalkDog.ogg";
        temp.duration = 0.705f;
        temp.priority = 40;
        temp.overLap = 1f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_WALK_BOSS] = temp;
        temp.fileName = "sound/zombieWalkBoss.ogg";
        temp.duration = 1.280f;
        temp.priority = 50;
        temp.overLap = 1f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_ATT] = temp;
        temp.fileName = "sound/zombieAtt.ogg";
        temp.duration = 0.847f;
        temp.priority = 70;
        temp.overLap = 1f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_ATT_DOG] = temp;
        temp.fileName = "sound/zombieAttDog.ogg";
        temp.duration = 1.805f;
        temp.priority = 70;
        temp.overLap = 1f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_ATT_BOSS] = temp;
        temp.fileName = "sound/zombieAttBoss.ogg";
        temp.duration = 1.837f;
        temp.priority = 80;
        temp.overLap = 1f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_DEAD_MAN] = temp;
        temp.fileName = "sound/zombieDeadMan.ogg";
        temp.duration = 1.757f;
        temp.duration = 1.045f;
        temp.priority = 100;
        temp.overLap = 0.8f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_DEAD_WOMAN] = temp;
        temp.fileName = "sound/zombieDeadWoman.ogg";
        temp.duration = 1.123f;
        temp.duration = 0.909f;
        temp.priority = 100;
        temp.overLap = 0.8f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_DEAD_DOG] = temp;
        temp.fileName = "sound/zombieDeadDog.ogg";
        temp.duration = 1.046f;
        temp.priority = 100;
        temp.overLap = 1f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_DEAD_BOSS] = temp;
        temp.fileName = "sound/zombieDeadBoss.ogg";
        temp.duration = 2.546f;
        temp.priority = 120;
        temp.overLap = 1f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_ROAR_MAN] = temp;
        temp.fileName = "sound/zombieRoarMan.ogg";
        temp.duration = 2.078f;
        temp.priority = 100;
        temp.overLap = 1f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_ROAR_WOMAN] = temp;
        temp.fileName = "sound/zombieRoarWoman.ogg";
        temp.duration = 1.780f;
        temp.priority = 100;
        temp.overLap = 1f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_ROAR_DOG] = temp;
        temp.fileName = "sound/zombieRoarDog.ogg";
        temp.duration = 1.285f;
        temp.priority = 100;
        temp.overLap = 1f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_RAIN] = temp;
        temp.fileName = "sound/surroundRain.ogg";
        temp.duration = 3.766f;
        temp.priority = 40;
        temp.overLap = 1f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_SNOW] = temp;
        temp.fileName = "sound/surroundSnow.ogg";
        temp.duration = 7.549f;
        temp.priority = 40;
        temp.overLap = 1f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_WIND] = temp;
        temp.fileName = "sound/surroundWind.ogg";
        temp.duration = 7.426f;
        temp.priority = 40;
        temp.overLap = 1f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_THUNDER] = temp;
        temp.fileName = "sound/surroundThunder.ogg";
        temp.duration = 3.192f;
        temp.priority = 40;
        temp.overLap = 1f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_THUNDER_LIGHT] = temp;
        temp.fileName = "sound/surroundLight.ogg";
        temp.duration = 5.852f;
        temp.priority = 40;
        temp.overLap = 1f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_BUTTON_BACK] = temp;
        temp.fileName = "sound/buttonBack.ogg";
        temp.duration = 1.080f;
        temp.priority = 1000;
        temp.overLap = 0.3f;

        temp = new DataSound();
        dataSound.dataSounds[SOUND_BUTTON_LEVEL] = temp;
        temp.fileName = "sound/buttonLevel.ogg";
        temp.duration = 1.757f;
        temp.priority = 1200;
        temp.overLap = 0.5f;




        //音乐
        dataSound.dataMusics = new DataMusic[MUSIC_NUM];
        DataMusic music;

        // One entry per MUSIC_ id; MUSIC_NUM sizes the array, and initMusicData loops over its
        // full length.
        music = new DataMusic();
        dataSound.dataMusics[MUSIC_UI] = music;
        music.fileName = "sound/uiMusic.ogg";
    }

    //通用常用音乐
    public static void playUIMusic(){
        // Shortcut for the shared UI track; it becomes curMusic even while the switch is off.
        getData().playMusic(DataSoundManager.MUSIC_UI);
    }

    public static void stopUIMusic(){
        // Clears curMusic when the UI track is the current one, then stops it unless the switch is
        // off.
        getData().stopMusic(DataSoundManager.MUSIC_UI);
    }

    public static DataSoundManager getData(){
        return dataSound;
    }

    /**
     * Returns the live array, not a copy, so changes to its entries affect playback in act.
     */
    public static DataSound[] getSounds(){
        return DataSoundManager.getData().dataSounds;
    }

    public static DataMusic[] getMusics(){
        return DataSoundManager.getData().dataMusics;
    }

    private DataSoundManager(){

    }
}
