package com.welbevex.collagephotomixer.blendmephotoeditor;

import com.welbevex.collagephotomixer.blendmephotoeditor.photoeditor.EditorItem;
import com.welbevex.collagephotomixer.blendmephotoeditor.photoeditor.MainActivity;

import java.util.ArrayList;

public class EditorUtils {

    public static String URL_PREFIX = "file:///android_asset/";

    /**
     * Index i in textModels maps to items.get(i), so both lists must share order and
     * items be at least as long. The match ignores case. Returns null when no tag matches,
     * and every model view needs a non-null tag.
     */
    public static EditorItem findItemByTag(ArrayList<EditorItem> items, String tag) {
        for (int i = 0; i < MainActivity.textModels.size(); i++) {
            if (tag.equalsIgnoreCase(MainActivity.textModels.get(i).getView().getTag().toString())) {
                return items.get(i);
            }
        }
        return null;
    }
}
