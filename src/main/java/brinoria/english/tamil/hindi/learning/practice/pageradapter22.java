/*
 * Feeds a view pager a fixed pair of fragments: position 0 gets BlankFragment4, position 1 gets
 * BlankFragment5, and the page count is whatever the constructor received.
 */
package brinoria.english.tamil.hindi.learning.practice;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class pageradapter22 extends FragmentPagerAdapter {

    int mNumOfTabs;


    public pageradapter22(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;

    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return new BlankFragment4();
            case 1:
                return new BlankFragment5();

            default:
                // Any other position yields null, so a tab count above 2 would reach this branch.
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
