/*
 * Shows one guide entry: it reads the menuId and ParentId extras and fills image, title and text
 * from the GameConfig entry whose Id and ParentID both match.
 */
package com.bridaVia.Guide.Candy.Crush;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.gx.Data.menuData;

/**
 * 显示一个没有子条目的条目：图片、标题和正文
 */
public class DetailActivity extends SherlockFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_activity);
		String menuId = getIntent().getStringExtra("menuId");
		String ParentId = getIntent().getStringExtra("ParentId");
		// Needs GameConfig.initialize to have run, since the list is null before that; with no
		// match the layout defaults stay, and with several matches the last one wins.
		for (menuData md : GameConfig.getInformationDataList())
			if (md.ParentID.equals(ParentId) && md.Id.equals(menuId))
			{
				((ImageView) findViewById(R.id.ItemImage)).setImageBitmap(AssetsHelper.getBitmapFromAsset(this, md.ImagePath, true));
				((TextView) findViewById(R.id.tvTitle)).setText(md.Title);
				((TextView) findViewById(R.id.tvContent)).setText(md.Content);
			}
	}
}
