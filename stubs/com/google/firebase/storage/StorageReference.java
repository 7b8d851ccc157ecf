// Stand-in for Firebase Storage (com.google.firebase.storage.StorageReference), in
// memory: a path in the FirebaseStorage stand-in's bucket. putFile reads the Uri's bytes through
// the application's ContentResolver; getDownloadUrl writes the stored bytes to a file under the
// application's cache directory and gives its file Uri (which Glide and ImageView can load).
// getDownloadUrl and delete fail with ERROR_OBJECT_NOT_FOUND when nothing is stored at the path.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String normalized = (path + "/" + pathString).replaceAll("/+", "/").replaceAll("^/|/$", "");
        return new StorageReference(normalized);
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public UploadTask putFile(Uri uri) {
        TaskCompletionSource<UploadTask.TaskSnapshot> source = new TaskCompletionSource<>();
        UploadTask upload = new UploadTask(source.getTask());
        // The whole upload runs on the calling thread before putFile returns, while Firebase
        // uploads in the background and returns at once.
        try (InputStream in = application().getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("No content at " + uri);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            synchronized (FirebaseStorage.OBJECTS) {
                FirebaseStorage.OBJECTS.put(path, bytes.toByteArray());
            }
            source.setResult(upload.new TaskSnapshot());
        } catch (IOException | RuntimeException e) {
            source.setException(new StorageException(StorageException.ERROR_UNKNOWN, "An unknown error occurred: " + e));
        }
        return upload;
    }

    public Task<Uri> getDownloadUrl() {
        byte[] bytes;
        synchronized (FirebaseStorage.OBJECTS) {
            bytes = FirebaseStorage.OBJECTS.get(path);
        }
        if (bytes == null) {
            return Tasks.forException(notFound());
        }
        // The folder is named by the content, so a replaced object gets a new Uri and no image
        // cache shows the old one.
        File file;
        try {
            file = new File(application().getCacheDir(),
                    "firebase-storage/" + Integer.toHexString(Arrays.hashCode(bytes)) + "/" + path);
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
        } catch (IOException | RuntimeException e) {
            return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, "An unknown error occurred: " + e));
        }
        return Tasks.forResult(Uri.fromFile(file));
    }

    public Task<Void> delete() {
        synchronized (FirebaseStorage.OBJECTS) {
            if (FirebaseStorage.OBJECTS.remove(path) == null) {
                return Tasks.forException(notFound());
            }
        }
        return Tasks.forResult(null);
    }

    // Items directly under this reference, by path.
    public Task<ListResult> listAll() {
        String prefix = path.isEmpty() ? "" : path + "/";
        List<StorageReference> items = new ArrayList<>();
        synchronized (FirebaseStorage.OBJECTS) {
            for (String objectPath : FirebaseStorage.OBJECTS.keySet()) {
                // Deeper objects are skipped and no subfolder list is kept, while Firebase's
                // listAll also gives subfolders as prefixes.
                if (objectPath.startsWith(prefix) && objectPath.indexOf('/', prefix.length()) < 0) {
                    items.add(new StorageReference(objectPath));
                }
            }
        }
        return Tasks.forResult(new ListResult(items));
    }

    private StorageException notFound() {
        return new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location.");
    }

    // The Context Firebase would hold: the running application.
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No running application", e);
        }
    }
}
