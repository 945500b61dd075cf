/*
 * Holds the MediaStore id, file path and title of one image row, as read by cursorToList.
 */
package com.welbevex.collagephotomixer.myalbum;

public class AlbumImage {
    public long id;
    public String path, title;

    public AlbumImage(long id, String path, String title) {
        this.id = id;
        this.path = path;
        this.title = title;
    }
}
