// Stand-in for Firebase Storage (com.google.firebase.storage.UploadTask), in memory: the
// task StorageReference.putFile returns; it is complete once the bytes are stored.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    UploadTask(Task<TaskSnapshot> task) {
        super(task);
    }

    /**
     * No metadata or byte counts, unlike Firebase's.
     */
    public class TaskSnapshot {
        TaskSnapshot() {
        }
    }
}
