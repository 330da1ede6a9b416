package com.bridaVia.Guide.Candy.Crush;

import android.content.Context;

public class Const {
	
	// Set by GameConfig.initialize to the activity it is given.
	static Context context;
	
	/**
	 * Null until GameConfig.initialize has run.
	 */
	public static Context getContext()
	{
		return context;
	}
}
