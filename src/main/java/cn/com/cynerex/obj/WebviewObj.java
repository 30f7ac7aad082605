package cn.com.cynerex.obj;

import java.util.ArrayList;

/**
 * A message from a story page's script: type "image_click" opens the
 * pictures in file at index.
 */
public class WebviewObj {
    private String type;
    private int index;
    private ArrayList<String> file;

    public String getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }

    public ArrayList<String> getFile() {
        return file;
    }
}
