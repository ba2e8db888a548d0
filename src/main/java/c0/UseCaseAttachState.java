package c0;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.UseCaseConfig;
import java.util.LinkedHashMap;
import java.util.Map;

/** The use cases attached to a camera, by id, with their configs and whether each is active. */
public class UseCaseAttachState {
    public final Map<String, UseCaseAttachInfo> attachedUseCases = new LinkedHashMap<>();

    /** Replaces the configs of use case id, if attached. */
    public void updateUseCase(String id, SessionConfig sessionConfig, UseCaseConfig<?> useCaseConfig) {
        UseCaseAttachInfo entry = attachedUseCases.get(id);
        if (entry != null) {
            entry.sessionConfig = sessionConfig;
            entry.useCaseConfig = useCaseConfig;
        }
    }

    /** One attached use case: its configs and whether it is active. */
    public static final class UseCaseAttachInfo {
        public SessionConfig sessionConfig;
        public UseCaseConfig<?> useCaseConfig;
        public boolean active;

        public UseCaseAttachInfo(SessionConfig sessionConfig, UseCaseConfig<?> useCaseConfig) {
            this.sessionConfig = sessionConfig;
            this.useCaseConfig = useCaseConfig;
        }
    }
}
