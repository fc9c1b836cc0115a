/*
 * Drives the connection screen shown between asset loading and the main screen. It draws a
 * spinning progress sprite with a message, destroys and re-initialises the social network layer,
 * and checks network, tokens and authorization before registering the player with the game server.
 * After the social data arrives, two server requests run side by side: player registration and
 * general settings. mCount counts their answers down, so changeScreen moves to MainScr only when
 * both have arrived. The registration answer waits in mAddPlayerResponse while the user may be
 * asked to merge or recover progress, and continue_addPlayer then copies it into Config and the
 * DB.
 */
package ru.dalrenix.egypt.ui.screens;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.lang.HaxeException;
import haxe.lang.IHxObject;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Reflect;
import haxe.root.Std;

import ru.dalrenix.basis.base.database.DB;
import ru.dalrenix.basis.base.net.socialPackage.TheUserInfo;
import ru.dalrenix.basis.base.ui.dialogs.Dialogs;
import ru.dalrenix.basis.base.util.StdExt;
import ru.dalrenix.basis.java.JavaKernel;
import ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject;
import ru.dalrenix.basis.java.renderers.JavaContainerExt;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.ui.screens.JavaBaseScreen;
import ru.dalrenix.basis.java.util.ICallback;
import ru.dalrenix.basis.java.util.JavaAssetLoader;
import ru.dalrenix.egypt.Config;
import ru.dalrenix.egypt.Constants;
import ru.dalrenix.egypt.net.ServerExt;
import ru.dalrenix.egypt.structures.LevelsInfo;
import ru.dalrenix.egypt.structures.LocaleData;
import ru.dalrenix.egypt.structures.Profile;
import ru.dalrenix.egypt.ui.dialogs.ConfirmationDlg;
import ru.dalrenix.egypt.ui.dialogs.InformationDlg;
import ru.dalrenix.egypt.util.PrefsExt;

/**
 * IHxObject lets the Haxe runtime read, write and invoke this screen's members by name, which the
 * reflection methods at the end answer.
 */
public class ConnectionScr extends JavaBaseScreen implements IHxObject
{
    /**
     * Holds the registration response from addPlayerRecieved until continue_addPlayer reads and
     * clears it; _mergeUserData and mergePlayerRecieved edit its "user" object in between, so the
     * edited values are the ones stored.
     */
    public Object mAddPlayerResponse;
    public JavaSpriteExt mBkg;
    /**
     * Number of server answers still awaited before leaving the screen; assetsReady sets it to 2
     * for registration and settings, and cancel_mergeUserData raises it by one for its extra
     * settings request.
     */
    public int mCount;
    /**
     * Container handed to Dialogs in assetsReady, added last so dialogs draw above the spinner,
     * mask and message.
     */
    public JavaContainerExt mDialogsContainer;
    public JavaSpriteExt mMask;
    public JavaTextExt mMessage;
    public JavaSpriteExt mProgress;
    /**
     * Frame counter whose parity throttles the spinner rotation in update.
     */
    public int mFrameCount;

    /**
     * Passes a null name and skips the resource registration and counter reset done by the
     * no-argument constructor; the EmptyObject parameter only tells the two apart.
     */
    public ConnectionScr(EmptyObject empty)
    {
        super((String) null);
    }

    /**
     * Registers what assetsReady later reads through getResources: the connection atlas with the
     * "progress" and "mask" regions, and the click sound from the audio folder.
     */
    public ConnectionScr()
    {
        super("ConnectionScr");
        mFrameCount = 0;

        getResources().setPathToAudios("audio/");
        getResources().addAtlas("images/connection");
        getResources().addSound("click");
    }

    @Override
    public void destroy()
    {
        // Each sprite leaves the skin before it is destroyed and its reference cleared; update
        // tests mProgress for null, so after this the spinner is no longer touched.
        mSkin.removeChild(mBkg);
        mSkin.removeChild(mProgress);
        mSkin.removeChild(mMask);

        mBkg.destroy();
        mBkg = null;

        mProgress.destroy();
        mProgress = null;

        mMask.destroy();
        mMask = null;

        mMessage = null;
        mDialogsContainer = null;

        super.destroy();
    }

    @Override
    public void update(float deltaTime, float globalTime)
    {
        // The base update runs first; the pre-increment turns the spinner by one degree on every
        // second frame, for example 30 degrees per second at 60 frames per second.
        super.update(deltaTime, globalTime);

        // rotate progress
        if (mProgress != null && ++mFrameCount % 2 == 0)
            mProgress.setRotation(mProgress.getRotation() + 1.0F);
    }

    @Override
    public void assetsReady()
    {
        // Two answers are awaited, registration and settings; each path ends in changeScreen,
        // which decrements this counter.
        mCount = 2;

        // The background region comes from the loader screen's resources, while progress and mask
        // come from this screen's own atlas.
        JavaAssetLoader loader = mKernel.getLoaderScr().getResources();

        // background
        mBkg = new JavaSpriteExt(loader.getTextureRegionFromAtlas("bkg"));
        mSkin.addChild(mBkg);

        mProgress = new JavaSpriteExt(getResources().getTextureRegionFromAtlas("progress"));
        // The spinner is anchored at its centre so the rotation in update turns it in place around
        // 518, 337.
        mProgress.setAnchor(0.5F, 0.5F);
        mProgress.setPosition(518.0F, 337.0F, Integer.valueOf(1));
        mSkin.addChild(mProgress);

        mMask = new JavaSpriteExt(getResources().getTextureRegionFromAtlas("mask"));
        // The mask sits over the spinner area and is added after it, so it draws on top.
        mMask.setPosition(371.0F, 274.0F);
        mSkin.addChild(mMask);

        // если перевода нет, показываем текст по умолчанию
        String message = LocaleData.getLoc("connection_scr.msg");
        if (haxe.lang.Runtime.valEq(message, "connection_scr.msg"))
            message = "Подключение";

        mMessage = new JavaTextExt(message,
                                Constants.gFont(Integer.valueOf(Constants.FONT_MEDIUM), Integer.valueOf(0xA86E40FF), null, null, null));
        mMessage.setAnchor(1, 1);
        // The message uses the same point as the spinner, so the two are laid out around one
        // centre.
        mMessage.setPosition(518.0F, 337.0F, Integer.valueOf(1));
        mSkin.addChild(mMessage);

        mDialogsContainer = new JavaContainerExt();
        mSkin.addChild(mDialogsContainer);
        // Dialogs must be bound to the container before any ConfirmationDlg or InformationDlg
        // opens in the flow that final_fadeIn starts.
        Dialogs.gInst().init(mDialogsContainer, null);

        // ServerExt receives this screen's resources before any request is made in
        // socialDataRecieved.
        ServerExt.gInst().setResources(getResources());

        mStage.addActor(mSkin);
        // Called directly, so the connection flow begins as soon as assets and display list are
        // ready.
        final_fadeIn();
    }

