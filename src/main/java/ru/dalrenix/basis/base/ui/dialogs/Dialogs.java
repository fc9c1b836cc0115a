/*
 * Keeps a single manager that shows modal dialogs one at a time inside two sprites it attaches to
 * host containers. Queue-mode requests wait in a first-in-first-out list of QueueData and open
 * only when nothing is active. Popup-mode requests open at once and push the current dialog onto
 * the front of a second list. When the active dialog closes, closeDialog restores the most recent
 * dialog from that list before taking anything from the queue. Callers get the instance from
 * gInst, call init before opening dialogs, drive update each frame, and call destroy to drop it.
 * The name-keyed accessors let the Haxe runtime read, write and invoke members by string.
 */
package ru.dalrenix.basis.base.ui.dialogs;

public class Dialogs extends haxe.lang.HxObject
{
	/**
	 * Leaves every field unset, skipping the list and sprite creation done by the other
	 * constructor.
	 */
	public    Dialogs(haxe.lang.EmptyObject empty) {
	}
	
	
	public    Dialogs() {
		ru.dalrenix.basis.base.ui.dialogs.Dialogs.__hx_ctor_ru_dalrenix_basis_base_ui_dialogs_Dialogs(this);
	}
	
	
	/**
	 * Builds the lists and both sprites before checking the singleton. A second construction while
	 * mInst is set therefore throws an Error, which HaxeException.wrap wraps like any other
	 * failure in this block.
	 */
	public static   void __hx_ctor_ru_dalrenix_basis_base_ui_dialogs_Dialogs(ru.dalrenix.basis.base.ui.dialogs.Dialogs instance) {
		try {
			instance.mQueueFromDialogs = new haxe.root.Array();
			instance.mDisplayListOfDialogs = new haxe.root.Array();
			instance.mDlgPopupContainer = new ru.dalrenix.basis.java.renderers.JavaSpriteExt();
			instance.mDlgContainer = new ru.dalrenix.basis.java.renderers.JavaSpriteExt();
			if ( ! (( ru.dalrenix.basis.base.ui.dialogs.Dialogs.mInst == null ))) throw new java.lang.Error(haxe.lang.Runtime.toString(haxe.root.Std.string(instance) + " can't create the collection instance twice"));
		}
		catch (java.lang.Throwable e) {
			throw haxe.lang.HaxeException.wrap(e);
		}
	}
	
	
	/**
	 * Creates the instance on the first call only; constructing directly after this has run
	 * throws.
	 */
	public static   ru.dalrenix.basis.base.ui.dialogs.Dialogs gInst() {
		if ((ru.dalrenix.basis.base.ui.dialogs.Dialogs.mInst == null)) {
			ru.dalrenix.basis.base.ui.dialogs.Dialogs.mInst = new ru.dalrenix.basis.base.ui.dialogs.Dialogs();
		}
		
		return ru.dalrenix.basis.base.ui.dialogs.Dialogs.mInst;
	}
	
	
	/**
	 * clear runs before mInst is nulled, so the old instance drops its references. The next gInst
	 * then builds a fresh manager, which needs init again before its sprites are attached
	 * anywhere.
	 */
	public static   void destroy() {
		if ((ru.dalrenix.basis.base.ui.dialogs.Dialogs.mInst != null)) {
			ru.dalrenix.basis.base.ui.dialogs.Dialogs.mInst.clear();
		}
		
		ru.dalrenix.basis.base.ui.dialogs.Dialogs.mInst = null;
	}
	
	
	/**
	 * p_container must be non-null because addChild is called on it. p_containerPopups may be
	 * null, and openDialog then places popups in the main sprite. Both sprites start hidden and
	 * are shown by openDialog or closeDialog.
	 */
	public   void init(ru.dalrenix.basis.java.renderers.JavaContainerExt p_container, ru.dalrenix.basis.java.renderers.JavaContainerExt p_containerPopups) {
		this.mContainer = p_container;
		this.mPopupContainer = p_containerPopups;
		this.mContainer.addChild(this.mDlgContainer);
		this.mDlgContainer.setVisible(false);
		if ((this.mPopupContainer != null)) {
			this.mPopupContainer.addChild(this.mDlgPopupContainer);
			this.mDlgPopupContainer.setVisible(false);
		}
		
	}
	
	
	/**
	 * Afterwards the lists and sprites are null, so update, openDialog, closeDialog,
	 * removeAllDialogs and hideContainerDlg would dereference null. Nothing in this class
	 * recreates them on this instance.
	 */
	public   void clear() {
		this.mContainer = null;
		this.mDlgContainer = null;
		this.mPopupContainer = null;
		this.mDlgPopupContainer = null;
		this.mDisplayListOfDialogs = null;
		this.mQueueFromDialogs = null;
		this.mActiveDialog = null;
	}
	
	
	/**
	 * Replaces both lists rather than emptying them and detaches every child of both sprites. No
	 * dialog receives close_Start, and the sprites keep their current visibility.
	 */
	public   void removeAllDialogs() {
		this.mDisplayListOfDialogs = new haxe.root.Array();
		this.mQueueFromDialogs = new haxe.root.Array();
		this.mDlgContainer.removeChildren();
		this.mDlgPopupContainer.removeChildren();
		this.mActiveDialog = null;
	}
	
	
	public   void update(float p_elapsedTime) {
		// The count is read before the active dialog updates, so the loop visits only as many
		// entries as the list held at that moment. Suspended dialogs keep updating while a popup
		// covers them.
		int len = this.mDisplayListOfDialogs.length;
		if ((this.mActiveDialog != null)) {
			this.mActiveDialog.update(p_elapsedTime);
		}
		
		{
			int next = 0;
			while (( next < len )){
				int i = next++;
				ru.dalrenix.basis.java.ui.dialogs.JavaDlg dlg = ((ru.dalrenix.basis.java.ui.dialogs.JavaDlg) (this.mDisplayListOfDialogs.__get(i)) );
				// Null entries, stored when a popup opens with nothing active, are skipped.
				if ((dlg != null)) {
					dlg.update(p_elapsedTime);
				}
				
			}
			
		}
		
	}
	
	
	public   ru.dalrenix.basis.java.renderers.JavaContainerExt getContainer() {
		return this.mContainer;
	}
	
	
	public   boolean hasActiveDialog() {
		return (this.mActiveDialog != null);
	}
	
	
	public   ru.dalrenix.basis.java.ui.dialogs.JavaDlg getActiveDialog() {
		return this.mActiveDialog;
	}
	
	
	public   void openDialog(ru.dalrenix.basis.java.ui.dialogs.JavaDlg dialog, haxe.ds.StringMap<java.lang.Object> p_data, java.lang.Object p_clbOnClose, java.lang.Object p_mode) {
		{
			// A null mode means MODE_QUEUE, and any value other than MODE_POPUP is also treated as
			// a queue request.
			int md = ((((haxe.lang.Runtime.eq(p_mode, null))) ? (1) : (((int) (haxe.lang.Runtime.toInt(p_mode)) ))) );
			if ((md == ru.dalrenix.basis.base.ui.dialogs.Dialogs.MODE_POPUP)) {
				// Together with the next line this puts the current active dialog, possibly null,
				// at the front, so the list works as a stack. With A active, popups P1 then P2
				// leave the list as [P1, A] with P2 active.
				this.mDisplayListOfDialogs.unshift(null);
				this.mDisplayListOfDialogs.__set(0, this.mActiveDialog);
				this.mActiveDialog = dialog;
				// Without a popup host the popup shares the main sprite.
				if ((this.mPopupContainer != null)) {
					this.mDlgPopupContainer.addChild(this.mActiveDialog);
					this.mDlgPopupContainer.setVisible(true);
				}
				else {
					this.mDlgContainer.addChild(this.mActiveDialog);
					this.mDlgContainer.setVisible(true);
				}
				
				this.mActiveDialog.open_Go(p_data, p_clbOnClose);
			}
			else {
				// The request is queued first. When nothing is active, the code below either
				// resumes a suspended dialog or opens the oldest queued request, which may be an
				// earlier one than this.
				this.mQueueFromDialogs.push(new ru.dalrenix.basis.base.ui.dialogs.QueueData(dialog, p_data, p_clbOnClose));
				if ((this.mActiveDialog == null)) {
					if ((this.mDisplayListOfDialogs.length > 0)) {
						// A resumed dialog is not reopened with open_Go. A null front entry leaves
						// mActiveDialog null, so the queue is used.
						this.mActiveDialog = ((ru.dalrenix.basis.java.ui.dialogs.JavaDlg) (this.mDisplayListOfDialogs.shift()) );
					}
					
					if ((this.mActiveDialog == null)) {
						// The queue cannot be empty here because a request was pushed above.
						ru.dalrenix.basis.base.ui.dialogs.QueueData data = ((ru.dalrenix.basis.base.ui.dialogs.QueueData) (this.mQueueFromDialogs.shift()) );
						this.mActiveDialog = data.getDialog();
						this.mDlgContainer.addChild(this.mActiveDialog);
						this.mDlgContainer.setVisible(true);
						this.mActiveDialog.open_Go(data.getData(), data.getCallback());
					}
					
				}
				else {
					// The new request waits in the queue; only the main sprite is made visible.
					this.mDlgContainer.setVisible(true);
				}
				
			}
			
		}
		
	}
	
	
	/**
	 * Closing with nothing active does nothing, while passing a dialog other than the active one
	 * throws an Error wrapped by HaxeException.wrap.
	 */
	public   void closeDialog(ru.dalrenix.basis.java.ui.dialogs.JavaDlg p_dlg) {
		try {
			if ((this.mActiveDialog == null)) {
				return;
			}
			else if ((this.mActiveDialog != p_dlg)) {
				throw new java.lang.Error(haxe.lang.Runtime.toString(("DialogManager: dialog " + haxe.root.Std.string(this.mActiveDialog)) + " is not active"));
			}
			
			// The closed dialog is not removed from its sprite here, and the sprites stay visible;
			// hideContainerDlg hides them once nothing is active.
			this.mActiveDialog.close_Start();
			this.mActiveDialog = null;
			// Suspended dialogs take priority over the queue, most recent first: with the list at
			// [P1, A], closing P2 makes P1 active and leaves [A]. A null entry falls through to
			// the queue.
			if ((this.mDisplayListOfDialogs.length > 0)) {
				this.mActiveDialog = ((ru.dalrenix.basis.java.ui.dialogs.JavaDlg) (this.mDisplayListOfDialogs.shift()) );
			}
			
			if ((this.mActiveDialog == null)) {
				if ((this.mQueueFromDialogs.length > 0)) {
					ru.dalrenix.basis.base.ui.dialogs.QueueData data = ((ru.dalrenix.basis.base.ui.dialogs.QueueData) (this.mQueueFromDialogs.shift()) );
					this.mActiveDialog = data.getDialog();
					this.mDlgContainer.addChild(this.mActiveDialog);
					this.mDlgContainer.setVisible(true);
					this.mActiveDialog.open_Go(data.getData(), data.getCallback());
				}
				
			}
		}
		catch (java.lang.Throwable e) {
			throw haxe.lang.HaxeException.wrap(e);
		}
		
	}
	
	
	/**
	 * Does nothing while a dialog is active. The popup sprite is hidden even when init received no
	 * popup host.
	 */
	public   void hideContainerDlg() {
		if ((this.mActiveDialog == null)) {
			this.mDlgContainer.setVisible(false);
			this.mDlgPopupContainer.setVisible(false);
		}
		
	}
	
	
	/**
	 * Default mode for openDialog when p_mode is null.
	 */
	public static  int MODE_QUEUE = 1;
	
