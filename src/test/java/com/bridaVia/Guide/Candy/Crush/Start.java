package com.bridaVia.Guide.Candy.Crush;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric as Android's launcher would, and prints the rows that the screen
 * then lists. Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Uses whichever activity the manifest marks as launcher, so the run follows a change of
		// main activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.gridview);
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Reading through the adapter rather than the ListView's children lists every row,
			// even ones off the screen.
			android.view.View row = adapter.getView(i, null, list);
			System.out.println(((TextView) row.findViewById(R.id.tvTitle)).getText() + " - "
					+ ((TextView) row.findViewById(R.id.tvSummary)).getText());
		}
	}
}
