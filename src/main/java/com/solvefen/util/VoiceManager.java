/*
 * Static front end for the recorder and player singletons, letting callers record, stop, check and
 * toggle voice playback by file path. Most methods are synchronized on the class, so they share
 * one lock. togglePlayback uses isPlayingPath to decide whether to stop the current playback or to
 * start the given path.
 */
package com.solvefen.util;

import zty.composeaudio.Tool.Interface.VoicePlayerInterface;
import zty.composeaudio.Tool.Interface.VoiceRecorderOperateInterface;
import zty.composeaudio.Tool.Player.PlayerManager;
import zty.composeaudio.Tool.Recorder.RecorderManager;

public class VoiceManager {

    public static synchronized void startRecording(String path, VoiceRecorderOperateInterface recorderOperate){
        RecorderManager.getInstance().startRecord(path, recorderOperate);
    }

    public static void stopRecording() {
        RecorderManager.getInstance().stopRecord();
    }

    public synchronized static String getPlayingPath(){
        return PlayerManager.getInstance().getPlayingPath();
    }

    public synchronized static boolean isPlaying(){
        return PlayerManager.getInstance().isPlaying();
    }

    public synchronized static boolean isPlayingPath(String path){
        // An empty path returns false without asking the player.
        if(Utils.isEmpty(path)){
            return false;
        }

        if(getPlayingPath().equals(path)){
            return true;
        }else {
            return false;
        }
    }


    /**
     * Calling this with the path that is playing stops it; calling it with any other path starts
     * that path with the given listener.
     */
    public synchronized static void togglePlayback(String path, VoicePlayerInterface listener){
        if(isPlayingPath(path)){
            PlayerManager.getInstance().stop();
        }else {
            PlayerManager.getInstance().play(path, listener);
        }
    }

    public synchronized static void stopPlayback() {
        PlayerManager.getInstance().stop();
    }
}
