/*
 * Implements the game's server gateway: each public operation either sends a request to the
 * backend or, when offline, computes the same reply locally from the stored player profile. When
 * PrefsExt reports the profile as synchronized, a method fills a dynamic object with "sn", "ctrl",
 * "act", "uid", its own fields, "app" and "timestamp", adds social parameters, and hands it with
 * the callback to createRequest. Otherwise the method reads and changes the Profile held by
 * PrefsExt, persists it, and calls the callback once with a reply object. Lives are kept apart
 * from the profile in a packed string that change_lives reads and rewrites. One shared instance is
 * reached through gInst, and dynamic callers reach the methods by name through __hx_getField and
 * __hx_invokeField.
 */
package ru.dalrenix.egypt.net;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.lang.HaxeException;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.EReg;
import haxe.root.Reflect;
import haxe.root.Std;

import ru.dalrenix.basis.base.math.MathExt;
import ru.dalrenix.basis.base.ui.dialogs.Dialogs;
import ru.dalrenix.basis.base.util.StdExt;
import ru.dalrenix.basis.java.net.JavaServer;
import ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject;
import ru.dalrenix.egypt.Config;
import ru.dalrenix.egypt.Constants;
import ru.dalrenix.egypt.data.Levels;
import ru.dalrenix.egypt.data.Settings;
import ru.dalrenix.egypt.structures.Profile;
import ru.dalrenix.egypt.ui.dialogs.InformationDlg;
import ru.dalrenix.egypt.util.PrefsExt;

/**
 * Singleton subclass of JavaServer; mInst holds the single instance that gInst hands out.
 */
public class ServerExt extends JavaServer {

	/**
	 * Bypass constructor: it only runs the parent's matching constructor and skips
	 * __hx_ctor_ru_dalrenix_egypt_net_ServerExt, so no parent initialisation and no singleton
	 * check happen.
	 */
	public ServerExt(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}


	/**
	 * Full constructor: it first builds the parent through its empty path, then runs the init
	 * helper, which does the real parent setup and the duplicate check.
	 */
	public ServerExt() {
		super( EmptyObject.EMPTY );
		__hx_ctor_ru_dalrenix_egypt_net_ServerExt( this );
	}


	/**
	 * Init helper shared by the full constructor; it must run exactly once per object, after the
	 * empty parent construction.
	 */
	public static void __hx_ctor_ru_dalrenix_egypt_net_ServerExt( ServerExt server ) {
		try {
			// Initialises the JavaServer part with this fixed key string; that must happen before
			// any request method uses parent state such as mNameApp or mResources.
			JavaServer.__hx_ctor_ru_dalrenix_basis_java_net_JavaServer( server, "4jBqiYxcEdra4Abbdh63evWtvtqnPE" );
			// A second full construction while mInst is already set fails here; gInst avoids this
			// because it only constructs while mInst is still null.
			if (mInst != null) {
				throw new Error( haxe.lang.Runtime.toString( Std.string( server ) + " can't create the collection instance twice" ) );
			}
		} catch( Throwable e ) {
			throw HaxeException.wrap( e );
		}
	}


	/**
	 * Lazy accessor: the first call builds the instance and stores it in mInst, and later calls
	 * return that same object. It takes no lock, so it is meant to be first called from one
	 * thread.
	 */
	public static ServerExt gInst () {
		if( ServerExt.mInst == null ) {
			ServerExt.mInst = new ServerExt();
		}

		return ServerExt.mInst;
	}


	/**
	 * Shows the retry dialog after a failed send, with English text when the stored language is
	 * "en" and Russian text for any other value.
	 */
	@Override
	public void showRepeatCallDlg ( Object aRetParams, Function aRetClb ) {
		// Without resources no dialog can be built, so the call returns and the retry prompt is
		// skipped.
		if( mResources == null ) {
			return;
		}

		String _title;
		String _message;
		String _btnLabel;

		if( haxe.lang.Runtime.valEq( PrefsExt.gInst().getLang(), "en" ) ) {
			_title = "Error";
			_message = "Error sending data\nto the server.\n\nCheck your internet\nconnection and\nresend the data.";
			_btnLabel = "Retry";
		}else{
			_title = "Ошибка";
			_message = "Ошибка передачи\nданных на сервер.\n\nПроверьте подключение\nк интернет и повторите\nотправку данных.";
			_btnLabel = "Повторить";
		}

		// Option keys read by InformationDlg; "ret_params" and "ret_clb" pass aRetParams and
		// aRetClb through unchanged so the dialog's handler gets them back.
		final StringMap<Object> dlgOptions = new StringMap<Object>();
		dlgOptions.set( "title", _title );
		dlgOptions.set( "message", _message );
		dlgOptions.set( "btn_label", _btnLabel );
		dlgOptions.set( "ret_params", aRetParams );
		dlgOptions.set( "ret_clb", aRetClb );

		// The dialog's result goes to this object's clb_showRepeatCallDlg method, bound by name
		// through the Closure, and the dialog opens as a popup.
		InformationDlg.open( mResources, dlgOptions, new Closure( this, "clb_showRepeatCallDlg" ), Dialogs.MODE_POPUP );
	}


	/**
	 * Registers or loads the player. Synchronized: sends a user/init request with first_game under
	 * "data", the friend list and an "invite_uid" chosen by social network type. Offline: builds a
	 * reply holding the profile's counters and lives, creating a default profile first if none is
	 * stored.
	 */
	public void addPlayer ( int first_game, Function clb ) {
		if( PrefsExt.gInst().isSynchronized() ) {
			final DynamicObject data = new DynamicObject( new String[] { }, new Object[] { }, new String[] { }, new double[] { } );
			haxe.lang.Runtime.setField( data, "sn", getSN() );
			haxe.lang.Runtime.setField( data, "ctrl", "user" );
			haxe.lang.Runtime.setField( data, "act", "init" );
			haxe.lang.Runtime.setField( data, "uid", Config.uid );
			haxe.lang.Runtime.setField_f( data, "data", first_game );
			// The friend list is read from the parent at call time and sent as is.
			haxe.lang.Runtime.setField( data, "friends", getListFriends() );

			// For type "od" the invite id comes from the REST params; the keys are tried in order
			// friend_invitation, friend_feed, referer, and the first one present wins.
			if( haxe.lang.Runtime.valEq( JavaSocialObject.type, "od" ) ) {
				final Object params = haxe.lang.Runtime.getField( JavaSocialObject.restAPI, "params", false );

				// When the params object is null, no "invite_uid" field is written at all for this
				// type.
				if (params != null) {
					if( Reflect.hasField( params, "friend_invitation" ) ) {
						haxe.lang.Runtime.setField( data, "invite_uid", haxe.lang.Runtime.getField( params, "friend_invitation", false ) );
					} else if( Reflect.hasField( params, "friend_feed" ) ) {
						haxe.lang.Runtime.setField( data, "invite_uid", haxe.lang.Runtime.getField( params, "friend_feed", false ) );
					} else if( Reflect.hasField( params, "referer" ) ) {
						final String rSource = haxe.lang.Runtime.toString( haxe.lang.Runtime.getField( params, "referer", false ) );

						// A referer is used only if it is all digits, e.g. "12345" is sent as is
						// while "feed" becomes 0; the "^\d+$" pattern also rejects an empty
						// string.
						if( new EReg("^\\d+$", "").match( rSource ) ) {
							haxe.lang.Runtime.setField( data, "invite_uid", rSource );
						} else {
							haxe.lang.Runtime.setField_f( data, "invite_uid", 0 );
						}
					} else {
						haxe.lang.Runtime.setField_f( data, "invite_uid", 0 );
					}

				}

			} else 	if( haxe.lang.Runtime.valEq( JavaSocialObject.type, "mr" ) ) {
				// For type "mr" the referer id is taken from the current user's info with no
				// check; for "vk" it is always 0, and for any other type no "invite_uid" is set.
				haxe.lang.Runtime.setField( data, "invite_uid", JavaSocialObject.get_data().currentUserInfo().referer_id );
			} else 	if( haxe.lang.Runtime.valEq( JavaSocialObject.type, "vk" ) ) {
				haxe.lang.Runtime.setField_f( data, "invite_uid", 0 );
			}

			// Every synchronized request ends with the app name and a timestamp, then social
			// params; this order is the same in every method below.
			haxe.lang.Runtime.setField( data, "app", mNameApp );
			haxe.lang.Runtime.setField_f( data, "timestamp", timeStamp() );

			// addSocialParams has to change data before createRequest takes it, so these two calls
			// keep this order in every method.
			addSocialParams( data );
			createRequest( data, clb );
		} else {
			// Offline path: the reply has the shape of the server's init reply, with a "user"
			// object and, on first run only, "first_game".
			final DynamicObject data = new DynamicObject( new String[] { }, new Object[] { }, new String[] { }, new double[] { } );

			Profile user = PrefsExt.gInst().getUser();
			final DynamicObject user_fields = new DynamicObject( new String[] { }, new Object[] { }, new String[] { }, new double[] { } );

			// No stored profile means a first run: a profile is created with 150 coins, level 1,
			// log "0:0" (one level with score 0 and 0 stars), no chests, one of each booster, and
			// install and payment times set to now, and it is persisted at once.
			if( user == null ) {
				user = new Profile();
				user.setUid( Config.uid );
				user.setCoins(150 );
				user.setLevel(1 );
				user.setLog( "0:0" );
				user.setChests(0 );
				user.setBTCoup(1 );
				user.setBTExtra(1 );
				user.setBTJoker(1 );
				user.setBTNum(1 );
				user.setBFMix(1 );
				user.setBFJoker(1 );
				user.setBFUndo(1 );
				user.setInstallDate(timeStamp() );
				user.setLastPayment(timeStamp() );

				PrefsExt.gInst().persist( user );
				// "first_game" is set to 1 only when the profile was just created; the first_game
				// argument is not used offline.
				haxe.lang.Runtime.setField_f( data, "first_game", 1 );
			}

			// "sync" 0 marks the reply as built locally; the profile log is sent under "data" in
			// the same "score:stars,..." format the server uses.
			haxe.lang.Runtime.setField_f( user_fields, "sync", 0 );
			haxe.lang.Runtime.setField_f( user_fields, "coins", user.getCoins() );
			haxe.lang.Runtime.setField( user_fields, "data", user.getLog() );
			haxe.lang.Runtime.setField_f( user_fields, "level", user.getLevel() );
			haxe.lang.Runtime.setField_f( user_fields, "chests", user.getChests() );
			haxe.lang.Runtime.setField_f( user_fields, "btCoup", user.getBTCoup() );
			haxe.lang.Runtime.setField_f( user_fields, "btExtra", user.getBTExtra() );
			haxe.lang.Runtime.setField_f( user_fields, "btJoker", user.getBTJoker() );
			haxe.lang.Runtime.setField_f( user_fields, "btNum", user.getBTNum() );
			haxe.lang.Runtime.setField_f( user_fields, "bfMix", user.getBFMix() );
			haxe.lang.Runtime.setField_f( user_fields, "bfJoker", user.getBFJoker() );
			haxe.lang.Runtime.setField_f( user_fields, "bfUndo", user.getBFUndo() );

			// change_lives(0) applies any regeneration that has built up and also saves the lives
			// record, so a plain read still writes to prefs.
			final Object lives_data = change_lives( 0 );
			haxe.lang.Runtime.setField_f( user_fields, "lives", (int) haxe.lang.Runtime.getField_f(lives_data, "number", true) );
			haxe.lang.Runtime.setField_f( user_fields, "time", (int) haxe.lang.Runtime.getField_f(lives_data, "last_update", true) );
			haxe.lang.Runtime.setField_f( user_fields, "stamp", (int) haxe.lang.Runtime.getField_f(lives_data, "now", true) );

			haxe.lang.Runtime.setField( data, "user", user_fields );

			// The callback runs synchronously here, before addPlayer returns, whereas on the
			// synchronized path it runs whenever createRequest delivers the reply.
			clb.__hx_invoke1_o( 0, data );
		}
	}


