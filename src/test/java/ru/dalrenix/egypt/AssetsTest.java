/*
 * Checks that each texture atlas under src/main/assets holds every region its screen's code looks
 * up, with each region stored unrotated and untrimmed inside its page, and that the audio and font
 * files are not empty. It also checks that the string resources resolve in English and Russian.
 * Region lists are written in a compact form, which expand unfolds before checkAtlas compares it
 * with the names parsed from the .atlas file. The string test builds one Resources per locale and
 * reads its keys before making the next one.
 */
package ru.dalrenix.egypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.TextureAtlasData;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The shipped assets hold what the screens look up, and the string resources answer in English and
 * Russian.
 */
@RunWith(RobolectricTestRunner.class)
public class AssetsTest {
    /**
     * The path is relative to the working directory, so the tests must run from the folder that
     * holds src.
     */
    private static final File ASSETS = new File("src/main/assets");

    // Region names as the screens' code builds them. "x#a-b" stands for xa..xb, and "x*" for the
    // button states x-up, x-over and x-down.
    private static final String DIALOGS = "dialogs/char dialogs/char-wheel dialogs/char-wheel-center"
            + " dialogs/close-btn* dialogs/dialog-btn dialogs/dlg-top-bkg dialogs/dlg-middle-bkg"
            + " dialogs/dlg-bottom-bkg dialogs/shelter";
    /**
     * These regions are needed by both the main and the game atlas; the connection atlas needs
     * only DIALOGS.
     */
    private static final String SHARED = DIALOGS + " dialogs/best dialogs/buy-items-0-btn"
            + " dialogs/buy-items-1-btn dialogs/icon-many-coins dialogs/icon-money dialogs/icon-oks"
            + " dialogs/progress dialogs/rect-for-leader dialogs/refresh-btn* dialogs/share-cbx-#0-1"
            + " pixel pixel-red rating-img-#0-2 settings-btn* small-coins";
    private static final String MAIN = SHARED + " bird/#1-8 fountain/#1-5 mining/#1-10 oasis/#1-10"
            + " treasure/#1-9 treasure/treasure tornado/#1-6 dialogs/achiev-bkg dialogs/achiev-pro"
            + " dialogs/added-coins-scroll-bkg dialogs/arrow-bottom-btn* dialogs/arrow-top-btn*"
            + " dialogs/bonus-#0-8 dialogs/btCoup dialogs/btExtra dialogs/btJoker dialogs/btNum"
            + " dialogs/checker dialogs/daily-checker dialogs/gift dialogs/icon-coins dialogs/icon-life"
            + " dialogs/icon-life-5 dialogs/incog dialogs/incog-s dialogs/info-btn dialogs/invite-friends"
            + " dialogs/line-for-price dialogs/plus dialogs/plus-bkg dialogs/rating dialogs/shop-item-#0-6"
            + " dialogs/shop-plus dialogs/wheel dialogs/wheel-arrow dialogs/wheel-item-#0-8 arrow-left"
            + " arrow-right base-btn cloud connection-ico info-bkg leaders-now-btn level-btn-bkg-#0-2"
            + " level-friends-border level-star light-next light-prev line-for-price-new lock logo"
            + " map-episode-bkg-0 map-episode-bkg-0a map-episode-bkg-0b map-episode-bkg-1"
            + " map-episode-bkg-1a map-episode-bkg-1b map-slider-bkg map-slider-thumb-btn* ok-ico"
            + " plus-btn* rect-for-foto sale-btn sale-scroll shop-btn* stars-btn-up tournament-btn*"
            + " user-info-bkg video-btn* vk-ico wheel-fortune-btn*";
    /**
     * Each cards/x-#1-13 entry expands to thirteen names, for example cards/h-1 through
     * cards/h-13.
     */
    private static final String GAME = SHARED + " cards/h-#1-13 cards/d-#1-13 cards/c-#1-13"
            + " cards/s-#1-13 cards/j-#1-2 cards/glow cards/shirt dialogs/broken-heart dialogs/king-bkg"
            + " dialogs/star arrow buy-coins-btn* combo-blue combo-red exit-btn-up exit-btn-over game-bkg"
            + " help-bkg joker-btn-up joker-btn-over mix-btn-up mix-btn-over num-cards-reserve-bkg"
            + " progress-bar progress-bkg progress-star-#0-1 reserve-bkg undo-btn-up undo-btn-over view-bkg";

    @Test
    public void atlasesHoldEveryRegionTheScreensLookUp() {
        checkAtlas("splash", "bkg");
        checkAtlas("loader", "bkg mask progress");
        checkAtlas("connection", DIALOGS + " mask progress");
        checkAtlas("main", MAIN);
        checkAtlas("game", GAME);
        // File.length is 0 for a missing file as well as for an empty one, so this single check
        // catches both.
        for (String path : new String[]{"audio/music.ogg", "audio/click.ogg", "audio/flip.ogg",
                "audio/shuffle.ogg", "audio/deal.ogg", "fonts/noto.ttf"})
            assertTrue(path, new File(ASSETS, path).length() > 0);
    }

