/*
 * Reads settings from resources and guide entries from assets/menu.json into static fields that
 * the rest of the app reads through getters; until initialize runs, the strings and the list are
 * null and the flags false.
 */
package com.bridaVia.Guide.Candy.Crush;

import android.content.Context;
import android.content.res.Resources;

import com.gx.Data.menuData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.List;
import java.util.Scanner;
import java.util.Vector;

public class GameConfig {
	
	// Settings from res/values/config.xml; package-private so that tests can switch the channel.
	static String admobId;
	static boolean samSungChannel;
	static boolean amazon;
	static String marketDevName;
	
	private static List<menuData> informationDataList;
	
	/**
	 * 保存Context，读取设置，并加载攻略数据 assets/menu.json
	 */
	public static void initialize(Context context)
	{
		Const.context = context;
		Resources res = context.getResources();
		admobId = res.getString(R.string.admob_id);
		samSungChannel = res.getBoolean(R.bool.samsung_channel);
		amazon = res.getBoolean(R.bool.amazon);
		marketDevName = res.getString(R.string.market_dev_name);
		// A new list each time, so that a second onCreate does not add the entries again.
		informationDataList = loadMenu(context);
	}
	
	/**
	 * Any read or parse failure, such as an entry lacking one of the six keys, is rethrown
	 * unchecked, so initialize fails instead of keeping a partial list.
	 */
	private static List<menuData> loadMenu(Context context)
	{
		List<menuData> list = new Vector<menuData>();
		try {
			InputStream is = context.getAssets().open("menu.json");
			// \A matches only at the start of input, so next() returns the whole file as one
			// string; closing the scanner closes the asset stream too.
			Scanner scanner = new Scanner(is, "UTF-8").useDelimiter("\\A");
			JSONArray array = new JSONArray(scanner.next());
			scanner.close();
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				menuData md = new menuData();
				md.Id = o.getString("Id");
				md.ParentID = o.getString("ParentID");
				md.Title = o.getString("Title");
				md.Summary = o.getString("Summary");
				md.ImagePath = o.getString("ImagePath");
				md.Content = o.getString("Content");
				list.add(md);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		// Each entry's menuList gets, in file order, every entry whose ParentID equals its Id; an
		// entry with no children gets an empty list, not null.
		for (menuData parent : list) {
			parent.menuList = new Vector<menuData>();
			for (menuData md : list)
				if (md.ParentID.equals(parent.Id))
					parent.menuList.add(md);
		}
		return list;
	}
	
	public static List<menuData> getInformationDataList()
	{
		return informationDataList;
	}
	
	public static String getAdmobId()
	{
		return admobId;
	}
	
	public static boolean isSamSungChannel()
	{
		return samSungChannel;
	}
	
	public static boolean isAmazon()
	{
		return amazon;
	}
	
	public static String getMarketDevName()
	{
		return marketDevName;
	}
}