	/**
	 * Loads game settings. Synchronized: sends data/get. Offline: builds the reply from the
	 * default values of a new Settings and the level list of a new Levels.
	 */
	public void getSettings ( Function clb ) {
		if( PrefsExt.gInst().isSynchronized() ) {
			final DynamicObject data = new DynamicObject( new String[] { }, new Object[] { }, new String[] { }, new double[] { } );
			haxe.lang.Runtime.setField( data, "sn", getSN() );
			haxe.lang.Runtime.setField( data, "ctrl", "data" );
			haxe.lang.Runtime.setField( data, "act", "get" );
			haxe.lang.Runtime.setField( data, "uid", Config.uid );
			haxe.lang.Runtime.setField( data, "app", mNameApp );
			haxe.lang.Runtime.setField_f( data, "timestamp", timeStamp() );

			addSocialParams( data );
			createRequest( data, clb );
		} else {
			final Settings sts = new Settings();
			// Fills the stored user's achievement list from the defaults; this needs a stored
			// profile, so addPlayer must already have created one.
			PrefsExt.gInst().getUser().createListAchievs( sts.listAchievs );

			final DynamicObject svst = new DynamicObject(new String[] { }, new Object[] { }, new String[] { }, new double[] { });
			haxe.lang.Runtime.setField_f( svst, "cost_wheel_fortune", sts.cost_wheel_fortune );
			haxe.lang.Runtime.setField_f( svst, "cost_tournament", sts.cost_tournament );
			haxe.lang.Runtime.setField_f( svst, "has_sale_coins", sts.has_sale_coins );
			haxe.lang.Runtime.setField( svst, "tournament_winner_bonus", sts.tournament_winner_bonus );
			haxe.lang.Runtime.setField_f( svst, "delay_display_tips", sts.delay_display_tips );
			haxe.lang.Runtime.setField_f( svst, "display_time_tips", sts.display_time_tips );
			haxe.lang.Runtime.setField_f( svst, "register_bonus", sts.register_bonus );
			haxe.lang.Runtime.setField_f( svst, "invitation_bonus", sts.invitation_bonus );
			haxe.lang.Runtime.setField_f( svst, "d_r_l_a_r", sts.d_r_l_a_r );
			haxe.lang.Runtime.setField_f( svst, "pul", sts.pul );
			haxe.lang.Runtime.setField( svst, "request", sts.request );
			haxe.lang.Runtime.setField( svst, "invitation", sts.invitation );
			haxe.lang.Runtime.setField( svst, "price_items", sts.price_items );
			haxe.lang.Runtime.setField( svst, "price_shop", sts.price_shop );
			haxe.lang.Runtime.setField( svst, "daily_bonus", sts.daily_bonus );
			haxe.lang.Runtime.setField_f( svst, "task_bonus", sts.task_bonus );
			haxe.lang.Runtime.setField_f( svst, "bonus_chest", sts.bonus_chest );

			// fill list levels //
			final Levels levels = new Levels();
			final Array<String> listLevelInfo = levels.listLevelInfo;

			// Reply keys "levels", "price_coins" and "settings" pair with the values by position,
			// in alphabetical order like every other literal reply in this class.
			final DynamicObject data = new DynamicObject( new String[] { "levels", "price_coins", "settings" }, new Object[] { listLevelInfo, sts.price_coins, svst }, new String[] { }, new double[] { } );

			clb.__hx_invoke1_o( 0, data );
		}
	}


	/**
	 * Sends the local progress and every booster count for a server-side merge. It acts only when
	 * synchronized; otherwise nothing is sent and clb is never called.
	 */
	public void sentMerge ( int lvl, String progress, int coins, int chests, int bt_cop, int bt_ext, int bt_jkr, int bt_num, int bf_mix, int bf_jkr, int bf_undo, Function clb ) {
		if( PrefsExt.gInst().isSynchronized() ) {
			final DynamicObject data = new DynamicObject( new String[] { }, new Object[] { }, new String[] { }, new double[] { } );
			haxe.lang.Runtime.setField( data, "sn", getSN() );
			haxe.lang.Runtime.setField( data, "ctrl", "data" );
			haxe.lang.Runtime.setField( data, "act", "merge" );
			haxe.lang.Runtime.setField( data, "uid", Config.uid );
			haxe.lang.Runtime.setField_f( data, "lvl", lvl );
			haxe.lang.Runtime.setField( data, "log", progress );
			haxe.lang.Runtime.setField_f( data, "cns", coins );
			haxe.lang.Runtime.setField_f( data, "chst", chests );
			haxe.lang.Runtime.setField_f( data, "btcp", bt_cop );
			haxe.lang.Runtime.setField_f( data, "btxtr", bt_ext );
			haxe.lang.Runtime.setField_f( data, "btjkr", bt_jkr );
			haxe.lang.Runtime.setField_f( data, "btnm", bt_num );
			haxe.lang.Runtime.setField_f( data, "bfmx", bf_mix );
			haxe.lang.Runtime.setField_f( data, "bfjkr", bf_jkr );
			haxe.lang.Runtime.setField_f( data, "bfnd", bf_undo );

			haxe.lang.Runtime.setField( data, "app", mNameApp );
			haxe.lang.Runtime.setField_f( data, "timestamp", timeStamp() );

			addSocialParams( data );
			createRequest( data, clb );
		}
	}


	/**
	 * Buys or reads coins. index_price is zero-based locally but sent as idx+1, so index 0 goes to
	 * the server as 1.
	 */
	public void getUserCoins ( int dif, int stm, int index_price, Function clb ) {
		if( PrefsExt.gInst().isSynchronized() ) {
			final DynamicObject data = new DynamicObject( new String[] { }, new Object[] { }, new String[] { }, new double[] { } );
			haxe.lang.Runtime.setField( data, "sn", getSN() );
			haxe.lang.Runtime.setField( data, "ctrl", "user" );
			haxe.lang.Runtime.setField( data, "act", "coins" );
			haxe.lang.Runtime.setField( data, "uid", Config.uid );
			haxe.lang.Runtime.setField_f( data, "idx", (index_price+1) );
			haxe.lang.Runtime.setField_f( data, "dif", dif );
			haxe.lang.Runtime.setField_f( data, "stm", stm );

			haxe.lang.Runtime.setField( data, "app", mNameApp );
			haxe.lang.Runtime.setField_f( data, "timestamp", timeStamp() );

			addSocialParams( data );
			createRequest( data, clb );
		} else {
			// Offline: with index_price -1 the reply only reports the current balance and nothing
			// is persisted.
			final Profile user = PrefsExt.gInst().getUser();

			int total_coins = user.getCoins();

			// A purchase adds the "coins" field of COINS_PRICE at that index, e.g. a balance of
			// 150 plus a pack of 500 gives 650, then counts the purchase and stamps the payment
			// time before saving.
			if( index_price > -1 ) {
				total_coins = haxe.lang.Runtime.toInt( haxe.lang.Runtime.plus( total_coins, haxe.lang.Runtime.getField( Config.COINS_PRICE.__get(index_price), "coins", true) ) );

				user.setCoins( total_coins );
				user.upNumPurchases();
				user.setLastPayment( timeStamp() );

				PrefsExt.gInst().persist( user );
			}

			// Reply: a single numeric field "coins" holding the balance after any purchase.
			final DynamicObject data = new DynamicObject( new String[] { }, new Object[] { }, new String[] { "coins" }, new double[] { total_coins } );

			clb.__hx_invoke1_o(0, data);
		}
	}


