/*
 * Drives MainActivity under Robolectric: the list starts with the top-level entries, a tap on an
 * entry with children lists them, a tap on one without opens DetailActivity, and back returns one
 * level or, at the top, asks to exit.
 */
package com.bridaVia.Guide.Candy.Crush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Rows as rows() renders them, Title: Summary, in the order of the top-level entries.
	 */
	private static final String TOP = "[入门: 规则与特殊方块, 关卡技巧: 按关卡类型的打法, 常见问题: 体力、步数与复活, 关于本攻略: 说明]";

	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void setUp() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	/**
	 * Builds each row through the adapter with no view to reuse, so it reads what the adapter
	 * holds now, not what the ListView last laid out.
	 */
	private List<String> rows() {
		ListView list = (ListView) activity.findViewById(R.id.gridview);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			rows.add(((TextView) row.findViewById(R.id.tvTitle)).getText() + ": "
					+ ((TextView) row.findViewById(R.id.tvSummary)).getText());
		}
		return rows;
	}

	private void tap(int position) {
		ListView list = (ListView) activity.findViewById(R.id.gridview);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
	}

	/**
	 * Starts DetailActivity with the very intent MainActivity sent, so the extras it reads are the
	 * ones the tap produced.
	 */
	private DetailActivity openedDetail() {
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(DetailActivity.class, next).setup().get();
	}

	private static String text(DetailActivity detail, int id) {
		return ((TextView) detail.findViewById(id)).getText().toString();
	}

	/**
	 * Idling the main looper lets the dialog fragment be shown before the latest dialog is
	 * fetched.
	 */
	private AlertDialog pressBackAtTop() {
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	@Test
	public void startShowsTopLevelAndTapShowsChildrenUntilBack() {
		assertEquals(TOP, rows().toString());
		tap(0);
		assertEquals("[基本规则: 三个相同即可消除, 特殊方块: 四连与五连的奖励]", rows().toString());
		activity.onBackPressed();
		assertEquals(TOP, rows().toString());
	}

	@Test
	public void secondOnCreateDoesNotRepeatTheEntries() {
		// recreate runs onCreate again; the same four rows show that the entries were not added a
		// second time.
		controller.recreate();
		activity = controller.get();
		assertEquals(TOP, rows().toString());
	}

	@Test
	public void tapWithoutChildrenOpensTheEntrysDetail() {
		tap(2);
		DetailActivity detail = openedDetail();
		assertEquals("常见问题", text(detail, R.id.tvTitle));
		assertEquals("体力每半小时恢复一点；关卡失败会扣一点体力，过关不扣。", text(detail, R.id.tvContent));

		// The first tap opens the level tips' children, the second opens their second child, which
		// has none of its own.
		tap(1);
		tap(1);
		detail = openedDetail();
		assertEquals("限时关", text(detail, R.id.tvTitle));
		assertEquals("不用找最佳一步，尽快消除，连锁会带来额外时间。", text(detail, R.id.tvContent));
		// Closing the detail returns to MainActivity still at the child level it was left at.
		detail.onBackPressed();
		assertTrue(detail.isFinishing());
		assertEquals("[步数关: 先看目标再动手, 限时关: 速度比精确更重要]", rows().toString());
	}

	@Test
	public void backAtTopAsksToExitCancelStaysAndCenterOpensStore() {
		AlertDialog dialog = pressBackAtTop();
		assertEquals("提示", shadowOf(dialog).getTitle().toString());
		assertEquals(activity.getString(R.string.alertexitreview), shadowOf(dialog).getMessage().toString());
		assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
		assertEquals(activity.getString(R.string.review), dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());

		// Cancel only dismisses the dialog; the activity keeps running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		pressBackAtTop().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
	}

	@Test
	public void samSungChannelExitDialogHasNoCenterButton() {
		// Set after setUp built the activity, so this press reads true; a button never added to an
		// AlertDialog stays GONE.
		GameConfig.samSungChannel = true;
		assertEquals(View.GONE, pressBackAtTop().getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
	}
}
