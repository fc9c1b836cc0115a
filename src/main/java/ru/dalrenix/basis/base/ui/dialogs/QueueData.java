/*
 * Holds one deferred openDialog request, the dialog with its data map and close callback, until
 * Dialogs takes it from its queue. Dialogs then passes the three values to open_Go. The
 * constructor sets the values once, and the getters read them. The remaining methods let the Haxe
 * runtime reach fields and getters by name.
 */
package ru.dalrenix.basis.base.ui.dialogs;

public class QueueData extends haxe.lang.HxObject
{
	/**
	 * Skips field assignment, leaving all three fields null.
	 */
	public    QueueData(haxe.lang.EmptyObject empty) {
	}
	
	
	public    QueueData(ru.dalrenix.basis.java.ui.dialogs.JavaDlg dialog, haxe.ds.StringMap p_data, java.lang.Object p_clbOnClose) {
		ru.dalrenix.basis.base.ui.dialogs.QueueData.__hx_ctor_ru_dalrenix_basis_base_ui_dialogs_QueueData(this, dialog, p_data, p_clbOnClose);
	}
	
	
	/**
	 * Stores the references as given, without copying the map or checking for null.
	 */
	public static   void __hx_ctor_ru_dalrenix_basis_base_ui_dialogs_QueueData(ru.dalrenix.basis.base.ui.dialogs.QueueData instance, ru.dalrenix.basis.java.ui.dialogs.JavaDlg dialog, haxe.ds.StringMap p_data, java.lang.Object p_clbOnClose) {
		instance.mDdlg = dialog;
		instance.mDta = p_data;
		instance.mClb = p_clbOnClose;
	}
	
	
	public   ru.dalrenix.basis.java.ui.dialogs.JavaDlg getDialog() {
		return this.mDdlg;
	}
	
	
	public   haxe.ds.StringMap getData() {
		return this.mDta;
	}
	
	
	/**
	 * The callback is kept as an untyped Object and is never called here.
	 */
	public   java.lang.Object getCallback() {
		return this.mClb;
	}
	
	
	public   ru.dalrenix.basis.java.ui.dialogs.JavaDlg mDdlg;
	
	public   haxe.ds.StringMap mDta;
	
	public   java.lang.Object mClb;
	
	
	/**
	 * The float setter applies only to mClb and stores the boxed double, because the field is an
	 * Object. Each name is matched by hash and then confirmed with equals, so a hash match for
	 * another name falls to the superclass.
	 */
	@Override public   double __hx_setField_f(java.lang.String field, double value, boolean handleProperties) {
		switch (field.hashCode()) {
			case 3315052:
			{
				if (field.equals("mClb")) {
					this.mClb = value;
					return value;
				}
				
				break;
			}
			
			
		}
		
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	
	/**
	 * Uses the same hash-then-equals lookup for typed assignment. mDdlg and mDta are cast, while
	 * mClb takes the value as is.
	 */
	@Override public   java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties) {
		switch (field.hashCode()) {
			case 102789128:
			{
				if (field.equals("mDdlg")) {
					this.mDdlg = ((ru.dalrenix.basis.java.ui.dialogs.JavaDlg) (value) );
					return value;
				}
				
				break;
			}
			
			
			case 3315052:
			{
				if (field.equals("mClb")) {
					this.mClb = value;
					return value;
				}
				
				break;
			}
			
			
			case 3316260:
			{
				if (field.equals("mDta")) {
					this.mDta = ((haxe.ds.StringMap) (value) );
					return value;
				}
				
				break;
			}
			
			
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	/**
	 * Getter names return a bound Closure and field names return their values; no match goes to
	 * the superclass.
	 */
	@Override public   java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field.hashCode()) {
			case 363929662:
			{
				if (field.equals("getDialog")) {
					return new haxe.lang.Closure(this, "getDialog");
				}
				
				break;
			}
			
			
			case 1905679803:
			{
				if (field.equals("getCallback")) {
					return new haxe.lang.Closure(this, "getCallback");
				}
				
				break;
			}
			
			
			case 102789128:
			{
				if (field.equals("mDdlg")) {
					return this.mDdlg;
				}
				
				break;
			}
			
			
			case 3315052:
			{
				if (field.equals("mClb")) {
					return this.mClb;
				}
				
				break;
			}
			
			
			case 3316260:
			{
				if (field.equals("mDta")) {
					return this.mDta;
				}
				
				break;
			}
			
			
			case -75605984:
			{
				if (field.equals("getData")) {
					return new haxe.lang.Closure(this, "getData");
				}
				
				break;
			}
			
			
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	/**
	 * Only the three getters can be invoked; they take no arguments, so dynargs is ignored.
	 */
	@Override public   java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs) {
		switch (field.hashCode()) {
			case 363929662:
			{
				if (field.equals("getDialog")) {
					return this.getDialog();
				}
				
				break;
			}
			
			
			case 1905679803:
			{
				if (field.equals("getCallback")) {
					return this.getCallback();
				}
				
				break;
			}
			
			
			case -75605984:
			{
				if (field.equals("getData")) {
					return this.getData();
				}
				
				break;
			}
			
			
		}
		
		return super.__hx_invokeField(field, dynargs);
	}
	
	
	@Override public  double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties) {
		switch (field.hashCode()) {
			case 3315052:
			{
				if (field.equals("mClb")) {
					return ((double) (haxe.lang.Runtime.toDouble(this.mClb)) );
				}
				
				break;
			}
			
			
		}
		
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}
	
	
	/**
	 * Lists the three stored fields ahead of those of the superclass.
	 */
	@Override public   void __hx_getFields(haxe.root.Array<java.lang.String> baseArr) {
		baseArr.push("mClb");
		baseArr.push("mDta");
		baseArr.push("mDdlg");
		super.__hx_getFields(baseArr);
	}
	
	
}