	/**
	 * The only mode value that opens a dialog immediately over the active one.
	 */
	public static  int MODE_POPUP = 2;
	
	/**
	 * Singleton set by gInst and cleared by destroy; the constructor refuses to run while it is
	 * set.
	 */
	public static   ru.dalrenix.basis.base.ui.dialogs.Dialogs mInst;
	
	/**
	 * The only dialog closeDialog accepts; null when nothing is shown.
	 */
	public   ru.dalrenix.basis.java.ui.dialogs.JavaDlg mActiveDialog;
	
	/**
	 * Pending queue-mode requests, taken from the front so the oldest opens first.
	 */
	public   haxe.root.Array<ru.dalrenix.basis.base.ui.dialogs.QueueData> mQueueFromDialogs;
	
	/**
	 * Dialogs suspended by popups, newest at index 0; it may hold null entries.
	 */
	public   haxe.root.Array<ru.dalrenix.basis.java.ui.dialogs.JavaDlg> mDisplayListOfDialogs;
	
	/**
	 * Sprite owned by this manager and attached to mContainer in init. It holds queued dialogs
	 * and, when there is no popup host, popups as well.
	 */
	public   ru.dalrenix.basis.java.renderers.JavaSpriteExt mDlgContainer;
	
	public   ru.dalrenix.basis.java.renderers.JavaSpriteExt mDlgPopupContainer;
	
