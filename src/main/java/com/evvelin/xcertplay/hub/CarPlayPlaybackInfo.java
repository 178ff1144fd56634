/*
 * Holds the CarPlay track state that the car media card reads through the MusicPlaybackInfo
 * getters, while callers write it through update, setTiming and setArtwork. CarPlayMusicClient
 * returns this object as its playback info and also reads sourceType and positionMs directly. The
 * getters return constants for features this state does not track.
 */
package com.evvelin.xcertplay.hub;

import com.ecarx.eas.sdk.mediacenter.MusicPlaybackInfo;

/**
 * Playback state exposed to the car media card as a
 * {@link com.ecarx.eas.sdk.mediacenter.MusicPlaybackInfo}. String getters fall back to
 * defaults instead of returning null.
 */
public final class CarPlayPlaybackInfo extends MusicPlaybackInfo {

    /**
     * These defaults match the getter fallbacks, so the card shows the same text before the first
     * update as after a blank one.
     */
    public String title = "CarPlay";
    public String artist = "iPhone";
    public String album = "CarPlay";
    public String lyric = "";
    public String pkg = "com.evvelin.xcertplay";
    public android.net.Uri artwork;
    public android.app.PendingIntent launchIntent;
    public int sourceType = 6;
    /**
     * update keeps this in step with playing, 1 when playing and 0 otherwise, so the initial 1
     * agrees with playing being true.
     */
    public int playbackStatus = 1;
    public boolean playing = true;
    /**
     * Both timings start at 0 and change only through setTiming.
     */
    public long durationMs;
    public long positionMs;

    public void update(String title, String artist, String album, String lyric,
                boolean playing, int sourceType, android.app.PendingIntent launchIntent) {
        // Keep the previous value when a field is blank so a partial update doesn't blank the card.
        if (title != null && title.length() > 0) this.title = title;
        if (artist != null && artist.length() > 0) this.artist = artist;
        if (album != null && album.length() > 0) this.album = album;
        // Unlike title, artist and album, the lyric is replaced even when empty, and null is
        // stored as "".
        this.lyric = lyric != null ? lyric : "";
        this.playing = playing;
        this.playbackStatus = playing ? 1 : 0;
        // This is stored on every call; CarPlayMusicClient reports it as both the current source
        // and the only source.
        this.sourceType = sourceType;
        // A null intent keeps the earlier one, so the card can still open the player.
        if (launchIntent != null) this.launchIntent = launchIntent;
    }

    public void setTiming(long durationMs, long positionMs) {
        // A negative value means "leave unchanged": setTiming(-1, 5000) keeps the duration and
        // sets the position to 5000.
        if (durationMs >= 0) this.durationMs = durationMs;
        if (positionMs >= 0) this.positionMs = positionMs;
    }

    /**
     * Passing null clears the artwork, so getArtwork returns null and getAppIcon returns "".
     */
    public void setArtwork(android.net.Uri artwork) { this.artwork = artwork; }

    /**
     * Only null and "" fall back, so nonEmptyOr("", "CarPlay") gives "CarPlay" but a string of
     * spaces is returned as is.
     */
    private static String nonEmptyOr(String s, String fallback) { return (s == null || s.length() == 0) ? fallback : s; }

    // ---- MusicPlaybackInfo overrides (defensive defaults) ----
    @Override public String getTitle() { return nonEmptyOr(title, "CarPlay"); }
    @Override public String getArtist() { return nonEmptyOr(artist, "iPhone"); }
    @Override public String getAlbum() { return nonEmptyOr(album, "CarPlay"); }
    @Override public String getLyricContent() { return lyric != null ? lyric : ""; }
    @Override public String getCurrentLyricSentence() { return lyric != null ? lyric : ""; }
    @Override public String getAppName() { return "CarPlay"; }
    @Override public String getPackageName() { return nonEmptyOr(pkg, "com.evvelin.xcertplay"); }
    /**
     * The package name also serves as the UUID.
     */
    @Override public String getUuid() { return nonEmptyOr(pkg, "com.evvelin.xcertplay"); }
    @Override public String getMediaType() { return ""; }
    @Override public String getPlayingMediaListId() { return ""; }
    @Override public String getRadioFrequency() { return ""; }
    @Override public String getRadioStationName() { return ""; }

    @Override public int getSourceType() { return sourceType; }
    @Override public int getPlaybackStatus() { return playbackStatus; }
    @Override public int getDisplayId() { return 0; }
    @Override public int getLoopMode() { return 0; }
    @Override public int getPlayingItemPositionInQueue() { return 0; }
    @Override public int getPlayingMediaListType() { return 0; }
    @Override public int getRadioMode() { return 0; }
    @Override public int getVip() { return 0; }

    @Override public long getDuration() { return durationMs; }

    // Only voice control of the play status is reported as supported.
    @Override public boolean isSupportVrCtrlPlayStatus() { return true; }
    @Override public boolean isSupportLoopModeSwitch() { return false; }
    @Override public boolean isCollected() { return false; }
    @Override public boolean isSupportCollect() { return false; }
    @Override public boolean isDownloaded() { return false; }
    @Override public boolean isSupportDownload() { return false; }

    @Override public android.app.PendingIntent getLaunchIntent() { return launchIntent; }
    /**
     * Both the launch and player requests return the same intent.
     */
    @Override public android.app.PendingIntent getPlayerIntent() { return launchIntent; }

    // The app icon is the artwork URI as a string, or "" when there is no artwork.
    @Override public String getAppIcon() { return artwork != null ? artwork.toString() : ""; }
    @Override public android.net.Uri getArtwork() { return artwork; }
    @Override public android.net.Uri getLyric() { return null; }
    @Override public android.net.Uri getMediaPath() { return null; }
    /**
     * Next and previous artwork both reuse the current artwork.
     */
    @Override public android.net.Uri getNextArtwork() { return artwork; }
    @Override public android.net.Uri getPreviousArtwork() { return artwork; }
}
