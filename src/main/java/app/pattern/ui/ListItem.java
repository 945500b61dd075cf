package app.pattern.ui;

/**
 * fromFile picks the source. When true, path is used and resourceId stays 0; when false,
 * resourceId is used and path stays null.
 */
public class ListItem {
    public boolean fromFile = false;
    public String path;
    public int resourceId;

    public ListItem(int i) {
        this.resourceId = i;
        this.fromFile = false;
    }

    public ListItem(String str) {
        this.path = str;
        this.fromFile = true;
    }
}
