// Stand-in for the car maker's media-center SDK, which no registry serves: the methods the hub overrides.
package com.ecarx.eas.sdk.mediacenter;

import android.app.PendingIntent;
import android.net.Uri;

public abstract class MusicPlaybackInfo {
    public abstract String getTitle();
    public abstract String getArtist();
    public abstract String getAlbum();
    public abstract String getLyricContent();
    public abstract String getCurrentLyricSentence();
    public abstract String getAppName();
    public abstract String getPackageName();
    public abstract String getUuid();
    public abstract String getMediaType();
    public abstract String getPlayingMediaListId();
    public abstract String getRadioFrequency();
    public abstract String getRadioStationName();
    public abstract int getSourceType();
    public abstract int getPlaybackStatus();
    public abstract int getDisplayId();
    public abstract int getLoopMode();
    public abstract int getPlayingItemPositionInQueue();
    public abstract int getPlayingMediaListType();
    public abstract int getRadioMode();
    public abstract int getVip();
    public abstract long getDuration();
    public abstract boolean isSupportVrCtrlPlayStatus();
    public abstract boolean isSupportLoopModeSwitch();
    public abstract boolean isCollected();
    public abstract boolean isSupportCollect();
    public abstract boolean isDownloaded();
    public abstract boolean isSupportDownload();
    public abstract PendingIntent getLaunchIntent();
    public abstract PendingIntent getPlayerIntent();
    public abstract String getAppIcon();
    public abstract Uri getArtwork();
    public abstract Uri getLyric();
    public abstract Uri getMediaPath();
    public abstract Uri getNextArtwork();
    public abstract Uri getPreviousArtwork();
}
