package com.velvaza.education.utils;

import android.app.Activity;

import com.velvaza.education.MyApplication;
import com.velvaza.education.ui.home.MainActivity;
import com.velvaza.education.ui.live.CursesLiveDetailsActivity;
import com.velvaza.education.ui.recording.RecordingCoursesListActivity;
import com.velvaza.education.ui.recording.VideoCursesDetailsActivity;
import com.velvaza.education.ui.webView.WebViewActivity;

/**
 * Opens the page a message (PushData of type 2) points to.
 * <table>
 * <tr><th>jumpType</th><th>page</th><th>jumpParam</th><th>jumpSign</th></tr>
 * <tr><td>1</td><td>recorded course details</td><td>course id</td><td>-</td></tr>
 * <tr><td>2</td><td>live course details</td><td>course id</td><td>-</td></tr>
 * <tr><td>3</td><td>courses of a type</td><td>type id</td><td>the list's title</td></tr>
 * <tr><td>4</td><td>a home tab (0 recorded, 1 live, 2 works, 3 news, 4 my)</td><td>tab index</td><td>-</td></tr>
 * <tr><td>5</td><td>an H5 page in the app</td><td>path on H5_SERVER, or a full http(s) URL</td><td>-</td></tr>
 * </table>
 * Any other type, or a number that does not parse, does nothing.
 */
public class JumpToPageUtils {

    public static void jumpToPage(Activity activity, int jumpType, String jumpSign, String jumpParam) {
        try {
            switch (jumpType) {
                case 1:
                    VideoCursesDetailsActivity.instance(activity, Integer.parseInt(jumpParam));
                    break;
                case 2:
                    CursesLiveDetailsActivity.instance(activity, Integer.parseInt(jumpParam));
                    break;
                case 3:
                    RecordingCoursesListActivity.instance(activity, jumpSign, Integer.parseInt(jumpParam));
                    break;
                case 4:
                    MainActivity.instance(Integer.parseInt(jumpParam), activity);
                    break;
                case 5:
                    if (jumpParam != null) {
                        WebViewActivity.instance(activity, jumpParam.matches("https?://.*") ? jumpParam : MyApplication.H5_SERVER + jumpParam);
                    }
                    break;
                default:
                    break;
            }
        } catch (NumberFormatException e) {
            // A message without a usable target opens nothing.
        }
    }
}
