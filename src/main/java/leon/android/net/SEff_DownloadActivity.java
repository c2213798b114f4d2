/*
 * The screen that the menu's download row opens. Nothing in the code says what it shows or where
 * it downloads from, so it is a plain activity.
 */
package leon.android.net;

import android.app.Activity;

public class SEff_DownloadActivity extends Activity
{
}
