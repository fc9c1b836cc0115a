/*
 * Holds a saved game: a tournament flag, a level, four counters from the gameInfo DB record, and a
 * copy of the screen's snapshot list. backup fills it from the live game screen, taking a fresh
 * snapshot first. write and read convert it to and from libGDX JSON under short keys, so the two
 * must agree on keys and types. The remaining methods give the runtime's reflection access to the
 * fields and to backup, read and write by name.
 */
package ru.dalrenix.egypt.data;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

import ru.dalrenix.basis.base.database.DB;
import ru.dalrenix.egypt.snapshot.Shot;
import ru.dalrenix.egypt.structures.LevelsInfo;
import ru.dalrenix.egypt.ui.screens.GameScr;
import ru.dalrenix.egypt.util.PrefsExt;

public class Game extends HxObject implements com.badlogic.gdx.utils.Json.Serializable
{
	/**
	 * Creates an instance with all fields at defaults and snapshots null.
	 */
	public Game(EmptyObject empty)
	{
	}
	
	
	/**
	 * Does no setup; fields stay at defaults until backup or read fills them.
	 */
	public Game()
	{
		__hx_ctor_ru_dalrenix_egypt_data_Game(this);
	}
	
	
	public static void __hx_ctor_ru_dalrenix_egypt_data_Game(Game game)
	{
	}
	
	
	/**
	 * True when the game was saved during a tournament round; level then holds the round, not a
	 * selected level.
	 */
	public boolean isTourn;
	
	public int level;
	
	public int btExtra;
	
	public int btJoker;
	
	public int btCoup;
	
	public int btNum;
	
	/**
	 * Copy of the snapshot list taken in backup, or the list read from JSON.
	 */
	public Array<Shot> snapshots;
	