	/**
	 * Reports a store purchase result. Offline it only records the payment time when index_price >
	 * -1 and never calls clb; synchronized it forwards the purchase fields with the current
	 * balance and the pack size.
	 */
	public void sendPurchaseStatus ( Object dataPurchase, int index_price, Function clb ) {
		if( !PrefsExt.gInst().isSynchronized() ) {
			final Profile user = PrefsExt.gInst().getUser();
			if( index_price > -1 ) {

				user.setLastPayment( timeStamp() );

				PrefsExt.gInst().persist( user );
			}

		} else {
			// The balance sent is the stored one, read before any server change, and "amount"
			// stays 0 when index_price is -1.
			int coins = PrefsExt.gInst().getUser().getCoins();
			int amount = 0;

			if( index_price > -1 ) {
				amount = haxe.lang.Runtime.toInt( haxe.lang.Runtime.getField( Config.COINS_PRICE.__get(index_price), "coins", true) );
			}

			DynamicObject data = new DynamicObject( new String[] { }, new Object[] { }, new String[] { }, new double[] { } );
			haxe.lang.Runtime.setField( data, "ctrl", "purchase" );
			haxe.lang.Runtime.setField( data, "act", "status" );
			haxe.lang.Runtime.setField( data, "sn", getSN() );
			haxe.lang.Runtime.setField( data, "uid", Config.uid );

			// The purchase object's keys are renamed for the server: message to msg, orderId to
			// order; time, state, sku and status keep their names.
			haxe.lang.Runtime.setField( data, "msg", haxe.lang.Runtime.getField(dataPurchase, "message", false) );
			haxe.lang.Runtime.setField( data, "order", haxe.lang.Runtime.getField(dataPurchase, "orderId", false) );
			haxe.lang.Runtime.setField( data, "time", haxe.lang.Runtime.getField(dataPurchase, "time", false) );
			haxe.lang.Runtime.setField( data, "state", haxe.lang.Runtime.getField(dataPurchase, "state", false) );
			haxe.lang.Runtime.setField( data, "sku", haxe.lang.Runtime.getField(dataPurchase, "sku", false) );
			haxe.lang.Runtime.setField( data, "status", haxe.lang.Runtime.getField(dataPurchase, "status", false) );

			haxe.lang.Runtime.setField_f( data, "coins", coins );
			haxe.lang.Runtime.setField_f( data, "amount", amount );
			haxe.lang.Runtime.setField( data, "app", mNameApp );
			haxe.lang.Runtime.setField_f( data, "timestamp", timeStamp() );

			addSocialParams( data );
			createRequest( data, clb );
		}
	}


	/**
	 * Reads lives. Offline it runs change_lives(0), which saves any regeneration, and replies with
	 * the count, last update and now stamp under "lives", "time" and "stamp".
	 */
	public void getLives ( Function clb ) {
		if( PrefsExt.gInst().isSynchronized() ) {
			final DynamicObject data = new DynamicObject( new String[] { }, new Object[] { }, new String[] { }, new double[] { } );
			haxe.lang.Runtime.setField( data, "sn", getSN() );
			haxe.lang.Runtime.setField( data, "ctrl", "lives" );
			haxe.lang.Runtime.setField( data, "act", "get" );
			haxe.lang.Runtime.setField( data, "uid", Config.uid );
			haxe.lang.Runtime.setField( data, "app", mNameApp );
			haxe.lang.Runtime.setField_f( data, "timestamp", timeStamp() );

			addSocialParams( data );
			createRequest( data, clb );
		} else {

			final Object lives_data = change_lives( 0 );

			final Object lives = haxe.lang.Runtime.getField(lives_data, "number", true);
			final Object time = haxe.lang.Runtime.getField(lives_data, "last_update", true);
			final Object stamp = haxe.lang.Runtime.getField(lives_data, "now", true);

			// Names and values pair by position: lives to number, stamp to now, time to
			// last_update.
			final DynamicObject data = new DynamicObject( new String[] { "lives", "stamp", "time" }, new Object[] { lives, stamp, time }, new String[] { }, new double[] { } );
			clb.__hx_invoke1_o(0, data);
		}
	}


	/**
	 * Buys a shop bundle at index_item_shop. Offline: if the balance covers the bundle's "cost",
	 * each name in its "items" list gains the bundle's "amount", coins drop by the cost, and the
	 * profile is saved.
	 */
	public void shopItems ( int gameId, int index_item_shop, int coinsClient, Function clb ) {
		if( PrefsExt.gInst().isSynchronized() ) {
			final DynamicObject data = new DynamicObject( new String[] { }, new Object[] { }, new String[] { }, new double[] { } );
			haxe.lang.Runtime.setField( data, "sn", getSN() );
			haxe.lang.Runtime.setField( data, "ctrl", "paidoperations" );
			haxe.lang.Runtime.setField( data, "act", "shop" );
			haxe.lang.Runtime.setField_f( data, "idx", index_item_shop );
			haxe.lang.Runtime.setField_f( data, "game_id", gameId );
			haxe.lang.Runtime.setField( data, "uid", Config.uid );
			haxe.lang.Runtime.setField_f( data, "coins", coinsClient );

			haxe.lang.Runtime.setField( data, "app", mNameApp );
			haxe.lang.Runtime.setField_f( data, "timestamp", timeStamp() );

			addSocialParams( data );
			createRequest( data, clb );

		} else {
			final Profile user = PrefsExt.gInst().getUser();

			int amount0 = 0;
			int amount1 = 0;
			int coins = user.getCoins();

			// The price entry is fetched through a dynamic "__get" call on Config.PRICE_SHOP, so
			// an out-of-range index fails or yields null in that call.
			final Object price_item = haxe.lang.Runtime.callField( Config.PRICE_SHOP, "__get", new Array( new Object[] { index_item_shop } ) );
			final int cost = haxe.lang.Runtime.toInt( haxe.lang.Runtime.getField( price_item, "cost", false) );

			// Not enough coins: nothing changes, nothing is saved, and the reply carries coins -1
			// with both amounts 0.
			if( coins >= cost ) {
				final int amount = haxe.lang.Runtime.toInt( haxe.lang.Runtime.getField( price_item, "amount", false) );
				final Array<String> list_items = (Array<String>) haxe.lang.Runtime.getField( price_item, "items", false);

				// amount0 records the new count of the first list item, amount1 that of any later
				// item, with the last one winning; names not matched below are skipped.
				for( int k = 0; k < list_items.length; k++ ) {
					final String item = list_items.__get( k );

					if( haxe.lang.Runtime.valEq( item, "bfMix" ) ) {
						int amount_item = user.getBFMix() + amount;
						user.setBFMix( amount_item );

						// Example: items ["bfMix","btJoker"], amount 3, bfMix 1, btJoker 0 gives
						// amount0 4, amount1 3.
						if( k == 0 ) {
							amount0 = amount_item;
						} else {
							amount1 = amount_item;
						}

					}

					if( haxe.lang.Runtime.valEq( item, "btJoker" ) ) {
						int amount_item = user.getBTJoker() + amount;
						user.setBTJoker( amount_item );

						if( k == 0 ) {
							amount0 = amount_item;
						} else {
							amount1 = amount_item;
						}

					}

					if( haxe.lang.Runtime.valEq( item, "btCoup" ) ) {
						int amount_item = user.getBTCoup() + amount;
						user.setBTCoup( amount_item );

						if( k == 0 ) {
							amount0 = amount_item;
						} else {
							amount1 = amount_item;
						}

					}

					if( haxe.lang.Runtime.valEq( item, "btNum" ) ) {
						int amount_item = user.getBTNum() + amount;
						user.setBTNum( amount_item );

						if( k == 0 ) {
							amount0 = amount_item;
						} else {
							amount1 = amount_item;
						}

					}

					if( haxe.lang.Runtime.valEq( item, "bfJoker" ) ) {
						int amount_item = user.getBFJoker() + amount;
						user.setBFJoker( amount_item );

						if( k == 0 ) {
							amount0 = amount_item;
						} else {
							amount1 = amount_item;
						}

					}

					if( haxe.lang.Runtime.valEq( item, "btExtra" ) ) {
						int amount_item = user.getBTExtra() + amount;
						user.setBTExtra( amount_item );

						if( k == 0 ) {
							amount0 = amount_item;
						} else {
							amount1 = amount_item;
						}

					}

					if( haxe.lang.Runtime.valEq( item, "bfUndo" ) ) {
						int amount_item = user.getBFUndo() + amount;
						user.setBFUndo( amount_item );

						if( k == 0 ) {
							amount0 = amount_item;
						} else {
							amount1 = amount_item;
						}

					}
				}

				// Coins are reduced once per bundle, after every item in the list has been
				// credited.
				coins = (coins - cost);
				user.setCoins( coins );

				PrefsExt.gInst().persist( user );

			} else {
				coins = -1;
			}

			// "idx" echoes the requested index so the caller can match the reply to its request.
			final DynamicObject data = new DynamicObject( new String[] { }, new Object[] { }, new String[] { "amount0", "amount1", "coins", "idx" }, new double[] { amount0, amount1, coins, index_item_shop } );
			clb.__hx_invoke1_o(0, data);
		}

	}


