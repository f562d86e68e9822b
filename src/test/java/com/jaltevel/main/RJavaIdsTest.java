/*
 * Checks the R classes of the app and of two libraries against the resource table Robolectric
 * loads. The first test reflects over every static int field of each R inner class except
 * styleable, looks each id up, and records a mismatch when the resource's type or entry name
 * differs from the class and field; ids that resolve to no resource are skipped. The second test
 * pins the TitleView styleable array to its attr ids in strictly ascending order.
 */
package com.jaltevel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Every id in the committed R classes either names that very resource, or no resource at all. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // resources only: the app itself is not needed
public class RJavaIdsTest {
    @Test
    public void everyDefinedResourceHasItsRJavaId() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        List<String> wrong = new ArrayList<>();
        int matched = 0;
        for (Class<?> type : allTypes()) {
            // styleable holds int arrays and index fields, not resource ids, so its fields would
            // not resolve to matching names.
            if (type.getSimpleName().equals("styleable")) {
                continue;
            }
            for (Field field : type.getDeclaredFields()) {
                // Only static int fields can be ids; instance fields and array fields are passed
                // over.
                if (!Modifier.isStatic(field.getModifiers()) || field.getType() != int.class) {
                    continue;
                }
                int id = field.getInt(null);
                String name;
                try {
                    // An id that no resource uses throws NotFoundException and is allowed.
                    name = res.getResourceEntryName(id);
                } catch (Resources.NotFoundException e) {
                    continue;
                }
                String typeName = res.getResourceTypeName(id);
                // Resource names may contain '.', ':' or '-', which become '_' in field names; for
                // example, a style Theme.App matches the field Theme_App.
                if (typeName.equals(type.getSimpleName()) && name.replaceAll("[.:-]", "_").equals(field.getName())) {
                    matched++;
                } else {
                    wrong.add(type.getSimpleName() + "." + field.getName() + " -> " + typeName + "/" + name);
                }
            }
        }
        assertEquals("ids in the R classes that name another resource", List.of(), wrong);
        // Guards against a vacuous pass in which no id resolved at all.
        assertTrue(matched > 0);
    }

    @Test
    public void styleableArrayMatchesAttrIds() {
        int[] expected = {R.attr.back_button_color, R.attr.right_text, R.attr.right_text_color, R.attr.title,
                R.attr.title_color};
        org.junit.Assert.assertArrayEquals(expected, R.styleable.TitleView);
        // obtainStyledAttributes expects attribute arrays sorted, so each id must be greater than
        // the one before it.
        for (int i = 1; i < R.styleable.TitleView.length; i++) {
            assertTrue("sorted", R.styleable.TitleView[i - 1] < R.styleable.TitleView[i]);
        }
    }

    private static List<Class<?>> allTypes() {
        // The app's R classes and those of the two library packages are all checked.
        List<Class<?>> types = new ArrayList<>(List.of(R.class.getDeclaredClasses()));
        types.addAll(List.of(com.hjq.permissions.R.class.getDeclaredClasses()));
        types.addAll(List.of(com.luck.picture.lib2.R.class.getDeclaredClasses()));
        return types;
    }
}
