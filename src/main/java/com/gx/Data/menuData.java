package com.gx.Data;

import java.util.List;

/**
 * 攻略中的一个条目，由 assets/menu.json 读入
 */
public class menuData {
	public String Id;
	public String ParentID;
	public String Title;
	public String Summary;
	/**
	 * Path inside assets, which DetailActivity decodes as an mdpi image.
	 */
	public String ImagePath;
	/** 详情页显示的正文 */
	public String Content;
	/** ParentID 等于本条目 Id 的子条目 */
	public List<menuData> menuList;
}
