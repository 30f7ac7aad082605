/*
 * Enum singleton that resolves a root directory once in init and then reads and writes text files
 * through FileIOUtils at paths appended to that root. init must run before any read or write,
 * because every path is built from the root it sets. Paths are joined by plain string
 * concatenation and the root has no trailing separator, so callers pass a leading one.
 */
package cn.com.belrovio.utils;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;

public enum  CacheFileUtils {

    instance;
    private Context mContext;

    private String mRootFileDir;

    public void init(Context context){
        this.mContext = context.getApplicationContext();
        mRootFileDir = getFilePath(mContext);
    }



    public boolean save2File(String filePath, String content) {
        return FileIOUtils.writeFileFromString(mRootFileDir + filePath, content);
    }

    public boolean save2File(String filePath, String content, boolean append) {
        // In append mode a newline follows the content so appended records stay on separate lines;
        // overwrite mode writes the content unchanged.
        return FileIOUtils.writeFileFromString(mRootFileDir + filePath, append ? content + "\n" : content, append);
    }


    public String readFile2String(String path) {
        return FileIOUtils.readFile2String(mRootFileDir + path);
    }

    public String getRootFileDir(){
        return this.mRootFileDir;
    }

    private String getFilePath(Context mContext) {
        if (mContext == null) {
            return "";
        }
        // The external storage root is used only when it is both mounted and present; otherwise
        // the app's internal files directory is used.
        boolean write = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        boolean exists = Environment.getExternalStorageDirectory().exists();
        if (write && exists) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            return mContext.getFilesDir().getAbsolutePath();
        }
    }
}
