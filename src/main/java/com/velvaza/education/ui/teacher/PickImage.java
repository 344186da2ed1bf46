package com.velvaza.education.ui.teacher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Picks one picture with the system's chooser. Uploads take a file path, so the picked content is
 * copied to a file in the cache first.
 */
public class PickImage {

    /** The answer reaches the activity's onActivityResult with this request code. */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode);
    }

    /**
     * @return the path of the copy, or null when nothing was picked or the content can't be read
     */
    public static String path(Context context, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) return null;
        File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try {
            return FileIOUtils.writeFileFromIS(file, context.getContentResolver().openInputStream(data.getData())) ? file.getPath() : null;
        } catch (FileNotFoundException e) {
            return null;
        }
    }
}
