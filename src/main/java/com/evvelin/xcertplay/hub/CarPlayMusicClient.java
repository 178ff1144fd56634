package com.evvelin.xcertplay.hub;

import com.ecarx.eas.sdk.mediacenter.MusicClient;
import com.ecarx.eas.sdk.mediacenter.MusicPlaybackInfo;

/**
 * Exposes the CarPlay playback info to the car UI via
 * {@link com.ecarx.eas.sdk.mediacenter.MusicClient}, and routes the car's media
 * buttons back through the {@link Commands} callback.
 */
public final class CarPlayMusicClient extends MusicClient {

    /** Command sink for media button actions; while null, every action reports as not handled. */
    public static volatile Commands commands;

    public interface Commands { boolean dispatch(String action); }

    public final CarPlayPlaybackInfo playback = new CarPlayPlaybackInfo();

    @Override public MusicPlaybackInfo getMusicPlaybackInfo() { return playback; }
    @Override public int getCurrentSourceType() { return playback.sourceType; }
    /**
     * A one-element list built fresh on each call from the current source type, so it always
     * matches getCurrentSourceType().
     */
    @Override public int[] getMediaSourceTypeList() { return new int[]{playback.sourceType}; }
    @Override public long getCurrentProgress() { return playback.positionMs; }
    @Override public boolean onPlay() { return fire("play"); }
    @Override public boolean onPause() { return fire("pause"); }
    @Override public boolean onNext() { return fire("next"); }
    @Override public boolean onPrevious() { return fire("previous"); }
    /**
     * Source selection is always accepted and never reaches the command sink.
     */
    @Override public boolean onSourceSelected(int sourceType) { return true; }

    private static boolean fire(String action) {
        // Read the volatile field once so the null check and the dispatch use the same sink.
        Commands c = commands;
        return c != null && c.dispatch(action);
    }
}
