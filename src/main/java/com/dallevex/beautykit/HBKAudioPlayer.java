/*
 * Plays the sounds that native code asks for. Native code queues commands, and each call to
 * process pulls them with GetCommands and carries them out. Background music goes through one
 * MediaPlayer and short effects through a SoundPool. Effects load asynchronously, so
 * onLoadComplete records each path's result in soundPath2StatusMap. Play requests that arrive
 * while a path is still loading are parked in delayCommands and retried at the start of a later
 * process call, so process must run repeatedly until release.
 */
package com.dallevex.beautykit;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class HBKAudioPlayer  implements SoundPool.OnLoadCompleteListener, MediaPlayer.OnPreparedListener {

    /**
     * Handle returned by Init, later passed to GetCommands and Destroy.
     */
    private long nativePlayerPtr = 0;
    private MediaPlayer bgmPlayer = null;
    private SoundPool soundPool = null;
    /**
     * Play commands waiting for their sound to finish loading; process copies them from native
     * commands.
     */
    ArrayList<BKAudioCommand> delayCommands;
    /**
     * Maps a path to the SoundPool sample id from load; the entry is dropped on unload or when a
     * load fails.
     */
    private ConcurrentMap<String, Integer> soundPath2IdMap ;
    /**
     * Maps a path to its load status: 0 loading, 1 ready, -1 failed. Unloading leaves this entry
     * in place.
     */
    private ConcurrentMap<String, Integer> soundPath2StatusMap ;
    /**
     * Maps a native command handle to the SoundPool stream id returned by play, so pause, resume
     * and stop can reach that stream.
     */
    private ConcurrentMap<Integer, Integer> nativeEffectId2StreamIdMap;

    public HBKAudioPlayer() {
        this.nativePlayerPtr = Init();
        delayCommands = new ArrayList<BKAudioCommand>();
        soundPath2IdMap = new ConcurrentHashMap<String, Integer>();
        soundPath2StatusMap = new ConcurrentHashMap<String, Integer> () ;
        nativeEffectId2StreamIdMap = new ConcurrentHashMap<Integer, Integer>();
        // SoundPool.Builder exists from API 21; older devices use the deprecated constructor, here
        // with room for 60 streams instead of 10.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes attr ;
            attr= new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(AudioAttributes.USAGE_MEDIA).build();
            soundPool = new SoundPool.Builder().setMaxStreams(10).setAudioAttributes(attr).build();
        } else {
            soundPool = new SoundPool(60, AudioManager.STREAM_MUSIC, 8);
        }
        // Set here, before process can issue any load, so no load result is missed.
        soundPool.setOnLoadCompleteListener(this);

    }

    long getNativePlayerPtr() {
        return this.nativePlayerPtr;

    }
    public void process() {
        //处理因为异步导致的存在的问题
        Iterator<BKAudioCommand> iter = delayCommands.iterator();
        while(iter.hasNext())
        {
            BKAudioCommand tCommand = iter.next(); // must be called before you can call iter.remove()
            //加入过的任务失败了或者已经处于ready了，就可以删除了
            if (soundPath2StatusMap.containsKey(tCommand.getAudioFilePath())) {
                int status = soundPath2StatusMap.get(tCommand.getAudioFilePath());
                // Status 1 plays the sound now and drops the command, and status -1 drops it.
                // Status 0 keeps it for the next call, and a path missing from the status map is
                // dropped too.
                if (status == 1) {
                    // A loop value of -1 repeats the sound until stopped and 0 plays it once.
                    // Stream id 0 means SoundPool did not play it, and then no handle mapping is
                    // stored.
                    int streamId = soundPool.play(soundPath2IdMap.get(tCommand.getAudioFilePath()), 1.f, 1.f, 1,  tCommand.isLoop() ? -1:0, 1.f);
                    if (streamId != 0) {
                        nativeEffectId2StreamIdMap.put(tCommand.getHandle(), streamId);
                    }
                    iter.remove();
                } else if (status == -1) {
                    iter.remove();
                }

            } else {
                iter.remove();
            }

        }

        // Commands fetched here run after the retry pass, so a command parked below waits at least
        // until the next process call.
        ArrayList<BKAudioCommand> commands  = GetCommands(this.nativePlayerPtr);
        if (commands == null){
            return;
        }
        for (BKAudioCommand nativeCommand : commands) {
            if(nativeCommand.getAction() == 1) {
                if(bgmPlayer != null) {
                    bgmPlayer.stop();
                    bgmPlayer.release();
                }
                // The previous music player was stopped and released just above, so at most one
                // background track exists. Playback begins in onPrepared once async preparation
                // ends, and on IOException the new player is released and cleared.
                bgmPlayer = new MediaPlayer();
                try{
                    bgmPlayer.setDataSource(nativeCommand.getAudioFilePath());
                    bgmPlayer.setLooping(nativeCommand.isLoop());
                    bgmPlayer.prepareAsync();
                    bgmPlayer.setOnPreparedListener(this);
                }catch(IOException e) {
                    e.printStackTrace();
                    bgmPlayer.release();
                    bgmPlayer = null;
                }
            } else if (nativeCommand.getAction() == 2) {
                // Pause, stop-and-release, and start act only on the current music player and do
                // nothing when none exists.
                if (bgmPlayer != null) {
                    bgmPlayer.pause();
                }
            } else if (nativeCommand.getAction() == 3){
                if (bgmPlayer != null) {
                    bgmPlayer.stop();
                    bgmPlayer.release();
                }
                bgmPlayer = null;
            } else if (nativeCommand.getAction() == 4) {
                if (bgmPlayer != null) {
                    bgmPlayer.start();
                }

            } else if(nativeCommand.getAction() == 5) {
                // Status 0 marks the path as loading until onLoadComplete sets it to 1 or -1.
                // A load that fails at once returns 0 and is marked -1 directly.
                // Loading the same path again overwrites its sample id.
                int loadId = soundPool.load(nativeCommand.getAudioFilePath(),1);
                soundPath2IdMap.put(nativeCommand.getAudioFilePath(), loadId);
                soundPath2StatusMap.put(nativeCommand.getAudioFilePath(), loadId == 0 ? -1 : 0);
            } else if(nativeCommand.getAction() == 6) {
                // Unloading drops the sample id but keeps the status entry, so a later play for
                // this path finds no id and is ignored.
                if (soundPath2IdMap.containsKey(nativeCommand.getAudioFilePath())) {
                    soundPool.unload(soundPath2IdMap.get(nativeCommand.getAudioFilePath()));
                    soundPath2IdMap.remove(nativeCommand.getAudioFilePath());
                }
            } else if(nativeCommand.getAction() == 7) {
                //播放
                if (soundPath2IdMap.containsKey(nativeCommand.getAudioFilePath()) && soundPath2StatusMap.containsKey(nativeCommand.getAudioFilePath())) {
                    // Both maps must know the path. A failed load (-1) or an unknown path makes
                    // the command do nothing.
                    int status = soundPath2StatusMap.get(nativeCommand.getAudioFilePath());
                    if (status == 1) {
                        int streamId = soundPool.play(soundPath2IdMap.get(nativeCommand.getAudioFilePath()), 1.f, 1.f, 1,  nativeCommand.isLoop() ? -1:0, 1.f);
                        if (streamId != 0) {
                            nativeEffectId2StreamIdMap.put(nativeCommand.getHandle(), streamId);
                        }
                    } else if(status == 0) {
                        //ready 尚未
                        delayCommands.add(new BKAudioCommand(nativeCommand.getAction(), nativeCommand.getHandle(), nativeCommand.getAudioFilePath(), nativeCommand.isLoop()));
                    }
                }
            } else if(nativeCommand.getAction() == 8) {
                //暂停
                if (nativeEffectId2StreamIdMap.containsKey(nativeCommand.getHandle())) {
                    // Pause, resume and stop find the stream by the native handle, and only stop
                    // removes the mapping afterwards.
                    soundPool.pause(nativeEffectId2StreamIdMap.get(nativeCommand.getHandle()));
                }
            } else if(nativeCommand.getAction() == 9) {
                //继续播放
                if (nativeEffectId2StreamIdMap.containsKey(nativeCommand.getHandle())) {
                    soundPool.resume(nativeEffectId2StreamIdMap.get(nativeCommand.getHandle()));
                }
            } else if (nativeCommand.getAction() == 10) {
                //停止播放
                if (nativeEffectId2StreamIdMap.containsKey(nativeCommand.getHandle())) {
                    soundPool.stop(nativeEffectId2StreamIdMap.get(nativeCommand.getHandle()));
                    nativeEffectId2StreamIdMap.remove(nativeCommand.getHandle());
                }
            }
        }
    }

    /**
     * Drops play commands still waiting for a load; commands already carried out are not affected.
     */
    public void clearAllCommands() {
        delayCommands.clear();
    }

    private native long Init();
    private native ArrayList<BKAudioCommand> GetCommands(long ptr);
    private native void Destroy(long ptr);

    /**
     * The native object is destroyed first, then both Android players are released; the fields are
     * not cleared.
     */
    public void release() {
        Destroy(this.nativePlayerPtr);
        if(bgmPlayer != null) {
            bgmPlayer.stop();
            bgmPlayer.release();
        }
        soundPool.release();

    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

        // Maps the sample id back to its path by scanning soundPath2IdMap; with no match, neither
        // branch below changes anything. A SoundPool status of 0 means success.
        String file = "";
        for (Map.Entry<String, Integer> entry : soundPath2IdMap.entrySet()) {
            if (entry.getValue() == sampleId) {
                file = entry.getKey();
                break;
            }
        }
        // On failure the id entry is removed and the path is marked -1, so commands waiting on it
        // are dropped in the next process call.
        if (status != 0 && soundPath2IdMap.containsValue(sampleId)) {
            //failed remove
            if (!file.isEmpty()) {
                soundPath2IdMap.remove(file);
                soundPath2StatusMap.put(file, -1);
            }
        } else if (status == 0 && soundPath2IdMap.containsValue(sampleId)){
            //succeed
            if (!file.isEmpty()) {
                //update file status
                soundPath2StatusMap.put(file, 1);
            }

        }
    }

    /**
     * Starts the music player that process prepared for a background track.
     */
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