	/**
	 * Host containers supplied by init; mPopupContainer may be null.
	 */
	public   ru.dalrenix.basis.java.renderers.JavaContainerExt mContainer;
	
	public   ru.dalrenix.basis.java.renderers.JavaContainerExt mPopupContainer;
	
	
	/**
	 * Assigns a field by name with a cast to its type; unknown names go to the superclass.
	 */
	@Override public   java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties) {
		switch (field) {
			case "mActiveDialog":
			{
				this.mActiveDialog = ((ru.dalrenix.basis.java.ui.dialogs.JavaDlg) (value) );
				return value;
			}
			
			
			case "mPopupContainer":
			{
				this.mPopupContainer = ((ru.dalrenix.basis.java.renderers.JavaContainerExt) (value) );
				return value;
			}
			
			
			case "mQueueFromDialogs":
			{
				this.mQueueFromDialogs = ((haxe.root.Array) (value) );
				return value;
			}
			
			
			case "mDlgPopupContainer":
			{
				this.mDlgPopupContainer = ((ru.dalrenix.basis.java.renderers.JavaSpriteExt) (value) );
				return value;
			}
			
			
			case "mDisplayListOfDialogs":
			{
				this.mDisplayListOfDialogs = ((haxe.root.Array) (value) );
				return value;
			}
			
			
			case "mContainer":
			{
				this.mContainer = ((ru.dalrenix.basis.java.renderers.JavaContainerExt) (value) );
				return value;
			}
			
			
			case "mDlgContainer":
			{
				this.mDlgContainer = ((ru.dalrenix.basis.java.renderers.JavaSpriteExt) (value) );
				return value;
			}
			
			
			default:
				break;
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	/**
	 * Method names return a Closure bound to this instance, and field names return the current
	 * value. Anything else is looked up by the superclass.
	 */
	@Override public   java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field) {
			case "init":
			{
				return new haxe.lang.Closure(this, "init");
			}
			
			
			case "openDialog":
			{
				return new haxe.lang.Closure(this, "openDialog");
			}
			
			
			case "mPopupContainer":
			{
				return this.mPopupContainer;
			}
			
			
			case "mActiveDialog":
			{
				return this.mActiveDialog;
			}
			
			
			case "getActiveDialog":
			{
				return new haxe.lang.Closure(this, "getActiveDialog");
			}
			
			
			case "mQueueFromDialogs":
			{
				return this.mQueueFromDialogs;
			}
			
			
			case "mDlgPopupContainer":
			{
				return this.mDlgPopupContainer;
			}
			
			
			case "hideContainerDlg":
			{
				return new haxe.lang.Closure(this, "hideContainerDlg");
			}
			
			
			case "mDisplayListOfDialogs":
			{
				return this.mDisplayListOfDialogs;
			}
			
			
			case "removeAllDialogs":
			{
				return new haxe.lang.Closure(this, "removeAllDialogs");
			}
			
			
			case "hasActiveDialog":
			{
				return new haxe.lang.Closure(this, "hasActiveDialog");
			}
			
			
			case "mDlgContainer":
			{
				return this.mDlgContainer;
			}
			
			
			case "clear":
			{
				return new haxe.lang.Closure(this, "clear");
			}
			
			
			case "getContainer":
			{
				return new haxe.lang.Closure(this, "getContainer");
			}
			
			
			case "closeDialog":
			{
				return new haxe.lang.Closure(this, "closeDialog");
			}
			
			
			case "update":
			{
				return new haxe.lang.Closure(this, "update");
			}
			
			
			case "mContainer":
			{
				return this.mContainer;
			}
			
			
			default:
				break;
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	/**
	 * Unpacks dynargs by position and casts each entry to the method's parameter type; void
	 * methods return null.
	 */
	@Override public   java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs) {
		switch (field) {
			case "init":
			{
				this.init(((ru.dalrenix.basis.java.renderers.JavaContainerExt) (dynargs.__get(0)) ), ((ru.dalrenix.basis.java.renderers.JavaContainerExt) (dynargs.__get(1)) ));
				return null;
			}
			
			
			case "openDialog":
			{
				this.openDialog(((ru.dalrenix.basis.java.ui.dialogs.JavaDlg) (dynargs.__get(0)) ), ((haxe.ds.StringMap) (dynargs.__get(1)) ), dynargs.__get(2), dynargs.__get(3));
				return null;
			}
			
			
			case "getActiveDialog":
			{
				return this.getActiveDialog();
			}
			
			
			case "hideContainerDlg":
			{
				this.hideContainerDlg();
				return null;
			}
			
			
			case "removeAllDialogs":
			{
				this.removeAllDialogs();
				return null;
			}
			
			
			case "hasActiveDialog":
			{
				return this.hasActiveDialog();
			}
			
			
			case "clear":
			{
				this.clear();
				return null;
			}
			
			
			case "getContainer":
			{
				return this.getContainer();
			}
			
			
			case "closeDialog":
			{
				this.closeDialog(((ru.dalrenix.basis.java.ui.dialogs.JavaDlg) (dynargs.__get(0)) ));
				return null;
			}
			
			
			case "update":
			{
				// The argument is read as a double and narrowed to float.
				this.update(((float) (haxe.lang.Runtime.toDouble(dynargs.__get(0))) ));
				return null;
			}
			
			
			default:
				break;
		}
		
		return super.__hx_invokeField(field, dynargs);
	}
	
	
	/**
	 * Adds the seven instance fields before the superclass adds its own.
	 */
	@Override public   void __hx_getFields(haxe.root.Array<java.lang.String> baseArr) {
		baseArr.push("mActiveDialog");
		baseArr.push("mQueueFromDialogs");
		baseArr.push("mDisplayListOfDialogs");
		baseArr.push("mDlgPopupContainer");
		baseArr.push("mPopupContainer");
		baseArr.push("mDlgContainer");
		baseArr.push("mContainer");
		super.__hx_getFields(baseArr);
	}
	
	
}