	/**
	 * Buys one unit of a single item for its PRICE_ITEMS price. Offline, "amount" starts as the
	 * current count of that booster, or 0 for any other name, and is raised by one only if the
	 * purchase goes through.
	 */
	public void buyItems ( int gameId, String item, int index_item_price, int coinsClient, Function clb ) {
		if( PrefsExt.gInst().isSynchronized() ) {
			DynamicObject data = new DynamicObject( new String[] { }, new Object[] { }, new String[] { }, new double[] { } );
			haxe.lang.Runtime.setField( data, "sn", getSN() );
			haxe.lang.Runtime.setField( data, "ctrl", "paidoperations" );
			haxe.lang.Runtime.setField( data, "act", "buy" );
			haxe.lang.Runtime.setField( data, "item", item );
			haxe.lang.Runtime.setField_f( data, "idx", index_item_price );
			haxe.lang.Runtime.setField_f( data, "game_id", gameId );
			haxe.lang.Runtime.setField( data, "uid", Config.uid );
			haxe.lang.Runtime.setField_f( data, "coins", coinsClient );

			haxe.lang.Runtime.setField( data, "app", mNameApp );
			haxe.lang.Runtime.setField_f( data, "timestamp", timeStamp() );

			addSocialParams( data );
			createRequest( data, clb );
		} else {
			final Profile user = PrefsExt.gInst().getUser();
			int amount = 0;
			int coins = user.getCoins();

			if( haxe.lang.Runtime.valEq( item, "btCoup" ) ) {
				amount = user.getBTCoup();
			} else if( haxe.lang.Runtime.valEq( item, "btExtra" ) ) {
				amount = user.getBTExtra();
			} else if( haxe.lang.Runtime.valEq( item, "btJoker" ) ) {
				amount = user.getBTJoker();
			} else if( haxe.lang.Runtime.valEq( item, "btNum" ) ) {
				amount = user.getBTNum();
			} else if( haxe.lang.Runtime.valEq( item, "bfMix" ) ) {
				amount = user.getBFMix();
			} else if( haxe.lang.Runtime.valEq( item, "bfJoker" ) ) {
				amount = user.getBFJoker();
			} else if( haxe.lang.Runtime.valEq( item, "bfUndo" ) ) {
				amount = user.getBFUndo();
			}

			// The price is looked up by item name, e.g. PRICE_ITEMS.btJoker; the name must be a
			// field of that object.
			final int cost = haxe.lang.Runtime.toInt( Reflect.field( Config.PRICE_ITEMS, item ) );

			// Example: 100 coins, cost 30, btJoker count 2 gives coins 70 and btJoker 3, and 3 is
			// returned.
			if( coins >= cost ) {
				amount++;
				coins = (coins - cost);

				user.setCoins( coins );

				if( haxe.lang.Runtime.valEq( item, "btCoup" ) ) {
					user.setBTCoup( amount );
				}

				if( haxe.lang.Runtime.valEq( item, "btExtra" ) ) {
					user.setBTExtra( amount );
				}

				if( haxe.lang.Runtime.valEq( item, "btJoker" ) ) {
					user.setBTJoker( amount );
				}

				if( haxe.lang.Runtime.valEq( item, "btNum" ) ) {
					user.setBTNum( amount );
				}

				if( haxe.lang.Runtime.valEq( item, "bfMix" ) ) {
					user.setBFMix( amount );
				}

				if( haxe.lang.Runtime.valEq( item, "bfJoker" ) ) {
					user.setBFJoker( amount );
				}

				if( haxe.lang.Runtime.valEq( item, "bfUndo" ) ) {
					user.setBFUndo( amount );
				}

				// For "lives" the stored lives record is cleared and 5 is reported instead of the
				// incremented amount; no booster setter matches this name.
				if( haxe.lang.Runtime.valEq( item, "lives" ) ) {
					PrefsExt.gInst().setLives( "" );
					amount = 5;
				}

				PrefsExt.gInst().persist( user );

			} else {
				// With too few coins the reply has coins -1 and the unchanged count; nothing is
				// persisted.
				coins = -1;
			}

			final DynamicObject data = new DynamicObject( new String[] { "item" }, new Object[] { item }, new String[] { "amount", "coins" }, new double[] { amount, coins } );
			clb.__hx_invoke1_o(0, data);
		}
	}


	/**
	 * Uses a field booster, buying it first when act is "buyAndUse". Synchronized: act is sent as
	 * the action, index_item_busters as "idx", and index_item_price under "level".
	 */
	public void applyItem( int gameId, int index_item_price, String act, String item, int index_item_busters, int coinsClient, int score, Function clb ) {
		if( PrefsExt.gInst().isSynchronized() ) {
			DynamicObject data = new DynamicObject( new String[] { }, new Object[] { }, new String[] { }, new double[] { } );
			haxe.lang.Runtime.setField( data, "sn", getSN() );
			haxe.lang.Runtime.setField( data, "ctrl", "paidoperations" );
			haxe.lang.Runtime.setField( data, "act", act );
			haxe.lang.Runtime.setField( data, "item", item );
			haxe.lang.Runtime.setField_f( data, "idx", index_item_busters );
			haxe.lang.Runtime.setField_f( data, "game_id", gameId );
			haxe.lang.Runtime.setField( data, "uid", Config.uid );
			haxe.lang.Runtime.setField_f( data, "coins", coinsClient );
			haxe.lang.Runtime.setField_f( data, "score", score );
			haxe.lang.Runtime.setField_f( data, "level", index_item_price );

			haxe.lang.Runtime.setField( data, "app", mNameApp );
			haxe.lang.Runtime.setField_f( data, "timestamp", timeStamp() );

			addSocialParams( data );
			createRequest( data, clb );
		} else {
			final Profile user = PrefsExt.gInst().getUser();
			int amount = 0;
			int coins = user.getCoins();

			// The cost is looked up even when act is not "buyAndUse", so item must still be a
			// field of PRICE_ITEMS.
			final int cost = haxe.lang.Runtime.toInt( Reflect.field( Config.PRICE_ITEMS, item) );

			// For "buyAndUse" with enough coins the count goes up by one and coins drop by the
			// cost; the use step below then takes that unit back.
			if( haxe.lang.Runtime.valEq( act, "buyAndUse" ) ) {

				if( coins >= cost ) {

					if( haxe.lang.Runtime.valEq( item, "bfMix" ) ) {
						amount = user.getBFMix();
						amount++;
						user.setBFMix( amount );

					} else if( haxe.lang.Runtime.valEq( item, "bfJoker" ) ) {
						amount = user.getBFJoker();
						amount++;
						user.setBFJoker( amount );

					} else if( haxe.lang.Runtime.valEq( item, "bfUndo" ) ) {
						amount = user.getBFUndo();
						amount++;
						user.setBFUndo( amount );

					}

					coins = (coins - cost);
					user.setCoins( coins );
				}
			}

			// The use step lowers the count by one and never lets it go below 0; any other item
			// name leaves amount at 0 and changes no count.
			if( haxe.lang.Runtime.valEq( item, "bfMix" ) ) {
				amount = user.getBFMix();
				amount--;
				if( amount < 0 ) {
					amount = 0;
				}
				user.setBFMix( amount );

			} else if( haxe.lang.Runtime.valEq( item, "bfJoker" ) ) {
				amount = user.getBFJoker();
				amount--;
				if( amount < 0 ) {
					amount = 0;
				}
				user.setBFJoker( amount );

			} else if( haxe.lang.Runtime.valEq( item, "bfUndo" ) ) {
				amount = user.getBFUndo();
				amount--;
				if( amount < 0 ) {
					amount = 0;
				}
				user.setBFUndo( amount );
			}

			// The booster-use counter grows and the profile is saved on every offline call,
			// whichever branch ran.
			user.upUseBusters();

			PrefsExt.gInst().persist( user );

			// Unlike buyItems, coins here is never -1; a purchase that cannot be paid for just
			// leaves the balance unchanged.
			final DynamicObject data = new DynamicObject( new String[] { "item" }, new Object[] { item }, new String[] { "amount", "coins" }, new double[] { amount, coins } );
			clb.__hx_invoke1_o(0, data);
		}
	}


	/**
	 * Opens chest idx. Offline, the chest unlocks when the total stars across all log entries
	 * reach idx*30 and its bit is not yet set in the chests mask; it then pays Config.BONUS_CHEST
	 * coins and sets the bit.
	 */
	public void openChest ( int idx, int coinsClient, Function clb ) {
		if( PrefsExt.gInst().isSynchronized() ) {
			final DynamicObject data = new DynamicObject( new String[] { }, new Object[] { }, new String[] { }, new double[] { } );
			haxe.lang.Runtime.setField( data, "sn", getSN() );
			haxe.lang.Runtime.setField( data, "ctrl", "chests" );
			haxe.lang.Runtime.setField( data, "act", "get" );
			haxe.lang.Runtime.setField_f( data, "item", idx );
			haxe.lang.Runtime.setField( data, "uid", Config.uid );
			haxe.lang.Runtime.setField_f( data, "coins", coinsClient );

			haxe.lang.Runtime.setField( data, "app", mNameApp );
			haxe.lang.Runtime.setField_f( data, "timestamp", timeStamp() );

			addSocialParams( data );
			createRequest( data, clb );
		} else {

			final Profile user = PrefsExt.gInst().getUser();
			int total_coins = user.getCoins();
			int chests = user.getChests();

			int score = idx*30;

			// Each comma-separated log entry is "score:stars", and only field 1 (stars) is added
			// up; e.g. "900:3,700:2" gives 5.
			final Array<String> log_split = StringExt.split( user.getLog(), "," );
			int total_score = 0;

			for( int i = 0; i < log_split.length; i++ ) {
				final Array<String> progress = StringExt.split( log_split.__get( i ), ":" );
				total_score = haxe.lang.Runtime.toInt( haxe.lang.Runtime.plus( total_score, Std.parseInt( progress.__get(1) ) ) );
			}

			// Example: idx 2 needs 60 stars and uses bit 4, so chests 0 becomes 4 once it is
			// opened.
			final int bit = (int) Math.pow( 2, idx );

			if( (total_score >= score) && ((chests&bit) == 0) ) {
				total_coins += Config.BONUS_CHEST;
				chests |= bit;

				user.setCoins( total_coins );
				user.setChests( chests );

				PrefsExt.gInst().persist( user );
			} else {
				// An already-open chest or too few stars gives chests -1; coins stay as stored and
				// nothing is saved.
				chests = -1;
			}

			final DynamicObject data = new DynamicObject( new String[] { }, new Object[] { }, new String[] { "chests", "coins" }, new double[] { chests, total_coins } );
			clb.__hx_invoke1_o(0, data);
		}
	}