    @Override
    public void final_fadeIn()
    {
        super.final_fadeIn();

        // The DB and the social object are destroyed before JavaSocialObject.init below; the DB is
        // used again only from addPlayerRecieved onwards.
        DB.destroy();
        JavaSocialObject.destroy();

        // Only a saved profile carries a network; on first run restAPI keeps whatever socium it
        // already had.
        if (PrefsExt.gInst().isSynchronized())
        {
            // восстанавливаем соцсеть из сохранённого профиля
            Profile user = PrefsExt.gInst().getUser();
            String socium = user.getSocium();
            // A saved "od" profile is downgraded: uid "0" and socium "none" are persisted before
            // restAPI is told, so the reset holds on the next start as well.
            if (haxe.lang.Runtime.valEq(socium, "od"))
            {
                socium = "none";
                user.setUid("0");
                user.setSocium("none");
                PrefsExt.gInst().persist(user);
            }
            // restAPI is reached through the runtime by method name, so a misspelt name fails only
            // at run time.
            haxe.lang.Runtime.callField(mKernel.restAPI, "setSocium", new Array(new Object[]{socium}));
        }

        // socialObjectInitialized continues the flow once the social object is ready.
        JavaSocialObject.init(mKernel.restAPI, new Closure(this, "socialObjectInitialized"));
    }

    @Override
    public void start_fadeOut()
    {
        // Skips the base start step and goes straight to the final fade-out step.
        final_fadeOut();
    }

    /**
     * A first run skips the network and token checks and goes straight to socialDataRecieved,
     * while a saved profile needs a live connection and valid tokens first. The no-connection
     * dialog answers in clb_noConnectionDlg, whose retry calls this method again.
     */
    public void socialObjectInitialized()
    {
        // проверяем есть ли сохранённая Uid или стартанули первый раз
        if (PrefsExt.gInst().isSynchronized())
        {
            // проверяем есть ли соединение с сетью
            if (haxe.lang.Runtime.toBool(haxe.lang.Runtime.callField(mKernel.restAPI, "isNetworkConnected", null)))
            {
                // проверяем токены
                ICallback callback = new ICallback(new Closure(this, "clb_checkValidTokens"));
                // The answer arrives as a boolean in clb_checkValidTokens.
                haxe.lang.Runtime.callField(mKernel.restAPI, "checkValidTokens", new Array(new Object[]{callback}));
            }
            else
            {
                // Four locale keys fill the dialog; the right button means retry, the left one
                // exit.
                StringMap<Object> params = new StringMap<>();
                params.set("title", LocaleData.getLoc("confirm_dlg.no_connection.ttl"));
                params.set("message", LocaleData.getLoc("confirm_dlg.no_connection.msg"));
                params.set("lBtn_label", LocaleData.getLoc("confirm_dlg.no_connection.l_btn"));
                params.set("rBtn_label", LocaleData.getLoc("confirm_dlg.no_connection.r_btn"));
                ConfirmationDlg.open(getResources(), params, new Closure(this, "clb_noConnectionDlg"), null);
            }
        }
        else
            socialDataRecieved();
    }

    /**
     * Valid tokens lead to the profile data request and then socialDataRecieved; invalid ones
     * start req_authorization, whose result reaches clb_authorization.
     */
    public void clb_checkValidTokens(boolean isAuthorized)
    {
        // если токены валидны - запрашиваем данные профиля юзера
        if (isAuthorized)
            JavaSocialObject.get_data().init(new Closure(this, "socialDataRecieved"));
        // если токены не валидны - просим авторизоваться в сети
        else
            req_authorization();
    }

    /**
     * Only a non-null answer whose "button" is "right" retries by running socialObjectInitialized
     * again; a null map or any other button sends the loader screen on to ExitScr.
     */
    public void clb_noConnectionDlg(StringMap data)
    {
        // проверяем соединение
        if (data != null && haxe.lang.Runtime.eq(data.get("button"), "right"))
            socialObjectInitialized();
        // выходим
        else
        {
            // The loader screen gets its next target first and is then shown; the same two steps
            // lead to MainScr in changeScreen.
            mKernel.getLoaderScr().setTarget(new ExitScr());
            mKernel.changeScreen(mKernel.getLoaderScr());
        }
    }

