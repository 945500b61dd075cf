/*
 * One list image from either a file path or a resource id; fromFile tells readers which field
 * holds it.
 */
package app.pattern.ui;

public class ListItem {
    public boolean fromFile = false;
    public String path;
    public int resourceId;

    public ListItem(int resourceId) {
        this.resourceId = resourceId;
        this.fromFile = false;
    }

    public ListItem(String path) {
        this.path = path;
        this.fromFile = true;
    }
}
