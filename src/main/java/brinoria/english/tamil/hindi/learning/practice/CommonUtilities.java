package brinoria.english.tamil.hindi.learning.practice;

import android.content.Context;
import android.content.Intent;

/**
 * Constants and a helper for push registration and in-app message broadcasts.
 */
public final class CommonUtilities {

	// give your server registration url here
	static final String SERVER_URL = "https://www.app-server.example/appgcm/gcmlearnhindi/register.php";

	// Google project id
	static final String SENDER_ID = "YOUR_SENDER_ID";

	/**
	 * Tag used on log messages.
	 */
	static final String TAG = "Bharath Dic GCM";

	static final String DISPLAY_MESSAGE_ACTION = "brinoria.english.tamil.hindi.learning.practice.DISPLAY_MESSAGE";

	static final String EXTRA_MESSAGE = "message";

	/**
	 * Notifies UI to display a message.
	 * 
	 * @param context
	 *            application's context.
	 * @param message
	 *            message to be displayed.
	 */
	static void displayMessage(Context context, String message) {
		// Any receiver registered for DISPLAY_MESSAGE_ACTION gets the text under EXTRA_MESSAGE.
		Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
		intent.putExtra(EXTRA_MESSAGE, message);
		context.sendBroadcast(intent);
	}
}
