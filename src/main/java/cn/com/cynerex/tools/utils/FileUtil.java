/*
 * Copies bundled assets to disk, builds file names from URLs, and downloads a picture into a
 * folder named by FOLDER_PIC_SAVED under the app's external files directory. After the download it
 * either hands the file to a share chooser or registers it with the media scanner and shows a
 * toast. A loading indicator is shown before the request and hidden in both callbacks. On error,
 * the Context overload of isFileExist finds any file left in the download folder so it can be
 * deleted. Both isFileExist overloads look up that folder name under different roots and create
 * the folder when it is absent.
 */
package cn.com.cynerex.tools.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import cn.com.belrovio.loading.LoadingManager;
import cn.com.belrovio.utils.CustomToast;
import cn.com.cynerex.App;
import cn.com.cynerex.tools.manager.HttpManager;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {
    /**
     * Folder name shared by the download path, both lookups and the Chinese success toast.
     */
    public static final String FOLDER_PIC_SAVED = "TkwwPic";

    /**
     * Copies the asset in 1 KB chunks and returns true when it finishes; failures are thrown as
     * IOException rather than shown in the return value.
     */
    public static boolean copyAsset(Context ctx, String orgName, String destFile)
            throws IOException {

        AssetManager myAssets = ctx.getAssets();
        InputStream istr = myAssets.open(orgName);
        byte[] buffer = null;
        int length = 0;
        File file = new File(destFile);
        // The parent directory must already exist, because neither this call nor FileOutputStream
        // creates it.
        file.createNewFile();
        OutputStream os = new FileOutputStream(new File(destFile));
        buffer = new byte[1024];
        length = 0;
        // read returns -1 at end of stream, and only length bytes are written because the last
        // chunk is usually shorter than the buffer.
        while ((length = istr.read(buffer)) != -1) {
            os.write(buffer, 0, length);
        }
        istr.close();
        os.close();
        return true;
    }

    //Get the file name of the URL
    public static String extractFileNameFromURL(String url) {

        return url.substring(url.lastIndexOf("/", url.lastIndexOf("/") - 1) + 1)
                .replace("/", "_");
    }

    /**
     * 下載圖片并分享
     *
     * @param url
     * @param isShare
     * @param context
     */
    public static void DownAndSharePic(final Context context, String url, final String fileName, final boolean isShare) {
        // Shown before the request, and each of the two callbacks below hides it.
        final LoadingManager loadingManager = new LoadingManager(context);
        loadingManager.show();
        // This is the same directory that isFileExist(Context, String) checks, so the error
        // callback can find the file written here.
        String cacheFilePath = context.getExternalFilesDir(null).getAbsolutePath() + File.separator + FOLDER_PIC_SAVED;
        HttpManager.getInstance().downloadPic(url, new FileCallback(cacheFilePath, fileName) {
            @Override
            public void onSuccess(Response<File> response) {
                loadingManager.hide(null);

                File sharedFile = response.body();
                if (isShare) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/*");
                    Uri contentUri = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        contentUri = FileProvider.getUriForFile(context, "com.bravatec.hk.fileprovider", sharedFile);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        contentUri = Uri.fromFile(sharedFile);
                    }
                    intent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    context.startActivity(Intent.createChooser(intent, "圖片分享"));
                } else {
                    // 通知系統圖庫更新
                    MediaScannerConnection.scanFile(context, new String[]{sharedFile.getAbsolutePath()}, null, null);
                    // The English or Chinese toast is chosen by App.isEn(), and both name the
                    // saved file.
                    if (App.getInstance().isEn()){
                        CustomToast.INSTANCE.showToast("Download successfully, save the address：\n" + "sdcard/" + "TkwwPic/" + sharedFile.getName());
                    }else {
                        CustomToast.INSTANCE.showToast("圖片保存成功,保存地址：\n" + "sdcard/" + FOLDER_PIC_SAVED + "/" + sharedFile.getName());
                    }
                }
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                loadingManager.hide(null);
                // Uses the Context overload so the check covers the same directory the download
                // writes into.
                File file = isFileExist(context, fileName);
                if (file != null) {
                    file.delete();
                }
                if (isShare) {
                    CustomToast.INSTANCE.showToast("圖片分享失敗");
                } else {
                    CustomToast.INSTANCE.showToast("圖片保存失敗");
                }

            }
        });
    }

    /**
     * 判斷文件是否存在
     *
     * @param fileName
     * @return
     */
    public static File isFileExist(String fileName) {
        // Looks under the shared external storage root, not the app-specific directory used by the
        // download, and creates the folder as a side effect; mkdir makes only the last level.
        // Returns null when the file is absent.
        File file = new File((Environment.getExternalStorageDirectory()).getAbsolutePath() + File.separator + FOLDER_PIC_SAVED);
        if (!file.exists()) {
            file.mkdir();
        }
        File file1 = new File(file, fileName);
        if (file1.exists()) {
            return file1;
        } else {
            return null;
        }
    }

    /**
     * 通過context 獲取緩存文件
     *
     * @param fileName
     * @return
     */
    public static File isFileExist(Context context, String fileName) {
        // Same lookup as the overload above, but rooted at getExternalFilesDir(null), which
        // matches the download path.
        File file = new File(context.getExternalFilesDir(null).getAbsolutePath() + File.separator + FOLDER_PIC_SAVED);
        if (!file.exists()) {
            file.mkdir();
        }
        File file1 = new File(file, fileName);
        if (file1.exists()) {
            return file1;
        } else {
            return null;
        }
    }
}
