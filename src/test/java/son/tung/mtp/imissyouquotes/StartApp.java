package son.tung.mtp.imissyouquotes;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its host does: builds the launcher activity, resumes it and prints the main
 * screen's rows. Not a test; run it with
 * mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.main_recyclerview);
        System.out.println("Main screen:");
        // getChildCount counts only rows laid out on the test screen, so rows further down are not
        // printed.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.item_main_content);
            System.out.println("  row " + i + ": " + row.getText());
        }
    }
}
