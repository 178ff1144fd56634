/*
 * Checks how CarPlayMusicClient fills the car's now-playing card and routes media buttons to the
 * static command sink. Robolectric supplies the Android classes PendingIntent and Uri. JUnit
 * builds a fresh instance, and so a fresh client, for each test, while the static sink is cleared
 * after each one.
 */
package com.evvelin.xcertplay.hub;

import static org.junit.Assert.*;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import com.ecarx.eas.sdk.mediacenter.MusicPlaybackInfo;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CarPlayMusicClientTest {

    private final CarPlayMusicClient client = new CarPlayMusicClient();
    /**
     * This card is read once, yet later assertions see later updates, so the tests rely on it
     * reflecting the client's current state.
     */
    private final MusicPlaybackInfo card = client.getMusicPlaybackInfo();
    private final PendingIntent launch = PendingIntent.getActivity(RuntimeEnvironment.getApplication(),
            0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
    private final List<String> sent = new ArrayList<>();

    /**
     * Without this reset, a sink set by one test would still answer in the next and break the
     * false-without-sink check.
     */
    @After public void dropSink() { CarPlayMusicClient.commands = null; }

    private String text() {
        return String.join("|", card.getTitle(), card.getArtist(), card.getAlbum(),
                card.getLyricContent(), card.getCurrentLyricSentence()) + "|" + card.getPlaybackStatus();
    }

    @Test public void nowPlayingCard() {
        client.playback.update("Song", "Band", "Record", "la la", true, 3, launch);
        // The lyric also serves as the current sentence, and a true playing flag gives status 1.
        assertEquals("Song|Band|Record|la la|la la|1", text());
        assertSame(launch, card.getPlayerIntent());
        assertEquals("CarPlay|com.evvelin.xcertplay|com.evvelin.xcertplay",
                card.getAppName() + "|" + card.getPackageName() + "|" + card.getUuid());
    }

    @Test public void nullFieldsFallBackAndBlankOnesKeepTheLastValue() {
        client.playback.update(null, null, null, null, false, 6, null);
        // Null title and album fall back to CarPlay, artist to iPhone and lyric to empty, and not
        // playing gives status 0.
        assertEquals("CarPlay|iPhone|CarPlay|||0", text());
        client.playback.update("Song", "Band", "Record", "la la", true, 6, launch);
        client.playback.update("", null, "", null, true, 6, null);
        // Empty or null title, artist and album keep the last values while the lyric empties. A
        // null intent keeps the earlier launch intent.
        assertEquals("Song|Band|Record|||1", text());
        assertSame(launch, card.getLaunchIntent());
    }

    @Test public void progressAndNegativeTiming() {
        client.playback.setTiming(240000, 5000);
        // A negative duration, like the negative progress below, keeps the earlier value.
        client.playback.setTiming(-1, 6000);
        assertEquals(240000, card.getDuration());
        client.playback.setTiming(180000, -1);
        assertEquals(6000, client.getCurrentProgress());
    }

    @Test public void artwork() {
        assertEquals("", card.getAppIcon());
        Uri art = Uri.parse("content://covers/42");
        // One URI serves as artwork, next and previous artwork, and in text form as the app icon,
        // which is empty until then.
        client.playback.setArtwork(art);
        assertSame(art, card.getNextArtwork());
        assertSame(art, card.getPreviousArtwork());
        assertEquals(art, Uri.parse(card.getAppIcon()));
        assertSame(art, card.getArtwork());
    }

    @Test public void mediaButtonsReturnTheSinksAnswerOrFalseWithoutSink() {
        assertFalse(client.onPlay() || client.onPause() || client.onNext() || client.onPrevious());
        // ArrayList.add returns true, so this sink logs each action and refuses only pause.
        CarPlayMusicClient.commands = action -> sent.add(action) && !action.equals("pause");
        assertTrue(client.onPlay() && !client.onPause() && client.onNext() && client.onPrevious());
        assertEquals(List.of("play", "pause", "next", "previous"), sent);
    }

    @Test public void mediaSource() {
        CarPlayMusicClient.commands = sent::add;
        client.playback.update("Song", "Band", "Record", "", true, 3, null);
        // Source 9 is accepted, yet the list keeps type 3 from update and nothing reaches the
        // sink.
        assertTrue(client.onSourceSelected(9));
        assertArrayEquals(new int[]{3}, client.getMediaSourceTypeList());
        assertEquals(3, client.getCurrentSourceType());
        assertTrue(sent.isEmpty());
    }
}
