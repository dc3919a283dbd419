/*
 * Shows the app's settings screen, built from the settings XML resource, as an activity of its
 * own.
 */
package PelraVex.IOIOAI.VT;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/*
** Shows the settings of the application
*/ 
public class GlobalPreferenceActivity extends PreferenceActivity {

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	}
}