    /**
     * A failed authorization reuses clb_noConnectionDlg, so its retry repeats the whole connection
     * and token check, not only the authorization.
     */
    public void clb_authorization(boolean isAuthorized)
    {
        // если авторизация выполнена - запрашиваем данные профиля юзера
        if (isAuthorized)
            JavaSocialObject.get_data().init(new Closure(this, "socialDataRecieved"));
        // просим заново достучаться до Сети
        else
        {
            StringMap<Object> params = new StringMap<>();
            params.set("title", LocaleData.getLoc("confirm_dlg.need_authorization.ttl"));
            params.set("message", LocaleData.getLoc("confirm_dlg.need_authorization.msg"));
            params.set("lBtn_label", LocaleData.getLoc("confirm_dlg.need_authorization.l_ltn"));
            params.set("rBtn_label", LocaleData.getLoc("confirm_dlg.need_authorization.r_ltn"));
            ConfirmationDlg.open(getResources(), params, new Closure(this, "clb_noConnectionDlg"), null);
        }
    }

    public void req_authorization()
    {
        ICallback callback = new ICallback(new Closure(this, "clb_authorization"));
        // Same calling pattern as checkValidTokens: clb_authorization is wrapped in an ICallback
        // and passed by method name.
        haxe.lang.Runtime.callField(mKernel.restAPI, "authorization", new Array(new Object[]{callback}));
    }

    /**
     * Starts the server phase, reached directly on first run or after the profile data has loaded.
     */
    public void socialDataRecieved()
    {
        // UID пользователя в Сети
        Config.uid = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(mKernel.restAPI, "userId", true));

        // инициализация сервера
        ServerExt.gInst().init(System.getProperty("egypt.server", "https://game-server.example/"), Constants.NAME);

        // уникальность пользователя
        if (!PrefsExt.gInst().isSynchronized())
        {
            // если из соцсети невозможно получить данные, устанавливаем их заранее
            // дата рождения: младшие 2 бита - пол, следующие 4 бита - месяц, старшие биты - день
            ServerExt.gInst().addPlayer(69, new Closure(this, "addPlayerRecieved"));
        }
        else
        {
            TheUserInfo u = JavaSocialObject.get_data().getUserInfo(Config.uid);
            // Example: sex 2, month 5, day 17 give 2 | 20 | 1088 = 1110; the sex must fit in 2
            // bits and the month in 4, or they spill into the next field.
            int data = u.sex | (u.getMonthInBirthday() << 2) | (u.getDayInBirthday() << 6);
            // The settings request that follows is sent without waiting for this answer; both
            // replies count mCount down through changeScreen.
            ServerExt.gInst().addPlayer(data, new Closure(this, "addPlayerRecieved"));
        }

