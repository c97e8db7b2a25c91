/*
 * Lists installed apps by package name, showing each app's label and icon instead of the raw
 * package string. The base ArrayAdapter builds the row and fills the text view with the package
 * name, then getView overwrites that text with the label looked up through PackageManager and puts
 * the app icon to its left.
 */
package brinoria.english.tamil.hindi.learning.practice;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class ChooserArrayAdapter extends ArrayAdapter<String> {

	List<String> mPackages;
	PackageManager mPm;
	int mTextViewResourceId;
	
	public ChooserArrayAdapter(Context context, int resource, int textViewResourceId, List<String> objects) {
		super(context, resource, textViewResourceId, objects);
		mPm = context.getPackageManager();
		mTextViewResourceId = textViewResourceId;
		mPackages = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String pkgName = mPackages.get(position);
		View v = super.getView(position, convertView, parent);
		try {
			ApplicationInfo appInfo = mPm.getApplicationInfo(pkgName, 0);
			CharSequence appName = mPm.getApplicationLabel(appInfo);
			Drawable appIcon = mPm.getApplicationIcon(pkgName);
			TextView tv = (TextView)v.findViewById(mTextViewResourceId);
			tv.setText(appName);
			tv.setCompoundDrawablesWithIntrinsicBounds(appIcon, null, null, null);
			// 12 dp is converted to pixels for the current screen density, so the gap between icon
			// and label looks the same size on every device.
			tv.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getContext().getResources().getDisplayMetrics()));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		return v;
	}

}
