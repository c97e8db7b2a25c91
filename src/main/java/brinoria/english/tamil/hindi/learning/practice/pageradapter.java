/*
 * Maps pager positions 0, 1 and 2 to new BlankFragment, BlankFragment2 and BlankFragment3
 * instances, and reports the page count its creator passed, which Tab sets to 3.
 */
package brinoria.english.tamil.hindi.learning.practice;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Supplies the three alphabet tabs: vowels, consonants and mix letters.
 */
public class pageradapter extends FragmentPagerAdapter {

    int mNumOfTabs;

    public pageradapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new BlankFragment();
            case 1:
                return new BlankFragment2();
            case 2:
                return new BlankFragment3();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // Positions past 2 have no fragment, so the count given must not exceed 3.
        return mNumOfTabs;
    }
}