	/**
	 * Requests coins sent by friend; it acts only when synchronized, and otherwise nothing happens
	 * and clb is not called.
	 */
	public void getCoinsFromFriends ( String friend, int coinsClient, Function clb ) {
		if( PrefsExt.gInst().isSynchronized() ) {
			DynamicObject data = new DynamicObject( new String[] { }, new Object[] { }, new String[] { }, new double[] { } );
			haxe.lang.Runtime.setField( data, "sn", getSN() );
			haxe.lang.Runtime.setField( data, "ctrl", "coins" );
			haxe.lang.Runtime.setField( data, "act", "friend" );
			haxe.lang.Runtime.setField( data, "friend", friend );
			haxe.lang.Runtime.setField( data, "uid", Config.uid );
			haxe.lang.Runtime.setField_f( data, "coins", coinsClient );

			haxe.lang.Runtime.setField( data, "app", mNameApp );
			haxe.lang.Runtime.setField_f( data, "timestamp", timeStamp() );

			addSocialParams( data );
			createRequest( data, clb );
		}
	}


	/**
	 * Starts a level. dat is a bit mask of boosters to spend: bit 0 extra, bit 1 joker, bit 2
	 * coup, bit 3 number. Offline it spends them, assigns a game id and returns the level data.
	 */
	public void startGame ( int lvl, int coins, int bt_ext, int bt_jkr, int bt_cop, int bt_num, int dat, Function clb ) {
		if( PrefsExt.gInst().isSynchronized() ) {
			DynamicObject data = new DynamicObject( new String[] { }, new Object[] { }, new String[] { }, new double[] { } );
			haxe.lang.Runtime.setField( data, "sn", getSN() );
			haxe.lang.Runtime.setField( data, "ctrl", "game" );
			haxe.lang.Runtime.setField( data, "act", "get" );
			haxe.lang.Runtime.setField( data, "uid", Config.uid );
			haxe.lang.Runtime.setField_f( data, "lvl", lvl );
			haxe.lang.Runtime.setField_f( data, "coins", coins );
			haxe.lang.Runtime.setField_f( data, "ext", bt_ext );
			haxe.lang.Runtime.setField_f( data, "jkr", bt_jkr );
			haxe.lang.Runtime.setField_f( data, "cop", bt_cop );
			haxe.lang.Runtime.setField_f( data, "num", bt_num );
			haxe.lang.Runtime.setField_f( data, "dat", dat );

			haxe.lang.Runtime.setField( data, "app", mNameApp );
			haxe.lang.Runtime.setField_f( data, "timestamp", timeStamp() );

			addSocialParams( data );
			createRequest( data, clb );
		} else {
			final Profile user = PrefsExt.gInst().getUser();
			int status = -1;
			int id = 0;

			int amount_specs_ext = user.getBTExtra();
			int amount_specs_jkr = user.getBTJoker();
			int amount_specs_cop = user.getBTCoup();
			int amount_specs_num = user.getBTNum();

			// Example: dat 5 (binary 0101) flags extra and coup only.
			int pr_ext = dat&1;			// ext
			int pr_jkr = (dat>>1)&1;	// jkr
			int pr_cop = (dat>>2)&1;	// cop
			int pr_num = (dat>>3)&1;	// num

			// If no booster is flagged, status stays 0 and no count changes.
			if( ( pr_ext > 0 ) || ( pr_jkr > 0 ) || ( pr_cop > 0 ) || ( pr_num > 0 ) ) {

				// All-or-nothing: every flagged booster needs a count of at least 1, otherwise
				// none is spent and status stays -1.
				if( ( pr_ext == 0 || amount_specs_ext > 0 ) && ( pr_jkr == 0 || amount_specs_jkr > 0 ) && ( pr_cop == 0 || amount_specs_cop > 0 ) && ( pr_num == 0 || amount_specs_num > 0 ) ) {
					// Each flagged booster loses one of its own count.
					if( pr_ext > 0 ) user.setBTExtra( --amount_specs_ext );
					if( pr_jkr > 0 ) user.setBTJoker( --amount_specs_jkr );
					if( pr_cop > 0 ) user.setBTCoup( --amount_specs_cop );
					if( pr_num > 0 ) user.setBTNum( --amount_specs_num );

					user.upUseBusters();
					PrefsExt.gInst().persist( user );

					status = 1;
				}
			} else {
				status = 0;
			}

			// A game id is drawn only on success (status 0 or 1); on -1 the reply carries game_id
			// 0.
			if( status > -1 ) {
				id = get_cache_id();
			}

			// Reply values pair by position with the alphabetical names: coins is echoed back,
			// cop/ext/jkr/num are the counts after spending, game_id is the id, and sts is the
			// status.
			final Levels levels = new Levels();
			final Object levelInfo = levels.get_levelExtInfo( lvl );

			// Отправляем данные //
			final DynamicObject data = new DynamicObject( new String[] { "data" }, new Object[] { levelInfo }, new String[] { "coins", "cop", "ext", "game_id", "jkr", "num", "sts" },
				new double[] { coins, amount_specs_cop, amount_specs_ext, id, amount_specs_jkr, amount_specs_num, status } );

			clb.__hx_invoke1_o(0, data);
		}
	}


	/**
	 * Finishes a level. Offline, dat packs the result: bits 0-1 stars, bits 2-14 the end-timer
	 * value, bits 15-28 the completion score. It updates the log, may unlock the next level and
	 * adjusts lives.
	 */
	public void completeGame ( String action, int gameId, int left, int score, int coins, int level, int last, int coup, int combo, int dat, Function clb ) {
		if( PrefsExt.gInst().isSynchronized() ) {
			DynamicObject data = new DynamicObject( new String[] { }, new Object[] { }, new String[] { }, new double[] { } );
			haxe.lang.Runtime.setField( data, "sn", getSN() );
			haxe.lang.Runtime.setField( data, "ctrl", "game" );
			haxe.lang.Runtime.setField( data, "act", "comple" );
			haxe.lang.Runtime.setField( data, "uid", Config.uid );
			haxe.lang.Runtime.setField( data, "status", action );
			haxe.lang.Runtime.setField_f( data, "game_id", gameId );
			haxe.lang.Runtime.setField_f( data, "score", score );
			haxe.lang.Runtime.setField_f( data, "left", left );
			haxe.lang.Runtime.setField_f( data, "coins", coins );
			haxe.lang.Runtime.setField_f( data, "level", level );
			haxe.lang.Runtime.setField_f( data, "last", last );
			haxe.lang.Runtime.setField_f( data, "coup", coup );
			haxe.lang.Runtime.setField_f( data, "combo", combo );
			haxe.lang.Runtime.setField_f( data, "data", dat );

			haxe.lang.Runtime.setField( data, "app", mNameApp );
			haxe.lang.Runtime.setField_f( data, "timestamp", timeStamp() );

			addSocialParams( data );
			createRequest( data, clb );
		} else {
			final Profile user = PrefsExt.gInst().getUser();
			int last_level = user.getLevel();

			final Object lives_data;
			int status = 0;
			int stars = 0;
			int new_level = 0;

			String progress_game = "";
			boolean need_stars = false;

			// Example: dat = (120<<15)|(100<<2)|3 gives vrcompl 120, vrendtmr 100, stars 3.
			int vrcompl = (dat>>15)&0x3FFF;
			int vrendtmr = (dat>>2)&0x1FFF;

			// A win counts only when action is "compl" and vrcompl is at least vrendtmr; anything
			// else is treated as a loss and costs a life.
			if( (haxe.lang.Runtime.valEq(action, "compl")) && (vrcompl>=vrendtmr) ) {
				status = 1;
				stars = dat&3;

				// Достаем данные лога //
				String level_log = user.getLog();
				Array<String> log = StringExt.split( level_log, "," );

				// level is 1-based, so entry level-1 holds its "score:stars"; the log must already
				// have that entry or the lookup fails.
				Array<String> progress = StringExt.split( log.__get( (level-1) ), ":" );	// log элемент с уровнем level
				int data_score = StdExt.string_2_int( progress.__get( 0 ), null );
				int data_stars = StdExt.string_2_int( progress.__get( 1 ), null );

				// Best results are kept: score and stars are only raised, never lowered.
				if( data_score < vrcompl ) data_score = vrcompl;
				if( data_stars < stars ) data_stars = stars;

				log.__set( (level-1), data_score + ":" + data_stars );		// сохраняем данные уровня в лог

				boolean end_milestone;

				// Every 20th level is a milestone, which gates unlocking the next level on stars.
				if( (last_level % 20) == 0 ) {
					end_milestone = true;
				} else {
					end_milestone = false;
				}

				// Progress moves only when the current top level is won, or an earlier level is
				// won while the top level is a milestone.
				if( (level == last_level) || ((level < last_level) && (end_milestone)) ) {

					// last must be above the stored top level to unlock another one; otherwise
					// new_level is set to 1.
					if( last > last_level ) {
						// For last_level 40: p0 2, p1 40, p2 100, so at least 100 stars in total
						// and some stars on log entry 39 are needed to move on.
						double p0 = Math.ceil( last_level / ((double) 20) );
						int p1 = (20 * ((int)p0));
						int p2 = (50 * ((int)p0));

						int summ_stars = 0;
						int last_elem = 0;

						for( int it = 0; it < log.length; it++ ) {
							final Array<String> clng_progress = StringExt.split( log.__get( it ), ":" );
							summ_stars += StdExt.string_2_int( clng_progress.__get(1), null );

							// last_elem takes the stars of entry p1-1, the milestone level itself.
							if( it == (p1-1) ) {
								last_elem = StdExt.string_2_int( clng_progress.__get(1), null );
							}
						}

						// At a milestone without enough stars the level stays locked, and
						// need_stars is reported only when the top level itself was played.
						if( (end_milestone) && ((p2 > summ_stars) || (last_elem <= 0)) ) {
							need_stars = (level == last_level) ? true : false;
						} else {
							// Entry last_level (the next level, 0-based) is reset to "0:0" before
							// the top level goes up; the log array grows if that index is new.
							log.__set( last_level, "0:0" );		// сбрасываем лог-значение для следующего уровня
							last_level++;
						}

					} else {
						new_level = 1;
					}
				}

				// The joined log is also the reply's "data" string; on a loss it stays empty.
				progress_game = log.join( "," );

				// Сохраняем сброшенный лог //
				user.setLog( progress_game );

				// A win still runs change_lives(0) so regeneration is applied and saved; the level
				// is written after the log.
				lives_data = change_lives( (0) );
				user.setLevel( last_level );
			} else {
				// A loss takes one life through change_lives(-1) and sets status 2.
				lives_data = change_lives( (-1) );
				status = 2;
			}

			// Games played goes up on every offline completion, before achievements are recomputed
			// from it.
			user.upGames();

			updateProgressForAchievs( user );
			PrefsExt.gInst().persist( user );

			// Positional pairing: "last_level" carries new_level and "level" carries the possibly
			// raised last_level; stamp, time and lives come from the lives result and coins is
			// echoed.
			final DynamicObject data = new DynamicObject( new String[] { "data" }, new Object[] { progress_game },
						new String[] { "coins", "last_level", "level", "lives", "need_stars", "stamp", "stars", "status", "time" },
						new double[] { coins, new_level, last_level, haxe.lang.Runtime.toInt( haxe.lang.Runtime.getField(lives_data, "number", true)), (need_stars==true)?1:0,
							haxe.lang.Runtime.toInt( haxe.lang.Runtime.getField(lives_data, "now", true)),
							stars, status, haxe.lang.Runtime.toInt( haxe.lang.Runtime.getField(lives_data, "last_update", true)) } );

			clb.__hx_invoke1_o(0, data);
		}
	}


