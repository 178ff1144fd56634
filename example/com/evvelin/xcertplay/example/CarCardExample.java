/*
 * Drives a CarPlayMusicClient from standard input, one command word and its argument a line, until
 * input ends. The update, timing and artwork words feed the client's playback state. The button
 * and source words call the callbacks the car's media center would call, and card prints the state
 * back. All lines share one client and the static CarPlayMusicClient.commands, which a sink line
 * sets to a printing handler.
 */
package com.evvelin.xcertplay.example;

import android.net.Uri;
import com.ecarx.eas.sdk.mediacenter.MusicPlaybackInfo;
import com.evvelin.xcertplay.hub.CarPlayMusicClient;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;

/**
 * Stands in for the car's media center and for the app: reads one step a line from standard input
 * (see README.md), hands it to the hub as they would, and prints what the hub answers.
 */
public final class CarCardExample {

    public static void main(String[] args) throws Exception {
        CarPlayMusicClient client = new CarPlayMusicClient();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            // Splitting at the first space only keeps spaces inside the argument. A blank line
            // gives the word "" and, like any unknown word, matches no case and is skipped.
            String[] step = line.trim().split(" ", 2);
            String arg = step.length > 1 ? step[1] : "";
            switch (step[0]) {
                case "update":
                    // The limit -1 keeps empty trailing fields, so "update
                    // Song|Band|Record||true|3" gives six fields with an empty lyric. Fewer than
                    // six fields throws and ends the run.
                    String[] f = arg.split("\\|", -1);
                    // The fields are title, artist, album, lyric, playing flag and source type,
                    // with no launch intent. parseBoolean reads anything but "true" as false.
                    client.playback.update(f[0], f[1], f[2], f[3], Boolean.parseBoolean(f[4]),
                            Integer.parseInt(f[5]), null);
                    break;
                case "timing":
                    String[] t = arg.split(" ");
                    // The first number is the duration and the second the progress.
                    client.playback.setTiming(Long.parseLong(t[0]), Long.parseLong(t[1]));
                    break;
                case "artwork": client.playback.setArtwork(Uri.parse(arg)); break;
                case "sink":
                    // The field is static, so the handler serves every client and stays for the
                    // rest of the run, answering true to each action.
                    CarPlayMusicClient.commands = action -> { System.out.println("phone: " + action); return true; };
                    break;
                case "play": handled(step[0], client.onPlay()); break;
                case "pause": handled(step[0], client.onPause()); break;
                case "next": handled(step[0], client.onNext()); break;
                case "previous": handled(step[0], client.onPrevious()); break;
                case "source":
                    System.out.println("source " + arg + " accepted: " + client.onSourceSelected(Integer.parseInt(arg)));
                    break;
                case "card": card(client); break;
            }
        }
    }

    private static void handled(String action, boolean handled) { System.out.println(action + " handled: " + handled); }

    /** Prints what the car's card reads, one name: value a line. */
    private static void card(CarPlayMusicClient client) {
        MusicPlaybackInfo c = client.getMusicPlaybackInfo();
        String[] names = ("title|artist|album|lyric|lyric sentence|status|source type|duration|artwork|"
                + "next artwork|previous artwork|app icon|app name|package|uuid|current source type|"
                + "source list|progress").split("\\|");
        Object[] values = {c.getTitle(), c.getArtist(), c.getAlbum(), c.getLyricContent(),
                c.getCurrentLyricSentence(), c.getPlaybackStatus(), c.getSourceType(), c.getDuration(),
                c.getArtwork(), c.getNextArtwork(), c.getPreviousArtwork(), c.getAppIcon(), c.getAppName(),
                c.getPackageName(), c.getUuid(), client.getCurrentSourceType(),
                Arrays.toString(client.getMediaSourceTypeList()), client.getCurrentProgress()};
        // The values are indexed by the names' count, so both arrays must keep the same order and
        // length.
        for (int i = 0; i < names.length; i++) System.out.println(names[i] + ": " + values[i]);
    }
}