    private static void checkAtlas(String name, String wanted) {
        FileHandle dir = new FileHandle(new File(ASSETS, "images"));
        // The false flag reads the regions without flipping, and page image files are resolved
        // against dir, which the page check below depends on.
        TextureAtlasData data = new TextureAtlasData(dir.child(name + ".atlas"), dir, false);
        Set<String> names = new HashSet<>();
        for (TextureAtlasData.Region r : data.getRegions()) {
            names.add(r.name);
            // JavaTextureRegionExt keeps only the texture and UVs, so regions must be stored as drawn.
            assertTrue(name + ":" + r.name, !r.rotate && r.offsetX == 0 && r.offsetY == 0
                    && r.originalWidth == r.width && r.originalHeight == r.height
                    && r.left + r.width <= r.page.width && r.top + r.height <= r.page.height);
        }
        // The atlas text can parse even when a page image is absent, so each page file is checked
        // on its own.
        for (TextureAtlasData.Page p : data.getPages())
            assertTrue(p.textureFile.path(), p.textureFile.exists());
        // The failure message names the atlas and the missing region, for example "main lacks
        // bird/3".
        for (String region : expand(wanted))
            assertTrue(name + " lacks " + region, names.contains(region));
    }

    private static List<String> expand(String compact) {
        List<String> out = new ArrayList<>();
        // The string is trimmed and split on runs of spaces, so extra spaces never produce an
        // empty name.
        for (String n : compact.trim().split(" +")) {
            // For example, settings-btn* becomes settings-btn-up, settings-btn-over and
            // settings-btn-down.
            if (n.endsWith("*")) {
                String base = n.substring(0, n.length() - 1);
                out.add(base + "-up");
                out.add(base + "-over");
                out.add(base + "-down");
            } else if (n.contains("#")) {
                String[] range = n.substring(n.indexOf('#') + 1).split("-");
                for (int i = Integer.parseInt(range[0]); i <= Integer.parseInt(range[1]); i++)
                    out.add(n.substring(0, n.indexOf('#')) + i);
            } else {
                out.add(n);
            }
        }
        return out;
    }

    @Test
    public void stringsAnswerInEnglishAndRussian() {
        Context app = RuntimeEnvironment.getApplication();
        // Resources built on the app's AssetManager share it, as in AndroidLauncher.changeLanguage:
        // each language is read right after its Resources is made.
        Resources en = language(app, Locale.ENGLISH);
        // The %(levelValue) placeholder must come back unchanged from the resource.
        assertEquals("Level %(levelValue)", text(en, app, "level_info_dlg.ttl"));
        // Texts the code appends a number to keep their trailing space.
        assertEquals("Round ", text(en, app, "game_scr.level_lbl_1"));
        // The English sale title is kept so that the Russian one can be shown to differ, which
        // rules out a silent fallback to the default strings.
        String saleEn = text(en, app, "sale_dlg.ttl");
        checkLists(en, app);

        // Only the language is set here, with no country, so the Russian resources are matched by
        // language alone.
        Resources ru = language(app, new Locale("ru", ""));
        assertEquals("Уровень %(levelValue)", text(ru, app, "level_info_dlg.ttl"));
        assertEquals("Раунд ", text(ru, app, "tourn_info_dlg.ttl_1"));
        assertNotEquals(saleEn, text(ru, app, "sale_dlg.ttl"));
        checkLists(ru, app);
        // The third form, at index 2, is the one picked for counts such as 5 to 20.
        assertEquals("монет", text(ru, app, "general.list_names_coins").split(",")[2]);
    }

    private static Resources language(Context app, Locale locale) {
        Resources base = app.getResources();
        Configuration conf = new Configuration(base.getConfiguration());
        conf.setLocale(locale);
        return new Resources(base.getAssets(), base.getDisplayMetrics(), conf);
    }

    // JavaStringExt.stringNumberUnits picks one of three comma-separated forms.
    private static void checkLists(Resources res, Context app) {
        for (String key : new String[]{"bstr", "buy", "coins", "gms", "lvls", "money_none", "money_od",
                "money_vk", "score", "strs"})
            assertEquals(key, 3, text(res, app, "general.list_names_" + key).split(",").length);
    }

    private static String text(Resources res, Context app, String key) {
        // getIdentifier returns 0 for an unknown key, so a missing string fails here with the key
        // as the message.
        int id = res.getIdentifier(key, "string", app.getPackageName());
        assertTrue(key, id != 0);
        return res.getString(id);
    }
}
