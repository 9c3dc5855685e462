/*
 * Inflates every file in the layout folder. Each file's R.layout id is looked up by reflection.
 * DataBindingUtil is tried first: if it returns a binding, that binding's class must be the name
 * built from the file name. Otherwise the layout is inflated plainly. Failures are collected
 * instead of thrown, so one run reports every broken layout. At the end, exactly 128 layouts must
 * have bound.
 */
package syvanix.com.cqtravel.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import syvanix.com.cqtravel.R;

/**
 * Every layout of the app inflates; those with a binding class inflate through it, so a wrong tag, id or view
 * type fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void everyLayoutInflatesThroughItsBindingClass() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // The app theme is set so that theme attributes used in layouts can resolve during
        // inflation.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        int bound = 0;
        // The path is relative to the working directory. If the folder is missing, listFiles
        // returns null and the loop throws.
        for (File file : new File("src/main/res/layout").listFiles()) {
            String name = file.getName().replace(".xml", "");
            // getField is outside the try, so a file with no matching R.layout field fails the
            // test at once with NoSuchFieldException.
            Field field = R.layout.class.getField(name);
            // For example, item_site becomes ItemSiteBinding in the databinding package.
            String bindingName = "syvanix.com.cqtravel.databinding." + camel(name) + "Binding";
            try {
                // A null return means the layout has no binding, and it is then inflated plainly.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, field.getInt(null), null, false);
                if (binding != null) {
                    assertEquals(bindingName, binding.getClass().getName());
                    bound++;
                } else {
                    inflater.inflate(field.getInt(null), null, false);
                }
            } catch (Throwable e) {
                failures.add(name + ": " + e);
            }
        }
        assertTrue(failures.toString(), failures.isEmpty());
        // Pins the number of bound layouts, so losing or adding a binding changes this count.
        assertEquals(128, bound);
    }

    private static String camel(String name) {
        StringBuilder out = new StringBuilder();
        for (String part : name.split("_")) {
            // A part is empty when a name has two underscores in a row or a leading underscore;
            // charAt(0) then throws.
            out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return out.toString();
    }
}