	/**
	 * Starts a tournament round, with lvl sent as "rnd"; it acts only when synchronized, otherwise
	 * nothing is sent and clb is not called.
	 */
	public void startTournament ( int lvl, int coins, int bt_ext, int bt_jkr, int bt_cop, int bt_num, int dat, Function clb ) {
		if( PrefsExt.gInst().isSynchronized() ) {
			final DynamicObject data = new DynamicObject( new String[] { }, new Object[] { }, new String[] { }, new double[] { } );
			haxe.lang.Runtime.setField( data, "sn", getSN() );
			haxe.lang.Runtime.setField( data, "ctrl", "tournament" );
			haxe.lang.Runtime.setField( data, "act", "get" );
			haxe.lang.Runtime.setField( data, "uid", Config.uid );
			haxe.lang.Runtime.setField_f( data, "rnd", lvl );
			haxe.lang.Runtime.setField_f( data, "coins", coins );
			haxe.lang.Runtime.setField_f( data, "ext", bt_ext );
			haxe.lang.Runtime.setField_f( data, "jkr", bt_jkr );
			haxe.lang.Runtime.setField_f( data, "cop", bt_cop );
			haxe.lang.Runtime.setField_f( data, "num", bt_num );
			haxe.lang.Runtime.setField_f( data, "dat", dat );

			haxe.lang.Runtime.setField( data, "app", mNameApp );
			haxe.lang.Runtime.setField_f( data, "timestamp", timeStamp() );

			addSocialParams( data );
			createRequest( data, clb );
		}
	}


	/**
	 * Reports a tournament result with the same fields as completeGame; it is sent only when
	 * synchronized and has no offline handling.
	 */
	public void completeTournament ( String action, int gameId, int left, int score, int coins, int level, int last, int coup, int combo, int dat, Function clb ) {
		if( PrefsExt.gInst().isSynchronized() ) {
			final DynamicObject data = new DynamicObject( new String[] { }, new Object[] { }, new String[] { }, new double[] { } );
			haxe.lang.Runtime.setField( data, "sn", getSN() );
			haxe.lang.Runtime.setField( data, "ctrl", "tournament" );
			haxe.lang.Runtime.setField( data, "act", "comple" );
			haxe.lang.Runtime.setField( data, "uid", Config.uid );
			haxe.lang.Runtime.setField( data, "status", action );
			haxe.lang.Runtime.setField_f( data, "game_id", gameId );
			haxe.lang.Runtime.setField_f( data, "left", left );
			haxe.lang.Runtime.setField_f( data, "score", score );
			haxe.lang.Runtime.setField_f( data, "coins", coins );
			haxe.lang.Runtime.setField_f( data, "level", level );
			haxe.lang.Runtime.setField_f( data, "last", last );
			haxe.lang.Runtime.setField_f( data, "coup", coup );
			haxe.lang.Runtime.setField_f( data, "combo", combo );
			haxe.lang.Runtime.setField_f( data, "data", dat );

			haxe.lang.Runtime.setField( data, "app", mNameApp );
			haxe.lang.Runtime.setField_f( data, "timestamp", timeStamp() );

			addSocialParams( data );
			createRequest( data, clb );
		}
	}


	/**
	 * Acts on a help request with the given id and sender; only when synchronized.
	 */
	public void checkHelp ( String requestId, String requestUid, Function clb ) {
		if( PrefsExt.gInst().isSynchronized() ) {
			DynamicObject data = new DynamicObject( new String[] { }, new Object[] { }, new String[] { }, new double[] { } );
			haxe.lang.Runtime.setField( data, "sn", getSN() );
			haxe.lang.Runtime.setField( data, "ctrl", "requests" );
			haxe.lang.Runtime.setField( data, "act", "go" );
			haxe.lang.Runtime.setField( data, "uid", Config.uid );
			haxe.lang.Runtime.setField( data, "request_uid", requestUid );
			haxe.lang.Runtime.setField( data, "request_id", requestId );

			haxe.lang.Runtime.setField( data, "app", mNameApp );
			haxe.lang.Runtime.setField_f( data, "timestamp", timeStamp() );

			addSocialParams( data );
			createRequest( data, clb );
		}
	}


	/**
	 * Asks for the wheel-of-fortune prize at indexPrize with the client's coin count; only when
	 * synchronized.
	 */
	public void requestWheelFortune ( int indexPrize, int coins, Function clb ) {
		if( PrefsExt.gInst().isSynchronized() ) {
			final DynamicObject data = new DynamicObject( new String[] { }, new Object[] { }, new String[] { }, new double[] { } );
			haxe.lang.Runtime.setField( data, "sn", getSN() );
			haxe.lang.Runtime.setField( data, "ctrl", "fortune" );
			haxe.lang.Runtime.setField( data, "act", "wheel" );
			haxe.lang.Runtime.setField( data, "uid", Config.uid );
			haxe.lang.Runtime.setField_f( data, "coins", coins );
			haxe.lang.Runtime.setField_f( data, "idx", indexPrize );

			haxe.lang.Runtime.setField( data, "app", mNameApp );
			haxe.lang.Runtime.setField_f( data, "timestamp", timeStamp() );

			addSocialParams( data );
			createRequest( data, clb );
		}
	}


	/**
	 * Fetches the daily tournament rating; only when synchronized.
	 */
	public void getRating ( Function clb ) {
		if( PrefsExt.gInst().isSynchronized() ) {
			final DynamicObject data = new DynamicObject( new String[] { }, new Object[] { }, new String[] { }, new double[] { } );
			haxe.lang.Runtime.setField( data, "sn", getSN() );
			haxe.lang.Runtime.setField( data, "ctrl", "rating" );
			haxe.lang.Runtime.setField( data, "act", "tournament_daily" );
			haxe.lang.Runtime.setField( data, "uid", Config.uid );

			haxe.lang.Runtime.setField( data, "app", mNameApp );
			haxe.lang.Runtime.setField_f( data, "timestamp", timeStamp() );

			addSocialParams( data );
			createRequest( data, clb );
		}
	}


	/**
	 * Checks task completion with invite counts for friends ("frnds") and members ("mmbr"); only
	 * when synchronized.
	 */
	public void checkTask ( int task, int invite_frnds, int invite_clbs, Function clb ) {
		if( PrefsExt.gInst().isSynchronized() ) {
			final DynamicObject data = new DynamicObject( new String[] { }, new Object[] { }, new String[] { }, new double[] { } );
			haxe.lang.Runtime.setField( data, "sn", getSN() );
			haxe.lang.Runtime.setField( data, "ctrl", "task" );
			haxe.lang.Runtime.setField( data, "act", "check" );
			haxe.lang.Runtime.setField( data, "uid", Config.uid );
			haxe.lang.Runtime.setField_f( data, "data", task );
			haxe.lang.Runtime.setField_f( data, "frnds", invite_frnds );
			haxe.lang.Runtime.setField_f( data, "mmbr", invite_clbs );

			haxe.lang.Runtime.setField( data, "app", mNameApp );
			haxe.lang.Runtime.setField_f( data, "timestamp", timeStamp() );

			addSocialParams( data );
			createRequest( data, clb );
		}
	}


