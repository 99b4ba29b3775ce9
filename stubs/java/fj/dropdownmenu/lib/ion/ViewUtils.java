// Stand-in for DropDownMenu by FengTong (fj.dropdownmenu.lib), which the registry does not serve: only what this app calls.
package fj.dropdownmenu.lib.ion;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;

import fj.dropdownmenu.lib.view.DropdownColumnView;

/**
 * Fills the @ViewInject fields of a screen with their views, and gives each dropdown column the
 * mask it shows behind itself while open. A view not found keeps the field's current value.
 */
public class ViewUtils {

    public static void injectViews(Activity activity, View mask) {
        inject(activity, activity.getWindow().getDecorView(), mask);
    }

    public static void injectFragmentViews(Fragment fragment, View root, View mask) {
        inject(fragment, root, mask);
    }

    private static void inject(Object target, View root, View mask) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject == null) continue;
                try {
                    field.setAccessible(true);
                    View view = root.findViewById(inject.value());
                    if (view != null) field.set(target, view);
                    else view = (View) field.get(target);
                    if (view instanceof DropdownColumnView) ((DropdownColumnView) view).setMask(mask);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
