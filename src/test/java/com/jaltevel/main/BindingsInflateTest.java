package com.jaltevel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Every compiled view binding inflates its layout: each view it looks up is there, with the class it expects. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // layouts only: the app itself is not needed
public class BindingsInflateTest {
    private static final String PACKAGE = "com.jaltevel.main.databinding";

    @Test
    public void everyBindingInflates() throws Exception {
        // The app's screens are FragmentActivity subclasses: no AppCompat view substitution.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.Theme_ZhiYing);
        FragmentActivity activity = controller.setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();

        List<String> failed = new ArrayList<>();
        TreeSet<String> names = bindingClassNames();
        for (String name : names) {
            Class<?> binding = Class.forName(PACKAGE + "." + name);
            FrameLayout parent = new FrameLayout(activity);
            try {
                Method inflate;
                try {
                    inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    inflate.invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException e) { // a <merge> root: inflated into the parent
                    inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    inflate.invoke(null, inflater, parent);
                }
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                failed.add(name + ": " + cause);
            }
        }
        shadowOf(Looper.getMainLooper()).idle(); // let the views' posted work run before the verdict
        assertTrue("no binding classes found", !names.isEmpty());
        assertEquals("bindings that fail to inflate", List.of(), failed);
    }

    /** The binding classes compiled into the package's class directory (nested classes left out). */
    private static TreeSet<String> bindingClassNames() {
        URL url = BindingsInflateTest.class.getClassLoader().getResource(PACKAGE.replace('.', '/'));
        TreeSet<String> names = new TreeSet<>();
        File[] files = new File(url.getPath()).listFiles();
        for (File file : files) {
            String name = file.getName();
            if (name.endsWith("Binding.class") && !name.contains("$")) {
                names.add(name.substring(0, name.length() - ".class".length()));
            }
        }
        return names;
    }
}
