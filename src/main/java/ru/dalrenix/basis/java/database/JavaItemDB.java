/*
 * Holds one record, a non-empty UID plus a string map of attributes, along with a small listener
 * registry keyed by event type. Integers are stored multiplied by a coefficient shared by all
 * instances and are divided back on read, so the map returned by getData holds scaled values.
 * setData fires CHANGED, and setAttribute fires CHANGED and then ATTRIBUTE_CHANGED, each only when
 * a listener for that type exists. Errors inside attribute and listener calls are rethrown wrapped
 * in HaxeException.
 */
package ru.dalrenix.basis.java.database;

import haxe.ds.StringMap;
import haxe.lang.Function;
import haxe.lang.HaxeException;
import haxe.lang.Runtime;
import haxe.root.Array;
import haxe.root.Std;

import ru.dalrenix.basis.base.database.DB;
import ru.dalrenix.basis.base.database.ErrorDB;
import ru.dalrenix.basis.base.database.EventDB;

public class JavaItemDB {
   public String mUID = "";
   public StringMap mData;
   public StringMap<Array<Function>> mListListeners;

   /**
    * Zero means no coefficient has been chosen yet, and getCoeffForInteger sets it on first use.
    */
   public static int mCoeffForInteger;

   public JavaItemDB(String inUID, StringMap inData) {
      mListListeners = new StringMap();
      mData = new StringMap();

      // A null or empty UID is rejected before any state is set.
      if (inUID == null || Runtime.valEq(inUID, ""))
         throw new Error(ErrorDB.EMPTY_ARGUMENT_ERROR);

      mUID = inUID;
      if (inData != null) {
         // The caller's map is kept by reference, so later changes made through it show up here.
         mData = inData;
      }
   }

   // Integers are stored multiplied by this random coefficient
   public static int getCoeffForInteger() {
      // Math.random is in [0,1), so the expression lies in [2,100) and the cast gives a whole
      // number from 2 to 99, picked once for the process.
      if (mCoeffForInteger == 0) mCoeffForInteger = (int) (Math.random() * 98.0 + 2.0);

      return mCoeffForInteger;
   }

   public StringMap getData() {
      return mData;
   }

   public void setData(StringMap inData) {
      // Passing the same map object again is a no-op and fires no event.
      if (inData == mData) {
         return;
      }

      mData = inData;
      if (this.hasListener(EventDB.CHANGED)) {
         this.dispatchEvent((new EventDB(EventDB.CHANGED, mUID, (Object) null, (Object) null)));
      }

   }

   public String getUID() {
      return mUID;
   }

   public void destroy() {
      mListListeners = null;
      mData = null;
   }

   public Object setAttribute(String inAttribute, Object inValue) {
      try {
         if (mData == null) throw new Error(ErrorDB.DATA_IS_NULL_ERROR);

         if (!mData.exists(inAttribute)) {
            DB.gInst().addLog(Std.string(this) + " UID: \"" + mUID + "\" --> в данных не найден атрибут: " + inAttribute + ", он создан автоматически");
         }

         Object oldValue = mData.get(inAttribute);
         if (Runtime.isInt(oldValue)) {
            // The old value is returned decoded, so with coefficient 3 a stored 150 comes back as
            // 50.0.
            oldValue = Runtime.toDouble(oldValue) / getCoeffForInteger();
         }

         Object storedValue = inValue;
         if (Runtime.isInt(inValue)) {
            // With coefficient 3, an input of 7 becomes 21, and 21/3 = 7.0 matches, so 21 is
            // stored. If the product overflows int, the cast clamps it, the check fails, and the
            // value is stored as a String instead.
            int num = (int) (Runtime.toDouble(inValue) * getCoeffForInteger());
            if (Runtime.eq(Double.valueOf((double) num / (double) getCoeffForInteger()), inValue)) {
               storedValue = num;
            } else {
               storedValue = "" + Std.string(inValue);
            }
         }

         // A missing attribute is created here after the log line above.
         mData.set(inAttribute, storedValue);
         if (this.hasListener(EventDB.CHANGED)) {
            this.dispatchEvent((new EventDB(EventDB.CHANGED, mUID, (Object) null, (Object) null)));
         }

         if (this.hasListener(EventDB.ATTRIBUTE_CHANGED)) {
            // Unlike CHANGED, this event carries the attribute name, the raw new value and the
            // decoded old value.
            this.dispatchEvent((new EventDB(EventDB.ATTRIBUTE_CHANGED, inAttribute, inValue, oldValue)));
         }

         return oldValue;
      } catch (Throwable e) {
         throw HaxeException.wrap(e);
      }
   }