        // получаем общие настройки
        ServerExt.gInst().getSettings(new Closure(this, "settingsRecieved"));
    }

    /**
     * Handles the registration answer: it stores the response, seeds first-run achievements, and
     * then either prompts for merge or recovery or continues at once.
     */
    public void addPlayerRecieved(Object data)
    {
        // A response with an "error" field opens a message with a disabled button and returns
        // before the response is stored or changeScreen runs. mCount then never reaches zero, and
        // the player can only leave through Back or Menu in keyUp.
        if (Reflect.hasField(data, "error"))
        {
            StringMap<Object> params = new StringMap<>();
            // возникла критическая ошибка с пользователем - игра заблокирована
            params.set("title", "К сведению");
            params.set("message", "Для вас игра заблокирована.\n\nДля уточнения причины обратитесь в группу игры");
            params.set("btn_label", "Печалька");
            params.set("btn_enabled", false);

            InformationDlg.open(getResources(), params, null, null);
            return;
        }

        // Stored before any prompt so the answer handlers and continue_addPlayer can reach it.
        mAddPlayerResponse = data;

        Profile user = PrefsExt.gInst().getUser();
        // On first run the profile's progress and status are written as strings into the "achiev"
        // record, which is created first if missing.
        if (!PrefsExt.gInst().isSynchronized())
        {
            if (!DB.gInst().exists("achiev"))
                DB.gInst().add("achiev", null);

            DB.gInst().setAttribute("achiev", "prog", "" + user.getProgress());
            DB.gInst().setAttribute("achiev", "stts", "" + user.getStatus());
        }

        // Reads data.user.sync; both prompts below also need the saved uid to differ from
        // Config.uid, so a profile already bound to this network goes straight on.
        Object sync = haxe.lang.Runtime.getField(haxe.lang.Runtime.getField(data, "user", true), "sync", true);

        // требуется склеивание данных
        if (haxe.lang.Runtime.eq(sync, "0") && !haxe.lang.Runtime.valEq(user.getUid(), Config.uid))
        {
            StringMap<Object> params = new StringMap<>();
            params.set("title", LocaleData.getLoc("confirm_dlg.merge_data.ttl"));
            params.set("message", LocaleData.getLoc("confirm_dlg.merge_data.msg"));
            params.set("lBtn_label", LocaleData.getLoc("confirm_dlg.merge_data.l_btn"));
            params.set("rBtn_label", LocaleData.getLoc("confirm_dlg.merge_data.r_btn"));
            ConfirmationDlg.open(getResources(), params, new Closure(this, "answer_mergeUserData"), null);
        }
        // требуется восстановление данных
        else if (haxe.lang.Runtime.eq(sync, "1") && !haxe.lang.Runtime.valEq(user.getUid(), Config.uid))
        {
            StringMap<Object> params = new StringMap<>();
            params.set("title", LocaleData.getLoc("confirm_dlg.recovery_data.ttl"));
            params.set("message", LocaleData.getLoc("confirm_dlg.recovery_data.msg"));
            params.set("lBtn_label", LocaleData.getLoc("confirm_dlg.recovery_data.l_btn"));
            params.set("rBtn_label", LocaleData.getLoc("confirm_dlg.recovery_data.r_btn"));
            ConfirmationDlg.open(getResources(), params, new Closure(this, "answer_recoveryUserData"), null);
        }
        // без всяких здесь игра продолжается
        else
            continue_addPlayer(null);
    }

    /**
     * The params argument is unused and callers pass null. Reading and clearing mAddPlayerResponse
     * means each stored response is consumed once.
     */
    public void continue_addPlayer(StringMap params)
    {
        Object data = mAddPlayerResponse;
        mAddPlayerResponse = null;

        // Config.gifts is replaced only when the response carries "gifts"; otherwise it keeps its
        // earlier value.
        if (Reflect.hasField(data, "gifts"))
            Config.gifts = (Array) haxe.lang.Runtime.getField(data, "gifts", true);

        Object userData = haxe.lang.Runtime.getField(data, "user", true);

        // FIRST_GAME and FORTUNE depend only on whether the field is present, not on its value.
        Config.FIRST_GAME = Reflect.hasField(data, "first_game");
        Config.SERVER_DETA = StdExt.string_2_int(haxe.lang.Runtime.getField(data, "stamp", true), null);
        // A missing or empty "coins_from" becomes an empty array; otherwise the comma-separated
        // list is split.
        Config.coins_from = Reflect.hasField(data, "coins_from")
                && !haxe.lang.Runtime.eq(haxe.lang.Runtime.getField(data, "coins_from", true), "")
                ? (Array) haxe.lang.Runtime.callField(haxe.lang.Runtime.getField(data, "coins_from", true),
                "split", new Array(new Object[]{","})) : new Array<>(new String[0]);
        Config.fromFriends = Reflect.hasField(data, "from_friends")
                ? (Array) haxe.lang.Runtime.callField(haxe.lang.Runtime.getField(data, "from_friends", true),
                "split", new Array(new Object[]{","})) : new Array<>(new String[0]);
        // A missing "day" counts as 0.
        Config.day = Reflect.hasField(data, "day") ? haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(data, "day", true)) : 0;
        // add_coins is kept whole in Config so its other fields stay available after this screen.
        Config.addCoins = Reflect.hasField(userData, "add_coins") ? haxe.lang.Runtime.getField(userData, "add_coins", true) : null;
        // Pending coins are held back: coins "120" with add_coins.val 20 store 100; a val of 0 or
        // less leaves coins unchanged.
        int coins = StdExt.string_2_int(haxe.lang.Runtime.getField(userData, "coins", true), null);
        if (Config.addCoins != null && haxe.lang.Runtime.compare(haxe.lang.Runtime.getField(Config.addCoins, "val", true), 0) > 0)
            coins -= StdExt.string_2_int(haxe.lang.Runtime.getField(Config.addCoins, "val", true), null);

        // Each record is created when missing before its attributes are written, here for
        // "userInfo", "lives" and "rating".
        if (!DB.gInst().exists("userInfo"))
            DB.gInst().add("userInfo", null);

        DB.gInst().setAttribute("userInfo", "coins", coins);
        DB.gInst().setAttribute("userInfo", "level", StdExt.string_2_int(haxe.lang.Runtime.getField(userData, "level", true), null));
        DB.gInst().setAttribute("userInfo", "chests", StdExt.string_2_int(haxe.lang.Runtime.getField(userData, "chests", true), null));

        DB.gInst().setAttribute("userInfo", "btCoup", StdExt.string_2_int(haxe.lang.Runtime.getField(userData, "btCoup", true), null));
        DB.gInst().setAttribute("userInfo", "btExtra", StdExt.string_2_int(haxe.lang.Runtime.getField(userData, "btExtra", true), null));
        DB.gInst().setAttribute("userInfo", "btJoker", StdExt.string_2_int(haxe.lang.Runtime.getField(userData, "btJoker", true), null));
        DB.gInst().setAttribute("userInfo", "btNum", StdExt.string_2_int(haxe.lang.Runtime.getField(userData, "btNum", true), null));
        DB.gInst().setAttribute("userInfo", "bfMix", StdExt.string_2_int(haxe.lang.Runtime.getField(userData, "bfMix", true), null));
        DB.gInst().setAttribute("userInfo", "bfJoker", StdExt.string_2_int(haxe.lang.Runtime.getField(userData, "bfJoker", true), null));
        DB.gInst().setAttribute("userInfo", "bfUndo", StdExt.string_2_int(haxe.lang.Runtime.getField(userData, "bfUndo", true), null));

        if (!DB.gInst().exists("lives"))
            DB.gInst().add("lives", null);

        DB.gInst().setAttribute("lives", "number", StdExt.string_2_int(haxe.lang.Runtime.getField(userData, "lives", true), null));
        // The server time is stored as text, unlike the numeric attributes above.
        DB.gInst().setAttribute("lives", "lastTimeUpdate", Std.string(haxe.lang.Runtime.getField(userData, "time", true)));
        // записываем разницу между серверным и локальным временем (в секундах)
        int localSeconds = (int) Math.floor(Date.now().date.getTime() / 1000.0);
        DB.gInst().setAttribute("lives", "timeDiff", StdExt.string_2_int(haxe.lang.Runtime.getField(userData, "stamp", true), null) -
                                                      localSeconds);

        if (!DB.gInst().exists("rating"))
            DB.gInst().add("rating", null);
        // The rating update marker is reset to 0 on every pass through this screen.
        DB.gInst().setAttribute("rating", "update", 0);

        // userLogData is the comma-separated "score:stars" log that _mergeUserData also edits in
        // the response.
        Config.userLogData = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(userData, "data", true));
        Config.friendsLogData = (Array) haxe.lang.Runtime.getField(data, "friends", true);
        Config.TASK_COMPLETED = StdExt.string_2_int(haxe.lang.Runtime.getField(userData, "task", true), null);
        Config.updateUserStars();
        Config.FORTUNE  = Reflect.hasField(data, "fortune");

        // One of the two countdown steps; the other is the settings answer.
        changeScreen();
    }

    /**
     * Merges local and server progress into the stored response, then sends the merged values with
     * sentMerge; mergePlayerRecieved continues. Scores and stars take the larger value, boosters
     * are added together.
     */
    public void _mergeUserData()
    {
        Profile user = PrefsExt.gInst().getUser();
        Object data = haxe.lang.Runtime.getField(mAddPlayerResponse, "user", true);

        int tmpLevel = StdExt.string_2_int(haxe.lang.Runtime.getField(data, "level", true), null);
        // Both logs are comma-separated "score:stars" entries, one per level.
        Array<String> levelDataArr = (Array<String>) haxe.lang.Runtime.callField(haxe.lang.Runtime.getField(data, "data", true), "split",
                new Array(new Object[]{","}));
        Array<String> localDataArr = StringExt.split(user.getLog(), ",");

        // локально пройденные уровни имеют больший приоритет над удалёнными
        if (tmpLevel < user.getLevel())
        {
            // When the local level is higher, the two lists swap roles, so the base list that
            // keeps its entries past the shorter length comes from the higher-level side; on a tie
            // it is the server's.
            tmpLevel = user.getLevel();
            haxe.lang.Runtime.setField(data, "level", Std.string(tmpLevel));
            levelDataArr = StringExt.split(user.getLog(), ",");
            localDataArr = (Array<String>) haxe.lang.Runtime.callField(haxe.lang.Runtime.getField(data, "data", true), "split",
                    new Array(new Object[]{","}));
        }

        // Only indexes present in both lists are compared; extra entries of the base list stay
        // unchanged.
        int dataLength = Math.min(levelDataArr.length, localDataArr.length);
        for (int i = 0; i < dataLength; i++)
        {
            // Each entry must hold "score:stars"; index 0 is the score, index 1 the stars.
            Array<String> currLogArr = StringExt.split(levelDataArr.__get(i), ":");
            int levelScore = StdExt.string_2_int(currLogArr.__get(0), null);
            int levelStars = StdExt.string_2_int(currLogArr.__get(1), null);

            currLogArr = StringExt.split(localDataArr.__get(i), ":");
            int localLevelScore = StdExt.string_2_int(currLogArr.__get(0), null);
            int localLevelStars = StdExt.string_2_int(currLogArr.__get(1), null);

            // если количество очков и/или звездочек больше, то перезаписываем
            if (levelScore < localLevelScore || levelStars < localLevelStars)
            {
                if (levelScore < localLevelScore)
                    levelScore = localLevelScore;

                if (levelStars < localLevelStars)
                    levelStars = localLevelStars;

                // Score and stars are taken separately: base "100:2" and other "80:3" become
                // "100:3".
                levelDataArr.__set(i, levelScore + ":" + levelStars);
            }
        }

        String levelData = levelDataArr.join(",");
        // Written back into the response, like the level above and the chests and boosters below,
        // so continue_addPlayer stores the merged values.
        haxe.lang.Runtime.setField(data, "data", levelData);

        int chests = StdExt.string_2_int(haxe.lang.Runtime.getField(data, "chests", true), null);
        // Chests take the larger of the two counts.
        if (chests < user.getChests())
        {
            chests = user.getChests();
            haxe.lang.Runtime.setField(data, "chests", Std.string(chests));
        }

        // Boosters are summed rather than maximised: 3 on the server and 2 locally become 5.
        int btCoup = StdExt.string_2_int(haxe.lang.Runtime.getField(data, "btCoup", true), null) + user.getBTCoup();
        haxe.lang.Runtime.setField(data, "btCoup", Std.string(btCoup));
        int btExtra = StdExt.string_2_int(haxe.lang.Runtime.getField(data, "btExtra", true), null) + user.getBTExtra();
        haxe.lang.Runtime.setField(data, "btExtra", Std.string(btExtra));
        int btJoker = StdExt.string_2_int(haxe.lang.Runtime.getField(data, "btJoker", true), null) + user.getBTJoker();
        haxe.lang.Runtime.setField(data, "btJoker", Std.string(btJoker));
        int btNum = StdExt.string_2_int(haxe.lang.Runtime.getField(data, "btNum", true), null) + user.getBTNum();
        haxe.lang.Runtime.setField(data, "btNum", Std.string(btNum));
        int bfMix = StdExt.string_2_int(haxe.lang.Runtime.getField(data, "bfMix", true), null) + user.getBFMix();
        haxe.lang.Runtime.setField(data, "bfMix", Std.string(bfMix));
        int bfJoker = StdExt.string_2_int(haxe.lang.Runtime.getField(data, "bfJoker", true), null) + user.getBFJoker();
        haxe.lang.Runtime.setField(data, "bfJoker", Std.string(bfJoker));
        int bfUndo = StdExt.string_2_int(haxe.lang.Runtime.getField(data, "bfUndo", true), null) + user.getBFUndo();
        haxe.lang.Runtime.setField(data, "bfUndo", Std.string(bfUndo));

        // The coins sent are the local profile's; mergePlayerRecieved decides which coin total is
        // stored.
        ServerExt.gInst().sentMerge(tmpLevel, levelData, user.getCoins(), chests,
                                    btCoup, btExtra, btJoker,
                                    btNum, bfMix,
                                    bfJoker, bfUndo, new Closure(this, "mergePlayerRecieved"));
    }

    public void mergePlayerRecieved(Object data)
    {
        // A non-negative "add" binds the local profile to Config.uid and copies the server's coin
        // total into the response. Otherwise the merged level, log, chests and boosters already in
        // the response still go on, with its original coins.
        if (haxe.lang.Runtime.compare(haxe.lang.Runtime.getField(data, "add", true), 0) >= 0)
        {
            Profile user = PrefsExt.gInst().getUser();
            user.setUid(Config.uid);
            PrefsExt.gInst().persist(user);

            haxe.lang.Runtime.setField(haxe.lang.Runtime.getField(mAddPlayerResponse, "user", true), "coins",
                    Std.string(haxe.lang.Runtime.getField(data, "coins", true)));
        }

        // Reached in both cases, so the screen always proceeds after a merge answer.
        continue_addPlayer(null);
    }

    /**
     * Detaches the profile from the social network and registers again with the placeholder
     * birthday. Afterwards Config.uid and the saved uid are both "", so the new response, which
     * replaces mAddPlayerResponse, cannot trigger the merge or recovery prompts again. The offline
     * settings replace the social network's; changeScreen is reached later through the response.
     */
    public void cancel_mergeUserData()
    {
        JavaSocialObject.type = "none";
        haxe.lang.Runtime.callField(mKernel.restAPI, "setSocium", new Array(new Object[]{"none"}));
        Config.uid = "";
        Profile user = PrefsExt.gInst().getUser();
        user.setUid("");
        user.setSocium("none");
        PrefsExt.gInst().persist(user);

        // the offline settings and prices again; their answer counts once more before the screen changes
        mCount++;
        ServerExt.gInst().getSettings(new Closure(this, "settingsRecieved"));

        // добавляем пользователя с нуля
        ServerExt.gInst().addPlayer(69, new Closure(this, "addPlayerRecieved"));
    }

    /**
     * Only a non-null answer with the right button merges; a null map or the left button detaches
     * the profile.
     */
    public void answer_mergeUserData(StringMap params)
    {
        // пользователь согласился на склеивание данных
        if (params != null && haxe.lang.Runtime.eq(params.get("button"), "right"))
            _mergeUserData();
        // отказался
        else
            cancel_mergeUserData();
    }

    /**
     * Accepting binds the profile to the network uid and keeps the server data as sent, without
     * merging local progress.
     */
    public void answer_recoveryUserData(StringMap params)
    {
        // пользователь согласился на восстановление данных
        if (params != null && haxe.lang.Runtime.eq(params.get("button"), "right"))
        {
            Profile user = PrefsExt.gInst().getUser();
            user.setUid(Config.uid);
            PrefsExt.gInst().persist(user);

            continue_addPlayer(null);
        }
        // отказался - начинаем игру с нуля
        else
            cancel_mergeUserData();
    }

    /**
     * Runs for every settings reply, including the extra one from cancel_mergeUserData, and ends
     * in changeScreen each time.
     */
    public void settingsRecieved(Object data)
    {
        // Settings, coin prices and level data are applied on every run, first run included.
        Config.setSettings(haxe.lang.Runtime.getField(data, "settings", true));
        Config.COINS_PRICE = (Array) haxe.lang.Runtime.getField(data, "price_coins", true);
        LevelsInfo.fillListLevelInfos((Array) haxe.lang.Runtime.getField(data, "levels", true));

        // Tournament winner and rating data are read only for a saved profile.
        if (PrefsExt.gInst().isSynchronized())
        {
            if (Reflect.hasField(data, "wins"))
            {
                // Example: "a_500_7_b_c" gives uid "a", score 500, date 7, uid2 "b" and uid3 "c";
                // the string must have all five parts.
                Array dataArr = (Array) haxe.lang.Runtime.callField(haxe.lang.Runtime.getField(data, "wins", true), "split",
                        new Array(new Object[]{"_"}));

                int score = StdExt.string_2_int(dataArr.__get(1), null);
                int date = StdExt.string_2_int(dataArr.__get(2), null);

                // Uids go in as object fields, date and score as numeric fields of the dynamic
                // object.
                Config.winnerTournament = new DynamicObject(new String[]{"uid", "uid2", "uid3"},
                                                new Object[]{(String) dataArr.__get(0), (String) dataArr.__get(3), (String) dataArr.__get(4)},
                                                new String[]{"date", "score"},
                                                new double[]{date, score});
            }

            Object now = haxe.lang.Runtime.getField(data, "now", true);
            Object rating = haxe.lang.Runtime.getField(data, "rating", true);
            // rating and now are stored as received, with no numeric fields.
            Config.TOURNAMENT_RATING_DATA = new DynamicObject(new String[]{"rating", "time"},
                                                new Object[]{rating, now}, new String[0], new double[0]);
        }

        changeScreen();
    }

    @Override
    public void changeScreen()
    {
        // ждём ответа и на добавление игрока, и на настройки
        if (--mCount > 0)
            return;

        mKernel.getLoaderScr().setTarget(new MainScr());
        mKernel.changeScreen(mKernel.getLoaderScr());
    }

    @Override
    public void keyUp(int keyCode)
    {
        // кнопки Back и Menu на Android
        if (keyCode == 4 || keyCode == 82)
        {
            // Same exit path as clb_noConnectionDlg: the loader screen is given ExitScr as its
            // target and then shown.
            mKernel.getLoaderScr().setTarget(new ExitScr());
            mKernel.changeScreen(mKernel.getLoaderScr());
        }
    }

    @Override
    public void keyDown(int keyCode) {}

    // ---- HAXE REFLECTION ----

    @Override
    public Object __hx_lookupField(String field, boolean throwErrors, boolean isCheck)
    {
        // A check lookup gets the runtime's undefined marker, a strict one an exception, and any
        // other lookup null.
        if (isCheck)
            return haxe.lang.Runtime.undefined;
        if (throwErrors)
            throw HaxeException.wrap("Field not found.");
        return null;
    }

    @Override
    public double __hx_lookupField_f(String field, boolean throwErrors)
    {
        // Numeric lookups of unknown names give 0.0 unless errors are requested.
        if (throwErrors)
            throw HaxeException.wrap("Field not found or incompatible field type.");
        return 0.0;
    }

    @Override
    public Object __hx_lookupSetField(String field, Object value)
    {
        // Every write that no setter case matches ends here and throws.
        throw HaxeException.wrap("Cannot access field for writing.");
    }

    @Override
    public double __hx_lookupSetField_f(String field, double value)
    {
        throw HaxeException.wrap("Cannot access field for writing or incompatible type.");
    }

    @Override
    public double __hx_setField_f(String field, double value, boolean handleProperties)
    {
        // Handles the number-typed fields: the counters are truncated to int, the alphas narrowed
        // to float, and mAddPlayerResponse gets the boxed number.
        switch (field)
        {
            case "mCount":
                mCount = (int) value;
                return value;
            case "mFrameCount":
                mFrameCount = (int) value;
                return value;
            case "mAddPlayerResponse":
                mAddPlayerResponse = value;
                return value;
            case "mToAlpha":
                mToAlpha = (float) value;
                return value;
            case "mFromAlpha":
                mFromAlpha = (float) value;
                return value;
            default:
                break;
        }
        return __hx_lookupSetField_f(field, value);
    }

    @Override
    public Object __hx_setField(String field, Object value, boolean handleProperties)
    {
        // Covers this screen's own fields and the inherited ones such as mSkin, mKernel and the
        // fade alphas; other names throw through __hx_lookupSetField.
        switch (field)
        {
            case "mOwnsBatch":
                mOwnsBatch = haxe.lang.Runtime.toBool(value);
                return value;
            case "mDialogsContainer":
                mDialogsContainer = (JavaContainerExt) value;
                return value;
            case "mLoadHandler":
                mLoadHandler = (Function) value;
                return value;
            case "mProgressHandler":
                mProgressHandler = (Function) value;
                return value;
            case "mBatch":
                mBatch = (Batch) value;
                return value;
            case "mCount":
                mCount = haxe.lang.Runtime.toInt(value);
                return value;
            case "mStage":
                mStage = (Stage) value;
                return value;
            case "mFrameCount":
                mFrameCount = haxe.lang.Runtime.toInt(value);
                return value;
            case "mMessage":
                mMessage = (JavaTextExt) value;
                return value;
            case "mItemForTween":
                mItemForTween = (JavaContainerExt) value;
                return value;
            case "mAssetLoader":
                mAssetLoader = (JavaAssetLoader) value;
                return value;
            case "mProgress":
                mProgress = (JavaSpriteExt) value;
                return value;
            case "mBkg":
                mBkg = (JavaSpriteExt) value;
                return value;
            case "mMask":
                mMask = (JavaSpriteExt) value;
                return value;
            case "mName":
                mName = haxe.lang.Runtime.toString(value);
                return value;
            case "mSkin":
                mSkin = (JavaContainerExt) value;
                return value;
            case "mKernel":
                mKernel = (JavaKernel) value;
                return value;
            case "mLoaded":
                mLoaded = haxe.lang.Runtime.toBool(value);
                return value;
            case "mAddPlayerResponse":
                mAddPlayerResponse = value;
                return value;
            case "mHudCamera":
                mHudCamera = (OrthographicCamera) value;
                return value;
            case "mToAlpha":
                mToAlpha = (float) haxe.lang.Runtime.toDouble(value);
                return value;
            case "mFromAlpha":
                mFromAlpha = (float) haxe.lang.Runtime.toDouble(value);
                return value;
            default:
                break;
        }
        return __hx_lookupSetField(field, value);
    }

    @Override
    public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
    {
        // Method names return a new Closure bound to this on each lookup, and field names their
        // current value; other names fall through to __hx_lookupField.
        switch (field)
        {
            case "addPlayerRecieved":
                return new Closure(this, "addPlayerRecieved");
            case "cancel_mergeUserData":
                return new Closure(this, "cancel_mergeUserData");
            case "getResources":
                return new Closure(this, "getResources");
            case "mOwnsBatch":
                return mOwnsBatch;
            case "final_fadeOut":
                return new Closure(this, "final_fadeOut");
            case "answer_recoveryUserData":
                return new Closure(this, "answer_recoveryUserData");
            case "continue_addPlayer":
                return new Closure(this, "continue_addPlayer");
            case "clb_noConnectionDlg":
                return new Closure(this, "clb_noConnectionDlg");
            case "mDialogsContainer":
                return mDialogsContainer;
            case "mLoadHandler":
                return mLoadHandler;
            case "mProgressHandler":
                return mProgressHandler;
            case "socialDataRecieved":
                return new Closure(this, "socialDataRecieved");
            case "mBatch":
                return mBatch;
            case "mCount":
                return mCount;
            case "loaded":
                return new Closure(this, "loaded");
            case "mStage":
                return mStage;
            case "progress":
                return new Closure(this, "progress");
            case "render":
                return new Closure(this, "render");
            case "resize":
                return new Closure(this, "resize");
            case "mFrameCount":
                return mFrameCount;
            case "update":
                return new Closure(this, "update");
            case "keyDown":
                return new Closure(this, "keyDown");
            case "clb_checkValidTokens":
                return new Closure(this, "clb_checkValidTokens");
            case "loadAssets":
                return new Closure(this, "loadAssets");
            case "mMessage":
                return mMessage;
            case "mItemForTween":
                return mItemForTween;
            case "_duringTween_fadeIn":
                return new Closure(this, "_duringTween_fadeIn");
            case "mAssetLoader":
                return mAssetLoader;
            case "mProgress":
                return mProgress;
            case "start_fadeIn":
                return new Closure(this, "start_fadeIn");
            case "changeScreen":
                return new Closure(this, "changeScreen");
            case "mergePlayerRecieved":
                return new Closure(this, "mergePlayerRecieved");
            case "getSkin":
                return new Closure(this, "getSkin");
            case "hide":
                return new Closure(this, "hide");
            case "mBkg":
                return mBkg;
            case "show":
                return new Closure(this, "show");
            case "_duringTween_fadeOut":
                return new Closure(this, "_duringTween_fadeOut");
            case "keyUp":
                return new Closure(this, "keyUp");
            case "mMask":
                return mMask;
            case "mName":
                return mName;
            case "mSkin":
                return mSkin;
            case "mKernel":
                return mKernel;
            case "mLoaded":
                return mLoaded;
            case "settingsRecieved":
                return new Closure(this, "settingsRecieved");
            case "req_authorization":
                return new Closure(this, "req_authorization");
            case "getCamera":
                return new Closure(this, "getCamera");
            case "getKernel":
                return new Closure(this, "getKernel");
            case "mAddPlayerResponse":
                return mAddPlayerResponse;
            case "clb_authorization":
                return new Closure(this, "clb_authorization");
            case "start_fadeOut":
                return new Closure(this, "start_fadeOut");
            case "mHudCamera":
                return mHudCamera;
            case "mToAlpha":
                return mToAlpha;
            case "socialObjectInitialized":
                return new Closure(this, "socialObjectInitialized");
            case "destroy":
                return new Closure(this, "destroy");
            case "answer_mergeUserData":
                return new Closure(this, "answer_mergeUserData");
            case "final_fadeIn":
                return new Closure(this, "final_fadeIn");
            case "_mergeUserData":
                return new Closure(this, "_mergeUserData");
            case "getBatch":
                return new Closure(this, "getBatch");
            case "getStage":
                return new Closure(this, "getStage");
            case "mFromAlpha":
                return mFromAlpha;
            case "assetsReady":
                return new Closure(this, "assetsReady");
            default:
                break;
        }
        return __hx_lookupField(field, throwErrors, isCheck);
    }

    @Override
    public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties)
    {
        switch (field)
        {
            case "mCount":
                return mCount;
            case "mFrameCount":
                return mFrameCount;
            case "mAddPlayerResponse":
                return haxe.lang.Runtime.toDouble(mAddPlayerResponse);
            case "mToAlpha":
                return mToAlpha;
            case "mFromAlpha":
                return mFromAlpha;
            default:
                break;
        }
        return __hx_lookupField_f(field, throwErrors);
    }

    @Override
    public Object __hx_invokeField(String field, Array args)
    {
        // This screen's own callbacks are called directly with their argument cast from args.
        // Inherited or overridden names go through slowCallField.
        switch (field)
        {
            case "addPlayerRecieved":
                addPlayerRecieved(args.__get(0));
                return null;
            case "cancel_mergeUserData":
                cancel_mergeUserData();
                return null;
            case "answer_recoveryUserData":
                answer_recoveryUserData((StringMap) args.__get(0));
                return null;
            case "continue_addPlayer":
                continue_addPlayer((StringMap) args.__get(0));
                return null;
            case "clb_noConnectionDlg":
                clb_noConnectionDlg((StringMap) args.__get(0));
                return null;
            case "socialDataRecieved":
                socialDataRecieved();
                return null;
            case "clb_checkValidTokens":
                clb_checkValidTokens(haxe.lang.Runtime.toBool(args.__get(0)));
                return null;
            case "mergePlayerRecieved":
                mergePlayerRecieved(args.__get(0));
                return null;
            case "settingsRecieved":
                settingsRecieved(args.__get(0));
                return null;
            case "req_authorization":
                req_authorization();
                return null;
            case "clb_authorization":
                clb_authorization(haxe.lang.Runtime.toBool(args.__get(0)));
                return null;
            case "socialObjectInitialized":
                socialObjectInitialized();
                return null;
            case "answer_mergeUserData":
                answer_mergeUserData((StringMap) args.__get(0));
                return null;
            case "_mergeUserData":
                _mergeUserData();
                return null;
            // методы базового экрана вызываются через рантайм
            case "loadAssets":
            case "final_fadeOut":
            case "_duringTween_fadeOut":
            case "_duringTween_fadeIn":
            case "start_fadeIn":
            case "loaded":
            case "progress":
            case "getResources":
            case "getStage":
            case "getSkin":
            case "getBatch":
            case "getCamera":
            case "getKernel":
            case "hide":
            case "show":
            case "resize":
            case "render":
            case "keyUp":
            case "keyDown":
            case "changeScreen":
            case "start_fadeOut":
            case "final_fadeIn":
            case "assetsReady":
            case "update":
            case "destroy":
                return haxe.lang.Runtime.slowCallField(this, field, args);
            default:
                break;
        }
        // Names matched by no case reach __hx_getField with errors on, which throws "Field not
        // found." before anything is invoked.
        return ((Function) __hx_getField(field, true, false, false)).__hx_invokeDynamic(args);
    }

    @Override
    public void __hx_getFields(Array<String> fields)
    {
        // Lists every field name that the getters and setters above handle, inherited ones
        // included.
        fields.push("mToAlpha");
        fields.push("mFromAlpha");
        fields.push("mItemForTween");
        fields.push("mAssetLoader");
        fields.push("mSkin");
        fields.push("mLoaded");
        fields.push("mBatch");
        fields.push("mOwnsBatch");
        fields.push("mStage");
        fields.push("mProgressHandler");
        fields.push("mLoadHandler");
        fields.push("mKernel");
        fields.push("mHudCamera");
        fields.push("mName");
        fields.push("mAddPlayerResponse");
        fields.push("mDialogsContainer");
        fields.push("mCount");
        fields.push("mFrameCount");
        fields.push("mMessage");
        fields.push("mMask");
        fields.push("mProgress");
        fields.push("mBkg");
    }

    @Override
    public boolean __hx_deleteField(String field)
    {
        // No field can be removed; the call always returns false.
        return false;
    }
}
