/*
 * Pairs up camera ids that the camera manager reports can run at the same time, and answers which
 * partner of a given camera is among the known camera infos. The constructor runs once: it reads
 * the concurrent id sets and fills mCompatibleCameraIds with links in both directions.
 * getCompatibleCameraId then reads that map and checks each partner against mCameraInfos, so its
 * answer depends on what that list holds when it is called.
 */
package app.camera;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.Camera2CameraInfoImpl;
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.camera2.internal.compat.CameraManagerCompat;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.CameraInfoInternal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import androidx.core.util.Preconditions;

public final class Camera2ConcurrentCoordinator implements a0.CameraCoordinator {
    @NonNull
    public Set<Set<String>> concurrentCameraIdSets = new HashSet();
    @NonNull
    public final ArrayList mCameraInfos = new ArrayList();
    @NonNull
    public final ArrayList mEntries = new ArrayList();
    @NonNull
    public final HashMap mCompatibleCameraIds = new HashMap();
    public int sessionCount = 0;

    public Camera2ConcurrentCoordinator(@NonNull CameraManagerCompat cameraManager) {
        try {
            concurrentCameraIdSets = cameraManager.getConcurrentCameraIds();
        } catch (CameraAccessExceptionCompat e) {
            // On failure, only a warning is logged and the empty default set is kept.
            Logger.w("Camera2CameraCoordinator", "Failed to get concurrent camera ids");
        }
        for (Set set1 : concurrentCameraIdSets) {
            // The order of this list follows the set's iteration order, so which ids count as
            // first and second is set by that order.
            ArrayList arrayList = new ArrayList(set1);
            // Sets with fewer than two ids are skipped. With three or more, only the first two in
            // iteration order are linked.
            if (arrayList.size() >= 2) {
                String id1 = (String) arrayList.get(0);
                String id2 = (String) arrayList.get(1);
                HashMap map = mCompatibleCameraIds;
                // Lists are created on first sight, so an id found in several sets collects every
                // partner. For example, {"0","1"} and {"0","2"} give "0"→["1","2"], "1"→["0"] and
                // "2"→["0"].
                if (!map.containsKey(id1)) {
                    map.put(id1, new ArrayList());
                }
                if (!map.containsKey(id2)) {
                    map.put(id2, new ArrayList());
                }
                ((List) map.get(id1)).add((String) arrayList.get(1));
                ((List) map.get(id2)).add((String) arrayList.get(0));
            }
        }
    }

    /**
     * Returns the first partner, in the order it was added, whose id equals the camera id of some
     * entry in mCameraInfos. Returns null when the id has no partners.
     */
    public final String getCompatibleCameraId(@NonNull String cameraId) {
        HashMap map = mCompatibleCameraIds;
        if (!map.containsKey(cameraId)) {
            return null;
        }
        for (String str : (List<String>) map.get(cameraId)) {
            Iterator it = mCameraInfos.iterator();
            while (it.hasNext()) {
                CameraInfoInternal implementation = ((CameraInfoInternal) ((CameraInfo) it.next())).getImplementation();
                // Every CameraInfo checked must wrap a Camera2CameraInfoImpl, otherwise
                // checkArgument throws IllegalArgumentException.
                Preconditions.checkArgument(implementation instanceof Camera2CameraInfoImpl, "CameraInfo doesn't contain Camera2 implementation.");
                if (str.equals(((Camera2CameraInfoImpl) implementation).getCameraId())) {
                    return str;
                }
            }
        }
        // Reached when partners exist but none matches, which includes an empty mCameraInfos.
        return null;
    }

}
