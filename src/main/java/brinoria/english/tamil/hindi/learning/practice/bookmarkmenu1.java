package brinoria.english.tamil.hindi.learning.practice;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The sentence favourites of the saved "lang" on a screen of their own: BlankFragment5 in an
 * activity.
 */
public class bookmarkmenu1 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself, and adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new BlankFragment5()).commit();
        }
    }
}
