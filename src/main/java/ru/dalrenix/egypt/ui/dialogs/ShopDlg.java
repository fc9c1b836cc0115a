/*
 * Runs the in-game shop dialog: it builds a layered skin of background sprites, a title, a close
 * button, four purchase buttons and four matching info buttons, then wires click callbacks on open
 * and clears them after closing. A purchase click compares the button's cost with the stored coin
 * count, and either sends a shop request to the server or opens the coin-buying dialog. The server
 * reply writes new coin and item amounts into DB and swaps this dialog for an info popup. An
 * animated character wheel is attached only after the open tween completes and detached before
 * closing, while update swings and scales it. The reflection overrides let the Haxe runtime reach
 * fields and methods by name, which the Closure callbacks rely on.
 */
package ru.dalrenix.egypt.ui.dialogs;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.Runtime;
import haxe.root.Array;

import ru.dalrenix.basis.base.database.DB;
import ru.dalrenix.basis.base.tween.Tween;
import ru.dalrenix.basis.base.ui.dialogs.Dialogs;
import ru.dalrenix.basis.base.util.Audios;
import ru.dalrenix.basis.base.util.StdExt;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.ui.controls.JavaButton;
import ru.dalrenix.basis.java.ui.controls.JavaControl;
import ru.dalrenix.basis.java.util.JavaAssetLoader;
import ru.dalrenix.egypt.Config;
import ru.dalrenix.egypt.Constants;
import ru.dalrenix.egypt.net.ServerExt;
import ru.dalrenix.egypt.structures.LocaleData;
import ru.dalrenix.egypt.ui.controls.CloseBtn;
import ru.dalrenix.egypt.ui.controls.InfoBtn;
import ru.dalrenix.egypt.ui.controls.Shelter;
import ru.dalrenix.egypt.ui.controls.ShopBtn_0;
import ru.dalrenix.egypt.ui.controls.ShopBtn_1;

public class ShopDlg extends DlgTween {

	/**
	 * Builds a new dialog from the asset loader and passes it to the Dialogs singleton with
	 * parent, data and mode, so callers never construct the dialog themselves.
	 */
	public static void open(JavaAssetLoader resources, StringMap<Object> parent, Object data, Object mode) {
		Dialogs.gInst().openDialog(new ShopDlg(resources), parent, data, mode);
	}

	public JavaTextExt mTitle;
	public CloseBtn mCloseBtn;
	public JavaButton mShopBtn_0;
	public JavaButton mShopBtn_1;
	public JavaButton mShopBtn_2;
	public JavaButton mShopBtn_3;
	/**
	 * Purchase buttons in creation order; index i matches key "i" and the same index is used into
	 * mListInfoBtn, so both lists must stay the same length.
	 */
	public Array<JavaButton> mListShopBtn;
	public Array<JavaButton> mListInfoBtn;

	/**
	 * Character and wheel sprites are created in init but not added to the skin there;
	 * open_Complete attaches them and close_Go detaches them.
	 */
	public JavaSpriteExt mChar;
	public JavaSpriteExt mWheelChar;
	public JavaSpriteExt mWheelCenter;

	/**
	 * Passes the runtime's empty sentinel to the superclass and sets nothing else, so counters
	 * keep Java's default of zero.
	 */
	public ShopDlg(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}

	/**
	 * Frame counter and phase start at zero, so the wheel animation begins at sin(0) = 0: no
	 * rotation and scale 1.
	 */
	public ShopDlg(JavaAssetLoader resources) {
		super(resources, null);
		this.mFrameCount = 0;
		this.mDelta = 0;
	}

	@Override
	public void init() {
		JavaSpriteExt _top, _middle, _bottom;

		this.mSkin = new JavaSpriteExt();

		_top = new JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("dialogs/dlg-top-bkg"));
		// The x offset works out to 230 (60 - 30 + 200), the same as the bottom piece, while the
		// middle piece sits at 238.
		_top.setPosition(30 * 2 - 30 + 200, 30);
		this.mSkin.addChild(_top);

