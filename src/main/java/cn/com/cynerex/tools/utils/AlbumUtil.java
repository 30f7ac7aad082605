package cn.com.cynerex.tools.utils;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import cn.com.belrovio.utils.CustomToast;

import pub.devrel.easypermissions.EasyPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks a head picture: the camera or the album, then the system's crop screen. The fragment gets
 * the results in onActivityResult: REQUEST_CAMERA (the photo is at uri), REQUEST_ALBUM (the picture
 * is the result's data), REQUEST_CROP (the cropped square is at cropImageUri).
 */
public class AlbumUtil {
    public static final String AUTHORITY = "com.bravatec.hk.fileprovider";
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_ALBUM = 2;
    public static final int REQUEST_CROP = 3;
    public static final int REQUEST_CAMERA_PERMISSION = 100;

    /** Where the camera writes the photo. */
    public static Uri uri;
    /** Where the crop screen writes the cropped picture. */
    public static Uri cropImageUri;

    /** Asks "camera or album"; the camera first needs the camera permission. */
    public static void showTakeImageDialog(final Fragment fragment) {
        new AlertDialog.Builder(fragment.getActivity())
                .setItems(new String[]{"拍照", "從相冊選擇"}, (dialog, which) -> {
                    if (which == 0) {
                        if (EasyPermissions.hasPermissions(fragment.getActivity(), Manifest.permission.CAMERA)) {
                            takePhoto(fragment);
                        } else {
                            EasyPermissions.requestPermissions(fragment, REQUEST_CAMERA_PERMISSION, Manifest.permission.CAMERA);
                        }
                    } else {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        start(fragment, intent, REQUEST_ALBUM);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private static void takePhoto(Fragment fragment) {
        uri = fileUri(fragment.getActivity(), new File(pictureDir(fragment.getActivity()), "head_photo.jpg"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(fragment, intent, REQUEST_CAMERA);
    }

    /** Opens the system's crop screen on the picture, for a 300 x 300 square written to cropImageUri. */
    public static void startPhotoZoom(Uri source, Fragment fragment) {
        Context context = fragment.getActivity();
        cropImageUri = fileUri(context, new File(pictureDir(context), "head_crop.jpg"));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropImageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The output is an extra, which the flags above don't cover: grant it to every crop screen.
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            context.grantUriPermission(info.activityInfo.packageName, cropImageUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        start(fragment, intent, REQUEST_CROP);
    }

    /**
     * A file path for the picture: a file Uri's own path, a media Uri's DATA column, else (e.g. a
     * FileProvider Uri) a copy in the cache folder. Null when the picture can't be read.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (Exception e) {
            // no DATA column: copy below
        }
        File copy = new File(context.getCacheDir(), "head_upload.jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            return copy.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static File pictureDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        return dir;
    }

    /** A Uri another app may write: through the FileProvider from Android 7 on. */
    private static Uri fileUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, AUTHORITY, file);
        }
        return Uri.fromFile(file);
    }

    private static void start(Fragment fragment, Intent intent, int requestCode) {
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            CustomToast.INSTANCE.showToast("找不到可用的程式");
        }
    }
}