	/**
	 * Requests the coin reward for ads, with the local date and time packed into "dt"; only when
	 * synchronized.
	 */
	public void getCoinsByAds ( Function clb ) {
		if( PrefsExt.gInst().isSynchronized() ) {
			final DynamicObject data = new DynamicObject( new String[] { }, new Object[] { }, new String[] { }, new double[] { } );
			haxe.lang.Runtime.setField( data, "sn", getSN() );
			haxe.lang.Runtime.setField( data, "ctrl", "user" );
			haxe.lang.Runtime.setField( data, "act", "sda" );
			haxe.lang.Runtime.setField( data, "uid", Config.uid );

			// Собираем дату по битовой маске //
			int dat = 0;
			final Date date = Date.now();

			// Bit layout: year in bits 0-10, month (1-based) from bit 11, day from bit 15, hour
			// from bit 20, minute from bit 25; "+" binds tighter than "<<", so the month is
			// shifted after adding 1, e.g. month index 2 gives 3<<11 = 6144.
			dat |= date.date.getYear() + 1900; dat |= date.date.getMonth() + 1 << 11;
			dat |= date.date.getDate() << 15; dat |= date.date.getHours() << 20;
			dat |= date.date.getMinutes() << 25;

			// Minutes up to 59 at bit 25 use at most bit 30, so the packed int stays positive.
			haxe.lang.Runtime.setField_f( data, "dt", dat );

			haxe.lang.Runtime.setField( data, "app", mNameApp );
			haxe.lang.Runtime.setField_f( data, "timestamp", timeStamp() );

			addSocialParams( data );
			createRequest( data, clb );
		}
	}


	/**
	 * Game id for offline starts: a random integer from MathExt.random over 2..9999999, with the
	 * ends as that helper treats them; ids are not checked for repeats.
	 */
	public int get_cache_id () {
		return (MathExt.random( 2, 9999999 ));
	}


	/**
	 * Reads, updates and saves the lives record. action -1 takes a life, 0 only applies
	 * regeneration, and any other value is added straight to the count. It returns last_update,
	 * now and number.
	 */
	public Object change_lives ( int action ) {

		// One life comes back per 3540 timeStamp units since last_update, up to 5.
		final int now = timeStamp();
		int lives = 5;
		int last_update = 0;
		int remainingLifeTime = 3540;

		// Record format: the decimal last_update followed by one digit for the count, e.g. "80804"
		// is last_update 8080 with 4 lives; a full count is stored as "05".
		final String animalsLives = PrefsExt.gInst().getLives();

		if( action == (-1) ) {

			// With an empty record a loss leaves 4 lives and starts the timer at now.
			if( haxe.lang.Runtime.valEq( animalsLives, "" ) ){
				lives--; last_update = now;

			} else {
				lives = StdExt.string_2_int( StringExt.substr(  animalsLives, animalsLives.length() - 1, 1 ), null );
				int last_timestamp = StdExt.string_2_int( StringExt.substr( animalsLives, 0, animalsLives.length() - 1 ), null );
				last_update = last_timestamp;

				// Losing from a full count starts the regeneration timer at now rather than at the
				// stored 0.
				if( lives == 5 ) {
					last_update = now;
				} else {
					int data = now - last_timestamp;

					// Example: "10002" at now 8200: 7200 elapsed gives 2 lives, so 4 lives and
					// last_update 8080, then the loss leaves 3, stored as "80803".
					if( (data >= remainingLifeTime) && (lives < 5) ) {
						int plus_lives = (int) Math.floor( data/((double)remainingLifeTime) );

						lives += plus_lives;
						last_update += (plus_lives * remainingLifeTime);
					}
				}

				// The count is kept at 0 or above after the loss.
				lives--;
				if( lives < 0 ) lives = 0;
			}

		} else {

			if( (animalsLives != null) && (animalsLives != null) ) {
				lives = StdExt.string_2_int( StringExt.substr(  animalsLives, animalsLives.length() - 1, 1 ), null );
				last_update = StdExt.string_2_int( StringExt.substr( animalsLives, 0, animalsLives.length() - 1 ), null );
				int data = now - last_update;

				// Regeneration moves last_update forward by whole periods only, so a partial
				// period carries over, e.g. 4000 elapsed moves it by 3540 and keeps 460.
				if( action == 0 ) {
					if( (data >= remainingLifeTime) && (lives < 5) ) {
						int plus_lives = (int) Math.floor( data/((double)remainingLifeTime) );
						last_update += (plus_lives * remainingLifeTime);
						lives += plus_lives;
					}

				} else {
					// A direct adjustment skips regeneration and has no lower clamp; only the cap
					// below applies.
					lives = (lives + action);
				}

			} else {
				// This branch runs only when no record can be read at all, and starts from a full
				// count.
				lives = 5; last_update = 0;
			}
		}

		// At 5 or more lives the count is capped and the timer is cleared, so the record never
		// holds more than one count digit.
		if( lives >= 5 ) {
			lives = 5; last_update = 0;
		}

		// The record is always rewritten, even for action 0 with no change.
		PrefsExt.gInst().setLives( "" + last_update + lives );

		// Numeric fields only; names and values pair by position.
		final DynamicObject data = new DynamicObject( new String[] { }, new Object[] { }, new String[] { "last_update", "now", "number" }, new double[] { last_update, now, lives } );
		return data;
	}


	/**
	 * Recomputes achievement completion. For each of the first Constants.numAchievs entries it
	 * turns the target's counter into a percentage of "task", and at 100 sets bit i in the
	 * profile's progress mask. Bits are only set, never cleared, and partial percentages are not
	 * stored.
	 */
	public void updateProgressForAchievs ( Profile user ) {
		int progress = 0;

		for( int i = 0; i < Constants.numAchievs; i++ ) {
			final Object achievs = user.getListAchievs().__get( i );

			final String target = haxe.lang.Runtime.toString( haxe.lang.Runtime.getField(achievs, "target", false) );
			final int task = haxe.lang.Runtime.toInt( haxe.lang.Runtime.getField(achievs, "task", false) );

			int _progress = 0;

			if( haxe.lang.Runtime.valEq(target, "lvl") ) {

				// Level targets count levels passed, i.e. getLevel()-1; e.g. task 10 at level 6
				// gives 50.
				if( task > user.getLevel() - 1 ) {
					_progress = (int) Math.round(((user.getLevel() - 1) * 100) /((double)task));
				} else {
					_progress = 100;
				}

			} else if( haxe.lang.Runtime.valEq(target, "gms") ) {

				if( task > user.getGames() ) {
					_progress = (int) Math.round((user.getGames() * 100) /((double)task));
				} else {
					_progress = 100;
				}

			} else if( haxe.lang.Runtime.valEq(target, "bstr") ) {

				if( task > user.getUseBusters()) {
					_progress = (int) Math.round((user.getUseBusters() * 100) /((double)task));
				} else {
					_progress = 100;
				}

			} else if( haxe.lang.Runtime.valEq(target, "buy") ) {

				if( task > user.getNumPurchases()) {
					_progress = (int) Math.round((user.getNumPurchases() * 100) /((double)task));
				} else {
					_progress = 100;
				}

			} else if( haxe.lang.Runtime.valEq(target, "lvl&strs") ) {

				// "lvl&strs" counts log entries with exactly 3 stars, e.g. "900:3,700:2,800:3"
				// gives 2.
				final Array<String> log_splt = StringExt.split( user.getLog(), "," );
				int l_progress = 0;

				for( int k = 0; k < log_splt.length; k++ ){
					final Array<String> tmpArr = StringExt.split( log_splt.__get( k ), ":" );
					if( haxe.lang.Runtime.toInt( Std.parseInt( tmpArr.__get(1) ) ) == 3 ){ l_progress++; }
				}

				if( task > l_progress ) {
					_progress = (int) Math.round( (l_progress * 100) /((double)task));
				} else {
					_progress = 100;
				}

			} else if( haxe.lang.Runtime.valEq(target, "strs") ) {

				// "strs" sums the stars of all log entries, the same total openChest uses.
				final Array<String> log_splt = StringExt.split( user.getLog(), "," );
				int l_progress = 0;

				for( int k = 0; k < log_splt.length; k++ ) {
					final Array<String> tmpArr = StringExt.split( log_splt.__get( k ), ":" );
					l_progress = haxe.lang.Runtime.toInt( haxe.lang.Runtime.plus( l_progress, Std.parseInt( tmpArr.__get(1) ) ) );
				}

				if( task > l_progress ) {
					_progress = (int) Math.round( (l_progress * 100) /((double)task));
				} else {
					_progress = 100;
				}
			}

			// Only completed achievements change the profile; the mask is re-read on each hit so
			// that bits set earlier in this loop are kept.
			if( _progress == (100) ) {
				progress = user.getProgress();

				if( ((progress >> i)&1) == 0 ) {
					user.setProgress( progress | (1<<i) );
				}
			}
		}
	}


