/*
 * Binds views to objects by reading annotations at runtime. A class-level ContentView gives a
 * layout, and each field marked ViewID receives the view with that id, found under an inflated or
 * supplied root view. Every public entry point ends in the private three-argument inject. The
 * first pass for a class and layout scans declared fields and stores field/id pairs in a static
 * map, and later passes with the same key replay the stored pairs without reading annotations.
 */
package com.jaltevel.main.annotation;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public class ViewInject {
    /**
     * Key is "class name:layout id"; each value holds two-element arrays of the Field and its int
     * view id. Entries are stored only when at least one ViewID field was found, so a class with
     * none is rescanned on every call.
     */
    private static final Map<String, List<Object[]>> REC = new HashMap<>();

    private ViewInject() {
    }

    /**
     * Does nothing, not even setContentView, when the activity class lacks ContentView.
     */
    public static void inject(Activity act) {
        ContentView cv = act.getClass().getAnnotation(ContentView.class);
        if (cv != null) {
            act.setContentView(cv.value());
            // The decor view is the search root, so ids anywhere in the window are found; the
            // returned view is ignored.
            inject(act, act, act.getWindow().getDecorView());
        }
    }

    /**
     * Returns null for an unannotated fragment class; otherwise returns the new, parentless root
     * with its fields filled.
     */
    public static View inject(Fragment frg) {
        ContentView cv = frg.getClass().getAnnotation(ContentView.class);
        if (cv == null) {
            return null;
        }
        int rid = cv.value();
        Context cxt = frg.getContext();
        LayoutInflater inflater = LayoutInflater.from(cxt);
        View view = inflater.inflate(rid, null);
        return inject(cxt, frg, view);
    }

    public static View inject(Context cxt, Object holder) {
        return inject(cxt, holder, null);
    }

    /**
     * v supplies both the context and the search root, so it must not be null.
     */
    public static View inject(Object holder, View v) {
        return inject(v.getContext(), holder, v);
    }

    /**
     * Returns null whenever the holder's runtime class lacks ContentView, even if a view was
     * passed in. ContentView is not marked Inherited, so a subclass of an annotated class also
     * gets null.
     */
    private static View inject(Context cxt, Object holder, View v) {
        Class<?> cls = holder.getClass();
        ContentView cv = cls.getAnnotation(ContentView.class);
        if (cv == null) {
            return null;
        }
        int rid = cv.value();
        if (v == null) {
            LayoutInflater inflater = LayoutInflater.from(cxt);
            v = inflater.inflate(rid, null);
        }
        // Example: holder class com.x.Main with layout id 5 gives "com.x.Main:5"; the same class
        // with another layout gets its own entry.
        String key = cls.getName() + ":" + rid;
        List<Object[]> recValues = REC.get(key);
        if (recValues != null) {
            recValue(holder, recValues, v);
        } else {
            // Only fields declared on the runtime class itself are scanned, not superclass fields.
            setValue(holder, cls.getDeclaredFields(), v, key);
        }
        return v;
    }

    private Field[] getFields(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        while (cls != null) {
            for (Field field : cls.getDeclaredFields()) {
            }
        }
        return fields.toArray(new Field[fields.size()]);
    }

    /**
     * Replays cached pairs. findViewById may return null, and null is then assigned. A failed set
     * is printed and the loop moves on to the next field.
     */
    static void recValue(Object holder, List<Object[]> recValues, View v) {
        for (Object[] objs: recValues) {
            Field field = (Field) objs[0];
            int rid = (int) objs[1];
            View value = v.findViewById(rid);
            field.setAccessible(true);
            try {
                field.set(holder, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Assigns each ViewID field as it is found. The field is recorded for the cache even when its
     * assignment threw.
     */
    static void setValue(Object holder, Field[] fields, View v, String key) {
        if (fields == null) return;
        List<Object[]> objsList = new ArrayList<>();
        for (Field field: fields) {
            ViewID viewId = field.getAnnotation(ViewID.class);
            if (viewId != null) {
                int rid = viewId.value();
                View value = v.findViewById(rid);
                field.setAccessible(true);
                try {
                    field.set(holder, value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                objsList.add(new Object[] {field, rid});
                field.setAccessible(false);
            }
        }
        // An empty result is not cached; see REC.
        if (!objsList.isEmpty()) {
            REC.put(key, objsList);
        }
    }

}