		_middle = new JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("dialogs/dlg-middle-bkg"));
		_middle.setPosition(19 * 2 + 200, 71 * 2);
		this.mSkin.addChild(_middle);

		_bottom = new JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("dialogs/dlg-bottom-bkg"));
		_bottom.setPosition(30 * 2 - 30 + 200, 242 * 2);
		this.mSkin.addChild(_bottom);

		this.mChar = new JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("dialogs/char"));
		this.mChar.setPosition(42, 118);

		this.mWheelChar = new JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("dialogs/char-wheel"));
		this.mWheelChar.setAnchor(0.5f, 0.5f);
		// Wheel and centre share anchor and position, so both scale about the same point (78,
		// 122).
		this.mWheelChar.setPosition(78, 122, 1);

		this.mWheelCenter = new JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("dialogs/char-wheel-center"));
		this.mWheelCenter.setAnchor(0.5f, 0.5f);
		this.mWheelCenter.setPosition(78, 122, 1);

		// The title starts empty; open_Start fills it from locale data on every open.
		this.mTitle = new JavaTextExt("", Constants.gFont(Constants.FONT_LARGE, 0x924C17FF, null, null, null));
		this.mTitle.setAnchor(1, 1);
		this.mTitle.setPosition(252 * 2, 55 * 2, 1);
		this.mSkin.addChild(this.mTitle);

		this.mCloseBtn = new CloseBtn(this.mResources, null);
		this.mCloseBtn.setPosition(365 * 2, 29, null);
		this.mSkin.addChild(this.mCloseBtn.getSkin());

        this.mListShopBtn = new Array<JavaButton>();
        // Each shop button carries key "0" to "3"; _clickShopBtn parses that key into the item
        // index sent to the server. Rows sit at y 185, 270, 356 and 442, and only the second row
        // uses ShopBtn_1.
        this.mShopBtn_0 = new ShopBtn_0(this.mResources, new DynamicObject(
            new String[]{"key"}, new Object[]{"0"}, new String[]{}, new double[]{}));
        ((ShopBtn_0)this.mShopBtn_0).addText("", Constants.gFont(Constants.FONT_MEDIUM, null, null, null, null));
        ((ShopBtn_0)this.mShopBtn_0).setPosition(145*2, 185, null);
        this.mSkin.addChild(((ShopBtn_0)this.mShopBtn_0).getSkin());
        this.mListShopBtn.push(this.mShopBtn_0);
        this.mShopBtn_1 = new ShopBtn_1(this.mResources, new DynamicObject(
            new String[]{"key"}, new Object[]{"1"}, new String[]{}, new double[]{}));
        ((ShopBtn_1)this.mShopBtn_1).addText("", Constants.gFont(Constants.FONT_MEDIUM, null, null, null, null));
        ((ShopBtn_1)this.mShopBtn_1).setPosition(145*2, 270, null);
        this.mSkin.addChild(((ShopBtn_1)this.mShopBtn_1).getSkin());
        this.mListShopBtn.push(this.mShopBtn_1);
        this.mShopBtn_2 = new ShopBtn_0(this.mResources, new DynamicObject(
            new String[]{"key"}, new Object[]{"2"}, new String[]{}, new double[]{}));
        ((ShopBtn_0)this.mShopBtn_2).addText("", Constants.gFont(Constants.FONT_MEDIUM, null, null, null, null));
        ((ShopBtn_0)this.mShopBtn_2).setPosition(145*2, 356, null);
        this.mSkin.addChild(((ShopBtn_0)this.mShopBtn_2).getSkin());
        this.mListShopBtn.push(this.mShopBtn_2);
        this.mShopBtn_3 = new ShopBtn_0(this.mResources, new DynamicObject(
            new String[]{"key"}, new Object[]{"3"}, new String[]{}, new double[]{}));
        ((ShopBtn_0)this.mShopBtn_3).addText("", Constants.gFont(Constants.FONT_MEDIUM, null, null, null, null));
        ((ShopBtn_0)this.mShopBtn_3).setPosition(145*2, 442, null);
        this.mSkin.addChild(((ShopBtn_0)this.mShopBtn_3).getSkin());
        this.mListShopBtn.push(this.mShopBtn_3);

        this.mListInfoBtn = new Array<JavaButton>();
        InfoBtn _infoBtn;
        // One info button per shop button, keyed "i" at y = i*86 + 173; for example i = 2 gives
        // 345, just above the third shop row at 356.
        int i = 0, l = this.mListShopBtn.length;
        while (i < l) {
            _infoBtn = new InfoBtn(this.mResources, new DynamicObject(
                new String[]{"key"}, new Object[]{"" + i}, new String[]{}, new double[]{}));
            _infoBtn.setPosition(182*2 + 1, i*86 + 173, null);
            this.mSkin.addChild(_infoBtn.getSkin());
            this.mListInfoBtn.push(_infoBtn);
            i++;
        }

        super.init();
    }

	@Override
	public void open_Start() {
		int i, l;
		this.mTitle.setText(LocaleData.getLoc("shop_dlg.ttl"));

		this.mCloseBtn.clb_click(new Closure(this, "_clickBtn"));

		// Indexes both lists with the shop list's length, relying on init having built one info
		// button per shop button.
		for (i = 0, l = this.mListShopBtn.length; i < l; i++) {
			this.mListShopBtn.__get(i).clb_click(new Closure(this, "_clickShopBtn"));
			this.mListInfoBtn.__get(i).clb_click(new Closure(this, "_clickInfoBtn"));
		}

		super.open_Start();
	}

	public int mFrameCount;
	public float mDelta;

	@Override
	public void update(float dt) {
		// rotate wheel
		if (++this.mFrameCount % 2 == 0 && this.mWheelChar != null) {
			this.mDelta += 0.025f;
			float _sin = (float) Math.sin(this.mDelta);
			this.mWheelChar.setRotation(0 + 180 * _sin);
			float _scale = (float) (_sin * 0.1 + 1.0);
			this.mWheelChar.setScale(_scale);
			// The centre sprite follows the wheel's scale but is never rotated.
			this.mWheelCenter.setScale(_scale);
		}

		super.update(dt);
	}

	@Override
	public void open_Complete(Tween tween) {
		this.mSkin.addChild(this.mChar);
		this.mSkin.addChild(this.mWheelChar);
		this.mSkin.addChild(this.mWheelCenter);
	}

	@Override
	public void close_Go(StringMap<Object> parent) {
		this.mSkin.removeChild(this.mChar);
		this.mSkin.removeChild(this.mWheelChar);
		this.mSkin.removeChild(this.mWheelCenter);

		super.close_Go(parent);
	}

	@Override
	public void close_Complete(Tween tween) {
		int i, l;

		this.mCloseBtn.clb_click(null);

		for (i = 0, l = this.mListShopBtn.length; i < l; i++) {
			this.mListShopBtn.__get(i).clb_click(null);
			this.mListInfoBtn.__get(i).clb_click(null);
		}

		super.close_Complete(tween);
	}

	/**
	 * Ignores its argument, which lets callback_shopItems call it with null. It closes with
	 * "button" set to "close" in the parent map.
	 */
	public void _clickBtn(JavaControl button) {
		Audios.playSound("click");
		StringMap<Object> _parent = new StringMap<Object>();
		_parent.set("button", "close");
		this.close_Go(_parent);
	}

	/**
	 * Reads the item index from the button key, the cost from the button's data field "cost" and
	 * coins from the userInfo record. Equal values count as enough: 100 coins and cost 100 send
	 * the request. The shelter covers the screen until callback_shopItems hides it.
	 */
	public void _clickShopBtn(JavaControl button) {
		Audios.playSound("click");
		int _item = StdExt.string_2_int(button.getKey(), null);
		int _cost = Runtime.toInt(Runtime.getField(button.data, "cost", true));
		int _coins = Runtime.toInt(DB.gInst().getAttribute("userInfo", "coins"));

		if (_coins >= _cost) {
			Shelter.gInst().show(LocaleData.getLoc("shelter.msg"));
			ServerExt.gInst().shopItems(0, _item, _coins, new Closure(this, "callback_shopItems"));
		}
		else {
			// Not enough coins opens the coin-buying dialog as a popup on top of this one.
			BuyCoinsDlg.open(
				this.mResources,
				null, null, Dialogs.MODE_POPUP
			);
		}
	}

	public void callback_shopItems(Object data) {
		// Hides the shelter first, so the overlay is removed whether the purchase succeeded or
		// failed.
		Shelter.gInst().hide();

		// A non-negative "coins" value in the reply means success; a negative one takes the else
		// branch and closes the dialog as if close had been pressed.
		if (Runtime.compare(Runtime.getField(data, "coins", true), 0) >= 0) {
			// update data
			DB.gInst().setAttribute("userInfo", "coins", StdExt.string_2_int(Runtime.getField(data, "coins", true), null));

			// Looks up the price entry by the reply's idx; the first two names in its items list
			// are the userInfo attributes that receive amount0 and amount1.
			Object _price = Runtime.callField(Config.PRICE_SHOP, "__get", new Array(new Object[]{Runtime.getField(data, "idx", true)}));
			String _item1_name0 = Runtime.toString(Runtime.callField(Runtime.getField(_price, "items", true), "__get", new Array(new Object[]{0})));
			String _item1_name1 = Runtime.toString(Runtime.callField(Runtime.getField(_price, "items", true), "__get", new Array(new Object[]{1})));

			DB.gInst().setAttribute("userInfo", _item1_name0, StdExt.string_2_int(Runtime.getField(data, "amount0", true), null));
			DB.gInst().setAttribute("userInfo", _item1_name1, StdExt.string_2_int(Runtime.getField(data, "amount1", true), null));

			// close dlg, before the info popup: only the active dialog may close
			StringMap<Object> _parent = new StringMap<Object>();
			_parent.set("button", "buy");
			this.close_Go(_parent);

			// open info
			StringMap<Object> _obj = new StringMap<Object>();
			_obj.set("title", LocaleData.getLoc("info_dlg.shop_info.ttl"));
			_obj.set("message", LocaleData.getLoc("info_dlg.shop_info.msg"));
			_obj.set("btn_label", LocaleData.getLoc("info_dlg.shop_info.btn"));

			// Opens the purchase-result popup after close_Go has been started on this dialog.
			InformationDlg.open(this.mResources, _obj, null, Dialogs.MODE_POPUP);
		}
		else {
			// Failure path: reuses the close handler, which also plays the click sound.
			this._clickBtn(null);
		}
	}
	public void _clickInfoBtn(JavaControl button) {
		// Maps keys "0" to "3" to their item tooltip text; any other key yields an empty message.
		// The popup title and button label come from the tourn_info locale keys.
		String _info = Runtime.valEq(button.getKey(), "0")? LocaleData.getLoc("shop_dlg.item_0_tps"): Runtime.valEq(button.getKey(), "1")? LocaleData.getLoc("shop_dlg.item_1_tps"): Runtime.valEq(button.getKey(), "2")? LocaleData.getLoc("shop_dlg.item_2_tps"): Runtime.valEq(button.getKey(), "3")? LocaleData.getLoc("shop_dlg.item_3_tps"):"";

		// open info
		StringMap<Object> _obj = new StringMap<Object>();
		_obj.set("title", LocaleData.getLoc("info_dlg.tourn_info.ttl_1"));
		_obj.set("message", _info);
		_obj.set("btn_label", LocaleData.getLoc("info_dlg.tourn_info.btn_1"));

		InformationDlg.open(this.mResources, _obj, null, Dialogs.MODE_POPUP);
	}

	// Haxe reflection: field and method access by name
	@Override
	public double __hx_setField_f(String field, double value, boolean handleProperties) {
		switch (field) {
			case "mFrameCount":
				this.mFrameCount = (int) value;
				return value;
			case "mDelta":
				this.mDelta = (float) value;
				return value;
			default:
				break;
		}
		return super.__hx_setField_f(field, value, handleProperties);
	}

	@Override
	@SuppressWarnings("unchecked")
	public Object __hx_setField(String field, Object value, boolean handleProperties) {
		switch (field) {
			case "mDelta":
				this.mDelta = (float) Runtime.toDouble(value);
				return value;
			case "mTitle":
				this.mTitle = (JavaTextExt) value;
				return value;
			case "mFrameCount":
				this.mFrameCount = Runtime.toInt(value);
				return value;
			case "mShopBtn_0":
				this.mShopBtn_0 = (JavaButton) value;
				return value;
			case "mShopBtn_1":
				this.mShopBtn_1 = (JavaButton) value;
				return value;
			case "mShopBtn_2":
				this.mShopBtn_2 = (JavaButton) value;
				return value;
			case "mShopBtn_3":
				this.mShopBtn_3 = (JavaButton) value;
				return value;
			case "mChar":
				this.mChar = (JavaSpriteExt) value;
				return value;
			case "mWheelChar":
				this.mWheelChar = (JavaSpriteExt) value;
				return value;
			case "mListInfoBtn":
				this.mListInfoBtn = (Array<JavaButton>) value;
				return value;
			case "mListShopBtn":
				this.mListShopBtn = (Array<JavaButton>) value;
				return value;
			case "mWheelCenter":
				this.mWheelCenter = (JavaSpriteExt) value;
				return value;
			case "mCloseBtn":
				this.mCloseBtn = (CloseBtn) value;
				return value;
			default:
				break;
		}
		return super.__hx_setField(field, value, handleProperties);
	}

	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field) {
			case "mDelta":
				return this.mDelta;
			case "mTitle":
				return this.mTitle;
			case "mFrameCount":
				return this.mFrameCount;
			case "update":
				return new Closure(this, "update");
			case "callback_shopItems":
				return new Closure(this, "callback_shopItems");
			case "mShopBtn_0":
				return this.mShopBtn_0;
			case "mShopBtn_1":
				return this.mShopBtn_1;
			case "mShopBtn_2":
				return this.mShopBtn_2;
			case "mShopBtn_3":
				return this.mShopBtn_3;
			case "init":
				return new Closure(this, "init");
			case "mChar":
				return this.mChar;
			case "_clickInfoBtn":
				return new Closure(this, "_clickInfoBtn");
			case "_clickShopBtn":
				return new Closure(this, "_clickShopBtn");
			case "open_Start":
				return new Closure(this, "open_Start");
			case "mWheelChar":
				return this.mWheelChar;
			case "mListInfoBtn":
				return this.mListInfoBtn;
			case "mListShopBtn":
				return this.mListShopBtn;
			case "_clickBtn":
				return new Closure(this, "_clickBtn");
			case "close_Go":
				return new Closure(this, "close_Go");
			case "mWheelCenter":
				return this.mWheelCenter;
			case "open_Complete":
				return new Closure(this, "open_Complete");
			case "mCloseBtn":
				return this.mCloseBtn;
			case "close_Complete":
				return new Closure(this, "close_Complete");
			default:
				break;
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}

	@Override
	public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties) {
		switch (field) {
			case "mFrameCount":
				return this.mFrameCount;
			case "mDelta":
				return this.mDelta;
			default:
				break;
		}
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}

	@Override
	public Object __hx_invokeField(String field, Array args) {
		switch (field) {
			case "close_Complete":
			case "close_Go":
			case "open_Complete":
			case "update":
			case "open_Start":
			case "init":
				return Runtime.slowCallField(this, field, args);
			case "callback_shopItems":
				this.callback_shopItems(args.__get(0));
				return null;
			case "_clickInfoBtn":
				this._clickInfoBtn((JavaControl) args.__get(0));
				return null;
			case "_clickShopBtn":
				this._clickShopBtn((JavaControl) args.__get(0));
				return null;
			case "_clickBtn":
				this._clickBtn((JavaControl) args.__get(0));
				return null;
			default:
				break;
		}
		return super.__hx_invokeField(field, args);
	}

	@Override
	public void __hx_getFields(Array<String> fields) {
		fields.push("mFrameCount");
		fields.push("mDelta");
		fields.push("mWheelCenter");
		fields.push("mWheelChar");
		fields.push("mChar");
		fields.push("mListInfoBtn");
		fields.push("mListShopBtn");
		fields.push("mShopBtn_3");
		fields.push("mShopBtn_2");
		fields.push("mShopBtn_1");
		fields.push("mShopBtn_0");
		fields.push("mCloseBtn");
		fields.push("mTitle");
		super.__hx_getFields(fields);
	}
}