	/**
	 * Dynamic field lookup for the Haxe runtime: each listed method name gives a Closure bound to
	 * this instance, and any other name goes to JavaServer.
	 */
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field) {
			case "startGame":
			{
				return new Closure( this, "startGame");
			}

			case "shopItems":
			{
				return new Closure( this, "shopItems");
			}

			case "applyItem":
			{
				return new Closure( this, "applyItem");
			}

			case "showRepeatCallDlg":
			{
				return new Closure( this, "showRepeatCallDlg");
			}

			case "getCoinsFromFriends":
			{
				return new Closure( this, "getCoinsFromFriends");
			}

			case "buyItems":
			{
				return new Closure( this, "buyItems");
			}

			case "getCoinsByAds":
			{
				return new Closure( this, "getCoinsByAds");
			}

			case "getSettings":
			{
				return new Closure( this, "getSettings");
			}

			case "updateProgressForAchievs":
			{
				return new Closure( this, "updateProgressForAchievs");
			}

			case "requestWheelFortune":
			{
				return new Closure( this, "requestWheelFortune");
			}

			case "completeGame":
			{
				return new Closure( this, "completeGame");
			}

			case "addPlayer":
			{
				return new Closure( this, "addPlayer");
			}

			case "change_lives":
			{
				return new Closure( this, "change_lives");
			}

			case "getUserCoins":
			{
				return new Closure( this, "getUserCoins");
			}

			case "checkHelp":
			{
				return new Closure( this, "checkHelp");
			}

			case "checkTask":
			{
				return new Closure( this, "checkTask");
			}

			case "sentMerge":
			{
				return new Closure( this, "sentMerge");
			}

			case "getRating":
			{
				return new Closure( this, "getRating");
			}

			case "completeTournament":
			{
				return new Closure( this, "completeTournament");
			}

			case "startTournament":
			{
				return new Closure( this, "startTournament");
			}

			case "sendPurchaseStatus":
			{
				return new Closure( this, "sendPurchaseStatus");
			}

			case "openChest":
			{
				return new Closure( this, "openChest");
			}

			case "get_cache_id":
			{
				return new Closure( this, "get_cache_id");
			}

			case "getLives":
			{
				return new Closure( this, "getLives");
			}

		}

		// Fields and methods not listed above are looked up by the parent, which lets inherited
		// members such as createRequest still resolve.
		return super.__hx_getField( field, throwErrors, isCheck, handleProperties );
	}


	/**
	 * Dynamic call by name: arguments arrive in an Array and are converted in declaration order,
	 * so the argument order has to match each signature exactly.
	 */
	@Override
	public Object __hx_invokeField( String field, Array dynargs ) {
		switch (field) {
			case "startGame":
			{
				this.startGame( haxe.lang.Runtime.toInt( dynargs.__get(0) ), haxe.lang.Runtime.toInt( dynargs.__get(1) ), haxe.lang.Runtime.toInt( dynargs.__get(2) ), haxe.lang.Runtime.toInt( dynargs.__get(3) ), haxe.lang.Runtime.toInt( dynargs.__get(4) ), haxe.lang.Runtime.toInt( dynargs.__get(5) ), haxe.lang.Runtime.toInt( dynargs.__get(6) ), ( (Function)( dynargs.__get(7) ) ) );
				break;
			}

			case "shopItems":
			{
				this.shopItems( haxe.lang.Runtime.toInt( dynargs.__get(0) ), haxe.lang.Runtime.toInt( dynargs.__get(1) ), haxe.lang.Runtime.toInt( dynargs.__get(2) ), ( (Function)( dynargs.__get(3) ) ) );
				break;
			}

			case "applyItem":
			{
				this.applyItem( haxe.lang.Runtime.toInt( dynargs.__get(0) ), haxe.lang.Runtime.toInt( dynargs.__get(1) ), haxe.lang.Runtime.toString( dynargs.__get(2) ), haxe.lang.Runtime.toString( dynargs.__get(3) ), haxe.lang.Runtime.toInt( dynargs.__get(4) ), haxe.lang.Runtime.toInt( dynargs.__get(5) ), haxe.lang.Runtime.toInt( dynargs.__get(6) ), ( (Function)( dynargs.__get(7) ) ) );
				break;
			}

			case "showRepeatCallDlg":
			{
				// This method goes through the runtime's slow reflective call and not a direct
				// typed one, and that call's result is returned.
				return haxe.lang.Runtime.slowCallField( this, field, dynargs );
			}

			case "getCoinsFromFriends":
			{
				this.getCoinsFromFriends( haxe.lang.Runtime.toString( dynargs.__get(0) ), haxe.lang.Runtime.toInt( dynargs.__get(1) ), ( (Function)( dynargs.__get(2) ) ) );
				break;
			}

			case "buyItems":
			{
				this.buyItems( haxe.lang.Runtime.toInt( dynargs.__get(0) ), haxe.lang.Runtime.toString( dynargs.__get(1) ), haxe.lang.Runtime.toInt( dynargs.__get(2) ), haxe.lang.Runtime.toInt( dynargs.__get(3) ), ( (Function)( dynargs.__get(4) ) ) );
				break;
			}

			case "getCoinsByAds":
			{
				this.getCoinsByAds( ( (Function)( dynargs.__get(0) ) ) );
				break;
			}

			case "getSettings":
			{
				this.getSettings( ( (Function)( dynargs.__get(0) ) ) );
				break;
			}

			case "updateProgressForAchievs":
			{
				this.updateProgressForAchievs( ( (Profile)( dynargs.__get(0) ) ) );
				break;
			}

			case "requestWheelFortune":
			{
				this.requestWheelFortune( haxe.lang.Runtime.toInt( dynargs.__get(0) ), haxe.lang.Runtime.toInt( dynargs.__get(1) ), ( (Function)( dynargs.__get(2) ) ) );
				break;
			}

			case "completeGame":
			{
				this.completeGame( haxe.lang.Runtime.toString( dynargs.__get(0) ), haxe.lang.Runtime.toInt( dynargs.__get(1) ), haxe.lang.Runtime.toInt( dynargs.__get(2) ), haxe.lang.Runtime.toInt( dynargs.__get(3) ), haxe.lang.Runtime.toInt( dynargs.__get(4) ), haxe.lang.Runtime.toInt( dynargs.__get(5) ), haxe.lang.Runtime.toInt( dynargs.__get(6) ), haxe.lang.Runtime.toInt( dynargs.__get(7) ), haxe.lang.Runtime.toInt( dynargs.__get(8) ), haxe.lang.Runtime.toInt( dynargs.__get(9) ), ( (Function)( dynargs.__get(10) ) ) );
				break;
			}

			case "addPlayer":
			{
				this.addPlayer( haxe.lang.Runtime.toInt( dynargs.__get(0) ), ( (Function)( dynargs.__get(1) ) ) );
				break;
			}

			case "change_lives":
			{
				// Only change_lives and get_cache_id return values here; void methods break out
				// and return null below.
				return this.change_lives( haxe.lang.Runtime.toInt( dynargs.__get(0) ) );
			}

			case "getUserCoins":
			{
				this.getUserCoins( haxe.lang.Runtime.toInt( dynargs.__get(0) ), haxe.lang.Runtime.toInt( dynargs.__get(1) ), haxe.lang.Runtime.toInt( dynargs.__get(2) ), ( (Function)( dynargs.__get(3) ) ) );
				break;
			}

			case "checkHelp":
			{
				this.checkHelp( haxe.lang.Runtime.toString( dynargs.__get(0) ), haxe.lang.Runtime.toString( dynargs.__get(1) ), ( (Function)( dynargs.__get(2) ) ) );
				break;
			}

			case "checkTask":
			{
				this.checkTask( haxe.lang.Runtime.toInt( dynargs.__get(0) ), haxe.lang.Runtime.toInt( dynargs.__get(1) ), haxe.lang.Runtime.toInt( dynargs.__get(2) ), ( (Function)( dynargs.__get(3) ) ) );
				break;
			}

			case "sentMerge":
			{
				this.sentMerge( haxe.lang.Runtime.toInt( dynargs.__get(0) ), haxe.lang.Runtime.toString( dynargs.__get(1) ), haxe.lang.Runtime.toInt( dynargs.__get(2) ), haxe.lang.Runtime.toInt( dynargs.__get(3) ), haxe.lang.Runtime.toInt( dynargs.__get(4) ), haxe.lang.Runtime.toInt( dynargs.__get(5) ), haxe.lang.Runtime.toInt( dynargs.__get(6) ), haxe.lang.Runtime.toInt( dynargs.__get(7) ), haxe.lang.Runtime.toInt( dynargs.__get(8) ), haxe.lang.Runtime.toInt( dynargs.__get(9) ), haxe.lang.Runtime.toInt( dynargs.__get(10) ), ( (Function)( dynargs.__get(11) ) ) );
				break;
			}

			case "getRating":
			{
				this.getRating( ( (Function)( dynargs.__get(0) ) ) );
				break;
			}

			case "completeTournament":
			{
				this.completeTournament( haxe.lang.Runtime.toString( dynargs.__get(0) ), haxe.lang.Runtime.toInt( dynargs.__get(1) ), haxe.lang.Runtime.toInt( dynargs.__get(2) ), haxe.lang.Runtime.toInt( dynargs.__get(3) ), haxe.lang.Runtime.toInt( dynargs.__get(4) ), haxe.lang.Runtime.toInt( dynargs.__get(5) ), haxe.lang.Runtime.toInt( dynargs.__get(6) ), haxe.lang.Runtime.toInt( dynargs.__get(7) ), haxe.lang.Runtime.toInt( dynargs.__get(8) ), haxe.lang.Runtime.toInt( dynargs.__get(9) ), ( (Function)( dynargs.__get(10) ) ) );
				break;
			}

			case "startTournament":
			{
				this.startTournament( haxe.lang.Runtime.toInt( dynargs.__get(0) ), haxe.lang.Runtime.toInt( dynargs.__get(1) ), haxe.lang.Runtime.toInt( dynargs.__get(2) ), haxe.lang.Runtime.toInt( dynargs.__get(3) ), haxe.lang.Runtime.toInt( dynargs.__get(4) ), haxe.lang.Runtime.toInt( dynargs.__get(5) ), haxe.lang.Runtime.toInt( dynargs.__get(6) ), ( (Function)( dynargs.__get(7) ) ) );
				break;
			}

			case "sendPurchaseStatus":
			{
				this.sendPurchaseStatus( dynargs.__get(0), haxe.lang.Runtime.toInt( dynargs.__get(1) ), ( (Function)( dynargs.__get(2) ) ) );
				break;
			}

			case "openChest":
			{
				this.openChest( haxe.lang.Runtime.toInt( dynargs.__get(0) ), haxe.lang.Runtime.toInt( dynargs.__get(1) ), ( (Function)( dynargs.__get(2) ) ) );
				break;
			}

			case "get_cache_id":
			{
				return this.get_cache_id();
			}

			case "getLives":
			{
				this.getLives( ( (Function)( dynargs.__get(0) ) ) );
				break;
			}

			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
		}

		// Reached after any void method call, so dynamic callers receive null.
		return null;
	}


	/**
	 * The shared instance; gInst sets it, and the init helper refuses to build a second one while
	 * it is set.
	 */
	public static ServerExt mInst;

}