   public Object getAttribute(String inAttribute) {
      try {
         Object value = null;

         if (mData == null) throw new Error(ErrorDB.DATA_IS_NULL_ERROR);

         // Reads are stricter than writes, so an unknown attribute throws instead of being
         // created.
         if (!mData.exists(inAttribute)) {
            StringBuilder sb = new StringBuilder();
            sb.append(ErrorDB.DATA_BASE_ITEM_NULL);
            sb.append(" >>> inAttribute: ");
            sb.append(inAttribute);
            throw new Error(sb.toString());
         }

         value = mData.get(inAttribute);
         if (Runtime.isInt(value)) {
            // Scaled integers come back as Double values, not Integer.
            value = Runtime.toDouble(Double.valueOf(Runtime.toDouble(value) / getCoeffForInteger()));
         }

         return value;
      } catch (Throwable e) {
         throw HaxeException.wrap(e);
      }
   }

   public boolean hasListener(String inType) {
      if (mListListeners.exists(inType)) {
         Array<Function> l = (Array) mListListeners.get(inType);
         return l != null && l.length > 0;
      } else {
         return false;
      }
   }

   public void addListener(String inType, Function inListener) {
      try {
         // Only the four EventDB types are accepted, and any other string throws.
         if (!Runtime.valEq(inType, EventDB.ADDED) && !Runtime.valEq(inType, EventDB.CHANGED) && !Runtime.valEq(inType, EventDB.ATTRIBUTE_CHANGED) && !Runtime.valEq(inType, EventDB.REMOVED))
            throw new Error(ErrorDB.EVENT_ERROR);

         if (Runtime.valEq(inType, EventDB.ADDED))
            DB.gInst().addLog(Std.string(this) + " Событие EventDB.ADDED вызывается только с DataBase. UID созданный базы можно узнать в String(event.data.UID)");

         Array l = (Array) mListListeners.get(inType);
         if (l == null) {
            l = new Array();
            mListListeners.set(inType, l);
         }

         // No duplicate check is made, so a function added twice runs twice per dispatch.
         l.push(inListener);
      } catch (Throwable e) {
         throw HaxeException.wrap(e);
      }
   }

   public void removeListener(String inType, Function inListener) {
      try {
         if (!Runtime.valEq(inType, EventDB.ADDED) && !Runtime.valEq(inType, EventDB.CHANGED) && !Runtime.valEq(inType, EventDB.ATTRIBUTE_CHANGED) && !Runtime.valEq(inType, EventDB.REMOVED))
            throw new Error(ErrorDB.EVENT_ERROR);

         Array l = (Array) mListListeners.get(inType);
         if (l != null) {
            // Listeners are matched by their string form, not by identity. Every match is removed,
            // and the index stays put after a removal because the later entries shift down.
            String listenerName = Std.string(inListener);
            int index = 0;
            int length = l.length;
            while (true) {
               if (index >= length) {
                  break;
               }

               Function li = (Function) l.__get(index);
               if (Runtime.valEq(Std.string(li), listenerName)) {
                  l.remove(li);
                  --length;
               } else {
                  ++index;
               }
            }

         }
      } catch (Throwable e) {
         throw HaxeException.wrap(e);
      }
   }

   public boolean dispatchEvent(EventDB inEvent) {
      Array listeners = (Array) mListListeners.get(inEvent.getType());
      if (listeners != null && listeners.length > 0) {
         int index = 0;
         // Dispatching over a copy means listeners added or removed during a callback do not
         // change this pass.
         listeners = listeners.copy();
         int length = listeners.length;

         while (index < length) {
            int i = index++;
            ((Function) listeners.__get(i)).__hx_invoke1_o(0.0D, inEvent);
         }

         return true;
      } else {
         return false;
      }
   }

   public void removeAllListeners() {
      // This drops every type's list at once, and hasListener then reports false for all types.
      mListListeners = new StringMap();
   }
}
