/*
 * Keeps the game's level data in static fields and turns it into level objects on demand. The fill
 * methods must run first. The getters then parse once and cache the result. The reset methods
 * clear a cache so the next get parses again, for example after the selected level changes.
 */
package ru.dalrenix.egypt.structures;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

import ru.dalrenix.egypt.util.PrefsExt;

public class LevelsInfo extends HxObject {
	public static Object mData_levelExtInfo;
	
	public static Array<String> mDatas_listLevelInfos;
	
	public static InfoLevelExt mExtLevelInfo;
	
	public static InfoLevel mLevelInfo;
	
	public static int roundInTournament;
	
	public LevelsInfo(EmptyObject empty) {
	}
	
	public LevelsInfo() {
		ru.dalrenix.egypt.structures.LevelsInfo.__hx_ctor_ru_dalrenix_egypt_structures_LevelsInfo(this);
	}
	
	public static  void resetInfoLevel() {
		ru.dalrenix.egypt.structures.LevelsInfo.mLevelInfo = null;
	}
	
	
	public static  InfoLevel getInfoLevel() {
		if (( ru.dalrenix.egypt.structures.LevelsInfo.mLevelInfo == null )) {
			// Selected levels count from 1, so level 1 reads entry 0 and level N reads entry N -
			// 1.
			ru.dalrenix.egypt.structures.LevelsInfo.mLevelInfo = ru.dalrenix.egypt.structures.InfoLevel.parse(ru.dalrenix.egypt.structures.LevelsInfo.mDatas_listLevelInfos.__get(( ( PrefsExt.gInst().getSelectLevel() - 1 ) )));
		}
		
		return ru.dalrenix.egypt.structures.LevelsInfo.mLevelInfo;
	}
	
	
	public static  void resetInfoLevelExt() {
		ru.dalrenix.egypt.structures.LevelsInfo.mExtLevelInfo = null;
	}
	
	
	public static  InfoLevelExt getInfoLevelExt() {
		if (( ru.dalrenix.egypt.structures.LevelsInfo.mExtLevelInfo == null )) {
			// One ext info is built from the stored object, whatever level is selected.
			ru.dalrenix.egypt.structures.LevelsInfo.mExtLevelInfo = ru.dalrenix.egypt.structures.InfoLevelExt.fill(ru.dalrenix.egypt.structures.LevelsInfo.mData_levelExtInfo);
		}
		
		return ru.dalrenix.egypt.structures.LevelsInfo.mExtLevelInfo;
	}
	
	
	/**
	 * With 1-based numbering the list length is the last level's number: five entries make level 5
	 * the last.
	 */
	public static  int getLastLevel() {
		return ru.dalrenix.egypt.structures.LevelsInfo.mDatas_listLevelInfos.length;
	}
	
	
	/**
	 * Copies the entries into a new array, so later changes to the caller's array don't reach this
	 * list. It does not clear mLevelInfo, so call resetInfoLevel for a refill to take effect.
	 */
	public static  void fillListLevelInfos(Array<String> listLevelInfos) {
		ru.dalrenix.egypt.structures.LevelsInfo.mDatas_listLevelInfos = new Array<java.lang.String>();
		{
			int index = 0;
			int count = listLevelInfos.length;
			while (( index < count )) {
				int i = index++;
				ru.dalrenix.egypt.structures.LevelsInfo.mDatas_listLevelInfos.push(listLevelInfos.__get(i));
			}
			
		}
		
	}
	
	
	public static  void fillListLevelExtInfos(Object extLevelInfo) {
		ru.dalrenix.egypt.structures.LevelsInfo.mData_levelExtInfo = extLevelInfo;
	}
	
	
	public static  void __hx_ctor_ru_dalrenix_egypt_structures_LevelsInfo(LevelsInfo instance) {
	}
	
	
}
