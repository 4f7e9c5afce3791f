/*
 * Drives the detail screens end to end: each test opens a video from MainActivity's latest
 * uploads, a category list or the favourites row, then taps its buttons and checks the ads logged,
 * the texts shown, the intents started, the saved file and the coin balance. Downloads reach a
 * local fake of the Drive host, installed once per JVM, whose answer and mid-transfer drop are
 * switched by system properties; a toast reports each download's outcome.
 */
package com.lanvalin.kimflix3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalin.config.SettingsAlien;
import com.lanvalin.kimflix3.ui.AllVideoActivity;
import com.lanvalin.kimflix3.ui.DetailAllVideoActivity;
import com.lanvalin.kimflix3.ui.DetailFavoritesActivity;
import com.lanvalin.kimflix3.ui.DetailVideoActivity;
import com.lanvalin.kimflix3.ui.GdriveActivity;
import com.lanvalin.kimflix3.ui.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

public class DetailScreensTest extends AppScreens {

    /**
     * The Drive host can't be reached here: its address answers with the bytes of the system
     * property "drive.answer", or fails when that is not set. While "drive.drops" is set, the
     * connection drops after those bytes. The properties, unlike a static, reach the handler from
     * every Robolectric sandbox.
     */
    @BeforeClass
    public static void answerDriveLocally() {
        try {
            // Only https is intercepted; returning null for other protocols leaves them to the
            // JVM's default handlers.
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) {
                    return new URLConnection(url) {
                        @Override
                        public void connect() throws IOException {
                            // Any other host, or a run with drive.answer unset, fails at connect,
                            // which is how the failed-download tests get "Download failed".
                            if (!"drive.google.com".equals(url.getHost()) || System.getProperty("drive.answer") == null) {
                                throw new IOException("unreachable: " + url);
                            }
                        }

                        @Override
                        public int getContentLength() {
                            // Counts characters, which equals the byte count because ISO-8859-1
                            // encodes each character in one byte.
                            return System.getProperty("drive.answer").length();
                        }

                        @Override
                        public InputStream getInputStream() throws IOException {
                            // Calling connect here makes reading fail too when the property is
                            // missing, even if the caller never called connect itself.
                            connect();
                            InputStream answer = new ByteArrayInputStream(System.getProperty("drive.answer").getBytes(StandardCharsets.ISO_8859_1));
                            // With drive.drops set, the reader gets every answer byte and then an
                            // IOException on the next read, as a reset connection would give.
                            return System.getProperty("drive.drops") == null ? answer : new SequenceInputStream(answer, new InputStream() {
                                @Override
                                public int read() throws IOException {
                                    throw new IOException("connection reset");
                                }
                            });
                        }
                    };
                }
            });
        } catch (Error alreadySet) {
            // Set by an earlier test class of this JVM.
        }
        // Starts the class with the host unreachable, whatever an earlier class left set.
        System.clearProperty("drive.answer");
    }

    /**
     * Opens the latest upload at `position` from MainActivity by a tap on its image.
     */
    private DetailVideoActivity openLatest(int position) {
        // Row positions follow the data file, latest first: 0 Forest Morning, 1 Piano Night, 2
        // Paper Robots, 3 River Delta.
        row(main.get(), R.id.recVideo, position).findViewById(R.id.imgVideo).performClick();
        return opened(main.get(), DetailVideoActivity.class);
    }

    /**
     * Opens the video at `position` of the category Music from its list on MainActivity.
     */
    private DetailAllVideoActivity openMusic(int position) {
        // Category row 2 is Music; position then counts within that category's list, where 1 is
        // Drum Circle.
        row(main.get(), R.id.recCategory, 2).findViewById(R.id.imgHover).performClick();
        AllVideoActivity list = opened(main.get(), AllVideoActivity.class);
        row(list, R.id.recVideo, position).findViewById(R.id.imgVideo).performClick();
        return opened(list, DetailAllVideoActivity.class);
    }

    /**
     * Marks the latest upload at `position` as a favourite and opens it from the favourites row.
     */
    private DetailFavoritesActivity openAsFavourite(int position) {
        DetailVideoActivity detail = openLatest(position);
        // MainActivity is paused before the heart tap and resumed after it, as when the user
        // leaves it for the detail screen and comes back, so that the favourites row then shows
        // the newly saved video at row 0.
        main.pause();
        detail.findViewById(R.id.imgFav).performClick();
        main.resume();
        idle();
        row(main.get(), R.id.recrecent, 0).findViewById(R.id.imgVideo).performClick();
        return opened(main.get(), DetailFavoritesActivity.class);
    }

    private static void tap(Activity screen, String button) {
        View found = null;
        // getTouchables returns only touchable views; the last Button whose text equals the label
        // wins.
        for (View view : screen.getWindow().getDecorView().getTouchables()) {
            if (view instanceof Button && ((Button) view).getText().toString().equals(button)) {
                found = view;
            }
        }
        found.performClick();
    }

    /**
     * Taps Download and waits for its answer.
     */
    private static String download(Activity screen) throws InterruptedException {
        // Clears earlier toasts so the wait below sees only the one this tap produces.
        ShadowToast.reset();
        tap(screen, "Download");
        // Downloads run off the main thread, and the toast is the signal that one has finished.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void tapOpensTheVideoWithBannerAndInterstitialOfTheChosenNetwork() {
        // Set after startApp, so only the screens opened from here on take the Facebook branch.
        SettingsAlien.SELECT_ADS = "FACEBOOK";
        row(main.get(), R.id.recVideo, 1).findViewById(R.id.imgHover).performClick();
        // The hover image tap shows the interstitial before the detail screen opens, logged as the
        // first ad call.
        assertEquals(Collections.singletonList("ShowIntertitialFAN " + SettingsAlien.MAIN_ADS_INTER), adCalls());

        DetailVideoActivity detail = opened(main.get(), DetailVideoActivity.class);
        assertEquals("Piano Night", text(detail, R.id.txtTitle));
        assertEquals("Music", text(detail, R.id.txtCategory));
        assertEquals("A quiet piano set recorded live.", text(detail, R.id.txtDescription));
        assertEquals("15 Coins", text(detail, R.id.txtCoins));
        RelativeLayout banner = detail.findViewById(R.id.layAds);
        assertEquals("Facebook banner", ((TextView) banner.getChildAt(0)).getText().toString());
        // The second call is the detail screen's banner, after the interstitial of the tap.
        assertEquals("SmallBannerFAN " + SettingsAlien.MAIN_ADS_BANNER, adCalls().get(1));
    }

    @Test
    public void applovinWithoutBannerLoadsAnInterstitialInstead() {
        // The -NB variants have no banner, so the detail screen logs an interstitial load in its
        // place and leaves layAds empty.
        SettingsAlien.SELECT_ADS = "APPLOVIN-M-NB";
        DetailVideoActivity detail = openLatest(0);
        assertEquals("LoadIntertitialApplovinMax " + SettingsAlien.MAIN_ADS_INTER, adCalls().get(1));
        assertEquals(0, ((RelativeLayout) detail.findViewById(R.id.layAds)).getChildCount());
    }

    @Test
    public void heartTogglesTheFavouriteAndTheRowOnMainFollows() {
        DetailVideoActivity detail = openLatest(2);
        main.pause();
        View heart = detail.findViewById(R.id.imgFav);
        // The heart's tag records its state, gray for not favourite and red for favourite,
        // alongside its drawable.
        assertEquals("gray", heart.getTag());
        heart.performClick();
        assertEquals("red", heart.getTag());
        assertEquals(R.drawable.ic_baseline_favorite_24, shadowOf(heart.getBackground()).getCreatedFromResId());
        main.resume();
        idle();
        assertEquals("Paper Robots", text(row(main.get(), R.id.recrecent, 0), R.id.txtListTitle));

        row(main.get(), R.id.recrecent, 0).findViewById(R.id.imgVideo).performClick();
        assertTrue(adCalls().contains("ShowIntertitialAdmob " + SettingsAlien.MAIN_ADS_INTER));
        DetailFavoritesActivity favourite = opened(main.get(), DetailFavoritesActivity.class);
        assertEquals("Paper Robots", text(favourite, R.id.txtTitle));
        main.pause();
        View favouriteHeart = favourite.findViewById(R.id.imgFav);
        assertEquals("red", favouriteHeart.getTag());
        favouriteHeart.performClick();
        assertEquals("gray", favouriteHeart.getTag());
        main.resume();
        idle();
        // Removing the last favourite leaves an empty saved list, so the row shows no items.
        assertEquals(0, ((RecyclerView) main.get().findViewById(R.id.recrecent)).getAdapter().getItemCount());
    }

    @Test
    public void playStartsTheVideoFromItsDriveAddress() {
        DetailVideoActivity detail = openLatest(3);
        tap(detail, "Play");
        GdriveActivity player = opened(detail, GdriveActivity.class);
        VideoView video = player.findViewById(R.id.videoView);
        // Row 3 is River Delta; its url_video is the Drive id appended to the download address.
        assertEquals("https://drive.google.com/uc?export=download&id=river-delta-0005", shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());
    }

    @Test
    public void downloadSavesTheFileAndChargesThePrice() throws Exception {
        SettingsAlien.COINS = 25;
        // The fake Drive answer becomes the file's content, checked byte for byte below.
        System.setProperty("drive.answer", "video bytes of Paper Robots");
        try {
            DetailVideoActivity detail = openLatest(2);
            assertEquals("Save Success to Folder KimFlix", download(detail));
        } finally {
            System.clearProperty("drive.answer");
        }
        File saved = new File(MainActivity.dir, "Paper Robots.mp4");
        assertArrayEquals("video bytes of Paper Robots".getBytes(StandardCharsets.ISO_8859_1), Files.readAllBytes(saved.toPath()));
        // Paper Robots costs 10 coins, so 25 becomes 15, and the new balance is also written to
        // the Settings preferences under "id", where MainActivity reads it back on start.
        assertEquals(15, SettingsAlien.COINS);
        assertEquals(15, main.get().getSharedPreferences("Settings", 0).getInt("id", -1));
    }

    @Test
    public void downloadRefusesAFileAlreadyThereAndAShortBalance() throws Exception {
        SettingsAlien.COINS = 10;
        // A file with the same title is refused before any transfer or charge; Piano Night at 15
        // coins is then refused against a balance of 10.
        assertTrue(new File(MainActivity.dir, "Paper Robots.mp4").createNewFile());
        assertEquals("Video Paper Robots has been downloaded", download(openLatest(2)));
        assertEquals("Coins are not enough to download videos", download(openLatest(1)));
        assertEquals(10, SettingsAlien.COINS);
    }

    /**
     * A failed transfer charges nothing on every detail screen.
     */
    @Test
    public void failedDownloadChargesNothing() throws Exception {
        SettingsAlien.COINS = 30;
        // No drive.answer is set here, so every transfer fails at connect.
        assertEquals("Download failed", download(openLatest(1)));

        assertEquals("Download failed", download(openMusic(0)));
        assertEquals("Download failed", download(openAsFavourite(1)));

        assertEquals(30, SettingsAlien.COINS);
        // The balance was never saved, so the preference key does not exist at all.
        assertFalse(main.get().getSharedPreferences("Settings", 0).contains("id"));
    }

    /**
     * Downloads on `screen` while the connection drops midway, then again once it holds.
     */
    private static void droppedThenSaved(Activity screen, String title) throws InterruptedException {
        System.setProperty("drive.drops", "true");
        assertEquals("Download failed", download(screen));
        // A cut-off transfer must leave no file behind, or the retry below would be refused as
        // already downloaded.
        assertFalse(new File(MainActivity.dir, title + ".mp4").exists());
        System.clearProperty("drive.drops");
        assertEquals("Save Success to Folder KimFlix", download(screen));
    }

    /**
     * A transfer cut off midway leaves no partial file behind on any detail screen, so the next tap
     * fetches the video instead of calling it downloaded.
     */
    @Test
    public void droppedDownloadLeavesNoFileAndTheNextTapFetchesIt() throws Exception {
        SettingsAlien.COINS = 40;
        System.setProperty("drive.answer", "the first bytes of a video");
        try {
            // Piano Night costs 15; the three successful downloads together take 25 of the 40
            // coins.
            droppedThenSaved(openLatest(1), "Piano Night");

            droppedThenSaved(openMusic(1), "Drum Circle");
            // Favourite made from latest row 2, Paper Robots.
            droppedThenSaved(openAsFavourite(2), "Paper Robots");
        } finally {
            System.clearProperty("drive.answer");
            System.clearProperty("drive.drops");
        }
        assertEquals(15, SettingsAlien.COINS);
    }

    @Test
    public void shareSendsTitleAppNameAndStoreLink() {
        DetailVideoActivity detail = openLatest(0);
        tap(detail, "Share");
        Intent sent = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        // The shared text joins the title, the app name and the app's store page.
        assertEquals("Watch video Forest Morning on app KimFlix https://play.google.com/store/apps/details?id=com.lanvalin.kimflix3",
                sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backButtonClosesTheScreenAndTheBackKeyDoesNot() {
        DetailVideoActivity detail = openLatest(0);
        // A full down and up pair of the system back key leaves the screen open; only the
        // on-screen Back button finishes it.
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(detail.isFinishing());
        tap(detail, "Back");
        assertTrue(detail.isFinishing());
    }
}