	public void backup(GameScr gs)
	{
		// With roundInTournament 3, isTourn is true and level is 3. With 0, isTourn is false and
		// level is the level selected in PrefsExt.
		this.isTourn = ( LevelsInfo.roundInTournament > 0 );
		this.level = (( this.isTourn )) ? ((( LevelsInfo.roundInTournament ))) : ((( PrefsExt.gInst().getSelectLevel() )));
		// Each of the four counters is converted from the stored DB value with toInt.
		this.btExtra = haxe.lang.Runtime.toInt(DB.gInst().getAttribute("gameInfo", "btExtra"));
		this.btJoker = haxe.lang.Runtime.toInt(DB.gInst().getAttribute("gameInfo", "btJoker"));
		this.btCoup = haxe.lang.Runtime.toInt(DB.gInst().getAttribute("gameInfo", "btCoup"));
		this.btNum = haxe.lang.Runtime.toInt(DB.gInst().getAttribute("gameInfo", "btNum"));
		// The "SaveGame" shot is made before the list is copied, so the stored list includes the
		// current state; it is then taken off the live undo list, which Undo replays.
		gs.snapshots.make("SaveGame");
		// copy gives a separate array, so later pushes and pops on the live list do not change the
		// saved one, though the Shot objects are shared.
		this.snapshots = gs.snapshots.getListShots().copy();
		gs.snapshots.getLast();
		// Refreshes the undo button because the live list has just changed.
		gs.changeEnableForUndoButton();
	}
	
	
	/**
	 * Keys are trn, lvl, extr, jkr, coup, num and shts; read must use the same ones.
	 */
	public void write(Json j)
	{
		// isTourn is written as a Boolean object.
		j.writeValue(haxe.lang.Runtime.toString("trn"), (( this.isTourn )) ? ((Boolean.TRUE)) : ((Boolean.FALSE)));
		j.writeValue(haxe.lang.Runtime.toString("lvl"), this.level);
		j.writeValue(haxe.lang.Runtime.toString("extr"), this.btExtra);
		j.writeValue(haxe.lang.Runtime.toString("jkr"), this.btJoker);
		j.writeValue(haxe.lang.Runtime.toString("coup"), this.btCoup);
		j.writeValue(haxe.lang.Runtime.toString("num"), this.btNum);
		// snapshots is written as a nested value, so each Shot goes through the Json instance's
		// own serialization.
		j.writeValue(haxe.lang.Runtime.toString("shts"), this.snapshots);
	}
	
	
	/**
	 * Fills every field from jv using the keys that write produces.
	 */
	public void read(Json j, JsonValue jv)
	{
		this.isTourn = haxe.lang.Runtime.toBool(j.readValue(haxe.lang.Runtime.toString("trn"), boolean.class, jv));
		this.level = haxe.lang.Runtime.toInt(j.readValue(haxe.lang.Runtime.toString("lvl"), int.class, jv));
		this.btExtra = haxe.lang.Runtime.toInt(j.readValue(haxe.lang.Runtime.toString("extr"), int.class, jv));
		this.btJoker = haxe.lang.Runtime.toInt(j.readValue(haxe.lang.Runtime.toString("jkr"), int.class, jv));
		this.btCoup = haxe.lang.Runtime.toInt(j.readValue(haxe.lang.Runtime.toString("coup"), int.class, jv));
		this.btNum = haxe.lang.Runtime.toInt(j.readValue(haxe.lang.Runtime.toString("num"), int.class, jv));
		// The new Array passed here is the default that readValue returns when shts is absent, so
		// such a save reads back as an empty list instead of null.
		this.snapshots = ((Array) (j.readValue(haxe.lang.Runtime.toString("shts"), Array.class, new Array(), jv)) );
	}
	
	
	/**
	 * Numeric setter for the reflection runtime. The five int fields are matched by hashCode and
	 * equals and truncated from the double, e.g. 4.7 stores 4; other names go to the superclass.
	 */
	@Override public double __hx_setField_f(String field, double value, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			case -1380075655:
			{
				if (field.equals("btCoup"))
				{
					this.btCoup = ((int) (value) );
					return value;
				}
				
				break;
			}
			
			
			case 94039508:
			{
				if (field.equals("btNum"))
				{
					this.btNum = ((int) (value) );
					return value;
				}
				
				break;
			}
			
			
			case 102865796:
			{
				if (field.equals("level"))
				{
					this.level = ((int) (value) );
					return value;
				}
				
				break;
			}
			
			
			case 169442014:
			{
				if (field.equals("btExtra"))
				{
					this.btExtra = ((int) (value) );
					return value;
				}
				
				break;
			}
			
			
			case 173782465:
			{
				if (field.equals("btJoker"))
				{
					this.btJoker = ((int) (value) );
					return value;
				}
				
				break;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	
	/**
	 * Object setter that also handles isTourn and snapshots, converting the int fields with toInt
	 * and the flag with toBool.
	 */
	@Override public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			case 2071957004:
			{
				if (field.equals("isTourn"))
				{
					this.isTourn = haxe.lang.Runtime.toBool(value);
					return value;
				}
				
				break;
			}
			
			
			case 241165103:
			{
				if (field.equals("snapshots"))
				{
					this.snapshots = ((Array<Shot>) (((Array) (value) )) );
					return value;
				}
				
				break;
			}
			
			
			case -1380075655:
			{
				if (field.equals("btCoup"))
				{
					this.btCoup = ((int) (haxe.lang.Runtime.toInt(value)) );
					return value;
				}
				
				break;
			}
			
			
			case 94039508:
			{
				if (field.equals("btNum"))
				{
					this.btNum = ((int) (haxe.lang.Runtime.toInt(value)) );
					return value;
				}
				
				break;
			}
			
			
			case 102865796:
			{
				if (field.equals("level"))
				{
					this.level = ((int) (haxe.lang.Runtime.toInt(value)) );
					return value;
				}
				
				break;
			}
			
			
			case 169442014:
			{
				if (field.equals("btExtra"))
				{
					this.btExtra = ((int) (haxe.lang.Runtime.toInt(value)) );
					return value;
				}
				
				break;
			}
			
			
			case 173782465:
			{
				if (field.equals("btJoker"))
				{
					this.btJoker = ((int) (haxe.lang.Runtime.toInt(value)) );
					return value;
				}
				
				break;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	/**
	 * Returns values for the seven fields and a new bound Closure for backup, read and write.
	 */
	@Override public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			case -1396673086:
			{
				if (field.equals("backup"))
				{
					return new Closure(this, "backup");
				}
				
				break;
			}
			
			
			case 2071957004:
			{
				if (field.equals("isTourn"))
				{
					return this.isTourn;
				}
				
				break;
			}
			
			
			case 241165103:
			{
				if (field.equals("snapshots"))
				{
					return this.snapshots;
				}
				
				break;
			}
			
			
			case -1380075655:
			{
				if (field.equals("btCoup"))
				{
					return this.btCoup;
				}
				
				break;
			}
			
			
			case 94039508:
			{
				if (field.equals("btNum"))
				{
					return this.btNum;
				}
				
				break;
			}
			
			
			case 102865796:
			{
				if (field.equals("level"))
				{
					return this.level;
				}
				
				break;
			}
			
			
			case 3496342:
			{
				if (field.equals("read"))
				{
					return new Closure(this, "read");
				}
				
				break;
			}
			
			
			case 169442014:
			{
				if (field.equals("btExtra"))
				{
					return this.btExtra;
				}
				
				break;
			}
			
			
			case 173782465:
			{
				if (field.equals("btJoker"))
				{
					return this.btJoker;
				}
				
				break;
			}
			
			
			case 113399775:
			{
				if (field.equals("write"))
				{
					return new Closure(this, "write");
				}
				
				break;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	/**
	 * Returns the five int fields as doubles; isTourn and snapshots fall through to the
	 * superclass.
	 */
	@Override public double __hx_getField_f(String field, boolean throwErrors, boolean isCheck)
	{
		switch (field.hashCode())
		{
			case -1380075655:
			{
				if (field.equals("btCoup"))
				{
					return ((double) (this.btCoup) );
				}
				
				break;
			}
			
			
			case 94039508:
			{
				if (field.equals("btNum"))
				{
					return ((double) (this.btNum) );
				}
				
				break;
			}
			
			
			case 102865796:
			{
				if (field.equals("level"))
				{
					return ((double) (this.level) );
				}
				
				break;
			}
			
			
			case 169442014:
			{
				if (field.equals("btExtra"))
				{
					return ((double) (this.btExtra) );
				}
				
				break;
			}
			
			
			case 173782465:
			{
				if (field.equals("btJoker"))
				{
					return ((double) (this.btJoker) );
				}
				
				break;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		return super.__hx_getField_f(field, throwErrors, isCheck);
	}
	
	
	/**
	 * Dispatches backup, read and write by name, casting their arguments from dynargs in
	 * positional order, and returns null.
	 */
	@Override public Object __hx_invokeField(String field, Array dynargs)
	{
		switch (field.hashCode())
		{
			case 3496342:
			{
				if (field.equals("read"))
				{
					this.read(((Json) (dynargs.__get(0)) ), ((JsonValue) (dynargs.__get(1)) ));
					break;
				}
				
				break;
			}
			
			
			case 113399775:
			{
				if (field.equals("write"))
				{
					this.write(((Json) (dynargs.__get(0)) ));
					break;
				}
				
				break;
			}
			
			
			case -1396673086:
			{
				if (field.equals("backup"))
				{
					this.backup(((GameScr) (dynargs.__get(0)) ));
					break;
				}
				
				break;
			}
			
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
		}
		
		return null;
	}
	
	
	/**
	 * Adds the seven instance fields before the superclass's.
	 */
	@Override public void __hx_getFields(Array<java.lang.String> baseArr)
	{
		baseArr.push("snapshots");
		baseArr.push("btNum");
		baseArr.push("btCoup");
		baseArr.push("btJoker");
		baseArr.push("btExtra");
		baseArr.push("isTourn");
		baseArr.push("level");
		{
			super.__hx_getFields(baseArr);
		}
		
	}
	
	
}
