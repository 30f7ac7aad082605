package com.neusoft.sdk.codeless;

import android.content.Context;
import android.content.res.Resources;

/**
 * Reads resource names from the app's resources.
 */
public class ResourceReader {

    /**
     * View id names: the app's own ids by their bare name, ids of other packages (such as
     * android:id/content) with their package.
     */
    public static class Ids implements ResourceIds {
        private final String packageName;
        private final Resources resources;

        public Ids(String packageName, Context context) {
            this.packageName = packageName;
            this.resources = context.getResources();
        }

        @Override
        public String nameForId(int id) {
            try {
                String name = resources.getResourceEntryName(id);
                String pkg = resources.getResourcePackageName(id);
                return packageName.equals(pkg) ? name : pkg + ":" + name;
            } catch (Resources.NotFoundException e) {
                return null;
            }
        }
    }
}
