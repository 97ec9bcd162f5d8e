/*
 * Moves photos between a form's string map and the steps that pick and show them. putPhotos and
 * withUploadIds write a photo's Path and Id entries, and showSaved reads Path, Url and Id back to
 * fill an image slot. copyToCache turns a picked content address into a file path that can be
 * stored as Path. Every key is built by appending a suffix to the photo key, so all callers must
 * use the same key for one photo.
 */
package com.pelvira.buyer.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.pelvira.buyer.bean.LocalPhotoFilePathAndUploadId;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Picked pictures, and how a form keeps them in a map of strings: per photo key, "<key>Path" (its
 * local path or address), "<key>Id" (its upload id) and, from the server, "<key>Url".
 */
public class PhotoUtil {

    /** Puts each photo's path and, once known, its upload id into the form's map. */
    public static void putPhotos(Map<String, String> info, Map<String, LocalPhotoFilePathAndUploadId> photos) {
        for (Map.Entry<String, LocalPhotoFilePathAndUploadId> photo : photos.entrySet()) {
            info.put(photo.getKey() + "Path", photo.getValue().getLocalPath());
            // A photo with no upload id yet leaves any Id already in the map as it is rather than
            // clearing it.
            if (photo.getValue().getUploadId() != null) {
                info.put(photo.getKey() + "Id", photo.getValue().getUploadId());
            }
        }
    }

    /** The form's map with the upload ids of the photos it holds a path for. */
    public static HashMap<String, String> withUploadIds(Map<String, String> info, Map<String, String> uploadIds) {
        // Works on a copy, so the caller's map is left as it was.
        HashMap<String, String> result = new HashMap<>(info);
        for (Map.Entry<String, String> upload : uploadIds.entrySet()) {
            // Only photos the form already holds a path for take an id: uploadIds {front="7"} with
            // only backPath in the map adds nothing.
            if (result.containsKey(upload.getKey() + "Path")) {
                result.put(upload.getKey() + "Id", upload.getValue());
            }
        }
        return result;
    }

    /**
     * Shows the saved photo of the key in the slot, from its local file while that is still there,
     * else from its address; gives it with its upload id, or null when the map holds none.
     */
    public static LocalPhotoFilePathAndUploadId showSaved(Context context, ImageView slot, Map<String, String> info, String key) {
        String path = info.get(key + "Path");
        String url = info.get(key + "Url");
        // When the local file has since been removed, the address is used instead and is then
        // returned as the path.
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            slot.setImageBitmap(BitmapFactory.decodeFile(path));
        } else if (!TextUtils.isEmpty(url)) {
            Picasso.with(context).load(url).into(slot);
            path = url;
        } else {
            return null;
        }
        return new LocalPhotoFilePathAndUploadId(path, info.get(key + "Id"));
    }

    /** Copies the picked picture into the app's cache under the name; its path, or null when it cannot be read. */
    public static String copyToCache(Context context, Uri uri, String name) {
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (IOException e) {
            // A failed copy can leave a partly written file under the name; the next copy with the
            // same name overwrites it.
            return null;
        }
    }
}
